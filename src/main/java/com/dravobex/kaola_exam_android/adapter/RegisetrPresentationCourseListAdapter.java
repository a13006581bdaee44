/*
 * Shows course entries, each with a title and an image, reading each entry of the raw items list
 * as an AppNewUserRegGiftResp. onCreateViewHolder always builds a
 * RegisetrPresentationCourseListViewHolder, which is what onBindViewHolder casts to before
 * bindCourseHolder fills the row.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.AppNewUserRegGiftResp;
import com.dravobex.kaola_exam_android.customview.RoundImageView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public abstract class RegisetrPresentationCourseListAdapter extends BaseListAdapter{


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCourseHolder(( RegisetrPresentationCourseListViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCourseHolder(parent,viewType);
    }



    public RegisetrPresentationCourseListViewHolder createCourseHolder(ViewGroup parent, int viewType) {
        View v = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.register_presentation_course_item, parent, false);
        return new RegisetrPresentationCourseListViewHolder(v);
    }


    public void bindCourseHolder(RegisetrPresentationCourseListViewHolder holder,int position){
        super.onBindViewHolder(holder, position);
        AppNewUserRegGiftResp course = (AppNewUserRegGiftResp) items.get(position);
        holder.tvTitle.setText(course.getObjectTitle());
        // Glide is given the view's context and loads objectImage straight into the
        // RoundImageView. into(iv) cancels any earlier load still aimed at the same view, so a
        // reused row gets only its current image.
        Glide.with(holder.iv.getContext()).load(course.getObjectImage()).into(holder.iv);
    }

    public class RegisetrPresentationCourseListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;


        /**
         * ButterKnife fills iv and tvTitle here, before any bind.
         */
        public RegisetrPresentationCourseListViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
