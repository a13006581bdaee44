package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LabelList;

/**
 * Holder for a single title text view, bound to the item view it is built with.
 */
public abstract class CourseIndexTitleAdapter extends BaseListAdapter<LabelList, CourseIndexTitleAdapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        AppCompatTextView text;

        protected MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
