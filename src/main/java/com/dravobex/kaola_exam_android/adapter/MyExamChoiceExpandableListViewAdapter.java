/*
 * Drives an ExpandableListView of exam types. Each group row shows one ExamTypeBean, and each
 * group has a single child row: a CustomGridView that lists that group's ActivateExamQesZoneBean
 * entries through a freshly built MyExamChoiceGridViewAdapter. groups and childGroups are parallel
 * lists, so childGroups at index i must hold the entries for groups at index i. Clicks inside a
 * grid reach the abstract onChildClick with the owning group's bean and both positions. updateData
 * swaps both lists and redraws.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.ActivateExamQesZoneBean;
import com.dravobex.kaola_exam_android.bean.ExamTypeBean;
import com.dravobex.kaola_exam_android.customview.CustomGridView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试类型Adapter
 */
public abstract class MyExamChoiceExpandableListViewAdapter extends BaseExpandableListAdapter {

    //一级列表数据
    private List<ExamTypeBean> groups=new ArrayList<>();
    //二级列表数据
    private List<List<ActivateExamQesZoneBean>> childGroups =new ArrayList<>();

    /**
     * Reassigned on every getGroupView or getChildView call; these only describe the row being
     * built at that moment.
     */
    private GroupViewHolder groupHolder;
    private ChildViewHolder childHolder;
    private CustomGridView gridView;

    /**
     * Replaces the empty lists from the field initializers with the caller's lists as given.
     */
    public MyExamChoiceExpandableListViewAdapter(List<ExamTypeBean> groups, List<List<ActivateExamQesZoneBean>> childGroups) {
        this.groups = groups;
        this.childGroups = childGroups;
    }

    @Override
    public int getGroupCount() {
        return groups==null?0:groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports exactly one child, the grid row, whenever childGroups is set, even
        // when that group's entry list is empty.
        return childGroups==null?0:1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childGroups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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

        // A recycled row keeps its holder in the view tag, so inflation and view lookup happen
        // only for new rows.
        if (convertView == null) {
            convertView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.expandable_examchoice_group_item, parent, false);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }

        ExamTypeBean examTypeBean = groups.get(groupPosition);
        groupHolder.tvName.setText(examTypeBean.getExamTypeName());

        // Groups with entries show the expand arrow. Groups without entries hide the arrow and
        // show the check mark only when isSelected equals 1.
        if (childGroups.get(groupPosition).size()>0){
            groupHolder.ivOpen.setVisibility(View.VISIBLE);
            // The check mark is hidden for groups that have sub-entries, so a recycled row does
            // not keep a check mark set by an earlier group.
            groupHolder.gou.setVisibility(View.GONE);
        }else {
            if (examTypeBean.getIsSelected()==1){
                groupHolder.gou.setVisibility(View.VISIBLE);
            }else {
                groupHolder.gou.setVisibility(View.GONE);
            }
            groupHolder.ivOpen.setVisibility(View.GONE);
        }

        if (isExpanded) {
            groupHolder.ivOpen.setImageResource(R.mipmap.icon_open);
        } else {
            groupHolder.ivOpen.setImageResource(R.mipmap.icon_close);
        }

        // The first group gets a 5dp top margin and every other group is reset to 0, so a recycled
        // first-row view does not carry the gap to another row.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) groupHolder.layout.getLayoutParams();
        if (groupPosition == 0) {
            lp.topMargin = (int) CommonUtils.dipToPx(groupHolder.layout.getResources(), 5);
        } else {
            lp.topMargin = 0;
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        boolean isSelect=false;

        if (convertView == null) {
            convertView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.expandable_examchoice_child_item, parent, false);
            childHolder=new ChildViewHolder(convertView);
            convertView.setTag(childHolder);
        }else{
            childHolder=(ChildViewHolder)convertView.getTag();
        }

        // The child layout's root view is the CustomGridView itself, so convertView is cast
        // directly.
        gridView=(CustomGridView)convertView;

        // Highlighting in the grid is on only when the group's isSelected is 1, because isSelect
        // is always false. A new grid adapter is built on every call.
        MyExamChoiceGridViewAdapter adapter=new MyExamChoiceGridViewAdapter(childGroups.get(groupPosition),groups.get(groupPosition).getIsSelected()==1?true:isSelect){

            @Override
            public void onItemClick(ActivateExamQesZoneBean bean, int subPosition) {
                onChildClick(groups.get(groupPosition),bean,groupPosition,subPosition);
            }
        };

        gridView.setAdapter(adapter);

        return convertView;
    }

    /**
     * 刷新数据
     */
    public void updateData(List<ExamTypeBean> groups, List<List<ActivateExamQesZoneBean>> childGroups){
        // Both lists are replaced together so they stay parallel before the redraw.
        this.groups = groups;
        this.childGroups = childGroups;
        this.notifyDataSetChanged();
    }

    /**
     * 点击某一二级分类
     * @param groupPosition groupPosition
     * @param subPosition subPosition
     */
    public abstract void onChildClick(ExamTypeBean examTypeBean,ActivateExamQesZoneBean bean, int groupPosition, int subPosition);

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.gou)
        AppCompatImageView gou;
        @BindView(R.id.ivOpen)
        AppCompatImageView ivOpen;
        @BindView(R.id.layout)
        LinearLayout layout;

        GroupViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    class ChildViewHolder{
        ChildViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
