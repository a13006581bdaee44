/*
 * Lists recent learning records, optionally ended by a single footer row. appendItems adds each
 * new page to items and, when asked, puts a blank LatelyLearningListResult placeholder at the end.
 * getItemViewType returns 1 for the last position while hasBottomItem is set, and
 * onCreateViewHolder picks the footer layout for any non-zero type. onBindViewHolder branches on
 * holder class: record rows get HTML question text, time, source and a mode badge, with taps sent
 * to bindItem, while the footer only gets a fixed notice.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LatelyLearningListResult;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public abstract class LatelyLearningAdapter extends BaseListAdapter<LatelyLearningListResult, RecyclerView.ViewHolder> {

    /**
     * True exactly when appendItems last added a footer placeholder; getItemViewType relies on
     * this matching the list's last entry.
     */
    private boolean hasBottomItem;

    /**
     * The placeholder currently in items, or null; kept so the next appendItems can take it off
     * before adding more records.
     */
    private LatelyLearningListResult bottomPlaceholder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the record layout; every other value, in practice 1, gets the footer layout.
        if (viewType == 0) {
            View convertView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.lately_learning_item, parent, false);
            return new MyViewHolder(convertView);
        } else {
            View convertView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.lately_learning_bottom_item, parent, false);
            return new BottomViewHolder(convertView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (hasBottomItem) {
            // With 10 records plus the placeholder, size is 11 and only position 10 maps to type
            // 1.
            if (position == items.size() - 1) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Each call drops the previous placeholder and adds one after the new list only when
     * isHasBottom is true, so the footer placeholder is always the last entry.
     */
    public void appendItems(List<LatelyLearningListResult> list, boolean isHasBottom) {
        // Without removing the old footer first, it would end up between the old and the new page.
        removeIfLast(bottomPlaceholder);
        bottomPlaceholder = null;
        hasBottomItem = isHasBottom;
        items.addAll(list);
        // placeholder entry backing the bottom row
        if (hasBottomItem) {
            bottomPlaceholder = new LatelyLearningListResult();
            items.add(bottomPlaceholder);
        }
        // A full refresh, since the footer may have moved or vanished as well as rows being added.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final LatelyLearningListResult temp = items.get(position);
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            if (temp.getQueContent() != null) {
                String con = temp.getQueContent().trim();
                if (con != null) {
                    // A final copy so the anonymous ImageGetter can reach the title's context.
                    final MyViewHolder holder1 = myViewHolder;
                    // Every img tag in the content is drawn as the same bundled icon, whatever its
                    // source. The icon is given its intrinsic bounds because a drawable without
                    // bounds draws at zero size, and the null tag handler leaves unknown tags
                    // unhandled.
                    myViewHolder.title.setText(Html.fromHtml(con, new Html.ImageGetter() {

                        @Override
                        public Drawable getDrawable(String source) {
                            Drawable drawable = ContextCompat.getDrawable(holder1.title.getContext(), R.mipmap.icon_img_1);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    }, null));
                }
            }

            myViewHolder.time.setText(temp.getAnswerTime4View());
            myViewHolder.categoryName.setText(temp.getqSComeFrom());
            // Modes 1 to 3 and mode 50 get a one-character white badge at txsize14 on different
            // filled backgrounds. Mode 60 gets a two-character badge at the smaller txsize10, with
            // colored text on a bordered background.
            if (temp.getExerciseMode() == 1 || temp.getExerciseMode() == 2 || temp.getExerciseMode() == 3) {
                myViewHolder.sign.setTextSize(TypedValue.COMPLEX_UNIT_PX, myViewHolder.itemView.getResources().getDimension(R.dimen.txsize14));
                myViewHolder.sign.setText("练");
                myViewHolder.sign.setTextColor(Color.WHITE);
                myViewHolder.sign.setBackgroundResource(R.drawable.practise_c4_cicle_shape);
            } else if (temp.getExerciseMode() == 50) {
                myViewHolder.sign.setTextSize(TypedValue.COMPLEX_UNIT_PX, myViewHolder.itemView.getResources().getDimension(R.dimen.txsize14));
                myViewHolder.sign.setTextColor(Color.WHITE);
                myViewHolder.sign.setText("测");
                myViewHolder.sign.setBackgroundResource(R.drawable.practise_blue_1_cicle_shape);
            } else if (temp.getExerciseMode() == 60) {
                myViewHolder.sign.setTextColor(ContextCompat.getColor(myViewHolder.sign.getContext(), R.color.blue_text_color_1));
                myViewHolder.sign.setText("模考");
                myViewHolder.sign.setTextSize(TypedValue.COMPLEX_UNIT_PX, myViewHolder.itemView.getResources().getDimension(R.dimen.txsize10));
                myViewHolder.sign.setBackgroundResource(R.drawable.practise_white_blue1_border_cicle_shape);
            }

            // The listener keeps the item bound here, so a tap passes that object rather than
            // re-reading items.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindItem(temp, position);

                }
            });
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // The text is fixed because the placeholder carries no data to show.
            bottomViewHolder.msg.setText("只能显示最近7天的记录");
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.sign)
        AppCompatTextView sign;
        @BindView(R.id.categoryName)
        AppCompatTextView categoryName;
        @BindView(R.id.time)
        AppCompatTextView time;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg)
        AppCompatTextView msg;

        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
