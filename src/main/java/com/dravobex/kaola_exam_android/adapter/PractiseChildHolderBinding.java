/*
 * Binds seven views of a MyPractiseExpandableListViewAdapter.ChildViewHolder: three text views, an
 * image view and three views resolved without a class check. unbind nulls all seven and releases
 * the holder, and may only be called once.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * MyPractiseExpandableListViewAdapter中自带的子元素的Holder注入类
 */
public class PractiseChildHolderBinding<T extends MyPractiseExpandableListViewAdapter.ChildViewHolder> implements Unbinder
{
    protected T target;
    
    public PractiseChildHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
    
        target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
        target.progressText = finder.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", AppCompatTextView.class);
        target.correctPercent = finder.findRequiredViewAsType(source, R.id.correctPercent, "field 'correctPercent'", AppCompatTextView.class);
        // layout, view1 and view3 come back as plain View, so the layout may use any view class
        // for them; only the presence of the id is enforced.
        target.layout = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        // view2 is the only one of the three numbered views checked for a class, and it must be an
        // AppCompatImageView.
        target.view2 = finder.findRequiredViewAsType(source, R.id.view2, "field 'view2'", AppCompatImageView.class);
        target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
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
        target.layout = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        this.target = null;
    }
}
