/*
 * Shows a vertical RecyclerView list under a top bar whose title comes from a fixed string. The
 * list is filled with four fixed string items once the views are bound. When connectivity changes,
 * the no-network layout is toggled from NetUtil's current state.
 */
package com.dravobex.kaola_exam_android.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.CoursesSpecialListAdapter;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class CoursesSpecialListActivity extends BaseTopActivity {
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    private CoursesSpecialListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses_special_list);
        // Binding has to follow setContentView so the @BindView fields are found; setupList reads
        // recyleView and would fail if it were still null.
        ButterKnife.bind(this);
        setTopBar("\u9762\u8bd5\u8bfe", true);
        setupList();


    }



    private void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyleView.setLayoutManager(manager);
        adapter = new CoursesSpecialListAdapter() {
            @Override
            public void bindItem(String data, int position) {

            }
        };


        recyleView.setAdapter(adapter);

        // The items are constant, so the list always holds exactly these four rows and makes no
        // network request.
        List<String> bers = new ArrayList<>();
        bers.add("111");
        bers.add("222");
        bers.add("333");
        bers.add("444");
        adapter.setItems(bers);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();

    }

    @Override
    public void onNetChange(boolean netMobile) {
        super.onNetChange(netMobile);
        // Uses the connectivity NetUtil reports right now, not the netMobile argument, to decide
        // whether the no-network layout is shown.
        showNoNetLayout(NetUtil.isNetConnected(this));
    }


}
