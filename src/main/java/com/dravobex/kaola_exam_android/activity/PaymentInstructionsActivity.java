/*
 * Shows a screen with a top bar whose back button is made visible, given a close icon on its left
 * and set to finish the activity. The title gets fixed text in the blue text colour.
 */
package com.dravobex.kaola_exam_android.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;

public class PaymentInstructionsActivity extends BaseTopActivity {
    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_instructions);
        // Binding has to come after setContentView so that the annotated views exist in the
        // inflated layout.
        ButterKnife.bind(this);
        topBarBackButton.setVisibility(View.VISIBLE);
        Drawable drawable = ContextCompat
                .getDrawable(PaymentInstructionsActivity.this, R.drawable.icon_close_2_selector);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topBarBackButton.setCompoundDrawables(drawable, null, null, null);
        topBarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBarTitle.setText("付费说明");
        topBarTitle.setTextColor(ContextCompat.getColor(PaymentInstructionsActivity.this, R.color.blue_text_color));
    }
}
