/*
 * Adapter for a row of WrongQSStatisticsListBean categories, each shown as a short label: the
 * first two characters of the name when the category id is 0, otherwise the first one. One
 * position, layoutPosition, is drawn as selected, with a white label, a circle background and the
 * full name visible. Tapping a label moves the selection there, redraws every row and then reports
 * the entry to the listener.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.WrongQSStatisticsListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public class WrongQuestionSecondAdapter extends RecyclerView.Adapter {

	private List<WrongQSStatisticsListBean> beanList;
	/**
	 * Index of the highlighted row. It starts at the first row and is changed by setLayoutPosition
	 * or by a tap.
	 */
	private int layoutPosition = 0;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	private OnItemClickListener onItemClickListener;

	public interface OnItemClickListener {
		void onItemClick(WrongQSStatisticsListBean bean, int position);
	}

	/**
	 * Stores the list without notifying, so callers must refresh the adapter themselves.
	 */
	public void setData(List<WrongQSStatisticsListBean> beanList) {
		this.beanList = beanList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(
				CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.answer_sheet_catogy_item_1, parent, false));
	}

	public void setLayoutPosition(int position) {
		this.layoutPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		WrongQSStatisticsListBean bean = beanList.get(position);
		final ItemViewHolder itemHolder = (ItemViewHolder) holder;
		// substring needs the name to have at least 2 characters for id 0, or at least 1
		// otherwise.
		if (bean.getCategoryId() == 0) {
			itemHolder.tv_title.setTextSize(14);
			itemHolder.tv_title.setText(bean.getCategoryName().substring(0, 2));
		} else {
			itemHolder.tv_title.setTextSize(16);
			itemHolder.tv_title.setText(bean.getCategoryName().substring(0, 1));
		}
		// The click handler is only attached if a listener is already set when the row binds.
		if (onItemClickListener != null) {
			itemHolder.tv_title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						// Selection uses the holder's layout position at click time, while the
						// listener receives the position captured when the row was bound.
						layoutPosition = itemHolder.getLayoutPosition();
						notifyDataSetChanged();
						onItemClickListener.onItemClick(beanList.get(position), position);
				}
			});
		}

		itemHolder.tv_text.setText(bean.getCategoryName());
		// Rebinding after any selection change sets the highlighted or plain style on every row,
		// so no old highlight survives holder reuse.
		if (position == layoutPosition) {
			itemHolder.tv_text.setVisibility(View.VISIBLE);
			itemHolder.tv_title.setTextColor(Color.WHITE);
			itemHolder.tv_title.setBackgroundResource(R.drawable.number_color_cicle_shape);
		} else {
			itemHolder.tv_text.setVisibility(View.GONE);
			itemHolder.tv_title.setTextColor(Color.parseColor("#9ecee7"));
			itemHolder.tv_title.setBackgroundResource(R.mipmap.btn_b1);
		}
	}

	@Override
	public int getItemCount() {
		return beanList == null ? 0 : beanList.size();
	}

	class ItemViewHolder extends RecyclerView.ViewHolder {

		TextView tv_title;
		AppCompatTextView tv_text;

		public ItemViewHolder(View itemView) {
			super(itemView);
			tv_title = (TextView) itemView.findViewById(R.id.tv_title);
			tv_text = (AppCompatTextView) itemView.findViewById(R.id.tv_text);
		}
	}
}
