/*
 * Holds one map shape: its Path, a Region built from that path when the object is created, an
 * activation flag, and three colours that default to -1.
 */
package com.dravobex.kaola_exam_android.mapTools;

import android.graphics.Path;
import android.graphics.Region;

import com.dravobex.kaola_exam_android.mapTools.utils.CommonUtil;

public class MapPathInfo {
    public Path path;

    public Region region;

    public boolean isActivated = false;
    public int activatedColor = -1;
    public int highlightColor = -1;
    public int normalColor = -1;

    public MapPathInfo(Path path) {
        this.path = path;
        // The region is derived once here; assigning a new path later does not rebuild it.
        this.region = CommonUtil.genRegion(path);
    }
}
