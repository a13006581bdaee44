/*
 * Shows a popup menu for one question whose favorite icon reflects and toggles that question's
 * favorite state. onCreate reads the question ("resp") and favorite type ("FavoriteType") from the
 * launching intent, binds the views, then sets up the collect icon. Tapping the icon sends the
 * question's current favorite ID, type and question ID to ExamPresenter.loadFavoriteId. Login
 * success and error messages are surfaced as toasts.
 */
package com.dravobex.kaola_exam_android.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.callback.ApiCallback;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.presenter.ExamPresenter;

import java.util.HashMap;

public class MorePopMenuActivity extends BaseTopActivity implements ApiCallback<BaseResponse<GetFavoriteIdBean>,AppShareDataGetResp> {
    @BindView(R.id.collect)
    AppCompatImageView collect;
    /**
     * Built in the constructor with this activity as its callback, so presenter results arrive
     * through the ApiCallback methods below.
     */
    private ExamPresenter favoritePresenter;
    private QuestionResp questionResp;
    private String favoriteType;
    private PrefsStore preferences;

    public MorePopMenuActivity() {
        favoritePresenter=new ExamPresenter(this);
        preferences=PrefsStore.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_more);
        // Must be present before setupCollectView runs, because that method and toggleFavorite
        // dereference questionResp.
        questionResp= (QuestionResp) getIntent().getSerializableExtra("resp");
        favoriteType=getIntent().getStringExtra("FavoriteType");
        // Binding has to come before setupCollectView, which uses the bound collect view.
        ButterKnife.bind(this);
        setupCollectView();
    }

    private void setupCollectView() {
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite();
            }
        });

        if(collect!=null){
            // A favorite ID above zero selects icon_shoucang4; zero or a negative ID selects
            // icon_shoucang3.
            if (questionResp.getFavoriteID()>0){
                collect.setImageResource(R.mipmap.icon_shoucang4);
            }else {
                collect.setImageResource(R.mipmap.icon_shoucang3);
            }
        }
    }

    private void toggleFavorite() {
        // The request carries the question's current favorite ID, the type from the intent, the
        // question ID as ObjectId and a fixed ImmediatelyRemove of 1; the first argument to
        // loadFavoriteId is the current time in milliseconds.
        HashMap<String, Object> data = new HashMap<>();
        data.put("FavoriteId", questionResp.getFavoriteID());
        data.put("FavoriteType", favoriteType);
        data.put("ObjectId", questionResp.getQuestionId());
        data.put("ImmediatelyRemove", 1);
        favoritePresenter.loadFavoriteId(System.currentTimeMillis(), data);
    }

    @Override
    public void responeSuc(QuestionResp t, int reason) {

    }

    @Override
    public void commitSuccess() {

    }

    @Override
    public void responeT2(BaseResponse<GetFavoriteIdBean> favoriteIdBeanBaseResponse) {

    }

    @Override
    public void responeT3(AppShareDataGetResp appShareDataGetResp) {

    }

    /**
     * 登陆成功处理
     * @param userResp  登陆接口返回信息
     */
    @Override
    public void loginSuc(LoginResp userResp) {
        super.loginSuc(userResp);
        ToastManager.show(MorePopMenuActivity.this, "登录成功", 1, 2).fadeIn();
    }

    @Override
    public void showError(String msg) {
        // Empty or null messages are dropped, so no blank toast appears.
        if(!TextUtils.isEmpty(msg)){
            ToastManager.show(MorePopMenuActivity.this, msg, 1, 2).fadeIn();
        }
    }

    @Override
    public void oneShowError(String errorMsg) {
        super.oneShowError(errorMsg);
        if (isNowLogin){

        }
    }

    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
    }

}
