/*
 * Three lists hold the strokes. paths is what onDraw paints, undone stacks strokes taken back by
 * undo for redo, and cleared keeps the sheet wiped by clear for recover. current is the stroke
 * under the finger while it is down. Starting a new stroke empties both undone and cleared, so
 * redo and recover only work until the next touch.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draft paper: the finger draws strokes. undo takes back the last stroke, redo puts back the last
 * one taken back, clear wipes the sheet and recover brings back what clear wiped.
 */
public class DemoPathView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> paths = new ArrayList<>();
    private final List<Path> undone = new ArrayList<>();
    private final List<Path> cleared = new ArrayList<>();
    private Path current;

    public DemoPathView(Context context) {
        this(context, null);
    }

    public DemoPathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DemoPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#333333"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 3 dp wide, which is 6 px at density 2.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                // The stroke joins paths as soon as the finger goes down, so it is painted while
                // it grows.
                paths.add(current);
                undone.clear();
                cleared.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                // current is null after an up or cancel, so a stray move adds no line.
                if (current != null) {
                    current.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the move and up events keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
    }

    public void undo() {
        if (!paths.isEmpty()) {
            undone.add(paths.remove(paths.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            paths.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    public void clear() {
        if (!paths.isEmpty()) {
            // A second clear replaces the earlier saved sheet. Emptying undone means redo cannot
            // bring back strokes taken back before the clear.
            cleared.clear();
            cleared.addAll(paths);
            paths.clear();
            undone.clear();
            invalidate();
        }
    }

    public void recover() {
        if (!cleared.isEmpty()) {
            // paths is empty here: after a clear, undo and redo have nothing to move and a new
            // stroke empties cleared. So the sheet returns in its old order.
            paths.addAll(cleared);
            cleared.clear();
            invalidate();
        }
    }
}
