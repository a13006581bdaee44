/*
 * Backs a two-level expandable list of practice data, where each group and each child is a
 * PractiseResp and a group's children come from its getCategoryList(). setGroups swaps in the list
 * and tells the view to redraw. The count and lookup overrides read that list by position.
 * getGroupView and getChildView inflate a row or reuse one, restyle it for its expanded state and
 * whether it is the last row, and then fill in the name, the done/total count and the accuracy.
 * The speed-training button in each group row calls the abstract onSpeedTrainingClick, which a
 * subclass supplies.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.PractiseResp;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

/**
 * 练习模块两级列表
 * 父级：练习模块（代表每个小练习模块）
 * 子级：分类（代表每个小练习模块下的三级分类）
 */

public abstract class MyPractiseExpandableListViewAdapter extends BaseExpandableListAdapter {
    /**
     * The data set. It stays null until setGroups is called, and until then getGroupCount reports
     * 0.
     */
    private List<PractiseResp> groups;
    /**
     * Holder of the group row bound most recently. Each getGroupView call overwrites it, so it
     * only has meaning during that call.
     */
    private GroupViewHolder groupHolder;
    /**
     * Holder of the child row bound most recently. Each getChildView call overwrites it.
     */
    private ChildViewHolder childHolder;

    public void setGroups(List<PractiseResp> groups) {
        // The list is stored by reference, and notifyDataSetChanged makes the view ask for counts
        // and rows again.
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose category list is null counts as having zero children. This method expects
        // setGroups to have been called already.
        return groups.get(groupPosition).getCategoryList() == null ? 0 : groups.get(groupPosition).getCategoryList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getCategoryList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are just positions, and hasStableIds returns false, so row identity is not
        // kept across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups. For example, the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
        final PractiseResp resp = groups.get(position);
        // A new row is inflated and its holder is stored in the view's tag. A recycled row gets
        // its holder back from the tag, so the view lookups are skipped.
        if (convertView == null) {
            convertView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.expandable_practise_group_item, parent, false);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }

        // Both branches set the same views: view1, view2, the layout background, three text
        // colors, the groupLayout background and the arrow icon. Because of this, a recycled row
        // never keeps styling from the state it was last bound in.
        if (isExpanded) {
            groupHolder.view2.setVisibility(View.GONE);
            groupHolder.view1.setVisibility(View.GONE);
            groupHolder.layout.setBackgroundResource(R.mipmap.bg_list_3);

            groupHolder.tvName.setTextColor(Color.WHITE);//展开时文本为白色
            groupHolder.progressText.setTextColor(Color.WHITE);//展开时文本为白色
            groupHolder.correctPercent.setTextColor(Color.WHITE);//展开时文本为白色
            groupHolder.groupLayout.setBackgroundResource(R.mipmap.lianxi_selecte_bg);//展开时背景图
            groupHolder.ivOpen.setImageResource(R.mipmap.icon_close_5);
        } else {
            // Only the last group, when collapsed, shows view1 and view2 with the bg_list_5
            // background. When the last group is expanded its children appear below it, and
            // getChildView gives that bottom styling to its last child instead.
            if (position == getGroupCount() - 1) {
                groupHolder.view2.setVisibility(View.VISIBLE);
                groupHolder.view1.setVisibility(View.VISIBLE);
                groupHolder.layout.setBackgroundResource(R.mipmap.bg_list_5);
            } else {
                groupHolder.view2.setVisibility(View.GONE);
                groupHolder.view1.setVisibility(View.GONE);
                groupHolder.layout.setBackgroundResource(R.mipmap.bg_list_3);
            }
            //闭合时恢复正常
            groupHolder.tvName.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_c6));
            groupHolder.progressText.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_c3));
            groupHolder.correctPercent.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_c3));
            // A resource id of 0 removes the expanded-state background.
            groupHolder.groupLayout.setBackgroundResource(0);
            groupHolder.ivOpen.setImageResource(R.mipmap.icon_open_5);
        }
        groupHolder.tvName.setText(resp.getCategoryName());
        // Shows done over total. For example, 12 done out of 40 gives "12/40".
        groupHolder.progressText.setText(resp.getDoesQuestionAmount() + "/" + resp.getTotalAmount());
        groupHolder.correctPercent.setText("正确率" + resp.getAccuracy() + "%");
        // A new listener is set on every bind, so a recycled row always refers to its current
        // position. At click time it reads groups.get(position) from the list held then, not the
        // resp fetched above.
        groupHolder.speedTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSpeedTrainingClick(groups.get(position), position);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.expandable_practise_child_item, parent, false);
            childHolder = new ChildViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        //设置二级分类个父级navigation的分隔线
        if (isLastChild) {
            if (groupPosition == getGroupCount() - 1) {//如果是最后一个子一级分类
                childHolder.view2.setVisibility(View.VISIBLE);
                childHolder.view1.setVisibility(View.VISIBLE);
                childHolder.view3.setVisibility(View.GONE);
                childHolder.layout.setBackgroundResource(R.mipmap.bg_list_5);
            }else {
                childHolder.view2.setVisibility(View.GONE);
                childHolder.view1.setVisibility(View.GONE);
                childHolder.layout.setBackgroundResource(R.mipmap.bg_list_3);
                childHolder.view3.setVisibility(View.VISIBLE);
            }
        } else {
            childHolder.view2.setVisibility(View.GONE);
            childHolder.view1.setVisibility(View.GONE);
            childHolder.layout.setBackgroundResource(R.mipmap.bg_list_3);
            childHolder.view3.setVisibility(View.GONE);
        }
        // Children are read through getChild, so each category list element must be a PractiseResp
        // for this cast to hold.
        PractiseResp child = (PractiseResp) getChild(groupPosition, childPosition);
        childHolder.tvName.setText(child.getCategoryName());
        childHolder.progressText.setText(child.getDoesQuestionAmount() + "/" + child.getTotalAmount());
        childHolder.correctPercent.setText("正确率" + child.getAccuracy() + "%");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Receives the group at the clicked position, and that position. The subclass decides what the
     * click does.
     */
    public abstract void onSpeedTrainingClick(PractiseResp resp, int position);

    /**
     * Views of one group row. ButterKnife binds them from the inflated row in the constructor, and
     * one holder is created per inflated row.
     */
    class GroupViewHolder {
        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.progressText)
        AppCompatTextView progressText;
        @BindView(R.id.correctPercent)
        AppCompatTextView correctPercent;
        @BindView(R.id.ivOpen)
        AppCompatImageView ivOpen;
        @BindView(R.id.speedTraining)
        AppCompatTextView speedTraining;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.groupLayout)
        RelativeLayout groupLayout;

        GroupViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Views of one child row. Unlike the group holder, layout is typed as a plain View here and
     * view2 as an image view.
     */
    class ChildViewHolder {
        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.progressText)
        AppCompatTextView progressText;
        @BindView(R.id.correctPercent)
        AppCompatTextView correctPercent;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.layout)
        View layout;
        @BindView(R.id.view2)
        AppCompatImageView view2;
        @BindView(R.id.view3)
        View view3;

        ChildViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
