/*
 * Hosts a drawing scratch pad: the panel slides in from the bottom, and buttons call redo, undo
 * and clear on the DemoPathView. The back button and the back key both hide the drawing view and
 * start the slide-out animation; the activity finishes only when that animation ends. Visits are
 * reported to the statistics service as page start and end.
 */
package com.dravobex.kaola_exam_android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.DemoPathView;

public class DraftPaperActivity extends BaseTopActivity {
    @BindView(R.id.draft_view)
    DemoPathView draftView;
    @BindView(R.id.layout)
    LinearLayout layout;
    private Animation exitAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_pager);
        ButterKnife.bind(this);
        initView();
    }

    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.draft_pager));
    }

    protected void onPause() {
        super.onPause();
        // Turns off the system transition so only the panel's own slide animation is seen.
        overridePendingTransition(0, 0);
        StatService.onPageEnd(this, getString(R.string.draft_pager));
    }

    private void initView() {
        draftView.setVisibility(View.VISIBLE);
        layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in));
        layout.setVisibility(View.VISIBLE);
        // Loaded once here and reused by the back button and the back key, so both share one exit
        // path.
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing waits for the slide-out to end, so the panel's exit is seen before the
                // activity closes.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @OnClick({R.id.btn_recover, R.id.btn_back, R.id.btn_revoke, R.id.btn_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recover:
                draftView.redo();
                break;
            case R.id.btn_revoke:
                draftView.undo();
                break;
            case R.id.btn_delete:
                draftView.clear();
                break;
            case R.id.btn_back:
                // The drawing view is hidden first so its content vanishes while the panel slides
                // away.
                draftView.setVisibility(View.GONE);
                layout.startAnimation(exitAnimation);
                layout.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The animation's end listener calls finish, and the key event is still passed to the
            // base class below.
            draftView.setVisibility(View.GONE);
            layout.startAnimation(exitAnimation);
            layout.setVisibility(View.GONE);
        }
        return super.onKeyDown(keyCode, event);
    }


}
