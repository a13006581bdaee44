/*
 * Performs the same four lookups as LearningRecordDaysHolderBinding (tvDay, tvCount, tvCount1,
 * orange_point) but for a MyLearningRecordZhenTiAdapter.MyLearningRecordZhenTiViewHolder, filling
 * its fields on construction and nulling them in unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * MyLearningRecordZhenTiAdapter内的Holder注入类
 */
public class LearningRecordZhenTiHolderBinding<T extends MyLearningRecordZhenTiAdapter.MyLearningRecordZhenTiViewHolder>
        implements Unbinder
{
    /**
     * Set by the constructor and cleared only by unbind; a null value means the bindings were
     * already released.
     */
    protected T target;
    
    public LearningRecordZhenTiHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
    
        target.tvDay = finder.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", AppCompatTextView.class);
        target.tvCount = finder.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
        target.tvCount1 = finder.findRequiredViewAsType(source, R.id.tvCount1, "field 'tvCount1'", AppCompatTextView.class);
        // orange_point must be an AppCompatImageView in the row layout and the three preceding ids
        // must be AppCompatTextView, otherwise construction throws at the first mismatch.
        target.orange_point = finder.findRequiredViewAsType(source, R.id.orange_point, "field 'orange_point'", AppCompatImageView.class);
    }
    
    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        target.tvDay = null;
        target.tvCount = null;
        target.tvCount1 = null;
        target.orange_point = null;
        this.target = null;
    }
}
