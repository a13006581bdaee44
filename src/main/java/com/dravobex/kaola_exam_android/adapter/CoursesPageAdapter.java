package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.CourseList;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public abstract class CoursesPageAdapter extends BaseListAdapter<CourseList, CoursesPageAdapter.MyViewHolder> {
    /**
     * Running discount countdowns, keyed by the hash code of their countdown text view. The array
     * is created lazily in createHolder, so bindItem depends on it having been created there
     * first.
     */
    private SparseArray<CountDownTimer> countDownTimers;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        if (countDownTimers == null) {
            countDownTimers = new SparseArray<>();
        }
        View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.course_page_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 取消所有优惠倒计时
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) return;
        for (int i = 0, length = countDownTimers.size(); i < length; i++) {
            CountDownTimer cdt = countDownTimers.get(countDownTimers.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    private static boolean isPositivePrice(String price) {
        try {
            return new BigDecimal(price).signum() > 0;
        } catch (NumberFormatException e) {
            return price.compareTo("0") > 0;
        }
    }

    public void bindItem(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        CourseList item = items.get(position);
        // The discount price is compared as a number, so "0" or "0.00" is not positive. A value
        // that is not a number falls back to lexicographic order against "0"; an empty string does not count.
        if (isPositivePrice(item.getPrePrice())) {
            SpannableString preString = new SpannableString("¥" + item.getPrePrice());
            //缩小第一位（货币符号¥）的字号
            preString.setSpan(new AbsoluteSizeSpan((int) holder.currentPrice.getResources().getDimension(R.dimen.dp10)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.currentPrice.setText(preString);
            // setFlags replaces every paint flag with strike-through alone, which is why
            // anti-aliasing is switched back on right after.
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPrice.getPaint().setAntiAlias(true);
            holder.originalPrice.setText("¥" + item.getCoursePrice());
            holder.originalPrice.setVisibility(View.VISIBLE);
        } else {
            holder.originalPrice.setVisibility(View.GONE);
            SpannableString preString = new SpannableString("¥" + item.getCoursePrice());
            //缩小第一位（货币符号¥）的字号
            preString.setSpan(new AbsoluteSizeSpan((int) holder.currentPrice.getResources().getDimension(R.dimen.dp10)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.currentPrice.setText(preString);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindItem(items.get(position), position);
            }
        });
        holder.title2.setText(item.getCourseTitle());
        holder.title1.setText("【" + item.getExamProjectName() + "-" + item.getExamTypeName() + "】");
        Glide.with(holder.image.getContext()).load(item.getCourseImage()).into(holder.image);
        if (item.getIsBought() == 100) {
            holder.ivBought.setVisibility(View.VISIBLE);
        } else {
            holder.ivBought.setVisibility(View.GONE);
        }

        // The "try to see" badge appears only for paid courses that are not yet bought and have a
        // preview time above 0 that is not 9999.
        if (isPositivePrice(item.getCoursePrice())) {
            if (item.getIsBought() == 100) {
                holder.tryToSee.setVisibility(View.GONE);
            } else {
                if (item.getTryToSeeTime() > 0 && item.getTryToSeeTime() != 9999) {
                    holder.tryToSee.setVisibility(View.VISIBLE);
                } else {
                    holder.tryToSee.setVisibility(View.GONE);
                }
            }
        } else {
            holder.tryToSee.setVisibility(View.GONE);
        }

        holder.containContent.setText(item.getCourseChapters() + "章节 " + item.getCourseDuration() + "课时");

        SpannableString majorPrice = new SpannableString(item.getFalseLearnAmount() + "人 已学习");
        // Only the number is coloured. For an amount of 1200 the span covers characters 0 to 4 of
        // "1200人 已学习".
        majorPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.purchaseNumber.getContext(), R.color.number_color)), 0, ("" + item.getFalseLearnAmount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.purchaseNumber.setText(majorPrice);

        // Time left is the discount end time minus now. The server timestamp has its 'T' replaced
        // with a space so it fits the parse pattern.
        long left = CommonUtils.parseTimeMillis(item.getPreEndTime().replace("T", " "), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
        // Any timer left over from the holder's previous item is cancelled first, so a recycled
        // row never shows another course's countdown.
        if (holder.discountTimer != null) {
            holder.discountTimer.cancel();
        }

        // 优惠在24小时内结束时显示倒计时
        if (left > 0 && left <= 24 * 60 * 60 * 1000) {
            holder.layoutDiscount.setVisibility(View.VISIBLE);
            // Ticks once per second. Each tick shows the remaining time in whole seconds, and the
            // discount strip is hidden when the timer finishes.
            holder.discountTimer = new CountDownTimer(left, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.discountTime.setText(CommonUtils.formatDurationSpaced(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    holder.layoutDiscount.setVisibility(View.GONE);
                }
            }.start();
            // The key is the text view's hash code, so a rebound holder replaces its own entry
            // instead of adding a new one.
            countDownTimers.put(holder.discountTime.hashCode(), holder.discountTimer);
        } else {
            holder.layoutDiscount.setVisibility(View.GONE);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        AppCompatImageView image;
        @BindView(R.id.title1)
        AppCompatTextView title1;
        @BindView(R.id.title2)
        AppCompatTextView title2;
        @BindView(R.id.containContent)
        AppCompatTextView containContent;
        @BindView(R.id.purchaseNumber)
        AppCompatTextView purchaseNumber;
        @BindView(R.id.originalPrice)
        AppCompatTextView originalPrice;
        @BindView(R.id.currentPrice)
        AppCompatTextView currentPrice;
        @BindView(R.id.discountText)
        AppCompatTextView discountText;
        @BindView(R.id.discountTime)
        AppCompatTextView discountTime;
        @BindView(R.id.layoutDiscount)
        LinearLayout layoutDiscount;
        @BindView(R.id.ivBought)
        AppCompatImageView ivBought;
        @BindView(R.id.tryToSee)
        AppCompatTextView tryToSee;

        /**
         * The countdown this row currently drives. It is replaced, and the old one cancelled, on
         * each bind.
         */
        public CountDownTimer discountTimer;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
