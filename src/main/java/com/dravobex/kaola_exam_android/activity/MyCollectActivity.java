/*
 * Lists the user's favorites in a swipe-menu RecyclerView, fetched page by page through
 * RequestPresenter and shown by MenuAdapter. loadPage requests the page in pageIndex; responeT1
 * either replaces the list (page 1) or appends to it, then advances pageIndex. A right-side swipe
 * button deletes an entry through removeFavorite, and responeT2 removes that row. When a request
 * is blocked by the login check or a lost connection, pendingAction, pendingBean and pendingIndex
 * record it, so that loginSuc, the login activity result or onNetChange can replay it.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.FavoriteInfoListBean;
import com.dravobex.kaola_exam_android.bean.FavoriteInfoListResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
import com.dravobex.kaola_exam_android.customview.DividerItemDecoration;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.swipelistview.listener.OnItemClickListener;
import com.dravobex.kaola_exam_android.swipelistview.listener.OnSwipeMenuItemClickListener;
import com.dravobex.kaola_exam_android.swipelistview.adapter.MenuAdapter;
import com.dravobex.kaola_exam_android.swipelistview.adapter.SwipeMenuRecyclerView;
import com.dravobex.kaola_exam_android.swipelistview.menu.SwipeMenuBridge;
import com.dravobex.kaola_exam_android.swipelistview.menu.SwipeMenuCreator;
import com.dravobex.kaola_exam_android.swipelistview.view.SwipeMenu;
import com.dravobex.kaola_exam_android.swipelistview.view.SwipeMenuItem;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseTopActivity implements ReportCallback<FavoriteInfoListResp, BaseResponse> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.contentLayout)
    CoordinatorLayout contentLayout;
    @BindView(R.id.noContentLayout)
    LinearLayout noContentLayout;
    private MenuAdapter menuAdapter;
    private RequestPresenter favoriteListPresenter;
    /**
     * Last list response; null until the first page arrives, which lets showError and onNetChange
     * tell a first load apart from later requests.
     */
    FavoriteInfoListResp favoriteInfoResp;
    /**
     * Rows are looked up here by position for item clicks and swipe deletes; responeT1 replaces it
     * only when page 1 arrives.
     */
    List<FavoriteInfoListBean> favoriteList;
    /**
     * Next page to request, starting at 1; responeT1 adds one after each list response, and a
     * refresh or a 1001 result sets it back to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Counts successful deletes so the scroll threshold allows for rows taken out of pages that
     * are already loaded.
     */
    private int removedCount = 0;
    /**
     * Set just before a list request and cleared by each response or error path, so scrolling
     * cannot start a second load while one is in flight.
     */
    private boolean isLoadingPage = false;
    private static final int GET_FAVORITE_ID = 0;
    private static final int REMOVE_FAVORITE = 1;
    /**
     * Holds GET_FAVORITE_ID while a list load is wanted, REMOVE_FAVORITE while a delete is wanted,
     * and -1 once the matching response arrives.
     */
    private int pendingAction = -1;
    private FavoriteInfoListBean pendingBean;
    private int pendingIndex;
    /**
     * Row removed by responeT2; it is set only once removeFavorite passes both its network and
     * login checks.
     */
    private int pendingPosition;
    private PrefsStore preferences;
    private ProgressDialog progressDialog;

    /**
     * 刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Starting again at page 1 makes responeT1 replace the adapter data instead of
            // appending.
            pageIndex = 1;
            loadPage();
        }
    };


    /**
     * 列表加载事件
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(1)) {
                // Loads the next page only when the list has reached its bottom, no load is
                // running, the server reports at least pageIndex pages, and the rows cover the
                // pages already fetched. Example: with pageSize 20, pageIndex 3 and one delete,
                // the adapter needs at least 20*2-1 = 39 rows.
                if (!isLoadingPage && favoriteInfoResp.getTotalPage() >= pageIndex && menuAdapter.getItemCount() >= pageSize * (pageIndex - 1) - removedCount) {
                    loadPage();
                }
            }
        }
    };

    /**
     * Swipe菜单创建器。
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // MATCH_PARENT 自适应高度，保持和内容一样高；也可以指定菜单具体高度，也可以用WRAP_CONTENT。
            int height = getResources().getDimensionPixelSize(R.dimen.item_height);
            // The button's width comes from the item_height dimension, and this one item is the
            // only entry in the right menu, so it always has menu position 0.
            SwipeMenuItem addItem = new SwipeMenuItem(MyCollectActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.icon_remove_2)
                    .setWidth(height)
                    .setHeight(-1);
            rightMenu.addMenuItem(addItem);
        }

    };

    /**
     * Item的点击事件
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            StatService.onEvent(MyCollectActivity.this, "collect_list_click", "收藏-列表点击");
            // Opens the question detail with the favorite's ObjectId as QuestionId; request code
            // 1001 makes onActivityResult reload the list when the detail returns RESULT_OK.
            FavoriteInfoListBean bean = favoriteList.get(position);
            startActivityForResult(new Intent(MyCollectActivity.this, ZhentiCommonInterfaceActivity.class)
                    .putExtra("QuestionId", bean.getObjectId())
                    .putExtra("QSOrdinal", position)
                    .putExtra("QSViewModule", 3)
                    .putExtra("text", "我的-收藏-详情页")
                    , 1001);
        }
    };

    /**
     * 菜单点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition, int menuPosition, int direction) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            // Position 0 is the single delete button created by menuCreator.
            if (menuPosition == 0) {
                StatService.onEvent(MyCollectActivity.this, "collect_left_slip_delete", "收藏-左滑-删除");
                removeFavorite(favoriteList.get(adapterPosition), adapterPosition);
            }
        }
    };
    private Handler loginHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Message 0 opens login for result 1888, so onActivityResult can replay the pending
            // action; message 1 opens login without a result, so that branch never runs for it.
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(MyCollectActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(MyCollectActivity.this, LoginActivity.class));
                    break;
            }
        }

    };

    public MyCollectActivity() {
        favoriteListPresenter = new RequestPresenter<>(this);
        favoriteList = new ArrayList<>();
        preferences = PrefsStore.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Views have to be bound before setTopBar and initViews use them.
        ButterKnife.bind(this);
        setTopBar(getString(R.string.collect), true);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this,getString(R.string.collect_page));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,getString(R.string.collect_page));
    }

    private void initViews() {
        // Shows the no-network loading state from the current connection before anything loads.
        showNoNetLoading(NetUtil.isNetConnected(MyCollectActivity.this));
        // This dialog stays up until responeT1, responeT2, showError, oneShowError or tokenInvalid
        // dismisses it.
        progressDialog = DialogUtility.showProgressDialog(this, "正在加载数据，请稍后");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);

        mSwipeMenuRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        mSwipeMenuRecyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        mSwipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        mSwipeMenuRecyclerView.addOnScrollListener(scrollListener);// 一般的滚动监听。
        mSwipeMenuRecyclerView.setSwipeMenuCreator(menuCreator);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        menuAdapter = new MenuAdapter();
        menuAdapter.setOnItemClickListener(itemClickListener);
        mSwipeMenuRecyclerView.setAdapter(menuAdapter);
        mSwipeMenuRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1,
                (int) CommonUtils.dipToPx(getResources(), 6.0F), ContextCompat.getColor(this, R.color.last_bg_color)));
        // The loading animation is shown only when online, because loadPage returns without a
        // request when offline.
        if (NetUtil.isNetConnected(MyCollectActivity.this)) {
            animationLoading.setVisibility(View.VISIBLE);
        }
        loadPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            pageIndex = 1;
            // Sets the page size to the number of rows now shown, so page 1 of the reload brings
            // them all back in one request; for example, 45 shown rows are reloaded as a single
            // page of 45.
            pageSize = menuAdapter.getItemCount();
            if (menuAdapter == null) {
                menuAdapter.clearData();
            }
            loadPage();
        } else if (requestCode == 1888 && resultCode == -1 ) {
            if(preferences.getInt("userLoginState", 0)==100){
                // Replays whatever loadPage or removeFavorite recorded before the login check
                // stopped it.
                switch (pendingAction){
                    case GET_FAVORITE_ID:
                        animationLoading.setVisibility(View.VISIBLE);
                        loadPage();
                        break;
                    case REMOVE_FAVORITE:
                        if(pendingBean != null && pendingIndex >= 0){
                            removeFavorite(pendingBean, pendingIndex);
                        }
                        break;
                }
            }
        }
    }

    private void removeFavorite(FavoriteInfoListBean bean, int pos){
        // The target is recorded before the checks, so a delete stopped by a lost connection or
        // the login check can be replayed later.
        pendingBean = bean;
        pendingIndex = pos;
        pendingAction = REMOVE_FAVORITE;
        if (!NetUtil.isNetConnected(MyCollectActivity.this)) {
            showNoNetLayout(NetUtil.isNetConnected(MyCollectActivity.this));
            return;
        }
        // The stored userLoginState must equal 100; any other value shows the login prompt and
        // opens login one second later.
        if (preferences.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(1, 1000);
            return;
        }
        pendingPosition = pos;
        HashMap<String,Object> data = new HashMap<>();
        data.put("FavoriteId", bean.getFavoriteId());
        data.put("FavoriteType", bean.getFavoriteType());
        data.put("ObjectId", bean.getObjectId());
        // The first argument to getFavoriteId is the current time in milliseconds; the outcome
        // arrives in responeT2.
        favoriteListPresenter.getFavoriteId(System.currentTimeMillis(), data);
    }

    private void loadPage() {
        // Recorded first, so a load blocked by the checks below is remembered for replay.
        pendingAction = GET_FAVORITE_ID;
        // Offline, nothing is requested and pageIndex stays unchanged.
        if(!NetUtil.isNetConnected(MyCollectActivity.this)){
            return;
        }
        if(preferences.getInt("userLoginState", 0)!=100){
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String,Object> data = new HashMap<String, Object>();
        data.put("PageIndex",pageIndex);
        data.put("PageSize",pageSize);
        isLoadingPage = true;
        favoriteListPresenter.getFavoriteInfoList(System.currentTimeMillis(),data);
    }

    /**
     * 获取列表
     * @param favoriteInfoListResp
     */
    @Override
    public void responeT1(FavoriteInfoListResp favoriteInfoListResp) {
        // Clears the pending action so a later login or reconnect does not repeat this load.
        pendingAction = -1;
        isLoadingPage = false;
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        animationLoading.setVisibility(View.GONE);
        this.favoriteInfoResp = favoriteInfoListResp;
        // Content stays visible when this page has items, or when a later page is empty while
        // earlier items are present.
        if((favoriteInfoResp.getFavoriteInfoList() != null && favoriteInfoResp.getFavoriteInfoList().size() > 0) || (pageIndex > 1 && menuAdapter.getItemCount() > 0)){
            contentLayout.setVisibility(View.VISIBLE);
            noContentLayout.setVisibility(View.GONE);
        }else{
            contentLayout.setVisibility(View.GONE);
            noContentLayout.setVisibility(View.VISIBLE);
        }
        if (favoriteInfoListResp != null) {
            // Page 1 replaces both favoriteList and the adapter data; later pages go only to the
            // adapter.
            if(pageIndex == 1){
                favoriteList = favoriteInfoListResp.getFavoriteInfoList();
                menuAdapter.clearData();
                menuAdapter.setData(favoriteInfoListResp.getFavoriteInfoList());
            } else {
                menuAdapter.addData(favoriteInfoListResp.getFavoriteInfoList());
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // Advances even after an empty page, so pageIndex always names the next page to request.
        pageIndex++;
    }

    @Override
    public void responeT2(BaseResponse baseResponse) {
        pendingAction = -1;
        // Raises the number of rows the scroll listener treats as already removed from loaded
        // pages.
        removedCount++;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastManager.show(MyCollectActivity.this, baseResponse.getMsg(), 1, 1).fadeIn();
        menuAdapter.removeItem(pendingPosition);
        // Deleting the last row switches to the empty-content layout.
        if (menuAdapter.getItemCount() <= 0) {
            noContentLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 登录成功
     *
     * @param userResp 登陆接口返回信息
     */
    @Override
    public void loginSuc(LoginResp userResp) {
        super.loginSuc(userResp);
        ToastManager.show(MyCollectActivity.this, "登录成功", 1, 1).fadeIn();
        // Replays the action that was blocked when login was required.
        switch (pendingAction){
            case GET_FAVORITE_ID:
                animationLoading.setVisibility(View.VISIBLE);
                loadPage();
                break;
            case REMOVE_FAVORITE:
                if(pendingBean != null && pendingIndex >= 0){
                    removeFavorite(pendingBean, pendingIndex);
                }
                break;
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        loadPage();
    }

    @Override
    public void onNetChange(boolean netState) {
        super.onNetChange(netState);
        if (netState && animationLoading != null) {
            // When the connection comes back and the views are bound: a pending delete is replayed
            // if a list is already loaded; if a list load is pending or no list has arrived yet,
            // the list is reloaded.
            if (pendingAction != GET_FAVORITE_ID && favoriteInfoResp != null) {
                if (pendingAction == REMOVE_FAVORITE && pendingBean != null && pendingIndex >= 0) {
                    removeFavorite(pendingBean, pendingIndex);
                }
            } else {
                animationLoading.setVisibility(View.VISIBLE);
                loadPage();
            }
        }
        // With a list already loaded only the no-network layout is toggled; otherwise the
        // no-network loading view is shown for the current connection.
        if (favoriteInfoResp != null) {
            showNoNetLayout(netState);
        } else {
            showNoNetLoading(NetUtil.isNetConnected(MyCollectActivity.this));
        }
    }

    @Override
    public void showError(String msg) {
        isLoadingPage = false;
        mSwipeRefreshLayout.setRefreshing(false);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        animationLoading.setVisibility(View.GONE);
        // Once a list is shown, errors are only toasted; before the first list the full
        // loading-error view is shown instead.
        if (favoriteInfoResp != null) {
            showToast(msg);
        } else {
            showLoadingError(true, msg);
        }
    }

    /**
     * One的严重错误时调用（登录过期、token过期）
     *
     * @param errorMsg
     */
    @Override
    public void oneShowError(String errorMsg) {
        super.oneShowError(errorMsg);
        isLoadingPage = false;
        // isNowLogin triggers a single login prompt and is cleared at once, so a repeated call
        // does not open login again.
        if(isNowLogin){
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
        // Skips the view updates when the views have not been bound.
        if(mSwipeRefreshLayout == null){
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        animationLoading.setVisibility(View.GONE);
    }

    private void showToast(String toastStr) {
        if (!TextUtils.isEmpty(toastStr)) {
            ToastManager.show(this, toastStr, 1, 2).fadeIn();
        }
    }

    /**
     * Token过期的公用提醒处理方法
     */
    @Override
    public void tokenInvalid() {
        // Local loading state is reset before the shared token handling runs.
        isLoadingPage = false;
        mSwipeRefreshLayout.setRefreshing(false);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (animationLoading != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }

}
