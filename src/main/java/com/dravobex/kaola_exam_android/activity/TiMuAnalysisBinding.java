/*
 * Connects a TiMuAnalysisActivity to its layout: twenty views are stored into the activity's
 * fields, and five views get click listeners that all forward to the single target.onClick(View)
 * handler, which must tell them apart by the view it receives. The binding keeps its own
 * references to those five clickable views so that unbind() can detach their listeners. unbind()
 * clears the activity fields, then the listeners, then its target, and can run only once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomRatingBar;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

public class TiMuAnalysisBinding<T extends TiMuAnalysisActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove the listener; the same view is also stored in
   * target.topBarBackButton, which unbind() clears first.
   */
  private View topBarBackButtonView;

  private View draftView;

  private View popMenuView;

  /**
   * The feedback layout and help views get click handling but no activity field, so these binding
   * fields are the only place their references are kept.
   */
  private View feedbackLayoutView;

  private View ivHelpView;

  /**
   * target is final because the anonymous listeners below capture it and call onClick on it when a
   * click arrives.
   */
  public TiMuAnalysisBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fetches the untyped view first so the same instance can both be cast into
    // the field and be given a listener; the message names both uses for the error raised when the
    // id is missing.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatImageView.class);
    topBarBackButtonView = view;
    // The debouncing listener drops a tap that arrives before the previous click's re-enable has
    // run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.draft, "field 'draft' and method 'onClick'");
    target.draft = finder.castView(view, R.id.draft, "field 'draft'", AppCompatTextView.class);
    draftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.popMenu, "field 'popMenu' and method 'onClick'");
    target.popMenu = finder.castView(view, R.id.popMenu, "field 'popMenu'", AppCompatImageView.class);
    popMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.materialContent1 = finder.findRequiredViewAsType(source, R.id.materialContent1, "field 'materialContent1'", HtmlTextView.class);
    target.imageRecList1 = finder.findRequiredViewAsType(source, R.id.imageRecList1, "field 'imageRecList1'", CustomRecyleView.class);
    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    target.layoutOptions = finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
    target.correctRate = finder.findRequiredViewAsType(source, R.id.correct_rate, "field 'correctRate'", AppCompatTextView.class);
    target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", CustomRatingBar.class);
    target.errorRate = finder.findRequiredViewAsType(source, R.id.error_rate, "field 'errorRate'", AppCompatTextView.class);
    target.testAnalysisContent = finder.findRequiredViewAsType(source, R.id.testAnalysisContent, "field 'testAnalysisContent'", HtmlTextView.class);
    target.comeFrom = finder.findRequiredViewAsType(source, R.id.come_from, "field 'comeFrom'", AppCompatTextView.class);
    target.comeFromText = finder.findRequiredViewAsType(source, R.id.come_from_text, "field 'comeFromText'", AppCompatTextView.class);
    target.testExplainLayout = finder.findRequiredViewAsType(source, R.id.testExplainLayout, "field 'testExplainLayout'", LinearLayout.class);
    target.height = finder.findRequiredViewAsType(source, R.id.height, "field 'height'", ImageView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.layout_material = finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layout_material'", LinearLayout.class);
    // Only a listener is wanted here; the view is not cast because no activity field receives it.
    view = finder.findRequiredView(source, R.id.feekBackLayout, "method 'onClick'");
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarBackButton = null;
    target.draft = null;
    target.popMenu = null;
    target.materialContent1 = null;
    target.imageRecList1 = null;
    target.queType = null;
    target.queTitle = null;
    target.tvExplain = null;
    target.layoutOptions = null;
    target.correctRate = null;
    target.star = null;
    target.errorRate = null;
    target.testAnalysisContent = null;
    target.comeFrom = null;
    target.comeFromText = null;
    target.testExplainLayout = null;
    target.height = null;
    target.topBarTitle = null;
    target.animationLoading = null;
    target.layout_material = null;

    // Listeners are cleared before the references are dropped, since each anonymous listener holds
    // the activity and would otherwise stay attached to a view that may outlive it.
    topBarBackButtonView.setOnClickListener(null);
    topBarBackButtonView = null;
    draftView.setOnClickListener(null);
    draftView = null;
    popMenuView.setOnClickListener(null);
    popMenuView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;

    // Nulled last so a repeat call fails at the check above instead of hitting a
    // NullPointerException on the already-cleared listener views.
    this.target = null;
  }
}
