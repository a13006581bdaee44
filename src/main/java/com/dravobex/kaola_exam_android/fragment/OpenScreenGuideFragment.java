/*
 * Shows one full-screen guide image chosen by the "type" argument. ButterKnife binds the image
 * view when the view is created and releases it when the view is destroyed.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravobex.kaola_exam_android.R;

public class OpenScreenGuideFragment extends Fragment {
    @BindView(R.id.image)
    AppCompatImageView image;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_screen_guide, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Type 1 picks the second guide image and type 2 the third. A value of 0, a missing
        // argument or any other value falls back to the first image.
        int type = getArguments().getInt("type", 0);
        int imgResId = R.mipmap.open_screen_guide_1;
        if (type == 1) {
            imgResId = R.mipmap.open_screen_guide_2;
        } else if (type == 2) {
            imgResId = R.mipmap.open_screen_guide_3;
        }
        image.setImageResource(imgResId);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
