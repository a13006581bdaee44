package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

/**
 * Stand-in for the Easemob (Hyphenate) customer-service chat SDK's UI kit (EaseUI), which no
 * registry serves: the single place that keeps the app's context and the provider the chat screen
 * asks for a message's nickname and avatar.
 */
public class UIProvider {

    private static final UIProvider INSTANCE = new UIProvider();

    private Context appContext;
    private UserProfileProvider userProfileProvider;

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setUserProfileProvider(UserProfileProvider provider) {
        userProfileProvider = provider;
    }

    public UserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }
}
