/*
 * Binds a course search screen: the search box, cancel text, delete icon, history and popular tag
 * layouts, an empty-history label, a scroll area, a result list with its count, a loading area and
 * an empty-result label. Clicks on the cancel text and the delete icon both go to the target's
 * OnClick with the tapped view. The constructor resolves each id in source through the Finder and
 * throws at the first missing or mistyped view. unbind reverses all of this once; a second call
 * throws.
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

public class SearchPageCourseActivityBinding<T extends SearchPageCourseActivity> implements Unbinder {
  /**
   * Held until unbind. The listeners do not read this field; they use the constructor's final
   * parameter.
   */
  protected T target;

  private View tvCancelView;

  private View ivDeleteView;

  public SearchPageCourseActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    View view;
    // The same view object serves as the tvCancel field and as the listener host, so unbind can
    // still detach it through tvCancelView after the field is nulled.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // OnClick receives the tapped view, which is how it tells tvCancel apart from ivDelete.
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
    // Both tag layouts are cast to the custom FlowTagLayout type here, so a layout that uses a
    // different view type fails at bind time.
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
    // Rejects a repeated unbind, which would otherwise reach tvCancelView after it had already
    // been set to null.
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

    // Detaching the listeners releases the captured target, so these views can no longer call into
    // an unbound activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;

    this.target = null;
  }
}
