/*
 * reloadData turns each adapter item into a child view, and each child's click listener carries
 * its position to onTagClick. onTagClick keeps checkedTags in step with each child's selected
 * state. onMeasure and onLayout walk the children with the same wrapping rule, so the measured
 * height matches the lines actually laid out, and GONE children take no room in either pass.
 * checkedTags is cleared on every reload, so selections are lost when the adapter data changes.
 */
package com.dravobex.kaola_exam_android.chatrow.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the views of a ListAdapter (search tags) left to right, wrapping to a new line when a
 * line is full. Taps select tags by the checked mode: 0 none, 1 one at a time (tapping the
 * selected tag clears it), 2 several; the listener then gets the selected positions. The layout
 * is rebuilt whenever the adapter's data changes.
 */
public class FlowTagLayout extends ViewGroup {
    /**
     * onTagClick tests only for NONE and SINGLE, so any other value passed to setTagCheckedMode
     * behaves like MULTI.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Maps a position to its checked flag; a position never put reads false.
     */
    private final SparseBooleanArray checkedTags = new SparseBooleanArray();

    /**
     * Registered on the adapter in setAdapter; a change or an invalidation both rebuild every tag
     * view.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first; otherwise its later changes would still rebuild
        // this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Rebuilds at once, also for a null adapter, which leaves the layout empty.
        reloadData();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * The current checks are kept; switching to single mode with several tags checked leaves them
     * checked until the next tap clears them all.
     */
    public void setTagCheckedMode(int tagCheckMode) {
        this.tagCheckMode = tagCheckMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    private void reloadData() {
        // Old children and checks are dropped, and getView gets no view to reuse, so every tag
        // view is built anew.
        removeAllViews();
        checkedTags.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(i, null, this);
            // MarginLayoutParams are required because onMeasure and onLayout cast every child's
            // params to that type.
            addView(tag, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position, tag);
                }
            });
        }
    }

    private void onTagClick(int position, View tag) {
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        // The new state flips the old one; in single mode, tapping the checked tag gives false,
        // the loop below clears the rest, and nothing stays selected.
        boolean check = !checkedTags.get(position);
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Clearing every tag before setting the tapped one keeps at most one tag checked.
            for (int i = 0; i < getChildCount(); i++) {
                checkedTags.put(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        checkedTags.put(position, check);
        tag.setSelected(check);
        if (onTagSelectListener != null) {
            // Positions are gathered in ascending order over all children, not just the tapped
            // tag.
            List<Integer> selected = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (checkedTags.get(i)) {
                    selected.add(i);
                }
            }
            onTagSelectListener.onItemSelect(this, selected);
        }
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Rejecting other params makes addView convert them through generateLayoutParams, which keeps
     * the MarginLayoutParams cast in onMeasure and onLayout valid.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child goes on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No width is passed as used, so each tag is measured against the full available
            // width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The loop never closes the last line, so it is added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY keeps the given width; otherwise the widest line plus padding is used, capped by
        // the size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in this view's own coordinates, because l and r are in the parent's.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x starts at the left padding, so this test matches the one in onMeasure when the
            // laid-out width equals the measured width.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The margins offset the view inside the slot that childWidth reserved.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
