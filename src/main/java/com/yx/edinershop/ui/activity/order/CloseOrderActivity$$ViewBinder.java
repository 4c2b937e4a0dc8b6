/*
 * Connects CloseOrderActivity's fields to views. bind looks up four required views by id, casts
 * each into its field, and sends toolbar_right_menu clicks to onViewClicked through a
 * DebouncingOnClickListener; unbind nulls the same four fields.
 */
package com.yx.edinershop.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class CloseOrderActivity$$ViewBinder<T extends CloseOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method for ButterKnife's error message when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mEtCancel = finder.castView(finder.findRequiredView(source, R.id.et_cancel, "field 'mEtCancel'"), R.id.et_cancel, "field 'mEtCancel'");
    target.mTvLimit = finder.castView(finder.findRequiredView(source, R.id.tv_limit, "field 'mTvLimit'"), R.id.tv_limit, "field 'mTvLimit'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the view.
    target.mToolbarRightMenu = null;
    target.mEtCancel = null;
    target.mTvLimit = null;
    target.mRecyclerView = null;
  }
}
