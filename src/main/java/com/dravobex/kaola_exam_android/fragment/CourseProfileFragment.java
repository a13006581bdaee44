/*
 * Renders the price, discount countdown, title and description block of a course or of a single
 * video, read from the Serializable arguments "data" and "videoInfoData". onCreateView binds
 * views, connects the scroll view's top and bottom events to the host detail activity, then runs
 * bindCourseOverview and/or bindVideoInfo. Both share the discount logic: a reduced price shows
 * only while its end time lies within the next 24 hours, with a one-second countdown held in
 * countDownTimer. A course shows its description through a WebView loading a URL, a video through
 * HTML in an HtmlTextView. onDestroyView stops the timer and releases the bindings.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.bean.CourseOverviewData;
import com.dravobex.kaola_exam_android.bean.VideoInfoData;
import com.dravobex.kaola_exam_android.customview.CompatibleScrollView;
import com.dravobex.kaola_exam_android.customview.NoScrollWebView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlImageGetter;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.math.BigDecimal;

public class CourseProfileFragment extends Fragment {
    @BindView(R.id.layoutWebView)
    NoScrollWebView webView;
    @BindView(R.id.layoutCoursesProfile)
    CompatibleScrollView layoutCoursesProfile;
    @BindView(R.id.courseDescribe)
    AppCompatTextView courseDescribe;
    @BindView(R.id.layoutDiscount)//优惠布局
            LinearLayout layoutDiscount;
    @BindView(R.id.currentPriceDiscount)//当前价格
            AppCompatTextView currentPriceDiscount;
    @BindView(R.id.originalPriceDiscount)//原价
            AppCompatTextView originalPriceDiscount;
    @BindView(R.id.discountTime)//优惠时间
            AppCompatTextView discountTime;
    @BindView(R.id.titleDiscount)//标题
            AppCompatTextView titleDiscount;
    @BindView(R.id.discountText)
    AppCompatTextView discountText;
    @BindView(R.id.describe)
    HtmlTextView describe;
    private CourseOverviewData courseOverview;
    private VideoInfoData videoInfo;
    /**
     * At most one countdown is kept: an earlier one is cancelled before a new one is created, and
     * onDestroyView cancels it so ticks stop writing to released views.
     */
    private CountDownTimer countDownTimer;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courses_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 在Fragment中为WebView设置统计
        StatService.trackWebView(getContext(),webView,null);

        // Forwards the scroll view's edge events to the host. Reaching the top calls
        // scrollToBottom when the host reports isTop(), and scrolling down calls scrollToTop when
        // it reports isBottom(). This happens only for a CourseDetailsActivity or
        // VideoDetailsActivity host that is not finishing; any other host is ignored.
        layoutCoursesProfile.setScanScrollChangedListener(new CompatibleScrollView.ScrollViewListener() {
            @Override
            public void onScrollTop() {

                if(getActivity() instanceof CourseDetailsActivity) {
                    if (getActivity() != null && !getActivity().isFinishing() && ((CourseDetailsActivity) getActivity()).isTop()) {
                        ((CourseDetailsActivity) getActivity()).scrollToBottom();
                    }
                }else if(getActivity() instanceof VideoDetailsActivity) {
                    if (getActivity() != null && !getActivity().isFinishing() && ((VideoDetailsActivity) getActivity()).isTop()) {
                        ((VideoDetailsActivity) getActivity()).scrollToBottom();
                    }
                }

            }

            @Override
            public void onScrollDown() {
                if(getActivity() instanceof CourseDetailsActivity) {
                    if (getActivity() != null && !getActivity().isFinishing() && ((CourseDetailsActivity) getActivity()).isBottom()) {
                        ((CourseDetailsActivity) getActivity()).scrollToTop();
                    }
                }else if(getActivity() instanceof VideoDetailsActivity){
                    if (getActivity() != null && !getActivity().isFinishing() && ((VideoDetailsActivity) getActivity()).isBottom()) {
                        ((VideoDetailsActivity) getActivity()).scrollToTop();
                    }
                }

            }
        });




            // getArguments() must be non-null. The two keys are checked independently, so if both
            // are present bindVideoInfo runs last and its title, prices and description settings
            // replace the course ones.
            if (getArguments().containsKey("data")) {
                courseOverview = (CourseOverviewData) getArguments().getSerializable("data");
                bindCourseOverview();
            }
            if (getArguments().containsKey("videoInfoData")) {
                videoInfo = (VideoInfoData) getArguments().getSerializable("videoInfoData");
                bindVideoInfo();
            }


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    private void bindCourseOverview() {
        // A course shows its description in the WebView, so the HTML text view is hidden.
        describe.setVisibility(View.GONE);
//----------------------------------------------------------------------
        BigDecimal pre = new BigDecimal(courseOverview.getCoursePrice());
        BigDecimal pro = new BigDecimal(courseOverview.getPrePrice());
        // compareTo compares values and ignores scale, so 99.0 and 99.00 count as equal and hide
        // the discount. A discount appears only when the course price is higher, for example 199
        // against a pre-price of 99.
        if (pre.compareTo(pro) > 0) {//优惠金额
            layoutDiscount.setVisibility(View.VISIBLE);
            //当前优惠价
            currentPriceDiscount.setText("¥" + courseOverview.getPrePrice());
            //原价
            originalPriceDiscount.setText("¥" + courseOverview.getCoursePrice());
            //优惠截止时间
            String time = courseOverview.getPreEndTime().replace("T", " ");
            // The 'T' separator in the end time was replaced by a space to match the yyyy-MM-dd
            // HH:mm:ss pattern; both values are epoch milliseconds, so their difference is the
            // time remaining.
            long startTimes = System.currentTimeMillis();
            long endTimes = CommonUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss");
            // 计算截止时间与当前时间的毫秒时间差
            long timeDifferenceMillis = endTimes - startTimes;

            // 如果有上一个倒计时，取消它
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // The limit is 86,400,000 ms, which is 24 hours. With 3 hours left (10,800,000 ms) the
            // countdown starts. With 2 days left, or an end time already passed, the whole
            // discount layout is hidden even though the price is lower, undoing the VISIBLE set
            // above.
            if (timeDifferenceMillis > 0 && timeDifferenceMillis <= 24 * 60 * 60 * 1000) {
                layoutDiscount.setVisibility(View.VISIBLE);
                // Counts down the remaining milliseconds with a tick every 1000 ms. Each tick
                // converts the remaining time to whole seconds for formatDurationSpaced, so
                // 3,599,500 ms becomes 3599.
                countDownTimer = new CountDownTimer(endTimes - startTimes, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        discountTime.setText(CommonUtils.formatDurationSpaced(millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // 倒计时结束时的处理逻辑
                        discountTime.setText("00:00:00");

                    }
                };

                // 开始倒计时
                countDownTimer.start();
            } else {
                layoutDiscount.setVisibility(View.GONE);
            }
        } else {
            layoutDiscount.setVisibility(View.GONE);
        }
        //给原价之间加中线
        originalPriceDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags above replaced every paint flag with strike-through alone, which cleared
        // anti-aliasing; this call turns it back on.
        originalPriceDiscount.getPaint().setAntiAlias(true); // 设置抗锯齿效果以获得更清晰的绘制效果

//----------------------------------------------------------------------
        //标题
        titleDiscount.setText(courseOverview.getCourseTitle());
        titleDiscount.getPaint().setFakeBoldText(true);
        //设置课时

        courseDescribe.setText("共" + courseOverview.getCourseDuration() + "课时，有效期" + courseOverview.getPlayExpiration() + "个月");

        // The WebView is shown and configured only when a description URL exists; otherwise its
        // visibility stays as the layout set it.
        if(!TextUtils.isEmpty(courseOverview.getDescriptionURL())) {
            webView.setVisibility(View.VISIBLE);

            // 设置新WebView的设置等...
            WebSettings webSettings = webView.getSettings();
            //for android 8.0+
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                // Safe browsing is set only from API 26, where this setting was introduced.
                webSettings.setSafeBrowsingEnabled(true);
            }
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true); // 让WebView能够缩放页面
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true); // 将图片调整到适合WebView的大小
            // From API 21 a WebView blocks HTTP content inside HTTPS pages by default;
            // compatibility mode lets such mixed content load.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                //! 可以加载http和https
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // 处理链接点击事件，使其在当前WebView中打开
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Returning true tells the WebView the navigation was handled, so links with
                    // other schemes go nowhere, while http and https links load in this same
                    // WebView.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        webView.loadUrl(url);
                        return false;
                    }
                    // 非 http(s) 链接不加载
                    return true;
                }
            });
            webView.loadUrl(courseOverview.getDescriptionURL());
        }
    }

    /**
     * Uses the same discount logic as bindCourseOverview, comparing the original price with the
     * current video price. It then hides the WebView and shows the HTML description instead.
     */
    private void bindVideoInfo() {
        BigDecimal pre = new BigDecimal(videoInfo.getVideoOriginalPrice());
        BigDecimal pro = new BigDecimal(videoInfo.getVideoPrice());
        if (pre.compareTo(pro) > 0) {
            layoutDiscount.setVisibility(View.VISIBLE);
            //当前优惠价
            currentPriceDiscount.setText("¥" + videoInfo.getVideoPrice());
            //原价
            originalPriceDiscount.setText("¥" + videoInfo.getVideoOriginalPrice());
            //优惠截止时间
            String time = videoInfo.getPreEndTime().replace("T", " ");
            long startTimes = System.currentTimeMillis();
            long endTimes = CommonUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss");
            // 计算截止时间与当前时间的毫秒时间差
            long timeDifferenceMillis = endTimes - startTimes;

            // 如果有上一个倒计时，取消它
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            if (timeDifferenceMillis > 0 && timeDifferenceMillis <= 24 * 60 * 60 * 1000) {
                layoutDiscount.setVisibility(View.VISIBLE);
                countDownTimer = new CountDownTimer(endTimes - startTimes, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        discountTime.setText(CommonUtils.formatDurationSpaced(millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // 倒计时结束时的处理逻辑
                        discountTime.setText("00:00:00");

                    }
                };

                // 开始倒计时
                countDownTimer.start();
            } else {
                layoutDiscount.setVisibility(View.GONE);
            }
        } else {
            layoutDiscount.setVisibility(View.GONE);
        }
        //给原价之间加中线
        originalPriceDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceDiscount.getPaint().setAntiAlias(true); // 设置抗锯齿效果以获得更清晰的绘制效果


        //标题
        titleDiscount.setText(videoInfo.getVideoTitle());
        titleDiscount.getPaint().setFakeBoldText(true);
        //设置课时
        courseDescribe.setText("时长:" + CommonUtils.formatMinutesSeconds(videoInfo.getVideoDuration()) + "，有效期" + videoInfo.getPlayExpiration() + "个月");
        webView.setVisibility(View.GONE);
        // describe is made visible only for a non-empty description; when the description is empty
        // it keeps its layout visibility.
        if(!TextUtils.isEmpty(videoInfo.getVideoDescription())){
            describe.setVisibility(View.VISIBLE);
            // Tabs, carriage returns and line feeds are removed before the HTML is rendered, and
            // images in it are handled by an HtmlImageGetter tied to describe.
            describe.setHtml(videoInfo.getVideoDescription().replace("\t","").replace("\r","").replace("\n",""),new HtmlImageGetter(describe,false));
        }

    }

    @Override
    public void onDestroyView() {
        // Cancels the timer and unbinds before super.onDestroyView; both fields are set to null,
        // so a repeated call does nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
