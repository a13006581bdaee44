/*
 * Displays a single web page. onCreate inflates the layout, binds its WebView with ButterKnife,
 * then loads the address from the launching intent's "url" extra.
 */
package com.dravobex.kaola_exam_android.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;

public class WebViewActivity extends BaseTopActivity {
    private String url;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        // Must follow ButterKnife.bind, because webView stays null until binding runs.
        webView.loadUrl(url);
    }
}
