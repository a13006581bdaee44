/*
 * Runs a course search screen: saved search history and hot keywords are shown as tag flows, and a
 * search is started by the keyboard's search action or by tapping a tag. Results arrive page by
 * page, and tapping a result opens a course or video detail screen. Requests go through
 * RequestPresenter and come back through responeT1 (hot keywords) or responeT2 (one page of
 * results). requestType records which request was sent last, so login success, retry, network
 * return and errors can resend or report that same request. History is read from PrefsStore under
 * "search_course_history" at start and written back on pause and on delete.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Activity;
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
import android.text.SpannableString;
import android.text.Spanned;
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
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.SearchCourseResultAdapter;
import com.dravobex.kaola_exam_android.adapter.TagAdapter;
import com.dravobex.kaola_exam_android.bean.CourseSearchResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.ResultListBean;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
import com.dravobex.kaola_exam_android.chatrow.flow.FlowTagLayout;
import com.dravobex.kaola_exam_android.chatrow.flow.OnTagSelectListener;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.DividerItemDecoration;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchPageCourseActivity extends EditBaseActivity implements ReportCallback<List<String>, CourseSearchResp> {
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    /**
     * Shared preference store: it holds the history list and the "userLoginState" value that
     * onActivityResult checks after a login.
     */
    private PrefsStore prefs = PrefsStore.getInstance();
    private TagAdapter<String> historyAdapter;
    private TagAdapter<String> popularAdapter;
    @BindView(R.id.layout_search_history)
    FlowTagLayout layoutSearchHistory;
    //    提示语
    @BindView(R.id.tv_no_record)
    AppCompatTextView tvNoRecord;
    //    删除
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    //    放的 标签的载体 流视图
    @BindView(R.id.layout_popular_search)
    FlowTagLayout layoutPopularSearch;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    private SearchCourseResultAdapter resultAdapter;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Loads the next page only when no page is loading, the list cannot scroll further down, the last response
            // still has pages at or beyond pageIndex, and the adapter holds at least one full page
            // per earlier request; with pageSize 20 and pageIndex 3, that needs 40 items or more.
            // searchResult must be non-null here, which holds once a search has answered.
            if (!isLoadingMore && !recyclerView.canScrollVertically(1)
                    && searchResult.getTotalPages() >= pageIndex
                    && resultAdapter.getItemCount() >= pageSize * (pageIndex - 1)) {
                //数据还没很完了
                isLoadingMore = true;
                // pageIndex was already advanced by responeT2, so this call fetches the next page
                // for the key the server echoed back. isLoadingMore blocks further triggers until
                // responeT2, showError, oneShowError or tokenInvalid clears it.
                searchCourse(searchResult.getKey());
            }
        }
    };
    //    搜多结果
    @BindView(R.id.tv_find_count)
    AppCompatTextView tvFindCount;
    //    没有搜索结果
    @BindView(R.id.tv_no_content)
    AppCompatTextView tvNoContent;
    //    热门搜索
    private List<String> hotKeywords;
    //    历史
    private List<String> historyKeywords;
    //    数据请求，恢复正常显示
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    //    网络请求 加载类
    private RequestPresenter presenter = new RequestPresenter<>(this);
    //    课程 请求
    private CourseSearchResp searchResult;
    //    这是 课程的 第几页搜索   用于加载更多
    private int pageIndex = 1, pageSize = 20;
    /**
     * Set true only by the scroll listener. Every response and error path resets it, so a failed
     * page does not stop later scrolling from retrying.
     */
    private boolean isLoadingMore;
    //    第1个请求是 搜索热词 第2个请求是 搜索结果
    private int requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_page);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initViews touches the bound views at once.
        initViews();
    }

    private void initViews() {
        // The no-network state is shown from the connectivity at creation. Hot keywords are only
        // requested below when online; otherwise onNetChange requests them when the network
        // returns.
        showNoNetLoading(NetUtil.isNetConnected(this));
        etSearch.setHint("搜索课程关键字");
        //        搜索历史适配器
        historyAdapter = new TagAdapter<>(this, 10);

//        热门搜索关键字列表
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            loadHotKeywords();
        }
//        历史搜索
        historyKeywords = prefs.getList("search_course_history");
        layoutSearchHistory.setTagCheckedMode(1);
        layoutSearchHistory.setAdapter(historyAdapter);
//        点击事件搜搜搜---------
        layoutSearchHistory.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList == null || selectedList.isEmpty()) {
                    return;
                }
                // Each selected tag puts its text in the box, moves the cursor to the end, hides
                // the history panel and keyboard, and starts a fresh search at page 1. Unlike the
                // keyboard search, a tapped tag is not added to or moved within the history.
                for (int next : selectedList) {
                    String  key =  (String) parent.getAdapter().getItem(next);
                    etSearch.setText(key);
                    etSearch.setSelection(key.length());
                    scrollView.setVisibility(View.GONE);
                    CommonUtils.hideSoftInputForActivity(SearchPageCourseActivity.this);
                    pageIndex = 1;
                    animationLoading.setVisibility(View.VISIBLE);
//                    清空吧
                    resultAdapter.clear();
                    searchCourse(key);
                }
            }
        });
        if (historyKeywords != null && historyKeywords.size() > 0) {
            historyAdapter.replaceAll(historyKeywords);
            layoutSearchHistory.setVisibility(View.VISIBLE);
            tvNoRecord.setVisibility(View.GONE);
        } else {
            layoutSearchHistory.setVisibility(View.GONE);
            tvNoRecord.setVisibility(View.VISIBLE);
        }
        popularAdapter = new TagAdapter<>(this, 10);
        layoutPopularSearch.setTagCheckedMode(1);
        layoutPopularSearch.setAdapter(popularAdapter);
        layoutPopularSearch.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList == null || selectedList.isEmpty()) {
                    return;
                }
                // Same flow as the history tags: fill the box, reset to page 1, clear the old
                // results and search.
                for (int next : selectedList) {
                    String  key =  (String) parent.getAdapter().getItem(next);
                    etSearch.setText(key);
                    etSearch.setSelection(key.length());
                    scrollView.setVisibility(View.GONE);
                    CommonUtils.hideSoftInputForActivity(SearchPageCourseActivity.this);
                    pageIndex = 1;
                    animationLoading.setVisibility(View.VISIBLE);
//                    清空吧
                    resultAdapter.clear();
                    searchCourse(key);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyleView.setLayoutManager(linearLayoutManager);
//        点击  去课程详情
        resultAdapter = new SearchCourseResultAdapter() {
            @Override
            public void bindItem(ResultListBean bean, int position) {
                // A videoType of 100 opens the course detail screen with the item's objectId as
                // "CourseId". Any other type opens the video detail screen with the same id as
                // "VideoId".
                if (bean.getVideoType() == 100) {
                    startActivity(new Intent(SearchPageCourseActivity.this, CourseDetailsActivity.class).putExtra("CourseId", bean.getObjectId()));

                } else {
                    startActivity(new Intent(SearchPageCourseActivity.this, VideoDetailsActivity.class).putExtra("VideoId", bean.getObjectId()));
                }
            }

        };
//           分割线
        recyleView.addItemDecoration(new DividerItemDecoration(this,
                1, (int) CommonUtils.dipToPx(getResources(), 6),
                ContextCompat.getColor(this, R.color.color_f7)));
        recyleView.setAdapter(resultAdapter);
//        监听滑动至底
        recyleView.addOnScrollListener(scrollListener);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box returns to the history and hot keyword panel, hiding results,
                // the count line, the empty message and any loading error.
                if (s.length() <= 0) {
                    tvFindCount.setVisibility(View.GONE);
                    recyleView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    tvNoContent.setVisibility(View.GONE);
                    showLoadingError(false, "");
                }
            }
        });
//      ok 按网搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false in every case leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastManager.show(SearchPageCourseActivity.this, "请输入关键字", Toast.LENGTH_SHORT, 2).fadeIn();
                        return false;
                    }
                    if (historyKeywords == null) {
                        historyKeywords = new ArrayList<>();
                    }
                    // The history is kept newest first with at most 10 entries. A keyword already
                    // in the list is moved to the front: with [a,b,c] and "b", i=1 matches and the
                    // list becomes [b,a,c]. Otherwise, when i reaches the last index, the oldest
                    // entry is dropped only if that index is 9; so [a..j] plus "k" becomes
                    // [k,a..i], and the size stays 10.
                    if (historyKeywords.size() > 0) {
                        for (int i = 0; i < historyKeywords.size(); i++) {
                            if (historyKeywords.get(i).equals(keyword)) {
                                historyKeywords.remove(i);
                                historyKeywords.add(0, keyword);
                                break;
                            } else if (i == historyKeywords.size() - 1) {
//                                最多保存10个
                                if (i == 9) {
                                    historyKeywords.remove(i);
                                }
                                historyKeywords.add(0, keyword);
                                break;
                            }
                        }

                    } else {
                        // This is the first entry, so the tag flow replaces the "no record" hint.
                        historyKeywords.add(keyword);
                        layoutSearchHistory.setVisibility(View.VISIBLE);
                        tvNoRecord.setVisibility(View.GONE);
                    }
                    historyAdapter.replaceAll(historyKeywords);
                    recyleView.setVisibility(View.GONE);
                    tvFindCount.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    CommonUtils.hideSoftInputForActivity(SearchPageCourseActivity.this);
//                           搜索结果
                    pageIndex = 1;
                    animationLoading.setVisibility(View.VISIBLE);
//                    清空吧
                    resultAdapter.clear();
                    searchCourse(keyword);
                }
                return false;
            }
        });
    }

    /**
     * Sends the keyword with the current pageIndex and pageSize. Setting requestType to 1 first
     * lets later retry, login and error handling treat this as a search.
     */
    private void searchCourse(String keyword) {
        requestType = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("Keyword", keyword);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        presenter.searchCourses(System.currentTimeMillis(), params, keyword);
    }
//    热门搜索关键字列表
    private void loadHotKeywords() {
        // requestType is set to 0 even when offline and nothing is sent, so onNetChange and
        // onRetryLoad will still resend the hot keyword request.
        requestType = 0;
        if (NetUtil.isNetConnected(this)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("HotKeywordType", 10);
            presenter.getHotSearchList(System.currentTimeMillis(), params);
        }
    }

    @Override
    public void loginSuc(LoginResp respone) {
        super.loginSuc(respone);
        // Resends the last request after login. A search is rebuilt from the current text box and
        // the current pageIndex, so text edited since the last search changes the keyword that is
        // sent.
        if (this.requestType == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            loadHotKeywords();
        } else if (this.requestType == 1) {
            animationLoading.setVisibility(View.VISIBLE);
            searchCourse(etSearch.getText().toString().trim());
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Same replay rule as loginSuc: the last request type decides whether hot keywords or the
        // search is requested again.
        if (this.requestType == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            loadHotKeywords();
        } else if (this.requestType == 1) {
            animationLoading.setVisibility(View.VISIBLE);
            searchCourse(etSearch.getText().toString().trim());
        }
    }

    @Override
    public void onNetChange(boolean isOn) {
        super.onNetChange(isOn);
        // The null check skips the reload until the bound loading view exists.
        if (isOn && animationLoading != null) {
            // Missing hot keywords take priority. When a search was the last request but hot
            // keywords never loaded, only the hot keywords are requested and the search is not
            // resent.
            if (requestType == 0 || hotKeywords == null) {
                animationLoading.setVisibility(View.VISIBLE);
                loadHotKeywords();
            } else if (requestType == 1) {
                animationLoading.setVisibility(View.VISIBLE);
                searchCourse(etSearch.getText().toString().trim());
            }
        }
        // With no data loaded yet, the full no-network loading state is shown. Once either
        // response exists, only the no-network bar follows the connection state.
        if (hotKeywords == null && searchResult == null) {
            showNoNetLoading(NetUtil.isNetConnected(this));
        } else {
            showNoNetLayout(isOn);
        }
    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    void OnClick(View view) {
        switch (view.getId()) {
            //            删除搜索记录
            case R.id.iv_delete:
                layoutSearchHistory.setVisibility(View.GONE);
                tvNoRecord.setVisibility(View.VISIBLE);
                if (historyKeywords != null) {
                    historyKeywords.clear();
                }
                historyAdapter.clear();
                prefs.saveList(historyKeywords, "search_course_history");
                break;
            case R.id.tv_cancel:
//            退出
                finish();
                break;
        }
    }

    //    保存搜索记录
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "课程搜索页");
        // Writing the history on every pause keeps reorders and additions made since the last
        // save.
        prefs.saveList(historyKeywords, "search_course_history");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "课程搜索页");
    }

    //    热点数据
    @Override
    public void responeT1(List<String> s) {
        // The list is stored before the view check so onNetChange and showError can tell that hot
        // keywords did arrive.
        hotKeywords = s;
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        if (hotKeywords != null && hotKeywords.size() > 0) {
            // An empty or null list leaves the existing popular tags in place.
            popularAdapter.replaceAll(s);
        }
    }

    //    搜索结果 加载列表
    @Override
    public void responeT2(CourseSearchResp respone) {
        // The response and loading flag are recorded before the view check, so the scroll listener
        // always sees the latest totals.
        searchResult = respone;
        isLoadingMore = false;
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        if (respone.getTotalItems() > 0) {
//            设置真实布局
            recyleView.setVisibility(View.VISIBLE);
            tvFindCount.setVisibility(View.VISIBLE);
            tvNoContent.setVisibility(View.GONE);
            // Page 1 replaces the adapter's items and passes the key; later pages append. A footer
            // is added when pageIndex equals the total page count, meaning this was the last page.
            if (pageIndex == 1) {
                SpannableString findContent = new SpannableString("共找到" + respone.getTotalItems() + "条记录");
                // The count starts after the three-character prefix "共找到". For 125 items the span
                // covers characters 3 to 6, which colors "125".
                findContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_text_color)), 3, ("" + respone.getTotalItems()).length() + 3, Spanned.SPAN_POINT_MARK);
                tvFindCount.setText(findContent);
                if (pageIndex == respone.getTotalPages()) {
                    resultAdapter.setItemsWithFooter(respone.getResultList(), respone.getKey(), true);
                } else {
                    resultAdapter.setItems(respone.getResultList(), respone.getKey());
                }
            } else {
                if (pageIndex == respone.getTotalPages()) {
                    resultAdapter.addItemsWithFooter(respone.getResultList(), true);
                } else {
                    resultAdapter.addItems(respone.getResultList());
                }
            }
        } else {
            recyleView.setVisibility(View.GONE);
            tvFindCount.setVisibility(View.GONE);
            tvNoContent.setVisibility(View.VISIBLE);

        }
        // This runs for both outcomes, so it points at the next page even when nothing was found.
        pageIndex++;
    }

    @Override
    public void showError(String s) {
        // When data of the failed request type is already shown, only a toast appears; otherwise
        // the full loading-error view replaces the content.
        isLoadingMore = false;
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        if (requestType == 0) {
            if (hotKeywords != null) {
                showToast(s);
            } else {
                showLoadingError(true, s);

            }
        } else if (requestType == 1) {
            if (searchResult != null) {
                showToast(s);
            } else {
                showLoadingError(true, s);
            }
        }
    }

    @Override
    public void oneShowError(String errormsg) {
        super.oneShowError(errormsg);
        isLoadingMore = false;
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        // isNowLogin comes from the base class. It is cleared here so the login prompt and the
        // delayed LoginActivity launch happen once per raised flag.
        if (isNowLogin) {
//                再次登入
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    private void showToast(String s) {
        if (!TextUtils.isEmpty(s)) {
            ToastManager.show(this, s, Toast.LENGTH_LONG, 1).fadeIn();
        }
    }

    /**
     * Every message opens LoginActivity with request code 1888, one second after oneShowError
     * posts it.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            startActivityForResult(new Intent(SearchPageCourseActivity.this, LoginActivity.class), 1888);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login result with userLoginState equal to 100, the last request is
        // replayed by the same rule as loginSuc.
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            int state = prefs.getInt("userLoginState", 0);
            if (state == 100) {
                if (requestType == 0) {
                    animationLoading.setVisibility(View.VISIBLE);
                    loadHotKeywords();
                } else if (requestType == 1) {
                    animationLoading.setVisibility(View.VISIBLE);
                    searchCourse(etSearch.getText().toString().trim());
                }
            }
        }
    }

    @Override
    public void tokenInvalid() {
        // The loading flag and spinner are reset before the base class handles the invalid token.
        isLoadingMore = false;
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }
}
