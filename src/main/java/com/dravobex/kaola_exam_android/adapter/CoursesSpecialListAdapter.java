/*
 * Abstract RecyclerView adapter over string items whose rows are inflated from
 * course_special_list_item. onCreateViewHolder and onBindViewHolder forward to the public
 * inflateViewHolder and bindViewHolder, so subclasses can override those typed methods. Binding
 * here does nothing beyond the base adapter's onBindViewHolder. The image, subtitle, enrolment,
 * period and price views are left for subclasses to fill.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

/**
 * 专项精讲列表的适配器
 */
public abstract class CoursesSpecialListAdapter extends BaseListAdapter<String, RecyclerView.ViewHolder> {


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a MyViewHolder for every viewType, so
        // only one row type is expected.
        bindViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType){

        final LayoutInflater layoutInflater = CommonUtils.getLayoutInflater(parent.getContext());
        // Passing false leaves attaching the row to RecyclerView, while parent still supplies the
        // row's layout params.
        final View view = layoutInflater.inflate(R.layout.course_special_list_item, parent, false);

        return new MyViewHolder(view);
    }

    public void bindViewHolder(MyViewHolder holder, int pos){
        super.onBindViewHolder(holder, pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv) AppCompatImageView iv;
        @BindView(R.id.tvSubtitle) AppCompatTextView tvSubtitle;
        @BindView(R.id.tvEnrolment) AppCompatTextView tvEnrolment;
        @BindView(R.id.tvPeriodInfo) AppCompatTextView tvPeriodInfo;
        @BindView(R.id.tvPrice) AppCompatTextView tvPrice;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
