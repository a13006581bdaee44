/*
 * Shows the VIP introduction screen and runs the purchase of a VIP plan. It gets the plan price
 * list from the launching intent or from the server, lets a logged-in user pick one of three plans
 * in a bottom dialog, and asks the server to generate an order. It then pays that order through
 * the Alipay PayTask on a worker thread and reports the payment back to the server. Server replies
 * arrive through the ErrorView callbacks responeT1, responeT2 and responeT3, one per request type.
 * The pendingAction field records the step last attempted, so that a regained network, a returning
 * login screen or a login success can re-run the buy or report step. Handlers bring the payment
 * result back to the main thread, open the login screen after a short delay, and hide the result
 * banner two seconds after it appears.
 */
package com.dravobex.kaola_exam_android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.GenerateOrderResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.PayResultResp;
import com.dravobex.kaola_exam_android.bean.VIPMemberPriceListBean;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.MyScrollView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.AlipayAuthResult;
import com.dravobex.kaola_exam_android.utils.AlipayResult;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.view.ErrorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开通VIP操作说明
 */

public class OpeningVIPInstructionsActivity extends BaseTopActivity implements ErrorView<List<VIPMemberPriceListBean>, GenerateOrderResp, PayResultResp> {
    /**
     * Views are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.avadar)
    CircleImageView avadar;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.headlayout)
    LinearLayout headlayout;
    @BindView(R.id.top_bar_share)
    AppCompatTextView topBarShare;
    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.top_bar_title)
    AppCompatTextView topBarTitle;
    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    /**
     * Banner that shows the payment outcome text and icon; the pay result paths show it and
     * hidePayHandler hides it again.
     */
    @BindView(R.id.payRepone)
    DrawableCenterTextView payRepone;
    /**
     * Issues the network requests. It is created with this activity as its view, so replies come
     * back through this class's ErrorView methods.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);
    /**
     * Plans in display order. showVipDialog reads entries 0, 1 and 2 as the 3-, 6- and 12-month
     * slots, and selectedIndex indexes into this list.
     */
    private List<VIPMemberPriceListBean> priceList;

    /**
     * -1是没有请求动作
     */
    private int pendingAction = -1;
    /**
     * Order from the last generate-order reply. payOrder reads its trade number and passback
     * parameters, so responeT2 must have stored it before payOrder runs.
     */
    private GenerateOrderResp orderResp;

    /**
     * Hides the payment banner on any message. The code posts to it with a 2000 ms delay, so the
     * banner stays up for two seconds.
     */
    private Handler hidePayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            payRepone.setVisibility(View.GONE);
        }
    };

    /**
     * Opens the login screen from a delayed message so the toast shown just before can be read
     * first. What 0 starts it for result with request code 1888, which onActivityResult matches to
     * resume the pending step; what 1 starts it without a result.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(OpeningVIPInstructionsActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(OpeningVIPInstructionsActivity.this, LoginActivity.class));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening_vip_instructions);
        ButterKnife.bind(this);

        // A price list passed by the caller under the key bean saves a request; a missing or empty
        // list is fetched from the server instead.
        priceList = (List<VIPMemberPriceListBean>) getIntent().getSerializableExtra("bean");

        if (priceList == null || priceList.size() <= 0) {
            loadPriceList();
        }
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scroll) {
                // The colored bar and title appear once the page has scrolled past the header
                // height minus a 90dp margin. With a 600 px header and a 90dp conversion of 270
                // px, a scroll of 331 px shows the bar and 330 px hides it. The height check keeps
                // the bar hidden while the header is unmeasured at height 0, when any scroll would
                // otherwise pass the negative threshold.
                if (headlayout.getHeight() > 0 && scroll > headlayout.getHeight() - CommonUtils.dipToPx(getResources(), 90f)) {
                    viewBg.setBackgroundColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.blue_text_color));
                    viewBg.setVisibility(View.VISIBLE);
                    topBarTitle.setText("开通VIP报告，享受特权");
                } else {
                    topBarTitle.setText("");
                    viewBg.setVisibility(View.INVISIBLE);
                }
            }
        });

        topBarShare.setVisibility(View.GONE);
        topBarBackButton.setVisibility(View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_close_1_selector);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topBarBackButton.setCompoundDrawables(drawable, null, null, null);

        // An empty stored avatar URL falls back to the bundled default head image. Otherwise Glide
        // loads the URL, shows that same image as a placeholder, and caches both the source and
        // the resized data on disk.
        String pictureUrl = PrefsStore.getInstance().getString("headPortrait", "");
        if (TextUtils.isEmpty(pictureUrl)) {
            avadar.setImageResource(R.mipmap.icon_userhead_1);
        } else {
            Glide.with(this)
                    .load(pictureUrl)
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(avadar);
        }
    }

    /**
     * On reconnect, fetches missing prices and re-runs the step recorded in pendingAction.
     * loadPriceList sets pendingAction to 0 before any check, so when the list was missing, the
     * buy or report retry is skipped and only the fetch is attempted. The avadar check skips all
     * of this while the views are not yet bound.
     */
    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        if (netWorkState) {
            if (avadar != null) {
                if (priceList == null || priceList.size() <= 0) {
                    loadPriceList();
                }
                if (pendingAction == 1) {
                    buyVip(priceList.get(selectedIndex));
                } else if (pendingAction == 2) {
                    payOrder();
                }
            }
        }

        // The no-network layout follows a fresh connectivity check rather than the netWorkState
        // argument.
        showNoNetLayout(NetUtil.isNetConnected(this));
    }

    /**
     * The open button needs a stored userLoginState of 100 to show the plan dialog. Any other
     * value, including the default 0, opens the login screen without a result request, so no
     * purchase resumes afterwards.
     */
    @OnClick({R.id.open, R.id.top_bar_back_button})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_button:
                finish();
                break;
            case R.id.open:
                StatService.onEvent(this, "opening_vip_intrudce", "vip权限介绍页-立即开通按钮");
                if(PrefsStore.getInstance().getInt("userLoginState", 0) == 100){
                    showVipDialog();
                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Index of the chosen plan, 0 to 2, starting at 0. As a field it outlives the dialog, so the
     * next dialog opens with the last choice highlighted.
     */
    private int selectedIndex;

    /**
     * Builds and shows the bottom sheet of three plans. It does nothing when no prices are loaded,
     * and it needs at least three entries because it reads indexes 0 to 2. Each slot has a
     * background, check icon, price and struck-through original price, and their styles change
     * together when the selection changes. The pay button buys priceList.get(selectedIndex).
     */
    private void showVipDialog() {
        if (priceList == null || priceList.size() <= 0) {
            return;
        }
        Activity context = this;
        View contentView = CommonUtils.getLayoutInflater(context).inflate(R.layout.pop_vip_category, null);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyAlertDialog).setView(contentView).create();
        contentView.findViewById(R.id.explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explanation link opens the payment instructions screen without dismissing
                // the dialog.
                startActivity(new Intent(context, PaymentInstructionsActivity.class));
            }
        });

        AppCompatTextView payLabel = contentView.findViewById(R.id.open);

        final LinearLayout layoutMonth3 = contentView.findViewById(R.id.layout_month_3);
        final AppCompatTextView tvPrice3 = contentView.findViewById(R.id.tv_price_3);
        final AppCompatImageView ivSelect3 = contentView.findViewById(R.id.iv_select_3);

        final LinearLayout layoutMonth6 = contentView.findViewById(R.id.layout_month_6);
        final AppCompatTextView tvPrice6 = contentView.findViewById(R.id.tv_price_6);
        final AppCompatImageView ivSelect6 = contentView.findViewById(R.id.iv_select_6);

        final LinearLayout layoutMonth12 = contentView.findViewById(R.id.layout_month_12);
        final AppCompatTextView tvPrice12 = contentView.findViewById(R.id.tv_price_12);
        final AppCompatImageView ivSelect12 = contentView.findViewById(R.id.iv_select_12);

        final AppCompatTextView tvOriginalPrice3 = contentView.findViewById(R.id.tv_original_price3);
        final AppCompatTextView tvOriginalPrice6 = contentView.findViewById(R.id.tv_original_price6);
        final AppCompatTextView tvOriginalPrice12 = contentView.findViewById(R.id.tv_original_price12);

        // setFlags replaces every paint flag with the strike-through flag, which is why
        // anti-aliasing is switched back on for each view just below.
        tvOriginalPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPrice6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPrice12.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        tvOriginalPrice3.getPaint().setAntiAlias(true);
        tvOriginalPrice6.getPaint().setAntiAlias(true);
        tvOriginalPrice12.getPaint().setAntiAlias(true);

        // The mapping is fixed: the first entry fills the 3-month slot, the second the 6-month
        // slot and the third the 12-month slot, while the labels come from each entry's own name.
        VIPMemberPriceListBean month3Bean = priceList.get(0);
        VIPMemberPriceListBean month6Bean = priceList.get(1);
        VIPMemberPriceListBean month12Bean = priceList.get(2);

        ((AppCompatTextView) contentView.findViewById(R.id.tv_month_text3)).setText(month3Bean.getvIPMemberName());
        ((AppCompatTextView) contentView.findViewById(R.id.tv_month_text6)).setText(month6Bean.getvIPMemberName());
        ((AppCompatTextView) contentView.findViewById(R.id.tv_month_text12)).setText(month12Bean.getvIPMemberName());

        // The recommend tag shows only for an isRecommend value of 100; every other value hides
        // it.
        if(month3Bean.getIsRecommend() == 100){
            contentView.findViewById(R.id.tvRecommend3).setVisibility(View.VISIBLE);
        }else {
            contentView.findViewById(R.id.tvRecommend3).setVisibility(View.GONE);
        }

        if(month6Bean.getIsRecommend() == 100){
            contentView.findViewById(R.id.tvRecommend6).setVisibility(View.VISIBLE);
        }else {
            contentView.findViewById(R.id.tvRecommend6).setVisibility(View.GONE);
        }

        if(month12Bean.getIsRecommend() == 100){
            contentView.findViewById(R.id.tvRecommend12).setVisibility(View.VISIBLE);
        }else {
            contentView.findViewById(R.id.tvRecommend12).setVisibility(View.GONE);
        }

        // Trailing zero decimals are dropped for display, so 39.0 and 39.00 both become 39, while
        // 39.5 and 39.50 stay as they are. A string ending in .00 does not end in .0, so such
        // strings reach the else branch.
        String price3 = month3Bean.getvIPMemberPrice();
        if (price3.endsWith(".0"))
            price3 = price3.substring(0, price3.lastIndexOf(".0"));
        else if (price3.endsWith(".00"))
            price3 = price3.substring(0, price3.lastIndexOf(".00"));
        // The size span starts at index 1, so only the digits take the txsize34 size and the yen
        // sign keeps the view's own size; for ¥39 the span covers 39.
        SpannableString spannableString = new SpannableString("¥" + price3);
        spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize34)), 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice3.setText(spannableString);

        // The 6-month and 12-month prices go through the same trimming and sizing as the 3-month
        // price.
        String price6 = month6Bean.getvIPMemberPrice();
        if (price6.endsWith(".0"))
            price6 = price6.substring(0, price6.lastIndexOf(".0"));
        else if (price6.endsWith(".00"))
            price6 = price6.substring(0, price6.lastIndexOf(".00"));
        SpannableString spannableString6 = new SpannableString("¥" + price6);
        spannableString6.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize34)), 1, spannableString6.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice6.setText(spannableString6);

        String price12 = month12Bean.getvIPMemberPrice();
        if (price12.endsWith(".0"))
            price12 = price12.substring(0, price12.lastIndexOf(".0"));
        else if (price12.endsWith(".00"))
            price12 = price12.substring(0, price12.lastIndexOf(".00"));
        SpannableString spannableString12 = new SpannableString("¥" + price12);
        spannableString12.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize34)), 1, spannableString12.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice12.setText(spannableString12);

        // Restores the highlight for a selection kept from an earlier opening. The chosen slot
        // gets the select background, a visible check icon, a white price and a half-transparent
        // white original price, while the others get the unselect style. The pay button shows the
        // chosen price.
        if (selectedIndex == 0) {
            layoutMonth3.setBackgroundResource(R.drawable.vip_category_select);
            layoutMonth6.setBackgroundResource(R.drawable.vip_category_unselect);
            layoutMonth12.setBackgroundResource(R.drawable.vip_category_unselect);
            ivSelect3.setVisibility(View.VISIBLE);
            ivSelect6.setVisibility(View.INVISIBLE);
            ivSelect12.setVisibility(View.INVISIBLE);
            payLabel.setText(price3 + "元 开通此服务");

            tvPrice3.setTextColor(Color.WHITE);
            tvPrice6.setTextColor(ContextCompat.getColor(context, R.color.text_color_c15));
            tvPrice12.setTextColor(ContextCompat.getColor(context, R.color.text_color_c15));

            tvOriginalPrice3.setTextColor(Color.parseColor("#80ffffff"));
            tvOriginalPrice6.setTextColor(ContextCompat.getColor(context, R.color.text_color_c3));
            tvOriginalPrice12.setTextColor(ContextCompat.getColor(context, R.color.text_color_c3));
        } else if (selectedIndex == 1) {
            layoutMonth3.setBackgroundResource(R.drawable.vip_category_unselect);
            layoutMonth6.setBackgroundResource(R.drawable.vip_category_select);
            layoutMonth12.setBackgroundResource(R.drawable.vip_category_unselect);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect6.setVisibility(View.VISIBLE);
            ivSelect12.setVisibility(View.INVISIBLE);

            payLabel.setText(price6 + "元 开通此服务");
            tvPrice3.setTextColor(ContextCompat.getColor(context, R.color.text_color_c15));
            tvPrice6.setTextColor(Color.WHITE);
            tvPrice12.setTextColor(ContextCompat.getColor(context, R.color.text_color_c15));

            tvOriginalPrice6.setTextColor(Color.parseColor("#80ffffff"));
            tvOriginalPrice3.setTextColor(ContextCompat.getColor(context, R.color.text_color_c3));
            tvOriginalPrice12.setTextColor(ContextCompat.getColor(context, R.color.text_color_c3));
        } else if (selectedIndex == 2) {
            layoutMonth3.setBackgroundResource(R.drawable.vip_category_unselect);
            layoutMonth6.setBackgroundResource(R.drawable.vip_category_unselect);
            layoutMonth12.setBackgroundResource(R.drawable.vip_category_select);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect6.setVisibility(View.INVISIBLE);
            ivSelect12.setVisibility(View.VISIBLE);

            payLabel.setText(price12 + "元 开通此服务");
            tvPrice3.setTextColor(ContextCompat.getColor(context, R.color.text_color_c15));
            tvPrice6.setTextColor(ContextCompat.getColor(context, R.color.text_color_c15));
            tvPrice12.setTextColor(Color.WHITE);

            tvOriginalPrice12.setTextColor(Color.parseColor("#80ffffff"));
            tvOriginalPrice6.setTextColor(ContextCompat.getColor(context, R.color.text_color_c3));
            tvOriginalPrice3.setTextColor(ContextCompat.getColor(context, R.color.text_color_c3));
        }
        // price3 is reassigned above, so it is not effectively final and the anonymous listener
        // cannot capture it; it captures this final copy instead.
        final String price3Text = price3;
        layoutMonth3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the slot already chosen does nothing. Otherwise the same styling as the
                // initial block is applied and selectedIndex is updated, which decides the plan
                // the pay button buys.
                if (selectedIndex == 0)
                    return;
                layoutMonth3.setBackgroundResource(R.drawable.vip_category_select);
                layoutMonth6.setBackgroundResource(R.drawable.vip_category_unselect);
                layoutMonth12.setBackgroundResource(R.drawable.vip_category_unselect);
                ivSelect3.setVisibility(View.VISIBLE);
                ivSelect6.setVisibility(View.INVISIBLE);
                ivSelect12.setVisibility(View.INVISIBLE);
                payLabel.setText(price3Text + "元 开通此服务");
                tvPrice3.setTextColor(Color.WHITE);
                tvPrice6.setTextColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.text_color_c15));
                tvPrice12.setTextColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.text_color_c15));
                selectedIndex = 0;

                tvOriginalPrice3.setTextColor(Color.parseColor("#80ffffff"));
                tvOriginalPrice6.setTextColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.text_color_c3));
                tvOriginalPrice12.setTextColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.text_color_c3));
            }
        });
        final String price6Text = price6;
        layoutMonth6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex == 1)
                    return;
                layoutMonth3.setBackgroundResource(R.drawable.vip_category_unselect);
                layoutMonth6.setBackgroundResource(R.drawable.vip_category_select);
                layoutMonth12.setBackgroundResource(R.drawable.vip_category_unselect);
                ivSelect3.setVisibility(View.INVISIBLE);
                ivSelect6.setVisibility(View.VISIBLE);
                ivSelect12.setVisibility(View.INVISIBLE);
                payLabel.setText(price6Text + "元 开通此服务");
                tvPrice3.setTextColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.text_color_c15));
                tvPrice6.setTextColor(Color.WHITE);
                tvPrice12.setTextColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.text_color_c15));
                selectedIndex = 1;

                tvOriginalPrice6.setTextColor(Color.parseColor("#80ffffff"));
                tvOriginalPrice3.setTextColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.text_color_c3));
                tvOriginalPrice12.setTextColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.text_color_c3));
            }
        });
        final String price12Text = price12;
        layoutMonth12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex == 2)
                    return;
                layoutMonth3.setBackgroundResource(R.drawable.vip_category_unselect);
                layoutMonth6.setBackgroundResource(R.drawable.vip_category_unselect);
                layoutMonth12.setBackgroundResource(R.drawable.vip_category_select);
                ivSelect3.setVisibility(View.INVISIBLE);
                ivSelect6.setVisibility(View.INVISIBLE);
                ivSelect12.setVisibility(View.VISIBLE);
                payLabel.setText(price12Text + "元 开通此服务");
                selectedIndex = 2;
                tvPrice3.setTextColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.text_color_c15));
                tvPrice6.setTextColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.text_color_c15));
                tvPrice12.setTextColor(Color.WHITE);

                tvOriginalPrice12.setTextColor(Color.parseColor("#80ffffff"));
                tvOriginalPrice6.setTextColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.text_color_c3));
                tvOriginalPrice3.setTextColor(ContextCompat.getColor(OpeningVIPInstructionsActivity.this, R.color.text_color_c3));
            }
        });
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is dismissed before buying, so a login prompt or a failed request leaves the
        // user on the introduction page. buyVip records pendingAction 1 so the purchase can resume
        // later.
        payLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                buyVip(priceList.get(selectedIndex));
            }
        });
        // Tapping outside closes the sheet without buying.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        // The full screen width is applied after show(), once the dialog window is set up, so the
        // sheet spans the screen width at the bottom.
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = CommonUtils.getScreenWidth(context);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Fetches the plan list, recording pendingAction 0 first. Without network it only shows a
     * toast; without login state 100 it shows a toast and opens the login screen for result one
     * second later. The request carries the current time in milliseconds and an empty parameter
     * map, and the list arrives in responeT1.
     */
    private void loadPriceList() {
        pendingAction = 0;
        if (!NetUtil.isNetConnected(this)) {
            ToastManager.show(this, "网络不可用，请检查网络",
                    Toast.LENGTH_SHORT, 2).fadeIn();
            return;
        }
        if (PrefsStore.getInstance().getInt("userLoginState", 0) != 100) {
            showMessage(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        presenter.getVIPMemberPriceList(System.currentTimeMillis(), new HashMap<String, Object>());
    }

    /**
     * Asks the server to create an order for the chosen plan, keyed by its vIPClass with
     * BuyObjectClass 200. pendingAction is set to 1 before the checks, so a missing network or
     * login leaves the purchase recorded for retry by onNetChange, onActivityResult or loginSuc.
     * The order comes back through responeT2.
     */
    private void buyVip(VIPMemberPriceListBean bean) {
        pendingAction = 1;
        if (!NetUtil.isNetConnected(this)) {
            ToastManager.show(this, "网络不可用，请检查网络",
                    Toast.LENGTH_SHORT, 2).fadeIn();
            return;
        }
        if (PrefsStore.getInstance().getInt("userLoginState", 0) != 100) {
            showMessage(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> m = new HashMap<>();
        m.put("ObjectId", bean.getvIPClass());
        m.put("BuyObjectClass", 200);
        presenter.getGenerateOrder(System.currentTimeMillis(), m);
    }

    /**
     * Reports the completed Alipay payment to the server, using the stored order's trade number
     * and passback parameters with RecAddressId 0. Unlike the other requests it returns silently
     * when there is no network, and relies on pendingAction 2 for onNetChange to retry it. The
     * server's verdict arrives in responeT3.
     */
    private void payOrder() {
        pendingAction = 2;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        if (PrefsStore.getInstance().getInt("userLoginState", 0) != 100) {
            showMessage(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> m = new HashMap<>();
        m.put("Out_trade_no", orderResp.getBizContent().getOut_trade_no());
        m.put("Passback_params", orderResp.getBizContent().getPassback_params());
        m.put("RecAddressId", 0);
        presenter.submitPayResult(System.currentTimeMillis(), m);
    }

    /**
     * Shows err as a long toast; a null or empty message shows nothing.
     */
    private void showMessage(String err) {
        if (!TextUtils.isEmpty(err)) {
            ToastManager.show(this, err,
                    Toast.LENGTH_LONG, 2).fadeIn();
        }
    }

    /**
     * Work resumes only on a successful return from the login screen started with code 1888, and
     * only if the stored login state is then 100. Missing prices are fetched, then the recorded
     * buy or report step re-runs under the same pendingAction rule as in onNetChange.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100) {
                if (priceList == null || priceList.size() <= 0) {
                    loadPriceList();
                }
                if (pendingAction == 1) {
                    buyVip(priceList.get(selectedIndex));
                } else if (pendingAction == 2) {
                    payOrder();
                }
            }
        }
    }

    /**
     * Page start and end are reported under the same page name so the statistics service can pair
     * them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.opening_vip_introduce));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.opening_vip_introduce));
    }


    /**
     * After a login reported through the base activity, shows a toast and resumes work just as
     * onActivityResult does.
     */
    @Override
    public void loginSuc(LoginResp x) {
        super.loginSuc(x);
        ToastManager.show(this, "登录成功",
                Toast.LENGTH_LONG, 2).fadeIn();
        if (priceList == null || priceList.size() <= 0) {
            loadPriceList();
        }
        if (pendingAction == 1) {
            buyVip(priceList.get(selectedIndex));
        } else if (pendingAction == 2) {
            payOrder();
        }
    }

    /**
     * Receives the generated order, clears pendingAction and stores the order for payOrder. A null
     * order ends the flow without any message.
     */
    @Override
    public void responeT2(GenerateOrderResp orderResp) {
        pendingAction = -1;
        this.orderResp = orderResp;
        if (this.orderResp == null) {
            return;
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map goes
        // to payResultHandler with what 1, the SDK_PAY_FLAG value, and is handled on the main
        // thread. The true argument asks the SDK to show its loading indicator.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OpeningVIPInstructionsActivity.this);
                Map<String, String> result = alipay.payV2(OpeningVIPInstructionsActivity.this.orderResp.getAlipayOrderString(), true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payResultHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Stores the server's plan list and clears the pending fetch. The dialog does not open by
     * itself; the user taps open again.
     */
    @Override
    public void responeT1(List<VIPMemberPriceListBean> priceList) {
        this.priceList = priceList;
        pendingAction = -1;
    }

    @Override
    public void showError(String err) {
        showMessage(err);
    }

    /**
     * isNowLogin comes from the base activity. When it is set, this error is treated as a login
     * requirement: the user is prompted, the login screen opens for result one second later, and
     * the flag is cleared so the prompt shows only once.
     */
    @Override
    public void oneShowError(String err) {
        super.oneShowError(err);
        if (isNowLogin) {
            showMessage(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    /**
     * These are the message codes payResultHandler switches on; the pay thread sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created on the main thread with the default constructor, so it handles messages on the main
     * looper, where the views can be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // A success status hands over to payOrder, which reports the trade to the
                    // server and leaves the visible result to responeT3.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        payOrder();
                    } else {
                        // Any other status shows the failure banner for two seconds, and the order
                        // is not reported to the server in that case.
                        payRepone.setVisibility(View.VISIBLE);
                        payRepone.setText("支付失败");
                        Drawable drawable = ContextCompat.getDrawable(OpeningVIPInstructionsActivity.this, R.mipmap.icon_payfail);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        payRepone.setCompoundDrawables(drawable, null, null, null);
                        hidePayHandler.sendEmptyMessageDelayed(1, 2000);
                        //支付失败
                    }
                    break;
                }
                // Both authorisation outcomes only show a toast with the returned auth code; no
                // other state changes.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayAuthResult authResult = new AlipayAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OpeningVIPInstructionsActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OpeningVIPInstructionsActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Shows the server's payment verdict. A payResult of 100 shows success, opens
     * PersonalVIPReportActivity, returns RESULT_OK to the caller and finishes this screen; any
     * other value shows the failure text and icon. In both cases the banner is then made visible
     * and set to hide after two seconds.
     */
    @Override
    public void responeT3(PayResultResp payResultResp) {
        pendingAction = -1;
        if (payResultResp.getPayResult() == 100) {
            payRepone.setText("支付成功");
            Drawable drawable = ContextCompat.getDrawable(OpeningVIPInstructionsActivity.this, R.mipmap.icon_paysucceed);
            // setCompoundDrawables needs explicit bounds, so the drawable's intrinsic size is used
            // here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            payRepone.setCompoundDrawables(drawable, null, null, null);
            startActivity(new Intent(OpeningVIPInstructionsActivity.this, PersonalVIPReportActivity.class));
            setResult(RESULT_OK);
            finish();
        } else {
            payRepone.setText("支付失败");
            Drawable drawable = ContextCompat.getDrawable(OpeningVIPInstructionsActivity.this, R.mipmap.icon_payfail);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            payRepone.setCompoundDrawables(drawable, null, null, null);
        }
        payRepone.setVisibility(View.VISIBLE);
        hidePayHandler.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * Only passes the call on to the base activity's handling.
     */
    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
    }
}
