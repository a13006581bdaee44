/*
 * Lists receiving addresses for selection and marks one row with a check icon. setAddresses stores
 * the list and the selected index, setSelectedPosition moves the mark, and each call redraws every
 * row. Rows are made and filled through createAddressHolder and bindAddressHolder, which cast each
 * item to ReceivingAddressData, prefix default addresses with a coloured tag, and give only the
 * first row a top margin.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.ReceivingAddressData;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public abstract class SelectAddressAdapter extends BaseListAdapter {

    /**
     * Index of the row whose ivSelect is visible; it starts at 0, so the first row is marked until
     * a caller sets it.
     */
    private int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Only one holder type is ever created, so this cast matches every row.
        SelectAddressViewHolder holder = (SelectAddressViewHolder) holder1;
        bindAddressHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAddressHolder(parent, viewType);
    }

    public SelectAddressViewHolder createAddressHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = CommonUtils.getLayoutInflater(parent.getContext());
        // Inflated against the parent without attaching, so the view gets RecyclerView layout
        // params, which bindAddressHolder later casts.
        View itemView = inflater.inflate(R.layout.select_address_item, parent, false);
        return new SelectAddressViewHolder(itemView);
    }

    public void bindAddressHolder(SelectAddressViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ReceivingAddressData address = (ReceivingAddressData) items.get(position);
        if (position == selectedPosition) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }
        if (address.getIsDefault() == 1) {
            Spannable span = new SpannableString("[默认]" + address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getStreetInfo());
            // Characters 0 to 4 are exactly the four-character default tag, so only the tag takes
            // number_color.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.tvAddress.getContext(), R.color.number_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvAddress.setText(span);
        } else {
            holder.tvAddress.setText(address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getStreetInfo());
        }
        holder.tvName.setText(address.getReceiver());
        holder.tvPhone.setText(address.getMobileNumber());
        // 10 dp converted to pixels for the current screen density.
        int padding = (int) CommonUtils.dipToPx(holder.itemView.getResources(), 10);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        RecyclerView.LayoutParams layoutParams  =(RecyclerView.LayoutParams) params;
        // Holders are recycled, so rows after the first reset the margin to 0 rather than keep the
        // value set while the holder showed row 0.
        if (position == 0) {
            layoutParams.topMargin = padding;
        } else {
            layoutParams.topMargin = 0;
        }
        // The click reports the address and position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindItem(address, position);
            }
        });
    }

    /**
     * Redraws all rows so that both the old and the new selection update.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setAddresses(List<ReceivingAddressData> addresses, int selectedPosition) {
        this.items = addresses;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public class SelectAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.tvPhone)
        AppCompatTextView tvPhone;
        @BindView(R.id.tvAddress)
        AppCompatTextView tvAddress;
        @BindView(R.id.ivSelect)
        AppCompatImageView ivSelect;

        public SelectAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
