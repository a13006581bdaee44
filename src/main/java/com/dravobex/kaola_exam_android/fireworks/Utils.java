package com.dravobex.kaola_exam_android.fireworks;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Helpers for the pop effect: pixel sizes and a snapshot of a view.
 */
public class Utils {

    public static int dp2Px(int dp) {
        // Rounds to the nearest pixel, for example 3 dp at density 2.75 gives 8.25, which becomes
        // 8 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Draws the view as it is now into a new bitmap of its size. */
    public static Bitmap createBitmapFromView(View view) {
        // Each side is at least 1 px, because Bitmap.createBitmap rejects a zero width or height,
        // as an unlaid view has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
