/*
 * Shows wrong-question categories as badges, one of them selected. Each badge shows the start of
 * the category name, and the full name appears only under the selected badge. selectedPosition
 * holds the selection: setSelectedPosition and a badge tap both change it and redraw every row,
 * and a tap then reports the item to the listener. setItems only stores the list without a
 * refresh, and with no list the count is zero.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.WrongQSStatisticsListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public class WrongQuestionCategoryAdapter extends RecyclerView.Adapter {
    private OnCategoryClickListener listener;
    private List<WrongQSStatisticsListBean> items;
    /**
     * Starts at 0, so the first row is selected until a tap or setSelectedPosition changes it.
     */
    private int selectedPosition = 0;

    public void setOnItemClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<WrongQSStatisticsListBean> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.answer_sheet_catogy_item_1, parent, false));
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WrongQSStatisticsListBean item = items.get(position);
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // Id 0 gets the first two characters at the txsize14 dimension, and other ids get the
        // first one at txsize16; for example, a four-character name yields two or one characters.
        // A name shorter than the cut throws StringIndexOutOfBoundsException.
        if (item.getCategoryId() == 0) {
            categoryViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.itemView.getResources().getDimension(R.dimen.txsize14));
            categoryViewHolder.titleView.setText(item.getCategoryName().substring(0, 2));
        } else {
            categoryViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.itemView.getResources().getDimension(R.dimen.txsize16));
            categoryViewHolder.titleView.setText(item.getCategoryName().substring(0, 1));
        }
        // The click listener is attached only when one was set before this bind; a listener set
        // later applies from the next bind.
        if (listener != null) {
            categoryViewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection uses the holder's current layout position, while the callback
                    // gets the position captured at bind time.
                    selectedPosition = categoryViewHolder.getLayoutPosition();
                    notifyDataSetChanged();
                    listener.onItemClick(items.get(position), position);
                }
            });
        }
        categoryViewHolder.nameView.setText(item.getCategoryName());
        // Both branches set name visibility, text color and background, because a reused holder
        // keeps the look of its last row.
        if (position == selectedPosition) {
            categoryViewHolder.nameView.setVisibility(View.VISIBLE);
            categoryViewHolder.titleView.setTextColor(Color.WHITE);
            categoryViewHolder.titleView.setBackgroundResource(R.drawable.number_color_cicle_shape);
        } else {
            categoryViewHolder.nameView.setVisibility(View.GONE);
            categoryViewHolder.titleView.setTextColor(Color.parseColor("#9ecee7"));
            categoryViewHolder.titleView.setBackgroundResource(R.mipmap.btn_b1);

        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnCategoryClickListener {
        void onItemClick(WrongQSStatisticsListBean item, int position);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        AppCompatTextView nameView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            nameView = itemView.findViewById(R.id.tv_text);
        }
    }
}
