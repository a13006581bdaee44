/*
 * Abstract ExamTypeBean adapter that supplies only its holder type, with one text view bound by
 * Butter Knife; this class itself defines no create or bind step.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.ExamTypeBean;

public abstract class TestTitleAdapter extends BaseListAdapter<ExamTypeBean, TestTitleAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        AppCompatTextView tv;

        /**
         * Protected, so holders are built from within the adapter's package or its subclasses.
         */
        protected ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
