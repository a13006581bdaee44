/*
 * Single-choice list of exam types. Each ExamTypeBean row shows its name, and the row at
 * selectedPosition is highlighted. A tap reports the item through the inherited bindItem, then
 * records the tapped position and redraws every row, which moves the highlight.
 * setSelectedPosition lets the caller set or clear the choice without a tap.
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
import com.dravobex.kaola_exam_android.bean.ExamTypeBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public abstract class TypeExamChoiceAdapter extends BaseListAdapter<ExamTypeBean, RecyclerView.ViewHolder> {

    /**
     * -1 means no row is selected, so every row is drawn plain.
     */
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindChoiceItem((MyViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChoiceViewHolder(parent, viewType);
    }

    public MyViewHolder createChoiceViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.type_exam_choice_item, parent, false);
        return new MyViewHolder(view);
    }


    public void bindChoiceItem(final MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ExamTypeBean item = items.get(position);
        holder.tvText.setText(item.getExamTypeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bindItem runs before the selection changes. Redrawing every row is needed so
                // that the previously selected row also loses its highlight.
                bindItem(items.get(position), position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        if (position == selectedPosition) {
            holder.tvText.setTextColor(ContextCompat.getColor(holder.tvText.getContext(), R.color.blue_text_color));
            Drawable sel = ContextCompat.getDrawable(holder.tvText.getContext(),R.mipmap.icon_selecte5);
            // setCompoundDrawables draws with the drawable's own bounds, so they are first set to
            // its intrinsic size; without this the icon would be drawn with whatever bounds it
            // already has.
            sel.setBounds(0,0,sel.getIntrinsicWidth(),sel.getIntrinsicHeight());
            holder.tvText.setCompoundDrawables(sel,null,null,null);
        }else{
            // These holders can be recycled, so an unselected row must actively reset its colour
            // and remove the icon left by an earlier selected bind.
            holder.tvText.setTextColor(ContextCompat.getColor(holder.tvText.getContext(), R.color.text_color_c6));
            holder.tvText.setCompoundDrawables(null,null,null,null);

        }

    }

    /**
     * Any value that matches no position, such as -1, clears the highlight on every row.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        AppCompatTextView tvText;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
