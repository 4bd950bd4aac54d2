package unnamed;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's chrome client for a screen's web view; screens override the callbacks they need.
 */
public class BaseWebChromeClient extends WebChromeClient {
    /**
     * Kept so overriding screens can reach the activity and web view from callbacks.
     */
    protected final Activity activity;
    protected final WebView webView;

    public BaseWebChromeClient(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}
