/*
 * Exposes two methods to WebView JavaScript through JavascriptInterface. closePage only logs.
 * postMessage logs the incoming string and parses it as a BridgeMessage with Gson. When parsing
 * yields a message, it builds a javascript: call to mhyWebBridge and passes it to the stored
 * ActionCallback.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import java.util.HashMap;

public final class JsBridge {
  public final ActionCallback<String> webView;

  public JsBridge(ActionCallback<String> paramActionCallback) {
    this.webView = paramActionCallback;
  }

  @JavascriptInterface
  public final void closePage() {
    Logger.log("closePage");
  }

  @JavascriptInterface
  public final void postMessage(String paramString) {
    Logger.log(paramString);
    HashMap<Object, Object> hashMap = new HashMap<>();
    BridgeMessage bridgeMessage;
    try {
      bridgeMessage = (BridgeMessage) (new Gson()).fromJson(paramString, BridgeMessage.class);
    } catch (Exception exception) {
      exception.printStackTrace();
      bridgeMessage = null;
    }
    // Parse failures are caught and leave bridgeMessage null, and in that case no reply is sent.
    if (bridgeMessage != null) {
      String str = (new Gson()).toJson(hashMap);
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("javascript:mhyWebBridge(\"\"");
      if (TextUtils.isEmpty(str)) {
        paramString = "";
      } else {
        paramString = DialogClickRouter.concat(",", str);
      }
      str = stringBuilder.append(paramString).append(")").toString();
      this.webView.invoke(str);
    }
  }
}
