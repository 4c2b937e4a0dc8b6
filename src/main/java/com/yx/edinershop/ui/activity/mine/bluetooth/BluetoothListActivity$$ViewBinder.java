/*
 * Binds the activity's six view fields to the inflated layout and later clears them. bind looks up
 * each id through the Finder and requires the view to be present. It then casts the view to the
 * field's type and stores it in the target. unbind sets the same fields back to null so the
 * activity stops holding the views.
 */
package com.yx.edinershop.ui.activity.mine.bluetooth;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yx.edinershop.R;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;

/**
 * T is any BluetoothListActivity subtype, so subclasses get the same six bindings.
 */
public class BluetoothListActivity$$ViewBinder<T extends BluetoothListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls finds the view by id and then casts it. The quoted field name is the
        // label ButterKnife puts in its error text if the lookup or cast fails.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_had_set, "field 'mTvHadSet'");
        target.mTvHadSet = finder.castView(view, R.id.tv_had_set, "field 'mTvHadSet'");
        // The tv_bluetooth_can view goes into mTvOrderNum, which the activity uses for the
        // nearby-devices caption.
        view = finder.findRequiredView(source, R.id.tv_bluetooth_can, "field 'mTvOrderNum'");
        target.mTvOrderNum = finder.castView(view, R.id.tv_bluetooth_can, "field 'mTvOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_had_connect, "field 'mTvHadConnect'");
        target.mTvHadConnect = finder.castView(view, R.id.tv_had_connect, "field 'mTvHadConnect'");
        view = finder.findRequiredView(source, R.id.tv_had_test, "field 'mTvHadTest'");
        target.mTvHadTest = finder.castView(view, R.id.tv_had_test, "field 'mTvHadTest'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    /**
     * Clears exactly the fields that bind set. The views themselves are left untouched.
     */
    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mTvHadSet = null;
        target.mTvOrderNum = null;
        target.mTvHadConnect = null;
        target.mTvHadTest = null;
        target.mRefreshLayout = null;
    }
}
