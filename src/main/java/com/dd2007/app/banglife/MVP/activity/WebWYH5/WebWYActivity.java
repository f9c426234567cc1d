/*
 * Fills the screen with a WebView built in code, without a layout file, and loads the URL passed
 * in the "wy_url" intent extra.
 */
package com.dd2007.app.banglife.MVP.activity.WebWYH5;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page of the "wy_url" extra; the rest of this screen is outside this code.
 */
public class WebWYActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("wy_url"));
    }
}
