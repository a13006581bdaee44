/*
 * Base activity that the app's screens extend. It supplies a shared top bar; overlays for no
 * network, loading and load failure; QQ and Weibo sharing; and recovery when the server reports an
 * invalid token. onCreate adds the activity to NetWorkReceiver.listeners and onDestroy removes it.
 * onCreate also reads the AppFlags flag, so that any screen other than SplashActivity sends the
 * app back to the splash screen when the flag is still enabled. tokenInvalid, the LoginView2
 * callbacks and the offline dialog share several booleans that run an anonymous login before a
 * real login or a logout. Subclasses override the empty hooks onRetryLoad, onReconnect and
 * loginoutAndGetData.
 */
package com.dravobex.kaola_exam_android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.activity.SplashActivity;
import com.dravobex.kaola_exam_android.bean.AnonymousUserResp;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ToastHelper;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.CommerView;
import com.dravobex.kaola_exam_android.view.LoginView2;
import com.dravobex.kaola_exam_android.netUtils.NetWorkReceiver;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.CommercePresenter;
import com.dravobex.kaola_exam_android.presenter.LoginPresenter2;
import com.dravobex.kaola_exam_android.statusbar.StatusBarUtils;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.LogUtility;
import com.dravobex.kaola_exam_android.utils.ShareAppUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class BaseTopActivity extends FragmentActivity implements CommerView, LoginView2<AnonymousUserResp, LoginResp>, NetWorkReceiver.NetChangeListener  ,WbShareCallback {

    /**
     * Presenter that takes this activity as its view. The QQ path and the Weibo path both use it
     * to report a completed share through submitShare.
     */
    private CommercePresenter commercePresenter = new CommercePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, -1);
        NetWorkReceiver.listeners.add(this);
        // SplashActivity clears the flag. Any other screen that still finds it enabled logs "app
        // was kill", starts SplashActivity, finishes and exits the process.
        if (this instanceof SplashActivity) {
            AppFlags.getInstance().setEnabled(false);
        } else {
            if (AppFlags.getInstance().isEnabled()) {
                LogUtility.e("app was kill");
                Intent intent = new Intent(BaseTopActivity.this, SplashActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the current back stack, so the splash
                // screen starts alone in a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                System.exit(0);
            } else {
                LogUtility.d("app was normal");
            }
        }
    }

    /**
     * The layout must contain top_bar_title, and hasBack must not be null because it is unboxed.
     * When hasBack is false, the back button keeps whatever visibility the layout gives it.
     */
    protected void setTopBar(String title, Boolean hasBack) {
        final TextView top_bar_title = (TextView) findViewById(R.id.top_bar_title);
        top_bar_title.getPaint().setFakeBoldText(true);
        top_bar_title.setText(title);
        if (hasBack) {
            findViewById(R.id.top_bar_back_button).setVisibility(View.VISIBLE);
            final Activity self = this;
            findViewById(R.id.top_bar_back_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the soft keyboard first, then runs onBackPressed, which also clears
                    // toasts.
                    CommonUtils.hideSoftInputForActivity(self);
                    onBackPressed();
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // Toasts are cleared after the default back handling, as onPause, onKeyDown and onDestroy
        // also do.
        super.onBackPressed();
        ToastManager.hide();
        ToastManager.reset();
    }

    /**
     * Does nothing when the layout has no no_net_has_data_layout. The reConnection click listener
     * is attached again on every call and routes to onReconnect.
     */
    protected void showNoNetLayout(final boolean isConnected) {
        final View noNetLayout = findViewById(R.id.no_net_has_data_layout);
        if (noNetLayout != null) {
            AppCompatTextView reConnection = (AppCompatTextView) noNetLayout.findViewById(R.id.reConnection);
            reConnection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReconnect();
                }
            });
            if (!isConnected) {

                noNetLayout.setVisibility(View.VISIBLE);
                // The banner is temporary. For example, a call with false at time 0 shows it, and
                // about 2000 ms later this thread hides it through runOnUiThread, whatever the
                // connection state is by then.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    noNetLayout.setVisibility(View.GONE);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();

            } else {
                noNetLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Runs only when offline on restart. The second check then passes false, which shows the
        // temporary banner.
        if (!NetUtil.isNetConnected(BaseTopActivity.this)) {
            showNoNetLayout(NetUtil.isNetConnected(BaseTopActivity.this));
        }

    }

    /**
     * Shows the loading overlay when isConnected is false and hides it when true. Does nothing if
     * the layout lacks it.
     */
    protected void showNoNetLoading(final boolean isConnected) {
        // 加载中提示
        View loadingView = findViewById(R.id.no_net_loading_layout);
        if (loadingView != null) {
            if (!isConnected) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the failure text with a clickable refresh span. With an empty extra, text has 9
     * characters and the full string has 15, so the span covers indices 9 to 13, " 刷新 ", and
     * leaves the final "试试" plain.
     */
    protected void showLoadingError(boolean show, String extra) {
        // 加载失败提示
        final View errorLayout = findViewById(R.id.loading_error_layout);
        if (errorLayout != null) {
            if (show) {
                errorLayout.setVisibility(View.VISIBLE);

                String text = "数据获取失败，点击";

                AppCompatTextView errorTextView = (AppCompatTextView) errorLayout.findViewById(R.id.text);
                if (!TextUtils.isEmpty(extra)) {
                    text = "数据获取失败(" + extra + ")，点击";
                }
                SpannableStringBuilder spanText = new SpannableStringBuilder();
                spanText.append(text + " 刷新 试试");
                int start = text.length();
                int end = spanText.length();

                spanText.setSpan(new ClickableSpan() {
                    // Holds the uptime of the last three clicks. Each click shifts the values left
                    // and stores the new time in the last slot.
                    long[] clickTimes = new long[3];

                    @Override
                    public void onClick(View widget) {
                        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                        //实现数组中的数据copy
                        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                        // A third click within 1500 ms of the first only shows the busy toast. For
                        // example, clicks at 1000, 1500 and 2000 give 1000 >= 500, so the layout
                        // stays visible. On a first click the slots still hold 0, so it passes
                        // unless uptime is under 1500 ms.
                        if (clickTimes[0] >= (SystemClock.uptimeMillis() - 1500)) {
                            ToastManager.show(BaseTopActivity.this, "服务器忙，稍后再试~", 0, 1).fadeIn();
                            return;
                        } else {
                            errorLayout.setVisibility(View.GONE);
                        }

                        // After the layout is hidden, the method reloads through onRetryLoad when
                        // online; otherwise it shows the loading overlay instead.
                        if (NetUtil.isNetConnected(BaseTopActivity.this)) {
                            onRetryLoad();
                        } else {
                            showNoNetLoading(false);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the link in blue_text_color without the default underline.
                        ds.setColor(ContextCompat.getColor(BaseTopActivity.this, R.color.blue_text_color));
                        ds.setUnderlineText(false);
                    }
                }, start, end - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                errorTextView.setText(spanText);
                // LinkMovementMethod is what lets the ClickableSpan receive touches; without it
                // the text would not react.
                errorTextView.setMovementMethod(LinkMovementMethod.getInstance());
                errorTextView.setText(spanText);
                // A transparent highlight removes the colored background the span would otherwise
                // show while pressed.
                errorTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));

            } else {
                errorLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hook that the refresh span calls when the network is connected; empty here.
     */
    protected void onRetryLoad() {

    }

    /**
     * Empty EventBus handler for String events, left for subclasses to override.
     */
    @Subscribe
    public void onEventMainThread(String receiveTagWithBool) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        ToastManager.hide();
        ToastManager.reset();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果点击的是返回键
            ToastManager.hide();
            ToastManager.reset();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastManager.hide();
        ToastManager.reset();
        // Matches the add in onCreate, so the shared listener list does not keep a destroyed
        // activity.
        NetWorkReceiver.listeners.remove(this);
        // tencent exists only after share has been called at least once.
        if( tencent!=null){
            tencent.releaseResource();
        }
    }

    protected void onReconnect() {

    }

    @Override
    public void onNetChange(boolean enable) {
        // Returns early while finishing and otherwise does nothing here either.
        if (this.isFinishing()) {
            return;
        }

    }

    private Tencent tencent;
    /**
     * Creates the Tencent instance on the first share and reuses it afterwards. The share bundle
     * comes from ShareAppUtils.
     */
    public void share(AppShareDataGetResp shareData) {
        if(tencent==null){
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
        shareToQQ( ShareAppUtils.buildQQShareBundle(shareData));
    }


    /**
     * The same listener serves shareToQQ and onActivityResultData. Completion reports the share
     * through the presenter, while cancel and error show toasts.
     */
    IUiListener qqListener = new IUiListener() {

        @Override
        public void onCancel() {
            ToastHelper.makeToast(BaseTopActivity.this, getString(R.string.errcode_cancel), 1, 2).show();
        }

        @Override
        public void onComplete(Object response) {
            commercePresenter.submitShare(System.currentTimeMillis(),BaseTopActivity.this);
        }

        @Override
        public void onError(UiError e) {
            ToastHelper.makeToast(BaseTopActivity.this, getString(R.string.errcode_errpr), 1, 2).show();
        }


    };

    /**
     * QQ分享
     */
    private void shareToQQ( Bundle bundle) {
        if (tencent != null) {
            tencent.shareToQQ(this, bundle, qqListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10103: QQ分享的请求码
        if (requestCode == 10103 && resultCode == RESULT_OK) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
    }







    ///登录的回调接口
    public boolean isNowLogin;
    /**
     * isShowLoginDialog is true while the offline dialog is open and stops tokenInvalid from
     * opening a second one.
     */
    public boolean isShowLoginDialog;
    /**
     * The two "real login" flags record that the user chose close or login while the anonymous
     * login was still pending. oneResponeSuc later carries out that choice.
     */
    private boolean isBeOutRealLogin;
    private boolean isBeInRealLogin;
    /**
     * True while the anonymous login started by tokenInvalid has not yet answered.
     */
    private boolean isRealLoginRespone;
    private LoginPresenter2 loginPresenter = new LoginPresenter2(this);

    @Override
    public void oneResponeSuc(AnonymousUserResp oneResponeBean) {
        isRealLoginRespone = false;
        if (isBeOutRealLogin) {
            isBeOutRealLogin = false;
            loginoutAndGetData();
        } else if (isBeInRealLogin) {
            isBeInRealLogin = false;
            HashMap<String, Object> loginMap = new HashMap<>();
            loginMap.put("loginAccount", PrefsStore.getInstance().getString("phone", ""));
            loginMap.put("loginPsd", PrefsStore.getInstance().getString("psd", ""));
            // When offline, the method shows the banner and skips the login, so isNowLogin stays
            // false.
            if (!NetUtil.isNetConnected(this)) {
                showNoNetLayout(NetUtil.isNetConnected(this));
                return;
            }
            loginPresenter.login(System.currentTimeMillis(), loginMap);
            isNowLogin = true;
        }
    }

    @Override
    public void oneShowError(String msg) {
        isRealLoginRespone = false;
        LogUtility.d("------>>>>>---oneShowError-==" + msg);
        if (isNowLogin) {//返登录失败了
            PrefsStore.getInstance().preserveLoginState();
        }
        if (this.isFinishing()) {
            return;
        }

    }

    @Override
    public void loginSuc(LoginResp loginBean) {
        // Marks the real login as finished before the finishing check, so the flag clears even on
        // a closing screen.
        isNowLogin = false;
        if (this.isFinishing()) {
            return;
        }
        LogUtility.d("-------------------->>>登录成功了");
    }

    @Override
    public void commerResSuc(LoginResp loginBean) {

    }

    @Override
    public void commerResError(String msg) {

    }


    /**
     * Hook that the close path calls on MainActivity; empty here.
     */
    public void loginoutAndGetData() {
    }


    @Override
    public void tokenInvalid() {

        if (this instanceof LoginActivity) {
            return;
        }
        if (!isRealLoginRespone) {//进一个登录请求
            isRealLoginRespone = true;
            LogUtility.d("------>>>>>---tokenInvalid-==");
            PrefsStore.getInstance().putString("token", "");
            PrefsStore.getInstance().putInt("userLoginState", 10);
            HashMap<String, Object> map = new HashMap<>();
            loginPresenter.anonymousLogin(System.currentTimeMillis(), map);
        }
        if (isShowLoginDialog) {
            return;
        }
        isShowLoginDialog = true;
        final Activity self = this;
        // The dialog has two buttons, login and close, and each clears isShowLoginDialog.
        DialogUtility.comfirmInCenter(this, getResources().getString(R.string.notice), getResources().getString(R.string.be_Offline), getResources().getString(R.string.login), getResources().getString(R.string.close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowLoginDialog = false;
                // If the anonymous login is still pending, the real login is deferred to
                // oneResponeSuc. Otherwise it starts now with the stored phone and psd values.
                if (isRealLoginRespone) {
                    isBeInRealLogin = true;
                } else {
                    isBeInRealLogin = false;
                    HashMap<String, Object> loginMap = new HashMap<>();
                    loginMap.put("loginAccount", PrefsStore.getInstance().getString("phone", ""));
                    loginMap.put("loginPsd", PrefsStore.getInstance().getString("psd", ""));
                    if (!NetUtil.isNetConnected(self)) {
                        showNoNetLayout(NetUtil.isNetConnected(self));
                        return;
                    }
                    loginPresenter.login(System.currentTimeMillis(), loginMap);
                    isNowLogin = true;

                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On close, MainActivity runs loginoutAndGetData either at once or after the
                // anonymous login finishes. Other screens start MainActivity with the isLoginOut
                // extra.
                PrefsStore.getInstance().preserveLoginState();

                isShowLoginDialog = false;
                if (self instanceof MainActivity) {

                    if (isRealLoginRespone) {
                        isBeOutRealLogin = true;
                    } else {
                        isBeOutRealLogin = false;
                        loginoutAndGetData();

                    }

                } else {
                    Intent intent = new Intent(self, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra("isLoginOut", true);
                    startActivity(intent);

                }
                //需要在这再次登录客服

                chatLoginRetries = 5;
                Callback loginOutCallBack = new Callback() {
                    @Override
                     public void onSuccess() {
                         }

                    @Override
                      public void onError(int code, String error) {
                       }

                    @Override
                      public void onProgress(int progress, String status) {
                        }
                };
                // The retry budget is reset to 5 just above. The logout callback is empty, and
                // loginChat is called right after the logout request without waiting for
                // loginOutCallBack.
                ChatClient.getInstance().logout(true, loginOutCallBack);
                String im_userID = PrefsStore.getInstance().getString("im_userID", "");
                String im_userPsd = PrefsStore.getInstance().getString("im_userPsd", "");
                loginChat(im_userID, im_userPsd);


            }
        });
    }

    /**
     * Retry budget shared by every loginChat call. It is decremented only on errors.
     */
    private int chatLoginRetries = 5;

    /**
     * Each error spends one retry and calls itself again. With a budget of 5 that allows at most 6
     * attempts in total, and success does nothing.
     */
    private void loginChat(final String username, final String password) {
        Callback loginCallBack = new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                if (chatLoginRetries > 0) {
                    chatLoginRetries--;
                    loginChat(username, password);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        };
        ChatClient.getInstance().login(username, password, loginCallBack);
    }


    ///微博sdk
    WbShareHandler shareHandler;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (shareHandler != null) {
            shareHandler.doResultIntent(intent, this );
        }
    }

    /**
     * The handler is created and registered once per pending share. Each result callback sets it
     * back to null, so the next share builds a new one.
     */
    public void doSinaShare(AppShareDataGetResp shareData) {
        // 在需要显示 UI 的地方通过如下代码进行注册
        if (shareHandler == null) {
            shareHandler = new WbShareHandler(this);
            shareHandler.registerApp();
        }
        shareToSina(shareData);
    }
    /**
     * The image is loaded off the main thread in doInBackground, and the share is built in
     * onPostExecute on the main thread.
     */
    private void shareToSina(final AppShareDataGetResp shareData) {
        //图片获取bitmap
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                return fetchBitmap(params);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                shareBitmap(bitmap);
            }

            protected Bitmap fetchBitmap(String... params) {
                return ShareAppUtils.loadBitmap(params[0]);
            }

            protected void shareBitmap(Bitmap bitmap) {
                if (bitmap != null) {
                    TextObject textObject = new TextObject();
                    // The text joins the content, the URL, "?", the parameter string and an
                    // attribution suffix. The same bitmap serves as both the thumbnail and the
                    // image.
                    textObject.text = shareData.getShareContent()+shareData.getHttpURL()+"?"+shareData.getParameterString()+" (分享来自@示例应用)";
                    textObject.setThumbImage(bitmap);

                    ImageObject imageObject = new ImageObject();
                    imageObject.setImageObject(bitmap);

                    // 初始化微博的分享消息
                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                    weiboMessage.textObject = textObject;
                    weiboMessage.imageObject = imageObject;

                    shareHandler.shareMessage( weiboMessage, false);

                } else {
                    // When the bitmap is null, a toast is shown instead of sharing, and
                    // shareHandler is kept.
                    ToastManager.show(BaseTopActivity.this, "获取网络图片失败", 1, 2).fadeIn();
                }

            }
        }.execute(shareData.getImageURL());

    }




    @Override
    public void onWbShareSuccess() {
        // Clearing the handler here and in the other two callbacks makes doSinaShare create a
        // fresh one next time.
        shareHandler = null;
        commercePresenter.submitShare(System.currentTimeMillis(),this);
    }

    @Override
    public void onWbShareCancel() {
        shareHandler = null;
        ToastHelper.makeToast(BaseTopActivity.this, getString(R.string.errcode_cancel), 1, 2).show();
    }

    @Override
    public void onWbShareFail() {
        shareHandler = null;
        ToastHelper.makeToast(BaseTopActivity.this, getString(R.string.errcode_errpr), 1, 2).show();
    }
}
