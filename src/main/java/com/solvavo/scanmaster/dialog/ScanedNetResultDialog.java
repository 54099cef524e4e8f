package com.solvavo.scanmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the web lookup of a scanned text. It stays hidden while its page loads; once the page has
 * finished, it shows itself and runs the callback.
 */
public class ScanedNetResultDialog extends Dialog {
    public WebView webView;

    public ScanedNetResultDialog(Context context, Runnable onLoaded) {
        super(context);
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                show();
                onLoaded.run();
            }
        });
        setContentView(webView);
    }
}
