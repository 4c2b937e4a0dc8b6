/*
 * Connects an EditFoodOrderActivity to its inflated layout for ButterKnife. bind looks up each
 * required view by id through the Finder and casts it into the matching activity field. It also
 * routes clicks from five views to the single onViewClicked handler, which then switches on the
 * view id. unbind drops the activity's references to the eight bound views.
 */
package com.yx.edinershop.ui.activity.foodOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class EditFoodOrderActivity$$ViewBinder<T extends com.yx.edinershop.ui.activity.foodOrder.EditFoodOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view that also gets a click listener.
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every id used here must exist. The toolbar image is both stored in a field and given a click
    // listener.
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg' and method 'onViewClicked'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mTvCommodityName = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_name, "field 'mTvCommodityName'"), R.id.tv_commodity_name, "field 'mTvCommodityName'");
    target.mTvCommodityAttribute = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_attribute, "field 'mTvCommodityAttribute'"), R.id.tv_commodity_attribute, "field 'mTvCommodityAttribute'");
    target.mTvCommodityClass = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_class, "field 'mTvCommodityClass'"), R.id.tv_commodity_class, "field 'mTvCommodityClass'");
    target.mTvCommodityBoxFee = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_box_fee, "field 'mTvCommodityBoxFee'"), R.id.tv_commodity_box_fee, "field 'mTvCommodityBoxFee'");
    target.mEtCommodityDesc = finder.castView(finder.findRequiredView(source, R.id.et_commodity_desc, "field 'mEtCommodityDesc'"), R.id.et_commodity_desc, "field 'mEtCommodityDesc'");
    target.mScLayout = finder.castView(finder.findRequiredView(source, R.id.sc_layout, "field 'mScLayout'"), R.id.sc_layout, "field 'mScLayout'");
    // This row and the three after it only route clicks to onViewClicked; no field keeps a
    // reference to them.
    view = finder.findRequiredView(source, R.id.ll_commodity_attribute, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_commodity_class, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_commodity_box_fee, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the same eight fields that bind assigned, so the activity no longer holds those views.
   */
  @Override
  public void unbind(T target) {
    target.mToolbarRightImg = null;
    target.mRecyclerView = null;
    target.mTvCommodityName = null;
    target.mTvCommodityAttribute = null;
    target.mTvCommodityClass = null;
    target.mTvCommodityBoxFee = null;
    target.mEtCommodityDesc = null;
    target.mScLayout = null;
  }
}
