/*
 * Connects the print-settings screen's views to BluetoothPrintActivity. bind looks up the state
 * label and the switch by id and stores them in the activity's fields. It also sends clicks on the
 * Bluetooth row and the help link to the same onViewClicked handler. unbind clears both fields so
 * the activity no longer holds those views.
 */
package com.yx.edinershop.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;
import com.yx.edinershop.view.ShSwitchView;

public class BluetoothPrintActivity$$ViewBinder<T extends BluetoothPrintActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.tv_bluetooth_state, "field 'mTvBluetoothState'");
    target.mTvBluetoothState = finder.castView(view, R.id.tv_bluetooth_state, "field 'mTvBluetoothState'");
    view = finder.findRequiredView(source, R.id.shs_print, "field 'mShsPrint'");
    target.mShsPrint = finder.castView(view, R.id.shs_print, "field 'mShsPrint'");
    view = finder.findRequiredView(source, R.id.rl_bluetooth, "method 'onViewClicked'");
    // The debouncing listener passes the clicked view on, so onViewClicked tells the two rows
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvBluetoothState = null;
    target.mShsPrint = null;
  }
}
