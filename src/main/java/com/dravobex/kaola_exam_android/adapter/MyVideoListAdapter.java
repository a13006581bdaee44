/*
 * Shows a list of mini videos as RecyclerView rows. onCreateViewHolder inflates my_video_list_item
 * into a MyViewHolder. onBindViewHolder routes to bindViewHolder, which loads the cover image with
 * Glide, sets the title, duration, watch progress and validity period, and sends row clicks to
 * bindItem from BaseListAdapter.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.MineMiniVideoListData;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

//微课列表Adapter
public abstract class MyVideoListAdapter extends BaseListAdapter<MineMiniVideoListData, RecyclerView.ViewHolder> {


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast relies on createHolder being the only place holders are made.
        bindViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        final View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.my_video_list_item, parent, false);
        return new MyViewHolder(view);
    }

    public void bindViewHolder(MyViewHolder holder, final int position) {
        // Runs BaseListAdapter's own binding first, then fills this row.
        super.onBindViewHolder(holder, position);
        MineMiniVideoListData data = (MineMiniVideoListData) items.get(position);
        Glide.with(holder.image.getContext()).load(data.getVideoImage()).into(holder.image);
        holder.title.setText(data.getVideoTitle());
        holder.containContent.setText(CommonUtils.formatDurationChinese(data.getVideoDuration()));
        // The text color is reset to blue on every bind, because a recycled row may still carry
        // the gray "已看完" color.
        holder.playState.setTextColor(ContextCompat.getColor(holder.playState.getContext(), R.color.blue_text_color));
        if (data.getLastPlayPosition() <= 0) {
            holder.playState.setText("未观看");
        } else {
            // Integer percentage of the video watched. For example, position 30 of duration 600
            // gives 3000/600 = 5, which shows "观看至5%". Position 5 gives 500/600 = 0, which shows
            // "观看不足1%". Position 600 gives 100, which shows "已看完" in gray.
            int per = data.getLastPlayPosition() * 100 / data.getVideoDuration();
            if (per < 1) {
                holder.playState.setText("观看不足1%");
            } else {
                if (per == 100) {
                    holder.playState.setTextColor(ContextCompat.getColor(holder.playState.getContext(), R.color.text_color_c3));
                    holder.playState.setText("已看完");
                } else {
                    holder.playState.setText("观看至" + per + "%");
                }
            }
        }
        // Combines the expiration value with the begin and end dates into one validity line.
        holder.termOfValidity.setText("有效期:" + data.getPlayExpiration() + "个月（" + data.getLifeBeginDate() + "一" + data.getLifeEndDate() + "）");
        // The listener captures this bind's position and passes items.get(position) to bindItem
        // when the row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindItem(items.get(position), position);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        AppCompatImageView image;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.containContent)
        AppCompatTextView containContent;
        @BindView(R.id.playState)
        AppCompatTextView playState;
        @BindView(R.id.termOfValidity)
        AppCompatTextView termOfValidity;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
