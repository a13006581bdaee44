/*
 * Abstract adapter listing handouts, each row overlaid with download state from Aliyun download
 * records. bindViewHolder hides the row's download widgets and wires the row, download and
 * progress taps. Then, only for the qualifying login state and user type, it copies progress, save
 * path and status from the matching record into the HandouSaveData and picks which widgets to
 * show. A matched record is removed from the shared list, so later binds rely on the state already
 * copied into the item. Starting, resuming and pausing go to the subclass through
 * onDownloadRequested and onDownloadPauseRequested.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.HandouSaveData;
import com.dravobex.kaola_exam_android.customview.CompletedView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public abstract class HandoutListAdapter extends BaseListAdapter<HandouSaveData, RecyclerView.ViewHolder> {
    /**
     * Download records matched to handouts by vid, held by reference from the constructor and
     * shrunk as matches are found, so the caller's list shrinks too.
     */
    private List<AliyunDownloadMediaInfo> downloadInfos;
    /**
     * Compared with 100 and 10 to decide whether download state is shown; set by setUserType or
     * setData and 0 until then.
     */
    private int userType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public HandoutListAdapter(List<AliyunDownloadMediaInfo> downloadInfos) {

        this.downloadInfos = downloadInfos;
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater layoutInflater = CommonUtils.getLayoutInflater(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.handout_list_item, parent, false);

        return new MyViewHolder(view);
    }

    public void bindViewHolder(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final HandouSaveData data = (HandouSaveData) items.get(position);
        if (position == 0) {
            holder.categoryText.setVisibility(View.VISIBLE);
        } else {
            holder.categoryText.setVisibility(View.GONE);

        }
        holder.tvTitle.setText(data.getHandoutTitle() + "  " + data.getFileExtension());
        // Every download widget is hidden and the state icon cleared first, because holders are
        // reused and the branches below only turn views on.
        holder.ivDownload.setVisibility(View.GONE);
        holder.tvDownLoadSign.setVisibility(View.GONE);
        holder.layoutProgress.setVisibility(View.GONE);
        holder.tvError.setVisibility(View.GONE);
        holder.state.setImageDrawable(null);
        // A tap on the whole row hands the handout to the subclass through bindItem.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindItem(items.get(position), position);
            }
        });
        holder.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onDownloadRequested(data, position);

            }
        });
        // Unless PrefsStore holds 100 for userLoginState and the user type is 100 or 10, the row
        // shows only its header and title.
        if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100&&(userType==100||userType==10)) {
            if (downloadInfos != null) {
                for (int i = 0; i < downloadInfos.size(); i++) {
                    AliyunDownloadMediaInfo info = downloadInfos.get(i);
                    // A record matches when its vid equals the handout id as a string; its status
                    // maps to the HandouSaveData status of the same name.
                    if (info.getVid().equals(data.getHandoutId() + "")) {
                        data.setProgress(info.getProgress());
                        data.setSavePath(info.getSavePath());
                        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                            data.setStatus(HandouSaveData.Status.Complete);
                        } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                            data.setStatus(HandouSaveData.Status.Start);
                        } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Error) {
                            data.setStatus(HandouSaveData.Status.Error);
                        } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Idle) {
                            data.setStatus(HandouSaveData.Status.Idle);
                        } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Prepare) {
                            data.setStatus(HandouSaveData.Status.Prepare);
                        } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Stop) {
                            data.setStatus(HandouSaveData.Status.Stop);
                        } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                            data.setStatus(HandouSaveData.Status.Wait);
                        }

                        // Removing the record means a later bind will not find it again, while the
                        // progress and status already copied into data keep driving this row.
                        downloadInfos.remove(i);
                        break;
                    }
                    // Reached only when the last record fails to match, since a match breaks
                    // first; the download button shown here is not hidden again below.
                    if (i == downloadInfos.size() - 1) {
                        holder.ivDownload.setVisibility(View.VISIBLE);
                    }


                }
            }

            // A null status shows the download button; Complete shows the downloaded sign; any
            // other status shows the progress ring.
            if (data.getStatus() != null) {
                if (data.getStatus() == HandouSaveData.Status.Complete) {
                    holder.tvDownLoadSign.setVisibility(View.VISIBLE);
                } else {
                    holder.layoutProgress.setVisibility(View.VISIBLE);
                    // Percent of the file, e.g. progress 30 with file size 120 gives 3000 / 120 =
                    // 25.
                    holder.progressDownloadVideo.setProgress((int) (data.getProgress() * 100 / data.getFileSize()));
                    HandouSaveData.Status status = data.getStatus();
                    // Prepare, Wait and Start show the pause icon; Stop and Error show the
                    // continue icon, and Error also reveals tvError. Idle leaves the icon cleared.
                    if (status == HandouSaveData.Status.Prepare || status == HandouSaveData.Status.Wait || status == HandouSaveData.Status.Start) {
                        holder.state.setImageResource(R.mipmap.btn_pause_download_1);

                    } else if (status == HandouSaveData.Status.Stop) {
                        holder.state.setImageResource(R.mipmap.btn_continue_download_1);

                    } else if (status == HandouSaveData.Status.Error) {
                        holder.state.setImageResource(R.mipmap.btn_continue_download_1);
                        holder.tvError.setVisibility(View.VISIBLE);

                    }


                }
            } else {
                holder.ivDownload.setVisibility(View.VISIBLE);
            }

        }
        holder.layoutProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a stopped download asks the subclass to resume it. Any other state is
                // marked Stop before the row change is posted and the pause requested, so the
                // redraw already shows the continue icon.
                if (data.getStatus() == HandouSaveData.Status.Stop) {
                    onDownloadRequested(data, position);

                } else {
                    data.setStatus(HandouSaveData.Status.Stop);
                    notifyItemChanged(position,data);

                    onDownloadPauseRequested(data, position);
                }
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.categoryText)
        AppCompatTextView categoryText;
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvError)
        AppCompatTextView tvError;
        @BindView(R.id.progress_download_video)
        CompletedView progressDownloadVideo;
        @BindView(R.id.state)
        AppCompatImageView state;
        @BindView(R.id.layoutProgress)
        RelativeLayout layoutProgress;
        @BindView(R.id.ivDownload)
        AppCompatImageView ivDownload;
        @BindView(R.id.tvDownLoadSign)
        AppCompatTextView tvDownLoadSign;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Replaces the item list by reference and the user type together, then redraws every row;
     * downloadInfos is left as it is.
     */
    public void setData(List<HandouSaveData> responses, int userType) {
        this.items = responses;
        this.userType = userType;
        notifyDataSetChanged();

    }

    /**
     * Called from the download button and from tapping a progress ring whose status is Stop.
     */
    public abstract void onDownloadRequested(HandouSaveData handouSaveData, int position);

    /**
     * Called after the item is set to Stop and its row change is posted.
     */
    public abstract void onDownloadPauseRequested(HandouSaveData handouSaveData, int position);

}
