/*
 * Shows a seven-slot sign-in layout whose views ButterKnife binds when the view is created. The
 * last slot's image and light views are then animated. delayHandler replays the flash on ivImage7
 * every 2500 ms, and onDestroyView cancels that loop. Taps on some retroactive buttons open a
 * confirmation dialog through DialogUtility.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.animation.FlashAnimation;
import com.dravobex.kaola_exam_android.utils.DialogUtility;

public class SignedFragment extends Fragment {

    @BindView(R.id.layoutSigned1)
    LinearLayout layoutSigned1;
    @BindView(R.id.textDay1)
    AppCompatTextView textDay1;
    @BindView(R.id.ivImage1)
    AppCompatImageView ivImage1;
    @BindView(R.id.signedBg1)
    AppCompatTextView signedBg1;
    @BindView(R.id.layoutSigned2)
    LinearLayout layoutSigned2;
    @BindView(R.id.textDay2)
    AppCompatTextView textDay2;
    @BindView(R.id.ivImage2)
    AppCompatImageView ivImage2;
    @BindView(R.id.signedBg2)
    AppCompatTextView signedBg2;
    @BindView(R.id.textDay3)
    AppCompatTextView textDay3;
    @BindView(R.id.ivImage3)
    AppCompatImageView ivImage3;
    @BindView(R.id.signedBg3)
    AppCompatTextView signedBg3;
    @BindView(R.id.textDay4)
    AppCompatTextView textDay4;
    @BindView(R.id.ivImage4)
    AppCompatImageView ivImage4;
    @BindView(R.id.signedBg4)
    AppCompatTextView signedBg4;
    @BindView(R.id.textDay5)
    AppCompatTextView textDay5;
    @BindView(R.id.ivImage5)
    AppCompatImageView ivImage5;
    @BindView(R.id.signedBg5)
    AppCompatTextView signedBg5;
    @BindView(R.id.textDay6)
    AppCompatTextView textDay6;
    @BindView(R.id.ivImage6)
    AppCompatImageView ivImage6;
    @BindView(R.id.signedBg6)
    AppCompatTextView signedBg6;
    @BindView(R.id.textDay7)
    AppCompatTextView textDay7;
    @BindView(R.id.ivImage7)
    AppCompatImageView ivImage7;
    @BindView(R.id.signedBg7)
    AppCompatTextView signedBg7;
    @BindView(R.id.light1)
    AppCompatImageView light1;
    @BindView(R.id.light2)
    AppCompatImageView light2;
    @BindView(R.id.light3)
    AppCompatImageView light3;
    @BindView(R.id.light4)
    AppCompatImageView light4;
    @BindView(R.id.light5)
    AppCompatImageView light5;
    @BindView(R.id.light6)
    AppCompatImageView light6;
    @BindView(R.id.light7)
    AppCompatImageView light7;
    /**
     * Created in startAnimations and reused by delayHandler for every replay, so startAnimations
     * must run before the first message is handled.
     */
    private FlashAnimation flashAnimation;
    private Animation rotateAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signed_fragment, container, false);
        // Binding has to happen before startAnimations, which dereferences ivImage7 and light7.
        ButterKnife.bind(this, view);

        startAnimations();

        return view;
    }

    private void startAnimations() {
        // The duration, repeat count and interpolator below are set on whatever object getInstance
        // returns. With a 500 ms duration and a repeat count of 1, one run plays twice and lasts
        // about 1000 ms.
        flashAnimation = FlashAnimation.getInstance();
        flashAnimation.setDuration(500);
        flashAnimation.setRepeatCount(1);
        flashAnimation.setInterpolator(new LinearInterpolator());
        ivImage7.startAnimation(flashAnimation);
        // The first replay comes after 5000 / 2 = 2500 ms of integer arithmetic. Each handled
        // message schedules the next one, so the flash restarts every 2500 ms.
        delayHandler.sendEmptyMessageDelayed(0, 5000 / 2);

        // Uses the activity as the context for loading the resource. The rotation's duration is
        // then overridden to 2500 ms, matching the flash replay period.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.version_image_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(5000 / 2);
        light7.startAnimation(rotateAnimation);
    }

    /**
     * 动画播放 延时handler
     */
    private Handler delayHandler = new Handler() {
        // Overriding dispatchMessage rather than handleMessage means the restart code runs for
        // every message and every posted callback on this handler, whatever its what value.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The loop stops when onDestroyView removes the pending message; onCreateView starts
            // it again.
            if (ivImage7 != null) {
                ivImage7.startAnimation(flashAnimation);
                sendEmptyMessageDelayed(0, 5000 / 2);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Passing null removes every pending message and callback on this handler, not only what
        // 0. Doing this before super ends the replay loop before the view is torn down.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @OnClick({R.id.tvRetroactive1, R.id.tvRetroactive2, R.id.tvRetroactive3, R.id.tvRetroactive4, R.id.tvRetroactive5, R.id.tvRetroactive6, R.id.tvRetroactive7})
    void onClick(View v) {
        // Of the seven bound buttons, only 1, 3, 4 and 7 open the dialog. For example,
        // tvRetroactive2 falls to default and does nothing.
        switch (v.getId()) {
            case R.id.tvRetroactive1:
            case R.id.tvRetroactive3:
            case R.id.tvRetroactive4:
            case R.id.tvRetroactive7:
                showExchangeDialog();
                break;
            default:
                break;
        }
    }

    private void showExchangeDialog() {
        // The positive-button listener has an empty body. The negative button gets null, and what
        // DialogUtility.comfirm does with that is decided inside DialogUtility.
        DialogUtility.comfirm(getActivity(),
                "补签需要学分交换呢~",
                "确定要换吗？",
                "换吧\n-20学分",
                "不换",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                },
                null);
    }
}
