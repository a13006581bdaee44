/*
 * Lists ReceivingAddressData entries, each with a default marker and select, edit and delete
 * actions. It extends the raw BaseListAdapter, so every read from items is cast. setAddressList
 * swaps in a whole new list, and inflateViewHolder reloads the shared checked icon whose size both
 * marker branches of bindItemView use. Taps on tvSelect go to bindItem, on tvEdit to editAddress
 * and on tvDelete to selectAddress, each with the item read at tap time.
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
import com.dravobex.kaola_exam_android.bean.ReceivingAddressData;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public abstract class ManagementAddressAdapter extends BaseListAdapter {

    /**
     * One instance is shared by every row; it is reloaded for each created holder, and its bounds
     * are set in place while binding.
     */
    private Drawable checkedIcon;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View convertView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.management_address_item, parent, false);
        // Binding reads this field, so it relies on RecyclerView creating a holder before binding
        // any.
        checkedIcon = ContextCompat.getDrawable(parent.getContext(), R.mipmap.icon_gou_4);
        return new MyViewHolder(convertView);
    }

    public void bindItemView(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ReceivingAddressData temp = (ReceivingAddressData) items.get(position);
        // Only the value 1 marks the default; any other value gets the unchecked style.
        if (temp.getIsDefault() == 1) {
            holder.tvSelect.setTextColor(ContextCompat.getColor(holder.tvSelect.getContext(), R.color.text_color_c14));
            Drawable drawable = checkedIcon;
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), checkedIcon.getIntrinsicHeight());
            holder.tvSelect.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.tvSelect.setTextColor(ContextCompat.getColor(holder.tvSelect.getContext(), R.color.text_color_c3));
            Drawable drawable = ContextCompat.getDrawable(holder.tvSelect.getContext(), R.drawable.checkbox_no_select_shape);
            // The empty box takes the checked icon's intrinsic size, so both states take equal
            // room and the text does not shift.
            drawable.setBounds(0, 0, checkedIcon.getIntrinsicWidth(), checkedIcon.getIntrinsicHeight());
            holder.tvSelect.setCompoundDrawables(drawable, null, null, null);
        }

        int magin = (int) CommonUtils.dipToPx(holder.itemView.getResources(), 10);
        // The params are changed in place. The 10dp top margin goes only on the first row and is
        // reset to 0 on the others because holders are recycled.
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            lp.topMargin = magin;
        } else {
            lp.topMargin = 0;
        }

        holder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindItem(items.get(position), position);
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAddress((ReceivingAddressData) items.get(position), position);
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen's selectAddress asks to delete the address and deletes it.
                selectAddress((ReceivingAddressData) items.get(position), position);
            }
        });

        holder.tvName.setText(temp.getReceiver());
        holder.tvPhone.setText(temp.getMobileNumber());
        // The four parts are joined with no separator between them.
        holder.tvAddress.setText(temp.getProvinceName() + temp.getCityName() + temp.getDistrictName() + temp.getStreetInfo());
    }

    /**
     * The given list becomes items itself, with no copy, so later changes to it show after the
     * next notify.
     */
    public void setAddressList(List<ReceivingAddressData> addressList) {
        items = addressList;
        notifyDataSetChanged();
    }

    /**
     * Implemented by a subclass; it receives the address and position from the delete action, not
     * from tvSelect.
     */
    public abstract void selectAddress(ReceivingAddressData result, int position);

    /**
     * Receives the address whose edit action was tapped, together with its position.
     */
    public abstract void editAddress(ReceivingAddressData result, int position);

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSelect)
        AppCompatTextView tvSelect;
        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.tvPhone)
        AppCompatTextView tvPhone;
        @BindView(R.id.tvAddress)
        AppCompatTextView tvAddress;
        @BindView(R.id.tvEdit)
        AppCompatTextView tvEdit;
        @BindView(R.id.tvDelete)
        AppCompatTextView tvDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
