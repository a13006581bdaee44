/*
 * Shows a region map for choosing an exam area, where the regions named in the nameArray argument
 * are made active and clickable. onCreateView takes the starting area name from the arguments and
 * the examTitle preference, shows the map only for exam type 1 and picks the colors. setupMap then
 * configures the map view and its tap listener. onResume and restoreArea keep areaName in step
 * with the login state and the stored preferences. Tapping an active region opens ZhenTiActivity
 * for a logged-in user, or LoginActivity otherwise.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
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
import com.dravobex.kaola_exam_android.activity.ZhenTiActivity;
import com.dravobex.kaola_exam_android.bean.ExamTypeBean;
import com.dravobex.kaola_exam_android.bean.TestIndexResp;
import com.dravobex.kaola_exam_android.mapTools.widget.RegionDetectSurfaceView;

public class TestMapFragment extends Fragment {


    @BindView(R.id.rdv_detect)
    RegionDetectSurfaceView rdvDetect;

    @BindView(R.id.reset)
    AppCompatImageView reset;

    @BindView(R.id.noContentLayout)
    LinearLayout noContentLayout;

    /**
     * Colors for active and highlighted regions, chosen per exam type in onCreateView before
     * setupMap applies them.
     */
    private int activeColor;
    private int highlightColor;
    /**
     * Current area name, where empty means none is chosen; onResume clears it when the user is not
     * logged in.
     */
    private String areaName = "";
    private String[] regionNames;
    private PrefsStore prefs = PrefsStore.getInstance();

    public TestMapFragment() {
    }

    private TestIndexResp indexResp;
    private ExamTypeBean examType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = (View) inflater.inflate(R.layout.fragment_test_map, container, false);
        ButterKnife.bind(this, rootView);
        regionNames = getArguments().getStringArray("nameArray");
        // A stored examTitle takes precedence over the localName argument.
        if (TextUtils.isEmpty(areaName))
            areaName = getArguments().getString("localName");
        if (!TextUtils.isEmpty(prefs.getString("examTitle","")))
            areaName = prefs.getString("examTitle","");
        indexResp = (TestIndexResp) getArguments().getSerializable("resp");
        examType = (ExamTypeBean) getArguments().getSerializable("currentExam");
        // The currentExam argument must be present, or this call fails. Only exam type 1 shows the
        // map and the reset button; every other type shows the no-content panel, though setupMap
        // still configures the hidden map.
        if (examType.getExamTypeID() == 1){
            reset.setVisibility(View.VISIBLE);
            rdvDetect.setVisibility(View.VISIBLE);
            noContentLayout.setVisibility(View.GONE);

            highlightColor = ContextCompat.getColor(getActivity(), R.color.blue_text_color);
            activeColor = 0xff95d3e8;
        }else {
            reset.setVisibility(View.GONE);
            rdvDetect.setVisibility(View.GONE);
            noContentLayout.setVisibility(View.VISIBLE);

            activeColor = 0xffa7b4cf;
            highlightColor = 0xff507ef1;
        }
        setupMap();
        return rootView;
    }


    @OnClick({R.id.reset})
    void OnClick(View view) {
        if (view.getId() == R.id.reset)
            rdvDetect.resetMap();
    }

    /**
     * Falls back from examTitle to local. areaName is always updated, but the map is recentered
     * only when the view exists and a name was found.
     */
    public void restoreArea() {
        String districtName = prefs.getString("examTitle","");
        if (TextUtils.isEmpty(districtName))
            districtName = PrefsStore.getInstance().getString("local","");
        areaName = districtName;
        if (rdvDetect != null && !TextUtils.isEmpty(districtName))
            rdvDetect.setSelectedAreaOnlyCloseCenterLocation(districtName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-in user with no area gets the stored one back. A logged-out user's area is
        // cleared, so the next resume after login restores it from preferences.
        if (prefs.getInt("userLoginState", 0) == 100) {
            if (TextUtils.isEmpty(areaName))
                restoreArea();
        } else {
            areaName = "";
        }
        rdvDetect.getCurrentAreaName();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setupMap() {
        rdvDetect.setAreaActivateStatus(regionNames, true); // 传入的地区设为激活状态，可以点击
        rdvDetect.setCenterIconVisibility(true);
        String activeRegionName = areaName;
        // The fallback order is areaName, then districtName, then local. An empty examTitle
        // overrides all of them and leaves no region preselected.
        if (TextUtils.isEmpty(activeRegionName)) {
            activeRegionName = PrefsStore.getInstance().getString("districtName","");
            if (TextUtils.isEmpty(activeRegionName)){
                activeRegionName = PrefsStore.getInstance().getString("local","");
            }

        }
        String examTitle = PrefsStore.getInstance().getString("examTitle","");
        if (TextUtils.isEmpty(examTitle))
            activeRegionName = "";

        rdvDetect.setDefaultNormalColor(0xffddd6ca, activeRegionName, true);
        rdvDetect.setDefaultActivateColor(activeColor);
        rdvDetect.setDefaultHighlightColor(highlightColor);
        rdvDetect.setBackgroundColor(0xffDDDDDD);

        rdvDetect.setRegionDetectMode(1);
        rdvDetect.setOnActivateRegionDetectListener(new RegionDetectSurfaceView.OnActivateRegionDetectListener() {
            @Override
            public void onActivateRegionDetect(String name) {
                StatService.onEvent(getActivity(), "test_map_click", "测试-地图选择");
                // A user who is not logged in is sent to login under request 1003 instead of the
                // exam list.
                if (prefs.getInt("userLoginState", 0) != 100) {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(loginIntent, 1003);
                } else {
                    // The tapped region becomes areaName, but the exam list is opened with only
                    // the exam type and an adminZoneId of -1, without the region name.
                    areaName = name;
                    Intent intent = new Intent(getActivity(), ZhenTiActivity.class)
                            .putExtra("examTypeID", examType.getExamTypeID())
                            .putExtra("adminZoneId", -1);
                    startActivity(intent);
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
