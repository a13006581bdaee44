/*
 * The wheel's position is the pair currentItem and scrollOffset. Touch moves and the OverScroller
 * animations all feed pixel deltas into scrollBy, which keeps that pair consistent and notifies
 * listeners. computeScroll turns the scroller's absolute position into those deltas and calls
 * settle once motion stops, so the wheel ends on a whole row. onDraw asks the adapter for the rows
 * around currentItem, reusing one view per slot. The row height is measured once from the
 * adapter's first row and cached until the adapter changes.
 */
package com.dravobex.kaola_exam_android.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.dravobex.kaola_exam_android.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows five rows of its adapter with the current item in the middle
 * between two lines, scrolls and flings with the finger, settles on a whole row and tells its
 * listeners whenever the middle item changes.
 */
public class WheelView extends View {
    /**
     * rowViews holds two more slots than this, so a partly scrolled-in row above and below can
     * also be drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    /** How far the rows are moved down from their resting place, in pixels. */
    private int scrollOffset;
    /**
     * Zero means the height is not measured yet; getItemHeight fills it in lazily.
     */
    private int itemHeight;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * One cached view per slot, passed back to adapter.getItem for reuse. Slot 0 shows item
     * currentItem - 3.
     */
    private final View[] rowViews = new View[VISIBLE_ITEMS + 2];
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    /**
     * The scroller's last y, so computeScroll can pass on only the change. It is reset to 0 before
     * each fling or startScroll, because both start at y 0.
     */
    private int lastScrollerY;
    private final int minFlingVelocity;

    /**
     * A data change only redraws; the cached row height and currentItem are kept.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        linePaint.setColor(Color.parseColor("#dddddd"));
        // The divider lines are one density-independent pixel thick.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        // Detach from the old adapter so its changes no longer redraw this wheel.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // The cached row views belong to the old adapter, so they are dropped.
        for (int i = 0; i < rowViews.length; i++) {
            rowViews[i] = null;
        }
        // Forces the row height to be remeasured from the new adapter's first row.
        itemHeight = 0;
        scrollOffset = 0;
        scroller.forceFinished(true);
        // The current item is kept even if the new adapter is shorter; callers check
        // getCurrentItem() against their list and move the wheel back themselves.
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves the wheel to index; an index outside the adapter is ignored. */
    public void setCurrentItem(int index) {
        // Also rejects every index while there is no adapter, since the count is then 0.
        if (index < 0 || index >= getItemsCount()) {
            return;
        }
        scroller.forceFinished(true);
        // Zeroing the offset centres the new item exactly between the lines.
        scrollOffset = 0;
        changeItem(index);
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeItem(int index) {
        // Listeners hear only real changes. A copy of the list is iterated so a listener may add
        // listeners during the callback.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private int getItemHeight() {
        // While there are no items, or the first row measures 0, itemHeight stays 0 and the 40dp
        // fallback is recomputed on every call.
        if (itemHeight == 0 && getItemsCount() > 0) {
            View row = adapter.getItem(0, null, null);
            row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = row.getMeasuredHeight();
        }
        return itemHeight > 0 ? itemHeight : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Without an exact height the wheel asks for five rows; with one, the rows are still
        // centred in whatever height is given.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : getItemHeight() * VISIBLE_ITEMS;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rowHeight = getItemHeight();
        // Top of the middle row; other rows sit whole row heights above or below it, shifted by
        // scrollOffset.
        float centerTop = (getHeight() - rowHeight) / 2f;
        // Example: currentItem 10 fills slots 0 to 6 with items 7 to 13.
        int first = currentItem - VISIBLE_ITEMS / 2 - 1;
        for (int slot = 0; slot < rowViews.length; slot++) {
            int index = first + slot;
            // Indexes past either end leave the slot blank, so near the ends fewer rows are drawn.
            if (index < 0 || index >= getItemsCount()) {
                continue;
            }
            View row = adapter.getItem(index, rowViews[slot], null);
            rowViews[slot] = row;
            row.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
            row.layout(0, 0, getWidth(), rowHeight);
            int save = canvas.save();
            // Example: height 200 and rowHeight 40 give centerTop 80, so item currentItem+1 is
            // drawn at 120 plus scrollOffset.
            canvas.translate(0, centerTop + (index - currentItem) * rowHeight + scrollOffset);
            row.draw(canvas);
            canvas.restoreToCount(save);
        }
        // The lines are drawn after the rows, so they lie on top of them.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + rowHeight, getWidth(), centerTop + rowHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel still consumes touches but never scrolls.
        if (getItemsCount() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down gives a positive delta, which moves the rows down and brings lower
                // indexes to the middle.
                scrollBy((int) (event.getY() - lastTouchY));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastScrollerY = 0;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The bounds are wide enough that only scrollBy's clamping at the ends limits
                    // a fling.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                } else {
                    settle();
                }
                invalidate();
                break;
        }
        return true;
    }

    /** Moves the rows by delta pixels, changing the middle item as rows pass the centre. */
    private void scrollBy(int delta) {
        int rowHeight = getItemHeight();
        scrollOffset += delta;
        // Example: rowHeight 40, currentItem 5, offset 0, delta +50. The offset becomes 50, rounds
        // to 1 row, and newItem is 4.
        int newItem = currentItem - Math.round((float) scrollOffset / rowHeight);
        newItem = Math.max(0, Math.min(getItemsCount() - 1, newItem));
        // Takes off the rows crossed so the offset is measured from the new item. In the example,
        // 50 - 40 leaves 10.
        scrollOffset -= (currentItem - newItem) * rowHeight;
        // Past either end the wheel gives at most half a row.
        if (newItem == 0 && scrollOffset > rowHeight / 2) {
            // Example: with rowHeight 40 at item 0, an offset of 35 is cut to 20.
            scrollOffset = rowHeight / 2;
        } else if (newItem == getItemsCount() - 1 && scrollOffset < -rowHeight / 2) {
            scrollOffset = -rowHeight / 2;
        }
        changeItem(newItem);
        invalidate();
    }

    /** Slides the rows back so the middle item sits exactly between the lines. */
    private void settle() {
        // Scrolling by -scrollOffset over 200 ms sends deltas through scrollBy that add up to
        // bring the offset to 0.
        if (scrollOffset != 0) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, -scrollOffset, 200);
        }
    }

    @Override
    public void computeScroll() {
        // Returns true while a fling or settle animation is still running.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            // Once a fling ends, snap to the nearest whole row.
            if (scroller.isFinished()) {
                settle();
            }
            invalidate();
        } else if (velocityTracker == null && scrollOffset != 0) {
            settle();
            invalidate();
        }
    }
}
