/*
 * Shows the wrong questions of one category as swipeable pages, with one WrongQuestionFragment per
 * question, and lets the user delete the current question, share it, or open a draft pad. Requests
 * go through RequestPresenter, and the results come back through the ExamCallback methods:
 * responeSuc for the list, responeT2 for a delete, responeT3 for share data and resAnwserSheet for
 * a favorite change. requestType records which request is pending, so loginSuc, onActivityResult
 * and onNetChange can replay it after a login or a reconnection. Successful deletions are counted
 * and handed back to the caller as the "deleteCount" result extra when the screen closes.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter;
import com.dravobex.kaola_exam_android.adapter.ShareItemAdapter;
import com.dravobex.kaola_exam_android.bean.AnswerSheetBean;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.SettingItem;
import com.dravobex.kaola_exam_android.bean.TitleCountItem;
import com.dravobex.kaola_exam_android.bean.WrongQSListResp;
import com.dravobex.kaola_exam_android.callback.ExamCallback;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.fragment.WrongQuestionFragment;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.ShareAppUtils;
import com.dravobex.kaola_exam_android.utils.WeChatShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WrongQuestionActivity extends BaseTopActivity implements
        ExamCallback<WrongQSListResp, BaseResponse, Object, AppShareDataGetResp> {


    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.currentValue)
    AppCompatTextView currentValue;
    @BindView(R.id.draft)
    AppCompatTextView draft;
    @BindView(R.id.delete)
    AppCompatTextView delete;
    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.popMenu)
    AppCompatTextView popMenu;
    @BindView(R.id.dialogBg)
    View dialogBg;


    /**
     * Read from the "Category3rdId" extra, or -1 if it is absent. It is sent with the list request
     * and passed to every page fragment.
     */
    private int categoryId;
    private String title;


    /**
     * Stays null until the first list response arrives. Several handlers use null to tell whether
     * any list has loaded yet.
     */
    private WrongQSListResp wrongQuestions;
    private RequestPresenter presenter = new RequestPresenter<>(this);
    /**
     * The pending request: -1 none, 0 list load, 1 share, 2 delete. Each request method sets it
     * before checking network and login, and each success callback resets it to -1. A request
     * blocked by no network or no login therefore stays recorded and can be replayed.
     */
    private int requestType = -1;
    /**
     * Blocks a second delete tap while one is in flight. It is set in onClick and cleared on
     * delete success, on errors and after a login.
     */
    private boolean deleting = false;
    /**
     * Total shown in the "n/total" page counter. It is set from the list size on load and from the
     * adapter count after a delete.
     */
    private int questionCount = 0;
    private ProgressDialog progressDialog;
    private FragmentListPagerAdapter pagerAdapter;
    private HashMap<String, List<AnswerSheetBean>> answerMap = new HashMap<>();
    /**
     * Page index captured when the delete request is sent. responeT2 removes this index even if
     * the user has swiped to another page since.
     */
    private int deletePosition;
    /**
     * Successful deletions during this visit, reported to the caller on exit.
     */
    private int deleteCount;
    private IWXAPI wxApi;
    private PrefsStore prefs = PrefsStore.getInstance();
    private int distance = 150;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_question);
        ButterKnife.bind(this);
        categoryId = getIntent().getIntExtra("Category3rdId", -1);
        title = getIntent().getStringExtra("name");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Registered here and unregistered in onDestroy, so TitleCountItem events reach
        // onEventMainThread only while this activity exists.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics service can time each visit to this
        // screen.
        StatService.onPageStart(this, getString(R.string.wrong_question));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.wrong_question));
    }

    @Subscribe
    public void onEventMainThread(TitleCountItem showMessageEvent) {
        // Only events whose subtitle equals this class's name are shown. Events meant for other
        // screens are ignored.
        if (showMessageEvent.getSubtitle().equals(getClass().getName())) {
            ToastManager.show(this, showMessageEvent.getTitle(), 1, showMessageEvent.getCount()).fadeIn();
        }
    }

    private void initViews() {
        showNoNetLayout(NetUtil.isNetConnected(this));
        // The loading dialog is dismissed by responeSuc, showError, oneShowError or tokenInvalid.
        progressDialog = DialogUtility.showProgressDialog(this,
                "\u6b63\u5728\u52a0\u8f7d\u6570\u636e\uff0c\u8bf7\u7a0d\u540e");
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
        }
        loadWrongQuestions();
        delete.setVisibility(View.VISIBLE);
        draft.setVisibility(View.VISIBLE);
        popMenu.setVisibility(View.VISIBLE);
        topBarBackButton.setText(title);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, with 5 questions, selecting position 4 shows the last-question
                // toast and sets the counter to "5/5".
                if (position == questionCount - 1) {
                    ToastManager.show(WrongQuestionActivity.this,
                            "\u5df2\u662f\u6700\u540e\u4e00\u9898", 0, 2).fadeIn();
                }
                currentValue.setText(position + 1 + "/" + questionCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        ToastManager.show(this, "\u767b\u5f55\u6210\u529f", 1, 2).fadeIn();
        // After a login the delete guard is cleared and the request recorded in requestType is
        // replayed. A value of -1 replays nothing.
        if (deleting) {
            deleting = false;
        }
        if (requestType == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            loadWrongQuestions();
        } else if (requestType == 1) {
            requestShare();
        } else if (requestType == 2) {
            requestDelete();
        }
    }

    private void loadWrongQuestions() {
        // Recorded before the checks, so an offline or logged-out load is retried later by
        // onNetChange, loginSuc or onActivityResult.
        requestType = 0;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        // Only a stored login state of 100 lets the request through. Any other state shows a toast
        // and, one second later, opens the login screen with request code 1888.
        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("Category3rdId", categoryId);
        presenter.getWrongQSList(System.currentTimeMillis(), params);
    }

    @Override
    public void responeSuc(WrongQSListResp wrongList) {
        requestType = -1;
        // The count is taken from the response before it is stored, and the counter text below
        // uses it.
        questionCount = wrongList.getWrongQSList().size();
        wrongQuestions = wrongList;
        if (wrongQuestions != null) {
            setupViewPager();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Shows the page setupViewPager selected, including the caller's "current" page.
        currentValue.setText(viewpager.getCurrentItem() + 1 + "/" + questionCount);
        animationLoading.setVisibility(View.GONE);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        loadWrongQuestions();
    }

    /**
     * On reconnection the recorded request is replayed. A list load also runs whenever no list has
     * arrived yet, whatever requestType holds.
     */
    @Override
    public void onNetChange(boolean netConnect) {
        super.onNetChange(netConnect);
        if (netConnect && animationLoading != null) {
            if (requestType == 0 || wrongQuestions == null) {
                animationLoading.setVisibility(View.VISIBLE);
                loadWrongQuestions();
            } else if (requestType == 1) {
                requestShare();
            } else if (requestType == 2) {
                requestDelete();
            }
        }
        // Once data has loaded, the no-network layout follows the reported state. Before that,
        // connectivity is checked again directly.
        if (wrongQuestions != null) {
            showNoNetLayout(netConnect);
        } else {
            showNoNetLayout(NetUtil.isNetConnected(this));
        }
    }

    @Override
    public void showError(String msg) {
        deleting = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // With a list already on screen the error is only a toast. Before the first load it
        // becomes the full loading-error view.
        if (wrongQuestions != null) {
            showToast(msg);
        } else {
            showLoadingError(true, msg);
        }
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        deleting = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        // isNowLogin comes from the base class. When it is set, the error is treated as a login
        // requirement: the login screen opens after one second and the flag is cleared.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the login screen started with code 1888, with RESULT_OK and a stored
        // login state of 100, replays the pending request, the same way loginSuc does.
        if (requestCode == 1888 && resultCode == RESULT_OK
                && prefs.getInt("userLoginState", 0) == 100) {
            if (deleting) {
                deleting = false;
            }
            if (requestType == 0) {
                animationLoading.setVisibility(View.VISIBLE);
                loadWrongQuestions();
            } else if (requestType == 1) {
                requestShare();
            } else if (requestType == 2) {
                requestDelete();
            }
        }
    }

    private void showToast(String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }

    /**
     * Pages built by setupViewPager and handed to the pager adapter. Deletions remove pages
     * through the adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Each question gets its index under "fragment_index" and "current", the question under
     * "resp", "ifDodo" set to true, the category id, and "last", which is true only for the final
     * page. For example, 3 questions give "last" values false, false, true.
     */
    private void setupViewPager() {
        // Keeps only one page on each side of the current page alive.
        viewpager.setOffscreenPageLimit(1);
        Fragment fragment;
        for (int i = 0; i < wrongQuestions.getWrongQSList().size(); i++) {
            fragment = new WrongQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("fragment_index", i);
            bundle.putSerializable("resp",
                    wrongQuestions.getWrongQSList().get(i));
            bundle.putInt("current", i);
            bundle.putBoolean("ifDodo", true);
            bundle.putInt("Category3rdId",
                    categoryId);
            if (i == wrongQuestions.getWrongQSList().size() - 1) {
                bundle.putBoolean("last", true);
            } else {
                bundle.putBoolean("last", false);
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // Jumps to the page the caller passed as "current", if that extra is present.
        if (getIntent().hasExtra("current")) {
            viewpager.setCurrentItem(getIntent().getIntExtra("current", 0));
        }
    }

    @Override
    public void tokenInvalid() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Loading UI is hidden before the base class handles the invalid token.
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }

    @Override
    public void resAnwserSheet(BaseResponse obj) {
        requestType = -1;
        ToastManager.show(this, obj.getMsg(), 1, 2).fadeIn();
        // Non-null data carries the new favorite id. Null data means the favorite was cleared and
        // is stored as 0. The change applies to the page shown when the response arrives.
        if (obj.getData() != null) {
            wrongQuestions.getWrongQSList().get(viewpager.getCurrentItem()).
                    setFavoriteID(((GetFavoriteIdBean) obj.getData()).getFavoriteId());
        } else {
            wrongQuestions.getWrongQSList().get(viewpager.getCurrentItem()).setFavoriteID(0);
        }
    }

    @Override
    public void responeT2(Object o) {
        requestType = -1;
        deleteCount++;
        ToastManager.show(this, "\u5220\u9664\u6210\u529f", 1, 2).fadeIn();
        // The same index is removed from both the adapter and the data list, so pages and
        // questions stay aligned.
        pagerAdapter.removeItem(deletePosition);  //删除题目
        wrongQuestions.getWrongQSList().remove(deletePosition);
        questionCount = pagerAdapter.getCount();
        // Deleting the last remaining question returns deleteCount to the caller and closes the
        // screen.
        if (questionCount == 0) {
            Intent data = new Intent();
            data.putExtra("deleteCount", deleteCount);
            setResult(RESULT_OK, data);
            finish();
        }
        // For example, deleting position 4 of 5 leaves 4 pages and shows "4/4". Deleting position
        // 2 of 5 shows "3/4".
        if (deletePosition == questionCount) {
            currentValue.setText(deletePosition + "/" + questionCount);
        } else {
            currentValue.setText(deletePosition + 1 + "/" + questionCount);
        }
        deleting = false;
    }

    @Override
    public void responeT3(AppShareDataGetResp appShare) {   //share
        requestType = -1;
        prefs.setParameterString(appShare.getParameterString());
        int shareToWhere = prefs.getShareToWhere();
        if (shareToWhere == 1) {
            WeChatShare.shareWebPage(this, false, appShare);
        } else if (shareToWhere == 2) {
            doSinaShare(appShare);
        } else if (shareToWhere == 3) {
            share(appShare);
        } else if (shareToWhere == 10) {
            WeChatShare.shareWebPage(this, true, appShare);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.draft, R.id.top_bar_back_button, R.id.popMenu, R.id.delete})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back_button:
                // The result is set only if something was deleted. Otherwise the caller gets the
                // default result.
                if (deleteCount > 0) {
                    Intent data = new Intent();
                    data.putExtra("deleteCount", deleteCount);
                    setResult(RESULT_OK, data);
                }
                finish();
                break;
            case R.id.popMenu:
                StatService.onEvent(this, "wrong_question_share", getString(R.string.wrong_question) + "-\u5206\u4eab\u6309\u94ae");
                initSharePopupWindow();
                break;
            case R.id.draft:
                StatService.onEvent(this, "wrong_question_draft", getString(R.string.wrong_question) + "-\u8349\u7a3f\u7eb8\u6309\u94ae");
                startActivity(new Intent(WrongQuestionActivity.this, DraftPaperActivity.class));
                break;
            case R.id.delete:
                StatService.onEvent(this, "wrong_ques_delete", getString(R.string.wrong_question) + "-\u5220\u9664\u6309\u94ae");
                // A delete starts only when none is in flight and a list has loaded.
                if (!deleting && wrongQuestions != null) {
                    deleting = true;
                    requestDelete();
                }
                break;
        }
    }

    public void setNoNetHasDataLayout(boolean netConnect) {
        showNoNetLayout(netConnect);
    }

    /**
     * Sends the current page's question id and the stored share target code.
     */
    private void requestShare() {
        requestType = 1;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("QuestionId", wrongQuestions.getWrongQSList().get(viewpager.getCurrentItem()).getQuestionId());
        params.put("ShareToWhere", prefs.getShareToWhere());
        presenter.getQuestionShareData(System.currentTimeMillis(), params);
    }


    /**
     * Opens a bottom-anchored dialog with a grid of share items. A selected item records share
     * object id 2, this activity's name and a target code chosen by the item's package subtitle,
     * then requests share data. Any other item shows a toast that includes its title.
     */
    public void initSharePopupWindow() {
        View contentView = CommonUtils.getLayoutInflater(this).inflate(R.layout.pop_share, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.share_list);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(contentView).create();
        final ShareItemAdapter shareAdapter = new ShareItemAdapter(this, ShareAppUtils.getShareItems(this));
        gridView.setAdapter(shareAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                SettingItem item = (SettingItem) parent.getAdapter().getItem(position);
                if (item.isSelected()) {
                    prefs.setShareObjectId(2);
                    prefs.setActivityName(WrongQuestionActivity.this.getClass().getName());
                    if (item.getSubtitle().equals("com.tencent.mm")) {
                        // Within that package, a title matching this fixed text selects code 10.
                        // Any other title selects code 1.
                        if (item.getTitle().equals("\u670b\u53cb\u5708")) {
                            prefs.setShareToWhere(10);
                            StatService.onEvent(WrongQuestionActivity.this, "wrong_question_line", getString(R.string.wrong_question) + "-\u670b\u53cb\u5708\u5206\u4eab");
                        } else {
                            prefs.setShareToWhere(1);
                            StatService.onEvent(WrongQuestionActivity.this, "wrong_question_wx", getString(R.string.wrong_question) + "-\u5fae\u4fe1\u5206\u4eab");
                        }
                    } else if (item.getSubtitle().equals("com.tencent.mobileqq")) {
                        prefs.setShareToWhere(3);
                        StatService.onEvent(WrongQuestionActivity.this, "wrong_question_qq", getString(R.string.wrong_question) + "-QQ\u5206\u4eab");
                    } else if (item.getSubtitle().equals("com.sina.weibo")) {
                        prefs.setShareToWhere(2);
                        StatService.onEvent(WrongQuestionActivity.this, "wrong_question_weibo", getString(R.string.wrong_question) + "-\u5fae\u535a\u5206\u4eab");
                    }
                    if (wrongQuestions != null) {
                        requestShare();
                    }
                } else {
                    ToastManager.show(WrongQuestionActivity.this, "\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5" + item.getTitle()
                            + "\u8bf7\u5148\u5b89\u88c5\u518d\u5206\u4eab", 1, 2).fadeIn();
                }
                dialog.dismiss();
            }
        });

        AppCompatTextView cancal = (AppCompatTextView) contentView.findViewById(R.id.cancal);
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        // Attributes are changed after show(), and the dialog is widened to the full screen width.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = CommonUtils.getScreenWidth(WrongQuestionActivity.this);
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors the top bar back button: it reports deleteCount if any deletions
        // happened, then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (deleteCount > 0) {
                Intent data = new Intent();
                data.putExtra("deleteCount", deleteCount);
                setResult(RESULT_OK, data);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestDelete() {
        requestType = 2;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            // Message 1 opens login without a request code, so onActivityResult does not replay
            // this delete.
            handler.sendEmptyMessageDelayed(1, 1000);
            return;
        }
        deletePosition = viewpager.getCurrentItem();
        HashMap<String, Object> params = new HashMap<>();
        // An index past the end of the list sends no request.
        if (wrongQuestions.getWrongQSList().size() <= deletePosition) {
            return;
        }
        params.put("QuestionId", wrongQuestions.getWrongQSList().get(deletePosition).getQuestionId());
        presenter.deleteWrongQuestion(System.currentTimeMillis(), params);
    }

    /**
     * Message 0 opens login for result code 1888, which onActivityResult checks. Message 1 opens
     * login without a result.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(WrongQuestionActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(WrongQuestionActivity.this, LoginActivity.class));
                    break;
            }
        }
    };

}
