/*
 * A Glide transformation that cuts images into circles. Its equals, hashCode and disk-cache key
 * give every instance the same identity, so Glide's caches treat the results of any two instances
 * as interchangeable.
 */
package com.yx.edinershop.view;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆形变换：居中裁成正方形后切成圆形（头像用）。
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * The class name in UTF-8 bytes, written into the disk-cache key.
     */
    private static final byte[] ID_BYTES = "com.yx.edinershop.view.GlideCircleTransform".getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // The transform has no parameters, so any two instances are equal.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
