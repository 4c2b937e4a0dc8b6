/*
 * Connects the views of the activity's layout to its annotated fields and sends clicks on three
 * views to its onViewClicked method. bind looks up each id in source, casts it into the matching
 * field and attaches the click listeners; unbind nulls the same seven fields. bind has to run
 * before the activity touches any of these fields, since they stay null until then.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class AddNewJobActivity$$ViewBinder<T extends com.yx.edinershop.ui.activity.shopManage.AddNewJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler for the toolbar image;
    // findRequiredView raises an error quoting this description if the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg' and method 'onViewClicked'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has moved
    // past the first one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtLoginName = finder.castView(finder.findRequiredView(source, R.id.et_login_name, "field 'mEtLoginName'"), R.id.et_login_name, "field 'mEtLoginName'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mIvNoImage = finder.castView(finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'"), R.id.iv_no_image, "field 'mIvNoImage'");
    target.mTvNoData = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'"), R.id.tv_no_data, "field 'mTvNoData'");
    target.mLlNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'"), R.id.ll_no_data, "field 'mLlNoData'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    // The clear icon and the add button get only listeners, with no field, so unbind has nothing
    // to reset for them.
    view = finder.findRequiredView(source, R.id.iv_login_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbarRightImg = null;
    target.mEtLoginName = null;
    target.mRecyclerView = null;
    target.mIvNoImage = null;
    target.mTvNoData = null;
    target.mLlNoData = null;
    target.refreshLayout = null;
  }
}
