/*
 * Binds MainActivity's four view fields to their layout views by id. Each view is required and
 * cast to the field's type, and the quoted field name labels the error if a view is missing.
 * unbind nulls the same four fields so the activity no longer holds the views.
 */
package com.yx.edinershop.ui.activity;

import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yx.edinershop.R;
import com.yx.edinershop.view.saleview.CustomViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each find-then-cast pair reuses the local view variable. The ids and field names must match
    // the @Bind annotations in MainActivity.
    view = finder.findRequiredView(source, R.id.vp_main_container, "field 'mVpMainContainer'");
    target.mVpMainContainer = finder.castView(view, R.id.vp_main_container, "field 'mVpMainContainer'");
    view = finder.findRequiredView(source, R.id.rl_print_tip, "field 'mRlPrintTip'");
    target.mRlPrintTip = finder.castView(view, R.id.rl_print_tip, "field 'mRlPrintTip'");
    view = finder.findRequiredView(source, R.id.tv_print_tip, "field 'mTvPrintTip'");
    target.mTvPrintTip = finder.castView(view, R.id.tv_print_tip, "field 'mTvPrintTip'");
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
  }

  @Override
  public void unbind(T target) {
    target.mVpMainContainer = null;
    target.mRlPrintTip = null;
    target.mTvPrintTip = null;
    target.mNavigation = null;
  }
}
