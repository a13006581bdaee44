/*
 * Shows one category's wrong questions in a paged RecyclerView. It starts from the list and
 * statistics passed in the fragment arguments and fetches further pages through RequestPresenter,
 * whose results arrive through the ReportCallback methods. pageIndex, pageSize and isLoading are
 * the shared paging state that requestWrongList, the scroll and refresh listeners and the
 * callbacks read and update. Results from NewWrongQuestionActivity come back through
 * onActivityResult, which may reload page 1 sized to cover the items already shown. Counts and a
 * category map are written into the host WrongQuestionSecondActivity, so the fragment must be
 * attached to that activity.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.NewWrongQuestionActivity;
import com.dravobex.kaola_exam_android.activity.WrongQuestionSecondActivity;
import com.dravobex.kaola_exam_android.adapter.WrongQuestionMenuAdapter;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.WrongQSListBean;
import com.dravobex.kaola_exam_android.bean.WrongQSStatisticsListBean;
import com.dravobex.kaola_exam_android.bean.WrongQuestionBean;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
import com.dravobex.kaola_exam_android.customview.DividerItemDecoration;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.swipelistview.listener.OnItemClickListener;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class WrongQuestionSecondFragment extends Fragment implements ReportCallback {
    @BindView(R.id.errorNum)
    AppCompatTextView errorNum;
    @BindView(R.id.errorText)
    AppCompatTextView errorText;
    @BindView(R.id.practiceError)
    AppCompatTextView practiceError;
    @BindView(R.id.toDo)
    AppCompatButton toDo;
    @BindView(R.id.nodata)
    AppCompatTextView nodata;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.viewBottom)
    View viewBottom;
    @BindView(R.id.contentLayout)
    CoordinatorLayout contentLayout;

    /**
     * Next page to request. It starts at 2, so the first scroll-triggered load appends page 2
     * after the list taken from the arguments, and each successful response increments it.
     */
    private int pageIndex = 2;
    /**
     * Normally 20. reloadFromStart and onActivityResult set it to the current item count, so a
     * single page-1 request refetches everything shown; with 45 items loaded, the request sends
     * PageIndex 1 and PageSize 45.
     */
    private int pageSize = 20;
    private RequestPresenter presenter = new RequestPresenter<>(this);
    private WrongQuestionMenuAdapter adapter;
    private List<WrongQuestionBean> wrongQuestions;
    private WrongQSListBean listBean;
    private WrongQSStatisticsListBean statisticsBean;
    private int remainingCount;    //本地错题剩余数量
    private int targetCount;    //服务器错题剩余数量
    /**
     * Milliseconds per countdown step, set in initViews by integer division of 1000 by the initial
     * amount. With 50 questions each step takes 20 ms, so dropping from 50 to 40 takes about 200
     * ms.
     */
    private int countdownInterval;
    /**
     * Counted up by handleDeleteResult and overwritten by the count NewWrongQuestionActivity
     * returns; the summary dialog displays it.
     */
    private int deleteCount;
    private int selectedPosition;
    /**
     * Set just before each list request and cleared by the list, error and token callbacks, so the
     * scroll listener does not start a second page load while one is outstanding.
     */
    private boolean isLoading;
    /**
     * 根据自己的业务请求网络
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts at page 1 with the current pageSize; showWrongQuestionList
            // then clears the list before adding the result.
            pageIndex = 1;
            requestWrongList();
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // An empty adapter has nothing to page from.
            if (adapter.getItemCount() <= 0) {
                return;
            }
            // Loads only when no request is pending and the list cannot scroll further down,
            // because canScrollVertically(1) is false at the bottom.
            if (!isLoading && !recyclerView.canScrollVertically(1))
                if (statisticsBean != null && statisticsBean.getTotalPage() >= pageIndex && adapter.getItemCount() >= (pageSize * (pageIndex - 1))) {
                    requestWrongList();
                }
        }
    };

    private OnItemClickListener itemSwipeListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Ignores a position that falls outside the backing list.
            if (wrongQuestions.size() <= position || position < 0) {
                return;
            }
            WrongQuestionBean bean = wrongQuestions.get(position);
            // Request code 1001 routes the answer to onActivityResult. InfoFor 0 opens a single
            // question, while the practice button sends 10, the value that onActivityResult checks
            // before showing the summary.
            startActivityForResult(new Intent(getActivity(), NewWrongQuestionActivity.class)
                            .putExtra("QSOrdinal", position)
                            .putExtra("CategoryRootId", statisticsBean.getCategoryId())
                            .putExtra("InfoFor", 0)
                            .putExtra("QuestionId", bean.getQuestionId())
                            .putExtra("totalPage", remainingCount)
                    , 1001);
        }
    };

    private PrefsStore prefs = PrefsStore.getInstance();
    /**
     * Message 0 opens login with request code 1888 and is the one requestWrongList posts after one
     * second; message 1 opens login without asking for a result.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
            }
        }
    };

    @Override
    public void responeT1(Object response) {
        // Relies on the presenter delivering a WrongQSListBean on this channel.
        showWrongQuestionList((WrongQSListBean) response);
    }

    @Override
    public void responeT2(Object response) {
        // Relies on the presenter delivering a BaseResponse for a delete on this channel.
        handleDeleteResult((BaseResponse) response);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wrong_question_second_content, container, false);
        // Views must be bound before initViews touches them.
        ButterKnife.bind(this, view);
        // The fragment must be created with arguments holding the first page under "list" and the
        // category statistics under "titleList".
        wrongQuestions = (List<WrongQuestionBean>) getArguments().getSerializable("list");
        statisticsBean = (WrongQSStatisticsListBean) getArguments().getSerializable("titleList");
        initViews();
        return view;
    }

    @OnClick({R.id.practiceError, R.id.toDo})
    void Onclick(View view) {
        switch (view.getId()) {
            case R.id.practiceError:
                StatService.onEvent(getActivity(), "wrong_practice_error", "错题本-练习错题按钮");
                // Practice starts at the first question with InfoFor 10. wrongQuestions.get(0)
                // needs a non-empty list, and this button is hidden whenever the no-data layout is
                // shown.
                startActivityForResult(new Intent(getActivity(), NewWrongQuestionActivity.class)
                                .putExtra("QSOrdinal", 0)
                                .putExtra("CategoryRootId", statisticsBean.getCategoryId())
                                .putExtra("InfoFor", 10)
                                .putExtra("QuestionId", wrongQuestions.get(0).getQuestionId())
                                .putExtra("totalPage", remainingCount)
                        , 1001);
                break;
            case R.id.toDo:
                StatService.onEvent(getActivity(), "wrong_goto_doing", "错题本-去做题按钮");
                // Returns selectPos 0 to whoever started the host activity, then closes it.
                Intent intent = new Intent();
                intent.putExtra("selectPos", 0);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    public void reloadFromStart() {
        // Because && binds tighter than ||, either a non-empty argument list or a non-empty
        // adapter is enough to reload.
        if (wrongQuestions != null && wrongQuestions.size() > 0 || (adapter != null && adapter.getItemCount() > 0)) {
            pageIndex = 1;
            // Requests everything currently displayed again as one page 1.
            pageSize = adapter.getItemCount();
            requestWrongList();
        }
    }

    /**
     * A background thread steps remainingCount down to targetCount, one step per
     * countdownInterval, and posts each value to errorNum on the UI thread. It stops early once
     * the fragment has no activity.
     */
    private void startCountdown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (remainingCount > targetCount) {
                    try {
                        Thread.sleep(countdownInterval);
                        remainingCount--;
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The view may already be unbound by the time the posted update
                                // runs.
                                if (errorNum != null) {
                                    errorNum.setText(remainingCount + "");
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();
    }

    private void initViews() {
        // A missing or empty list shows only the no-data text and the go-practice button. All list
        // setup is skipped in that case, so adapter stays null.
        if (wrongQuestions == null || wrongQuestions.size() <= 0) {
            contentLayout.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
            errorNum.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            practiceError.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            toDo.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            viewBottom.setVisibility(View.VISIBLE);
            errorNum.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
            // Category id 0 gets a fixed label; other categories use their name plus a suffix.
            if (statisticsBean.getCategoryId() == 0) {
                errorText.setText("最近错题");
            } else {
                errorText.setText(statisticsBean.getCategoryName() + "错题");
            }
            practiceError.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            toDo.setVisibility(View.GONE);
            errorNum.setText("0");
            countdownInterval = 1000 / statisticsBean.getWrongQSAmount();
            remainingCount = statisticsBean.getWrongQSAmount();
            errorNum.setText(remainingCount + "");

            swipeLayout.setOnRefreshListener(refreshListener);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addOnScrollListener(scrollListener);
            adapter = new WrongQuestionMenuAdapter(statisticsBean.getCategoryId());
            adapter.setClickListener(itemSwipeListener);
            recyclerView.setAdapter(adapter);
            // The second addItems flag is true in the same case that showWrongQuestionList uses:
            // category 0 with nothing left to load.
            if (statisticsBean.getCategoryId() == 0 && wrongQuestions.size() == statisticsBean.getWrongQSAmount()) {
                adapter.addItems(wrongQuestions, true);
            } else {
                adapter.addItems(wrongQuestions, false);
            }
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, (int) CommonUtils.dipToPx(this.getResources(), 1), ContextCompat.getColor(getActivity(), R.color.last_bg_color)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns without a request when offline; a pull-to-refresh spinner is reset on this path.
     */
    private void requestWrongList() {
        if (!NetUtil.isNetConnected(getActivity())) {
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
            return;
        }
        int userLoginState = prefs.getInt("userLoginState", 0);
        // 100 is the stored logged-in state. Any other value shows a login toast and opens login
        // one second later through handler message 0.
        if (userLoginState != 100) {
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            HashMap<String, Object> pramer = new HashMap<>();
            pramer.put("PageIndex", pageIndex);
            pramer.put("PageSize", pageSize);
            // CategoryRootId limits the page to this fragment's category; Position is always sent
            // as 0.
            pramer.put("CategoryRootId", statisticsBean.getCategoryId());
            pramer.put("Position", 0);
            isLoading = true;
            presenter.getWrongQSListBean(System.currentTimeMillis(), pramer);
        }
    }

    public void showWrongQuestionList(WrongQSListBean response) {
        isLoading = false;
        listBean = response;
        // Server totals overwrite the statistics, so the scroll listener's totalPage check uses
        // fresh values.
        statisticsBean.setWrongQSAmount(listBean.getWrongQSSumAmount());
        statisticsBean.setTotalPage(listBean.getTotalPage());
        // When the server reports fewer questions than are shown, errorNum counts down to the new
        // amount; with 30 shown and 27 returned, it runs three steps.
        if (remainingCount > response.getWrongQSAmount()) {
            targetCount = response.getWrongQSAmount();
            startCountdown();
        }
        // A reload for this category consumes its marker in the activity's categoryMap, the same
        // key that onActivityResult checks before reloading.
        if (((WrongQuestionSecondActivity) getActivity()).categoryMap != null &&
                ((WrongQuestionSecondActivity) getActivity()).categoryMap.containsKey(statisticsBean.getCategoryId() + "")) {
            ((WrongQuestionSecondActivity) getActivity()).categoryMap.remove(statisticsBean.getCategoryId() + "");
        }
        // The activity's overall total is only ever lowered here, and setDataNull is called on the
        // activity whenever it changes.
        if (((WrongQuestionSecondActivity) getActivity()).wrongQSSumAmount > response.getWrongQSSumAmount()) {
            ((WrongQuestionSecondActivity) getActivity()).wrongQSSumAmount = response.getWrongQSSumAmount();
            ((WrongQuestionSecondActivity) getActivity()).setDataNull();
        }
        // Page 1 replaces the list instead of appending. An empty result switches to the no-data
        // layout and returns before pageIndex advances.
        if (pageIndex == 1) {
            wrongQuestions.clear();
            adapter.clearItems();
            if (response.getWrongQSAmount() <= 0) {
                contentLayout.setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
                errorNum.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                practiceError.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                toDo.setVisibility(View.VISIBLE);
                return;
            }
        }
        // For category 0, the final page is added with the flag set to true.
        if (statisticsBean.getCategoryId() == 0 && pageIndex == statisticsBean.getTotalPage()) {
            adapter.addItems(response.getResultList(), true);
        } else {
            adapter.addItems(response.getResultList(), false);

        }
        wrongQuestions.addAll(response.getResultList());
        if (wrongQuestions == null && wrongQuestions.size() <= 0) {
            contentLayout.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
            errorNum.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            practiceError.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            toDo.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            viewBottom.setVisibility(View.VISIBLE);
            errorNum.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
            practiceError.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            toDo.setVisibility(View.GONE);
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }

        // Advanced only after a successful page, so the next scroll asks for the following page.
        pageIndex++;
    }

    @Override
    public void showError(String errorMsg) {
        // Clearing the flag lets a later scroll retry after a failure.
        isLoading = false;
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        showToast(errorMsg);
    }

    private void showToast(String msg) {
        // Empty or null messages produce no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(getActivity(), msg, 1, 2).fadeIn();
        }
    }

    @Override
    public void tokenInvalid() {
        // Resets the loading state and the spinner, then hands the token failure to the host
        // activity.
        isLoading = false;
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        ((WrongQuestionSecondActivity) getActivity()).tokenInvalid();
    }

    public void handleDeleteResult(BaseResponse response) {
        // A delete updates the counts locally without refetching: remainingCount and errorNum drop
        // by one, and the activity's map and total are adjusted.
        deleteCount++;
        remainingCount--;
        errorNum.setText(remainingCount + "");
        if (((WrongQuestionSecondActivity) getActivity()).categoryMap == null) {
            ((WrongQuestionSecondActivity) getActivity()).categoryMap = new HashMap<String, Integer>();
        }
        // Deleting inside a specific category marks key "0". Deleting from category 0 marks the
        // question's own root category id, the keys that onActivityResult and
        // showWrongQuestionList look up.
        if (statisticsBean.getCategoryId() != 0) {
            ((WrongQuestionSecondActivity) getActivity()).categoryMap.put("0", 0);
        } else {
            ((WrongQuestionSecondActivity) getActivity()).categoryMap.put(wrongQuestions.get(selectedPosition).getCategoryRootId() + "",
                    wrongQuestions.get(selectedPosition).getCategoryRootId());
        }


        ((WrongQuestionSecondActivity) getActivity()).wrongQSSumAmount--;
        ((WrongQuestionSecondActivity) getActivity()).setDataNull();
        ToastManager.show(getActivity(), response.getMsg(), 1, 1).fadeIn();
        // The adapter and the list lose the same index, so positions stay aligned for clicks.
        adapter.removeItem(selectedPosition);
        wrongQuestions.remove(selectedPosition);

        // Once the last question is gone, the no-data layout is shown.
        if (remainingCount <= 0) {
            contentLayout.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
            errorNum.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            practiceError.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            toDo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the question screen (1001) that return RESULT_OK with data.
        // deleteCount and the activity's categoryMap are replaced by what that screen sent back.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            deleteCount = data.getIntExtra("deleteCount", 0);
            ((WrongQuestionSecondActivity) getActivity()).categoryMap = (HashMap<String, Integer>) data.getSerializableExtra("categoryMap");
            // The summary appears only when practice mode (InfoFor 10) deleted at least one
            // question.
            if (deleteCount > 0 && data.getIntExtra("InfoFor", 0) == 10) {
                showPracticeSummaryDialog();
            }
            // If the returned map flags this category, every shown item is reloaded as one page 1.
            if (((WrongQuestionSecondActivity) getActivity()).categoryMap != null &&
                    ((WrongQuestionSecondActivity) getActivity()).categoryMap.containsKey(statisticsBean.getCategoryId() + "")) {
                pageSize = adapter.getItemCount();
                pageIndex = 1;
                requestWrongList();
            }
        }
    }

    private void showPracticeSummaryDialog() {
        // The dialog shows deleteCount and closes on a tap on its layout, on a tap outside it, or
        // on back.
        View dialogLayout = CommonUtils.getLayoutInflater(getActivity()).inflate(R.layout.practice_summary_dialog, null);
        final AlertDialog updateDialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog)
                .setView(dialogLayout).create();
        AppCompatTextView tvDeleteCount = (AppCompatTextView) dialogLayout.findViewById(R.id.tvDeleteCount);
        tvDeleteCount.setText(deleteCount + "");
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        updateDialog.setCanceledOnTouchOutside(true);
        updateDialog.setCancelable(true);
        updateDialog.show();
        // Width is set after show() to the screen width minus 60 dp on each side.
        WindowManager.LayoutParams attributes = updateDialog.getWindow().getAttributes();
        attributes.width = (int) (CommonUtils.getScreenWidth(getActivity()) - CommonUtils.dipToPx(getResources(), 60 * 2));

        updateDialog.getWindow().setAttributes(attributes);
    }
}
