/*
 * Shows an answer sheet as a grid of numbered cells, one per AnswerSheetBean, on top of
 * BaseListAdapter's items list. onCreateViewHolder and onBindViewHolder only forward to
 * createItemViewHolder and bindAnswerSheetItem. Each cell's look comes from the item's done flag,
 * its result code, the night-mode switch in ThemeUtils and the mode passed to the constructor. A
 * tap hands the item and its position to the inherited bindItem.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.AnswerSheetBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;

abstract public class SpeedTrainingAnswerSheetAdapter extends BaseListAdapter<AnswerSheetBean, RecyclerView.ViewHolder> {

    /**
     * Chooses the background set for answered cells: 2 selects the mipmap buttons, and any other
     * value selects the answer_sheet drawables.
     */
    private int mode;

    public SpeedTrainingAnswerSheetAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Every holder is marked non-recyclable, so the views never go back to the recycled pool; each
     * branch in bindAnswerSheetItem still sets both colour and background.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.answer_sheet_item, parent, false);
        ItemViewHolder lViewHolder = new ItemViewHolder(view);
        lViewHolder.setIsRecyclable(false);
        return lViewHolder;
    }

    /**
     * Needs a holder from createItemViewHolder, since onBindViewHolder casts to ItemViewHolder
     * without a check.
     */
    public void bindAnswerSheetItem(final ItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        AnswerSheetBean item = items.get(position);
        // An isDone of 0 gives the unanswered look, which differs only by night mode; any other
        // value counts as answered and gives white text on a result-coloured background.
        if (item.getIsDone() == 0) {

            if (ThemeUtils.isNightMode) {
                holder.tvText.setTextColor(ContextCompat.getColor(holder.tvText.getContext(), R.color.color_dc));
                holder.tvText.setBackgroundResource(R.drawable.circle_c70_boder_shape);
            } else {
                holder.tvText.setTextColor(ContextCompat.getColor(holder.tvText.getContext(), R.color.text_color_c5));
                holder.tvText.setBackgroundResource(R.drawable.answer_sheet_unselect);
            }
        } else {
            if (mode == 2) {
                // A doneResult of 0 gives the error style, 1 gives the right style, and any other
                // value (for example 2) falls back to the neutral done style.
                if (item.getDoneResult() == 0) {
                    holder.tvText.setBackgroundResource(R.mipmap.btn_datika_orange);
                } else if (item.getDoneResult() == 1) {
                    holder.tvText.setBackgroundResource(R.mipmap.btn_datika_green);
                } else {
                    holder.tvText.setBackgroundResource(R.mipmap.btn_datika_none);
                }
            } else {
                if (item.getDoneResult() == 0) {
                    holder.tvText.setBackgroundResource(R.drawable.answer_sheet_error);
                } else if (item.getDoneResult() == 1) {
                    holder.tvText.setBackgroundResource(R.drawable.answer_sheet_right);
                } else {
                    holder.tvText.setBackgroundResource(R.drawable.answer_sheet_select);
                }
            }
            holder.tvText.setTextColor(Color.WHITE);
        }
        // Appending "" turns the question ordinal into its decimal text, so 7 shows as "7".
        holder.tvText.setText(item.getqSOrdinal() + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the item at the captured position again at tap time, so it
                // passes whatever the list holds at that index when tapped.
                bindItem(items.get(position),position);
            }
        });
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindAnswerSheetItem((ItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
