/*
 * Turns the CourseListBean entries in the shared items list into hot_course_item rows.
 * onCreateViewHolder and onBindViewHolder only delegate to inflateViewHolder and bindItemView, and
 * the bind side casts to MyViewHolder, so the two must change together. bindItemView fills the
 * price pair, a limited-time badge, the title, hours, learner count and a rebuilt row of label
 * chips. It then routes a row tap to bindItem with the item and its position.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.CourseListBean;
import com.dravobex.kaola_exam_android.bean.LableListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.math.BigDecimal;

public abstract class HotCourseAdapter extends BaseListAdapter<CourseListBean, RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders built by inflateViewHolder; any other holder type throws
        // ClassCastException here.
        bindItemView((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params are resolved.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_course_item, parent, false);
        return new MyViewHolder(convertView);
    }

    public void bindItemView(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final CourseListBean temp = (CourseListBean) items.get(position);
        //如果原始价格大于价格
        if (new BigDecimal(temp.getObjectOriginalPrice()).compareTo(new BigDecimal(temp.getObjectPrice())) > 0) {
            holder.tvOriginalPrice.setText("¥" + temp.getObjectOriginalPrice());
            // setFlags replaces every paint flag, which also clears anti-aliasing, so
            // anti-aliasing is turned back on next.
            holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvOriginalPrice.getPaint().setAntiAlias(true);
        } else {
            // The text is cleared rather than the view hidden, so a recycled holder does not show
            // the previous row's old price.
            holder.tvOriginalPrice.setText("");
        }
        //是否限时界面显示
        if (CommonUtils.parseTimeMillis(temp.getPreEndTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis() > 0) {
            holder.tvLimitedTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvLimitedTime.setVisibility(View.GONE);
        }

        // Only the range 0 to 1, the "¥", gets the txsize12 size; for price "99" the text "¥99"
        // keeps its digits at the view's own size. getDimension gives pixels, which the int cast
        // truncates.
        Spannable sp = new SpannableString("¥" + temp.getObjectPrice());
        sp.setSpan(new AbsoluteSizeSpan((int) holder.itemView.getResources().getDimension(R.dimen.txsize12)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置第一个字的字体大小
        holder.tvCurrentPrice.setText(sp);
        holder.tvTitle.setText(temp.getObjectTitle());
        holder.tvHours.setText(temp.getCourseDuration() + "课时");
        holder.tvLearn.setText(temp.getLearnAmount() + "人已学习");
        // Holders are recycled, so the chips from the previous binding are cleared before new ones
        // are added.
        holder.layoutLable.removeAllViews();
        // A null list hides the strip; an empty list keeps it visible with no chips.
        if (temp.getLableList() != null) {
            holder.layoutLable.setVisibility(View.VISIBLE);
            for (int i = 0; i < temp.getLableList().size(); i++) {
                LableListBean lable = temp.getLableList().get(i);
                AppCompatTextView tvFunctionLable = new AppCompatTextView(holder.layoutLable.getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.leftMargin = (int) CommonUtils.dipToPx(holder.layoutLable.getResources(), 8);
                tvFunctionLable.setLayoutParams(lp);
                tvFunctionLable.setPadding((int) CommonUtils.dipToPx(holder.layoutLable.getResources(), 4), 0,
                        (int) CommonUtils.dipToPx(holder.layoutLable.getResources(), 4), 0);
                tvFunctionLable.setText(lable.getLableName());
                // COMPLEX_UNIT_PX is used because getDimension already returns pixels; the default
                // sp unit would scale the size a second time.
                tvFunctionLable.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.layoutLable.getResources().getDimension(R.dimen.txsize11));
                if (lable.getLableWeight() == 10) {
                    tvFunctionLable.setTextColor(Color.parseColor("#FF8A97"));
                    tvFunctionLable.setBackgroundResource(R.drawable.color_ffe6e6_2_shape);
                } else {
                    tvFunctionLable.setTextColor(Color.parseColor("#87BEDE"));
                    tvFunctionLable.setBackgroundResource(R.drawable.color_f0f9fc_2_shape);
                }
                holder.layoutLable.addView(tvFunctionLable);
            }
        } else {
            holder.layoutLable.setVisibility(View.GONE);
        }

        // The click reads items at the position captured when bound, not the holder's current
        // adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindItem(items.get(position), position);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvCurrentPrice)
        AppCompatTextView tvCurrentPrice;
        @BindView(R.id.tvOriginalPrice)
        AppCompatTextView tvOriginalPrice;
        @BindView(R.id.tvHours)
        AppCompatTextView tvHours;
        @BindView(R.id.tvLearn)
        AppCompatTextView tvLearn;
        @BindView(R.id.tvLimitedTime)
        AppCompatTextView tvLimitedTime;
        @BindView(R.id.layoutLable)
        LinearLayout layoutLable;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
