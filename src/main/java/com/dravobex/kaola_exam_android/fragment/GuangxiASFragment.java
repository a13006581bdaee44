/*
 * Shows a regional general-knowledge quiz intro whose title is built from the "name" argument. It
 * loads a description and an introduction list from the server into a two-column grid, and a
 * button opens the test screen. The request is sent once, while the view is being set up, and only
 * when a network connection exists. Its answer reaches showIndex through responeSuc. Statistics
 * page start and end are reported from onResume, onPause and setUserVisibleHint, but only while
 * the fragment is marked visible to the user.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.GuangxiASTestActivity;
import com.dravobex.kaola_exam_android.adapter.GuangxiAsAdapter;
import com.dravobex.kaola_exam_android.bean.FeatureQSIndexResp;
import com.dravobex.kaola_exam_android.view.DataView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.HashMap;

public class GuangxiASFragment extends Fragment implements DataView {
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    @BindView(R.id.text)
    AppCompatTextView text;
    @BindView(R.id.readyGo)
    AppCompatButton readyGo;

    private RequestPresenter presenter = new RequestPresenter<>(this);

    private String subjectName;
    private FeatureQSIndexResp indexResp;

    private GuangxiAsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guangxi, container, false);
        ButterKnife.bind(this, view);
        // getArguments must be non-null and should carry "name", otherwise the title reads
        // "null常识题测试".
        subjectName = getArguments().getString("name");

        setupViews();
        return view;
    }

    private void setupViews() {
        title.setText(subjectName + "常识题测试");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyleView.setLayoutManager(gridLayoutManager);
        recyleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Odd adapter positions are the right-hand column of the two-column grid. They get
                // a 7 dp left gap, and every item gets a 4 dp top gap.
                if (parent.getChildAdapterPosition(view) % 2 == 1) {
                    outRect.left = (int) CommonUtils.dipToPx(getResources(), 7.0f);
                }
                outRect.top = (int) CommonUtils.dipToPx(getResources(), 4.0f);
            }
        });
        // The adapter is created empty and receives its items later in showIndex.
        adapter = new GuangxiAsAdapter() {
            @Override
            public void bindItem(String item, int position) {

            }
        };
        recyleView.setAdapter(adapter);

        readyGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(getActivity(), "guangxias_ready_button", "广西区情/江西省情-开始测试");

                startActivity(new Intent(getActivity(), GuangxiASTestActivity.class));
            }
        });

        // Runs only after the adapter is attached, so showIndex always has an adapter to fill.
        requestData();
    }

    private void requestData() {
        // When offline no request is made, and the screen keeps its layout defaults with an empty
        // list.
        if (NetUtil.isNetConnected(getActivity())) {
            presenter.getFeatureQsIndex(System.currentTimeMillis(), new HashMap<>());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a page marked as visible reports, so hidden pages do not log page ends.
        if (getUserVisibleHint()) {
            StatService.onPageEnd(getContext(), getString(R.string.guangxi_as));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            StatService.onPageStart(getContext(), getString(R.string.guangxi_as));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can be called before the fragment is attached. getString needs a
            // context, so reporting is skipped then.
            if (getContext() != null) {
                StatService.onPageStart(getContext(), getString(R.string.guangxi_as));
            }
        } else {
            if (getContext() != null) {
                StatService.onPageEnd(getContext(), getString(R.string.guangxi_as));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void responeSuc(Object data) {
        showIndex((FeatureQSIndexResp) data);
    }

    /**
     * A null response is ignored. Otherwise it is cached and its description and introduction list
     * are shown.
     */
    public void showIndex(FeatureQSIndexResp data) {
        if (data == null) return;
        indexResp = data;

        text.setText(data.getFeatureQSDescription());
        adapter.setItems(data.getIntroductionList());
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void tokenInvalid() {

    }
}
