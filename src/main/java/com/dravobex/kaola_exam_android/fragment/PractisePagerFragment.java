/*
 * Shows one practice category's sub-levels in an expandable list and opens the exercise or
 * speed-training screens from it. onCreateView takes the category node from the arguments unless
 * updateResp already set one. setupListeners then wires the mascot animation, the adapter and the
 * click and expand handlers. A child click saves its positions and category id, and
 * onActivityResult uses them to ask the parent PractiseFragment to reload that category. Several
 * handlers cast the parent fragment, so the parent must be a PractiseFragment.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.activity.ExerciseTreeActivity;
import com.dravobex.kaola_exam_android.activity.SpeedTrainingActivity;
import com.dravobex.kaola_exam_android.adapter.MyPractiseExpandableListViewAdapter;
import com.dravobex.kaola_exam_android.bean.PractiseResp;
import com.dravobex.kaola_exam_android.customview.CompatibleExpandableListView;
import com.dravobex.kaola_exam_android.customview.ToastManager;

public class PractisePagerFragment extends Fragment {

    @BindView(R.id.expandListView)
    CompatibleExpandableListView expandListView;
    @BindView(R.id.kaola)
    AppCompatImageView kaola;
    private MyPractiseExpandableListViewAdapter adapter;
    /**
     * True while the mascot's in/out animation pair runs, so taps during it are ignored.
     */
    private boolean animating;
    /**
     * categoryId, childGroupPos and childPos are saved by the last child click and read back in
     * onActivityResult; firstPos comes from the arguments.
     */
    private int categoryId;
    private int firstPos;
    private int childGroupPos;
    private int childPos;
    PractiseResp resp = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practise_pager, container, false);
        ButterKnife.bind(this, view);
        // A resp set through updateResp before the view exists, or kept from an earlier view, is
        // not replaced by the argument.
        if (resp == null) {
            resp = (PractiseResp) getArguments().getSerializable("resp");
        }
        firstPos = getArguments().getInt("firstPos", -1);
        // Without a firstPos argument the fragment returns no view and sets up no listeners.
        if (firstPos == -1) return null;
        setupListeners();
        return view;
    }

    private void setupListeners() {
        kaola.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (animating) return;
                // Plays the in animation, then starts the out animation from the in animation's
                // end listener. Only the end of the out animation clears the flag.
                animating = true;
                final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_0_int);
                final Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_0_out);
                kaola.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        kaola.startAnimation(animation1);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                animation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        adapter = new MyPractiseExpandableListViewAdapter() {
            @Override
            public void onSpeedTrainingClick(PractiseResp resp, int firstPos) {
                StatService.onEvent(getActivity(), "test_quickDone", getString(R.string.practise) + "-速练");
                startActivityForResult((new Intent(getActivity(), SpeedTrainingActivity.class))
                        .putExtra("CategoryNoteId", resp.getCategoryId()), 10003);
            }
        };
        // resp must be non-null here, or this call throws.
        adapter.setGroups(resp.getCategoryList());
        //滑动监听
        expandListView.setScanScrollChangedListener(new CompatibleExpandableListView.ScanScrollChangedListener() {
            // On expand the parent's header is shown, and on collapse it is hidden. Each handler
            // checks the header's current state first, and skips the parent call entirely when the
            // activity is gone or finishing.
            @Override
            public void onExpand() {
                // 展开
                if (getActivity() != null && !getActivity().isFinishing())
                    if (((PractiseFragment) getParentFragment()).isHeaderHidden()) {
                        ((PractiseFragment) getParentFragment()).showHeader();
                    }
            }

            @Override
            public void onCollapse() {
                //折叠
                if (getActivity() != null && !getActivity().isFinishing())
                    if (((PractiseFragment) getParentFragment()).isHeaderShown()) {
                        ((PractiseFragment) getParentFragment()).hideHeader();
                    }
            }
        });
        expandListView.setAdapter(adapter);
        //列表标签前图标去除
        expandListView.setGroupIndicator(null);
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                StatService.onEvent(getActivity(), "practice_level_2", getString(R.string.practise) + "-点击二级分类");
                // Returning false lets the list run its default expand or collapse for the group.
                return false;
            }
        });
        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                StatService.onEvent(getActivity(), "practice_level_3", getString(R.string.practise) + "-点击三级分类");
                // Positions are saved before the empty-level check, so a rejected click still
                // overwrites them.
                childPos = childPosition;
                childGroupPos = groupPosition;
                PractiseResp resp = (PractiseResp) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
                // A level with no questions only shows a toast, and returning true marks the click
                // as handled.
                if (resp.getTotalAmount() <= 0) {
                    ToastManager.show(getActivity(), "关卡暂无题目", 1, 2).fadeIn();
                    return true;
                }
                categoryId = resp.getCategoryId();
                // CategoryId is the clicked child's id. id is this page's own category, read from
                // the field because the local resp shadows it.
                startActivityForResult((new Intent(getActivity(), ExerciseTreeActivity.class))
                        .putExtra("CategoryId", categoryId)
                        .putExtra("categoryName", resp.getCategoryName())
                        .putExtra("id", PractisePagerFragment.this.resp.getCategoryId()), 10001);
                return true;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * If the view is not built yet, only the field changes, and onCreateView then keeps it instead
     * of the argument. Otherwise the adapter's groups are replaced at once.
     */
    public void updateResp(PractiseResp newResp) {
        resp = newResp;
        if (adapter != null) {
            adapter.setGroups(newResp.getCategoryList());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two request codes started here are handled, and only on an OK result. For 10001
        // the position string joins firstPos, group and child with commas, so 1, 2 and 0 give
        // "1,2,0". It is sent only when userLoginState is 100.
        switch (requestCode) {
            case 10001:
                if (resultCode == Activity.RESULT_OK) {
                    if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100)
                        ((PractiseFragment) getParentFragment()).loadCategory(categoryId, firstPos + "," + childGroupPos + "," + childPos);
                }
                break;
            case 10003:
                if (resultCode == Activity.RESULT_OK) {
                    ((PractiseFragment) getParentFragment()).loadData2();
                }
                break;
        }
    }
}
