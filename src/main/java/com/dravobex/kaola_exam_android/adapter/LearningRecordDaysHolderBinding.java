/*
 * Connects four views of a MyLearningRecordDaysAdapter.MyLearningRecordDaysViewHolder, three text
 * views and one image view, to a day row; unbind clears them so the holder stops referencing those
 * views.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * T may be any subclass of the holder, since only the four fields it inherits are written.
 */
public class LearningRecordDaysHolderBinding<T extends MyLearningRecordDaysAdapter.MyLearningRecordDaysViewHolder> implements
        Unbinder
{
    protected T target;
    
    public LearningRecordDaysHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
        target.tvDay = finder.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", AppCompatTextView.class);
        target.tvCount = finder.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
        target.tvCount1 = finder.findRequiredViewAsType(source, R.id.tvCount1, "field 'tvCount1'", AppCompatTextView.class);
        target.orange_point = finder.findRequiredViewAsType(source, R.id.orange_point, "field 'orange_point'", AppCompatImageView.class);
    }
    
    @Override
    public void unbind()
    {
        T target = this.target;
        // Throws when called after a previous unbind, because target is nulled at the end of the
        // first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        target.tvDay = null;
        target.tvCount = null;
        target.tvCount1 = null;
        target.orange_point = null;
        this.target = null;
    }
}
