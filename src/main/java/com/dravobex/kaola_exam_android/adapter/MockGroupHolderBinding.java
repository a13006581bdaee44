/*
 * Fills a MyMockExpandableListViewAdapter.GroupViewHolder with five views of a group row, four
 * text views and the arrow image, and empties those fields again in unbind before dropping the
 * holder.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * MyMockExpandableListViewAdapter中自带的组元素的Holder注入类
 */
public class MockGroupHolderBinding<T extends MyMockExpandableListViewAdapter.GroupViewHolder> implements Unbinder
{
    protected T target;
    
    public MockGroupHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
    
        target.classifyName = finder.findRequiredViewAsType(source, R.id.classifyName, "field 'classifyName'", AppCompatTextView.class);
        target.classifyTime = finder.findRequiredViewAsType(source, R.id.classifyTime, "field 'classifyTime'", AppCompatTextView.class);
        // total and answer take the place of the scheduleValue and percent ids bound by the other
        // group bindings, so the mock group layout must define these ids instead.
        target.total = finder.findRequiredViewAsType(source, R.id.total, "field 'total'", AppCompatTextView.class);
        target.answer = finder.findRequiredViewAsType(source, R.id.answer, "field 'answer'", AppCompatTextView.class);
        target.arrow = finder.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    }
    
    @Override
    public void unbind()
    {
        T target = this.target;
        // Calling unbind twice throws here, since the first call left target null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        target.classifyName = null;
        target.classifyTime = null;
        target.total = null;
        target.answer = null;
        target.arrow = null;
        this.target = null;
    }
}
