/*
 * Draws a map made of named regions and lets taps pick one. The constructor reads each named path
 * of a vector drawable into a MapPathInfo. onSizeChanged fits the drawable's viewport into the
 * view with a matrix, and onTouchEvent uses its inverse to map a tap back into viewport units.
 * Each region is filled according to its selection and activation state. In detection mode, a tap
 * inside an activated region selects it, redraws and calls the listener.
 */
package com.dravobex.kaola_exam_android.mapTools.widget;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.graphics.PathParser;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dravobex.kaola_exam_android.mapTools.MapPathInfo;
import com.dravobex.kaola_exam_android.utils.LogUtility;

import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * A map of named regions read from a vector drawable (each named path is one region). Regions are
 * filled in the normal, activated or highlight colour; a tap inside an activated region selects it
 * and is reported to the listener.
 */
public class RegionDetectSurfaceView extends View {
    private static final String LOGTAG = "RegionDetectSurfaceView";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /** The vector drawable holding the map; while it is absent the view shows its background only. */
    private static final String MAP_DRAWABLE = "map_regions";
    /** Mode 0: the map only shows; mode 1: taps on activated regions are detected. */
    private static final int MODE_ACTIVATE_DETECT = 1;

    /**
     * Linked, so iteration follows the drawable's path order: later paths are drawn over earlier
     * ones, and a tap inside overlapping regions goes to the first. A repeated name replaces the
     * earlier path but keeps its place in the order.
     */
    private final Map<String, MapPathInfo> regions = new LinkedHashMap<>();
    /**
     * Starting at 1 keeps the aspect ratio in onMeasure, and the fitting rectangle non-empty, when
     * the drawable or its viewport attributes are absent.
     */
    private float viewportWidth = 1, viewportHeight = 1;
    /**
     * Maps viewport units to view pixels for drawing; inverse maps touch pixels back into viewport
     * units.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * View-wide colours, used for any region whose own colour in MapPathInfo is -1.
     */
    private int normalColor = 0xffddd6ca;
    private int activateColor = 0xff95d3e8;
    private int highlightColor = 0xff507ef1;
    private int detectMode = 0;
    private String currentAreaName = "";
    private boolean centerIconVisible = false;
    /**
     * Both this and centerIconVisible must be true for the center icon to appear.
     */
    private boolean showCenterLocation = false;
    private OnActivateRegionDetectListener listener;

    public interface OnActivateRegionDetectListener {
        void onActivateRegionDetect(String name);
    }

    public RegionDetectSurfaceView(Context context) {
        this(context, null);
    }

    public RegionDetectSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        loadRegions();
    }

    /** Reads every named path of the map drawable into a MapPathInfo, keyed by its name. */
    private void loadRegions() {
        // getIdentifier returns 0 when the drawable does not exist, and the view then has no
        // regions.
        int resId = getResources().getIdentifier(MAP_DRAWABLE, "drawable", getContext().getPackageName());
        if (resId == 0)
            return;
        XmlResourceParser parser = getResources().getXml(resId);
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG)
                    continue;
                if ("vector".equals(parser.getName())) {
                    viewportWidth = parser.getAttributeFloatValue(ANDROID_NS, "viewportWidth", 1);
                    viewportHeight = parser.getAttributeFloatValue(ANDROID_NS, "viewportHeight", 1);
                } else if ("path".equals(parser.getName())) {
                    String name = parser.getAttributeValue(ANDROID_NS, "name");
                    String pathData = parser.getAttributeValue(ANDROID_NS, "pathData");
                    // Paths missing a name or pathData are skipped, because they can neither be
                    // looked up nor drawn.
                    if (name != null && pathData != null)
                        regions.put(name, new MapPathInfo(PathParser.createPathFromPathData(pathData)));
                }
            }
        } catch (Exception e) {
            // A parse failure keeps whatever regions were read before it.
            LogUtility.e(LOGTAG + "parser error", e);
        } finally {
            parser.close();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact height the map keeps its own aspect ratio.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, a 400 by 300 viewport at width 1080 wants a height of 810; under an
            // AT_MOST limit of 600 the height becomes 600, otherwise 810.
            int wanted = (int) (width * viewportHeight / viewportWidth);
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // CENTER scales uniformly by the smaller ratio and centers the rest. For example, that
        // viewport in a 1080 by 600 view scales by 2, giving 800 by 600 shifted right by 140.
        matrix.setRectToRect(new RectF(0, 0, viewportWidth, viewportHeight), new RectF(0, 0, w, h),
                Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
        // The canvas is scaled by the matrix when paths are drawn, so the stroke is one over the
        // scale, which comes out about one pixel wide. The max avoids dividing by zero for a
        // zero-sized view.
        borderPaint.setStrokeWidth(1 / Math.max(matrix.mapRadius(1), 0.001f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.concat(matrix);
        for (Map.Entry<String, MapPathInfo> entry : regions.entrySet()) {
            MapPathInfo info = entry.getValue();
            int color;
            // Selection takes precedence over activation, which takes precedence over the normal
            // state.
            if (entry.getKey().equals(currentAreaName))
                color = info.highlightColor != -1 ? info.highlightColor : highlightColor;
            else if (info.isActivated)
                color = info.activatedColor != -1 ? info.activatedColor : activateColor;
            else
                color = info.normalColor != -1 ? info.normalColor : normalColor;
            fillPaint.setColor(color);
            canvas.drawPath(info.path, fillPaint);
            // The border is drawn after the fill so the white outline sits on top of this region's
            // fill.
            canvas.drawPath(info.path, borderPaint);
        }
        // Restored before the icon, so the circle is drawn in pixels and only its center is mapped
        // through the matrix.
        canvas.restore();

        // The center icon marks the middle of the selected region.
        MapPathInfo selected = regions.get(currentAreaName);
        if (centerIconVisible && showCenterLocation && selected != null) {
            RectF bounds = new RectF();
            selected.path.computeBounds(bounds, true);
            float[] center = {bounds.centerX(), bounds.centerY()};
            matrix.mapPoints(center);
            // 6 dp, so at density 3 this draws an 18 pixel white disc with a 10.8 pixel highlight
            // dot inside.
            float radius = 6 * getResources().getDisplayMetrics().density;
            fillPaint.setColor(Color.WHITE);
            canvas.drawCircle(center[0], center[1], radius, fillPaint);
            fillPaint.setColor(highlightColor);
            canvas.drawCircle(center[0], center[1], radius * 0.6f, fillPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside detect mode, touches get the default View handling.
        if (detectMode != MODE_ACTIVATE_DETECT)
            return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            for (Map.Entry<String, MapPathInfo> entry : regions.entrySet()) {
                MapPathInfo info = entry.getValue();
                // The point is truncated to ints for Region.contains, and only activated regions
                // are tested; the first hit wins.
                if (info.isActivated && info.region.contains((int) point[0], (int) point[1])) {
                    selectArea(entry.getKey(), true);
                    // Reports the tap as a click, so any View click listener and accessibility
                    // event still fire.
                    performClick();
                    if (listener != null)
                        listener.onActivateRegionDetect(entry.getKey());
                    break;
                }
            }
        }
        // Returning true for every event, including ACTION_DOWN, is what lets the view receive the
        // later ACTION_UP.
        return true;
    }

    private void selectArea(String name, boolean showCenter) {
        // Null becomes empty, so getCurrentAreaName never returns null.
        currentAreaName = name == null ? "" : name;
        showCenterLocation = showCenter;
        invalidate();
    }

    public String getCurrentAreaName() {
        return currentAreaName;
    }

    /** Clears the selected region. */
    public void resetMap() {
        selectArea("", false);
    }

    /** Sets the named regions activated (tappable) or not. */
    public void setAreaActivateStatus(String[] names, boolean activate) {
        if (names == null)
            return;
        for (String name : names) {
            MapPathInfo info = regions.get(name);
            // Names not in the map are ignored.
            if (info != null)
                info.isActivated = activate;
        }
        invalidate();
    }

    public void setCenterIconVisibility(boolean visible) {
        centerIconVisible = visible;
        invalidate();
    }

    /** Sets the colour of regions that are not activated, and selects the named region. */
    public void setDefaultNormalColor(int color, String selectedName, boolean showCenterLocation) {
        normalColor = color;
        // The selection and its center flag change along with the colour, and selectArea triggers
        // the redraw.
        selectArea(selectedName, showCenterLocation);
    }

    public void setDefaultActivateColor(int color) {
        activateColor = color;
        invalidate();
    }

    public void setDefaultHighlightColor(int color) {
        highlightColor = color;
        invalidate();
    }

    /** Selects the named region without showing its center location. */
    public void setSelectedAreaOnlyCloseCenterLocation(String name) {
        selectArea(name, false);
    }

    public void setRegionDetectMode(int mode) {
        // No redraw is needed, because drawing does not depend on the mode.
        detectMode = mode;
    }

    public void setOnActivateRegionDetectListener(OnActivateRegionDetectListener listener) {
        this.listener = listener;
    }
}
