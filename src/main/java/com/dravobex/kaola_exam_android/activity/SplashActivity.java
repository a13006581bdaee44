/*
 * Plays the GIF and slides the image in from one width to the left over the first second. After
 * two seconds a posted runnable picks the next screen and finishes the splash. onDestroy cancels
 * that runnable and unbinds, so leaving the splash early opens nothing.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.cunoraz.gifview.library.GifView;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Launcher. Plays the opening animation, then opens the guide on the first run (the
 * "isFirstStartShow" flag of "provice_data" is still unset) and the main screen after that.
 */
public class SplashActivity extends BaseTopActivity {

    /**
     * Total wait before moving on; the slide-in uses half of it, 1000 ms.
     */
    private static final long SPLASH_DELAY = 2000;

    /**
     * Not annotated or assigned in this class; both are used only after the unbinder is
     * constructed in onCreate.
     */
    GifView gifView;
    AppCompatImageView ivMove;

    private Unbinder unbinder;
    private final Handler handler = new Handler();

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            SharedPreferences prefs = getSharedPreferences("provice_data", Context.MODE_PRIVATE);
            // Default true, so a missing key counts as the first run.
            if (prefs.getBoolean("isFirstStartShow", true)) {
                // commit() writes the flag synchronously before the guide starts, so the next
                // launch goes to the main screen.
                prefs.edit().putBoolean("isFirstStartShow", false).commit();
                startActivity(new Intent(SplashActivity.this, OpenScreenGuideActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class)
                        .putExtra("ifUpdate", true)
                        .putExtra("isNeedLogin", false));
            }
            // Finishing removes the splash from the back stack on both paths.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // There is no SplashActivity_ViewBinder, so the unbinder is created here.
        unbinder = new SplashActivityUnbinder<>(this, Finder.ACTIVITY, this);
        gifView.play();
        Animation move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        move.setDuration(SPLASH_DELAY / 2);
        ivMove.startAnimation(move);
        handler.postDelayed(next, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending switch first, so a splash closed within two seconds starts neither
        // screen.
        handler.removeCallbacks(next);
        unbinder.unbind();
        super.onDestroy();
    }
}
