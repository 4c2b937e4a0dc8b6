/*
 * A Glide transformation that centre-crops an image to the requested size and rounds its corners
 * with a radius given in dp. The pixel radius is part of equals, hashCode and the disk-cache key,
 * so each radius gets its own cache entries.
 */
package com.yx.edinershop.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪，再把四角切成给定半径（dp）的圆角。
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final byte[] ID_BYTES = "com.yx.edinershop.view.GlideRoundTransform".getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public GlideRoundTransform(int dp) {
        // dp is converted with the system display density and rounded; 5 dp at density 3 gives a
        // 15 px radius.
        this.radius = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the edges that are actually shown.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Instances are equal only when their pixel radius matches.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransform.class.getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius follows the name as 4 big-endian bytes, so keys for different radii differ.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
