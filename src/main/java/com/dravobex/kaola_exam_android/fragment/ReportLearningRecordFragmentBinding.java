/*
 * Connects a ReportLearningRecordFragment to its layout by looking up each view by resource id and
 * storing it in the matching fragment field, then releases those references on unbind. The
 * constructor must run once the layout exists under source. Every field it sets is cleared again
 * in unbind, so the two lists have to change together when a view is added or removed. After
 * unbind the binding holds no target, and a second call throws.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.chart.ArcView;
import com.dravobex.kaola_exam_android.chart.BrokenLineView;
import com.dravobex.kaola_exam_android.chart.MyRadarChart;
import com.dravobex.kaola_exam_android.chart.StripShapeView;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.CompatibleScrollView2;

/**
 * The type parameter lets the same binding serve the fragment class or any subclass, whose
 * inherited fields are filled the same way.
 */
public class ReportLearningRecordFragmentBinding<T extends ReportLearningRecordFragment> implements Unbinder {
  /**
   * Holds the fragment between construction and unbind and is null afterwards, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * source is the root the Finder searches, so every id below must be present in that view
   * hierarchy when this runs.
   */
  public ReportLearningRecordFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view is not of the given class,
    // ButterKnife throws an exception whose message includes the quoted field description, so a
    // layout change that drops one of these views fails here at bind time rather than later as a
    // null field.
    target.arcView = finder.findRequiredViewAsType(source, R.id.arcView, "field 'arcView'", ArcView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CompatibleScrollView2.class);
    target.layoutSkills = finder.findRequiredViewAsType(source, R.id.layoutSkills, "field 'layoutSkills'", LinearLayout.class);
    target.tvLeanTime = finder.findRequiredViewAsType(source, R.id.tv_lean_time, "field 'tvLeanTime'", AppCompatTextView.class);
    target.tvLeanTime7d = finder.findRequiredViewAsType(source, R.id.tv_lean_time_7d, "field 'tvLeanTime7d'", AppCompatTextView.class);
    target.tvChainRatio = finder.findRequiredViewAsType(source, R.id.tv_chain_ratio, "field 'tvChainRatio'", AppCompatTextView.class);
    target.tvTotalTime = finder.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", AppCompatTextView.class);
    // Fields with suffixes 1, 2 and 3 are separate views with distinct ids; each needs its own
    // lookup here and its own reset in unbind.
    target.avadar1 = finder.findRequiredViewAsType(source, R.id.avadar1, "field 'avadar1'", CircleImageView.class);
    target.tvUserName1 = finder.findRequiredViewAsType(source, R.id.tvUserName1, "field 'tvUserName1'", AppCompatTextView.class);
    target.tvtotalTime7dh = finder.findRequiredViewAsType(source, R.id.tvtotal_time_7dh, "field 'tvtotalTime7dh'", AppCompatTextView.class);
    target.tvSummaryArcView = finder.findRequiredViewAsType(source, R.id.tvSummaryArcView, "field 'tvSummaryArcView'", AppCompatTextView.class);
    target.tvTotalQuestion = finder.findRequiredViewAsType(source, R.id.tv_total_question, "field 'tvTotalQuestion'", AppCompatTextView.class);
    target.tvQuestionDo7d = finder.findRequiredViewAsType(source, R.id.tv_question_do_7d, "field 'tvQuestionDo7d'", AppCompatTextView.class);
    target.tvChainRatioQuestion = finder.findRequiredViewAsType(source, R.id.tv_chain_ratio_question, "field 'tvChainRatioQuestion'", AppCompatTextView.class);
    target.stripShapeView = finder.findRequiredViewAsType(source, R.id.stripShapeView, "field 'stripShapeView'", StripShapeView.class);
    target.avadar2 = finder.findRequiredViewAsType(source, R.id.avadar2, "field 'avadar2'", CircleImageView.class);
    target.tvUserName2 = finder.findRequiredViewAsType(source, R.id.tvUserName2, "field 'tvUserName2'", AppCompatTextView.class);
    target.tvtotalQuestionDo7dh = finder.findRequiredViewAsType(source, R.id.tvtotal_question_do_7dh, "field 'tvtotalQuestionDo7dh'", AppCompatTextView.class);
    target.layoutQuestionDo7dh = finder.findRequiredViewAsType(source, R.id.layout_question_do_7dh, "field 'layoutQuestionDo7dh'", RelativeLayout.class);
    target.tvSummaryStripShape = finder.findRequiredViewAsType(source, R.id.tvSummaryStripShape, "field 'tvSummaryStripShape'", AppCompatTextView.class);
    target.tvAccuracy = finder.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", AppCompatTextView.class);
    // radarChart is requested as MyRadarChart, so the layout element with this id must be that
    // class or a subclass, or the type check fails.
    target.radarChart = finder.findRequiredViewAsType(source, R.id.radarChart, "field 'radarChart'", MyRadarChart.class);
    target.avadar3 = finder.findRequiredViewAsType(source, R.id.avadar3, "field 'avadar3'", CircleImageView.class);
    target.tvUserName3 = finder.findRequiredViewAsType(source, R.id.tvUserName3, "field 'tvUserName3'", AppCompatTextView.class);
    target.tvtotalAccuracyH = finder.findRequiredViewAsType(source, R.id.tvtotal_accuracy_h, "field 'tvtotalAccuracyH'", AppCompatTextView.class);
    target.layoutAccuracyH = finder.findRequiredViewAsType(source, R.id.layout_accuracy_h, "field 'layoutAccuracyH'", RelativeLayout.class);
    target.tvSummaryRadar = finder.findRequiredViewAsType(source, R.id.tvSummaryRadar, "field 'tvSummaryRadar'", AppCompatTextView.class);
    target.tvHighestScore = finder.findRequiredViewAsType(source, R.id.tvHighestScore, "field 'tvHighestScore'", AppCompatTextView.class);
    target.myHightScore = finder.findRequiredViewAsType(source, R.id.myHightScore, "field 'myHightScore'", AppCompatTextView.class);
    // The field name brokenLine and the layout id broken_line differ, so renaming either side
    // means updating the id argument and the quoted description together.
    target.brokenLine = finder.findRequiredViewAsType(source, R.id.broken_line, "field 'brokenLine'", BrokenLineView.class);
    target.tvComeIn = finder.findRequiredViewAsType(source, R.id.tvComeIn, "field 'tvComeIn'", AppCompatTextView.class);
    target.text3 = finder.findRequiredViewAsType(source, R.id.text3, "field 'text3'", AppCompatTextView.class);
    target.icon1 = finder.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", AppCompatImageView.class);
    target.icon2 = finder.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", AppCompatImageView.class);
    target.text8 = finder.findRequiredViewAsType(source, R.id.text8, "field 'text8'", AppCompatTextView.class);
    target.tvInComeH = finder.findRequiredViewAsType(source, R.id.tvInComeH, "field 'tvInComeH'", AppCompatTextView.class);
    target.textArcTitle = finder.findRequiredViewAsType(source, R.id.textArcTitle, "field 'textArcTitle'", AppCompatTextView.class);
    target.textShapeView = finder.findRequiredViewAsType(source, R.id.textShapeView, "field 'textShapeView'", AppCompatTextView.class);
    target.textBrokenLine = finder.findRequiredViewAsType(source, R.id.textBrokenLine, "field 'textBrokenLine'", AppCompatTextView.class);
    // This is the last lookup; assignments happen one at a time, so a failure partway through
    // leaves only the earlier fields set on the fragment.
    target.radarNull = finder.findRequiredViewAsType(source, R.id.radarNull, "field 'radarNull'", AppCompatTextView.class);
  }

  /**
   * Call once, when the fragment's views go away, so the fragment stops holding references to a
   * destroyed view hierarchy.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The first call sets this.target to null at its end, so calling unbind again throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here; a field left out would keep its view, and
    // with it the whole old layout, reachable from the fragment.
    target.arcView = null;
    target.scrollView = null;
    target.layoutSkills = null;
    target.tvLeanTime = null;
    target.tvLeanTime7d = null;
    target.tvChainRatio = null;
    target.tvTotalTime = null;
    target.avadar1 = null;
    target.tvUserName1 = null;
    target.tvtotalTime7dh = null;
    target.tvSummaryArcView = null;
    target.tvTotalQuestion = null;
    target.tvQuestionDo7d = null;
    target.tvChainRatioQuestion = null;
    target.stripShapeView = null;
    target.avadar2 = null;
    target.tvUserName2 = null;
    target.tvtotalQuestionDo7dh = null;
    target.layoutQuestionDo7dh = null;
    target.tvSummaryStripShape = null;
    target.tvAccuracy = null;
    target.radarChart = null;
    target.avadar3 = null;
    target.tvUserName3 = null;
    target.tvtotalAccuracyH = null;
    target.layoutAccuracyH = null;
    target.tvSummaryRadar = null;
    target.tvHighestScore = null;
    target.myHightScore = null;
    target.brokenLine = null;
    target.tvComeIn = null;
    target.text3 = null;
    target.icon1 = null;
    target.icon2 = null;
    target.text8 = null;
    target.tvInComeH = null;
    target.textArcTitle = null;
    target.textShapeView = null;
    target.textBrokenLine = null;
    target.radarNull = null;

    // Clearing the target last also drops the binding's own reference to the fragment and arms the
    // repeated-call check above.
    this.target = null;
  }
}
