/*
 * Shows one of six full-screen hint layouts, chosen by the "type" intent extra, and closes with
 * RESULT_OK on a tap anywhere or on back. Each type writes false to its own flag in the
 * "provice_data" preferences, with types 5 and 6 sharing isFirstMore. Views are bound only for
 * types 3 to 6, so only those branches touch tvText and line1. Types 3, 5 and 6 position line1
 * with margins computed from dip values and the head_padding dimension.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public class NoviceBootPageActivity extends BaseTopActivity {

    @BindView(R.id.tvText)
    AppCompatTextView tvText;
    @BindView(R.id.line1)
    AppCompatImageView line1;
    private SharedPreferences prefs;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        // A missing extra falls back to type 1. A value outside 1 to 6 sets no layout and writes
        // no flag, leaving only the tap and back handling.
        type = data.getIntExtra("type", 1);
        prefs = getSharedPreferences("provice_data", MODE_PRIVATE);
        if (type == 1) {
            setContentView(R.layout.activity_novice_boot_pager);
            // commit writes synchronously, so the flag is stored before this method continues.
            prefs.edit().putBoolean("isFirstAnalysis", false).commit();
        } else if (type == 2) {
            setContentView(R.layout.activity_novice_guidance_scroll);
            prefs.edit().putBoolean("isFirstScroll", false).commit();
        } else if (type == 3) {
            setContentView(R.layout.novice_boot_pager_guangxi);
            ButterKnife.bind(this);
            String localName = data.getStringExtra("local");
            String quqingName = data.getStringExtra("quqingName");
            prefs.edit().putBoolean("isFirstHasGuangXi", false).commit();


            // The cast requires line1's parent in this layout to be a RelativeLayout; any other
            // parent throws ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line1.getLayoutParams();

            params.topMargin = (int) (CommonUtils.dipToPx(getResources(), 80) + getResources().getDimension(R.dimen.head_padding));

            // Right margin = a quarter of the screen width + 10 dip. For example, with a screen
            // width of 1080 px and 10 dip giving 30 px, 270 + 30 = 300 px.
            int right = (int) (CommonUtils.getScreenWidth(this) / 4 + CommonUtils.dipToPx(getResources(), 10));
            params.rightMargin = right;
            line1.setLayoutParams(params);

            // Built from the "local" and "quqingName" extras. An absent extra appears in the text
            // as null.
            tvText.setText("考试地区切换到" + localName + "可\n做“" + quqingName + "”");
        } else if (type == 4) {
            setContentView(R.layout.novice_boot_pager_text_school_report);
            prefs.edit().putBoolean("isFirstFailure", false).commit();
            ButterKnife.bind(this);
            SpannableString spanString = new SpannableString("答对2题才可通关哦~");
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_text_color));
            // Indices 2 to 3 cover only the digit 2, so that single character takes
            // blue_text_color.
            spanString.setSpan(span, 2, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvText.setText(spanString);
        } else if (type == 5) {
            setContentView(R.layout.novice_boot_pager_more);
            ButterKnife.bind(this);
            prefs.edit().putBoolean("isFirstMore", false).commit();

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line1.getLayoutParams();
            params.topMargin = (int) (CommonUtils.dipToPx(getResources(), 39) + getResources().getDimension(R.dimen.head_padding));

            // Types 5 and 6 differ only in their layout and in this right margin: 116 dip here and
            // 66 dip below.
            int right = (int) CommonUtils.dipToPx(getResources(), 116);
            params.rightMargin = right;
            line1.setLayoutParams(params);

            tvText.setText("点击这里，可调整字体大小\n或打开黑夜模式");
        } else if (type == 6) {
            setContentView(R.layout.novice_boot_pager_more_1);
            ButterKnife.bind(this);
            prefs.edit().putBoolean("isFirstMore", false).commit();

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line1.getLayoutParams();
            params.topMargin = (int) (CommonUtils.dipToPx(getResources(), 39) + getResources().getDimension(R.dimen.head_padding));

            int right = (int) CommonUtils.dipToPx(getResources(), 66);
            params.rightMargin = right;
            line1.setLayoutParams(params);

            tvText.setText("点击这里，可调整字体大小\n或打开黑夜模式");
        }
        // The listener sits on the content root, so a tap on any part that does not consume clicks
        // itself closes the screen with RESULT_OK.
        getWindow().getDecorView().findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports RESULT_OK rather than a cancel. The key event is still passed to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero for both animations makes the screen disappear without a transition.
        overridePendingTransition(0, 0);
    }
}
