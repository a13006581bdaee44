package com.dravobex.kaola_exam_android.activity;

import com.dravobex.kaola_exam_android.BaseTopActivity;

/**
 * Empty screen that only inherits BaseTopActivity behavior.
 */
public class ZhenTiLoadingActivity extends BaseTopActivity {
}
