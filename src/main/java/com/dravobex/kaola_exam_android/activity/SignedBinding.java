/*
 * Binds a SignedActivity screen by storing the top bar, sign-in text, four day-milestone
 * backgrounds and icons, the day row, a seek bar and a pager in the activity's fields. Five views
 * forward clicks to the activity's onClick: the back button and the day7, day14, day21 and day28
 * targets. onClick receives the clicked view to tell them apart. The clickable views are kept in
 * private fields so unbind can remove their listeners after nulling the activity fields. The
 * target is dropped last, so a repeat unbind throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomViewPager;
import com.dravobex.kaola_exam_android.customview.MySeekBar;

public class SignedBinding<T extends SignedActivity> implements Unbinder {
  protected T target;

  /**
   * Back-button view kept for unbind, because target.topBarBackButton is nulled before the
   * listeners are removed.
   */
  private View topBarBackButtonView;

  /**
   * The four day views have no activity field, so these references are the only way unbind can
   * reach them.
   */
  private View day7View;

  private View day14View;

  private View day21View;

  private View day28View;

  public SignedBinding(final T target, Finder finder, Object object) {
    this.target = target;

    target.topBarTitle = finder.findRequiredViewAsType(object, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    View view;
    // Looked up once as a plain View, then cast-checked to AppCompatTextView for the field, while
    // the same instance gets the listener.
    view = finder.findRequiredView(object, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    topBarBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSigned = finder.findRequiredViewAsType(object, R.id.tvSigned, "field 'tvSigned'", AppCompatTextView.class);
    target.appCompatTextView3 = finder.findRequiredViewAsType(object, R.id.appCompatTextView3, "field 'appCompatTextView3'", AppCompatTextView.class);
    target.layoutKoala = finder.findRequiredViewAsType(object, R.id.layoutKoala, "field 'layoutKoala'", LinearLayout.class);
    // The field named view receives a plain View with no cast.
    target.view = finder.findRequiredView(object, R.id.view, "field 'view'");
    target.tv1 = finder.findRequiredViewAsType(object, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    // Each milestone has a background and an icon under separate ids, for example bg7 with
    // days7_icon, then bg14 with days14_icon.
    target.bg7 = finder.findRequiredViewAsType(object, R.id.bg7, "field 'bg7'", AppCompatImageView.class);
    target.days7Icon = finder.findRequiredViewAsType(object, R.id.days7_icon, "field 'days7Icon'", AppCompatImageView.class);
    target.bg14 = finder.findRequiredViewAsType(object, R.id.bg14, "field 'bg14'", AppCompatImageView.class);
    target.days14Icon = finder.findRequiredViewAsType(object, R.id.days14_icon, "field 'days14Icon'", AppCompatImageView.class);
    target.bg21 = finder.findRequiredViewAsType(object, R.id.bg21, "field 'bg21'", AppCompatImageView.class);
    target.days21Icon = finder.findRequiredViewAsType(object, R.id.days21_icon, "field 'days21Icon'", AppCompatImageView.class);
    target.bg28 = finder.findRequiredViewAsType(object, R.id.bg28, "field 'bg28'", AppCompatImageView.class);
    target.days28Icon = finder.findRequiredViewAsType(object, R.id.days28_icon, "field 'days28Icon'", AppCompatImageView.class);
    target.layoutDays = finder.findRequiredViewAsType(object, R.id.layoutDays, "field 'layoutDays'", LinearLayout.class);
    // MySeekBar and CustomViewPager are app classes. The lookup fails if the layout declares a
    // type not assignable to them.
    target.seekBar = finder.findRequiredViewAsType(object, R.id.seekBar, "field 'seekBar'", MySeekBar.class);
    target.viewpager = finder.findRequiredViewAsType(object, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    // The description names only the method, because day7 is not stored on the activity.
    view = finder.findRequiredView(object, R.id.day7, "method 'onClick'");
    day7View = view;
    // All four day listeners call the same onClick with the clicked view, so telling the days
    // apart is left to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(object, R.id.day14, "method 'onClick'");
    day14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(object, R.id.day21, "method 'onClick'");
    day21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(object, R.id.day28, "method 'onClick'");
    day28View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.tvSigned = null;
    target.appCompatTextView3 = null;
    target.layoutKoala = null;
    target.view = null;
    target.tv1 = null;
    target.bg7 = null;
    target.days7Icon = null;
    target.bg14 = null;
    target.days14Icon = null;
    target.bg21 = null;
    target.days21Icon = null;
    target.bg28 = null;
    target.days28Icon = null;
    target.layoutDays = null;
    target.seekBar = null;
    target.viewpager = null;

    // Listeners come off after the fields are cleared, using the private references kept in the
    // constructor.
    topBarBackButtonView.setOnClickListener(null);
    topBarBackButtonView = null;

    day7View.setOnClickListener(null);
    day7View = null;

    day14View.setOnClickListener(null);
    day14View = null;

    day21View.setOnClickListener(null);
    day21View = null;

    day28View.setOnClickListener(null);
    day28View = null;

    // A second unbind now fails the null check above.
    this.target = null;
  }
}
