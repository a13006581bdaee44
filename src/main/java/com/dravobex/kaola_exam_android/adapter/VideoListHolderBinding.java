/*
 * Fills a MyVideoListAdapter.MyViewHolder with one image view and four text views from a video
 * list row. unbind then nulls each of them and forgets the holder, so the row's views are no
 * longer reachable through it.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * MyVideoListAdapter 里面的ViewHolder的各种View注入类
 */
public class VideoListHolderBinding<T extends MyVideoListAdapter.MyViewHolder> implements Unbinder
{
    protected T target;
    
    public VideoListHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
    
        // Lookups follow the field list in order; a failed lookup throws and leaves the fields
        // already assigned in place.
        target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.containContent = finder.findRequiredViewAsType(source, R.id.containContent, "field 'containContent'", AppCompatTextView.class);
        target.playState = finder.findRequiredViewAsType(source, R.id.playState, "field 'playState'", AppCompatTextView.class);
        target.termOfValidity = finder.findRequiredViewAsType(source, R.id.termOfValidity, "field 'termOfValidity'", AppCompatTextView.class);
    }
    
    @Override
    public void unbind()
    {
        T target = this.target;
        // Throws if unbind already ran, since target is cleared at its end.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        target.image = null;
        target.title = null;
        target.containContent = null;
        target.playState = null;
        target.termOfValidity = null;
        this.target = null;
    }
}
