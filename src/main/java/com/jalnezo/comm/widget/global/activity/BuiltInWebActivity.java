/*
 * Opens one link, passed in the "url" extra, in a WebView inside the app. start builds the intent,
 * and onCreate wires a progress bar to page loading and sets the toolbar title to each finished
 * page's title. The back key walks the page history before it closes the screen.
 */
package com.jalnezo.comm.widget.global.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.ActivityDefWebBinding;

/**
 * 内置网页：在应用内打开一个链接
 */
public class BuiltInWebActivity extends BaseAppActivity<ActivityDefWebBinding> {

    public static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BuiltInWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an activity, such as a service or
            // the application, needs a new task; from an activity, the page opens in the caller's
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(vb.toolbar);
        // The toolbar arrow closes the whole task at once, unlike the back key, which first goes
        // back through visited pages.
        vb.toolbar.setNavigationOnClickListener(v -> finishAndRemoveTask());
        vb.webView.getSettings().setJavaScriptEnabled(true);
        vb.webView.getSettings().setDomStorageEnabled(true);
        vb.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                vb.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                vb.progressBar.setVisibility(View.GONE);
                vb.toolbar.setTitle(view.getTitle());
            }
        });
        vb.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                vb.progressBar.setProgress(newProgress);
            }
        });
        vb.webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history and leaves only once no earlier page is left.
        if (vb.webView.canGoBack()) {
            vb.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
