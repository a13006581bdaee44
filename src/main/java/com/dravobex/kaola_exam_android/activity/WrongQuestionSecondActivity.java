/*
 * Shows the signed-in user's wrong-question list: a horizontal category strip above a ViewPager
 * with one WrongQuestionSecondFragment per first-level category, plus a clear-all button. loadData
 * and deleteWrongQuestions send requests through RequestPresenter. Their results come back through
 * responeT1 (list) and responeT2 (clear), and failures come back through showError, oneShowError
 * and tokenInvalid. pendingAction records which request was last attempted, so that a regained
 * network, a login result with code 1888 or loginSuc can replay it. The pager's fragments are
 * built from the first non-empty list response and are torn down after a successful clear.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter;
import com.dravobex.kaola_exam_android.adapter.WrongQuestionCategoryAdapter;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.WrongQSStatisticsListBean;
import com.dravobex.kaola_exam_android.bean.WrongQuestionSecondResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.fragment.WrongQuestionSecondFragment;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.view.ReportCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WrongQuestionSecondActivity extends BaseTopActivity implements ReportCallback<WrongQuestionSecondResp, BaseResponse> {

    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.deleteAll)
    AppCompatTextView deleteAll;
    @BindView(R.id.title_list)
    RecyclerView titleList;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.noContentLayout)
    LinearLayout noContentLayout;

    /**
     * Index of the selected pager page. It is kept equal to the strip's selected position and lets
     * clicks on the already selected category be ignored.
     */
    private int currentPage;

    private RequestPresenter presenter = new RequestPresenter(this);

    private WrongQuestionSecondResp wrongQuestionResp;

    /**
     * Keys are category ids turned into strings. onPageSelected restarts a page from its first
     * item only when that page's category id is present here.
     */
    public HashMap<String, Integer> categoryMap = new HashMap<>();

    private ProgressDialog progressDialog;

    /**
     * -1 means nothing is pending, 1 means a list load and 2 means a clear-all. loadData and
     * deleteWrongQuestions set it before their offline and login checks, so an attempt that
     * returns early stays pending. Only responeT1 and responeT2 reset it to -1.
     */
    private int pendingAction = -1;

    /**
     * Total count shown in the title. responeT2 zeroes it so that setDataNull takes its empty
     * branch.
     */
    public int wrongQSSumAmount;

    private List<Fragment> fragments = new ArrayList<>();
    private FragmentListPagerAdapter pagerAdapter;

    private WrongQuestionCategoryAdapter titleAdapter;

    public boolean isShowDialog;

    /**
     * Message 0 opens login for a result with request code 1888, which onActivityResult watches in
     * order to resume the pending action. Message 1 opens login without a result. The login checks
     * post message 0 after 1000 ms, so the login_first toast appears before the login screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(WrongQuestionSecondActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1888);
                    break;
                case 1:
                    intent = new Intent(WrongQuestionSecondActivity.this, LoginActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    private PrefsStore prefs = PrefsStore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_question_second);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.wrong_question_second));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.wrong_question_second));
    }

    /**
     * On reconnection it replays the pending action. A failed load reloads. A pending clear runs
     * only when data is already loaded, and otherwise the list is loaded first. With nothing
     * pending, the list loads only if no response has arrived yet. After that it shows either the
     * no-network bar over loaded content or the full no-network/loading state.
     */
    @Override
    public void onNetChange(boolean networkStatus){
        super.onNetChange(networkStatus);
        if(networkStatus){
            if (animationLoading != null) {
                switch (pendingAction) {
                    case 1:
                        //之前加载失败
                        animationLoading.setVisibility(View.VISIBLE);
                        loadData();
                        break;
                    case 2:
                        //清空错题
                        if (wrongQuestionResp != null) {
                            deleteWrongQuestions();
                        } else {
                            animationLoading.setVisibility(View.VISIBLE);
                            loadData();
                        }
                        break;
                    default:
                        //无需加载时有网络
                        if (wrongQuestionResp == null) {
                            animationLoading.setVisibility(View.VISIBLE);
                            loadData();
                        }
                }
            }
        }
        if (null != wrongQuestionResp) {
            showNoNetLayout(networkStatus);
        } else {
            showNoNetLoading(NetUtil.isNetConnected(this));
        }
    }

    /**
     * Public hook that refreshes the no-network bar from the current connection state.
     */
    public void setNoNetState() {
        showNoNetLayout(NetUtil.isNetConnected(this));
    }

    private void initView() {
        showNoNetLoading(NetUtil.isNetConnected(this));
        topBarTitle.setText("错题本");

        titleAdapter = new WrongQuestionCategoryAdapter();
        titleAdapter.setOnItemClickListener(new WrongQuestionCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onItemClick(WrongQSStatisticsListBean item, int position) {
                // Selecting a different category only moves the pager; the resulting
                // onPageSelected updates the strip highlight.
                if (currentPage == position) return;

                viewpager.setCurrentItem(position);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleList.setLayoutManager(layoutManager);
        titleList.setAdapter(titleAdapter);
        titleAdapter.setSelectedPosition(currentPage);

        // The dialog stays up until responeT1 or one of the error callbacks dismisses it.
        progressDialog = DialogUtility.showProgressDialog(this, "正在加载中，请稍后");

        // The animation is shown only when online. Offline, loadData just marks pendingAction 1
        // and returns, leaving onNetChange to retry.
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
        }
        loadData();

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;

                // The category id is concatenated with an empty string so that it matches the
                // map's String keys.
                if (categoryMap != null && categoryMap.containsKey(wrongQuestionResp.getqSCategory1stList().get(currentPage).getCategoryId() + "")) {
                    WrongQuestionSecondFragment fragment = (WrongQuestionSecondFragment) fragments.get(currentPage);
                    fragment.reloadFromStart();
                }

                titleAdapter.setSelectedPosition(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Every result is first forwarded to the page currently shown, and only then are this screen's
     * own request codes handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments != null && fragments.size() > 0)
            fragments.get(viewpager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001 && resultCode == RESULT_OK) {
        } else if (requestCode == 1888 && resultCode == RESULT_OK) {
            //来自登录
            if (prefs.getInt("userLoginState", 0) != 100) {
                return;
            }
            // Reached only when login left userLoginState at 100. pendingAction chooses between
            // reloading the list and repeating the clear.
            if (pendingAction == 1) {
                animationLoading.setVisibility(View.VISIBLE);
                loadData();
            } else if (pendingAction == 2) {
                deleteWrongQuestions();
            }
        }
    }

    /**
     * Requests CategoryRootId 0, PageIndex 1 and PageSize 20, using the current time in
     * milliseconds as the first argument. Any userLoginState other than 100 produces the
     * login_first toast and schedules the login screen instead.
     */
    private void loadData() {
        pendingAction = 1;
        if (!NetUtil.isNetConnected(this)) return;

        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("CategoryRootId", 0);
        map.put("PageIndex", 1);
        map.put("PageSize", 20);
        presenter.getWrongQuestionList(System.currentTimeMillis(), map);
    }

    @OnClick({R.id.top_bar_back_button, R.id.deleteAll, R.id.starDoing})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_button:
                finish();
                break;
            case R.id.deleteAll:
                //清除错题
                StatService.onEvent(this, "wrong_delete_all", "错题本-清空按钮");
                DialogUtility.comfirm(this, getResources().getString(R.string.notice),
                        "清空所有错题", "确认", "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The button stays disabled until responeT2 re-enables it after a
                                // successful clear.
                                deleteAll.setEnabled(false);
                                deleteAll.setClickable(false);
                                deleteWrongQuestions();
                            }
                        }, null);
                break;
            case R.id.starDoing:
                //跳转至做题模式
                StatService.onEvent(this, "wrong_goto_doing", "错题本-去做题按钮");
                // Returns selectPos 0 to the calling screen as an OK result before closing.
                Intent intent = new Intent();
                intent.putExtra("selectPos", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Same offline and login guards as loadData. It records pendingAction 2, so later replays
     * repeat the clear rather than a reload. The request carries an empty parameter map.
     */
    private void deleteWrongQuestions() {
        pendingAction = 2;
        if (!NetUtil.isNetConnected(this)) return;

        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            return;
        }

        presenter.clearWrongQuestions(System.currentTimeMillis(), new HashMap<String, Object>());
    }

    /**
     * Replays the pending action after login, matching the 1888 branch of onActivityResult.
     */
    @Override
    public void loginSuc(LoginResp data) {
        super.loginSuc(data);
        ToastManager.show(this, "登录成功", 1, 2).display();
        if (pendingAction == 1) {
            animationLoading.setVisibility(View.VISIBLE);
            loadData();
        } else if (pendingAction == 2) {
            deleteWrongQuestions();
        }
    }

    /**
     * Clears the pending flag and hides the loaders. The empty layout is shown when the response
     * is null or its total is zero or less.
     */
    @Override
    public void responeT1(WrongQuestionSecondResp data) {
        pendingAction = -1;
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        wrongQuestionResp = data;
        animationLoading.setVisibility(View.GONE);
        if (wrongQuestionResp == null || wrongQuestionResp.getWrongQSSumAmount() <= 0) {
            noContentLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Example: a total of 12 gives a 10-character title. The span covers index 3 to 10, so the
        // count part is drawn at 24 px while the first three characters keep the default size.
        if (data.getWrongQSSumAmount() > 0) {
            wrongQSSumAmount = data.getWrongQSSumAmount();
            Spannable spannable = new SpannableString("错题本 (共" + wrongQSSumAmount + "题)");
            spannable.setSpan(new AbsoluteSizeSpan(24), 3, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            topBarTitle.setText(spannable);
        }
        deleteAll.setVisibility(View.VISIBLE);
        titleAdapter.setItems(wrongQuestionResp.getqSCategory1stList());

        int pageNumber = wrongQuestionResp.getqSCategory1stList().size();
        // Pages are built only while the fragment list is empty. Later responses refresh the strip
        // but keep the existing pages and their lists.
        if (fragments.size() <= 0) {
            for (int i = 0; i < pageNumber; i++) {
                WrongQuestionSecondFragment fragment = new WrongQuestionSecondFragment();
                Bundle bundle = new Bundle();
                // Page i receives the matching list from getResultList0 through getResultList5.
                // Pages past index 5 get only their category bean under titleList.
                if (i == 0) {
                    bundle.putSerializable("list", (Serializable) wrongQuestionResp.getResultList0());
                } else if (i == 1) {
                    bundle.putSerializable("list", (Serializable) wrongQuestionResp.getResultList1());
                } else if (i == 2) {
                    bundle.putSerializable("list", (Serializable) wrongQuestionResp.getResultList2());
                } else if (i == 3) {
                    bundle.putSerializable("list", (Serializable) wrongQuestionResp.getResultList3());
                } else if (i == 4) {
                    bundle.putSerializable("list", (Serializable) wrongQuestionResp.getResultList4());
                } else if (i == 5) {
                    bundle.putSerializable("list", (Serializable) wrongQuestionResp.getResultList5());
                }

                bundle.putSerializable("titleList", wrongQuestionResp.getqSCategory1stList().get(i));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }

            // The offscreen limit equals the page count, so every page is kept alive rather than
            // destroyed and recreated while swiping.
            viewpager.setOffscreenPageLimit(fragments.size());
            pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
            viewpager.setAdapter(pagerAdapter);
        }
    }


    /**
     * Retry from the error layout restarts the list load with the animation visible.
     */
    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        loadData();
    }

    /**
     * When content is already loaded, a failure shows only a toast. Before any data arrives, the
     * full loading-error layout is shown instead. Returns early when the animation view is not
     * bound.
     */
    @Override
    public void showError(String msg) {
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if(animationLoading == null){
            return;
        }else {
            animationLoading.setVisibility(View.GONE);
        }
        if (null != wrongQuestionResp) {
            showToast(msg);
        } else {
            showLoadingError(true, msg);
        }
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if(animationLoading != null){
            animationLoading.setVisibility(View.GONE);
        }
        // When isNowLogin is true, it prompts for login, schedules the login screen and clears the
        // flag so that the prompt fires once.
        if(isNowLogin){
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    /**
     * Rebuilds the title from wrongQSSumAmount. A positive count gets bold first three characters
     * plus a 24 px count. Zero restores the plain title and disables and greys out the clear-all
     * button.
     */
    public void setDataNull() {
        if (wrongQSSumAmount > 0) {
            Spannable spannable = new SpannableString("错题本 (共" + wrongQSSumAmount + "题)");
            spannable.setSpan(new AbsoluteSizeSpan(24), 3, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            topBarTitle.setText(spannable);
        } else {
            topBarTitle.setText("错题本");
            deleteAll.setEnabled(false);
            deleteAll.setClickable(false);
            deleteAll.setTextColor(ContextCompat.getColor(this, R.color.text_color_c3));
        }
    }

    /**
     * Null or empty messages are dropped.
     */
    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg))
            ToastManager.show(this, msg, 1, 2).display();
    }

    /**
     * Hides the dialog and the animation before the base class handles the invalid token.
     */
    @Override
    public void tokenInvalid() {
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if(animationLoading != null){
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }

    /**
     * Runs after a successful clear: it empties the pager and the strip and shows the empty
     * layout.
     */
    @Override
    public void responeT2(BaseResponse data) {
        pendingAction = -1;
        deleteAll.setEnabled(true);
        deleteAll.setClickable(true);
        //清空错题成功
        ToastManager.show(this, data.getMsg(), 0, 2);
        noContentLayout.setVisibility(View.VISIBLE);
        // With the fragment list empty again, a later responeT1 rebuilds the pages.
        fragments.clear();
        pagerAdapter.clearItems();
        deleteAll.setVisibility(View.GONE);
        viewpager.removeAllViews();
        titleAdapter.notifyDataSetChanged();
        // Zeroing the count makes setDataNull take its else branch, which disables the button that
        // was re-enabled above.
        wrongQSSumAmount = 0;
        setDataNull();
    }
}
