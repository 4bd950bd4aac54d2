package com.dalsatec.core.widget.webview.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the login and web page screens, with JavaScript and DOM storage on.
 */
public class WKWebView extends WebView {

    public WKWebView(Context context) {
        // Routes through the two-argument constructor so both creation paths get the same
        // settings.
        this(context, null);
    }

    public WKWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
