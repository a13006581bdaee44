/*
 * Shows course search results in a RecyclerView, with an optional footer row at the end. Callers
 * load a list with setItems or setItemsWithFooter and extend it with addItems or
 * addItemsWithFooter. The with-footer calls append a blank ResultListBean and set hasFooter, which
 * getItemViewType reads to give the last row type 1. onCreateViewHolder turns type 0 into a course
 * row and any other type into the footer, and onBindViewHolder fills each row by its holder class:
 * the title with the keyword coloured, the cover image, and a series or short-course summary line.
 * The list is held by reference and changed in place, so the caller's list changes too.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.ResultListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public abstract class SearchCourseResultAdapter extends BaseListAdapter<ResultListBean, RecyclerView.ViewHolder> {

    /**
     * Search term coloured in each title; it must be non-null before a non-null title is bound,
     * because String.replace throws NullPointerException on a null target.
     */
    private String keyword;
    private boolean hasMore;
    /**
     * True once a blank footer bean sits at the end of items; getItemViewType and
     * addItemsWithFooter rely on it to find that bean.
     */
    private boolean hasFooter;

    /**
     * Both layouts are inflated with attachToRoot false because RecyclerView adds the row itself;
     * type 0 is what getItemViewType gives every row except the footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            LayoutInflater inflater = CommonUtils.getLayoutInflater(parent.getContext());
            View itemView = inflater.inflate(R.layout.search_course_item, parent, false);
            return new SearchCourseResultViewHolder(itemView);
        } else {
            LayoutInflater inflater = CommonUtils.getLayoutInflater(parent.getContext());
            View itemView = inflater.inflate(R.layout.lately_learning_bottom_item, parent, false);
            return new BottomViewHolder(itemView);
        }
    }

    /**
     * Holder for the footer row; onBindViewHolder sets its msg text to a fixed no-more message.
     */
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
        ResultListBean resultListBean = items.get(position);
        if(holder1 instanceof SearchCourseResultViewHolder){
            final SearchCourseResultViewHolder holder = (SearchCourseResultViewHolder) holder1;
            String tiMu = resultListBean.getObjectTitle();
            if (tiMu != null) {
                // Wraps each match of keyword in a font tag coloured #00a0e9, so the title java
                // basics searched with java becomes a coloured java followed by basics once
                // Html.fromHtml renders it.
                String newStr = tiMu.replace(keyword,"<font color=\"#00a0e9\">"+keyword+"</font>");
                // 加载图片
                holder.tvTitle.setText(Html.fromHtml(newStr, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // Every img tag in the title is drawn as the icon_img_1 placeholder;
                        // setBounds gives it its intrinsic size, and a drawable without bounds
                        // would draw nothing.
                        Drawable drawable = ContextCompat.getDrawable(holder.tvTitle.getContext(), R.mipmap.icon_img_1);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }
                }, null));
            }
            // Glide ties the request to the image view's context, and asBitmap decodes the
            // objectImage source as a still bitmap.
            Glide.with(holder.ivCourseImage.getContext())
                    .asBitmap()
                    .load(resultListBean.getObjectImage())
                    .into(holder.ivCourseImage);

            // Video type 100 picks the series sign and a chapters-and-class-hours line; every
            // other type picks the mini-course sign and a formatted running time.
            if(resultListBean.getVideoType() == 100){
                holder.tvSign.setImageResource(R.mipmap.icon_seriescourse_sign);
                // A null duration becomes an empty string and then 0, so 12 chapters with no
                // duration read 12章节 followed by 0课时.
                String duration= resultListBean.getCourseDuration() == null ? "" : resultListBean.getCourseDuration().toString();
                if (TextUtils.isEmpty(duration)) {
                    duration = "0";
                }
                if (duration.endsWith(".00")) {
                    duration = duration.substring(0, duration.lastIndexOf(".00"));
                } else if (duration.endsWith(".0")) {
                    duration = duration.substring(0, duration.lastIndexOf(".0"));
                }
                holder.containContent.setText(resultListBean.getCourseChapters()+"章节   "+duration+"课时");
            }else{
                holder.tvSign.setImageResource(R.mipmap.icon_minicourse_sign);
                // A null duration counts as zero before formatMinutesSeconds turns it into text.
                Long duration = resultListBean.getCourseDuration();
                if (duration == null) {
                    duration = 0l;
                }
                holder.containContent.setText("时长:" + CommonUtils.formatMinutesSeconds(duration));
            }

            // The listener keeps the position from this bind and looks the item up again on click
            // before passing both to bindItem.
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
        // Type 1 is returned for the last row whenever a blank footer bean has been appended.
        if (hasFooter) {
            // With 5 results plus the footer bean, size is 6, so position 5 gets type 1 and
            // positions 0 to 4 get type 0.
            if (position == items.size() - 1) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }



    /**
     * Replaces the list without a footer, so every row is type 0; the list object itself is kept,
     * not copied.
     */
    public void setItems(List<ResultListBean> resultListBeans,String keyword) {
        this.hasFooter = false;
        this.items = resultListBeans;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * The blank bean is appended to the caller's own list, which must therefore accept add.
     */
    public void setItemsWithFooter(List<ResultListBean> resultListBeans,String keyword, boolean hasMore) {
        this.hasMore = hasMore;
        this.hasFooter = true;
        this.items = resultListBeans;
        this.items.add(new ResultListBean());
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Adds to the held list in place, leaves hasFooter unchanged, then redraws every row.
     */
    public void addItems(List<ResultListBean> itemsToAdd) {
        this.items.addAll(itemsToAdd);
        notifyDataSetChanged();
    }

    /**
     * Each call appends a new blank footer bean after the added items, and the earlier footer bean
     * is removed from the list.
     */
    public void addItemsWithFooter(List<ResultListBean> itemsToAdd, boolean hasMore) {
        this.hasMore = hasMore;
        // Only a list marked as having a footer loses its last element, so a list set by setItems
        // keeps all its results; 10 results plus a footer (11) with 5 new items go to 10, then 15,
        // then 16 with the new footer.
        if (hasFooter) {
            this.items.remove(this.items.size() - 1);
        }
        this.hasFooter = true;
        this.items.addAll(itemsToAdd);
        this.items.add(new ResultListBean());
        notifyDataSetChanged();
    }

    /**
     * Holder for one course row: sign icon, highlighted title, cover image and the chapters or
     * duration line.
     */
    public class SearchCourseResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sign)
        AppCompatImageView tvSign;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.iv_course_image)
        AppCompatImageView ivCourseImage;
        @BindView(R.id.containContent)
        AppCompatTextView containContent;

        public SearchCourseResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
