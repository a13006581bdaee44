/*
 * Binds the views of the answer screen's layout to fields of an AnswerInterfaceActivity and sends
 * clicks on eight of those views to the activity's single onClick method. The constructor looks up
 * every view by resource id, casts it to the declared field type, stores the clickable ones a
 * second time in private fields and attaches a debounced listener to each. unbind reverses this:
 * it nulls the activity's view fields, detaches the eight listeners through the private copies,
 * and then drops the activity reference. Each instance can be unbound once, and only after the
 * constructor has finished.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.AnimationButton;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.CustomScrollView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

public class AnswerInterfaceActivity_ViewBinding<T extends AnswerInterfaceActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills; it stays set until unbind, and a null value means
   * the bindings are already cleared.
   */
  protected T target;

  /**
   * Private copies of the clicked views, kept because unbind nulls the activity's fields before it
   * removes the listeners and needs these references to reach the views.
   */
  private View viewTopBarTitle;

  private View viewTopBarBackButton;

  private View viewDraft;

  private View viewPopMenu;

  private View viewSure;

  private View viewFeekBackLayout;

  private View viewFeeckBack;

  private View viewNoContentLayout;

  /**
   * target is final because each anonymous listener captures it. Every lookup is required, so a
   * layout that lacks any of these ids fails here, with an error built from the description
   * string, rather than later with a null field.
   */
  public AnswerInterfaceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: find it, cast it into the activity field,
    // keep the uncast View in a private field, and attach a listener.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle' and method 'onClick'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    viewTopBarTitle = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick. All eight
    // listeners forward the clicked view to the same target.onClick, so that method has to tell
    // the views apart, for example by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatImageView.class);
    viewTopBarBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept in private
    // fields, since unbind has no listener to remove from them.
    target.materialContent = finder.findRequiredViewAsType(source, R.id.materialContent, "field 'materialContent'", HtmlTextView.class);
    target.imageRecList = finder.findRequiredViewAsType(source, R.id.imageRecList, "field 'imageRecList'", CustomRecyleView.class);
    target.scrollView1 = finder.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", CustomScrollView.class);
    // view and, further down, dialogBg and viewPadding are bound as plain View, so no cast is done
    // and any widget type in the layout is accepted.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.materialContent1 = finder.findRequiredViewAsType(source, R.id.materialContent1, "field 'materialContent1'", HtmlTextView.class);
    target.imageRecList1 = finder.findRequiredViewAsType(source, R.id.imageRecList1, "field 'imageRecList1'", CustomRecyleView.class);
    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    target.scrollView2 = finder.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", CustomScrollView.class);
    view = finder.findRequiredView(source, R.id.draft, "field 'draft' and method 'onClick'");
    target.draft = finder.castView(view, R.id.draft, "field 'draft'", AppCompatImageView.class);
    viewDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.popMenu, "field 'popMenu' and method 'onClick'");
    target.popMenu = finder.castView(view, R.id.popMenu, "field 'popMenu'", AppCompatImageView.class);
    viewPopMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'", AppCompatButton.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_material = finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layout_material'", LinearLayout.class);
    target.dialogBg = finder.findRequiredView(source, R.id.dialogBg, "field 'dialogBg'");
    target.correctRate = finder.findRequiredViewAsType(source, R.id.correct_rate, "field 'correctRate'", AppCompatTextView.class);
    target.errorRate = finder.findRequiredViewAsType(source, R.id.error_rate, "field 'errorRate'", AppCompatTextView.class);
    target.testAnalysisContent = finder.findRequiredViewAsType(source, R.id.testAnalysisContent, "field 'testAnalysisContent'", HtmlTextView.class);
    target.comeFrom = finder.findRequiredViewAsType(source, R.id.come_from, "field 'comeFrom'", AppCompatTextView.class);
    target.comeFromText = finder.findRequiredViewAsType(source, R.id.come_from_text, "field 'comeFromText'", AppCompatTextView.class);
    target.testExplainLayout = finder.findRequiredViewAsType(source, R.id.testExplainLayout, "field 'testExplainLayout'", LinearLayout.class);
    target.passNumLayout = finder.findRequiredViewAsType(source, R.id.passNumLayout, "field 'passNumLayout'", LinearLayout.class);
    target.commitDialog = finder.findRequiredViewAsType(source, R.id.commitDialog, "field 'commitDialog'", AppCompatTextView.class);
    target.layoutOptions = finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
    target.viewPadding = finder.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
    view = finder.findRequiredView(source, R.id.feekBackLayout, "field 'feekBackLayout' and method 'onClick'");
    target.feekBackLayout = finder.castView(view, R.id.feekBackLayout, "field 'feekBackLayout'", LinearLayout.class);
    viewFeekBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // feekBackLayout and feeckBack are two separate ids with separate listeners. Both reach
    // onClick, which receives whichever view was tapped.
    view = finder.findRequiredView(source, R.id.feeckBack, "field 'feeckBack' and method 'onClick'");
    target.feeckBack = finder.castView(view, R.id.feeckBack, "field 'feeckBack'", AppCompatTextView.class);
    viewFeeckBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noContentLayout, "field 'noContentLayout' and method 'onClick'");
    target.noContentLayout = finder.castView(view, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    viewNoContentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.animationBtn = finder.findRequiredViewAsType(source, R.id.animationBtn, "field 'animationBtn'", AnimationButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from holding views after the layout is gone;
    // handlers that still run after this must expect null fields.
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.materialContent = null;
    target.imageRecList = null;
    target.scrollView1 = null;
    target.view = null;
    target.materialContent1 = null;
    target.imageRecList1 = null;
    target.queType = null;
    target.queTitle = null;
    target.tvExplain = null;
    target.scrollView2 = null;
    target.draft = null;
    target.popMenu = null;
    target.sure = null;
    target.layout_material = null;
    target.dialogBg = null;
    target.correctRate = null;
    target.errorRate = null;
    target.testAnalysisContent = null;
    target.comeFrom = null;
    target.comeFromText = null;
    target.testExplainLayout = null;
    target.passNumLayout = null;
    target.commitDialog = null;
    target.layoutOptions = null;
    target.viewPadding = null;
    target.feekBackLayout = null;
    target.feeckBack = null;
    target.noContentLayout = null;
    target.animationLoading = null;
    target.animationBtn = null;

    // Clearing each listener removes the anonymous object that captured target, so the views no
    // longer reference the activity. The private copies are used because target's own fields were
    // nulled above.
    viewTopBarTitle.setOnClickListener(null);
    viewTopBarTitle = null;
    viewTopBarBackButton.setOnClickListener(null);
    viewTopBarBackButton = null;
    viewDraft.setOnClickListener(null);
    viewDraft = null;
    viewPopMenu.setOnClickListener(null);
    viewPopMenu = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewFeekBackLayout.setOnClickListener(null);
    viewFeekBackLayout = null;
    viewFeeckBack.setOnClickListener(null);
    viewFeeckBack = null;
    viewNoContentLayout.setOnClickListener(null);
    viewNoContentLayout = null;

    // Cleared last, so the guard at the top of a later call throws.
    this.target = null;
  }
}
