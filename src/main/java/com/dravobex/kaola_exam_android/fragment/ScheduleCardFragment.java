/*
 * A Fragment that lists a course's videos and, when handouts were passed in, a handout list above
 * them. onCreateView reads the arguments bundle and the host activity's saved downloads, then
 * setupAdapters wires the two RecyclerView adapters. Video play and download actions are handed to
 * the host, either CourseDetailsActivity or VideoDetailsActivity. Handouts are downloaded here:
 * startHandoutDownload sends a ranged Retrofit/RxJava request on the io scheduler, and
 * saveResponseBody writes the bytes into a memory-mapped file. The subscriptions map links that
 * start path to the pause callback. The public setters dereference adapter, so they work only
 * after onCreateView has run.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.RecoverySystem;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.HandOutActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.adapter.HandoutListAdapter;
import com.dravobex.kaola_exam_android.adapter.ScheduleCardAdapter;
import com.dravobex.kaola_exam_android.aliyunview.config.PlaySourceConfig;
import com.dravobex.kaola_exam_android.api2.FileService;
import com.dravobex.kaola_exam_android.bean.CourseVideoListData;
import com.dravobex.kaola_exam_android.bean.HandouSaveData;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.utils.LogUtility;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ScheduleCardFragment extends Fragment {


    /**
     * Bound by ButterKnife in onCreateView. It is shown only when the handout list from the
     * arguments is non-empty.
     */
    @BindView(R.id.recyleViewHandout)
    RecyclerView recyleViewHandout;
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    /**
     * Created in setupAdapters. Every public setter below calls it without a null check.
     */
    private ScheduleCardAdapter adapter;
    private List<CourseVideoListData> courseVideoList;
    /**
     * playPosition is the index into courseVideoList of the selected video, which batch download
     * treats specially. displayMode is only stored and forwarded by the setters. isCanStart is
     * handed to the adapter unchanged.
     */
    private int playPosition, displayMode, isCanStart, courseId;
    private String courseKey;
    private int boughtState;
    private boolean isFree;
    /**
     * Filled only when a courseId argument exists, the host is CourseDetailsActivity with a
     * provider, and the stored login state is 100. Otherwise it stays null when handed to
     * HandoutListAdapter.
     */
    private List<AliyunDownloadMediaInfo> downloadList;
    private List<HandouSaveData> handoutList;
    private HandoutListAdapter handoutAdapter;
    /**
     * Maps a handout URL to the Subscriber of its running download. It is filled by
     * startHandoutDownload and emptied by the pause callback. Starting the same URL again replaces
     * the earlier entry.
     */
    private HashMap<String, Subscriber> subscriptions = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_card, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here. The serializable casts are unchecked, so a list of
        // another element type fails only when an element is later used.
        handoutList = (List<HandouSaveData>) getArguments().getSerializable("handoutList");
        courseVideoList = (List<CourseVideoListData>) getArguments().getSerializable("data");
        courseKey = getArguments().getString("key");
        boughtState = getArguments().getInt("isBought");
        isFree = getArguments().getBoolean("isFree");
        playPosition = getArguments().getInt("playPosition");
        isCanStart = getArguments().getInt("isCanStart");
        // -1 marks a missing courseId and skips the saved-download lookup below.
        courseId = getArguments().getInt("courseId", -1);
        if (courseId != -1 && getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CourseDetailsActivity) {
            CourseDetailsActivity courseDetailsActivity = (CourseDetailsActivity) getActivity();
            if (courseDetailsActivity.downloadDataProvider != null && PrefsStore.getInstance().getInt("userLoginState", 0) == 100) {
                downloadList = ((CourseDetailsActivity) getActivity()).downloadDataProvider.getDownloadsByKey(courseKey);
            }
        }
        // Must run after the fields above are read, because both adapters are fed from them.
        setupAdapters();
        return view;
    }

    private void setupAdapters() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Nested scrolling is switched off on both lists, so they do not dispatch nested scroll
        // events to a scrolling parent.
        recyleView.setNestedScrollingEnabled(false);
        recyleViewHandout.setNestedScrollingEnabled(false);
        recyleView.setLayoutManager(layoutManager);
        if (handoutList != null && handoutList.size() > 0) {
            recyleViewHandout.setVisibility(View.VISIBLE);
            // A separate LayoutManager is needed, because RecyclerView refuses a LayoutManager
            // that is already attached to another RecyclerView.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyleViewHandout.setLayoutManager(layoutManager1);
            handoutAdapter = new HandoutListAdapter(downloadList) {
                @Override
                public void onDownloadRequested(HandouSaveData data, int position) {
                    StatService.onEvent(getActivity(), "handout_download", "讲义-下载按钮");
                    // orderNo is 1-based: the row at position 0 gets orderNo 1.
                    data.setOrderNo(position + 1);
                    data.setCourseId(courseId);
                    // The row is marked Prepare and redrawn at once, before any network work, so
                    // the tap shows feedback even if the request never starts.
                    data.setStatus(HandouSaveData.Status.Prepare);
                    handoutAdapter.notifyItemChanged(position, data);
                    // Mirrors the handout as an Aliyun download record for the host's download
                    // provider. Duration carries the file size, and vid carries the handout id as
                    // text, so id 42 becomes "42".
                    AliyunDownloadMediaInfo mediaInfo = new AliyunDownloadMediaInfo();
                    mediaInfo.setFormat(data.getFileExtension());
                    mediaInfo.setTitle(data.getHandoutTitle());
                    mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
                    mediaInfo.setDuration(data.getFileSize());
                    mediaInfo.setDownloadIndex(0);
                    mediaInfo.setVid("" + data.getHandoutId());
                    // An IOException is only printed, and the row is left in Prepare.
                    try {
                        startHandoutDownload(data, position, mediaInfo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDownloadPauseRequested(HandouSaveData data, int position) {
                    //取消订阅
                    if (subscriptions.containsKey(data.getHandoutURL())) {
                        // Unsubscribing comes before removal, and the subscriber's onError checks
                        // isUnsubscribed so the cancelled read does not mark the row Error.
                        subscriptions.get(data.getHandoutURL()).unsubscribe();
                        subscriptions.remove(data.getHandoutURL());
                        //重新更新provider中
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (getActivity() instanceof CourseDetailsActivity) {
                                // The Stop record carries the current savePath and progress. A
                                // later start reuses that path and sends a Range beginning at that
                                // progress, so the file resumes instead of restarting.
                                AliyunDownloadMediaInfo mediaInfo = new AliyunDownloadMediaInfo();
                                mediaInfo.setFormat(data.getFileExtension());
                                mediaInfo.setTitle(data.getHandoutTitle());
                                mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Stop);
                                mediaInfo.setDuration(data.getFileSize());
                                mediaInfo.setSavePath(data.getSavePath());
                                mediaInfo.setDownloadIndex(0);
                                mediaInfo.setVid("" + data.getHandoutId());
                                mediaInfo.setProgress(data.getProgress());
                                ((CourseDetailsActivity) getActivity()).updateInfo(mediaInfo);
                            } else if (getActivity() instanceof VideoDetailsActivity) {
                            }
                        }
                    }
                }

                @Override
                public void bindItem(HandouSaveData data, int position) {
                    // Only a Complete handout opens the reader, which gets the local file path;
                    // taps in other states are ignored here.
                    if (data.getStatus() == HandouSaveData.Status.Complete) {
                        StatService.onEvent(getActivity(), "handout_open", "讲义-阅读讲义");
                        startActivity(new Intent(getActivity(), HandOutActivity.class).putExtra("fileName", data.getSavePath()));
                    }
                }
            };
            recyleViewHandout.setAdapter(handoutAdapter);
            // Data is set after the adapter is attached.
            handoutAdapter.setData(handoutList, boughtState);
        } else {
            recyleViewHandout.setVisibility(View.GONE);
        }
        adapter = new ScheduleCardAdapter(getActivity()) {
            @Override
            public void onPlayVideo(final CourseVideoListData videoListData, final int checkPos, final AliyunDownloadMediaInfo infos) {
                StatService.onEvent(getActivity(), "course_detail_course_item", "课程-详情页-点击课程表");
                // Returns when the fragment is detached or the host is closing, so the host cast
                // below is never reached.
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                if (getActivity() instanceof CourseDetailsActivity) {
                    ((CourseDetailsActivity) getActivity()).gotoDetails(videoListData, checkPos, infos);
                } else if (getActivity() instanceof VideoDetailsActivity) {
                }


            }

            @Override
            public void onDownloadRequest(AliyunDownloadMediaInfo infos, int checkPos, int adapterPos) {
                // With a local play source configured, a toast is shown and no download starts.
                if ("localSource".equals(PlaySourceConfig.sourceType)) {
                    ToastManager.show(getActivity(), getResources().getString(R.string.slivc_not_support_url), 1, 2).fadeIn();
                    return;
                }
                // For the currently checked row, the resume index comes from the host's
                // getCurrPos(); for any other row it is the adapter position. With checkPos 3,
                // tapping row 3 uses getCurrPos() and tapping row 5 uses 5.
                if (adapterPos == checkPos) {
                    if (getActivity() instanceof CourseDetailsActivity) {
                        infos.setDownloadIndex(((CourseDetailsActivity) getActivity()).getCurrPos());
                    } else if (getActivity() instanceof VideoDetailsActivity) {
                        infos.setDownloadIndex(((VideoDetailsActivity) getActivity()).getCurrPos());
                    }
                } else {
                    infos.setDownloadIndex(adapterPos);
                }
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (getActivity() instanceof CourseDetailsActivity) {
                        StatService.onEvent(getActivity(), "course_download", "课程详情页-视频下载");
                        ((CourseDetailsActivity) getActivity()).downLoad(infos);
                    } else if (getActivity() instanceof VideoDetailsActivity) {
                        StatService.onEvent(getActivity(), "video_download", "微课详情页-视频下载");
                        ((VideoDetailsActivity) getActivity()).downLoad(infos);
                    }
                }
                // The record is set to Prepare and added to the adapter after the host call, so
                // the row shows a pending download even when no host matched.
                infos.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
                adapter.addDownloadInfo(infos);
            }

            @Override
            public void onResumeDownload(AliyunDownloadMediaInfo infos, int position) {
                // Acts as a toggle. Start calls stopDownLoad and Stop calls startDownLoad, each
                // followed by a payload redraw of the row. Any other non-null status is handed to
                // the host's onDownloadingItemClick, and null is ignored.
                if (infos != null && infos.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                    if (getActivity() == null || getActivity().isFinishing())
                        return;
                    if (getActivity() instanceof CourseDetailsActivity) {
                        ((CourseDetailsActivity) getActivity()).stopDownLoad(infos);
                    } else if (getActivity() instanceof VideoDetailsActivity) {
                        ((VideoDetailsActivity) getActivity()).stopDownLoad(infos);
                    }
                    // Redraws the row with infos as payload after asking the host to stop.
                    adapter.notifyItemChanged(position, infos);
                } else if (infos != null && infos.getStatus() == AliyunDownloadMediaInfo.Status.Stop) {
                    if (getActivity() == null || getActivity().isFinishing())
                        return;
                    if (getActivity() instanceof CourseDetailsActivity) {
                        ((CourseDetailsActivity) getActivity()).startDownLoad(infos);
                    } else if (getActivity() instanceof VideoDetailsActivity) {
                        ((VideoDetailsActivity) getActivity()).startDownLoad(infos);
                    }
                    adapter.notifyItemChanged(position, infos);
                } else if (infos != null) {
                    if (infos != null) {
                        if (getActivity() instanceof CourseDetailsActivity) {
                            ((CourseDetailsActivity) getActivity()).onDownloadingItemClick(infos);
                        } else if (getActivity() instanceof VideoDetailsActivity) {
                            ((VideoDetailsActivity) getActivity()).onDownloadingItemClick(infos);
                        }
                    }
                }
            }

            @Override
            public void onBatchDownloadClick() {
                // Returns early when detached or closing, so the activity casts below always have
                // a host.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (getActivity() instanceof CourseDetailsActivity) {
                    StatService.onEvent(getActivity(), "course_batch_down", "课程详情页-批量下载");
                    List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
                    // Builds one record per video not already known to the host's provider. The
                    // selected video (playPosition) gets the host's current position, and every
                    // other video gets its own lastPlayPosition. With playPosition 2, index 2 uses
                    // getCurrPos() and index 0 uses video 0's lastPlayPosition.
                    for (int i = 0; i < courseVideoList.size(); i++) {
                        CourseVideoListData videoData = courseVideoList.get(i);
                        AliyunDownloadMediaInfo mediaInfo = new AliyunDownloadMediaInfo();
                        mediaInfo.setTitle(videoData.getVideoRemark());
                        mediaInfo.setVid(videoData.getVid());
                        if (playPosition == i) {
                            mediaInfo.setDownloadIndex(((CourseDetailsActivity) getActivity()).getCurrPos());
                        } else {
                            mediaInfo.setDownloadIndex(videoData.getLastPlayPosition());
                        }
                        // When the provider is null nothing is added, so showBatchDownLoad
                        // receives an empty list.
                        if (((CourseDetailsActivity) getActivity()).downloadDataProvider != null && !((CourseDetailsActivity) getActivity()).downloadDataProvider.hasDownload(mediaInfo)) {
                            infos.add(mediaInfo);
                        }
                    }
                    ((CourseDetailsActivity) getActivity()).showBatchDownLoad(infos);
                } else if (getActivity() instanceof VideoDetailsActivity) {
                    StatService.onEvent(getActivity(), "video_batch_down", "微课详情页-批量下载");
                    List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
                    for (int i = 0; i < courseVideoList.size(); i++) {
                        CourseVideoListData videoData = courseVideoList.get(i);
                        AliyunDownloadMediaInfo mediaInfo = new AliyunDownloadMediaInfo();
                        mediaInfo.setTitle(videoData.getVideoRemark());
                        mediaInfo.setVid(videoData.getVid());
                        if (playPosition == i) {
                            mediaInfo.setDownloadIndex(((VideoDetailsActivity) getActivity()).getCurrPos());
                        } else {
                            mediaInfo.setDownloadIndex(videoData.getLastPlayPosition());
                        }
                        if (((VideoDetailsActivity) getActivity()).downloadDataProvider != null && !((VideoDetailsActivity) getActivity()).downloadDataProvider.hasDownload(mediaInfo)) {
                            infos.add(mediaInfo);
                        }
                    }
                    ((VideoDetailsActivity) getActivity()).showBatchDownLoad(infos);
                }
            }

        };
        recyleView.setAdapter(adapter);
        // Old rows are cleared before the argument data is loaded with the bought, free,
        // play-position and can-start flags.
        adapter.clearData();
        adapter.setDataWithAccess(courseVideoList, boughtState, isFree, playPosition, isCanStart);
    }

    /**
     * Resolves a save path, builds an OkHttp client whose interceptor reports progress, registers
     * a Subscriber, and requests the file from the saved progress onward. The rest happens on io
     * threads through the subscriber callbacks.
     */
    private void startHandoutDownload(final HandouSaveData data, final int position, final AliyunDownloadMediaInfo info) throws IOException {
        // A path is built only on the first download. A paused handout keeps its savePath, so
        // resumed bytes go into the same file.
        if (TextUtils.isEmpty(data.getSavePath())) {
            String userPhone = PrefsStore.getInstance().getString("phone", "123456");
            // The folder uses the last six characters of the stored phone value: one ending in
            // 654321 gives <external storage>/save/654321/handout/. The default "123456" gives
            // .../save/123456/handout/.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/save/" + userPhone.substring(userPhone.length() - 6) + "/handout/";
            // The file name is the URL text after the last slash, so ".../files/notes.pdf" gives
            // "notes.pdf". With no slash, lastIndexOf returns -1 and the whole URL is used.
            String fileName = data.getHandoutURL().substring(data.getHandoutURL().lastIndexOf("/") + 1);
            File file = new File(path);
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                // A failed mkdirs is only logged, and the download still proceeds to this path.
                if (!mkdirs) {
                    LogUtility.e("failed to create directory");
                }
            }
            File targetFile = new File(path, fileName);
            data.setSavePath(targetFile.getPath());
            info.setSavePath(targetFile.getPath());
        }
        // Set again so info also carries a savePath that existed before this call.
        info.setSavePath(data.getSavePath());
        // The interceptor swaps the response body for a ProgressResponseBody. Its listener marks
        // both records Start, stores the progress value and redraws the handout row.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        //拦截
                        Response originalResponse = chain.proceed(chain.request());
                        //包装响应体并返回
                        return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), new RecoverySystem.ProgressListener() {
                            @Override
                            public void onProgress(int progress) {
                                data.setStatus(HandouSaveData.Status.Start);
                                data.setProgress(progress);
                                info.setStatus(AliyunDownloadMediaInfo.Status.Start);
                                info.setProgress(progress);
                                // The listener runs on the OkHttp/io thread, but RecyclerView
                                // adapter notifications must happen on the main thread, so the
                                // redraw is posted.
                                ScheduleCardFragment.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        handoutAdapter.notifyItemChanged(position, data);
                                    }
                                });
                            }
                        })).build();
                    }
                });
        // Connect, read and write timeouts are 30 seconds each. With connection retry disabled, a
        // failed connect goes straight to onError.
        client.connectTimeout(30, TimeUnit.SECONDS);
        client.readTimeout(30, TimeUnit.SECONDS);
        client.writeTimeout(30, TimeUnit.SECONDS);

        client.retryOnConnectionFailure(false);
        // onNext writes the body to disk, onCompleted marks Complete, and onError marks Error.
        // Each redraws the row on the UI thread when an activity is still attached.
        final Subscriber<ResponseBody> subscriber = new Subscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                handleResponse(responseBody);
            }

            @Override
            public void onCompleted() {
                LogUtility.i("image upload completed");
                // The provider is told of completion only when the host is CourseDetailsActivity.
                // With VideoDetailsActivity only the row changes.
                data.setStatus(HandouSaveData.Status.Complete);
                if (getActivity() != null && getActivity() instanceof CourseDetailsActivity) {
                    info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                    ((CourseDetailsActivity) getActivity()).updateInfo(info);
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handoutAdapter.notifyItemChanged(position, data);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A pause unsubscribes first; its cancelled read ends up here and must not turn
                // the paused row into Error.
                if (isUnsubscribed()) {
                    return;
                }
                // Same reporting path as onCompleted, but with Error status.
                data.setStatus(HandouSaveData.Status.Error);
                if (getActivity() != null && getActivity() instanceof CourseDetailsActivity) {
                    info.setStatus(AliyunDownloadMediaInfo.Status.Error);
                    ((CourseDetailsActivity) getActivity()).updateInfo(info);
                }

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handoutAdapter.notifyItemChanged(position, data);
                        }
                    });
                }
            }

            //保存数据
            public void handleResponse(ResponseBody responseBody) {
                // The target file comes from data's savePath, which startHandoutDownload has set
                // before subscribing.
                saveResponseBody(responseBody, new File(data.getSavePath()), data, position, info);
            }
        };
        // Registered before subscribing, so a pause can cancel the request even before the first
        // byte arrives.
        subscriptions.put(data.getHandoutURL(), subscriber);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(com.dravobex.kaola_exam_android.AppConfig.SERVER_HOST)
                .client(client.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        FileService fileService = retrofit.create(FileService.class);
        // The Range value asks for bytes from the saved progress to the end. Progress 0 sends
        // "bytes=0-" for the whole file, and progress 2048 sends "bytes=2048-".
        fileService.downloadFile("bytes=" + data.getProgress() + "-", data.getHandoutURL())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Computes the full file length, maps the not-yet-written region of the target file, and
     * copies the response into it in 1024-byte chunks. It keeps data's and info's progress equal
     * to the absolute number of bytes on disk.
     */
    public void saveResponseBody(ResponseBody responseBody, File targetFile, HandouSaveData data, int position, AliyunDownloadMediaInfo info) {
        long range = 0L;
        InputStream inputStream = null;
        FileChannel channelOut = null;
        RandomAccessFile randomAccessFile = null;
        MappedByteBuffer mappedByteBuffer;
        // Recreates the parent folder in case it vanished between path creation and writing.
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }
        try {
            try {
                // A countLength of 0 means a first download, where the total is the body length.
                // Otherwise the body holds only the remainder: progress 2048 with a body of 8192
                // gives a total of 10240.
                if (0L == data.getCountLength()) {
                    range = responseBody.contentLength();
                } else {
                    range = data.getProgress() + responseBody.contentLength();
                }
                //文件大小
                data.setCountLength(range);
                inputStream = responseBody.byteStream();
                // Mode "rwd" makes each update to the file's content be written synchronously to
                // the storage device.
                randomAccessFile = new RandomAccessFile(targetFile, "rwd");
                channelOut = randomAccessFile.getChannel();
                // Maps from the saved progress for the remaining length, 8192 bytes from offset
                // 2048 in the example above. A READ_WRITE mapping past the current end of the file
                // extends the file to cover it.
                mappedByteBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE, data.getProgress(),
                        range - data.getProgress());
                byte[] buffer = new byte[1024];
                int len;
                // Counting starts at the saved progress, so progress stays an absolute file offset
                // across pauses.
                int record = (int) data.getProgress();/*记录已经下载的文件长度*/
                info.setStatus(AliyunDownloadMediaInfo.Status.Start);
                data.setStatus(HandouSaveData.Status.Start);
                // Tells the provider a transfer is under way, but only with a
                // CourseDetailsActivity host.
                if (getActivity() != null && getActivity() instanceof CourseDetailsActivity) {
                    info.setStatus(AliyunDownloadMediaInfo.Status.Start);
                    ((CourseDetailsActivity) getActivity()).updateInfo(info);
                }
                // read returns -1 at end of stream. Each chunk is put at the buffer's advancing
                // position and raises both progress values by len.
                while ((len = inputStream.read(buffer)) != -1) {
                    Log.d("-------------===", Thread.currentThread().getName() + "====" );

                    mappedByteBuffer.put(buffer, 0, len);
                    record += len;
                    data.setStatus(HandouSaveData.Status.Start);
                    data.setProgress(record);
                    info.setStatus(AliyunDownloadMediaInfo.Status.Start);
                    info.setProgress(record);
                }
                // Closes the stream and the response body once the copy has finished. The finally
                // block below also closes the stream, channel and file when reading fails.
                closeQuietly(inputStream, responseBody);

            } catch (IOException e) {
                // Read and map failures leave this method as unchecked exceptions, so nothing here
                // sets an Error status.
                throw new RuntimeException(e);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (channelOut != null) {
                    channelOut.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Closes each non-null argument in order. An IOException is printed and stops the loop, so
     * later arguments stay open. Nulling the slots clears only the varargs array, not the caller's
     * variables.
     */
    private void closeQuietly(Closeable... closeables) {
        try {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            for (int i = 0; i < closeables.length; i++) {
                closeables[i] = null;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Replaces the list that batch download also reads, then refreshes the adapter with the new
     * play index and display mode.
     */
    public void setVideoList(List<CourseVideoListData> datas, int play, int display) {
        courseVideoList = datas;
        playPosition = play;
        displayMode = display;
        adapter.setData(datas, play, display);
    }

    /**
     * Moves the selection without replacing the list.
     */
    public void setPlayState(int play, int display) {
        playPosition = play;
        displayMode = display;
        adapter.setSelection(play, display);
    }

    /**
     * Updates the selected index that onBatchDownloadClick compares against.
     */
    public void setPlayPosition(int play) {
        playPosition = play;
        adapter.setSelectedPosition(play);
    }

    /**
     * handoutAdapter is null when no handouts were passed in, so only the video adapter is updated
     * then.
     */
    public void setBoughtState(int bought) {
        boughtState = bought;
        adapter.setAccessType(bought);
        if (handoutAdapter != null) {
            handoutAdapter.setUserType(bought);
        }
    }

    /**
     * Forwards a download record from the host to the video adapter so its row reflects the new
     * state.
     */
    public void refreshDownloadItem(AliyunDownloadMediaInfo infos) {
        adapter.addDownloadInfo(infos);
    }

}
