package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.swipelistview.adapter.BaseSwipeAdapter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public abstract class AlreadyDownLoadAdapter extends BaseSwipeAdapter {

    private List<AliyunDownloadMediaInfo> mediaInfos;

    /**
     * Holder creation goes through createHolder, so a subclass can supply its own holder type by
     * overriding it; bindItem casts whatever holder it gets to MyViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolderFromView(View view, int viewType) {
        return this.createHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }


    @Override
    public View inflateItemView(ViewGroup parent, int viewType) {
        return CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.already_download_item, parent, false);
    }

    public MyViewHolder createHolder(View view, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * The list is kept by reference, not copied, so removeItem and clear change the caller's list
     * too.
     */
    public void setMediaInfos(List<AliyunDownloadMediaInfo> mediaInfos) {
        this.mediaInfos = mediaInfos;
        notifyDataSetChanged();
    }

    public abstract void onItemClick(AliyunDownloadMediaInfo info, int position);


    /**
     * The position must be in range for the current list; an out-of-range index throws and the
     * adapter is not notified.
     */
    public void removeItem(int position) {
        mediaInfos.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Does nothing while no list has been set, so it is safe to call before setMediaInfos.
     */
    public void clear() {
        if (mediaInfos != null) {
            mediaInfos.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mediaInfos == null ? 0 : mediaInfos.size();
    }

    /**
     * The section header is shown only on the first row whose cover URL equals this row's cover
     * URL, so rows that share a cover URL form one group under a single header.
     */
    public void bindItem(MyViewHolder holder, int position) {
        final AliyunDownloadMediaInfo info = mediaInfos.get(position);
        if (position == indexOfCoverUrl(info.getCoverUrl())) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            // The header text is the part after the first '@' or, if there is no '@', after the
            // first '#'. For example "img@Chapter 1" shows "Chapter 1". With neither mark the old
            // text stays, and a trailing mark throws.
            if (info.getCoverUrl().contains("@")) {
                holder.tvTitle.setText(info.getCoverUrl().split("@")[1]);
            } else if (info.getCoverUrl().contains("#")) {
                holder.tvTitle.setText(info.getCoverUrl().split("#")[1]);
            }
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }

        // Documents (.pdf or .doc, any letter case) show title and format; any other format is
        // numbered by its download index, such as "3. Title".
        if (info.getFormat().equalsIgnoreCase(".pdf") || info.getFormat().equalsIgnoreCase(".doc")) {
            holder.tvVideoTitle.setText(info.getTitle() + "  " + info.getFormat());
        } else {
            holder.tvVideoTitle.setText(info.getDownloadIndex() + ". " + info.getTitle());
        }

        holder.tvVideoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(info, position);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvVideoTitle)
        AppCompatTextView tvVideoTitle;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the first index whose cover URL equals the given one, or -1 if none does. This is a
     * linear scan, so binding every row costs O(n²).
     */
    private int indexOfCoverUrl(String url) {
        for (int i = 0; i < mediaInfos.size(); i++) {
            AliyunDownloadMediaInfo mediaInfo = mediaInfos.get(i);
            if (mediaInfo.getCoverUrl().equals(url)) {
                return i;
            }
        }
        return -1;
    }
}
