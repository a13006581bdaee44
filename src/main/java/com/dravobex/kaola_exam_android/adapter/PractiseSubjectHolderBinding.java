/*
 * Binds the image, title and count views of a MyPractiseSubjectAdapter.MyPractiseSubjectViewHolder
 * on construction and nulls them in unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * MyPractiseSubjectAdapter中ViewHolder的注入类
 */
public class PractiseSubjectHolderBinding<T extends MyPractiseSubjectAdapter.MyPractiseSubjectViewHolder> implements Unbinder
{
    protected T target;

    public PractiseSubjectHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        // Each call throws if the id is absent from source or the view is not the named class; img
        // must be an AppCompatImageView, title and num AppCompatTextView.
        target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", AppCompatImageView.class);
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", AppCompatTextView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.img = null;
        target.title = null;
        target.num = null;
        this.target = null;
    }
}
