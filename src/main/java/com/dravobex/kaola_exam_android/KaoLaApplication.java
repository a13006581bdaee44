/*
 * Application start-up. It configures Baidu statistics, the Weibo SDK and the Tencent X5 web
 * engine, then sets up the helpdesk chat client and its avatar provider. A background thread
 * starts network monitoring, saves device details to PrefsStore and registers the WeChat API.
 * appContext is set before that thread starts, because the thread reads it.
 */
package com.dravobex.kaola_exam_android;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.dravobex.kaola_exam_android.customview.AvatarTransform;
import com.dravobex.kaola_exam_android.netUtils.MultiJobService;
import com.dravobex.kaola_exam_android.netUtils.NetworkStatusService;
import com.dravobex.kaola_exam_android.utils.LogUtility;
import com.dravobex.kaola_exam_android.utils.PhoneMsgUtils;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.io.File;
import java.util.HashMap;

public class KaoLaApplication extends MultiDexApplication {
    private IWXAPI wxApi;
    private static KaoLaApplication instance = new KaoLaApplication();
    public static KaoLaApplication getInstance() {
        return instance;
    }
    /**
     * Static context assigned in onCreate and read by the start-up thread.
     */
    public static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    @Override
    public void onCreate() {
        // 设置访问云端日志开发环境（默认是线上环境）
        StatService.setDebugOn(false);
        // 设置appkey
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        // 设置启动时的日志发送策略
        StatService.setStartType(true);
        // 初始化后自动监控Activity
        StatService.autoTrace(this);



        StatService.setDebugOn(false);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        // The statistics settings run before super.onCreate.
        super.onCreate();

        // Installs the Weibo SDK with the app key, redirect URL and permission scopes that the
        // WbShareHandler in BaseTopActivity relies on.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));

        appContext =this;

        // The TBS settings map and the download rule are applied before initX5Environment.
        // Downloading the core is allowed without Wi-Fi.
        HashMap<String, Object> map = new HashMap();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
        // 腾讯TBS
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogUtility.d(" --》》》》onCoreInitFinished is ");
            }
            @Override
            public void onViewInitFinished(boolean b) {
                LogUtility.d(" --》》》》onViewInitFinished is "+b);
            }
        });

        // Of the three listener methods, only download progress is logged.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
            }

            @Override
            public void onInstallFinish(int i) {
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtility.d("--------->>onDownloadProgress="+i);
            }
        });

        // Work moved off the main thread. On API 26 and later it schedules job 101 for
        // MultiJobService; earlier versions start NetworkStatusService directly. wxApi is assigned
        // on this thread, not in onCreate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LogUtility.d("------------------------>>>>>>startForegroundService"+System.currentTimeMillis());
                    JobScheduler mJobScheduler = getSystemService(JobScheduler.class);
                    JobInfo.Builder builder = new JobInfo.Builder(101,
                            new ComponentName(appContext, MultiJobService.class));
                    // A 1000 ms override deadline makes the job run within about a second even
                    // though it sets no other constraints.
                    builder.setOverrideDeadline(1000);
                    mJobScheduler.schedule(builder.build());
                }else {
                    Intent it = new Intent(appContext, NetworkStatusService.class);
                    startService(it);
                }
                //存下临时全局变量
                String UUID = PhoneMsgUtils.getUUID(appContext);
                HashMap<String, Object> phone_Msg = PhoneMsgUtils.getHandSetInfo();
                phone_Msg.put("UUID", UUID);
                // The UUID is stored on its own and also inside the phone_msg map, together with
                // the handset info and the app version.
                PrefsStore.getInstance().setUuid(UUID);
                phone_Msg.put("appVersion", PhoneMsgUtils.getAppVersion(appContext));
                PrefsStore.getInstance().saveHashMap(phone_Msg, "phone_msg");

                wxApi = WXAPIFactory.createWXAPI(appContext, "YOUR_WECHAT_APP_ID", false);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");

            }
        }).start();


        //=========================================环信客服部分================================
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_EASEMOB_APP_KEY");// 必填项
        options.setTenantId("YOUR_EASEMOB_TENANT_ID");// 必填项
        // 初始化
        if (ChatClient.getInstance().init(this, options)) {
            // 设置UIProvider单例模式
            UIProvider.getInstance().init(this);
        } else {
            // If chat initialization fails, onCreate returns before the avatar provider is
            // installed.
            return;
        }

        initAvatarProvider();
    }


    /**
     * Chooses the nickname and avatar for each chat message. Received messages use the agent info;
     * sent messages use the headPortrait preference.
     */
    private void initAvatarProvider() {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView avatarView, TextView nickView) {
                if (message.direct() == Message.Direct.RECEIVE) {
                    AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
                    if (nickView != null) {
                        // The nickname starts as the sender id and is replaced by the agent's
                        // nickname when that is not empty.
                        nickView.setText(message.from());
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getNickname())) {
                            nickView.setText(agentInfo.getNickname());
                        }
                    }

                    if (avatarView != null) {
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getAvatar())) {
                            String avatar = agentInfo.getAvatar();
                            if (!TextUtils.isEmpty(avatar)) {
                                if (!avatar.startsWith("http")) {
                                    avatar = "http:" + avatar;
                                }
                                Glide.with(context).load( avatar)
                                        .apply(RequestOptions.placeholderOf(R.mipmap.hd_default_avatar).transform(new AvatarTransform()).diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(avatarView);
                            } else {
                                avatarView.setImageResource(R.mipmap.hd_default_avatar);
                            }
                        } else {
                            avatarView.setImageResource(R.mipmap.hd_default_avatar);
                        }
                    }
                } else {
                    if (avatarView != null) {
                        String headPortrait = PrefsStore.getInstance().getString("headPortrait", "");
                        if (!TextUtils.isEmpty(headPortrait)) {//头像非空
                            // A headPortrait that starts with http is loaded as a URL; any other
                            // value is treated as a local file path.
                            if (headPortrait.startsWith("http")) {//网络头像
                                Glide.with(context).load(headPortrait)
                                        .apply(RequestOptions.placeholderOf(R.mipmap.hd_user_default_avatar).transform(new AvatarTransform()).diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(avatarView);
                            } else {//本地头像
                                Glide.with(context).load(new File(headPortrait))
                                        .apply(RequestOptions.placeholderOf(R.mipmap.hd_user_default_avatar).transform(new AvatarTransform()).diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(avatarView);
                            }
                        } else {
                            avatarView.setImageResource(R.mipmap.hd_user_default_avatar);
                        }

                    }
                }
            }
        });
    }

}
