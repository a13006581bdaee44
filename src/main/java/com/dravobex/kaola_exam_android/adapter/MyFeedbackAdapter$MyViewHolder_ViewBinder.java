/*
 * Supplies the binder for the feedback row holder. bind delegates to bindMyViewHolder, which wraps
 * the target, finder and source in a new FeedbackViewHolderBinding and returns it.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFeedbackAdapter$MyViewHolder_ViewBinder implements ViewBinder<MyFeedbackAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MyFeedbackAdapter.MyViewHolder target, final Object source) {
    return bindMyViewHolder(finder, target, source);
  }

  public Unbinder bindMyViewHolder(final Finder finder, final MyFeedbackAdapter.MyViewHolder target, final Object source) {
    return new FeedbackViewHolderBinding<>(target,finder,source);
  }
}
