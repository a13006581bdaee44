/*
 * Shows the sign-in streak screen: a styled title bar, a line of text with the day count
 * highlighted, and a four-page ViewPager of SignedFragment pages. The day7, day14, day21 and day28
 * buttons switch between those pages. onCreate binds the views before initViews sets everything
 * up, and a reflection step swaps in a fixed-duration scroller for page changes.
 */
package com.dravobex.kaola_exam_android.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter;
import com.dravobex.kaola_exam_android.customview.CustomViewPager;
import com.dravobex.kaola_exam_android.customview.MySeekBar;
import com.dravobex.kaola_exam_android.fragment.SignedFragment;
import com.dravobex.kaola_exam_android.utils.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SignedActivity extends BaseTopActivity {
    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.tvSigned)
    AppCompatTextView tvSigned;
    @BindView(R.id.seekBar)
    MySeekBar seekBar;
    @BindView(R.id.bg7)
    AppCompatImageView bg7;
    @BindView(R.id.bg14)
    AppCompatImageView bg14;
    @BindView(R.id.bg21)
    AppCompatImageView bg21;
    @BindView(R.id.bg28)
    AppCompatImageView bg28;
    @BindView(R.id.days7_icon)
    AppCompatImageView days7Icon;
    @BindView(R.id.appCompatTextView3)
    AppCompatTextView appCompatTextView3;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.layoutKoala)
    LinearLayout layoutKoala;
    @BindView(R.id.tv1)
    AppCompatTextView tv1;
    @BindView(R.id.days14_icon)
    AppCompatImageView days14Icon;
    @BindView(R.id.days21_icon)
    AppCompatImageView days21Icon;
    @BindView(R.id.days28_icon)
    AppCompatImageView days28Icon;
    @BindView(R.id.layoutDays)
    LinearLayout layoutDays;
    /**
     * Holds the four pages; initViews fills it once and hands it to the adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signed);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same label so Baidu's StatService can
        // pair them into one visit.
        StatService.onPageStart(this,getString(R.string.signed));
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,getString(R.string.signed));
    }
    private void initViews() {
        topBarTitle.getPaint().setFakeBoldText(true);
        topBarTitle.setVisibility(View.VISIBLE);
        topBarTitle.setText(getString(R.string.signed));
        topBarTitle.setTextColor(ContextCompat.getColor(this,R.color.number_color));
        Drawable img = ContextCompat.getDrawable(this, R.mipmap.icon_back4);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; with empty bounds the icon would not appear.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        topBarBackButton.setCompoundDrawables(img, null, null,null);
        Spannable word = new SpannableString("已经连续签到 20 天");
        // Indices 7 to 9 cover the two digits "20". Positions 0 to 5 hold the six leading
        // characters, 6 is the space, and the end index 9 is exclusive.
        word.setSpan(new ForegroundColorSpan(Color.WHITE), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize17)), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSigned.setText(word);
        // A limit of 4 is more than the 3 neighbours any of four pages can have, so every page
        // stays alive once it has been created.
        viewpager.setOffscreenPageLimit(4);
        for (int i = 0; i < 4; i++) {
            SignedFragment fragment = new SignedFragment();
            fragments.add(fragment);
        }
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        //替换滚动器，固定翻页时长
        try {
            Field mScroller;
            // Replaces ViewPager's private mScroller by reflection with a FixedSpeedScroller set
            // to 300 ms and an accelerating curve. If the field is missing or not accessible, the
            // exception is swallowed and the pager keeps its default scroller.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewpager.getContext(),
                    new AccelerateInterpolator());
            mScroller.set(viewpager, scroller);
            scroller.setScrollDuration(300);
        } catch (Exception e) {

        }


    }

    /**
     * The day buttons map in order to pages 0 through 3; the back button only finishes the screen.
     */
    @OnClick({R.id.top_bar_back_button,R.id.day7, R.id.day14, R.id.day21, R.id.day28})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_button:
                finish();
                break;
            case R.id.day7:
                viewpager.setCurrentItem(0);
                break;
            case R.id.day14:
                viewpager.setCurrentItem(1);
                break;
            case R.id.day21:
                viewpager.setCurrentItem(2);
                break;
            case R.id.day28:
                viewpager.setCurrentItem(3);
                break;
        }
    }


}
