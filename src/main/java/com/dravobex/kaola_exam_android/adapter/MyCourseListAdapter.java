/*
 * Backs a RecyclerView list of the user's courses, built from MineCourseListData items held by
 * BaseListAdapter. onCreateViewHolder inflates my_course_list_item into a MyViewHolder.
 * onBindViewHolder then fills that holder from items at the given position: cover image through
 * Glide, title, chapter and hour counts, viewing progress and validity period. Tapping a row
 * passes the item and its position to bindItem.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.MineCourseListData;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

/**
 * 我的课程列表 Adapter
 */
public abstract class MyCourseListAdapter extends BaseListAdapter<MineCourseListData, RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder; viewType is
        // ignored, so all rows share one layout.
        bindItemViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * rv创建ViewHolder
     *
     * @param viewGroup rv
     * @param viewType  item的类型
     * @return ViewHolder
     */
    public MyViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = CommonUtils.getLayoutInflater(viewGroup.getContext()).inflate(R.layout.my_course_list_item, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    /**
     * rv绑定ViewHolder
     *
     * @param viewHolder MyViewHolder
     * @param position   对应位置
     */
    public void bindItemViewHolder(final MyViewHolder viewHolder, final int position) {
        // The base class's onBindViewHolder runs first, before this row is filled from items.
        super.onBindViewHolder(viewHolder, position);

        final MineCourseListData item = items.get(position);

        Glide.with(viewHolder.image.getContext()).load(item.getCourseImage()).into(viewHolder.image);

        viewHolder.title.setText(item.getCourseTitle());

        viewHolder.containContent.setText(item.getCourseChapters() + "章节，" + item.getCourseDuration() + "课时");

        // A played count of 3 shows 看到第3章节; zero or less shows 未观看.
        if (item.getPlayedChapters() > 0)
            viewHolder.playState.setText("看到第" + item.getPlayedChapters() + "章节");
        else
            viewHolder.playState.setText("未观看");

        // Each date keeps only the text before its first T, so a timestamp's time part is dropped;
        // a string without a T is shown whole.
        viewHolder.termOfValidity.setText("有效期:" + item.getPlayExpiration() + "个月（"
                + item.getLifeBeginDate().split("T")[0] + "一" + item.getLifeEndDate().split("T")[0] + "）");

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                bindItem(items.get(position), position);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        AppCompatImageView image;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.playState)
        AppCompatTextView playState;
        @BindView(R.id.containContent)
        AppCompatTextView containContent;
        @BindView(R.id.termOfValidity)
        AppCompatTextView termOfValidity;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
