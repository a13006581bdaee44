/*
 * Binds the single tvDay text view of a MyWeeksAdapter.MyeeksViewHolder and clears it in unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class WeeksHolderBinding<T extends MyWeeksAdapter.MyeeksViewHolder> implements Unbinder
{
    protected T target;
    
    public WeeksHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
    
        // Throws if tvDay is missing or is not an AppCompatTextView.
        target.tvDay = finder.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", AppCompatTextView.class);
    }
    
    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        target.tvDay = null;
        this.target = null;
    }
}
