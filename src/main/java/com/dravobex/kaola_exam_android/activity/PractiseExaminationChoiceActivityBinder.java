/*
 * Finds seven views of a PractiseExaminationChoiceActivity layout by id and stores them in its
 * fields. Clicks on tvProvice, tvTestType and tvSkin go to its OnClick. tvSkin is bound only for
 * its click. unbind nulls the fields, detaches the three listeners and then clears target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class PractiseExaminationChoiceActivityBinder<T extends PractiseExaminationChoiceActivity> implements Unbinder {
  protected T target;

  private View tvProviceView;

  private View tvTestTypeView;

  /**
   * tvSkin has no field on target, so this is the only reference unbind can use to detach its
   * listener.
   */
  private View tvSkinView;

  public PractiseExaminationChoiceActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    // The view is fetched once, cast to AppCompatTextView for the field and reused as the click
    // source.
    view = finder.findRequiredView(source, R.id.tvProvice, "field 'tvProvice' and method 'OnClick'");
    target.tvProvice = finder.castView(view, R.id.tvProvice, "field 'tvProvice'", AppCompatTextView.class);
    tvProviceView = view;
    // The debounced listener captures target and drops taps that arrive before its posted
    // re-enable step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTestType, "field 'tvTestType' and method 'OnClick'");
    target.tvTestType = finder.castView(view, R.id.tvTestType, "field 'tvTestType'", AppCompatTextView.class);
    tvTestTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // line is bound untyped as a plain View.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.recyleProvice = finder.findRequiredViewAsType(source, R.id.recyleProvice, "field 'recyleProvice'", RecyclerView.class);
    target.recyleTestType = finder.findRequiredViewAsType(source, R.id.recyleTestType, "field 'recyleTestType'", RecyclerView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    // Only the click is bound here, yet a missing tvSkin id still throws during construction.
    view = finder.findRequiredView(source, R.id.tvSkin, "method 'OnClick'");
    tvSkinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvProvice = null;
    target.tvTestType = null;
    target.line = null;
    target.recyleProvice = null;
    target.recyleTestType = null;
    target.animationLoading = null;

    // Detaching the listeners releases the target they captured.
    tvProviceView.setOnClickListener(null);
    tvProviceView = null;
    tvTestTypeView.setOnClickListener(null);
    tvTestTypeView = null;
    tvSkinView.setOnClickListener(null);
    tvSkinView = null;

    this.target = null;
  }
}
