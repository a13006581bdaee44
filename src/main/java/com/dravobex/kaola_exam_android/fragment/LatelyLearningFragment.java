/*
 * Shows the signed-in user's recently studied questions as a paged list, and opens a question's
 * detail screen when a row is tapped. initView builds the list and its scroll listener, then
 * requests the first page. requestPage checks network, login state and the page bound before
 * asking RequestPresenter for page pageIndex. The answer comes back through responeSuc, showError
 * or tokenInvalid, and showResult adds the rows and advances pageIndex. The host activity must be
 * a LearningRecordActivity, because the summary data, errors and token failures are cast to it.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.LearningRecordActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.ZhentiCommonInterfaceActivity;
import com.dravobex.kaola_exam_android.adapter.LatelyLearningAdapter;
import com.dravobex.kaola_exam_android.bean.LatelyLearningListResult;
import com.dravobex.kaola_exam_android.bean.LatelyLearningResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.view.DataView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

public class LatelyLearningFragment extends Fragment implements DataView {
    @BindView(R.id.noContentLayout)
    LinearLayout  noContentLayout;
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    /**
     * The 1-based page that the next request asks for. showResult raises it after each non-empty
     * page, so after pages 1 and 2 have loaded it holds 3.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private Dialog loadingDialog;
    private RequestPresenter presenter;
    private LatelyLearningAdapter adapter;
    /**
     * Last response received, used for its total page count. It stays null until the first answer
     * arrives.
     */
    private LatelyLearningResp resp;
    /**
     * Set just before a request is sent and cleared in all three answer callbacks. While it is
     * set, the scroll listener requests nothing.
     */
    private boolean isLoading;

    /**
     * The presenter is built in the constructor, so it exists before any view is created. It
     * reports back to this fragment through the DataView methods.
     */
    public LatelyLearningFragment(){
        presenter=new RequestPresenter<>(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learning, container, false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }
    /**
     * Registers with EventBus here, paired with the unregister in onDestroyView, so each created
     * view registers once. It resets pageIndex and clears any earlier adapter before a new one
     * replaces it.
     */
    private void initView(){
        EventBus.getDefault().register(this);
        loadingDialog = DialogUtility.showProgressLoading(getActivity());
        pageIndex=1;
        if(adapter!=null){
            adapter.clear();
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        recyleView.setLayoutManager(linearLayoutManager);
        // A tapped row logs a statistics event, then opens the detail screen with the question id,
        // the row position as ordinal and view module 1.
        adapter=new LatelyLearningAdapter() {
            @Override
            public void bindItem(LatelyLearningListResult data, int position) {
                StatService.onEvent(getActivity(), "learning_records_lately_item", "\u6211\u7684-\u5b66\u4e60\u8bb0\u5f55-\u6700\u8fd1\u9898\u76ee\u5217\u8868\u4efb\u4e00\u9898");
                startActivity(new Intent(getActivity(), ZhentiCommonInterfaceActivity.class)
                        .putExtra("QuestionId", data.getQuestionId())
                        .putExtra("QSOrdinal", position)
                        .putExtra("QSViewModule",  1)
                        .putExtra("text", "\u6211\u7684-\u6700\u8fd1\u5b66\u4e60\u8bb0\u5f55\u8be6\u60c5\u9875"));
            }
        };
        recyleView.setAdapter(adapter);
        recyleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Rows only appear after showResult has stored a response. Returning on an empty
                // list therefore also keeps resp from being read while it is still null.
                if(adapter.getItemCount()<=0){
                    return;
                }
                // load the next page once the list is scrolled to the bottom
                if (!isLoading && !recyclerView.canScrollVertically(1) && resp.getTotalPage() >= pageIndex
                        && adapter.getItemCount() >= pageSize * (pageIndex - 1)) {
                    // Example: with pageSize 20 and pageIndex 3, this fires only at the bottom of
                    // the list, with no request pending, at least 40 rows loaded and a total of 3
                    // or more pages.
                    requestPage();
                }
            }
        });
        // Without a connection, nothing is requested and the dialog stays hidden until reloadList
        // runs.
        if (NetUtil.isNetConnected(getActivity())){
            if (null != loadingDialog && !loadingDialog.isShowing()){
                loadingDialog.show();
            }
            requestPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the statistics count the
        // time the page is visible.
        StatService.onPageStart(getActivity(), getString(R.string.learning_record_lately));
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), getString(R.string.learning_record_lately));
    }

    private void requestPage(){
        if(NetUtil.isNetConnected(getActivity())){
            // Any stored login state other than 100 shows the login hint, closes the dialog and
            // sends a message that opens the login screen one second later.
            if(PrefsStore.getInstance().getInt("userLoginState",0)!=100){
                showToast(getString(R.string.login_first));
                loginHandler.sendEmptyMessageDelayed(0,1000);
                if (null != loadingDialog && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                return;
            }
            // The bound check only applies past page 1 once a response exists, and a total of 0
            // pages does not stop the request. Example: total 2, pageIndex 3 closes the dialog and
            // returns.
            if(resp!=null&&pageIndex!=1){
                if(resp.getTotalPage()!=0&&pageIndex>resp.getTotalPage()){
                    if (null != loadingDialog && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    return;
                }
            }
            HashMap<String,Object>map=new HashMap<>();
            map.put("PageIndex", pageIndex);
            map.put("PageSize", pageSize);
            // Set before the presenter call, so a scroll event during the request cannot start a
            // second one.
            isLoading=true;
            presenter.getLatelyLearningList(System.currentTimeMillis(),map);
        }
    }

    /**
     * The start button returns RESULT_OK with selectPos 0 to the calling activity and finishes it.
     */
    @OnClick(R.id.starDoing)
    void Onclick(View v) {
        if (v.getId() == R.id.starDoing) {
            Intent intent=new Intent();
            intent.putExtra("selectPos",0);
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending login message, so no login screen is opened after the view is gone.
        loginHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the "learning_data_update" string triggers a full reload from page 1. Other strings are
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(String event) {
        if (event.equals("learning_data_update")) {
            reloadList(0);
        }
    }

    public void showResult(LatelyLearningResp resp) {
        isLoading=false;
        // isLoading is cleared before this check, so a detached fragment is not left blocked.
        if (getActivity() == null) {
            return;
        }
        this.resp=resp;
        // Only the first page passes its summary data to the host activity.
        if (pageIndex==1) {
            ((LearningRecordActivity)getActivity()).updataSummaryData(resp.getSummaryData());
        }
        if (null != loadingDialog && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if(this.resp.getListResult()!=null&&this.resp.getListResult().size()>0){
            if (noContentLayout != null){
                noContentLayout.setVisibility(View.GONE);
            }
            // The page that equals the total page count goes through appendItems with true.
            // Earlier pages go through addItems.
            if(pageIndex==this.resp.getTotalPage()){
                adapter.appendItems(resp.getListResult(),true);
            }else{
                adapter.addItems(resp.getListResult());
            }
            // pageIndex only advances on a non-empty page. An empty page shows the no-content
            // layout and keeps the same index.
            pageIndex++;
        }else{
            noContentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The presenter must deliver a LatelyLearningResp here, since the object is cast without a
     * check.
     */
    @Override
    public void responeSuc(Object o) {
        showResult((LatelyLearningResp) o);
    }

    /**
     * Clears the pending request and the dialog, then hands the message to the host activity if
     * one is attached.
     */
    @Override
    public void showError(String error) {
        isLoading=false;
        if (null != loadingDialog && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if (getActivity() != null) {
            ((LearningRecordActivity)getActivity()).showError(error);
        }
    }

    /**
     * Same cleanup as showError, but the host activity handles the expired login.
     */
    @Override
    public void tokenInvalid() {
        isLoading=false;
        if (null != loadingDialog && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if (getActivity() != null) {
            ((LearningRecordActivity)getActivity()).tokenInvalid();
        }
    }

    /**
     * Empty or null text shows no toast.
     */
    private void showToast(String content){
        if (!TextUtils.isEmpty(content)){
            ToastManager.show(getActivity(), content, 1, 2).fadeIn();
        }
    }

    /**
     * Type 0 resets to page 1 and clears the rows, which gives a full reload. Any other type keeps
     * pageIndex and the existing rows and asks for the next page. The reset happens even offline,
     * but rows are cleared and a request is made only when connected.
     */
    public void reloadList(int type){
        if (type == 0){
            pageIndex = 1;
        }
        if (NetUtil.isNetConnected(getActivity())){
            if (type == 0 && adapter != null) {
                adapter.clear();
            }
            if (null != loadingDialog && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            requestPage();
        }
    }

    // opens the login screen after the "login first" hint has been shown
    private Handler loginHandler=new Handler(){
        // Any message, whatever its code, opens the login screen with request code 1888.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            startActivityForResult(new Intent(getActivity(), LoginActivity.class),1888);
        }
    };
}
