/*
 * ButterKnife binding that fills six view fields of AnswerCardActivity from source and attaches no
 * listeners. The constructor throws if any required id is missing or has the wrong view type.
 * unbind nulls each field and then the target, so a second call throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class AnswerCardActivity_ViewBinding<T extends AnswerCardActivity> implements Unbinder {
  protected T target;

  public AnswerCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The layout id title_list is bound to the field titleList; renaming either side must keep
    // this pair in step.
    target.titleList = finder.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
    target.contentList = finder.findRequiredViewAsType(source, R.id.contentList, "field 'contentList'", RecyclerView.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.commit, "field 'commit'", AppCompatButton.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleList = null;
    target.contentList = null;
    target.commit = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.animationLoading = null;

    // Clearing target last is what makes the check above reject any later call.
    this.target = null;
  }
}
