package com.hyphenate.helpdesk.easeui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.helpdesk.model.AgentIdentityInfo;

/**
 * Stand-in for the Easemob (Hyphenate) customer-service chat SDK's UI kit (EaseUI), which no
 * registry serves: builds the intent that opens a chat screen with the service number, title,
 * scheduled agent and the caller's bundle as extras. Without a target class it names the kit's
 * own chat screen, {@link #DEFAULT_CHAT_ACTIVITY}, which an app declares (or aliases) in its
 * manifest.
 */
public class IntentBuilder {

    public static final String DEFAULT_CHAT_ACTIVITY = "com.hyphenate.helpdesk.easeui.ui.ChatActivity";

    public static final String EXTRA_SERVICE_IM_NUMBER = "im_number";
    public static final String EXTRA_TITLE_NAME = "title_name";
    public static final String EXTRA_SCHEDULE_AGENT = "schedule_agent";
    public static final String EXTRA_BUNDLE = "bundle";

    private final Context context;
    private Class<? extends Activity> targetClass;
    private String serviceIMNumber;
    private String titleName;
    private AgentIdentityInfo scheduleAgent;
    private Bundle bundle;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<? extends Activity> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setScheduleAgent(AgentIdentityInfo agent) {
        this.scheduleAgent = agent;
        return this;
    }

    public IntentBuilder setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent();
        if (targetClass != null) {
            intent.setClass(context, targetClass);
        } else {
            intent.setClassName(context, DEFAULT_CHAT_ACTIVITY);
        }
        intent.putExtra(EXTRA_SERVICE_IM_NUMBER, serviceIMNumber);
        intent.putExtra(EXTRA_TITLE_NAME, titleName);
        if (scheduleAgent != null) {
            intent.putExtra(EXTRA_SCHEDULE_AGENT, scheduleAgent);
        }
        if (bundle != null) {
            intent.putExtra(EXTRA_BUNDLE, bundle);
        }
        return intent;
    }
}
