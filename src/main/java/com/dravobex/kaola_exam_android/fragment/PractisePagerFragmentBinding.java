/*
 * Binds two views of a PractisePagerFragment, an expandable list and an image, into its fields
 * through required, type-checked lookups. There are no click handlers, so unbind only nulls those
 * fields and the target, and it throws on a second call.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CompatibleExpandableListView;

public class PractisePagerFragmentBinding<T extends PractisePagerFragment> implements Unbinder {
  protected T target;

  public PractisePagerFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Fails if the view at this id is not a CompatibleExpandableListView.
    target.expandListView = finder.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", CompatibleExpandableListView.class);
    target.kaola = finder.findRequiredViewAsType(source, R.id.kaola, "field 'kaola'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.expandListView = null;
    target.kaola = null;

    this.target = null;
  }
}
