/*
 * Binds sixty views of a task-growth activity to its fields: a scroll view, a group of views for
 * each level from ten down to one, nine linear layouts and a loading layout. Binding is lookups
 * only, with no listeners, so unbind just nulls each field in the same order and then drops the
 * target. The constructor must finish for the unbinder to exist, and unbind may run once; a second
 * call throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * The bound on T lets this class bind a subclass of the activity too; every field it sets is
 * reached directly through target, so those fields must be visible from this package.
 */
public class TaskGrowthActivityUnbinder<T extends TaskGrowthActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in the order written, and the first missing id or mismatched type throws, so
   * fields already set stay set, the rest are left untouched and no unbinder is returned.
   */
  public TaskGrowthActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The scroll view is bound as the platform ScrollView, so the view at this id must be one or a
    // subclass of it.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Each level from ten down to two binds the same five views with ids named after the field:
    // line, light and avadar as image views, text as a text view and reLayout as a relative
    // layout.
    target.lineLv10 = finder.findRequiredViewAsType(source, R.id.lineLv10, "field 'lineLv10'", AppCompatImageView.class);
    target.lightLv10 = finder.findRequiredViewAsType(source, R.id.lightLv10, "field 'lightLv10'", AppCompatImageView.class);
    target.avadarLv10 = finder.findRequiredViewAsType(source, R.id.avadarLv10, "field 'avadarLv10'", AppCompatImageView.class);
    target.textLv10 = finder.findRequiredViewAsType(source, R.id.textLv10, "field 'textLv10'", AppCompatTextView.class);
    target.reLayoutLv10 = finder.findRequiredViewAsType(source, R.id.reLayoutLv10, "field 'reLayoutLv10'", RelativeLayout.class);
    // Same five-view group as level ten; only the suffix changes, so adding or removing a view for
    // one level means editing every group and its matching lines in unbind.
    target.lineLv9 = finder.findRequiredViewAsType(source, R.id.lineLv9, "field 'lineLv9'", AppCompatImageView.class);
    target.lightLv9 = finder.findRequiredViewAsType(source, R.id.lightLv9, "field 'lightLv9'", AppCompatImageView.class);
    target.avadarLv9 = finder.findRequiredViewAsType(source, R.id.avadarLv9, "field 'avadarLv9'", AppCompatImageView.class);
    target.textLv9 = finder.findRequiredViewAsType(source, R.id.textLv9, "field 'textLv9'", AppCompatTextView.class);
    target.reLayoutLv9 = finder.findRequiredViewAsType(source, R.id.reLayoutLv9, "field 'reLayoutLv9'", RelativeLayout.class);
    target.lineLv8 = finder.findRequiredViewAsType(source, R.id.lineLv8, "field 'lineLv8'", AppCompatImageView.class);
    target.lightLv8 = finder.findRequiredViewAsType(source, R.id.lightLv8, "field 'lightLv8'", AppCompatImageView.class);
    target.avadarLv8 = finder.findRequiredViewAsType(source, R.id.avadarLv8, "field 'avadarLv8'", AppCompatImageView.class);
    target.textLv8 = finder.findRequiredViewAsType(source, R.id.textLv8, "field 'textLv8'", AppCompatTextView.class);
    target.reLayoutLv8 = finder.findRequiredViewAsType(source, R.id.reLayoutLv8, "field 'reLayoutLv8'", RelativeLayout.class);
    target.lineLv7 = finder.findRequiredViewAsType(source, R.id.lineLv7, "field 'lineLv7'", AppCompatImageView.class);
    target.lightLv7 = finder.findRequiredViewAsType(source, R.id.lightLv7, "field 'lightLv7'", AppCompatImageView.class);
    target.avadarLv7 = finder.findRequiredViewAsType(source, R.id.avadarLv7, "field 'avadarLv7'", AppCompatImageView.class);
    target.textLv7 = finder.findRequiredViewAsType(source, R.id.textLv7, "field 'textLv7'", AppCompatTextView.class);
    target.reLayoutLv7 = finder.findRequiredViewAsType(source, R.id.reLayoutLv7, "field 'reLayoutLv7'", RelativeLayout.class);
    target.lineLv6 = finder.findRequiredViewAsType(source, R.id.lineLv6, "field 'lineLv6'", AppCompatImageView.class);
    target.lightLv6 = finder.findRequiredViewAsType(source, R.id.lightLv6, "field 'lightLv6'", AppCompatImageView.class);
    target.avadarLv6 = finder.findRequiredViewAsType(source, R.id.avadarLv6, "field 'avadarLv6'", AppCompatImageView.class);
    target.textLv6 = finder.findRequiredViewAsType(source, R.id.textLv6, "field 'textLv6'", AppCompatTextView.class);
    target.reLayoutLv6 = finder.findRequiredViewAsType(source, R.id.reLayoutLv6, "field 'reLayoutLv6'", RelativeLayout.class);
    target.lineLv5 = finder.findRequiredViewAsType(source, R.id.lineLv5, "field 'lineLv5'", AppCompatImageView.class);
    target.lightLv5 = finder.findRequiredViewAsType(source, R.id.lightLv5, "field 'lightLv5'", AppCompatImageView.class);
    target.avadarLv5 = finder.findRequiredViewAsType(source, R.id.avadarLv5, "field 'avadarLv5'", AppCompatImageView.class);
    target.textLv5 = finder.findRequiredViewAsType(source, R.id.textLv5, "field 'textLv5'", AppCompatTextView.class);
    target.reLayoutLv5 = finder.findRequiredViewAsType(source, R.id.reLayoutLv5, "field 'reLayoutLv5'", RelativeLayout.class);
    // Level four follows the same pattern; the lookups are independent, so their order only
    // decides which missing id is reported first.
    target.lineLv4 = finder.findRequiredViewAsType(source, R.id.lineLv4, "field 'lineLv4'", AppCompatImageView.class);
    target.lightLv4 = finder.findRequiredViewAsType(source, R.id.lightLv4, "field 'lightLv4'", AppCompatImageView.class);
    target.avadarLv4 = finder.findRequiredViewAsType(source, R.id.avadarLv4, "field 'avadarLv4'", AppCompatImageView.class);
    target.textLv4 = finder.findRequiredViewAsType(source, R.id.textLv4, "field 'textLv4'", AppCompatTextView.class);
    target.reLayoutLv4 = finder.findRequiredViewAsType(source, R.id.reLayoutLv4, "field 'reLayoutLv4'", RelativeLayout.class);
    target.lineLv3 = finder.findRequiredViewAsType(source, R.id.lineLv3, "field 'lineLv3'", AppCompatImageView.class);
    target.lightLv3 = finder.findRequiredViewAsType(source, R.id.lightLv3, "field 'lightLv3'", AppCompatImageView.class);
    target.avadarLv3 = finder.findRequiredViewAsType(source, R.id.avadarLv3, "field 'avadarLv3'", AppCompatImageView.class);
    target.textLv3 = finder.findRequiredViewAsType(source, R.id.textLv3, "field 'textLv3'", AppCompatTextView.class);
    target.reLayoutLv3 = finder.findRequiredViewAsType(source, R.id.reLayoutLv3, "field 'reLayoutLv3'", RelativeLayout.class);
    target.lineLv2 = finder.findRequiredViewAsType(source, R.id.lineLv2, "field 'lineLv2'", AppCompatImageView.class);
    target.lightLv2 = finder.findRequiredViewAsType(source, R.id.lightLv2, "field 'lightLv2'", AppCompatImageView.class);
    target.avadarLv2 = finder.findRequiredViewAsType(source, R.id.avadarLv2, "field 'avadarLv2'", AppCompatImageView.class);
    target.textLv2 = finder.findRequiredViewAsType(source, R.id.textLv2, "field 'textLv2'", AppCompatTextView.class);
    target.reLayoutLv2 = finder.findRequiredViewAsType(source, R.id.reLayoutLv2, "field 'reLayoutLv2'", RelativeLayout.class);
    // Level one binds only four views: there is no lineLv1 lookup, so the layout needs no such id
    // and no such field is set here.
    target.lightLv1 = finder.findRequiredViewAsType(source, R.id.lightLv1, "field 'lightLv1'", AppCompatImageView.class);
    target.avadarLv1 = finder.findRequiredViewAsType(source, R.id.avadarLv1, "field 'avadarLv1'", AppCompatImageView.class);
    target.textLv1 = finder.findRequiredViewAsType(source, R.id.textLv1, "field 'textLv1'", AppCompatTextView.class);
    target.reLayoutLv1 = finder.findRequiredViewAsType(source, R.id.reLayoutLv1, "field 'reLayoutLv1'", RelativeLayout.class);
    // The nine linear layouts are looked up from 8 down to 1 and then 9; each sets its own field,
    // so this order affects nothing but which missing id fails first.
    target.layout8 = finder.findRequiredViewAsType(source, R.id.layout8, "field 'layout8'", LinearLayout.class);
    target.layout7 = finder.findRequiredViewAsType(source, R.id.layout7, "field 'layout7'", LinearLayout.class);
    target.layout6 = finder.findRequiredViewAsType(source, R.id.layout6, "field 'layout6'", LinearLayout.class);
    target.layout5 = finder.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", LinearLayout.class);
    target.layout4 = finder.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    target.layout3 = finder.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.layout2 = finder.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout1 = finder.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout9 = finder.findRequiredViewAsType(source, R.id.layout9, "field 'layout9'", LinearLayout.class);
    // animationLoading is bound last, so any missing id above stops binding before this field is
    // set.
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target becomes null only at the end of unbind, so the first call passes here and every
    // later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views; no listeners were attached,
    // so nothing else needs detaching.
    target.scrollView = null;
    target.lineLv10 = null;
    target.lightLv10 = null;
    target.avadarLv10 = null;
    target.textLv10 = null;
    target.reLayoutLv10 = null;
    target.lineLv9 = null;
    target.lightLv9 = null;
    target.avadarLv9 = null;
    target.textLv9 = null;
    target.reLayoutLv9 = null;
    target.lineLv8 = null;
    target.lightLv8 = null;
    target.avadarLv8 = null;
    target.textLv8 = null;
    target.reLayoutLv8 = null;
    target.lineLv7 = null;
    target.lightLv7 = null;
    target.avadarLv7 = null;
    target.textLv7 = null;
    target.reLayoutLv7 = null;
    target.lineLv6 = null;
    target.lightLv6 = null;
    target.avadarLv6 = null;
    target.textLv6 = null;
    target.reLayoutLv6 = null;
    target.lineLv5 = null;
    target.lightLv5 = null;
    target.avadarLv5 = null;
    target.textLv5 = null;
    target.reLayoutLv5 = null;
    target.lineLv4 = null;
    target.lightLv4 = null;
    target.avadarLv4 = null;
    target.textLv4 = null;
    target.reLayoutLv4 = null;
    target.lineLv3 = null;
    target.lightLv3 = null;
    target.avadarLv3 = null;
    target.textLv3 = null;
    target.reLayoutLv3 = null;
    target.lineLv2 = null;
    target.lightLv2 = null;
    target.avadarLv2 = null;
    target.textLv2 = null;
    target.reLayoutLv2 = null;
    // Level one again has four fields to clear, matching its four lookups.
    target.lightLv1 = null;
    target.avadarLv1 = null;
    target.textLv1 = null;
    target.reLayoutLv1 = null;
    // Layout fields are cleared in the same 8-to-1-then-9 order they were bound; any order would
    // do since each assignment is independent.
    target.layout8 = null;
    target.layout7 = null;
    target.layout6 = null;
    target.layout5 = null;
    target.layout4 = null;
    target.layout3 = null;
    target.layout2 = null;
    target.layout1 = null;
    target.layout9 = null;
    target.animationLoading = null;

    // Clearing the held target last turns it into the marker of a finished unbind and releases the
    // activity from this object.
    this.target = null;
  }
}
