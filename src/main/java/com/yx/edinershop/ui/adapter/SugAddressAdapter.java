/*
 * Lists address suggestions as plain text, reusing the province row layout and putting each
 * suggestion's address into its tv_province view; no marker drawable is set here.
 */
package com.yx.edinershop.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.bean.SugAddressBean;

import java.util.List;

public class SugAddressAdapter extends BaseQuickAdapter<SugAddressBean, BaseViewHolder> {
    public SugAddressAdapter(@Nullable List<SugAddressBean> data) {
        super(R.layout.item_province_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SugAddressBean item) {
        helper.setText(R.id.tv_province, item.getAddress());
    }

}
