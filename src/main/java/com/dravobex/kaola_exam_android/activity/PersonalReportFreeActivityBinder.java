/*
 * Finds fourteen views of a PersonalReportFreeActivity layout by id and stores each in the
 * activity's field of the same name. Clicks on button and vipIntroduce go to the activity's
 * OnClick. The constructor fails at once if any id is missing or has the wrong view type. unbind
 * nulls all fourteen fields, detaches both listeners and may run only once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.chart.MyRadarChart;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;

public class PersonalReportFreeActivityBinder<T extends PersonalReportFreeActivity> implements Unbinder {
  protected T target;

  /**
   * Only the two clickable views are kept by the binder, because unbind needs them to detach
   * listeners; both also have a field on target.
   */
  private View buttonView;

  private View vipIntroduceView;

  public PersonalReportFreeActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", AppCompatTextView.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", CustomRecyleView.class);
    // button is looked up once and serves as both the typed field and the click source; castView
    // throws unless it is an AppCompatTextView.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'OnClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'", AppCompatTextView.class);
    buttonView = view;
    // Clicks arriving before the previous click's posted re-enable step has run are dropped, so a
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // button and vipIntroduce share this handler, which gets the pressed view as v.
        target.OnClick(v);
      }
    });
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.vipIntroduce, "field 'vipIntroduce' and method 'OnClick'");
    target.vipIntroduce = finder.castView(view, R.id.vipIntroduce, "field 'vipIntroduce'", AppCompatTextView.class);
    vipIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.payRepone = finder.findRequiredViewAsType(source, R.id.payRepone, "field 'payRepone'", DrawableCenterTextView.class);
    // view uses the untyped lookup, so the field gets a plain View with no cast, but the id must
    // still exist.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    // The layout must hold a MyRadarChart or a subclass at this id, or binding throws before the
    // activity can use the chart.
    target.radarChart = finder.findRequiredViewAsType(source, R.id.radarChart, "field 'radarChart'", MyRadarChart.class);
    target.radarNull = finder.findRequiredViewAsType(source, R.id.radarNull, "field 'radarNull'", AppCompatTextView.class);
    target.textRate = finder.findRequiredViewAsType(source, R.id.textRate, "field 'textRate'", AppCompatTextView.class);
    target.textTotal = finder.findRequiredViewAsType(source, R.id.textTotal, "field 'textTotal'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, code in the activity that still runs, such as a late callback, sees null in
    // every one of these fields.
    target.time = null;
    target.score = null;
    target.recyleView = null;
    target.button = null;
    target.animationLoading = null;
    target.scrollView = null;
    target.vipIntroduce = null;
    target.payRepone = null;
    target.view = null;
    target.layoutBottom = null;
    target.radarChart = null;
    target.radarNull = null;
    target.textRate = null;
    target.textTotal = null;

    // Removing listeners drops the captured target from the views.
    buttonView.setOnClickListener(null);
    buttonView = null;
    vipIntroduceView.setOnClickListener(null);
    vipIntroduceView = null;

    // Cleared last, so any later unbind throws.
    this.target = null;
  }
}
