/*
 * Binds ShopFragment's views from the inflated layout. bind looks up four required views by id,
 * casts them into the fragment's fields, and puts a debounced click handler on the shop image
 * button that calls onViewClicked. unbind clears those four fields.
 */
package com.yx.edinershop.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yx.edinershop.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field in that error; castView then checks that the view fits the field's type.
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mTvOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'"), R.id.tv_order_num, "field 'mTvOrderNum'");
        target.mTvOrderDollar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_dollar, "field 'mTvOrderDollar'"), R.id.tv_order_dollar, "field 'mTvOrderDollar'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        ((View) finder.findRequiredView(source, R.id.iv_shop_image, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the click listener set in bind stays attached to
        // the view.
        target.mToolbar = null;
        target.mTvOrderNum = null;
        target.mTvOrderDollar = null;
        target.mRecyclerView = null;
    }
}
