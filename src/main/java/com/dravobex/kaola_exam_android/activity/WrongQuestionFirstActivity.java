/*
 * Sets up the wrong-question entry screen. It inflates the layout, binds the declared views with
 * ButterKnife, sets the top bar title and shows the no-network layout according to current
 * connectivity.
 */
package com.dravobex.kaola_exam_android.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;

public class WrongQuestionFirstActivity extends BaseTopActivity {


    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;

    @BindView(R.id.ziPen)
    AppCompatImageView ziPen;
    @BindView(R.id.tuiPen)
    AppCompatImageView tuiPen;
    @BindView(R.id.yanPen)
    AppCompatImageView yanPen;
    @BindView(R.id.changPen)
    AppCompatImageView changPen;
    @BindView(R.id.shuPen)
    AppCompatImageView shuPen;

    @BindView(R.id.ziText)
    AppCompatTextView ziText;
    @BindView(R.id.shuText)
    AppCompatTextView shuText;
    @BindView(R.id.allText)
    AppCompatTextView allText;
    @BindView(R.id.changeText)
    AppCompatTextView changeText;
    @BindView(R.id.tuiText)
    AppCompatTextView tuiText;
    @BindView(R.id.yanText)
    AppCompatTextView yanText;
    @BindView(R.id.ziLayout)
    RelativeLayout ziLayout;
    @BindView(R.id.noContentLayout)
    LinearLayout noContentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_question_first);
        // Binding must come after setContentView so the bound views already exist in the layout.
        ButterKnife.bind(this);
        setTopBar("\u9519\u9898\u672c", Boolean.valueOf(true));
        // Passes the current connectivity state, so the no-network layout reflects the network
        // state when the screen opens.
        showNoNetLayout(NetUtil.isNetConnected(this));
    }
}
