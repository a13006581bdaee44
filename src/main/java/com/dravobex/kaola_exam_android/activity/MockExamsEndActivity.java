/*
 * Static screen that only sets its layout and a top bar titled with the mock_exam_test string,
 * then reports page start and end to StatService in onResume and onPause. On every connectivity
 * change it toggles the no-network layout through showNoNetLayout.
 */
package com.dravobex.kaola_exam_android.activity;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;

public class MockExamsEndActivity extends BaseTopActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_exams_end);
        setTopBar(getString(R.string.mock_exam_test), true);
    }

    @Override
    public void onNetChange(boolean hasNet) {
        super.onNetChange(hasNet);
        showNoNetLayout(hasNet);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.mock_exam_end));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.mock_exam_end));
    }
}
