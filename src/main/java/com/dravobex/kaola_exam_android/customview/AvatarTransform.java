/*
 * Glide calls transform with the decoded bitmap and the target size, and gets back a circle crop
 * from TransformationUtils, which can reuse bitmaps from the pool. Every instance writes, compares
 * and hashes the same fixed ID, so Glide treats all of them as one transformation for its caches.
 */
package com.dravobex.kaola_exam_android.customview;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that crops avatars to a circle.
 */
public class AvatarTransform extends BitmapTransformation {
    private static final String ID = "com.dravobex.kaola_exam_android.customview.AvatarTransform";
    /**
     * CHARSET comes from Glide's Key interface; these bytes feed the disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other, which agrees with the constant hashCode and lets
        // cached results be shared between instances.
        return o instanceof AvatarTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
