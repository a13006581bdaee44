package com.dravobex.kaola_exam_android.utils;

/**
 * Keys in the "provice_data" preferences of the once-a-day prompts; each holds the date
 * (CommonUtils.formatDate) the prompt was last shown.
 */
public class PrefKeys {

    /** The course ad dialog of the practise tab. */
    public static final String COURSE_AD_DATE = "courseADDate";

    /** The customer-service welcome message. */
    public static final String SERVICE_WELCOME_DATE = "serviceWelcomeDate";

    /** The robot greeting saved into the chat. */
    public static final String ROBOT_WELCOME_TIME = "robotWelcomeTime";
}
