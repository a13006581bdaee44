/*
 * Fills the view fields of a MyExpandableListViewAdapter.GroupViewHolder from a group row and
 * later clears them. The constructor looks up six views by id in source through the Finder and
 * writes each one straight into the holder field of the same name. unbind nulls those fields and
 * then drops the holder reference, so it may run only once after construction.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * MyExpandableListViewAdapter中自带的组元素的Holder注入类
 */
public class ExpandableGroupHolderBinding<T extends  MyExpandableListViewAdapter.GroupViewHolder> implements Unbinder
{
    /**
     * Holder being filled; it stays set until unbind, which uses its null state to tell whether
     * the bindings are still live.
     */
    protected T target;
    
    public ExpandableGroupHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
    
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted field name only feeds that error message.
        target.classifyName = finder.findRequiredViewAsType(source, R.id.classifyName, "field 'classifyName'", AppCompatTextView.class);
        target.classifyTime = finder.findRequiredViewAsType(source, R.id.classifyTime, "field 'classifyTime'", AppCompatTextView.class);
        target.scheduleValue = finder.findRequiredViewAsType(source, R.id.scheduleValue, "field 'scheduleValue'", AppCompatTextView.class);
        target.percent = finder.findRequiredViewAsType(source, R.id.percent, "field 'percent'", AppCompatTextView.class);
        target.arrow = finder.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
        target.layout = finder.findRequiredViewAsType(source,R.id.layout,"field 'layout'",RelativeLayout.class);
    }
    
    @Override
    public void unbind()
    {
        T target = this.target;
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
