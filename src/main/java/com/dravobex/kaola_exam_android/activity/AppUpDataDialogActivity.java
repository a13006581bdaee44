/*
 * Shows an app-update prompt built from the AppVersionBean passed in the launching intent under
 * "resp". onCreate binds the views, then initViews fills in the HTML description, the version
 * label, the first positive prize and a random upgrade percentage. Tapping outside the dialog body
 * or on the close icon finishes with no result. The update button finishes with RESULT_OK and puts
 * the download URL under "url", so the caller reads it in onActivityResult.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.AppVersionBean;
import com.dravobex.kaola_exam_android.bean.UpdatePrizeListBean;

import java.util.Random;

public class AppUpDataDialogActivity extends BaseTopActivity {

    private AppVersionBean appVersion;
    @BindView(R.id.describe)
    AppCompatTextView describe;
    @BindView(R.id.app_gradle)
    AppCompatTextView appGradle;
    @BindView(R.id.update_btn)
    AppCompatTextView updateBtn;
    @BindView(R.id.dialogLayout)
    RelativeLayout dialogLayout;
    @BindView(R.id.close)
    AppCompatImageView close;
    @BindView(R.id.xuefenText)
    AppCompatTextView xuefenText;
    @BindView(R.id.percent)
    AppCompatTextView percent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update_dialog);
        ButterKnife.bind(this);
        // The extra must be present and must hold latest version info and a prize list, because
        // initViews dereferences all of them without null checks.
        appVersion = (AppVersionBean) getIntent().getSerializableExtra("resp");
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing zero for both animations removes the transition when this screen leaves.
        overridePendingTransition(0, 0);
    }

    @SuppressWarnings("deprecation")
    private void initViews() {
        Spanned spanned;
        // The two-argument fromHtml with flags exists only from API 24. Older devices use the
        // deprecated one-argument form, which is why the method carries @SuppressWarnings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(appVersion.getLatestVersionInfo().getUpdateDescribe(), 0);
        } else {
            spanned = Html.fromHtml(appVersion.getLatestVersionInfo().getUpdateDescribe());
        }
        describe.setText(spanned);
        appGradle.setText("V" + appVersion.getLatestVersionInfo().getVersonNO());
        // The content root sits behind the dialog body, so a tap that reaches it lands outside the
        // dialog and dismisses the screen.
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("url", appVersion.getLatestVersionInfo().getDownloadUrl()));
                finish();
            }
        });
        describe.getPaint().setFakeBoldText(true);
        // swallow clicks on the dialog body so they don't close the activity
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Uses the first prize whose amount is above zero and stops there. Type 1 gets the
        // experience icon and any other type gets the gold icon. If no prize is positive,
        // xuefenText keeps its layout text and has no icon.
        for (int i = 0; i < appVersion.getUpdatePrizeList().size(); i++) {
            UpdatePrizeListBean bean = appVersion.getUpdatePrizeList().get(i);
            if (bean.getPrizeAmount() <= 0) {
                continue;
            }
            xuefenText.setText("" + bean.getPrizeAmount());
            if (bean.getPrizeType() == 1) {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_exp_2);
                // setCompoundDrawables draws only within bounds the caller sets, so the drawable
                // is given its minimum size here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                xuefenText.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_gold2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                xuefenText.setCompoundDrawables(drawable, null, null, null);
            }
            break;
        }
        // The float from 60 to 100 is truncated to an int. For example, if nextFloat returns 0.5
        // the value is 80.0, and the text starts with "80%".
        percent.setText((int) randomBetween(60, 100) + "%的用户已升级");
    }

    /**
     * Sorts the two arguments so that either order works, then returns low + r * (high - low),
     * with r in [0, 1). For example, (100, 60) gives low 60 and high 100, so the result falls in
     * [60, 100).
     */
    private float randomBetween(float min, float max) {
        float bound = min < max ? min : max;
        float seed = max > min ? max : min;
        return bound + new Random().nextFloat() * (seed - bound);
    }
}
