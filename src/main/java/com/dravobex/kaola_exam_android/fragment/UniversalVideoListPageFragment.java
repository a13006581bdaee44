/*
 * Shows one page of a paged course-video list inside either a mini-course or a series-course list
 * activity, and coordinates inline playback, paging, purchases and full-screen rotation. The
 * initial items come from the fragment arguments, and later pages arrive through RequestPresenter,
 * whose results return through the ReportCallback methods. playingPos is shared by the adapter
 * callbacks, the lifecycle hooks and the visibility hook, and it decides which visible holder
 * plays while the others pause. requestType records which request is pending, so it can be retried
 * after a login result. Purchase and detail screens report back through onActivityResult, which
 * writes the bought state into videoList and refreshes the row.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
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
import com.dravobex.kaola_exam_android.activity.MiniCoursesVideoListActivity;
import com.dravobex.kaola_exam_android.activity.OrderConfirmActivity;
import com.dravobex.kaola_exam_android.activity.SeriesCoursesVideoListActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.adapter.VideoListAdapter2;
import com.dravobex.kaola_exam_android.aliyunview.AliyunScreenMode;
import com.dravobex.kaola_exam_android.aliyunview.custom.CourseVideoListHolder;
import com.dravobex.kaola_exam_android.aliyunview.custom.CustomCourseVideoView2;
import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.MiniCourseListPageDataResp;
import com.dravobex.kaola_exam_android.bean.VideoBeanList;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.view.ReportCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

/**
 * 微课/系列课列表页的视频列表
 */

public class UniversalVideoListPageFragment extends Fragment implements ReportCallback {
    /**
     * Bound by ButterKnife in onCreateView, so it stays null until the view exists; several public
     * entry points guard for that.
     */
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    private VideoListAdapter2 adapter;
    /**
     * Initial items taken from the "list" argument. onActivityResult indexes into it by the
     * returned adapter position to write back the bought state.
     */
    private List<VideoBeanList> videoList;

    /**
     * Next page number to request; onCourseListLoaded increments it after each page arrives.
     */
    private int pageIndex = 2;
    /**
     * Starts from the "pageSize" argument, where -1 marks the series-course page: that value picks
     * the "series_" statistics events, the appendVideos start-up path, and blocks paging because
     * -1 is never at least 2. After a page loads it holds the server's total page count.
     */
    private int pageSize = -1;
    /**
     * Adapter position of the item currently playing, or -1 when nothing plays.
     */
    private int playingPos = -1;
    /**
     * Index from the "buyPos" argument of the item to open automatically in initView; -1 means
     * none.
     */
    private int buyPos;
    /**
     * Full-screen player view captured in onScreenModeChanged; adjustOrientationLayout does
     * nothing while it is null.
     */
    private CustomCourseVideoView2 videoView;
    /**
     * The presenter reports back to this fragment through ReportCallback, so responses and errors
     * land in the methods below.
     */
    private RequestPresenter presenter = new RequestPresenter<> (this);
    /**
     * Pending request kind: 0 for a next-page load, 1 for a player-info request, -1 once a
     * response has arrived. Login handling uses it to repeat the request that was cut off.
     */
    private int requestType = -1;
    /**
     * Last page response; onCourseListLoaded takes the total page count and player info from it.
     */
    private MiniCourseListPageDataResp courseListResp;
    /**
     * Set from the "isNeedJump" argument; it enables the automatic jump in initView.
     */
    private boolean needJump;
    private boolean isUpdateVit;//是否更新凭证账号
    /**
     * True from loadNextPage until the page response, an error or an invalid-token callback
     * arrives.
     */
    private boolean isLoadingPage;
    /**
     * From the "CategoryId" argument. -1 stops loadNextPage from sending a request.
     */
    private int categoryId;


    /**
     * The presenter's first result slot carries the next-page response and is cast straight to
     * MiniCourseListPageDataResp.
     */
    @Override
    public void responeT1(Object o) {
        onCourseListLoaded ((MiniCourseListPageDataResp) o);
    }

    /**
     * The second result slot carries player info requested by requestData.
     */
    @Override
    public void responeT2(Object o) {
        onPlayerInfoLoaded ((AliVODPlayerBean) o);
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so all inputs
     * come through the arguments bundle instead.
     */
    public UniversalVideoListPageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.fragment_universal_video_pager, container, false);
        ButterKnife.bind (this, view);
        // onCreateView can run again on the same instance when its view is rebuilt, and
        // registering twice with EventBus would throw. This guard keeps a single registration,
        // which onDestroy removes.
        if (!EventBus.getDefault ().isRegistered (this)) {
            EventBus.getDefault ().register (this);
        }
        // getArguments must be non-null here. The list, pageSize and CategoryId must be read
        // before initView, which uses them to fill the adapter.
        videoList = (List<VideoBeanList>) getArguments ().getSerializable ("list");
        pageSize = getArguments ().getInt ("pageSize", -1);
        categoryId = getArguments ().getInt ("CategoryId", -1);
        initView ();
        return view;
    }

    /**
     * Can be called by the host activity before the view exists, hence the null check.
     */
    public void scrollToTop() {
        if (recyleView != null) {
            recyleView.scrollToPosition (0);
        }

    }

    /**
     * Receives every String posted on the default EventBus. Only two values change isUpdateVit,
     * but any string, matching or not, ends in a new player-info request.
     */
    @Subscribe
    public void onEventMainThread(String msg) {
        if (msg.equals ("updateVitandstart")) {
            isUpdateVit = true;
        } else if (msg.equals ("updateVit")) {
            isUpdateVit = false;
        }

        requestData ();
    }

    /**
     * Offline calls return without marking requestType, so nothing is retried later. Otherwise it
     * records the kind as 1 so that a login result can repeat this request, then asks for player
     * info with an empty parameter map.
     */
    private void requestData() {
        if (!NetUtil.isNetConnected (getActivity ())) {
            return;
        }
        requestType = 1;
        presenter.getAliVodPlayer (System.currentTimeMillis (), new HashMap<> ());
    }

    /**
     * A pager can call this before the view is created or after it is destroyed;
     * refreshVisibleItems returns early when recyleView or the list is missing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint (isVisibleToUser);


        Log.d ("=-------", "setUserVisibleHint");

        refreshVisibleItems (getUserVisibleHint ());
    }

    /**
     * When visible, the holder at playingPos starts playing and every other visible holder is
     * paused. When hidden, all visible holders are paused. For example, with rows 3 to 5 on screen
     * and playingPos 4, row 4 plays while rows 3 and 5 pause. When playingPos is -1, the visible
     * branch leaves every holder as it is.
     */
    public void refreshVisibleItems(boolean isVisible) {
        if (recyleView == null) {
            return;
        }
        if (videoList == null || videoList.isEmpty ()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyleView.getLayoutManager ();
        if (layoutManager == null) {
            return;
        }

        if (isVisible) {

            // These positions include rows that are only partly visible, despite the variable
            // names, so a half-shown playing row still resumes.
            int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

            // This check comes after the positions are read but before the loop, so with nothing
            // marked as playing no holder is paused either.
            if (playingPos < 0) {
                return;
            }

            //循环该页面可见的
            for (int pos = firstCompletelyVisibleItemPosition; pos <= lastCompletelyVisibleItemPosition; pos++) {
                // Returns null for positions with no bound holder, for example during layout;
                // those are skipped.
                final RecyclerView.ViewHolder holder = recyleView.findViewHolderForAdapterPosition (pos);
                if (holder == null) {
                    continue;
                }
                if (holder instanceof CourseVideoListHolder) {
                    final HandlerThread handlerThread1;
                    final Looper looper;
                    if (pos == playingPos) {
                        // A new background thread with priority 9 is created for each start, so
                        // playVideo runs off the main thread.
                        handlerThread1 = new HandlerThread ("DONT_GIVE_UP2", 9);
                        //启动新建立的线程
                        handlerThread1.start ();
                        // getLooper waits until the started thread has prepared its looper, so the
                        // Handler on the next lines can post to it straight away.
                        looper = handlerThread1.getLooper ();
                        //把handler和自己写的线程绑定
                        Handler handler = new Handler (looper);
                        handler.post (new Runnable () {
                            @Override
                            public void run() {
                                // A failure to start playback is logged rather than thrown, so it
                                // cannot end the background thread's task abruptly.
                                try {
                                    ((CourseVideoListHolder) holder).playVideo (getActivity ());
                                } catch (Exception e) {
                                    Log.e ("k9exception", "run: " + e.getMessage ());
                                    e.printStackTrace ();
                                } finally {
                                    // Quitting the looper in finally ends the thread after its one
                                    // task, whether playback started or threw.
                                    handlerThread1.getLooper ().quit ();
                                }
                            }
                        });
                    } else {

                        ((CourseVideoListHolder) holder).onVideoPaused (getActivity ());

                    }
                }


            }
        } else {
            // In the hidden branch playingPos is kept, so the same row can resume when the page
            // becomes visible again.
            int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // -1 means the list has no laid-out rows, so there is nothing to pause.
            if (firstCompletelyVisibleItemPosition < 0) {
                return;
            }
            //循环该页面可见的
            RecyclerView.ViewHolder holder;
            for (int pos = firstCompletelyVisibleItemPosition; pos <= lastCompletelyVisibleItemPosition; pos++) {
                holder = recyleView.findViewHolderForAdapterPosition (pos);
                if (holder == null) {
                    continue;
                }
                if (holder instanceof CourseVideoListHolder) {
                    // 暂停其余的
                    ((CourseVideoListHolder) holder).onVideoPaused (getActivity ());
                }
            }
        }
    }

    /**
     * Runs once per view creation. It first performs any automatic jump requested by the
     * arguments, then wires scrolling, the adapter callbacks and the initial data.
     */
    private void initView() {
        needJump = getArguments ().getBoolean ("isNeedJump", false);
        buyPos = getArguments ().getInt ("buyPos", -1);

        // The jump happens only on the page the user can currently see, with a valid index, and
        // only when the stored userLoginState equals 100.
        if (needJump && getUserVisibleHint () && buyPos >= 0) {
            if (PrefsStore.getInstance ().getInt ("userLoginState", 0) == 100) {

                VideoBeanList videoBeanList = videoList.get (buyPos);
                // getObjectPrice is compared with "0" as text, so any price string that sorts
                // after "0" counts as paid. An unbought paid item goes straight to order
                // confirmation.
                if (videoBeanList.getIsBought () == 0 && videoBeanList.getObjectPrice ().compareTo ("0") > 0) {
                    goToOrderConfirm (videoBeanList, buyPos);
                } else {
                    // Type 100 opens the course detail screen, which also needs the vid. Other
                    // types open the single-video screen keyed by object id.
                    if (videoBeanList.getVideoType () == 100) {
                        // Bought items open without a result. Unbought ones pass "pos" and use
                        // request code 1003, so a purchase made there is written back in
                        // onActivityResult.
                        if (videoBeanList.getIsBought () != 0) {
                            startActivity (new Intent (getActivity (), CourseDetailsActivity.class)
                                    .putExtra ("vid", videoBeanList.getVid ())
                                    .putExtra ("currentPos", 0)
                                    .putExtra ("CourseId", videoBeanList.getObjectId ())

                            );
                        } else {
                            startActivityForResult (new Intent (getActivity (), CourseDetailsActivity.class)
                                    .putExtra ("vid", videoBeanList.getVid ())
                                    .putExtra ("currentPos", 0)
                                    .putExtra ("pos", buyPos)
                                    .putExtra ("CourseId", videoBeanList.getObjectId ()), 1003
                            );
                        }
                    } else {
                        if (videoBeanList.getIsBought () != 0) {
                            startActivity (new Intent (getActivity (), VideoDetailsActivity.class)
                                    .putExtra ("currentPos", 0)
                                    .putExtra ("VideoId", videoBeanList.getObjectId ()));
                        } else {
                            startActivityForResult (new Intent (getActivity (), VideoDetailsActivity.class)
                                    .putExtra ("currentPos", 0)
                                    .putExtra ("pos", buyPos)
                                    .putExtra ("VideoId", videoBeanList.getObjectId ()), 1003);

                        }
                    }
                }


            }

        }


        // The list starts vertical; adjustOrientationLayout flips it to horizontal in landscape
        // and back again.
        recyleView.setLayoutManager (new LinearLayoutManager (getContext ()));
        recyleView.addOnScrollListener (new RecyclerView.OnScrollListener () {

            @Override
            public void onScrollStateChanged(RecyclerView recyc, int newState) {
                super.onScrollStateChanged (recyc, newState);

                // State 0 is the idle scroll state. When scrolling stops with row 0 fully shown,
                // the host activity is told to expand its header.
                if (newState == 0 && ((LinearLayoutManager) recyleView.getLayoutManager ()).findFirstCompletelyVisibleItemPosition() == 0) {
                    if (getActivity () instanceof MiniCoursesVideoListActivity) {
                        ((MiniCoursesVideoListActivity) getActivity ()).setExpand (true);
                    }
                    if (getActivity () instanceof SeriesCoursesVideoListActivity) {
                        ((SeriesCoursesVideoListActivity) getActivity ()).setExpand (true);
                    }

                }
            }


            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The adapter is created after this listener is added, but it is set before the
                // list can scroll.
                if (adapter.getItemCount () <= 0) {
                    return;
                }
                //canScrollVertically (1) 为 false 表示已经滚动到底部
                if (!view.canScrollVertically (1)) {
                    // Pages are requested 20 items at a time, starting with page 2, since the list
                    // handed in through the arguments counts as page 1. The next page loads only
                    // if one is left (pageSize >= pageIndex) and every earlier page came back
                    // full. For example, with pageIndex 3 the adapter must hold at least 40 items.
                    // Each bottom-of-list scroll event can fire again before the response arrives,
                    // so isLoadingPage holds back a second request.
                    if (!isLoadingPage && pageSize >= pageIndex && adapter.getItemCount () >= (pageIndex - 1) * 20) {
                        loadNextPage ();
                    }
                }

            }
        });

        // The adapter drives navigation and playback through these callbacks. Each receives the
        // adapter position, which is later sent back as "pos" so results can be matched to rows.
        adapter = new VideoListAdapter2 () {
            @Override
            public void bindItem(VideoBeanList it, int pos) {
                // pageSize -1 still marks the series page here, so the statistics event name
                // follows the page kind.
                if (pageSize == -1) {
                    StatService.onEvent (getActivity (), "series_index_details", "系列课列表页-试看结束-查看详情");
                } else {
                    StatService.onEvent (getActivity (), "mini_index_details", "微课列表页-试看结束-查看详情");
                }
                if (it.getVideoType () == 100) {
                    if (it.getIsBought () != 0) {
                        Intent intent = new Intent (getActivity (), CourseDetailsActivity.class)
                                .putExtra ("vid", it.getVid ())
                                .putExtra ("CourseId", it.getObjectId ());
                        startActivity (
                                intent
                                );
                    } else {//没购买
                        // Unbought items carry "pos" and request code 1003 so that a purchase on
                        // the detail screen can update this row.
                        Intent intent = new Intent (getActivity (), CourseDetailsActivity.class)
                                .putExtra ("vid", it.getVid ())
                                .putExtra ("pos", pos)
                                .putExtra ("CourseId", it.getObjectId ());
                        startActivityForResult (
                                intent, 1003
                        );
                    }
                } else {
                    if (it.getIsBought () != 0) {
                        Intent intent = new Intent (getActivity (), VideoDetailsActivity.class)
                                .putExtra ("VideoId", it.getObjectId ());
                        startActivity (
                                intent
                        );
                    } else {//没购买
                        Intent intent = new Intent (getActivity (), VideoDetailsActivity.class)
                                .putExtra ("pos", pos)
                                .putExtra ("VideoId", it.getObjectId ());
                        startActivityForResult (
                                intent, 1003
                        );
                    }
                }
            }

            @Override
            public void onPlayStateChanged(boolean isPlaying, int pos) {
                if (isPlaying) {
                    // With playingPos -1, no holder is returned and nothing is paused.
                    final RecyclerView.ViewHolder holder = recyleView.findViewHolderForAdapterPosition (playingPos);
                    if (holder != null && holder instanceof CourseVideoListHolder) {
                        ((CourseVideoListHolder) holder).onVideoPaused (getActivity ());
                    }
                    playingPos = pos;
                } else {
                    playingPos = -1;
                }
            }

            @Override
            public void playVideo(int pos) {
                playingPos = pos;
                //获取可见范围的view

                int firstVisibleItemPosition = ((LinearLayoutManager) recyleView.getLayoutManager ()).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) recyleView.getLayoutManager ()).findLastVisibleItemPosition();
                //循环该页面所有的
                RecyclerView.ViewHolder holder;
                // This check runs after playingPos has been set to the incoming pos, so it only
                // returns when a negative position was requested.
                if (playingPos < 0) {
                    return;
                }
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    holder = recyleView.findViewHolderForAdapterPosition (i);
                    if (holder == null) {
                        continue;
                    }
                    if (holder instanceof CourseVideoListHolder) {
                        CourseVideoListHolder holder1 = (CourseVideoListHolder) holder;

                        if (getActivity () instanceof MiniCoursesVideoListActivity) {
                            // The player info is read from the host activity, where
                            // onCourseListLoaded and onPlayerInfoLoaded store it.
                            holder1.play (holder1.getVideoId (), getActivity (), holder1.getDuration (), ((MiniCoursesVideoListActivity) getActivity ()).aliVODPlayerBean, holder1.getMode ());
                        }

                        if (getActivity () instanceof SeriesCoursesVideoListActivity) {
                            holder1.play (holder1.getVideoId (), getActivity (), holder1.getDuration (), ((SeriesCoursesVideoListActivity) getActivity ()).aliVODPlayerBean, holder1.getMode ());
                        }


                        final HandlerThread handlerThread1;
                        final Looper looper;
                        if (i == playingPos) {
                            handlerThread1 = new HandlerThread ("DONT_GIVE_UP2", 9);
                            //启动新建立的线程
                            handlerThread1.start ();
                            looper = handlerThread1.getLooper ();
                            //把handler和自己写的线程绑定
                            Handler handler = new Handler (looper);
                            final CourseVideoListHolder finalHolder = holder1;
                            handler.post (new Runnable () {
                                @Override
                                public void run() {
                                    try {
                                        finalHolder.playVideo (getActivity ());
                                    } catch (Exception e) {
                                        Log.e ("k9exception", "run: " + e.getMessage ());
                                        e.printStackTrace ();
                                    } finally {
                                        handlerThread1.getLooper ().quit ();
                                    }
                                }
                            });
                        } else {
                            holder1.onVideoPaused (getActivity ());
                        }
                    }
                }
            }

            @Override
            public void onScreenModeChanged(AliyunScreenMode mode, CustomCourseVideoView2 customCourseVideoView2, int pos) {
                playingPos = pos;
                if (getActivity () == null || getActivity ().isFinishing ()) {
                    return;
                }

                // Small mode returns to portrait. Any other mode keeps the view for full-screen
                // layout and forces landscape, which leads to onConfigurationChanged when the
                // activity handles the change itself.
                if (mode == AliyunScreenMode.Small) {
                    getActivity ().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    videoView = customCourseVideoView2;
                    getActivity ().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            @Override
            public void onItemAction(VideoBeanList video, int position, int actionType) {

                if (getActivity () == null) {
                    return;
                }
                if (pageSize == -1) {//系列课
                    if (actionType == 1) {//点击价格
                        StatService.onEvent (getActivity (), "series_price_buy", "系列课列表页-点击价格");
                    } else if (actionType == 2) {//试看结束-点击价格
                        StatService.onEvent (getActivity (), "series_tryc_buy", "系列课列表页-试看结束-点击价格");
                    }
                } else {
                    if (actionType == 1) {//点击价格
                        StatService.onEvent (getActivity (), "mini_price_buy", "微课列表页-点击价格");
                    } else if (actionType == 2) {//试看结束-点击价格
                        StatService.onEvent (getActivity (), "mini_tryc_buy", "微课列表页-试看结束-点击价格");
                    }
                }

                if (PrefsStore.getInstance ().getInt ("userLoginState", 0) == 100) {
                    // The host activity's needDumpId and buyPos are reset to -1 before the order
                    // screen opens.
                    if (getActivity () instanceof MiniCoursesVideoListActivity) {
                        ((MiniCoursesVideoListActivity) getActivity ()).needDumpId = -1;
                        ((MiniCoursesVideoListActivity) getActivity ()).buyPos = -1;
                    } else if (getActivity () instanceof SeriesCoursesVideoListActivity) {
                        ((SeriesCoursesVideoListActivity) getActivity ()).needDumpId = -1;
                        ((SeriesCoursesVideoListActivity) getActivity ()).buyPos = -1;
                    }
                    goToOrderConfirm (video, position);
                }
            }

            @Override
            public void onItemActionWithTime(VideoBeanList item, long time, int pos, int actionType) {
                if (pageSize == -1) {
                    if (actionType == 1) {//点击视频
                        StatService.onEvent (getActivity (), "series_video_details", "系列课列表页-点击视频查看详情");
                    } else if (actionType == 2) {//试看结束-查看详情
                        StatService.onEvent (getActivity (), "series_tryc_details", "系列课列表页-试看结束-查看详情");
                    } else if (actionType == 3) {//点击标题
                        StatService.onEvent (getActivity (), "series_title_details", "系列课列表页-点击标题查看详情");
                    }

                } else {
                    if (actionType == 1) {//点击视频
                        StatService.onEvent (getActivity (), "mini_video_details", "微课列表页-点击视频查看详情");
                    } else if (actionType == 2) {//试看结束-查看详情
                        StatService.onEvent (getActivity (), "mini_tryc_details", "微课列表页-试看结束-查看详情");
                    } else if (actionType == 3) {//点击标题
                        StatService.onEvent (getActivity (), "mini_title_details", "微课列表页-点击标题查看详情");
                    }

                }
                // Same routing as bindItem, but each intent also carries the playback time.
                if (item.getVideoType () == 100) {
                    if (item.getIsBought () != 0) {
                        Intent intent = new Intent (getActivity (), CourseDetailsActivity.class)
                                .putExtra ("vid", item.getVid ())
                                .putExtra ("currentPos", time)
                                .putExtra ("CourseId", item.getObjectId ());
                        startActivity (
                                intent
                        );
                    } else {//没购买
                        Intent intent = new Intent (getActivity (), CourseDetailsActivity.class)
                                .putExtra ("vid", item.getVid ())
                                .putExtra ("currentPos", time)
                                .putExtra ("pos", pos)
                                .putExtra ("CourseId", item.getObjectId ());
                        startActivityForResult (
                                intent, 1003
                        );
                    }
                } else {
                    if (item.getIsBought () != 0) {
                        Intent intent = new Intent (getActivity (), VideoDetailsActivity.class)
                                .putExtra ("currentPos", time)
                                .putExtra ("VideoId", item.getObjectId ());
                        startActivity (
                                intent
                        );
                    } else {//没购买
                        Intent intent = new Intent (getActivity (), VideoDetailsActivity.class)
                                .putExtra ("currentPos", time)
                                .putExtra ("pos", pos)
                                .putExtra ("VideoId", item.getObjectId ());
                        startActivityForResult (
                                intent, 1003
                        );
                    }
                }
            }

        };

        // The adapter is set before the items are added, so the scroll listener's item count is
        // valid from the first scroll.
        recyleView.setAdapter (adapter);

        // The series page adds its whole list through appendVideos with true, the same call used
        // for the last mini page in onCourseListLoaded. The mini page sets its first page as the
        // item list.
        if (pageSize == -1) {
            adapter.appendVideos (videoList, true);
        } else {
            adapter.setItems (videoList);
        }

    }

    /**
     * Every order carries the object id as "CourseId" and the row position. Type 100 adds the
     * course duration; other types add BuyObjectClass 1 and the video duration. The result comes
     * back as request code 1002.
     */
    private void goToOrderConfirm(VideoBeanList item, int position) {
        Intent intent = new Intent (getActivity (), OrderConfirmActivity.class);
        intent.putExtra ("CourseId", item.getObjectId ());
        if (item.getVideoType () == 100) {
            intent.putExtra ("courseDuration", item.getCourseDuration ());
        } else {
            intent.putExtra ("BuyObjectClass", 1);
            intent.putExtra ("videoDuration", item.getVideoDuration ());
        }
        intent.putExtra ("pos", position);
        startActivityForResult (intent, 1002);
    }

    /**
     * Matches the visible branch of refreshVisibleItems, but runs only while this page is the one
     * shown to the user. It resumes the remembered row and pauses the other visible rows when
     * returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume ();

        Log.d ("=-----------", "onresume");
        if (recyleView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyleView.getLayoutManager ();
        if (layoutManager == null) {
            return;
        }


        // Hidden pages in a pager also receive onResume; this check keeps them from starting
        // playback.
        if (getUserVisibleHint ()) {

            if (videoList == null || videoList.isEmpty ()) {
                return;
            }
            int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if (playingPos < 0) {
                return;
            }

            //循环该页面可见的
            for (int pos = firstCompletelyVisibleItemPosition; pos <= lastCompletelyVisibleItemPosition; pos++) {
                final RecyclerView.ViewHolder holder = recyleView.findViewHolderForAdapterPosition (pos);
                if (holder == null) {
                    continue;
                }
                if (holder instanceof CourseVideoListHolder) {
                    final HandlerThread handlerThread1;
                    final Looper looper;
                    if (pos == playingPos) {
                        handlerThread1 = new HandlerThread ("DONT_GIVE_UP2", 9);
                        //启动新建立的线程
                        handlerThread1.start ();
                        looper = handlerThread1.getLooper ();
                        //把handler和自己写的线程绑定
                        Handler handler = new Handler (looper);
                        handler.post (new Runnable () {
                            @Override
                            public void run() {
                                try {
                                    ((CourseVideoListHolder) holder).playVideo (getActivity ());
                                } catch (Exception e) {
                                    Log.e ("k9exception", "run: " + e.getMessage ());
                                    e.printStackTrace ();
                                } finally {
                                    handlerThread1.getLooper ().quit ();
                                }
                            }
                        });
                    } else {

                        ((CourseVideoListHolder) holder).onVideoPaused (getActivity ());

                    }
                }

            }
        }

    }

    @Override
    public void onStop() {
        super.onStop ();
    }

    /**
     * Pausing stops every visible player, but playingPos is kept, so onResume can restart the same
     * row.
     */
    @Override
    public void onPause() {
        super.onPause ();
        pauseVideos ();
    }

    /**
     * Calls onStop on each visible video holder that has a video id. Holders with no id have never
     * been given a video, so they are skipped.
     */
    private void pauseVideos() {
        if (recyleView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyleView.getLayoutManager ();
        if (layoutManager == null) {
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        //循环该页面所有的
        for (int pos = firstVisibleItemPosition; pos <= lastVisibleItemPosition; pos++) {
            if (recyleView.findViewHolderForAdapterPosition (pos) instanceof CourseVideoListHolder) {
                CourseVideoListHolder holder = (CourseVideoListHolder) recyleView.findViewHolderForAdapterPosition (pos);
                if (holder != null && holder.getVideoId () != null) {
                    holder.onStop ();
                }

            }
        }
    }

    /**
     * Offline or without a category it returns before isLoadingPage is set, so the next
     * bottom-of-list scroll tries again.
     */
    private void loadNextPage() {
        if (!NetUtil.isNetConnected (getActivity ())) {
            return;
        }
        if (categoryId == -1) {
            return;
        }
        // Records the pending request so that a login result can repeat it, and blocks further
        // page requests until a response or an error arrives.
        requestType = 0;
        isLoadingPage = true;
        HashMap<String, Object> params = new HashMap<> ();
        params.put ("PageIndex", pageIndex);
        params.put ("PageSize", 20);
        params.put ("CategoryId", categoryId);
        presenter.getMiniCourseListPage (System.currentTimeMillis (), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy ();
        EventBus.getDefault ().unregister (this);
    }

    /**
     * Handles a page response. The total page count goes into pageSize, the items are added, and
     * the response's player info is passed to the host activity. Example: with 3 total pages, the
     * response for page 2 goes through addItems and pageIndex becomes 3. The response for page 3
     * then matches the total, goes through appendVideos with true, and pageIndex becomes 4. After
     * that the scroll check pageSize >= pageIndex fails and paging stops.
     */
    public void onCourseListLoaded(MiniCourseListPageDataResp resp) {
        requestType = -1;
        isLoadingPage = false;
        courseListResp = resp;
        pageSize = courseListResp.getTotalPages ();

        if (pageIndex == courseListResp.getTotalPages ()) {
            adapter.appendVideos (resp.getVideoList (), true);
        } else {
            adapter.addItems (resp.getVideoList ());
        }

        if (getActivity () instanceof MiniCoursesVideoListActivity) {
            ((MiniCoursesVideoListActivity) getActivity ()).aliVODPlayerBean = courseListResp.getAliVODPlayer ();
        }
        if (getActivity () instanceof SeriesCoursesVideoListActivity) {
            ((SeriesCoursesVideoListActivity) getActivity ()).aliVODPlayerBean = courseListResp.getAliVODPlayer ();
        }
        // pageIndex is incremented last, because the comparison above must use the number of the
        // page that just arrived.
        pageIndex++;
    }

    /**
     * After a login, the mini-course page repeats an interrupted page load. Both page kinds
     * refetch player info when the activity's copy expires within a minute. The series page does
     * not retry page loads, since it never requests them.
     */
    public void onLoginResult(LoginResp result) {
        if (getActivity () instanceof MiniCoursesVideoListActivity) {
            if (requestType == 0) {
                loadNextPage ();
            }
            if (isPlayerExpiringSoon (((MiniCoursesVideoListActivity) getActivity ()).aliVODPlayerBean)) {
                requestData ();
            }
        } else if (getActivity () instanceof SeriesCoursesVideoListActivity) {
            if (isPlayerExpiringSoon (((SeriesCoursesVideoListActivity) getActivity ()).aliVODPlayerBean)) {
                requestData ();
            }
        }
    }

    /**
     * Parses the expiration time after replacing the ISO "T" separator with a space, then
     * subtracts the current time. Expired or nearly expired values count: 30 seconds left gives
     * 30000 < 60000, so the result is true, and a past time gives a negative result, which is also
     * true.
     */
    private boolean isPlayerExpiringSoon(AliVODPlayerBean bean) {
        return CommonUtils.parseTimeMillis (bean.getExpirationTime ().replace ("T", " "), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis () < DateUtils.MINUTE_IN_MILLIS;
    }


    /**
     * Clearing the loading flag lets the next bottom-of-list scroll retry the failed page.
     */
    @Override
    public void showError(String msg) {
        isLoadingPage = false;
        showToast (msg);
    }

    private void showToast(String msg) {
        // Empty or null messages show no toast.
        if (!TextUtils.isEmpty (msg)) {
            ToastManager.show (getActivity (), msg, 1, 2).show ();
        }
    }

    /**
     * Passes an expired login on to whichever host activity holds this page, and unblocks paging
     * so the request can be repeated later.
     */
    @Override
    public void tokenInvalid() {
        isLoadingPage = false;
        if (getActivity () instanceof SeriesCoursesVideoListActivity) {
            ((SeriesCoursesVideoListActivity) getActivity ()).tokenInvalid ();
        }

        if (getActivity () instanceof MiniCoursesVideoListActivity) {
            ((MiniCoursesVideoListActivity) getActivity ()).tokenInvalid ();
        }
    }

    /**
     * Stores fresh player info in the host activity, where playVideo reads it for every visible
     * holder.
     */
    public void onPlayerInfoLoaded(AliVODPlayerBean bean) {
        requestType = -1;
        if (getActivity () instanceof SeriesCoursesVideoListActivity) {
            ((SeriesCoursesVideoListActivity) getActivity ()).aliVODPlayerBean = bean;
        }

        if (getActivity () instanceof MiniCoursesVideoListActivity) {
            ((MiniCoursesVideoListActivity) getActivity ()).aliVODPlayerBean = bean;
        }
    }

    /**
     * Maps message codes to login launches on the main looper: 0 expects result 1888, which
     * repeats the pending request; 1 expects no result; 2 expects result 1999, which makes the
     * activity reload its data.
     */
    private Handler handler = new Handler () {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage (msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult (new Intent (getActivity (), LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity (new Intent (getActivity (), LoginActivity.class));
                    break;
                case 2:
                    startActivityForResult (new Intent (getActivity (), LoginActivity.class), 1999);
                    break;
            }
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        // After a successful login through code 1888, the cut-off request is repeated according to
        // requestType. Nothing is repeated when the stored login state is not 100.
        if (requestCode == 1888 && resultCode == -1) {
            if (PrefsStore.getInstance ().getInt ("userLoginState", 0) == 100) {
                if (requestType == 0) {
                    loadNextPage ();
                } else if (requestType == 1) {
                    requestData ();
                }

            }
        } else if (requestCode == 1999 && resultCode == -1) {
            if (getActivity () == null) {
                return;
            }
            if (getActivity () instanceof SeriesCoursesVideoListActivity) {
                ((SeriesCoursesVideoListActivity) getActivity ()).getNetData ();
            }
            if (getActivity () instanceof MiniCoursesVideoListActivity) {
                ((MiniCoursesVideoListActivity) getActivity ()).getNetData ();
            }
        } else if (requestCode == 1002 || requestCode == 1003) {
            getActivity ();
            // Purchase and detail screens return the row position. A missing "isBought" extra
            // defaults to 100, which is nonzero and so is treated as bought.
            if (resultCode == -1 && data != null) {
                int pos = data.getIntExtra ("pos", -1);
                if (pos != -1) {
                    videoList.get (pos).setIsBought (data.getIntExtra ("isBought", 100));
                    // The updated item is passed as a payload so that only this row is rebound.
                    // The visibility refresh then resumes whichever row playingPos marks.
                    adapter.notifyItemChanged (pos, videoList.get (pos));
                    refreshVisibleItems (getUserVisibleHint ());
                }
            }
        }
    }



    /**
     * Runs when the activity handles the rotation itself, which is how the orientation requests in
     * onScreenModeChanged reach the layout code.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged (newConfig);
        Log.d ("lfj1019", " orientation = " + getResources ().getConfiguration ().orientation);
        adjustOrientationLayout ();
    }

    /**
     * Applies only after a full-screen request has supplied videoView. Portrait restores the
     * vertical, visible list and clears full-screen flags. Landscape hides the list, turns the
     * layout manager horizontal and, except on the listed devices, hides the status and navigation
     * bars with sticky immersive mode.
     */
    private void adjustOrientationLayout() {
        if (recyleView != null && videoView != null && recyleView.getLayoutManager () != null) {
            int orientation = getResources ().getConfiguration ().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                ((LinearLayoutManager) recyleView.getLayoutManager ()).setOrientation(1);
                recyleView.setVisibility (View.VISIBLE);
                getActivity ().getWindow ().clearFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility (View.SYSTEM_UI_FLAG_VISIBLE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isSpecialDevice ()) {
                    getActivity ().getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    videoView.setSystemUiVisibility (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                ((LinearLayoutManager) recyleView.getLayoutManager ()).setOrientation(0);

                recyleView.setVisibility (View.GONE);
            }
        }

    }

    /**
     * Matches Build.DEVICE against a fixed list of device codes, ignoring case. Two of the codes
     * also require a matching Build.MANUFACTURER. A match skips the immersive full-screen flags in
     * landscape.
     */
    private boolean isSpecialDevice() {
        boolean isStrange = false;
        if (Build.DEVICE.equalsIgnoreCase ("mx5") || Build.DEVICE.equalsIgnoreCase ("Redmi Note2")
                || Build.DEVICE.equalsIgnoreCase ("Z00A_1") || Build.DEVICE.equalsIgnoreCase ("hwH60-L02")
                || Build.DEVICE.equalsIgnoreCase ("hermes") || (Build.DEVICE.equalsIgnoreCase ("V4") && Build.MANUFACTURER.equalsIgnoreCase ("Meitu"))
                || (Build.DEVICE.equalsIgnoreCase ("m1metal") && Build.MANUFACTURER.equalsIgnoreCase ("Meizu"))) {
            isStrange = true;
        }
        VcPlayerLog.e ("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);

        return isStrange;
    }
}
