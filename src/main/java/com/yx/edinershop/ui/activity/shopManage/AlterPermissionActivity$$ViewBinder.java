/*
 * Connects AlterPermissionActivity's six view fields to views found by ID in the given source, and
 * wires the add button to the activity's click handler. bind looks up and casts each view in turn,
 * and unbind sets those same fields back to null.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class AlterPermissionActivity$$ViewBinder<T extends AlterPermissionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes the given description if the layout has
        // no view with this ID, so every bound field is non-null after bind returns.
        view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
        target.mTvDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
        view = (View) finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
        target.mTvAdd = (TextView) finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
        // DebouncingOnClickListener drops extra clicks that come in quick succession, so a double
        // tap opens the add screen once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'");
        target.mIvNoImage = (ImageView) finder.castView(view, R.id.iv_no_image, "field 'mIvNoImage'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
        target.mTvNoData = (TextView) finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
        target.mLlNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener stays attached to the view itself.
        target.mTvDesc = null;
        target.mTvAdd = null;
        target.mRecyclerView = null;
        target.mIvNoImage = null;
        target.mTvNoData = null;
        target.mLlNoData = null;
    }
}
