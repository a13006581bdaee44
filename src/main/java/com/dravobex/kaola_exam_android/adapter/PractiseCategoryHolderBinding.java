/*
 * Looks up a title text view, a number text view and a LinearLayout in a category row for a
 * MyPractiseCategoyAdapter.MyPractiseCategoyViewHolder, and unbind sets those three fields back to
 * null.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * MyPractiseCategoyAdapter中ViewHolder的注入类
 */
public class PractiseCategoryHolderBinding<T extends MyPractiseCategoyAdapter.MyPractiseCategoyViewHolder> implements Unbinder
{
    protected T target;
    
    public PractiseCategoryHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
    
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", AppCompatTextView.class);
        // layout must be a LinearLayout here, unlike the RelativeLayout bound under the same id in
        // the group bindings.
        target.layout = finder.findRequiredViewAsType(source,R.id.layout,"field 'layout'",LinearLayout.class);
    }
    
    @Override
    public void unbind()
    {
        T target = this.target;
        // Throws on a repeated unbind because target was nulled by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        target.title = null;
        target.number = null;
        target.layout = null;
        this.target = null;
    }
}
