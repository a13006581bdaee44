/*
 * Shows a ten-row growth ladder: it fetches the level list through RequestPresenter, marks each
 * row from the current level's index to the end of the list as reached, and fills in every row's
 * label and unlock descriptions. onCreate binds the views, reads the current level from the intent
 * and gathers the numbered views into lists that run from level 10 at index 0 down to level 1 at
 * index 9, so one index addresses the same row in every list. Results come back through the
 * DataView callbacks: responeSuc stores the list in taskList and renderLevels draws it, while
 * showError shows the failure. Login errors open LoginActivity through the handler with request
 * code 1888, and both onActivityResult and loginSuc reload the data once the user is logged in.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.TaskGrowthResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.DataView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskGrowthActivity extends BaseTopActivity implements DataView<List<TaskGrowthResp>>{
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    //layout
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.layout5)
    LinearLayout layout5;
    @BindView(R.id.layout6)
    LinearLayout layout6;
    @BindView(R.id.layout7)
    LinearLayout layout7;
    @BindView(R.id.layout8)
    LinearLayout layout8;
    @BindView(R.id.layout9)
    LinearLayout layout9;

    //text
    @BindView(R.id.textLv1)
    AppCompatTextView textLv1;
    @BindView(R.id.textLv2)
    AppCompatTextView textLv2;
    @BindView(R.id.textLv3)
    AppCompatTextView textLv3;
    @BindView(R.id.textLv4)
    AppCompatTextView textLv4;
    @BindView(R.id.textLv5)
    AppCompatTextView textLv5;
    @BindView(R.id.textLv6)
    AppCompatTextView textLv6;
    @BindView(R.id.textLv7)
    AppCompatTextView textLv7;
    @BindView(R.id.textLv8)
    AppCompatTextView textLv8;
    @BindView(R.id.textLv9)
    AppCompatTextView textLv9;
    @BindView(R.id.textLv10)
    AppCompatTextView textLv10;

    //lightLv
    @BindView(R.id.lightLv1)
    AppCompatImageView lightLv1;
    @BindView(R.id.lightLv2)
    AppCompatImageView lightLv2;
    @BindView(R.id.lightLv3)
    AppCompatImageView lightLv3;
    @BindView(R.id.lightLv4)
    AppCompatImageView lightLv4;
    @BindView(R.id.lightLv5)
    AppCompatImageView lightLv5;
    @BindView(R.id.lightLv6)
    AppCompatImageView lightLv6;
    @BindView(R.id.lightLv7)
    AppCompatImageView lightLv7;
    @BindView(R.id.lightLv8)
    AppCompatImageView lightLv8;
    @BindView(R.id.lightLv9)
    AppCompatImageView lightLv9;
    @BindView(R.id.lightLv10)
    AppCompatImageView lightLv10;

    //reLayoutLv
    @BindView(R.id.reLayoutLv1)
    RelativeLayout reLayoutLv1;
    @BindView(R.id.reLayoutLv2)
    RelativeLayout reLayoutLv2;
    @BindView(R.id.reLayoutLv3)
    RelativeLayout reLayoutLv3;
    @BindView(R.id.reLayoutLv4)
    RelativeLayout reLayoutLv4;
    @BindView(R.id.reLayoutLv5)
    RelativeLayout reLayoutLv5;
    @BindView(R.id.reLayoutLv6)
    RelativeLayout reLayoutLv6;
    @BindView(R.id.reLayoutLv7)
    RelativeLayout reLayoutLv7;
    @BindView(R.id.reLayoutLv8)
    RelativeLayout reLayoutLv8;
    @BindView(R.id.reLayoutLv9)
    RelativeLayout reLayoutLv9;
    @BindView(R.id.reLayoutLv10)
    RelativeLayout reLayoutLv10;

    //avadarLv
    @BindView(R.id.avadarLv1)
    AppCompatImageView avadarLv1;
    @BindView(R.id.avadarLv2)
    AppCompatImageView avadarLv2;
    @BindView(R.id.avadarLv3)
    AppCompatImageView avadarLv3;
    @BindView(R.id.avadarLv4)
    AppCompatImageView avadarLv4;
    @BindView(R.id.avadarLv5)
    AppCompatImageView avadarLv5;
    @BindView(R.id.avadarLv6)
    AppCompatImageView avadarLv6;
    @BindView(R.id.avadarLv7)
    AppCompatImageView avadarLv7;
    @BindView(R.id.avadarLv8)
    AppCompatImageView avadarLv8;
    @BindView(R.id.avadarLv9)
    AppCompatImageView avadarLv9;
    @BindView(R.id.avadarLv10)
    AppCompatImageView avadarLv10;

    //line
    @BindView(R.id.lineLv2)
    AppCompatImageView lineLv2;
    @BindView(R.id.lineLv3)
    AppCompatImageView lineLv3;
    @BindView(R.id.lineLv4)
    AppCompatImageView lineLv4;
    @BindView(R.id.lineLv5)
    AppCompatImageView lineLv5;
    @BindView(R.id.lineLv6)
    AppCompatImageView lineLv6;
    @BindView(R.id.lineLv7)
    AppCompatImageView lineLv7;
    @BindView(R.id.lineLv8)
    AppCompatImageView lineLv8;
    @BindView(R.id.lineLv9)
    AppCompatImageView lineLv9;
    @BindView(R.id.lineLv10)
    AppCompatImageView lineLv10;

    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;

    /**
     * Rebuilt on each renderLevels call and run only on the light view of the current row.
     */
    private Animation levelAnimation;
    /**
     * Null until the first successful response; onNetChange and showError check whether it holds
     * data to choose between a full error page and a toast.
     */
    private List<TaskGrowthResp> taskList;
    /**
     * Avatar images for reached rows, in the same level-10-first order as the view lists, so
     * levelImages[i] belongs to row i.
     */
    private int[] levelImages = new int[] {
            R.mipmap.img_kaola_chengzhang_10,R.mipmap.img_kaola_chengzhang_9,
            R.mipmap.img_kaola_chengzhang_8,R.mipmap.img_kaola_chengzhang_7,
            R.mipmap.img_kaola_chengzhang_6,R.mipmap.img_kaola_chengzhang_5,
            R.mipmap.img_kaola_chengzhang_4,R.mipmap.img_kaola_chengzhang_3,
            R.mipmap.img_kaola_chengzhang_2,R.mipmap.img_kaola_chengzhang_1,
    };
    /**
     * Unlock-description containers; index 0 holds null, because initViews adds no layout for that
     * row.
     */
    private List<LinearLayout> layoutList=new ArrayList<>();
    private List<AppCompatTextView> textList=new ArrayList<>();
    private List<AppCompatImageView> lightList=new ArrayList<>();
    private List<RelativeLayout> reLayoutList=new ArrayList<>();
    /**
     * Holds nine connector images, lineLv10 to lineLv2, so row i (from 1 up) uses
     * lineList.get(i-1).
     */
    private List<AppCompatImageView> lineList=new ArrayList<>();
    private List<AppCompatImageView> avatarList = new ArrayList<>();
    /**
     * Replaced in onCreate by the intent's "level" extra, or 1 when the extra is absent;
     * renderLevels needs taskList.size()-level to be a valid index into the view lists.
     */
    private int level = 7;
    private RequestPresenter presenter = new RequestPresenter<>(this);
    /**
     * The handler is created on the thread that constructs the activity, so its messages run on
     * the main thread. What 0 opens the login screen for a result (request 1888), 1 opens it
     * without a result, and 2 hides the loading overlay.
     */
    private Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what){
                case 0:
                    startActivityForResult(new Intent(TaskGrowthActivity.this, LoginActivity.class),1888);
                    break;
                case 1:
                    startActivity(new Intent(TaskGrowthActivity.this, LoginActivity.class));
                    break;
                case 2:
                    TaskGrowthActivity.this.animationLoading.setVisibility(View.GONE);
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_growth);
        ButterKnife.bind(this);
        level = getIntent().getIntExtra("level",1);
        setTopBar("人物成长", true);
        initViews();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same page name so StatService can pair
        // them.
        StatService.onPageStart(this, getString(R.string.task_growth));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.task_growth));
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        // With data already on screen, only the no-network layout is toggled; otherwise a restored
        // connection shows the overlay and starts a new load, and the null check skips this when
        // the overlay view is not bound.
        if(taskList != null && taskList.size() > 0){
            showNoNetLayout(netWorkState);
        }else{
            if(netWorkState && animationLoading != null){
                animationLoading.setVisibility(View.VISIBLE);
                loadData();
            }
            showNoNetLoading(NetUtil.isNetConnected(this));
        }
    }

    private void initViews() {
        showNoNetLoading(NetUtil.isNetConnected(this));
        //text
        textList.add(textLv10);
        textList.add(textLv9);
        textList.add(textLv8);
        textList.add(textLv7);
        textList.add(textLv6);
        textList.add(textLv5);
        textList.add(textLv4);
        textList.add(textLv3);
        textList.add(textLv2);
        textList.add(textLv1);

        //lightLv
        lightList.add(lightLv10);
        lightList.add(lightLv9);
        lightList.add(lightLv8);
        lightList.add(lightLv7);
        lightList.add(lightLv6);
        lightList.add(lightLv5);
        lightList.add(lightLv4);
        lightList.add(lightLv3);
        lightList.add(lightLv2);
        lightList.add(lightLv1);

        //reLayoutLv
        reLayoutList.add(reLayoutLv10);
        reLayoutList.add(reLayoutLv9);
        reLayoutList.add(reLayoutLv8);
        reLayoutList.add(reLayoutLv7);
        reLayoutList.add(reLayoutLv6);
        reLayoutList.add(reLayoutLv5);
        reLayoutList.add(reLayoutLv4);
        reLayoutList.add(reLayoutLv3);
        reLayoutList.add(reLayoutLv2);
        reLayoutList.add(reLayoutLv1);

        avatarList.add(avadarLv10);
        avatarList.add(avadarLv9);
        avatarList.add(avadarLv8);
        avatarList.add(avadarLv7);
        avatarList.add(avadarLv6);
        avatarList.add(avadarLv5);
        avatarList.add(avadarLv4);
        avatarList.add(avadarLv3);
        avatarList.add(avadarLv2);
        avatarList.add(avadarLv1);

        //line
        lineList.add(lineLv10);
        lineList.add(lineLv9);
        lineList.add(lineLv8);
        lineList.add(lineLv7);
        lineList.add(lineLv6);
        lineList.add(lineLv5);
        lineList.add(lineLv4);
        lineList.add(lineLv3);
        lineList.add(lineLv2);

        // index 0 never shows unlock descriptions, so it has no layout
        layoutList.add(null);
        layoutList.add(layout9);
        layoutList.add(layout8);
        layoutList.add(layout7);
        layoutList.add(layout6);
        layoutList.add(layout5);
        layoutList.add(layout4);
        layoutList.add(layout3);
        layoutList.add(layout2);
        layoutList.add(layout1);

        // The overlay is shown only when a request will go out, because loadData returns early
        // when offline.
        if(NetUtil.isNetConnected(this)){
            animationLoading.setVisibility(View.VISIBLE);
        }
        loadData();
    }
    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Same order as initViews: the overlay appears only when online, then loadData runs.
        if(NetUtil.isNetConnected(this)){
            animationLoading.setVisibility(View.VISIBLE);
        }
        loadData();
    }
    private void loadData(){
        // When offline nothing is requested, and the overlay stays as the caller left it.
        if(!NetUtil.isNetConnected(this)){
            return;
        }
        // The request carries the current time in milliseconds and an empty parameter map; the
        // result arrives in responeSuc or showError.
        presenter.getTaskGrowth(System.currentTimeMillis(), new HashMap<>());
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void responeSuc(List<TaskGrowthResp> respData){
        // Keeping the list gives renderLevels its row count and lets later errors appear as toasts
        // over the existing content.
        taskList = respData;
        renderLevels();
    }
    @Override
    public void loginSuc(LoginResp obj){
        super.loginSuc(obj);
        // After a successful login the ladder is requested again, with the overlay shown while it
        // loads.
        ToastManager.show(this, "登录成功", 1, 2).fadeIn();
        animationLoading.setVisibility(View.VISIBLE);
        loadData();
    }
    @Override
    public void showError(String msg) {
        // Nothing is done when the overlay view is not bound.
        if(animationLoading == null){
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // When content is already loaded it stays and the message is toasted; when nothing is
        // loaded, the full error page with the message is shown instead.
        if(taskList != null && taskList.size() > 0){
            showToast(msg);
        }else{
            showLoadingError(true,msg);
        }
    }
    @Override
    public void oneShowError(String errorMsg) {
        super.oneShowError(errorMsg);
        if(animationLoading != null){
            animationLoading.setVisibility(View.GONE);
        }
        // isNowLogin comes from the base class; clearing it after scheduling message 0 means one
        // error opens the login screen once, a second after the toast.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    private void showToast(String msg){
        // A null or empty message shows no toast.
        if(!TextUtils.isEmpty(msg)){
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }
    /**
     * Views are added with addView; the unlock layouts are cleared first, so a second call, as
     * after re-login, rebuilds the unlock lists instead of appending them.
     */
    private void renderLevels(){
        // The rotation is reloaded on each call with a linear interpolator and a 3500 ms duration,
        // so the light turns at an even speed.
        levelAnimation = AnimationUtils.loadAnimation(this, R.anim.version_image_rotate);
        levelAnimation.setInterpolator(new LinearInterpolator());
        levelAnimation.setDuration(3500);
        for (LinearLayout unlockLayout : layoutList){
            if(unlockLayout != null){
                unlockLayout.removeAllViews();
            }
        }

        // The current row is index taskList.size()-level; with ten rows and level 7 that is index
        // 3, lightLv7, whose light is made visible and set spinning.
        lightList.get(taskList.size()-level).startAnimation(levelAnimation);
        lightList.get(taskList.size()-level).setVisibility(View.VISIBLE);
        for (int i = 0; i<taskList.size(); i++){
            TaskGrowthResp res = taskList.get(i);
            // Rows from the current index to the end count as reached: with ten rows and level 7,
            // that is indexes 3 to 9.
            if(i>=taskList.size()-level){
                // Rows after the current one also get a blue connector at lineList.get(i-1). Index
                // 9 uses blue_1, index 1 (only reached when level equals the row count) uses
                // blue_4, other even indexes use blue_2 and odd ones blue_3; for level 7, index 4
                // gets blue_2 and index 5 gets blue_3.
                if(i>taskList.size()-level){
                    if(i==9){
                        lineList.get(i-1).setImageResource(R.mipmap.chengzhang_line_blue_1);
                    }else if(i==1){
                        lineList.get(i-1).setImageResource(R.mipmap.chengzhang_line_blue_4);
                    }else if(i%2==0){
                        lineList.get(i-1).setImageResource(R.mipmap.chengzhang_line_blue_2);
                    }else {
                        lineList.get(i-1).setImageResource(R.mipmap.chengzhang_line_blue_3);
                    }
                }
                // Reached rows get the unlock background on their label and their level avatar.
                textList.get(i).setBackgroundResource(R.drawable.task_growth_unlock_bg);
                avatarList.get(i).setImageResource(levelImages[i]);

                // Row 0 is skipped because layoutList holds null there; a reached row lists its
                // descriptions under a bold header, each with a leading icon.
                if(i != 0 && res.getUnlockDescribe() != null && res.getUnlockDescribe().size() > 0){
                    AppCompatTextView tv = new AppCompatTextView(this);
                    tv.setText("解锁");
                    tv.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
                    tv.getPaint().setFakeBoldText(true);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txsize15));
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                    layoutList.get(i).addView(tv);
                    for (int j=0;j< res.getUnlockDescribe().size();j++){
                        AppCompatTextView tvs = new AppCompatTextView(this);
                        tvs.setText(res.getUnlockDescribe().get(j));
                        tvs.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
                        tvs.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txsize14));
                        final Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_get_11);
                        // Compound drawables need bounds before setCompoundDrawables; here the
                        // bounds are the drawable's minimum size, with a 4 dp gap before the text.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvs.setCompoundDrawablePadding((int) CommonUtils.dipToPx(getResources(), 4.0F));
                        tvs.setCompoundDrawables(drawable, null, null, null);
                        layoutList.get(i).addView(tvs);
                    }
                }
            }else if(i != 0 && res.getUnlockDescribe() != null && res.getUnlockDescribe().size() > 0){
                AppCompatTextView tv = new AppCompatTextView(this);
                tv.setText("解锁");
                tv.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
                tv.getPaint().setFakeBoldText(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txsize15));
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                layoutList.get(i).addView(tv);
                for (int j=0;j< res.getUnlockDescribe().size();j++){
                    AppCompatTextView tvs = new AppCompatTextView(this);
                    tvs.setText(res.getUnlockDescribe().get(j));
                    tvs.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
                    tvs.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txsize14));
                    layoutList.get(i).addView(tvs);
                }
            }
            // Every row's label is set as "Lv." followed by the level number, a space and the
            // level name, whether the row is reached or not.
            textList.get(i).setText("Lv."+res.getLevelNumber()+" "+res.getLevelName());
        }
        // Posting defers the scroll until after layout, when getTop of the current row's layout
        // holds its real position. Level 10 skips the scroll; with ten rows its row is index 0, at
        // the top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if(level != 10){
                    scrollView.scrollTo(0, reLayoutList.get(taskList.size()-level).getTop());
                }
            }
        });
        // The overlay is hidden half a second later through message 2.
        handler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void tokenInvalid() {
        // An invalid token hides the overlay; the null check covers a view that is not bound.
        super.tokenInvalid();
        if(animationLoading != null){
            animationLoading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1888 is the request code used by the handler's message 0; data is reloaded only on
        // RESULT_OK and when the stored userLoginState is 100.
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100) {
                animationLoading.setVisibility(View.VISIBLE);
                loadData();
            }
        }
    }
}
