/*
 * Shows the user agreement in a `WebView` loaded from an HTML file bundled in the app's assets.
 * The view is registered with `StatService` for web tracking, and page start and end are reported
 * on resume and pause. A network change only toggles the base class's no-network layout, since the
 * page itself is local.
 */
package com.dravobex.kaola_exam_android.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;

public class UserAgreementActivity extends BaseTopActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        setTopBar(this.getString(R.string.user_agreement), true);
        // Binding must come before the `webView` field is used just below.
        ButterKnife.bind(this);
        StatService.trackWebView(this, webView, null);
        webView.loadUrl("file:////android_asset/direction.html");

    }

    @Override
    public void onNetChange(boolean netState) {
        super.onNetChange(netState);
        showNoNetLayout(netState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.user_agreement));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.user_agreement));
    }
}
