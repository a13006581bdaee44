/*
 * Lists a course's videos as cards and tracks the selected card, the play state, the viewer's
 * access level and each video's download progress. Data arrives through setData or
 * setDataWithAccess, selection changes through setSelection or setSelectedPosition, and download
 * updates through addDownloadInfo; each of these ends in a notify call, so bindItem redraws the
 * affected cards. bindItem puts each card in one of three groups: fully playable, playable as a
 * trial, or locked. With full access and the right login state, it also looks the video up in the
 * hosting activity's download provider. Clicks go to the abstract callbacks, which a subclass
 * implements.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.bean.CourseVideoListData;
import com.dravobex.kaola_exam_android.customview.CompletedView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ScheduleCardAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty; setData and setDataWithAccess replace it with the caller's own list, so a
     * later clearData empties that caller's list.
     */
    protected List<CourseVideoListData> videoList = new ArrayList<>();
    /**
     * Position of the highlighted card; the selection setters notify both the old and the new
     * position so both cards redraw.
     */
    private int selectedPosition;
    /**
     * Read only by the trial branch: -1 hides the state text on the selected card, and 2 shows the
     * trial-ended label there.
     */
    private int playStatus;
    /**
     * Compared with 100 and 10 to allow full playback and, together with the login state, the
     * download controls.
     */
    private int accessType;
    /**
     * When true, every card is playable, but the download controls still need accessType 100 or
     * 10.
     */
    private boolean allUnlocked;
    /**
     * Download records keyed by vid. Entries come from addDownloadInfo and from provider lookups
     * during binding, and a cached record that reports Complete is removed the next time its card
     * binds.
     */
    private HashMap<String, AliyunDownloadMediaInfo> downloadInfos = new HashMap<>();
    /**
     * Hosting activity; its type decides which download provider is consulted, and a null or
     * finishing activity skips all download display.
     */
    private Activity activity;

    public ScheduleCardAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so the cast to MyViewHolder holds for every
        // position.
        bindItem((MyViewHolder) holder, position);
    }

    /**
     * Every view type inflates the same card layout; viewType is not used.
     */
    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout
                .schedule_card_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, since the setters accept any list reference, including null.
        return videoList == null ? 0 : videoList.size();
    }

    public void clearData() {
        videoList.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps accessType and allUnlocked from earlier calls; only the list, the selection and the
     * play status change.
     */
    public void setData(List<CourseVideoListData> data, int selection, int playStatus) {
        this.videoList = data;
        selectedPosition = selection;
        this.playStatus = playStatus;
        notifyDataSetChanged();
    }

    public void setSelection(int selection, int playStatus) {
        int previous = selectedPosition;
        selectedPosition = selection;
        this.playStatus = playStatus;
        // Both the previous and the new selection are refreshed.
        notifyItemChanged(previous);
        notifyItemChanged(selection);
    }

    /**
     * Works like setSelection but leaves playStatus unchanged. Selecting the position that is
     * already selected notifies it twice, which only redraws it.
     */
    public void setSelectedPosition(int selectedPosition) {
        int previous = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(previous);
        notifyItemChanged(selectedPosition);
    }

    public void setDataWithAccess(List<CourseVideoListData> data, int accessType, boolean
            isAllUnlocked, int selection, int playStatus) {
        this.accessType = accessType;
        this.videoList = data;
        this.allUnlocked = isAllUnlocked;
        selectedPosition = selection;
        this.playStatus = playStatus;
        notifyDataSetChanged();
    }

    /**
     * Access affects every card's branch, so all cards are redrawn.
     */
    public void setAccessType(int accessType) {
        this.accessType = accessType;
        notifyDataSetChanged();
    }

    /**
     * Fills one card. Full access means accessType 100 or 10, allUnlocked, or a trial time of
     * 9999; trial means any other positive trial time; every other card is locked. The listeners
     * capture this bind's position and data.
     */
    public void bindItem(final MyViewHolder holder, final int position) {
        final CourseVideoListData data = this.videoList.get(position);
        holder.tvTitle.setText(data.getVideoRemark());
        holder.tvPosition.setText(data.getOrderNo() + "");
        // Default colors go first so the branches below only need to override them; the holder may
        // still carry colors from another card.
        holder.tvTitle.setTextColor(ContextCompat.getColor(holder
                .tvTitle.getContext(), R.color.text_color_c5));
        holder.tvTime.setTextColor(ContextCompat.getColor(holder
                .tvTitle.getContext(), R.color.text_color_c3));
        holder.tvPosition.setTextColor(ContextCompat.getColor(holder
                .tvTitle.getContext(), R.color.text_color_c5));
        // Serves as the lookup key for the download provider and as the record passed to
        // onDownloadRequest; it carries only this video's title and vid.
        final AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setTitle(data.getVideoRemark());
        info.setVid(data.getVid());
        // Only the first card shows the category header, and only there is the batch download
        // button wired to onBatchDownloadClick.
        if (position == 0) {
            holder.layoutCategory.setVisibility(View.VISIBLE);
            holder.batchDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBatchDownloadClick();
                }
            });
        } else {
            holder.layoutCategory.setVisibility(View.GONE);
        }
        // All download views start hidden and the state icon is cleared; only the download section
        // below turns them back on.
        holder.ivDownload.setVisibility(View.GONE);
        holder.batchDownload.setVisibility(View.GONE);
        holder.tvDownLoadSign.setVisibility(View.GONE);
        holder.layoutProgress.setVisibility(View.GONE);
        holder.tvError.setVisibility(View.GONE);
        holder.state.setImageDrawable(null);

        // The click rule also accepts any positive trial time, unlike the full-access test below,
        // so trial cards play on click and locked cards do nothing. The video is read from
        // videoList at click time, using the bound position.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accessType == 100 || accessType == 10 ||
                        allUnlocked || data.getTryToSeeTime() == 9999 || data.getTryToSeeTime
                        () > 0) {
                    onPlayVideo(videoList.get(position), position, null);
                }
            }
        });
        if (accessType == 100 || accessType == 10 || allUnlocked || data.getTryToSeeTime() ==
                9999) {
            holder.layout.setClickable(true);
            holder.layout.setFocusable(true);
            // Download controls appear only when the stored login state is 100 and accessType is
            // 100 or 10; allUnlocked or a trial time of 9999 alone allows playback but not
            // downloads.
            if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100) {
                if (accessType == 100 || accessType == 10) {
                    holder.batchDownload.setVisibility(View.VISIBLE);
                    if (activity != null && !activity.isFinishing()) {
                        if (activity instanceof CourseDetailsActivity) {
                            if (((CourseDetailsActivity) activity).downloadDataProvider != null) {
                                // No record in the provider means the video has never been queued,
                                // so the download icon is offered. Otherwise, a cached Complete
                                // record for the vid is dropped and its status copied onto the
                                // provider's record. A Complete record then shows the downloaded
                                // sign, and an unfinished one is cached in downloadInfos so that
                                // its progress shows below.
                                AliyunDownloadMediaInfo exitMediaInfo = ((CourseDetailsActivity)
                                        activity).downloadDataProvider.findMediaInfo(info);
                                if (exitMediaInfo == null) {
                                    holder.ivDownload.setVisibility(View.VISIBLE);
                                } else {
                                    if (downloadInfos.containsKey(exitMediaInfo.getVid())) {
                                        AliyunDownloadMediaInfo duration = downloadInfos.get
                                                (exitMediaInfo.getVid());
                                        if (duration.getStatus() == AliyunDownloadMediaInfo
                                                .Status.Complete) {
                                            downloadInfos.remove(exitMediaInfo.getVid());
                                            exitMediaInfo.setStatus(AliyunDownloadMediaInfo
                                                    .Status.Complete);
                                        }
                                    }
                                    if (exitMediaInfo.getStatus() == AliyunDownloadMediaInfo
                                            .Status.Complete) {
                                        holder.tvDownLoadSign.setVisibility(View.VISIBLE);
                                    } else {
                                        if (!downloadInfos.containsKey(exitMediaInfo.getVid())) {
                                            downloadInfos.put(exitMediaInfo.getVid(), exitMediaInfo);
                                        }
                                    }
                                }
                            }
                        } else if (activity instanceof VideoDetailsActivity) {
                            if (((VideoDetailsActivity) activity).downloadDataProvider != null) {
                                // The same lookup against the other activity type, with the same
                                // steps as above; for any other activity type no provider is
                                // consulted.
                                AliyunDownloadMediaInfo exitMediaInfo = ((VideoDetailsActivity)
                                        activity).downloadDataProvider.findMediaInfo(info);
                                if (exitMediaInfo == null) {
                                    holder.ivDownload.setVisibility(View.VISIBLE);
                                } else {
                                    if (downloadInfos.containsKey(exitMediaInfo.getVid())) {
                                        AliyunDownloadMediaInfo duration = downloadInfos.get
                                                (exitMediaInfo.getVid());
                                        if (duration.getStatus() == AliyunDownloadMediaInfo
                                                .Status.Complete) {
                                            exitMediaInfo.setStatus(AliyunDownloadMediaInfo
                                                    .Status.Complete);
                                            downloadInfos.remove(exitMediaInfo.getVid());
                                        }
                                    }
                                    if (exitMediaInfo.getStatus() == AliyunDownloadMediaInfo
                                            .Status.Complete) {
                                        holder.tvDownLoadSign.setVisibility(View.VISIBLE);
                                    } else {
                                        if (!downloadInfos.containsKey(exitMediaInfo.getVid())) {
                                            downloadInfos.put(exitMediaInfo.getVid(), exitMediaInfo);
                                        }
                                    }
                                }
                            }
                        }
                        // Any cached record for this vid, from the lookup above or from
                        // addDownloadInfo, shows the progress ring. Prepare, Wait and Start show
                        // the pause icon; Stop and Error show the continue icon, and Error also
                        // shows the error text. Any other status leaves the icon cleared.
                        if (downloadInfos.containsKey(data.getVid())) {
                            final AliyunDownloadMediaInfo duration = downloadInfos.get(data
                                    .getVid());
                            holder.layoutProgress.setVisibility(View.VISIBLE);
                            holder.progress_download_video.setProgress(duration.getProgress());
                            AliyunDownloadMediaInfo.Status status = duration
                                    .getStatus();
                            if (status == AliyunDownloadMediaInfo
                                    .Status.Prepare || status == AliyunDownloadMediaInfo
                                    .Status.Wait
                                    || status == AliyunDownloadMediaInfo.Status.Start) {
                                holder.state.setImageResource(R.mipmap.btn_pause_download_1);
                            } else if (status == AliyunDownloadMediaInfo.Status.Stop) {
                                holder.state.setImageResource(R.mipmap.btn_continue_download_1);
                            } else if (status == AliyunDownloadMediaInfo.Status.Error) {
                                holder.state.setImageResource(R.mipmap.btn_continue_download_1);
                                holder.tvError.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            // The selected card gets the highlight color; any other card whose isViewAll is
            // non-zero uses the c4 color. The state text stays hidden in both cases in this
            // branch.
            if (selectedPosition == position) {
                holder.tvState.setVisibility(View.INVISIBLE);
                holder.tvTitle.setTextColor(ContextCompat.getColor(holder
                        .tvTitle.getContext(), R.color.number_color));
                holder.tvPosition.setTextColor(ContextCompat.getColor(holder
                        .tvTitle.getContext(), R.color.number_color));
            } else {
                if (data.getIsViewAll() != 0) {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(holder
                            .tvTitle.getContext(), R.color.text_color_c4));
                    holder.tvPosition.setTextColor(ContextCompat.getColor(holder
                            .tvTitle.getContext(), R.color.text_color_c4));
                }
                holder.tvState.setVisibility(View.INVISIBLE);
            }
        } else if (data.getTryToSeeTime() > 0) {
            holder.layout.setClickable(true);
            holder.layout.setFocusable(true);
            // Trial cards show the state text. On the selected card it shows the trial-ended label
            // only when playStatus is not -1 and either isViewAll is 100 or playStatus is 2;
            // otherwise it is hidden. Unselected trial cards show the trial label with a play
            // icon.
            holder.tvState.setVisibility(View.VISIBLE);
            if (selectedPosition == position) {
                if (playStatus != -1) {
                    if (data.getIsViewAll() == 100 || playStatus == 2) {
                        holder.tvState.setText("试看结束");
                        holder.tvState.setCompoundDrawables(null, null, null, null);
                        holder.tvState.setTextColor(ContextCompat.getColor(holder
                                .tvTitle.getContext(), R.color.number_color));
                    } else {
                        holder.tvState.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.tvState.setVisibility(View.INVISIBLE);
                }
                holder.tvTitle.setTextColor(ContextCompat.getColor(holder
                        .tvTitle.getContext(), R.color.number_color));
                holder.tvPosition.setTextColor(ContextCompat.getColor(holder
                        .tvTitle.getContext(), R.color.number_color));
            } else {
                holder.tvState.setText("试看");
                Drawable bm = ContextCompat.getDrawable(holder.tvState
                        .getContext(), R.mipmap.btn_play_3);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its intrinsic size first; with empty bounds the icon would not appear.
                bm.setBounds(0, 0, bm.getIntrinsicWidth(), bm.getIntrinsicHeight());
                holder.tvState.setCompoundDrawables(null, null, bm, null);
                holder.tvState.setTextColor(ContextCompat.getColor(holder
                        .tvTitle.getContext(), R.color.blue_text_color));
            }
        } else {
            // Locked cards are drawn grey and made non-clickable after the listener above was
            // attached, since setting a click listener makes the layout clickable.
            holder.layout.setClickable(false);
            holder.layout.setFocusable(false);
            holder.tvTitle.setTextColor(ContextCompat.getColor(holder
                    .tvTitle.getContext(), R.color.text_color_c2));
            holder.tvTime.setTextColor(ContextCompat.getColor(holder
                    .tvTitle.getContext(), R.color.text_color_c2));
            holder.tvPosition.setTextColor(ContextCompat.getColor(holder
                    .tvTitle.getContext(), R.color.text_color_c2));
            holder.tvState.setVisibility(View.INVISIBLE);
        }
        // The time line reads "played / total"; when some playback has happened, a span colors
        // exactly the characters of the played part blue.
        String duration = CommonUtils
                .formatHms(data.getLastPlayPosition());
        String videoDuration = CommonUtils
                .formatHms(data.getVideoDuration());

        if (data.getLastPlayPosition() > 0) {
            Spannable spanText = new SpannableString(duration + " / " + videoDuration);
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder
                            .tvTitle.getContext(), R.color.blue_text_color)),
                    0, duration.length(), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvTime.setText(spanText);
        } else {
            holder.tvTime.setText(duration + " / " + videoDuration);
        }

        // The download request carries the title-and-vid record built in this bind and the last
        // play position.
        holder.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadRequest(info, position, data.getLastPlayPosition());
            }
        });
        holder.layoutProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is fetched from downloadInfos at click time and must still exist for
                // this vid. After onResumeDownload gets it, its status is set to Start whatever it
                // was before, so the next bind shows the pause icon.
                AliyunDownloadMediaInfo info = downloadInfos.get(data.getVid());
                onResumeDownload(info, position);
                info.setStatus(AliyunDownloadMediaInfo.Status.Start);
            }
        });
    }

    /**
     * A newer record for the same vid replaces the older one, and a full refresh lets whichever
     * card holds that vid show it.
     */
    public void addDownloadInfo(AliyunDownloadMediaInfo mediaInfo) {
        downloadInfos.put(mediaInfo.getVid(), mediaInfo);
        notifyDataSetChanged();
    }

    /**
     * Subclass callbacks: batch download, resuming a cached download, starting a new download and
     * playing a video; the adapter only decides when each one is called.
     */
    public abstract void onBatchDownloadClick();

    public abstract void onResumeDownload(AliyunDownloadMediaInfo info, int position);

    public abstract void onDownloadRequest(AliyunDownloadMediaInfo info, int position, int
            lastPlayPosition);

    /**
     * The card click always passes null as the download record.
     */
    public abstract void onPlayVideo(CourseVideoListData data, int position, AliyunDownloadMediaInfo
            aliyunDownloadMediaInfo);

    /**
     * Card views bound by ButterKnife in the constructor; layoutCategory holds the category header
     * that only the first card shows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutCategory)
        LinearLayout layoutCategory;
        @BindView(R.id.categoryText)
        AppCompatTextView categoryText;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.tvPosition)
        AppCompatTextView tvPosition;
        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvState)
        AppCompatTextView tvState;
        @BindView(R.id.tvDownLoadSign)
        AppCompatTextView tvDownLoadSign;
        @BindView(R.id.state)
        AppCompatImageView state;
        @BindView(R.id.progress_download_video)
        CompletedView progress_download_video;
        @BindView(R.id.tvError)
        AppCompatTextView tvError;
        @BindView(R.id.layoutProgress)
        RelativeLayout layoutProgress;
        @BindView(R.id.tvTime)
        AppCompatTextView tvTime;
        @BindView(R.id.ivDownload)
        AppCompatImageView ivDownload;
        @BindView(R.id.batchDownload)
        AppCompatTextView batchDownload;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
