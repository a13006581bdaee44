/*
 * Lists downloaded media records from DownloadStore in a swipe-menu RecyclerView and lets the user
 * open or delete each one. initView sets up the list, the adapter's click routing and the download
 * folder. onResume then calls loadDownloadedVideos, which groups records that share a cover URL,
 * orders each group and hands the flattened result to the adapter. That flat list,
 * sortedMediaInfos, is shared state: the swipe delete handler indexes it by adapter position, so
 * it must stay in displayed order. Tapping a .pdf or .doc opens the handout viewer, and other
 * items open course or video details chosen by a separator in the cover URL.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.downloader.AliyunDownloadConfig;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.HandOutActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.adapter.AlreadyDownLoadAdapter;
import com.dravobex.kaola_exam_android.aliyunview.download.DownloadStore;
import com.dravobex.kaola_exam_android.swipelistview.listener.OnSwipeMenuItemClickListener;
import com.dravobex.kaola_exam_android.swipelistview.adapter.SwipeMenuRecyclerView;
import com.dravobex.kaola_exam_android.swipelistview.menu.SwipeMenuBridge;
import com.dravobex.kaola_exam_android.swipelistview.menu.SwipeMenuCreator;
import com.dravobex.kaola_exam_android.swipelistview.view.SwipeMenu;
import com.dravobex.kaola_exam_android.swipelistview.view.SwipeMenuItem;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 已下载
 */
public class AlreadyDownLoadFragment extends Fragment {
    @BindView(R.id.recyleView)
    SwipeMenuRecyclerView recyleView;
    private AlreadyDownLoadAdapter adapter;
    private AliyunDownloadManager downloadManager;
    public DownloadStore downloadStore;
    private AliyunDownloadConfig downloadConfig;
    /**
     * Flattened records in display order; entry n here is the adapter's row n, and the swipe
     * delete handler depends on that match.
     */
    private ArrayList<AliyunDownloadMediaInfo> sortedMediaInfos = new ArrayList<>();


    /**
     * Builds each row's right swipe menu: a styled first item, then a delete icon item offset by a
     * 60dp left margin, both as wide as the item_height dimension.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            int width2 = (int) CommonUtils.dipToPx(AlreadyDownLoadFragment.this.getResources(), 60.0F);
            swipeRightMenu.setViewType(1);

            SwipeMenuItem textItem = new SwipeMenuItem(getContext())
                    .setBackground(R.drawable.img_color_bg_shape)
                    .setWidth(width)
                    .setMarginLeft(0)
                    .setStyle(1);
            swipeRightMenu.addMenuItem(textItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(R.drawable.selector_red_1)
                    .setIcon(R.mipmap.icon_remove_2)
                    .setWidth(width)
                    .setMarginLeft(width2);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition, int direction, int position) {
            // The open menu is closed whichever item was hit, but only a direction value of 1
            // deletes.
            menuBridge.close();
            if (direction == 1) {
                // The record is read before removeItem shifts later rows. It is then deleted from
                // DownloadStore, the source that loadDownloadedVideos reads on the next resume.
                AliyunDownloadMediaInfo mediaInfo = sortedMediaInfos.get(adapterPosition);
                adapter.removeItem(adapterPosition);
                downloadStore.deleteMediaInfo(mediaInfo);
            }

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_download, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // 配置 RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyleView.setLayoutManager(layoutManager);
        recyleView.setSwipeMenuCreator(menuCreator);
        recyleView.setSwipeMenuItemClickListener(menuItemClickListener);
        adapter = new AlreadyDownLoadAdapter() {
            @Override
            public void onItemClick(AliyunDownloadMediaInfo mediaInfo, int position) {
                // Format is compared case-insensitively and includes the leading dot, so ".PDF"
                // also opens HandOutActivity with the saved file path.
                if (mediaInfo.getFormat().equalsIgnoreCase(".pdf") || mediaInfo.getFormat().equalsIgnoreCase(".doc")) {
                    startActivity(new Intent(getActivity(), HandOutActivity.class).putExtra("fileName", mediaInfo.getSavePath()));
                } else {
                    // Other items carry their target in the cover URL. Text before the first '@'
                    // is a course ID and text before the first '#' is a video ID, and the whole
                    // cover URL is passed as title. For example "12@x" opens CourseDetailsActivity
                    // with CourseId 12 and currentPos 0. A cover URL with neither separator opens
                    // nothing, and a non-numeric prefix makes Integer.valueOf throw
                    // NumberFormatException.
                    if(mediaInfo.getCoverUrl().contains("@")) {
                        startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("vid", mediaInfo.getVid()).putExtra("currentPos", 0).putExtra("CourseId", Integer.valueOf(mediaInfo.getCoverUrl().split("@")[0])).putExtra("title", mediaInfo.getCoverUrl()));
                    }else if(mediaInfo.getCoverUrl().contains("#")){
                        startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("currentPos", 0).putExtra("VideoId", Integer.valueOf(mediaInfo.getCoverUrl().split("#")[0])).putExtra("title", mediaInfo.getCoverUrl()));
                    }
                }
            }
        };
        recyleView.setAdapter(adapter);
        downloadConfig = new AliyunDownloadConfig();
        String phone = PrefsStore.getInstance().getString("phone","123456");
        // The folder is external storage plus /save/ plus the last six characters of the stored
        // phone value, or of the default when none is stored; mkdir creates only that last level.
        File savePathFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/save/" + phone.substring(phone.length() - 6));
        if (!savePathFile.exists()) {
            savePathFile.mkdir();
        }
        String savePath = savePathFile.getAbsolutePath();
        downloadConfig.setDownloadDir(savePath);
        downloadConfig.setMaxNums(2);
        // The manager and the store are both obtained through getInstance with the application
        // context rather than the activity, so they are not tied to this fragment's host.
        downloadManager = AliyunDownloadManager.getInstance(getActivity().getApplicationContext());
        downloadManager.setDownloadConfig(downloadConfig);
        downloadStore = DownloadStore.getInstance(getActivity().getApplicationContext());
    }

    /**
     * Kept as a field; emptied at the start of each load so only current groups remain.
     */
    private HashMap<String, List<AliyunDownloadMediaInfo>> groupedMediaInfos = new HashMap<>();

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects records added or removed while the
        // fragment was hidden.
        loadDownloadedVideos();
    }

    /**
     * Groups records by cover URL, sorts each group, and shows them flattened. sortedMediaInfos is
     * the adapter's own list (setMediaInfos keeps it), so adapter.clear() empties it first.
     */
    private void loadDownloadedVideos() {
        // Without these clears, each resume would append every record to the list again.
        adapter.clear();
        groupedMediaInfos.clear();
        ArrayList<AliyunDownloadMediaInfo> mediaInfos = downloadStore.getMediaInfos();
        // 按 coverUrl 分组
        for (int i = 0; i < mediaInfos.size(); i++) {
            List<AliyunDownloadMediaInfo> item = new ArrayList<>();
            item.add(mediaInfos.get(i));
            // Scans later records for the same cover URL, moves them into this group and removes
            // them from mediaInfos; j-- re-checks the index the removal shifted. For covers [A, B,
            // A], i=0 collects both A records and leaves [A, B], then i=1 makes group B. Cover
            // URLs must be non-null for equals to work.
            for (int j = i + 1; j < mediaInfos.size(); j++) {
                if (mediaInfos.get(i).getCoverUrl().equals(mediaInfos.get(j).getCoverUrl())) {
                    item.add(mediaInfos.get(j));
                    mediaInfos.remove(j);
                    j--;
                }
            }
            groupedMediaInfos.put(mediaInfos.get(i).getCoverUrl(), item);
        }

        // HashMap iteration order is unspecified, so groups appear in no fixed order; only the
        // order within each group is set by the comparator.
        for (List<AliyunDownloadMediaInfo> item : groupedMediaInfos.values()) {
            // 在每个键值对中的列表中进行排序
            Collections.sort(item, new Comparator<AliyunDownloadMediaInfo>() {
                @Override
                public int compare(AliyunDownloadMediaInfo o1, AliyunDownloadMediaInfo o2) {
                    return compareMediaInfos(o1, o2);
                }

                // Orders by downloadIndex ascending. On a tie, .doc/.pdf records come before other
                // records, two documents compare by vid parsed as an integer, and two
                // non-documents compare equal. Example: an index 1 video against an index 1 pdf
                // returns 1, so the pdf sorts first. Collections.sort is stable, so equal items
                // keep their grouping order.
                public int compareMediaInfos(AliyunDownloadMediaInfo o1, AliyunDownloadMediaInfo o2) {
                    if (o1.getDownloadIndex() > o2.getDownloadIndex()) {
                        return 1;
                    } else if (o1.getDownloadIndex() < o2.getDownloadIndex()) {
                        return -1;
                    } else if (o1.getDownloadIndex() == o2.getDownloadIndex()) {
                        // 同一索引下，先比较文件，再比较视频
                        if ((o1.getFormat().equalsIgnoreCase(".doc") || o1.getFormat().equalsIgnoreCase(".pdf")) && (o2.getFormat().equalsIgnoreCase(".doc") || o2.getFormat().equalsIgnoreCase(".pdf"))) {
                            // 两者都是文件，根据 vid 排序
                            if (Integer.valueOf(o1.getVid()).compareTo(Integer.valueOf(o2.getVid())) > 0) {
                                return 1;
                            } else if (Integer.valueOf(o1.getVid()).compareTo(Integer.valueOf(o2.getVid())) < 0) {
                                return -1;
                            } else {
                                return 0;
                            }
                        } else if (!o1.getFormat().equalsIgnoreCase(".doc") && !o1.getFormat().equalsIgnoreCase(".pdf")) {
                            if (o2.getFormat().equalsIgnoreCase(".doc") || o2.getFormat().equalsIgnoreCase(".pdf")) {
                                return 1; // 资料应该排在视频之前
                            }


                        } else {
                            return -1; // 资料应该排在视频之前
                        }
                    }
                    return 0;
                }

            });

            // 将排序后的列表添加到 sortedMediaInfos
            sortedMediaInfos.addAll(item);
        }


        // 显示按 coverUrl 分组排序后的所有 MediaInfo 条目
        adapter.setMediaInfos(sortedMediaInfos);
    }


}
