/*
 * Shows a personal report as a short list whose row labels are the string items and whose values
 * come from one FreePersonalReportBean. setData must supply both the labels and the report.
 * bindViewHolder gives positions 0 to 3 fixed meanings: beat ratio, highest test score, forecast
 * ranking with a trend arrow, and total exercise time. Each of these rows gets its own icon.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.FreePersonalReportBean;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

/**
 * 我的 --分析 --个人报告
 */

public abstract class PersonalReportFreeAdapter extends BaseListAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Source of the values shown next to each label. Binding reads it for positions 0 to 3, so
     * setData must run before rows are bound.
     */
    private FreePersonalReportBean report;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        final View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.personal_report_free_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Replaces the labels and the report together, then redraws, so labels and values always come
     * from the same call.
     */
    public void setData(List<String> data, FreePersonalReportBean report) {
        this.items = data;
        this.report = report;
        notifyDataSetChanged();
    }

    public void bindViewHolder(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.name.setText(items.get(position));
        // Positions above 3 get only their label. No icon or value is set for them here.
        if (position == 0) {
            //击败率
            String s = report.getBeatRatio();
            // Drops a trailing ".0" or ".00". For example, "85.0" and "85.00" both become "85",
            // shown as "85%", while "85.50" is left unchanged.
            if (s.endsWith(".0")) {
                final int i = s.lastIndexOf(".0");
                s = s.substring(0, i);
            } else if (s.endsWith(".00")) {
                final int i = s.lastIndexOf(".00");
                s = s.substring(0, i);
            }
            holder.iv.setImageResource(R.mipmap.icon_jibai_2);
            holder.text.setText(s + "%");
        } else if (position == 1) {
            // Same trimming as for the beat ratio. For example, "92.00" is shown as "92".
            String s = report.getTestHighestScore();
            if (s.endsWith(".0")) {
                final int i = s.lastIndexOf(".0");
                s = s.substring(0, i);
            } else if (s.endsWith(".00")) {
                final int i = s.lastIndexOf(".00");
                s = s.substring(0, i);
            }
            holder.iv.setImageResource(R.mipmap.icon_fenshu_2);
            holder.text.setText("" + s);
        } else if (position == 2) {
            //预测排名
            if (report.getForecastScoreNowRanking() < report.getForecastScoreLatestRanking()) {
                Drawable drawable = ContextCompat.getDrawable(holder.text.getContext(), R.mipmap.ui_arrow_up);
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // set to its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.text.setCompoundDrawables(null, null, drawable, null);
            } else if (report.getForecastScoreNowRanking() > report.getForecastScoreLatestRanking()) {
                Drawable drawable = ContextCompat.getDrawable(holder.text.getContext(), R.mipmap.ui_arrow_down);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.text.setCompoundDrawables(null, null, drawable, null);
            } else {
                holder.text.setCompoundDrawables(null, null, null, null);
            }
            holder.iv.setImageResource(R.mipmap.icon_paiming_2);
            // Concatenating with an empty string turns the numeric ranking into text for setText.
            holder.text.setText("" + report.getForecastScoreNowRanking());
        } else if (position == 3) {
            holder.iv.setImageResource(R.mipmap.icon_xueshi_2);
            // Formats the total exercise time with the same helper the video list uses for
            // durations.
            holder.text.setText(CommonUtils.formatDurationChinese(report.getExerciseSumTime()));
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        CircleImageView iv;
        @BindView(R.id.name)
        AppCompatTextView name;
        @BindView(R.id.text)
        AppCompatTextView text;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
