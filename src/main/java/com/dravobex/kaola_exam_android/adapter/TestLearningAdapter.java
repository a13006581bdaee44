/*
 * Lists practice records, one TestLearningListResult per row, and can end the list with a "no
 * more" footer row. appendData adds a page of records and, when asked, an empty placeholder item;
 * getItemViewType then marks that last position as type 1 so onCreateViewHolder inflates the
 * footer layout for it. A scored record shows its score, correct count and time used. A record
 * with no score shows only the redo view.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.TestLearningListResult;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public abstract class TestLearningAdapter extends BaseListAdapter<TestLearningListResult, RecyclerView.ViewHolder> {
    /**
     * Set on every appendData call; while true, the last position in items is treated as the
     * footer.
     */
    private boolean hasFooter;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Both spans are rebuilt on each holder creation from the parent's context;
        // onBindViewHolder relies on them being set before the first bind.
        scoreSpan = new ForegroundColorSpan(ContextCompat.getColor(parent.getContext(),R.color.blue_text_color_1));
        correctSpan = new ForegroundColorSpan(ContextCompat.getColor(parent.getContext(),R.color.text_color_c13));
        if (viewType == 0){
            View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.test_learning_item, parent, false);
            return new MyViewHolder(view);
        }else{
            View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.lately_learning_bottom_item, parent, false);
            return new BottomViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 10 records plus the placeholder make 11 items, so only position 10 gets type 1.
        // With hasFooter false, every position is type 0.
        if(hasFooter && position==items.size()-1){
            return 1;
        }else {
            return 0;
        }
    }

    /**
     * The placeholder added by the latest appendData, or null when that call had no footer.
     */
    private TestLearningListResult footerEntry;

    /**
     * Appends data. When hasFooter is set, one empty placeholder is added at the end, replacing
     * any placeholder left by an earlier append.
     */
    public void appendData(List<TestLearningListResult> data ,boolean hasFooter){
        this.hasFooter = hasFooter;
        // Runs before addAll, while the earlier placeholder can still be the final element, and
        // the reference is cleared so a call without a footer leaves none behind.
        removeIfLast(footerEntry);
        footerEntry = null;
        this.items.addAll(data);
        if (hasFooter) {
            // empty entry that backs the footer row
            TestLearningListResult testLearningListResult = new TestLearningListResult();
            this.items.add(testLearningListResult);
            footerEntry = testLearningListResult;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder,position);
        final TestLearningListResult item = items.get(position);
        if(viewHolder instanceof MyViewHolder){
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.time.setText(item.getBeginTime4View());
            holder.title.setText(item.getExerciseTitle());
            // A mock score of -1 means the record has no result, so only the redo view is shown
            // and the score, count and time views are hidden.
            if (item.getMockScore()!=-1){
                SpannableString ss = new SpannableString("得分：" + item.getMockScore());
                // The span starts at 3, after the three-character label, and runs to the end. For
                // a score of 85 in "得分：85", it colours just "85".
                ss.setSpan(scoreSpan, 3, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.score.setText(ss);

                SpannableString ss1 = new SpannableString("做对：" + item.getAnswerRightAmount() + "/" + item.getqSSumAmout());
                // Only the right-answer count is coloured. For 12 right of 20 in "做对：12/20", the
                // span runs from 3 to 3 + 2 = 5 and covers "12".
                ss1.setSpan(correctSpan, 3, 3 + String.valueOf(item.getAnswerRightAmount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.number.setText(ss1);

                // Time used above the limit gets the warning colour; equal to the limit counts as
                // within it.
                if(item.getWithTime()>item.getLimitTime()){
                    holder.useTime.setTextColor(ContextCompat.getColor(holder.number.getContext(),R.color.text_color_c12));
                }else {
                    holder.useTime.setTextColor(ContextCompat.getColor(holder.number.getContext(),R.color.text_color_c3));
                }
                holder.useTime.setText("用时：" + formatTime(item.getWithTime()));

                holder.redo.setVisibility(View.GONE);
                holder.number.setVisibility(View.VISIBLE);
                holder.useTime.setVisibility(View.VISIBLE);
                holder.score.setVisibility(View.VISIBLE);
            }else {
                holder.redo.setVisibility(View.VISIBLE);
                holder.number.setVisibility(View.GONE);
                holder.useTime.setVisibility(View.GONE);
                holder.score.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindItem(item,position);
                }
            });
        }else if(viewHolder instanceof BottomViewHolder){
            BottomViewHolder holder = (BottomViewHolder) viewHolder;
            // Footer rows carry no record data; the placeholder item fetched above is not read.
            holder.msg.setText("没有更多啦");
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.score)
        AppCompatTextView score;
        @BindView(R.id.number)
        AppCompatTextView number;
        @BindView(R.id.useTime)
        AppCompatTextView useTime;
        @BindView(R.id.redo)
        AppCompatTextView redo;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    ForegroundColorSpan scoreSpan;
    ForegroundColorSpan correctSpan;

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg)
        AppCompatTextView msg;
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Minutes are not wrapped into hours. For example 125 gives 2 minutes and 5 seconds, "02:05";
     * 3725 gives "62:05". Each part is zero-padded only when below 10.
     */
    private String formatTime(int time){
        StringBuilder result = new StringBuilder();
        int min = time/60;
        result.append(min<10?"0"+min:min).append(":");
        int second = time%60;
        result.append(second<10?"0"+second:second);
        return result.toString();
    }
}
