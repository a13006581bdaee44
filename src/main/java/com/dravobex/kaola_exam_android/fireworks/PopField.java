/*
 * Full-size overlay View that holds a list of running Explosion animators and draws them each
 * frame. explodeView snapshots a view into a bitmap, maps the view's visible rectangle into this
 * view's coordinates and starts an Explosion there. The Explosion invalidates this view to keep
 * onDraw running, and an end listener removes it from the list.
 */
package com.dravobex.kaola_exam_android.fireworks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopField extends View {


    private List<Explosion> explosions = new ArrayList<>();

    private int[] location = new int[2];

    public PopField(Context context) {
        super(context);
        initLocation();
    }

    public PopField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLocation();
    }

    public PopField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLocation();
    }

    private void initLocation() {
        // Both entries hold 32 dp converted to pixels.
        Arrays.fill(location, Utils.dp2Px(32));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (Explosion explosion : explosions) {
            explosion.draw(canvas);
        }
    }

    private void addExplosion(Bitmap bmp, Rect rect, long delay, long duration) {
        Explosion explosion = new Explosion(this, bmp, rect);
        explosion.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Drops the finished explosion, so the list holds only animators that have not
                // ended.
                explosions.remove(animation);
            }
        });
        // setDuration here replaces the duration set in the Explosion constructor.
        explosion.setStartDelay(delay);
        explosion.setDuration(duration);
        explosions.add(explosion);
        explosion.start();
    }

    public void explodeView(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] position = new int[2];
        this.getLocationOnScreen(position);
        // Shifts the rect by this view's screen position, e.g. a rect at (100, 400) with this view
        // at (0, 75) becomes (100, 325).
        rect.offset(-position[0], -position[1]);
        long baseDuration = Explosion.BASE_DURATION;
        addExplosion(Utils.createBitmapFromView(view), rect, 0, baseDuration);
    }

}
