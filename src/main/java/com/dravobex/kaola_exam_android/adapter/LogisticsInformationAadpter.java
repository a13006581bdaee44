/*
 * Shows one card per LogisticsListResp shipment in the shared items list, with create and bind
 * routed through inflateViewHolder and bindItemView. An empty query URL marks a row as not yet
 * shipped and hides its check button and divider; otherwise both show, and the button passes the
 * item to bindItem. The copy icon puts the order number on the clipboard through the activity
 * given to the constructor and confirms with a toast.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.LogisticsInformationActivity;
import com.dravobex.kaola_exam_android.bean.LogisticsListResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public abstract class LogisticsInformationAadpter extends BaseListAdapter<LogisticsListResp, RecyclerView.ViewHolder> {
    /**
     * Needed for the clipboard service and the toast; set only by the constructor.
     */
    private Activity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Takes the concrete screen type, though only Activity methods are used on it.
     */
    public LogisticsInformationAadpter(LogisticsInformationActivity activity) {
        this.activity = activity;
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View convertView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.logistice_info_item, parent, false);
        return new MyViewHolder(convertView);
    }

    public void bindItemView(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final LogisticsListResp temp = (LogisticsListResp) items.get(position);
        // Only the first card gets an 8dp top gap; the others are reset to zero because a recycled
        // holder may still carry the first card's padding.
        if (position == 0) {
            holder.itemView.setPadding(0, (int) CommonUtils.dipToPx(holder.ivCopy.getResources(), 8), 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        holder.tvOrderNo.setText("订单号：" + temp.getOrderNO());
        // isEmpty treats null and "" alike, so both show the not-shipped state with the c3 text
        // color.
        if (TextUtils.isEmpty(temp.getQueryURL())) {
            holder.line.setVisibility(View.GONE);
            holder.btnCheck.setVisibility(View.GONE);
            holder.tvState.setTextColor(ContextCompat.getColor(holder.tvState.getContext(), R.color.text_color_c3));
            holder.tvState.setText("未发货");
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.btnCheck.setVisibility(View.VISIBLE);
            holder.tvState.setTextColor(ContextCompat.getColor(holder.tvState.getContext(), R.color.number_color));
            holder.tvState.setText("已发货");
        }
        holder.tvTitle.setText(temp.getObjectName());
        holder.tvAddress.setText(temp.getExpressAddress());
        holder.tvName.setText("收货人：" + temp.getReceiverInfo());

        // The button is visible only when a query URL exists, so only shipped rows can reach
        // bindItem here.
        holder.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindItem(items.get(position), position);
            }
        });
        holder.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The order number is read from items at tap time, using the position captured
                    // when the row was bound.
                    cm.setText(((LogisticsListResp) items.get(position)).getOrderNO());
                    ToastManager.show(activity, "复制文本成功", 1, 3).fadeIn();
                }
            }
        });
    }

    /**
     * Every field is filled by ButterKnife.bind in the constructor, so the fields are usable as
     * soon as the holder exists.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.tvAddress)
        AppCompatTextView tvAddress;
        @BindView(R.id.tvState)
        AppCompatTextView tvState;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.btnCheck)
        AppCompatTextView btnCheck;
        @BindView(R.id.tvOrderNo)
        AppCompatTextView tvOrderNo;
        @BindView(R.id.ivCopy)
        AppCompatImageView ivCopy;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
