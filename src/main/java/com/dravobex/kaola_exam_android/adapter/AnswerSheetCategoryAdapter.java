/*
 * Renders a list of first-level question categories as round badges that show the first character
 * of each name, with the full name visible only on the selected row. The selected index is kept in
 * selectedPosition. It changes through setSelectedPosition, setCategoriesAndSelect or a badge tap,
 * and each change calls notifyDataSetChanged so every visible row is rebound and restyled. Taps
 * are passed on to an OnCategoryClickListener.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.QSCategory1stListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;

import java.util.List;

public class AnswerSheetCategoryAdapter extends RecyclerView.Adapter {
    private List<QSCategory1stListBean> categories;
    /**
     * Index of the highlighted row, starting at the first item; it is not checked against the list
     * size, so a value past the end highlights no row.
     */
    private int selectedPosition = 0;
    private OnCategoryClickListener listener;


    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.answer_sheet_catogy_item, parent, false));
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is needed because both the old and the new selected rows must change
        // style.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

        // The badge shows only the first character of the name, so a category named "Math" shows
        // "M".
        categoryViewHolder.badge.setText(categories.get(position).getCategoryName().substring(0, 1));

        // The tap handler is attached only if a listener is already set when the row is bound; a
        // listener set later takes effect on the next rebind.
        if (listener != null) {
            categoryViewHolder.badge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updating the selection and refreshing every row makes the tapped row expand
                    // and the previously selected row collapse before the listener is told.
                    selectedPosition = categoryViewHolder.getLayoutPosition();
                    notifyDataSetChanged();
                    listener.onCategoryClick(categories.get(position), position);
                }
            });
        }

        categoryViewHolder.nameText.setText(categories.get(position).getCategoryName());

        // The selected row shows its name and a filled blue badge; the other rows hide the name
        // and use an outlined badge whose colours follow the global night-mode flag.
        if (position == selectedPosition) {
            categoryViewHolder.nameText.setVisibility(View.VISIBLE);
            categoryViewHolder.badge.setTextColor(Color.WHITE);
            categoryViewHolder.badge.setBackgroundResource(R.drawable.blue_color_cicle_shape);
        } else {
            categoryViewHolder.nameText.setVisibility(View.GONE);
            if (ThemeUtils.isNightMode) {
                categoryViewHolder.badge.setTextColor(Color.WHITE);
                categoryViewHolder.badge.setBackgroundResource(R.drawable.circle_white_boder_shape);
            } else {
                categoryViewHolder.badge.setTextColor(ContextCompat.getColor(categoryViewHolder.badge.getContext(), R.color.color_70));
                categoryViewHolder.badge.setBackgroundResource(R.drawable.circle_c70_boder_shape);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before setCategories is first called, shows zero rows instead of
        // failing.
        return categories == null ? 0 : categories.size();
    }

    public void setCategories(List<QSCategory1stListBean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * Sets the list and the selection together so that a single refresh draws the new data with
     * the right highlight.
     */
    public void setCategoriesAndSelect(List<QSCategory1stListBean> categories, int position) {
        this.categories = categories;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView badge;
        AppCompatTextView nameText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            badge = (TextView) itemView.findViewById(R.id.tv_title);
            nameText = (AppCompatTextView) itemView.findViewById(R.id.tv_text);
        }
    }

    /**
     * Receives the tapped category and its adapter position.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(QSCategory1stListBean category, int position);
    }
}
