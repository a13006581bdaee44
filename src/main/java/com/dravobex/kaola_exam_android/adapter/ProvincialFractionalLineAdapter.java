/*
 * Shows passing-score lines as rows with a description and a score text, reading each entry of the
 * raw items list as a PassScoreListBean. The score text is a template in which each {} marks a
 * slot for the next number in the score list. bindFractionalLineHolder fills the slots, drops a
 * trailing .0 or .00 from each number and colours the numbers blue. Rows whose text has no {} show
 * it unchanged, and the divider is hidden under the last row.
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
import com.dravobex.kaola_exam_android.bean.PassScoreListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public abstract class ProvincialFractionalLineAdapter extends BaseListAdapter {


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFractionalLineHolder((ProvincialFractionalLineViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFractionalLineHolder(parent,viewType);
    }


    public ProvincialFractionalLineViewHolder createFractionalLineHolder(ViewGroup parent, int viewType) {
        View v = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.fractional_line_item, parent, false);
        ProvincialFractionalLineViewHolder h = new ProvincialFractionalLineViewHolder(v);
        // Holders made here are marked not recyclable, so RecyclerView does not put them back in
        // its pool for reuse at other positions.
        h.setIsRecyclable(false);
        return h;
    }


    public void bindFractionalLineHolder(ProvincialFractionalLineViewHolder holder, int position){
        super.onBindViewHolder(holder, position);
        PassScoreListBean passScoreListBean = (PassScoreListBean) items.get(position);
        holder.text.setText(passScoreListBean.getPassingScoreDescription());
        // Each full-width semicolon gets a line break after it, so every clause of a filled
        // template starts on its own line.
        String temp = passScoreListBean.getPassingScore().replace("；","；\n");
        if(position == getItemCount() - 1 ){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        if(temp.contains("{}")) {
            // A template that is only {} shows the first score alone, in blue. For example, a
            // score of 60.0 is shown as 60.
            if(temp.equals("{}")){
                String temp2 = "";
                temp2 = "" + String.valueOf(passScoreListBean.getScoreList().get(0));
                // lastIndexOf finds the suffix itself, so 100.0 becomes 100. A string ending in
                // .00 does not end in .0, so it is caught by the next check.
                if (temp2.endsWith(".0")) {
                    temp2 = temp2.substring(0, temp2.lastIndexOf(".0"));
                }
                if (temp2.endsWith(".00")) {
                    temp2 = temp2.substring(0, temp2.lastIndexOf(".00"));
                }
                holder.score.setText(temp2);
                holder.score.setTextColor(ContextCompat.getColor(holder.text.getContext(), R.color.blue_text_color));
            }else {
                // Plain template text keeps the c5 colour. Only the inserted numbers get blue
                // spans below.
                holder.score.setTextColor(ContextCompat.getColor(holder.text.getContext(), R.color.text_color_c5));
                // split keeps trailing empty pieces. For "A{}B{}" it gives ["A","B",""], and with
                // scores [65,70] the text becomes "A65B70". Scores beyond the number of pieces are
                // not appended.
                String[] str = temp.split("\\{\\}", -1);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < str.length; i++) {
                    sb.append(str[i]);
                    if (i < passScoreListBean.getScoreList().size()) {
                        String temp2 = "";
                        temp2 = "" + String.valueOf(passScoreListBean.getScoreList().get(i));
                        if (temp2.endsWith(".0")) {
                            temp2 = temp2.substring(0, temp2.lastIndexOf(".0"));
                        }
                        if (temp2.endsWith(".00")) {
                            temp2 = temp2.substring(0, temp2.lastIndexOf(".00"));
                        }
                        sb.append(temp2);
                    }
                }
                Spannable spannable = new SpannableString(sb.toString());
                // offset is where piece j begins in the built string. With pieces [A, B, ""] and
                // scores [65, 70], the spans cover 1 to 3 and 4 to 6, which are the two numbers.
                int offset = 0;
                // Each score's text is rebuilt the same way as above, so its length matches what
                // was appended. The loop relies on score j following piece j, as the build loop
                // places it for each j below both counts.
                for (int j = 0; j < passScoreListBean.getScoreList().size(); j++) {
                    String temp2 = "";
                    temp2 = "" + String.valueOf(passScoreListBean.getScoreList().get(j));
                    if (temp2.endsWith(".0")) {
                        temp2 = temp2.substring(0, temp2.lastIndexOf(".0"));
                    }
                    if (temp2.endsWith(".00")) {
                        temp2 = temp2.substring(0, temp2.lastIndexOf(".00"));
                    }
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.text.getContext(), R.color.blue_text_color)), offset + str[j].length(), offset + str[j].length() + temp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    offset += str[j].length() + temp2.length();
                }
                holder.score.setText(spannable);
            }
        }else {
            // The raw passing score is shown here, without the line breaks that were added to
            // temp.
            holder.score.setTextColor(ContextCompat.getColor(holder.text.getContext(), R.color.text_color_c5));
            holder.score.setText(passScoreListBean.getPassingScore());
        }
    }

    /**
     * ButterKnife fills the annotated fields in the constructor.
     */
    public class ProvincialFractionalLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        AppCompatTextView text;
        @BindView(R.id.score)
        AppCompatTextView score;
        @BindView(R.id.divider)
        View divider;

        public ProvincialFractionalLineViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
