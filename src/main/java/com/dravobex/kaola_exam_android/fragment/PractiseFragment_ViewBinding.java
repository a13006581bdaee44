/*
 * Connects PractiseFragment's fields to the views in its layout, then clears them again. The
 * constructor resolves each field by resource id from source through the Finder, with a class
 * check, in one pass. unbind is guarded by the shared target field: it writes null to the same
 * fields, then drops target, so it succeeds once per binding. Most fields come in five parallel
 * sets, one per prefix (chang, zi, yan, shu, tui). Each set has a layout, a text, a progress bar
 * and a number view, plus a separate text layout bound further down.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * T is limited to PractiseFragment and its subclasses. Each assignment therefore compiles only if
 * the fragment's field can hold the view class requested.
 */
public class PractiseFragment_ViewBinding<T extends PractiseFragment> implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind reads it to refuse a second call.
   */
  protected T target;

  /**
   * A missing id, or a view not of the requested class, throws out of this constructor. Fields
   * assigned up to that point stay set, and none after it are.
   */
  public PractiseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each prefixed set starts with its LinearLayout, followed by its text, progress and number
    // views, in the same order for all five prefixes.
    target.changLayout = finder.findRequiredViewAsType(source, R.id.changLayout, "field 'changLayout'", LinearLayout.class);
    target.changText = finder.findRequiredViewAsType(source, R.id.changText, "field 'changText'", AppCompatTextView.class);
    // findRequiredViewAsType returns the class it is given, so this field must be typed
    // ProgressBar or a supertype of it.
    target.changProgress = finder.findRequiredViewAsType(source, R.id.changProgress, "field 'changProgress'", ProgressBar.class);
    target.changNumber = finder.findRequiredViewAsType(source, R.id.changNumber, "field 'changNumber'", AppCompatTextView.class);
    target.ziLayout = finder.findRequiredViewAsType(source, R.id.ziLayout, "field 'ziLayout'", LinearLayout.class);
    target.ziText = finder.findRequiredViewAsType(source, R.id.ziText, "field 'ziText'", AppCompatTextView.class);
    target.ziProgress = finder.findRequiredViewAsType(source, R.id.ziProgress, "field 'ziProgress'", ProgressBar.class);
    target.ziNumber = finder.findRequiredViewAsType(source, R.id.ziNumber, "field 'ziNumber'", AppCompatTextView.class);
    target.yanLayout = finder.findRequiredViewAsType(source, R.id.yanLayout, "field 'yanLayout'", LinearLayout.class);
    target.yanText = finder.findRequiredViewAsType(source, R.id.yanText, "field 'yanText'", AppCompatTextView.class);
    target.yanProgress = finder.findRequiredViewAsType(source, R.id.yanProgress, "field 'yanProgress'", ProgressBar.class);
    target.yanNumber = finder.findRequiredViewAsType(source, R.id.yanNumber, "field 'yanNumber'", AppCompatTextView.class);
    target.shuLayout = finder.findRequiredViewAsType(source, R.id.shuLayout, "field 'shuLayout'", LinearLayout.class);
    target.shuText = finder.findRequiredViewAsType(source, R.id.shuText, "field 'shuText'", AppCompatTextView.class);
    target.shuProgress = finder.findRequiredViewAsType(source, R.id.shuProgress, "field 'shuProgress'", ProgressBar.class);
    target.shuNumber = finder.findRequiredViewAsType(source, R.id.shuNumber, "field 'shuNumber'", AppCompatTextView.class);
    target.tuiLayout = finder.findRequiredViewAsType(source, R.id.tuiLayout, "field 'tuiLayout'", LinearLayout.class);
    target.tuiText = finder.findRequiredViewAsType(source, R.id.tuiText, "field 'tuiText'", AppCompatTextView.class);
    target.tuiProgress = finder.findRequiredViewAsType(source, R.id.tuiProgress, "field 'tuiProgress'", ProgressBar.class);
    target.tuiNumber = finder.findRequiredViewAsType(source, R.id.tuiNumber, "field 'tuiNumber'", AppCompatTextView.class);
    target.layoutTop = finder.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.jiao1 = finder.findRequiredViewAsType(source, R.id.jiao1, "field 'jiao1'", AppCompatImageView.class);
    target.expandListView = finder.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", ExpandableListView.class);
    // This field spells its prefix changeText, while the other fields of the set use chang. The
    // R.id constant and the field share this spelling, so they must be renamed together.
    target.changeTextLayout = finder.findRequiredViewAsType(source, R.id.changeTextLayout, "field 'changeTextLayout'", LinearLayout.class);
    target.ziTextLayout = finder.findRequiredViewAsType(source, R.id.ziTextLayout, "field 'ziTextLayout'", LinearLayout.class);
    target.yanTextLayout = finder.findRequiredViewAsType(source, R.id.yanTextLayout, "field 'yanTextLayout'", LinearLayout.class);
    target.shuTextLayout = finder.findRequiredViewAsType(source, R.id.shuTextLayout, "field 'shuTextLayout'", LinearLayout.class);
    target.tuiTextLayout = finder.findRequiredViewAsType(source, R.id.tuiTextLayout, "field 'tuiTextLayout'", LinearLayout.class);
    // Shared loading and error views follow the five sets. Their ids with underscores map to
    // camel-case fields, and the message text names the field.
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.loadingErrorLayout = finder.findRequiredViewAsType(source, R.id.loading_error_layout, "field 'loadingErrorLayout'", LinearLayout.class);
    target.noNetLoadingLayout = finder.findRequiredViewAsType(source, R.id.no_net_loading_layout, "field 'noNetLoadingLayout'", LinearLayout.class);
    target.refreshData = finder.findRequiredViewAsType(source, R.id.refreshData, "field 'refreshData'", AppCompatTextView.class);
  }

  /**
   * Nulls the same fields the constructor set, in the same order. Any field bound above but left
   * out here would keep its view after unbind.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.changLayout = null;
    target.changText = null;
    target.changProgress = null;
    target.changNumber = null;
    target.ziLayout = null;
    target.ziText = null;
    target.ziProgress = null;
    target.ziNumber = null;
    target.yanLayout = null;
    target.yanText = null;
    target.yanProgress = null;
    target.yanNumber = null;
    target.shuLayout = null;
    target.shuText = null;
    target.shuProgress = null;
    target.shuNumber = null;
    target.tuiLayout = null;
    target.tuiText = null;
    target.tuiProgress = null;
    target.tuiNumber = null;
    target.layoutTop = null;
    target.jiao1 = null;
    target.expandListView = null;
    target.changeTextLayout = null;
    target.ziTextLayout = null;
    target.yanTextLayout = null;
    target.shuTextLayout = null;
    target.tuiTextLayout = null;
    target.animationLoading = null;
    target.loadingErrorLayout = null;
    target.noNetLoadingLayout = null;
    target.refreshData = null;

    // Dropping target last makes the guard above reject every later call.
    this.target = null;
  }
}
