/*
 * Binds an EmployeeManageActivity to its layout. bind looks up six required views by id and stores
 * them in the activity's toolbar image, list, empty-state and refresh-layout fields. It also puts
 * a debouncing click on the toolbar image that calls the no-argument onViewClicked. unbind nulls
 * those same six fields.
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
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;

public class EmployeeManageActivity$$ViewBinder<T extends EmployeeManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar image is both a bound field and the click target, so one lookup feeds both the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg' and method 'onViewClicked'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'");
    target.mIvNoImage = finder.castView(view, R.id.iv_no_image, "field 'mIvNoImage'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    // The activity calls refreshLayout during its setup and callbacks, so this assignment must
    // have run before them.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Only fields are cleared here. The toolbar's click listener stays set on its view.
   */
  @Override public void unbind(T target) {
    target.mToolbarRightImg = null;
    target.mRecyclerView = null;
    target.mIvNoImage = null;
    target.mTvNoData = null;
    target.mLlNoData = null;
    target.refreshLayout = null;
  }
}
