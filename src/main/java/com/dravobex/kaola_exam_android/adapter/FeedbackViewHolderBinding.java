/*
 * Wires the seventeen view fields of a MyFeedbackAdapter.MyViewHolder to the views of one feedback
 * row and releases them again. The constructor resolves every id in source with the Finder and
 * assigns the result directly to the holder field, and unbind sets each of those fields to null
 * and then forgets the holder. The holder's fields must therefore be visible from this package,
 * and unbind may be called once per binding.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;

/**
 * MyFeedbackAdapter中MyViewHolder的注入类
 */
public class FeedbackViewHolderBinding<T extends MyFeedbackAdapter.MyViewHolder> implements Unbinder
{
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    protected T target;
    
    /**
     * source is whatever the Finder knows how to search; a missing or mistyped view aborts
     * construction with an exception, leaving the fields assigned before it already set.
     */
    public FeedbackViewHolderBinding(T target, Finder finder, Object source)
    {
        this.target = target;
    
        target.userContent = finder.findRequiredViewAsType(source, R.id.userContent, "field 'userContent'", AppCompatTextView.class);
        // image1 and image2 are cast to AppCompatTextView, so the layout must declare text views
        // under these ids or the lookup throws.
        target.image1 = finder.findRequiredViewAsType(source, R.id.image1, "field 'image1'", AppCompatTextView.class);
        target.image2 = finder.findRequiredViewAsType(source, R.id.image2, "field 'image2'", AppCompatTextView.class);
        target.playVoice = finder.findRequiredViewAsType(source, R.id.playVoice, "field 'playVoice'", AppCompatImageView.class);
        target.voiceTime = finder.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", AppCompatTextView.class);
        target.playVoiceLayout = finder.findRequiredViewAsType(source, R.id.playVoiceLayout, "field 'playVoiceLayout'", LinearLayout.class);
        target.layoutUser = finder.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
        target.avadar = finder.findRequiredViewAsType(source, R.id.avadar, "field 'avadar'", CircleImageView.class);
        target.myselfName = finder.findRequiredViewAsType(source, R.id.myselfName, "field 'myselfName'", AppCompatTextView.class);
        target.layoutAvadar = finder.findRequiredViewAsType(source, R.id.layoutAvadar, "field 'layoutAvadar'", LinearLayout.class);
        target.myselfContent = finder.findRequiredViewAsType(source, R.id.myselfContent, "field 'myselfContent'", AppCompatTextView.class);
        target.layoutMyself = finder.findRequiredViewAsType(source, R.id.layout_myself, "field 'layoutMyself'", LinearLayout.class);
        target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
        target.userAvadar = finder.findRequiredViewAsType(source, R.id.userAvadar, "field 'userAvadar'", CircleImageView.class);
        target.userName = finder.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
        target.layoutUserAvadar = finder.findRequiredViewAsType(source, R.id.layoutUserAvadar, "field 'layoutUserAvadar'", LinearLayout.class);
        // viewPadding is fetched with findRequiredView, which checks only that the id exists and
        // returns a plain View, so any view class is accepted.
        target.viewPadding = finder.findRequiredView(source, R.id.viewPadding, "field 'viewPadding'");
    }
    
    @Override
    public void unbind()
    {
        T target = this.target;
        // Guards against a double unbind: after the first call target is null and any further call
        // throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        target.userContent = null;
        target.image1 = null;
        target.image2 = null;
        target.playVoice = null;
        target.voiceTime = null;
        target.playVoiceLayout = null;
        target.layoutUser = null;
        target.avadar = null;
        target.myselfName = null;
        target.layoutAvadar = null;
        target.myselfContent = null;
        target.layoutMyself = null;
        target.time = null;
        target.userAvadar = null;
        target.userName = null;
        target.layoutUserAvadar = null;
        target.viewPadding = null;
        // Clearing the holder reference last means the binding no longer points at the holder or
        // its views.
        this.target = null;
    }
}
