/*
 * Shows a three-page swipeable introduction and, while it is being built, asks for any runtime
 * permissions that are still denied. onCreate binds the views and calls setupViewPager. That
 * method first fires the permission request, then attaches a pager adapter and a page listener and
 * fills the adapter with three OpenScreenGuideFragment pages whose "type" argument is 0, 1 or 2.
 * On the last page the listener swaps the page-number image for the gonow button, and tapping that
 * button opens MainActivity and closes this screen. Permission answers arrive later in
 * onRequestPermissionsResult, which may ask again, record a write-permission flag or store handset
 * details.
 */
package com.dravobex.kaola_exam_android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter2;
import com.dravobex.kaola_exam_android.fragment.OpenScreenGuideFragment;
import com.dravobex.kaola_exam_android.utils.PhoneMsgUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpenScreenGuideActivity extends BaseTopActivity {

    @BindView(R.id.gonow)
    AppCompatButton gonow;
    @BindView(R.id.number)
    AppCompatImageView number;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Created in setupViewPager and given the fragment list only after the page listener is
     * attached.
     */
    private FragmentListPagerAdapter2 pagerAdapter;

    /**
     * Holds the guide pages in order; each page's index in this list is also the value passed to
     * it under "type".
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_screen_guide);
        // Binding must happen before setupViewPager, because the pager, button and image fields
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this);

        setupViewPager();
    }

    @OnClick(R.id.gonow)
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.gonow:
                // Reached only from the last guide page, where gonow is the visible control. It
                // passes ifUpdate true and isNeedLogin false, and finish removes the guide so Back
                // does not return to it.
                startActivity(new Intent(this, MainActivity.class)
                        .putExtra("ifUpdate", true)
                        .putExtra("isNeedLogin", false));
                finish();
                break;
            default:
                break;
        }
    }

    private void setupViewPager() {
        // The permission dialog is requested before the pager is built. The request does not
        // block, so the pages are set up while the dialog shows, and the answers come back later
        // through onRequestPermissionsResult.
        checkAndRequestPermissions();

        pagerAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the third and last page, so it shows gonow and hides the number
                // image. Pages 0 and 1 bring the image back with number_1 or number_2.
                if (position == 2) {
                    gonow.setVisibility(View.VISIBLE);
                    number.setVisibility(View.GONE);
                } else {
                    gonow.setVisibility(View.GONE);
                    number.setVisibility(View.VISIBLE);

                    if (position == 0) {
                        number.setImageResource(R.mipmap.number_1);
                    } else if (position == 1) {
                        number.setImageResource(R.mipmap.number_2);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Three pages, matching the position 2 check in the listener; each page gets a fresh
        // Bundle carrying its own index under "type".
        for (int i = 0; i < 3; i++) {
            Fragment fragment = new OpenScreenGuideFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }

        // Handing the list over only after it is filled means the adapter receives all three pages
        // at once.
        pagerAdapter.setFragments(fragments);
    }

    //请求尚未授予的必要权限
    private void checkAndRequestPermissions() {
        // Runtime permissions exist only from API 23, so on older versions nothing is requested
        // here.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> persimmions = new ArrayList<String>();

            // -1 is PackageManager.PERMISSION_DENIED. Each of the five permissions is added only
            // if it is still denied, so a user who has granted all of them sees no dialog.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == -1) {
                persimmions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == -1) {
                persimmions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                persimmions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == -1) {
                persimmions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == -1) {
                persimmions.add(Manifest.permission.CAMERA);
            }
            if (persimmions.size() > 0) {
                // Copies the list into the array that requestPermissions takes; with, for example,
                // CAMERA and READ_PHONE_STATE missing, ps has length 2.
                String[] ps = new String[persimmions.size()];
                for (int i = 0; i < persimmions.size(); i++) {
                    ps[i] = persimmions.get(i);
                }
                // 111 is the request code that onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(this, ps, 111);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only answers to request code 111 are handled here; any other code is passed to the
        // superclass.
        if (requestCode == 111) {
            for (int i = 0; i < grantResults.length; i++) {
                // This value is read for every entry but used only on denial. When it is true,
                // that single permission is asked for again under the same code, so its answer
                // comes back through this method.
                boolean showRequest = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (showRequest) {
                        ActivityCompat.requestPermissions(this, new String[]{permissions[i]}, 111);
                    } else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            permissions[i].equals(Manifest.permission.CAMERA)) {
                        // When no rationale is offered and the denied permission is
                        // WRITE_EXTERNAL_STORAGE or CAMERA, isHasWritePermission is stored as
                        // false; other denied permissions get no action.
                        PrefsStore.getInstance().putBoolean("isHasWritePermission", false);
                    }
                } else if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    // Once READ_PHONE_STATE is granted, the device UUID and handset details are
                    // gathered. The UUID is saved in PrefsStore and also added to the map, and the
                    // map, with the app version added, is stored under phone_msg.
                    String uuid = PhoneMsgUtils.getUUID(this);
                    HashMap<String, Object> params = PhoneMsgUtils.getHandSetInfo();
                    params.put("UUID", uuid);
                    PrefsStore.getInstance().setUuid(uuid);
                    params.put("appVersion", PhoneMsgUtils.getAppVersion(this));
                    PrefsStore.getInstance().saveHashMap(params, "phone_msg");
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
