/*
 * Binds a question search screen with the same view ids and field names as the course search
 * binding: search box, cancel and delete controls, history and popular tag layouts, empty-history
 * label, scroll area, result list and count, loading area and empty-result label. Taps on cancel
 * and delete both reach the target's OnClick with the tapped view. The Finder throws at the first
 * id it cannot find or cast. unbind clears everything once and throws on any later call.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.chatrow.flow.FlowTagLayout;
import com.dravobex.kaola_exam_android.customview.ClearEditText;

public class SearchPageTiMuActivityBinding<T extends SearchPageTiMuActivity> implements Unbinder {
  /**
   * Non-null only between the constructor and unbind.
   */
  protected T target;

  private View tvCancelView;

  private View ivDeleteView;

  public SearchPageTiMuActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    View view;
    // The view is looked up once, then cast and stored both in the activity field and in
    // tvCancelView, because unbind needs the view after the field is gone.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    tvCancelView = view;
    // The anonymous listener captures the constructor's final target, which is why unbind has to
    // remove it explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'OnClick'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // FlowTagLayout is a custom type, and the cast here makes a mismatch between layout and field
    // fail immediately.
    target.layoutSearchHistory = finder.findRequiredViewAsType(source, R.id.layout_search_history, "field 'layoutSearchHistory'", FlowTagLayout.class);
    target.layoutPopularSearch = finder.findRequiredViewAsType(source, R.id.layout_popular_search, "field 'layoutPopularSearch'", FlowTagLayout.class);
    target.tvNoRecord = finder.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tvNoRecord'", AppCompatTextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.tvFindCount = finder.findRequiredViewAsType(source, R.id.tv_find_count, "field 'tvFindCount'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.tvNoContent = finder.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind stops here, before it could touch the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.tvCancel = null;
    target.ivDelete = null;
    target.layoutSearchHistory = null;
    target.layoutPopularSearch = null;
    target.tvNoRecord = null;
    target.scrollView = null;
    target.recyleView = null;
    target.tvFindCount = null;
    target.animationLoading = null;
    target.tvNoContent = null;

    // Fields are nulled first, then the listeners are removed from the views kept for that
    // purpose.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;

    this.target = null;
  }
}
