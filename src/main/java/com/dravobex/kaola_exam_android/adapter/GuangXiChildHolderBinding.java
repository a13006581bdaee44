/*
 * Attaches the single CustomRecyleView of a MyGuangXiExpandableListViewAdapter.ChildViewHolder
 * from a child row and detaches it in unbind, which throws if called a second time.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;

/**
 * MyGuangXiExpandableListViewAdapter中自带的子元素的Holder注入类
 */
public class GuangXiChildHolderBinding<T extends MyGuangXiExpandableListViewAdapter.ChildViewHolder> implements Unbinder
{
    protected T target;
    
    public GuangXiChildHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
    
        // Throws if source has no view with this id or that view is not a CustomRecyleView.
        target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", CustomRecyleView.class);
    }
    
    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        target.recyleView = null;
        this.target = null;
    }
}
