/*
 * Binds the views of a SaleHomeActivity for ButterKnife. bind looks up each view by id in the
 * source and stores it in the matching field of the target. For the clickable views it also
 * installs a listener that forwards the click to the target's single onViewClicked handler. unbind
 * clears the stored fields again. The ids and field names here must match the @Bind and @OnClick
 * annotations on the activity.
 */
package com.yx.edinershop.ui.activity.sale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class SaleHomeActivity$$ViewBinder<T extends SaleHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description text when an id is absent from the source,
   * so every view listed here must exist in the layout. castView then casts the found view to the
   * field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName' and method 'onViewClicked'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All these listeners
    // route to the same onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The display-only views from here down to the chart get a field but no click listener.
    view = finder.findRequiredView(source, R.id.icon_down, "field 'mIvDown'");
    target.mIvDown = finder.castView(view, R.id.icon_down, "field 'mIvDown'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_first_week_date, "field 'mTvFirstWeekDate'");
    target.mTvFirstWeekDate = finder.castView(view, R.id.tv_first_week_date, "field 'mTvFirstWeekDate'");
    view = finder.findRequiredView(source, R.id.tv_second_week_date, "field 'mTvSecondWeekDate'");
    target.mTvSecondWeekDate = finder.castView(view, R.id.tv_second_week_date, "field 'mTvSecondWeekDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_overview_data, "field 'mTvOverviewData' and method 'onViewClicked'");
    target.mTvOverviewData = finder.castView(view, R.id.tv_overview_data, "field 'mTvOverviewData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sales_data, "field 'mTvSalesData' and method 'onViewClicked'");
    target.mTvSalesData = finder.castView(view, R.id.tv_sales_data, "field 'mTvSalesData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_monthly_data, "field 'mTvMonthlyData' and method 'onViewClicked'");
    target.mTvMonthlyData = finder.castView(view, R.id.tv_monthly_data, "field 'mTvMonthlyData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lineChart, "field 'saleLineChart'");
    target.saleLineChart = finder.castView(view, R.id.lineChart, "field 'saleLineChart'");
    // The back button gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the activity stops holding references to the views; the click
   * listeners installed in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mTvShopName = null;
    target.mIvSearch = null;
    target.mIvDown = null;
    target.mTvTotalPrice = null;
    target.mTvFirstWeekDate = null;
    target.mTvSecondWeekDate = null;
    target.mTvEndDate = null;
    target.mTvOverviewData = null;
    target.mTvSalesData = null;
    target.mTvMonthlyData = null;
    target.saleLineChart = null;
  }
}
