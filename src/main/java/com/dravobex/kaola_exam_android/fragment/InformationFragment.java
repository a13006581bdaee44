/*
 * Hosts a WebView that shows a news page. Its URL comes from the AppCoreDataResp that MainActivity
 * holds in testCoreData. onCreateView binds the views, registers the WebView for analytics and
 * configures it. setUserVisibleHint loads the URL the first time the page is visible with no URL
 * yet, and once per stored preference shows a notice dialog. The back and close buttons walk the
 * WebView history and appear only after an in-page navigation. Page start and end analytics come
 * from both the visibility hint and resume/pause, and the resume/pause calls are guarded by
 * getUserVisibleHint.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.KaoLaApplication;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.bean.AppCoreDataResp;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.utils.DialogUtility;

public class InformationFragment extends Fragment {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.back)
    AppCompatTextView back;
    @BindView(R.id.close)
    AppCompatImageView close;
    @BindView(R.id.text)
    AppCompatTextView text;
    @BindView(R.id.no_net_loading_layout)
    LinearLayout noNetLoadingLayout;
    /**
     * Cleared once initWebView has loaded the news URL, so a later initWebView call that already
     * has coreData only toggles visibility and does not reload.
     */
    private boolean urlPending = true;

    /**
     * Stays null until setUserVisibleHint(true) finds the WebView without a URL and reads the data
     * from MainActivity.
     */
    private AppCoreDataResp coreData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_information, container, false);
        ButterKnife.bind(this, rootView);
        // Registers the WebView with the analytics service, passing null where a client could be
        // supplied.
        StatService.trackWebView(getContext(), webView, null);
        initWebView();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null check covers calls made when no bound WebView exists.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    private void initWebView() {
        text.getPaint().setFakeBoldText(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(false);
        settings.setBuiltInZoomControls(false);
        // A wide viewport combined with overview mode fits the page to the screen width, and
        // SINGLE_COLUMN lays text out in one column.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);
        }
        // Without coreData nothing is loaded here. A connected device gets an empty WebView, which
        // setUserVisibleHint fills later, and an offline device gets the no-network layout.
        if (coreData != null) {
            if (urlPending){
                webView.loadUrl(coreData.getNewsURL());
                urlPending = false;
            }
            webView.setVisibility(View.VISIBLE);
            noNetLoadingLayout.setVisibility(View.GONE);
        } else {
            if (NetUtil.isNetConnected(getContext())) {
                webView.setVisibility(View.VISIBLE);
                noNetLoadingLayout.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.GONE);
                noNetLoadingLayout.setVisibility(View.VISIBLE);
            }
        }
        // Any link followed inside the page reveals back and close. http and https links are
        // loaded into this same WebView and return false. Other schemes return true, so the
        // WebView does not open them.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                back.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    webView.loadUrl(url);
                    return false;
                }
                return true;
            }
        });
    }

    @OnClick({R.id.back, R.id.close})
    void Onclick(View view) {
        // Example: at page C with history [news, A, C], back moves to A; canGoBack is still true,
        // so both buttons stay visible. A second press reaches news and hides them.
        switch (view.getId()) {
            case R.id.back:
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                if (webView.canGoBack()) {
                    back.setVisibility(View.VISIBLE);
                    close.setVisibility(View.VISIBLE);
                } else {
                    back.setVisibility(View.GONE);
                    close.setVisibility(View.GONE);
                }
                break;
            case R.id.close:
                // Unwinds to the first history entry, then hides both buttons.
                while (webView.canGoBack()) {
                    webView.goBack();
                }

                back.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getContext() != null) {
                StatService.onPageStart(getContext(), getString(R.string.information));
            }
            // Loads only while the WebView has no URL, so becoming visible again does not reload
            // or reset a page the user has navigated.
            if (TextUtils.isEmpty(webView.getUrl())) {
                // The cast requires the host activity to be MainActivity.
                coreData = ((MainActivity) getActivity()).testCoreData;
                if (coreData != null) {
                    webView.setVisibility(View.VISIBLE);
                    noNetLoadingLayout.setVisibility(View.GONE);
                    webView.loadUrl(coreData.getNewsURL());
                }
            }
            if (coreData!=null){
                SharedPreferences preferences =
                        KaoLaApplication.appContext.getSharedPreferences("provice_data", Context.MODE_PRIVATE);
                // "ifFirst" defaults to true, so the notice shows on the first visible pass that
                // has coreData. commit() then writes false synchronously, and the dialog does not
                // appear again while that preference is kept.
                if (preferences.getBoolean("ifFirst", true)){
                    DialogUtility.alert(getActivity(), null, "亲，本资讯的内容来源于示例学堂公众号，文章内公众号相关的操作请忽略哦。", "确定",
                            new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    preferences.edit().putBoolean("ifFirst", false).commit();
                }
            }
        } else {
            if (getContext() != null) {
                StatService.onPageEnd(getContext(), getString(R.string.information));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report only while the fragment is marked visible. Together with
        // setUserVisibleHint, this pairs each page start with a page end.
        if (getUserVisibleHint()) {
            StatService.onPageStart(getContext(), getString(R.string.information));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            StatService.onPageEnd(getContext(), getString(R.string.information));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
