/*
 * Shows the user's growth screen: level artwork, credit, an ability bar toward the next level, and
 * a daily-practice ring whose colors and button text follow the response's current status.
 * refreshState runs on every resume and picks one of three paths: the logged-out placeholder, an
 * offline view, or a fetch through RequestPresenter. The presenter answers through the
 * ReportCallback methods, and responeT1 passes the result to showGrowth, which caches it in
 * growthIndex. Click handling and onActivityResult read that cached response, so most of their
 * branches do nothing until a fetch has succeeded. Upgrade screens and prize dialogs that arrive
 * while MainActivity's pos is not 0 are held in flags and shown by onHiddenChanged when the
 * fragment is shown again.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.activity.DailyTasksActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.activity.PromptedUpgradeActivity;
import com.dravobex.kaola_exam_android.activity.RegisterActivity;
import com.dravobex.kaola_exam_android.activity.RewardDescriptionActivity;
import com.dravobex.kaola_exam_android.activity.SettingActivity;
import com.dravobex.kaola_exam_android.activity.TaskGrowthActivity;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GrowthIndexResp;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.CirclePercentView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.ReportCallback;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * @describe: 成长视图页面
 */
public class GrowupFragment extends Fragment implements ReportCallback {
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.btnRegister)
    AppCompatTextView btnRegister;
    @BindView(R.id.circlePercent)
    CirclePercentView circlePercent;
    @BindView(R.id.creditName)
    AppCompatTextView creditName;
    @BindView(R.id.levelName)
    AppCompatImageView levelName;
    @BindView(R.id.levelText)
    AppCompatTextView levelText;
    @BindView(R.id.cuurent)
    AppCompatTextView cuurent;
    @BindView(R.id.progressText)
    AppCompatTextView progressText;
    @BindView(R.id.koalaClick)
    AppCompatImageView koalaClick;
    @BindView(R.id.text)
    AppCompatTextView text;
    @BindView(R.id.btnLogin)
    AppCompatButton btnLogin;
    @BindView(R.id.dayTask)
    AppCompatTextView dayTask;
    @BindView(R.id.noContentLayout)
    LinearLayout noContentLayout;
    @BindView(R.id.loading_error_layout)
    LinearLayout loadingErrorLayout;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.chengJiu)
    AppCompatTextView chengJiu;
    @BindView(R.id.avadar)
    CircleImageView avadar;
    @BindView(R.id.info)
    AppCompatImageView info;
    @BindView(R.id.tvCredit)
    AppCompatTextView tvCredit;
    @BindView(R.id.buy)
    AppCompatImageView buy;

    /**
     * Preference store that supplies userLoginState, phone and headPortrait to the methods below.
     */
    private PrefsStore prefs = PrefsStore.getInstance();
    /**
     * The fragment passes itself as the callback, so results arrive through responeT1, responeT2,
     * showError and tokenInvalid.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);
    /**
     * Latest successful growth response. It is null until showGrowth first runs, and click
     * handling, onActivityResult and onHiddenChanged all read it.
     */
    private GrowthIndexResp growthIndex;
    private boolean loaded = false;
    /**
     * Set by showGrowth when MainActivity's pos is not 0. Each flag is cleared once
     * onHiddenChanged has replayed its upgrade screen or prize dialog.
     */
    private boolean pendingUpgrade, pendingDialog;
    /**
     * Released in onDestroyView. After unbinding, the bound view fields are null, and the
     * animationLoading null checks in the callbacks depend on that.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_growup, container, false);
        // Binding must happen before setupTextStyles, because that method dereferences the bound
        // title and btnRegister views.
        unbinder = ButterKnife.bind(this, view);
        setupTextStyles();

        return view;
    }

    private void setupTextStyles() {
        title.getPaint().setFakeBoldText(true);
        // setFlags replaces every existing paint flag, so anti-aliasing is passed together with
        // the underline to keep the text smooth.
        btnRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * When offline, it only hides the spinner and leaves the layouts as they are. When online, it
     * requests the growth index with the current time and an empty parameter map, and the answer
     * comes back through responeT1 or showError.
     */
    public void loadData() {
        if (!NetUtil.isNetConnected(getActivity())) {
            animationLoading.setVisibility(View.GONE);
        } else {
            presenter.getGrowthIndex(System.currentTimeMillis(), new HashMap<>());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), getString(R.string.growup));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login, logout or avatar change made in another screen shows
        // up when the user comes back.
        refreshState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Page start and end statistics are paired with visibility here. Deferred work is replayed
        // only when the fragment becomes visible.
        if (!hidden) {
            StatService.onPageStart(getActivity(), getString(R.string.growup));
            // growthIndex is non-null here, because showGrowth assigns it before it can set either
            // pending flag.
            if (pendingDialog) {
                ((MainActivity) getActivity()).showDialog(growthIndex.getPracticePrizeInfo());
                pendingDialog = false;
            }
            if (pendingUpgrade) {
                startActivity(new Intent(getActivity(), PromptedUpgradeActivity.class)
                        .putExtra("levelNumber", growthIndex.getLevelNumber())
                        .putExtra("LevelName", growthIndex.getLevelName())
                        .putExtra("OldLevelName", growthIndex.getOldLevelName())
                        .putExtra("OldLevel", growthIndex.getOldLevel()));
                pendingUpgrade = false;
            }
        } else {
            StatService.onPageEnd(getActivity(), getString(R.string.growup));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without unbinding, the view fields would still point at the destroyed view hierarchy.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful 1001 result switches MainActivity to content index 1 and skips the
        // remaining checks.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                ((MainActivity) getActivity()).switchContent(1);
                return;
            }
        }
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                return;
            }
        }
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                return;
            }
        }
        if (requestCode == 1004) {
            if (resultCode == Activity.RESULT_OK) {
                // When tasks are finished while the status is 10, the status is moved to 11
                // locally and the button is given the status-11 look without a new fetch. The
                // cached growthIndex is changed so that later taps follow the status-11 branch.
                if (growthIndex != null && growthIndex.getCurrentStatus() == 10) {
                    growthIndex.setCurrentStatus(11);

                    dayTask.setText("随手练一练");
                    circlePercent.setmBigColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color));
                    circlePercent.setSectorColor2(Color.parseColor("#8ec0f9"));
                    dayTask.setBackgroundResource(R.drawable.button_11_12_selector);
                }
                if (data != null) {
                    // The default of -1 means "no tab requested". Any other value is passed to
                    // switchContent to change tabs.
                    int current = data.getIntExtra("current", -1);
                    if (current != -1) {
                        ((MainActivity) getActivity()).switchContent(current);
                        return;
                    }
                }
                return;
            }
        }
    }


    @OnClick({2131230851, 2131230856, 2131230798, 2131231222, 2131230925, 2131230984, 2131230920, 2131231475,
            2131231795})
    void onClick(View view) {
        // Taps on the avatar, progress text or credit open other screens directly. Tapping the
        // task area or koala needs growthIndex first.
        switch (view.getId()) {
            case R.id.avadar:
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 1003);
                break;
            case R.id.progressText:
                startActivity(new Intent(getActivity(), RewardDescriptionActivity.class).putExtra("current", 0));
                break;

            case R.id.tvCredit:
                startActivity(new Intent(getActivity(), RewardDescriptionActivity.class).putExtra("current", 1));
                break;
            case R.id.circlePercent:
            // Both the ring and the button run the same status-driven action.
            case R.id.dayTask:
                StatService.onEvent(getActivity(), "growup_daily_task", "成长-每日任务");
                if (growthIndex == null) {
                    return;
                }
                int currentStatus = growthIndex.getCurrentStatus();

                // Statuses 0, 1, 5 and 10 open DailyTasksActivity with request 1004. Statuses 11
                // and 100 switch to content index 1. Status 110 reopens the prize dialog. Any
                // other status is ignored.
                switch (currentStatus) {
                    case 0:
                    case 1:
                    case 5:
                    case 10:
                        startActivityForResult(new Intent(getActivity(), DailyTasksActivity.class), 1004);
                        break;
                    case 11:
                    case 100:
                        ((MainActivity) getActivity()).switchContent(1);
                        break;
                    case 110:
                        ((MainActivity) getActivity()).showDialog(growthIndex.getPracticePrizeInfo());
                        break;
                }
                break;


            case R.id.koalaClick:
                StatService.onEvent(getActivity(), "growup_kaola", "成长-考啦形象");
                if (growthIndex == null) {
                    return;
                }

                startActivity(new Intent(getActivity(), TaskGrowthActivity.class).putExtra("level", growthIndex.getLevelNumber()));
                break;
            case R.id.btnLogin:
                StatService.onEvent(getActivity(), "growup_login", "成长-登录按钮");
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1002);
                break;
            case R.id.btnRegister:
                StatService.onEvent(getActivity(), "growup_register", "成长-注册按钮");
                // The stored phone number is split into groups with spaces before being prefilled.
                // For example, "13800138000" becomes "138 00138000" after the first step and "138
                // 0013 8000" after the second, because index 8 is counted on the already-spaced
                // string.
                String phone = prefs.getString("phone", "");
                if (!TextUtils.isEmpty(phone)) {
                    if (!phone.substring(3).equals(new String(" ")))
                        phone = phone.substring(0, 3) + " " + phone.substring(3);
                    if (!phone.substring(8).equals(new String(" ")))
                        phone = phone.substring(0, 8) + " " + phone.substring(8);
                }
                // Uses request code 1002, the same as login. onActivityResult returns without
                // further action for an OK result with that code.
                startActivityForResult(new Intent(getActivity(), RegisterActivity.class).putExtra("phone", phone).putExtra("isNew", true), 1002);
                break;
        }
    }

    /**
     * Chooses what to show from connectivity, login state and whether data is cached, then loads
     * the avatar on every path except offline with no data.
     */
    public void refreshState() {
        // Offline with nothing cached: the content layout is shown empty rather than the
        // logged-out placeholder.
        if (!NetUtil.isNetConnected(getContext()) && growthIndex == null) {
            animationLoading.setVisibility(View.GONE);
            noContentLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            // Only userLoginState 100 fetches data. The spinner shows only on a first load, so a
            // refresh with cached data keeps the old content visible. If logged in but offline
            // with data cached, the layouts are left as they are.
            if (prefs.getInt("userLoginState", 0) == 100) {
                if (NetUtil.isNetConnected(getContext())) {
                    noContentLayout.setVisibility(View.GONE);
                    if (growthIndex == null) {
                        animationLoading.setVisibility(View.VISIBLE);
                    }
                    loadData();
                }
            } else {
                // Logged-out users see the level-1 artwork behind the no-content layout. The three
                // IDs are the koala image, level-name background and level-text background, in the
                // same order showGrowth uses.
                List<Integer> intList = CommonUtils.getLevelImageIds(1);
                koalaClick.setImageResource(intList.get(0));
                levelName.setBackgroundResource(intList.get(1));
                levelText.setBackgroundResource(intList.get(2));

                contentLayout.setVisibility(View.GONE);
                noContentLayout.setVisibility(View.VISIBLE);
            }


            String headPortrait = prefs.getString("headPortrait", "");
            if (!TextUtils.isEmpty(headPortrait)) {
                // A value starting with "http:" is loaded as a URL. Any other non-empty value is
                // treated as a local file path.
                if (headPortrait.indexOf("http:") == 0) {
                    Glide.with(getActivity()).load(headPortrait).apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1).dontAnimate()).into(avadar);
                } else {
                    Glide.with(getActivity()).
                            load(new File(headPortrait)).
                            apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1).dontAnimate()).
                            into(avadar);
                }
            }
        }
    }

    @Override
    public void responeT1(Object data) {
        showGrowth((GrowthIndexResp) data);
    }

    @Override
    public void responeT2(Object data) {
        handleBaseResponse((BaseResponse) data);
    }

    /**
     * Fills every view from the response and caches it in growthIndex. It then decides whether the
     * upgrade screen and prize dialog show now or wait for onHiddenChanged.
     */
    public void showGrowth(GrowthIndexResp growth) {
        // A response that arrives after onDestroyView finds unbound views and is dropped.
        if (animationLoading == null) return;
        animationLoading.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        List<Integer> intList = CommonUtils.getLevelImageIds(growth.getLevelNumber());
        koalaClick.setImageResource(intList.get(0));
        levelName.setBackgroundResource(intList.get(1));
        levelText.setBackgroundResource(intList.get(2));

        Spannable WordtoSpan = new SpannableString("Lv." + growth.getLevelNumber());
        // The size span starts at index 2, so for "Lv.7" it covers ".7", and the number is drawn
        // at txsize15.
        WordtoSpan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize15)), 2, WordtoSpan.length(), 33);
        creditName.setText(WordtoSpan);
        tvCredit.setText(growth.getCredit() + "");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cuurent.getLayoutParams();
        // For levels below 10, the bar is 103 dp scaled by ability over the requirement. For
        // example, ability 30 of 120, with 103 dp equal to 103 px, gives (int)(3090.0f) / 120 = 25
        // px. Reaching the requirement fills the bar, and level 10 or above shows MAX with an
        // empty bar.
        if (growth.getLevelNumber() < 10) {
            progressText.setText(growth.getAbility() + "/" + growth.getNextLevelRequestAbility());
            if (growth.getAbility() < growth.getNextLevelRequestAbility()) {
                layoutParams.width = (int) (growth.getAbility() * CommonUtils.dipToPx(getResources(), 103.0f)) / growth.getNextLevelRequestAbility();
            } else {
                layoutParams.width = (int) CommonUtils.dipToPx(getResources(), 103.0f);
            }
        } else {
            progressText.setText(" MAX");
            layoutParams.width = 0;
        }
        cuurent.setLayoutParams(layoutParams);
        circlePercent.setPercentText(growth.getTaskPracticeDoneAmount() + "/" + growth.getTaskPracticeTotalAmount());
        // Cached before the upgrade and status handling below, because onHiddenChanged and the 110
        // branch read growthIndex.
        growthIndex = growth;
        // Capped at 100 so extra practice does not overfill the circle. A total of 0 with done at
        // 0 shows as full.
        if (growth.getTaskPracticeDoneAmount() >= growth.getTaskPracticeTotalAmount()) {
            circlePercent.setPercent(100);
        } else {
            // Integer percentage, for example 3 done of 5 gives 300 / 5 = 60.
            circlePercent.setPercent(growth.getTaskPracticeDoneAmount() * 100 / growth.getTaskPracticeTotalAmount());
        }

        // For status 110 with pos 0, the switch below launches the upgrade screen after the prize
        // dialog, so it is excluded here to avoid a second launch.
        if (growth.getPromptedUpgrade() == 1 && !(growth.getCurrentStatus() == 110 && ((MainActivity) getActivity()).pos == 0)) {
            if (((MainActivity) getActivity()).pos == 0) {
                startActivity(new Intent(getActivity(), PromptedUpgradeActivity.class)
                        .putExtra("levelNumber", growth.getLevelNumber())
                        .putExtra("LevelName", growth.getLevelName())
                        .putExtra("OldLevelName", growth.getOldLevelName())
                        .putExtra("OldLevel", growth.getOldLevel()));
            } else {
                pendingUpgrade = true;
            }
        }

        // Statuses 5, 10 and 110 use the yellow ring. Statuses 0, 1, 11 and 100 use the blue ring,
        // each with its own button text. Other statuses leave the previous styling.
        switch (growth.getCurrentStatus()) {
            case 0:
            case 1:
                circlePercent.setmBigColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color));
                circlePercent.setSectorColor2(Color.parseColor("#8ec0f9"));
                dayTask.setText("每日任务");
                dayTask.setBackgroundResource(R.drawable.button_11_12_selector);
                break;
            case 5:
            case 10:
                circlePercent.setmBigColor(Color.parseColor("#feca14"));
                circlePercent.setSectorColor2(Color.parseColor("#fcd859"));
                dayTask.setText("领取奖励");
                dayTask.setBackgroundResource(R.drawable.button_14_14a_selector);
                break;
            case 11:
            case 100:
                circlePercent.setmBigColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color));
                circlePercent.setSectorColor2(Color.parseColor("#8ec0f9"));
                dayTask.setText("随手练一练");
                dayTask.setBackgroundResource(R.drawable.button_11_12_selector);
                break;
            case 110:
                circlePercent.setmBigColor(Color.parseColor("#feca14"));
                circlePercent.setSectorColor2(Color.parseColor("#fcd859"));

                String t0 = growth.getPracticePrizeInfo().getPrizeTitle();
                // The button text is the prize title cut at the first literal "{1}", with "{0}"
                // replaced by the gradient. For example, "Earn {0} coins {1} today" with gradient
                // 20 becomes "Earn 20 coins ".
                String t1 = t0.split("\\{1\\}")[0];
                String resultT1 = t1.replace("{0}", growth.getPracticePrizeInfo().getGradient() + "");

                dayTask.setText(resultT1);
                dayTask.setBackgroundResource(R.drawable.button_14_14a_selector);
                // With pos 0 the dialog shows at once, followed by any upgrade screen. Otherwise
                // only the dialog is deferred, because a pending upgrade was already flagged
                // above.
                if (((MainActivity) getActivity()).pos == 0) {
                    ((MainActivity) getActivity()).showDialog(growthIndex.getPracticePrizeInfo());
                    if (growth.getPromptedUpgrade() == 1) {
                        startActivity(new Intent(getActivity(), PromptedUpgradeActivity.class)
                                .putExtra("levelNumber", growth.getLevelNumber())
                                .putExtra("LevelName", growth.getLevelName())
                                .putExtra("OldLevelName", growth.getOldLevelName())
                                .putExtra("OldLevel", growth.getOldLevel()));
                    }
                } else {
                    pendingDialog = true;
                }
                break;
        }
    }

    @Override
    public void showError(String errorMessage) {
        if (animationLoading == null) return;
        animationLoading.setVisibility(View.GONE);
        if (growthIndex == null) {
            showErrorText(errorMessage);
            loadingErrorLayout.setVisibility(View.VISIBLE);
            noContentLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastManager.show(getActivity(), errorMessage, Toast.LENGTH_LONG, 2).fadeIn();
            }
        }
    }

    /**
     * Builds "…，点击 刷新 试试", inserting the message in parentheses when present, with a clickable
     * region that retries the load.
     */
    private void showErrorText(String message) {
        String type = "数据获取失败，点击";
        if (!TextUtils.isEmpty(message)) {
            type = "数据获取失败(" + message + ")，点击";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(type + " 刷新 试试");


        ClickableSpan clickableSpan = new ClickableSpan() {
            // Holds the uptime of the last three taps, oldest first, shifted left on every tap.
            long[] clickTimes = new long[3];

            @Override
            public void onClick(View widget) {
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();

                // If the oldest of the last three taps is within 1500 ms, meaning three taps in
                // 1.5 s, a busy toast is shown instead of reloading.
                if (clickTimes[0] >= SystemClock.uptimeMillis() - 1500) {
                    ToastManager.show(getActivity(), "服务器忙，稍后再试~", 0, 1).fadeIn();
                } else {
                    loadingErrorLayout.setVisibility(View.GONE);
                    animationLoading.setVisibility(View.VISIBLE);
                    loadData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color));
                ds.setUnderlineText(false);
            }
        };

        // The span runs from the end of the prefix to two characters before the end. It covers "
        // 刷新 " and leaves the final "试试" plain.
        builder.setSpan(clickableSpan, type.length(), builder.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(builder);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(builder);
    }

    @Override
    public void tokenInvalid() {
        if (animationLoading == null) return;
        animationLoading.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A state of 1 triggers a fresh growth fetch.
     */
    public void handleBaseResponse(BaseResponse baseResponse) {
        if (baseResponse.getState() == 1) {
            loadData();
            prefs.getInt("userLoginState", 0);
        }
    }

}
