/*
 * Binds the exam waiting screen's views into a MockExamsPrepareActivity and releases them in
 * unbind. Thirteen ids are looked up in source and each is cast into a field on target. Only
 * tvComeIn gets a listener, a debounced one that calls target.onClick(View). That view is also
 * kept privately so unbind can take the listener off after the target's fields are nulled.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cunoraz.gifview.library.GifView;
import com.dravobex.kaola_exam_android.R;

public class MockExamsPrepareBinding<T extends MockExamsPrepareActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view in this binding; it is kept so unbind can clear its listener.
   */
  private View comeInView;

  /**
   * Each required lookup throws if its id is missing from source or the view has another type, so
   * the layout must define every one of these views.
   */
  public MockExamsPrepareBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.testTime = finder.findRequiredViewAsType(source, R.id.testTime, "field 'testTime'", AppCompatTextView.class);
    target.explain1 = finder.findRequiredViewAsType(source, R.id.explain1, "field 'explain1'", AppCompatTextView.class);
    target.explain2 = finder.findRequiredViewAsType(source, R.id.explain2, "field 'explain2'", AppCompatTextView.class);
    target.appCompatTextView4 = finder.findRequiredViewAsType(source, R.id.appCompatTextView4, "field 'appCompatTextView4'", AppCompatTextView.class);
    target.prohibitLayout = finder.findRequiredViewAsType(source, R.id.prohibitLayout, "field 'prohibitLayout'", LinearLayout.class);
    // gifDown comes from a third-party GIF view library, and the cast requires the layout to
    // declare exactly that class.
    target.gifDown = finder.findRequiredViewAsType(source, R.id.gifDown, "field 'gifDown'", GifView.class);
    target.downTime = finder.findRequiredViewAsType(source, R.id.downTime, "field 'downTime'", AppCompatTextView.class);
    target.downLayout = finder.findRequiredViewAsType(source, R.id.downLayout, "field 'downLayout'", LinearLayout.class);
    target.tvExamsCount = finder.findRequiredViewAsType(source, R.id.tvExamsCount, "field 'tvExamsCount'", AppCompatTextView.class);
    // Described as both a field and a method, because the same view fills target.tvComeIn and
    // triggers onClick.
    view = finder.findRequiredView(source, R.id.tvComeIn, "field 'tvComeIn' and method 'onClick'");
    target.tvComeIn = finder.castView(view, R.id.tvComeIn, "field 'tvComeIn'", AppCompatButton.class);
    comeInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  /**
   * Nulls the thirteen target fields, then detaches the tvComeIn listener, then clears target; a
   * second call throws at the guard.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.testTime = null;
    target.explain1 = null;
    target.explain2 = null;
    target.appCompatTextView4 = null;
    target.prohibitLayout = null;
    target.gifDown = null;
    target.downTime = null;
    target.downLayout = null;
    target.tvExamsCount = null;
    target.tvComeIn = null;
    target.text = null;
    target.animationLoading = null;

    // Removing the listener breaks the captured link from the view back to target before the
    // reference is dropped.
    comeInView.setOnClickListener(null);
    comeInView = null;

    this.target = null;
  }
}
