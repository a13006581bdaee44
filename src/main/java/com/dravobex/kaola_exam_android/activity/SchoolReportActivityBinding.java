/*
 * Binds the school report screen's views into a SchoolReportActivity: counters and grade text,
 * three result labels, top bar controls, action labels, a banner, layout containers and a loading
 * area. Only result1, result2 and result3 get click listeners, and each passes the clicked view to
 * the target's single onClick. The constructor must find every view by id in source or the Finder
 * throws, so the layout and the activity fields have to match. unbind nulls every target field,
 * removes the three listeners and clears target, after which a second call throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.banner.Banner;

public class SchoolReportActivityBinding<T extends SchoolReportActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks for null here to reject repeated calls.
   */
  protected T target;

  private View result1View;

  private View result2View;

  private View result3View;

  public SchoolReportActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", AppCompatTextView.class);
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", AppCompatTextView.class);
    // cuurent and viewBg are bound as plain View, so their layout elements may be of any view
    // type.
    target.cuurent = finder.findRequiredView(source, R.id.cuurent, "field 'cuurent'");
    View view;
    // Each result view is found once and then cast to AppCompatTextView. If the layout changes the
    // element to another type, binding fails here with the 'result1' description instead of
    // failing at first use.
    view = finder.findRequiredView(source, R.id.result1, "field 'result1' and method 'onClick'");
    target.result1 = finder.castView(view, R.id.result1, "field 'result1'", AppCompatTextView.class);
    result1View = view;
    // With DebouncingOnClickListener, a tap that arrives before the previous click's reset has run
    // is ignored rather than reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.result2, "field 'result2' and method 'onClick'");
    target.result2 = finder.castView(view, R.id.result2, "field 'result2'", AppCompatTextView.class);
    result2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.result3, "field 'result3' and method 'onClick'");
    target.result3 = finder.castView(view, R.id.result3, "field 'result3'", AppCompatTextView.class);
    result3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // topBarBackButton, topBarShare, reChallenge and next are bound only as fields; this binding
    // attaches no listener to them.
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    target.topBarShare = finder.findRequiredViewAsType(source, R.id.top_bar_share, "field 'topBarShare'", AppCompatTextView.class);
    target.reChallenge = finder.findRequiredViewAsType(source, R.id.reChallenge, "field 'reChallenge'", AppCompatTextView.class);
    target.next = finder.findRequiredViewAsType(source, R.id.next, "field 'next'", AppCompatTextView.class);
    target.currentText = finder.findRequiredViewAsType(source, R.id.currentText, "field 'currentText'", AppCompatTextView.class);
    target.viewBg = finder.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.relayoutTop = finder.findRequiredViewAsType(source, R.id.relayoutTop, "field 'relayoutTop'", RelativeLayout.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", AppCompatTextView.class);
    target.layoutMsg = finder.findRequiredViewAsType(source, R.id.layoutMsg, "field 'layoutMsg'", LinearLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Copying target into a local lets the null check and the clearing below use one value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvTimes = null;
    target.tvGrade = null;
    target.cuurent = null;
    target.result1 = null;
    target.result2 = null;
    target.result3 = null;
    target.topBarBackButton = null;
    target.topBarShare = null;
    target.reChallenge = null;
    target.next = null;
    target.currentText = null;
    target.viewBg = null;
    target.banner = null;
    target.relayoutTop = null;
    target.textView = null;
    target.tvLevel = null;
    target.layoutMsg = null;
    target.animationLoading = null;

    // The listeners hold target through the constructor's captured final parameter, not through
    // these fields, so nulling the fields alone would not release it; the listeners must be
    // removed too.
    result1View.setOnClickListener(null);
    result1View = null;
    result2View.setOnClickListener(null);
    result2View = null;
    result3View.setOnClickListener(null);
    result3View = null;

    // Cleared last, so the null check above lets unbind run only once.
    this.target = null;
  }
}
