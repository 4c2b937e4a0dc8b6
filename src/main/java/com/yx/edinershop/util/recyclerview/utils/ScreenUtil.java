package com.yx.edinershop.util.recyclerview.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Screen sizes in pixels and the usual RecyclerView set-ups of the app's lists and menu grids.
 */
public class ScreenUtil {
    /**
     * Menu grids show three cells a row; LoginPermissionUtil pads its menus to a multiple of it.
     */
    private static final int GRID_SPAN_COUNT = 3;

    private static ScreenUtil mInstance;
    private Context mContext;

    /**
     * One shared instance, reading sizes through the application context of the latest call.
     * Sizes are read on every call, so they follow rotation.
     */
    public static ScreenUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ScreenUtil();
        }
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    public int getScrenWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScrenHeight() {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Width of a centred dialog: four fifths of the screen width.
     */
    public int getDialogScrenWidth() {
        return getScrenWidth() * 4 / 5;
    }

    /**
     * A vertical list.
     */
    public void setDefaultRecyclerViewParam(RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * A vertical grid of three columns.
     */
    public void setDefaultRecyclerGridViewParam(RecyclerView recyclerView) {
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), GRID_SPAN_COUNT);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
