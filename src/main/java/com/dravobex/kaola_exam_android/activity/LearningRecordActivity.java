/*
 * Screen of learning records with three swipeable tabs (recent, practice, past-exam test), each
 * backed by a fragment, plus summary counters at the top. Fragments are held by index in a fixed
 * order, and refreshFragments reloads all three together on retry, login or a restored connection.
 * summaryData starts null and is set through updataSummaryData; once set, errors and network
 * changes only show a toast or the no-network bar instead of a full error screen. When the base
 * class reports a needed login, a handler opens LoginActivity after one second, and a successful
 * result with login state 100 reloads the fragments.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter2;
import com.dravobex.kaola_exam_android.bean.LearningSummaryData;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.fragment.LatelyLearningFragment;
import com.dravobex.kaola_exam_android.fragment.PractiseLearningFragment;
import com.dravobex.kaola_exam_android.fragment.TestLearningFragment;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class LearningRecordActivity extends BaseTopActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tvLately)
    AppCompatTextView tvLately;
    @BindView(R.id.tvPractice)
    AppCompatTextView tvPractice;
    @BindView(R.id.tvZhenTi)
    AppCompatTextView tvZhenTi;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;

    private FragmentListPagerAdapter2 pagerAdapter;
    /**
     * Order is fixed by initViews as 0 recent, 1 practice, 2 test; refreshFragments casts by these
     * indexes, so reordering breaks those casts.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int currentTab = 0;
    private int underlineOffset;
    /**
     * Rebuilt by animateUnderline on each tab change.
     */
    private TranslateAnimation underlineAnimation;
    private PrefsStore prefs = PrefsStore.getInstance();

    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.totalCount)
    AppCompatTextView totalCount;
    @BindView(R.id.leaningTime)
    AppCompatTextView leaningTime;
    @BindView(R.id.correctPercent)
    AppCompatTextView correctPercent;
    /**
     * Null until updataSummaryData runs; showError and onNetChange use it to tell whether data has
     * already been shown.
     */
    private LearningSummaryData summaryData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_record);
        ButterKnife.bind(this);
        // Passes the current connection state to the base class so it can show its no-network or
        // loading state before any data arrives.
        showNoNetLoading(NetUtil.isNetConnected(this));
        initViews();
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        // Retry passes 0 to every fragment, while login and restored connections pass 1.
        refreshFragments(0);
    }

    @Override
    public void onNetChange(boolean isNetConnected) {
        super.onNetChange(isNetConnected);
        // With summary data already shown, only the no-network bar is toggled and nothing is
        // reloaded.
        if (summaryData != null){
            showNoNetLayout(isNetConnected);
            return;
        }
        if (isNetConnected) {
            refreshFragments(1);
        }
        // Re-reads the live connection state rather than trusting the callback argument.
        showNoNetLoading(NetUtil.isNetConnected(this));
    }

    private void initViews() {
        topBarTitle.getPaint().setFakeBoldText(true);
        topBarTitle.setText(getString(R.string.learning_record));
        pagerAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        fragments.add(new LatelyLearningFragment());
        fragments.add(new PractiseLearningFragment());
        fragments.add(new TestLearningFragment());
        // The adapter receives the list only after all three fragments are added.
        pagerAdapter.setFragments(fragments);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab styling follows the page, so both swiping and the tab clicks in onClick end
                // up in selectTab.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // There are only three pages, so a limit of 3 keeps all of them attached when they go off
        // screen.
        viewpager.setOffscreenPageLimit(3);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        ToastManager.show(this, "登录成功", 1, 2).fadeIn();
        refreshFragments(1);
    }

    private void refreshFragments(int firstIn) {
        // Returns early when the list is empty; the get calls below would otherwise fail before
        // initViews has added the fragments.
        if (fragments == null || fragments.size() <= 0){
            return;
        }
        ((LatelyLearningFragment)fragments.get(0)).reloadList(firstIn);
        ((PractiseLearningFragment)fragments.get(1)).reload(firstIn);
        ((TestLearningFragment)fragments.get(2)).reload(firstIn);
    }

    /**
     * Hides the spinner and either toasts the message, when summary data is already on screen, or
     * shows the full loading-error layout.
     */
    public void showError(String s){
        // The view is null when binding has not happened or has been undone; then nothing is
        // touched.
        if (animationLoading == null){
            return;
        }
        animationLoading.setVisibility(View.GONE);
        if (summaryData != null){
            showToast(s);
        } else {
            showLoadingError(true, s);
        }
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        // isNowLogin comes from the base class; it is cleared here so the toast and the delayed
        // login screen happen once per flag.
        if (isNowLogin == true){
            showToast(getString(R.string.login_first));
            // The what value is ignored; loginHandler opens the login screen for any message, here
            // one second after the toast.
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
        if (animationLoading == null){
            return;
        }
        animationLoading.setVisibility(View.GONE);
    }

    private void showToast(String text){
        if (!TextUtils.isEmpty(text)){
            ToastManager.show(this, text, 1, 2).fadeIn();
        }
    }

    /**
     * On any message it starts LoginActivity with request code 1888, which onActivityResult
     * checks.
     */
    private Handler loginHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            startActivityForResult(new Intent(LearningRecordActivity.this, LoginActivity.class), 1888);
        }
    };


    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
        if (animationLoading != null){
            animationLoading.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.top_bar_back_button, R.id.tvLately, R.id.tvPractice, R.id.tvZhenTi})
    void onClick(View v){
        switch (v.getId()){
            case R.id.tvLately:
                // Only moves the pager; the highlight changes through onPageSelected, not here.
                currentTab = 0;
                viewpager.setCurrentItem(currentTab);
                break;
            case R.id.tvPractice:
                currentTab = 1;
                viewpager.setCurrentItem(currentTab);
                break;
            case R.id.tvZhenTi:
                currentTab = 2;
                viewpager.setCurrentItem(currentTab);
                break;
            case R.id.top_bar_back_button:
                finish();
                break;
        }
    }

    /**
     * Reports a StatService event for the chosen tab, gives it white text on the rounded blue
     * background, and resets the other two to blue text with no background; values outside 0 to 2
     * change nothing.
     */
    private void selectTab(int item) {
        if (item == 0) {
            StatService.onEvent(this, "learning_records_lately", "我的-学习记录-最近切换");
            tvLately.setTextColor(Color.WHITE);
            tvLately.setBackgroundResource(R.drawable.blue_color_conner15_shape);
            tvPractice.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
            tvPractice.setBackgroundResource(0);
            tvZhenTi.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
            tvZhenTi.setBackgroundResource(0);
            animateUnderline(tvLately);
        } else if (item == 1) {
            StatService.onEvent(this, "learning_records_practice", "我的-学习记录-练习切换");
            tvLately.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
            tvLately.setBackgroundResource(0);
            tvPractice.setTextColor(Color.WHITE);
            tvPractice.setBackgroundResource(R.drawable.blue_color_conner15_shape);
            tvZhenTi.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
            tvZhenTi.setBackgroundResource(0);
            animateUnderline(tvPractice);
        } else if (item == 2) {
            StatService.onEvent(this, "learning_records_test", "我的-学习记录-真题测试切换");
            tvLately.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
            tvLately.setBackgroundResource(0);
            tvPractice.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
            tvPractice.setBackgroundResource(0);
            tvZhenTi.setTextColor(Color.WHITE);
            tvZhenTi.setBackgroundResource(R.drawable.blue_color_conner15_shape);
            animateUnderline(tvZhenTi);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void animateUnderline(AppCompatTextView tabView) {
        int x = tabView.getLeft();
        // Translation runs from 0 to the tab's left edge minus underlineOffset, so with the offset
        // at 0 a tab at x = 240 gives a target of 240.
        underlineAnimation = new TranslateAnimation(0, x - underlineOffset, 0, 0);
        underlineAnimation.setDuration(10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 with RESULT_OK passes success back to this screen's caller and closes it.
        if (requestCode == 1001 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 1888 && resultCode == RESULT_OK && prefs.getInt("userLoginState", 0) == 100){
            animationLoading.setVisibility(View.VISIBLE);
            refreshFragments(1);
        }
    }

    public void updataSummaryData(LearningSummaryData arg0) {
        summaryData =arg0;
        totalCount.setText(summaryData.getDoneTotalAmount() + "");
        // Divides the learning time by 60, rounding up: 120 gives 2, 125 gives 125 / 60 + 1 = 3.
        int time = summaryData.getLearningTime() % 60 == 0 ? summaryData.getLearningTime() / 60 : summaryData.getLearningTime() / 60 + 1;
        leaningTime.setText("" + time);
        correctPercent.setText(summaryData.getAccuracy() + "%");
    }
}
