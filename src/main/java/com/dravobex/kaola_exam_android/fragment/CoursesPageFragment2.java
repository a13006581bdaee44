/*
 * Shows a list of course videos passed in through the fragment arguments, plays them inline in a
 * RecyclerView, and sends taps to the detail, order or login screens. VideoListAdapter2 callbacks
 * set highlightPos, the one adapter position that should play. setUserVisibleHint, onResume,
 * onActivityResult and onVideoInfoReceived then scan the visible holders: the highlighted one is
 * started on a fresh HandlerThread and the others are paused. String events from EventBus call
 * requestCourses, whose RequestPresenter replies through the DataView methods. A screen-mode
 * change rotates the activity, and onConfigurationChanged then hides the list and applies
 * fullscreen flags to the remembered video view.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alivc.player.VcPlayerLog;
import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.activity.OrderConfirmActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.adapter.VideoListAdapter2;
import com.dravobex.kaola_exam_android.aliyunview.AliyunScreenMode;
import com.dravobex.kaola_exam_android.aliyunview.custom.CourseVideoListHolder;
import com.dravobex.kaola_exam_android.aliyunview.custom.CustomCourseVideoView2;
import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;
import com.dravobex.kaola_exam_android.bean.VideoBeanList;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.DataView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.LogUtility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

public class CoursesPageFragment2 extends Fragment implements DataView {

    /**
     * Created in initList only when the argument list is non-empty, so it stays null for an empty
     * page.
     */
    private VideoListAdapter2 courseAdapter;
    /**
     * Taken from the "list" argument and handed to the adapter as is, so an adapter position and
     * an index into this list refer to the same item; onActivityResult relies on that.
     */
    private List<VideoBeanList> videoList;

    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    @BindView(R.id.tv)
    AppCompatTextView tv;

    /**
     * The last video view that left Small screen mode. adjustForOrientation returns early while it
     * is null, so rotation has no effect on the layout until a video has gone fullscreen.
     */
    private CustomCourseVideoView2 fullscreenVideoView;
    /**
     * Read from the "buyPos" argument, with -1 when it is absent; only a value of 0 or more allows
     * the automatic jump in initList.
     */
    private int buyPos;

    private boolean needJump;
    /**
     * Guards requestCourses against overlapping requests. It is cleared by onVideoInfoReceived,
     * showError and tokenInvalid.
     */
    private boolean isLoading;
    /**
     * Records which of the two refresh events arrived last: true after "updateVitandstart", false
     * after "updateVit".
     */
    private boolean isVitStarted;
    /**
     * Created with this fragment as its DataView, so every request result comes back through
     * responeSuc, showError or tokenInvalid.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);
    public static HashMap<String, Integer> extraParams = new HashMap<>();
    /**
     * Set to 1 when a request starts and back to -1 when player info arrives.
     */
    private int requestState = -1;

    @Override
    public void responeSuc(Object object) {
        // The presenter result is cast without a check, so any other result type throws
        // ClassCastException here.
        onVideoInfoReceived(((AliVODPlayerBean) object));
    }

    /**
     * Adapter position of the video that should be playing, or -1 for none. Every replay path
     * returns early while it is negative.
     */
    private int highlightPos = -1;

    /**
     * Any string event triggers a new request. Only the two named events change isVitStarted;
     * other strings leave it as it is.
     */
    @Subscribe
    public void onEventMainThread(String event) {
        if (event.equals("updateVitandstart")) {
            isVitStarted = true;
        } else if (event.equals("updateVit")) {
            isVitStarted = false;
        }
        requestCourses();
    }



    /**
     * Pairs with the guarded registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns silently when there is no network or a request is still pending. The current time in
     * milliseconds and an empty parameter map are sent.
     */
    public void requestCourses() {
        if (!NetUtil.isNetConnected(getActivity()))
            return;
        if (isLoading) return;
        isLoading = true;
        requestState = 1;
        presenter.getAliVodPlayer(System.currentTimeMillis(), new HashMap<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courses_pager_2, container, false);
        // Registration is attempted with each view creation but done only once; onDestroy unregisters once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Binding has to come before initList, which reads tv and recyleView straight away.
        ButterKnife.bind(this, view);
        initList();
        return view;
    }

    private void initList() {
        // getArguments() has to be non-null, so the fragment must be created with a Bundle;
        // otherwise this line throws.
        needJump = getArguments().getBoolean("isNeedJump", false);
        buyPos = getArguments().getInt("buyPos", -1);
        // Unchecked cast of the serialized argument; a null or empty list leads to the empty-state
        // branch.
        videoList = (List<VideoBeanList>) getArguments().getSerializable("list");
        if (videoList != null && videoList.size() > 0) {
            // The automatic jump runs only if the fragment is already visible to the user when its
            // view is created.
            if (needJump && getUserVisibleHint()) {
                // buyPos has to be below the list size, or get(buyPos) throws
                // IndexOutOfBoundsException.
                if (buyPos >= 0 && PrefsStore.getInstance().getInt("userLoginState", 0) == 100) {
                    VideoBeanList videoBeanList = videoList.get(buyPos);
                    // The price is compared as text, not as a number: "0" gives 0 and opens no
                    // order, while "9.9" compares greater because '9' sorts after '0'.
                    if (videoBeanList.getIsBought() == 0 && videoBeanList.getObjectPrice().compareTo("0") > 0) {
                        openOrderConfirm(videoBeanList, buyPos);
                    } else {
                        // Video type 100 opens CourseDetailsActivity with vid and CourseId; any
                        // other type opens VideoDetailsActivity with VideoId. Items not yet bought
                        // are started for request 1003 and carry "pos", so onActivityResult can
                        // mark that row as bought.
                        if (videoBeanList.getVideoType() == 100) {
                            if (videoBeanList.getIsBought() != 0)
                                startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("vid", videoBeanList.getVid()).putExtra("currentPos", 0).putExtra("CourseId", videoBeanList.getObjectId()));
                            else
                                startActivityForResult(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("vid", videoBeanList.getVid()).putExtra("currentPos", 0).putExtra("pos", buyPos).putExtra("CourseId", videoBeanList.getObjectId()), 1003);
                        } else {
                            if (videoBeanList.getIsBought() != 0)
                                startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("currentPos", 0).putExtra("VideoId", videoBeanList.getObjectId()));
                            else
                                startActivityForResult(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("currentPos", 0).putExtra("pos", buyPos).putExtra("VideoId", videoBeanList.getObjectId()), 1003);
                        }

                    }
                }
            }
            // List present: hide the empty-state text and set up the vertical list.
            tv.setVisibility(View.GONE);
            recyleView.setLayoutManager(new LinearLayoutManager(getContext()));
            // When scrolling stops and the list can no longer scroll up, that is, it is at the
            // top, the parent is told the page is visible. The parent has to be a
            // CoursesFragment2, or the cast throws.
            recyleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Log.d("---111222-1>", "" + !recyclerView.canScrollVertically(-1));// cannot scroll up any more
                        ((LinearLayoutManager) recyleView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        ((LinearLayoutManager) recyleView.getLayoutManager()).findLastVisibleItemPosition();
                        if (!recyclerView.canScrollVertically(-1)) {
                            ((CoursesFragment2) getParentFragment()).onPageVisibilityChanged(true);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                }
            });
            // Anonymous adapter whose callbacks tie each row back to this fragment's playback
            // state and navigation.
            courseAdapter = new VideoListAdapter2() {

                @Override
                public void onScreenModeChanged(AliyunScreenMode screenMode, CustomCourseVideoView2 videoView2, int position) {
                    // Callbacks can arrive after the activity is gone; rotating then would fail.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    // Any mode other than Small counts as fullscreen. The view is remembered first
                    // so that the landscape pass in adjustForOrientation has a target.
                    if (screenMode != AliyunScreenMode.Small) {
                        fullscreenVideoView = videoView2;
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }

                // Actions 1 and 2 log a separate analytics event for each video type. Other action
                // values log nothing but still go on to the purchase or login branch below.
                @Override
                public void onItemAction(VideoBeanList item, int position, int action) {
                    if (getActivity() == null) return;
                    if (item.getVideoType() == 100) {
                        switch (action) {
                            case 1:
                                StatService.onEvent(getActivity(), "course_index_buy_price_serise", "课程首页-系列课-点击价格");
                                break;
                            case 2:
                                StatService.onEvent(getActivity(), "course_index_buy_try_serise", "课程首页-试看结束-系列课-点击购买");
                                break;
                        }
                    } else {
                        switch (action) {
                            case 1:
                                StatService.onEvent(getActivity(), "course_index_buy_price_mini", "课程首页-微课-点击价格");
                                break;
                            case 2:
                                StatService.onEvent(getActivity(), "course_index_buy_try_mini", "课程首页-试看结束-微课-点击购买");
                                break;
                        }
                    }
                    // With login state 100 the parent's remembered tab is cleared and the order
                    // screen opens. Otherwise the parent keeps this position and label id, and
                    // message 2 is posted after 1000 ms; jumpHandler then opens LoginActivity for
                    // request 1999.
                    if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100) {
                        ((CoursesFragment2) getParentFragment()).lastSelectedTab = -1;
                        ((CoursesFragment2) getParentFragment()).defaultTab = -1;
                        openOrderConfirm(item, position);
                    } else {
                        ((CoursesFragment2) getParentFragment()).defaultTab = position;
                        ((CoursesFragment2) getParentFragment()).lastSelectedTab = item.getLableId();
                        jumpHandler.sendEmptyMessageDelayed(2, 1000L);
                    }
                }

                @Override
                public void bindItem(VideoBeanList item, int position) {
                }

                // highlightPos is stored before the check, so a negative pos also stops every
                // later replay on resume or visibility.
                @Override
                public void playVideo(int pos) {
                    highlightPos = pos;
                    int firstVisibleItemPos = ((LinearLayoutManager) recyleView.getLayoutManager()).findFirstVisibleItemPosition();
                    int lastVisibleItemPos = ((LinearLayoutManager) recyleView.getLayoutManager()).findLastVisibleItemPosition();
                    if (highlightPos < 0) {
                        return;
                    }
                    // Only the laid-out range is scanned; holders that are off screen are not
                    // touched.
                    for (int i = firstVisibleItemPos; i <= lastVisibleItemPos; i++) {
                        RecyclerView.ViewHolder viewHolder = recyleView.findViewHolderForAdapterPosition(i);
                        if (viewHolder != null && viewHolder instanceof CourseVideoListHolder) {
                            final CourseVideoListHolder holder = (CourseVideoListHolder) viewHolder;
                            if (i == highlightPos) {
                                // A new thread is made for each start. The finally block quits its
                                // looper after the single posted task, so the thread ends whether
                                // playVideo returns or throws.
                                final HandlerThread thread = new HandlerThread("DONT_GIVE_UP2", 9);
                                thread.start();//创建一个HandlerThread并启动它
                                Handler handler = new Handler(thread.getLooper());//使用HandlerThread的looper对象创建Handler，如果使用HandlerThread的looper对象创建Handler，
                                //那么这个Handler将会与这个线程一起工作
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            holder.playVideo(getActivity());
                                        } catch (Exception e) {
                                            Log.e("k9exception", "run: " + e.getMessage());
                                            e.printStackTrace();
                                        } finally {
                                            thread.getLooper().quit();
                                        }
                                    }
                                });

                            } else {
                                // Every other visible holder is paused, so at most one visible row
                                // plays.
                                LogUtility.d("-------?==" + i + "-----pauseVideo");
                                holder.onVideoPaused(getActivity());
                            }
                        }

                    }
                }

                // When a row starts, the previously highlighted holder is paused and the highlight
                // moves. For example, with highlight 2 and play at 5, holder 2 is paused and
                // highlightPos becomes 5. A stop sets -1, so the resume paths skip playback.
                @Override
                public void onPlayStateChanged(boolean isPlay, int position) {
                    if (isPlay) {
                        RecyclerView.ViewHolder viewHolder = recyleView.findViewHolderForAdapterPosition(highlightPos);
                        if (viewHolder != null && viewHolder instanceof CourseVideoListHolder) {
                            final CourseVideoListHolder holder = (CourseVideoListHolder) viewHolder;
                            holder.onVideoPaused(getActivity());
                        }
                        highlightPos = position;
                    } else {
                        highlightPos = -1;
                    }
                }

                // Passes the current playback position on as "currentPos", so the detail screen
                // can continue from there. Actions 1 to 3 log one analytics event each for each
                // video type; the navigation rules are the same as in initList.
                @Override
                public void onItemActionWithTime(VideoBeanList item, long currentPosition, int position, int action) {
                    if (getActivity() == null) return;
                    if (item.getVideoType() == 100) {
                        switch (action) {
                            case 1:
                                StatService.onEvent(getActivity(), "course_index_ser_video_details", "课程首页-系列课-点击视频查看详情");
                                break;
                            case 2:
                                StatService.onEvent(getActivity(), "course_index_ser_tryc_details", "课程首页-系列课-试看结束-查看详情");
                                break;
                            case 3:
                                StatService.onEvent(getActivity(), "course_index_ser_title_details", "课程首页-系列课-点击标题查看详情");
                                break;
                        }
                        if (item.getIsBought() != 0)
                            startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("vid", item.getVid()).putExtra("currentPos", currentPosition).putExtra("CourseId", item.getObjectId()));
                        else
                            startActivityForResult(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("vid", item.getVid()).putExtra("currentPos", currentPosition).putExtra("pos", position).putExtra("CourseId", item.getObjectId()), 1003);
                    } else {
                        switch (action) {
                            case 1:
                                StatService.onEvent(getActivity(), "course_index_min_video_details", "课程首页-微课-点击视频查看详情");
                                break;
                            case 2:
                                StatService.onEvent(getActivity(), "course_index_min_tryc_details", "课程首页-微课-试看结束-查看详情");
                                break;
                            case 3:
                                StatService.onEvent(getActivity(), "course_index_min_title_details", "课程首页-微课-点击标题查看详情");
                                break;
                        }
                        if (item.getIsBought() != 0)
                            startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("currentPos", currentPosition).putExtra("VideoId", item.getObjectId()));
                        else
                            startActivityForResult(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("currentPos", currentPosition).putExtra("pos", position).putExtra("VideoId", item.getObjectId()), 1003);
                    }
                }
            };
            // The adapter is attached before setItems, so rows are bound as soon as the items
            // arrive.
            recyleView.setAdapter(courseAdapter);
            courseAdapter.setItems(videoList);
        } else {
            // No list: only the empty-state text is shown, and the RecyclerView keeps no adapter
            // or layout manager.
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 100 sends courseDuration. Other types send BuyObjectClass 1 and videoDuration. "pos"
     * comes back with request code 1002 so the row can be updated.
     */
    private void openOrderConfirm(VideoBeanList item, int position) {
        Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
        intent.putExtra("CourseId", item.getObjectId());
        if (item.getVideoType() == 100) {
            intent.putExtra("courseDuration", item.getCourseDuration());
        } else {
            intent.putExtra("BuyObjectClass", 1);
            intent.putExtra("videoDuration", item.getVideoDuration());
        }
        intent.putExtra("pos", position);
        startActivityForResult(intent, 1002);
    }

    // devices on which the landscape fullscreen flags are not applied
    private boolean isSpecialDevice() {
        // Matched on Build.DEVICE, ignoring case; the last two entries also require a matching
        // manufacturer.
        boolean isStrange = Build.DEVICE.equalsIgnoreCase("mx5")
                || Build.DEVICE.equalsIgnoreCase("Redmi Note2")
                || Build.DEVICE.equalsIgnoreCase("Z00A_1")
                || Build.DEVICE.equalsIgnoreCase("hwH60-L02")
                || Build.DEVICE.equalsIgnoreCase("hermes")
                || (Build.DEVICE.equalsIgnoreCase("V4") && Build.MANUFACTURER.equalsIgnoreCase("Meitu"))
                || (Build.DEVICE.equalsIgnoreCase("m1metal") && Build.MANUFACTURER.equalsIgnoreCase("Meizu"));
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);
        return isStrange;
    }


    /**
     * The hint is read back after super has stored it. This can run before the view exists, and
     * updatePlayback's null checks cover that case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("=-------", "setUserVisibleHint==" + getUserVisibleHint());
        updatePlayback(getUserVisibleHint());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("lfj1019", " orientation = " + getResources().getConfiguration().orientation);
        // The orientation is read from the resources, not from newConfig.
        adjustForOrientation();
    }

    /**
     * Portrait shows the list again and clears the fullscreen flag. Landscape hides the list so
     * that only the fullscreen video remains.
     */
    private void adjustForOrientation() {
        if (recyleView == null || fullscreenVideoView == null) {
            return;
        }
        if (recyleView.getLayoutManager() == null) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((LinearLayoutManager) recyleView.getLayoutManager()).setOrientation(LinearLayoutManager.VERTICAL);
            recyleView.setVisibility(View.VISIBLE);

            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            fullscreenVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Listed devices skip the window and system UI flags, but the list is still hidden
            // below.
            if (!isSpecialDevice()) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                fullscreenVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            ((LinearLayoutManager) recyleView.getLayoutManager()).setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the visible players whenever the fragment leaves the foreground.
        pauseVisibleHolders();
    }

    /**
     * Uses holder.onStop rather than onVideoPaused, and skips holders whose getVideoId is null.
     */
    private void pauseVisibleHolders() {
        if (recyleView == null) return;
        RecyclerView.LayoutManager layoutManager = recyleView.getLayoutManager();
        if (layoutManager == null) return;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItemPos; i <= lastVisibleItemPos; i++) {
            if (recyleView.findViewHolderForAdapterPosition(i) instanceof CourseVideoListHolder) {
                final CourseVideoListHolder holder = (CourseVideoListHolder) recyleView.findViewHolderForAdapterPosition(i);
                if (holder != null && holder.getVideoId() != null) {
                    holder.onStop();
                }
            }
        }
    }

    /**
     * Called with the current hint from setUserVisibleHint and after a purchase result. It returns
     * early before the view exists or when there are no items.
     */
    public void updatePlayback(boolean isVisibleToUser) {
        if (recyleView == null) return;
        if (videoList == null || videoList.size() <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyleView.getLayoutManager();
        if (layoutManager == null) return;
        // Visible: restart the highlighted row and pause the other visible rows, as in the
        // adapter's playVideo.
        if (isVisibleToUser) {//show
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
            if (highlightPos < 0) {
                return;
            }
            for (int i = firstVisibleItemPos; i <= lastVisibleItemPos; i++) {
                RecyclerView.ViewHolder viewHolder = recyleView.findViewHolderForAdapterPosition(i);
                if (viewHolder != null && viewHolder instanceof CourseVideoListHolder) {
                    if (i == highlightPos) {
                        final HandlerThread thread = new HandlerThread("DONT_GIVE_UP2", 9);
                        thread.start();//创建一个HandlerThread并启动它
                        Handler handler = new Handler(thread.getLooper());//使用HandlerThread的looper对象创建Handler，如果使用HandlerThread的looper对象创建Handler，
                        //那么这个Handler将会与这个线程一起工作
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ((CourseVideoListHolder) viewHolder).playVideo(getActivity());
                                } catch (Exception e) {
                                    Log.e("k9exception", "run: " + e.getMessage());
                                    e.printStackTrace();
                                } finally {
                                    thread.getLooper().quit();
                                }
                            }
                        });

                    } else {
                        ((CourseVideoListHolder) viewHolder).onVideoPaused(getActivity());
                    }
                }

            }
        } else {//hidden
            // Hidden: nothing is playing when there is no highlight. Otherwise every visible
            // holder is paused, including the highlighted one.
            if (highlightPos < 0) {
                return;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
            // findFirstVisibleItemPosition returns -1 when no row is laid out; this check skips
            // the loop in that case.
            if (firstVisibleItemPos >= 0) {
                for (int i = firstVisibleItemPos; i <= lastVisibleItemPos; i++) {
                    RecyclerView.ViewHolder viewHolder = recyleView.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null && viewHolder instanceof CourseVideoListHolder) {
                        ((CourseVideoListHolder) viewHolder).onVideoPaused(getActivity());
                    }
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the login screens (1001 and 1999) need no work here.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1999 && resultCode == Activity.RESULT_OK) {
            return;
        }
        // Purchase or detail result. For example, pos 3 sets item 3's bought flag from the
        // "isBought" extra (100 when absent), refreshes that row and replays. A missing pos of -1
        // changes nothing.
        if ((requestCode == 1002 || requestCode == 1003) && resultCode == Activity.RESULT_OK) {
            if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100 && data != null) {
                int pos = data.getIntExtra("pos", -1);
                if (pos != -1) {
                    videoList.get(pos).setIsBought(data.getIntExtra("isBought", 100));
                    courseAdapter.notifyItemChanged(pos, videoList.get(pos));
                    updatePlayback(getUserVisibleHint());
                }
            }
            return;
        }
    }

    /**
     * Playback resumes only when both this page and its parent are marked visible, the list exists
     * and a highlight is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("=-----------", "onresume");
        if (recyleView == null) return;
        RecyclerView.LayoutManager layoutManager = recyleView.getLayoutManager();
        if (layoutManager == null) return;
        // Assumes a parent fragment exists; a top-level instance would throw here.
        if (!getParentFragment().getUserVisibleHint() || !getUserVisibleHint()) {
            return;
        }
        if (videoList == null || videoList.size() <= 0) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
        if (highlightPos < 0) {
            return;
        }
        // Same scan as updatePlayback's visible branch: start the highlighted row, pause the rest.
        for (int i = firstVisibleItemPos; i <= lastVisibleItemPos; i++) {
            RecyclerView.ViewHolder viewHolder = recyleView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null && viewHolder instanceof CourseVideoListHolder) {
                if (i == highlightPos) {
                    final HandlerThread thread = new HandlerThread("DONT_GIVE_UP2", 9);
                    thread.start();//创建一个HandlerThread并启动它
                    Handler handler = new Handler(thread.getLooper());//使用HandlerThread的looper对象创建Handler，如果使用HandlerThread的looper对象创建Handler，
                    //那么这个Handler将会与这个线程一起工作
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((CourseVideoListHolder) viewHolder).playVideo(getActivity());
                            } catch (Exception e) {
                                Log.e("k9exception", "run: " + e.getMessage());
                                e.printStackTrace();
                            } finally {
                                thread.getLooper().quit();
                            }
                        }
                    });

                } else {
                    ((CourseVideoListHolder) viewHolder).onVideoPaused(getActivity());
                }
            }

        }
    }

    /**
     * Clears the request flags first, so the next request can start even when the playback step
     * below returns early.
     */
    public void onVideoInfoReceived(final AliVODPlayerBean response) {
        isLoading = false;
        requestState = -1;
        // The reply arrives asynchronously; if the page has been hidden in the meantime, nothing
        // is resumed.
        if (!getUserVisibleHint()) {
            return;
        }
        if (videoList == null || videoList.size() <= 0) {
            return;
        }
        int firstVisibleItemPos = ((LinearLayoutManager) recyleView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisibleItemPos = ((LinearLayoutManager) recyleView.getLayoutManager()).findLastVisibleItemPosition();
        if (highlightPos < 0) {
            return;
        }
        for (int i = firstVisibleItemPos; i <= lastVisibleItemPos; i++) {
            RecyclerView.ViewHolder viewHolder = recyleView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null && viewHolder instanceof CourseVideoListHolder) {
                if (i == highlightPos) {
                    final HandlerThread thread = new HandlerThread("DONT_GIVE_UP2", 9);
                    thread.start();//创建一个HandlerThread并启动它
                    Handler handler = new Handler(thread.getLooper());//使用HandlerThread的looper对象创建Handler，如果使用HandlerThread的looper对象创建Handler，
                    //那么这个Handler将会与这个线程一起工作
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((CourseVideoListHolder) viewHolder).playVideo(getActivity());
                            } catch (Exception e) {
                                Log.e("k9exception", "run: " + e.getMessage());
                                e.printStackTrace();
                            } finally {
                                thread.getLooper().quit();
                            }
                        }
                    });

                } else {
                    ((CourseVideoListHolder) viewHolder).onVideoPaused(getActivity());
                }
            }
        }
    }

    /**
     * Clears the guard so the next event can retry. A toast is shown only for a non-empty message.
     */
    @Override
    public void showError(String msg) {
        isLoading = false;
        if (!TextUtils.isEmpty(msg))
            ToastManager.show(getActivity(), msg, 1, 2).fadeIn();
    }

    @Override
    public void tokenInvalid() {
        // The host must be MainActivity, or the cast throws; the loading guard is cleared first so
        // a later request is not blocked.
        isLoading = false;
        ((MainActivity) getActivity()).tokenInvalid();
    }

    /**
     * Created without an explicit looper, so it runs on the looper of the thread that built the
     * fragment. Messages 0 and 2 open LoginActivity for results 1001 and 1999, and 1 opens it
     * without a result. The activity check runs when the message is delivered, so a delayed jump
     * is dropped if the screen has gone.
     */
    private Handler jumpHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (getActivity() == null || getActivity().isFinishing()) return;
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                case 2:
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1999);
                    break;
            }
        }
    };

}
