/*
 * Builds a feedback screen where the user writes up to 2000 characters of text, attaches at most
 * two images from the camera or gallery, and records one voice clip, then sends everything through
 * RequestPresenter. Every change to text, images or voice reruns the same check, which enables the
 * submit button when any of the three is present. Images live in imageList as ImgInfo entries.
 * refreshImageViews fills the two-cell grid as images are added, and refreshImageGrid re-lays it
 * after a delete. Server replies come back through the DataView callbacks. submitState marks a
 * pending send, which is retried when the network returns or a login succeeds.
 */
package com.dravobex.kaola_exam_android.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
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
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.audio.AudioPlayer;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.CustomLinearLayout;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.ImageUtils;
import com.dravobex.kaola_exam_android.view.DataView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description:  意见反馈界面
 */
public class YourFeedBackActivity extends BaseTopActivity implements DataView<BaseResponse> {

    /**
     * Both handlers are built here on the thread that creates the activity, so their messages run
     * on the main thread. finishHandler picks the exit path from feedbackParams. If it is null or
     * empty, TextUtils.isEmpty is true and the screen just returns RESULT_OK. Otherwise it opens
     * MyFeedbackActivity before finishing.
     */
    public YourFeedBackActivity() {
        finishHandler = new Handler() {
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                if (TextUtils.isEmpty(feedbackParams)) {
                    setResult(RESULT_OK);
                } else {
                    YourFeedBackActivity.this.startActivity(new Intent(YourFeedBackActivity.this, MyFeedbackActivity.class));
                }
                finish();
            }
        };

        // Message 0 opens login for a result under request code 1888, which onActivityResult uses
        // to resend a pending submission. Message 1 opens login with no result expected.
        loginHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                switch (msg.what) {
                    case 0:
                        YourFeedBackActivity.this.startActivityForResult(new Intent(YourFeedBackActivity.this, LoginActivity.class), 1888);
                        break;
                    case 1:
                        YourFeedBackActivity.this.startActivity(new Intent(YourFeedBackActivity.this, LoginActivity.class));
                        break;
                }
            }
        };
    }


    /**
     * Pairs a picked or captured image path with a random UUID, so the grid and the delete menu
     * find entries by id rather than by position.
     */
    class ImgInfo implements Serializable {

        private String imgPath;

        private String id = null;//图片的本地ID

        private int from;

        public ImgInfo(String path) {
            this.imgPath = path;
            // A fresh UUID per instance means the same file added twice still gets two distinct
            // ids, and indexOfImage removes only the tapped one.
            id = UUID.randomUUID().toString();
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getID() {
            return id;
        }

        public Object getTag() {
            return this;
        }

    }

    // 手动删除的对象的ID
    private String selectedImageId;
    /**
     * Holds the most recently shown delete menu so its own listeners can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * List order is display order. refreshImageGrid maps entry k to row k / 2 and cell k % 2.
     */
    private ArrayList<ImgInfo> imageList = new ArrayList<>();

    /**
     * The grid uses two cells per row. imageRowCount is used as the number of cells created for
     * each new row.
     */
    private final int imageColumnCount = 2;
    private final int imageRowCount = 2;
    /**
     * Stays -1 until initViews converts 58dp to pixels. New rows must not be built before that.
     */
    private int imageCellSize = -1;

    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.imgLayout)
    LinearLayout imgLayout;
    @BindView(R.id.etFeedBack)
    EditText etFeedBack;
    @BindView(R.id.textCount)
    AppCompatTextView textCount;
    @BindView(R.id.btnFeekBack)
    AppCompatButton btnFeekBack;

    private File photoFile;

    @BindView(R.id.voiceBtnLayout)
    CustomLinearLayout voiceBtnLayout;
    @BindView(R.id.playVoice)
    AppCompatImageView playVoice;
    @BindView(R.id.deleteVoice)
    AppCompatImageView deleteVoice;
    @BindView(R.id.text1)
    AppCompatTextView text1;
    @BindView(R.id.text2)
    AppCompatTextView text2;

    /**
     * Null and "" both mean no recording, and every check uses TextUtils.isEmpty so both are
     * treated alike.
     */
    private String voicePath = null;
    /**
     * Whole seconds from the recorder, rounded, for example 3.6 s becomes 4.
     */
    int voiceLength = 0;

    @BindView(R.id.voiceFinishLayout)
    LinearLayout voiceFinishLayout;
    @BindView(R.id.voiceTime)
    AppCompatTextView voiceTime;
    @BindView(R.id.playVoiceLayout)
    LinearLayout playVoiceLayout;

    /**
     * The presenter reports back to this activity through the DataView methods responeSuc,
     * showError, oneShowError and tokenInvalid.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);

    private Dialog loadingDialog;

    /**
     * Filled from the "paramsString" extra and sent with each upload. Its emptiness decides where
     * finishHandler goes.
     */
    private String feedbackParams = "";

    /**
     * Read from the "feedbackType" extra, 1 when absent, and passed unchanged to the presenter.
     */
    private int feedbackType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_feedback);
        // Restores the camera target file, because the activity can be recreated while the camera
        // app is in front. Without it photoFile would be null when the 324 result arrives, and the
        // photo would be dropped.
        if (savedInstanceState != null && savedInstanceState.getString("path") != null) {
            photoFile = new File(savedInstanceState.getString("path"));
        }
        feedbackParams = getIntent().getStringExtra("paramsString");
        feedbackType = getIntent().getIntExtra("feedbackType", 1);

        // Binding must follow setContentView and come before initViews, which uses the bound
        // views.
        ButterKnife.bind(this);
        // The dialog returned here is later shown and dismissed by compressImage, submitFeedback
        // and the response callbacks.
        loadingDialog = DialogUtility.showProgressLoading(YourFeedBackActivity.this);
        initViews();
    }

    @Override
    public void onNetChange(boolean netMobile) {
        super.onNetChange(netMobile);
        showNoNetLayout(netMobile);
        // Resends a submission that is still pending. submitFeedback checks connectivity again, so
        // a loss of network only shows the no-network layout once more.
        if (submitState == 1) {
            submitFeedback();
        }
    }

    private void initViews() {

        topBarBackButton.setVisibility(View.VISIBLE);
        topBarTitle.setText(getString(R.string.your_feed_back));

        // Sets the cell size before refreshImageViews builds the first row, since that row uses it
        // for its layout params.
        imageCellSize = (int) CommonUtils.dipToPx(getResources(), 58);

        requestStoragePermissions();
        // 初始化图片区域，显示加号
        refreshImageViews(null);

        etFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the shared enable rule. Text, a recording or at least one image is
                // enough.
                if (s.length() > 0 || !TextUtils.isEmpty(voicePath) || imageList.size() > 0) {
                    btnFeekBack.setEnabled(true);
                    btnFeekBack.setClickable(true);
                } else {
                    btnFeekBack.setEnabled(false);
                    btnFeekBack.setClickable(false);
                }

                // Replacing the text calls this watcher again with exactly 2000 characters, which
                // takes the else branch. The cursor is moved to the end. For example, pasting to
                // reach 2005 characters keeps the first 2000 and shows a toast.
                if (s.length() > 2000) {
                    etFeedBack.setText(s.toString().substring(0, 2000));
                    etFeedBack.setSelection(2000);
                    textCount.setText("2000/2000");
                    ToastManager.show(YourFeedBackActivity.this, "文字不得超出2000个字", 1, 2).fadeIn();
                } else {
                    textCount.setText(s.toString().length() + "/2000");
                }
            }
        });

        voiceBtnLayout.setAudioFinishRecorderListener(new CustomLinearLayout.AudioFinishListener() {
            @Override
            public void onAudioFinished(float seconds, String filePath) {
                // Saves the finished clip. The record button is swapped for the playback row, and
                // the button rule is rerun.
                voiceLength = Math.round(seconds);
                voiceTime.setText(voiceLength + "`");
                voicePath = filePath;
                voiceFinishLayout.setVisibility(View.VISIBLE);
                voiceBtnLayout.setVisibility(View.GONE);

                if (etFeedBack.getText().length() > 0 || !TextUtils.isEmpty(voicePath) || imageList.size() > 0) {
                    btnFeekBack.setEnabled(true);
                    btnFeekBack.setClickable(true);
                } else {
                    btnFeekBack.setEnabled(false);
                    btnFeekBack.setClickable(false);
                }
            }

            @Override
            public void onStateChanged(int state) {
                // The recorder reports states 1 to 4. State 1 restores the idle prompt. States 2
                // and 3 change the colour and text only when both microphone and storage are
                // allowed. Otherwise they show a settings dialog naming whichever permission is
                // missing. State 4 always asks for the microphone.
                if (state == 1) {
                    voiceBtnLayout.setBackgroundColor(ContextCompat.getColor(YourFeedBackActivity.this, R.color.img_bg_color));
                    text1.setVisibility(View.VISIBLE);
                    text1.setText("按住给我们留言");
                    text2.setVisibility(View.GONE);
                } else if (state == 2) {
                    // The else branch is reached only when at least one flag is false, so one of
                    // the three messages is always chosen there.
                    if (canRecordAudio && canWriteStorage) {
                        voiceBtnLayout.setBackgroundColor(ContextCompat.getColor(YourFeedBackActivity.this, R.color.text_color_c14));
                        text2.setVisibility(View.VISIBLE);
                        text1.setVisibility(View.GONE);
                    } else {
                        String reason = "";
                        if (!canRecordAudio && !canWriteStorage) {
                            reason = "在设置-应用-示例应用-权限中开启麦克风、存储空间权限，以正常使用语音反馈功能";
                        } else if (!canRecordAudio) {
                            reason = "在设置-应用-示例应用-权限中开启麦克风权限，以正常使用语音反馈功能";
                        } else if (!canWriteStorage) {
                            reason = "在设置-应用-示例应用-权限中开启存储空间权限，以正常使用语音反馈功能";
                        }
                        showPermissionDialog(reason);
                    }
                } else if (state == 3) {
                    if (canRecordAudio && canWriteStorage) {
                        voiceBtnLayout.setBackgroundColor(ContextCompat.getColor(YourFeedBackActivity.this, R.color.text_color_c14));
                        text1.setVisibility(View.VISIBLE);
                        text2.setVisibility(View.GONE);
                        text1.setText("松开手指，取消发送");
                    } else {
                        String reason = "";
                        if (!canRecordAudio && !canWriteStorage) {
                            reason = "在设置-应用-示例应用-权限中开启麦克风、存储空间权限，以正常使用语音反馈功能";
                        } else if (!canRecordAudio) {
                            reason = "在设置-应用-示例应用-权限中开启麦克风权限，以正常使用语音反馈功能";
                        } else if (!canWriteStorage) {
                            reason = "在设置-应用-示例应用-权限中开启存储空间权限，以正常使用语音反馈功能";
                        }
                        showPermissionDialog(reason);
                    }
                } else if (state == 4) {
                    showPermissionDialog("在设置-应用-示例应用-权限中开启麦克风权限，以正常使用语音反馈功能");
                }
            }

            @Override
            public void onPermissionChanged(boolean canUseMicro, boolean haveStorage) {
                // The message follows the two flags. Both denied names both permissions, otherwise
                // only the missing one is named. When both flags are true the message stays "".
                String reason = "";
                if (!canUseMicro && !haveStorage) {
                    reason = "在设置-应用-示例应用-权限中开启麦克风、存储空间权限，以正常使用语音反馈功能";
                } else if (!canUseMicro) {
                    reason = "在设置-应用-示例应用-权限中开启麦克风权限，以正常使用语音反馈功能";
                } else if (!haveStorage) {
                    reason = "在设置-应用-示例应用-权限中开启存储空间权限，以正常使用语音反馈功能";
                }
                showPermissionDialog(reason);
            }

            @Override
            public void onRecordFailed() {
                showAlertDialog("开启录音权限", "检测到录音失败，请尝试按以下路径开启录音权限:" +
                        "\n方法一，安全中心->授权管理->应用权限管理->应用管理->示例应用->录音/通话录音->允许" +
                        "\n方法二，手机管家->权限隐私->应用权限管理->录音/通话录音->允许");
            }
        });

        deleteVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is stopped before the file is deleted, and the play icon is reset.
                // Clearing voicePath leaves the button rule to depend on the text and images
                // alone.
                if (!TextUtils.isEmpty(voicePath)) {
                    AudioPlayer.stop();
                    playVoice.setBackgroundResource(R.mipmap.icon_playvoice_3);
                    File file = new File(voicePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    voicePath = "";

                    if (etFeedBack.getText().length() > 0 || !TextUtils.isEmpty(voicePath) || imageList.size() > 0) {
                        btnFeekBack.setEnabled(true);
                        btnFeekBack.setClickable(true);
                    } else {
                        btnFeekBack.setEnabled(false);
                        btnFeekBack.setClickable(false);
                    }
                    voiceFinishLayout.setVisibility(View.GONE);
                    voiceBtnLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        playVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play_voice_ainm background is cast to an AnimationDrawable. It starts only
                // once the player reports prepared, and on completion it stops and the static icon
                // is restored.
                if (!TextUtils.isEmpty(voicePath)) {
                    playVoice.setBackgroundResource(R.drawable.play_voice_ainm);
                    final AnimationDrawable animation = (AnimationDrawable) playVoice.getBackground();
                    AudioPlayer.play(YourFeedBackActivity.this, voicePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            animation.stop();
                            playVoice.setBackgroundResource(R.mipmap.icon_playvoice_3);
                        }
                    }, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            AudioPlayer.resume();
                            animation.start();
                        }
                    });
                }
            }
        });
    }

    /**
     * All three flags start true. onRequestPermissionsResult sets them false only after a
     * permanent denial, and the return from the settings screen sets them true again once the
     * permission is granted.
     */
    private boolean canRecordAudio = true;
    private boolean canWriteStorage = true;
    private boolean canUseCamera = true;
    /**
     * Shared by showPermissionDialog and showAlertDialog, so at most one of those dialogs is open
     * at a time. tokenInvalid also sets it.
     */
    private boolean isPermissionDialogShowing = false;

    private void showPermissionDialog(String reason) {
        // A second request while a dialog is up is dropped, not queued.
        if (isPermissionDialogShowing) {
            return;
        }
        isPermissionDialogShowing = true;
        AlertDialog permissionDialog = new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(reason)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Code 888 brings the user back into onActivityResult, which clears the
                        // flag and re-reads every permission.
                        startActivityForResult(buildAppSettingsIntent(), 888);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isPermissionDialogShowing = false;
                    }
                })
                .create();
        if (!isFinishing()) {
            permissionDialog.show();
        }
        // The dismiss listener clears the flag however the dialog closes, including the positive
        // button and a back press.
        permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isPermissionDialogShowing = false;
            }
        });
    }

    private Intent buildAppSettingsIntent() {
        // Returns null when the activity is already finishing.
        if (isFinishing()) {
            return null;
        }
        Intent intent = new Intent();

        // From Gingerbread on, the app details screen is opened by action with a package: URI.
        // Older releases are reached through the legacy settings component and a package-name
        // extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // 2.2 and older
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }

        return intent;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end and page start use the same title string, so the two calls pair up in the
        // statistics.
        StatService.onPageEnd(this, getString(R.string.your_feed_back));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.your_feed_back));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player so a clip still playing does not outlive the screen.
        AudioPlayer.release();

        // Dismissing avoids leaking the dialog window once the activity is gone.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Starts clearTask, which removes the remaining images one per message, last first, and
        // deletes only files the app created.
        clearHandler.postDelayed(clearTask, 1);
    }

    private void showPhotoChooser() {
        // The gallery option sits behind this same chooser, so a permanent camera or storage
        // denial blocks both camera and gallery.
        if (!this.canUseCamera) {
            showPermissionDialog("在设置-应用-示例应用-权限中开相机、存储空间权限，以正常使用图片反馈功能");
            return;
        }
        View view = CommonUtils.getLayoutInflater(this).inflate(
                R.layout.ic_takephone_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(
                YourFeedBackActivity.this, R.style.MyAlertDialog).setView(view)
                .create();
        AppCompatTextView tvCamera = (AppCompatTextView) view
                .findViewById(R.id.tv_camera);
        AppCompatTextView tvPhoto = (AppCompatTextView) view
                .findViewById(R.id.tv_photo);
        AppCompatTextView tvCancel = (AppCompatTextView) view
                .findViewById(R.id.tv_cancel);

        tvCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takePhoto();
            }
        });

        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                pickFromGallery();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The chooser opens as a bottom sheet with a slide animation. Its width is set to the
        // screen width after show().
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        lay.width = CommonUtils.getScreenWidth(this);
        dialog.getWindow().setAttributes(lay);
    }

    private void pickFromGallery() {
        checkSdCardAndPick();
    }

    private void checkSdCardAndPick() {
        // The storage state is read on a worker thread, and the outcome goes to mediaHandler. The
        // gallery intent is then started from the main thread.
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

    private void takePhoto() {
        // The file is kept in a field, and saved across recreation, because the camera result
        // carries no path of its own.
        photoFile = CommonUtils.createImageFile(this);

        if (photoFile == null) {
            DialogUtility.alert(YourFeedBackActivity.this, "请检查您的SD卡是否正常!");
        } else {
            Uri uri;
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "com.dravobex.kaola_exam_android.fileprovider", photoFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(photoFile);
            }
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Code 324 is handled in onActivityResult, which reads photoFile.
            startActivityForResult(intent, 324);
        }
    }

    private Handler mediaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1, storage mounted, opens the image picker under request code 325. Message 0
            // shows a "no SD card" toast.
            switch (msg.what) {
                case 0:
                    ToastManager.show(YourFeedBackActivity.this, "没有SD卡", 0, 2).fadeIn();
                    break;
                case 1:
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.putExtra("return-data", true);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 325);
                    break;
            }
        }
    };

    private void showAlertDialog(String title, String content) {
        // Shares isPermissionDialogShowing with showPermissionDialog, so an alert is skipped while
        // a permission dialog is open.
        if (isPermissionDialogShowing) {
            return;
        }
        isPermissionDialogShowing = true;
        android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isPermissionDialogShowing = false;
                        dialog.dismiss();
                    }
                }).create();
        if (!isFinishing()) {
            alertDialog.show();
        }
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isPermissionDialogShowing = false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // -1 is Activity.RESULT_OK. After a successful login, a pending submission is resent only
        // when the stored login state reads 100.
        if (requestCode == 1888 && resultCode == -1) {
            if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100 && submitState == 1) {
                submitFeedback();
            }
        } else if (requestCode == 888) {
            // Back from system settings. Each permission is re-read, a granted one restores its
            // flag and updates the recorder, and a denied one with no rationale shows manual
            // steps. Each shown alert sets isPermissionDialogShowing, so only the first denied
            // permission's alert appears.
            isPermissionDialogShowing = false;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                this.canRecordAudio = true;
                voiceBtnLayout.setCanRecordAudio(canRecordAudio);
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    showAlertDialog("开启录音权限", "检测到录音失败，请尝试按以下路径开启录音权限:" +
                            "\n方法一，安全中心->授权管理->应用权限管理->应用管理->示例应用->录音/通话录音->允许" +
                            "\n方法二，手机管家->权限隐私->应用权限管理->录音/通话录音->允许");
                }
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                this.canWriteStorage = true;
                voiceBtnLayout.setCanWrite(canWriteStorage);
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showAlertDialog("开启读写权限", "检测到读写权限获取失败，请尝试按以下路径开启读写权限:" +
                            "\n方法一，安全中心->授权管理->应用权限管理->应用管理->示例应用->存储空间->允许" +
                            "\n方法二，手机管家->权限隐私->应用权限管理->存储空间->允许");
                }
            }

            // The camera counts as usable only when storage is also granted, matching
            // onRequestPermissionsResult, where a storage denial also disables the camera.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && this.canWriteStorage) {
                this.canUseCamera = true;
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    showAlertDialog("开启相机权限", "检测到调用相机失败，请尝试按以下路径开启相机权限:" +
                            "\n方法一，安全中心->授权管理->应用权限管理->应用管理->示例应用->相机->允许" +
                            "\n方法二，手机管家->权限隐私->应用权限管理->相机->允许");
                }
            }
        } else if (requestCode == 324 && resultCode == -1) {
            if (photoFile != null) {
                final String path = photoFile.getPath();
                // A photo whose decoded size passes the limit is re-encoded on a background task.
                // Otherwise it is added as is.
                if (isLargeImage(path)) {
                    compressImage(path);
                } else {
                    addImage(path);
                }

                // Scanning registers the new photo with the media store so it shows up in the
                // gallery. The callback only logs.
                MediaScannerConnection.scanFile(this, new String[]{path}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });
            }
        } else if (requestCode == 325 && resultCode == -1) {
            Uri uri = data.getData();
            if (uri == null) {
                ToastManager.show(YourFeedBackActivity.this, "读取失败", 1, 2).fadeIn();
                return;
            }

            // When the provider returns no cursor, the URI path is used directly. Otherwise
            // ImageUtils resolves the real file path. Only the file name's type is then checked.
            Cursor cursor = YourFeedBackActivity.this.managedQuery(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null,
                    null, null);

            String filename;
            String path;
            if (null == cursor) {
                path = uri.getPath();
                File file = new File(path);
                filename = file.getName();
            } else {
                path = ImageUtils.getPathFromUri(YourFeedBackActivity.this, uri);
                File file = new File(path);
                filename = file.getName();
            }

            if (!ImageUtils.isImageFile(filename)) {
                ToastManager.show(YourFeedBackActivity.this, "选择的文件类型不正确!", 1, 2).fadeIn();
                return;
            }

            selectedFile = new File(path);
            if (selectedFile.exists()) {
                // The path is recorded before any compression. This keeps the user's original file
                // from being deleted later, while a compressed copy, which has a new path, still
                // can be.
                pickedImagePaths.add(path);
                if (isLargeImage(path)) {
                    compressImage(path);
                } else {
                    addImage(path);
                }
            } else {
                ToastManager.show(YourFeedBackActivity.this, "该文件不存在!", 0, 2).fadeIn();
            }
        }

        // Called after every branch except the two early returns for an unreadable URI and a wrong
        // file type.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The limit is 5 × 1024 × 1024 = 5,242,880. isLargeImage compares it with a decoded-pixel
     * estimate, not the file size on disk.
     */
    private int maxFileSize = 5 * 1024 * 1024;//大于5M时先压缩
    private File selectedFile;
    // Paths of images picked from the gallery; these files belong to the user and are kept.
    private final ArrayList<String> pickedImagePaths = new ArrayList<>();

    /** Deletes the app's own image file at path; an image picked from the gallery is the user's and stays. */
    private void deleteOwnImage(String path) {
        File file = new File(path);
        // Matches on the exact path string, so a gallery file is kept only when it was added under
        // the same path that was recorded at pick time.
        if (file.exists() && !pickedImagePaths.contains(path)) {
            file.delete();
        }
    }

    private boolean isLargeImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the image header. No bitmap is allocated, and only
        // outWidth and outHeight are filled.
        BitmapFactory.decodeFile(path, options);
        // The estimate assumes 4 bytes per pixel. For example, 1080 × 1920 × 4 = 8,294,400 is over
        // the limit and is compressed, while 1000 × 1000 × 4 = 4,000,000 is added directly. When
        // the header cannot be read, both sizes are -1 and the product is 4, so the file is
        // treated as small.
        return (long) options.outWidth * options.outHeight * 4 > maxFileSize;
    }

    private void addImage(String filePath) {

        if (imageList == null) {
            imageList = new ArrayList<ImgInfo>();
        }

        // At the limit a toast is shown and the path is not added.
        if (isImageLimitReached()) {
            return;
        }

        final ImgInfo info = new ImgInfo(filePath);

        imageList.add(info);

        // runOnUiThread runs the block at once when already on the main thread, which is the case
        // for both callers here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (etFeedBack.getText().length() > 0 || !TextUtils.isEmpty(voicePath) || imageList.size() > 0) {
                    btnFeekBack.setEnabled(true);
                    btnFeekBack.setClickable(true);
                } else {
                    btnFeekBack.setEnabled(false);
                    btnFeekBack.setClickable(false);
                }
            }
        });
        // Passes the new entry so only its cell and the next plus cell are updated, not the whole
        // grid.
        refreshImageViews(info);
    }

    /**
     * 压缩图片
     */
    private void compressImage(final String preImage) {
        // The raw AsyncTask shows the loading dialog, compresses in the background, and adds the
        // result on the main thread. An empty result means failure, and the original path is added
        // instead.
        AsyncTask task = new AsyncTask() {

            @Override
            protected void onPostExecute(Object result) {
                onResult((String) result);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingDialog.show();
            }

            protected void onResult(String result) {
                loadingDialog.dismiss();
                if (!TextUtils.isEmpty(result)) {
                    addImage(result);
                } else {
                    addImage(preImage);
                }
                super.onPostExecute(result);
            }

            @Override
            protected String doInBackground(Object... args) {
                return doCompress(args);
            }

            protected String doCompress(Object... args) {
                File file;
                try {
                    // Compressor scales the image to fit within 1080 × 1920 at quality 100 and
                    // returns a new file. Any IOException gives "".
                    file = new Compressor(YourFeedBackActivity.this)
                            .setMaxWidth(1080)
                            .setMaxHeight(1920)
                            .setQuality(100)
                            .compressToFile(new File((String) args[0]));
                } catch (IOException e) {
                    e.printStackTrace();
                    return "";
                }
                // The compressed output is decoded and written again as JPEG into a new file from
                // createImageFile. The returned path is that new file, not Compressor's output.
                Bitmap b = BitmapFactory.decodeFile(file.getPath());

                File imageFile = CommonUtils.createImageFile(YourFeedBackActivity.this);
                if (imageFile == null) {
                    return "";
                }
                String path = imageFile.getPath();
                try {
                    saveBitmap(b, path);
                } catch (IOException e) {
                    e.printStackTrace();
                    return "";
                }
                File targetFile = new File(path);
                // The path is returned only if the target file exists. Otherwise "" makes onResult
                // fall back to the original.
                if (targetFile.exists()) {
                    return path;
                }
                return "";
            }
        };
        task.execute(preImage);
    }

    private void saveBitmap(Bitmap bitmap, String path) throws IOException {
        // Runs on the background thread, so the failure toast is posted to the main thread. A null
        // bitmap writes nothing.
        if (bitmap == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(YourFeedBackActivity.this, "图片压缩失败，请重试或者联系技术支持", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        FileOutputStream out = new FileOutputStream(path);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
    }

    private Handler clearHandler = new Handler();
    /**
     * Each run removes the last entry and deletes its file when the app owns it, then reposts
     * itself 1 ms later while more remain. With two images, the first run sees 2, removes index 1
     * and reposts. The second sees 1, removes index 0 and stops.
     */
    private Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            imageCount = imageList.size();

            if (imageCount > 0) {
                deleteOwnImage(imageList.get(imageCount - 1).getImgPath());
                imageList.remove(imageCount - 1);

                if (imageCount > 1) {
                    clearHandler.postDelayed(clearTask, 1);
                } else {
                    clearHandler.removeCallbacks(clearTask);//清除所有操作
                }
            }
        }
    };

    // 语音时长倒计时，每秒刷新剩余秒数
    private int remainingSeconds;
    private Handler countdownHandler = new Handler();
    /**
     * Each run lowers remainingSeconds by one and shows it with a backtick, and repeats every
     * second while the value is still above zero. For example, starting from 3 it shows 2, 1, then
     * 0 and stops.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            remainingSeconds--;
            voiceTime.setText(remainingSeconds + "`");
            if (remainingSeconds > 0) {
                countdownHandler.postDelayed(countdownTask, 1000);
            } else {
                countdownHandler.removeCallbacks(countdownTask);
            }
        }
    };

    private void requestStoragePermissions() {
        // Runtime permissions exist only from Android M. Earlier releases grant them at install,
        // so the flags keep their true defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> requestPermissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED) {
                requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_DENIED) {
                requestPermissions.add(Manifest.permission.RECORD_AUDIO);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_DENIED) {
                requestPermissions.add(Manifest.permission.CAMERA);
            }

            if (requestPermissions.size() > 0) {
                String[] permissions = new String[requestPermissions.size()];
                for (int i = 0; i < requestPermissions.size(); i++) {
                    permissions[i] = requestPermissions.get(i);
                }
                // Only denied permissions are requested, all at once under code 111.
                ActivityCompat.requestPermissions(this, permissions, 111);
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 111) {
            for (int i = 0; i < grantResults.length; i++) {
                // The rationale flag is read for every result. A denied permission whose rationale
                // is true was refused without "don't ask again", so that one is requested again
                // straight away.
                boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (b) {
                        //用户拒绝了一次权限
                        ActivityCompat.requestPermissions(this, new String[]{permissions[i]}, 111);
                    } else {
                        //用户勾选了不再提示权限
                        if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                            // Rationale false for a denied permission means the dialog will not
                            // appear again. The matching flag is cleared, and the recorder is told
                            // so it can warn on use.
                            this.canRecordAudio = false;
                            voiceBtnLayout.setCanRecordAudio(canRecordAudio);
                        }

                        if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            this.canWriteStorage = false;
                            voiceBtnLayout.setCanWrite(canWriteStorage);
                        }

                        // A storage denial also disables the camera, the same rule
                        // onActivityResult applies with canWriteStorage.
                        if (permissions[i].equals(Manifest.permission.CAMERA) || permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            this.canUseCamera = false;
                        }
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (photoFile != null) {
            // Saves the camera target path so onCreate can rebuild photoFile after recreation.
            outState.putString("path", photoFile.getPath());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * 刷新imageView 的图片
     */
    private void refreshImageViews(final ImgInfo info) {
        // Places the newest image into the grid. Adding the first image gives row (1 - 1) / 2 = 0
        // and column 0 after the recompute, so cell 0 shows the image and cell 1 becomes the plus.
        // Adding the second gives column 1, and no plus follows because the list is full.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Stops adding once the container holds more than three rows.
                if (imgLayout.getChildCount() > 3) { // 已经到上限
                    return;
                }

                // Both indexes come from the list size after the new entry is added. Java division
                // truncates, so an empty list still gives row 0.
                int currentRow = (imageList.size() - 1) / imageColumnCount;//当前行数
                int currentCol = imageList.size() % imageColumnCount;//当前列数

                LinearLayout layout = null;
                if (imgLayout.getChildAt(currentRow) instanceof LinearLayout) {
                    layout = (LinearLayout) imgLayout.getChildAt(currentRow);
                }

                LinearLayout newLine = null;
                // A new row is built only while the list holds fewer than two images. Its cells
                // start hidden with the plus icon, see createImageView.
                if (currentCol == 0 && currentRow != 2 && imageList.size() < 2) { // 增加一行
                    newLine = new LinearLayout(YourFeedBackActivity.this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    newLine.setPadding(3, 3, 3, 3);
                    imgLayout.addView(newLine, layoutParams);

                    LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(imageCellSize, imageCellSize);
                    imageLayout.weight = 1;
                    imageLayout.rightMargin = (int) CommonUtils.dipToPx(getResources(), 10);

                    for (int i = 0; i < imageRowCount; i++) { // 增加一行有几列

                        ImageView itemImage = createImageView();
                        newLine.addView(itemImage, imageLayout);
                    }
                }

                // Recomputed as the cell index of the newest image. The earlier value was the
                // index of the next free cell.
                currentCol = (imageList.size() - 1) % imageColumnCount;
                if (layout != null && layout.getChildCount() > currentCol
                        && layout.getChildAt(currentCol) instanceof ImageView) { // 往原来里面加

                    final ImageView imageView = (ImageView) layout.getChildAt(currentCol);
                    imageView.setTag(null);

                    Glide.with(YourFeedBackActivity.this).load(new File(info.getImgPath())).into(imageView);
                    // The entry is stored under R.id.glide_tag. The long-click handler and
                    // refreshImageGrid read it back from there.
                    imageView.setTag(R.id.glide_tag, info);
                    imageView.setVisibility(View.VISIBLE);

                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping an image opens ImageViewActivity with the file path and the
                            // "isFile" flag.
                            Intent intent = new Intent(YourFeedBackActivity.this, ImageViewActivity.class);
                            intent.putExtra("isFile", true);
                            intent.putExtra("image", info.getImgPath());
                            startActivity(intent);
                        }

                    });

                    // Long press reads the entry from the view tag, not from the captured info, so
                    // it reflects any rebinding by refreshImageGrid.
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        public boolean onLongClick(View view) {
                            ImgInfo info = (ImgInfo) imageView.getTag(R.id.glide_tag);
                            if (info != null) {
                                selectedImageId = info.getID();
                                showDeleteMenu(view, info.getID());
                            }
                            return true;
                        }
                    });

                    if (currentCol < 1) { // 如果需要增加一个加号
                        ImageView imageView1 = (ImageView) layout.getChildAt(currentCol + 1);
                        imageView1.setVisibility(View.VISIBLE);
                        imageView1.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Plus-cell clicks recheck the limit before opening the chooser,
                                // because a cell can still show a plus after the list has filled.
                                synchronized (imageLock) {

                                    if (!isImageLimitReached()) {
                                        showPhotoChooser();
                                    }

                                }
                            }
                        });
                    } else {
                        if (currentRow != 2 && newLine != null) { // 默认清空下新增一行显示加号
                            ImageView imageView1 = (ImageView) newLine.getChildAt(0);
                            imageView1.setVisibility(View.VISIBLE);
                            imageView1.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    synchronized (imageLock) {
                                        if (!isImageLimitReached()) {
                                            showPhotoChooser();
                                        }

                                    }
                                }
                            });
                        }
                    }
                } else if (newLine != null) { // 新增
                    ImageView imageView1 = (ImageView) newLine.getChildAt(0);
                    imageView1.setVisibility(View.VISIBLE);
                    imageView1.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            synchronized (imageLock) {
                                if (!isImageLimitReached()) {
                                    showPhotoChooser();
                                }
                            }
                        }
                    });
                }

                // Makes sure the row that got the image, any new row and the container itself are
                // visible.
                if (layout != null && !layout.isShown()) {
                    layout.setVisibility(View.VISIBLE);
                }

                if (newLine != null && !newLine.isShown()) {
                    newLine.setVisibility(View.VISIBLE);
                }

                if (!imgLayout.isShown()) {
                    imgLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private final Object imageLock = new Object();
    /**
     * Written only by clearTask, as the list size at the start of each run.
     */
    private int imageCount;

    private void showDeleteMenu(View anchor, final String imageId) {
        View view = CommonUtils.getLayoutInflater(this).inflate(
                R.layout.popup_image_delete, null);
        // The popup wraps its content, and a background drawable must be set for outside touches
        // to dismiss it.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击外部可隐藏菜单
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        view.findViewById(R.id.delete).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Looks the image up by id, because indexes shift after each delete. If it is
                // already gone, the menu just closes.
                int index = indexOfImage(imageList, imageId);
                if (index != -1) {// 如果找到则删除
                    ImgInfo info = imageList.get(index);
                    // Removes the app's own file first, then the entry, then reruns the button
                    // rule and re-lays the grid to close the gap.
                    deleteOwnImage(info.getImgPath());// 同时删除本地文件
                    imageList.remove(index);

                    if (etFeedBack.getText().length() > 0 || !TextUtils.isEmpty(voicePath) || imageList.size() > 0) {
                        btnFeekBack.setEnabled(true);
                        btnFeekBack.setClickable(true);
                    } else {
                        btnFeekBack.setEnabled(false);
                        btnFeekBack.setClickable(false);
                    }

                    refreshImageGrid();
                }

                popupWindow.dismiss();
            }
        });

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The menu drops 5dp below the image that was long-pressed.
        popupWindow.showAsDropDown(anchor, 0, (int) CommonUtils.dipToPx(getResources(), 5));
        popupWindow.update();
        // 触摸菜单内容时关闭弹窗，事件继续向下传递
        popupWindow.getContentView().setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.setFocusable(false);
                popupWindow.dismiss();
                return false;
            }
        });
    }

    /**
     * 判断图片张数
     */
    private boolean isImageLimitReached() {
        // The cap is two images. A null list counts as empty. Reaching the cap also shows a toast,
        // so every caller warns the user as a side effect.
        if (imageList == null || imageList.size() < 2) {
            return false;
        } else {
            ToastManager.show(YourFeedBackActivity.this, "已达到上传上限", 1, 2).fadeIn();
            return true;
        }
    }

    /**
     * Walks every row and cell, mapping cell j of row i to list position i * 2 + j. Filled
     * positions are bound, the first free position shows the plus, and positions after it are
     * hidden. For example, after deleting A from [A, B], cell 0 still tagged A gets B, and cell 1
     * at position 1 == size 1 shows the plus.
     */
    private void refreshImageGrid() {

        if (imgLayout == null
                || imgLayout.getChildCount() <= 0) { // 没有可刷新的行
            return;
        }

        if (!imgLayout.isShown()) {
            imgLayout.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < imgLayout.getChildCount(); i++) {
            View itemView = imgLayout.getChildAt(i);
            if (itemView instanceof LinearLayout) { // 为LinearLayout 的时候
                LinearLayout layout = (LinearLayout) itemView;
                for (int j = 0; j < layout.getChildCount(); j++) {

                    int position = i * 2 + j;
                    final View child = layout.getChildAt(j);
                    if (child instanceof ImageView) { // 为ImageView 的时候
                        ImageView image = (ImageView) child;

                        if (imageList.size() > position) { // 生成新图片
                            final ImgInfo imageInfo = imageList.get(position);

                            // bindImage stores its info under R.id.glide_tag, which is read
                            // back here.
                            if (image.getTag(R.id.glide_tag) == null) { // ImageView默认没有设置图片
                                bindImage(image, imageInfo);
                                image.setVisibility(View.VISIBLE);
                            } else {
                                if (image.getTag(R.id.glide_tag) instanceof ImgInfo) { // 判断一下原对象，两个图片完全一样的情况很少，但还是要判断一下
                                    final ImgInfo imgInfo2 = (ImgInfo) image.getTag(R.id.glide_tag);
                                    // A cell is rebound only when its tagged id differs from the
                                    // entry now at its position. trimText turns a null id into "",
                                    // so an entry without an id never matches.
                                    if (!trimText(imageInfo.id).equals(imgInfo2.id)) {

                                        bindImage(image, imageInfo);
                                        image.setVisibility(View.VISIBLE);
                                        // A rebound cell gets a click listener that removes its
                                        // image directly, with the same delete steps as the
                                        // long-press menu.
                                        image.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                int index = indexOfImage(imageList, imageInfo.getID());
                                                if (index != -1) {// 如果找到则删除
                                                    ImgInfo info = imageList.get(index);
                                                    deleteOwnImage(info.getImgPath());// 同时删除本地文件
                                                    imageList.remove(index);

                                                    if (etFeedBack.getText().length() > 0 || !TextUtils.isEmpty(voicePath) || imageList.size() > 0) {
                                                        btnFeekBack.setEnabled(true);
                                                        btnFeekBack.setClickable(true);
                                                    } else {
                                                        btnFeekBack.setEnabled(false);
                                                        btnFeekBack.setClickable(false);
                                                    }

                                                    refreshImageGrid();
                                                }
                                            }

                                        });

                                    }

                                }

                            }

                            // Showing the row from its first cell keeps a row visible once it
                            // holds any image.
                            if (j == 0) {
                                layout.setVisibility(View.VISIBLE);
                            }

                        } else { // 无图片
                            if (imageList.size() == position) { // 显示加号

                                image.setVisibility(View.VISIBLE);
                                image.setImageResource(R.mipmap.btn_addimg);
                                image.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        synchronized (imageLock) {

                                            if (!isImageLimitReached()) {
                                                showPhotoChooser();
                                            }

                                        }

                                    }
                                });
                            } else {
                                // The tag is cleared so that, when this position is filled again,
                                // the null-tag check above binds it afresh.
                                image.setVisibility(View.INVISIBLE);
                                image.setTag(null);
                            }

                            if (imageList.size() % 2 == 2 && i < 2) {
                                if (imgLayout.getChildCount() > (i + 1)) {
                                    imgLayout.removeViewAt(i + 1);
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    private String trimText(String text) {
        if (text == null) {
            return "";
        }
        return text.trim();
    }

    /**
     * 绑定图片到ImageView
     */
    private void bindImage(ImageView img, ImgInfo imgInfo) {
        // Null arguments are ignored. The tag is set before Glide loads, so the grid sees the new
        // entry even before the bitmap arrives.
        if (img == null || imgInfo == null) {
            return;
        }

        img.setTag(R.id.glide_tag, imgInfo);

        Glide.with(this).load(new File(imgInfo.getImgPath())).into(img);
    }

    /**
     * 在list里面找对象ID
     */
    private int indexOfImage(ArrayList<ImgInfo> imageList, String imageId) {

        // A linear search by id, returning -1 for a null or empty list or an empty id.
        if (imageList == null || imageList.size() <= 0 || TextUtils.isEmpty(imageId)) {
            return -1;

        } else {

            for (int i = 0; i < imageList.size(); i++) {
                if (imageId.equals(imageList.get(i).getID())) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * 创建图片容器
     */
    private ImageView createImageView() {
        // New cells start hidden and center-cropped with the plus icon. The grid methods decide
        // which become visible.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(View.INVISIBLE);
        imageView.setImageResource(R.mipmap.btn_addimg);
        return imageView;
    }

    @OnClick({R.id.top_bar_back_button, R.id.btnFeekBack})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFeekBack:
                submitFeedback();
                break;

            case R.id.top_bar_back_button://返回

                // With any content present, leaving goes through a confirm dialog, and finish()
                // runs only from the listener passed to it. An empty form closes at once.
                if (etFeedBack.getText().length() > 0 || imageList.size() > 0 || !TextUtils.isEmpty(voicePath)) {
                    //弹出对话框
                    DialogUtility.comfirm(YourFeedBackActivity.this, null, "确定放弃反馈吗？", "继续", "放弃", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Reset to -1 only in responeSuc. After a failure it stays 1, so a later network change or
     * login resends.
     */
    private int submitState = -1;//为1时表示有待完成的提交

    /**
     * 提交信息
     */
    private void submitFeedback() {
        // The send is marked pending before the network check, so an offline attempt is retried by
        // onNetChange.
        submitState = 1;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }

        // One part per image plus one for the clip. For example, two images and a clip give three
        // parts, with the clip at index 2, right after the images.
        int uploadCount = imageList.size();
        if (!TextUtils.isEmpty(voicePath))
            uploadCount += 1;
        loadingDialog.show();
        if (uploadCount > 0) {
            MultipartBody.Part[] headPortraitURLs = new MultipartBody.Part[uploadCount];

            //属性放图片
            for (int i = 0; i < imageList.size(); i++) {
                File file = new File(imageList.get(i).getImgPath());
                RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
                // Every image and the clip are sent under the same form field name
                // "HeadPortraitURL", each with its own file name.
                headPortraitURLs[i] = MultipartBody.Part.createFormData("HeadPortraitURL", file.getName(), requestFile);
            }

            if (!TextUtils.isEmpty(voicePath)) {
                File file = new File(voicePath);
                RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
                headPortraitURLs[imageList.size()] = MultipartBody.Part.createFormData("HeadPortraitURL", file.getName(), requestFile);
            }

            long timestamp = System.currentTimeMillis();
            HashMap<String, Object> params = new HashMap<>();
            presenter.uploadMultipart(timestamp, params, etFeedBack.getText().toString(), feedbackParams, feedbackType, headPortraitURLs);
            return;
        }

        long timestamp = System.currentTimeMillis();
        HashMap<String, Object> params = new HashMap<>();
        // With no attachments, only the text and parameters go through uploadFile.
        presenter.uploadFile(timestamp, params, etFeedBack.getText().toString(), feedbackParams, feedbackType);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same confirmation as the top-bar back button. The back key is consumed here and not
            // passed on to super.
            if (etFeedBack.getText().length() > 0 || imageList.size() > 0 || !TextUtils.isEmpty(voicePath)) {
                //弹出对话框
                DialogUtility.comfirm(YourFeedBackActivity.this, null, "确定放弃反馈吗？", "继续", "放弃", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                finish();
            }
            // Returning true means the back key is not passed to super, so closing happens only
            // through finish().
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private Handler finishHandler;

    @Override
    public void responeSuc(BaseResponse baseResponse) {
        // Clears the pending flag so later network changes or logins do not resend.
        submitState = -1;
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastManager.show(YourFeedBackActivity.this, baseResponse.getMsg(), 0, 2).fadeIn();

        // The form is cleared at once, while the exit waits one second so the server's message
        // toast stays readable.
        finishHandler.sendEmptyMessageDelayed(0, 1000);

        imgLayout.removeAllViews();

        // Walks the list backwards so removing index i never shifts entries still to be visited.
        // Each app-owned file is deleted on the way.
        for (int i = imageList.size() - 1; i >= 0; i--) {

            deleteOwnImage(imageList.get(i).getImgPath());// 同时删除本地文件

            imageList.remove(i);
        }
        // With the rows removed, this rebuilds a single row whose first cell is the plus.
        refreshImageViews(null);

        // Clearing the text runs the watcher, which resets the counter to 0/2000.
        etFeedBack.setText("");

        if (!TextUtils.isEmpty(this.voicePath)) {
            File file = new File(voicePath);
            if (file.exists()) {
                file.delete();
            }
            voicePath = "";

            voiceFinishLayout.setVisibility(View.GONE);
            voiceBtnLayout.setVisibility(View.VISIBLE);
        }

        btnFeekBack.setEnabled(false);
        btnFeekBack.setClickable(false);
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        // A successful login resends the feedback if a send was waiting on it.
        super.loginSuc(loginResp);
        ToastManager.show(YourFeedBackActivity.this, "登录成功", 1, 2).fadeIn();
        if (submitState == 1) {
            submitFeedback();
        }
    }

    @Override
    public void showError(String msg) {
        // The error is shown, but submitState stays 1, so the send is retried on the next network
        // change or login.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastManager.show(YourFeedBackActivity.this, msg, 1, 2).fadeIn();
    }

    private Handler loginHandler;

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The inherited isNowLogin flag allows one toast and a delayed jump to login, through
        // message 0 and request code 1888. Clearing it limits this to one redirect until the flag
        // is set again.
        if (isNowLogin) {
            ToastManager.show(YourFeedBackActivity.this, getString(R.string.login_first), 1, 2).fadeIn();
            //一秒后跳转登录
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;// 点击一次，尝试登录一次
        }
    }

    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Setting the shared flag makes showPermissionDialog and showAlertDialog return early
        // until a dismiss or the 888 result clears it.
        isPermissionDialogShowing = true;
    }
}
