/*
 * Fills the level reward description screen with text styled in code: a level label with a
 * differently sized suffix, a fake-bold heading, and two sentences whose opening words are set in
 * bold with StyleSpan.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;

public class RewardDescriptionLevelFragment extends Fragment {
    @BindView(R.id.tvLevel) AppCompatTextView tvLevel;
    @BindView(R.id.boldText1) AppCompatTextView boldText1;
    @BindView(R.id.creditName) AppCompatTextView creditName;
    @BindView(R.id.tvGrade) AppCompatTextView tvGrade;
    
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_description_level, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }
    
    private void setupViews () {
        SpannableString spannableString = new SpannableString("Lv.1");
        // AbsoluteSizeSpan from index 2 to the end resizes only ".1" in "Lv.1" (length 4, span 2
        // to 4) to the txsize15 dimension, truncated to whole pixels by the int cast, while "Lv"
        // keeps the view's text size.
        spannableString.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.txsize15)), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        creditName.setText(spannableString);
        boldText1.getPaint().setFakeBoldText(true);
        String text2 = "等级是代表你在考啦公考中的成长能力。";
        SpannableString style2 = new SpannableString(text2);
        // Bolds only characters 0 and 1, the opening word of text2; SPAN_EXCLUSIVE_EXCLUSIVE
        // leaves text inserted at either edge unstyled.
        style2.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGrade.setText(style2);
        String text1 = "能力值用于提升等级，等级越高，权限越大。";
        SpannableString style = new SpannableString(text1);
        // Here the bold range is 0 to 3, covering the first three characters of text1; changing
        // either string means rechecking these hard-coded offsets.
        style.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLevel.setText(style);
    }
    
    @Override
    public void onDestroyView () {
        super.onDestroyView();
    }
}
