/*
 * Resolves ten views of a MyPractiseExpandableListViewAdapter.GroupViewHolder from a group row and
 * later clears them. Text and image views, plus layout and groupLayout as RelativeLayout, are
 * fetched with a class check, while view, view2 and view1 only need to exist. unbind reverses
 * every assignment and then drops the holder, so a binding serves one holder for a single bind and
 * unbind cycle.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * MyPractiseExpandableListViewAdapter中自带的组元素的Holder注入类
 */
public class PractiseGroupHolderBinding<T extends MyPractiseExpandableListViewAdapter.GroupViewHolder> implements Unbinder
{
    /**
     * Live holder reference; unbind uses its null state to refuse a second release.
     */
    protected T target;
    
    public PractiseGroupHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
    
        target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
        target.progressText = finder.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", AppCompatTextView.class);
        target.correctPercent = finder.findRequiredViewAsType(source, R.id.correctPercent, "field 'correctPercent'", AppCompatTextView.class);
        target.ivOpen = finder.findRequiredViewAsType(source, R.id.ivOpen, "field 'ivOpen'", AppCompatImageView.class);
        // Plain View lookup: the class is not checked, only that the id is present in source.
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.speedTraining = finder.findRequiredViewAsType(source, R.id.speedTraining, "field 'speedTraining'", AppCompatTextView.class);
        target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        // groupLayout is a second RelativeLayout distinct from layout; both ids must exist in the
        // group row or construction throws.
        target.groupLayout = finder.findRequiredViewAsType(source,R.id.groupLayout,"field 'groupLayout'",RelativeLayout.class);
        
    }
    
    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        target.tvName = null;
        target.progressText = null;
        target.correctPercent = null;
        target.ivOpen = null;
        target.view = null;
        target.speedTraining = null;
        target.view2 = null;
        target.view1 = null;
        target.layout = null;
        target.groupLayout = null;
        this.target = null;
    }
}
