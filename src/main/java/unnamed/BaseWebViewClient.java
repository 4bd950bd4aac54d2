package unnamed;

import android.webkit.WebViewClient;

/**
 * The app's web view client: pages load in the web view itself; screens override the page
 * callbacks they need.
 */
public class BaseWebViewClient extends WebViewClient {
}
