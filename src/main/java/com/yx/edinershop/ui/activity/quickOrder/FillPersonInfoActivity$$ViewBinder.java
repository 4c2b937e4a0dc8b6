/*
 * Connects the order-info screen's layout views to FillPersonInfoActivity's fields and sends
 * clicks on five views to its single onViewClicked handler. bind looks up each id in source, casts
 * the view into the matching field, and gives every clickable view a DebouncingOnClickListener.
 * unbind clears the eleven fields but leaves the listeners on the views. bind needs the layout to
 * be inflated first, because findRequiredView throws when an id is missing.
 */
package com.yx.edinershop.ui.activity.quickOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class FillPersonInfoActivity$$ViewBinder<T extends FillPersonInfoActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.et_person, "field 'mEtPerson'");
    target.mEtPerson = finder.castView(view, R.id.et_person, "field 'mEtPerson'");
    view = finder.findRequiredView(source, R.id.et_send_fee, "field 'mEtSendFee'");
    target.mEtSendFee = finder.castView(view, R.id.et_send_fee, "field 'mEtSendFee'");
    // tv_time is both stored in a field and given a listener, so the same view variable serves
    // both steps before it is reassigned.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // Debouncing ignores further clicks until the current one has been handled, so a quick double
    // tap does not open the time dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.total_pay, "field 'mTotalPay'");
    target.mTotalPay = finder.castView(view, R.id.total_pay, "field 'mTotalPay'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc' and method 'onViewClicked'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'mTvInvoice' and method 'onViewClicked'");
    target.mTvInvoice = finder.castView(view, R.id.tv_invoice, "field 'mTvInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    // tv_commit and tv_location get only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Setting the fields to null lets the activity drop its view references; the click listeners
   * stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mEtPerson = null;
    target.mEtSendFee = null;
    target.mTvTime = null;
    target.mRecyclerView = null;
    target.mTotalPay = null;
    target.mTvDesc = null;
    target.mTvInvoice = null;
    target.mTvTotalPrice = null;
  }
}
