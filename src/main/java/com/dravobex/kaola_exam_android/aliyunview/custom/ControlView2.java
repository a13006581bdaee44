/*
 * Inflates the player control overlay layout into this RelativeLayout and hands its child views
 * out through getters, so another class can attach click and seek handlers and switch parts on and
 * off. Every constructor calls initViews, which looks each child up once and caches it in a field.
 * The getters return those cached references and never look views up again. The whole overlay is
 * shown or hidden with show and hide, and onPlayStarted shows it. The listener setters keep the
 * given objects in fields.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.R;

public class ControlView2 extends RelativeLayout {

        /**
         * Used when the overlay is created from code. Like the two constructors below, it chains
         * to the matching RelativeLayout constructor and then calls initViews, so every child
         * field is filled by the time construction returns.
         */
        public ControlView2(Context context) {
            super(context);
            initViews();
        }

        /**
         * XML inflation path. The attributes go to RelativeLayout only; nothing in this class
         * reads them.
         */
        public ControlView2(Context context, AttributeSet attrs) {
            super(context, attrs);
            initViews();
        }

        public ControlView2(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initViews();
        }

        /**
         * 布局:{@link R.layout#alivc_view_control_1}的标题栏
         *
         * @return LinearLayout
         */
        public LinearLayout getTitlebar() {
            return titlebar;
        }

        /**
         * 布局:{@link R.layout#alivc_view_control_1}的返回按钮
         *
         * @return AppCompatImageView
         */
        public AppCompatImageView getAlivc_title_back() {
            return  alivc_title_back;
        }

        /**
         * 布局:{@link R.layout#alivc_view_control_1}的"播放"和"暂停"按钮
         *
         * @return AppCompatImageView
         */
        public AppCompatImageView getAlivc_player_state() {
            return  alivc_player_state;
        }

        /**
         * 布局:{@link R.layout#alivc_view_control_1}的"全屏"或"退出全屏"按钮
         *
         * @return AppCompatImageView
         */
        public AppCompatImageView getAlivc_screen_mode() {
            return alivc_screen_mode;
        }

        /**
         * 布局:{@link R.layout#alivc_view_control_1}的顶部标题
         *
         * @return TextView
         */
        public TextView getAlivc_title_title() {
            return alivc_title_title;
        }

        /**
         * Label for the remaining trial time. CourseVideoListHolder sets its text, visibility and
         * layout margins to show a trial countdown.
         */
        public TextView getTrySeeTime() {
            return trySeeTime;
        }


        /**
         * 布局:{@link R.layout#alivc_view_control_1}的播放进度TextView
         *
         * @return TextView
         */
        public TextView getAlivc_info_large_position() {
            return alivc_info_large_position;
        }

        /**
         * 布局:{@link R.layout#alivc_view_control_1}的视频时长TextView
         *
         * @return TextView
         */
        public TextView getAlivc_info_large_duration() {
            return alivc_info_large_duration;
        }



        /**
         * 布局:{@link R.layout#alivc_view_control_1}的底部控制栏
         *
         * @return LinearLayout
         */
        public LinearLayout getControlbar() {
            // Its visibility is switched separately from the overlay's. CourseVideoListHolder
            // hides it on the cover and shows it once playback starts.
            return controlbar;
        }

        /**
         * 布局:{@link R.layout#alivc_view_control_1}的SeekBar
         *
         * @return SeekBar
         */
        public SeekBar getAlivc_info_large_seekbar() {
            // CourseVideoListHolder sets both primary and secondary progress on this bar and
            // installs its change listener.
            return alivc_info_large_seekbar;
        }

        /**
         * 接口: 返回按钮点击事件的监听者
         */
        public interface ControlBackListener {
        }

        /**
         * 接口: 全屏/退出全屏按钮的点击监听器
         */
        public interface ScreenModeClickListener {
        }

        /**
         * 接口: 播放/暂停按钮的点击监听器
         */
        public interface PlayStateClickListener {
        }

        /**
         * 接口: 重新播放按钮点击监听器
         */
        public interface ReplayClickListener {
        }

        /**
         * 接口: 拖动SeekBar的监听器
         */
        public interface SeekListener {
        }

        /**
         * ScreenModeClickListener的事件监听器
         */
        private ScreenModeClickListener screenModeClickListener;
        /**
         * ReplayClickListener的事件监听器
         */
        private ReplayClickListener replayClickListener;
        /**
         * PlayStateClickListener的事件监听器
         */
        private PlayStateClickListener playStateClickListener;
        /**
         * ControlBackListener的事件监听器
         */
        private ControlBackListener backClickListener;
        /**
         * SeekListener的事件监听器
         */
        private SeekListener seekListener;

        /**
         * 初始化各个控件
         */
        private void initViews() {
            // Inflating with this as root and attachToRoot true adds the layout's children to this
            // view and returns this view, so each findViewById below searches this overlay. An id
            // missing from the layout leaves its field null.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.alivc_view_control_1, this, true);
            titlebar = view.findViewById(R.id.titlebar);
            alivc_title_back = view.findViewById(R.id.alivc_title_back);
            alivc_title_title = view.findViewById(R.id.alivc_title_title);
            controlbar = view.findViewById(R.id.controlbar);
            alivc_player_state = view.findViewById(R.id.alivc_player_state);
            alivc_info_large_position = view.findViewById(R.id.alivc_info_large_position);
            alivc_info_large_seekbar = view.findViewById(R.id.alivc_info_large_seekbar);
            alivc_info_large_duration = view.findViewById(R.id.alivc_info_large_duration);
            alivc_screen_mode = view.findViewById(R.id.alivc_screen_mode);
            // The last four lookups are the trial views: the countdown label, the layout shown
            // when a trial ends, and that layout's two text buttons.
            trySeeTime = view.findViewById(R.id.trySeeTime);
            tryLayout = view.findViewById(R.id.tryLayout);
            chechDetails = view.findViewById(R.id.chechDetails);
            btnPurchase = view.findViewById(R.id.btnPurchase);
        }

        public AppCompatTextView getBtnPurchase() {
            return btnPurchase;
        }

        public AppCompatTextView getChechDetails() {
            return chechDetails;
        }

        public LinearLayout getTryLayout() {
            return tryLayout;
        }

        /**
         * These three fields are package-private, unlike the other view fields. Classes in this
         * package can therefore read them directly as well as through the getters.
         */
        AppCompatTextView btnPurchase;
        AppCompatTextView chechDetails;
        LinearLayout tryLayout;
        // 试看时间
        private TextView trySeeTime;
        /**
         * 屏幕模式(全屏/非全屏)控件
         */
        private AppCompatImageView alivc_screen_mode;
        /**
         * 标题栏
         */
        private LinearLayout titlebar;
        /**
         * 返回按钮
         */
        private AppCompatImageView alivc_title_back;
        /**
         * 标题
         */
        private TextView alivc_title_title;
        /**
         * 控制栏
         */
        private LinearLayout controlbar;
        /**
         * 播放暂停按钮
         */
        private AppCompatImageView alivc_player_state;
        /**
         * 视频播放时间
         */
        private TextView alivc_info_large_position;
        /**
         * 视频时长
         */
        private TextView alivc_info_large_duration;
        /**
         * 视频进度条
         */
        private SeekBar alivc_info_large_seekbar;

        /**
         * 设置PlayStateClickListener的监听器
         *
         * @param playStateClickListener PlayStateClickListener的监听器
         */
        public void setOnPlayStateClickListener(PlayStateClickListener playStateClickListener) {
            this.playStateClickListener = playStateClickListener;
        }

        /**
         * 设置ReplayClickListener的监听器
         *
         * @param replayClickListener ReplayClickListener的监听器
         */
        public void setOnReplayClickListener(ReplayClickListener replayClickListener) {
            this.replayClickListener = replayClickListener;
        }

        /**
         * 设置ScreenModeClickListener的监听器
         *
         * @param screenModeClickListener ScreenModeClickListener的监听器
         */
        public void setOnScreenModeClickListener(ScreenModeClickListener screenModeClickListener) {
            this.screenModeClickListener = screenModeClickListener;
        }

        /**
         * 设置ControlBackListener的监听器
         *
         * @param controlBackListener ControlBackListener的监听器
         */
        public void setOnBackClickListener(ControlBackListener controlBackListener) {
            this.backClickListener = controlBackListener;
        }

        /**
         * 设置SeekListener的监听器
         *
         * @param seekListener SeekListener的监听器
         */
        public void setOnSeekListener(SeekListener seekListener) {
            this.seekListener = seekListener;
        }

        /**
         * 隐藏ControlView
         */
        public void hide() {
            // GONE rather than INVISIBLE, so the overlay also gives up its space in the parent
            // layout.
            setVisibility(View.GONE);
        }

        /**
         * 播放开始时显示ControlView
         */
        public void onPlayStarted() {
            // Has exactly the effect of show().
            show();
        }

        /**
         * 显示ControlView
         */
        public void show() {
            // Only the overlay's own visibility changes. Children that were hidden one by one,
            // such as the control bar or the trial layout, stay hidden.
            setVisibility(View.VISIBLE);
        }

    }
