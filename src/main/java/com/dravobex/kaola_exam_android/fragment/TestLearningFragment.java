/*
 * Shows the user's test learning records as a paged list fetched through RequestPresenter. The
 * presenter replies through the DataView callbacks responeSuc, showError and tokenInvalid.
 * onCreateView calls loadData, which registers with EventBus, builds the adapter, requests page 1
 * and adds a scroll listener that asks for the next page at the bottom of the list. pageIndex,
 * isLoading and resp are shared by requestPage, showResult and the scroll listener to avoid
 * duplicate or out-of-range requests. EventBus messages and reload restart from page 1, and
 * onDestroyView unregisters from EventBus.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.activity.LearningRecordActivity;
import com.dravobex.kaola_exam_android.activity.MockExamSchoolReportActivity;
import com.dravobex.kaola_exam_android.activity.ZhenTiSchoolReportActivity;
import com.dravobex.kaola_exam_android.activity.ZhenTiViewPagerActivity;
import com.dravobex.kaola_exam_android.adapter.TestLearningAdapter;
import com.dravobex.kaola_exam_android.bean.TestLearningListResult;
import com.dravobex.kaola_exam_android.bean.TestLearningResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.view.DataView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

public class TestLearningFragment extends Fragment implements DataView {

    @BindView(R.id.recyleView)
    RecyclerView recyleView;

    @BindView(R.id.noContentLayout)
    LinearLayout noContentLayout;

    @BindView(R.id.text1)
    AppCompatTextView text1;

    private TestLearningAdapter adapter;

    /**
     * Next page to request, starting at 1; showResult advances it after each non-empty page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Last response, read for its total page count; it stays null until the first reply arrives.
     */
    private TestLearningResp resp;
    /**
     * True from the moment a request is sent until one of the three callbacks runs, so the scroll
     * listener does not send a second request in the meantime.
     */
    private boolean isLoading;

    /**
     * Built with this fragment as the DataView that receives the replies.
     */
    private RequestPresenter presenter = new RequestPresenter(this);

    public TestLearningFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learning, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics page time
        // covers only the period the page is visible.
        StatService.onPageStart(getActivity(), getString(R.string.learning_record_test));

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), getString(R.string.learning_record_test));
    }
    @OnClick({R.id.starDoing})
    void Onclick(View view) {
        if (view.getId() == R.id.starDoing)
        {
            // Returns selectPos 1 to the host activity and closes it.
            Intent intent = new Intent();
            intent.putExtra("selectPos",1);
            getActivity().setResult(getActivity().RESULT_OK, intent);
            getActivity().finish();
        }


    }

    private void loadData() {
        text1.setText("好几天没测试了哟！");
        // Registration happens once per created view and is undone in onDestroyView; EventBus
        // throws if the same object is registered twice.
        EventBus.getDefault().register(this);
        pageIndex = 1;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyleView.setLayoutManager(linearLayoutManager);
        adapter = new TestLearningAdapter() {
            @Override
            public void bindItem(TestLearningListResult item, int position) {
                StatService.onEvent(getActivity(), "learning_records_test_item", "我的-学习记录-真题测试列表任一套题");
                // With a mock score of -1, mode 50 opens the paper in ZhenTiViewPagerActivity with
                // the limit divided by 60 (3600 becomes 60). With any other score, mode 50 opens a
                // report with the raw limit and mode 60 opens MockExamSchoolReportActivity. Every
                // other combination does nothing.
                if (item.getMockScore() == -1) {
                    if (item.getExerciseMode() == 50)
                        startActivity(new Intent(getActivity(), ZhenTiViewPagerActivity.class)
                                .putExtra("ActualQueId", item.getActualQueMockExamId())
                                .putExtra("MockExamId", item.getExerciseId())
                                .putExtra("time", item.getLimitTime() / 60)
                                .putExtra("comfrom", item.getExerciseTitle())
                        );
                } else {
                    if (item.getExerciseMode() == 50)
                        startActivity(new Intent(getActivity(), ZhenTiSchoolReportActivity.class)
                                .putExtra("ActualQueId", item.getActualQueMockExamId())
                                .putExtra("MockExamId", item.getExerciseId())
                                .putExtra("totalTime", item.getLimitTime())
                                .putExtra("comfrom", item.getExerciseTitle()));
                    else if (item.getExerciseMode() == 60)
                        startActivity(new Intent(getActivity(), MockExamSchoolReportActivity.class)
                                .putExtra("examId", item.getActualQueMockExamId()));

                }
            }
        };
        recyleView.setAdapter(adapter);
        requestPage();

        recyleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Items reach the adapter only through showResult, so a non-empty adapter also
                // means resp is set.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                // Fires only when no request is pending and the list cannot scroll any further
                // down.
                if (!isLoading && !recyclerView.canScrollVertically(1)) {
                    // Example: after page 1 of 3 arrives, pageIndex is 2; 3 >= 2 and 20 items >=
                    // 20 * 1, so page 2 is requested. Once the last page is in, pageIndex exceeds
                    // the total and the check fails.
                    if (resp.getTotalPage() >= pageIndex
                            && adapter.getItemCount() >= pageSize * (pageIndex - 1)) {
                        requestPage();
                    }
                }
            }
        });
    }

    private void requestPage() {

        // Each early return sends nothing and leaves isLoading unchanged.
        if (!NetUtil.isNetConnected(getActivity())) {
            return;
        }

        if (PrefsStore.getInstance().getInt("userLoginState", 0) != 100) {
            return;
        }
        // Skips requests past the last page: pageIndex 4 with a total of 3 returns here. Page 1
        // and a total of 0 always go ahead.
        if (resp != null && pageIndex != 1 && resp.getTotalPage() != 0 && pageIndex > resp.getTotalPage()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // Set before the call so that any scroll event during the request sees it.
        isLoading = true;
        presenter.getTestLearningLog(System.currentTimeMillis(),params);
    }

    @Override
    public void responeSuc(Object object) {
        showResult((TestLearningResp) object);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(String key) {
        // Either key clears the list and reloads it from page 1.
        if (key.equals("learning_test_update") || key.equals("learning_data_update")) {
            reload(0);
        }
    }

    public void showResult(TestLearningResp resp) {
        isLoading = false;
        this.resp = resp;
        // An empty page shows the no-content layout but keeps the items already in the adapter.
        if (this.resp.getListResult() != null && this.resp.getListResult().size() > 0) {
            noContentLayout.setVisibility(View.GONE);
            // The final page goes through appendData with true instead of addItems. pageIndex is
            // then moved past it, which stops any further requests.
            if (pageIndex == this.resp.getTotalPage())
                adapter.appendData(resp.getListResult(), true);
            else
                adapter.addItems(resp.getListResult());
            pageIndex++;
        } else {
            noContentLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showError(String error) {
        isLoading = false;
        // Empty error messages are dropped without a toast.
        if (!TextUtils.isEmpty(error))
            ToastManager.show(getActivity(), error, Toast.LENGTH_LONG, 2).fadeIn();
    }

    @Override
    public void tokenInvalid() {
        // The cast requires the host to be a LearningRecordActivity; the token handling is left to
        // its tokenInvalid.
        isLoading = false;
        ((LearningRecordActivity) getActivity()).tokenInvalid();
    }
    /**
     * Only position 0 resets to page 1; any other value clears the list but requests the current
     * pageIndex again.
     */
    public void reload(int position) {
        if (position == 0) {
            pageIndex = 1;
        }
        if (adapter != null)
            adapter.clear();
        requestPage();
    }

}
