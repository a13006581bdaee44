/*
 * Shows the seats of a test-preparation room, one StudentResult per cell. onCreateViewHolder and
 * onBindViewHolder forward to createPreparationViewHolder and bindPreparationItem. The create step
 * also stores the parent's Context, which the bind step later passes to Glide for avatar loading.
 * A seat with no student name shows an empty chair. The current user's seat gets a flag and its
 * own seat background.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.StudentResult;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

abstract public class TestPreparationAdapter extends BaseListAdapter<StudentResult, RecyclerView.ViewHolder> {

    /**
     * Set in createPreparationViewHolder and read by Glide in bindPreparationItem, so a bind that
     * loads an avatar needs an earlier create on this adapter.
     */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPreparationItem((TestPreparationViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPreparationViewHolder(parent, viewType);
    }

    public TestPreparationViewHolder createPreparationViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.test_preparation_item, parent, false);
        TestPreparationViewHolder lViewHolder = new TestPreparationViewHolder(view);
        // Holders are kept out of recycling. Each branch below still sets the visibility of every
        // view it toggles.
        lViewHolder.setIsRecyclable(false);
        return lViewHolder;
    }

    public void bindPreparationItem(final TestPreparationViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // An isOneself of 1 marks the current user's seat; any other value is treated as someone
        // else's.
        if(items.get(position).getIsOneself()==1){
            holder.hongQi.setVisibility(View.VISIBLE);
            holder.yizi.setBackgroundResource(R.mipmap.ui_ready_your);
        }else {
            holder.hongQi.setVisibility(View.GONE);
            holder.yizi.setBackgroundResource(R.mipmap.ui_ready_zhuo);
        }
        // An empty or null name means the seat is free: the chair image replaces the avatar and
        // the name is hidden.
        if (TextUtils.isEmpty(items.get(position).getStuName())){
            holder.ivAvadar.setVisibility(View.GONE);
            holder.ivChair.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.GONE);
        }else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(items.get(position).getStuName());
            holder.ivAvadar.setVisibility(View.VISIBLE);
            holder.ivChair.setVisibility(View.GONE);
            // With no avatar URL the default head image is set directly. Otherwise Glide shows
            // that same image as a placeholder while it loads, caches the result on disk and skips
            // the fade animation.
            if (TextUtils.isEmpty(items.get(position).getHeadPortrait())){
                holder.ivAvadar.setImageResource(R.mipmap.icon_userhead_1);
            }else {
                Glide.with(context).load(items.get(position).getHeadPortrait()).apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(holder.ivAvadar);
            }
        }
    }

    public class TestPreparationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivChair)
        AppCompatImageView ivChair;
        @BindView(R.id.ivAvadar)
        CircleImageView ivAvadar;
        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.hongQi)
        AppCompatImageView hongQi;
        @BindView(R.id.yizi)
        LinearLayout yizi;
        @BindView(R.id.layoutTop)
        LinearLayout layoutTop;
        public TestPreparationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
