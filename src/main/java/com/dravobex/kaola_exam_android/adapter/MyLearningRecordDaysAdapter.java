/*
 * Declares a RecyclerView adapter that stays abstract, so subclasses must supply item creation,
 * binding and counting; it contributes only the view holder. The holder exposes a point image and
 * three text views looked up by id. They are bound through ButterKnife in the constructor, so they
 * are ready before any bind call.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;

public abstract class MyLearningRecordDaysAdapter extends RecyclerView.Adapter<MyLearningRecordDaysAdapter.MyLearningRecordDaysViewHolder> {

    class MyLearningRecordDaysViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orange_point)
        AppCompatImageView orange_point;
        @BindView(R.id.tvDay)
        AppCompatTextView tvDay;
        @BindView(R.id.tvCount)
        AppCompatTextView tvCount;
        @BindView(R.id.tvCount1)
        AppCompatTextView tvCount1;

        /**
         * Passes the item view to the superclass; the fields are filled by the matching
         * ViewBinder.
         */
        protected MyLearningRecordDaysViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
