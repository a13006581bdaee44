/*
 * Lets ButterKnife bind the four-field row holder: bind returns a SimpleZhenTiViewHolderBinding
 * built from the holder, finder and source as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleZhenTiAdapter$SimpleViewHolder_ViewBinder implements ViewBinder<SimpleZhenTiAdapter.SimpleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SimpleZhenTiAdapter.SimpleViewHolder target, Object source) {
    return new SimpleZhenTiViewHolderBinding<SimpleZhenTiAdapter.SimpleViewHolder>(target, finder, source);
  }
}
