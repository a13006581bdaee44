/*
 * Binds two text views and a padding view of a MyWrongExpandableListViewAdapter.ChildViewHolder,
 * and unbind sets all three back to null before dropping the holder.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * MyWrongExpandableListViewAdapter中自带的子元素的Holder注入类
 */
public class WrongChildHolderBinding<T extends MyWrongExpandableListViewAdapter.ChildViewHolder> implements Unbinder
{
    protected T target;
    
    public WrongChildHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
    
        target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
        target.tvNumber = finder.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", AppCompatTextView.class);
        // lastPadding is fetched as a plain View, so only the presence of the id is checked, not
        // its class.
        target.lastPadding = finder.findRequiredView(source, R.id.lastPadding, "field 'lastPadding'");
    }
    
    @Override
    public void unbind()
    {
        T target = this.target;
        // Throws on a second call because target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        target.tvName = null;
        target.tvNumber = null;
        target.lastPadding = null;
        this.target = null;
    }
}
