/*
 * Binds the views of an exercise-question screen to the fields of an ExerciseTestFragment through
 * Butter Knife's Finder, and routes clicks on two of those views to the fragment's onClick. The
 * constructor looks up each view by resource id inside source and stores it on the target. unbind
 * undoes that by nulling every field, detaching both listeners and finally clearing target. Build
 * one binding per inflated view hierarchy and call unbind exactly once before those views are
 * discarded, since a second call throws.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.customview.CustomRatingBar;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

public class ExerciseTestFragmentBinding<T extends ExerciseTestFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is set to null at the end of unbind, and that null
   * is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener, because the fragment's own feekBackLayout field
   * is nulled before the listeners are detached.
   */
  private View feekBackLayoutView;

  /**
   * ivHelp gets a listener but no fragment field, so this reference is the only way unbind can
   * reach it.
   */
  private View ivHelpView;

  /**
   * Every lookup is required: Finder throws if an id is absent from source or the view is not of
   * the requested class, and the quoted description names the field in that error. Lookups run in
   * order, so a failure partway leaves the earlier fields already assigned.
   */
  public ExerciseTestFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.materialContent = finder.findRequiredViewAsType(source, R.id.materialContent, "field 'materialContent'", HtmlTextView.class);
    target.imageRecList = finder.findRequiredViewAsType(source, R.id.imageRecList, "field 'imageRecList'", CustomRecyleView.class);
    target.scrollView1 = finder.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ScrollView.class);
    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    target.scrollView2 = finder.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.layout_material = finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layout_material'", LinearLayout.class);
    target.materialContent1 = finder.findRequiredViewAsType(source, R.id.materialContent1, "field 'materialContent1'", HtmlTextView.class);
    target.imageRecList1 = finder.findRequiredViewAsType(source, R.id.imageRecList1, "field 'imageRecList1'", CustomRecyleView.class);
    target.correctRate = finder.findRequiredViewAsType(source, R.id.correct_rate, "field 'correctRate'", AppCompatTextView.class);
    target.errorRate = finder.findRequiredViewAsType(source, R.id.error_rate, "field 'errorRate'", AppCompatTextView.class);
    target.testAnalysisContent = finder.findRequiredViewAsType(source, R.id.testAnalysisContent, "field 'testAnalysisContent'", HtmlTextView.class);
    target.comeFrom = finder.findRequiredViewAsType(source, R.id.come_from, "field 'comeFrom'", AppCompatTextView.class);
    target.comeFromText = finder.findRequiredViewAsType(source, R.id.come_from_text, "field 'comeFromText'", AppCompatTextView.class);
    target.testExplainLayout = finder.findRequiredViewAsType(source, R.id.testExplainLayout, "field 'testExplainLayout'", LinearLayout.class);
    target.layoutOptions = finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
    target.viewPadding = finder.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
    // The view is fetched once and reused for the typed field, the private reference and the
    // listener, so all three point at the same object.
    View view = finder.findRequiredView(source, R.id.feekBackLayout, "field 'feekBackLayout' and method 'onClick'");
    target.feekBackLayout = finder.castView(view, R.id.feekBackLayout, "field 'feekBackLayout'", LinearLayout.class);

    feekBackLayoutView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a burst of taps reaches the fragment once; the clicked view is passed on, so one
    // onClick serves both feekBackLayout and ivHelp.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", CustomRatingBar.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The local view variable is reused here; the description mentions only the method because
    // ivHelp is never stored on the fragment.
    view = finder.findRequiredView(source, R.id.ivHelp, "method 'onClick'");

    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared last, so any second call fails here with a clear message instead of a
    // NullPointerException on the already nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.materialContent = null;
    target.imageRecList = null;
    target.scrollView1 = null;
    target.queType = null;
    target.queTitle = null;
    target.tvExplain = null;
    target.scrollView2 = null;
    target.view = null;
    target.layout_material = null;
    target.materialContent1 = null;
    target.imageRecList1 = null;
    target.correctRate = null;
    target.errorRate = null;
    target.testAnalysisContent = null;
    target.comeFrom = null;
    target.comeFromText = null;
    target.testExplainLayout = null;
    target.layoutOptions = null;
    target.viewPadding = null;
    target.feekBackLayout = null;
    target.star = null;
    target.banner = null;

    // Each anonymous listener captures target, so removing it breaks the link from a view that may
    // outlive this binding back to the fragment.
    feekBackLayoutView.setOnClickListener(null);
    feekBackLayoutView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;

    this.target = null;
  }
}
