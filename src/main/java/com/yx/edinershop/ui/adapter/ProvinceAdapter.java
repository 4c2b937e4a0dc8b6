/*
 * Lists provinces in item_province_data rows, showing each abbreviation with a chosen or unchosen
 * marker drawn to the right of the text.
 */
package com.yx.edinershop.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.bean.ProvinceBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {
    public ProvinceAdapter(@Nullable List<ProvinceBean> data) {
        super(R.layout.item_province_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean item) {
        TextView textView = helper.getView(R.id.tv_province);
        Drawable drawable;
        if (item.isChoose()) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_choose_address_s);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_choose_address_n);
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Passing null for left, top and bottom clears any other compound drawables on the reused
        // view.
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setText(item.getAbbreviation());


    }
}
