/*
 * Shows one category's checkpoint tree. requestExerciseTree asks the presenter for the checkpoint
 * list, and responeSuc stores it in checkPointList with a placeholder at index 0, has DrawView
 * draw the tree, fills the reversed RecyclerView, and places the avatar, the jiao bubble and the
 * gif marker on the current checkpoint. Every vertical position is derived from treeBottomY and
 * itemHeight, so those must be set before any placement runs. A tapped checkpoint opens only once
 * the login state is confirmed; returns from the answer screen mark it done, advance the through
 * count and animate the indicators one step. EventBus strings and connectivity changes trigger
 * reloads or repositioning, and leaving sets RESULT_OK when checkpoints changed.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.adapter.MyExerciseTreeAdapter;
import com.dravobex.kaola_exam_android.bean.CheckPointInfoListBean;
import com.dravobex.kaola_exam_android.bean.ExerciseTreeResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.CustomScrollView;
import com.dravobex.kaola_exam_android.customview.DrawView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.DataView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.LogUtility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DataView so the presenter can deliver the tree response to responeSuc and failures to
 * showError and oneShowError.
 */
public class ExerciseTreeActivity extends BaseTopActivity implements DataView<ExerciseTreeResp> {

    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.avadar)
    CircleImageView avadar;
    @BindView(R.id.gifView)
    AppCompatImageView gifView;
    @BindView(R.id.categoryName)
    AppCompatTextView tvCategoryName;
    @BindView(R.id.tvProgress)
    AppCompatTextView tvProgress;
    @BindView(R.id.recyleView)
    CustomRecyleView recyleView;
    @BindView(R.id.drawView)
    DrawView drawView;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.jiao)
    AppCompatImageView jiao;
    // 适配器
    private MyExerciseTreeAdapter adapter;
    /**
     * Built with this activity as its view, so every request result comes back through the
     * DataView callbacks below.
     */
    private RequestPresenter<ExerciseTreeResp> presenter = new RequestPresenter<>(this);

    // 从 drawView  获取的树底部的y坐标
    private int treeBottomY;
    /**
     * Pixel height of one checkpoint band, one eighth of the decoded background bitmap's height; y
     * positions are computed as treeBottomY - itemHeight * position.
     */
    private int itemHeight;
    /**
     * Holds userLoginState, checkPointPos and headPortrait, which this screen reads and writes.
     */
    private PrefsStore preferences = PrefsStore.getInstance();
    // gifView 的横向中心。
    private int centerX;
    // 判断位置的
    private int currentPosition = 1;
    /**一些距偏移量*/
    private int dp18Offset;
    private int dp30Offset;
    private int dp50Offset;
    private int dp60Offset;
    private int dp70Offset;
    private int dp80Offset;
    private int dp55Offset;
    private int dp85Offset;
    // 该页面所属科目id
    private int chapterId;
    // 当前页面所属科目名称
    private String categoryName;
    // 当前科目大ID
    private Integer categoryId;
    // 攻略接口返回的结果
    private ExerciseTreeResp exerciseTree;
    // 关卡数据，下标0为占位项
    private List<CheckPointInfoListBean> checkPointList = new ArrayList<>();
    /**
     * Set by EventBus events; when true, both back paths finish with RESULT_OK so the caller can
     * tell checkpoints changed.
     */
    private boolean checkPointsUpdated;
    /**
     * what 0 and 1 open LoginActivity with request codes 1888 and 1889 (onActivityResult reloads
     * on 1888); what 2 hides the loading overlay, which responeSuc schedules 500 ms after a
     * response.
     */
    private Handler uiHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what){
                case 0:
                    startActivityForResult(new Intent(ExerciseTreeActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivityForResult(new Intent(ExerciseTreeActivity.this, LoginActivity.class), 1889);
                    break;
                case 2:
                    animationLoading.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Set when a checkpoint is tapped without a login; after the next successful load, responeSuc
     * replays openCheckPoint for currentPosition and clears it.
     */
    private boolean pendingCheckPointClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_tree);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so String events reach onEventMainThread
        // only while the activity exists.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause, so each visible period is counted once.
        StatService.onPageStart(this,getString(R.string.exercise_tree));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,getString(R.string.exercise_tree));
    }

    @Override
    @Subscribe
    public void onEventMainThread(String result) {
        // Reads the stored checkPointPos (default 1) and relies on exerciseTree already being
        // loaded. Example: with a through count of 5, a stored 3 only moves the indicators, while
        // a stored 5 or higher reloads the whole tree.
        if (result.equals("isUpdateCheckPointList")) {
            checkPointsUpdated = true;
            int checkPointPos = preferences.getInt("checkPointPos", 1);
            if (checkPointPos >= exerciseTree.getThroughCheckpointCount())
                requestExerciseTree();
            else positionIndicators(checkPointPos);
        } else if (result.equals("isRefreshExercise")) {
            // Only flags the change; the list itself is not reloaded here.
            checkPointsUpdated = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNetChange(boolean status) {
        super.onNetChange(status);
        // Once data is shown, connectivity changes only toggle the no-network layout; before the
        // first load, regaining the network shows the overlay and retries the request.
        if (exerciseTree != null) {
            showNoNetLayout(status);
        } else {
            if (status && animationLoading != null) {
                animationLoading.setVisibility(View.VISIBLE);
                requestExerciseTree();
            }
            showNoNetLoading(NetUtil.isNetConnected(this));
        }
    }

    private void initView() {
        showNoNetLoading(NetUtil.isNetConnected(this));

        dp18Offset = (int) getResources().getDimension(R.dimen.dp18);
        dp30Offset = (int) getResources().getDimension(R.dimen.dp30);
        dp50Offset = (int) getResources().getDimension(R.dimen.dp50);
        dp60Offset = (int) getResources().getDimension(R.dimen.dp60);
        dp70Offset = (int) getResources().getDimension(R.dimen.dp70);
        dp80Offset = (int) getResources().getDimension(R.dimen.dp80);
        dp55Offset = (int) getResources().getDimension(R.dimen.dp55);
        dp85Offset = (int) getResources().getDimension(R.dimen.dp85);

        // Screen centre minus half of dp50Offset; calcGifLeft offsets every gif x from it.
        // Example: 1080 px width and dp50Offset 150 give 540 - 75 = 465.
        centerX = CommonUtils.getScreenWidth(this) / 2 - (dp50Offset / 2);

        // "id" (default -1) picks the background and DrawView image, and "CategoryId" (default 0)
        // is the key sent with the tree request.
        chapterId = getIntent().getIntExtra("id", -1);
        categoryName = getIntent().getStringExtra("categoryName");
        categoryId = getIntent().getIntExtra("CategoryId", 0);
        topBarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(ExerciseTreeActivity.this,"checkpoint_back","练习-关卡页面-点击返回");
                // Only reports RESULT_OK when an event changed checkpoints; otherwise the result
                // stays unset.
                if (checkPointsUpdated)
                    setResult(RESULT_OK);

                finish();
            }
        });

        tvCategoryName.setText(categoryName);
        // The bitmap is decoded only to read its height for itemHeight; chapter ids 8, 13, 14 and
        // 15 swap in their own backgrounds and every other id keeps the default.
        InputStream inputStream = getResources().openRawResource(R.mipmap.ui_lianxi_bg_2);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        if (chapterId == 8) {
            inputStream = getResources().openRawResource(R.mipmap.ui_lianxi_bg_5);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } else if (chapterId == 13) {
            inputStream = getResources().openRawResource(R.mipmap.ui_lianxi_bg_6);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } else if (chapterId == 14) {
            inputStream = getResources().openRawResource(R.mipmap.ui_lianxi_bg_7);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } else if (chapterId == 15) {
            inputStream = getResources().openRawResource(R.mipmap.ui_lianxi_bg_8);
            bitmap = BitmapFactory.decodeStream(inputStream);
        }

        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        drawView.setImageById(chapterId);
        // Eight bands per background image. Example: a 2400 px tall bitmap gives itemHeight 300.
        itemHeight = bitmap.getHeight() / 8;


        // Reverse layout puts position 0 at the bottom, so higher positions sit higher on the
        // tree, matching treeBottomY - itemHeight * position.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,true);
        recyleView.setLayoutManager(layoutManager);
        // bindItem is the tap handler here. currentPosition is stored before the login check so
        // the tap can be replayed; a userLoginState of 100 opens the checkpoint at once, and any
        // other value flags a pending tap, shows a toast and opens login after one second.
        adapter = new MyExerciseTreeAdapter(itemHeight, chapterId) {
            @Override
            public void bindItem(CheckPointInfoListBean checkPointInfoListBean, int position) {
                StatService.onEvent(ExerciseTreeActivity.this,"click_on_the_card","练习-关卡页面-点击关卡");
                currentPosition = position;
                if (preferences.getInt("userLoginState", 0) == 100) {
                    openCheckPoint(checkPointInfoListBean, position);
                } else {
                    pendingCheckPointClick = true;
                    ToastManager.showResource(ExerciseTreeActivity.this, R.string.login_first, 1, 2).fadeIn();
                    uiHandler.sendEmptyMessageDelayed(0,1000);
                }
            }

        };
        recyleView.setAdapter(adapter);
        // Shows the overlay only when online, because requestExerciseTree returns at once when
        // offline.
        if (NetUtil.isNetConnected(this)) animationLoading.setVisibility(View.VISIBLE);
        requestExerciseTree();
        drawView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
    }

    /**
     * Opens a checkpoint: status -2 only shows the bean's refusal message. For position above 1
     * with a valid previous index, the previous entry must have status 10, else a toast says
     * earlier checkpoints are unfinished. Ordinals of 300 or more start
     * ExerciseTestLoadingActivity without a result; lower ones start AnswerInterfaceActivity with
     * request code 1001. Example: position 3 opens only when checkPointList.get(2) has status 10.
     */
    private void openCheckPoint(CheckPointInfoListBean bean, int position) {
        if (bean.getCheckPointStatus() == -2) {
            ToastManager.show(this, bean.getRefuseMsg4Exercise(), 1, 2).fadeIn();
        } else {
            // position - 1 must be a valid index before the previous entry is read; position 1 and
            // out-of-range positions skip the unlock check and open directly.
            if (checkPointList.size() > position - 1 && position > 1) {
                if (checkPointList.get(position - 1).getCheckPointStatus() == 10) {
                    // Stores the position so the isUpdateCheckPointList event can later compare it
                    // against the through count.
                    preferences.putInt("checkPointPos", position);
                    positionIndicators(position);
                    if (bean.getCheckPointOrdinal() >= 300) {
                        startActivity(new Intent(this, ExerciseTestLoadingActivity.class)
                                .putExtra("checkPoint", bean.getCheckPointOrdinal())
                                .putExtra("categoryId", categoryId)
                                .putExtra("categoryName", categoryName));
                    } else {
                        startActivityForResult(new Intent(this, AnswerInterfaceActivity.class)
                                .putExtra("checkPoint", bean.getCheckPointOrdinal())
                                .putExtra("categoryId", categoryId)
                                .putExtra("categoryName", categoryName), 1001);
                    }
                } else {
                    ToastManager.show(this, "前面关卡未完成不能解锁本关", 1, 2).fadeIn();
                }
            } else {
                // Same launch as above without the unlock check, reached for position 1 or when
                // position - 1 is past the list.
                preferences.putInt("checkPointPos", position);
                positionIndicators(position);
                if (bean.getCheckPointOrdinal() >= 300) {
                    startActivity(new Intent(this, ExerciseTestLoadingActivity.class)
                            .putExtra("checkPoint", bean.getCheckPointOrdinal())
                            .putExtra("categoryId", categoryId)
                            .putExtra("categoryName", categoryName));
                } else {
                    startActivityForResult(new Intent(this, AnswerInterfaceActivity.class)
                            .putExtra("checkPoint", bean.getCheckPointOrdinal())
                            .putExtra("categoryId", categoryId)
                            .putExtra("categoryName", categoryName), 1001);
                }
            }
        }
    }

    /**
     * Moves jiao and the avatar to the row at position, which must be laid out or
     * findViewByPosition has no view to return. Both are centred vertically in a dp60 band whose
     * top is treeBottomY - itemHeight * position - dp60Offset. Example: treeBottomY 3000,
     * itemHeight 300, position 2, dp60Offset 180 and jiao height 60 give 3000 - 600 - 180 + (90 -
     * 30) = 2280. Only jiao also moves sideways, to dp70Offset right of the row's tv screen x.
     */
    private void positionIndicators(int position){
        TextView tvIndicator = ((TextView)recyleView.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) jiao.getLayoutParams();
        params.topMargin = treeBottomY - itemHeight * position - dp60Offset + (dp60Offset/2 - jiao.getMeasuredHeight()/2);
        int localtions[] = new int[2];
        tvIndicator.getLocationOnScreen(localtions);
        params.leftMargin = localtions[0] + dp70Offset;
        jiao.setLayoutParams(params);

        RelativeLayout.LayoutParams avadarParams = (RelativeLayout.LayoutParams) avadar.getLayoutParams();
        avadarParams.topMargin = treeBottomY - itemHeight * position - dp60Offset + (dp60Offset/2 - avadar.getMeasuredHeight()/2);
        avadar.setLayoutParams(avadarParams);

        // Scrolls up when the band's top is above the visible area, and down when the visible
        // bottom is above treeBottomY - itemHeight * (position - 1), the lower edge of this row.
        int scrollViewY = scrollView.getScrollY();
        if (scrollViewY > treeBottomY - itemHeight * position - dp60Offset) {
            scrollView.smoothScrollTo(scrollViewY, treeBottomY - itemHeight * position - dp60Offset);
        }
        int availd = CommonUtils.getAvailableHeight(this);
        if (scrollViewY + availd < treeBottomY - itemHeight * (position - 1)) {
            scrollView.smoothScrollTo(scrollViewY + CommonUtils.getAvailableHeight(this), treeBottomY - itemHeight * (position - 1));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the same way as the top-bar button, with RESULT_OK only when
        // checkpoints were updated.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkPointsUpdated)
                setResult(RESULT_OK);

            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @description 请求攻略
     */
    private void requestExerciseTree() {
        // Offline calls return before clearing, so any list already shown stays intact.
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        // Cleared before each request because responeSuc appends the placeholder and every
        // checkpoint; skipping this would duplicate entries on reload.
        checkPointList.clear();
        HashMap<String, Object> map = new HashMap<>();
        map.put("CategoryId", categoryId);
        presenter.getExerciseTree(System.currentTimeMillis(), map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK return from the answer screen updates the local list and through count without a
        // new request.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (exerciseTree == null) return;
            // When the list holds currentPosition, the write runs either when the current entry is
            // not yet 10, or when the through count is beyond currentPosition.
            if (checkPointList.size() > currentPosition &&
                    (checkPointList.get(currentPosition).getCheckPointStatus() != 10 ||
                    exerciseTree.getThroughCheckpointCount() > currentPosition)) {
                // Marks the current entry with status 10 and refreshes only that row, passing the
                // bean as the change payload.
                checkPointList.get(currentPosition).setCheckPointStatus(10);
                adapter.notifyItemChanged(currentPosition, checkPointList.get(currentPosition));
            }
            // Unlocks the next checkpoint when the through count is below both the checkpoint
            // count and currentPosition + 1, and the next entry is not -2. Example: 10
            // checkpoints, through count 3, currentPosition 3: entry 4 gets status 0, the through
            // count becomes 4, and the adapter stage and gif move to 4.
            if (exerciseTree.getThroughCheckpointCount() < exerciseTree.getCheckPointInfoList().size() &&
                    exerciseTree.getThroughCheckpointCount() < currentPosition + 1 &&
                    checkPointList.get(currentPosition + 1).getCheckPointStatus() != -2) {
                    checkPointList.get(currentPosition + 1).setCheckPointStatus(0);
                    exerciseTree.setThroughCheckpointCount(currentPosition + 1);
                adapter.setCurrentStage(exerciseTree.getThroughCheckpointCount());
                placeGif(exerciseTree.getThroughCheckpointCount());
            }
            tvProgress.setText(exerciseTree.getThroughCheckpointCount() + "/" + exerciseTree.getCheckPointInfoList().size());
            // After 300 ms, advanceHandler animates the indicators from currentPosition to the
            // next row.
            advanceHandler.sendEmptyMessageDelayed(0,300);
        } else if (requestCode == 1888) {
            if (resultCode == RESULT_OK) {
                if (preferences.getInt("userLoginState", 0) == 100) {
                    animationLoading.setVisibility(View.VISIBLE);
                    requestExerciseTree();
                }
            }
        }
    }

    /**
     * Every message, whatever its what value, animates the indicators one step forward from
     * currentPosition when a checkpoint exists after it.
     */
    private Handler advanceHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (currentPosition + 1 < checkPointList.size())
                animateIndicators(currentPosition + 1);
        }
    };


    /**
     * Animates the avatar and jiao from the row at position - 1 to the row at position, using each
     * row's tv screen x (dp80Offset for the avatar, dp70Offset for jiao) and the same band formula
     * as positionIndicators. Example: treeBottomY 3000, itemHeight 300, dp60Offset 180 and avatar
     * height 90 move the avatar's top from 2580 - 180 + 45 = 2445 to 2145. Both rows must be laid
     * out, and the scroll steps match positionIndicators.
     */
    private void animateIndicators(int position) {
        TextView fromTvIndicator = ((TextView)recyleView.getLayoutManager().findViewByPosition(position-1).findViewById(R.id.tv));
        int fromLocation[] = new int[2];
        fromTvIndicator.getLocationOnScreen(fromLocation);
        TextView toTvIndicator = ((TextView)recyleView.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv));
        int toLocation[] = new int[2];
        toTvIndicator.getLocationOnScreen(toLocation);
        int avadarHeight = avadar.getMeasuredHeight();
        int jiaoHeight = jiao.getMeasuredHeight();


        animateAvatar(fromLocation[0] + dp80Offset, toLocation[0] + dp80Offset,
                treeBottomY - (itemHeight * (position -1)) -dp60Offset + (dp60Offset/2 - avadarHeight/2),
                treeBottomY - (itemHeight * position) -dp60Offset + (dp60Offset/2 - avadarHeight/2));
        animateBubble(fromLocation[0] + dp70Offset, toLocation[0] + dp70Offset,
                treeBottomY - (itemHeight * (position - 1)) -dp60Offset + (dp60Offset/2 - jiaoHeight/2),
                treeBottomY - (itemHeight * position) -dp60Offset + (dp60Offset/2 - jiaoHeight/2));

        int scrollViewY = scrollView.getScrollY();
        if (scrollViewY > treeBottomY - itemHeight * position - dp60Offset) {
            scrollView.smoothScrollTo(scrollViewY, treeBottomY - itemHeight * position - dp60Offset);
        }

        int availd = CommonUtils.getAvailableHeight(this);
        if (scrollViewY + availd < treeBottomY - itemHeight * (position - 1)) {
            scrollView.smoothScrollTo(scrollViewY + CommonUtils.getAvailableHeight(this), treeBottomY - itemHeight * (position - 1));
        }
    }

    /**
     * 人物头像动画
     * 因为TranslateAnimation的平移都是基于当前位置的，所以位移是就是相对移动
     * 要注意最终位置
     */
    private void animateAvatar(int fromX, int toX, int fromY, int toY){
        // Deltas are end minus start, so the animation moves the view by the distance between the
        // two rows.
        int offsetX = toX - fromX;
        int offsetY = toY - fromY;
        TranslateAnimation moveAnimation = new TranslateAnimation(0, offsetX, 0, offsetY);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 0);
        // Without fillAfter, the view would snap back after 500 ms; the end listener clears the
        // animation and commits topMargin toY so the move stays.
        moveAnimation.setDuration(500);
        avadar.startAnimation(moveAnimation);
        moveAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                avadar.clearAnimation();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avadar.getLayoutParams();
                params.topMargin = toY;
                avadar.setLayoutParams(params);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Works like animateAvatar, but on end it commits both leftMargin toX and topMargin toY, so
     * jiao keeps its new x as well. Example: fromX 300 and toX 420 translate by 120 px.
     */
    private void animateBubble(int fromX, int toX, int fromY, int toY){
        int offsetX = toX - fromX;
        int offsetY = toY - fromY;
        TranslateAnimation moveAnimation = new TranslateAnimation(0, offsetX, 0, offsetY);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 0);
        moveAnimation.setDuration(500);
        jiao.startAnimation(moveAnimation);
        moveAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                jiao.clearAnimation();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) jiao.getLayoutParams();
                params.topMargin = toY;
                params.leftMargin = toX;
                jiao.setLayoutParams(params);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * description: 请求攻略成功的视图
     */
    @Override
    public void responeSuc(ExerciseTreeResp responseData) {
        // With two or fewer cleared checkpoints, scrolls to the bottom of the tree; it is posted
        // so layoutBottom has been measured first.
        if (responseData.getThroughCheckpointCount() <= 2) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, layoutBottom.getMeasuredHeight());
                }
            });
        }
        uiHandler.sendEmptyMessageDelayed(2,500);
        // Set before the empty check, so even a response with zero checkpoints counts as loaded
        // for onNetChange and showError.
        exerciseTree = responseData;
        if (responseData.getCheckPointAmout() == 0) {
            ToastManager.show(this, "暂无相关关卡数据", 1, 2).fadeIn();
            return;
        }
        avadar.setVisibility(View.VISIBLE);
        jiao.setVisibility(View.VISIBLE);
        String headPortrait = preferences.getString("headPortrait", "");

        if (!TextUtils.isEmpty(headPortrait)) {
            Glide.with(this).load(headPortrait).apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(avadar);
        }


        gifView.setVisibility(View.VISIBLE);
        avadar.setVisibility(View.VISIBLE);
        // The placeholder at index 0 makes each list index equal its adapter position and
        // checkpoint number, which every position-based lookup here relies on.
        adapter.clear();
        checkPointList.add(new CheckPointInfoListBean());
        checkPointList.addAll(responseData.getCheckPointInfoList());

        /**
         * 走到这里，已经完成最后一份关卡的条件，不让关卡加一了。
         * 那么 上方的进度显示 以及 gif 的显示问题，也需要在这里判断，否则绘图之后才获得的数据，
         * 已经不对了*/
        if (exerciseTree.getThroughCheckpointCount() < checkPointList.size() &&
                exerciseTree.getThroughCheckpointCount() + 1 < checkPointList.size() &&
                checkPointList.get(exerciseTree.getThroughCheckpointCount() + 1).getCheckPointStatus() != -2) {
            // Moves the through count onto the next playable checkpoint. Example: a count of 3
            // with 11 entries (10 plus placeholder) and entry 4 not -2 becomes 4; a -2 entry or
            // the last checkpoint leaves it unchanged.
            exerciseTree.setThroughCheckpointCount(exerciseTree.getThroughCheckpointCount() + 1);
        }

        // drawTree returns the tree's bottom y for this entry count, which every indicator and gif
        // position depends on, so it must run before placement.
        treeBottomY = drawView.drawTree(checkPointList.size(), this);

        adapter.addItems(checkPointList);
        adapter.setCurrentStage(exerciseTree.getThroughCheckpointCount());
        tvProgress.setText(exerciseTree.getThroughCheckpointCount() + "/" + exerciseTree.getCheckPointInfoList().size());
        // responseData is the same object as exerciseTree, so this passes the count already
        // advanced above.
        placeGif(responseData.getThroughCheckpointCount());

        // Runs once after the rows are laid out, since findViewByPosition needs attached views; it
        // removes itself first so later layouts don't reposition again. Placement matches
        // positionIndicators, without scrolling.
        recyleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtility.d("----------------------->111111");
                recyleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int positiont = exerciseTree.getThroughCheckpointCount();
                TextView tvIndicator = ((TextView)recyleView.getLayoutManager().findViewByPosition(positiont).findViewById(R.id.tv));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) jiao.getLayoutParams();
                params.topMargin = treeBottomY - itemHeight * positiont - dp60Offset + (dp60Offset/2 - jiao.getMeasuredHeight()/2);
                int localtions[] = new int[2];
                tvIndicator.getLocationOnScreen(localtions);
                params.leftMargin = localtions[0] + dp70Offset;
                jiao.setLayoutParams(params);

                RelativeLayout.LayoutParams avadarParams = (RelativeLayout.LayoutParams) avadar.getLayoutParams();
                avadarParams.topMargin = treeBottomY - itemHeight * positiont - dp60Offset + (dp60Offset/2 - avadar.getMeasuredHeight()/2);
                avadar.setLayoutParams(avadarParams);
            }
        });

        // Replays the tap that was stored before login, now that the list has been reloaded.
        if (pendingCheckPointClick && currentPosition != -1){
            openCheckPoint(checkPointList.get(currentPosition),currentPosition);
            pendingCheckPointClick = false;
        }

    }

    /**
     * 计算gif的横坐标
     *
     * @param currentStage
     */
    private int calcGifLeft(int currentStage) {
        // Maps a stage to the gif's left margin: 0 gives 0, stage 1 gives centerX - dp18Offset,
        // and other stages pick one of eight offsets by stage % 8. Example: stage 10 gives
        // remainder 2 and centerX - dp55Offset, and stage 9 gives remainder 1 and centerX. A
        // negative stage gives a negative remainder and falls through to 0.
        int left = 0;
        int remainder = currentStage % 8;
        if (currentStage == 0)
            return 0;

        if (currentStage == 1) {
            return centerX - dp18Offset;
        }
        if (remainder == 2) {
            return centerX - dp55Offset;
        } else if (remainder == 3) {
            return centerX - dp85Offset;
        } else if (remainder == 4) {
            return centerX - dp80Offset;
        } else if (remainder == 5) {
            return centerX - dp18Offset;
        } else if (remainder == 6) {
            return centerX + dp30Offset;
        } else if (remainder == 7) {
            return centerX + dp55Offset;
        } else if (remainder == 0) {
            return centerX + dp60Offset;
        } else if (remainder == 1) {
            return centerX;
        }
        return left;
    }

    /**
     * @description 计算gif的纵坐标
     */
    private int calcGifTop(int currentStage){
        // One band above the stage's own band, raised by a further 3 dp. Example: treeBottomY
        // 3000, itemHeight 300 and stage 2 at 3x density give 3000 - 900 - 9 = 2091.
        return (int) (treeBottomY - itemHeight * (currentStage + 1) - CommonUtils.dipToPx(getResources(), 3.0F));
    }

    /**
     * 关卡gif
     *
     * @param currentStage
     */
    private void placeGif(final int currentStage) {
        // Stage 0 hides the gif. Otherwise the margins are set, and if the gif lies outside the
        // visible area, a smooth scroll is posted so it runs after the new layout.
        if (currentStage == 0) {
            gifView.setVisibility(View.GONE);
            return;
        }
        gifView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gifView.getLayoutParams();
        params.leftMargin = calcGifLeft(currentStage);
        params.topMargin = calcGifTop(currentStage);
        gifView.setLayoutParams(params);
        if (!isGifVisible(currentStage)) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(treeBottomY - itemHeight * currentStage, calcGifTop(currentStage));
                }
            });
        }
    }

    /**
     * The gif counts as visible when the scroll top is above its top and the visible bottom is
     * below calcGifTop(currentStage - 1), the gif position one band lower.
     */
    private Boolean isGifVisible(int currentStage) {
        int scrollY = scrollView.getScrollY();
        return scrollY < calcGifTop(currentStage) && scrollY + CommonUtils.getAvailableHeight(this) > calcGifTop(currentStage - 1);
    }

    @Override
    public void loginSuc(LoginResp responseData) {
        super.loginSuc(responseData);
        ToastManager.show(this, "登录成功", 1, 2).fadeIn();
        animationLoading.setVisibility(View.VISIBLE);
        requestExerciseTree();
    }

    /**
     * description 加载失败
     */
    @Override
    public void showError(String result) {
        // With data already on screen, an error is only a toast; before the first load it shows
        // the error layout, whose retry reaches onRetryLoad.
        if (animationLoading == null) return;
        animationLoading.setVisibility(View.GONE);
        if (exerciseTree != null) {
            showToast(result);
        } else {
            showLoadingError(true, result);
        }
    }

    @Override
    public void oneShowError(String errorMsg) {
        super.oneShowError(errorMsg);
        // isNowLogin comes from the base class; when set, the user is prompted, login opens after
        // one second with code 1888 through uiHandler, and the flag is cleared so this happens
        // once.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            uiHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
        if (null == animationLoading) return;
        animationLoading.setVisibility(View.GONE);
    }

    private void showToast(String show) {
        // TextUtils.isEmpty also covers null, so null or empty messages show nothing.
        if (!TextUtils.isEmpty(show)) {
            ToastManager.show(this, show, 1, 2).fadeIn();
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        if (animationLoading != null) {
            animationLoading.setVisibility(View.VISIBLE);
        }
        requestExerciseTree();
    }

    @Override
    public void tokenInvalid() {
        // Hides the overlay before the base class handles the invalid token.
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }

}
