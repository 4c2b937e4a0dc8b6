// Stand-in for the Baidu map SDK's Polyline: a line through points on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {

    List<LatLng> mPoints;
    int mWidth;
    int mColor;
    boolean mDottedLine;
    List<BitmapDescriptor> mTextures;
    List<Integer> mTextureIndexes;

    Polyline() {
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getColor() {
        return mColor;
    }

    public boolean isDottedLine() {
        return mDottedLine;
    }

    public List<BitmapDescriptor> getTextures() {
        return mTextures;
    }

    public List<Integer> getTextureIndexes() {
        return mTextureIndexes;
    }
}
