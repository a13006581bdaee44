package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.VideoADListBean;
import com.dravobex.kaola_exam_android.customview.RoundImageView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public abstract class CourseIndexADAdapter extends BaseListAdapter<VideoADListBean, CourseIndexADAdapter.MyViewHolder> {
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_ad_item, parent, false);
        return new MyViewHolder(view);
    }

    public void bindItem(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        VideoADListBean item=items.get(position);
        Glide.with(holder.ivAD.getContext())
                .asBitmap()
                .load(item.getaDImageURL())
                .into(holder.ivAD);

        // Margins depend on position: 16dp on the left for the first item, 12dp between items, and
        // an extra 16dp on the right for the last item. With only one item, only the first-item
        // branch runs.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.ivAD.getLayoutParams();
        // Margins are set on the image view's layout parameters, so the image must be laid out
        // directly inside a RecyclerView row for the cast to work.
        if (position == 0) {
            layoutParams.leftMargin = (int) CommonUtils.dipToPx(holder.ivAD.getResources(), 16);
        } else if (position==getItemCount()-1){
            layoutParams.leftMargin = (int) CommonUtils.dipToPx(holder.ivAD.getResources(), 12);
            layoutParams.rightMargin = (int) CommonUtils.dipToPx(holder.ivAD.getResources(), 16);
        } else {
            layoutParams.leftMargin = (int) CommonUtils.dipToPx(holder.ivAD.getResources(), 12);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(items.get(position),position);
            }
        });
    }

    public abstract void onItemClick(VideoADListBean item, int position);

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAD)
        RoundImageView ivAD;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
