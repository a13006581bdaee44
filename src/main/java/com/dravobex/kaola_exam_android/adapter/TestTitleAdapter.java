package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.ExamTypeBean;

/**
 * Abstract base for exam-type title lists; it only declares the holder type.
 */
public abstract class TestTitleAdapter extends BaseListAdapter<ExamTypeBean, TestTitleAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        AppCompatTextView tv;

        protected ViewHolder() {
            // This passes a null item view to RecyclerView.ViewHolder, which rejects null, so
            // building this holder as written fails.
            super(null);
        }
    }
}
