/*
 * Shows question search results in a RecyclerView, each row a question text with the keyword
 * coloured, plus a trailing footer row. setItemsWithFooter and addItemsWithFooter append a blank
 * QSListBean and keep it in footer, and addItemsWithFooter first hands the previous one to
 * removeIfLast. Unlike the course adapter, getItemViewType keys the footer on hasMore, so the last
 * row is type 1 only while hasMore is true. The list passed in is held by reference and grown in
 * place.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.QSListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public abstract class SearchTiMuResultAdapter extends BaseListAdapter<QSListBean, RecyclerView.ViewHolder> {

    /**
     * Term coloured in each question; it must be non-null whenever a question with content is
     * bound, since String.replace throws on a null target.
     */
    private String keyword;
    /**
     * Decides whether the last row is laid out as the footer; only the with-footer methods set it.
     */
    private boolean hasMore;
    /**
     * The blank bean most recently appended as the footer, kept so addItemsWithFooter can pass it
     * to removeIfLast.
     */
    private QSListBean footer;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            LayoutInflater inflater = CommonUtils.getLayoutInflater(parent.getContext());
            View itemView = inflater.inflate(R.layout.search_timu_item, parent, false);
            return new SearchTiMuResultViewHolder(itemView);
        } else {
            LayoutInflater inflater = CommonUtils.getLayoutInflater(parent.getContext());
            View itemView = inflater.inflate(R.layout.lately_learning_bottom_item, parent, false);
            return new BottomViewHolder(itemView);
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.msg)
        AppCompatTextView msg;

        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        super.onBindViewHolder(holder1,position);
        QSListBean qsListBean = items.get(position);
        if(holder1 instanceof SearchTiMuResultViewHolder){
            final SearchTiMuResultViewHolder holder = (SearchTiMuResultViewHolder) holder1;
            String tiMu = qsListBean.getQueContent();
            if (tiMu != null) {
                // Each match is wrapped in a font tag coloured #00a0e9, so the content abc with
                // keyword b renders as a, a coloured b, then c after Html.fromHtml.
                String newStr = tiMu.replace(keyword,"<font color=\"#00a0e9\">"+keyword+"</font>");
                // 加载图片
                holder.tvTitle.setText(Html.fromHtml(newStr, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // Any img tag in the question shows as the icon_img_1 placeholder at its
                        // intrinsic size; a drawable with no bounds would draw nothing.
                        Drawable drawable = ContextCompat.getDrawable(holder.tvTitle.getContext(), R.mipmap.icon_img_1);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }
                }, null));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bindItem(items.get(position), position);
                }
            });
        }else if(holder1 instanceof BottomViewHolder){
            ((BottomViewHolder)holder1).msg.setText("没有更多了");
        }

    }

    // the appended last row is shown as the footer
    @Override
    public int getItemViewType(int position) {
        // With hasMore false no row is type 1, even when a blank footer bean sits at the end.
        if (hasMore) {
            if (position == items.size() - 1) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }


    /**
     * Replaces the list and keyword but leaves hasMore and footer as they were.
     */
    public void setItems(List<QSListBean> qsListBeans,String keyword) {
        this.items = qsListBeans;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * The caller's list must accept add, because the new blank footer bean is appended to it.
     */
    public void setItemsWithFooter(List<QSListBean> qsListBeans,String keyword, boolean hasMore) {
        this.hasMore = hasMore;
        this.items = qsListBeans;
        this.keyword = keyword;
        footer = new QSListBean();
        this.items.add(footer);
        notifyDataSetChanged();
    }

    public void addItems(List<QSListBean> itemsToAdd) {
        this.items.addAll(itemsToAdd);
        notifyDataSetChanged();
    }

    /**
     * Each call replaces the trailing blank footer bean with one at the end, after the new items.
     */
    public void addItemsWithFooter(List<QSListBean> itemsToAdd, boolean hasMore) {
        this.hasMore = hasMore;
        // The previous footer bean is offered to removeIfLast before the new items are added, so
        // the new footer lands after them.
        removeIfLast(footer);
        this.items.addAll(itemsToAdd);
        footer = new QSListBean();
        this.items.add(footer);
        notifyDataSetChanged();
    }

    public class SearchTiMuResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;

        public SearchTiMuResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
