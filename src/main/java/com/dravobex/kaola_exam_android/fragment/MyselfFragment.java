/*
 * Runs the account tab: it shows a logged-in or logged-out layout, loads the profile, level and
 * reminder flags through a RequestPresenter, and routes taps to feature screens, support chat,
 * sharing and avatar change. Presenter results come back through the responeT1 to responeT3 slots,
 * showError and tokenInvalid. The profile is kept both in mineData and in PrefsStore, which
 * refreshRedDots reads back. An avatar change chains activity results: camera or gallery, then a
 * square crop into a new file, then a signed multipart upload. Taps that need a login store their
 * screen in pendingTarget and open it when login returns OK.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.dravobex.kaola_exam_android.KaoLaApplication;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.DailyTasksActivity;
import com.dravobex.kaola_exam_android.activity.LearningRecordActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.LogisticsInformationActivity;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.activity.MyCollectActivity;
import com.dravobex.kaola_exam_android.activity.MyCourseListActivity;
import com.dravobex.kaola_exam_android.activity.MyFeedbackActivity;
import com.dravobex.kaola_exam_android.activity.RegisterActivity;
import com.dravobex.kaola_exam_android.activity.RewardDescriptionActivity;
import com.dravobex.kaola_exam_android.activity.SettingActivity;
import com.dravobex.kaola_exam_android.activity.SignedActivity;
import com.dravobex.kaola_exam_android.activity.TaskGrowthActivity;
import com.dravobex.kaola_exam_android.activity.WrongQuestionSecondActivity;
import com.dravobex.kaola_exam_android.adapter.ShareItemAdapter;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.api2.FileService;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.HeadPortraitURLResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.MineDataResp;
import com.dravobex.kaola_exam_android.bean.SettingItem;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.CommerView;
import com.dravobex.kaola_exam_android.view.ErrorView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.HttpClientFactory;
import com.dravobex.kaola_exam_android.utils.ImageUtils;
import com.dravobex.kaola_exam_android.utils.LogUtility;
import com.dravobex.kaola_exam_android.utils.ShareAppUtils;
import com.dravobex.kaola_exam_android.utils.SignUtils;
import com.dravobex.kaola_exam_android.utils.WeChatShare;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import rx.schedulers.Schedulers;

public class MyselfFragment extends BaseTabFragment implements CommerView, ErrorView {

    /**
     * Request code for the app settings screen opened from showPermissionDialog; whatever result
     * that screen returns, onActivityResult then creates a LocationClient and starts a location
     * fix.
     */
    private static final int REQUEST_CODE_ACCESS_FINE_LOCATION = 888;
    /**
     * Codes 324 to 327 belong to the avatar flow: camera capture and gallery pick both lead to the
     * crop request, whose result triggers the upload, while 327 uploads the camera file without
     * cropping.
     */
    private static final int REQUEST_CODE_OPEN_CAMERA = 324;
    private static final int REQUEST_CODE_OPEN_ALBUM = 325;
    private static final int REQUEST_CODE_CROP_IMAGE = 326;
    private static final int REQUEST_CODE_TAKE_PHOTO = 327;
    /**
     * Settings, login, the learning record and wrong-question screens (which share 1003), and
     * daily tasks each return here so the tab can act on their result extras.
     */
    private static final int REQUEST_CODE_SETTING = 1002;
    private static final int REQUEST_CODE_LOGIN = 1001;
    private static final int REQUEST_CODE_WRONG_SECOND = 1003;
    private static final int REQUEST_CODE_TASK = 1008;

    @BindView(R.id.text)
    AppCompatTextView text;

    @BindView(R.id.title)
    AppCompatTextView title;

    @BindView(R.id.loading_error_layout)
    LinearLayout loadingErrorLayout;

    @BindView(R.id.avadar)
    CircleImageView avadar;

    /**
     * Reminder dots for wrong questions, collection, daily tasks and feedback; each is shown only
     * when the matching profile flag is 100.
     */
    @BindView(R.id.wrongDot)
    AppCompatImageView wrongDot;
    @BindView(R.id.collectDot)
    AppCompatImageView collectDot;
    @BindView(R.id.dailyDot)
    AppCompatImageView dailyDot;
    @BindView(R.id.feeckBackDot)
    AppCompatImageView feeckBackDot;

    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;

    /**
     * layoutNoLogin is shown when logged out, and layoutLogin1 with loginKaola when logged in;
     * refreshRedDots and bindMineData switch them together.
     */
    @BindView(R.id.layoutNoLogin)
    LinearLayout layoutNoLogin;
    @BindView(R.id.layoutLogin1)
    RelativeLayout layoutLogin1;

    @BindView(R.id.nickName)
    AppCompatTextView nickName;
    @BindView(R.id.koalaClick)
    AppCompatImageView koalaClick;
    @BindView(R.id.levelName)
    AppCompatImageView levelName;
    @BindView(R.id.levelText)
    AppCompatTextView levelText;
    @BindView(R.id.creditName)
    AppCompatTextView creditName;
    /**
     * cuurent is the filled part of the growth bar; bindMineData sets its width from the ability
     * values.
     */
    @BindView(R.id.cuurent)
    AppCompatTextView cuurent;
    @BindView(R.id.progressText)
    AppCompatTextView progressText;
    @BindView(R.id.tvCredit)
    AppCompatTextView tvCredit;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.setting)
    AppCompatTextView setting;
    @BindView(R.id.loginKaola)
    RelativeLayout loginKaola;
    @BindView(R.id.tv_reward)
    AppCompatTextView tv_reward;
    /**
     * Process-wide preference store; the login state, token, profile fields and share choice read
     * throughout this class all live here.
     */
    private PrefsStore prefs = PrefsStore.getInstance();
    /**
     * Set while a support chat is being opened so repeated taps do nothing; cleared when the chat
     * screen starts, in onResume and in showError.
     */
    private boolean chatConnecting;
    /**
     * Screen to open after a successful login: 1 learning record, 2 wrong questions, 3 daily
     * tasks, 4 collection, 5 courses, 6 logistics, -1 none. The feature taps set it even when
     * already logged in, and only a logged-in OK return from the login screen resets it to -1.
     */
    private int pendingTarget = -1;
    /**
     * Last request this tab issued: 1 zone update, 2 share data, and -1 once a mine-data, share or
     * upload response arrives. 0 is only the initial value, so retryPendingLoad reloads only while
     * nothing has set it yet.
     */
    private int pendingRequest;
    /**
     * The token the tab last loaded with. Logging in, registering or logging out changes it, and
     * onResume then loads the tab again.
     */
    private String loadedToken;

    /**
     * Presenter slot one is cast to the profile response and handed to onMineDataReceived; slot
     * two carries the upload response and slot three the share data, each cast the same way.
     */
    @Override
    public void responeT1(Object obj) {
        onMineDataReceived((MineDataResp) obj);
    }

    @Override
    public void responeT2(Object obj) {
        onUploadResponse((BaseResponse) obj);
    }

    @Override
    public void responeT3(Object obj) {
        onShareDataReceived((AppShareDataGetResp) obj);
    }

    /**
     * Receives location fixes from the LocationClient started in startLocation. A non-empty
     * province triggers the server zone update, the address parts are stored, and a diagnostic
     * summary is logged.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Kept in the field so requestZoneInfo and a later network-change retry in
            // onNetworkChanged send the same province.
            province = location.getProvince();
            if (!TextUtils.isEmpty(province)) {
                //更新所在省份
                requestZoneInfo();
            }
            // startLocation sets setIsNeedAddress(true) so the fix includes the address read here.
            Address addre = location.getAddress();
            // The address parts go to a separate SharedPreferences file named provice_data, each
            // key committed through its own edit, while the province is also copied to the shared
            // store under local.
            SharedPreferences sp = KaoLaApplication.appContext.getSharedPreferences("provice_data", Context.MODE_PRIVATE);
            sp.edit().putString("province", addre.province).commit();
            sp.edit().putString("city", addre.city).commit();
            sp.edit().putString("district", addre.district).commit();
            prefs.putString("local", addre.province);


            // Everything from here on only builds a text summary for the log; it does not change
            // stored data or start requests.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());

            LogUtility.d("address=======" + location.getAddress());
            // The summary adds fields that fit the result type: speed, satellites, altitude and
            // direction for a GPS fix, the address and carrier for a network fix, and a reason
            // text for each error type.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());
            // The POI list may be null, in which case its count and entries are left out of the
            // summary.
            List<Poi> list = location.getPoiList();
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }
            Log.i("BaiduLocationApiDem", sb.toString());
        }
    }

    /**
     * Restores the camera file path saved in onSaveInstanceState into imagePath, which the camera
     * result falls back to when cameraFile was lost with the previous fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("path");
        }

        View v = inflater.inflate(R.layout.fragment_myself, container, false);
        // Binding must come before setupTitle because the title view is injected here.
        ButterKnife.bind(this, v);
        setupTitle();
        return v;
    }

    /**
     * Sets the tab title and draws it in fake bold through the paint rather than with a bold
     * typeface.
     */
    private void setupTitle() {
        title.setText("我的");
        title.getPaint().setFakeBoldText(true);
    }

    /**
     * Decides what the tab shows on load. Online and logged in, it fetches the profile, showing
     * the loading animation only while the logged-in layout is still hidden, so a refresh over
     * existing content stays quiet. Offline with no profile yet, it fills in placeholders. In
     * every case refreshRedDots then sets the layouts from the login state.
     */
    private void refreshState() {
        if (NetUtil.isNetConnected(getActivity())) {
            // Login state 100 is the value every check in this class treats as logged in; after a
            // logout returned from settings, MainActivity is given state 10.
            if (prefs.getInt("userLoginState", 0) == 100) {
                if (layoutLogin1.getVisibility() == View.GONE) {
                    animationLoading.setVisibility(View.VISIBLE);
                }
                loadMineData();
            }
        } else if (mineData == null) {
            nickName.setText("未知");
            avadar.setImageResource(R.mipmap.icon_userhead_1);
        }

        refreshRedDots();
    }

    /**
     * ButterKnife routes every listed view id to this one handler, so a new clickable view needs
     * its id both in this list and as a case below.
     */
    @OnClick({R.id.loginKaola, R.id.signed, R.id.layoutSetting, R.id.layoutShare,
            R.id.layoutFeeckBack, R.id.progressText,
            R.id.setting, R.id.avadar, R.id.layoutWrongQuestion,
            R.id.learningRecord, R.id.btnGoToLogin, R.id.btnGoRegister, R.id.layoutExpress,
            R.id.tvCredit
            , R.id.layoutCollect, R.id.layoutCourse, R.id.layoutDailyTasks})
    void onClick(View v) {
        switch (v.getId()) {

            // The view with id setting opens the support chat, not the settings screen (that is
            // layoutSetting). It needs a stored chat user id and password; without either, a
            // maintenance toast shows and nothing else happens.
            case R.id.setting:
                if (TextUtils.isEmpty(prefs.getString("im_userID", ""))
                        || TextUtils.isEmpty(prefs.getString("im_userPsd", ""))) {
                    ToastManager.show(getActivity(), "客服系统维护中", 1, 2).fadeIn();
                    return;
                }
                // Ignores a second tap while a chat login from an earlier tap is still pending.
                if (chatConnecting) return;
                chatConnecting = true;
                // If the chat client already has a session, the chat screen opens at once;
                // otherwise it logs in with the stored credentials and opens the chat from the
                // success callback.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    Intent intent = new IntentBuilder(getContext())
                            .setServiceIMNumber("YOUR_IM_SERVICE_NUMBER")
                            .setScheduleAgent(ContentFactory.createAgentIdentityInfo("agent@support.example"))
                            .setTitleName("考啦公考客服")
                            .build();
                    startActivity(intent);
                    chatConnecting = false;
                } else {
                    ChatClient.getInstance().login(prefs.getString("im_userID", ""),
                            prefs.getString("im_userPsd", ""), new Callback() {
                                @Override
                                public void onSuccess() {
                                    Intent intent = new IntentBuilder(getActivity())
                                            .setServiceIMNumber("YOUR_IM_SERVICE_NUMBER")
                                            .setScheduleAgent(ContentFactory.createAgentIdentityInfo("agent@support.example"))
                                            .setTitleName("考啦公考客服")
                                            .build();
                                    startActivity(intent);
                                    chatConnecting = false;
                                }

                                @Override
                                public void onError(int code, String error) {
                                    // On a failed chat login the presenter's
                                    // loginAndOpenChatSimple takes over; chatConnecting stays true
                                    // until onResume or showError clears it.
                                    minePresenter.loginAndOpenChatSimple(getActivity(), System.currentTimeMillis(),
                                            new HashMap<String, Object>(), 0);
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }
                            });
                }
                break;
            // Opens the level screen with the current level number; before profile data has loaded
            // the tap does nothing.
            case R.id.loginKaola:
                StatService.onEvent(getActivity(), "myself_kaola", "我的-考啦形象");
                //跳到考啦形象界面
                if (mineData == null) {
                    return;
                }

                startActivity(new Intent(getActivity(), TaskGrowthActivity.class)
                        .putExtra("level", mineData.getLevelNumber()));
                break;
            // Sign-in needs a login, but this case does not set pendingTarget, so logging in from
            // here does not reopen the sign-in screen afterwards.
            case R.id.signed:
                StatService.onEvent(getActivity(), "signed", "我的-签到按钮");
                if (prefs.getInt("userLoginState", 0) != 100) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_CODE_LOGIN);
                } else {
                    //进入签到
                    startActivity(new Intent(getActivity(), SignedActivity.class));
                }

                break;

            // Each login-gated feature below first records its pendingTarget number, then either
            // opens the screen or sends the user to login with REQUEST_CODE_LOGIN, after which
            // onActivityResult opens the recorded screen.
            case R.id.layoutCollect:
                pendingTarget = 4;
                StatService.onEvent(getActivity(), "myCollect", "我的-收藏");
                if (prefs.getInt("userLoginState", 0) != 100) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_CODE_LOGIN);
                } else {
                    startActivity(new Intent(getActivity(), MyCollectActivity.class));
                }
                break;
            case R.id.layoutCourse:
                pendingTarget = 5;
                if (prefs.getInt("userLoginState", 0) == 100) {
                    startActivity(new Intent(getActivity(), MyCourseListActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_CODE_LOGIN);
                }
                break;
            case R.id.layoutDailyTasks:
                pendingTarget = 3;
                StatService.onEvent(getActivity(), "myself_dailyTask", "我的-每日任务");
                if (prefs.getInt("userLoginState", 0) != 100) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_CODE_LOGIN);
                } else {
                    // Daily tasks return a tab index in the current extra, which onActivityResult
                    // uses to switch the main tab.
                    startActivityForResult(new Intent(getActivity(), DailyTasksActivity.class), REQUEST_CODE_TASK);
                }
                break;
            case R.id.layoutExpress:
                pendingTarget = 6;
                if (prefs.getInt("userLoginState", 0) == 100) {
                    startActivity(new Intent(getActivity(), LogisticsInformationActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_CODE_LOGIN);
                }
                break;

            case R.id.learningRecord:
                pendingTarget = 1;
                StatService.onEvent(getActivity(), "learningRecord", "我的-学习记录按钮");
                if (prefs.getInt("userLoginState", 0) != 100) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_CODE_LOGIN);
                } else {
                    Intent intent = new Intent(getActivity(), LearningRecordActivity.class);
                    // The learning record shares REQUEST_CODE_WRONG_SECOND with the wrong-question
                    // book, so both return through the same selectPos tab switch.
                    startActivityForResult(intent, REQUEST_CODE_WRONG_SECOND);
                }
                break;

            // Both the credit count and the progress text open the reward description screen; the
            // current extra picks its page, 1 for credit and 0 for growth value.
            case R.id.tvCredit:
                startActivity(new Intent(getActivity(), RewardDescriptionActivity.class)
                        .putExtra("current", 1));
                break;

            case R.id.progressText:
                // 进入成长值说明界面
                startActivity(new Intent(getActivity(), RewardDescriptionActivity.class)
                        .putExtra("current", 0));
                break;
            // Sharing needs a network; offline, MainActivity is told to show its no-network
            // layout, passing the same connectivity check, which is false here.
            case R.id.layoutShare:
                StatService.onEvent(getActivity(), "myself_share", "我的-分享按钮");
                if (NetUtil.isNetConnected(getActivity())) {
                    showShareDialog();
                } else {
                    ((MainActivity) getActivity()).setNoNetHasDataLayout(NetUtil.isNetConnected(getActivity()));
                }
                break;

            // The login and register buttons both use REQUEST_CODE_LOGIN, so a completed
            // registration reaches the same post-login branch in onActivityResult; the register
            // screen also receives isNew as true.
            case R.id.btnGoToLogin:
                StatService.onEvent(getActivity(), "myself_login", "我的-登陆");
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_CODE_LOGIN);
                break;

            case R.id.btnGoRegister:
                StatService.onEvent(getActivity(), "myself_register", "我的-注册按钮");
                Intent registIntent = new Intent(getActivity(), RegisterActivity.class);
                registIntent.putExtra("isNew", true);
                startActivityForResult(registIntent, REQUEST_CODE_LOGIN);
                break;

            // Settings returns isLoginOut after a logout, which onActivityResult handles.
            case R.id.layoutSetting:
                StatService.onEvent(getActivity(), "myself_setting", "我的-设置");
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), REQUEST_CODE_SETTING);
                break;

            case R.id.layoutWrongQuestion:
                pendingTarget = 2;
                StatService.onEvent(getActivity(), "learning_wrongques", "我的-错题本");
                if (prefs.getInt("userLoginState", 0) != 100) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_CODE_LOGIN);
                } else {
                    startActivityForResult(new Intent(getActivity(), WrongQuestionSecondActivity.class), REQUEST_CODE_WRONG_SECOND);
                }
                break;

            case R.id.layoutFeeckBack:
                StatService.onEvent(getActivity(), "myself_feedback", "我的-意见反馈");
                startActivity(new Intent(getActivity(), MyFeedbackActivity.class));
                break;

            // When the stored isHasWritePermission flag is true, only a permission toast shows.
            // Otherwise the server-provided enableUpdateHeadPortrait value 1 opens the camera or
            // gallery dialog, and any other value shows the server's refusal text, with a built-in
            // fallback message when none is stored.
            case R.id.avadar:
                StatService.onEvent(getActivity(), "myself_avadar", "我的-点击头像");
                if (prefs.getBoolean("isHasWritePermission", false)) {
                    //权限未开通,请到设置中开通相册权限
                    ToastManager.show(getActivity(), "权限未开通,请到设置中开通相册权限", 0, 2).fadeIn();
                } else {
                    if (prefs.getInt("enableUpdateHeadPortrait", 0) == 1) {
                        showAvatarDialog();
                    } else {
                        //提示信息
                        ToastManager.show(getActivity(), prefs.getString("refuseMsg4HeadPortrait", "等级不够，不能修改头像"), 1, 2).fadeIn();
                    }
                }
                break;
        }
    }

    /**
     * Requests share content for the target chosen in the share dialog, sending ShareToWhere with
     * the current time. pendingRequest 2 marks the call, and onShareDataReceived performs the
     * actual share when the response arrives.
     */
    private void submitShare() {
        if (!NetUtil.isNetConnected(getActivity())) {
            ((MainActivity) getActivity()).setNoNetHasDataLayout(NetUtil.isNetConnected(getActivity()));
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();//调接口要传的参数
        properties.put("ShareToWhere", prefs.getShareToWhere());
        pendingRequest = 2;
        minePresenter.getAppShareData(System.currentTimeMillis(), properties);
    }

    /**
     * Stores the response's parameter string, then dispatches on the stored target: 1 and 10 go to
     * WeChatShare with the flag false and true respectively, 2 and 3 to MainActivity's two share
     * methods. Any other value shares nothing.
     */
    public void onShareDataReceived(AppShareDataGetResp resp) {
        pendingRequest = -1;
        prefs.setParameterString(resp.getParameterString());
        int shareToWhere = prefs.getShareToWhere();
        if (shareToWhere == 1) {
            WeChatShare.shareWebPage(getActivity(), false, resp);
        } else if (shareToWhere == 2) {
            ((MainActivity) getActivity()).doSinaShare(resp);
        } else if (shareToWhere == 3) {
            ((MainActivity) getActivity()).share(resp);
        } else if (shareToWhere == 10) {
            WeChatShare.shareWebPage(getActivity(), true, resp);
        }
    }


    /**
     * 返回应用设置的Intent
     */
    private Intent buildAppSettingsIntent() {
        Intent appSettingsIntent = new Intent();
        // From API 9 the standard application-details action with a package URI is used; API 8 and
        // below open the settings app's InstalledAppDetails activity with the package name as an
        // extra. The two conditions together cover every SDK level.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            appSettingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            appSettingsIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        } else if (android.os.Build.VERSION.SDK_INT <= 8) {
            appSettingsIntent.setAction(Intent.ACTION_VIEW);
            appSettingsIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            appSettingsIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
        }
        return appSettingsIntent;
    }

    /**
     * cameraFile is the current output file: first the photo target from openCamera, then replaced
     * by cropImage with the crop target. imagePath mirrors the crop target and survives recreation
     * through the saved state; pickedFile is the gallery image being cropped.
     */
    private File cameraFile;
    private File pickedFile;
    private String imagePath;

    /**
     * Shows a bottom-anchored dialog with camera, gallery and cancel choices, each logging its own
     * statistics event and closing the dialog. The window width is set to the screen width after
     * show() through the dialog window's attributes.
     */
    private void showAvatarDialog() {
        View dialogView = CommonUtils.getLayoutInflater(getActivity()).inflate(R.layout.ic_takephone_dialog, null);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog).setView(dialogView).create();
        AppCompatTextView camera = (AppCompatTextView) dialogView.findViewById(R.id.tv_camera);
        AppCompatTextView photo = (AppCompatTextView) dialogView.findViewById(R.id.tv_photo);
        AppCompatTextView cancel = (AppCompatTextView) dialogView.findViewById(R.id.tv_cancel);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(getActivity(), "myself_camera", "我的-头像修改-相机");
                dialog.dismiss();
                openCamera();
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(getActivity(), "myself_photo", "我的-头像修改-相册");
                dialog.dismiss();
                checkAlbumPermission();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(getActivity(), "myself_cancel", "我的-头像修改-取消");
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);

        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = CommonUtils.getScreenWidth(getActivity());
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Starts a full-size photo capture into a new file. On Android 6 and later, a missing camera
     * or storage permission leads to the settings dialog instead of a runtime request. If
     * createImageFile returns null, an explanatory dialog shows unless the activity is finishing,
     * and nothing launches.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            int writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (cameraPermission == PackageManager.PERMISSION_DENIED || writePermission == PackageManager.PERMISSION_DENIED) {
                showPermissionDialog("在设置-应用-考啦公考-权限中开相机、存储空间权限，以正常使用图片反馈功能");
                return;
            }
        }
        cameraFile = CommonUtils.createImageFile(getActivity());
        if (cameraFile == null) {
            android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(getActivity())
                    .setTitle("文件创建不成功，可能有如下原因：")
                    .setMessage("1、磁盘存储空间可能不足，请及时清除缓存数据，2、确定是否没有给app读写权限")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            if (!getActivity().isFinishing()) {
                dialog.show();
            }
            return;
        }
        Intent intent = new Intent();
        Uri uri;
        // From Android 7 the file is shared through the app's FileProvider with a read grant,
        // since plain file URIs can no longer be handed to other apps; older versions pass the
        // file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getActivity(), "com.dravobex.kaola_exam_android.fileprovider", cameraFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraFile);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_OPEN_CAMERA);
    }

    /**
     * Gallery path: on Android 6 and later only the storage permission is checked; when granted,
     * the storage check in checkSdCardThenPick runs before the picker opens.
     */
    private void checkAlbumPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePermission == PackageManager.PERMISSION_DENIED) {
                showPermissionDialog("在设置-应用-考啦公考-权限中开存储空间权限，以正常使用图片反馈功能");
                return;
            }
        }
        checkSdCardThenPick();
    }

    /**
     * Shows a permission explanation whose positive button opens the app settings page under
     * REQUEST_CODE_ACCESS_FINE_LOCATION; the dialog is not shown when the activity is finishing.
     */
    private void showPermissionDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("权限申请")
                .setMessage(msg)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent appSettingsIntent = buildAppSettingsIntent();
                        startActivityForResult(appSettingsIntent, REQUEST_CODE_ACCESS_FINE_LOCATION);
                    }
                })
                .setNegativeButton("取消", null).create();
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * constructs the fragment. checkSdCardThenPick's worker thread posts what 1 to open the
     * gallery picker or what 0 for a no-SD-card toast.
     */
    private Handler mediaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastManager.show(getActivity(), "没有SD卡", 0, 2).fadeIn();
                    break;
                case 1:
                    //打开图库
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.putExtra("return-data", true);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, REQUEST_CODE_OPEN_ALBUM);
                    break;
            }
        }
    };

    /**
     * Checks the external storage state on a background thread and reports back through
     * mediaHandler, which starts the picker activity.
     */
    private void checkSdCardThenPick() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    mediaHandler.obtainMessage(1).sendToTarget();
                } else {
                    mediaHandler.obtainMessage(0).sendToTarget();
                }
            }
        }).start();
    }

    private PopupWindow popupWindow = null;


    /**
     * Saves the current cameraFile path under path; onCreateView reads it back into imagePath.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (cameraFile != null) {
            outState.putString("path", cameraFile.getPath());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Share dialog: a grid of share items from ShareAppUtils, shown at the bottom at full screen
     * width. Tapping a selected item stores the share settings in PrefsStore and calls
     * submitShare; an unselected item shows a toast asking the user to install that app first.
     * Every item tap closes the dialog.
     */
    private void showShareDialog() {
        View dialogView = CommonUtils.getLayoutInflater(getActivity()).inflate(R.layout.pop_share, null);
        final GridView lv = (GridView) dialogView.findViewById(R.id.share_list);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog).setView(dialogView).create();
        lv.setAdapter(new ShareItemAdapter(getActivity(), ShareAppUtils.getShareItems(getActivity())));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final SettingItem item = (SettingItem) parent.getAdapter().getItem(position);
                //分享app功能
                if (item.isSelected()) {
                    prefs.setShareObjectId(1);
                    prefs.setActivityName(getActivity().getClass().getName());
                    // The item subtitle is a package name: the first checked package maps to
                    // target 10 for the item titled 朋友圈 and to 1 for its others, the second
                    // package to 3 and the third to 2. Any other subtitle leaves the previously
                    // stored target in place before submitShare.
                    if (item.getSubtitle().equals("com.tencent.mm")) {
                        if (item.getTitle().equals("朋友圈")) {
                            prefs.setShareToWhere(10);//微信朋友圈 10
                            StatService.onEvent(getActivity(), "myself_line", "我的-朋友圈分享");
                        } else {
                            prefs.setShareToWhere(1);//微信好友  1
                            StatService.onEvent(getActivity(), "myself_wx", "我的-微信分享");
                        }
                    } else if (item.getSubtitle().equals("com.tencent.mobileqq")) {
                        prefs.setShareToWhere(3);
                        StatService.onEvent(getActivity(), "myself_qq", "我的-QQ分享");
                    } else if (item.getSubtitle().equals("com.sina.weibo")) {
                        prefs.setShareToWhere(2);
                        StatService.onEvent(getActivity(), "myself_weibo", "我的-微博分享");
                    }
                    submitShare();
                } else {
                    ToastManager.show(getActivity(), "您还没有安装" + item.getTitle() + "请先安装再分享", 1, 2).fadeIn();
                }
                dialog.dismiss();

            }
        });
        AppCompatTextView cancel = (AppCompatTextView) dialogView.findViewById(R.id.cancal);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = CommonUtils.getScreenWidth(getActivity());
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Configures a high-accuracy fix with GPS on, bd09ll coordinates, address, location
     * description and POI list, then starts the client. locationClient must already exist;
     * onActivityResult creates it and registers locationListener just before calling this.
     */
    private void startLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);

        locationClient.start();
    }

    /**
     * Results pass through two independent if-chains: the first covers location, login, settings
     * and navigation codes, the second the avatar codes. No code appears in both, so each result
     * matches at most one branch; the gallery branch returns early on an empty pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the app settings screen, whatever its result, creates a fresh
        // LocationClient and starts a fix.
        if (requestCode == REQUEST_CODE_ACCESS_FINE_LOCATION) {
            locationClient = new LocationClient(getActivity());
            locationClient.registerLocationListener(locationListener);
            startLocation();
        } else if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            // Opens the screen recorded in pendingTarget only if the login actually took effect,
            // then clears the target.
            if (prefs.getInt("userLoginState", 0) == 100) {
                if (pendingTarget == 1) {
                    Intent intent = new Intent(getActivity(), LearningRecordActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_WRONG_SECOND);
                } else if (pendingTarget == 2) {
                    startActivityForResult(new Intent(getActivity(), WrongQuestionSecondActivity.class), REQUEST_CODE_WRONG_SECOND);
                } else if (pendingTarget == 3) {
                    startActivityForResult(new Intent(getActivity(), DailyTasksActivity.class), REQUEST_CODE_TASK);
                } else if (pendingTarget == 4) {
                    startActivity(new Intent(getActivity(), MyCollectActivity.class));
                } else if (pendingTarget == 5) {
                    startActivity(new Intent(getActivity(), MyCourseListActivity.class));
                } else if (pendingTarget == 6) {
                    startActivity(new Intent(getActivity(), LogisticsInformationActivity.class));
                }
                pendingTarget = -1;
            }
        } else if (requestCode == REQUEST_CODE_SETTING && resultCode == Activity.RESULT_OK) {
            // Logging out in settings sets login state 10 and lets MainActivity reload, unless the
            // user has logged in again on the login screen that settings opened.
            if (data != null && data.hasExtra("isLoginOut") && prefs.getInt("userLoginState", 0) != 100) {
                ((MainActivity) getActivity()).setLoginState(10);
                ((MainActivity) getActivity()).loginoutAndGetData();
            }
        } else if (requestCode == REQUEST_CODE_WRONG_SECOND && resultCode == Activity.RESULT_OK) {
            // The returned selectPos picks the main tab: 1 switches to tab 1, and anything else,
            // including a missing extra or null data, to tab 0.
            if (data != null && data.getIntExtra("selectPos", 0) == 1) {
                ((MainActivity) getActivity()).switchContent(1);
            } else {
                ((MainActivity) getActivity()).switchContent(0);
            }
        } else if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {

        } else if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            // 1888 is the code loginHandler's message 0 uses for its login screen; after a
            // successful login the profile load is retried if pendingRequest still holds 0.
            if (prefs.getInt("userLoginState", 0) == 100) {
                retryPendingLoad();
            }
        } else if (requestCode == REQUEST_CODE_TASK && resultCode == Activity.RESULT_OK && data != null) {
            // -1 is the default for a missing extra, in which case the main tab stays as it is.
            int current = data.getIntExtra("current", -1);
            if (current != -1) {
                ((MainActivity) getActivity()).switchContent(current);
            }
        }
        // Camera result: crop the captured file, falling back to imagePath restored from saved
        // state when cameraFile is gone, and ask the media scanner to index the photo so it
        // appears in the gallery.
        if (requestCode == REQUEST_CODE_OPEN_CAMERA && resultCode == Activity.RESULT_OK) {
            String path ;
            if (cameraFile != null) {
                cropImage(CommonUtils.getFileUri(getActivity(), cameraFile.getPath()), 1);//拍照返回的uri
                path = cameraFile.getPath();
            } else {
                cropImage(CommonUtils.getFileUri(getActivity(), imagePath), 1);
                path = imagePath;
            }

            MediaScannerConnection.scanFile(
                    getActivity(),
                    new String[]{path},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    }
            );

        } else if (requestCode == REQUEST_CODE_OPEN_ALBUM && resultCode == Activity.RESULT_OK) {
            // Gallery result: the picked URI is resolved to a file path, straight from the URI
            // path when the query returns no cursor, or through ImageUtils otherwise.
            Uri uri = data.getData();
            if (uri == null) {
                ToastManager.show(getActivity(), "读取失败", 1, 2).fadeIn();
                return;
            }
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = getActivity().managedQuery(uri, proj, null, null, null);
            String img_path;
            String imgName;
            if (actualimagecursor == null) {
                img_path = uri.getPath();
                File imgFile = new File(img_path);
                imgName = imgFile.getName();
            } else {
                img_path = ImageUtils.getPathFromUri(getActivity(), data.getData());
                File imgFile = new File(img_path);
                imgName = imgFile.getName();
            }
            // Only a file whose name ImageUtils accepts as an image and that exists on disk goes
            // to cropping; each failure shows its own toast.
            if (ImageUtils.isImageFile(imgName)) {
                pickedFile = new File(img_path);
                if (pickedFile.exists()) {
                    // Same URI rule as in openCamera: FileProvider from Android 7, a plain file
                    // URI before.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(getActivity(), "com.dravobex.kaola_exam_android.fileprovider", pickedFile);
                        cropImage(uri, 2);//相册uri
                    } else {
                        uri = Uri.fromFile(pickedFile);
                        cropImage(uri, 2);//相册uri
                    }
                } else {
                    ToastManager.show(getActivity(), "该文件不存在!", 0, 2).fadeIn();
                }
            } else {
                ToastManager.show(getActivity(), "选择的文件类型不正确!", 1, 2).fadeIn();
            }
        } else if (requestCode == REQUEST_CODE_CROP_IMAGE && resultCode == Activity.RESULT_OK) {
            // Crop result: imagePath names the crop output file set in cropImage. If the cropper
            // did not write there, the path is taken from the returned URI and the crop runs again
            // on that URI; otherwise the file is shown at once and uploaded with the current time,
            // which also goes into the request signature.
            LogUtility.d("------------------------------------?>" + imagePath);
            if (NetUtil.isNetConnected(getActivity())) {
                File croppedFile = new File(imagePath);
                if (!croppedFile.exists()) {
                    imagePath = CommonUtils.getFilePathFromUri(data.getData(), getActivity().getContentResolver());
                    cropImage(data.getData(), 2);
                } else {
                    Glide.with(getActivity())
                            .load(new File(imagePath))
                            .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(avadar);
                    long time = System.currentTimeMillis();
                    uploadHeadPortrait(imagePath, time);
                }
            } else {
                ((MainActivity) getActivity()).setNoNetHasDataLayout(NetUtil.isNetConnected(getActivity()));
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // Uses the camera file as taken, without cropping, shows it and uploads it.
            imagePath = cameraFile.getPath();
            Glide.with(getActivity()).load(new File(imagePath)).apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(avadar);
            long time = System.currentTimeMillis();
            uploadHeadPortrait(imagePath, time);
        }
    }

    /**
     * Launches the system crop action on uri, writing a 250 by 250 JPEG at a 1:1 aspect into a
     * newly created file that becomes both cameraFile and imagePath. A null uri is logged and
     * ignored, and a failed file creation shows the explanatory dialog.
     */
    private void cropImage(Uri uri, int from) {
        if (uri == null) {
            Log.e("error", "The uri is not exist.");
            return;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        cameraFile = CommonUtils.createImageFile(getActivity());
        if (cameraFile == null) {
            android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(getActivity())
                    .setTitle("文件创建不成功，可能有如下原因：")
                    .setMessage("1、磁盘存储空间可能不足，请及时清除缓存数据，2、确定是否没有给app读写权限")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            if (!getActivity().isFinishing()) {
                dialog.show();
            }
            return;
        }

        // From Android 7 the source URI is passed as given with read and write grants. Before
        // that, from API 19 the source is turned into a file path through ImageUtils and passed as
        // a file URI, and older versions pass it unchanged. The output is a file URI in every
        // case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = Uri.fromFile(cameraFile);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            Uri fileUri = Uri.fromFile(cameraFile);
            if (Build.VERSION.SDK_INT >= 19) {
                String uriPath = ImageUtils.getPathFromUri(getActivity(), uri);
                File file = new File(uriPath);
                Uri videoUri = Uri.fromFile(file);
                intent.setDataAndType(videoUri, "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        // Recorded before the crop launches so the REQUEST_CODE_CROP_IMAGE branch can find the
        // output; onSaveInstanceState keeps the same path through cameraFile.
        imagePath = cameraFile.getPath();
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", false);//no face detection
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Created only on return from the app settings screen; locationListener is registered on each
     * new client.
     */
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new LocationReceiver();
    private String province;
    /**
     * Presenter bound to this fragment; its results come back through responeT1 to responeT3,
     * showError and tokenInvalid.
     */
    private RequestPresenter minePresenter = new RequestPresenter<>(this);

    /**
     * Uploads the avatar file as the multipart part HeadPortraitURL, with headers from SignUtils
     * for the given time plus a Sign value computed over an empty map and that time. A new
     * Retrofit instance is built per call against AppConfig.SERVER_HOST; the work runs on the io
     * scheduler and results come back on the main thread.
     */
    private void uploadHeadPortrait(String imagePath, Long time) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(com.dravobex.kaola_exam_android.AppConfig.SERVER_HOST)
                .client(HttpClientFactory.createClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        FileService fileService = retrofit.create(FileService.class);
        final File imageFile = new File(imagePath);
        // The file is sent with the form content type under its own file name.
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, imageFile);
        // 使用MultipartBody.Part把上述的文件变为消息体

        MultipartBody.Part photo = MultipartBody.Part.createFormData("HeadPortraitURL", imageFile.getName(), requestFile);
        HashMap<String, Object> body = SignUtils.getHeaderMap(time);
        String sign = SignUtils.sign(new HashMap<String, Object>(), time);
        body.put("Sign", sign);
        fileService.uploadHeadPortrait(photo, body)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    public void onNext(Object obj) {
                        handleUploadResponse((BaseResponse) obj);
                    }

                    // State 1 means success: the returned URL replaces headPortrait in the store,
                    // so refreshRedDots and later sessions show it, and the avatar is reloaded
                    // from that URL. Any other state shows the server message.
                    public void handleUploadResponse(final BaseResponse<HeadPortraitURLResp> response) {
                        if (response.getState() == 1) {
                            final String headPortraitURL = response.getData().getHeadPortraitURL();
                            prefs.putString("headPortrait", headPortraitURL);//网络头像
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getActivity().getSupportFragmentManager();
                                    ToastManager.show(getActivity(), "头像上传成功", 1, 2).fadeIn();
                                    if (!TextUtils.isEmpty(headPortraitURL)) {
                                        Glide.with(getActivity())
                                                .load(response.getData().getHeadPortraitURL())
                                                .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)
                                                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(avadar);
                                    }
                                }
                            });
                        } else {
                            ToastManager.show(getActivity(), response.getMsg(), 1, 2).fadeIn();
                        }
                    }

                    // The local file is deleted only after a completed upload; on error it stays
                    // on disk.
                    @Override
                    public void onCompleted() {
                        if (imageFile.exists()) {
                            imageFile.delete();
                        } else {
                            File f = new File(imagePath);
                            if (f.exists()) f.delete();
                        }
                        LogUtility.d("image upload completed");
                    }

                    // After the base error handling, shows errorMessage from ErrorSubscriber when
                    // it is non-empty.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!TextUtils.isEmpty(errorMessage))
                            ToastManager.show(getActivity(), errorMessage, 1, 2).fadeIn();
                    }
                });
    }

    /**
     * Asks the presenter for the profile with the current time and no extra parameters; offline,
     * it only hides the loading animation. The answer arrives in onMineDataReceived or showError.
     */
    private void loadMineData() {
        if (NetUtil.isNetConnected(getActivity())) {
            minePresenter.getMineData(System.currentTimeMillis(), new HashMap<String, Object>()); // 得到"我的界面数据"
        } else {
            animationLoading.setVisibility(View.GONE);
        }
    }

    /**
     * chatConnecting is cleared so the chat can be opened again after returning from it. The tab
     * reloads only when it has loaded before and the stored token differs from loadedToken; for
     * example, token abc at load and an empty token after logout trigger loadData.
     */
    @Override
    public void onResume() {
        super.onResume();
        chatConnecting = false;
        if (isLoaded() && !prefs.getString("token", "").equals(loadedToken)) loadData();
        // Page statistics follow both lifecycle and tab visibility: onResume and onPause report
        // only while this tab is visible, and setUserVisibleHint reports when the user switches
        // tabs.
        if (getUserVisibleHint()) {
            StatService.onPageStart(getContext(), getString(R.string.myself));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            StatService.onPageEnd(getContext(), getString(R.string.myself));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // getContext is null before the fragment is attached, so page events are skipped then.
            if (getContext() != null) StatService.onPageStart(getContext(), getString(R.string.myself));
        } else {
            if (getContext() != null) StatService.onPageEnd(getContext(), getString(R.string.myself));
        }
    }

    /**
     * Applies the login state to the views. Logged in: each reminder dot shows only when mineData
     * is loaded and its flag is 100, the avatar and nickname come from the store, and the
     * logged-in layouts are shown. Logged out: all dots and logged-in layouts are hidden and the
     * login prompt with its divider is shown.
     */
    public void refreshRedDots() {
        if (prefs.getInt("userLoginState", 0) == 100) {
            if (mineData != null && mineData.getWrongQSRemind() == 100) {
                wrongDot.setVisibility(View.VISIBLE);
            } else {
                wrongDot.setVisibility(View.GONE);
            }

            if (mineData != null && mineData.getMineFavoriteRemind() == 100) {
                collectDot.setVisibility(View.VISIBLE);
            } else {
                collectDot.setVisibility(View.GONE);
            }

            if (mineData != null && mineData.getDailyTaskRemind() == 100) {
                dailyDot.setVisibility(View.VISIBLE);
            } else {
                dailyDot.setVisibility(View.GONE);
            }

            if (mineData != null && mineData.getMineFeedbackRemind() == 100) {
                feeckBackDot.setVisibility(View.VISIBLE);
            } else {
                feeckBackDot.setVisibility(View.GONE);
            }
            //头像
            String headPortrait = prefs.getString("headPortrait", "");
            if (!TextUtils.isEmpty(headPortrait)) {
                // A value starting with http: is loaded as a URL; any other non-empty value is
                // loaded as a local file path.
                if (headPortrait.indexOf("http:") == 0) {
                    Glide.with(getActivity()).load(headPortrait)
                            .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(avadar);
                } else {
                    Glide.with(getActivity()).load(new File(headPortrait))
                            .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(avadar);
                }

            }
            nickName.setText(prefs.getString("nickName", ""));
            layoutLogin1.setVisibility(View.VISIBLE);
            loginKaola.setVisibility(View.VISIBLE);
            layoutNoLogin.setVisibility(View.GONE);
        } else {
            wrongDot.setVisibility(View.GONE);
            collectDot.setVisibility(View.GONE);
            dailyDot.setVisibility(View.GONE);
            feeckBackDot.setVisibility(View.GONE);
            loginKaola.setVisibility(View.GONE);
            layoutLogin1.setVisibility(View.GONE);
            layoutNoLogin.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Last profile response, null until the first one arrives; several paths use null to choose
     * placeholders, or the full error layout over a toast.
     */
    private MineDataResp mineData;


    /**
     * 绑定账号数据
     * @param resp
     */
    private void bindMineData(MineDataResp resp) {
        //保存个人学习信息
        prefs.putString("nickName", resp.getStuName());
        // Profile fields are written to the store first, so they are saved even when the views are
        // gone and the method returns at the nickName check.
        prefs.putLong("studentId", resp.getStudentId());
        prefs.putString("headPortrait", resp.getHeadPortrait());
        prefs.putInt("levelId", resp.getLevelNumber());
        prefs.putString("levelName", resp.getLevelName());
        prefs.putLong("ability", resp.getAbility());
        prefs.putInt("credit", resp.getCredit());
        prefs.putInt("districtId", resp.getDistrictId());
        prefs.putString("districtName", resp.getDistrictName());

        prefs.putString("writtenExamDate", resp.getWrittenExamDate());
        // examTitle is rewritten only when it is empty or differs; either way it ends up equal to
        // the response value.
        if (TextUtils.isEmpty(prefs.getString("examTitle", "")) ||
                !prefs.getString("examTitle", "").equals(resp.getExamTitle())) {
            prefs.putString("examTitle", resp.getExamTitle());
        }
        // The avatar and nickname permissions and refusal texts saved here drive the avatar tap in
        // onClick.
        prefs.putInt("enableUpdateHeadPortrait", resp.getEnableUpdateHeadPortrait());
        prefs.putInt("enableUpdatePetName", resp.getEnableUpdatePetName());
        prefs.putString("refuseMsg4HeadPortrait", resp.getRefuseMsg4HeadPortrait());
        prefs.putString("refuseMsg4PetName", resp.getRefuseMsg4PetName());

        // A null nickName means the views are not bound, so only the stored data is updated.
        if (nickName == null) return;
        nickName.setText(resp.getStuName());
        if (resp.getWrongQSRemind() == 100) {
            wrongDot.setVisibility(View.VISIBLE);
        } else {
            wrongDot.setVisibility(View.GONE);
        }
        if (resp.getMineFavoriteRemind() == 100) {
            collectDot.setVisibility(View.VISIBLE);
        } else {
            collectDot.setVisibility(View.GONE);
        }
        if (resp.getDailyTaskRemind() == 100) {
            dailyDot.setVisibility(View.VISIBLE);
        } else {
            dailyDot.setVisibility(View.GONE);
        }

        if (resp.getMineFeedbackRemind() == 100) {
            feeckBackDot.setVisibility(View.VISIBLE);
        } else {
            feeckBackDot.setVisibility(View.GONE);
        }
        // The level's image list supplies three resources in order: the mascot image, the level
        // badge background and the level text background.
        List<Integer> imageIds = CommonUtils.getLevelImageIds(resp.getLevelNumber());
        koalaClick.setImageResource(imageIds.get(0));
        levelName.setBackgroundResource(imageIds.get(1));
        levelText.setBackgroundResource(imageIds.get(2));
        //creditName
        Spannable mSpannableString = new SpannableString("Lv." + resp.getLevelNumber());
        // Only the text from index 2 onward gets the txsize14 dimension: for level 12, Lv.12 has
        // .12 resized and Lv left as is.
        mSpannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize14)),
                2, mSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        creditName.setText(mSpannableString);
        tvCredit.setText(resp.getCredit() + "");
        RelativeLayout.LayoutParams currentlayoutParams = (RelativeLayout.LayoutParams) cuurent.getLayoutParams();

        // Below level 10 the bar is a share of 86 dp: with ability 30, 60 needed and 86 dp at 172
        // px, the product 5160 divided by 60 gives 86 px, half the bar. Reaching or passing the
        // requirement fills it; level 10 and above shows MAX with an empty bar.
        if (resp.getLevelNumber() < 10) {
            progressText.setText(resp.getAbility() + "/" + resp.getNextLevelRequestAbility());
            if (resp.getAbility() < resp.getNextLevelRequestAbility()) {
                currentlayoutParams.width = (int) (resp.getAbility() * CommonUtils.dipToPx(getResources(), 86)) /
                        resp.getNextLevelRequestAbility();
            } else {
                currentlayoutParams.width = (int) CommonUtils.dipToPx(getResources(), 86);
            }
        } else {
            currentlayoutParams.width = 0;
            progressText.setText("MAX");
        }
        cuurent.setLayoutParams(currentlayoutParams);

        //头像
        if (!TextUtils.isEmpty(resp.getHeadPortrait())) {
            // The server avatar replaces whatever the view showed; an empty value shows the
            // default image.
            Glide.with(getActivity())
                    .load(resp.getHeadPortrait())
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(avadar);
        } else {
            avadar.setImageResource(R.mipmap.icon_userhead_1);
        }
        layoutLogin1.setVisibility(View.VISIBLE);
        loginKaola.setVisibility(View.VISIBLE);
        layoutNoLogin.setVisibility(View.GONE);
    }

    @Override
    public void commerResSuc(LoginResp resp) {

    }

    @Override
    public void commerResError(String error) {

    }

    /**
     * Dismisses the popup if one is still showing when the view hierarchy goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (popupWindow != null)
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
    }

    /**
     * Clears pendingRequest and keeps the data even if the views are gone; binding happens only
     * while animationLoading is still bound.
     */
    public void onMineDataReceived(MineDataResp mineData) {
        pendingRequest = -1;
        this.mineData = mineData;
        if (animationLoading == null) return;
        animationLoading.setVisibility(View.GONE);
        bindMineData(mineData);
    }

    /**
     * Hides loading if the view exists and hands the expired session to MainActivity.
     */
    @Override
    public void tokenInvalid() {
        if (animationLoading != null) animationLoading.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tokenInvalid();
    }

    /**
     * With profile data already shown, an error is only a toast; without it, the full error layout
     * with a refresh link appears. It also releases the chat guard so the chat can be tried again.
     */
    @Override
    public void showError(String error) {
        if (animationLoading == null) return;
        chatConnecting = false;
        animationLoading.setVisibility(View.GONE);
        if (mineData != null) {
            showErrorToast(error);
        } else {
            showLoadError(error);
            loadingErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (animationLoading == null) return;
        animationLoading.setVisibility(View.GONE);
    }

    /**
     * Builds the error text with a tappable refresh word. The content appended after hint is six
     * characters: a space, two refresh characters, a space and two more; the span runs from
     * hint.length() to length minus 2, so it covers the space-wrapped refresh word and not the
     * last two characters.
     */
    private void showLoadError(String errorMsg) {
        String hint = "数据获取失败，点击";
        if (!TextUtils.isEmpty(errorMsg)) hint = "数据获取失败(" + errorMsg + ")，点击";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String content = hint + " 刷新 试试";
        builder.append(content);
        builder.setSpan(new ClickableSpan() {
            long[] mHits = new long[3];

            @Override
            public void onClick(View widget) {
                //防止连续点击
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                // Keeps the times of the last three taps; when the oldest of them is within 1500
                // ms, the tap is refused with a busy toast. With taps at 0, 500 and 1000 ms, the
                // third sees 0 >= 1000 - 1500 and is refused.
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                if (mHits[0] >= (SystemClock.uptimeMillis() - (1500))) {
                    ToastManager.show(getActivity(), "服务器忙，稍后再试~", 0, 1).fadeIn();
                    return;
                }
                // The retry reloads only while logged in; otherwise the tap does nothing.
                if (prefs.getInt("userLoginState", 0) == 100) {
                    loadingErrorLayout.setVisibility(View.GONE);
                    animationLoading.setVisibility(View.VISIBLE);
                    loadMineData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color));
                ds.setUnderlineText(false);
            }
        }, hint.length(), builder.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the clickable span receive taps; the text is set again
        // after it is installed.
        text.setText(builder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(builder);
    }

    private void showErrorToast(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastManager.show(getActivity(), errorMsg, 1, 2).fadeIn();
        }
    }

    /**
     * Reloads only while pendingRequest still has its initial 0, meaning no request set it
     * elsewhere and no response cleared it.
     */
    private void retryPendingLoad() {
        if (pendingRequest == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            loadMineData();
        }
    }

    /**
     * Clears pendingRequest and calls onUploadFinished, which has an empty body here.
     */
    public void onUploadResponse(BaseResponse response) {
        pendingRequest = -1;
        onUploadFinished();
    }

    public void onUploadFinished() {

    }

    /**
     * Called when connectivity changes; a null layoutNoLogin means the views are not bound and
     * nothing happens. Regaining a network loads a missing profile for a logged-in user and
     * resends the zone update if that was the last request issued; losing it shows placeholders
     * only when no profile has loaded.
     */
    public void onNetworkChanged(boolean isAnyNetworkAvailable) {
        if (layoutNoLogin == null) return;
        if (isAnyNetworkAvailable) {
            if (mineData == null && prefs.getInt("userLoginState", 0) == 100) {
                loadMineData();
            }
            if (pendingRequest == 1) {
                HashMap<String, Object> properties = new HashMap<>();//调接口要传的参数
                properties.put("AdministrativeZoneName", province);
                pendingRequest = 1;
                minePresenter.updateAdminZone(System.currentTimeMillis(), properties);
            }
        } else {
            if (mineData != null) return;
            nickName.setText("未知");
            avadar.setImageResource(R.mipmap.icon_userhead_1);
        }
    }

    /**
     * Marks the tab loaded and records the token before refreshing, so onResume can detect a later
     * login or logout by comparing tokens.
     */
    @Override
    public void loadData() {
        setLoaded(true);
        loadedToken = prefs.getString("token", "");
        refreshState();
    }

    /**
     * Sends the located province to the server. Logged out, it shows a login-first toast and opens
     * the login screen one second later through loginHandler's message 1; offline, MainActivity
     * shows its no-network layout.
     */
    private void requestZoneInfo() {
        if (prefs.getInt("userLoginState", 0) != 100) {
            showErrorToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(1, 1000);
            return;
        }
        if (NetUtil.isNetConnected(getActivity())) {
            HashMap<String, Object> properties = new HashMap<>();//调接口要传的参数
            properties.put("AdministrativeZoneName", province);
            pendingRequest = 1;
            minePresenter.updateAdminZone(System.currentTimeMillis(), properties);
            // Storing the province under local is posted to the UI thread, after the zone request
            // has been handed to the presenter.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    prefs.putString("local", province);
                }
            });
        } else {
            ((MainActivity) getActivity()).setNoNetHasDataLayout(NetUtil.isNetConnected(getActivity()));
        }
    }

    /**
     * Overrides dispatchMessage rather than handleMessage, running the switch after the default
     * dispatch. Message 0 opens login for a result under 1888, which retries the profile load;
     * message 1 opens it without a result.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
            }
        }
    };
}
