/*
 * Shows a row of category buttons, each labeled with the first character of its category name, and
 * highlights one of them. layoutPosition holds the highlighted index; a tap stores the tapped row,
 * redraws every row, then tells the listener. The highlighted row shows the full name with white
 * text on the selected background, and the others hide it. With no data set, getItemCount returns
 * zero, so no row binds.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.QSCategory1stListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public class FeatureQSAnswerSheetCatogyAdapter extends
        RecyclerView.Adapter {
    private LayoutInflater layoutInflater;

    private List<QSCategory1stListBean> qsCategory1stListBeen;
    /**
     * Starts at 0, so the first category is highlighted before any tap or setLayoutPosition call.
     */
    private int layoutPosition = 0;
    private OnItemClickListener onItemClickListener;

    public FeatureQSAnswerSheetCatogyAdapter(Context context){

        this.layoutInflater = CommonUtils.getLayoutInflater(context);
    }
    public interface OnItemClickListener {
        void onItemClick(QSCategory1stListBean qsCategory1stListBean, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemViewHolder(layoutInflater.inflate(R.layout.answer_sheet_catogy_item, parent, false));
    }

    public void setLayoutPosition(int layoutPosition) {
        this.layoutPosition = layoutPosition;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Each category name must be non-empty: substring(0, 1) keeps only its first character, so
        // a four-character name shows one character, and an empty name throws.
        itemHolder.tv_title.setText(qsCategory1stListBeen.get(position).getCategoryName().substring(0, 1));

        // The handler is attached only if a listener was set before this bind; rows bound earlier
        // get no handler until they rebind.
        if (onItemClickListener != null) {
            itemHolder.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current layout position, so the highlight follows where
                    // the row is now; the listener still receives the position captured at bind
                    // time.
                    layoutPosition = itemHolder.getLayoutPosition();
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(qsCategory1stListBeen.get(position), position);
                }
            });
        }

        itemHolder.tv_text.setText(qsCategory1stListBeen.get(position).getCategoryName());
        // With layoutPosition 2, only the third row gets white text, the selected background and
        // the visible full name.
        if (position == layoutPosition) {
            itemHolder.tv_text.setVisibility(View.VISIBLE);

            itemHolder.tv_title.setTextColor(Color.WHITE);
            itemHolder.tv_title.setBackgroundResource(R.mipmap.ui_selecte4);
        } else {
            itemHolder.tv_text.setVisibility(View.GONE);
            itemHolder.tv_title.setTextColor(Color.parseColor("#00a0e9"));
            itemHolder.tv_title.setBackgroundResource(R.mipmap.btn_b1);
        }


    }


    @Override
    public int getItemCount() {
        return null == qsCategory1stListBeen ? 0 : qsCategory1stListBeen.size();
    }

    public void setdatas(List<QSCategory1stListBean> qsCategory1stListBeen) {
        this.qsCategory1stListBeen = qsCategory1stListBeen;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        AppCompatTextView tv_text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_text = (android.support.v7.widget.AppCompatTextView) itemView.findViewById(R.id.tv_text);
        }
    }

}
