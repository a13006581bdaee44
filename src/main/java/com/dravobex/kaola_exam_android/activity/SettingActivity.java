/*
 * Settings screen that shows the stored nickname, avatar and app version, and lets a logged-in
 * user change the avatar, nickname and password, manage addresses, or log out. Account-only rows
 * appear only when the stored login state equals 100. Changing the avatar is a chain of activity
 * results: a bottom dialog picks camera or gallery, the image goes through clipPhoto into the
 * system crop activity, and the crop result starts a preview and a multipart upload. The field
 * photoPath links these steps and is kept across recreation through onSaveInstanceState. The flag
 * dataChanged records nickname or avatar changes, so leaving the screen reports RESULT_OK to the
 * caller.
 */
package com.dravobex.kaola_exam_android.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.api2.FileService;
import com.dravobex.kaola_exam_android.bean.AnonymousUserResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.HeadPortraitURLResp;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.HttpClientFactory;
import com.dravobex.kaola_exam_android.utils.ImageUtils;
import com.dravobex.kaola_exam_android.utils.LogUtility;
import com.dravobex.kaola_exam_android.utils.SignUtils;
import com.dravobex.kaola_exam_android.utils.PhoneMsgUtils;
import com.dravobex.kaola_exam_android.view.DataView;

import java.io.File;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class SettingActivity extends BaseTopActivity implements DataView<AnonymousUserResp> {

    private static final String API_BASE_URL = "https://mall.shop.example/";
    /**
     * Each request code routes one result in onActivityResult; the three photo codes form a chain
     * in which camera or gallery results both feed the crop step.
     */
    private static final int STORAGE_REQUEST_CODE = 111;
    private static final int CHANG_NIC_REQUEST = 1001;
    private static final int LOGIN_REQUEST = 1002;
    private static final int PHOTO_REQUEST_TAKEPHOTO = 324;
    private static final int PHOTO_REQUEST_GALLERY = 325;
    private static final int PHOTO_REQUEST_CUT = 326;

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tvMyNic)
    AppCompatTextView tvMyNic;
    @BindView(R.id.avadar)
    CircleImageView avadar;
    @BindView(R.id.appVersion)
    AppCompatTextView appVersion;
    @BindView(R.id.layoutChageNic)
    LinearLayout layoutChageNic;
    @BindView(R.id.layoutAvadar)
    LinearLayout layoutAvadar;
    @BindView(R.id.layoutChangPsd)
    AppCompatTextView layoutChangPsd;
    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.writeOff)
    AppCompatButton writeOff;
    @BindView(R.id.address)
    AppCompatTextView address;
    @BindView(R.id.view2)
    View view2;
    /**
     * Shared preference store read for nickName, headPortrait, userLoginState and the two enable
     * flags; logout clears it and writes back only three keys.
     */
    PrefsStore userPrefs = PrefsStore.getInstance();
    /**
     * Set by a successful nickname change or avatar upload; the back button and back key read it
     * to decide whether to call setResult(RESULT_OK).
     */
    private boolean dataChanged;
    /**
     * Starts true and becomes false only when storage is denied and the system would not show a
     * rationale again; the avatar row then shows a toast instead of the chooser.
     */
    private boolean storagePermitted = true;
    /**
     * Calls from the presenter come back through the DataView methods at the end of the class,
     * which do nothing here.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);
    /**
     * Upper bound on how many times logoutChat calls itself again after an error; reset to 5
     * before each logout.
     */
    private int logoutRetries = 5;

    /**
     * The gallery branch of onActivityResult sets this to the picked image so it can be wrapped in
     * a URI for cropping.
     */
    private File pickedFile;
    /**
     * Created by createImageFile, first as the camera output file and then again as the crop
     * output file; only this path is saved in onSaveInstanceState.
     */
    private File photoFile;
    /**
     * Path the crop result is read from; clipPhoto sets it and onCreate restores it from the saved
     * "path" entry.
     */
    private String photoPath;

    /**
     * Built on the thread that creates the activity, so messages sent from pickImageIfMounted's
     * worker thread are handled on the main thread: 0 shows a toast, 1 opens the gallery.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastManager.show(SettingActivity.this, "", Toast.LENGTH_SHORT, 2).fadeIn();
                    break;
                case 1:
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.putExtra("return-data", true);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation photoFile is null, so this restored path lets the camera and crop
        // results still find their files.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("path");
        }
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTopBar(getString(R.string.setting), false);
        // Runs on every creation, so the permission request and the visibility rules are applied
        // each time the screen is rebuilt.
        refreshUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.setting));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.setting));
    }

    @Override
    public void onNetChange(boolean isConnected) {
        super.onNetChange(isConnected);
        // The no-network layout follows each connectivity change reported by the base class.
        showNoNetLayout(isConnected);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
    }

    /**
     * Fills the views from userPrefs alone; no network call is made here, and the storage
     * permission is asked for first so later image work can use it.
     */
    private void refreshUserInfo() {
        requestStoragePermission();
        showNoNetLayout(NetUtil.isNetConnected(this));
        tvMyNic.setText(userPrefs.getString("nickName", ""));
        String avaPath = userPrefs.getString("headPortrait", "");
        if (!TextUtils.isEmpty(avaPath)) {
            // Only a value beginning with "http:" is loaded as a URL; any other non-empty value,
            // including one beginning with "https:", is opened as a local File.
            if (avaPath.indexOf("http:") == 0) {
                Glide.with(this).load(avaPath).apply(com.bumptech.glide.request.RequestOptions
                        .placeholderOf(R.mipmap.icon_userhead_1).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate())
                        .into(avadar);
            } else {
                Glide.with(this)
                        .load(new File(avaPath)).apply(
                        com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.icon_userhead_1).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate()).into(avadar);
            }
        }
        // Appending "" turns the version value into a String for setText.
        appVersion.setText(PhoneMsgUtils.getAppVersion(this) + "");
        // Only a stored userLoginState of exactly 100 shows the account rows; any other value,
        // including the default 0 when the key is missing, hides all seven views.
        if (userPrefs.getInt("userLoginState", 0) == 100) {
            layoutAvadar.setVisibility(View.VISIBLE);
            writeOff.setVisibility(View.VISIBLE);
            layoutChageNic.setVisibility(View.VISIBLE);
            layoutChangPsd.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
        } else {
            layoutAvadar.setVisibility(View.GONE);
            writeOff.setVisibility(View.GONE);
            layoutChageNic.setVisibility(View.GONE);
            layoutChangPsd.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            address.setVisibility(View.GONE);
        }
        // The back button stays visible whether or not the user is logged in.
        topBarBackButton.setVisibility(View.VISIBLE);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled here; any other code goes straight to the base
        // class.
        if (requestCode == STORAGE_REQUEST_CODE) {
            // 请求被中断时结果为空
            if (permissions.length == 0 || grantResults.length == 0) {
                return;
            }
            // The rationale flag is read after the denial: true means the user refused but may be
            // asked again, so the request is repeated; false means the system will no longer
            // prompt.
            boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(SettingActivity.this,
                    permissions[0]);
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (showRequestPermission) {
                    ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
                } else {
                    // 未开通存储权限，无法进行相关操作
                    if (permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        // Only a permanent denial of write storage switches off the avatar
                        // features for this activity instance; a new instance starts with true
                        // again.
                        storagePermitted = false;
                    }

                }

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    //活动被回收之前会调用该方法保存临时数据
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the photoFile path is saved; when it is null nothing is stored and onCreate leaves
        // photoPath as it was.
        if (photoFile != null) {
            outState.putString("path", photoFile.getPath());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * One handler for all seven bound views, dispatched by view id.
     */
    @OnClick({R.id.aboutUs, R.id.address, R.id.layoutAvadar, R.id.layoutChageNic, R.id.layoutChangPsd, R.id.top_bar_back_button, R.id.writeOff})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.address:
                startActivity(new Intent(this, ManagementAddressActivity.class));
                break;
            case R.id.aboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.layoutAvadar:
                StatService.onEvent(this, "setting_avadar", "我的-设置-点击头像按钮");
                // Checked before the level flag so that a missing permission is reported first.
                if (!storagePermitted) {
                    ToastManager.show(this, "权限未开通,请到设置中开通相册权限", Toast.LENGTH_SHORT, 2).fadeIn();
                    return;
                }
                // Avatar changes need the stored flag to equal 1; a missing flag reads as 0 and
                // shows the level toast instead.
                int enableUpdateHeadPortrait = userPrefs.getInt("enableUpdateHeadPortrait", 0);
                if (enableUpdateHeadPortrait == 1) {
                    showAvatarDialog();
                } else {
                    ToastManager.show(this, userPrefs.getString("", "等级不够，不能修改头像"), Toast.LENGTH_LONG, 2).fadeIn();
                    break;
                }
                break;
            case R.id.layoutChageNic:
                // The nickname screen opens only when enableUpdatePetName equals 1; its result is
                // handled under CHANG_NIC_REQUEST.
                int enableUpdatePetName1 = userPrefs.getInt("enableUpdatePetName", 0);
                StatService.onEvent(this, "setting_change_nic", "我的-设置-修改昵称按钮");
                if (enableUpdatePetName1 == 1) {
                    startActivityForResult(new Intent(this, ChangNicActivity.class), CHANG_NIC_REQUEST);
                } else {
                    ToastManager.show(this, userPrefs.getString("", "等级不够，不能修改昵称"), Toast.LENGTH_LONG, 2).fadeIn();
                    break;
                }
                break;
            case R.id.layoutChangPsd:
                StatService.onEvent(this, "setting_change_psd", "我的-设置-修改密码按钮");
                startActivity(new Intent(this, ChangPsdActivity.class));
                break;
            case R.id.top_bar_back_button:
                // The caller gets RESULT_OK only if a nickname or avatar change happened on this
                // screen.
                if (dataChanged) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.writeOff:
                // The chat logout runs on a worker thread so its callback and retries do not hold
                // up the UI steps that follow.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        logoutRetries = 5;
                        logoutChat();
                    }
                }).start();
                StatService.onEvent(this, "writeoff", "我的-设置-注销");
                ToastManager.show(this, "成功退出登录", Toast.LENGTH_LONG, 2).fadeIn();
                writeOff.setVisibility(View.GONE);
                // Logout keeps only headPortrait, phone and local; every other key, including
                // userLoginState and nickName, is removed by clear.
                String headPortrait = userPrefs.getString("headPortrait", "");
                String phone = userPrefs.getString("phone", "");
                String local = userPrefs.getString("local", "");
                userPrefs.clear();
                userPrefs.putString("headPortrait", headPortrait);
                userPrefs.putString("phone", phone);
                userPrefs.putString("local", local);
                // Requests an anonymous user with the current time and no parameters; the reply
                // reaches responeSuc, which ignores it here.
                presenter.getAnonymousUser(System.currentTimeMillis(), new HashMap<String, Object>());
                startActivityForResult(new Intent(this, LoginActivity.class)
                        .putExtra("isSetting", true), LOGIN_REQUEST);
                // The caller receives isLoginOut=true with RESULT_OK as this activity finishes.
                Intent intent = new Intent();
                intent.putExtra("isLoginOut", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Each error calls logout again while logoutRetries is above zero: starting from 5 that gives
     * at most six attempts in all, and the first success stops the chain.
     */
    private void logoutChat() {
        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int error, String errorMsg) {
                if (logoutRetries > 0) {
                    logoutRetries--;
                    logoutChat();
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new nickname is read back from userPrefs, not from the result intent, and marks the
        // screen as changed.
        if (requestCode == CHANG_NIC_REQUEST && resultCode == RESULT_OK) {
            tvMyNic.setText(userPrefs.getString("nickName", ""));
            dataChanged = true;
        }
        // If the login screen returns OK but the user is still not logged in, this screen closes
        // as well and reports RESULT_OK.
        if (requestCode == LOGIN_REQUEST && resultCode == RESULT_OK) {
            if (userPrefs.getInt("userLoginState", 0) != 100) {
                setResult(RESULT_OK);
                finish();
            }
        }

        // photoFile is set by takePhoto; if the activity was recreated while the camera was open
        // it is null and the restored photoPath is used instead, and crop type 1 is passed either
        // way.
        if (requestCode == PHOTO_REQUEST_TAKEPHOTO && resultCode == RESULT_OK) {
            String uriPath;
            if (photoFile != null) {
                Uri uri;
                uri = CommonUtils.getFileUri(this,photoFile.getPath());
                clipPhoto(uri, 1);
                uriPath = photoFile.getPath();
            } else {
                Uri photoUri = CommonUtils.getFileUri(this,photoPath);
                clipPhoto(photoUri, 1);
                uriPath = photoPath;
            }
            // Scanning the captured file makes it visible in the media store; the listener only
            // logs the path and URI.
            MediaScannerConnection.scanFile(this, new String[]{uriPath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });

        } else if (requestCode == PHOTO_REQUEST_GALLERY && resultCode == RESULT_OK) {
            // A gallery result with no URI shows a toast and stops the chain before any file work.
            Uri selectedImage = data.getData();
            if (selectedImage == null) {
                ToastManager.show(this, "", Toast.LENGTH_LONG, 2).fadeIn();

                return;
            }
            String photoPath2;
            File file;
            String imageFileName;
            // A null cursor means the URI cannot be queried, so its path part is used directly;
            // otherwise ImageUtils resolves the real file path.
            Cursor cursor = managedQuery(selectedImage, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor == null) {
                photoPath2 = selectedImage.getPath();
                file = new File(photoPath2);
                imageFileName = file.getName();

            } else {
                photoPath2 = ImageUtils.getPathFromUri(this, selectedImage);
                file = new File(photoPath2);
                imageFileName = file.getName();

            }
            // The file type is judged only from the file name, before checking that the file
            // exists.
            boolean isValidImageFile = ImageUtils.isImageFile(imageFileName);
            if (!isValidImageFile) {
                ToastManager.show(this, "选择的文件类型不正确!", Toast.LENGTH_LONG, 2).fadeIn();
                return;
            }

            this.pickedFile = new File(photoPath2);

            boolean exists = pickedFile.exists();
            if (exists) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri pickedUri = FileProvider.getUriForFile(this, "com.dravobex.kaola_exam_android.fileprovider", pickedFile);
                    clipPhoto(pickedUri, 2);
                } else {
                    Uri pickedUri = Uri.fromFile(pickedFile);
                    clipPhoto(pickedUri, 2);
                }

            } else {
                ToastManager.show(this, "该文件不存在!", Toast.LENGTH_SHORT, 2).fadeIn();
            }

        } else if (requestCode == PHOTO_REQUEST_CUT && resultCode == RESULT_OK) {
            //判断头像是否存在
            File photo = new File(photoPath);
            // photoPath points at the crop output chosen in clipPhoto; if the crop app wrote it,
            // it is previewed and uploaded, otherwise any URI returned in the intent is cropped
            // again.
            if (!photo.exists()) {
                // With no file written and no picture handed back there is nothing to crop.
                Uri originUri = data == null ? null : data.getData();
                if (originUri != null) {
                    // clipPhoto overwrites photoPath with a new output file as soon as it creates
                    // one, so this resolved path is kept only if file creation fails.
                    photoPath = CommonUtils.getFilePathFromUri(originUri, getContentResolver());
                    Uri fileUri = originUri;
                    clipPhoto(fileUri, 2);
                }
            } else {
                Glide.with(this).load(new File(photoPath)).apply(com.bumptech.glide.request.RequestOptions
                        .placeholderOf(R.mipmap.icon_userhead_1).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate()).into(avadar);
                // The current time is used both in the signed headers and in the signature.
                uploadHeadPortrait(photoPath, System.currentTimeMillis());
            }
        }
            super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadHeadPortrait(String photoPath, Long timestamp) {

        // A new Retrofit instance is built for each upload against AppConfig.SERVER_HOST, with
        // RxJava call adapters and Jackson conversion of the response.
        Retrofit retrofitUser = new Retrofit.Builder()
                .baseUrl(com.dravobex.kaola_exam_android.AppConfig.SERVER_HOST)
                .client(HttpClientFactory.createClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();

        FileService service = retrofitUser.create(FileService.class);
        final File file = new File(photoPath);

        // The whole file is sent as the body of one part, with MultipartBody.FORM as that part's
        // media type.
        RequestBody requestFile =
                RequestBody.create(MultipartBody.FORM, file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("HeadPortraitURL", file.getName(), requestFile);

        // The signature is computed over an empty parameter map plus the timestamp and sent as the
        // "Sign" header next to SignUtils' header map.
        HashMap<String, Object> signData = new HashMap<>();

        HashMap<String, Object> paramsSign = SignUtils.getHeaderMap(timestamp);
        String sign = SignUtils.sign(signData, timestamp);
        paramsSign.put("Sign", sign);
        // The request runs on the IO scheduler and every callback below is delivered on the main
        // thread.
        service.uploadHeadPortrait(body, paramsSign).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ErrorSubscriber() {
            @Override
            public void onCompleted() {
                // The local crop file is deleted only when the stream completes; after onError it
                // stays on disk.
                if (file.exists()) {
                    file.delete();
                } else {
                    File photo = new File(photoPath);
                    if (photo.exists()) photo.delete();
                }
                LogUtility.i("image upload completed");
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A toast appears only when the base subscriber left a non-empty errorMessage.
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastManager.show(SettingActivity.this, errorMessage, Toast.LENGTH_LONG, 2).fadeIn();
                }
            }

            @Override
            public void onNext(Object headPortraitURLRespBaseResponse) {
                // The response is cast unchecked to BaseResponse<HeadPortraitURLResp>; a different
                // type would throw ClassCastException here.
                handleResponse((BaseResponse<HeadPortraitURLResp>) headPortraitURLRespBaseResponse);
            }

            public void handleResponse(BaseResponse<HeadPortraitURLResp> response) {
                // State 1 stores the returned URL as headPortrait, so refreshUserInfo loads it
                // next time; any other state shows the server message.
                if (response.getState() == 1) {
                    dataChanged = true;
                    userPrefs.putString("headPortrait", response.getData().getHeadPortraitURL());
                    // Callbacks already run on the main thread, so runOnUiThread shows the toast
                    // at once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastManager.show(SettingActivity.this, "头像上传成功", Toast.LENGTH_LONG, 2).fadeIn();
                        }
                    });
                } else {
                    ToastManager.show(SettingActivity.this, response.getMsg(), Toast.LENGTH_LONG, 2).fadeIn();
                }
            }
        });
    }




    /**
     * Builds the system crop intent; a null URI is only logged. Each call creates a new output
     * file and records its path in photoPath before the crop activity starts.
     */
    public void clipPhoto(Uri uri, int requestType) {
        if (uri == null) {
            Log.e("error", "The uri is not exist.");
            return;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        // Replacing photoFile here means the saved instance state points at the crop output from
        // now on, not at the camera file.
        photoFile = CommonUtils.createImageFile(this);
        //如果文件创建失败，提示用户
        if (photoFile == null) {
            android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle(
                            "文件创建不成功，可能有如下原因：").setMessage("").setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            // The dialog is shown only while the activity is not finishing, since showing it on a
            // finishing activity can fail with a window token error.
            boolean finishing = this.isFinishing();
            if (!finishing) {
                alertDialog.show();
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri1 = Uri.fromFile(photoFile);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("output", uri1);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {

            Uri output = Uri.fromFile(photoFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String path;
                path = ImageUtils.getPathFromUri(this, uri);
                intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
            intent.putExtra("output", output);
        }
        photoPath = photoFile.getPath();

        // Asks for a square 1:1 crop scaled to 250×250 JPEG, written to the output file instead of
        // being returned in the intent.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);    // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);    // 输出图片大小
        intent.putExtra("outputY", 250);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("outputFormat", "JPEG");

        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * A denied storage permission shows the settings dialog rather than a new runtime request;
     * otherwise the gallery opens after the mount check.
     */
    private void checkStoragePermissionAndPick() {
        if (Build.VERSION.SDK_INT >= 23) {
            int writePermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePermission == PackageManager.PERMISSION_DENIED) {
                String message = "在设置-应用-示例应用-权限中开相机、存储空间权限，以正常使用图片反馈功能";
                showPermissionDialog(message);
            } else {
                pickImageIfMounted();
            }
        } else {
            pickImageIfMounted();
        }
    }


    /**
     * The mount check runs on a worker thread, and the handler opens the gallery or shows a toast
     * on the main thread.
     */
    private void pickImageIfMounted() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean checkSDExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
                if (checkSDExist) {
                    handler.obtainMessage(1).sendToTarget();
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * On API 23 and above both camera and storage must be granted; when either is denied the user
     * is sent toward app settings and no file is created.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= 23) {//6.0及以上系统，检查权限
            int cameraPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);
            int writePermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (cameraPermission == PackageManager.PERMISSION_DENIED
                    || writePermission == PackageManager.PERMISSION_DENIED) {
                String message = "在设置-应用-示例应用-权限中开相机、存储空间权限，以正常使用图片反馈功能";
                showPermissionDialog(message);
                return;
            }
        }
        // The camera writes the full image into this file through EXTRA_OUTPUT, and the
        // PHOTO_REQUEST_TAKEPHOTO result then reads it through photoFile or photoPath.
        photoFile = CommonUtils.createImageFile(this);
        if (photoFile == null) {

            android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this).setTitle(
                    "文件创建不成功，可能有如下原因：").setMessage("").setPositiveButton("", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            boolean finishing = this.isFinishing();
            if (!finishing) {
                alertDialog.show();
            }
            return;
        }
        Uri imageUri;
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.dravobex.kaola_exam_android.fileprovider", photoFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        } else {
            imageUri = Uri.fromFile(photoFile);
        }
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);

    }

    /**
     * The positive button opens this app's settings page with request code 888, which
     * onActivityResult does not handle; the negative button only dismisses.
     */
    private void showPermissionDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent localIntent = createAppSettingsIntent();
                        startActivityForResult(localIntent, 888);
                    }
                })
                .setNegativeButton("", null)
                .create();
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Returns null while the activity is finishing. API 9 and above use the app details settings
     * action with a package: URI; older systems open the settings app's InstalledAppDetails screen
     * by class name.
     */
    private Intent createAppSettingsIntent() {
        if (isFinishing()) {
            return null;
        }
        Intent localIntent = new Intent();
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

            Uri pkgUri = Uri.fromParts("package", getPackageName(), null);
            localIntent.setData(pkgUri);
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        return localIntent;
    }


    /**
     * Bottom dialog with camera, gallery and cancel; each choice logs an event and dismisses the
     * dialog before acting.
     */
    private void showAvatarDialog() {
        View headView = CommonUtils.getLayoutInflater(this).inflate(R.layout.ic_takephone_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog)
                .setView(headView)
                .create();
        AppCompatTextView tv_camera = (AppCompatTextView) headView.findViewById(R.id.tv_camera);
        AppCompatTextView tv_photo = (AppCompatTextView) headView.findViewById(R.id.tv_photo);
        AppCompatTextView tv_cancel = (AppCompatTextView) headView.findViewById(R.id.tv_cancel);
        // 打开照相机
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(SettingActivity.this, "setting_camera", "我的-设置-头像修改-相机");
                dialog.dismiss();
                takePhoto();
            }
        });
        //打开相册
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(SettingActivity.this, "setting_photo", "我的-设置-头像修改-相册");
                dialog.dismiss();
                checkStoragePermissionAndPick();
            }
        });

        // 取消关闭
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(SettingActivity.this, "setting_cancel", "我的-设置-头像修改-取消");
                dialog.dismiss();
            }
        });

        // 设置点击空白处可关闭
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 添加动画
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        // 设置宽度全屏，要设置在show的后面
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog window is widened to the full screen width reported by CommonUtils.
        layoutParams.width = CommonUtils.getScreenWidth(this);
        dialog.getWindow().setAttributes(layoutParams);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Like the top bar back button, the back key reports RESULT_OK only when dataChanged is
        // set.
        if (keyCode == event.KEYCODE_BACK) {
            if (dataChanged) {
                setResult(RESULT_OK);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The anonymous user requested at logout arrives here and is not used on this screen.
     */
    @Override
    public void responeSuc(AnonymousUserResp data) {
    }

    @Override
    public void showError(String errorMessage) {
    }
}
