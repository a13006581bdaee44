package com.dravobex.kaola_exam_android;

/**
 * 应用相关参数
 */

public class AppConfig {
    /**
     * Root folder name only; nothing shown here builds a path from it.
     */
    public final static String APP_ROOT_FOLDER = "KaolaApp";
    /**
     * App Id 在腾讯中注册
     */
    public final static String APPID = "YOUR_TENCENT_APP_ID";

    /**
     * 微博登录 应用 AppKey
     */
    public final static String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    /**
     * 应用的回调页，第三方应用可以使用该回调页跳转到的第三方应用程序
     */
    public static final String WEIBO_REDIRECT_URL = "http://www.sina.com";
    /**
     * 应用申请的高级权限
     */
     public static final String WEIBO_SCOPE =
     "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
     + "follow_app_official_microblog," + "invitation_write";
    //服务器地址
    public final static String BASE_URL = "http://api.exam-app.example";

    /**
     * Retrofit requires a base URL ending in "/" so relative service paths resolve under it;
     * BASE_URL lacks the slash and is not used by the request classes shown. The system property
     * "kaola.server" replaces it, so a run or a test can point the app at a local server; not
     * final, so it is read where the Retrofit clients are built rather than copied in at compile
     * time.
     */
    public static String SERVER_HOST = System.getProperty("kaola.server", "https://api.exam-app.example/");


}
