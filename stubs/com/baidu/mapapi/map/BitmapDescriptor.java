// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker or line image, kept as the bitmap drawn from a view
// or as the name of the asset or resource it was asked from (no map engine decodes those here).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private Bitmap mBitmap;
    private final String mSource;

    BitmapDescriptor(Bitmap bitmap, String source) {
        mBitmap = bitmap;
        mSource = source;
    }

    public void recycle() {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    public String toString() {
        return "BitmapDescriptor(" + mSource + ")";
    }
}
