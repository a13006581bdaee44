/*
 * Shows one image in a zoomable view, full screen. The source comes from the launching intent: an
 * "images" extra is rewritten to its "_big" variant, otherwise the "image" extra is used as given.
 * When the "isFile" extra is true the path is loaded as a local file straight into the view with a
 * failure listener. Otherwise it is loaded as a URL into a SimpleTarget that hands the drawable to
 * the view. Tapping the image closes the screen, and resume and pause report page start and end to
 * StatService.
 */
package com.dravobex.kaola_exam_android.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ZoomImageView;

import java.io.File;

public class ImageViewActivity extends BaseTopActivity {
    @BindView(R.id.image)
    ZoomImageView image;

    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageview);
        ButterKnife.bind(this);
        // "images" takes priority over "image"; if both extras are present, only "images" is read.
        if (getIntent().hasExtra("images")) {
            String url = getIntent().getStringExtra("images");
            // Inserts "_big" before the last dot, so ".../pic.png" becomes ".../pic_big.png"; the
            // text after that dot is kept as the extension.
            imageUrl = url.substring(0, url.lastIndexOf(".")) + "_big" + url.substring(url.lastIndexOf("."), url.length());
        } else {
            imageUrl = getIntent().getStringExtra("image");
        }

        // Defaults to false, so imageUrl is treated as a network URL unless the caller marks it as
        // a file path.
        if(getIntent().getBooleanExtra("isFile", false)){
            RequestBuilder<Drawable> request = Glide
                    .with(this)
                    .load(new File(imageUrl))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Logs the Glide failure message under the tag "----".
                            Log.d("----", e.getMessage());
                            // Returning false lets Glide carry on with its own failure handling,
                            // including the error drawable applied below.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable on the target
                            // view itself.
                            return false;
                        }
                    });
            RequestOptions.placeholderOf(R.mipmap.icon_img_holder);
            // The error drawable is shown in the ZoomImageView if the file cannot be decoded.
            request.apply(RequestOptions.errorOf(R.mipmap.icon_img_holder_fail)).into(image);
        } else {
            RequestBuilder<Drawable> request = Glide
                    .with(this)
                    .load(imageUrl);
            RequestOptions.placeholderOf(R.mipmap.icon_img_holder);
            // A SimpleTarget is used here instead of into(image), so the view only changes through
            // the explicit setImageDrawable call in onResourceReady.
            request.apply(RequestOptions.errorOf(R.mipmap.icon_img_holder_fail)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    image.setImageDrawable(resource);

                }
            });
        }

        image.setOnImageListener(new ZoomImageView.OnImageListener() {
            @Override
            public void onImageClick() {
                // Closes the viewer on a tap, then asks the VM for a collection.
                finish();
                System.gc();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same string resource, so both calls label the
        // same page.
        StatService.onPageStart(this, getString(R.string.big_image));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the transition animation when this screen leaves
        // the foreground.
        overridePendingTransition(0,0);
        StatService.onPageEnd(this, getString(R.string.big_image));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
