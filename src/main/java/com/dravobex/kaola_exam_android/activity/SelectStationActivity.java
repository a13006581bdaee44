/*
 * Shows a one-wheel picker over a fixed list of ten position names and returns the chosen one to
 * the calling activity. onCreate inflates the shared one_wheel layout and binds the views, then
 * loadStations sets the title, fills the list and wires the wheel, adapter and buttons. The wheel
 * listener keeps selectedStation and the adapter's highlighted index aligned with the wheel
 * position. Confirming returns RESULT_OK with the name under "cuurenrStation". Tapping view1 or
 * pressing back finishes without a result, and every exit uses the bottom push animations.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.wheel.OnWheelChangedListener;
import com.dravobex.kaola_exam_android.wheel.WheelView;
import com.dravobex.kaola_exam_android.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectStationActivity extends BaseTopActivity {

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.sure)
    AppCompatTextView sure;
    @BindView(R.id.wheelText)
    WheelView wheelText;
    @BindView(R.id.title)
    AppCompatTextView title;

    private ArrayWheelAdapter adapter;
    private List<String> stations = new ArrayList<>();
    private String selectedStation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_wheel);
        ButterKnife.bind(this);
        // Needs the bound views, so it must follow ButterKnife.bind.
        loadStations();
    }

    private void loadStations(){
        // The one_wheel layout is shared with the office picker, so the title is set here to suit
        // this list.
        title.setText("选择职位");
        stations.add("财务1");
        stations.add("财务2");
        stations.add("财务3");
        stations.add("财务4");
        stations.add("财务5");
        stations.add("财务6");
        stations.add("财务7");
        stations.add("财务8");
        stations.add("财务9");
        stations.add("财务10");

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            }
        });
        //滚动监听器
        wheelText.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Wheel positions index straight into stations because the adapter is built from
                // that same list.
                selectedStation = stations.get(newValue);
                adapter.setSelectedIndex(newValue);
            }
        });
        // Starts with index 0, so confirming without scrolling returns the first entry.
        selectedStation = stations.get(0);
        adapter = new ArrayWheelAdapter(this, stations, 0);
        wheelText.setViewAdapter(adapter);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The key is read by the caller as spelled here, so changing it breaks that
                // lookup.
                intent.putExtra("cuurenrStation", selectedStation);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; after finishing, the event is still passed to super.
        if (keyCode == 4) {
            finish();
            overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
        return super.onKeyDown(keyCode, event);
    }

}
