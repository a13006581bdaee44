/*
 * Draws a list of Firework objects and keeps redrawing itself while any remain. onDraw draws each
 * firework in order and calls invalidate only when the list is non-empty, so an empty list ends
 * the redraw loop. Touches are not consumed by this view.
 */
package com.dravobex.kaola_exam_android.fireworks;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.LinkedList;

public class FireworkView extends View {

    private final String tag = getClass().getSimpleName();

    private LinkedList<Firework> fireworks = new LinkedList<Firework>();

    private float width, height;

    Context context;

    public FireworkView(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    public FireworkView(Context context) {
        super(context);
        this.context = context;
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Only this constructor fills width and height, using the default display's size; the
        // other constructors leave both at 0.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
    }

    public FireworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < fireworks.size(); i++) {
            final Firework firework = fireworks.get(i);
            firework.draw(canvas);
        }
        if (fireworks.size() > 0) {
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches fall through to the views underneath.
        return false;
    }

}
