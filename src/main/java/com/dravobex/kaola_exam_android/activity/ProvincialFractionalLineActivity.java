/*
 * A bottom panel lists pass scores. onCreate binds the views, fills the list from the "bean"
 * extra, starts the slide-in and prepares the slide-out. Every way out goes through close: the
 * view1 tap, the arrow tap and the back key. The closing flag makes close run only once, and
 * finish waits for the end of the slide-out, so the activity closes only after the panel has left.
 */
package com.dravobex.kaola_exam_android.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.ProvincialFractionalLineAdapter;
import com.dravobex.kaola_exam_android.bean.PassScoreListBean;

import java.util.List;

/**
 * 各省分数线. A panel over the report card that slides in from the bottom and lists the pass
 * scores ("bean", a PassScoreListBean list) under the given "title". A tap outside the panel, on
 * the down arrow, or back slides it out again.
 */
public class ProvincialFractionalLineActivity extends BaseTopActivity {

    RecyclerView recyleView;
    AppCompatTextView notice;
    AppCompatTextView title;
    View view1;
    View view2;
    AppCompatImageView downAnimation;
    LinearLayout layout;

    private Unbinder unbinder;
    private Animation exitAnimation;
    private boolean closing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provincial_fractional_line);
        // There is no ProvincialFractionalLineActivity_ViewBinder, so the binder is created here.
        unbinder = new ProvincialFractionalLineActivityBinder<>(this, Finder.ACTIVITY, this);
        title.setText(getIntent().getStringExtra("title"));
        // The cast is unchecked, and a missing extra gives null.
        List<PassScoreListBean> list = (List<PassScoreListBean>) getIntent().getSerializableExtra("bean");
        recyleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ProvincialFractionalLineAdapter adapter = new ProvincialFractionalLineAdapter() {
            @Override
            public void bindItem(Object item, int position) {
            }
        };
        recyleView.setAdapter(adapter);
        // Without the extra the list stays empty.
        if (list != null) {
            adapter.setItems(list);
        }
        layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in));
        // Loaded once here and reused, because close starts it later.
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The activity finishes only when the slide-out is over, so the panel is seen
                // leaving.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        };
        // view1 and the down arrow share one listener, so both close the panel the same way.
        view1.setOnClickListener(close);
        downAnimation.setOnClickListener(close);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.zhenti_school_report) + "-各省分数线");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the panel's own slide is seen.
        overridePendingTransition(0, 0);
        StatService.onPageEnd(this, getString(R.string.zhenti_school_report) + "-各省分数线");
    }

    private void close() {
        // A second tap or back press during the slide is ignored, so the animation does not
        // restart.
        if (closing) {
            return;
        }
        closing = true;
        layout.startAnimation(exitAnimation);
        layout.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back slides the panel out rather than finishing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases the views bound in onCreate.
        unbinder.unbind();
        super.onDestroy();
    }
}
