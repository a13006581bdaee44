/*
 * Feeds an expandable list with per-category answer analysis, where each group row and child row
 * is a map holding a MockResultAnalysis1stBean. getGroupView and getChildView inflate a row or
 * reuse one through the holder kept in its tag. They then fill in the name, the accuracy percent
 * coloured by band, the right/total count with the right part coloured, and the time as mm:ss.
 * Both data lists are set once in the constructor. Subclasses implement onLastClick, which
 * receives the group position when the footer under a group's last child is tapped.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.MockResultAnalysis1stBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public abstract class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
    /**
     * Each element keeps its bean under "groupDatas"; childData holds, for each group index, a
     * list of maps keyed by "childDatas".
     */
    private List<Map<String, MockResultAnalysis1stBean>> groupData;
    private List<List<Map<String, MockResultAnalysis1stBean>>> childData;

    /**
     * These point at the holder of the row being bound right now; each getGroupView or
     * getChildView call overwrites them, so they carry nothing from one row to the next.
     */
    private GroupViewHolder groupHolder;
    private ChildViewHolder childHolder;

    /**
     * The raw casts accept Object-valued maps unchecked; a value that is not a
     * MockResultAnalysis1stBean only fails with ClassCastException once its row is bound.
     */
    public MyExpandableListViewAdapter(List<Map<String, Object>> groupData, List<List<Map<String, Object>>> childData) {
        this.groupData = (List) groupData;
        this.childData = (List) childData;
    }

    /**
     * Receives the group position when the footer of that group's last child row is tapped.
     */
    public abstract void onLastClick(int position);

    @Override
    public int getGroupCount() {
        return groupData == null ? 0 : groupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null childData reports 0 children, but a non-null one needs an entry for every group
        // index, or get throws IndexOutOfBoundsException.
        return childData == null ? 0 : childData.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id is unique only within its group; hasStableIds
        // returning false tells the list not to rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // If a group map lacks the "groupDatas" key, this yields null and the first getter below
        // throws NullPointerException.
        MockResultAnalysis1stBean value = groupData.get(groupPosition).get("groupDatas");
        // A recycled row brings back its holder through getTag, so every view below must be set on
        // each call or it keeps a previous row's state.
        if (convertView == null) {
            convertView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.expandable_group_item, parent, false);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        // 判断group是否处于展开状态，toggle indicator的状态
        if (isExpanded) {
            groupHolder.layout.setBackgroundResource(R.drawable.color_f1f8ff_conner10_top_shape);
            groupHolder.arrow.setImageResource(R.mipmap.btn_close_1);
        } else {
            groupHolder.layout.setBackgroundResource(R.drawable.color_f1f8ff_conner10);
            groupHolder.arrow.setImageResource(R.mipmap.btn_open);
        }
        groupHolder.classifyName.setText(value.getCategoryName());


        // The accuracy bands are 0–30 → text_color_c12, 31–60 → text_color_c14 and above 60 →
        // text_color_c13, so 45 takes c14. A negative rate matches no branch and leaves the colour
        // the recycled row already had.
        int percentValue = value.getAccuracyRate();
        if (percentValue >= 0 && percentValue <= 30) {
            groupHolder.percent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_c12));
        } else if (percentValue > 30 && percentValue <= 60) {
            groupHolder.percent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_c14));
        } else if (percentValue > 60) {
            groupHolder.percent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_c13));
        }
        groupHolder.percent.setText(percentValue + "%");
        // str is the right count alone, so the span covers only the text before the slash. For 7
        // right of 20 the text is "7/20" and only "7" is coloured: c8 when the count is zero or
        // below, c13 otherwise.
        String str = value.getAnswerRightAmount() + "";
        Spannable spannableString = new SpannableString(str + "/" + value.getTotalAmount());
        if (value.getAnswerRightAmount() <= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(parent.getContext(), R.color.text_color_c8)),
                    0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(parent.getContext(), R.color.text_color_c13)),
                    0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        groupHolder.scheduleValue.setText(spannableString);

        // withTime is split by 60 into two zero-padded fields, so 125 becomes "02:05". The first
        // field has no cap, so 6000 gives "100:00".
        groupHolder.classifyTime.setText((value.getWithTime() / 60 < 10 ? "0" + (value.getWithTime() / 60) : (value.getWithTime() / 60)) + ":" +
                (value.getWithTime() % 60 < 10 ? "0" + (value.getWithTime() % 60) : (value.getWithTime() % 60)));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.expandable_child_item, parent, false);
            childHolder = new ChildViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        Map<String, MockResultAnalysis1stBean> childDatas = (Map<String, MockResultAnalysis1stBean>) getChild(groupPosition, childPosition);
        // Only a group's first child shows topView; every later child shows view1 instead.
        if (childPosition == 0) {
            childHolder.topView.setVisibility(View.VISIBLE);
            childHolder.view1.setVisibility(View.GONE);
        } else {
            childHolder.topView.setVisibility(View.GONE);
            childHolder.view1.setVisibility(View.VISIBLE);
        }
        // Every row except the last gets the flat #EAF2F8 fill and no footer, while the last gets
        // a bottom-shaped background and a visible footer. The listener is set again on each bind,
        // so a reused footer reports the group it now belongs to.
        if (!isLastChild) {
            childHolder.backLayout.setBackgroundColor(Color.parseColor("#EAF2F8"));
            childHolder.lastLayout.setVisibility(View.GONE);
        } else {
            childHolder.backLayout.setBackgroundResource(R.drawable.color_eaf2f8_conner10_bottom_shape);
            childHolder.lastLayout.setVisibility(View.VISIBLE);
            childHolder.lastLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLastClick(groupPosition);
                }
            });
        }

        // Child maps keep their bean under "childDatas", not under the group key.
        MockResultAnalysis1stBean value = childDatas.get("childDatas");
        childHolder.classifyName.setText(value.getCategoryName());

        int percentValue = value.getAccuracyRate();
        if (percentValue >= 0 && percentValue <= 30) {
            childHolder.percent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_c12));
        } else if (percentValue > 30 && percentValue <= 60) {
            childHolder.percent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_c14));
        } else if (percentValue > 60) {
            childHolder.percent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_c13));
        }
        childHolder.percent.setText(percentValue + "%");
        String str = value.getAnswerRightAmount() + "";
        Spannable spannableString = new SpannableString(str + "/" + value.getTotalAmount());
        // The formatting matches the group row, except that a count of zero or below uses
        // text_color_c4 instead of c8.
        if (value.getAnswerRightAmount() <= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(parent.getContext(), R.color.text_color_c4)),
                    0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(parent.getContext(), R.color.text_color_c13)),
                    0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        childHolder.scheduleValue.setText(spannableString);

        childHolder.classifyTime.setText((value.getWithTime() / 60 < 10 ? "0" + (value.getWithTime() / 60) : (value.getWithTime() / 60)) + ":" +
                (value.getWithTime() % 60 < 10 ? "0" + (value.getWithTime() % 60) : (value.getWithTime() % 60)));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be selected and clicked.
        return true;
    }

    class GroupViewHolder {
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.classifyName)
        AppCompatTextView classifyName;
        @BindView(R.id.scheduleValue)
        AppCompatTextView scheduleValue;
        @BindView(R.id.classifyTime)
        AppCompatTextView classifyTime;
        @BindView(R.id.percent)
        AppCompatTextView percent;
        @BindView(R.id.arrow)
        AppCompatImageView arrow;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound from expandable_child_item in the constructor; getChildView toggles topView, view1 and
     * lastLayout by position.
     */
    class ChildViewHolder {
        @BindView(R.id.backLayout)
        RelativeLayout backLayout;
        @BindView(R.id.topView)
        View topView;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.lastLayout)
        View lastLayout;
        @BindView(R.id.classifyName)
        AppCompatTextView classifyName;
        @BindView(R.id.scheduleValue)
        AppCompatTextView scheduleValue;
        @BindView(R.id.classifyTime)
        AppCompatTextView classifyTime;
        @BindView(R.id.percent)
        AppCompatTextView percent;
        @BindView(R.id.textLayout)
        RelativeLayout textLayout;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
