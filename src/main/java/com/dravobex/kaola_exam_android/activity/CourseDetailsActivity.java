package com.dravobex.kaola_exam_android.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.downloader.AliyunDownloadConfig;
import com.aliyun.vodplayer.downloader.AliyunDownloadInfoListener;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.downloader.AliyunRefreshStsCallback;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.baidu.mobstat.StatService;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.chatrow.ChatActivity;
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
import com.dravobex.kaola_exam_android.bean.CourseDetailInfoResp;
import com.dravobex.kaola_exam_android.bean.CourseVideoListData;
import com.dravobex.kaola_exam_android.bean.LoginResp;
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
import com.dravobex.kaola_exam_android.utils.DeviceStateHelper;
import com.dravobex.kaola_exam_android.utils.LogUtility;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives request results through the ExamCallback methods (responeSuc with the course detail,
 * responeT3 with new player credentials, responeT2 and resAnwserSheet with plain responses) and
 * player progress through PositionListener.setPosition, which drives the remaining-trial-time
 * label.
 */
public class CourseDetailsActivity extends BaseTopActivity implements
        PositionListener,
        ExamCallback<CourseDetailInfoResp, BaseResponse, BaseResponse, AliVODPlayerBean> {

    /**
     * Sends every network request of this screen; each answer comes back on the main callback
     * methods of this activity, which is why each request first sets pendingAction so a failed or
     * offline attempt can be repeated.
     */
    private RequestPresenter presenter = new RequestPresenter(this);
    /**
     * Titles keyed by vid, stored when a download is clicked and taken out once in
     * onDownloadInfoPrepared, which copies the title onto the prepared media info so the dialog
     * shows the course's name for the video.
     */
    private HashMap<String, String> vidTitles = new HashMap<>();
    /**
     * Download indexes keyed by vid, stored and consumed the same way as vidTitles;
     * onDownloadInfoPrepared applies one and then replaces it with the value from orderNos.
     */
    private HashMap<String, Integer> vidIndexes = new HashMap<>();
    /**
     * Filled in responeSuc from the course video list, so it maps each vid to its orderNo; the
     * download listener uses it to stamp the download index on started and completed items.
     */
    private HashMap<String, Integer> orderNos = new HashMap<>();  //video position
    /**
     * Built in responeSuc as courseId, "@", and course title, e.g. id 12 and title "Math" give
     * "12@Math"; it is written into the cover URL field of download records and given to the
     * schedule fragment, and being static it is readable from the static download listener.
     */
    private static String courseKey;
    private AudioManager audioManager = null;
    /**
     * True only when music was playing at creation and transient focus was requested, so onDestroy
     * abandons focus only in that case; being static, the value is shared by all instances of the
     * screen.
     */
    private static boolean audioFocusHeld = false;
    /**
     * Set false by responeSuc when a trial course allows zero seconds of viewing; while false,
     * loadVideo and responeT3 skip handing the source to the player, startPlaybackAtSavedPosition
     * returns early, and resumePlayback does its reload work.
     */
    private boolean canPlay = true;
    private AlertDialog downloadDialog, endingDialog, getSuccessDialog;
    private DownloadView downloadView;
    /**
     * Passed to the permission request with code 101 made when a download is clicked; the result
     * for that code resumes the pending download.
     */
    private static String[] storagePermissions = {"",
            ""};
    /**
     * Keeps the storage-permission explanation dialog from being shown twice; cleared by its
     * button and by its dismiss listener.
     */
    private boolean storageDialogShowing = false;
    /**
     * Request code of the write-storage request from initViews; a grant for this code recreates
     * the activity.
     */
    private int storagePermissionRequestCode = 100;
    private PrefsStore userPrefs;
    /**
     * Set by every response or error callback; together with networkReady it decides when the
     * loading view is swapped for the player, whichever of the two arrives second doing the swap.
     */
    private boolean dataLoaded;
    /**
     * Set by showVideoHandler 500 ms after initViews, or by onNetChange when the network returns.
     */
    private boolean networkReady;
    /**
     * Replaced by a new handler on each download error and cleared in onDestroy after its queued
     * messages are removed.
     */
    private ActivityHandler errorHandler;
    /**
     * Set when the user taps buy or claim while logged out; after login reloads the detail,
     * responeSuc reads the flags to continue the purchase or claim and then clears them.
     */
    private boolean purchaseAfterLogin = false, getAfterLogin = false;
    /**
     * Downloaded items of this course used in offline mode, sorted by download index in initViews;
     * when non-empty they decide what the next button plays.
     */
    private List<AliyunDownloadMediaInfo> localItems;
    private String courseTitle;
    /**
     * Blocks repeated taps on customer service while a chat login is running; cleared after the
     * chat screen opens, in showError, and in every onResume.
     */
    private boolean chatLoginInProgress;
    /**
     * Index of the selected tab, matching the fragment order built in responeSuc: 0 profile, 1
     * schedule card, 2 teacher introduction.
     */
    private int currentTab;
    /**
     * STS source shared by all streaming paths; loadVideo sets its vid, and responeT3 and
     * onPlayerError update its credentials before it is handed to the player again.
     */
    private AliyunVidSts vidSts;
    /**
     * Vid passed in the intent; online it is sent with the detail request, offline it picks which
     * downloaded video plays first.
     */
    private String initialVid = "";

    /**
     * Restarts a downloaded-list entry only when its status is Error or Wait; taps on entries in
     * any other status do nothing.
     */
    private DownloadView.DownloadedItemClickListener downloadedItemListener = new DownloadView.DownloadedItemClickListener() {
        @Override
        public void onItemClick(ArrayList<DownloadItem> downloadList, int position) {
            AliyunDownloadMediaInfo info = downloadList.get(position).getMediaInfo();
            AliyunDownloadMediaInfo.Status status = info.getStatus();
            if (status == AliyunDownloadMediaInfo.Status.Error || status == AliyunDownloadMediaInfo.Status.Wait) {
                downloadManager.startDownloadMedia(info);
            }
        }
    };

    /**
     * Public entry into the same path as a tap in the download dialog, including the
     * storage-permission check.
     */
    public void downLoad(AliyunDownloadMediaInfo info) {
        downloadingItemListener.onDownloadClick(info);
    }

    /**
     * Opens only when the dialog exists, which needs a logged-in user at creation or after login,
     * and is not already open; the window is sized after show(), full screen width and the
     * available height minus 220 dp in pixels, e.g. 1800 px available and 660 px for 220 dp give
     * 1140 px.
     */
    public void showBatchDownLoad(List<AliyunDownloadMediaInfo> infos) {
        if (downloadDialog != null && !downloadDialog.isShowing()) {
            downloadView.setDataList(infos);
            downloadDialog.show();
            WindowManager.LayoutParams params = downloadDialog.getWindow().getAttributes();
            params.width = CommonUtils.getScreenWidth(this);
            params.height = (int) (CommonUtils.getAvailableHeight(this) - CommonUtils.dipToPx(getResources(), 220));
            downloadDialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Handles two request codes: 101 from a download tap, which downloads pendingDownloadInfo on
     * grant and shows a toast on denial, and storagePermissionRequestCode from initViews; any
     * other code goes to the base class.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadMedia(pendingDownloadInfo);
            } else {
                ToastManager.show(this, "", 1, 2).fadeIn();
            }
            return;
        }
        // Storage granted: the screen starts again, now with the player that initViews skipped.
        if (requestCode == storagePermissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Media info waiting for the storage-permission answer under request code 101.
     */
    private AliyunDownloadMediaInfo pendingDownloadInfo;

    /**
     * Does nothing when the download manager was never set up, which happens while the user has
     * not logged in, or when no info is waiting.
     */
    private void downloadMedia(AliyunDownloadMediaInfo info) {
        if (downloadManager == null || info == null) {
            return;
        }
        prepareDownload(info.getVid(), info.getTitle());
    }

    /**
     * Builds a new STS source for the vid from the static PlaySourceConfig credentials that
     * responeSuc and responeT3 keep current; the prepared media list comes back asynchronously
     * through DownloadInfoListener.onPrepared.
     */
    private void prepareDownload(String vid, String title) {
        AliyunVidSts vidSts = new AliyunVidSts();
        vidSts.setVid(vid);
        vidSts.setAcId(PlaySourceConfig.accessKeyId);
        vidSts.setAkSceret(PlaySourceConfig.accessKeySecret);
        vidSts.setSecurityToken(PlaySourceConfig.securityToken);
        vidSts.setTitle(title);
        downloadManager.prepareDownloadMedia(vidSts);
    }

    /**
     * Gives 0 once onDestroy has cleared the player view; otherwise the player's current position.
     */
    public int getCurrPos() {
        if (aliView != null)
            return aliView.getCurrentPosition();
        else
            return 0;
    }

    /**
     * Routes through downloadViewListener so dialog and external callers stop downloads the same
     * way.
     */
    public void stopDownLoad(AliyunDownloadMediaInfo info) {
        downloadViewListener.onStopDownload(info);
    }

    public void startDownLoad(AliyunDownloadMediaInfo info) {
        downloadViewListener.onStartDownload(info);
    }

    /**
     * Same status rule as downloadedItemListener: only Error or Wait entries are started again; a
     * null info is ignored.
     */
    public void onDownloadingItemClick(AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        AliyunDownloadMediaInfo.Status status = info.getStatus();
        if (status == AliyunDownloadMediaInfo.Status.Error || status == AliyunDownloadMediaInfo.Status.Wait) {
            downloadManager.startDownloadMedia(info);
        }
    }

    /**
     * Tags the info with the current courseKey in its cover URL field, as onStart and onCompletion
     * do, before updating the stored record.
     */
    public void updateInfo(AliyunDownloadMediaInfo info) {
        info.setCoverUrl(courseKey);
        downloadDataProvider.updateDownload(info);
    }

    /**
     * Forwards stop and start requests from the download dialog to the manager; a null info is
     * ignored on stop.
     */
    private DownloadView.DownloadControlListener downloadViewListener = new DownloadView.DownloadControlListener() {
        @Override
        public void onStopDownload(AliyunDownloadMediaInfo info) {
            if (info == null) {
                return;
            }
            downloadManager.stopDownloadMedia(info);
        }

        @Override
        public void onStartDownload(AliyunDownloadMediaInfo info) {
            downloadManager.startDownloadMedia(info);
        }
    };

    /**
     * Remembers the title and index for onDownloadInfoPrepared and keeps the info for the
     * permission callback before anything else, because the prepare step and the permission answer
     * both arrive later.
     */
    private DownloadView.DownloadingItemClickListener downloadingItemListener = new DownloadView.DownloadingItemClickListener() {
        @Override
        public void onDownloadClick(AliyunDownloadMediaInfo info) {
            vidTitles.put(info.getVid(), info.getTitle());
            vidIndexes.put(info.getVid(), info.getDownloadIndex());
            pendingDownloadInfo = info;
            // On API levels above 21 the write-storage permission is checked first; when it is
            // missing, the answer under code 101 continues the download, otherwise it starts at
            // once.
            if (Build.VERSION.SDK_INT > 21) {
                if (ContextCompat.checkSelfPermission(CourseDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CourseDetailsActivity.this, storagePermissions, 101);
                } else {
                    downloadMedia(info);
                }
            } else {
                downloadMedia(info);
            }
        }
    };


    /**
     * Set in initDownloadManager, so it stays null until a logged-in user reaches onCreate or a
     * login result; callers that use it check the login state first.
     */
    public DownloadStore downloadDataProvider;
    private AliyunDownloadManager downloadManager;
    /**
     * Posted 500 ms after initViews when online; reveals the player only if the detail has already
     * arrived, otherwise responeSuc or an error callback does it.
     */
    private Handler showVideoHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 0) {
                networkReady = true;
                if (dataLoaded) {
                    aliView.setVisibility(View.VISIBLE);
                    animationLoading.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * False while a scroll animation runs so scrollToBottom and scrollToTop cannot start
     * overlapping animations; each update listener sets it back once the end value is reached.
     */
    private AtomicBoolean scrollIdle = new AtomicBoolean(true);
    /**
     * True after the current video finished; onSeekEnd then reloads the source before seeking, and
     * gotoDetails or the next button clear it.
     */
    private boolean videoCompleted = false;
    /**
     * True right after a permitted seek until the seek completes or the first frame shows; while
     * true checkTrialEnded skips its position test and only reschedules itself.
     */
    private boolean playbackStarted = false;
    /**
     * Set whenever a new STS source is handed to the player and cleared when
     * startPlaybackAtSavedPosition runs.
     */
    private boolean needRefreshSts;
    /**
     * Index into the course video list of the video in the player; -1 until responeSuc or the
     * offline setup picks one.
     */
    public int playPosition = -1;
    /**
     * True for an unbought course with a price and a trial limit other than 9999; each video's
     * try-to-see time then caps how far it can play.
     */
    private boolean isTrial;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Height of the 16:9 player for the screen width, using integer division, e.g. width 1080
     * gives 1080 / 16 = 67, times 9 = 603 px; the scroll animations move the content by this
     * amount.
     */
    private int videoHeight;
    private DeviceStateHelper rotationHelper = null;
    private int statusBarHeight;
    /**
     * Zero until a tab has been laid out; moveTabIndicator waits for layout while it is zero.
     */
    private int tabWidth;
    /**
     * The content starts unscrolled, so bottomReached begins true and topReached false; the two
     * flags are always set opposite by the scroll methods.
     */
    private AtomicBoolean bottomReached = new AtomicBoolean(true);
    private AtomicBoolean topReached = new AtomicBoolean(false);
    private int courseId, comeFromAd;
    /**
     * Millisecond position from the "currentPos" extra; startPlaybackAtSavedPosition prefers it
     * over the stored last position whenever it is above zero.
     */
    private long seekPosition;
    /**
     * Set by every player error so gotoDetails accepts a tap even when the player position is
     * still 0.
     */
    private boolean errorPending = false;
    /**
     * Set when the trial-end dialog is dismissed; the next permitted seek then reloads the source
     * before seeking.
     */
    private boolean resumeCheckPending;
    /**
     * When true, onPlayerStopped reloads the STS source; it is reset after each stop.
     */
    private boolean stoppedPending = false;
    /**
     * Row of this course in the calling list from the "pos" extra, -1 when absent; the back paths
     * return it with the bought state.
     */
    private int listPosition;
    private IAliyunVodPlayer.PlayerState playerState;
    /**
     * Views below are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.aliView)
    AliyunVodPlayerView aliView;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvCourseProfile)
    AppCompatTextView tvCourseProfile;
    @BindView(R.id.tvIntrduce)
    AppCompatTextView tvIntrduce;
    @BindView(R.id.secondLayout)
    RelativeLayout secondLayout;
    @BindView(R.id.purchaseNumber)
    AppCompatTextView purchaseNumber;
    @BindView(R.id.customerService)
    TopDrawableCenterTextView customerService;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.layoutPrice)
    LinearLayout layoutPrice;
    @BindView(R.id.btnGet)
    AppCompatTextView btnGet;
    @BindView(R.id.btnPurchase)
    AppCompatTextView btnPurchase;
    @BindView(R.id.btnTry)
    AppCompatTextView btnTry;
    @BindView(R.id.tryLayout)
    LinearLayout tryLayout;
    @BindView(R.id.trySeeTime)
    AppCompatTextView trySeeTime;
    @BindView(R.id.btnPlay)
    AppCompatImageView btnPlay;
    @BindView(R.id.tvScheduleCard)
    AppCompatTextView tvScheduleCard;
    @BindView(R.id.ll_scroll_root)
    LinearLayout llScrollRoot;
    @BindView(R.id.layoutSpeed)
    LinearLayout layoutSpeed;
    @BindView(R.id.tvSpeed1)
    AppCompatTextView tvSpeed1;
    @BindView(R.id.tvSpeed2)
    AppCompatTextView tvSpeed2;
    @BindView(R.id.tvSpeed3)
    AppCompatTextView tvSpeed3;
    @BindView(R.id.tvSpeed4)
    AppCompatTextView tvSpeed4;
    @BindView(R.id.tvSpeed5)
    AppCompatTextView tvSpeed5;
    /**
     * Which request to repeat after login or network return: 1 course detail, 2 play record, 3 STS
     * credentials, 4 free claim, -1 none; each success callback resets it to -1.
     */
    private int pendingAction = -1;
    /**
     * Message 0 opens login for result code 1888, handled in onActivityResult, and message 1 opens
     * it without a result; callers post it one second late so the login tip is seen first.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(CourseDetailsActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(CourseDetailsActivity.this, LoginActivity.class));
                    break;
            }

        }
    };

    /**
     * The theme is chosen before super.onCreate and setContentView so it applies to the inflated
     * layout; views are bound before any of them is read, and initViews runs last because it needs
     * courseId, initialVid and listPosition from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!isBlacklistedDevice()) {
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
        ButterKnife.bind(this);
        courseId = getIntent().getIntExtra("CourseId", 0);
        userPrefs = PrefsStore.getInstance();
        // 100 is the login-state value every login check in this class compares against; the
        // download dialog and manager are created only for a logged-in user here, or later after a
        // successful login.
        if (userPrefs.getInt("userLoginState", 0) == 100) {
            initDownloadDialog();
            initDownloadManager();
        }

        seekPosition = getIntent().getLongExtra("currentPos", 0);
        comeFromAd = getIntent().getIntExtra("ComeFromAD", 0);
        initialVid = getIntent().getStringExtra("");
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Transient audio focus is requested only when music is already playing, and
        // audioFocusHeld remembers that so onDestroy gives it back.
        if (audioManager.isMusicActive()) {
            audioFocusHeld = true;
            requestAudioFocus();
        } else {
            audioFocusHeld = false;
        }
        listPosition = getIntent().getIntExtra("pos", -1);
        initViews();
    }

    /**
     * Must run before initDownloadManager because bindDownloadView fills this dialog's
     * DownloadView; the dialog opens from the bottom with its animation and closes on an outside
     * touch.
     */
    private void initDownloadDialog() {
        View downloadMenuView = CommonUtils.getLayoutInflater(this).inflate(R.layout.download_list_dialog, null);
        downloadDialog = new AlertDialog.Builder(this, R.style.MyAlertDialog)
                .setView(downloadMenuView).create();
        downloadView = (DownloadView) downloadMenuView.findViewById(R.id.downloadView);
        downloadView.setCourseId(courseId);
        downloadView.setOnViewClickListener(downloadingItemListener);
        downloadDialog.setCanceledOnTouchOutside(true);
        Window downloadDialogWindow = downloadDialog.getWindow();
        downloadDialogWindow.setGravity(Gravity.BOTTOM);
        downloadDialogWindow.setWindowAnimations(R.style.AnimBottom);
    }

    /**
     * Configures the download directory and the count of 2 only when the manager has no save
     * directory yet, so later screens keep the first configuration; the listeners are attached
     * again on each call.
     */
    private void initDownloadManager() {
        downloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
        if (downloadManager.getSaveDir() == null) {
            AliyunDownloadConfig downloadConfig = new AliyunDownloadConfig();

            // Downloads go to a "save" folder on external storage; mkdir creates only that last
            // folder, so it relies on the storage root existing.
            File outPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/save/");
            if (!outPath.exists()) {
                outPath.mkdir();
            }
            downloadConfig.setDownloadDir(outPath.getAbsolutePath());
            downloadConfig.setMaxNums(2);
            downloadManager.setDownloadConfig(downloadConfig);
        }
        downloadDataProvider = DownloadStore.getInstance(getApplicationContext());
        // The info listener holds the activity through a weak reference because the manager
        // instance is obtained with the application context and can outlive this screen.
        downloadManager.setRefreshStsCallback(new RefreshStsCallback());
        downloadManager.setDownloadInfoListener(new DownloadInfoListener(this));
        AliyunDownloadManager.enableNativeLog();
        bindDownloadView(downloadView);
    }

    /**
     * Loads every stored download into the dialog list and connects the dialog's start, stop and
     * item-tap callbacks.
     */
    private void bindDownloadView(DownloadView downloadView) {
        downloadView.addAllDownloadMediaInfo(downloadDataProvider.getAllDownloads());
        downloadView.setOnDownloadViewListener(downloadViewListener);
        downloadView.setOnDownloadedItemClickListener(downloadedItemListener);
    }

    /**
     * Static so the download manager holds no strong reference to the activity; each callback does
     * its work only while the activity is still reachable.
     */
    private static class DownloadInfoListener implements AliyunDownloadInfoListener {

        private WeakReference<CourseDetailsActivity> activityWeakReference;

        public DownloadInfoListener(CourseDetailsActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            Log.e("downloader : ", "downLoad onPrepared: " + infos.get(0).getTitle());
            downloadingVid = infos.get(0).getVid();
            Collections.sort(infos, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    return compareBySize((AliyunDownloadMediaInfo) o, (AliyunDownloadMediaInfo) t1);
                }

                // Plain three-way comparison of sizes: larger gives 1, smaller -1, equal 0.
                public int compareBySize(AliyunDownloadMediaInfo object1, AliyunDownloadMediaInfo object2) {
                    if (object1.getSize() > object2.getSize()) {
                        return 1;
                    } else if (object1.getSize() < object2.getSize()) {
                        return -1;
                    } else if (object1.getSize() == object2.getSize()) {
                        return 0;
                    }
                    return 0;
                }
            });
            CourseDetailsActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onDownloadInfoPrepared(infos);
            }
        }

        /**
         * Refreshes the row in the schedule card fragment at index 1, tags the info with courseKey
         * and its order number, and stores the record only if the store does not hold it yet, so a
         * restart does not duplicate it.
         */
        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            CourseDetailsActivity activity = activityWeakReference.get();
            if (activity != null) {
                if (activity.pagerAdapter != null)
                    ((ScheduleCardFragment) activity.pagerAdapter.getItem(1)).refreshDownloadItem(info);
                ToastManager.show(activity, "", 1, 2).fadeIn();
                info.setCoverUrl(courseKey);
                info.setDownloadIndex(activity.orderNos.get(info.getVid()));
                if (!activity.downloadDataProvider.containsDownload(info)) {
                    activity.downloadDataProvider.saveDownload(info);
                }
            }
        }

        /**
         * Each progress step updates both the dialog row and the schedule card row.
         */
        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int progress) {
            CourseDetailsActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.downloadView.updateDownloadMediaInfo(info);
                if (activity.pagerAdapter != null)
                    ((ScheduleCardFragment) activity.pagerAdapter.getItem(1)).refreshDownloadItem(info);
            }

        }

        /**
         * Picks the fragment by count: with a single fragment, the offline layout, the schedule
         * card is at index 0, otherwise at index 1.
         */
        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
            Log.d("", "onStop");

            CourseDetailsActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.downloadView.updateDownloadMediaInfo(info);
                if (activity.pagerAdapter != null) {
                    if (activity.pagerAdapter != null && activity.pagerAdapter.getCount() > 0) {
                        if (activity.pagerAdapter.getCount() == 1)
                            ((ScheduleCardFragment) activity.pagerAdapter.getItem(0)).refreshDownloadItem(info);
                        else
                            ((ScheduleCardFragment) activity.pagerAdapter.getItem(1)).refreshDownloadItem(info);
                    }
                }
            }
        }

        /**
         * Marks the row complete in the dialog and saves the record with courseKey and order
         * number, so the offline screen can find it by title and sort it.
         */
        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {

            Log.d("", "onCompletion");
            CourseDetailsActivity activity = activityWeakReference.get();
            if (activity != null) {
                info.setCoverUrl(courseKey);
                info.setDownloadIndex(activity.orderNos.get(info.getVid()));
                activity.downloadView.markDownloadComplete(info);
                activity.downloadDataProvider.saveDownload(info);
                if (activity.pagerAdapter != null) {
                    ((ScheduleCardFragment) activity.pagerAdapter.getItem(1)).refreshDownloadItem(info);
                }
            }

        }

        /**
         * Marks the row failed and posts the error text under "error_key" with what 1 to a new
         * ActivityHandler, which logs it on the main thread.
         */
        @Override
        public void onError(AliyunDownloadMediaInfo info, int errorCode, String msg, String requestId) {
            Log.d("", "onError" + msg);
            CourseDetailsActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.downloadView.markDownloadError(info);
                if (activity.pagerAdapter != null)
                    ((ScheduleCardFragment) activity.pagerAdapter.getItem(1)).refreshDownloadItem(info);
                Message errorMsg = Message.obtain();
                Bundle data = new Bundle();
                data.putString("error_key", msg);
                errorMsg.setData(data);
                errorMsg.what = 1;
                activity.errorHandler = new ActivityHandler(activity);
                activity.errorHandler.sendMessage(errorMsg);
            }
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {
            Log.d("", "onWait");
        }

        @Override
        public void onM3u8IndexUpdate(AliyunDownloadMediaInfo info, int index) {
            Log.d("", "onM3u8IndexUpdate");
        }
    }

    /**
     * Static handler with a weak reference, so a queued error message does not keep a finished
     * activity alive; onDestroy removes its pending messages.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<CourseDetailsActivity> activityWeakReference;

        public ActivityHandler(CourseDetailsActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CourseDetailsActivity activity = activityWeakReference.get();
            super.handleMessage(msg);
            if (activity != null) {
                if (msg.what == 1) {
                    String error_data = msg.getData().getString("error_key");
                    Log.d("donwload", error_data);
                }
            }
        }
    }

    /**
     * Vid of the last prepared download, written by the static listener.
     */
    private static String downloadingVid;

    /**
     * Takes the last, largest entry of the sorted list, gives it the title and index remembered at
     * click time and removes them from the maps, then sets the course tag and the index from
     * orderNos, which replaces the remembered index.
     */
    private void onDownloadInfoPrepared(List<AliyunDownloadMediaInfo> data) {
        downloadItems = new ArrayList<>();
        downloadItems.addAll(data);
        AliyunDownloadMediaInfo waitingItem = data.get(data.size() - 1);
        if (vidTitles.containsKey(waitingItem.getVid())) {
            waitingItem.setTitle(vidTitles.get(waitingItem.getVid()));
            vidTitles.remove(waitingItem.getVid());
        }
        if (vidIndexes.containsKey(waitingItem.getVid())) {
            waitingItem.setDownloadIndex(vidIndexes.get(waitingItem.getVid()));
            vidIndexes.remove(waitingItem.getVid());
        }
        waitingItem.setCoverUrl(courseKey);
        waitingItem.setDownloadIndex(orderNos.get(waitingItem.getVid()));
        // The entry is added to the manager before being started, and shown in the dialog list as
        // well.
        if (downloadManager != null && waitingItem != null) {
            downloadManager.addDownloadMedia(waitingItem);
            downloadManager.startDownloadMedia(waitingItem);
        }
        if (downloadView != null && waitingItem != null) {
            downloadView.addDownloadMediaInfo(waitingItem);
        }
    }

    /**
     * Copy of the most recent prepared list, replaced on each onPrepared.
     */
    List<AliyunDownloadMediaInfo> downloadItems;

    /**
     * Called by the download manager for new credentials; it fetches an STS source for the vid
     * from StsProvider and copies the vid, quality and title onto it, or returns null when none is
     * available.
     */
    private static class RefreshStsCallback implements AliyunRefreshStsCallback {
        @Override
        public AliyunVidSts refreshSts(String vid, String quality, String format, String title, boolean encript) {
            VcPlayerLog.d("refreshSts ", "" + vid);
            AliyunVidSts newStsInfo = StsProvider.getVidSts(vid);
            if (newStsInfo == null) {
                return null;
            }
            newStsInfo.setVid(vid);
            newStsInfo.setQuality(quality);
            newStsInfo.setTitle(title);
            return newStsInfo;
        }
    }

    /**
     * Transient focus gain with no listener, so later focus changes are not reported to this
     * screen.
     */
    private void requestAudioFocus() {
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    private void abandonAudioFocus() {
        audioManager.abandonAudioFocus(null);
    }

    /**
     * One click handler for the back icon, the three tabs, customer service, the try overlay and
     * play button, and the buy and claim buttons.
     */
    @OnClick({R.id.backIcon, R.id.tvCourseProfile, R.id.tvIntrduce,
            R.id.tvScheduleCard, R.id.customerService, R.id.tryLayout,
            R.id.btnPurchase, R.id.btnPlay, R.id.btnGet})
    void Onclick(View view) {
        switch (view.getId()) {
            case R.id.backIcon:
                // In portrait, back leaves the screen and, when opened from a list and the course
                // is bought (100) or claimed (10), returns the row and state; in landscape it only
                // leaves full screen and forces portrait.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (courseDetail != null && listPosition != -1 && (courseDetail.getCourseOverview().getIsBought() == 100|| courseDetail.getCourseOverview().getIsBought() == 10)) {
                        Intent intent = new Intent();
                        intent.putExtra("pos", listPosition);
                        intent.putExtra("isBought", courseDetail.getCourseOverview().getIsBought());
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                } else {
                    aliView.changeScreenMode(AliyunScreenMode.Small);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.tvCourseProfile:
                // Tapping the tab already shown does nothing; otherwise the tab index is stored,
                // an analytics event sent and the pager moved, whose page listener then recolours
                // the tabs.
                if (currentTab == 0)
                    return;
                currentTab = 0;
                StatService.onEvent(this,  "course_detail_profile", "");
                viewpager.setCurrentItem(currentTab);
                break;
            case R.id.tvIntrduce:
                if (currentTab == 2)
                    return;
                currentTab = 2;
                StatService.onEvent(this,  "course_detail_intrduce", "");
                viewpager.setCurrentItem(currentTab);
                break;
            case R.id.tvScheduleCard:
                if (currentTab == 1)
                    return;
                currentTab = 1;
                StatService.onEvent(this,  "course_detail_schedule_card", "");
                viewpager.setCurrentItem(currentTab);
                break;
            case R.id.customerService:
                // Both stored chat credentials must be present, otherwise a maintenance toast is
                // shown and nothing else happens.
                if (TextUtils.isEmpty(userPrefs.getString("im_userID", "")) || TextUtils.isEmpty(userPrefs.getString("", ""))) {
                    ToastManager.show(this, "客服系统维护中", 1, 2).fadeIn();
                    return;
                }
                if (chatLoginInProgress) {
                    return;
                }
                chatLoginInProgress = true;
                // With a chat login already made, the chat screen opens at once with the course
                // price, image and title; otherwise a login runs first and opens it on success.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("price", courseDetail.getCourseOverview().getPrePrice());
                    bundle.putString("title", "");
                    bundle.putString("imageUrl", courseDetail.getCourseOverview().getCourseImage());
                    bundle.putString("desc", courseDetail.getCourseOverview().getCourseTitle());
                    Intent intent = new IntentBuilder(this)
                            .setTargetClass(ChatActivity.class)
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                            .setScheduleAgent(ContentFactory.createAgentIdentityInfo(""))
                            .setTitleName("示例应用客服")
                            .setBundle(bundle)
                            .build();
                    startActivity(intent);
                    chatLoginInProgress = false;
                } else {
                    ChatClient.getInstance().login(userPrefs.getString("im_userID", ""), userPrefs.getString("", ""), new Callback() {
                        @Override
                        public void onSuccess() {
                            Bundle bundle = new Bundle();
                            bundle.putString("price", courseDetail.getCourseOverview().getPrePrice());
                            bundle.putString("title", "");
                            bundle.putString("imageUrl", courseDetail.getCourseOverview().getCourseImage());
                            bundle.putString("desc", courseDetail.getCourseOverview().getCourseTitle());
                            Intent intent = new IntentBuilder(CourseDetailsActivity.this)
                                    .setTargetClass(ChatActivity.class)
                                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                    .setScheduleAgent(ContentFactory.createAgentIdentityInfo(""))
                                    .setTitleName("示例应用客服")
                                    .setBundle(bundle)
                                    .build();
                            startActivity(intent);
                            chatLoginInProgress = false;
                        }

                        @Override
                        public void onError(int code, String error) {
                            Bundle bundle = new Bundle();
                            bundle.putString("price", courseDetail.getCourseOverview().getPrePrice());
                            bundle.putString("title", "");
                            bundle.putString("imageUrl", courseDetail.getCourseOverview().getCourseImage());
                            bundle.putString("desc", courseDetail.getCourseOverview().getCourseTitle());
                            presenter.requestChatAccount(CourseDetailsActivity.this, System.currentTimeMillis(), new HashMap<String, Object>(), 0, bundle);
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }
                    });
                }
                break;
            case R.id.btnPlay:
            case R.id.tryLayout:
                StatService.onEvent(this,  "course_details_try", "");
                // When the try overlay is showing, replays the video, allows viewing again and
                // restores the remaining-time label if the current video has a trial limit.
                if (tryLayout.getVisibility() == View.VISIBLE && btnTry.getText().toString().contains("")) {
                    aliView.replay();
                    aliView.setCanSee(true);
                    tryLayout.setVisibility(View.GONE);
                    if (isTrial && courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() > 0) {
                        trySeeTime.setText(CommonUtils.formatDurationSpaced(courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime()) + "");
                        trySeeTime.setVisibility(View.VISIBLE);
                    } else
                        trySeeTime.setVisibility(View.GONE);
                }
                break;
            case R.id.btnPurchase:
                StatService.onEvent(this,  "course_detail_course_buy", "");
                // Without loaded details nothing happens; a logged-out user gets the login tip,
                // the login screen one second later, and purchaseAfterLogin set so the purchase
                // continues after the reload.
                if (courseDetail == null) {
                    return;
                }
                if (userPrefs.getInt("userLoginState", 0) != 100) {
                    showTip(getString(R.string.login_first));
                    loginHandler.sendEmptyMessageDelayed(0, 1000);
                    purchaseAfterLogin = true;
                    return;
                }
                // Order confirmation returns under code 1001, which onActivityResult treats as a
                // finished purchase.
                startActivityForResult(new Intent(this, OrderConfirmActivity.class).putExtra("CourseId", courseId)
                        .putExtra("courseDuration", courseDetail.getCourseOverview().getCourseDuration()), 1001);
                break;
            case R.id.btnGet:
                getCourse();
                break;
        }
    }

    private void getCourse() {
        // pendingAction is set before the network check so onNetChange or loginSuc can repeat the
        // claim; a logged-out user is sent to login with getAfterLogin set.
        pendingAction = 4;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        if (userPrefs.getInt("userLoginState", 0) != 100) {
            showTip(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            getAfterLogin = true;
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The claim names this course as the object with type 100; resAnwserSheet is the callback
        // here that marks the course claimed (10) and shows the success dialog.
        map.put("ObjectId", courseId);
        map.put("ObjectType", 100);
        presenter.claimFreeCourse(System.currentTimeMillis(), map);
    }

    @BindView(R.id.currentPrice)
    AppCompatTextView currentPrice;
    @BindView(R.id.originalPrice)
    AppCompatTextView originalPrice;
    @BindView(R.id.paySucc)
    DrawableCenterTextView paySucc;

    /**
     * Sets up the pager and then either requests the details online or builds the offline course;
     * the player listeners are attached only when write-storage permission is already granted,
     * otherwise the method returns after requesting it.
     */
    private void initViews() {
        // Integer division before the multiply, e.g. width 1080 gives 67 * 9 = 603 px.
        videoHeight = CommonUtils.getScreenWidth(this) / 16 * 9;
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int l, float p, int pp) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the schedule page while the player is scrolled away and no animation
                // runs scrolls the content back so the player shows again.
                if (position == 1 && topReached.get() && scrollIdle.get()) {
                    scrollToBottom();
                }
                currentTab = position;
                updateTabColors(currentTab);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        statusBarHeight = CommonUtils.getStatusBarHeight(this);
        if (NetUtil.isNetConnected(this))
            loadCourseDetail();
        else {
            // Offline mode finds downloads whose stored title matches the intent's "title" extra
            // and orders them by download index.
            courseTitle = getIntent().getStringExtra("title");
            localItems = DownloadStore.getInstance(getApplicationContext()).getDownloadsByTitle(courseTitle);
            Collections.sort(localItems, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    return compareByIndex((AliyunDownloadMediaInfo) o, (AliyunDownloadMediaInfo) t1);
                }

                public int compareByIndex(AliyunDownloadMediaInfo object1, AliyunDownloadMediaInfo object2) {
                    if (object1.getDownloadIndex() > object2.getDownloadIndex()) {
                        return 1;
                    } else if (object1.getDownloadIndex() < object2.getDownloadIndex()) {
                        return -1;
                    } else if (object1.getDownloadIndex() == object2.getDownloadIndex()) {
                        return 0;
                    }
                    return 0;
                }
            });
            // Chooses the last downloaded item whose vid equals initialVid.
            for (int i = 0; i < localItems.size(); i++) {
                if (localItems.get(i).getVid().equals(initialVid))
                    playPosition = i;
            }
            // With no matching video the course starts at its first one.
            if (playPosition == -1)
                playPosition = 0;
            // With no downloads for this course the no-network loading page is shown; otherwise
            // the local course is built and played.
            if (localItems == null || localItems.isEmpty()) {
                showNoNetLoading(NetUtil.isNetConnected(this));
            } else
                showLocalCourse();
        }
        // Strikes through the original price; anti-aliasing keeps the struck text smooth.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice.getPaint().setAntiAlias(true);
        // The existing comment in onRequestPermissionsResult covers the restart; until then the
        // player has no listeners and does not play.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
            return;
        }
        aliView.setKeepScreenOn(true);
        // Called by the player view to leave the trial-end state: replays, allows viewing and
        // restores the remaining-time label when the video has a trial limit.
        aliView.setTryLayoutGone(new Callable() {
            @Override
            public Object call() throws Exception {
                aliView.replay();
                aliView.setCanSee(true);
                tryLayout.setVisibility(View.GONE);
                if (isTrial && courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() > 0) {
                    trySeeTime.setText(CommonUtils.formatDurationSpaced(courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime()) + "");
                    trySeeTime.setVisibility(View.VISIBLE);
                } else
                    trySeeTime.setVisibility(View.GONE);
                return null;
            }
        });
        aliView.setCallBack(this);
        aliView.setOnPreparedListener(new PreparedListener(this));
        aliView.setOnCompletionListener(new CompletionListener(this));
        aliView.setOnFirstFrameStartListener(new FirstFrameListener(this));
        aliView.setOnErrorListener(new PlayerErrorListener(this));
        // Credential expiry during playback is handled only while resumed and playable: the player
        // pauses and fresh credentials are requested, which responeT3 applies and hands back to
        // the player.
        aliView.setOnTimeExpiredErrorListener(new IAliyunVodPlayer.OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError() {
                if (!resumed || !canPlay) {
                    return;
                }
                if (aliView == null) {
                    return;
                }
                aliView.pause();
                refreshVidSts();
            }
        });
        aliView.setOnStoppedListener(new StoppedListener(this));
        // Moves to the next video in the list; past the last video nothing is loaded.
        aliView.setOnNextClickListener(new AliyunVodPlayerView.NextClickListener() {
            @Override
            public void onNextClick() {
                StatService.onEvent(CourseDetailsActivity.this,  "course_details_next", "课程-详情页-点击下一章");
                if (aliView == null)
                    return;
                playPosition++;
                if (playPosition >= courseDetail.getCourseVideoList().size())
                    return;

                // Try-to-see seconds become milliseconds, e.g. 120 s gives 120000.
                aliView.setVideoPosition(courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() * 1000);
                aliView.setmAliyunMediaInfo();
                aliView.setCanSee(true);
                videoCompleted = false;
                playbackStarted = false;
                aliView.pause();
    /*判断是否能够看，并设置试看逻辑*/
                checkTrialEnded();
                // With downloaded items the next file plays from local storage and the single
                // schedule fragment at index 0 is updated; online a logged-in user plays a stored
                // download of the video when one exists, else the video streams.
                if(localItems!=null&&localItems.size()>0){
                    setLocalSource(localItems.get(playPosition).getSavePath(),localItems.get(playPosition).getTitle());
                    aliView.setTitle(localItems.get(playPosition).getTitle());
                   ((ScheduleCardFragment) pagerAdapter.getItem(0)).setVideoList(courseDetail.getCourseVideoList(), playPosition, 0);
                }else {
                    if(userPrefs.getInt("userLoginState", 0)==100){
                        AliyunDownloadMediaInfo info = downloadDataProvider.getDownloadByVid(courseDetail.getCourseVideoList().get(playPosition).getVid());
                        if (info != null)
                            setLocalSource(info.getSavePath(), info.getTitle());
                        else
                            loadVideo(courseDetail.getCourseVideoList().get(playPosition).getVid(), true);
                    }else
                        loadVideo(courseDetail.getCourseVideoList().get(playPosition).getVid(), true);

                    aliView.setTitle(courseDetail.getCourseVideoList().get(playPosition).getVideoRemark());
                    ((ScheduleCardFragment) pagerAdapter.getItem(1)).setVideoList(courseDetail.getCourseVideoList(), playPosition, 0);
                }

            }
        });
        // Initialises the player only after every listener above is in place.
        aliView.initPlayer();
        rotationHelper = new DeviceStateHelper(this);
        rotationHelper.setRotationListener(new DeviceStateHelper.RotationListener() {
            @Override
            public void onPortrait() {
            }

            @Override
            public void onLandscape() {
            }
        });
        rotationHelper.enable();
        // Online, the player stays hidden behind the loading view until both the 500 ms message
        // and the detail response have arrived.
        if (NetUtil.isNetConnected(this)) {
            aliView.setVisibility(View.GONE);
            animationLoading.setVisibility(View.VISIBLE);
            showVideoHandler.sendEmptyMessageDelayed(0, 500);
        }
        // Places the tab indicator under the profile tab, which the pager shows first.
        moveTabIndicator(tvCourseProfile);
        aliView.setOnSeekCompleteListener(new SeekCompleteListener(this));
        //监听拖动
        aliView.setOnSeekListener(new ControlView.SeekListener() {
            @Override
            public void onSeekEnd(int position) {
                // Trial ends when limit seconds are below position / 1000, e.g. limit 300 and a
                // drop at 301500 ms gives 301 and ends the trial, while 300999 ms gives 300 and is
                // allowed.
                if (aliView == null) {
                    return;
                }
                //尝试看最大时长判断
                if (isTrial &&
                        courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() > 0 &&
                        courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() < position / 1000) {
                    tryLayout.setVisibility(View.VISIBLE);
                    Drawable upDrawable = ContextCompat.getDrawable(CourseDetailsActivity.this, R.mipmap.icon_replay);
                    upDrawable.setBounds(0, 0, upDrawable.getIntrinsicWidth(), upDrawable.getIntrinsicHeight());
                    btnTry.setCompoundDrawables(null, null, upDrawable, null);
                    btnTry.setCompoundDrawablePadding((int) CommonUtils.dipToPx(getResources(), 4));
                    btnTry.setText("试看结束\n重新试看");
                    trySeeTime.setVisibility(View.GONE);
                    // The player is moved back to exactly the limit, e.g. 300 s gives 300000 ms,
                    // paused and blocked from viewing, and the one-second trial check is stopped.
                    int endPosition = courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() * 1000;
                    courseDetail.getCourseVideoList().get(playPosition).setLastPlayPosition(courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime());
                    aliView.setTitle(courseDetail.getCourseVideoList().get(playPosition).getVideoRemark());
                    ((ScheduleCardFragment) pagerAdapter.getItem(1)).setPlayState(playPosition, 2);
                    aliView.seekTo(endPosition);
                    aliView.pause();
                    aliView.setCanSee(false);
                    cancelTrialCheck();

                    // endingDialogShown keeps a second dialog from opening while one is shown; its
                    // dismiss listener clears the flag.
                    if (!endingDialogShown) {
                        endingDialogShown = true;
                        showEndingDialog();
                    }

                } else {
                    // For a permitted drop on a finished video, or after the trial dialog was
                    // dismissed, the source is loaded again first, fetching new credentials when
                    // they expire within a minute.
                    aliView.setCanSee(true);
                    tryLayout.setVisibility(View.GONE);

                    if (videoCompleted) {
                        if (isVidStsExpired())
                            refreshVidSts();
                        else {
                            needRefreshSts = true;
                            aliView.setVidSts(vidSts);
                        }
                    } else {
                        //非完成状态，播放器恢复状态
                        if (resumeCheckPending) {
                            resumeCheckPending = false;
                            if (isVidStsExpired())
                                refreshVidSts();
                            else {
                                needRefreshSts = true;
                                aliView.setVidSts(vidSts);
                            }
                        }
                    }
                    // playbackStarted makes checkTrialEnded skip its test until the seek completes
                    // or the first frame shows.
                    aliView.seekTo(position);
                    playbackStarted = true;
                }
            }

            @Override
            public void onSeekStart() {
            }
        });

    }

    /**
     * Builds the offline screen: the bottom bar and the profile and teacher tabs are hidden, the
     * chosen file is given to the player, and a course detail holding only the video list is made
     * from the downloads.
     */
    private void showLocalCourse() {
        layoutBottom.setVisibility(View.GONE);
        tvCourseProfile.setVisibility(View.GONE);
        tvIntrduce.setVisibility(View.GONE);
        setLocalSource(localItems.get(playPosition).getSavePath(),localItems.get(playPosition).getTitle());
        if (pagerAdapter != null) {
            try {
                // Each added fragment is removed in its own transaction; any exception is printed
                // and the rebuild goes on.
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Fragment fragment = pagerAdapter.getItem(i);
                    if (fragment.isAdded()) {
                        transaction.remove(fragment).commit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pagerAdapter.clearFragments();
        fragments.clear();
        List<CourseVideoListData> courseVideoList = new ArrayList<>();
        for (int i = 0; i < localItems.size(); i++) {
            AliyunDownloadMediaInfo item = localItems.get(i);
            // Each download becomes a list entry with its title as remark, its download index as
            // order number and not viewed yet.
            CourseVideoListData data = new CourseVideoListData();
            data.setVideoRemark(item.getTitle());
            data.setOrderNo(item.getDownloadIndex());
            data.setVid(item.getVid());
            data.setIsViewAll(0);
            courseVideoList.add(data);
        }
        courseDetail = new CourseDetailInfoResp();
        courseDetail.setCourseVideoList(courseVideoList);
        //课程列表
        ScheduleCardFragment fragment2 = new ScheduleCardFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("key", courseKey);
        bundle2.putSerializable("data", (Serializable) courseVideoList);
        // The schedule fragment is told the course is bought and free so every downloaded video
        // can be played.
        bundle2.putInt("isBought", 100);
        bundle2.putBoolean("isFree", true);
        bundle2.putInt("playPosition", playPosition);
        bundle2.putInt("isCanStart", 0);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        pagerAdapter.setFragments(fragments);
        aliView.setTitle(courseDetail.getCourseVideoList().get(playPosition).getVideoRemark());
        aliView.start();
        // Colours the schedule tab as selected, as it is the only page.
        updateTabColors(1);
    }


    /**
     * 滚动至底部
     */
    public void scrollToBottom() {
        // Animates the top padding from -videoHeight to 0 in 300 ms, bringing the player back into
        // view; the tab bar height drops back to 40 dp with no status-bar padding.
        if (isTop() && scrollIdle.get()) {
            bottomReached.set(true);
            topReached.set(false);
            scrollIdle.set(false);
            ValueAnimator animator = ValueAnimator.ofFloat(-videoHeight, 0)
                    .setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float curr = (float) valueAnimator.getAnimatedValue();
                    llScrollRoot.setPadding(0, (int) curr, 0, 0);
                    // The final animated value equals the end value 0, so the animation sets
                    // scrollIdle again on its last frame.
                    if (curr >= 0) {
                        scrollIdle.set(true);
                    }
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            // The height is changed in place on the existing layout params before the animation
            // starts.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params.height = (int) CommonUtils.dipToPx(getResources(), 40);
            secondLayout.setPadding(0, 0, 0, 0);

            animator.start();
        }
    }

    /**
     * 滚动至顶部
     */
    public void scrollToTop() {
        // Animates the top padding from 0 to -videoHeight, pushing the player off the top; the tab
        // bar grows by the status-bar height and pads its content below it, since it now sits
        // where the player was.
        if (isBottom() && scrollIdle.get()) {
            bottomReached.set(false);
            topReached.set(true);
            scrollIdle.set(false);
            ValueAnimator animator = ValueAnimator.ofFloat(0, -videoHeight)
                    .setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float curr = (float) valueAnimator.getAnimatedValue();
                    llScrollRoot.setPadding(0, (int) curr, 0, 0);
                    // Exact equality works because the last frame yields the end value, e.g.
                    // videoHeight 603 gives -603.0.
                    if (curr == -videoHeight) {
                        scrollIdle.getAndSet(true);
                    }
                }
            });
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params.height = (int) (CommonUtils.dipToPx(getResources(), 40) + statusBarHeight);
            secondLayout.setPadding(0, statusBarHeight, 0, 0);
            animator.start();
        }
    }


    public boolean isBottom() {
        return bottomReached.get();
    }

    public boolean isTop() {
        return topReached.get();
    }

    /**
     * Highlights the tab at the given index and greys the other two; indexes outside 0 to 2 change
     * nothing.
     */
    private void updateTabColors(int position) {
        if (position == 0) {
            tvCourseProfile.setTextColor(ContextCompat.getColor(this, R.color.number_color));
            tvScheduleCard.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            tvIntrduce.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            moveTabIndicator(tvCourseProfile);
        } else if (position == 1) {
            tvCourseProfile.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            tvScheduleCard.setTextColor(ContextCompat.getColor(this, R.color.number_color));
            tvIntrduce.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));

            moveTabIndicator(tvScheduleCard);
        } else if (position == 2) {
            tvCourseProfile.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            tvScheduleCard.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
            tvIntrduce.setTextColor(ContextCompat.getColor(this, R.color.number_color));
            moveTabIndicator(tvIntrduce);
        }
    }

    /**
     * Moves the 30 dp indicator line under the centre of the tab: x = tab left + (tab width - 30
     * dp) / 2, e.g. left 360 px, width 360 px and 90 px for 30 dp give 360 + 135 = 495 px.
     */
    private void moveTabIndicator(final AppCompatTextView tab) {
        // Before any tab has been measured the move waits for a layout pass; the listener stays
        // registered until a non-zero width arrives and then removes itself.
        if (tabWidth == 0) {
            tab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tabWidth = tab.getWidth();
                    if (tabWidth == 0) {
                        return;
                    }
                    ViewPropertyAnimator animator = viewLine.animate();
                    animator.setDuration(100);
                    animator.translationX(tab.getLeft() + (tab.getWidth() - CommonUtils.dipToPx(getResources(), 30)) / 2);
                    animator.start();
                    tab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            ViewPropertyAnimator animator = viewLine.animate();
            animator.setDuration(100);
            animator.translationX(tab.getLeft() + (tab.getWidth() - CommonUtils.dipToPx(getResources(), 30)) / 2);
            animator.start();
        }
    }

    private void loadCourseDetail() {
        // pendingAction is set before the network check so onNetChange, loginSuc or a login result
        // can repeat the request.
        pendingAction = 1;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("CourseId", courseId);
        map.put("ComeFromAD", comeFromAd);
        map.put("", TextUtils.isEmpty(initialVid) ? "" : initialVid);
        presenter.getCourseDetail(System.currentTimeMillis(), map);
    }

    /**
     * Empty messages are dropped rather than shown as a blank toast.
     */
    private void showTip(String s) {
        if (!TextUtils.isEmpty(s)) {
            ToastManager.show(this, s, 1, 1).fadeIn();
        }
    }

    /**
     * Handles three result codes: 1888 from login, 1001 from order confirmation and 1005, after
     * which only the keyboard is hidden.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            // A login made elsewhere enables downloads now, since onCreate skipped them while
            // logged out, then repeats the pending request.
            if (userPrefs.getInt("userLoginState", 0) == 100) {
                initDownloadDialog();
                initDownloadManager();
                if (pendingAction == 1) {
                    animationLoading.setVisibility(View.VISIBLE);
                    loadCourseDetail();
                } else if (pendingAction == 2) {
                    savePlayPosition(playPosition, aliView.getCurrentPosition() / 1000);
                } else if (pendingAction == 3)
                    refreshVidSts();
                if (endingDialog != null && endingDialog.isShowing()) {
                    endingDialog.dismiss();
                }
                // A buy or claim started while logged out reloads the detail so responeSuc can
                // continue it, unless the detail reload was already the pending action repeated
                // above.
                if ((purchaseAfterLogin || getAfterLogin) && pendingAction != 1)
                    loadCourseDetail();
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // After a purchase the trial ends: the dialogs close, full playback restarts from the
            // source when playable, otherwise the play button shows, and the schedule fragment
            // learns the bought state.
            paySucc.setVisibility(View.VISIBLE);
            isTrial = false;
            if (endingDialog != null && endingDialog.isShowing()) {
                endingDialog.dismiss();
            }
            if (getSuccessDialog != null && getSuccessDialog.isShowing()) {
                getSuccessDialog.dismiss();
            }
            if (canPlay && aliView != null) {
                playbackStarted = false;
                needRefreshSts = true;
                aliView.setVidSts(vidSts);
            } else {
                btnPlay.setVisibility(View.VISIBLE);
            }
            tryLayout.setVisibility(View.GONE);
            courseDetail.getCourseOverview().setIsBought(100);
            ((ScheduleCardFragment) pagerAdapter.getItem(1)).setBoughtState(100);
            btnPurchase.setText("");
            btnPurchase.setClickable(false);
            btnPurchase.setEnabled(false);
            btnPurchase.setBackgroundResource(R.drawable.already_purchase_bg_left_conner);
            // The success banner is hidden five seconds later by paySuccHandler, and the pager
            // moves to the schedule tab.
            paySuccHandler.sendEmptyMessageDelayed(1, 5000);
            viewpager.setCurrentItem(1);
        } else if (requestCode == 1005 && aliView != null) {
            CommonUtils.hideSoftInput(this, aliView);
        }
    }

    /**
     * Hides the payment success banner whatever message arrives.
     */
    private Handler paySuccHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            paySucc.setVisibility(View.GONE);
        }
    };

    /**
     * Requests only when not granted; the answer arrives in onRequestPermissionsResult under
     * storagePermissionRequestCode.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
        }
    }

    /**
     * True while a trial-end dialog is showing, so repeated trial checks do not stack dialogs.
     */
    private boolean endingDialogShown;

    /**
     * Builds a new trial-end dialog each time; buying while logged out goes through login with
     * purchaseAfterLogin set, otherwise straight to order confirmation under code 1001.
     */
    private void showEndingDialog() {
        View endingView = CommonUtils.getLayoutInflater(this).inflate(R.layout.player_endding_dialog, null);
        endingDialog = new AlertDialog.Builder(this, R.style.MyAlertDialog)
                .setView(endingView).create();
        AppCompatTextView buyBtn = (AppCompatTextView) endingView.findViewById(R.id.btnBuy);
        endingView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(CourseDetailsActivity.this,  "course_detail_course_close", "");
                endingDialog.dismiss();
            }
        });
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(CourseDetailsActivity.this,  "course_detail_course_buy", "");
                endingDialog.dismiss();
                if (userPrefs.getInt("userLoginState", 0) != 100) {
                    showTip(getString(R.string.login_first));
                    loginHandler.sendEmptyMessageDelayed(0, 1000);
                    purchaseAfterLogin = true;
                    return;
                }
                startActivityForResult(new Intent(CourseDetailsActivity.this, OrderConfirmActivity.class).putExtra("CourseId", courseId)
                        .putExtra("courseDuration", courseDetail.getCourseOverview().getCourseDuration()), 1001);
            }
        });
        endingDialog.setCanceledOnTouchOutside(true);
        endingDialog.setCancelable(true);
        endingDialog.show();
        // Dismissal allows another dialog and sets resumeCheckPending, so the next permitted seek
        // reloads the source before playing.
        endingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                resumeCheckPending = true;
                endingDialogShown = false;
            }
        });
    }

    /**
     * Reuses the trial-end layout with another image and text to confirm a claim; its button opens
     * the user's course list at tab 1.
     */
    private void showGetSuccessDialog() {
        View endingView = CommonUtils.getLayoutInflater(this).inflate(R.layout.player_endding_dialog, null);
        getSuccessDialog = new AlertDialog.Builder(this, R.style.MyAlertDialog)
                .setView(endingView).create();
        AppCompatTextView buyBtn = (AppCompatTextView) endingView.findViewById(R.id.btnBuy);
        AppCompatImageView dialogBg = (AppCompatImageView) endingView.findViewById(R.id.dialogBg);
        AppCompatTextView tvExplain = (AppCompatTextView) endingView.findViewById(R.id.tvExplain);
        dialogBg.setImageResource(R.mipmap.img_kecheng_2);
        tvExplain.setText("领取成功！\n该课程已添加到“我的课程”中");
        buyBtn.setText("");
        endingView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(CourseDetailsActivity.this,  "course_detail_get_close", "");
                getSuccessDialog.dismiss();
            }
        });
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(CourseDetailsActivity.this,  "course_detail_gotomycourse", "课程-详情页-领取课程-去我的课程");
                startActivity(new Intent(CourseDetailsActivity.this, MyCourseListActivity.class).putExtra("pos", 1));
                getSuccessDialog.dismiss();
            }
        });
        getSuccessDialog.setCanceledOnTouchOutside(true);
        getSuccessDialog.setCancelable(true);
        getSuccessDialog.show();
    }

    private CourseDetailInfoResp courseDetail;

    /**
     * Applies a loaded course: reveals the player if the delay has passed, works out the trial
     * state and bottom buttons, picks a downloaded file or an STS stream, rebuilds the three
     * fragments, then continues any purchase or claim started while logged out.
     */
    @Override
    public void responeSuc(CourseDetailInfoResp obj) {
        dataLoaded = true;
        pendingAction = -1;
        if (networkReady) {
            if (aliView != null) {
                animationLoading.setVisibility(View.GONE);
                aliView.setVisibility(View.VISIBLE);
            }
        }
        courseDetail = obj;
        if (courseDetail == null)
            return;
        courseKey = courseId + "@" + courseDetail.getCourseOverview().getCourseTitle();
        // The waiting video's order number starts at 1, so index = orderNo - 1, e.g. 3 gives 2; an
        // order number of 0 gives -1, which falls back to the first video.
        playPosition = courseDetail.getCourseWaitingPlayVideo().getOrderNo() - 1;
        if (playPosition == -1) {
            playPosition = 0;
        }
        tryLayout.setVisibility(View.GONE);
        isTrial = false;
        canPlay = true;
        AliyunDownloadMediaInfo info = null;
        // Trial applies to an unbought course whose price string compares above "0" with
        // String.compareTo and whose limit is not 9999; a limit of 0 blocks playback and shows the
        // try overlay without the replay icon.
        if (courseDetail.getCourseOverview().getIsBought() == 0 && courseDetail.getCourseOverview().getPrePrice().compareTo("0") > 0 && courseDetail.getCourseWaitingPlayVideo().getTryToSeeLimitTime() != 9999) {
            isTrial = true;
            if (courseDetail.getCourseWaitingPlayVideo().getTryToSeeLimitTime() == 0) {
                canPlay = false;
                btnTry.setText("");
                btnTry.setCompoundDrawables(null, null, null, null);
                tryLayout.setVisibility(View.VISIBLE);
            }
        } else if (!canPlay)
            btnPlay.setVisibility(View.VISIBLE);
        // Button layout by state: claimed (10) shows a disabled claim button, unbought and free
        // shows an active claim button, anything else shows the price and buy button.
        if (courseDetail.getCourseOverview().getIsBought() == 10) {
            btnGet.setVisibility(View.VISIBLE);
            btnPurchase.setVisibility(View.GONE);
            purchaseNumber.setVisibility(View.GONE);
            layoutPrice.setVisibility(View.GONE);
            btnGet.setText("");
            btnGet.setEnabled(false);
            btnGet.setClickable(false);
            btnGet.setBackgroundResource(R.drawable.bg_color_c3_conner_30_shape);
        } else if (courseDetail.getCourseOverview().getIsBought() == 0 && courseDetail.getCourseOverview().getPrePrice().compareTo("0") <= 0) {
            btnGet.setVisibility(View.VISIBLE);
            btnPurchase.setVisibility(View.GONE);
            purchaseNumber.setVisibility(View.GONE);
            layoutPrice.setVisibility(View.GONE);
            Spannable text = new SpannableString("免费领取\n领取到“我的课程”");
            // The first four characters form the first line; the spans from index 4 to the end
            // give the second line a smaller size and another colour.
            text.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize10)), 4, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("")), 4, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            btnGet.setText(text);
            btnGet.setEnabled(true);
            btnGet.setClickable(true);
            btnGet.setBackgroundResource(R.drawable.get_course_bg_shape);
        } else {
            purchaseNumber.setVisibility(View.VISIBLE);
            layoutPrice.setVisibility(View.VISIBLE);
            btnPurchase.setVisibility(View.VISIBLE);
            btnGet.setVisibility(View.GONE);
            updatePriceViews();
        }
        aliView.setCoverUri(courseDetail.getCourseOverview().getCourseImage());
        // Fills the vid to order-number map that the download callbacks use for download indexes.
        for (CourseVideoListData data : courseDetail.getCourseVideoList()) {
            orderNos.put(data.getVid(), data.getOrderNo());
        }

        aliView.setVideoPosition(courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() * 1000);

        // The static config keeps the credentials that prepareDownload uses for new downloads.
        PlaySourceConfig.accessKeyId = courseDetail.getAliVODPlayer().getAccessKeyId();
        PlaySourceConfig.accessKeySecret = courseDetail.getAliVODPlayer().getAccessKeySecret();
        PlaySourceConfig.securityToken = courseDetail.getAliVODPlayer().getSecurityToken();
        // A logged-in user with a stored download of the current video plays the local file;
        // everyone else streams it with a new STS source from the response's credentials.
        if (userPrefs.getInt("userLoginState", 0) == 100) {
            info = downloadDataProvider.getDownloadByVid(courseDetail.getCourseVideoList().get(playPosition).getVid());
            if (info != null) {
                setLocalSource(info.getSavePath(), info.getTitle());
            } else {
                vidSts = new AliyunVidSts();
                vidSts.setAcId(courseDetail.getAliVODPlayer().getAccessKeyId());
                vidSts.setAkSceret(courseDetail.getAliVODPlayer().getAccessKeySecret());
                vidSts.setSecurityToken(courseDetail.getAliVODPlayer().getSecurityToken());
                loadVideo(courseDetail.getCourseVideoList().get(playPosition).getVid(), false);
            }
        } else {
            vidSts = new AliyunVidSts();
            vidSts.setAcId(courseDetail.getAliVODPlayer().getAccessKeyId());
            vidSts.setAkSceret(courseDetail.getAliVODPlayer().getAccessKeySecret());
            vidSts.setSecurityToken(courseDetail.getAliVODPlayer().getSecurityToken());
            loadVideo(courseDetail.getCourseVideoList().get(playPosition).getVid(), false);
        }

        // Old fragments are removed before the new ones are set, so a reload after login does not
        // leave stale pages attached.
        if (pagerAdapter != null) {
            try {
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Fragment fragment = pagerAdapter.getItem(i);
                    if (fragment.isAdded()) {
                        transaction.remove(fragment).commit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pagerAdapter.clearFragments();
        fragments.clear();
        //课程介绍
        CourseProfileFragment fragment1 = new CourseProfileFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("data", courseDetail.getCourseOverview());
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
        //课程列表
        ScheduleCardFragment fragment2 = new ScheduleCardFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("key", courseKey);
        bundle2.putSerializable("handoutList", (Serializable) courseDetail.getHandoutList());
        bundle2.putSerializable("data", (Serializable) courseDetail.getCourseVideoList());
        bundle2.putInt("isBought", courseDetail.getCourseOverview().getIsBought());
        bundle2.putBoolean("isFree", courseDetail.getCourseOverview().getPrePrice().compareTo("0") <= 0);
        bundle2.putInt("playPosition", playPosition);
        bundle2.putInt("isCanStart", canPlay ? 0 : -1);
        bundle2.putInt("courseId", courseId);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        //讲师简介
        IntroduceFragment fragment3 = new IntroduceFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("list", (Serializable) courseDetail.getCourseOverview().getTeacherDescriptionURLS());
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);
        pagerAdapter.setFragments(fragments);
        // A limit of 3 keeps all three pages alive while switching tabs.
        viewpager.setOffscreenPageLimit(3);
        aliView.setTitle(courseDetail.getCourseVideoList().get(playPosition).getVideoRemark());
        // Starts playback unless the course is a trial with a zero-second limit: a local file
        // starts at once, a stream goes through resumePlayback.
        if (courseDetail.getCourseWaitingPlayVideo().getTryToSeeLimitTime() != 0 || !isTrial) {
            if (info != null)
                aliView.start();
            else
                resumePlayback();
        }
        // Continues a purchase started while logged out: a bought or claimed course only shows a
        // toast, otherwise order confirmation opens.
        if (purchaseAfterLogin) {
            if (endingDialog != null && endingDialog.isShowing()) {
                endingDialog.dismiss();
            }
            purchaseAfterLogin = false;
            if (courseDetail.getCourseOverview().getIsBought() == 100) {
                ToastManager.show(this, "", 1, 2).fadeIn();
            } else if (courseDetail.getCourseOverview().getIsBought() == 10) {
                ToastManager.show(this, "", 1, 2).fadeIn();
            } else
                startActivityForResult(new Intent(this, OrderConfirmActivity.class).putExtra("CourseId", courseId)
                        .putExtra("courseDuration", courseDetail.getCourseOverview().getCourseDuration()), 1001);
        }
        // Continues a claim started while logged out: an unbought course claims it now, otherwise
        // the claim success dialog shows.
        if (getAfterLogin) {
            getAfterLogin = false;
            if (courseDetail.getCourseOverview().getIsBought() == 0)
                getCourse();
            else {
                showGetSuccessDialog();
            }
        }
        // A bought or claimed course opens on the schedule tab.
        if (courseDetail.getCourseOverview().getIsBought() != 0)
            viewpager.setCurrentItem(1);
    }

    /**
     * Restarts blocked playback: without a player view it explains the storage permission once; it
     * returns when no detail is loaded, when a zero-limit trial applies, or when playback is
     * already allowed.
     */
    private void resumePlayback() {
        if (aliView == null) {
            if (storageDialogShowing) {
                return;
            }
            storageDialogShowing = true;
            android.support.v7.app.AlertDialog dlg = new android.support.v7.app.AlertDialog.Builder(this).setTitle("开启存储权限")
                    .setMessage("在设置-应用-示例应用-权限中开启存储空间权限，以正常使用视频播放功能")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            storageDialogShowing = false;
                            dialogInterface.dismiss();
                        }
                    }).create();
            if (!isFinishing()) {
                dlg.show();
            }
            dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    storageDialogShowing = false;
                }
            });
            return;
        }
        if (courseDetail == null) {
            return;
        }
        if (isTrial && courseDetail.getCourseWaitingPlayVideo().getTryToSeeLimitTime() == 0) {
            return;
        }
        if (canPlay) {
            return;
        }
        aliView.prepareView();
        canPlay = true;
        playerState = aliView.getPlayerState();
        // From Idle, Stopped or Completed the source must be loaded again, with fresh credentials
        // if they expire within a minute; in any other state the player is simply started.
        if (playerState == IAliyunVodPlayer.PlayerState.Idle
                || playerState == IAliyunVodPlayer.PlayerState.Stopped
                || playerState == IAliyunVodPlayer.PlayerState.Completed) {
            if (vidSts != null) {
                needRefreshSts = true;
                if (isVidStsExpired())
                    refreshVidSts();
                else
                    aliView.setVidSts(vidSts);
            }
        } else {
            if (isTrial && courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() > 0) {
                trySeeTime.setVisibility(View.VISIBLE);
            } else
                trySeeTime.setVisibility(View.GONE);
            aliView.start();
        }
    }

    /**
     * The struck original price is filled only when the list price is above the current price as
     * decimals, e.g. "199" against "99"; the buy button is disabled and restyled for a bought
     * course (100).
     */
    private void updatePriceViews() {
        if (new BigDecimal(courseDetail.getCourseOverview().getCoursePrice()).compareTo(new BigDecimal(courseDetail.getCourseOverview().getPrePrice())) > 0)
            originalPrice.setText(courseDetail.getCourseOverview().getCoursePrice() + "");
        currentPrice.setText(courseDetail.getCourseOverview().getPrePrice() + "");
        purchaseNumber.setText(courseDetail.getCourseOverview().getFalseLearnAmount() + "");
        if (courseDetail.getCourseOverview().getIsBought() == 100) {
            btnPurchase.setText("");
            btnPurchase.setClickable(false);
            btnPurchase.setEnabled(false);
            btnPurchase.setBackgroundResource(R.drawable.already_purchase_bg_left_conner);
        } else {
            btnPurchase.setText("");
            btnPurchase.setClickable(true);
            btnPurchase.setEnabled(true);
            btnPurchase.setBackgroundResource(R.drawable.purchase_bg_left_conner);
        }
    }

    /**
     * After a login through the base class the pending request is repeated, including the free
     * claim (4).
     */
    @Override
    public void loginSuc(LoginResp obj) {
        super.loginSuc(obj);
        if (pendingAction == 1) {
            animationLoading.setVisibility(View.VISIBLE);
            loadCourseDetail();
        } else if (pendingAction == 2) {
            savePlayPosition(playPosition, aliView.getCurrentPosition() / 1000);
        } else if (pendingAction == 3)
            refreshVidSts();
        else if (pendingAction == 4)
            getCourse();
    }

    /**
     * Ends loading on a request error: with details already shown only a tip appears, otherwise
     * the error page is shown; the chat-tap lock is released too.
     */
    @Override
    public void showError(String s) {
        chatLoginInProgress = false;
        dataLoaded = true;
        if (animationLoading == null)
            return;
        animationLoading.setVisibility(View.GONE);
        if (networkReady) {
            if (aliView != null) {
                aliView.setVisibility(View.VISIBLE);
                animationLoading.setVisibility(View.GONE);
            }

        }
        if (courseDetail != null) {
            showTip(s);
        } else
            showLoadingError(true, s);
    }

    /**
     * Ends loading and, when the base class's isNowLogin flag is set, shows the login tip, opens
     * login one second later and clears the flag.
     */
    @Override
    public void oneShowError(String s) {
        super.oneShowError(s);
        dataLoaded = true;
        if (networkReady) {
            if (aliView != null) {
                aliView.setVisibility(View.VISIBLE);
                animationLoading.setVisibility(View.GONE);
            }
        }
        if (isNowLogin) {
            showTip(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    @Override
    public void responeT2(BaseResponse obj) {
        pendingAction = -1;
    }

    /**
     * Applies new player credentials: the course detail, the static config used by downloads and
     * the shared STS source are updated, a source for the current video is made if none exists,
     * and the player gets it when playable.
     */
    @Override
    public void responeT3(AliVODPlayerBean obj) {
        pendingAction = -1;
        if (aliView == null) {
            return;
        }
        courseDetail.setAliVODPlayer(obj);
        PlaySourceConfig.accessKeyId = courseDetail.getAliVODPlayer().getAccessKeyId();
        PlaySourceConfig.accessKeySecret = courseDetail.getAliVODPlayer().getAccessKeySecret();
        PlaySourceConfig.securityToken = courseDetail.getAliVODPlayer().getSecurityToken();

        if (vidSts != null) {
            vidSts.setAcId(courseDetail.getAliVODPlayer().getAccessKeyId());
            vidSts.setAkSceret(courseDetail.getAliVODPlayer().getAccessKeySecret());
            vidSts.setSecurityToken(courseDetail.getAliVODPlayer().getSecurityToken());
        } else {
            vidSts = new AliyunVidSts();
            vidSts.setAcId(courseDetail.getAliVODPlayer().getAccessKeyId());
            vidSts.setAkSceret(courseDetail.getAliVODPlayer().getAccessKeySecret());
            vidSts.setSecurityToken(courseDetail.getAliVODPlayer().getSecurityToken());
            vidSts.setVid(courseDetail.getCourseVideoList().get(playPosition).getVid());
        }
        if (canPlay) {
            needRefreshSts = true;
            aliView.setVidSts(vidSts);
        }
    }

    /**
     * Ends loading so the player can show before and after the base class handles the invalid
     * token.
     */
    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
        dataLoaded = true;
        if (networkReady) {
            if (aliView != null) {
                aliView.setVisibility(View.VISIBLE);
                animationLoading.setVisibility(View.GONE);
            }
        }
        super.tokenInvalid();
    }

    /**
     * Marks the course as claimed (10), replaces the price and buy views with a disabled claim
     * button and shows the claim success dialog.
     */
    @Override
    public void resAnwserSheet(BaseResponse obj) {
        pendingAction = -1;
        courseDetail.getCourseOverview().setIsBought(10);
        btnGet.setVisibility(View.VISIBLE);
        btnPurchase.setVisibility(View.GONE);
        purchaseNumber.setVisibility(View.GONE);
        layoutPrice.setVisibility(View.GONE);
        btnGet.setText("");
        btnGet.setEnabled(false);
        btnGet.setClickable(false);
        btnGet.setBackgroundResource(R.drawable.bg_color_c3_conner_30_shape);
        showGetSuccessDialog();
    }

    /**
     * Switches to another video of the list; a tap is ignored while the player is still at
     * position 0 with playback allowed, not finished and no error pending, which is the state
     * while a video is loading.
     */
    public void gotoDetails(CourseVideoListData data, int position, AliyunDownloadMediaInfo info) {
        if (aliView.getCurrentPosition() <= 0 && canPlay && !videoCompleted && !errorPending)
            return;
        errorPending = false;
        // Without a player view only the storage-permission explanation is shown, once.
        if (aliView == null) {
            if (storageDialogShowing) {
                return;
            }
            storageDialogShowing = true;
            android.support.v7.app.AlertDialog dlg = new android.support.v7.app.AlertDialog.Builder(this).setTitle("开启存储权限")
                    .setMessage("在设置-应用-示例应用-权限中开启存储空间权限，以正常使用视频播放功能")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            storageDialogShowing = false;
                            dialogInterface.dismiss();
                        }
                    }).create();
            if (!isFinishing()) {
                dlg.show();
            }
            dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    storageDialogShowing = false;
                }
            });
            return;
        }
        canPlay = true;
        resumeCheckPending = false;
        btnPlay.setVisibility(View.GONE);
        tryLayout.setVisibility(View.GONE);

        // An index beyond the list leaves the current video unchanged.
        if ((courseDetail != null && playPosition >= courseDetail.getCourseVideoList().size())
                || position >= courseDetail.getCourseVideoList().size()) {
            return;
        }

    /*在播放之前判断，当前是否有播放记录，如果大于0，需要记录一次播放日志上传至服务器*/
        if (aliView.getCurrentPosition() > 0) {
            if (aliView.getCurrentPosition() == aliView.getDuration()) {
                courseDetail.getCourseVideoList().get(playPosition).setIsViewAll(100);
            } else {
                courseDetail.getCourseVideoList().get(playPosition).setIsViewAll(1);
            }
            courseDetail.getCourseVideoList().get(playPosition).setLastPlayPosition((int) aliView.getCurrentPosition() / 1000);
            aliView.setTitle(courseDetail.getCourseVideoList().get(playPosition).getVideoRemark());
            ((ScheduleCardFragment) pagerAdapter.getItem(1)).setPlayPosition(playPosition);
            if (!isTrial) {
                if (userPrefs.getInt("userLoginState", 0) == 100)
                    savePlayPosition(playPosition, aliView.getCurrentPosition() / 1000);
            }
        }

        aliView.setmAliyunMediaInfo();
        aliView.setCanSee(true);
        videoCompleted = false;
        playbackStarted = false;
//  停止计时
        cancelTrialCheck();

        /*当前处于历史记录（播放器没有被销毁），不需要重新获取sts，直接播放即可*/
        if (this.playPosition == position && aliView.getCurrentPosition() > 0) {
            aliView.seekTo(0);
            if (isTrial && courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() > 0) {
                trySeeTime.setText(CommonUtils.formatDurationSpaced(courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime()) + "");
                trySeeTime.setVisibility(View.VISIBLE);
            } else
                trySeeTime.setVisibility(View.GONE);
            aliView.replay();
        } else {
            // Choosing another video recomputes the trial state, sets its trial position and plays
            // a completed download from disk, otherwise streams it.
            this.playPosition = position;
            if (courseDetail.getCourseOverview().getIsBought() == 0 && courseDetail.getCourseOverview().getPrePrice().compareTo("0") > 0 && courseDetail.getCourseWaitingPlayVideo().getTryToSeeLimitTime() != 9999) {
                isTrial = true;
                if (courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() > 0) {
                    trySeeTime.setText(CommonUtils.formatDurationSpaced(courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime()) + "");
                    trySeeTime.setVisibility(View.VISIBLE);
                } else
                    trySeeTime.setVisibility(View.GONE);
            }
            aliView.setVideoPosition(courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() * 1000);
            aliView.pause();
            if (info != null && info.getStatus() == AliyunDownloadMediaInfo.Status.Complete)
                setLocalSource(info.getSavePath(), info.getTitle());
            else
                loadVideo(courseDetail.getCourseVideoList().get(playPosition).getVid(), true);
        }
        // Restarts the one-second trial check and marks the new row in the schedule card fragment.
        scheduleTrialCheck();
        aliView.setTitle(courseDetail.getCourseVideoList().get(playPosition).getVideoRemark());
        ((ScheduleCardFragment) pagerAdapter.getItem(1)).setVideoList(courseDetail.getCourseVideoList(), playPosition, 0);
    }
    /**
     * Wraps a downloaded file path and title as a local source for the player.
     */
    private void setLocalSource(String savePath,String title){
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(savePath);
        alsb.setTitle(title);
        AliyunLocalSource localSource = alsb.build();
        aliView.setLocalSource(localSource);
    }

    FragmentListAdapter pagerAdapter;

    /**
     * Counts down the remaining trial time, e.g. a 300 s limit at 125000 ms shows 300 - 125 = 175
     * s.
     */
    @Override
    public void setPosition(long position, long duration) {
        if (isTrial && courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() > 0) {
            trySeeTime.setText(CommonUtils.formatDurationSpaced(courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() -
                    (int) position / 1000) + "");
        }
    }

    /**
     * Tells the player whether this is the last video, then starts playback, first fetching
     * credentials when they expire within a minute.
     */
    private void onVideoPrepared() {
        if (playPosition == courseDetail.getCourseVideoList().size() - 1)
            aliView.setIsLast(true);
        else
            aliView.setIsLast(false);
        resumeCheckPending = false;
        if (isVidStsExpired()) {
            refreshVidSts();
        } else {
            startPlaybackAtSavedPosition();
        }
    }

    /**
     * Treats credentials as expired when fewer than 60 s remain, e.g. expiry at 10:00:00 and now
     * 09:59:30 leaves 30000 ms and gives true; with no player credentials loaded it gives false.
     */
    private boolean isVidStsExpired() {
        if (courseDetail.getAliVODPlayer() == null)
            return false;
        long expireTime = CommonUtils.parseTimeMillis(courseDetail.getAliVODPlayer().getExpirationTime().replace("", " "),
                "yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        return (expireTime - now) < 60000;
    }

    /**
     * The answer is applied by responeT3, which hands the new source to the player; pendingAction
     * lets onNetChange or a login repeat the request.
     */
    private void refreshVidSts() {
        pendingAction = 3;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        presenter.getAliVodPlayer(System.currentTimeMillis(), new HashMap<String, Object>());
    }

    /**
     * Picks the start position: the intent's seekPosition when above 0, else the stored last
     * position in seconds times 1000 unless a zero-limit trial applies, else 0; a finished video
     * is not moved.
     */
    private void startPlaybackAtSavedPosition() {
        if (aliView == null) {
            return;
        }
        needRefreshSts = false;
        if (!resumed || !canPlay) {
            return;
        }
        if (!videoCompleted) {
            if (seekPosition > 0)
                aliView.seekTo((int) seekPosition);
            else {
                int curPos = courseDetail.getCourseVideoList().get(playPosition).getLastPlayPosition();
                if (curPos > 0) {
                    if (courseDetail.getCourseWaitingPlayVideo().getTryToSeeLimitTime() != 0 || !isTrial)
                        aliView.seekTo(curPos * 1000);
                } else {
                    aliView.seekTo(0);
                }
            }
        }
        if (isTrial && courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() > 0) {
            trySeeTime.setText(CommonUtils.formatDurationSpaced(courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime()) + "");
            trySeeTime.setVisibility(View.VISIBLE);
        } else
            trySeeTime.setVisibility(View.GONE);
        tryLayout.setVisibility(View.GONE);
        aliView.start();
    }

    /**
     * Marks the finished video as fully viewed with its end position and updates its row; a single
     * fragment means the offline layout, where the schedule card sits at index 0.
     */
    private void onVideoCompletion() {
        if (aliView == null) {
            return;
        }
        trySeeTime.setVisibility(View.GONE);
        videoCompleted = true;
        playbackStarted = false;
        //更新播放列表状态为已播完
        checkTrialEnded();
        cancelTrialCheck();
        courseDetail.getCourseVideoList().get(playPosition).setIsViewAll(100);
        courseDetail.getCourseVideoList().get(playPosition).setLastPlayPosition((int) aliView.getCurrentPosition() / 1000);
        aliView.setTitle(courseDetail.getCourseVideoList().get(playPosition).getVideoRemark());
        ((ScheduleCardFragment) pagerAdapter.getItem(pagerAdapter.getCount() == 1 ? 0 : 1)).setVideoList(courseDetail.getCourseVideoList(), playPosition, 2);
    }

    /**
     * Only videos with a positive view state are reported; pendingAction is set before the network
     * and login checks so the report can be repeated later.
     */
    private void savePlayPosition(int position, long playTime) {
        if (courseDetail == null || courseDetail.getCourseVideoList().get(position).getIsViewAll() <= 0)
            return;
        pendingAction = 2;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        if (userPrefs.getInt("userLoginState", 0) != 100) {
            showTip(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("CourseId", courseId);
        map.put("VideoId", courseDetail.getCourseVideoList().get(position).getVideoId());
        map.put("IsViewAll", courseDetail.getCourseVideoList().get(position).getIsViewAll());
        map.put("PlayPosition", playTime);
        presenter.savePlayRecord(System.currentTimeMillis(), map);
    }


    /**
     * Clears the seek flag so the trial check runs again from the first frame of a video.
     */
    private void onFirstFrame() {
        playbackStarted = false;
        /*判断是否能够继续看，并设置试看逻辑*/
        checkTrialEnded();
    }

    /**
     * Pauses on any error while resumed; a missing input file is reported as a permission or
     * network problem, expired credentials are refreshed, and an invalid parameter rebuilds the
     * STS source from the stored credentials and loads it again without a toast.
     */
    private void onPlayerError(int code, int what, String msg) {
        errorPending = true;
        if (!resumed) {
            return;
        }
        if (aliView == null) {
            return;
        }
        aliView.pause();
        if (code == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "失败,原因是：无本地存储访问权限", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NetUtil.isNetConnected(this)) {
                code = AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode();
                msg = AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(this);
            }
        } else if (code == AliyunErrorCode.ALIVC_ERR_AUTH_EXPIRED.getCode()) {
            refreshVidSts();
            return;
        } else if (code == AliyunErrorCode.ALIVC_ERR_INVALID_PARAM.getCode()) {
            if (vidSts == null)
                vidSts = new AliyunVidSts();
            vidSts.setAcId(courseDetail.getAliVODPlayer().getAccessKeyId());
            vidSts.setAkSceret(courseDetail.getAliVODPlayer().getAccessKeySecret());
            vidSts.setSecurityToken(courseDetail.getAliVODPlayer().getSecurityToken());
            vidSts.setVid(courseDetail.getCourseVideoList().get(playPosition).getVid());
            needRefreshSts = true;
            aliView.setVidSts(vidSts);
            return;
        }
        Toast.makeText(getApplicationContext(), "失败,原因是：" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * When a stop was flagged, the source is loaded again, with fresh credentials if they expire
     * within a minute.
     */
    private void onPlayerStopped() {
        if (aliView == null) {
            return;
        }
        if (stoppedPending) {
            if (vidSts != null) {
                if (isVidStsExpired())
                    refreshVidSts();
                else {
                    needRefreshSts = true;
                    aliView.setVidSts(vidSts);
                }
            }
        }
        stoppedPending = false;
        playbackStarted = false;
    }

    /**
     * Ends the seek pause so checkTrialEnded tests the position again.
     */
    private void onSeekCompleted() {
        playbackStarted = false;
    }

    /**
     * Reuses the shared STS source, creating it from the course credentials only when none exists,
     * and gives it the vid; expiring credentials are refreshed first, otherwise the player gets
     * the source when playback is allowed.
     */
    private void loadVideo(String vid, boolean autoPlay) {//用于vidsts播放
        if (aliView == null) {
            return;
        }
        if (vidSts == null) {
            vidSts = new AliyunVidSts();
            vidSts.setAcId(courseDetail.getAliVODPlayer().getAccessKeyId());
            vidSts.setAkSceret(courseDetail.getAliVODPlayer().getAccessKeySecret());
            vidSts.setSecurityToken(courseDetail.getAliVODPlayer().getSecurityToken());
        }
        vidSts.setVid(vid);
        if (isVidStsExpired()) {
            refreshVidSts();
        } else {
            if (canPlay) {
                needRefreshSts = true;
                aliView.setVidSts(vidSts);
            }
        }
    }

    /**
     * 播放出错回调函数，定义为静态内部类避免Activity泄露
     */
    private static class PlayerErrorListener implements IAliyunVodPlayer.OnErrorListener {

        private WeakReference<CourseDetailsActivity> activityRef;

        public PlayerErrorListener(CourseDetailsActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void onError(final int code, final int what, final String msg) {
            CourseDetailsActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPlayerError(code, what, msg);
            }

        }
    }

    /**
     * 播放停止回调函数，定义为静态内部类避免Activity泄露
     */
    private static class StoppedListener implements IAliyunVodPlayer.OnStoppedListener {

        private WeakReference<CourseDetailsActivity> activityRef;

        public StoppedListener(CourseDetailsActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void onStopped() {
            CourseDetailsActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPlayerStopped();
            }
        }
    }

    /**
     * 视频获取准备成功事件，定义为静态内部类避免Activity泄露
     */
    private static class PreparedListener implements IAliyunVodPlayer.OnPreparedListener {

        private WeakReference<CourseDetailsActivity> activityRef;

        public PreparedListener(CourseDetailsActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void onPrepared() {
            CourseDetailsActivity activity = activityRef.get();
            if (activity != null) {
                activity.onVideoPrepared();
            }

        }
    }

    /**
     * 视频播放结束回调函数，定义为静态内部类避免Activity泄露
     */
    private static class CompletionListener implements IAliyunVodPlayer.OnCompletionListener {

        private WeakReference<CourseDetailsActivity> activityRef;

        public CompletionListener(CourseDetailsActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void onCompletion() {
            CourseDetailsActivity activity = activityRef.get();
            if (activity != null) {
                activity.onVideoCompletion();
            }

        }
    }

    /**
     * 首帧显示回调函数，定义为静态内部类避免Activity泄露
     */
    private static class FirstFrameListener implements IAliyunVodPlayer.OnFirstFrameStartListener {

        private WeakReference<CourseDetailsActivity> activityRef;

        public FirstFrameListener(CourseDetailsActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void onFirstFrameStart() {
            CourseDetailsActivity activity = activityRef.get();
            if (activity != null) {
                activity.onFirstFrame();
            }
        }
    }

    /**
     * Static with a weak reference like the other player listeners, so the player does not keep
     * the activity alive.
     */
    private static class SeekCompleteListener implements IAliyunVodPlayer.OnSeekCompleteListener {
        private WeakReference<CourseDetailsActivity> activityRef;

        public SeekCompleteListener(CourseDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSeekComplete() {
            CourseDetailsActivity activity = activityRef.get();
            if (activity != null) {
                activity.onSeekCompleted();
            }
        }
    }

    /**
     * One-second polling step of the trial limit: only while started, replaying or completed and
     * not in a seek, it ends the trial once the position in seconds passes the video's limit;
     * otherwise it schedules the next step.
     */
    private void checkTrialEnded() {
        if (aliView == null) {
            return;
        }
        //当播放状态在播放中，首次准备完成、播放完成状态下检测时长
        if ((aliView.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Started)
                || this.aliView.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Replay)
                || this.aliView.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Completed)) && !playbackStarted) {
            int curPosition = (int) this.aliView.getCurrentPosition();
            LogUtility.d("xyz0918 duration = " + this.aliView.getDuration() + " , curPosition = " + curPosition);

            // An index past the list returns without scheduling, which ends the polling.
            if (courseDetail.getCourseVideoList().size() <= playPosition) {
                return;
            }
            if (isTrial && courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() > 0
                    && courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime() < curPosition / 1000) {
                tryLayout.setVisibility(View.VISIBLE);
                Drawable upDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_replay);
                upDrawable.setBounds(0, 0, upDrawable.getIntrinsicWidth(), upDrawable.getIntrinsicHeight());
                btnTry.setCompoundDrawablePadding((int) CommonUtils.dipToPx(getResources(), 4));
                btnTry.setCompoundDrawables(null, null, upDrawable, null);
                btnTry.setText("试看结束\n重新试看");
                trySeeTime.setVisibility(View.GONE);
                // The stored last position is set to the limit so a replay resumes at the trial
                // end, and the row is shown in state 2.
                courseDetail.getCourseVideoList().get(playPosition).setLastPlayPosition(courseDetail.getCourseVideoList().get(playPosition).getTryToSeeTime());
                aliView.setTitle(courseDetail.getCourseVideoList().get(playPosition).getVideoRemark());
                ((ScheduleCardFragment) pagerAdapter.getItem(1)).setPlayState(playPosition, 2);
                aliView.pause();
                aliView.setCanSee(false);
                cancelTrialCheck();

                if (!endingDialogShown) {
                    endingDialogShown = true;
                    showEndingDialog();
                }
                return;
            }
        }
        scheduleTrialCheck();
    }

    /**
     * Removing any queued tick first keeps exactly one check pending.
     */
    private void scheduleTrialCheck() {
        trialCheckHandler.removeMessages(0);
        trialCheckHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void cancelTrialCheck() {
        trialCheckHandler.removeMessages(0);
    }

    /**
     * True between onResume and onPause; player callbacks that start playback check it so nothing
     * starts while the screen is in the background.
     */
    private boolean resumed = false;
    private Handler trialCheckHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            checkTrialEnded();
        }
    };

    /**
     * Resumes the player only when it reports that it needs it, and lays the window out for the
     * current orientation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        chatLoginInProgress = false;
        //第一次相当于onResume 再次进入该函数意味着后台恢复
        StatService.onPageStart(this, "");
        resumed = true;
        adjustLayoutForOrientation();
        if (aliView != null) {
            if (aliView.needResume()) {
                aliView.resume();
            }
        }
    }

    /**
     * Pauses the player and stops every download still running, so downloads do not continue while
     * the screen is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "");
        resumed = false;
        if (aliView != null) {
            aliView.pause();
        }
        if (downloadManager != null && downloadDataProvider != null) {
            downloadManager.stopDownloadMedias(downloadDataProvider.getDownloadingList());
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("", " orientation = " + getResources().getConfiguration().orientation);
        adjustLayoutForOrientation();
    }

    /**
     * Portrait shows the system bars, the bottom bar once details are loaded, and a 16:9 player,
     * e.g. width 1080 gives 607 px; landscape hides the bottom bar, fills the screen, and on
     * devices outside the list hides the system bars.
     */
    private void adjustLayoutForOrientation() {
        if (aliView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                aliView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                if (courseDetail != null && courseDetail.getCourseOverview() != null)
                    layoutBottom.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams vodVideoViewParams = (RelativeLayout.LayoutParams) aliView.getLayoutParams();
                vodVideoViewParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                vodVideoViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isBlacklistedDevice()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    aliView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                layoutBottom.setVisibility(View.GONE);
                RelativeLayout.LayoutParams vodVideoViewParams = (RelativeLayout.LayoutParams) aliView.getLayoutParams();
                vodVideoViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                vodVideoViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * Matches the device name, and for two entries the manufacturer too, against a fixed list;
     * listed devices keep the default theme and skip the immersive full-screen flags.
     */
    private boolean isBlacklistedDevice() {
        boolean isStrange = false;
        if (Build.DEVICE.equalsIgnoreCase("") ||
                Build.DEVICE.equalsIgnoreCase("Redmi Note2") ||
                Build.DEVICE.equalsIgnoreCase("") ||
                Build.DEVICE.equalsIgnoreCase("") ||
                Build.DEVICE.equalsIgnoreCase("hermes") ||
                (Build.DEVICE.equalsIgnoreCase("") && Build.MANUFACTURER.equalsIgnoreCase("Meitu")) ||
                (Build.DEVICE.equalsIgnoreCase("") && Build.MANUFACTURER.equalsIgnoreCase(""))
                ) {
            isStrange = true;
        }
        VcPlayerLog.e("", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);

        return isStrange;
    }

    /**
     * When the player view returns false for the key, the activity stops handling it, so back does
     * not leave the screen; otherwise a back press also sets the bought result for the calling
     * list.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (aliView != null) {
            if (!aliView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (courseDetail != null && listPosition != -1 && (courseDetail.getCourseOverview().getIsBought() == 100 || courseDetail.getCourseOverview().getIsBought() == 10)) {
                Intent intent = new Intent();
                intent.putExtra("pos", listPosition);
                intent.putExtra("isBought", courseDetail.getCourseOverview().getIsBought());
                setResult(Activity.RESULT_OK, intent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        VcPlayerLog.d("", "onWindowFocusChanged = " + hasFocus);
        adjustLayoutForOrientation();
    }

    /**
     * Releases in order: error handler, rotation listener, audio focus and dialogs, then the last
     * progress is reported for a logged-in user outside trial, and the player is paused, destroyed
     * and cleared so late callbacks see no player.
     */
    @Override
    protected void onDestroy() {
        if (errorHandler != null) {
            errorHandler.removeMessages(1);
            errorHandler = null;
        }
        if (rotationHelper != null)
            rotationHelper.disable();
        if (audioFocusHeld) {
            abandonAudioFocus();
        }
        if (getSuccessDialog != null && getSuccessDialog.isShowing())
            getSuccessDialog.dismiss();
        if (endingDialog != null && endingDialog.isShowing())
            endingDialog.dismiss();
        if (aliView != null) {
            //当播放器没有被销毁时，执行
            if (userPrefs.getInt("userLoginState", 0) == 100) {
                if (!isTrial && aliView.getCurrentPosition() > 0 && courseDetail.getCourseVideoList().size() > playPosition) {
                    if (aliView.getCurrentPosition() == aliView.getDuration()) {
                        courseDetail.getCourseVideoList().get(playPosition).setIsViewAll(100);
                    } else {
                        courseDetail.getCourseVideoList().get(playPosition).setIsViewAll(1);
                    }
                    savePlayPosition(playPosition, aliView.getCurrentPosition() / 1000);
                }
            }
            aliView.pause();
            cancelTrialCheck();
            // Cleared after its queued tick was removed.
            trialCheckHandler = null;
            aliView.destroy();
            aliView = null;
        }
        super.onDestroy();
    }

    /**
     * The retry button of the error page starts the detail request again behind the loading view.
     */
    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        loadCourseDetail();
    }

    /**
     * On reconnect the pending request is repeated, and the detail is requested whenever none is
     * loaded yet; then the no-network bar is shown or hidden, or the loading page is shown when no
     * detail exists.
     */
    @Override
    public void onNetChange(boolean netType) {
        super.onNetChange(netType);
        if (animationLoading == null)
            return;
        if (netType) {
            networkReady = true;
            if (pendingAction == 1 || courseDetail == null) {
                animationLoading.setVisibility(View.VISIBLE);
                loadCourseDetail();
            } else if (pendingAction == 2 && userPrefs.getInt("userLoginState", 0) == 100) {
                savePlayPosition(playPosition, aliView.getCurrentPosition() / 1000);
            } else if (pendingAction == 3)
                refreshVidSts();
            else if (pendingAction == 4)
                getCourse();
        }
        if (courseDetail != null) {
            showNoNetLayout(netType);
        } else
            showNoNetLoading(NetUtil.isNetConnected(this));
    }
}
