/*
 * Connects a NewWrongQuestionActivity to its layout. The constructor uses the ButterKnife Finder
 * to resolve each view the activity holds as a field from the given source. It also attaches
 * debounced click listeners to eight views, each of which passes the clicked view to
 * target.onClick. The binder keeps its own references to those eight clickable views so unbind can
 * strip their listeners, and two of those views are never given to the activity. unbind must come
 * after the constructor and only once: it nulls the 37 activity fields, removes the listeners and
 * finally drops the target.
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
import com.dravobex.kaola_exam_android.customview.CustomScrollView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

/**
 * The type parameter lets the binder accept any subclass of NewWrongQuestionActivity, since it
 * only touches fields and the onClick method reachable through that type.
 */
public class NewWrongQuestionActivityBinder<T extends com.dravobex.kaola_exam_android.activity.NewWrongQuestionActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads null here as a sign that it was already
   * called.
   */
  protected T target;

  /**
   * Raw views held only for listener removal; they stay usable in unbind after the matching
   * activity fields have been nulled.
   */
  private View topBarBackButtonView;

  private View deleteView;

  private View draftView;

  private View popMenuView;

  private View backtopicView;

  private View nexttopicView;

  /**
   * feekBackLayout and ivHelp go into no activity field, so these two binder fields are the only
   * way to reach their listeners for removal.
   */
  private View feekBackLayoutView;

  private View ivHelpView;

  /**
   * Lookups run in order. findRequiredView and castView throw IllegalStateException, quoting the
   * description string, if an id is missing from source or holds another view type. A failure
   * partway leaves earlier fields set and earlier listeners attached. target is final because each
   * anonymous listener captures it directly rather than reading this.target.
   */
  public NewWrongQuestionActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Looked up untyped first so that one View becomes the typed field through castView and also
    // receives the listener; if top_bar_back_button is not an AppCompatImageView, castView throws
    // before any listener is set.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatImageView.class);
    topBarBackButtonView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click on any such listener has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this binder forwards to the same onClick, so the passed view is the
        // only thing that tells the sources apart.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", AppCompatTextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.draft, "field 'draft' and method 'onClick'");
    target.draft = finder.castView(view, R.id.draft, "field 'draft'", AppCompatTextView.class);
    draftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.popMenu, "field 'popMenu' and method 'onClick'");
    target.popMenu = finder.castView(view, R.id.popMenu, "field 'popMenu'", AppCompatImageView.class);
    popMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Fields with no listener use findRequiredViewAsType, which performs the lookup and the
    // castView in one call.
    target.imageRecList = finder.findRequiredViewAsType(source, R.id.imageRecList, "field 'imageRecList'", CustomRecyleView.class);
    target.materialContent1 = finder.findRequiredViewAsType(source, R.id.materialContent1, "field 'materialContent1'", HtmlTextView.class);
    target.imageRecList1 = finder.findRequiredViewAsType(source, R.id.imageRecList1, "field 'imageRecList1'", CustomRecyleView.class);
    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.pageDes = finder.findRequiredViewAsType(source, R.id.pageDes, "field 'pageDes'", AppCompatTextView.class);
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
    // viewPadding and boderLine are fetched with no cast, so any view type under these ids is
    // accepted.
    target.viewPadding = finder.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
    target.boderLine = finder.findRequiredView(source, R.id.boder_line, "field 'boderLine'");
    view = finder.findRequiredView(source, R.id.backtopic, "field 'backtopic' and method 'onClick'");
    target.backtopic = finder.castView(view, R.id.backtopic, "field 'backtopic'", AppCompatTextView.class);
    backtopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.nexttopic, "field 'nexttopic' and method 'onClick'");
    target.nexttopic = finder.castView(view, R.id.nexttopic, "field 'nexttopic'", AppCompatTextView.class);
    nexttopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.loadingErrorLayout = finder.findRequiredViewAsType(source, R.id.loading_error_layout, "field 'loadingErrorLayout'", LinearLayout.class);
    target.reConnection = finder.findRequiredViewAsType(source, R.id.reConnection, "field 'reConnection'", AppCompatTextView.class);
    target.noNetHasDataLayout = finder.findRequiredViewAsType(source, R.id.no_net_has_data_layout, "field 'noNetHasDataLayout'", LinearLayout.class);
    target.noNetLoadingLayout = finder.findRequiredViewAsType(source, R.id.no_net_loading_layout, "field 'noNetLoadingLayout'", LinearLayout.class);
    target.height = finder.findRequiredViewAsType(source, R.id.height, "field 'height'", ImageView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.materialContent = finder.findRequiredViewAsType(source, R.id.materialContent, "field 'materialContent'", HtmlTextView.class);
    target.scrollView1 = finder.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", CustomScrollView.class);
    // Same untyped lookup as viewPadding; this activity field named view has nothing to do with
    // the local variable view.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.scrollView2 = finder.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", CustomScrollView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.layout_material = finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layout_material'", LinearLayout.class);
    target.doRight = finder.findRequiredViewAsType(source, R.id.doRight, "field 'doRight'", AppCompatImageView.class);
    // Listener-only binding: the description names just the method, and the view is stored in the
    // private field alone.
    view = finder.findRequiredView(source, R.id.feekBackLayout, "method 'onClick'");
    feekBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ivHelp, "method 'onClick'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases the activity's views and this binder's hold on the activity; a second call throws
   * IllegalStateException instead of repeating the work.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the views before the listeners are touched.
    target.topBarBackButton = null;
    target.delete = null;
    target.draft = null;
    target.popMenu = null;
    target.imageRecList = null;
    target.materialContent1 = null;
    target.imageRecList1 = null;
    target.queType = null;
    target.pageDes = null;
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
    target.viewPadding = null;
    target.boderLine = null;
    target.backtopic = null;
    target.nexttopic = null;
    target.bottomLayout = null;
    target.loadingErrorLayout = null;
    target.reConnection = null;
    target.noNetHasDataLayout = null;
    target.noNetLoadingLayout = null;
    target.height = null;
    target.topBarTitle = null;
    target.materialContent = null;
    target.scrollView1 = null;
    target.view = null;
    target.scrollView2 = null;
    target.animationLoading = null;
    target.layout_material = null;
    target.doRight = null;

    // The listeners captured the constructor's final target, not this.target, so each one must be
    // detached here or the clicked view would keep a path to the activity. The raw view fields are
    // used because the matching target fields were nulled above.
    topBarBackButtonView.setOnClickListener(null);
    topBarBackButtonView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    draftView.setOnClickListener(null);
    draftView = null;
    popMenuView.setOnClickListener(null);
    popMenuView = null;
    backtopicView.setOnClickListener(null);
    backtopicView = null;
    nexttopicView.setOnClickListener(null);
    nexttopicView = null;
    feekBackLayoutView.setOnClickListener(null);
    feekBackLayoutView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;

    // Cleared last, so the guard above only trips after every earlier step has completed.
    this.target = null;
  }
}
