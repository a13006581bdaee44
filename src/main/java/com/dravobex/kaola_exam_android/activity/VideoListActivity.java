/*
 * Shows the video the user came from as the first item of a list, pages in related videos 20 at a
 * time, and auto-plays the first item. The intent extras "data", "playerBean" and "currentPos"
 * seed the first item, the player settings and the start position. RequestPresenter returns list
 * pages through responeT1 and player data through responeT2. pendingAction records which request
 * to retry when the network returns or a login succeeds. Item taps open course or video details or
 * order confirmation, and a successful result marks that item purchased and restarts playback.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alivc.player.VcPlayerLog;
import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.VideoListAdapter;
import com.dravobex.kaola_exam_android.aliyunview.custom.CustomCourseVideoView2;
import com.dravobex.kaola_exam_android.aliyunview.custom.CustomVideoRecyclerView;
import com.dravobex.kaola_exam_android.aliyunview.custom.VideoListHolder;
import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.MiniCourseListPageDataResp;
import com.dravobex.kaola_exam_android.bean.VideoBeanList;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.LogUtility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

/**
 * Receives presenter callbacks: responeT1 for a page of related videos, responeT2 for refreshed
 * player data, and error and login hooks that clear the in-flight flag.
 */
public class VideoListActivity extends BaseTopActivity implements ReportCallback<MiniCourseListPageDataResp, AliVODPlayerBean> {
    @BindView(R.id.recycler_view)
    CustomVideoRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private VideoListAdapter adapter;
    /**
     * 1-based index of the next page to request; it advances only when a page arrives, so a failed
     * request retries the same page.
     */
    private int pageIndex = 1;
    /**
     * Lets only one page request run at a time; loadNextPage sets it, and responeT1 and the error
     * callbacks clear it.
     */
    private boolean pageRequestInFlight;
    /**
     * Latest page response; while it is null the scroll listener skips paging and onNetChange
     * reloads.
     */
    private MiniCourseListPageDataResp pageData;
    private RequestPresenter presenter = new RequestPresenter<>(this);
    /**
     * Adapter position that a landscape onResume resumes, while every other visible holder is
     * paused.
     */
    private int playingPosition = 0;
    /**
     * Only responeT2 reads this, and it restarts playback only when it is true.
     */
    private boolean vitStarted;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    private VideoBeanList videoList;
    private AliVODPlayerBean playerBean;
    private long currentPos;
    @BindView(R.id.realteLayout)
    FrameLayout realteLayout;
    private CustomCourseVideoView2 courseVideoView;
    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    /**
     * Message 0 opens login for result 1888 so that onActivityResult can retry the pending
     * request; message 1 opens login without waiting for a result.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(VideoListActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1888);
                    break;
                case 1:
                    startActivity(new Intent(VideoListActivity.this, LoginActivity.class));
                    break;
            }
        }
    };

    // Request to repeat once the network or login is back: 0 = page load, 1 = player refresh, -1 = none
    private int pendingAction = -1;

    @Subscribe
    @Override
    public void onEventMainThread(String msg) {
        // Any string event refreshes the player data; only the two known messages change
        // vitStarted, and others keep its previous value.
        LogUtility.d("---------------------onEventMainThread");
        if (msg.equals("updateVitandstart")) {
            vitStarted = true;
        } else if (msg.equals("updateVit")) {
            vitStarted = false;
        }
        refreshVideoList();
    }

    @OnClick({R.id.back})
    void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate so a destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The handed-over video becomes the list head and supplies the Vid for related-video
        // paging; its progress is set so playback continues where it left off.
        videoList = (VideoBeanList) getIntent().getSerializableExtra("data");
        playerBean = (AliVODPlayerBean) getIntent().getSerializableExtra("playerBean");
        currentPos = getIntent().getLongExtra("currentPos", 0);
        if (videoList != null) {
            videoList.setProgress(currentPos);
        }
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The first page is requested only when connected; otherwise onNetChange requests it once
        // the network returns.
        showNoNetLoading(NetUtil.isNetConnected(this));
        if (NetUtil.isNetConnected(this)) {
            loadNextPage();
        }
        layoutManager = new LinearLayoutManager(VideoListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The title shows only after the first item has scrolled out of view.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    tvTitle.setVisibility(View.INVISIBLE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                }
                if (adapter.getItemCount() > 0) {
                    if (pageData == null) {
                        return;
                    }
                    // Pages when the list cannot scroll further down, no request is running, pages
                    // remain and enough items are loaded. Example: after two pages pageIndex is 3,
                    // so with TotalPages 5 and 41 items, 3 <= 5 and 41 >= 40 pass and page 3
                    // loads; after the last page pageIndex exceeds TotalPages and paging stops.
                    if (!pageRequestInFlight && !recyclerView.canScrollVertically(1) && pageData.getTotalPages() >=
                            pageIndex && adapter.getItemCount() >= (pageIndex - 1) * 20) {
                        loadNextPage();
                    }
                }
            }
        });
        // VideoType 100 opens course details, and any other type opens video details. Bought items
        // (IsBought 100) open directly; the rest open for result 1003 with their position so a
        // purchase made there updates the list.
        adapter = new VideoListAdapter(this) {
            @Override
            public void bindItem(VideoBeanList videoData, int position) {
                StatService.onEvent(VideoListActivity.this, "video_list_details", "视频列表页-试看结束-查看详情");
                if (videoData.getVideoType() == 100) {
                    if (videoData.getIsBought() == 100) {
                        startActivity(new Intent(VideoListActivity.this, CourseDetailsActivity.class).putExtra("CourseId", videoData.getObjectId()));
                    } else {
                        startActivityForResult(new Intent(VideoListActivity.this, CourseDetailsActivity.class).putExtra("pos", position).putExtra("CourseId", videoData.getObjectId()), 1003);
                    }
                } else {
                    if (videoData.getIsBought() == 100) {
                        startActivity(new Intent(VideoListActivity.this, VideoDetailsActivity.class).putExtra("VideoId", videoData.getObjectId()));
                    } else {
                        startActivityForResult(new Intent(VideoListActivity.this, VideoDetailsActivity.class).putExtra("pos", position).putExtra("VideoId", videoData.getObjectId()), 1003);
                    }
                }
            }

            @Override
            public void onPurchaseClick(VideoBeanList videoData, int position) {
                // Opens order confirmation for result 1002. Series courses (VideoType 100) pass
                // the course duration, and other items pass BuyObjectClass 1 and the video
                // duration. onActivityResult reads "pos" back to mark the item.
                Intent intent = new Intent(VideoListActivity.this, OrderConfirmActivity.class);
                intent.putExtra("CourseId", videoData.getObjectId());
                if (videoData.getVideoType() == 100) {
                    StatService.onEvent(VideoListActivity.this, "video_list_buy_serise", "视频列表页-试看结束-系列课点击购买");
                    intent.putExtra("courseDuration", videoData.getCourseDuration());
                } else {
                    StatService.onEvent(VideoListActivity.this, "video_list_buy_mini", "视频列表页-试看结束-微课-点击购买");
                    intent.putExtra("BuyObjectClass", 1);
                    intent.putExtra("videoDuration", videoData.getVideoDuration());
                }
                intent.putExtra("pos", position);
                startActivityForResult(intent, 1002);
            }

            @Override
            public void onLockedClick(VideoBeanList videoData, int position) {
                // Routes like bindItem but logs no statistics event.
                if (videoData.getVideoType() == 100) {
                    if (videoData.getIsBought() == 100) {
                        startActivity(new Intent(VideoListActivity.this, CourseDetailsActivity.class).putExtra("CourseId", videoData.getObjectId()));
                    } else {
                        startActivityForResult(new Intent(VideoListActivity.this, CourseDetailsActivity.class).putExtra("pos", position).putExtra("CourseId", videoData.getObjectId()), 1003);
                    }
                } else {
                    if (videoData.getIsBought() == 100) {
                        startActivity(new Intent(VideoListActivity.this, VideoDetailsActivity.class).putExtra("VideoId", videoData.getObjectId()));
                    } else {
                        startActivityForResult(new Intent(VideoListActivity.this, VideoDetailsActivity.class).putExtra("pos", position).putExtra("VideoId", videoData.getObjectId()), 1003);
                    }
                }
            }
        };
        // Only the first video auto-plays, starting at the handed-over position; setVisiblePercent
        // receives 126dp converted to pixels.
        recyclerView.set_act(this);
        recyclerView.setAliVODPlayerBean(playerBean);

        recyclerView.setPlayOnlyFirstVideo(true);
        recyclerView.setStartProgress(currentPos);
        recyclerView.setVisiblePercent(CommonUtils.dipToPx(getResources(), 126.0F));
        recyclerView.setAdapter(adapter);
        adapter.addItem(videoList);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback stops whenever the activity leaves the screen; onResume starts it again.
        recyclerView.stopPlayback();
        LogUtility.d("--------------------onStop");
    }

    private void loadNextPage() {
        // pendingAction is set before the connectivity check, so an offline call is remembered and
        // onNetChange retries the page load.
        pendingAction = 0;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 20);
        params.put("Vid", videoList.getVid());
        // Set before the request so the scroll listener cannot send a duplicate page load.
        pageRequestInFlight = true;
        presenter.getRelatedVideoList(System.currentTimeMillis(), params);
    }

    private void refreshVideoList() {
        // Offline, pendingAction 1 lets onNetChange or a successful login result retry this
        // refresh, which sends empty parameters.
        pendingAction = 1;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        presenter.getAliVodPlayer(System.currentTimeMillis(), new HashMap<String, Object>());
    }

    /**
     * Returns true only for the listed device names, two of them also matched by manufacturer. In
     * landscape these devices skip the fullscreen and immersive flags.
     */
    private boolean isStrangeDevice() {
        boolean isStrange = false;
        if (Build.DEVICE.equalsIgnoreCase("mx5")
                || Build.DEVICE.equalsIgnoreCase("Redmi Note2")
                || Build.DEVICE.equalsIgnoreCase("Z00A_1")
                || Build.DEVICE.equalsIgnoreCase("hwH60-L02")
                || Build.DEVICE.equalsIgnoreCase("hermes")
                || (Build.DEVICE.equalsIgnoreCase("V4") && Build.MANUFACTURER.equalsIgnoreCase("Meitu"))
                || (Build.DEVICE.equalsIgnoreCase("m1metal") && Build.MANUFACTURER.equalsIgnoreCase("Meizu"))) {

            isStrange = true;
        }

        VcPlayerLog.e("dbg1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);
        return isStrange;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In portrait, playback auto-plays from the top of the list. In landscape, the holder at
        // playingPosition resumes and the other visible holders pause.
        int screenOrientation = getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerView.autoPlay(0);
        } else {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            /**
             * 继续处理当前播放的播放器
             */
            if (playingPosition >= 0) {
                for (int i = firstPosition; i <= lastPosition; i++) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                    if (holder != null && holder instanceof VideoListHolder) {
                        if (i == playingPosition) {
                            ((VideoListHolder) holder).resumeFromPause(this);
                        } else {
                            ((VideoListHolder) holder).pausePlayback(this);
                        }
                    }
                }
            }
        }
        StatService.onPageStart(this, getString(R.string.video_list));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("dbg1019", " orientation = " + getResources().getConfiguration().orientation);
        updateFullscreenLayout();
    }

    private void updateFullscreenLayout() {
        // Does nothing while courseVideoView is null. Portrait restores the title, the vertical
        // list and the normal window. Landscape hides the list and title and switches the layout
        // manager to horizontal.
        if (courseVideoView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                titleLayout.setVisibility(View.VISIBLE);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isStrangeDevice()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    courseVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View
                            .SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the video view sees the key first; if it reports the key unhandled, the
        // activity returns false and skips its default handling.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (courseVideoView != null) {
                boolean ret = courseVideoView.onKeyDown(keyCode, event);
                if (!ret) {
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the statistics page that onResume started.
        StatService.onPageEnd(this, getString(R.string.video_list));
    }

    @Override
    public void onNetChange(boolean isConnected) {
        super.onNetChange(isConnected);
        if (isConnected) {
            // On reconnect, a missing first page takes priority over a pending player refresh.
            if (pendingAction == 0 || pageData == null) {
                loadNextPage();
            } else if (pendingAction == 1) {
                refreshVideoList();
            }
        }

        // After any page has loaded, the plain no-network layout is used; before that, the loading
        // variant is used.
        if (pageData != null) {
            showNoNetLayout(isConnected);
        } else {
            showNoNetLoading(NetUtil.isNetConnected(this));
        }

    }

    private void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.show(VideoListActivity.this, message, 1, 2).fadeIn();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login (stored state 100) retries whichever request was pending.
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            int loginState = PrefsStore.getInstance().getInt("userLoginState", 0);
            if (loginState == 100) {
                if (pendingAction == 0) {
                    loadNextPage();
                } else if (pendingAction == 1) {
                    refreshVideoList();
                }
            }
        } else if ((requestCode == 1002 || requestCode == 1003) && resultCode == Activity.RESULT_OK) {
            int loginState = PrefsStore.getInstance().getInt("userLoginState", 0);
            if (loginState == 100 && data != null) {
                // A missing "pos" (-1) means there is no list item to update.
                int position = data.getIntExtra("pos", -1);
                if (position != -1) {
                    adapter.markPurchased(position);
                    recyclerView.autoPlay(0);
                }
            }
        }
    }

    @Override
    public void responeT1(MiniCourseListPageDataResp data) {
        // The flags are cleared before the null check, so a null response still allows retries,
        // and the null pageData makes the next reconnect reload.
        pendingAction = -1;
        pageRequestInFlight = false;
        pageData = data;
        if (pageData == null) {
            return;
        }
        playerBean = data.getAliVODPlayer();
        // On the last page (pageIndex equals TotalPages) the two-argument addItems is called with
        // true.
        if (pageIndex == pageData.getTotalPages()) {
            adapter.addItems(data.getVideoList(), true);
        } else {
            adapter.addItems(data.getVideoList());
        }
        // Playback waits for layout, because scrollRunnable polls every 500 ms until an item is
        // visible.
        scrollHandler.postDelayed(scrollRunnable, 500);
        // Incremented after use, so it names the next page to request.
        pageIndex++;
    }

    /**
     * Message 1, sent by scrollRunnable, starts auto-play from the top.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                recyclerView.autoPlay(0);
            }
        }
    };

    // Polls until the list has laid out its items, then starts playback
    Runnable scrollRunnable = new Thread(new Runnable() {
        @Override
        public void run() {
            // A negative last-visible position means nothing is laid out yet, so the runnable
            // posts itself again. Otherwise it sends message 1 and drops any queued copy of
            // itself.
            if (layoutManager.findLastVisibleItemPosition() < 0) {
                scrollHandler.postDelayed(scrollRunnable, 500);
            } else {
                scrollHandler.sendEmptyMessage(1);
                scrollHandler.removeCallbacks(scrollRunnable);
            }
        }
    });

    @Override
    public void loginSuc(LoginResp data) {
        super.loginSuc(data);
        // Only a pending page load is retried here; a pending player refresh waits for onNetChange
        // or the login result.
        if (pendingAction == 0) {
            loadNextPage();
        }
    }

    @Override
    public void responeT2(AliVODPlayerBean playerBean) {
        pendingAction = -1;
        // Hands the new player data to the list before any restart, so autoPlay uses it.
        recyclerView.setAliVODPlayerBean(playerBean);
        if (vitStarted) {
            recyclerView.autoPlay(0);
        }
    }

    @Override
    public void showError(String msg) {
        // With pageIndex unchanged, clearing the flag lets scrolling request the failed page
        // again.
        pageRequestInFlight = false;
        showToast(msg);
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        pageRequestInFlight = false;
        // isNowLogin is inherited. When it is set, the user is told to log in, the login screen
        // opens a second later for result 1888, and the flag is reset so this happens only once.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    @Override
    public void tokenInvalid() {
        // Cleared before the base handling runs, so paging is not left blocked.
        pageRequestInFlight = false;
        super.tokenInvalid();
    }
}
