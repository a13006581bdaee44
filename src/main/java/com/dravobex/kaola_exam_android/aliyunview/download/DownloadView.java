/*
 * Shows one scrolling list of plain text rows built from two lists: candidate videos first, then
 * the current course's download records. A row's position decides which list it maps to. A click
 * is routed by that list, and for records by their status, to one of three listeners, which do the
 * actual starting, pausing or opening. The add, update and mark methods edit the records list by
 * vid and then rebind the whole list; they never start or stop a download themselves.
 */
package com.dravobex.kaola_exam_android.aliyunview.download;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量下载列表：上半部分是可下载的视频（点击开始下载），下半部分是本课程已加入的下载及其进度。
 * 下载中的条目点击暂停，已暂停的点击继续，其余状态（完成、出错、等待）交给已下载条目的监听。
 */
public class DownloadView extends LinearLayout {

    /**
     * Both lists back the adapter: rows 0 to candidates.size()-1 are candidates, and the rest are
     * downloads in list order.
     */
    private final List<AliyunDownloadMediaInfo> candidates = new ArrayList<>();
    private final ArrayList<DownloadItem> downloads = new ArrayList<>();
    /**
     * -1 means no course filter, so every record passed to addAllDownloadMediaInfo is kept.
     */
    private int courseId = -1;
    private DownloadingItemClickListener downloadingItemClickListener;
    private DownloadControlListener downloadControlListener;
    private DownloadedItemClickListener downloadedItemClickListener;
    private final Adapter adapter = new Adapter();

    public DownloadView(Context context) {
        super(context);
        initView();
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Downloads of other courses are not shown; a course's downloads carry "courseId@title" as
     * their cover url.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    private boolean belongsToCourse(AliyunDownloadMediaInfo info) {
        // Example: courseId 12 gives the prefix "12@", which matches "12@Math" but not "123@Math";
        // once a course is set, a null cover url never matches.
        return courseId == -1 || (info.getCoverUrl() != null && info.getCoverUrl().startsWith(courseId + "@"));
    }

    /**
     * 可下载的视频，替换上一次的列表
     */
    public void setDataList(List<AliyunDownloadMediaInfo> infos) {
        candidates.clear();
        if (infos != null) {
            candidates.addAll(infos);
        }
        adapter.notifyDataSetChanged();
    }

    public void addAllDownloadMediaInfo(List<AliyunDownloadMediaInfo> infos) {
        if (infos != null) {
            for (AliyunDownloadMediaInfo info : infos) {
                // Records already listed by vid are skipped, so calling this again with the same
                // list adds nothing.
                if (belongsToCourse(info) && indexOf(info) < 0) {
                    downloads.add(new DownloadItem(info));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void addDownloadMediaInfo(AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        // Starting a download moves its video from the candidate rows to the record rows; unlike
        // addAllDownloadMediaInfo, no course check is made here.
        removeCandidate(info);
        if (indexOf(info) < 0) {
            downloads.add(new DownloadItem(info));
        }
        adapter.notifyDataSetChanged();
    }

    public void updateDownloadMediaInfo(AliyunDownloadMediaInfo info) {
        int index = indexOf(info);
        // A record whose vid is not listed is ignored rather than added.
        if (index >= 0) {
            downloads.set(index, new DownloadItem(info));
            adapter.notifyDataSetChanged();
        }
    }

    public void markDownloadComplete(AliyunDownloadMediaInfo info) {
        // The passed object itself is changed before it replaces the listed item.
        info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        info.setProgress(100);
        updateDownloadMediaInfo(info);
    }

    public void markDownloadError(AliyunDownloadMediaInfo info) {
        info.setStatus(AliyunDownloadMediaInfo.Status.Error);
        updateDownloadMediaInfo(info);
    }

    private int indexOf(AliyunDownloadMediaInfo info) {
        for (int i = 0; i < downloads.size(); i++) {
            AliyunDownloadMediaInfo item = downloads.get(i).getMediaInfo();
            // TextUtils.equals compares the vids with a null check, so two records that both lack
            // a vid count as the same.
            if (TextUtils.equals(item.getVid(), info.getVid())) {
                return i;
            }
        }
        return -1;
    }

    private void removeCandidate(AliyunDownloadMediaInfo info) {
        // Iterating backwards lets remove(i) run without skipping the element that shifts into
        // slot i, so every candidate with that vid is removed.
        for (int i = candidates.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(candidates.get(i).getVid(), info.getVid())) {
                candidates.remove(i);
            }
        }
    }

    public void setOnViewClickListener(DownloadingItemClickListener listener) {
        this.downloadingItemClickListener = listener;
    }

    public void setOnDownloadViewListener(DownloadControlListener listener) {
        this.downloadControlListener = listener;
    }

    public void setOnDownloadedItemClickListener(DownloadedItemClickListener listener) {
        this.downloadedItemClickListener = listener;
    }

    private void onRowClick(int position) {
        if (position < candidates.size()) {
            AliyunDownloadMediaInfo info = candidates.get(position);
            if (downloadingItemClickListener != null) {
                downloadingItemClickListener.onDownloadClick(info);
            }
            return;
        }
        // Example: with 3 candidates, row 4 maps to downloads index 1.
        int index = position - candidates.size();
        AliyunDownloadMediaInfo info = downloads.get(index).getMediaInfo();
        AliyunDownloadMediaInfo.Status status = info.getStatus();
        if (status == AliyunDownloadMediaInfo.Status.Start) {
            if (downloadControlListener != null) {
                downloadControlListener.onStopDownload(info);
            }
        } else if (status == AliyunDownloadMediaInfo.Status.Stop || status == AliyunDownloadMediaInfo.Status.Idle) {
            if (downloadControlListener != null) {
                downloadControlListener.onStartDownload(info);
            }
        } else if (downloadedItemClickListener != null) {
            downloadedItemClickListener.onItemClick(downloads, index);
        }
    }

    private static String statusText(AliyunDownloadMediaInfo info) {
        switch (info.getStatus()) {
            case Complete:
                return "已下载";
            case Error:
                return "下载失败";
            case Wait:
                return "等待中";
            case Stop:
                return "已暂停 " + info.getProgress() + "%";
            case Start:
                return "下载中 " + info.getProgress() + "%";
            default:
                // Idle and any other status show no status text.
                return "";
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // 12 dp converted to pixels for the current density, for example 24 px at density 2.0.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            AliyunDownloadMediaInfo info = position < candidates.size() ? candidates.get(position)
                    : downloads.get(position - candidates.size()).getMediaInfo();
            // Candidate rows always show the fixed download label; only record rows show a status.
            String status = position < candidates.size() ? "下载" : statusText(info);
            ((TextView) holder.itemView).setText(info.getTitle() + "    " + status);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time,
                    // because rows shift when a candidate moves to the records; NO_POSITION means
                    // the row is being updated, so the click is dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onRowClick(pos);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return candidates.size() + downloads.size();
        }
    }

    /**
     * 点击可下载的视频
     */
    public interface DownloadingItemClickListener {
        void onDownloadClick(AliyunDownloadMediaInfo info);
    }

    /**
     * 暂停 / 继续下载
     */
    public interface DownloadControlListener {
        void onStopDownload(AliyunDownloadMediaInfo info);

        void onStartDownload(AliyunDownloadMediaInfo info);
    }

    /**
     * 点击已完成、出错或等待中的下载
     */
    public interface DownloadedItemClickListener {
        void onItemClick(ArrayList<DownloadItem> downloadList, int position);
    }
}
