/*
 * Generated view binding for the monthly sales comparison screen. bind looks up each required view
 * in the source, stores ten of them in the target's fields, and attaches click listeners that all
 * call the target's single onViewClicked handler. unbind clears those same ten fields so the
 * target no longer holds its views. bind must run before the activity reads any bound field, and
 * unbind undoes only the field assignments.
 */
package com.yx.edinershop.ui.activity.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;

public class MonthDataActivity$$ViewBinder<T extends MonthDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks a view up by its id, and the description string is used in the
   * error raised when that view is absent from the layout. castView then converts the view to the
   * declared type of the field before it is stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The title view is both stored and clickable, and its tap goes to the same handler as the
    // other buttons, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'");
    target.mIvNoImage = finder.castView(view, R.id.iv_no_image, "field 'mIvNoImage'");
    view = finder.findRequiredView(source, R.id.iv_choose_shop, "field 'mIvShop'");
    target.mIvShop = finder.castView(view, R.id.iv_choose_shop, "field 'mIvShop'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_track, "field 'mTvTrack'");
    target.mTvTrack = finder.castView(view, R.id.tv_track, "field 'mTvTrack'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    // The status bar spacer is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.vi_state, "field 'vi_state'");
    target.vi_state = view;
    // The back, help, shop row and dimension row views get only a listener and no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are nulled here. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mIvNoImage = null;
    target.mIvShop = null;
    target.mTvNoData = null;
    target.mTvShopName = null;
    target.mTvTrack = null;
    target.mLlNoData = null;
    target.mRefreshLayout = null;
    target.vi_state = null;
  }
}
