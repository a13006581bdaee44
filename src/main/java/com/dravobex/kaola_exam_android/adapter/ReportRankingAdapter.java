/*
 * Shows a ranking list in a RecyclerView with three kinds of row, chosen by position: a header at
 * position 0 with the current user's ranking summary, a footer at the last position, and ranking
 * rows in between. setRankingData stores the list and the user's MineRankingBean together and
 * refreshes everything, so the header reads the summary that was passed with the current list.
 * Each ranking row reads items at its own adapter position, so the number shown on a row equals
 * that position. Every holder is marked non-recyclable when it is created.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.APPRankingBeanList;
import com.dravobex.kaola_exam_android.bean.MineRankingBean;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public abstract class ReportRankingAdapter extends BaseListAdapter<APPRankingBeanList,
        RecyclerView.ViewHolder> {
    /**
     * The user's own ranking summary, read by the header bind; it stays null until setRankingData
     * runs, and the header bind uses it without a null check, so setRankingData must come before
     * the header is bound.
     */
    private MineRankingBean mineRanking;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {

        // View type 0 inflates the header layout, 2 the footer and any other value a ranking row;
        // setIsRecyclable(false) keeps each created holder out of the recycle pool, so a holder
        // never carries another position's content.
        if (viewType == 0) {
            View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout
                    .head_report_ranking_item, parent, false);
            MyHeadHolder holder = new MyHeadHolder(view);
            holder.setIsRecyclable(false);
            return holder;
        } else if(viewType == 2){
            View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout
                    .bottom_report_ranking_item, parent, false);
            BottomHolder bottomHolder = new BottomHolder(view);
            bottomHolder.setIsRecyclable(false);
            return bottomHolder;
        } else {
            View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout
                    .report_ranking_item, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            holder.setIsRecyclable(false);
            return holder;
        }
    }

    /**
     * Ranking row; ButterKnife fills the annotated views in the constructor, so they are ready as
     * soon as the holder exists.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNumber)
        AppCompatTextView tvNumber;
        @BindView(R.id.avadar)
        CircleImageView avadar;
        @BindView(R.id.tvScore)
        AppCompatTextView tvScore;
        @BindView(R.id.tvUserName)
        AppCompatTextView tvUserName;
        @BindView(R.id.ivTop)
        AppCompatImageView ivTop;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder with no bound views; onBindViewHolder skips view type 2, so nothing is ever
     * written into it.
     */
    public class BottomHolder extends RecyclerView.ViewHolder{

        public BottomHolder(View view) {
            super(view);
        }
    }


    /**
     * Header holder for the user's current ranking, ranking change, best ranking and avatar, bound
     * by ButterKnife in the constructor.
     */
    public class MyHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRanking)
        AppCompatTextView tvRanking;
        @BindView(R.id.tvChange)
        AppCompatTextView tvChange;
        @BindView(R.id.tvHighest)
        AppCompatTextView tvHighest;
        @BindView(R.id.avadar)
        CircleImageView avadar;

        public MyHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    // 0 = header, 2 = footer (last position), 1 = ranking row
    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so with a single item position 0 is the header rather than
        // the footer. Example: with 5 items, position 0 is the header, 4 is the footer and 1 to 3
        // are ranking rows.
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1){
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Replaces the list reference and the summary together and redraws every position; the list is
     * stored as given, not copied.
     */
    public void setRankingData(List<APPRankingBeanList> data, MineRankingBean mineRanking) {
        this.mineRanking = mineRanking;
        this.items = data;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Runs the base adapter's bind first; the cases below then fill header and row holders and
        // leave the footer untouched.
        super.onBindViewHolder(viewHolder, position);
        if (getItemViewType(position) == 0) {
            MyHeadHolder holder = (MyHeadHolder) viewHolder;
            // The header avatar comes from the stored headPortrait preference; with an empty value
            // no load starts and the layout's own image stays.
            String headPortrait = PrefsStore.getInstance().getString("headPortrait", "");
            if (!TextUtils.isEmpty(headPortrait)) {
                Glide.with(holder.avadar.getContext())
                        .load(headPortrait).apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                        .into(holder.avadar);
            }


            // The difference is current minus latest ranking number. A positive value shows as "
            // -n" in green, a negative one as " +n" with its absolute value in red, and zero as "
            // +0" in grey. Example: current 12 and latest 8 give 4, shown as " -4".
            int forecastScoreLatestRanking = mineRanking.getForecastScoreNowRanking() -
                    mineRanking.getForecastScoreLatestRanking();
            String str;
            if (forecastScoreLatestRanking > 0) {
                str = " -" + forecastScoreLatestRanking;
                holder.tvChange.setTextColor(Color.parseColor("#59c700"));
            } else if (forecastScoreLatestRanking < 0) {
                str = " +" + Math.abs(forecastScoreLatestRanking);
                holder.tvChange.setTextColor(Color.parseColor("#e3576e"));
            } else {
                str = " +" + forecastScoreLatestRanking;
                holder.tvChange.setTextColor(Color.parseColor("#a9a9a9"));
            }

            holder.tvChange.setText(str);

            // The label prefix is five characters long, so both spans start at index 5 and cover
            // exactly the digits of the ranking. Example: ranking 37 gives spans over indices 5 to
            // 7, so only "37" is colored and enlarged.
            Spannable spanText = new SpannableString("当前排名：" +
                    mineRanking.getForecastScoreNowRanking());
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.avadar
                            .getContext(), R.color.blue_text_color)),
                    5, 5 + ("" + mineRanking.getForecastScoreNowRanking()).length(), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan((int) holder.tvRanking.getResources()
                            .getDimension(R.dimen.txsize19)), 5, 5 + ("" + mineRanking
                            .getForecastScoreNowRanking()).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRanking.setText(spanText);
            holder.tvHighest.setText("历史最高：" + mineRanking.getHighestRanking());
        } else if (getItemViewType(position) != 2) {
            // Rows index items by their adapter position, so element 0 of the list sits under the
            // header position and is not shown as a row.
            APPRankingBeanList bean = items.get(position);
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // Because the header takes position 0, the first ranking row is position 1 and shows
            // rank 1.
            holder.tvNumber.setText("" + (position));

            // Only rank 1 shows the top badge; ranks 1 to 3 each get their own number color and
            // every other rank gets the default text color.
            if (position == 1) {
                holder.ivTop.setVisibility(View.VISIBLE);
            } else {
                holder.ivTop.setVisibility(View.GONE);
            }

            if (position == 1) {
                holder.tvNumber.setTextColor(Color.parseColor("#e85158"));
            } else if (position == 2) {
                holder.tvNumber.setTextColor(Color.parseColor("#f4a315"));
            } else if (position == 3) {
                holder.tvNumber.setTextColor(Color.parseColor("#59c700"));
            } else {
                holder.tvNumber.setTextColor(ContextCompat.getColor(holder.tvNumber
                        .getContext(), R.color.text_color_c5));
            }

            // The avatar loads only for a non-empty URL; with an empty one the row keeps the image
            // from the layout.
            if (!TextUtils.isEmpty(bean.getHeadPortrait())) {
                Glide.with(holder.avadar.getContext())
                        .load(bean.getHeadPortrait())
                        .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                        .into(holder.avadar);
            }
            // Drop a trailing ".0" / ".00" from the score
            String forecastScore = bean.getForecastScore();
            // Example: "85.0" loses ".0" and becomes "85"; "85.00" fails the first test because
            // its last two characters are "00", then loses ".00"; "85.50" stays as it is. A null
            // score would throw here.
            if (forecastScore.endsWith(".0")) {
                forecastScore = forecastScore.substring(0, forecastScore.lastIndexOf(".0"));
            } else if (forecastScore.endsWith(".00")) {
                forecastScore = forecastScore.substring(0, forecastScore.lastIndexOf(".00"));

            }
            holder.tvScore.setText(forecastScore);
            holder.tvUserName.setText(bean.getStuName());
        }
    }
}
