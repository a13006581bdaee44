/*
 * Shows a playback error panel with a message, an error code line and a retry control; every
 * constructor inflates it from alivc_dialog_error. showError fills the two texts.
 * setOnRetryClickListener stores a single callback, and the retry view's click handler forwards to
 * it. The listener can be set, replaced or cleared at any time, because it is read only when a
 * click happens.
 */
package com.dravobex.kaola_exam_android.aliyunview.tipsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.R;

/**
 * 用来显示出错提示界面的View
 */

public class ErrorView extends RelativeLayout {

    private static final String TAG = "ErrorView";
    private TextView retryButton;
    private TextView msgView;
    private TextView codeView;
    private View retryView;

    private OnRetryClickListener retryListener = null;

    public ErrorView(Context context) {
        super(context);
        initView();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView  () {
        LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getContext().getResources();
        // Inflating without a parent and then adding the root with MATCH_PARENT params makes the
        // panel fill this layout, whatever layout params the root declares itself.
        View root = inflater.inflate(R.layout.alivc_dialog_error, null);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        retryButton = (TextView) root.findViewById(R.id.retry_btn);
        msgView = (TextView) root.findViewById(R.id.msg);
        codeView = (TextView) root.findViewById(R.id.code);
        retryView = root.findViewById(R.id.retry);

        //监听重试按钮的点击事件
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a retry click is ignored.
                if (retryListener != null) {
                    retryListener.onRetryClick();
                }
            }
        });
    }

    /**
     * 错误提示的消息文字改变
     * @param errorCode 错误码
     * @param subCode 子错误码
     * @param msg 错误消息
     */
    public void showError(int errorCode, int subCode, String msg) {
        msgView.setText(msg);
        // The code line is the localized prefix followed by both codes; for example, errorCode
        // 4001 and subCode 12 give the prefix then "4001 - 12".
        codeView.setText(getContext().getString(R.string.alivc_error_code) + errorCode + " - " + subCode);
    }

    /**
     * 向外部暴露一个接口，这个接口供外部拿到点击事件
     * @param listener 监听器
     */
    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.retryListener = listener;
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
