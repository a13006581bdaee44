/*
 * Holds one explosion spark's state and moves it each frame. advance pushes the spark away from
 * the bitmap centre in proportion to its offset from that centre, while fading it in and out and
 * growing its radius. pullTowardOrigin applies the same push in reverse until the spark passes
 * back over its origin.
 */
package com.dravobex.kaola_exam_android.fireworks;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Random;

public class Spark {

    int color;
    float originX;
    float originY;
    float x;
    float y;
    float radius;
    float maxRadius;
    float alpha;
    Random random;
    float force;
    /**
     * Equals Explosion's smallRadius (2 dp rounded to pixels), the radius at progress 0.
     */
    private static final float BASE_RADIUS = Math.round(2.0f * Resources.getSystem().getDisplayMetrics().density);

    public void advance(float factor, Rect bounds, Bitmap bitmap, int driftSign) {
        float normalization = factor / 1.4f;
        // The visible window is redrawn at random on every call, so a spark near either edge can
        // show on one frame and hide on the next.
        float fadeInEnd = 0.14f * random.nextFloat();
        float fadeOutStart = 1.0f - 0.4f * random.nextFloat();
        if (normalization < fadeInEnd || normalization > fadeOutStart) {
            alpha = 0.0f;
            return;
        }
        // Stretches the window back to 0..1; with a window of 0.1..0.9, 0.8 maps to 0.875, which
        // gives alpha 1 - 0.175/0.3 ≈ 0.42.
        normalization = (normalization - fadeInEnd) / (1.0f - fadeInEnd - (1.0f - fadeOutStart));
        factor = normalization * 1.4f;
        alpha = normalization < 0.7f ? 1.0f : (1.0f - ((normalization - 0.7f) / 0.3f));
        radius = BASE_RADIUS + ((maxRadius - BASE_RADIUS) * factor);
        // The step is force times driftSign times the offset from the centre over half the width,
        // so a spark at the left edge of a 200 px bitmap with force 2 moves 10 px left per call.
        this.x += force * ((this.originX - ((float) (bounds.left + bitmap.getWidth() / 2))) / ((float) (bitmap.getWidth() / 2))) * ((float) driftSign);
        this.y += force * ((this.originY - ((float) (bounds.top + bitmap.getHeight() / 2))) / ((float) (bitmap.getHeight() / 2))) * ((float) driftSign);
    }

    public void pullTowardOrigin(float factor, Rect bounds, Bitmap bitmap, int intensity, float prevX, float prevY) {
        // The radius grows a little on each call; at factor 1.4 it is divided by 0.965.
        radius /= 1.0f - (factor / 40.0f);
        alpha = factor;
        // Pulls back only while the spark is still on the same side of its origin as prevX, so it
        // stops once it crosses over.
        if ((prevX > this.originX && this.x > this.originX) || (prevX < this.originX && this.x < this.originX)) {
            this.x -= force * ((this.originX - ((float) (bounds.left + bitmap.getWidth() / 2))) / ((float) (bitmap.getWidth() / 2))) * ((float) intensity);
        }
        if ((prevY > this.originY && this.y > this.originY) || (prevY < this.originY && this.y < this.originY)) {
            this.y -= force * ((this.originY - ((float) (bounds.top + bitmap.getHeight() / 2))) / ((float) (bitmap.getHeight() / 2))) * ((float) intensity);
        }
    }
}
