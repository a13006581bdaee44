/*
 * Abstract adapter base for ResultAnalysisByCategoryBean items that only defines the row holder.
 * The holder has a name, a time and two correctness text views, bound by ButterKnife from the item
 * view when it is constructed. Creating rows and writing each bean's values into them are left to
 * subclasses, since no create or bind override is declared here.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.ResultAnalysisByCategoryBean;

public abstract class GuangxiASTestSchoolReportAadpter extends BaseListAdapter<ResultAnalysisByCategoryBean, GuangxiASTestSchoolReportAadpter.MyViewHolder> {

    public  class  MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.classifyTime)
        AppCompatTextView classifyTime;
        @BindView(R.id.correctText)
        AppCompatTextView correctText;
        @BindView(R.id.correctPercent)
        AppCompatTextView correctPercent;


        protected MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
