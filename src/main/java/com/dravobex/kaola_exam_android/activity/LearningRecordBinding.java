/*
 * Binds a LearningRecordActivity to its layout. Nine views are stored into activity fields, and
 * four views send their clicks to the activity's onClick(View). The back button at
 * top_bar_back_button is only listened to and is never stored in the activity, so backButtonView
 * is the only reference to it. unbind() nulls the activity fields, detaches the four listeners
 * through the private fields, then clears target; it may run only once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class LearningRecordBinding<T extends LearningRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the clicked views, which unbind() still reaches after it has nulled the
   * activity's fields.
   */
  private View tvPracticeView;

  private View tvZhenTiView;

  private View tvLatelyView;

  private View backButtonView;

  /**
   * Ten ids are looked up, and each lookup throws if its view is absent or, for the typed lookups,
   * of the wrong class. Views are assigned in this order, interleaved with listener setup.
   */
  public LearningRecordBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.leaningTime = finder.findRequiredViewAsType(source, R.id.leaningTime, "field 'leaningTime'", AppCompatTextView.class);
    target.totalCount = finder.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", AppCompatTextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tvPractice, "field 'tvPractice' and method 'onClick'");
    target.tvPractice = finder.castView(view, R.id.tvPractice, "field 'tvPractice'", AppCompatTextView.class);
    tvPracticeView = view;
    // tvPractice, tvZhenTi, tvLately and the back button all call the same onClick, which must
    // distinguish them by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvZhenTi, "field 'tvZhenTi' and method 'onClick'");
    target.tvZhenTi = finder.castView(view, R.id.tvZhenTi, "field 'tvZhenTi'", AppCompatTextView.class);
    tvZhenTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.correctPercent = finder.findRequiredViewAsType(source, R.id.correctPercent, "field 'correctPercent'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.tvLately, "field 'tvLately' and method 'onClick'");
    target.tvLately = finder.castView(view, R.id.tvLately, "field 'tvLately'", AppCompatTextView.class);
    tvLatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    // The description names only the method because no activity field receives this view;
    // backButtonView holds it instead.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leaningTime = null;
    target.totalCount = null;
    target.tvPractice = null;
    target.tvZhenTi = null;
    target.topBarTitle = null;
    target.correctPercent = null;
    target.tvLately = null;
    target.viewpager = null;
    target.animationLoading = null;

    // Removing each listener drops the view's path back to target through the reference the
    // anonymous listener captured.
    tvPracticeView.setOnClickListener(null);
    tvPracticeView = null;
    tvZhenTiView.setOnClickListener(null);
    tvZhenTiView = null;
    tvLatelyView.setOnClickListener(null);
    tvLatelyView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
