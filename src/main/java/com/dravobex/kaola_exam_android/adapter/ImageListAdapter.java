/*
 * Shows the images of a question in a RecyclerView, one image view per row, loaded from each
 * item's URL by Glide. Items reach the base class's list through setData. Each bind attaches a
 * click listener that passes the row's item and position to the subclass's onItemClick.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.QuestionImageListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

/**
 * The images of a question, one per row; a tap hands the image to the subclass through onItemClick.
 */
public abstract class ImageListAdapter extends BaseListAdapter<QuestionImageListBean, ImageListAdapter.ImageListViewHolder> {

    public void setData(List<QuestionImageListBean> data) {
        setItems(data);
    }

    @Override
    public ImageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.image_list_item, parent, false);
        return new ImageListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageListViewHolder holder, final int position) {
        // Glide is tied to the image view's context and loads into the holder's image, replacing
        // whatever a recycled row showed before.
        Glide.with(holder.image.getContext()).load(items.get(position).getImageUrl()).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // items is read again when the click happens, at the position this row had when it
                // was bound.
                onItemClick(items.get(position), position);
            }
        });
    }

    public abstract void onItemClick(QuestionImageListBean item, int position);

    public class ImageListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        AppCompatImageView image;

        public ImageListViewHolder(View view) {
            super(view);
            // Fills the image field from the row view; ButterKnife needs that field to be
            // non-private.
            ButterKnife.bind(this, view);
        }
    }
}
