/*
 * Connects ShopStateActivity's view fields to the widgets of an inflated layout and releases them
 * again. bind looks up each id in the source through the ButterKnife Finder, casts the result to
 * the field's type and stores it on the target. The toolbar menu and the four refresh labels also
 * get a click listener that forwards to the target's onViewClicked. unbind sets the same fields
 * back to null, so the activity must not use them again until bind runs.
 */
package com.yx.edinershop.ui.activity.third;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

/**
 * Generic over T so that subclasses of ShopStateActivity can reuse the same field wiring; the
 * fields are assigned directly from this class, so they must stay non-private in the activity.
 */
public class ShopStateActivity$$ViewBinder<T extends ShopStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds a clickable view between its lookup and its listener setup, so each clickable view is
    // looked up once and then both cast into its field and given a listener.
    View view;
    // findRequiredView fails with an error built from this description string when the id is
    // absent from the layout; the string names both the field and the click method because this
    // view serves both.
    view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
    target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // triggers onViewClicked once; the handler tells the five clickable views apart by switching
    // on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are found and cast in one expression, without going through the
    // view variable.
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_mt_refresh, "field 'mTvMtRefresh' and method 'onViewClicked'");
    target.mTvMtRefresh = finder.castView(view, R.id.tv_mt_refresh, "field 'mTvMtRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbMt = finder.castView(finder.findRequiredView(source, R.id.cb_mt, "field 'mCbMt'"), R.id.cb_mt, "field 'mCbMt'");
    view = finder.findRequiredView(source, R.id.tv_bd_refresh, "field 'mTvBdRefresh' and method 'onViewClicked'");
    target.mTvBdRefresh = finder.castView(view, R.id.tv_bd_refresh, "field 'mTvBdRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbBd = finder.castView(finder.findRequiredView(source, R.id.cb_bd, "field 'mCbBd'"), R.id.cb_bd, "field 'mCbBd'");
    view = finder.findRequiredView(source, R.id.tv_elm_refresh, "field 'mTvElmRefresh' and method 'onViewClicked'");
    target.mTvElmRefresh = finder.castView(view, R.id.tv_elm_refresh, "field 'mTvElmRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbElm = finder.castView(finder.findRequiredView(source, R.id.cb_elm, "field 'mCbElm'"), R.id.cb_elm, "field 'mCbElm'");
    view = finder.findRequiredView(source, R.id.tv_wx_refresh, "field 'mTvWxRefresh' and method 'onViewClicked'");
    target.mTvWxRefresh = finder.castView(view, R.id.tv_wx_refresh, "field 'mTvWxRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbWx = finder.castView(finder.findRequiredView(source, R.id.cb_wx, "field 'mCbWx'"), R.id.cb_wx, "field 'mCbWx'");
    target.mCommonToolbar = finder.castView(finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'"), R.id.common_toolbar, "field 'mCommonToolbar'");
    // mViewLine is declared as a plain View, so it is stored without a cast.
    target.mViewLine = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mPbMt = finder.castView(finder.findRequiredView(source, R.id.pb_mt, "field 'mPbMt'"), R.id.pb_mt, "field 'mPbMt'");
    target.mPbBd = finder.castView(finder.findRequiredView(source, R.id.pb_bd, "field 'mPbBd'"), R.id.pb_bd, "field 'mPbBd'");
    target.mPbElm = finder.castView(finder.findRequiredView(source, R.id.pb_elm, "field 'mPbElm'"), R.id.pb_elm, "field 'mPbElm'");
    target.mPbWx = finder.castView(finder.findRequiredView(source, R.id.pb_wx, "field 'mPbWx'"), R.id.pb_wx, "field 'mPbWx'");
    target.mIvMt = finder.castView(finder.findRequiredView(source, R.id.iv_mt, "field 'mIvMt'"), R.id.iv_mt, "field 'mIvMt'");
    target.mIvBd = finder.castView(finder.findRequiredView(source, R.id.iv_bd, "field 'mIvBd'"), R.id.iv_bd, "field 'mIvBd'");
    target.mIvElm = finder.castView(finder.findRequiredView(source, R.id.iv_elm, "field 'mIvElm'"), R.id.iv_elm, "field 'mIvElm'");
    target.mIvWx = finder.castView(finder.findRequiredView(source, R.id.iv_wx, "field 'mIvWx'"), R.id.iv_wx, "field 'mIvWx'");
    target.mTvMtName = finder.castView(finder.findRequiredView(source, R.id.tv_mt_name, "field 'mTvMtName'"), R.id.tv_mt_name, "field 'mTvMtName'");
    target.mTvBdName = finder.castView(finder.findRequiredView(source, R.id.tv_bd_name, "field 'mTvBdName'"), R.id.tv_bd_name, "field 'mTvBdName'");
    target.mTvElmName = finder.castView(finder.findRequiredView(source, R.id.tv_elm_name, "field 'mTvElmName'"), R.id.tv_elm_name, "field 'mTvElmName'");
    target.mLayoutView = finder.castView(finder.findRequiredView(source, R.id.ll_content_view, "field 'mLayoutView'"), R.id.ll_content_view, "field 'mLayoutView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; unbind does not remove the click listeners that bind
    // set on the widgets.
    target.mToolbarRightMenu = null;
    target.mTvName = null;
    target.mTvMtRefresh = null;
    target.mCbMt = null;
    target.mTvBdRefresh = null;
    target.mCbBd = null;
    target.mTvElmRefresh = null;
    target.mCbElm = null;
    target.mTvWxRefresh = null;
    target.mCbWx = null;
    target.mCommonToolbar = null;
    target.mViewLine = null;
    target.mPbMt = null;
    target.mPbBd = null;
    target.mPbElm = null;
    target.mPbWx = null;
    target.mIvMt = null;
    target.mIvBd = null;
    target.mIvElm = null;
    target.mIvWx = null;
    target.mTvMtName = null;
    target.mTvBdName = null;
    target.mTvElmName = null;
    target.mLayoutView = null;
  }
}
