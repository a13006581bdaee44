package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LabelList;

/**
 * Holder for a single title text view. The holder is built with a null item view.
 */
public abstract class CourseIndexTitleAdapter extends BaseListAdapter<LabelList, CourseIndexTitleAdapter.MyViewHolder> {
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        AppCompatTextView text;

        protected MyViewHolder() {
            super(null);
        }
    }

}
