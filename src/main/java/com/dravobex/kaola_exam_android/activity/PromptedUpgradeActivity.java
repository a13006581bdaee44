/*
 * Binds its views with a hand-made binder, then shows the new level's title and a two-item
 * horizontal strip with the old level followed by the new one. A tap on the content root closes
 * the screen. Page statistics open in onResume and close in onPause. On destroy the snow view is
 * stopped before the views are unbound.
 */
package com.dravobex.kaola_exam_android.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.MyNoSlidingScollRecyleView;
import com.dravobex.kaola_exam_android.snow.SnowView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

/**
 * 升级提示. Shown once a level is reached (PromptedUpgrade 1): the new level ("levelNumber",
 * "LevelName") over falling confetti, and the step from the old level ("OldLevel", "OldLevelName")
 * to the new one. A tap anywhere closes it.
 */
public class PromptedUpgradeActivity extends BaseTopActivity {

    /**
     * These views have no binding annotations and are used only after the binder is created in
     * onCreate.
     */
    AppCompatTextView tvGrade;
    MyNoSlidingScollRecyleView recyleView;
    SnowView google;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prompted_upgrade);
        // There is no PromptedUpgradeActivity_ViewBinder, so the binder is created here.
        unbinder = new PromptedUpgradeActivityBinder<>(this, Finder.ACTIVITY, this);
        // A missing level defaults to 1.
        int levelNumber = getIntent().getIntExtra("levelNumber", 1);
        // The old level defaults to one below the new: levelNumber 5 gives 4.
        int oldLevel = getIntent().getIntExtra("OldLevel", levelNumber - 1);
        String levelName = getIntent().getStringExtra("LevelName");
        // A missing name leaves the text as "Lv.5 " with a trailing space.
        tvGrade.setText("Lv." + levelNumber + " " + (levelName == null ? "" : levelName));
        recyleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The two arrays are parallel, with index 0 for the old level and index 1 for the new one;
        // either name may be null.
        recyleView.setAdapter(new PromptedUpgradeAdapter(new int[]{oldLevel, levelNumber},
                new String[]{getIntent().getStringExtra("OldLevelName"), levelName}));
        // The listener sits on the content root, so a tap on any part of the screen that does not
        // take its own clicks finishes the activity.
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "成长-升级提示");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns off the window transition, so leaving the screen is not animated.
        overridePendingTransition(0, 0);
        StatService.onPageEnd(this, "成长-升级提示");
    }

    @Override
    protected void onDestroy() {
        // The snow is stopped before the views are unbound.
        google.stopSnowing();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The old level and the new one side by side, joined by a line, the new one marked as up.
     */
    public static class PromptedUpgradeAdapter extends RecyclerView.Adapter<PromptedUpgradeAdapter.PromptedUpgradeViewHoder> {
        /**
         * Parallel to names; its length sets the item count.
         */
        private final int[] levels;
        private final String[] names;

        public PromptedUpgradeAdapter(int[] levels, String[] names) {
            this.levels = levels;
            this.names = names;
        }

        @Override
        public PromptedUpgradeViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PromptedUpgradeViewHoder(CommonUtils.getLayoutInflater(parent.getContext())
                    .inflate(R.layout.prompted_upgrade_item, parent, false));
        }

        @Override
        public void onBindViewHolder(PromptedUpgradeViewHoder holder, int position) {
            holder.ivFigure1.setImageResource(CommonUtils.getLevelImageRes(levels[position]));
            // A null name falls back to "Lv." and the number, so the old level still shows text
            // when OldLevelName is missing.
            holder.tvName1.setText(names[position] == null ? "Lv." + levels[position] : names[position]);
            // The first item hides its left connector and the last hides its right one, so with
            // two items a single line joins them.
            holder.ivLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.ivRight.setVisibility(position == levels.length - 1 ? View.INVISIBLE : View.VISIBLE);
            // Only the last item, the new level, shows the up icon.
            holder.icon_up.setVisibility(position == levels.length - 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return levels.length;
        }

        public class PromptedUpgradeViewHoder extends RecyclerView.ViewHolder {
            AppCompatImageView ivFigure1;
            AppCompatTextView tvName1;
            AppCompatImageView ivLeft;
            AppCompatImageView ivRight;
            RelativeLayout layout1;
            LinearLayout layout;
            AppCompatImageView icon_up;

            public PromptedUpgradeViewHoder(View itemView) {
                super(itemView);
                // The binder's return value is not kept, so this holder never unbinds.
                new PromptedUpgradeViewHolderBinder<>(this, Finder.VIEW, itemView);
            }
        }
    }
}
