/*
 * Binds a list of FavoriteInfoListBean to rows built from item_my_collect, which BaseSwipeAdapter
 * then wraps with the swipe menu. Each ViewHolder sends taps on its row to the OnItemClickListener
 * with the row's adapter position at the time of the tap.
 */
package com.dravobex.kaola_exam_android.swipelistview.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.FavoriteInfoListBean;
import com.dravobex.kaola_exam_android.swipelistview.listener.OnItemClickListener;

import java.util.List;

/**
 * Rows of the favourites list (title and date), with the swipe delete menu. The list given to
 * setData is kept, not copied: addData and removeItem change it, so the screen's own reference to
 * it stays in step with the rows.
 */
public class MenuAdapter extends BaseSwipeAdapter<MenuAdapter.ViewHolder> {
    private List<FavoriteInfoListBean> items;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<FavoriteInfoListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * With no list yet, more itself becomes the backing list, and a null more leaves the adapter
     * empty. Otherwise its entries are appended, and a null more only refreshes the rows.
     */
    public void addData(List<FavoriteInfoListBean> more) {
        if (items == null) {
            setData(more);
            return;
        }
        if (more != null) {
            items.addAll(more);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * A position outside the list, or a call before any data is set, is ignored.
     */
    public void removeItem(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one move up by one, so their positions are rebound. For
            // example, removing position 2 of 5 leaves 4 items and refreshes positions 2 and 3.
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collect, parent, false);
    }

    /**
     * itemView may be the SwipeMenuLayout wrapper; findViewById searches its descendants, so title
     * and tvTime are still found.
     */
    @Override
    public ViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FavoriteInfoListBean bean = items.get(position);
        // A null title shows as empty; any other title is parsed as HTML, so markup in it is
        // rendered rather than shown.
        holder.title.setText(bean.getFavoriteTitle() == null ? "" : Html.fromHtml(bean.getFavoriteTitle()));
        holder.tvTime.setText(bean.getFavoriteDate());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row that has no current position, such as one just removed, gives NO_POSITION, and
            // its tap is dropped.
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
