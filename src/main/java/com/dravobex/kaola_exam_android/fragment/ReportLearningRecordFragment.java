/*
 * Fills a recent-practice report screen from a report object passed in the fragment arguments
 * under "bean". onCreateView binds the views, reads the report, then setupViews fills four
 * sections in order: study time, question count, accuracy and test log. Each section hides its
 * chart and shows a placeholder when its part of the report is missing or empty. Scroll events
 * from the inner scroll view are passed on to the hosting PersonalVIPReportActivity, which must be
 * the host because the callbacks cast to it. Taps on the test-log line chart come back through
 * onPointSelected, which reads the same report to show the selected paper's title.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.PersonalVIPReportActivity;
import com.dravobex.kaola_exam_android.bean.CategoryExerciseTimeRatioBeanList;
import com.dravobex.kaola_exam_android.bean.ExerciseQSAccuracyRateBean;
import com.dravobex.kaola_exam_android.bean.ExerciseQSAccuracyRateHighestPersonBean;
import com.dravobex.kaola_exam_android.bean.ExerciseQSAmountBean;
import com.dravobex.kaola_exam_android.bean.ExerciseQSAmountHighestPersonBean;
import com.dravobex.kaola_exam_android.bean.ExerciseTimeHighestPersonBean;
import com.dravobex.kaola_exam_android.bean.LearningLogBean;
import com.dravobex.kaola_exam_android.bean.PersonalVIPReportResp;
import com.dravobex.kaola_exam_android.bean.TestLogBean;
import com.dravobex.kaola_exam_android.chart.ArcView;
import com.dravobex.kaola_exam_android.chart.BrokenLineView;
import com.dravobex.kaola_exam_android.chart.MyRadarChart;
import com.dravobex.kaola_exam_android.chart.StripShapeView;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.CompatibleScrollView2;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

/**
 * 描述： VIP我的练习报告中的最近做题情况
 */

public class ReportLearningRecordFragment extends Fragment implements BrokenLineView.OnPointSelectListener {

    /**
     * Set once in onCreateView and read by every show method and by onPointSelected, so it must be
     * assigned before setupViews runs.
     */
    private PersonalVIPReportResp report;

    @BindView(R.id.icon2)
    AppCompatImageView icon2;
    @BindView(R.id.icon1)
    AppCompatImageView icon1;
    @BindView(R.id.arcView)
    ArcView arcView;
    @BindView(R.id.tvSummaryArcView)
    AppCompatTextView tvSummaryArcView;
    @BindView(R.id.avadar1)
    CircleImageView avadar1;
    @BindView(R.id.tvUserName1)
    AppCompatTextView tvUserName1;
    @BindView(R.id.tv_lean_time)
    AppCompatTextView tvLeanTime;
    @BindView(R.id.tv_lean_time_7d)
    AppCompatTextView tvLeanTime7d;
    @BindView(R.id.tv_chain_ratio)
    AppCompatTextView tvChainRatio;
    @BindView(R.id.textArcTitle)
    AppCompatTextView textArcTitle;
    @BindView(R.id.tv_total_time)
    AppCompatTextView tvTotalTime;
    @BindView(R.id.tvtotal_time_7dh)
    AppCompatTextView tvtotalTime7dh;
    @BindView(R.id.text3)
    AppCompatTextView text3;
    @BindView(R.id.scrollView)
    CompatibleScrollView2 scrollView;
    @BindView(R.id.stripShapeView)
    StripShapeView stripShapeView;
    @BindView(R.id.tvSummaryStripShape)
    AppCompatTextView tvSummaryStripShape;
    @BindView(R.id.avadar2)
    CircleImageView avadar2;
    @BindView(R.id.tvUserName2)
    AppCompatTextView tvUserName2;
    @BindView(R.id.tv_question_do_7d)
    AppCompatTextView tvQuestionDo7d;
    @BindView(R.id.tv_total_question)
    AppCompatTextView tvTotalQuestion;
    @BindView(R.id.tvtotal_question_do_7dh)
    AppCompatTextView tvtotalQuestionDo7dh;
    @BindView(R.id.tv_chain_ratio_question)
    AppCompatTextView tvChainRatioQuestion;
    @BindView(R.id.text8)
    AppCompatTextView text8;
    @BindView(R.id.layoutSkills)
    LinearLayout layoutSkills;
    @BindView(R.id.tv_accuracy)
    AppCompatTextView tvAccuracy;
    @BindView(R.id.radarChart)
    MyRadarChart radarChart;
    @BindView(R.id.tvtotal_accuracy_h)
    AppCompatTextView tvtotalAccuracyH;
    @BindView(R.id.tvSummaryRadar)
    AppCompatTextView tvSummaryRadar;
    @BindView(R.id.textBrokenLine)
    AppCompatTextView textBrokenLine;
    @BindView(R.id.broken_line)
    BrokenLineView brokenLine;
    @BindView(R.id.tvHighestScore)
    AppCompatTextView tvHighestScore;
    @BindView(R.id.tvInComeH)
    AppCompatTextView tvInComeH;
    @BindView(R.id.tvComeIn)
    AppCompatTextView tvComeIn;
    @BindView(R.id.textShapeView)
    AppCompatTextView textShapeView;
    @BindView(R.id.radarNull)
    AppCompatTextView radarNull;
    @BindView(R.id.myHightScore)
    AppCompatTextView myHightScore;
    @BindView(R.id.avadar3)
    CircleImageView avadar3;
    @BindView(R.id.tvUserName3)
    AppCompatTextView tvUserName3;
    @BindView(R.id.layout_question_do_7dh)
    RelativeLayout layoutQuestionDo7dh;
    @BindView(R.id.layout_accuracy_h)
    RelativeLayout layoutAccuracyH;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment framework
        // itself.
        View contentView = inflater.inflate(R.layout.fragment_report_learning_record, container, false);
        // Binding must come before setupViews, since every show method writes to the bound fields.
        unbinder = ButterKnife.bind(this, contentView);
        // If the fragment was created without arguments, getArguments() returns null and this line
        // throws, so callers must always supply the "bean" entry.
        report = (PersonalVIPReportResp) getArguments().getSerializable("bean");
        setupViews();
        return contentView;
    }

    /**
     * Each show method reads only its own part of the report, so their order does not matter for
     * the data, but all must run after report is assigned.
     */
    private void setupViews() {
        showLearningTime();
        showQuestionAmount();
        showAccuracy();
        showTestLog();
        // When the inner scroll view reports reaching its top and the activity's isTop() is true,
        // the activity is asked to scroll to bottom; the bottom case mirrors this. The null and
        // isFinishing checks keep the callbacks from acting after the fragment is detached or the
        // activity is closing.
        scrollView.setScanScrollChangedListener(new CompatibleScrollView2.ScrollView2Listener() {
            @Override
            public void onScrollTop() {
                if (getActivity() != null && !getActivity().isFinishing() && ((PersonalVIPReportActivity) getActivity()).isTop()) {
                    ((PersonalVIPReportActivity) getActivity()).scrollToBottom();
                }
            }

            @Override
            public void onScrollDown() {
                if (getActivity() != null && !getActivity().isFinishing() && ((PersonalVIPReportActivity) getActivity()).isBottom()) {
                    ((PersonalVIPReportActivity) getActivity()).scrollToTop();
                }
            }
        });
        // The skills block is hidden every time, whatever the report contains.
        layoutSkills.setVisibility(View.GONE);
    }

    /**
     * With no test log, the score reads "暂无" and both source lines are hidden; the line chart
     * keeps its layout state.
     */
    private void showTestLog() {
        TestLogBean bean = report.getTestLog();
        if (bean == null) {
            tvHighestScore.setText("暂无");
            tvInComeH.setVisibility(View.GONE);
            tvComeIn.setVisibility(View.GONE);
            return;
        }
        // Assumes getMineTestHighestScore() is non-null whenever the test log exists. A trailing
        // ".0" or ".00" is cut, so "88.0" and "88.00" both show as "88", while "88.5" is left
        // unchanged.
        String highestScore = bean.getMineTestHighestScore().getTestHighestScore();
        if (highestScore.endsWith(".0")) {
            highestScore = highestScore.substring(0, highestScore.lastIndexOf(".0"));
        } else if (highestScore.endsWith(".00")) {
            highestScore = highestScore.substring(0, highestScore.lastIndexOf(".00"));
        }
        tvInComeH.setVisibility(View.VISIBLE);
        tvHighestScore.setText(highestScore);
        tvInComeH.setText("最高分来源：" + bean.getMineTestHighestScore().getHighestScoreComeFromExamPaper());
        // A null or empty log swaps the chart for the placeholder image and hides the source line.
        if (bean.getMineTestLog() == null || bean.getMineTestLog().size() <= 0) {
            textBrokenLine.setBackgroundResource(R.mipmap.img_nulltable_4);
            textBrokenLine.setVisibility(View.VISIBLE);
            brokenLine.setVisibility(View.GONE);
            tvComeIn.setVisibility(View.GONE);
        } else {
            // Each entry's label is rewritten in place. The time is split at "T" and the text
            // after the first hyphen of the date part is kept, so a year-month-day prefix becomes
            // month-day. If there is no "T", the whole string is used as the date part.
            for (int i = 0; i < bean.getMineTestLog().size(); i++) {
                String testTime = bean.getMineTestLog().get(i).getTestTime();
                String[] s = testTime.split("T");
                String date = s[0];
                int index = date.indexOf("-");
                date = date.substring(index + 1, date.length());
                bean.getMineTestLog().get(i).setText(date);
            }
            brokenLine.setValue(bean.getMineTestLog());
            brokenLine.setSelectIndex(bean.getMineTestLog().size());
            // Registered only on this non-empty path, which is what lets onPointSelected index the
            // log without null checks.
            brokenLine.setListener(this);
            brokenLine.setVisibility(View.VISIBLE);
            tvComeIn.setVisibility(View.VISIBLE);
            textBrokenLine.setVisibility(View.GONE);
        }
    }

    /**
     * A missing accuracy section shows "0%" on the low background and hides the radar chart.
     */
    private void showAccuracy() {
        ExerciseQSAccuracyRateBean bean = report.getExerciseQSAccuracyRate();
        if (bean == null) {
            tvAccuracy.setText("0%");
            tvAccuracy.setBackgroundResource(R.mipmap.img_zhengquelv_low);
            radarNull.setVisibility(View.VISIBLE);
            radarChart.setVisibility(View.GONE);
            return;
        }
        radarNull.setVisibility(View.GONE);
        radarChart.setVisibility(View.VISIBLE);

        // Bands: 40 or less uses the low background, values strictly between 40 and 60 (for
        // example 50) use the normal one, and 60 or more uses the high one.
        if (bean.getAccuracyRate() <= 40) {
            tvAccuracy.setBackgroundResource(R.mipmap.img_zhengquelv_low);
        } else if (bean.getAccuracyRate() > 40 && bean.getAccuracyRate() < 60) {
            tvAccuracy.setBackgroundResource(R.mipmap.img_zhengquelv_normal);
        } else if (bean.getAccuracyRate() >= 60) {
            tvAccuracy.setBackgroundResource(R.mipmap.img_zhengquelv_hight);
        }
        tvAccuracy.setText(bean.getAccuracyRate() + "%");
        // The top-ranked person is assumed non-null. The avatar is loaded only for a non-empty
        // URL; otherwise the view keeps its layout image.
        ExerciseQSAccuracyRateHighestPersonBean bean1 = bean.getExerciseQSAccuracyRateHighestPerson();
        if (!TextUtils.isEmpty(bean1.getHeadPortrait())) {
            Glide.with(getContext()).asBitmap().load(bean1.getHeadPortrait())
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1).dontAnimate()).into(avadar3);
        }
        tvUserName3.setText(bean1.getStuName());
        tvtotalAccuracyH.setText(bean1.getAccuracyRate() + "%");
        tvSummaryRadar.setText(bean.getAnalysisContent());
        radarChart.setDataList(bean.getCategoryExerciseQSAccuracyRateList());
    }

    /**
     * A missing section returns early, leaving every view in this block as the layout defines it.
     */
    private void showQuestionAmount() {
        ExerciseQSAmountBean bean = report.getExerciseQSAmount();
        if (bean == null) {
            return;
        }

        tvTotalQuestion.setText(bean.getDoneTotalAmount() + "题");
        tvQuestionDo7d.setText(bean.getDoneAmountLast7Days() + "题");
        // A positive change shows "增加" in one color with an up arrow padded 8dp at the bottom. A
        // negative one shows "减少" with the absolute value, so -12 reads "减少12%", with a down arrow
        // padded at the top. Zero hides the arrow and its companion label and clears the text.
        if (bean.getQoQ() > 0) {
            tvChainRatioQuestion.setText("增加" + bean.getQoQ() + "%");
            tvChainRatioQuestion.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_c16));
            icon1.setImageResource(R.mipmap.ui_arrow_up);
            icon1.setPadding(0, 0, 0, (int) CommonUtils.dipToPx(getResources(), 8.0F));
        } else if (bean.getQoQ() < 0) {
            tvChainRatioQuestion.setText("减少" + Math.abs(bean.getQoQ()) + "%");
            tvChainRatioQuestion.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_c13));
            icon1.setImageResource(R.mipmap.ui_arrow_down);
            icon1.setPadding(0, (int) CommonUtils.dipToPx(getResources(), 8.0F), 0, 0);
        } else {
            icon1.setVisibility(View.GONE);
            text8.setVisibility(View.GONE);
            tvChainRatioQuestion.setText("");
        }

        // Same avatar rule as the other sections: load only a non-empty URL into avadar2.
        ExerciseQSAmountHighestPersonBean bean1 = bean.getExerciseQSAmountHighestPerson();
        if (!TextUtils.isEmpty(bean1.getHeadPortrait())) {
            Glide.with(getContext()).asBitmap().load(bean1.getHeadPortrait())
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1).dontAnimate()).into(avadar2);
        }
        tvUserName2.setText(bean1.getStuName());
        tvtotalQuestionDo7dh.setText(bean1.getSoneAmountLast7Days() + "题");
        tvSummaryStripShape.setText(bean.getAnalysisContent());

        // The bar chart appears only when at least one question was done in the last 7 days;
        // otherwise a placeholder image replaces it.
        if (bean.getDoneAmountLast7Days() <= 0) {
            stripShapeView.setVisibility(View.GONE);
            textShapeView.setBackgroundResource(R.mipmap.img_nulltable_2);
            textShapeView.setVisibility(View.VISIBLE);
        } else {
            stripShapeView.setVisibility(View.VISIBLE);
            textShapeView.setVisibility(View.GONE);
            // total becomes the largest per-category doneAmount. The axis height then adds
            // headroom: 2 when total/7 is 3 or less (total under 28), otherwise total/7 in integer
            // division. So 20 gives 22 and 70 gives 80.
            int total = 0;
            for (int i = 0; i < bean.getCategoryExerciseQSAmountList().size(); i++) {
                if (bean.getCategoryExerciseQSAmountList().get(i).getDoneAmount() > total) {
                    total = bean.getCategoryExerciseQSAmountList().get(i).getDoneAmount();
                }
                // Each bar label is the first character of the category name, so every name must
                // be non-empty or substring throws.
                bean.getCategoryExerciseQSAmountList().get(i).setText(bean.getCategoryExerciseQSAmountList().get(i).getCategoryName().substring(0, 1));
            }
            //设置竖线条的数量
            stripShapeView.setColumnInfo(bean.getCategoryExerciseQSAmountList());
            //设置柱状图的总高度
            stripShapeView.setAxisDividedSizeY(total + (total / 7 <= 3 ? 2 : (total / 7)));
        }

    }

    /**
     * A missing learning log returns early and leaves this block's views unchanged.
     */
    private void showLearningTime() {
        LearningLogBean bean = report.getLearningLog();
        if (bean == null) {
            return;
        }
        // Zero or negative durations show a plain "0" instead of being passed to the formatter.
        tvLeanTime.setText(bean.getExerciseTimeToday() <= 0 ? "0" : CommonUtils.formatDurationChinese(bean.getExerciseTimeToday()));
        tvLeanTime7d.setText(bean.getExerciseTimeLast7Days() <= 0 ? "0" : CommonUtils.formatDurationChinese(bean.getExerciseTimeLast7Days()));
        tvTotalTime.setText(bean.getExerciseSumTime() <= 0 ? "0" : CommonUtils.formatDurationChinese(bean.getExerciseSumTime()));
        // Same sign rule as the question-count change, applied to icon2, text3 and tvChainRatio.
        if (bean.getQoQ() > 0) {
            tvChainRatio.setText("增加" + bean.getQoQ() + "%");
            tvChainRatio.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_c16));
            icon2.setImageResource(R.mipmap.ui_arrow_up);
            icon2.setPadding(0, 0, 0, (int) CommonUtils.dipToPx(getResources(), 8.0F));
        } else if (bean.getQoQ() < 0) {
            tvChainRatio.setText("减少" + Math.abs(bean.getQoQ()) + "%");
            tvChainRatio.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_c13));
            icon2.setImageResource(R.mipmap.ui_arrow_down);
            icon2.setPadding(0, (int) CommonUtils.dipToPx(getResources(), 8.0F), 0, 0);
        } else {
            icon2.setVisibility(View.GONE);
            text3.setVisibility(View.GONE);
            tvChainRatio.setText("");
        }
        // Assumed non-null. This Glide request has no dontAnimate, unlike the other two avatar
        // loads.
        ExerciseTimeHighestPersonBean bean1 = bean.getExerciseTimeHighestPerson();
        if (!TextUtils.isEmpty(bean1.getHeadPortrait())) {
            Glide.with(getContext()).asBitmap().load(bean1.getHeadPortrait())
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)).into(avadar1);
        }
        tvUserName1.setText(bean1.getStuName());
        tvtotalTime7dh.setText(CommonUtils.formatDurationChinese(bean1.getExerciseTimeLast7Days()));
        tvSummaryArcView.setText(bean.getAnalysisContent());
        // With no practice in the last 7 days, the title becomes the empty-state message on a
        // placeholder background and the arc chart is hidden.
        if (bean.getExerciseTimeLast7Days() <= 0) {
            textArcTitle.setText("你过去7天都没有做题哦");
            textArcTitle.setBackgroundResource(R.mipmap.img_nulltable_1);
            arcView.setVisibility(View.GONE);
        } else {
            // Passing 0 clears any placeholder background set by an earlier empty-state branch.
            textArcTitle.setBackgroundResource(0);
            textArcTitle.setText("模块练习分布");
            arcView.setVisibility(View.VISIBLE);
            List<CategoryExerciseTimeRatioBeanList> value = bean.getCategoryExerciseTimeRatioList();
            // Colors are written into the list items in place, keyed by category id. Items with
            // ids outside 1, 8, 13, 14 and 15 keep whatever color they already carry.
            for (int i = 0; i < value.size(); i++) {
                // 按模块分类编号设置颜色
                if (value.get(i).getCategoryId() == 1) {
                    value.get(i).setColor(Color.parseColor("#fab043"));
                } else if (value.get(i).getCategoryId() == 8) {
                    value.get(i).setColor(Color.parseColor("#29abe5"));
                } else if (value.get(i).getCategoryId() == 13) {
                    value.get(i).setColor(Color.parseColor("#2297da"));
                } else if (value.get(i).getCategoryId() == 14) {
                    value.get(i).setColor(Color.parseColor("#f59423"));
                } else if (value.get(i).getCategoryId() == 15) {
                    value.get(i).setColor(Color.parseColor("#8ec641"));
                }
            }
            arcView.setData(value, 100);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields must not be touched, so nothing here may run once
        // the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onPointSelected(int position, float x, float y) {
        tvComeIn.setText("来源:" + report.getTestLog().getMineTestLog().get(position).getExamPaperTitle());
    }
}
