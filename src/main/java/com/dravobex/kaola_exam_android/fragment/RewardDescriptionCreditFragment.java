/*
 * Shows the credit reward description screen: after inflating its layout it draws six headings in
 * fake bold and logs an analytics event through Baidu's StatService each time the exchange button
 * is tapped.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;

public class RewardDescriptionCreditFragment extends Fragment {
    @BindView(R.id.boldText1) AppCompatTextView boldText1;
    @BindView(R.id.boldText2) AppCompatTextView boldText2;
    @BindView(R.id.boldText3) AppCompatTextView boldText3;
    @BindView(R.id.boldText4) AppCompatTextView boldText4;
    @BindView(R.id.boldText5) AppCompatTextView boldText5;
    @BindView(R.id.boldText6) AppCompatTextView boldText6;
    @BindView(R.id.btn_exchange) AppCompatButton btnExchange;
    
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_description_credit, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }
    
    private void setupViews () {
        // setFakeBoldText makes the paint draw thicker strokes even when the font has no bold
        // face; it applies to all text in the view, unlike a span on part of it.
        boldText1.getPaint().setFakeBoldText(true);
        boldText2.getPaint().setFakeBoldText(true);
        boldText3.getPaint().setFakeBoldText(true);
        boldText4.getPaint().setFakeBoldText(true);
        boldText5.getPaint().setFakeBoldText(true);
        boldText6.getPaint().setFakeBoldText(true);
        // The click only reports the event "exchange_right_away" with its label to StatService;
        // the listener starts no navigation or exchange itself.
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                StatService.onEvent(getActivity(), "exchange_right_away", "奖励说明页-马上兑换");
            }
        });
    }
    
    @Override
    public void onDestroyView () {
        super.onDestroyView();
    }
}
