/*
 * Connects a PractiseFragment's view fields and click handling to a view hierarchy reached through
 * the given Finder and source, and later undoes that link. The constructor looks up each required
 * view by id and stores typed references in the target's fields. For each clickable view it also
 * keeps the raw view in a private field and attaches a debouncing listener that forwards to
 * target.onClick. unbind is meant to run once after construction: it nulls the target's fields,
 * detaches every listener through the saved views, and drops the target.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.banner.Banner;

/**
 * T is bounded by PractiseFragment so the binding can assign that fragment's view fields and call
 * its onClick.
 */
public class PractiseFragmentBinding<T extends  PractiseFragment> implements Unbinder {
  /**
   * Held from construction until unbind; a null value here is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable id gets one private view field like this one, kept only so unbind can remove
   * the listener attached in the constructor.
   */
  private View changLayoutView;

  private View ziLayoutView;

  private View yanLayoutView;

  private View shuLayoutView;

  private View tuiLayoutView;

  private View testSelectView;

  private View testDesView;

  private View reportFreeView;

  private View textErrorView;

  private View textReportView;

  private View ivSearchView;

  /**
   * layoutWrongBook through buJiZhan have no field on the target, so these private references are
   * the only handle on those views, used solely to detach their listeners.
   */
  private View layoutWrongBookView;

  private View learningRecordView;

  private View mockView;

  private View layoutWxMiniView;

  private View layoutReportVipView;

  private View miniCourseView;

  private View buJiZhanView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class fails with an exception
   * carrying the quoted description, so a layout lacking any of these ids cannot be bound. If a
   * lookup fails partway, fields assigned before it stay set on the target.
   */
  public PractiseFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable id; it holds the found view just long enough to cast it, remember
    // it and attach its listener.
    View view;
    // The description names both the field and the method, so a failure says which binding needed
    // this id.
    view = finder.findRequiredView(source, R.id.changLayout, "field 'changLayout' and method 'onClick'");
    // castView checks the found view against LinearLayout and fails if it is some other class.
    target.changLayout = finder.castView(view, R.id.changLayout, "field 'changLayout'", LinearLayout.class);
    // Saved apart from target.changLayout because unbind nulls the target's field first and still
    // needs this view to detach the listener.
    changLayoutView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding. Every clickable view
    // here funnels into the single onClick, which must tell them apart by the view it receives,
    // for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The view passed on is the one that was clicked, the same object saved in
        // changLayoutView.
        target.onClick(clicked);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and gets no
    // listener.
    target.changText = finder.findRequiredViewAsType(source, R.id.changText, "field 'changText'", AppCompatTextView.class);
    target.changNumber = finder.findRequiredViewAsType(source, R.id.changNumber, "field 'changNumber'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.ziLayout, "field 'ziLayout' and method 'onClick'");
    target.ziLayout = finder.castView(view, R.id.ziLayout, "field 'ziLayout'", LinearLayout.class);
    ziLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ziText = finder.findRequiredViewAsType(source, R.id.ziText, "field 'ziText'", AppCompatTextView.class);
    target.ziNumber = finder.findRequiredViewAsType(source, R.id.ziNumber, "field 'ziNumber'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.yanLayout, "field 'yanLayout' and method 'onClick'");
    target.yanLayout = finder.castView(view, R.id.yanLayout, "field 'yanLayout'", LinearLayout.class);
    yanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.yanText = finder.findRequiredViewAsType(source, R.id.yanText, "field 'yanText'", AppCompatTextView.class);
    target.yanNumber = finder.findRequiredViewAsType(source, R.id.yanNumber, "field 'yanNumber'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.shuLayout, "field 'shuLayout' and method 'onClick'");
    target.shuLayout = finder.castView(view, R.id.shuLayout, "field 'shuLayout'", LinearLayout.class);
    shuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shuText = finder.findRequiredViewAsType(source, R.id.shuText, "field 'shuText'", AppCompatTextView.class);
    target.shuNumber = finder.findRequiredViewAsType(source, R.id.shuNumber, "field 'shuNumber'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.tuiLayout, "field 'tuiLayout' and method 'onClick'");
    target.tuiLayout = finder.castView(view, R.id.tuiLayout, "field 'tuiLayout'", LinearLayout.class);
    tuiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tuiText = finder.findRequiredViewAsType(source, R.id.tuiText, "field 'tuiText'", AppCompatTextView.class);
    target.tuiNumber = finder.findRequiredViewAsType(source, R.id.tuiNumber, "field 'tuiNumber'", AppCompatTextView.class);
    // From layoutTop to relayout the views are bound only as fields; the fragment handles them
    // itself, with no click wiring here.
    target.layoutTop = finder.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.loadingErrorLayout = finder.findRequiredViewAsType(source, R.id.loading_error_layout, "field 'loadingErrorLayout'", LinearLayout.class);
    target.noNetLoadingLayout = finder.findRequiredViewAsType(source, R.id.no_net_loading_layout, "field 'noNetLoadingLayout'", LinearLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.relayout = finder.findRequiredViewAsType(source, R.id.relayout, "field 'relayout'", RelativeLayout.class);
    // testSelect and testDes are text views rather than layouts, yet they take clicks through the
    // same onClick.
    view = finder.findRequiredView(source, R.id.testSelect, "field 'testSelect' and method 'onClick'");
    target.testSelect = finder.castView(view, R.id.testSelect, "field 'testSelect'", AppCompatTextView.class);
    testSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.coordLayout = finder.findRequiredViewAsType(source, R.id.coordLayout, "field 'coordLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.testDes, "field 'testDes' and method 'onClick'");
    target.testDes = finder.castView(view, R.id.testDes, "field 'testDes'", AppCompatTextView.class);
    testDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.testDay = finder.findRequiredViewAsType(source, R.id.testDay, "field 'testDay'", AppCompatTextView.class);
    target.textDate = finder.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", AppCompatTextView.class);
    // banner is bound as the app's own Banner class, so the view at this id must be that class or
    // a subclass.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.reportVip = finder.findRequiredViewAsType(source, R.id.reportVip, "field 'reportVip'", AppCompatTextView.class);
    target.tvSignUpNumber = finder.findRequiredViewAsType(source, R.id.tvSignUpNumber, "field 'tvSignUpNumber'", AppCompatTextView.class);
    target.tvminiNumber = finder.findRequiredViewAsType(source, R.id.tvminiNumber, "field 'tvminiNumber'", AppCompatTextView.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.wrongCount = finder.findRequiredViewAsType(source, R.id.wrongCount, "field 'wrongCount'", AppCompatTextView.class);
    target.wrongBook = finder.findRequiredViewAsType(source, R.id.wrongBook, "field 'wrongBook'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.reportFree, "field 'reportFree' and method 'onClick'");
    target.reportFree = finder.castView(view, R.id.reportFree, "field 'reportFree'", AppCompatTextView.class);
    reportFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.textError, "field 'textError' and method 'onClick'");
    target.textError = finder.castView(view, R.id.textError, "field 'textError'", AppCompatTextView.class);
    textErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.textReport, "field 'textReport' and method 'onClick'");
    target.textReport = finder.castView(view, R.id.textReport, "field 'textReport'", AppCompatTextView.class);
    textReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ivSearch is cast to AppCompatImageView, the only image view bound in this class.
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'", AppCompatImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The description lists only the method: this view gets a click listener but no target field,
    // so no cast is needed.
    view = finder.findRequiredView(source, R.id.layoutWrongBook, "method 'onClick'");
    layoutWrongBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.learningRecord, "method 'onClick'");
    learningRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mock, "method 'onClick'");
    mockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutWxMini, "method 'onClick'");
    layoutWxMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutReportVip, "method 'onClick'");
    layoutReportVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.miniCourse, "method 'onClick'");
    miniCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.buJiZhan, "method 'onClick'");
    buJiZhanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying into a local lets the null check and all the field writes below work on one
    // reference.
    T target = this.target;
    // A second call to unbind fails here instead of dereferencing the already cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target fields are cleared first; the private view references still hold the clickable views,
    // so the listener removal below works even though fields like target.changLayout are already
    // null.
    target.changLayout = null;
    target.changText = null;
    target.changNumber = null;
    target.ziLayout = null;
    target.ziText = null;
    target.ziNumber = null;
    target.yanLayout = null;
    target.yanText = null;
    target.yanNumber = null;
    target.shuLayout = null;
    target.shuText = null;
    target.shuNumber = null;
    target.tuiLayout = null;
    target.tuiText = null;
    target.tuiNumber = null;
    target.layoutTop = null;
    target.animationLoading = null;
    target.loadingErrorLayout = null;
    target.noNetLoadingLayout = null;
    target.viewpager = null;
    target.relayout = null;
    target.testSelect = null;
    target.coordLayout = null;
    target.testDes = null;
    target.testDay = null;
    target.textDate = null;
    target.banner = null;
    target.reportVip = null;
    target.tvSignUpNumber = null;
    target.tvminiNumber = null;
    target.text = null;
    target.wrongCount = null;
    target.wrongBook = null;
    target.reportFree = null;
    target.textError = null;
    target.textReport = null;
    target.ivSearch = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // target, so a view that outlives the fragment no longer keeps it reachable.
    changLayoutView.setOnClickListener(null);
    changLayoutView = null;
    ziLayoutView.setOnClickListener(null);
    ziLayoutView = null;
    yanLayoutView.setOnClickListener(null);
    yanLayoutView = null;
    shuLayoutView.setOnClickListener(null);
    shuLayoutView = null;
    tuiLayoutView.setOnClickListener(null);
    tuiLayoutView = null;
    testSelectView.setOnClickListener(null);
    testSelectView = null;
    testDesView.setOnClickListener(null);
    testDesView = null;
    reportFreeView.setOnClickListener(null);
    reportFreeView = null;
    textErrorView.setOnClickListener(null);
    textErrorView = null;
    textReportView.setOnClickListener(null);
    textReportView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    // These views have no target field, so clearing the listener and the private reference is all
    // the cleanup they need.
    layoutWrongBookView.setOnClickListener(null);
    layoutWrongBookView = null;
    learningRecordView.setOnClickListener(null);
    learningRecordView = null;
    mockView.setOnClickListener(null);
    mockView = null;
    layoutWxMiniView.setOnClickListener(null);
    layoutWxMiniView = null;
    layoutReportVipView.setOnClickListener(null);
    layoutReportVipView = null;
    miniCourseView.setOnClickListener(null);
    miniCourseView = null;
    buJiZhanView.setOnClickListener(null);
    buJiZhanView = null;

    // Cleared last; this is what marks the binding as used up for the check at the top.
    this.target = null;
  }
}
