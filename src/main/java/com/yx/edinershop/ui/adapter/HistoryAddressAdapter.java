/*
 * Binds saved address entries into item_choose_address rows. Each row shows the area as its title
 * and the detail line as its subtitle, with a selected or unselected marker for the default
 * address.
 */
package com.yx.edinershop.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.LocationHistoryAddressBean;

import java.util.List;

public class HistoryAddressAdapter extends BaseQuickAdapter<LocationHistoryAddressBean, BaseViewHolder> {
    public HistoryAddressAdapter(@Nullable List<LocationHistoryAddressBean> data) {
        super(R.layout.item_choose_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationHistoryAddressBean item) {
        helper.setText(R.id.tv_address_name, item.getAddressArea());
        // A detail made only of whitespace counts as empty, so the subtitle falls back to
        // repeating the area instead of showing a blank line.
        if (!TextUtils.isEmpty(item.getDetailAddress().trim())) {
            helper.setText(R.id.tv_address_sub, item.getDetailAddress());
        } else {
            helper.setText(R.id.tv_address_sub, item.getAddressArea());
        }
        // Reads the public isDefaultAddress field directly. Both branches set an image, so a
        // recycled row never keeps the previous row's marker.
        if (item.isDefaultAddress) {
            helper.setImageResource(R.id.iv_choose, R.mipmap.ic_choose_address_s);
        } else {
            helper.setImageResource(R.id.iv_choose, R.mipmap.ic_choose_address_n);
        }

    }
}
