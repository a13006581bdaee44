/*
 * Shows one or more web pages stacked inside a scroll view. Each page is a NoScrollWebView added
 * to a LinearLayout. onCreateView binds the views, attaches the scroll listener, then loads the
 * "url" and/or "list" argument. The listener forwards top and bottom scroll events to a
 * CourseDetailsActivity or VideoDetailsActivity host so it can move its own scroll position.
 * loadUrl and loadUrls each clear the container first, so whichever runs last decides what is
 * shown.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.customview.CompatibleScrollView;
import com.dravobex.kaola_exam_android.customview.NoScrollWebView;
import com.dravobex.kaola_exam_android.utils.LogUtility;

import java.util.List;

public class IntroduceFragment extends Fragment {

    @BindView(R.id.layoutWebView)
    LinearLayout layoutWebView;
    @BindView(R.id.scrollView)
    CompatibleScrollView scrollView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtility.d("----------------------hahah+===onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_introduce, container, false);
        ButterKnife.bind(this, rootView);
        initScrollListener();
        // getArguments() must be non-null. If both keys are present, loadUrls runs second and its
        // removeAllViews discards the single-URL page.
        if (getArguments().containsKey("url")) {
            loadUrl(getArguments().getString("url"));
        }
        if (getArguments().containsKey("list")) {
            loadUrls((List<String>) getArguments().getSerializable("list"));
        }

        return rootView;
    }

    private void initScrollListener() {
        // Only CourseDetailsActivity and VideoDetailsActivity hosts react. For any other host both
        // callbacks do nothing, and a finishing activity is also skipped.
        scrollView.setScanScrollChangedListener(new CompatibleScrollView.ScrollViewListener() {
            @Override
            public void onScrollTop() {
                // At the top of the inner scroll view, a host that reports isTop() is told to
                // scrollToBottom().
                if (getActivity() instanceof CourseDetailsActivity) {
                    if (getActivity() != null && !getActivity().isFinishing() &&
                            ((CourseDetailsActivity) getActivity()).isTop()) {
                        ((CourseDetailsActivity)getActivity()).scrollToBottom();
                    }
                } else if(getActivity() instanceof VideoDetailsActivity) {
                    if (getActivity() != null && !getActivity().isFinishing() &&
                            ((VideoDetailsActivity) getActivity()).isTop()) {
                        ((VideoDetailsActivity)getActivity()).scrollToBottom();
                    }
                }
            }

            @Override
            public void onScrollDown() {
                // At the bottom, a host that reports isBottom() is told to scrollToTop().
                if (getActivity() instanceof CourseDetailsActivity) {
                    if (getActivity() != null && !getActivity().isFinishing() &&
                            ((CourseDetailsActivity) getActivity()).isBottom()) {
                        ((CourseDetailsActivity)getActivity()).scrollToTop();
                    }
                } else if(getActivity() instanceof VideoDetailsActivity) {
                    if (getActivity() != null && !getActivity().isFinishing() &&
                            ((VideoDetailsActivity) getActivity()).isBottom()) {
                        ((VideoDetailsActivity)getActivity()).scrollToTop();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Does nothing before the container is bound. Each call replaces all existing pages. A null
     * list leaves the container empty, and otherwise there is one WebView per URL in list order.
     */
    public void loadUrls(List<String> list) {
        LogUtility.d("----------------------hahah+===setData");
        if (layoutWebView == null) return;
        layoutWebView.removeAllViews();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Each WebView is built with the application context rather than the activity.
                NoScrollWebView webview = new NoScrollWebView(getActivity().getApplicationContext());
                final WebSettings settings = webview.getSettings();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    settings.setSafeBrowsingEnabled(false);
                }
                settings.setJavaScriptEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                settings.setUseWideViewPort(true);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //允许加载混合内容
                    settings.setMixedContentMode(0);
                }
                // http and https links reload inside the same WebView and return false. Other
                // schemes return true, so they are not opened.
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            webview.loadUrl(url);
                            return false;
                        }
                        return true;
                    }

                });
                webview.loadUrl(list.get(i));
                layoutWebView.addView(webview);
            }
        }
    }


    /**
     * Does nothing before binding. A null or empty url still clears the container and leaves it
     * empty.
     */
    public void loadUrl(String url) {
        if (layoutWebView == null) return;
        layoutWebView.removeAllViews();
        if (!TextUtils.isEmpty(url)) {
            NoScrollWebView webview = new NoScrollWebView(getActivity().getApplicationContext());
            final WebSettings settings = webview.getSettings();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                settings.setSafeBrowsingEnabled(false);
            }
            // Passing false lets parent views keep intercepting touch events from this WebView.
            webview.requestDisallowInterceptTouchEvent(false);
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setUseWideViewPort(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //允许加载混合内容
                settings.setMixedContentMode(0);
            }
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        webview.loadUrl(url);
                        return false;
                    }
                    return true;
                }

            });
            webview.loadUrl(url);
            layoutWebView.addView(webview);
        }
    }

}
