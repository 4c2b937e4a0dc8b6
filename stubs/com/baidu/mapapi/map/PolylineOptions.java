// Stand-in for the Baidu map SDK's PolylineOptions: points and look of a line to add.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {

    private List<LatLng> mPoints = new ArrayList<>();
    private int mWidth = 5;
    private int mColor = 0xff000000;
    private boolean mDottedLine;
    private List<BitmapDescriptor> mTextures = new ArrayList<>();
    private List<Integer> mTextureIndexes = new ArrayList<>();
    private int mZIndex;

    public PolylineOptions points(List<LatLng> points) {
        mPoints = points;
        return this;
    }

    public PolylineOptions width(int width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        mDottedLine = dottedLine;
        return this;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) {
        mTextures = textures;
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> indexes) {
        mTextureIndexes = indexes;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        mZIndex = zIndex;
        return this;
    }

    @Override
    Overlay createOverlay() {
        Polyline polyline = new Polyline();
        polyline.mPoints = new ArrayList<>(mPoints);
        polyline.mWidth = mWidth;
        polyline.mColor = mColor;
        polyline.mDottedLine = mDottedLine;
        polyline.mTextures = mTextures;
        polyline.mTextureIndexes = mTextureIndexes;
        polyline.mZIndex = mZIndex;
        return polyline;
    }
}
