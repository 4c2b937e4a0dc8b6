/*
 * Connects the views in the child sale layout to the activity's fields and sends four of them to
 * its click handler. bind looks each view up by resource id and casts it to the field's type. It
 * then stores the view on the target. The back, help, date and all-shop views also get a listener
 * that calls onViewClicked. unbind clears every field that bind set, so the activity must not use
 * those views afterwards.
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

/**
 * The type bound lets subclasses of the activity reuse this binder for the same fields.
 */
public class BaseChildSaleActivity$$ViewBinder<T extends BaseChildSaleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This variable holds each view that needs both a field and a listener, so the listener is
        // attached to the view just found.
        View view;
        // findRequiredView fails when the id is not found in the source, and castView fails when
        // the view is not of the field's type. The description text names the field, and the
        // method where one is bound, for the error message.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method, and the activity tells them apart by
                // view id.
                target.onViewClicked(v);
            }
        });
        // A view without click handling is looked up and cast in one expression, with no listener
        // attached.
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_help, "field 'mIvHelp' and method 'onViewClicked'");
        target.mIvHelp = (ImageView) finder.castView(view, R.id.iv_help, "field 'mIvHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // When the date text is tapped, the activity's switch sends it to gotoChooseDate.
        view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
        target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'"), R.id.tv_hint, "field 'mTvHint'");
        target.mTvOderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_oder_num, "field 'mTvOderNum'"), R.id.tv_oder_num, "field 'mTvOderNum'");
        target.mTvOderNumUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_oder_num_unit, "field 'mTvOderNumUnit'"), R.id.tv_oder_num_unit, "field 'mTvOderNumUnit'");
        target.mTvOderNumTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_oder_num_title, "field 'mTvOderNumTitle'"), R.id.tv_oder_num_title, "field 'mTvOderNumTitle'");
        target.mTvPriceNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_num, "field 'mTvPriceNum'"), R.id.tv_price_num, "field 'mTvPriceNum'");
        target.mTvPriceUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_unit, "field 'mTvPriceUnit'"), R.id.tv_price_unit, "field 'mTvPriceUnit'");
        target.mTvPriceTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_title, "field 'mTvPriceTitle'"), R.id.tv_price_title, "field 'mTvPriceTitle'");
        target.mTvTableName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_table_name, "field 'mTvTableName'"), R.id.tv_table_name, "field 'mTvTableName'");
        target.mTvTableSinglePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_table_single_price, "field 'mTvTableSinglePrice'"), R.id.tv_table_single_price, "field 'mTvTableSinglePrice'");
        target.mTvTableNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_table_num, "field 'mTvTableNum'"), R.id.tv_table_num, "field 'mTvTableNum'");
        target.mTvTablePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_table_price, "field 'mTvTablePrice'"), R.id.tv_table_price, "field 'mTvTablePrice'");
        // When the all-shop text is tapped, the activity's switch sends it to gotoAllShop.
        view = (View) finder.findRequiredView(source, R.id.tv_all_shop, "field 'mTvAllShop' and method 'onViewClicked'");
        target.mTvAllShop = (TextView) finder.castView(view, R.id.tv_all_shop, "field 'mTvAllShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mIvNoImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_no_image, "field 'mIvNoImage'"), R.id.iv_no_image, "field 'mIvNoImage'");
        target.mTvNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'"), R.id.tv_no_data, "field 'mTvNoData'");
        target.mLlNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'"), R.id.ll_no_data, "field 'mLlNoData'");
        target.mLlTable = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_table, "field 'mLlTable'"), R.id.ll_table, "field 'mLlTable'");
    }

    @Override
    public void unbind(T target) {
        // Nulling these drops the activity's references to the views; the listeners set in bind
        // stay on the views themselves.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvHelp = null;
        target.mTvDate = null;
        target.mTvHint = null;
        target.mTvOderNum = null;
        target.mTvOderNumUnit = null;
        target.mTvOderNumTitle = null;
        target.mTvPriceNum = null;
        target.mTvPriceUnit = null;
        target.mTvPriceTitle = null;
        target.mTvTableName = null;
        target.mTvTableSinglePrice = null;
        target.mTvTableNum = null;
        target.mTvTablePrice = null;
        target.mTvAllShop = null;
        target.mRecyclerView = null;
        target.mIvNoImage = null;
        target.mTvNoData = null;
        target.mLlNoData = null;
        target.mLlTable = null;
    }
}
