/*
 * Shows a one-wheel picker over a fixed list of eleven office names and returns the chosen name to
 * the calling activity. onCreate inflates the one_wheel layout and binds the views, then
 * loadOffices fills the list and wires the wheel, its adapter and both click targets. The wheel
 * listener keeps selectedOffice and the adapter's highlighted index in step with the wheel. The
 * confirm button returns RESULT_OK with the chosen name, while tapping view1 or pressing back
 * finishes without setting a result; all three exits use the bottom push animations.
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

public class SelectOfficeActivity extends BaseTopActivity {

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.sure)
    AppCompatTextView sure;
    @BindView(R.id.wheelText)
    WheelView wheelText;
    @BindView(R.id.title)
    AppCompatTextView title;

    private ArrayWheelAdapter adapter;
    private List<String> offices = new ArrayList<>();
    private String selectedOffice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_wheel);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since loadOffices uses view1, wheelText and sure.
        loadOffices();
    }

    private void loadOffices(){
        offices.add("南宁司法局");
        offices.add("南宁市委组织局");
        offices.add("南宁市西乡塘社保局");
        offices.add("南宁市西乡塘派出所");
        offices.add("南宁市西乡塘万秀村劳动局");
        offices.add("南宁司法局1");
        offices.add("南宁司法局2");
        offices.add("南宁司法局3");
        offices.add("南宁司法局4");
        offices.add("南宁司法局5");
        offices.add("南宁司法局6");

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
                // newValue is used directly as an index into offices, the same list the adapter
                // shows, so wheel position n maps to offices.get(n).
                selectedOffice = offices.get(newValue);
                adapter.setSelectedIndex(newValue);
            }
        });
        // Seeds the selection with the first office so confirming without scrolling still returns
        // a name; the list is never empty here.
        selectedOffice = offices.get(0);
        adapter = new ArrayWheelAdapter(this, offices, 0);
        wheelText.setViewAdapter(adapter);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The caller must read the result under this exact key, spelled as it stands.
                intent.putExtra("cuurenrOffice", selectedOffice);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; the event still goes to super afterwards, so the default
        // back handling runs as well.
        if (keyCode == 4) {
            finish();
            overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
