/*
 * Plays one short video, free or paid, with the player above three swipeable pages, and handles
 * trial limits, purchase, login, offline playback and downloads. onCreate reads the intent, and
 * initViews wires the player callbacks, then either requests the detail from the server or plays a
 * downloaded file. responeSuc then sets isTrial and canPlay, fills the price bar and the pages,
 * and gives the player a local file or a vid source. Playback starts only from the prepared
 * callback, and trialCheckHandler then checks once a second to stop a trial at TryToSeeTime
 * seconds. pendingAction records which server call is still open, so onNetChange can repeat it,
 * and DownloadListener keeps the download dialog, DownloadStore and the schedule page in step.
 */
package com.dravobex.kaola_exam_android.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aliyun.vodplayer.downloader.AliyunDownloadConfig;
import com.aliyun.vodplayer.downloader.AliyunDownloadInfoListener;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.FragmentListAdapter;
import com.dravobex.kaola_exam_android.aliyunview.AliyunScreenMode;
import com.dravobex.kaola_exam_android.aliyunview.AliyunVodPlayerView;
import com.dravobex.kaola_exam_android.aliyunview.ControlView;
import com.dravobex.kaola_exam_android.aliyunview.ScreenUtils;
import com.dravobex.kaola_exam_android.aliyunview.custom.PositionListener;
import com.dravobex.kaola_exam_android.aliyunview.download.DownloadItem;
import com.dravobex.kaola_exam_android.aliyunview.download.DownloadStore;
import com.dravobex.kaola_exam_android.aliyunview.download.DownloadView;
import com.dravobex.kaola_exam_android.aliyunview.sts.PlaySourceConfig;
import com.dravobex.kaola_exam_android.aliyunview.sts.StsProvider;
import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.CourseVideoListData;
import com.dravobex.kaola_exam_android.bean.VideoDetailInfoResp;
import com.dravobex.kaola_exam_android.bean.VideoInfoData;
import com.dravobex.kaola_exam_android.callback.ExamCallback;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.customview.TopDrawableCenterTextView;
import com.dravobex.kaola_exam_android.fragment.CourseProfileFragment;
import com.dravobex.kaola_exam_android.fragment.IntroduceFragment;
import com.dravobex.kaola_exam_android.fragment.ScheduleCardFragment;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 微课（单个短视频）详情页：播放器在上，下面是简介、课程表（只有这一个视频）和讲师介绍三页。
 * 由 "VideoId" 打开；未购买的收费视频按 TryToSeeTime（秒）试看，0 为不能试看，试看结束后暂停并提示购买。
 * 已下载完成的视频从本地文件播放，没有网络时按 "title"（下载记录的 key）离线播放。
 * 与课程详情页共用布局 activity_course_details 和各 Fragment。
 */
public class VideoDetailsActivity extends BaseTopActivity implements
        PositionListener,
        ExamCallback<VideoDetailInfoResp, BaseResponse, BaseResponse, AliVODPlayerBean> {

    /**
     * Layout views used directly by initViews and the callbacks; none is looked up in this class,
     * so each must be set before initViews runs.
     */
    AppCompatTextView btnTry;
    LinearLayout tryLayout;
    AppCompatImageView btnPlay;
    AppCompatTextView tvCourseProfile;
    AppCompatTextView tvScheduleCard;
    RelativeLayout secondLayout;
    ViewPager viewpager;
    View view;
    AppCompatTextView currentPrice;
    AppCompatTextView originalPrice;
    AppCompatTextView purchaseNumber;
    AppCompatTextView btnPurchase;
    AppCompatTextView btnGet;
    RelativeLayout layoutBottom;
    DrawableCenterTextView paySucc;
    LinearLayout animationLoading;
    View viewLine;
    LinearLayout llScrollRoot;
    AliyunVodPlayerView aliView;
    AppCompatTextView tvIntrduce;
    TopDrawableCenterTextView customerService;
    LinearLayout layoutPrice;
    AppCompatTextView trySeeTime;

    /**
     * Null unless initDownload ran, which happens only for a logged-in user; showLocalVideo,
     * responeSuc and onPause test it before use.
     */
    public DownloadStore downloadDataProvider;
    private AliyunDownloadManager downloadManager;
    /**
     * downloadDialog hosts downloadView; endingDialog is rebuilt each time a trial ends and is
     * dismissed in onDestroy if still showing.
     */
    private AlertDialog downloadDialog, endingDialog;
    private DownloadView downloadView;

    private RequestPresenter presenter = new RequestPresenter(this);
    private PrefsStore userPrefs;
    /**
     * A listPosition of -1 means no list position was passed, and setBoughtResult then sends
     * nothing back.
     */
    private int videoId, comeFromAd, listPosition, currentTab;
    /**
     * Start position from the "currentPos" extra. It is passed straight to seekTo, which takes
     * milliseconds (LastPlayPosition is multiplied by 1000 before the same call). It is used once
     * and then reset to 0.
     */
    private long seekPosition;
    /**
     * videoId and title joined by "#", so 42 and "Intro" give "42#Intro". It stays null until
     * responeSuc runs, and downloads are stamped with it.
     */
    private String videoKey;
    private VideoDetailInfoResp videoDetail;
    private AliyunVidSts vidSts;
    /**
     * isTrial marks an unbought paid video that may only be previewed. canPlay is false when that
     * preview length is 0. resumed gates starting playback. endingDialogShown blocks a second
     * ending dialog. purchaseAfterLogin carries a purchase request across the login screen.
     */
    private boolean isTrial, canPlay = true, resumed, endingDialogShown, purchaseAfterLogin;
    /**
     * Server call in flight: 1 for the detail load, 3 for the STS refresh, -1 for none.
     * onNetChange uses it to repeat the call once the network returns.
     */
    private int pendingAction = -1;
    private int videoHeight, statusBarHeight;
    private FragmentListAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * scrollIdle is false while animateScroll runs, so a second scroll request is ignored.
     * bottomReached and topReached hold which end the page is at; it starts at the bottom with the
     * player visible.
     */
    private AtomicBoolean scrollIdle = new AtomicBoolean(true);
    private AtomicBoolean bottomReached = new AtomicBoolean(true);
    private AtomicBoolean topReached = new AtomicBoolean(false);

    /**
     * Message 0 drives the once-a-second trial check; every path that stops or leaves playback
     * removes it.
     */
    private Handler trialCheckHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            checkTrialEnded();
        }
    };

    /**
     * Opens the login screen one second after the login_first toast; request code 1888 is matched
     * in onActivityResult.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startActivityForResult(new Intent(VideoDetailsActivity.this, LoginActivity.class), 1888);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.NoActionTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
        ButterKnife.bind(this);
        userPrefs = PrefsStore.getInstance();
        videoId = getIntent().getIntExtra("VideoId", 0);
        comeFromAd = getIntent().getIntExtra("ComeFromAD", 0);
        listPosition = getIntent().getIntExtra("pos", -1);
        // Callers pass "currentPos" as an int or a long.
        Object pos = getIntent().getExtras() == null ? null : getIntent().getExtras().get("currentPos");
        seekPosition = pos instanceof Number ? ((Number) pos).longValue() : 0;
        // Downloads are set up only for a user whose login state is 100, the value gotoPurchase
        // treats as logged in. onActivityResult does the same setup later if login happens from
        // this page.
        if (userPrefs.getInt("userLoginState", 0) == 100) {
            initDownload();
        }
        initViews();
    }

    private void initViews() {
        // Player height for a 16:9 frame at full screen width, with integer division first. A
        // width of 1080 gives 1080/16 = 67, and 67 × 9 = 603; scrollToTop and scrollToBottom slide
        // the page by this amount.
        videoHeight = CommonUtils.getScreenWidth(this) / 16 * 9;
        statusBarHeight = CommonUtils.getStatusBarHeight(this);
        // Strike-through for the original price, which updatePriceViews fills only when it is
        // higher than the current price.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs(position);
            }
        });
        aliView.setKeepScreenOn(true);
        aliView.setCallBack(this);
        // The player calls this when its try layout is dismissed; it restarts the trial the same
        // way the try button does.
        aliView.setTryLayoutGone(new Callable() {
            @Override
            public Object call() throws Exception {
                restartTrial();
                return null;
            }
        });
        // Playback starts here and not in responeSuc, so the saved position and the resumed check
        // are applied only once the source is ready.
        aliView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                startPlaybackAtSavedPosition();
            }
        });
        // Runs the trial check on the first frame instead of waiting a second for the first
        // scheduled check.
        aliView.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                checkTrialEnded();
            }
        });
        aliView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Completion ends the trial check. For a non-trial video it also marks the video
                // as fully viewed and sends the full duration in seconds as the play position.
                trialCheckHandler.removeMessages(0);
                trySeeTime.setVisibility(View.GONE);
                if (videoDetail != null && !isTrial) {
                    videoDetail.getVideoInfo().setIsViewAll(1);
                    savePlayPosition(aliView.getDuration() / 1000);
                }
            }
        });
        aliView.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int errorCode, int errorEvent, String errorMsg) {
                // A player error stops the trial check so it does not keep rescheduling against a
                // failed player.
                trialCheckHandler.removeMessages(0);
            }
        });
        aliView.setOnTimeExpiredErrorListener(new IAliyunVodPlayer.OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError() {
                // An expired credential triggers a new STS request; responeT3 installs the new
                // source.
                refreshVidSts();
            }
        });
        aliView.setOnSeekListener(new ControlView.SeekListener() {
            @Override
            public void onSeekEnd(int position) {
                // During a trial, a seek past the limit is clamped. With TryToSeeTime 60 and a
                // seek to 75000 ms, 75 > 60, so the player goes to 60000 ms and the trial ends.
                if (isTrial && getTryToSeeTime() > 0 && getTryToSeeTime() < position / 1000) {
                    aliView.seekTo((int) getTryToSeeTime() * 1000);
                    showTrialEnded();
                } else {
                    aliView.seekTo(position);
                }
            }

            @Override
            public void onSeekStart() {
            }
        });
        aliView.initPlayer();
        // Offline, playback falls back to a downloaded copy found by the "title" extra, and no
        // server request is made.
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            loadVideoDetail();
        } else {
            showLocalVideo();
        }
        // Colors the first tab and moves the underline under it before any page change fires.
        updateTabs(0);
    }

    /**
     * Trial length in seconds, or 0 before the detail has loaded.
     */
    private long getTryToSeeTime() {
        return videoDetail == null ? 0 : videoDetail.getVideoInfo().getTryToSeeTime();
    }

    private void loadVideoDetail() {
        // Set before the request so that, if the network drops, it stays 1 and onNetChange
        // retries.
        pendingAction = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("VideoId", videoId);
        map.put("ComeFromAD", comeFromAd);
        presenter.getVideoDetailInfo(System.currentTimeMillis(), map);
    }

    /**
     * 无网络时播放已下载的该视频
     */
    private void showLocalVideo() {
        // The price bar is hidden offline because no price has been loaded.
        layoutBottom.setVisibility(View.GONE);
        if (downloadDataProvider == null) {
            return;
        }
        List<AliyunDownloadMediaInfo> items = downloadDataProvider.getDownloadsByTitle(getIntent().getStringExtra("title"));
        // Only the first match plays; an empty list leaves the player idle.
        if (!items.isEmpty()) {
            aliView.setTitle(items.get(0).getTitle());
            setLocalSource(items.get(0).getSavePath(), items.get(0).getTitle());
            aliView.start();
        }
    }

    @Override
    public void responeSuc(VideoDetailInfoResp obj) {
        // Clearing pendingAction first means a null body still counts as answered, so onNetChange
        // will not repeat the load for it.
        pendingAction = -1;
        animationLoading.setVisibility(View.GONE);
        videoDetail = obj;
        if (videoDetail == null || videoDetail.getVideoInfo() == null) {
            return;
        }
        VideoInfoData info = videoDetail.getVideoInfo();
        videoKey = videoId + "#" + info.getVideoTitle();
        // The download list is read again now that the video's key is known.
        if (downloadDataProvider != null) {
            downloadView.addAllDownloadMediaInfo(downloadDataProvider.getDownloadsByKey(videoKey));
        }
        // Credentials are stored before StsProvider.getVidSts is called below; responeT3 keeps the
        // same order.
        storeSts(videoDetail.getAliVODPlayer());
        // A trial needs an unbought video (IsBought not 100) with a price above zero; a
        // TryToSeeTime of 9999 also rules it out. For example, IsBought 0, price "9.9" and
        // TryToSeeTime 60 give a trial, while price "0" does not.
        isTrial = info.getIsBought() != 100 && new BigDecimal(info.getVideoPrice()).compareTo(BigDecimal.ZERO) > 0 && info.getTryToSeeTime() != 9999;
        // A trial with TryToSeeTime 0 cannot play at all. The try layout stays up with the
        // buy-to-watch label, and no source is set below.
        canPlay = !isTrial || info.getTryToSeeTime() > 0;
        tryLayout.setVisibility(View.GONE);
        trySeeTime.setVisibility(View.GONE);
        if (!canPlay) {
            btnTry.setText("购买后观看");
            btnTry.setCompoundDrawables(null, null, null, null);
            tryLayout.setVisibility(View.VISIBLE);
        }
        updatePriceViews();
        aliView.setCoverUri(info.getVideoImage());
        aliView.setTitle(info.getVideoTitle());
        aliView.setIsLast(true);
        // For a trial the player gets the limit in milliseconds, so 60 seconds gives 60000;
        // otherwise it gets 0.
        aliView.setVideoPosition(isTrial ? (int) info.getTryToSeeTime() * 1000 : 0);
        setupFragments(info);
        if (canPlay) {
            // A downloaded copy of the same vid is played from disk instead of being streamed.
            AliyunDownloadMediaInfo local = downloadDataProvider == null ? null : downloadDataProvider.getDownloadByVid(info.getVid());
            if (local != null) {
                setLocalSource(local.getSavePath(), local.getTitle());
            } else {
                vidSts = StsProvider.getVidSts(info.getVid());
                if (vidSts != null) {
                    vidSts.setTitle(info.getVideoTitle());
                    aliView.setVidSts(vidSts);
                }
            }
        }
        // Completes a purchase that was started before login: once the reload shows the video is
        // still unbought, the order screen opens.
        if (purchaseAfterLogin) {
            purchaseAfterLogin = false;
            if (info.getIsBought() != 100) {
                gotoPurchase();
            }
        }
    }

    private void storeSts(AliVODPlayerBean bean) {
        if (bean == null) {
            return;
        }
        // Static fields, so each detail or STS response overwrites what an earlier one stored.
        PlaySourceConfig.accessKeyId = bean.getAccessKeyId();
        PlaySourceConfig.accessKeySecret = bean.getAccessKeySecret();
        PlaySourceConfig.securityToken = bean.getSecurityToken();
    }

    private void setupFragments(VideoInfoData info) {
        // Old pages are cleared first because responeSuc runs again after login and after payment.
        pagerAdapter.clearFragments();
        fragments.clear();
        CourseProfileFragment profile = new CourseProfileFragment();
        Bundle profileArgs = new Bundle();
        profileArgs.putSerializable("videoInfoData", info);
        profile.setArguments(profileArgs);
        fragments.add(profile);
        // The schedule card lists this one video.
        CourseVideoListData data = new CourseVideoListData();
        data.setVideoId(info.getVideoId());
        data.setVid(info.getVid());
        data.setVideoRemark(info.getVideoTitle());
        data.setOrderNo(1);
        data.setVideoDuration(info.getVideoDuration());
        data.setTryToSeeTime((int) info.getTryToSeeTime());
        data.setLastPlayPosition(info.getLastPlayPosition());
        data.setIsViewAll(info.getIsViewAll());
        data.setVideoImage(info.getVideoImage());
        List<CourseVideoListData> list = new ArrayList<>();
        list.add(data);
        ScheduleCardFragment schedule = new ScheduleCardFragment();
        Bundle scheduleArgs = new Bundle();
        // The schedule page gets videoKey and the trial flags, so its download and play state
        // match this page.
        scheduleArgs.putString("key", videoKey);
        scheduleArgs.putSerializable("data", (Serializable) list);
        scheduleArgs.putInt("isBought", info.getIsBought());
        scheduleArgs.putBoolean("isFree", !isTrial);
        scheduleArgs.putInt("playPosition", 0);
        // isCanStart is 0 when the item may start and -1 when canPlay is false.
        scheduleArgs.putInt("isCanStart", canPlay ? 0 : -1);
        schedule.setArguments(scheduleArgs);
        fragments.add(schedule);
        IntroduceFragment introduce = new IntroduceFragment();
        Bundle introduceArgs = new Bundle();
        introduceArgs.putString("url", info.getTeacherDescriptionURL());
        introduce.setArguments(introduceArgs);
        fragments.add(introduce);
        pagerAdapter.setFragments(fragments);
        // With three pages, a limit of 3 keeps all of them created whichever one is shown.
        viewpager.setOffscreenPageLimit(3);
    }

    private void updatePriceViews() {
        VideoInfoData info = videoDetail.getVideoInfo();
        btnGet.setVisibility(View.GONE);
        layoutPrice.setVisibility(View.VISIBLE);
        purchaseNumber.setVisibility(View.VISIBLE);
        btnPurchase.setVisibility(View.VISIBLE);
        currentPrice.setText(info.getVideoPrice());
        // Prices are compared as BigDecimal values parsed from strings, so "99.00" against "49"
        // shows the original price, and equal prices leave it blank.
        if (new BigDecimal(info.getVideoOriginalPrice()).compareTo(new BigDecimal(info.getVideoPrice())) > 0) {
            originalPrice.setText(info.getVideoOriginalPrice());
        }
        purchaseNumber.setText(info.getFalseLearnAmount());
        // A bought video and a free one both disable the purchase button and switch it to the
        // purchased background.
        boolean bought = info.getIsBought() == 100 || new BigDecimal(info.getVideoPrice()).compareTo(BigDecimal.ZERO) <= 0;
        btnPurchase.setClickable(!bought);
        btnPurchase.setEnabled(!bought);
        btnPurchase.setBackgroundResource(bought ? R.drawable.already_purchase_bg_left_conner : R.drawable.purchase_bg_left_conner);
    }

    private void setLocalSource(String savePath, String title) {
        AliyunLocalSource.AliyunLocalSourceBuilder builder = new AliyunLocalSource.AliyunLocalSourceBuilder();
        builder.setSource(savePath);
        builder.setTitle(title);
        aliView.setLocalSource(builder.build());
    }

    private void startPlaybackAtSavedPosition() {
        // Called from the prepared callback. If the page is paused or playback is locked, nothing
        // starts.
        if (!resumed || !canPlay) {
            return;
        }
        // A start position from the intent takes priority and is used once. Otherwise a non-trial
        // video resumes from the server's LastPlayPosition in seconds, so 125 becomes 125000 ms.
        if (seekPosition > 0) {
            aliView.seekTo((int) seekPosition);
            seekPosition = 0;
        } else if (videoDetail != null && videoDetail.getVideoInfo().getLastPlayPosition() > 0 && !isTrial) {
            aliView.seekTo(videoDetail.getVideoInfo().getLastPlayPosition() * 1000);
        }
        // Shows the full trial length as the countdown before the first progress update arrives.
        if (isTrial && getTryToSeeTime() > 0) {
            trySeeTime.setText(CommonUtils.formatDurationSpaced(getTryToSeeTime()));
            trySeeTime.setVisibility(View.VISIBLE);
        }
        aliView.start();
        // Starts the once-a-second trial check; checkTrialEnded stops it at once for a non-trial
        // video.
        scheduleTrialCheck();
    }

    @Override
    public void setPosition(long position, long duration) {
        if (isTrial && getTryToSeeTime() > 0) {
            trySeeTime.setText(CommonUtils.formatDurationSpaced(Math.max(0, getTryToSeeTime() - position / 1000)));
        }
    }

    private void scheduleTrialCheck() {
        // Removing the message first keeps at most one check pending, even though several places
        // call this.
        trialCheckHandler.removeMessages(0);
        trialCheckHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 试看超过 TryToSeeTime 秒时暂停并提示购买，否则一秒后再查
     */
    private void checkTrialEnded() {
        if (aliView == null || !isTrial) {
            return;
        }
        IAliyunVodPlayer.PlayerState state = aliView.getPlayerState();
        // Only the Started and Replay states count, so a paused or preparing player waits for the
        // next check. With a limit of 60, the trial ends at position 60000 ms or later.
        if ((state == IAliyunVodPlayer.PlayerState.Started || state == IAliyunVodPlayer.PlayerState.Replay)
                && getTryToSeeTime() > 0 && getTryToSeeTime() <= aliView.getCurrentPosition() / 1000) {
            showTrialEnded();
            return;
        }
        // Keeps checking until the limit is reached, the video is not a trial, or a stop path
        // removes the message.
        scheduleTrialCheck();
    }

    private void showTrialEnded() {
        // Stops the check, pauses, and calls setCanSee(false) on the player until restartTrial or
        // a successful payment calls it with true.
        trialCheckHandler.removeMessages(0);
        aliView.pause();
        aliView.setCanSee(false);
        tryLayout.setVisibility(View.VISIBLE);
        Drawable replay = ContextCompat.getDrawable(this, R.mipmap.icon_replay);
        replay.setBounds(0, 0, replay.getIntrinsicWidth(), replay.getIntrinsicHeight());
        btnTry.setCompoundDrawables(null, null, replay, null);
        btnTry.setText("试看结束\n重新试看");
        trySeeTime.setVisibility(View.GONE);
        // The flag is cleared when the dialog is dismissed, so at most one ending dialog is open
        // at a time.
        if (!endingDialogShown) {
            endingDialogShown = true;
            showEndingDialog();
        }
    }

    private void restartTrial() {
        // A video with no trial allowed cannot be restarted as a trial.
        if (!canPlay) {
            return;
        }
        aliView.setCanSee(true);
        // Replays the video and restarts the countdown and the check for another full trial
        // period.
        aliView.replay();
        tryLayout.setVisibility(View.GONE);
        if (isTrial && getTryToSeeTime() > 0) {
            trySeeTime.setText(CommonUtils.formatDurationSpaced(getTryToSeeTime()));
            trySeeTime.setVisibility(View.VISIBLE);
        }
        scheduleTrialCheck();
    }

    private void showEndingDialog() {
        View endingView = CommonUtils.getLayoutInflater(this).inflate(R.layout.player_endding_dialog, null);
        endingDialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(endingView).create();
        endingView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endingDialog.dismiss();
            }
        });
        endingView.findViewById(R.id.btnBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endingDialog.dismiss();
                // Closes the dialog before opening the order screen, so its dismiss listener
                // clears endingDialogShown.
                gotoPurchase();
            }
        });
        endingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                endingDialogShown = false;
            }
        });
        endingDialog.show();
    }

    private void gotoPurchase() {
        if (videoDetail == null) {
            return;
        }
        // A logged-out user gets a toast, a delayed login screen and a flag that responeSuc uses
        // to reopen this purchase after the reload.
        if (userPrefs.getInt("userLoginState", 0) != 100) {
            ToastManager.show(this, getString(R.string.login_first), 1, 1).fadeIn();
            purchaseAfterLogin = true;
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        // Request code 1001 is matched in onActivityResult, which reloads the detail after a
        // successful payment.
        startActivityForResult(new Intent(this, OrderConfirmActivity.class).putExtra("CourseId", videoId)
                .putExtra("BuyObjectClass", 1)
                .putExtra("videoDuration", videoDetail.getVideoInfo().getVideoDuration()), 1001);
    }

    void Onclick(View v) {
        // Click router for the page's buttons. The tab buttons only move the pager, and the page
        // change listener recolors them.
        switch (v.getId()) {
            case R.id.backIcon:
                // In landscape, back returns the player to small mode instead of closing the page.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setBoughtResult();
                    finish();
                } else {
                    aliView.changeScreenMode(AliyunScreenMode.Small);
                }
                break;
            case R.id.tvCourseProfile:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tvScheduleCard:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tvIntrduce:
                viewpager.setCurrentItem(2);
                break;
            case R.id.btnPlay:
            // The play button and the try layout both restart the trial and log the same
            // statistics event.
            case R.id.tryLayout:
                StatService.onEvent(this, "video_details_try", "");
                restartTrial();
                break;
            case R.id.btnPurchase:
                gotoPurchase();
                break;
            case R.id.customerService:
                ToastManager.show(this, "客服系统维护中", 1, 2).fadeIn();
                break;
            case R.id.btnGet:
                break;
        }
    }

    private void setBoughtResult() {
        // Reports the bought row back to the opening list only when a list position was passed and
        // the server says bought; otherwise no result is set.
        if (videoDetail != null && listPosition != -1 && videoDetail.getVideoInfo().getIsBought() == 100) {
            Intent intent = new Intent();
            intent.putExtra("pos", listPosition);
            intent.putExtra("isBought", 100);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    private void updateTabs(int position) {
        // The order matches pager pages 0, 1 and 2.
        AppCompatTextView[] tabs = {tvCourseProfile, tvScheduleCard, tvIntrduce};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.number_color : R.color.text_color_c3));
        }
        final AppCompatTextView tab = tabs[position];
        // Posted so that it runs after layout, when getLeft and getWidth hold real values.
        tab.post(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator animator = viewLine.animate();
                animator.setDuration(100);
                // Centers a 30 dp underline under the tab. With a left of 360, a width of 360 and
                // 30 dp as 90 px, it moves to 360 + (360 − 90) / 2 = 495.
                animator.translationX(tab.getLeft() + (tab.getWidth() - CommonUtils.dipToPx(getResources(), 30)) / 2);
                animator.start();
            }
        });
    }

    /**
     * 滚动至底部：播放器重新露出
     */
    public void scrollToBottom() {
        // Acts only from the top end with no scroll animation running, so repeated calls do
        // nothing.
        if (isTop() && scrollIdle.get()) {
            bottomReached.set(true);
            topReached.set(false);
            // Slides the top padding from −videoHeight back to 0, bringing the player back; the
            // tab bar returns to 40 dp with no padding.
            animateScroll(-videoHeight, 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params.height = (int) CommonUtils.dipToPx(getResources(), 40);
            secondLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 滚动至顶部：播放器移出屏幕，页签贴在状态栏下
     */
    public void scrollToTop() {
        // Acts only from the bottom end with no scroll animation running.
        if (isBottom() && scrollIdle.get()) {
            bottomReached.set(false);
            topReached.set(true);
            animateScroll(0, -videoHeight);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            // The tab bar grows by the status bar height and is padded by it, so the tabs sit
            // below the status bar once the player is off screen. For example, 40 dp as 120 px
            // plus a 72 px status bar gives 192.
            params.height = (int) (CommonUtils.dipToPx(getResources(), 40) + statusBarHeight);
            secondLayout.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private void animateScroll(final float from, final float to) {
        scrollIdle.set(false);
        // Animates llScrollRoot's top padding over 300 ms. scrollIdle becomes true again only when
        // the animated value equals the end value, which ValueAnimator reports on its last frame.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float curr = (float) valueAnimator.getAnimatedValue();
                llScrollRoot.setPadding(0, (int) curr, 0, 0);
                if (curr == to) {
                    scrollIdle.set(true);
                }
            }
        });
        animator.start();
    }

    public boolean isBottom() {
        return bottomReached.get();
    }

    public boolean isTop() {
        return topReached.get();
    }

    // ---------------------------------------------------------------- downloads

    private void initDownload() {
        // Builds the download list as a bottom dialog that showBatchDownLoad fills and shows
        // later.
        View downloadMenuView = CommonUtils.getLayoutInflater(this).inflate(R.layout.download_list_dialog, null);
        downloadDialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(downloadMenuView).create();
        downloadView = (DownloadView) downloadMenuView.findViewById(R.id.downloadView);
        downloadView.setCourseId(-1);
        downloadView.setOnViewClickListener(new DownloadView.DownloadingItemClickListener() {
            @Override
            public void onDownloadClick(AliyunDownloadMediaInfo info) {
                downLoad(info);
            }
        });
        downloadView.setOnDownloadViewListener(new DownloadView.DownloadControlListener() {
            @Override
            public void onStopDownload(AliyunDownloadMediaInfo info) {
                stopDownLoad(info);
            }

            @Override
            public void onStartDownload(AliyunDownloadMediaInfo info) {
                startDownLoad(info);
            }
        });
        downloadView.setOnDownloadedItemClickListener(new DownloadView.DownloadedItemClickListener() {
            @Override
            public void onItemClick(ArrayList<DownloadItem> downloadList, int position) {
                onDownloadingItemClick(downloadList.get(position).getMediaInfo());
            }
        });
        downloadDialog.setCanceledOnTouchOutside(true);
        Window window = downloadDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);

        downloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
        // The config is set only while the manager has no save directory. Downloads go to a "save"
        // folder on external storage, with at most 2 running at once.
        if (downloadManager.getSaveDir() == null) {
            AliyunDownloadConfig config = new AliyunDownloadConfig();
            File outPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/save/");
            if (!outPath.exists()) {
                outPath.mkdir();
            }
            config.setDownloadDir(outPath.getAbsolutePath());
            config.setMaxNums(2);
            downloadManager.setDownloadConfig(config);
        }
        downloadDataProvider = DownloadStore.getInstance(getApplicationContext());
        // All download events for this page arrive through DownloadListener.
        downloadManager.setDownloadInfoListener(new DownloadListener());
        // When called from onCreate, videoKey is still null here; responeSuc fills the list again
        // with the real key.
        downloadView.addAllDownloadMediaInfo(downloadDataProvider.getDownloadsByKey(videoKey));
    }

    public int getCurrPos() {
        return aliView != null ? aliView.getCurrentPosition() : 0;
    }

    /**
     * 下载一个视频：先按当前凭证准备，准备好后加入下载队列
     */
    public void downLoad(AliyunDownloadMediaInfo info) {
        if (downloadManager == null || info == null) {
            return;
        }
        // Without storage permission it requests it with code 101 and returns, so this call does
        // not prepare the download.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            return;
        }
        // A vid source built with the current credentials is needed. prepareDownloadMedia answers
        // through DownloadListener.onPrepared, which queues the item and starts it.
        AliyunVidSts sts = StsProvider.getVidSts(info.getVid());
        if (sts == null) {
            return;
        }
        sts.setTitle(info.getTitle());
        downloadManager.prepareDownloadMedia(sts);
    }

    public void stopDownLoad(AliyunDownloadMediaInfo info) {
        if (downloadManager != null && info != null) {
            downloadManager.stopDownloadMedia(info);
        }
    }

    public void startDownLoad(AliyunDownloadMediaInfo info) {
        if (downloadManager != null && info != null) {
            downloadManager.startDownloadMedia(info);
        }
    }

    public void onDownloadingItemClick(AliyunDownloadMediaInfo info) {
        if (info == null || downloadManager == null) {
            return;
        }
        // Only items in the Error or Wait state are restarted on tap; items in any other state are
        // left as they are.
        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Error || info.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
            downloadManager.startDownloadMedia(info);
        }
    }

    public void showBatchDownLoad(List<AliyunDownloadMediaInfo> infos) {
        // Fills the dialog and shows it at full width, with height set to the available height
        // minus 220 dp; the size is applied after show().
        if (downloadDialog != null && !downloadDialog.isShowing()) {
            downloadView.setDataList(infos);
            downloadDialog.show();
            WindowManager.LayoutParams params = downloadDialog.getWindow().getAttributes();
            params.width = CommonUtils.getScreenWidth(this);
            params.height = (int) (CommonUtils.getAvailableHeight(this) - CommonUtils.dipToPx(getResources(), 220));
            downloadDialog.getWindow().setAttributes(params);
        }
    }

    private void refreshScheduleCard(AliyunDownloadMediaInfo info) {
        // Page 1 is the schedule card built in setupFragments; the count check skips the refresh
        // before the pages exist.
        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
            ((ScheduleCardFragment) pagerAdapter.getItem(1)).refreshDownloadItem(info);
        }
    }

    /**
     * Forwards each download manager event to downloadView, DownloadStore and the schedule page.
     */
    private class DownloadListener implements AliyunDownloadInfoListener {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // Only the first prepared entry is used, matching the single vid that downLoad
            // prepares.
            AliyunDownloadMediaInfo info = infos.get(0);
            // Puts videoKey in the cover URL field, the same key getDownloadsByKey is queried
            // with, so the entry is found again for this video.
            info.setCoverUrl(videoKey);
            downloadManager.addDownloadMedia(info);
            downloadManager.startDownloadMedia(info);
            downloadView.addDownloadMediaInfo(info);
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            info.setCoverUrl(videoKey);
            // Saved when the download starts; onStop only updates the stored record.
            downloadDataProvider.saveDownload(info);
            refreshScheduleCard(info);
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int percent) {
            downloadView.updateDownloadMediaInfo(info);
            refreshScheduleCard(info);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
            downloadDataProvider.updateDownload(info);
            downloadView.updateDownloadMediaInfo(info);
            refreshScheduleCard(info);
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            // The key is stamped again before the final save, so the completed record stays tied
            // to this video.
            info.setCoverUrl(videoKey);
            downloadView.markDownloadComplete(info);
            downloadDataProvider.saveDownload(info);
            refreshScheduleCard(info);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, int code, String msg, String requestId) {
            // An error is shown in the list and on the schedule page but is not written to
            // DownloadStore.
            downloadView.markDownloadError(info);
            refreshScheduleCard(info);
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onM3u8IndexUpdate(AliyunDownloadMediaInfo info, int index) {
        }
    }

    // ---------------------------------------------------------------- server results

    private void savePlayPosition(long playTime) {
        // Nothing is sent before the detail loads, for a trial, for a logged-out user or without a
        // network.
        if (videoDetail == null || isTrial || userPrefs.getInt("userLoginState", 0) != 100 || !NetUtil.isNetConnected(this)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("VideoId", videoId);
        // IsViewAll is 1 after completion; otherwise it keeps the server's value.
        map.put("IsViewAll", videoDetail.getVideoInfo().getIsViewAll());
        map.put("PlayPosition", playTime);
        presenter.savePlayRecord(System.currentTimeMillis(), map);
    }

    private void refreshVidSts() {
        // Set even when offline, so onNetChange can retry once the network returns.
        pendingAction = 3;
        if (NetUtil.isNetConnected(this)) {
            presenter.getAliVodPlayer(System.currentTimeMillis(), new HashMap<String, Object>());
        }
    }

    @Override
    public void responeT2(BaseResponse obj) {
        pendingAction = -1;
    }

    @Override
    public void responeT3(AliVODPlayerBean obj) {
        pendingAction = -1;
        if (videoDetail == null || aliView == null) {
            return;
        }
        // The new credentials replace the stored ones before the vid source is rebuilt.
        videoDetail.setAliVODPlayer(obj);
        storeSts(obj);
        vidSts = StsProvider.getVidSts(videoDetail.getVideoInfo().getVid());
        // The new source goes to the player only when canPlay is true.
        if (vidSts != null && canPlay) {
            aliView.setVidSts(vidSts);
        }
    }

    @Override
    public void resAnwserSheet(BaseResponse obj) {
        pendingAction = -1;
    }

    @Override
    public void showError(String errMsg) {
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(errMsg)) {
            ToastManager.show(this, errMsg, 1, 1).fadeIn();
        }
        // The full error screen appears only when nothing has loaded yet; once details are shown,
        // the toast alone reports the error.
        if (videoDetail == null) {
            showLoadingError(true, errMsg);
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Shows the loading view again, as the first load does.
        animationLoading.setVisibility(View.VISIBLE);
        loadVideoDetail();
    }

    @Override
    public void onNetChange(boolean enable) {
        super.onNetChange(enable);
        // Reloads if the detail request was pending or has never succeeded; otherwise repeats a
        // pending STS refresh.
        if (enable && animationLoading != null && (pendingAction == 1 || videoDetail == null)) {
            animationLoading.setVisibility(View.VISIBLE);
            loadVideoDetail();
        } else if (enable && pendingAction == 3) {
            refreshVidSts();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            // After login, this does the download setup that onCreate skipped, and the reload lets
            // responeSuc complete a pending purchase.
            if (downloadManager == null && userPrefs.getInt("userLoginState", 0) == 100) {
                initDownload();
            }
            loadVideoDetail();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Paid: reload, the server now reports the video as bought.
            paySucc.setVisibility(View.VISIBLE);
            // Unlocks the player at once; the reload then recomputes isTrial and canPlay from the
            // server's answer.
            tryLayout.setVisibility(View.GONE);
            aliView.setCanSee(true);
            loadVideoDetail();
        }
    }

    // ---------------------------------------------------------------- lifecycle

    @Override
    protected void onResume() {
        super.onResume();
        // Set before resuming, so a prepared callback that arrives now can start playback.
        resumed = true;
        adjustLayoutForOrientation();
        if (aliView != null && aliView.needResume()) {
            aliView.resume();
            // Restarts the trial check, which onPause removed.
            scheduleTrialCheck();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that a prepared callback arriving while paused does not start playback.
        resumed = false;
        if (aliView != null) {
            aliView.pause();
        }
        trialCheckHandler.removeMessages(0);
        if (downloadManager != null && downloadDataProvider != null) {
            // Stops every running download when the page is paused.
            downloadManager.stopDownloadMedias(downloadDataProvider.getDownloadingList());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayoutForOrientation();
    }

    /**
     * In portrait the window leaves full screen, the player takes a 16:9 height (1080 px wide
     * gives 607 with float math), and the price bar appears once details exist. In landscape the
     * window goes immersive full screen and the player fills it.
     */
    private void adjustLayoutForOrientation() {
        if (aliView == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) aliView.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            aliView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (videoDetail != null) {
                layoutBottom.setVisibility(View.VISIBLE);
            }
            params.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            aliView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            layoutBottom.setVisibility(View.GONE);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        aliView.setLayoutParams(params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player does not handle the key, the event is dropped and the activity does not
        // handle it either.
        if (aliView != null && !aliView.onKeyDown(keyCode, event)) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back reports the bought state to the opening list before the activity's own
            // handling.
            setBoughtResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The handlers are cleared first, so no trial check or login launch runs on a destroyed
        // page.
        trialCheckHandler.removeMessages(0);
        loginHandler.removeMessages(0);
        if (endingDialog != null && endingDialog.isShowing()) {
            endingDialog.dismiss();
        }
        if (aliView != null) {
            // Saves the position in seconds before the player is destroyed. aliView is then set to
            // null, which the null checks in the other callbacks rely on.
            if (aliView.getCurrentPosition() > 0) {
                savePlayPosition(aliView.getCurrentPosition() / 1000);
            }
            aliView.destroy();
            aliView = null;
        }
        super.onDestroy();
    }
}
