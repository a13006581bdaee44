/*
 * Abstract adapter that draws each daily task as a row with a description, a progress bar, a
 * done/total count and up to two prize badges. onCreateViewHolder inflates daily_tasks_item into a
 * holder kept out of recycling. onBindViewHolder casts to that holder and calls bindViewHolder,
 * which reads the DailyTaskResp at the position and styles the row by its task status. Only rows
 * whose status is -1 get a tap listener, which hands the task to the subclass through
 * onTaskClicked.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.DailyTaskResp;
import com.dravobex.kaola_exam_android.bean.PrizeInfo;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public abstract class DailyTasksAdapter extends BaseListAdapter<DailyTaskResp, RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DailyTasksViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public DailyTasksViewHolder inflateViewHolder(ViewGroup parent, int viewType){

        final LayoutInflater layoutInflater = CommonUtils.getLayoutInflater(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.daily_tasks_item, parent, false);
        DailyTasksViewHolder holder = new DailyTasksViewHolder(view);
        // The click listener is attached only for some statuses and never cleared, so a reused
        // holder could keep a listener from an earlier row; opting out of reuse ties each holder
        // to one row.
        holder.setIsRecyclable(false);//item不回收复用
        return holder;
    }

    public void bindViewHolder(DailyTasksViewHolder holder, final int position){
        super.onBindViewHolder(holder, position);

        final  DailyTaskResp dailyTaskResp = (DailyTaskResp) items.get(position);
        holder.titleText.setText(dailyTaskResp.getTaskDescribe());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.currentProgress.getLayoutParams();
        // Status -1 gets a tap listener, a bar sized by progress, text_color_c5 text and no corner
        // badge. Every other status gets the full 145 width, the badge and white text.
        if (dailyTaskResp.getTaskStatus() == -1) {
            if(dailyTaskResp.getTaskStatus()==5){
                //什么都不做

            }else {
                holder.itemView.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The task is re-read from items at tap time, using the position captured
                        // when the row was bound.
                        onTaskClicked((DailyTaskResp) items.get(position));
                    }
                });

            }
            // Only partial progress is scaled; zero done, or done at or above the total, falls to
            // the fixed 15 width.
            if (dailyTaskResp.getDoneAmount() > 0&&dailyTaskResp.getDoneAmount()<dailyTaskResp.getTaskTotalAmount()) {
                float width = CommonUtils.dipToPx(holder.progressText.getContext().getResources(), 145);

                // The float product is truncated to int before an integer division: if dipToPx
                // returns 435 for 145, done 3 of total 10 gives 1305 / 10 = 130.
                int wt = (int) (dailyTaskResp.getDoneAmount() * width) / (dailyTaskResp.getTaskTotalAmount());
                lp.width = wt;
            } else {
               lp.width = (int) CommonUtils.dipToPx(holder.progressText.getContext().getResources(), 15);

            }
            holder.ivJiaoBiao.setVisibility(View.GONE);

            holder.progressText.setTextColor(ContextCompat.getColor(holder.progressText.getContext(), R.color.text_color_c5));
            holder.currentProgress.setBackgroundResource(R.drawable.button_11_bg);
        } else {

            lp.width = (int) CommonUtils.dipToPx(holder.progressText.getContext().getResources(), 145);

            holder.ivJiaoBiao.setVisibility(View.VISIBLE);
            holder.currentProgress.setBackgroundResource(R.drawable.c13_color_conner30_bg);
            holder.progressText.setTextColor(Color.WHITE);        }

        holder.progressText.setText(dailyTaskResp.getDoneAmount() + "/" + dailyTaskResp.getTaskTotalAmount());
        // Both prize badges start hidden, so a task with no prizes, or only prizes of other types,
        // shows neither.
        holder.xuefenLaoyout.setVisibility(View.GONE);
        holder.goldenLayout.setVisibility(View.GONE);

        // Type 1 fills the goldenLayout badge and type 2 the xuefenLaoyout badge; when two prizes
        // share a type, the last one's amount wins.
        for (int i = 0; i < dailyTaskResp.getPrizeInfoList().size(); i++) {
            PrizeInfo prizeInfo = dailyTaskResp.getPrizeInfoList().get(i);
            if(prizeInfo.getPrizeType()==1){
                holder.goldenLayout.setVisibility(View.VISIBLE);
                holder.nengliText.setText(prizeInfo.getPrizeAmount() + "");

            }else if(prizeInfo.getPrizeType()==2){
                holder.xuefenLaoyout.setVisibility(View.VISIBLE);
                holder.xuefenText.setText(prizeInfo.getPrizeAmount() + "");

            }

        }

    }

    public class DailyTasksViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleText)
        AppCompatTextView titleText;
        @BindView(R.id.goldenLayout)
        LinearLayout goldenLayout;
        @BindView(R.id.nengliText)
        AppCompatTextView nengliText;
        @BindView(R.id.xuefenLaoyout)
        LinearLayout xuefenLaoyout;
        @BindView(R.id.xuefenText)
        AppCompatTextView xuefenText;
        @BindView(R.id.progressText)
        AppCompatTextView progressText;
        @BindView(R.id.currentProgress)
        View currentProgress;
        @BindView(R.id.ivJiaoBiao)
        AppCompatImageView ivJiaoBiao;
        public DailyTasksViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    protected abstract void onTaskClicked(DailyTaskResp taskResp);
}
