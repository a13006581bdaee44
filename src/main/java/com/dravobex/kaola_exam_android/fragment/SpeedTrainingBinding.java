/*
 * Binds twenty-two views of SpeedTrainingFragment and sends clicks on the feedback layout and the
 * help icon to the fragment's onClick. The bound views include question and material text, image
 * lists, two scroll views, rate labels, a rating bar and a banner. The constructor fills the
 * fragment's fields through the Finder and installs both listeners. unbind clears the same fields,
 * detaches both listeners and drops target, so a repeat call throws.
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

public class SpeedTrainingBinding<T extends SpeedTrainingFragment> implements Unbinder {
  protected T target;

  /**
   * Held only to detach its click listener in unbind, since the help icon gets no field on the
   * fragment.
   */
  private View ivHelpView;

  /**
   * The same view the fragment sees as feekBackLayout, kept here untyped so unbind can remove its
   * listener.
   */
  private View feekBackLayoutView;

  /**
   * A missing id or mismatched type throws from the Finder partway through, leaving the fields
   * bound so far set on the fragment.
   */
  public SpeedTrainingBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.materialContent = finder.findRequiredViewAsType(source, R.id.materialContent, "field 'materialContent'", HtmlTextView.class);
    target.imageRecList = finder.findRequiredViewAsType(source, R.id.imageRecList, "field 'imageRecList'", CustomRecyleView.class);
    target.scrollView1 = finder.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ScrollView.class);
    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    target.scrollView2 = finder.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.layoutMaterial = finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layoutMaterial'", LinearLayout.class);
    target.materialContent1 = finder.findRequiredViewAsType(source, R.id.materialContent1, "field 'materialContent1'", HtmlTextView.class);
    target.imageRecList1 = finder.findRequiredViewAsType(source, R.id.imageRecList1, "field 'imageRecList1'", CustomRecyleView.class);
    target.currentPage = finder.findRequiredViewAsType(source, R.id.currentPage, "field 'currentPage'", AppCompatTextView.class);
    // Layout ids and field names differ here: correct_rate fills correctRate. The quoted string
    // names the field only for error messages.
    target.correctRate = finder.findRequiredViewAsType(source, R.id.correct_rate, "field 'correctRate'", AppCompatTextView.class);
    target.errorRate = finder.findRequiredViewAsType(source, R.id.error_rate, "field 'errorRate'", AppCompatTextView.class);
    target.testAnalysisContent = finder.findRequiredViewAsType(source, R.id.testAnalysisContent, "field 'testAnalysisContent'", HtmlTextView.class);
    target.comeFrom = finder.findRequiredViewAsType(source, R.id.come_from, "field 'comeFrom'", AppCompatTextView.class);
    target.comeFromText = finder.findRequiredViewAsType(source, R.id.come_from_text, "field 'comeFromText'", AppCompatTextView.class);
    target.testExplainLayout = finder.findRequiredViewAsType(source, R.id.testExplainLayout, "field 'testExplainLayout'", LinearLayout.class);
    target.layoutOptions = finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
    // This view backs both a field and a click binding, so it is found once untyped. castView then
    // casts it for the field and throws if it is not a LinearLayout, and the untyped reference is
    // kept for unbinding.
    view = finder.findRequiredView(source, R.id.feekBackLayout, "field 'feekBackLayout' and method 'onClick'");
    target.feekBackLayout = finder.castView(view, R.id.feekBackLayout, "field 'feekBackLayout'", LinearLayout.class);
    feekBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // star and banner use the app's own view classes, so the layout must declare those types or
    // subclasses for the cast to pass.
    target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", CustomRatingBar.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // ivHelp shares onClick with the feedback layout, and the fragment tells them apart by the
    // clicked view.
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
    // The local copy and null check turn a second unbind into an IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.materialContent = null;
    target.imageRecList = null;
    target.scrollView1 = null;
    target.queType = null;
    target.queTitle = null;
    target.tvExplain = null;
    target.scrollView2 = null;
    target.view = null;
    target.layoutMaterial = null;
    target.materialContent1 = null;
    target.imageRecList1 = null;
    target.currentPage = null;
    target.correctRate = null;
    target.errorRate = null;
    target.testAnalysisContent = null;
    target.comeFrom = null;
    target.comeFromText = null;
    target.testExplainLayout = null;
    target.layoutOptions = null;
    target.feekBackLayout = null;
    target.star = null;
    target.banner = null;

    // Both listeners hold the target, so detaching them stops clicks from reaching the fragment
    // after unbind.
    feekBackLayoutView.setOnClickListener(null);
    feekBackLayoutView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;

    // Cleared last, so later calls fail the check above.
    this.target = null;
  }
}
