/*
 * Connects the help screen's six views to HelpActivity fields by id: the list, the no-data image,
 * text and container, the search box and the refresh layout. unbind nulls all six.
 */
package com.yx.edinershop.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yx.edinershop.R;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // No click listeners are attached here; item taps are handled by the adapter listener set up
    // in the activity.
    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView
    // converts the view to the field's type, here RecyclerView.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'");
    target.mIvNoImage = finder.castView(view, R.id.iv_no_image, "field 'mIvNoImage'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mIvNoImage = null;
    target.mTvNoData = null;
    target.mEtSearch = null;
    target.mLlNoData = null;
    target.mRefreshLayout = null;
  }
}
