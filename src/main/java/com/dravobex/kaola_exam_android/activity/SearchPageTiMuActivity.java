/*
 * Runs the question search screen: a panel of stored search-history tags and server-supplied
 * popular keywords, and a paged result list shown once a search runs. A search starts from the
 * keyboard search action or a tag tap. It resets paging, clears the list and calls the presenter.
 * Answers return through responeT1 (popular keywords) and responeT2 (one results page). Each
 * results page advances pageIndex, and scrolling to the bottom asks for the next page. requestType
 * records the last request so that retry, reconnect and login can send it again. The history list
 * is saved to prefs on pause and when the user deletes it.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.adapter.SearchTiMuResultAdapter;
import com.dravobex.kaola_exam_android.adapter.TagAdapter;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.QSListBean;
import com.dravobex.kaola_exam_android.bean.QuestionSearchResp;
import com.dravobex.kaola_exam_android.chatrow.flow.FlowTagLayout;
import com.dravobex.kaola_exam_android.chatrow.flow.OnTagSelectListener;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.DividerItemDecoration;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.ReportCallback;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchPageTiMuActivity extends EditBaseActivity implements ReportCallback<List<String>,QuestionSearchResp> {

    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.layout_search_history)
    FlowTagLayout layoutSearchHistory;
    @BindView(R.id.layout_popular_search)
    FlowTagLayout layoutPopularSearch;
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_find_count)
    AppCompatTextView tvFindCount;
    @BindView(R.id.tv_no_content)
    AppCompatTextView tvNoContent;
    @BindView(R.id.tv_no_record)
    AppCompatTextView tvNoRecord;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;

    /**
     * Holds the history list under "search_timu_history" and, in onActivityResult, the stored
     * login state.
     */
    private PrefsStore prefs=PrefsStore.getInstance();
    private SearchTiMuResultAdapter resultAdapter;
    private TagAdapter<String> searchHistoryAdapter, popularSearchAdapter;
    private List<String> searchHistory;
    /**
     * pageIndex is the next page to request. Each new search resets it to 1 and responeT2
     * increments it after every page. pageSize is sent as PageSize and also drives the load-more
     * check.
     */
    private int pageIndex=1,pageSize=20;
    /**
     * Set by the scroll listener so only one page request is in flight. responeT2, showError,
     * oneShowError and tokenInvalid clear it so paging can resume.
     */
    private boolean isLoadingMore;
    /**
     * Built with this activity as the callback, so its answers arrive in responeT1, responeT2 and
     * the error methods below.
     */
    private RequestPresenter presenter=new RequestPresenter<>(this);
    /**
     * Last results page received. It stays null until the first page arrives, and showError and
     * onNetChange use that null to choose between a toast and a full-screen error.
     */
    private QuestionSearchResp searchResult;
    /**
     * Null until responeT1 runs, even after a failed request, which lets onNetChange know the
     * popular keywords still need loading.
     */
    private List<String> popularKeywords;
    /**
     * Tracks the last request sent: 0 for popular keywords, 1 for a keyword search. retryLoad,
     * loginSuc, onNetChange and showError act on requests only for values 0 and 1.
     */
    private int requestType;
    /**
     * Any message it dispatches opens the login screen with request code 1888. onActivityResult
     * matches that code to resend the pending request.
     */
    private Handler loginHandler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            startActivityForResult(new Intent(SearchPageTiMuActivity.this,LoginActivity.class),1888);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_page);
        // Views must be bound before initView, which uses them at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showNoNetLoading(NetUtil.isNetConnected(SearchPageTiMuActivity.this));
        searchHistoryAdapter=new TagAdapter<>(this,10);
        // Offline, the popular keywords are not requested here. onNetChange requests them on
        // reconnect because popularKeywords is still null.
        if(NetUtil.isNetConnected(this)){
            animationLoading.setVisibility(View.VISIBLE);
            requestHotKeywords();
        }
        // May be null when nothing is stored. The branch below then shows the "no record" text.
        searchHistory=prefs.getList("search_timu_history");

        layoutSearchHistory.setTagCheckedMode(1);
        layoutSearchHistory.setAdapter(searchHistoryAdapter);
        // Each selected tag fills the search box with its text, hides the tag panel, resets to
        // page 1, clears old results and searches. Unlike the keyboard search, it does not reorder
        // the history. resultAdapter is assigned further down, which works because taps come only
        // after initView returns.
        layoutSearchHistory.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && !selectedList.isEmpty()) {
                    for (int index : selectedList) {
                        String keyword = (String) parent.getAdapter().getItem(index);
                        etSearch.setText(keyword);
                        etSearch.setSelection(keyword.length());
                        scrollView.setVisibility(View.GONE);
                        CommonUtils.hideSoftInputForActivity(SearchPageTiMuActivity.this);
                        pageIndex=1;
                        animationLoading.setVisibility(View.VISIBLE);
                        resultAdapter.clear();
                        searchKeyword(keyword);
                    }
                }
            }
        });
        if (searchHistory!=null&&searchHistory.size()>0){
            searchHistoryAdapter.replaceAll(searchHistory);
            layoutSearchHistory.setVisibility(View.VISIBLE);
            tvNoRecord.setVisibility(View.GONE);
        }else {
            layoutSearchHistory.setVisibility(View.GONE);
            tvNoRecord.setVisibility(View.VISIBLE);
        }

        popularSearchAdapter=new TagAdapter<>(this,10);
        layoutPopularSearch.setTagCheckedMode(1);
        layoutPopularSearch.setAdapter(popularSearchAdapter);
        // Same flow as the history tags, applied to the popular keyword tags.
        layoutPopularSearch.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && !selectedList.isEmpty()) {
                    for (int index : selectedList) {
                        String keyword = (String) parent.getAdapter().getItem(index);
                        etSearch.setText(keyword);
                        etSearch.setSelection(keyword.length());
                        scrollView.setVisibility(View.GONE);
                        CommonUtils.hideSoftInputForActivity(SearchPageTiMuActivity.this);
                        pageIndex=1;
                        animationLoading.setVisibility(View.VISIBLE);
                        resultAdapter.clear();
                        searchKeyword(keyword);
                    }
                }
            }
        });

        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyleView.setLayoutManager(manager);
        // A result row passes its QSListBean here, and this opens TiMuAnalysisActivity with that
        // question's id.
        resultAdapter =new SearchTiMuResultAdapter(){
            @Override
            public void bindItem(QSListBean bean, int position) {
                SearchPageTiMuActivity.this.startActivity(new Intent(SearchPageTiMuActivity.this,TiMuAnalysisActivity.class).putExtra("QuestionId",bean.getQuestionId()));
            }
        };
        recyleView.addItemDecoration(new DividerItemDecoration(this,1, (int) CommonUtils.dipToPx(getResources(),1.0F),ContextCompat.getColor(this,R.color.color_70)));
        recyleView.setAdapter(resultAdapter);
        // loadMoreListener is a field initializer, so it is already set when initView runs.
        recyleView.addOnScrollListener(loadMoreListener);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box brings the history/popular panel back and hides results, the
                // count, the empty text and any loading error. A request already in flight is not
                // cancelled.
                if (s.length()<=0){
                    tvFindCount.setVisibility(View.GONE);
                    recyleView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    tvNoContent.setVisibility(View.GONE);
                    showLoadingError(false,"");
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search. Other actions fall through to
                // return false.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    String keyword=etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)){
                        ToastManager.show(SearchPageTiMuActivity.this, "请输入关键字", Toast.LENGTH_SHORT, 2).fadeIn();
                    }else {
                        // History is kept most-recent-first with at most 10 entries.
                        if(searchHistory==null) searchHistory=new ArrayList<>();
                        if (searchHistory.size()>0){
                            // A keyword already present is moved to the front. Otherwise the loop
                            // reaches the last index. If that index is 9 (the list is full), the
                            // oldest entry is dropped, then the keyword goes in front. Example:
                            // [a…j] plus "k" gives [k,a…i]. The match test runs before the
                            // last-index test, so a match in the last slot is moved, not dropped.
                            for(int index=0;index<searchHistory.size();++index){
                                if (searchHistory.get(index).equals(keyword)){
                                    searchHistory.remove(index);
                                    searchHistory.add(0,keyword);
                                    break;
                                }else if (index==searchHistory.size()-1){
                                    if (index==9)searchHistory.remove(index);
                                    searchHistory.add(0,keyword);
                                    break;
                                }
                            }
                        }else {
                            // The first entry also switches the history panel from the "no record"
                            // text to the tags.
                            searchHistory.add(keyword);
                            layoutSearchHistory.setVisibility(View.VISIBLE);
                            tvNoRecord.setVisibility(View.GONE);
                        }
                        // The list reaches prefs only in onPause or on delete. Until then the
                        // change lives in memory.
                        searchHistoryAdapter.replaceAll(searchHistory);

                        recyleView.setVisibility(View.GONE);
                        tvFindCount.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        CommonUtils.hideSoftInputForActivity(SearchPageTiMuActivity.this);
                        pageIndex=1;
                        animationLoading.setVisibility(View.VISIBLE);
                        resultAdapter.clear();
                        searchKeyword(keyword);
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * requestType is set before sending so that errors, retries and re-login act on this search.
     * The current pageIndex is sent, so callers set it to 1 for a new search and the load-more
     * path leaves it as advanced by responeT2.
     */
    private void searchKeyword(String keyword) {
        requestType=1;
        HashMap<String,Object> params=new HashMap<>();
        params.put("Keyword",keyword);
        params.put("PageIndex",pageIndex);
        params.put("PageSize",pageSize);
        presenter.searchQuestions(System.currentTimeMillis(),params,keyword);
    }

    /**
     * 请求热门搜索关键词列表
     */
    private void requestHotKeywords() {
        // Set even when offline, so a later reconnect or retry targets the popular keywords.
        requestType=0;
        if(NetUtil.isNetConnected(this)){
            HashMap<String,Object> params=new HashMap<>();
            params.put("HotKeywordType",1);
            presenter.getHotSearchList(System.currentTimeMillis(),params);
        }
    }

    private RecyclerView.OnScrollListener loadMoreListener=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // 滑到底部时加载下一页
            if (!recyclerView.canScrollVertically(1)){
                // This runs only at the bottom of the list. It needs searchResult, so it assumes a
                // results page has already arrived. It loads while no page is loading, pageIndex is no greater than
                // totalPages and the list holds at least pageSize*(pageIndex-1) items. With 20 per
                // page, page 3 is requested only when at least 40 items are present.
                if(!isLoadingMore&&searchResult.getTotalPages()>=pageIndex&&resultAdapter.getItemCount()>=pageSize*(pageIndex-1)){
                    isLoadingMore=true;
                    // The next page reuses the key from the last response, not the current box
                    // text.
                    searchKeyword(searchResult.getKey());
                }
            }
        }
    };

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        if (requestType==0){
            animationLoading.setVisibility(View.VISIBLE);
            requestHotKeywords();
        }else if (requestType==1){
            animationLoading.setVisibility(View.VISIBLE);
            searchKeyword(etSearch.getText().toString().trim());
        }
    }

    /**
     * 登录成功后重新请求
     */
    @Override
    public void loginSuc(LoginResp loginBean) {
        // Same resend rule as onRetryLoad, run after a successful login.
        super.loginSuc(loginBean);
        if (requestType==0){
            animationLoading.setVisibility(View.VISIBLE);
            requestHotKeywords();
        }else if (requestType==1){
            animationLoading.setVisibility(View.VISIBLE);
            searchKeyword(etSearch.getText().toString().trim());
        }
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        // On reconnect, popular keywords win whenever they were the last request or never arrived,
        // even if a search was pending. The animationLoading check skips requests while views are
        // unbound.
        super.onNetChange(netWorkState);
        if (netWorkState){
            if (animationLoading!=null&&(requestType==0||popularKeywords==null)){
                animationLoading.setVisibility(View.VISIBLE);
                requestHotKeywords();
            }else if (animationLoading!=null&&requestType==1){
                animationLoading.setVisibility(View.VISIBLE);
                searchKeyword(etSearch.getText().toString().trim());
            }
        }
        // With nothing loaded yet, the full no-network loading state is shown. Once either list
        // has data, the lighter no-network layout is used instead.
        if (popularKeywords==null&&searchResult==null){
            showNoNetLoading(NetUtil.isNetConnected(this));
        }else {
            showNoNetLayout(netWorkState);
        }
    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_delete:
                layoutSearchHistory.setVisibility(View.GONE);
                tvNoRecord.setVisibility(View.VISIBLE);
                if (searchHistory!=null){
                    searchHistory.clear();
                }
                searchHistoryAdapter.clear();
                prefs.saveList(searchHistory,"search_timu_history");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end and page start use the same page name, so each visit is tracked as a pair.
        StatService.onPageEnd(this,"题目搜索页");
        // Saving here persists searches added since the last save each time the screen leaves the
        // foreground.
        prefs.saveList(searchHistory,"search_timu_history");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this,"题目搜索页");
    }

    //返回热门搜索关键字
    @Override
    public void responeT1(List<String> bean) {
        // Stored before the view check, so onNetChange and showError see that an answer arrived
        // even when the views are gone.
        popularKeywords=bean;
        if (animationLoading==null){
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // An empty or null list leaves any tags already shown in place.
        if (popularKeywords!=null&&popularKeywords.size()>0){
            popularSearchAdapter.replaceAll(bean);
        }
    }

    //返回搜索结果
    @Override
    public void responeT2(QuestionSearchResp bean) {
        // Stored first so the scroll listener and showError can use it. Clearing isLoadingMore
        // allows the next page to load.
        searchResult =bean;
        isLoadingMore=false;
        if (animationLoading==null){
            return;
        }
        animationLoading.setVisibility(View.GONE);
        if (bean.getTotalItems()>0){
            tvNoContent.setVisibility(View.GONE);
            recyleView.setVisibility(View.VISIBLE);
            tvFindCount.setVisibility(View.VISIBLE);
            // Page 1 replaces the list and writes the count header. If page 1 is also the last
            // page, a footer is added. Later pages append, and the last one adds the footer.
            if (pageIndex==1){
                Spannable spannable=new SpannableString("共找到"+bean.getTotalItems()+"条记录");
                // The prefix "共找到" is 3 characters, so the span covers just the digits. With 125
                // items the text is "共找到125条记录" and characters 3 to 6 ("125") are colored.
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.blue_text_color)),3,3+(""+bean.getTotalItems()).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFindCount.setText(spannable);
                if (pageIndex==searchResult.getTotalPages()){
                    resultAdapter.setItemsWithFooter(searchResult.getqSList(),searchResult.getKey(),true);
                }else {
                    resultAdapter.setItems(searchResult.getqSList(),searchResult.getKey());
                }
            }else if(pageIndex==searchResult.getTotalPages()){
                resultAdapter.addItemsWithFooter(searchResult.getqSList(),true);
            }else {
                resultAdapter.addItems(searchResult.getqSList());
            }
        }else {
            recyleView.setVisibility(View.GONE);
            tvFindCount.setVisibility(View.GONE);
            tvNoContent.setVisibility(View.VISIBLE);
        }
        // Runs for every response, including one with no items, so a retry after it would ask for
        // page 2.
        pageIndex++;
    }

    //请求失败时按请求类型提示错误
    @Override
    public void showError(String errMsg) {
        // Cleared before the view check so paging is never left blocked.
        isLoadingMore=false;
        if (animationLoading==null){
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // If data of the failed kind is already on screen, only a toast appears. Otherwise the
        // base class shows its full loading-error state.
        if (requestType==0){
            if (popularKeywords!=null){
                showToast(errMsg);
            }else {
                showLoadingError(true,errMsg);
            }
        }else if (requestType==1){
            if(searchResult !=null){
                showToast(errMsg);
            }else {
                showLoadingError(true,errMsg);
            }
        }
    }

    /**
     * 需要登录时提示并跳转登录页
     */
    @Override
    public void oneShowError(String errMsg) {
        // Runs when the base class reports that login is needed. It stops the spinner and paging,
        // then at most once per isNowLogin being set shows a toast and opens login one second
        // later, so the toast is seen first.
        super.oneShowError(errMsg);
        isLoadingMore=false;
        if (animationLoading!=null){
            animationLoading.setVisibility(View.GONE);
        }
        if (isNowLogin){
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0,1000);
            isNowLogin=false;
        }
    }

    private void showToast(String errMsg){
        // Empty messages produce no toast.
        if (!TextUtils.isEmpty(errMsg)){
            ToastManager.show(SearchPageTiMuActivity.this, errMsg, Toast.LENGTH_LONG, 1).fadeIn();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the 1888 login request with stored login state equal to
        // 100 resends the last request.
        if(requestCode==1888&&resultCode==RESULT_OK){
            if (prefs.getInt("userLoginState",0)==100){
                if (requestType==0){
                    animationLoading.setVisibility(View.VISIBLE);
                    requestHotKeywords();
                }else if(requestType==1){
                    animationLoading.setVisibility(View.VISIBLE);
                    searchKeyword(etSearch.getText().toString().trim());
                }
            }
        }
    }

    /**
     * token过期处理方式
     */
    @Override
    public void tokenInvalid() {
        // Loading state is reset before the base class handles the expired token, so the screen is
        // not left with a spinner or blocked paging.
        isLoadingMore=false;
        if (animationLoading!=null){
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }
}
