package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.ExamTypeListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

/**
 * Single-choice list: an item whose isSelected equals 100 counts as selected, and any other value
 * as not selected.
 */
public abstract class CategorySelectAdapter extends BaseListAdapter<ExamTypeListBean,CategorySelectAdapter.MyViewHolder> {
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new MyViewHolder(view);
    }

    public void bindItem(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        ExamTypeListBean item = items.get(position);
        holder.tvSelect.setText(item.getExamTypeName());
        // Both branches set visibility and colour, so a recycled row never keeps the previous
        // item's selected look.
        if (item.getIsSelected() == 100) {
            holder.ivSelect3.setVisibility(View.VISIBLE);
            holder.tvSelect.setTextColor(ContextCompat.getColor(holder.tvSelect.getContext(), R.color.blue_text_color));
        } else {
            holder.ivSelect3.setVisibility(View.GONE);
            holder.tvSelect.setTextColor(Color.parseColor("#222222"));
        }

        // The click handler captures the bind-time position. That position stays correct only
        // because every change to the data calls notifyDataSetChanged, which rebinds the rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = items.size();
                // Marks exactly one item as 100 and every other item as 0, then refreshes all rows
                // before calling the subclass's handler.
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        items.get(i).setIsSelected(100);
                    } else {
                        items.get(i).setIsSelected(0);
                    }
                }
                notifyDataSetChanged();
                bindItem(items.get(position), position);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSelect)
        AppCompatTextView tvSelect;
        @BindView(R.id.ivSelect3)
        AppCompatImageView ivSelect3;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
