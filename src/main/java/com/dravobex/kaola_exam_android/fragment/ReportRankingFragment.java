/*
 * Shows a vertical ranking list from a RankingBean passed in the fragment arguments, with a blank
 * row added at each end. At the list's edges its scroll callbacks hand scrolling over to the host
 * PersonalVIPReportActivity. Glide image loading is paused while the list moves and resumed once
 * it stops. Views are bound in onCreateView and unbound in onDestroyView, so they are usable only
 * between those calls.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.PersonalVIPReportActivity;
import com.dravobex.kaola_exam_android.adapter.ReportRankingAdapter;
import com.dravobex.kaola_exam_android.bean.APPRankingBeanList;
import com.dravobex.kaola_exam_android.bean.RankingBean;
import com.dravobex.kaola_exam_android.customview.CompatibleRecyleView;

import java.util.ArrayList;
import java.util.List;

public class ReportRankingFragment extends Fragment {
    /**
     * Read from the arguments on every onCreateView and used right away by setupList, so the
     * fragment must be created with a RankingBean stored under the key "bean".
     */
    private RankingBean                ranking;
    @BindView(R.id.recyleView) CompatibleRecyleView recyleView;
    private ReportRankingAdapter       adapter;
    
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_ranking, container, false);
        unbinder = ButterKnife.bind(this, view);
        ranking = (RankingBean) getArguments().getSerializable("bean");
        setupList();
        return view;
    }
    
    private void setupList () {
        // Each callback casts the host to PersonalVIPReportActivity, so attaching this fragment to
        // any other activity throws ClassCastException on the first edge scroll; the null and
        // isFinishing checks skip the hand-off while detached or closing.
        recyleView.setScanScrollChangedListener(new CompatibleRecyleView.RecyleScrollListener() {
            @Override
            public void onScrollTop () {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // When the list reports reaching its top and the activity's isTop() is true,
                    // the activity is told to scrollToBottom(); onScrollDown mirrors this with
                    // isBottom() and scrollToTop().
                    if (((PersonalVIPReportActivity)getActivity()).isTop()) {
                        ((PersonalVIPReportActivity)getActivity()).scrollToBottom();
                    }
                }
            }
            
            @Override
            public void onScrollDown () {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (((PersonalVIPReportActivity)getActivity()).isBottom()) {
                        ((PersonalVIPReportActivity)getActivity()).scrollToTop();
                    }
                }
            }
            
        });
        // Pauses Glide requests while dragging or settling and resumes them at idle, so images
        // load once the list stops; getContext() is null after detaching, and any exception from
        // Glide is printed rather than thrown.
        recyleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged (RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (getContext() != null) { Glide.with(ReportRankingFragment.this.getContext()).resumeRequests(); }
                        } catch (Exception e) { e.printStackTrace(); }
                        break;
                    
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        try {
                            if (getContext() != null) { Glide.with(ReportRankingFragment.this.getContext()).pauseRequests(); }
                        } catch (Exception e) { e.printStackTrace(); }
                        break;
                    
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (getContext() != null) { Glide.with(ReportRankingFragment.this.getContext()).pauseRequests(); }
                        } catch (Exception e) { e.printStackTrace(); }
                        break;
                }
            }
            
            @Override
            public void onScrolled (RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyleView.setLayoutManager(layoutManager);
        // The anonymous subclass adds no per-row work in bindItem.
        adapter = new ReportRankingAdapter() {
            @Override
            public void bindItem (APPRankingBeanList appRankingBeanList, int position) {
            }
        };
        ((SimpleItemAnimator)recyleView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyleView.setAdapter(adapter);
        // blank entries before and after the actual ranking items
        List<APPRankingBeanList> rankingList = new ArrayList<>();
        // The padding shifts the real entries by one: three rankings become five rows, with the
        // real items at positions 1 to 3.
        rankingList.add(new APPRankingBeanList());
        rankingList.addAll(ranking.getaPPRanking());
        rankingList.add(new APPRankingBeanList());
        // addAll throws NullPointerException if getaPPRanking() returns null, so the bean must
        // carry a list; an empty one yields just the two blank rows.
        adapter.setRankingData(rankingList, ranking.getMineRanking());
    }
    
    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Releases the view references taken in onCreateView so they do not outlive the destroyed
        // view.
        unbinder.unbind();
    }
}
