/*
 * Turns a bitmap snapshot of a view into a grid of coloured sparks and animates them as a
 * ValueAnimator whose value runs from 0 to 1.4 with deceleration. The constructor samples one
 * pixel colour per grid cell and places each Spark at a spaced-out point inside bounds. draw is
 * called from the owning view's onDraw: it reads the current animated value, moves each Spark with
 * advance, or with pullTowardOrigin when landing, and paints the visible ones. It then invalidates
 * the view, so frames keep coming while the animator runs.
 */
package com.dravobex.kaola_exam_android.fireworks;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.lang.reflect.Array;
import java.util.Random;

public class Explosion extends ValueAnimator {

    /**
     * Default run length in milliseconds, also the base of the frame caps further down.
     */
    static long BASE_DURATION = 4096L;

    private boolean landing = false;
    /**
     * Grid of sparks, indexed [row][column]
     */
    private Spark[][] cells;
    private int cellSize;
    private Bitmap bitmap;
    private Rect bounds;
    private Paint paint = new Paint();
    private View view;
    private boolean firstFrame = true;
    /**
     * Per-cell positions captured on the first landing pass; pullTowardOrigin compares against
     * them to see which side of its origin a spark started on.
     */
    float[][] savedX;
    float[][] savedY;
    private static final Interpolator decelerator = new DecelerateInterpolator(0.8f);
    private static final Interpolator accelerator = new AccelerateInterpolator(0.8f);

    private static float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Converts dp to whole pixels with the system density, e.g. 5 dp at density 2.75 gives
     * round(13.75) = 14.
     */
    private static final int toPixels(int dp) {
        return Math.round(density * dp);
    }

    private static final float bigRadius = toPixels(5);
    private static final float spread = toPixels(20);
    private static final float smallRadius = toPixels(2);
    private static final float tinyRadius = toPixels(1);

    /**
     * Each spark starts at its origin with a random push force in [0, 5). About one in five gets a
     * maximum radius between smallRadius and bigRadius, and the rest get one between tinyRadius
     * and smallRadius. The value is truncated to whole pixels, so at density 2 a small spark ends
     * at 2 or 3.
     */
    private Spark createCell(int color, int startX, int startY, Random random) {
        Spark cell = new Spark();
        cell.color = color;
        cell.originX = (float) startX;
        cell.originY = (float) startY;
        cell.random = random;
        cell.x = cell.originX;
        cell.y = cell.originY;
        cell.force = random.nextFloat() * 5.0f;
        cell.radius = smallRadius;
        float sparkRadius;
        if (random.nextFloat() < 0.2f) {
            sparkRadius = smallRadius + ((bigRadius - smallRadius) * random.nextFloat());
        } else {
            sparkRadius = tinyRadius + ((smallRadius - tinyRadius) * random.nextFloat());
        }
        cell.maxRadius = (float) ((int) sparkRadius);
        return cell;
    }

    public Explosion(View view, Bitmap bitmap, Rect bounds) {
        this.bounds = new Rect(bounds);
        int x;
        int y;
        long seed = System.currentTimeMillis();
        Random ran = new Random(seed);
        int length = 20;//cells size
        // row works out to length (20) for any nonzero width, while col scales length by height
        // over width, e.g. 200x100 gives 10.
        int row = (int) ((((float) bitmap.getWidth()) / ((float) bitmap.getWidth())) * ((float) length));
        int col = Math.max(1, (int) ((((float) bitmap.getHeight()) / ((float) bitmap.getWidth())) * ((float) length)));
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        cells = (Spark[][]) Array.newInstance(Spark.class, new int[]{col, row});
        // col is kept at least 1, so even a very thin bitmap gets one row of sparks. For
        // 200x100: (200/40 + 100/20)/2 = 5.
        int cellSideLength = (bmpWidth / (row * 2) + bmpHeight / (col * 2)) / 2;
        cellSize = cellSideLength;
        for (y = 0; y < col; y++) {
            for (x = 0; x < row; x++) {
                // Colour is sampled at evenly spaced bitmap pixels, and sparks are laid out
                // 2*cellSideLength apart from the top-left of bounds; for 200x100 both steps are
                // 10 px.
                cells[y][x] = createCell(bitmap.getPixel((bmpWidth * x) / row, (bmpHeight * y) / col), this.bounds.left + (cellSideLength * x * 2), this.bounds.top + (cellSideLength * y * 2), ran);
            }
        }
        this.bitmap = bitmap;
        this.view = view;
        // Spark.advance divides this 0..1.4 value by 1.4 to get progress from 0 to 1.
        setFloatValues(new float[]{0.0f, (float) 1.4f});
        setInterpolator(decelerator);
        setDuration(BASE_DURATION);
    }


    /**
     * Returns false before start() has been called; otherwise paints one frame and invalidates the
     * view to request the next.
     */
    public boolean draw(Canvas canvas) {
        boolean z = true;
        if (!isStarted()) {
            return false;
        }
        for (int y = 0; y < cells.length; y++) {
            for (int x = 0; x < cells[y].length; x++) {
                if (this.landing) {
                    this.holdElapsed += 1;
                    if (this.holdElapsed > this.holdFrames) {
                        view.invalidate();
                        return z;
                    }
                    // On the first landing pass, record where each spark is so pullTowardOrigin
                    // can tell when it has crossed back over its origin.
                    if (this.firstFrame) {
                        this.savedX[y][x] = this.cells[y][x].x;
                        this.savedY[y][x] = this.cells[y][x].y;
                    }

                    final float floatValue = ((Float) getAnimatedValue()).floatValue();
                    this.cells[y][x].pullTowardOrigin(floatValue, this.bounds, this.bitmap,5, this.savedX[y][x], this.savedY[y][x]);
                    if (this.cells[y][x].alpha > 0.0f) {
                        this.paint.setColor(this.cells[y][x].color);
                        // Scales the sampled pixel's own alpha by the spark's fade, e.g. an opaque
                        // 255 at fade 0.5 draws at 127.
                        this.paint.setAlpha((int) (((float) Color.alpha(this.cells[y][x].color)) * this.cells[y][x].alpha));
                        canvas.drawCircle(this.cells[y][x].x, this.cells[y][x].y, this.cells[y][x].radius, this.paint);

                    }
                } else {
                    // flyElapsed grows once per spark, not once per frame. A 20x10 grid adds 200
                    // per draw, so with flyFrames at 245760 drawing stops partway through the
                    // 1229th frame.
                    this.flyElapsed += 1;
                    if (this.flyElapsed > this.flyFrames) {
                        view.invalidate();
                        return true;
                    }
                    this.cells[y][x].advance(((Float) getAnimatedValue()).floatValue(), this.bounds, this.bitmap,5);
                    if (this.cells[y][x].alpha > 0.0f) {
                        this.paint.setColor(this.cells[y][x].color);
                        this.paint.setAlpha((int) (((float) Color.alpha(this.cells[y][x].color)) * this.cells[y][x].alpha));
                        canvas.drawCircle(this.cells[y][x].x, this.cells[y][x].y, this.cells[y][x].radius, this.paint);
                    }

                }

            }
        }
        // Reached only after a full pass; a pass cut short by a frame cap returns first and leaves
        // the flag set.
        this.firstFrame = false;
        view.invalidate();
        return true;
    }


    /**
     * Frame caps for the flying and landing phases, checked against counters that grow once per
     * spark per draw.
     */
    long flyFrames = Explosion.BASE_DURATION * 60L;
    long holdFrames = flyFrames;
    long flyElapsed = 0L;
    long holdElapsed = 0L;

    @Override
    public void start() {
        // Invalidating the explosion's area triggers the first onDraw, and from then on draw keeps
        // invalidating by itself.
        super.start();
        view.invalidate(bounds);
    }

}
