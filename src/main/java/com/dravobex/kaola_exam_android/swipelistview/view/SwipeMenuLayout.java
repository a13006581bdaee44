/*
 * Lays out the wrapped row at full width and the menu just past its right edge. The menu is shown
 * by scrolling this view's content left, with scrollX running from 0 (closed) to the menu's
 * measured width (fully open). During a drag scrollX follows the finger. After release an
 * OverScroller animates it, and computeScroll applies each frame. The parent SwipeMenuRecyclerView
 * is told when this row is touched or opens, so it can close another row.
 */
package com.dravobex.kaola_exam_android.swipelistview.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.dravobex.kaola_exam_android.swipelistview.adapter.SwipeMenuRecyclerView;
import com.dravobex.kaola_exam_android.swipelistview.listener.OnSwipeMenuItemClickListener;
import com.dravobex.kaola_exam_android.swipelistview.menu.SwipeMenuBridge;

import java.util.List;

/**
 * A list row with its right-hand swipe menu: dragging the row to the left slides the menu buttons
 * in from the right edge; letting go past half the menu opens it fully, otherwise it closes.
 * A tap on the row while the menu is open closes it. Button taps go to the list's
 * OnSwipeMenuItemClickListener.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final View contentView;
    private final LinearLayout menuView;
    private final OverScroller scroller;
    private final int touchSlop;
    /**
     * Made once per row and passed with every button click, so the listener can close this row's
     * menu.
     */
    private final SwipeMenuBridge bridge = new SwipeMenuBridge(this);
    private float downX;
    private float downY;
    /**
     * The scroll at touch-down, so a drag on an already open menu continues from where the menu
     * stands.
     */
    private int startScrollX;
    private boolean dragging;

    public SwipeMenuLayout(Context context, View contentView, SwipeMenu rightMenu) {
        super(context);
        this.contentView = contentView;
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setLayoutParams(new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentView);
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = rightMenu.getMenuItems();
        // Buttons keep menu order, and the index i is the menuPosition reported on a click.
        for (int i = 0; i < items.size(); i++) {
            menuView.addView(createMenuButton(items.get(i), i));
        }
        addView(menuView);
    }

    private View createMenuButton(SwipeMenuItem item, final int menuPosition) {
        ImageView button = new ImageView(getContext());
        button.setScaleType(ImageView.ScaleType.CENTER);
        // A resource id of 0 means none was set, and the button keeps its default.
        if (item.getBackground() != 0) {
            button.setBackgroundResource(item.getBackground());
        }
        if (item.getImage() != 0) {
            button.setImageResource(item.getImage());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item.getWidth(),
                item.getHeight() == -1 ? LayoutParams.MATCH_PARENT : item.getHeight());
        params.leftMargin = item.getMarginLeft();
        button.setLayoutParams(params);
        // STYLE_BLOCK buttons get no listener, so taps on them report nothing.
        if (item.getStyle() != SwipeMenuItem.STYLE_BLOCK) {
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewParent parent = getParent();
                    if (parent instanceof SwipeMenuRecyclerView) {
                        SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) parent;
                        OnSwipeMenuItemClickListener listener = list.getSwipeMenuItemClickListener();
                        // The position is looked up at tap time, because the list reuses this row
                        // for other items.
                        int adapterPosition = list.getChildAdapterPosition(SwipeMenuLayout.this);
                        if (listener != null && adapterPosition != SwipeMenuRecyclerView.NO_POSITION) {
                            listener.onItemClick(bridge, adapterPosition, menuPosition, SwipeMenuRecyclerView.RIGHT_DIRECTION);
                        }
                    }
                }
            });
        }
        return button;
    }

    private int menuWidth() {
        return menuView.getMeasuredWidth();
    }

    public boolean isMenuOpen() {
        // Any positive scroll counts as open, including a part-open menu or one still animating.
        return getScrollX() > 0;
    }

    public void smoothOpenMenu() {
        // Animates from the current scroll to the full menu width over 250 ms. For example,
        // scrollX 40 with a 160 px menu gives dx 120.
        scroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0, 250);
        invalidate();
        if (getParent() instanceof SwipeMenuRecyclerView) {
            ((SwipeMenuRecyclerView) getParent()).onMenuOpened(this);
        }
    }

    public void smoothCloseMenu() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
        invalidate();
    }

    public void closeMenuImmediately() {
        // Any running animation is stopped first; otherwise computeScroll would keep moving the
        // row after the jump to 0.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs; postInvalidate asks for the next
        // frame, which calls this again.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        LayoutParams contentParams = contentView.getLayoutParams();
        // A row with a fixed height keeps it, and a row without layout params is measured as
        // wrap_content.
        int contentHeight = contentParams == null ? LayoutParams.WRAP_CONTENT : contentParams.height;
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, contentHeight));
        int height = contentView.getMeasuredHeight();
        // The menu is measured with no width limit, so it is as wide as its buttons and margins,
        // and exactly as tall as the content. menuWidth depends on this pass.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The row reports only the content's width; the menu lies outside it until scrolled in.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        contentView.layout(0, 0, width, height);
        // The menu sits from x = width to width + menuWidth, so a scroll of menuWidth brings it
        // fully into view.
        menuView.layout(width, 0, width + menuWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch at or past getWidth() - getScrollX() falls on the visible menu and
                // reaches its buttons. For example, with width 1080 and scrollX 200, a touch at x
                // 900 goes to a button.
                startTouch(ev);
                // A touch on the row while the menu is open is kept here, to close the menu.
                return isMenuOpen() && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                // Once a drag starts, intercepting takes the rest of the gesture from the child
                // views.
                return checkDragStart(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // Lets the base view handle press and click as usual, and returning true keeps the
                // following events coming here.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && checkDragStart(ev)) {
                    // A drag that starts here cancels the pending press, so the drag does not also
                    // click the row.
                    cancelPress(ev);
                }
                if (dragging) {
                    // Moving the finger left raises the scroll. For example, start 0 and a finger
                    // moving from 500 to 380 gives 120, which is then clamped between 0 and
                    // menuWidth.
                    int x = startScrollX - (int) (ev.getX() - downX);
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    cancelPress(ev);
                    // With a 200 px menu, letting go at scrollX 101 opens it and at 100 closes it.
                    if (getScrollX() > menuWidth() / 2) {
                        smoothOpenMenu();
                    } else {
                        smoothCloseMenu();
                    }
                    return true;
                }
                // A tap that was not a drag closes an open menu and consumes the tap, so the row's
                // click does not fire.
                if (isMenuOpen()) {
                    cancelPress(ev);
                    smoothCloseMenu();
                    return true;
                }
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        // A grab during an animation stops it, so the drag starts from where the row is.
        scroller.forceFinished(true);
        startScrollX = getScrollX();
        if (getParent() instanceof SwipeMenuRecyclerView) {
            ((SwipeMenuRecyclerView) getParent()).onRowTouched(this);
        }
    }

    /** A mostly horizontal move past the touch slop starts dragging the menu. */
    private boolean checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Rows whose menu has no width never drag, and moves that are more vertical than
        // horizontal are left for the list to scroll.
        if (!dragging && menuWidth() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            if (getParent() != null) {
                // Stops the list from intercepting later moves, so vertical motion during the drag
                // does not take the gesture away.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void cancelPress(MotionEvent ev) {
        // A copy of the event set to ACTION_CANCEL clears the base view's pressed state. The copy
        // is recycled because it was obtained from the pool.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }
}
