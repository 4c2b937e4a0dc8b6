/*
 * Connects each view in the order detail layout to its field on an OrderDetailActivity and sends
 * clicks on seven of those views to the activity's single onViewClicked method. unbind later
 * clears the same fields. bind looks up every id with findRequiredView, which fails with the
 * quoted description when the id is missing from the source. It then casts the view to the field's
 * type with castView, so a wrong view type also fails here rather than at first use.
 */
package com.yx.edinershop.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

/**
 * The type parameter is bounded by OrderDetailActivity, so bind can assign the activity's
 * package-private fields directly; this class must stay in the activity's package for that to
 * compile.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids; finder decides how to search it. Each lookup is
   * independent, so lookups can be reordered, but a missing id stops binding at that point and
   * leaves the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below captures the target, not this
    // variable, so reassigning it does not redirect earlier clicks.
    View view;
    // The description string is only used to build the error message if the view is missing or has
    // the wrong type. It does not affect a successful lookup.
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_remain_time, "field 'mTvRemainTime'");
    target.mTvRemainTime = finder.castView(view, R.id.tv_remain_time, "field 'mTvRemainTime'");
    view = finder.findRequiredView(source, R.id.image_pay, "field 'mImagePay'");
    target.mImagePay = finder.castView(view, R.id.image_pay, "field 'mImagePay'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    view = finder.findRequiredView(source, R.id.tv_preset_time, "field 'mTvPresetTime'");
    target.mTvPresetTime = finder.castView(view, R.id.tv_preset_time, "field 'mTvPresetTime'");
    view = finder.findRequiredView(source, R.id.tv_send_name, "field 'mTvSendName'");
    target.mTvSendName = finder.castView(view, R.id.tv_send_name, "field 'mTvSendName'");
    view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'mTvSendPhone'");
    target.mTvSendPhone = finder.castView(view, R.id.tv_send_phone, "field 'mTvSendPhone'");
    view = finder.findRequiredView(source, R.id.tv_send_address, "field 'mTvSendAddress'");
    target.mTvSendAddress = finder.castView(view, R.id.tv_send_address, "field 'mTvSendAddress'");
    // The description names both the field and the click method, so a missing view is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.iv_address, "field 'mIvAddress' and method 'onViewClicked'");
    target.mIvAddress = finder.castView(view, R.id.iv_address, "field 'mIvAddress'");
    // The listener goes on the looked-up view, which is the same object as the cast field.
    // DebouncingOnClickListener drops a click that arrives before its previous click has been
    // released, so rapid repeated taps call doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method with itself. onViewClicked tells them apart
        // by view id, so the ids here and the cases there must match.
        target.onViewClicked(v);
      }
    });
    // Same pattern as the address icon: the field is assigned and clicks are routed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onViewClicked'");
    target.mIvPhone = finder.castView(view, R.id.iv_phone, "field 'mIvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_shop, "field 'mTvOrderShop'");
    target.mTvOrderShop = finder.castView(view, R.id.tv_order_shop, "field 'mTvOrderShop'");
    view = finder.findRequiredView(source, R.id.tv_take_order_shop, "field 'mTvTakeOrderShop'");
    target.mTvTakeOrderShop = finder.castView(view, R.id.tv_take_order_shop, "field 'mTvTakeOrderShop'");
    view = finder.findRequiredView(source, R.id.tv_express_status, "field 'mTvExpressStatus'");
    target.mTvExpressStatus = finder.castView(view, R.id.tv_express_status, "field 'mTvExpressStatus'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'mTvInvoice'");
    target.mTvInvoice = finder.castView(view, R.id.tv_invoice, "field 'mTvInvoice'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_lunch_box_fee, "field 'mTvLunchBoxFee'");
    target.mTvLunchBoxFee = finder.castView(view, R.id.tv_lunch_box_fee, "field 'mTvLunchBoxFee'");
    view = finder.findRequiredView(source, R.id.tv_dispatching_fee, "field 'mTvDispatchingFee'");
    target.mTvDispatchingFee = finder.castView(view, R.id.tv_dispatching_fee, "field 'mTvDispatchingFee'");
    view = finder.findRequiredView(source, R.id.tv_on_line_favourable, "field 'mTvOnLineFavourable'");
    target.mTvOnLineFavourable = finder.castView(view, R.id.tv_on_line_favourable, "field 'mTvOnLineFavourable'");
    view = finder.findRequiredView(source, R.id.tv_user_fact_total, "field 'mTvUserFactTotal'");
    target.mTvUserFactTotal = finder.castView(view, R.id.tv_user_fact_total, "field 'mTvUserFactTotal'");
    view = finder.findRequiredView(source, R.id.tv_user_fact_pay, "field 'mTvUserFactPay'");
    target.mTvUserFactPay = finder.castView(view, R.id.tv_user_fact_pay, "field 'mTvUserFactPay'");
    view = finder.findRequiredView(source, R.id.tv_mine_order_no, "field 'mTvMineOrderNo'");
    target.mTvMineOrderNo = finder.castView(view, R.id.tv_mine_order_no, "field 'mTvMineOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_print_status, "field 'mTvPrint'");
    target.mTvPrint = finder.castView(view, R.id.tv_print_status, "field 'mTvPrint'");
    view = finder.findRequiredView(source, R.id.iv_book, "field 'mIvBook'");
    target.mIvBook = finder.castView(view, R.id.iv_book, "field 'mIvBook'");
    view = finder.findRequiredView(source, R.id.iv_over, "field 'mIvOver'");
    target.mIvOver = finder.castView(view, R.id.iv_over, "field 'mIvOver'");
    view = finder.findRequiredView(source, R.id.tv_other_order_no, "field 'mTvOtherOrderNo'");
    target.mTvOtherOrderNo = finder.castView(view, R.id.tv_other_order_no, "field 'mTvOtherOrderNo'");
    // The order log, cancel and deal buttons are all wired to onViewClicked. The activity later
    // changes their labels, and the handler branches on those labels.
    view = finder.findRequiredView(source, R.id.rb_order_log, "field 'mRbOrderLog' and method 'onViewClicked'");
    target.mRbOrderLog = finder.castView(view, R.id.rb_order_log, "field 'mRbOrderLog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_cancel_order, "field 'mRbCancelOrder' and method 'onViewClicked'");
    target.mRbCancelOrder = finder.castView(view, R.id.rb_cancel_order, "field 'mRbCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_deal_order, "field 'mRbDealOrder' and method 'onViewClicked'");
    target.mRbDealOrder = finder.castView(view, R.id.rb_deal_order, "field 'mRbDealOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain View fields take the found view as is, so no castView step is needed.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.vi_already_cancel, "field 'mViewCancel'");
    target.mViewCancel = view;
    // This clickable row opens the order log the same way the log button does.
    view = finder.findRequiredView(source, R.id.rl_express_status, "field 'mRlExpressStatus' and method 'onViewClicked'");
    target.mRlExpressStatus = finder.castView(view, R.id.rl_express_status, "field 'mRlExpressStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_th_info, "field 'mRlThInfo'");
    target.mRlThInfo = finder.castView(view, R.id.rl_th_info, "field 'mRlThInfo'");
    // The print row is clicked through to onViewClicked; the activity hides it for shop type 2,
    // and a hidden view receives no clicks.
    view = finder.findRequiredView(source, R.id.rl_print_status, "field 'mRlPrint' and method 'onViewClicked'");
    target.mRlPrint = finder.castView(view, R.id.rl_print_status, "field 'mRlPrint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vi_print_line, "field 'mViPrintLine'");
    target.mViPrintLine = view;
    // The refresh layout is a custom SmartRefreshLayout; castView checks that the layout really
    // uses that class.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sc_layout, "field 'mViewLayout'");
    target.mViewLayout = finder.castView(view, R.id.sc_layout, "field 'mViewLayout'");
    view = finder.findRequiredView(source, R.id.vi_th_line, "field 'mViThLine'");
    target.mViThLine = view;
    view = finder.findRequiredView(source, R.id.tv_temperature, "field 'mTvTemperature'");
    target.mTvTemperature = finder.castView(view, R.id.tv_temperature, "field 'mTvTemperature'");
    view = finder.findRequiredView(source, R.id.tv_humidity, "field 'mTvHumidity'");
    target.mTvHumidity = finder.castView(view, R.id.tv_humidity, "field 'mTvHumidity'");
  }

  /**
   * Sets every field bind assigned back to null, all 42 of them, so the activity no longer
   * references the views after unbinding. The listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvShopName = null;
    target.mTvOrderTime = null;
    target.mTvRemainTime = null;
    target.mImagePay = null;
    target.mTvPay = null;
    target.mTvPresetTime = null;
    target.mTvSendName = null;
    target.mTvSendPhone = null;
    target.mTvSendAddress = null;
    target.mIvAddress = null;
    target.mIvPhone = null;
    target.mTvOrderShop = null;
    target.mTvTakeOrderShop = null;
    target.mTvExpressStatus = null;
    target.mTvInvoice = null;
    target.mTvDesc = null;
    target.mRecyclerView = null;
    target.mTvLunchBoxFee = null;
    target.mTvDispatchingFee = null;
    target.mTvOnLineFavourable = null;
    target.mTvUserFactTotal = null;
    target.mTvUserFactPay = null;
    target.mTvMineOrderNo = null;
    target.mTvTime = null;
    target.mTvPrint = null;
    target.mIvBook = null;
    target.mIvOver = null;
    target.mTvOtherOrderNo = null;
    target.mRbOrderLog = null;
    target.mRbCancelOrder = null;
    target.mRbDealOrder = null;
    target.mViewLine = null;
    target.mViewCancel = null;
    target.mRlExpressStatus = null;
    target.mRlThInfo = null;
    target.mRlPrint = null;
    target.mViPrintLine = null;
    target.mRefreshLayout = null;
    target.mViewLayout = null;
    target.mViThLine = null;
    target.mTvTemperature = null;
    target.mTvHumidity = null;
  }
}
