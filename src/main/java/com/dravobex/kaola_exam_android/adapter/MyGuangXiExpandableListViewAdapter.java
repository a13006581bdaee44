/*
 * Shows per-category result analysis in an expandable list. Each ResultAnalysisByCategoryBean is
 * one group row with its name, accuracy rate, right/total count and time, and each group has a
 * single child that holds an answer-sheet grid. getGroupView and getChildView reuse recycled rows
 * through holders stored as view tags. The child grid forwards item events to the abstract
 * onAnswerSheetSelected, so callers subclass this adapter to handle them. The category list is
 * kept by reference from the constructor, and a null list gives zero groups.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.AnswerSheetBean;
import com.dravobex.kaola_exam_android.bean.ResultAnalysisByCategoryBean;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public abstract class MyGuangXiExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Holds the holder of the row bound most recently; it is reassigned on every getGroupView
     * call, so it carries no state from one call to the next.
     */
    private GroupViewHolder groupHolder;
    /**
     * Reassigned on every getChildView call, in the same way as groupHolder.
     */
    private ChildViewHolder childHolder;
    /**
     * May be null, which getGroupCount and getChildrenCount treat as empty; getGroup, getChild and
     * getGroupView index it directly.
     */
    private List<ResultAnalysisByCategoryBean> categories;

    public MyGuangXiExpandableListViewAdapter(List<ResultAnalysisByCategoryBean> categories) {
        this.categories = categories;
    }

    @Override
    public int getGroupCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public int getChildrenCount(int i) {        //返回子item的个数
        // Every group has exactly one child, the answer-sheet grid built in getChildView, so the
        // group index is not consulted.
        return categories == null ? 0 : 1;
    }

    @Override
    public Object getGroup(int i) {
        return categories.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // The child is the group's question answer result; getChildView casts it to a List of
        // AnswerSheetBean, and the child position is not used.
        return categories.get(i).getqSAnswerResult();
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ResultAnalysisByCategoryBean category = categories.get(groupPosition);

        if (convertView == null) {
            convertView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.expandable_group_item, parent, false);
            // The 60dp outer height is applied only when the row is first inflated; recycled rows
            // keep the params they already have.
            convertView.getLayoutParams().height = (int) CommonUtils.dipToPx(convertView.getContext().getResources(), 60.0f);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        // The inner layout is set to 56dp on every bind, which leaves 4dp of the 60dp row outside
        // it.
        groupHolder.layout.getLayoutParams().height = (int) CommonUtils.dipToPx(convertView.getContext().getResources(), 56.0f);
        // Expanded groups use the "_top_" background drawable and the close arrow; collapsed
        // groups use the plain drawable and the open arrow.
        if (isExpanded) {
            groupHolder.layout.setBackgroundResource(R.drawable.color_f1f8ff_conner10_top_shape);
            groupHolder.arrow.setImageResource(R.mipmap.btn_close_1);
        } else {
            groupHolder.layout.setBackgroundResource(R.drawable.color_f1f8ff_conner10);
            groupHolder.arrow.setImageResource(R.mipmap.btn_open);
        }
        groupHolder.classifyName.setText(category.getCategoryName());
        int percent = category.getAccuracyRate();
        // Colors the rate in three bands: 0 to 30 uses c12, 31 to 60 uses c14, and above 60 uses
        // c13, so 45 falls in the middle band. A negative rate matches no branch and leaves the
        // color as it was.
        if (percent >= 0 && percent <= 30) {
            groupHolder.percent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_c12));
        } else if (percent > 30 && percent <= 60) {
            groupHolder.percent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_c14));
        } else if (percent > 60) {
            groupHolder.percent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_c13));
        }
        groupHolder.percent.setText(percent + "%");

        // Only the right-answer count is colored. For 3 right out of 10 the text is "3/10" and the
        // span covers indices 0 to 1; a count of zero or less uses c8 instead of c13.
        String value = category.getAnswerRightAmount() + "";
        Spannable spannable = new SpannableString(value + "/" + category.getTotalAmount());
        if (category.getAnswerRightAmount() <= 0) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(parent.getContext(), R.color.text_color_c8)), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(parent.getContext(), R.color.text_color_c13)), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        groupHolder.scheduleValue.setText(spannable);

        // Treats withTime as seconds and formats it as mm:ss, padding each part below 10 with a
        // zero: 125 gives 2 and 5, shown as "02:05". Minutes are not capped, so 3600 shows as
        // "60:00".
        groupHolder.classifyTime.setText((category.getWithTime() / 60 < 10 ? "0" + category.getWithTime() / 60 : category.getWithTime() / 60) + ":" +
                (category.getWithTime() % 60 < 10 ? "0" + category.getWithTime() % 60 : category.getWithTime() % 60));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.guangxi_child_item, parent, false);
            childHolder = new ChildViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        // A new answer-sheet adapter is created on every bind, and each of its bindItem calls is
        // passed on to onAnswerSheetSelected with that item.
        SpeedTrainingAnswerSheetAdapter adapter = new SpeedTrainingAnswerSheetAdapter(2) {
            @Override
            public void bindItem(AnswerSheetBean bean, int position) {
                onAnswerSheetSelected(bean);
            }
        };
        childHolder.recyleView.setAdapter(adapter);

        // The cast is unchecked; it relies on getChild returning the group's list of
        // AnswerSheetBean.
        adapter.setItems((List<AnswerSheetBean>) getChild(groupPosition, childPosition));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class GroupViewHolder {
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.classifyName)
        AppCompatTextView classifyName;
        @BindView(R.id.percent)
        AppCompatTextView percent;
        @BindView(R.id.scheduleValue)
        AppCompatTextView scheduleValue;
        @BindView(R.id.classifyTime)
        AppCompatTextView classifyTime;
        @BindView(R.id.arrow)
        AppCompatImageView arrow;

        GroupViewHolder(View view) {
            // Fills the @BindView fields from the inflated row by view id.
            ButterKnife.bind(this, view);
        }
    }

    class ChildViewHolder {
        @BindView(R.id.recyleView)
        CustomRecyleView recyleView;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The grid has five columns. The layout manager is set once per holder, so recycled
            // child rows keep it.
            GridLayoutManager manager = new GridLayoutManager(view.getContext(), 5);
            recyleView.setLayoutManager(manager);
        }
    }

    /**
     * Called from the child grid for each answer-sheet item passed to bindItem; the subclass
     * decides what happens next.
     */
    public abstract void onAnswerSheetSelected(AnswerSheetBean answerSheet);
}
