/*
 * Shows an intro screen for a small test, which starts the test itself when tapped anywhere. The
 * tap opens ExerciseTestActivity with the checkpoint, category id, category name and
 * isUpdateCheckPointList from the incoming intent, then finishes. Leaving by the top-bar back
 * button or the back key posts two EventBus string events when isUpdateCheckPointList is true, so
 * listeners can refresh checkpoints. Any activity result that reaches this screen sets RESULT_OK
 * and finishes it.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;

import org.greenrobot.eventbus.EventBus;

public class ExerciseTestLoadingActivity extends BaseTopActivity {

    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    private boolean isUpdateCheckPointList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_test_loading);
        ButterKnife.bind(this);
        // Defaults to false, so no events are posted on back unless the caller asked for them.
        isUpdateCheckPointList=getIntent().getBooleanExtra("isUpdateCheckPointList",false);
        // The click listener sits on the content root, so a tap anywhere on the layout starts the
        // test.
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Missing ints are forwarded as -1 and a missing name as null; 1001 is the request
                // code.
                startActivityForResult(new Intent(ExerciseTestLoadingActivity.this,ExerciseTestActivity.class)
                        .putExtra("checkPoint",getIntent().getIntExtra("checkPoint",-1))
                        .putExtra("categoryId",getIntent().getIntExtra("categoryId",-1))
                        .putExtra("categoryName",getIntent().getStringExtra("categoryName"))
                        .putExtra("isUpdateCheckPointList",isUpdateCheckPointList),1001);
                finish();
            }
        });
        topBarTitle.setVisibility(View.VISIBLE);
        topBarTitle.setText("小测试");
        topBarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUpdateCheckPointList){
                    EventBus.getDefault().post("updteCheckpoint1");
                    EventBus.getDefault().post("isUpdateCheckPointList");
                }
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the events and finishes, then still passes the key to
        // super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isUpdateCheckPointList){
                    EventBus.getDefault().post("updteCheckpoint1");
                    EventBus.getDefault().post("isUpdateCheckPointList");
                }
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.exercise_test_loading));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code and result code both end in RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.exercise_test_loading));
    }
}
