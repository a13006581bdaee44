/*
 * Shows first-level categories as a row of one-character tabs, highlights the tab at
 * layoutPosition and reveals that tab's full category name. The highlight moves in one of three
 * ways: setLayoutPosition, the two-argument setdatas, or a tab click. A click sets layoutPosition,
 * rebinds every row and then passes the bean and its index to the listener. The data list is held
 * by reference, and getItemCount treats null as zero rows.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.QSCategory1stListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

/**
 *  答题卡的分类列表，选中项显示完整分类名
 */

public class AnswerSheetCatogyAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;
    private List<QSCategory1stListBean> qsCategory1stListBeen;
    /**
     * Index of the highlighted row; it starts at 0, so the first category is selected until
     * something moves it.
     */
    private int layoutPosition=0;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerSheetCatogyAdapter.ItemViewHolder(CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.answer_sheet_catogy_item, parent, false));
    }

  /**
   * Rebinds every row because both the old and the new highlighted rows must change their look.
   */
  public  void setLayoutPosition(int position){
      layoutPosition=position;
      notifyDataSetChanged();
  }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The tab shows only the first character of the name, so each category name must be
        // non-empty or substring(0,1) throws.
        itemHolder.tv_title.setText(qsCategory1stListBeen.get(position).getCategoryName().substring(0,1));

        if (onItemClickListener != null) {
            // The click handler is attached only if a listener was set before this bind; a
            // listener set later reaches only rows bound after that.
            itemHolder.tv_title   .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight uses the holder's current layout position, while the bean and
                    // index passed to the listener come from the position captured at bind time.
                    layoutPosition = itemHolder.getLayoutPosition();
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(qsCategory1stListBeen.get(position),position);
                }
            });

        }
        itemHolder.tv_text.setText(qsCategory1stListBeen.get(position).getCategoryName());
        // Selected row: full name visible and white tab text on the selected background. Every
        // other row hides the name and uses the light-blue text on the normal background, which
        // also resets a reused holder.
        if(position==layoutPosition){
            itemHolder.tv_text.setVisibility(View.VISIBLE);
            itemHolder.tv_title.setTextColor(Color.WHITE);
            itemHolder.tv_title.setBackgroundResource(R.mipmap.ui_selecte4);
        }else {
            itemHolder.tv_text.setVisibility(View.GONE);
            itemHolder.tv_title.setTextColor(Color.parseColor("#9ecee7"));
            itemHolder.tv_title.setBackgroundResource(R.mipmap.btn_b1);
        }


    }

    @Override
    public int getItemCount() {
        return qsCategory1stListBeen == null ? 0 : qsCategory1stListBeen.size();
    }


    public interface OnItemClickListener {
        void onItemClick(QSCategory1stListBean listBeen, int position);
    }

    /**
     *
     * @param qsCategory1stListBeen  数值
     */
    public void setdatas( List<QSCategory1stListBean> qsCategory1stListBeen){
        this.qsCategory1stListBeen=qsCategory1stListBeen;
        notifyDataSetChanged();
    }
    /**
     *
     * @param qsCategory1stListBeen  数值
     */
    public void setdatas( List<QSCategory1stListBean> qsCategory1stListBeen,int layoutposition){
        // Replaces the data and the highlighted index with a single refresh, e.g. to restore a
        // selection that was saved earlier.
        this.qsCategory1stListBeen=qsCategory1stListBeen;
        this.layoutPosition=layoutposition;
        notifyDataSetChanged();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        AppCompatTextView tv_text;
        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_text = (AppCompatTextView) itemView.findViewById(R.id.tv_text);

        }

    }

}
