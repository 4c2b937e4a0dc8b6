/*
 * Binds OrderLogActivity's layout views to its fields and sends clicks on six of them to the
 * activity's single onViewClicked handler. bind looks up each id in the source, casts it and
 * stores it on the target; unbind later sets those fields back to null. The two must be used in
 * pairs, with bind first, for the fields to be valid.
 */
package com.yx.edinershop.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class OrderLogActivity$$ViewBinder<T extends OrderLogActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each lookup in layout order. Each field is assigned before any listener is attached to
   * the same view, so a click that arrives can already use every field bound above it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source. The quoted text names the
    // field or method in that error, so an id that a layout dropped fails at bind time rather than
    // later as a null field.
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightOneImg' and method 'onViewClicked'");
    target.mToolbarRightOneImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightOneImg'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
    // re-enables it. This guards against double taps before onViewClicked runs; iv_refresh adds
    // its own time check on top.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = finder.castView(view, R.id.iv_refresh, "field 'ivRefresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_mine_info, "field 'mLlMineInfo'");
    target.mLlMineInfo = finder.castView(view, R.id.ll_mine_info, "field 'mLlMineInfo'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_NoNetwork, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_NoNetwork, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.rl_diver_refresh, "field 'rlDiverRefresh'");
    target.rlDiverRefresh = finder.castView(view, R.id.rl_diver_refresh, "field 'rlDiverRefresh'");
    view = finder.findRequiredView(source, R.id.iv_diver, "field 'mIvDriver' and method 'onViewClicked'");
    target.mIvDriver = finder.castView(view, R.id.iv_diver, "field 'mIvDriver'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onViewClicked'");
    target.mIvPhone = finder.castView(view, R.id.iv_phone, "field 'mIvPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bottomSheet, "field 'llBottomSheet'");
    target.llBottomSheet = finder.castView(view, R.id.ll_bottomSheet, "field 'llBottomSheet'");
    view = finder.findRequiredView(source, R.id.sc_layout, "field 'mScLayout'");
    target.mScLayout = finder.castView(view, R.id.sc_layout, "field 'mScLayout'");
    // tv_refresh and tv_look get only a click listener and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the 13 bound fields so the activity stops holding its views. The click listeners
   * attached in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mToolbarRightOneImg = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.ivRefresh = null;
    target.mLlMineInfo = null;
    target.mRecyclerView = null;
    target.llNoNetwork = null;
    target.rlDiverRefresh = null;
    target.mIvDriver = null;
    target.mIvPhone = null;
    target.llBottomSheet = null;
    target.mScLayout = null;
  }
}
