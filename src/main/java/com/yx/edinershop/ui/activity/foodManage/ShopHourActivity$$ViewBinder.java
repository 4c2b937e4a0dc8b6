/*
 * Connects ShopHourActivity's annotated view fields and its click handler to the inflated layout.
 * bind looks up each of seven views by id, casts it to the field's type and stores it on the
 * target; the add and save views also get a debounced click listener that forwards to
 * onViewClicked. unbind clears the same seven fields, so bind must run before the activity touches
 * any of them.
 */
package com.yx.edinershop.ui.activity.foodManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;
import com.yx.edinershop.view.ShSwitchView;

public class ShopHourActivity$$ViewBinder<T extends ShopHourActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error when the id is not found in source, and the quoted
        // text names the field in that error, so every lookup here is mandatory.
        view = (View) finder.findRequiredView(source, R.id.shs_shake, "field 'mShsShake'");
        target.mShsShake = finder.castView(view, R.id.shs_shake, "field 'mShsShake'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_other_name, "field 'mTvOtherName'");
        target.mTvOtherName = finder.castView(view, R.id.tv_other_name, "field 'mTvOtherName'");
        view = (View) finder.findRequiredView(source, R.id.tv_other_state, "field 'mTvOtherState'");
        target.mTvOtherState = finder.castView(view, R.id.tv_other_state, "field 'mTvOtherState'");
        view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
        target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
        // One lookup serves both the field and the click binding, which is why the description
        // also names the method.
        view = (View) finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
        target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the references to the views; the activity must not use them
        // after this.
        target.mShsShake = null;
        target.mRecyclerView = null;
        target.mTvOtherName = null;
        target.mTvOtherState = null;
        target.mTvTip = null;
        target.mTvAdd = null;
        target.mBtnSave = null;
    }
}
