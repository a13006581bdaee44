/*
 * Shows mock-exam statistics as an expandable list. Groups are first-level categories and children
 * are second-level categories, each with a name, answer counts and an mm:ss time. The data arrive
 * as parallel lists of maps: a group's bean is stored under the key "groupDatas" and a child's
 * under "childDatas", and childItems.get(i) holds the children of group i. Rows reuse holders
 * stored as view tags. The last child of each group shows an extra clickable area that reports the
 * group position to the abstract onGroupItemClick.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.Category1stStatisticsList;
import com.dravobex.kaola_exam_android.bean.Category2ndStatisticsList;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public abstract class MyMockExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Each entry is a map whose "groupDatas" value is read in getGroupView; the element types are
     * only asserted by the raw casts in the constructor.
     */
    private List<Map<String, Category1stStatisticsList>> groupItems;
    /**
     * Indexed by group, then by child, and each child map supplies "childDatas". It needs an entry
     * for every group index, because getChildrenCount reads childItems.get(i).
     */
    private List<List<Map<String, Category2ndStatisticsList>>> childItems;
    private GroupViewHolder groupHolder;
    private ChildViewHolder childHolder;

    /**
     * The raw casts only reinterpret the generic types. A map value that is not the expected bean
     * throws a ClassCastException when getGroupView or getChildView assigns it.
     */
    public MyMockExpandableListViewAdapter(List<Map<String, Object>> groupItems, List<List<Map<String, Object>>> childItems) {
        this.groupItems = (List) groupItems;
        this.childItems = (List) childItems;
    }

    @Override
    public int getGroupCount() {
        return groupItems == null ? 0 : groupItems.size();
    }

    @Override
    public int getChildrenCount(int i) {        //返回子item的个数
        // A null childItems gives zero children; otherwise the count is the size of that group's
        // child list.
        return childItems == null ? 0 : childItems.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return groupItems.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return childItems.get(i).get(i1);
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
    public View getGroupView(final int i, boolean b, View view, ViewGroup viewGroup) {
        // A missing "groupDatas" key yields null, and the first getter call below then fails.
        Category1stStatisticsList category1stStatisticsList = groupItems.get(i).get("groupDatas");

        if (view == null) {
            view = CommonUtils.getLayoutInflater(viewGroup.getContext()).inflate(R.layout.expandable_mock_group_item, viewGroup, false);
            groupHolder = new GroupViewHolder(view);
            view.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) view.getTag();
        }
        // b is isExpanded: the down arrow is shown when the group is open and the right arrow when
        // it is closed.
        if (b) {
            groupHolder.arrow.setImageResource(R.mipmap.icon_arrowdown);
        } else {
            groupHolder.arrow.setImageResource(R.mipmap.icon_arrowright);
        }

        // Enlarges only the first character of the name to the txsize24 dimension (span 0 to 1),
        // so the name must have at least one character.
        Spannable spannable = new SpannableString(category1stStatisticsList.getCategoryName());
        spannable.setSpan(new AbsoluteSizeSpan((int) viewGroup.getContext().getResources().getDimension(R.dimen
                .txsize24)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        groupHolder.classifyName.setText(spannable);
        groupHolder.answer.setText("答对" + category1stStatisticsList.getAnswerRightAmount() + "题");
        groupHolder.total.setText("共" + category1stStatisticsList.getTotalAmount() + "题");

        // Uses the same zero-padded mm:ss formatting of seconds as the children: 59 gives "00:59"
        // and 600 gives "10:00".
        groupHolder.classifyTime.setText((category1stStatisticsList.getWithTime() / 60 < 10 ? "0" + category1stStatisticsList.getWithTime() / 60 : category1stStatisticsList.getWithTime() / 60) + ":" +
                (category1stStatisticsList.getWithTime() % 60 < 10 ? "0" + category1stStatisticsList.getWithTime() % 60 : category1stStatisticsList.getWithTime() % 60));
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = CommonUtils.getLayoutInflater(viewGroup.getContext()).inflate(R.layout.expandable_mock_child_item, viewGroup, false);
            childHolder = new ChildViewHolder(view);
            view.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) view.getTag();
        }
        // 2dp converted to pixels; it serves as the first child's top padding and as the side
        // margin of the four inner views.
        int margin = (int) CommonUtils.dipToPx(viewGroup.getResources(), 2.0f);

        Map<String, Category2ndStatisticsList> map = (Map<String, Category2ndStatisticsList>) getChild(groupPosition, childPosition);

        // Only the first child gets the top padding and topView; later children show view1
        // instead. Both branches set every value, so a recycled row is fully reset.
        if (childPosition == 0) {
            view.setPadding(0, margin, 0, 0);
            childHolder.topView.setVisibility(View.VISIBLE);
            childHolder.view1.setVisibility(View.GONE);
        } else {
            view.setPadding(0, 0, 0, 0);
            childHolder.topView.setVisibility(View.GONE);
            childHolder.view1.setVisibility(View.VISIBLE);
        }


        // Each of the four views gets side margins of 2dp and zero top and bottom margins; setting
        // the edited params back makes the view lay out again.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childHolder.topView.getLayoutParams();
        params.setMargins(margin, 0, margin, 0);
        childHolder.topView.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) childHolder.view1.getLayoutParams();
        params.setMargins(margin, 0, margin, 0);
        childHolder.view1.setLayoutParams(params);


        params = (RelativeLayout.LayoutParams) childHolder.lastLayout.getLayoutParams();
        params.setMargins(margin, 0, margin, 0);
        childHolder.lastLayout.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) childHolder.textLayout.getLayoutParams();
        params.setMargins(margin, 0, margin, 0);
        childHolder.textLayout.setLayoutParams(params);


        // b is isLastChild. Only the last child of a group shows lastView and lastLayout, and a
        // click on lastLayout calls onGroupItemClick with this group's position.
        if (!b) {
            childHolder.lastView.setVisibility(View.GONE);
            childHolder.lastLayout.setVisibility(View.GONE);
        } else {
            childHolder.lastView.setVisibility(View.VISIBLE);
            childHolder.lastLayout.setVisibility(View.VISIBLE);
            childHolder.lastLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGroupItemClick(groupPosition);
                }
            });
        }
        Category2ndStatisticsList category2ndStatisticsList = map.get("childDatas");
        childHolder.classifyName.setText(category2ndStatisticsList.getCategoryName());

        // The percent view shows the total count, in neutral c5 text with only the number colored
        // c13.
        childHolder.percent.setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.text_color_c5));
        Spannable spannable = new SpannableString("共" + category2ndStatisticsList.getTotalAmount() + "题");
        // The span starts after the one-character prefix: a total of 25 gives "共25题", with c13 on
        // indices 1 to 3, which is the "25".
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(viewGroup.getContext(), R.color.text_color_c13)), 1, (category2ndStatisticsList.getTotalAmount() + "").length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        childHolder.percent.setText(spannable);

        spannable = new SpannableString("答对" + category2ndStatisticsList.getAnswerRightAmount() + "题");
        // The prefix here is two characters, so for 7 right answers the span covers indices 2 to
        // 3, which is just the "7".
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(viewGroup.getContext(), R.color.text_color_c13)), 2, (category2ndStatisticsList.getAnswerRightAmount() + "").length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        childHolder.scheduleValue.setText(spannable);


        // Seconds to mm:ss with zero padding: 75 gives "01:15".
        childHolder.classifyTime.setText((category2ndStatisticsList.getWithTime() / 60 < 10 ? "0" + category2ndStatisticsList.getWithTime() / 60 : category2ndStatisticsList.getWithTime() / 60) + ":" +
                (category2ndStatisticsList.getWithTime() % 60 < 10 ? "0" + category2ndStatisticsList.getWithTime() % 60 : category2ndStatisticsList.getWithTime() % 60));

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class GroupViewHolder {
        @BindView(R.id.classifyName)
        AppCompatTextView classifyName;
        @BindView(R.id.answer)
        AppCompatTextView answer;
        @BindView(R.id.total)
        AppCompatTextView total;
        @BindView(R.id.classifyTime)
        AppCompatTextView classifyTime;
        @BindView(R.id.arrow)
        AppCompatImageView arrow;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ChildViewHolder {

        @BindView(R.id.classifyName)
        AppCompatTextView classifyName;
        @BindView(R.id.percent)
        AppCompatTextView percent;
        @BindView(R.id.scheduleValue)
        AppCompatTextView scheduleValue;
        @BindView(R.id.classifyTime)
        AppCompatTextView classifyTime;
        @BindView(R.id.kaola)
        AppCompatImageView kaola;
        @BindView(R.id.topView)
        View topView;
        @BindView(R.id.lastView)
        View lastView;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.lastLayout)
        View lastLayout;
        @BindView(R.id.textLayout)
        RelativeLayout textLayout;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the position of the group whose last child's extra area was clicked; the subclass
     * decides the action.
     */
    public abstract void onGroupItemClick(int groupPosition);
}
