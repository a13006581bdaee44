/*
 * Shows a single-choice list of ActivateExamQesZoneBean entries by their admin name, with at most
 * one row highlighted. createChoiceHolder always builds a MyViewHolder, so the cast in
 * onBindViewHolder holds. bindChoiceHolder fills the row and styles it from selectedPosition. A
 * tap reports the entry to bindItem, stores the new selection and redraws every row, and
 * setSelectedPosition lets the owner preset or clear the selection.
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
import com.dravobex.kaola_exam_android.bean.ActivateExamQesZoneBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public abstract class ProviceExamChoiceAdapter extends BaseListAdapter<ActivateExamQesZoneBean, RecyclerView.ViewHolder> {



    /**
     * -1 matches no position, so no row is highlighted until a tap or a call to
     * setSelectedPosition.
     */
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChoiceHolder((MyViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChoiceHolder(parent,viewType);
    }



    public MyViewHolder createChoiceHolder(ViewGroup parent, int viewType) {
        View v = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.provice_exam_choice_item, parent, false);
        return new MyViewHolder(v);
    }



    public void bindChoiceHolder(final MyViewHolder holder, final int position){
        super.onBindViewHolder(holder, position);

        ActivateExamQesZoneBean activateExamQesZoneBean = (ActivateExamQesZoneBean) items.get(position);
        holder.tvText.setText(activateExamQesZoneBean.getAdminName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // items.get(position) is read at tap time, using the position captured at bind
                // time.
                bindItem(items.get(position),position);
                selectedPosition = position;
                // A full redraw is needed so the previously selected row also loses its highlight.
                notifyDataSetChanged();
            }
        });

        // Both branches set the colour and the drawable, since a recycled holder may still carry
        // the other style.
        if(position == selectedPosition){
            holder.tvText.setTextColor(ContextCompat.getColor(holder.tvText.getContext(), R.color.blue_text_color));
            Drawable drawable = ContextCompat.getDrawable(holder.tvText.getContext(),R.mipmap.icon_selecte5);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to the icon's own size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.tvText.setCompoundDrawables(drawable,null,null,null);
        }else {
            holder.tvText.setTextColor(ContextCompat.getColor(holder.tvText.getContext(), R.color.text_color_c6));
            holder.tvText.setCompoundDrawables(null,null,null,null);
        }
    }

    /**
     * Passing -1, or any position outside the list, leaves no row highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        AppCompatTextView tvText;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
