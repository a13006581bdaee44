/*
 * Loads practice records page by page into a RecyclerView. setupRecycler installs the adapter,
 * requests page 1 through RequestPresenter and adds a scroll listener that asks for the next page
 * at the bottom of the list. The presenter calls back into this fragment as its DataView through
 * responeSuc, showError or tokenInvalid. isLoading stays true from a request until one of those
 * callbacks, so the scroll listener does not fire a second request in the meantime.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.activity.LearningRecordActivity;
import com.dravobex.kaola_exam_android.activity.ZhentiCommonInterfaceActivity;
import com.dravobex.kaola_exam_android.adapter.PractiseLearningAdapter;
import com.dravobex.kaola_exam_android.bean.PractiseLearningListResult;
import com.dravobex.kaola_exam_android.bean.PractiseLearningResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.view.DataView;

import java.util.HashMap;

/**
 * 学习记录中的练习题目列表Fragment
 */

public class PractiseLearningFragment extends Fragment implements DataView {

    private PractiseLearningAdapter adapter;
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    @BindView(R.id.noContentLayout)
    LinearLayout noContentLayout;
    private PractiseLearningResp pageResult;
    private RequestPresenter presenter;
    /**
     * 1-based index of the next page to request; showResult advances it after each non-empty page.
     */
    private int pageNumber=1;
    private int pageSize=20;
    private boolean isLoading;

    public PractiseLearningFragment() {
        this.presenter = new RequestPresenter(this);
    }
    @Override
    public void responeSuc(Object baseListEntity) {
        PractiseLearningResp pageResp = (PractiseLearningResp) baseListEntity;
        showResult(pageResp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learning, container, false);
        ButterKnife.bind(this, view);
        setupRecycler();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), getString(R.string.learning_record_practise));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends page timing under the same name that onResume started it with, so the two calls
        // pair up.
        StatService.onPageEnd(getActivity(), getString(R.string.learning_record_practise));
    }

    @OnClick({R.id.starDoing})
    void Onclick(View v) {
        if (v.getId() == R.id.starDoing) {
            Intent data = new Intent();
            data.putExtra("selectPos", 0);
            // Hands selectPos 0 back to the hosting activity as an OK result, then closes that
            // activity.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    private void setupRecycler() {
        pageNumber = 1;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyleView.setLayoutManager(layoutManager);
        //设置Adapter
        adapter = new PractiseLearningAdapter() {
            @Override
            public void bindItem(PractiseLearningListResult item, int position) {
                StatService.onEvent(getActivity(), "learning_records_practise_item", "我的-学习记录-练习题目列表任一题");
                startActivity((new Intent(getActivity(), ZhentiCommonInterfaceActivity.class))
                        .putExtra("QuestionId", item.getQuestionId())
                        .putExtra("QSOrdinal", position)
                        .putExtra("QSViewModule", 2)
                        .putExtra("text", "我的-练习学习记录详情页"));
            }
        };
        recyleView.setAdapter(adapter);
        requestPage();
        recyleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An empty list means no page has been shown yet, so there is nothing to extend.
                if (adapter.getItemCount() <= 0) return;
                if (!isLoading && !recyclerView.canScrollVertically(1)) {
                    //判断下一页是否有值，有就加一页
                    if (pageResult.getTotalPage() >= pageNumber&&adapter.getItemCount()>= pageSize *(pageNumber-1)) {
                        requestPage();
                    }
                }
            }
        });

    }



    /**
     * 请求下一页数据
     */
    private void requestPage() {
        if (NetUtil.isNetConnected(getActivity())) {
            // Nothing is requested unless the stored userLoginState is 100. Without a connection
            // nothing happens either, and isLoading keeps its value.
            if (PrefsStore.getInstance().getInt("userLoginState", 0) != 100) {
                return;
            }
            // Stops once the next page is past the reported total, for example totalPage 3 with
            // pageNumber 4. The first page and a total of 0 are never stopped here.
            if (pageResult != null && pageNumber!=1 && pageResult.getTotalPage() != 0 && pageNumber > pageResult.getTotalPage()) {
                return;
            }
            HashMap<String, Object> parms = new HashMap<>();
            parms.put("PageIndex", pageNumber);
            parms.put("PageSize", pageSize);
            // The current time is passed as the request's first argument to getPractiseLearningLog.
            isLoading = true;
            presenter.getPractiseLearningLog(System.currentTimeMillis(), parms);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public void showResult(PractiseLearningResp pageResp) {
        // Clearing the flag lets the scroll listener ask for a page again.
        isLoading = false;
        this.pageResult = pageResp;
        if (pageResult.getListResult() != null && pageResult.getListResult().size() > 0) {
            noContentLayout.setVisibility(View.GONE);
            // The last page goes in through appendData with true, and earlier pages through
            // addItems. With totalPage 2, page 1 is added and pageNumber becomes 2; page 2 is
            // appended and pageNumber becomes 3, after which requestPage refuses further pages.
            if (pageNumber == pageResult.getTotalPage()) {
                adapter.appendData(pageResp.getListResult(), true);
            } else {
                adapter.addItems(pageResp.getListResult());
            }
            pageNumber++;
        } else {
            // An empty page shows the no-content layout and leaves pageNumber unchanged.
            noContentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String result) {
        isLoading = false;
        if (!TextUtils.isEmpty(result)) {
            ToastManager.show(getActivity(), result, 1, 2).fadeIn();
        }
    }

    /**
     * The hosting activity must be a LearningRecordActivity, which handles the invalid token; any
     * other host makes the cast throw.
     */
    @Override
    public void tokenInvalid() {
        isLoading = false;
        ((LearningRecordActivity) getActivity()).tokenInvalid();
    }

    /**
     * Index 0 restarts from page 1. Any other index keeps pageNumber, so after the adapter is
     * cleared the request continues from the next page, not the first.
     */
    public void reload(int index) {
        if (index == 0) {
            pageNumber = 1;
        }
        if (adapter != null) {
            adapter.clear();
        }
        requestPage();
    }
}
