/*
 * Activity that holds only a GifView bound from R.id.gifView and declares no lifecycle methods of
 * its own.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.BindView;

import com.cunoraz.gifview.library.GifView;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;

public class ZhenTiLoadingActivity extends BaseTopActivity {
    @BindView(R.id.gifView)
    GifView gifView;
}
