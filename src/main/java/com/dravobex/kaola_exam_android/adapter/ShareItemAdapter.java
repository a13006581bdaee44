/*
 * Shows each SettingItem's title and icon as a list row using the BaseAdapter recycling pattern.
 * getView inflates popup_share_item only when no recycled view is given and caches its two child
 * views in a ViewHolder kept as the view's tag. Recycled views reuse that holder.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.SettingItem;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public class ShareItemAdapter extends BaseAdapter {

	private List<SettingItem> shareItems;

	private Context context;

	private ViewHolder holder;

	public ShareItemAdapter(Context context, List<SettingItem> shareItems) {
		this.shareItems = shareItems;
		this.context = context;
	}

	@Override
	public int getCount() {
		return shareItems.size();
	}

	@Override
	public Object getItem(int arg0) {
		return shareItems.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = CommonUtils.getLayoutInflater(context).inflate(
					R.layout.popup_share_item, parent, false);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.share_item_name);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.share_item_icon);
			convertView.setTag(holder);
		} else {
			// Recycled views were returned earlier by this method, so their tag holds a
			// ViewHolder.
			holder = (ViewHolder) convertView.getTag();
		}
		 // Text and icon are set on every call, new or recycled, so a reused row never keeps the
		 // previous item's content.
		 holder.nameView.setText(shareItems.get(position).getTitle());
		 holder.iconView.setImageDrawable(shareItems.get(position).getIcon());
		return convertView;
	}

	private class ViewHolder {
		private TextView nameView;
		private ImageView iconView;
	}
}
