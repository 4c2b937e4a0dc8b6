/*
 * Binds the child-shop management screen's views to the activity's fields and routes their clicks.
 * bind looks up each view by id in source and casts it into the matching field. For five ids it
 * also attaches a debouncing listener that forwards the click to onViewClicked. unbind nulls the
 * same eighteen fields, so the activity stops holding those views. bind must run before any of
 * these fields are read.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class ChildShopManageActivity$$ViewBinder<T extends com.yx.edinershop.ui.activity.shopManage.ChildShopManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners capture only target, not this variable,
    // so reassigning it between steps changes nothing already attached.
    View view;
    // findRequiredView fails with an error that names the quoted field if the id is absent from
    // source, so a removed or renamed view id breaks binding at once instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'");
    // castView converts the found view to the field's declared type, and a mismatch between the
    // layout's widget and the field type is reported with the same field description.
    target.mCommonToolbar = finder.castView(view, R.id.common_toolbar, "field 'mCommonToolbar'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_in_business, "field 'mTvInBusiness'");
    target.mTvInBusiness = finder.castView(view, R.id.tv_in_business, "field 'mTvInBusiness'");
    view = finder.findRequiredView(source, R.id.tv_sus_business, "field 'mTvSusBusiness'");
    target.mTvSusBusiness = finder.castView(view, R.id.tv_sus_business, "field 'mTvSusBusiness'");
    view = finder.findRequiredView(source, R.id.tv_un_business, "field 'mTvUnBusiness'");
    target.mTvUnBusiness = finder.castView(view, R.id.tv_un_business, "field 'mTvUnBusiness'");
    view = finder.findRequiredView(source, R.id.ll_un_business, "field 'mLlUnBusiness'");
    target.mLlUnBusiness = finder.castView(view, R.id.ll_un_business, "field 'mLlUnBusiness'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    // The description names both a field and a method because this view is used for both; the
    // field is cast first, then the listener is attached.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap runs onViewClicked only once.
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
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.ll_state, "field 'mLlState'");
    target.mLlState = finder.castView(view, R.id.ll_state, "field 'mLlState'");
    view = finder.findRequiredView(source, R.id.ll_mine_info, "field 'mLlMineInfo' and method 'onViewClicked'");
    target.mLlMineInfo = finder.castView(view, R.id.ll_mine_info, "field 'mLlMineInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_et_search, "field 'mLlEtSearch'");
    target.mLlEtSearch = finder.castView(view, R.id.ll_et_search, "field 'mLlEtSearch'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two rows are bound only for their clicks; the activity has no field for them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_in_business, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sus_business, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views and still
    // point at target.
    target.mCommonToolbar = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvInBusiness = null;
    target.mTvSusBusiness = null;
    target.mTvUnBusiness = null;
    target.mLlUnBusiness = null;
    target.mEtSearch = null;
    target.mIvClear = null;
    target.mRecyclerView = null;
    target.mIvNoImage = null;
    target.mTvNoData = null;
    target.mLlNoData = null;
    target.mLlState = null;
    target.mLlMineInfo = null;
    target.mLlEtSearch = null;
    target.mToolbarTitle = null;
    target.mTvSearch = null;
  }
}
