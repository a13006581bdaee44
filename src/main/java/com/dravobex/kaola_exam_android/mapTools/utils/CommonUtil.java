package com.dravobex.kaola_exam_android.mapTools.utils;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * Helpers for the map shapes.
 */
public class CommonUtil {

    /** The area covered by path, for testing whether a touch point falls inside it. */
    public static Region genRegion(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Region region = new Region();
        // The clip region is the path's bounds rounded outward, so setPath keeps every pixel the
        // path touches.
        region.setPath(path, new Region((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
                (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
        return region;
    }
}
