/*
 * Shows a VIP member's study report and lets the member renew the membership through Alipay. On
 * creation it asks RequestPresenter for the report, and results come back through the ErrorView
 * callbacks: responeT1 binds the report, responeT2 takes a generated order and starts an Alipay
 * payment on a worker thread, and responeT3 shows the server's verdict on that payment.
 * pendingAction records which of these three requests is in flight, so a login success, a
 * returning login screen or restored network can reissue it. The price dialog, the tab indicator
 * under the pager and the padding-driven collapse of the header share state through fields such as
 * selectedPriceIndex, tabWidth, scrollRange and three AtomicBoolean flags.
 */
package com.dravobex.kaola_exam_android.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter2;
import com.dravobex.kaola_exam_android.bean.GenerateOrderResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.PayResultResp;
import com.dravobex.kaola_exam_android.bean.PersonalVIPReportResp;
import com.dravobex.kaola_exam_android.bean.VIPMemberPriceListBean;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.fragment.ReportLearningRecordFragment;
import com.dravobex.kaola_exam_android.fragment.ReportRankingFragment;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.AlipayAuthResult;
import com.dravobex.kaola_exam_android.utils.AlipayResult;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.view.ErrorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The three ErrorView type arguments match the parameter types of responeT1, responeT2 and
 * responeT3, in that order.
 */
public class PersonalVIPReportActivity extends BaseTopActivity implements ErrorView<PersonalVIPReportResp, GenerateOrderResp, PayResultResp> {

    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;

    @BindView(R.id.end_time)
    AppCompatTextView endTime;

    @BindView(R.id.time)
    AppCompatTextView time;

    @BindView(R.id.score)
    AppCompatTextView score;

    @BindView(R.id.defeat)
    AppCompatTextView defeat;

    @BindView(R.id.secondLayout)
    RelativeLayout secondLayout;

    @BindView(R.id.reLayout)
    RelativeLayout reLayout;

    @BindView(R.id.tvLeaningRecore)
    AppCompatTextView tvLeaningRecore;

    @BindView(R.id.tvRanking)
    AppCompatTextView tvRanking;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.layoutNoPractise)
    LinearLayout layoutNoPractise;

    @BindView(R.id.gotoPractise)
    AppCompatTextView gotoPractise;

    @BindView(R.id.xuefenbg)
    AppCompatImageView xuefenbg;

    @BindView(R.id.ivKaola)
    AppCompatImageView ivKaola;

    /**
     * Banner that shows the payment outcome ("支付成功" or "支付失败" with an icon); hideHandler hides it
     * again two seconds after it appears.
     */
    @BindView(R.id.payRepone)
    DrawableCenterTextView payRepone;

    @BindView(R.id.renew)
    AppCompatTextView renew;

    @BindView(R.id.vip_bg)
    AppCompatImageView vipBg;

    /**
     * Container whose top padding scrollToTop and scrollToBottom animate between 0 and
     * -scrollRange to slide the header out of and back into view.
     */
    @BindView(R.id.ll_scroll_root)
    RelativeLayout llScrollRoot;

    /**
     * Index into the report's price list of the option chosen in the price dialog; it is a field,
     * so the dialog reopens with the last choice highlighted and the buy button reads it at click
     * time.
     */
    private int selectedPriceIndex;
    /**
     * Pages handed to pagerAdapter; bindReport appends the learning-record page and then the
     * ranking page, so page 0 is the learning record and page 1 the ranking.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentListPagerAdapter2 pagerAdapter;
    /**
     * Page last reported by the ViewPager's onPageSelected; it drives updateTabIndicator.
     */
    private int currentPage;
    /**
     * Order returned by responeT2; requestPayOrder reads its biz content later, so it must be set
     * before a pay result is submitted.
     */
    private GenerateOrderResp order;

    /**
     * Presenter built with this activity as its view; its answers come back through responeT1/2/3,
     * showError, oneShowError and tokenInvalid.
     */
    private RequestPresenter presenter = new RequestPresenter(this);

    /**
     * 0代表加载报告；1代表购买；2代表查询支付结果；-1代表无挂起请求
     */
    private int pendingAction = -1;
    /**
     * Loaded report, null until responeT1 receives one; several handlers branch on it to decide
     * between a toast and a full error or no-network view.
     */
    private PersonalVIPReportResp vipReport;
    /**
     * VIP class of the option being bought, kept so responeT3 can extend the displayed end date; a
     * value above 200 is read as 200 plus a number of months.
     */
    private int buyClass = 0;
    /**
     * what 0 opens LoginActivity for result 1888, which onActivityResult checks; what 1 opens it
     * without a result; what 2 hides the loading view. The shown code sends only what 0, delayed
     * by 1000 ms so the login toast is seen first.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(PersonalVIPReportActivity.this,
                            LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(PersonalVIPReportActivity.this, LoginActivity.class));
                    break;
                case 2:
                    animationLoading.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Measured width of a tab title; 0 means the tabs have not been laid out yet, and
     * moveIndicator then waits for a layout pass before animating.
     */
    private int tabWidth;

    /**
     * False while a header slide animation runs, so a second scroll request cannot start a
     * competing animation.
     */
    private AtomicBoolean canScroll = new AtomicBoolean(true);
    /**
     * atBottom and atTop record which way the header last moved; they start as bottom, so the
     * first call that can act is scrollToTop.
     */
    private AtomicBoolean atBottom = new AtomicBoolean(true);
    private AtomicBoolean atTop = new AtomicBoolean(false);

    /**
     * Distance in pixels the header slides, taken from reLayout's bottom edge once it has a
     * non-zero height; until then it stays 0 and the slide animations move nothing.
     */
    private int scrollRange;


    /**
     * One ButterKnife handler for the back button, renew, both tab titles, feedback and
     * go-practise; it branches on the clicked view's id.
     */
    @OnClick({R.id.top_bar_back_button, R.id.renew, R.id.tvLeaningRecore, R.id.tvRanking,
            R.id.btnFeekBack, R.id.gotoPractise})
    void Onclick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_button:
                finish();
                break;

            case R.id.renew:   //续费按钮
                StatService.onEvent(this,"persional_vip_renew","vip报告页-续费按钮");
                // The dialog is only offered once a report with a non-empty price list has loaded;
                // before that the renew tap does nothing.
                if (vipReport != null && vipReport.getvIPMemberPriceList() != null && vipReport.getvIPMemberPriceList().size() > 0) {
                    showPriceDialog();
                }

                break;

            case R.id.tvLeaningRecore:
                // Tapping a tab title only changes the pager page; colour and indicator follow
                // through onPageSelected and updateTabIndicator.
                viewpager.setCurrentItem(0);
                break;

            case R.id.tvRanking:
                viewpager.setCurrentItem(1);
                break;

            case R.id.btnFeekBack:  //我的反馈
                // Opens the feedback screen with feedbackType 60 as an extra.
                startActivity(new Intent(this, MyFeedbackActivity.class).putExtra("feedbackType", 60));
                break;

            case R.id.gotoPractise:  //去刷题
                // Returns RESULT_OK so the caller knows the user chose to go practise.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();

        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            requestReport();

        }
    }

    /**
     * First step of a purchase: checks network and login, then asks the presenter for an order for
     * the chosen VIP class; the order arrives in responeT2.
     */
    private void purchaseVip(VIPMemberPriceListBean bean) { //购买
        // Set before the checks so that, if the network or login check stops here, onNetChange or
        // loginSuc still knows to retry the purchase.
        pendingAction = 1;
        if (!NetUtil.isNetConnected(this)) {
            ToastManager.show(this, "网络不可用，请检查网络", 0, 2).fadeIn();
            return;
        }
        // Any login state other than 100 is treated as not logged in: a toast is shown and the
        // login screen opens a second later through loginHandler.
        if (PrefsStore.getInstance().getInt("userLoginState",
                0) != 100) {

            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }

        // Remembered for responeT3, which uses it to work out how many months to add to the shown
        // end date.
        buyClass = bean.getvIPClass();
        HashMap<String, Object> map = new HashMap<>();
        map.put("ObjectId", bean.getvIPClass());
        map.put("BuyObjectClass", 200);
        // The current time in milliseconds is passed along with the request parameters; ObjectId
        // is the VIP class and BuyObjectClass is fixed at 200.
        presenter.getGenerateOrder(System.currentTimeMillis(), map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (PrefsStore.getInstance().getInt("userLoginState",
                    0) == 100) {
                if (pendingAction == 0) {
                    animationLoading.setVisibility(View.VISIBLE);
                    requestReport();
                }
            }
        }
    }


    /**
     * 显示吐司
     *
     * @param message 显示的内容
     */
    private void showToast(String message) {
        // Empty or null messages are dropped, so callers can pass server text without checking it.
        if (!TextUtils.isEmpty(message)) {
            ToastManager.show(this, message, 1, 2)
                    .fadeIn();
        }
    }

    /**
     * 显示价格选择弹窗
     */
    private void showPriceDialog() {
        // Builds a bottom-anchored dialog with three price options, highlights the one at
        // selectedPriceIndex, and on the open button buys that option; it reads the report's price
        // list, so vipReport must already be loaded.
        View mDialogView = CommonUtils.getLayoutInflater(this).inflate(
                R.layout.pop_vip_category, null);

        // The dialog is created before the listeners so they can dismiss it; dialog1 below is the
        // same instance under another name.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog)
                .setView(mDialogView).create();

        mDialogView.findViewById(R.id.explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PersonalVIPReportActivity.this,
                        PaymentInstructionsActivity.class));
            }
        });

        final AppCompatTextView open = (AppCompatTextView) mDialogView.findViewById(R.id.open);
        final LinearLayout layout_month_3 = (LinearLayout) mDialogView.findViewById(
                R.id.layout_month_3);
        final AppCompatTextView tv_price_3 = (AppCompatTextView) mDialogView.findViewById(
                R.id.tv_price_3);
        final AppCompatImageView iv_select_3 = (AppCompatImageView) mDialogView.findViewById(
                R.id.iv_select_3);
        final AppCompatTextView tv_original_price3 = (AppCompatTextView) mDialogView.findViewById(
                R.id.tv_original_price3);
        final AppCompatTextView tv_original_price6 = (AppCompatTextView) mDialogView.findViewById(
                R.id.tv_original_price6);
        final AppCompatTextView tv_original_price12 = (AppCompatTextView) mDialogView.findViewById(
                R.id.tv_original_price12);
        //设置删除线
        tv_original_price3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_original_price6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_original_price12.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //设置抗锯齿
        tv_original_price3.getPaint().setAntiAlias(true);
        tv_original_price6.getPaint().setAntiAlias(true);
        tv_original_price12.getPaint().setAntiAlias(true);

        //获取3，6，12个月的价格bean
        final VIPMemberPriceListBean bean3 = vipReport.getvIPMemberPriceList().get(0);
        // Entries 0, 1 and 2 of the price list fill the three options in order, so the list needs
        // at least three entries; selectedPriceIndex indexes the same list when buying.
        final VIPMemberPriceListBean bean6 = vipReport.getvIPMemberPriceList().get(1);
        final VIPMemberPriceListBean bean12 = vipReport.getvIPMemberPriceList().get(2);

        AppCompatTextView tv_month_text3 = (AppCompatTextView) mDialogView
                .findViewById(R.id.tv_month_text3);
        tv_month_text3.setText(bean3.getvIPMemberName());

        AppCompatTextView tv_month_text6 = (AppCompatTextView) mDialogView
                .findViewById(R.id.tv_month_text6);
        tv_month_text6.setText(bean6.getvIPMemberName());

        AppCompatTextView tv_month_text12 = (AppCompatTextView) mDialogView
                .findViewById(R.id.tv_month_text12);
        tv_month_text12.setText(bean12.getvIPMemberName());

        // An IsRecommend value of 100 shows the option's recommend badge; any other value hides
        // it.
        if (bean3.getIsRecommend() == 100) {
            mDialogView.findViewById(R.id.tvRecommend3).setVisibility(View.VISIBLE);
        } else {
            mDialogView.findViewById(R.id.tvRecommend3).setVisibility(View.GONE);
        }

        if (bean6.getIsRecommend() == 100) {
            mDialogView.findViewById(R.id.tvRecommend6).setVisibility(View.VISIBLE);
        } else {
            mDialogView.findViewById(R.id.tvRecommend6).setVisibility(View.GONE);
        }
        if (bean12.getIsRecommend() == 100) {
            mDialogView.findViewById(R.id.tvRecommend12).setVisibility(View.VISIBLE);
        } else {
            mDialogView.findViewById(R.id.tvRecommend12).setVisibility(View.GONE);
        }


        //6，12个月的选项控件
        final LinearLayout layout_month_6 = (LinearLayout) mDialogView.findViewById(
                R.id.layout_month_6);
        final AppCompatTextView tv_price_6 = (AppCompatTextView) mDialogView.findViewById(
                R.id.tv_price_6);
        final AppCompatImageView iv_select_6 = (AppCompatImageView) mDialogView.findViewById(
                R.id.iv_select_6);

        final AlertDialog dialog1 = dialog;
        final LinearLayout layout_month_12 = (LinearLayout) mDialogView.findViewById(
                R.id.layout_month_12);
        final AppCompatTextView tv_price_12 = (AppCompatTextView) mDialogView.findViewById(
                R.id.tv_price_12);
        final AppCompatImageView iv_select_12 = (AppCompatImageView) mDialogView.findViewById(
                R.id.iv_select_12);

        String price3;
        String price6;
        String price12;

        price3 = bean3.getvIPMemberPrice();
        // Strips a trailing ".0" or ".00" from the price text, so "99.0" and "99.00" both become
        // "99" while "99.50" is left as it is.
        if (price3.endsWith(".0")) {
            price3 = price3.substring(0, price3.lastIndexOf(".0"));
        } else if (price3.endsWith(".00")) {
            price3 = price3.substring(0, price3.lastIndexOf(".00"));
        }
        // The span starts at index 1, so the "¥" keeps the default size and only the digits use
        // the txsize34 dimension.
        Spannable num = new SpannableString("¥" + price3);
        num.setSpan(
                new AbsoluteSizeSpan(
                        (int) getResources().getDimension(R.dimen.txsize34)),
                1, num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price_3.setText(num);

        price6 = bean6.getvIPMemberPrice();
        if (price6.endsWith(".0")) {
            price6 = price6.substring(0, price6.lastIndexOf(".0"));
        } else if (price6.endsWith(".00")) {
            price6 = price6.substring(0, price6.lastIndexOf(".00"));
        }
        num = new SpannableString("¥" + price6);
        num.setSpan(
                new AbsoluteSizeSpan(
                        (int) getResources().getDimension(R.dimen.txsize34)),
                1, num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price_6.setText(num);

        price12 = bean12.getvIPMemberPrice();
        if (price12.endsWith(".0")) {
            price12 = price12.substring(0, price12.lastIndexOf(".0"));
        } else if (price12.endsWith(".00")) {
            price12 = price12.substring(0, price12.lastIndexOf(".00"));
        }
        num = new SpannableString("¥" + price12);
        num.setSpan(
                new AbsoluteSizeSpan(
                        (int) getResources().getDimension(R.dimen.txsize34)),
                1, num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price_12.setText(num);

        // Draws the initial selection from the stored selectedPriceIndex: the chosen option gets
        // the selected background, a visible tick, white price text and half-transparent white
        // original price, and the buy button shows its price.
        if (selectedPriceIndex == 0) {
            layout_month_3.setBackgroundResource(
                    R.drawable.vip_category_select);
            layout_month_6.setBackgroundResource(
                    R.drawable.vip_category_unselect);
            layout_month_12.setBackgroundResource(
                    R.drawable.vip_category_unselect);
            iv_select_3.setVisibility(View.VISIBLE);
            iv_select_6.setVisibility(View.INVISIBLE);
            iv_select_12.setVisibility(View.INVISIBLE);
            open.setText(price3 + "元 续费此服务");

            tv_price_3.setTextColor(Color.WHITE);
            tv_price_6.setTextColor(ContextCompat.getColor(this, R.color.text_color_c15));
            tv_price_12.setTextColor(ContextCompat.getColor(this, R.color.text_color_c15));

            tv_original_price3.setTextColor(Color.parseColor("#80ffffff"));
            tv_original_price6.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            tv_original_price12.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));

        } else if (selectedPriceIndex == 1) {
            layout_month_3.setBackgroundResource(
                    R.drawable.vip_category_unselect);
            layout_month_6.setBackgroundResource(
                    R.drawable.vip_category_select);
            layout_month_12.setBackgroundResource(
                    R.drawable.vip_category_unselect);
            iv_select_3.setVisibility(View.INVISIBLE);
            iv_select_6.setVisibility(View.VISIBLE);
            iv_select_12.setVisibility(View.INVISIBLE);
            open.setText(price6 + "元 续费此服务");

            tv_price_3.setTextColor(ContextCompat.getColor(this, R.color.text_color_c15));
            tv_price_6.setTextColor(Color.WHITE);
            tv_price_12.setTextColor(ContextCompat.getColor(this, R.color.text_color_c15));

            tv_original_price6.setTextColor(Color.parseColor("#80ffffff"));
            tv_original_price3.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            tv_original_price12.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));

        } else if (selectedPriceIndex == 2) {
            layout_month_3.setBackgroundResource(
                    R.drawable.vip_category_unselect);
            layout_month_6.setBackgroundResource(
                    R.drawable.vip_category_unselect);
            layout_month_12.setBackgroundResource(
                    R.drawable.vip_category_select);
            iv_select_3.setVisibility(View.INVISIBLE);
            iv_select_6.setVisibility(View.INVISIBLE);
            iv_select_12.setVisibility(View.VISIBLE);
            open.setText(price12 + "元 续费此服务");

            tv_price_3.setTextColor(ContextCompat.getColor(this, R.color.text_color_c15));
            tv_price_6.setTextColor(ContextCompat.getColor(this, R.color.text_color_c15));
            tv_price_12.setTextColor(Color.WHITE);

            tv_original_price12.setTextColor(Color.parseColor("#80ffffff"));
            tv_original_price6.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            tv_original_price3.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
        }

        // These final copies, and the similar groups below, refer to the same views as the
        // originals; they only give the anonymous listeners names to capture.
        final AppCompatTextView finalOpen = open;
        final AppCompatTextView finalTv_original_price6 = tv_original_price6;
        final AppCompatTextView finalTv_original_price12 = tv_original_price12;
        final AppCompatImageView finalIv_select_6 = iv_select_6;
        final AppCompatImageView finalIv_select_12 = iv_select_12;
        final AppCompatTextView finalTv_original_price31 = tv_original_price3;
        final String finalPrice31 = price3;
        // Each option listener repeats the restyling from the initial selection for its own option
        // and then stores its index in selectedPriceIndex.
        layout_month_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option that is already selected does nothing, which avoids redundant
                // restyling.
                if (selectedPriceIndex == 0) {
                    return;
                }

                layout_month_3.setBackgroundResource(
                        R.drawable.vip_category_select);
                layout_month_6.setBackgroundResource(
                        R.drawable.vip_category_unselect);
                layout_month_12.setBackgroundResource(
                        R.drawable.vip_category_unselect);
                iv_select_3.setVisibility(View.VISIBLE);
                finalIv_select_6.setVisibility(View.INVISIBLE);
                finalIv_select_12.setVisibility(View.INVISIBLE);
                finalOpen.setText(finalPrice31 + "元 续费此服务");

                tv_price_3.setTextColor(Color.WHITE);
                tv_price_6.setTextColor(ContextCompat.getColor(PersonalVIPReportActivity.this,
                        R.color.text_color_c15));
                tv_price_12.setTextColor(ContextCompat.getColor(PersonalVIPReportActivity.this,
                        R.color.text_color_c15));
                selectedPriceIndex = 0;

                finalTv_original_price31.setTextColor(Color.parseColor("#80ffffff"));
                finalTv_original_price6.setTextColor(ContextCompat.getColor(PersonalVIPReportActivity.this,
                        R.color.text_color_c3));
                finalTv_original_price12.setTextColor(ContextCompat.getColor(PersonalVIPReportActivity.this,
                        R.color.text_color_c3));
            }
        });

        final LinearLayout finalLayout_month_6 = layout_month_6;
        final LinearLayout finalLayout_month_31 = layout_month_3;
        final AppCompatImageView finalIv_select_31 = iv_select_3;
        final AppCompatTextView finalTv_original_price = tv_original_price3;
        final AppCompatTextView finalTv_original_price61 = tv_original_price6;
        final AppCompatTextView finalOpen1 = open;
        final AppCompatImageView finalIv_select_61 = iv_select_6;
        final String finalPrice61 = price6;
        // Same restyling as the first option, with the 6-month row as the selected one and index 1
        // stored.
        layout_month_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPriceIndex == 1) {
                    return;
                }
                finalLayout_month_31.setBackgroundResource(
                        R.drawable.vip_category_unselect);
                finalLayout_month_6.setBackgroundResource(
                        R.drawable.vip_category_select);
                layout_month_12.setBackgroundResource(
                        R.drawable.vip_category_unselect);
                finalIv_select_31.setVisibility(View.INVISIBLE);
                finalIv_select_61.setVisibility(View.VISIBLE);
                finalIv_select_12.setVisibility(View.INVISIBLE);
                finalOpen1.setText(finalPrice61 + "元 续费此服务");

                tv_price_3.setTextColor(ContextCompat.getColor(PersonalVIPReportActivity.this,
                        R.color.text_color_c15));
                tv_price_6.setTextColor(Color.WHITE);
                tv_price_12.setTextColor(ContextCompat.getColor(PersonalVIPReportActivity.this,
                        R.color.text_color_c15));
                selectedPriceIndex = 1;

                finalTv_original_price61.setTextColor(Color.parseColor("#80ffffff"));
                finalTv_original_price.setTextColor(ContextCompat.getColor(PersonalVIPReportActivity.this,
                        R.color.text_color_c3));
                finalTv_original_price12.setTextColor(ContextCompat.getColor(PersonalVIPReportActivity.this,
                        R.color.text_color_c3));
            }
        });

        final LinearLayout finalLayout_month_62 = layout_month_6;
        final LinearLayout finalLayout_month_311 = layout_month_3;
        final AppCompatImageView finalIv_select_312 = iv_select_3;
        final AppCompatImageView finalIv_select_62 = iv_select_6;
        final AppCompatImageView finalIv_select_121 = iv_select_12;
        final AppCompatTextView finalOpen11 = open;
        final String finalPrice_ = price12;
        // Same restyling with the 12-month row selected and index 2 stored; the plain and final
        // names used here point to the same views.
        layout_month_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPriceIndex == 2) {
                    return;
                }
                finalLayout_month_311.setBackgroundResource(
                        R.drawable.vip_category_unselect);
                finalLayout_month_62.setBackgroundResource(
                        R.drawable.vip_category_unselect);
                layout_month_12.setBackgroundResource(
                        R.drawable.vip_category_select);
                finalIv_select_312.setVisibility(View.INVISIBLE);
                finalIv_select_62.setVisibility(View.INVISIBLE);
                finalIv_select_121.setVisibility(View.VISIBLE);
                finalOpen11.setText(finalPrice_ + "元 续费此服务");
                selectedPriceIndex = 2;

                tv_price_3.setTextColor(ContextCompat.getColor(PersonalVIPReportActivity.this,
                        R.color.text_color_c15));
                tv_price_6.setTextColor(ContextCompat.getColor(PersonalVIPReportActivity.this,
                        R.color.text_color_c15));
                tv_price_12.setTextColor(Color.WHITE);

                tv_original_price12.setTextColor(Color.parseColor("#80ffffff"));
                finalTv_original_price6.setTextColor(ContextCompat.getColor(PersonalVIPReportActivity.this,
                        R.color.text_color_c3));
                finalTv_original_price.setTextColor(ContextCompat.getColor(PersonalVIPReportActivity.this,
                        R.color.text_color_c3));
            }
        });

        // Close only dismisses; selectedPriceIndex keeps the last tapped option for the next
        // opening.
        mDialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                // The dialog is dismissed before the purchase starts; the purchased bean is looked
                // up at click time from selectedPriceIndex, so it matches the highlighted option.
                purchaseVip(vipReport.getvIPMemberPriceList().get(selectedPriceIndex));
            }
        });

        // Tapping outside closes the dialog; the window sits at the bottom and uses the AnimBottom
        // window animation.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        // The width is set to the screen width after show(), replacing the window's default width
        // for the shown dialog.
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = CommonUtils.getScreenWidth(this);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Receives results posted from the payment worker thread; created as a field during activity
     * construction, so it handles messages on the main thread and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // msg.obj carries the map returned by PayTask.payV2 in responeT2.
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.getResult();


                    // Only the status "9000" is treated as success and leads to requestPayOrder,
                    // which asks the server to confirm the payment; every other status shows the
                    // failure banner without contacting the server.
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        //支付成功
                        requestPayOrder();

                    } else {
                        // Failure banner: the icon needs its bounds set before
                        // setCompoundDrawables, otherwise it is drawn with zero size.
                        payRepone.setVisibility(View.VISIBLE);
                        payRepone.setText("支付失败");
                        Drawable drawable = ContextCompat.getDrawable(PersonalVIPReportActivity.this, R.mipmap.icon_payfail);
                        /// 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        payRepone.setCompoundDrawables(drawable, null, null, null);
                        // Hides the banner two seconds later through hideHandler.
                        hideHandler.sendEmptyMessageDelayed(1, 2000);
                    }
                    break;
                case 2:

                    // what 2 handles an authorization result map: success needs status "9000" and
                    // result code "200"; the shown code posts only what 1.
                    AlipayAuthResult authResult = new AlipayAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PersonalVIPReportActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PersonalVIPReportActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Hides the payment banner whatever the message is; it is used with delayed messages from both
     * payment paths.
     */
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            payRepone.setVisibility(View.GONE);
        }
    };


    /**
     * Starts the report request when online, puts the indicator under the first tab, measures the
     * header for the slide animations and wires the pager to the tab titles.
     */
    private void initViews() {
        // Without a network no request is made here; onNetChange makes it once the network
        // returns, because pendingAction is still -1 only if requestReport was never called.
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            requestReport();
        }

        // The tabs are not laid out yet, so this call takes the path that waits for a layout pass
        // in moveIndicator.
        moveIndicator(tvLeaningRecore);

        // Waits for the first layout where reLayout has a real height, records its bottom as
        // scrollRange, then removes itself so later layout passes cannot change the value.
        reLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (reLayout.getHeight() > 0) {
                    scrollRange = reLayout.getBottom();
                    reLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            }
        });

        // The adapter starts with no pages; bindReport supplies them once the report arrives.
        pagerAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // currentPage also picks the price entry that onNetChange uses when it reissues a
                // purchase.
                currentPage = arg0;
                updateTabIndicator(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Marks a report load as pending and asks the presenter for the report with an empty parameter
     * map; the answer comes back in responeT1 or an error callback.
     */
    private void requestReport() {
        pendingAction = 0;
        HashMap<String, Object> map = new HashMap<>();
        presenter.getPersonalVIPReport(System.currentTimeMillis(), map);
    }

    /**
     * Highlights the tab title for position 0 or 1 with number_color, greys the other, and slides
     * the indicator under it; other positions change nothing.
     */
    private void updateTabIndicator(int position) {
        if (position == 0) {
            tvLeaningRecore.setTextColor(ContextCompat.getColor(this, R.color.number_color));
            tvRanking.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            moveIndicator(tvLeaningRecore);

        } else if (position == 1) {
            tvLeaningRecore.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            tvRanking.setTextColor(ContextCompat.getColor(this, R.color.number_color));
            moveIndicator(tvRanking);

        }
    }


    /**
     * Slides viewLine under the given tab over 100 ms; before the tabs have a width it defers the
     * move to the first layout pass that gives the tab a non-zero width.
     */
    private void moveIndicator(final AppCompatTextView tab) {
        // The listener stays registered until a non-zero width is seen, so a layout pass with
        // width 0 just waits for the next one.
        if (tabWidth == 0) {
            tab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tabWidth = tab.getWidth();
                    if (tabWidth != 0) {
                        ViewPropertyAnimator animator = viewLine.animate();
                        animator.setDuration(100);
                        // Indicator x = tab left - dipToPx(3) + (tab width - dipToPx(58)) / 2,
                        // which centres a 58 dp line under the tab shifted 3 dp left; with dipToPx
                        // giving 6 and 116, a tab at left 100 and 200 wide puts the line at 100 -
                        // 6 + 42 = 136.
                        animator.translationX(tab.getLeft() -
                                CommonUtils.dipToPx(getResources(), 3.0f) +
                                ((tab.getWidth() - CommonUtils.dipToPx(getResources(), 58.0f)) / 2.0f));
                        animator.start();
                        tab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            ViewPropertyAnimator animator = viewLine.animate();
            animator.setDuration(100);
            animator.translationX(tab.getLeft() -
                    CommonUtils.dipToPx(getResources(), 3.0f) +
                    ((tab.getWidth() - CommonUtils.dipToPx(getResources(), 58.0f)) / 2.0f));
            animator.start();
        }
    }

    /**
     * Brings the header back into view by animating the top padding from -scrollRange to 0 over
     * 300 ms; it acts only after a scrollToTop has run and no slide is in progress.
     */
    public void scrollToBottom() {
        // The flags are flipped before the animation starts, so a repeated call during the
        // animation fails this check and returns.
        if (isTop() && canScroll.get()) {
            atBottom.set(true);
            atTop.set(false);
            canScroll.set(false);

            // Each animated value becomes the container's top padding; left, right and bottom
            // padding are kept.
            ValueAnimator animator = ValueAnimator.ofFloat(-scrollRange, 0).setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float offset = (float) animation.getAnimatedValue();
                    llScrollRoot.setPadding(llScrollRoot.getPaddingLeft(), (int) offset,
                            llScrollRoot.getPaddingRight(), llScrollRoot.getPaddingBottom());
                    // Scrolling is allowed again once the padding reaches 0, the animation's final
                    // value.
                    if (offset >= 0) {
                        canScroll.set(true);
                    }
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            animator.start();
        }
    }

    /**
     * Slides the header out of view by animating the top padding from 0 to -scrollRange over 300
     * ms; it acts only when the header was last moved to the bottom and no slide is running.
     */
    public void scrollToTop() {
        CommonUtils.getStatusBarHeight(this);
        if (isBottom() && canScroll.get()) {
            atBottom.set(false);
            atTop.set(true);
            canScroll.set(false);
            // With scrollRange 0 the animation runs from 0 to 0, so nothing moves but the flags
            // still switch.
            ValueAnimator animator = ValueAnimator.ofFloat(0, -scrollRange)
                    .setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    float offset = (float) animation.getAnimatedValue();
                    llScrollRoot.setPadding(llScrollRoot.getPaddingLeft(), (int) offset,
                            llScrollRoot.getPaddingRight(), llScrollRoot.getPaddingBottom());
                    // canScroll is set back to true only when the animated value equals
                    // -scrollRange, the animation's end value.
                    if (offset == -scrollRange) {
                        canScroll.getAndSet(true);
                    }
                }
            });
            animator.start();
        }

    }

    /**
     * Reports the flag set by scrollToBottom and by the initial state; scrollToTop needs it to be
     * true.
     */
    public boolean isBottom() {
        return atBottom.get();
    }

    public boolean isTop() {
        return atTop.get();
    }


    /**
     * ButterKnife.bind must run before initViews, which uses the bound views immediately.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_vip_report);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * onPageStart here and onPageEnd in onPause bracket the time the page is visible for Baidu
     * Mobile Statistics, using the same page name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this,getString(R.string.vip_report));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,getString(R.string.vip_report));
    }

    /**
     * Once a report is shown, network changes only toggle the no-network layout; before that,
     * regaining the network reissues whichever request pendingAction records.
     */
    @Override
    public void onNetChange(boolean netAvlie) {
        super.onNetChange(netAvlie);

        // Returning here means a pending purchase or pay confirmation is not retried by this
        // method once the report is loaded.
        if (vipReport != null) {
            showNoNetLayout(netAvlie);
            return;
        }

        if (netAvlie && animationLoading != null) {
            // With the network back, action 0 reloads the report, action 1 rebuys the price entry
            // at currentPage and action 2 resubmits the pay result.
            if (pendingAction == 0) {
                animationLoading.setVisibility(View.VISIBLE);
                requestReport();
            } else if (pendingAction == 1) {
                purchaseVip(vipReport.getvIPMemberPriceList().get(currentPage));
            } else if (pendingAction == 2) {
                requestPayOrder();
            }
        }
        showNoNetLoading(NetUtil.isNetConnected(this));
    }

    /**
     * Handles the report response: clears the pending action and the loading view, stores the
     * report and binds it; a null report leaves the screen unbound.
     */
    @Override
    public void responeT1(PersonalVIPReportResp o) {
        pendingAction = -1;
        animationLoading.setVisibility(View.GONE);
        this.vipReport = o;
        if (vipReport == null) {
            return;
        }
        bindReport();
    }

    /**
     * Fills the header and either the no-practice prompt or the pager; date strings are cut at "T"
     * so only the date part before it is shown.
     */
    private void bindReport() {
        endTime.setText(vipReport.getvIPMemberInfo().getEndDate().split("T")[0] + "到期");
        time.setText("报告日期：" + vipReport.getReportingPeriodBeginDate().split("T")[0]
                + "  至  " + vipReport.getReportingPeriodEndDate().split("T")[0]);
        // Same trailing ".0"/".00" trimming as the prices, so a forecast of "85.0" is shown as
        // "85".
        String forecastScore = vipReport.getForecastScore();
        if (forecastScore.endsWith(".0")) {
            forecastScore = forecastScore.substring(0, forecastScore.lastIndexOf(".0"));
        } else if (forecastScore.endsWith(".00")) {
            forecastScore = forecastScore.substring(0, forecastScore.lastIndexOf(".00"));
        }
        score.setText(forecastScore);
        defeat.setText("击败" + vipReport.getBeatRatio() + "%的考生");

        // A done total of 0 or less shows the go-practise prompt and hides the report section;
        // otherwise the pages are built.
        if (vipReport.getExerciseQSAmount().getDoneTotalAmount() <= 0) {
            gotoPractise.setVisibility(View.VISIBLE);
            layoutNoPractise.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
            ivKaola.setVisibility(View.GONE);

        } else {
            ivKaola.setVisibility(View.VISIBLE);
            gotoPractise.setVisibility(View.GONE);
            layoutNoPractise.setVisibility(View.GONE);
            secondLayout.setVisibility(View.VISIBLE);

            // The learning-record page receives the whole report under "bean", while the ranking
            // page receives only the ranking part under the same key.
            ReportLearningRecordFragment learningRecordFragment = new ReportLearningRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", vipReport);
            learningRecordFragment.setArguments(bundle);
            fragments.add(learningRecordFragment);
            ReportRankingFragment rankingFragment = new ReportRankingFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("bean", vipReport.getRanking());
            rankingFragment.setArguments(bundle1);
            fragments.add(rankingFragment);


            // The pages reach the pager only through setFragments; the fragments list keeps
            // growing with each successful bind.
            pagerAdapter.setFragments(fragments);

            // The ranking tab shows an up arrow when the current ranking number is smaller than
            // the latest one, a down arrow when it is larger, and no arrow when they are equal.
            if (vipReport.getRanking().getMineRanking().getForecastScoreNowRanking() <
                    vipReport.getRanking().getMineRanking().getForecastScoreLatestRanking()) {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ui_arrow_up);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvRanking.setCompoundDrawables(null, null, drawable, null);
            } else if (vipReport.getRanking().getMineRanking().getForecastScoreNowRanking() >
                    vipReport.getRanking().getMineRanking().getForecastScoreLatestRanking()) {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ui_arrow_down);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvRanking.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvRanking.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * After a successful login, reissues the request recorded in pendingAction; a pending purchase
     * uses the option at selectedPriceIndex.
     */
    @Override
    public void loginSuc(LoginResp o) {
        super.loginSuc(o);
        ToastManager.show(this, "登录成功", 1, 2).fadeIn();
        if (pendingAction == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            requestReport();
        } else if (pendingAction == 1) {
            purchaseVip(vipReport.getvIPMemberPriceList().get(selectedPriceIndex));
        } else if (pendingAction == 2) {
            requestPayOrder();
        }
    }

    /**
     * Once a report is on screen, errors appear as a toast; before that, the full loading-error
     * view is shown with the message.
     */
    @Override
    public void showError(String errMessage) {
        // Returns early when views are not bound, since the following lines touch them.
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        if (vipReport != null) {
            showToast(errMessage);
        } else {
            showLoadingError(true, errMessage);
        }
    }

    /**
     * When the base class marks a login as needed, prompts the user and opens the login screen for
     * result 1888 after one second, then clears the flag so the prompt is shown once.
     */
    @Override
    public void oneShowError(String errMessage) {
        super.oneShowError(errMessage);
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }

        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
    }

    /**
     * Receives the generated order and runs PayTask.payV2 on a new thread with its Alipay order
     * string; the result map goes back to payHandler as what 1, where the UI is updated on the
     * main thread.
     */
    @Override
    public void responeT2(GenerateOrderResp o) {
        pendingAction = -1;
        this.order = o;
        if (order == null) {
            return;
        }
        // The result map is logged under the "msp" tag before being posted.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PersonalVIPReportActivity.this);
                Map<String, String> result = alipay.payV2(order.getAlipayOrderString(), true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Asks the server to confirm the Alipay payment of the current order; the answer comes back in
     * responeT3.
     */
    private void requestPayOrder() {
        // Set first so that onNetChange or loginSuc can resubmit if one of the checks below stops
        // here.
        pendingAction = 2;
        // Without a network it returns silently; the banner is not shown until the request is
        // retried.
        if (!NetUtil.isNetConnected(this)) {

            return;
        }
        if (PrefsStore.getInstance().getInt("userLoginState",
                0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // The trade number and passback parameters come from the order's biz content; RecAddressId
        // is sent as 0.
        map.put("Out_trade_no", order.getBizContent().getOut_trade_no());
        map.put("Passback_params", order.getBizContent().getPassback_params());
        map.put("RecAddressId", 0);
        presenter.submitPayResult(System.currentTimeMillis(), map);
    }

    /**
     * Shows the server's payment verdict: a PayResult of 100 counts as success and may extend the
     * shown end date; anything else shows the failure banner.
     */
    @Override
    public void responeT3(PayResultResp result) {
        pendingAction = -1;

        if (result.getPayResult() == 100) {
            // Splits the end-date part before "T" on "-" into year, month and day, using split[0],
            // split[1] and split[2].
            String[] split = vipReport.getvIPMemberInfo().getEndDate().split("T")[0].split("-");
            int month = Integer.valueOf(split[1]);
            int year = Integer.valueOf(split[0]);
            // Months to add are buyClass - 200 when buyClass is above 200, else 0; for example
            // buyClass 203 adds 3 months.
            int addMonth = (buyClass) > 200 ? buyClass - 200 : 0;
            if (addMonth > 0) {
                month = month + addMonth;
                // Handles one year rollover: end month 11 plus 3 gives 14, so the year goes up by
                // one and the month becomes 2, shown as "02"; the day is kept unchanged.
                if (month > 12) {
                    year++;
                    month -= 12;
                }
                endTime.setText(year + "-" + (month > 9 ? month : "0" + month) + "-"
                        + split[2] + "到期");
            }

            payRepone.setText("支付成功");
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_paysucceed);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            payRepone.setCompoundDrawables(drawable, null, null, null);
        } else {
            payRepone.setText("支付失败");
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_payfail);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            payRepone.setCompoundDrawables(drawable, null, null, null);
        }
        // Both outcomes show the banner and hide it again after two seconds through hideHandler.
        payRepone.setVisibility(View.VISIBLE);
        hideHandler.sendEmptyMessageDelayed(1, 2000);

    }

    /**
     * After the base class handles an invalid token, the loading view is hidden if the views are
     * bound.
     */
    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
    }
}
