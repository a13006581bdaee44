/*
 * Shows a list of past exam papers that arrives through the fragment arguments, or an empty-state
 * panel when that list is missing or empty. onCreateView reads examTypeID and the serialized list,
 * then setupList builds the adapter and fills it through updateEmptyState. onResume makes the same
 * visibility choice again but does not refill the adapter. Tapping a paper opens
 * ZhenTiReadyActivity, and the choice button leads either to login or to exam selection. Some of
 * these launches make the parent TestFragment reload through loadData3 when they return.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.PractiseExaminationChoiceActivity;
import com.dravobex.kaola_exam_android.activity.ZhenTiReadyActivity;
import com.dravobex.kaola_exam_android.adapter.ZhenTiListAdapter;
import com.dravobex.kaola_exam_android.bean.ActualQSListBean;

import java.util.List;

public class TestGuoKaoFragment extends Fragment {

    @BindView(R.id.recZhenTi)
    RecyclerView recZhenTi;

    @BindView(R.id.noContentLayout)
    LinearLayout noContentLayout;

    @BindView(R.id.btnChoice)
    AppCompatTextView btnChoice;

    @BindView(R.id.noContentText)
    AppCompatTextView noContentText;
    /**
     * Adapter whose bindItem is overridden in setupList to open the tapped paper.
     */
    private ZhenTiListAdapter adapter;
    /**
     * Exam type from the arguments, or -1 when the key is absent; it is passed to the adapter and
     * to every paper launch.
     */
    private int examTypeId;
    private int districtId;
    /**
     * Papers supplied through the arguments; nothing in this class reassigns the list after
     * onCreateView.
     */
    private List<ActualQSListBean> examList;

    public TestGuoKaoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = (View) inflater.inflate(R.layout.fragment_test_guokao, container, false);
        ButterKnife.bind(this, rootView);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        examTypeId = getArguments().getInt("examTypeID", -1);
        // Only the List part of this cast is checked at runtime; the element type is not.
        examList = (List<ActualQSListBean>) getArguments().getSerializable("list");
        setupList();
        return rootView;
    }

    @OnClick({R.id.btnChoice})
    void Onclick(View view) {
        // A stored userLoginState other than 100 opens login under request 1001. Otherwise the
        // exam choice screen opens under request 1002, and a successful return from it reloads the
        // parent.
        if (view.getId() == R.id.btnChoice)
        {
            if (PrefsStore.getInstance().getInt("userLoginState", 0) != 100){
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(loginIntent,1001);
            } else {
                Intent preperIntent = new Intent(getActivity(), PractiseExaminationChoiceActivity.class);
                startActivityForResult(preperIntent,1002);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        districtId = PrefsStore.getInstance().getInt("districtId", -1);
        // Re-checks the empty state each time the fragment resumes, because the currentexamselect
        // preference may have changed on another screen; the adapter is not refilled here.
        if(examList != null && examList.size() > 0){
            noContentLayout.setVisibility(View.GONE);
            recZhenTi.setVisibility(View.VISIBLE);
        }else {
            noContentLayout.setVisibility(View.VISIBLE);
            // With no exam selection saved, the prompt and the choice button are shown. With a
            // selection saved, the list is simply empty, so the button is hidden.
            if (TextUtils.isEmpty(PrefsStore.getInstance().getString("currentexamselect", ""))){
                noContentText.setText("您还未选择考试地区");
                btnChoice.setVisibility(View.VISIBLE);
            }else {
                noContentText.setText("题目正在努力录入中……");
                btnChoice.setVisibility(View.GONE);
            }

            recZhenTi.setVisibility(View.GONE);
        }

    }

    private void setupList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recZhenTi.setLayoutManager(linearLayoutManager);
        // bindItem acts as the tap handler here: it logs an analytics event and opens
        // ZhenTiReadyActivity with the paper id, the exam type and the title.
        adapter = new ZhenTiListAdapter(examTypeId) {
            @Override
            public void bindItem(final ActualQSListBean item, final int position) {
                StatService.onEvent(getActivity(),"guokao_list","测试-国考列表选择");
                // Only papers whose remindLittleRedDot equals 100 are started for a result under
                // 1003, so returning from them reloads the parent. Other papers open with no
                // callback.
                if (item.getRemindLittleRedDot() == 100) {
                    startActivityForResult(new Intent(getActivity(), ZhenTiReadyActivity.class)
                                    .putExtra("ActualQueId", item.getActualQueId())
                                    .putExtra("ExamTypeID", examTypeId)
                                    .putExtra("comfrom", item.getActualQueTitle()),
                            1003);
                } else {
                    startActivity(new Intent(getActivity(), ZhenTiReadyActivity.class)
                            .putExtra("ActualQueId", item.getActualQueId())
                            .putExtra("ExamTypeID", examTypeId)
                            .putExtra("comfrom", item.getActualQueTitle()));
                }
            }
        };
        recZhenTi.setAdapter(adapter);
        // The adapter is cleared before updateEmptyState adds examList, so it holds that list and
        // nothing else.
        adapter.clear();
        updateEmptyState();
    }

    /**
     * Redraws the adapter's current contents without re-reading examList; it does nothing before
     * setupList has created the adapter.
     */
    public void refresh(){
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private void updateEmptyState() {
        // A non-empty list is added to the adapter and shown. A null or empty list shows the
        // no-content panel instead, with the same two messages that onResume uses.
        if (examList != null && examList.size()>0) {
            adapter.addItems(examList);
            if(recZhenTi != null) {
                recZhenTi.setVisibility(View.VISIBLE);
                noContentLayout.setVisibility(View.GONE);
            }
        } else {
            noContentLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(PrefsStore.getInstance().getString("currentexamselect", ""))){
                noContentText.setText("您还未选择考试地区");
                btnChoice.setVisibility(View.VISIBLE);
            }else {
                noContentText.setText("题目正在努力录入中……");
                btnChoice.setVisibility(View.GONE);
            }

            recZhenTi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Both casts below require the parent fragment to be a TestFragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login returns without further work, so the user has to tap the choice
        // button again.
        if (requestCode == 1001){
            if (resultCode == getActivity().RESULT_OK){
                return;
            }
        }
        if (requestCode == 1002){
            if (resultCode == getActivity().RESULT_OK){
                ((TestFragment)getParentFragment()).loadData3();
            }
        }
        // Any result from a paper started under 1003, including a cancel, reloads the parent.
        if (requestCode == 1003){
            ((TestFragment)getParentFragment()).loadData3();
        }
    }
}
