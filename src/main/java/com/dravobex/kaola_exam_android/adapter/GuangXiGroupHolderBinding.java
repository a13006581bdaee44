/*
 * Binds the six group-row views of a MyGuangXiExpandableListViewAdapter.GroupViewHolder. The
 * constructor resolves each id through the Finder and stores it in the holder field of the same
 * name, and unbind nulls them again and releases the holder. The ids and view classes match
 * ExpandableGroupHolderBinding, but the holder type differs, so each adapter has its own binding.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * MyGuangXiExpandableListViewAdapter中自带的组元素的Holder注入类
 */
public class GuangXiGroupHolderBinding<T extends MyGuangXiExpandableListViewAdapter.GroupViewHolder> implements Unbinder
{
    protected T target;

    public GuangXiGroupHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        // The string argument names the field only for the exception thrown when the view is
        // missing or has another class.
        target.classifyName = finder.findRequiredViewAsType(source, R.id.classifyName, "field 'classifyName'", AppCompatTextView.class);
        target.classifyTime = finder.findRequiredViewAsType(source, R.id.classifyTime, "field 'classifyTime'", AppCompatTextView.class);
        target.scheduleValue = finder.findRequiredViewAsType(source, R.id.scheduleValue, "field 'scheduleValue'", AppCompatTextView.class);
        target.percent = finder.findRequiredViewAsType(source, R.id.percent, "field 'percent'", AppCompatTextView.class);
        target.arrow = finder.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
        target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.classifyName = null;
        target.classifyTime = null;
        target.scheduleValue = null;
        target.percent = null;
        target.arrow = null;
        target.layout = null;
        this.target = null;
    }
}
