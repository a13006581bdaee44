/*
 * Shows one text row per entry of the weekDays array. The item count is the array length, and each
 * row's tvDay gets the string at its position. onCreateViewHolder and onBindViewHolder route to
 * createHolder and bindViewHolder, which inflate my_weeks_item and set the text.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

/**
 * 每日学习时间列表,用于构建星期几的标题
 */

public class MyWeeksAdapter extends RecyclerView.Adapter {

    /**
     * Source of the row labels. Both getItemCount and binding index into it, so it must be set
     * before the list asks for rows.
     */
    private String[] weekDays;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyeeksViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyeeksViewHolder createHolder(ViewGroup parent, int viewType) {
        final View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.my_weeks_item, parent, false);
        final MyeeksViewHolder viewHolder = new MyeeksViewHolder(view);
        // Marks each holder as not recyclable, so RecyclerView does not put it back in its pool
        // for reuse.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    public void bindViewHolder(MyeeksViewHolder holder, final int position) {

        holder.tvDay.setText(weekDays[position]);
    }

    @Override
    public int getItemCount() {
        return weekDays.length;
    }

    public class MyeeksViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDay)
        AppCompatTextView tvDay;

        public MyeeksViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
