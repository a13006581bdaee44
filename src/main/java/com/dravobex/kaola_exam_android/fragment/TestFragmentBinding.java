/*
 * Binds TestFragment's views, such as text labels, four indicator dots, a ViewPager and the
 * loading and error layouts, and sends clicks on testSelect to the fragment's onClick. The
 * constructor fills the fragment's fields and installs the one listener. unbind nulls those
 * fields, removes the listener and clears target, after which a second unbind throws.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class TestFragmentBinding<T extends TestFragment> implements Unbinder {
  protected T target;

  /**
   * Untyped copy of the testSelect view, kept so unbind can remove its listener.
   */
  private View testSelectView;

  /**
   * Each lookup throws through the Finder on a missing id or wrong type, leaving the earlier
   * fields already assigned.
   */
  public TestFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
    // view, view1, view2 and view3 are bound as plain Views with no cast.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    // The viewpager field is read from the id viewpager1, so renaming either side needs this line
    // changed to match.
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager'", ViewPager.class);
    target.loadingErrorLayout = finder.findRequiredViewAsType(source, R.id.loading_error_layout, "field 'loadingErrorLayout'", LinearLayout.class);
    target.noNetLoadingLayout = finder.findRequiredViewAsType(source, R.id.no_net_loading_layout, "field 'noNetLoadingLayout'", LinearLayout.class);
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", AppCompatTextView.class);
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.dot1 = finder.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", AppCompatImageView.class);
    target.dot2 = finder.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", AppCompatImageView.class);
    target.dot3 = finder.findRequiredViewAsType(source, R.id.dot3, "field 'dot3'", AppCompatImageView.class);
    target.dot4 = finder.findRequiredViewAsType(source, R.id.dot4, "field 'dot4'", AppCompatImageView.class);
    // Found once untyped so the same view can be cast for the field and also given the click
    // listener.
    view = finder.findRequiredView(source, R.id.testSelect, "field 'testSelect' and method 'onClick'");
    target.testSelect = finder.castView(view, R.id.testSelect, "field 'testSelect'", AppCompatTextView.class);
    testSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound after the listener. The order only affects which missing id is reported first.
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // A second call throws here because target was cleared by the first.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.view = null;
    target.animationLoading = null;
    target.viewpager = null;
    target.loadingErrorLayout = null;
    target.noNetLoadingLayout = null;
    target.tv4 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.dot1 = null;
    target.dot2 = null;
    target.dot3 = null;
    target.dot4 = null;
    target.testSelect = null;
    target.text = null;

    // The listener captured the fragment, so removing it stops clicks from reaching the fragment
    // after unbinding.
    testSelectView.setOnClickListener(null);
    testSelectView = null;

    this.target = null;
  }
}
