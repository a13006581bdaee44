/*
 * Shows a logistics tracking page in a WebView. It reads the "orderNo" and "url" extras, sets up
 * JavaScript, DOM storage and wide-viewport layout, and keeps http and https navigation inside the
 * view. The initial URL is loaded only when isWebUrl accepts its scheme, and the page is
 * registered with StatService for web tracking.
 */
package com.dravobex.kaola_exam_android.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;

public class LookAtTheLogisticsActivity extends BaseTopActivity {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Read from the intent but not used by the shown code.
     */
    private String orderNo;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_at_the_logistics);
        ButterKnife.bind(this);
        // The WebView is registered with StatService before any settings or URLs are applied.
        StatService.trackWebView(this, webView, null);
        setTopBar("物流信息", true);
        initWebView();
    }

    private void initWebView() {
        orderNo = getIntent().getStringExtra("orderNo");
        url = getIntent().getStringExtra("url");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http: and https: links are loaded in this view; any other scheme is
                // swallowed by returning true.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    webView.loadUrl(url);
                    return false;
                }
                return true;
            }
        });
        // A missing or non-web "url" extra leaves the WebView blank instead of loading it.
        if (isWebUrl(url)) {
            webView.loadUrl(url);
        }
    }

    private static boolean isWebUrl(String value) {
        if (value == null) {
            return false;
        }
        String scheme = Uri.parse(value).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
