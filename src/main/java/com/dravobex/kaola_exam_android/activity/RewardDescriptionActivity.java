/*
 * Shows the reward rules as two swipeable pages, level at index 0 and credit at index 1, under two
 * tab headers. The "current" extra picks the first page. A header tap sets the pager's page, and
 * the scroll listener restyles the headers from the page position: highlight colour, fake bold and
 * a visible indicator line for the active tab. The pager's adapter serves the fragments from the
 * list built in setupViewPager.
 */
package com.dravobex.kaola_exam_android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomViewPager;
import com.dravobex.kaola_exam_android.fragment.RewardDescriptionCreditFragment;
import com.dravobex.kaola_exam_android.fragment.RewardDescriptionLevelFragment;

import java.util.ArrayList;
import java.util.List;

public class RewardDescriptionActivity extends BaseTopActivity {

    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * The order fixes the page indices: 0 is level and 1 is credit, matching the header clicks and
     * the i == 1 test.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private RewardDescriptionActivity.FragmentListAdapter pagerAdapter;

    @BindView(R.id.levelText)
    AppCompatTextView levelText;
    @BindView(R.id.creditText)
    AppCompatTextView creditText;
    @BindView(R.id.viewLevel)
    View viewLevel;
    @BindView(R.id.viewCredit)
    View viewCredit;
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_description);
        ButterKnife.bind(this);
        setTopBar(getString(R.string.reward_desc), true);

        // Defaults to 0, the level page, when the extra is missing.
        currentIndex = getIntent().getIntExtra("current", 0);
        setupViewPager();
    }

    private void setupViewPager() {
        RewardDescriptionLevelFragment fragment_1 = new RewardDescriptionLevelFragment();
        fragments.add(fragment_1);
        RewardDescriptionCreditFragment fragment_2 = new RewardDescriptionCreditFragment();
        fragments.add(fragment_2);

        // A limit equal to the page count keeps both fragments alive, so swiping back never
        // recreates them.
        viewpager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(currentIndex);
        // 根据当前页切换标签的颜色、粗体和指示线
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // In onPageScrolled, i is the index of the leftmost visible page, so while
                // dragging from 0 toward 1 it stays 0 and the level tab stays highlighted until
                // page 1 fully settles.
                if (i == 1) {
                    creditText.setTextColor(ContextCompat.getColor(RewardDescriptionActivity.this, R.color.number_color));
                    creditText.getPaint().setFakeBoldText(true);
                    levelText.getPaint().setFakeBoldText(false);
                    levelText.setTextColor(ContextCompat.getColor(RewardDescriptionActivity.this, R.color.text_color_c4));
                    viewLevel.setVisibility(View.INVISIBLE);
                    viewCredit.setVisibility(View.VISIBLE);
                } else {
                    creditText.setTextColor(ContextCompat.getColor(RewardDescriptionActivity.this, R.color.text_color_c4));
                    creditText.getPaint().setFakeBoldText(false);
                    levelText.getPaint().setFakeBoldText(true);
                    levelText.setTextColor(ContextCompat.getColor(RewardDescriptionActivity.this, R.color.number_color));
                    viewLevel.setVisibility(View.VISIBLE);
                    viewCredit.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.reward_desc));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.reward_desc));
    }

    class FragmentListAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private List<Fragment> fragments;

        public FragmentListAdapter(android.support.v4.app.FragmentManager supportFragmentManager, List<Fragment> fragments) {
            super(supportFragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns null for an empty list; otherwise the index must be within the list, as the
            // pager supplies from getCount.
            if (fragments != null && fragments.size() > 0) return fragments.get(i);
            return null;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every item as changed on notifyDataSetChanged.
            return POSITION_NONE;
        }
    }

    @OnClick({R.id.creditLayout, R.id.levelLayout})
    void onClick(final View view) {
        switch (view.getId()) {
            case R.id.creditLayout:
                // Indices match the list order: credit is 1, level is 0; the scroll listener then
                // updates the header styling.
                viewpager.setCurrentItem(1);
                break;
            case R.id.levelLayout:
                viewpager.setCurrentItem(0);
                break;


        }
    }
}
