/*
 * Animates up to 80 coloured snow dots on a custom view, driven by two Runnables posted on a
 * Handler made in the constructor. A size change resets the flake array and starts spawnTask,
 * which adds one flake per run about every 5 ms and invalidates. onDraw moves and draws the flakes
 * in order up to the first empty slot. Once the array is full, spawning stops and each onDraw
 * posts redrawTask to invalidate again, so the animation keeps running until stopSnowing removes
 * both tasks.
 */
package com.dravobex.kaola_exam_android.snow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.Random;

public class SnowView extends View {
    private DisplayMetrics metrics;
    private int height, width;
    //雪花最大的数量
    private final int maxFlakes = 80;
    private int[] colors;
    private Snowflake[] flakes;
    Random random;
    Paint paint;
    //表示雪花的数量
    private int flakeCount;
    private Handler handler;
    //绘画时间间隔
    private final int frameDelay = 5;
    /**
     * Each run gives the new flake its own Paint with a colour picked at random from colors, then
     * reposts itself after frameDelay ms.
     */
    private Runnable spawnTask = new Runnable() {
        @Override
        public void run() {
            if (handler == null) {
                return;
            }
            // At the cap there is no repost; this last invalidate lets onDraw start the redrawTask
            // loop.
            if (flakeCount >= maxFlakes) {//已经达到最大雪花数量的时候
                handler.removeCallbacks(spawnTask);
                invalidate();
                return;
            }
            int color = random.nextInt(colors.length);
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setColor(colors[color]);
            // The slot is filled before flakeCount grows, so slots fill from index 0 upward with
            // no gaps.
            flakes[flakeCount] = Snowflake.create(width, height, paint, metrics.density);
            flakeCount++;
            handler.postDelayed(spawnTask, frameDelay);
            invalidate();
        }
    };

    private Runnable redrawTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public SnowView(Context context) {
        super(context);
        random = new Random();
        handler = new Handler();
        metrics = CommonUtils.getDisplayMetrics2(context);
        init();
    }

    public SnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        random = new Random();
        handler = new Handler();
        metrics = CommonUtils.getDisplayMetrics2(context);
        init();
    }

    public SnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        random = new Random();
        handler = new Handler();
        metrics = CommonUtils.getDisplayMetrics2(context);
        init();
    }

    private void init() {
        colors = new int[]{
                Color.parseColor("#93e0f6"),
                Color.parseColor("#f2f693"),
                Color.parseColor("#d92e17"),
                Color.parseColor("#1dca10"),
                Color.parseColor("#f18f39")
        };
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Only a real change of size restarts snowing, and the old flakes are dropped for the new
        // bounds.
        if (width != oldWidth || height != oldHeight) {
            startSnowing(width, height);
        }
    }

    private void startSnowing(int width, int height) {
        this.width = width;
        this.height = height;

        flakes = new Snowflake[maxFlakes];
        //尺寸变化后重新生成雪花
        handler.removeCallbacks(spawnTask);
        flakeCount = 0;
        handler.postDelayed(spawnTask, frameDelay);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Slots fill from index 0 upward, so the first null marks the end of the created flakes
        // and the draw pass ends there.
        for (Snowflake snowflake : flakes) {
            if (snowflake == null) {
                //后面的雪花还未创建，退出onDraw()方法
                return;
            }
            snowflake.draw(canvas);
        }
        // While flakes are still spawning, spawnTask drives the redraws; after the cap, each draw
        // schedules the next one through redrawTask.
        if (flakeCount >= maxFlakes) {
            handler.postDelayed(redrawTask, frameDelay);
        }
    }

    /**
     * Removes both queued tasks. A later size change starts spawning again.
     */
    public void stopSnowing() {
        handler.removeCallbacks(redrawTask);
        handler.removeCallbacks(spawnTask);
    }
}
