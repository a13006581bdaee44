/*
 * Shows the user's free practice report and sells VIP plans from it. The presenter fetches the
 * report, which arrives in responeT1; that fills the totals, accuracy, radar chart, item list,
 * forecast time and score, and picks the bottom button's mode from the VIP info. A purchase runs
 * startPurchase, then responeT2 (Alipay runs on a worker thread), then payHandler, then
 * requestPay, then responeT3. The pendingAction field records the last request started, so
 * onNetChange, loginSuc and onActivityResult can replay it after the network returns or the user
 * logs in.
 */
package com.dravobex.kaola_exam_android.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.PersonalReportFreeAdapter;
import com.dravobex.kaola_exam_android.bean.GenerateOrderResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.PayResultResp;
import com.dravobex.kaola_exam_android.bean.PersonalFreeReport;
import com.dravobex.kaola_exam_android.bean.VIPMemberPriceListBean;
import com.dravobex.kaola_exam_android.chart.MyRadarChart;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.AlipayAuthResult;
import com.dravobex.kaola_exam_android.utils.AlipayResult;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.view.ErrorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view. responeT1, responeT2 and responeT3 receive the report, the
 * generated order and the server's pay verdict, matching the three type arguments.
 */
public class PersonalReportFreeActivity extends BaseTopActivity implements ErrorView<PersonalFreeReport, GenerateOrderResp, PayResultResp> {

    /**
     * Loading overlay shown before each report request and hidden by responeT1 and the error
     * callbacks. showError, oneShowError and tokenInvalid check it for null before touching it.
     */
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.button)
    AppCompatTextView button;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    /**
     * Badge that shows the pay success or failure text and icon. hidePayTipHandler hides it two
     * seconds after it appears.
     */
    @BindView(R.id.payRepone)
    DrawableCenterTextView payRepone;
    @BindView(R.id.radarChart)
    MyRadarChart radarChart;
    @BindView(R.id.radarNull)
    AppCompatTextView radarNull;
    @BindView(R.id.recyleView)
    CustomRecyleView recyleView;
    @BindView(R.id.score)
    AppCompatTextView score;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.textRate)
    AppCompatTextView textRate;
    @BindView(R.id.textTotal)
    AppCompatTextView textTotal;
    @BindView(R.id.time)
    AppCompatTextView time;
    /**
     * Shown in the no-VIP and renew modes and hidden in the VIP-report mode of bindReport, and
     * when payment succeeds.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.vipIntroduce)
    AppCompatTextView vipIntroduce;

    /**
     * Row labels handed to the adapter together with the free report in bindReport. Four are
     * appended on each bind.
     */
    private List<String> itemLabels = new ArrayList<>();
    /**
     * Sends the report, order and pay-result requests. Its answers come back through the ErrorView
     * callbacks below, with this activity passed as the view.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);

    /**
     * Last report from responeT1; null until it arrives. showError and onNetChange use it as the
     * sign that the page already has content.
     */
    private PersonalFreeReport report;
    private PersonalReportFreeAdapter reportAdapter;

    //-1:无待处理请求，0:请求报告，1:生成订单，2:提交支付结果
    private int pendingAction = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_report_free);
        // Binds the @BindView fields. It must run after setContentView and before initViews, which
        // uses them.
        ButterKnife.bind(this);
        setTopBar("个人报告", true);
        initViews();
    }

    /**
     * Underlines the VIP link, starts the first report request only when online, and sets up the
     * list. When offline nothing is requested here; onNetChange or onRetryLoad start the request
     * later.
     */
    private void initViews() {
        vipIntroduce.getPaint().setUnderlineText(true);
        //判断是否有网络
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            requestReport();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyleView.setLayoutManager(layoutManager);
        // The adapter's bindItem hook is left empty; its rows come from setData in bindReport.
        reportAdapter = new PersonalReportFreeAdapter() {
            @Override
            public void bindItem(String category, int position) {

            }
        };
        recyleView.setAdapter(reportAdapter);
    }

    /**
     * Marks the report as the pending action before sending, so a reconnect or a login can resend
     * it. The parameter map is empty and the current time is passed as the first argument.
     */
    private void requestReport() {
        pendingAction = 0;
        HashMap<String, Object> map = new HashMap<>();
        presenter.getPersonalFreeReport(System.currentTimeMillis(), map);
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
     * Both the link and the button can open the VIP instructions page with the plan list. They use
     * request 1001, so a RESULT_OK coming back from that page closes this one (see
     * onActivityResult).
     */
    @OnClick({R.id.vipIntroduce, R.id.button})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.vipIntroduce:
                startActivityForResult(new Intent(this, OpeningVIPInstructionsActivity.class)
                        .putExtra("bean", (Serializable) report.getvIPMemberPriceList()), 1001);
                break;
            case R.id.button:
                // Ignores taps until the report has loaded, because every branch below reads it.
                if (report == null) {
                    return;
                }
                // A null VIP info is the same test bindReport uses for its no-VIP mode, so this
                // branch matches the "view more detail" label.
                if (report.getvIPMemberInfo() == null) {
                    StatService.onEvent(this, "personal_check", "个人报告-查看更详细的个人报告按钮");
                    startActivityForResult(new Intent(this, OpeningVIPInstructionsActivity.class)
                            .putExtra("bean", (Serializable) report.getvIPMemberPriceList()), 1001);
                    return;
                }
                // The mode is read back from the label bindReport set. Only the VIP-report mode
                // uses this exact text, so the two strings must stay identical. Any other label
                // here is the renew mode, which opens the plan dialog.
                if (button.getText().toString().equals("查看你的VIP报告")) {
                    startActivity(new Intent(this, PersonalVIPReportActivity.class));
                    finish();
                } else {
                    //续费
                    StatService.onEvent(this, "personal_renew", "个人报告-续费按钮");
                    showVipDialog();
                }
                break;
        }
    }

    /**
     * Index 0 to 2 of the chosen plan in the price list. It starts at 0 and keeps its value after
     * the dialog closes, so reopening the dialog shows the last pick. onNetChange, loginSuc and
     * onActivityResult reuse it to retry the order.
     */
    private int selectedVipIndex;//选中套餐的idnex
    /**
     * Builds a bottom dialog with three plan cards filled from the first three price list entries,
     * so the list needs at least three items. Tapping a card moves the highlight and updates the
     * buy button text. The buy button closes the dialog and starts the purchase for the selected
     * plan.
     */
    private void showVipDialog() {
        View popView = CommonUtils.getLayoutInflater(this).inflate(R.layout.pop_vip_category, null);
        final AlertDialog dialogRef = new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(popView).create();
        popView.findViewById(R.id.explain).setOnClickListener(v ->
                //兑换说明
                startActivity(new Intent(this, PaymentInstructionsActivity.class)));
        final AppCompatTextView openButtonRef = popView.findViewById(R.id.open);
        final LinearLayout month3LayoutRef = popView.findViewById(R.id.layout_month_3);
        final AppCompatTextView price3View = popView.findViewById(R.id.tv_price_3);
        final AppCompatImageView select3View = popView.findViewById(R.id.iv_select_3);
        // The layout's 3, 6 and 12 cards are filled from list positions 0, 1 and 2, in that order.
        VIPMemberPriceListBean bean1 = report.getvIPMemberPriceList().get(0);
        VIPMemberPriceListBean bean2 = report.getvIPMemberPriceList().get(1);
        VIPMemberPriceListBean bean3 = report.getvIPMemberPriceList().get(2);

        ((AppCompatTextView) popView.findViewById(R.id.tv_month_text3)).setText(bean1.getvIPMemberName());
        ((AppCompatTextView) popView.findViewById(R.id.tv_month_text6)).setText(bean2.getvIPMemberName());
        ((AppCompatTextView) popView.findViewById(R.id.tv_month_text12)).setText(bean3.getvIPMemberName());

        final AppCompatTextView originalPrice3 = popView.findViewById(R.id.tv_original_price3);
        final AppCompatTextView originalPrice6 = popView.findViewById(R.id.tv_original_price6);
        final AppCompatTextView originalPrice12 = popView.findViewById(R.id.tv_original_price12);
        // Original prices are drawn struck through. setFlags replaces the paint's other flags, so
        // anti-aliasing is turned back on just below.
        originalPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice12.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice3.getPaint().setAntiAlias(true);//抗锯齿
        originalPrice6.getPaint().setAntiAlias(true);//抗锯齿
        originalPrice12.getPaint().setAntiAlias(true);//抗锯齿

        // A recommend tag appears only on plans whose isRecommend equals 100; every other value
        // hides it.
        if (bean1.getIsRecommend() == 100) {
            popView.findViewById(R.id.tvRecommend3).setVisibility(View.VISIBLE);
        } else {
            popView.findViewById(R.id.tvRecommend3).setVisibility(View.GONE);
        }
        if (bean2.getIsRecommend() == 100) {
            popView.findViewById(R.id.tvRecommend6).setVisibility(View.VISIBLE);
        } else {
            popView.findViewById(R.id.tvRecommend6).setVisibility(View.GONE);
        }
        if (bean3.getIsRecommend() == 100) {
            popView.findViewById(R.id.tvRecommend12).setVisibility(View.VISIBLE);
        } else {
            popView.findViewById(R.id.tvRecommend12).setVisibility(View.GONE);
        }

        final LinearLayout month6LayoutRef = popView.findViewById(R.id.layout_month_6);
        final AppCompatTextView price6View = popView.findViewById(R.id.tv_price_6);
        final AppCompatImageView select6View = popView.findViewById(R.id.iv_select_6);
        final LinearLayout month12LayoutRef = popView.findViewById(R.id.layout_month_12);
        final AppCompatTextView price12View = popView.findViewById(R.id.tv_price_12);
        final AppCompatImageView select12View = popView.findViewById(R.id.iv_select_12);


        // Trailing zero decimals are dropped for display. "30.0" becomes "30" through the first
        // branch, and "30.00" becomes "30" through the second. "29.90" stays as it is, because it
        // ends with neither suffix.
        String price3 = bean1.getvIPMemberPrice();
        if (price3.endsWith(".0")) {
            price3 = price3.substring(0, price3.lastIndexOf(".0"));
        }else if (price3.endsWith(".00")) {
            price3 = price3.substring(0, price3.lastIndexOf(".00"));
        }
        // The size span starts at index 1, so the ¥ sign keeps the view's own text size and only
        // the digits use txsize34.
        SpannableString styleSpanPrice3 = new SpannableString("¥" + price3);
        styleSpanPrice3.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize34)), 1,
                styleSpanPrice3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price3View.setText(styleSpanPrice3);

        String price6 = bean2.getvIPMemberPrice();
        if (price6.endsWith(".0")) {
            price6 = price6.substring(0, price6.lastIndexOf(".0"));
        }else if (price6.endsWith(".00")) {
            price6 = price6.substring(0, price6.lastIndexOf(".00"));
        }
        SpannableString styleSpanPrice6 = new SpannableString("¥" + price6);
        styleSpanPrice6.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize34)), 1,
                styleSpanPrice6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price6View.setText(styleSpanPrice6);

        String price12 = bean3.getvIPMemberPrice();
        if (price12.endsWith(".0")) {
            price12 = price12.substring(0, price12.lastIndexOf(".0"));
        }else if (price12.endsWith(".00")) {
            price12 = price12.substring(0, price12.lastIndexOf(".00"));
        }
        SpannableString styleSpanPrice12 = new SpannableString("¥" + price12);
        styleSpanPrice12.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize34)), 1,
                styleSpanPrice12.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price12View.setText(styleSpanPrice12);


        // Paints the starting state for the remembered selection. The chosen card gets the
        // selected background, the tick, a white price and a half-transparent white original
        // price; the other cards get the unselected look. The card click listeners below repeat
        // the same styling.
        if (selectedVipIndex == 0) {
            month3LayoutRef.setBackgroundResource(R.drawable.vip_category_select);
            month6LayoutRef.setBackgroundResource(R.drawable.vip_category_unselect);
            month12LayoutRef.setBackgroundResource(R.drawable.vip_category_unselect);

            select3View.setVisibility(View.VISIBLE);
            select6View.setVisibility(View.INVISIBLE);
            select12View.setVisibility(View.INVISIBLE);

            openButtonRef.setText(price3 + "元 " + "开通此服务");
            price3View.setTextColor(Color.WHITE);
            price6View.setTextColor(ContextCompat.getColor(this, R.color.text_color_c15));
            price12View.setTextColor(ContextCompat.getColor(this, R.color.text_color_c15));
            originalPrice3.setTextColor(Color.parseColor("#80ffffff"));
            originalPrice6.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            originalPrice12.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
        } else if (selectedVipIndex == 1) {
            month3LayoutRef.setBackgroundResource(R.drawable.vip_category_unselect);
            month6LayoutRef.setBackgroundResource(R.drawable.vip_category_select);
            month12LayoutRef.setBackgroundResource(R.drawable.vip_category_unselect);

            select3View.setVisibility(View.INVISIBLE);
            select6View.setVisibility(View.VISIBLE);
            select12View.setVisibility(View.INVISIBLE);

            openButtonRef.setText(price6 + "元 " + "开通此服务");

            price3View.setTextColor(ContextCompat.getColor(this, R.color.text_color_c15));
            price6View.setTextColor(Color.WHITE);
            price12View.setTextColor(ContextCompat.getColor(this, R.color.text_color_c15));
            originalPrice6.setTextColor(Color.parseColor("#80ffffff"));
            originalPrice3.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            originalPrice12.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
        } else if (selectedVipIndex == 2) {
            month3LayoutRef.setBackgroundResource(R.drawable.vip_category_unselect);
            month6LayoutRef.setBackgroundResource(R.drawable.vip_category_unselect);
            month12LayoutRef.setBackgroundResource(R.drawable.vip_category_select);

            select3View.setVisibility(View.INVISIBLE);
            select6View.setVisibility(View.INVISIBLE);
            select12View.setVisibility(View.VISIBLE);

            openButtonRef.setText(price12 + "元 " + "开通此服务");

            price3View.setTextColor(ContextCompat.getColor(this, R.color.text_color_c15));
            price6View.setTextColor(ContextCompat.getColor(this, R.color.text_color_c15));
            price12View.setTextColor(Color.WHITE);
            originalPrice12.setTextColor(Color.parseColor("#80ffffff"));
            originalPrice6.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            originalPrice3.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
        }

        // price3 is reassigned above, so it can't be captured by the inner class; this final copy
        // keeps the button text equal to the card's shown price.
        final String price3Ref = price3;
        month3LayoutRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card that is already selected does nothing. Otherwise the styling
                // moves to this card and the field is set to 0, so the buy button later buys list
                // item 0.
                if (selectedVipIndex != 0) {
                    month3LayoutRef.setBackgroundResource(R.drawable.vip_category_select);
                    month6LayoutRef.setBackgroundResource(R.drawable.vip_category_unselect);
                    month12LayoutRef.setBackgroundResource(R.drawable.vip_category_unselect);

                    select3View.setVisibility(View.VISIBLE);
                    select6View.setVisibility(View.INVISIBLE);
                    select12View.setVisibility(View.INVISIBLE);

                    openButtonRef.setText(price3Ref + "元 " + "开通此服务");
                    price3View.setTextColor(Color.WHITE);
                    price6View.setTextColor(ContextCompat.getColor(PersonalReportFreeActivity.this, R.color.text_color_c15));
                    price12View.setTextColor(ContextCompat.getColor(PersonalReportFreeActivity.this, R.color.text_color_c15));

                    selectedVipIndex = 0;

                    originalPrice3.setTextColor(Color.parseColor("#80ffffff"));
                    originalPrice6.setTextColor(ContextCompat.getColor(PersonalReportFreeActivity.this, R.color.text_color_c3));
                    originalPrice12.setTextColor(ContextCompat.getColor(PersonalReportFreeActivity.this, R.color.text_color_c3));
                }
            }
        });

        final String price6Ref = price6;
        month6LayoutRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedVipIndex != 1) {
                    month3LayoutRef.setBackgroundResource(R.drawable.vip_category_unselect);
                    month6LayoutRef.setBackgroundResource(R.drawable.vip_category_select);
                    month12LayoutRef.setBackgroundResource(R.drawable.vip_category_unselect);

                    select3View.setVisibility(View.INVISIBLE);
                    select6View.setVisibility(View.VISIBLE);
                    select12View.setVisibility(View.INVISIBLE);

                    openButtonRef.setText(price6Ref + "元 " + "开通此服务");

                    price3View.setTextColor(ContextCompat.getColor(PersonalReportFreeActivity.this, R.color.text_color_c15));
                    price6View.setTextColor(Color.WHITE);
                    price12View.setTextColor(ContextCompat.getColor(PersonalReportFreeActivity.this, R.color.text_color_c15));

                    selectedVipIndex = 1;

                    originalPrice6.setTextColor(Color.parseColor("#80ffffff"));
                    originalPrice3.setTextColor(ContextCompat.getColor(PersonalReportFreeActivity.this, R.color.text_color_c3));
                    originalPrice12.setTextColor(ContextCompat.getColor(PersonalReportFreeActivity.this, R.color.text_color_c3));
                }
            }
        });

        final String price12Ref = price12;
        month12LayoutRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedVipIndex != 2) {
                    month3LayoutRef.setBackgroundResource(R.drawable.vip_category_unselect);
                    month6LayoutRef.setBackgroundResource(R.drawable.vip_category_unselect);
                    month12LayoutRef.setBackgroundResource(R.drawable.vip_category_select);

                    select3View.setVisibility(View.INVISIBLE);
                    select6View.setVisibility(View.INVISIBLE);
                    select12View.setVisibility(View.VISIBLE);

                    openButtonRef.setText(price12Ref + "元 " + "开通此服务");

                    selectedVipIndex = 2;

                    price3View.setTextColor(ContextCompat.getColor(PersonalReportFreeActivity.this, R.color.text_color_c15));
                    price6View.setTextColor(ContextCompat.getColor(PersonalReportFreeActivity.this, R.color.text_color_c15));
                    price12View.setTextColor(Color.WHITE);
                    originalPrice12.setTextColor(Color.parseColor("#80ffffff"));
                    originalPrice6.setTextColor(ContextCompat.getColor(PersonalReportFreeActivity.this, R.color.text_color_c3));
                    originalPrice3.setTextColor(ContextCompat.getColor(PersonalReportFreeActivity.this, R.color.text_color_c3));
                }
            }
        });

        popView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭选择套餐弹窗
                dialogRef.dismiss();
            }
        });
        // Reads the field at the moment of the tap, so the plan bought is the last card clicked,
        // not the one selected when the dialog opened.
        openButtonRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRef.dismiss();
                startPurchase(report.getvIPMemberPriceList().get(selectedVipIndex));
            }
        });

        // Bottom gravity and the AnimBottom style make the dialog rise from the bottom edge. Its
        // width is set to the screen width only after show().
        dialogRef.setCanceledOnTouchOutside(true);
        Window window = dialogRef.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialogRef.show();
        WindowManager.LayoutParams layoutParams = dialogRef.getWindow().getAttributes();
        layoutParams.width = (CommonUtils.getScreenWidth(this));
        dialogRef.getWindow().setAttributes(layoutParams);
    }

    /**
     * Sets pendingAction to 1 before any check, so an order blocked by a missing network or login
     * can be replayed later by onNetChange, loginSuc or onActivityResult. A stored login state
     * other than 100 shows a tip and opens login one second later with request 1888.
     */
    private void startPurchase(VIPMemberPriceListBean bean) {
        pendingAction = 1;
        if (!NetUtil.isNetConnected(this)) {
            ToastManager.show(this, "网络不可用，请检查网络", 0, 2).fadeIn();
            return;
        }
        if (PrefsStore.getInstance().getInt("userLoginState", 0) != 100) {
            showTip(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The order request carries the plan's vIPClass as ObjectId and the fixed value 200 as
        // BuyObjectClass; the reply arrives in responeT2.
        map.put("ObjectId", bean.getvIPClass());
        map.put("BuyObjectClass", 200);
        presenter.getGenerateOrder(System.currentTimeMillis(), map);
    }

    @Override
    protected void onResume() {
        // Baidu statistics page timing. The start here and the end in onPause use the same page
        // name so the two calls pair up.
        super.onResume();
        StatService.onPageStart(this, getString(R.string.personal_report_free));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.personal_report_free));
    }

    /**
     * On reconnect, replays the pending work. If there is no report yet, or the report itself is
     * pending, the report is requested again. If the report is present, a pending order (1) or pay
     * submission (2) is resent, and -1 does nothing. Afterwards a page with content gets the
     * no-network bar, while an empty page gets the full no-network loading state.
     */
    @Override
    public void onNetChange(boolean isConnect) {
        super.onNetChange(isConnect);
        if (isConnect && animationLoading != null) {
            if (pendingAction != 0) {
                if (report != null) {
                    if (pendingAction == 1) {
                        //生成订单
                        startPurchase(report.getvIPMemberPriceList().get(selectedVipIndex));
                    } else if (pendingAction == 2) {
                        //提交支付结果
                        requestPay();
                    }
                } else {
                    animationLoading.setVisibility(View.VISIBLE);
                    requestReport();
                }
            } else {
                animationLoading.setVisibility(View.VISIBLE);
                requestReport();
            }
        }
        if (report != null) {
            showNoNetLayout(isConnect);
            return;
        }
        // Passes the live connection state rather than the flag received, since the replay above
        // may have run.
        showNoNetLoading(NetUtil.isNetConnected(this));
    }

    @Override
    public void responeT1(PersonalFreeReport t) {
        pendingAction = -1;
        animationLoading.setVisibility(View.GONE);
        report = t;
        if (report == null) {
            return;
        }
        bindReport();
    }


    /**
     * Fills the page from the report. With no finished questions or no category list, only the
     * totals and accuracy are set and the chart is swapped for the empty text. Otherwise the
     * bottom bar takes one of three modes: no VIP (view more detail), expired VIP with plans
     * (renew), or any other VIP case (view the VIP report).
     */
    private void bindReport() {
        textTotal.setText("" + report.getFreePersonalReport().getDoneTotalAmount());
        String rate = report.getFreePersonalReport().getAccuracyRate();
        // Accuracy is trimmed like the prices, so "85.0" shows as "85%" while "85.50" stays
        // "85.50%".
        if (rate.endsWith(".0")) {
            rate = rate.substring(0, rate.lastIndexOf(".0"));
        }else if (rate.endsWith(".00")) {
            rate = rate.substring(0, rate.lastIndexOf(".00"));
        }
        textRate.setText(rate + "%");
        //个人报告有数据，雷达图和底部按钮才显示出来
        if (report.getFreePersonalReport().getDoneTotalAmount() <= 0
                || report.getCategoryExerciseQSAccuracyRateList() == null) {
            //没有数据隐藏雷达图
            radarNull.setVisibility(View.VISIBLE);
            radarChart.setVisibility(View.GONE);
            return;
        }
        radarNull.setVisibility(View.GONE);
        radarChart.setVisibility(View.VISIBLE);
        radarChart.setDataList(report.getCategoryExerciseQSAccuracyRateList());
        // For the renew mode, endDate has its T replaced by a space, is parsed with the pattern
        // yyyy-MM-dd HH:mm:ss, and is compared with the current time. That mode also needs a
        // non-empty plan list, so an expired member with no plans falls through to the VIP-report
        // mode.
        if (report.getvIPMemberInfo() == null) {
            //没有购买过vip，显示查看更详细的报告，并且vip_introduce变成不可见
            view.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            button.setTextColor(Color.WHITE);
            vipIntroduce.setVisibility(View.GONE);
            button.setText("查看你更详细的练习报告");
            button.setBackgroundResource(R.drawable.button_11_12_selector);
        } else if (CommonUtils.parseTimeMillis(report.getvIPMemberInfo().getEndDate().replace("T", " "), "yyyy-MM-dd HH:mm:ss") < System.currentTimeMillis()
                && report.getvIPMemberPriceList().size() > 0) {
            //有价格套餐，并且使用时间过了，显示续费
            view.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
            vipIntroduce.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            button.setText("续费可继续查看7天报告");
            button.setBackgroundResource(R.drawable.button_15_11a_selector);
            button.setTextColor(ContextCompat.getColor(this, R.color.text_color_c6));
        } else {
            //其他情况，显示查看vip报告
            button.setTextColor(Color.WHITE);
            view.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            button.setText("查看你的VIP报告");
            button.setBackgroundResource(R.drawable.button_11_12_selector);
            vipIntroduce.setVisibility(View.GONE);
        }


        // Four fixed labels are appended and passed to the adapter together with the free report
        // data.
        itemLabels.add("击败考生");
        itemLabels.add("我的最高分");
        itemLabels.add("我的排名");
        itemLabels.add("学习总时");
        reportAdapter.setData(itemLabels, report.getFreePersonalReport());

        // Returns the scroll position to the top once the content has been replaced.
        scrollView.smoothScrollTo(0, 0);

        // The forecast time is shown without seconds. The T separator becomes a space and
        // everything from the last colon onward is cut, so a value shaped like yyyy-MM-ddTHH:mm:ss
        // shows as yyyy-MM-dd HH:mm.
        String timeString = report.getFreePersonalReport().getForecastTime();
        String timeStr = timeString.replace("T", " ");
        timeStr = timeStr.substring(0, timeStr.lastIndexOf(":"));
        time.setText("报告时间：" + timeStr);

        // The score uses the same .0 and .00 trimming before display.
        String scoreString = report.getFreePersonalReport().getForecastScore();
        if (scoreString.endsWith(".0")) {
            scoreString = scoreString.substring(0, scoreString.lastIndexOf(".0"));
        }else if (scoreString.endsWith(".00")) {
            scoreString = scoreString.substring(0, scoreString.lastIndexOf(".00"));
        }
        score.setText(scoreString);
    }

    @Override
    public void loginSuc(LoginResp responeLogin) {
        super.loginSuc(responeLogin);
        ToastManager.show(this, "登录成功", 1, 2).fadeIn();
        if (pendingAction == 0) {
            //获取个人报告
            animationLoading.setVisibility(View.VISIBLE);
            requestReport();
        } else if (pendingAction == 1) {
            startPurchase(report.getvIPMemberPriceList().get(selectedVipIndex));
        } else if (pendingAction == 2) {
            //提交支付结果
            requestPay();
        }
    }

    @Override
    public void showError(String message) {
        //提醒用户
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        if (report != null) {
            showTip(message);
            return;
        }
        showLoadingError(true, message);
    }

    @Override
    public void oneShowError(String message) {
        super.oneShowError(message);
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        if (isNowLogin) {
            showTip(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            //判断是否已登录
            if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100) {
                if (pendingAction == 0) {
                    //获取个人报告
                    animationLoading.setVisibility(View.VISIBLE);
                    requestReport();
                } else if (pendingAction == 1) {
                    startPurchase(report.getvIPMemberPriceList().get(selectedVipIndex));
                } else if (pendingAction == 2) {
                    //提交支付结果
                    requestPay();
                }
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Empty or null messages are dropped instead of showing a blank toast.
     */
    private void showTip(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ToastManager.show(this, str, 1, 2).fadeIn();
    }

    @Override
    public void tokenInvalid() {
        // Adds hiding the loader to the base class's handling.
        super.tokenInvalid();
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Delays opening the login page. Message 0 opens it for result 1888 so the pending action can
     * resume, 1 opens it without a result, and 2 hides the loader. This file sends only message 0,
     * always one second after the login tip.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(PersonalReportFreeActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(PersonalReportFreeActivity.this, LoginActivity.class));
                    break;
                case 2:
                    animationLoading.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void responeT2(GenerateOrderResp t) {
        pendingAction = -1;
        orderResp = t;
        if (orderResp == null) {
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PersonalReportFreeActivity.this);
                // The second argument true lets the SDK show its own loading indicator while
                // paying.
                Map<String, String> result = alipay.payV2(orderResp.getAlipayOrderString(), true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void responeT3(PayResultResp t) {
        pendingAction = -1;
        if (t.getPayResult() == 100) {
            //支付成功
            view.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            vipIntroduce.setVisibility(View.GONE);
            payRepone.setText("支付成功");
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_paysucceed);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            payRepone.setCompoundDrawables(drawable, null, null, null);
            startActivity(new Intent(this, PersonalVIPReportActivity.class));
            finish();
        } else {
            //支付失败
            payRepone.setText("支付失败");
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_payfail);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            payRepone.setCompoundDrawables(drawable, null, null, null);
        }
        payRepone.setVisibility(View.VISIBLE);
        hidePayTipHandler.sendEmptyMessageDelayed(1, 2000);
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();


                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //提交到服务器
                        requestPay();
                    } else {
                        //支付失败
                        payRepone.setVisibility(View.VISIBLE);
                        payRepone.setText("支付失败");
                        Drawable drawable = ContextCompat.getDrawable(PersonalReportFreeActivity.this, R.mipmap.icon_payfail);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        payRepone.setCompoundDrawables(drawable, null, null, null);
                        hidePayTipHandler.sendEmptyMessageDelayed(1, 2000);
                    }
                    break;
                case 2:
                    @SuppressWarnings("unchecked")
                    AlipayAuthResult authResult = new AlipayAuthResult((Map) msg.obj, true);
                    //获取回调的结果信息
                    String resultSign = authResult.getResultStatus();

                    String resultAuthCode = authResult.getResultCode();

                    String authCode = authResult.getAuthCode();//授权成功后得到的授权码
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultSign, "9000") && TextUtils.equals(resultAuthCode, "200")) {
                        Toast.makeText(PersonalReportFreeActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authCode),
                                Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PersonalReportFreeActivity.this,
                                "授权失败" + String.format("authCode:%s", authCode),
                                Toast.LENGTH_SHORT).show();

                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Set by responeT2 and read by the pay thread and by requestPay, which dereferences it. It
     * therefore has to be non-null before requestPay runs.
     */
    private GenerateOrderResp orderResp;

    /**
     * Any message hides the pay badge; the senders in this file post message 1 with a 2000 ms
     * delay.
     */
    private Handler hidePayTipHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            payRepone.setVisibility(View.GONE);
        }
    };

    /**
     * Sets pendingAction to 2 first so the submission can be replayed. When offline it returns
     * silently and relies on onNetChange to resend; when not logged in it prompts a login. The
     * request sends the generated order's out_trade_no and passback_params with RecAddressId 0,
     * and the verdict arrives in responeT3.
     */
    private void requestPay() {
        pendingAction = 2;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        if (PrefsStore.getInstance().getInt("userLoginState", 0) != 100) {
            showTip(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("Out_trade_no", orderResp.getBizContent().getOut_trade_no());
        map.put("Passback_params", orderResp.getBizContent().getPassback_params());
        map.put("RecAddressId", 0);
        presenter.submitPayResult(System.currentTimeMillis(), map);
    }

}
