/*
 * Binds ten views of a MyMockExpandableListViewAdapter.ChildViewHolder from a child row and frees
 * them in unbind. Typed views go through findRequiredViewAsType, which also checks the class,
 * while lastLayout, topView, view1 and lastView use findRequiredView and are only checked for
 * existence. Construction must precede unbind, and unbind may run once.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * MyMockExpandableListViewAdapter中自带的子元素的Holder注入类
 */
public class MockChildHolderBinding<T extends MyMockExpandableListViewAdapter.ChildViewHolder> implements Unbinder
{
    protected T target;
    
    public MockChildHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
    
        // Lookups run in field order, so if one id is absent the exception stops the constructor
        // with the earlier fields already assigned.
        target.classifyName = finder.findRequiredViewAsType(source, R.id.classifyName, "field 'classifyName'", AppCompatTextView.class);
        target.classifyTime = finder.findRequiredViewAsType(source, R.id.classifyTime, "field 'classifyTime'", AppCompatTextView.class);
        target.scheduleValue = finder.findRequiredViewAsType(source, R.id.scheduleValue, "field 'scheduleValue'", AppCompatTextView.class);
        target.percent = finder.findRequiredViewAsType(source, R.id.percent, "field 'percent'", AppCompatTextView.class);
        // textLayout must be a RelativeLayout in the layout; any other container class makes the
        // lookup throw.
        target.textLayout = finder.findRequiredViewAsType(source,R.id.textLayout,"field 'textLayout'",RelativeLayout.class);
        // Returned as a plain View, so this id can belong to any view class.
        target.lastLayout = finder.findRequiredView(source, R.id.lastLayout, "field 'lastLayout'");
        target.topView = finder.findRequiredView(source, R.id.topView, "field 'topView'");
        target.kaola = finder.findRequiredViewAsType(source, R.id.kaola, "field 'kaola'", AppCompatImageView.class);
        target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.lastView = finder.findRequiredView(source, R.id.lastView, "field 'lastView'");
    }
    
    @Override
    public void unbind()
    {
        T target = this.target;
        // Prevents a second release: target is null only after unbind has finished once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        target.classifyName = null;
        target.classifyTime = null;
        target.scheduleValue = null;
        target.percent = null;
        target.textLayout = null;
        target.lastLayout = null;
        target.topView = null;
        target.kaola = null;
        target.view1 = null;
        target.lastView = null;
        this.target = null;
    }
}
