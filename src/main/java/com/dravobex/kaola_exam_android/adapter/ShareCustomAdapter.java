/*
 * Lists share targets in an AdapterView, each row showing an app name and icon from a
 * ShareAppInfo. getView inflates a row only when no view is offered for reuse, storing its child
 * views in the tag so reused rows skip findViewById. The constructor's list is used directly and
 * must not be null, because getCount reads its size.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.ShareAppInfo;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public class ShareCustomAdapter extends BaseAdapter {
    private Context context;
    private List<ShareAppInfo> shareAppInfos;
    /**
     * Each getView call overwrites this with the holder of the row being bound, so it is
     * meaningful only within one call.
     */
    private ShareItemHolder holder;

    public ShareCustomAdapter(Context context, List<ShareAppInfo> shareAppInfos) {
        this.shareAppInfos = shareAppInfos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return shareAppInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return shareAppInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ShareItemHolder();

            convertView = CommonUtils.getLayoutInflater(context).inflate(R.layout.popup_share_item, parent, false);
            holder.itemName = (TextView) convertView.findViewById(R.id.share_item_name);
            holder.itemIcon = (ImageView) convertView.findViewById(R.id.share_item_icon);

            convertView.setTag(holder);
        } else {
            holder = (ShareItemHolder) convertView.getTag();
        }
        holder.itemName.setText(shareAppInfos.get(position).getName());
        holder.itemIcon.setImageDrawable(shareAppInfos.get(position).getIcon());

        return convertView;
    }

    private class ShareItemHolder {
        private TextView itemName;
        private ImageView itemIcon;
    }
}
