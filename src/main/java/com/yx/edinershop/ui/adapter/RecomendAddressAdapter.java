/*
 * Binds recommended addresses into item_recommend_address rows. The area is the title, and the
 * subtitle is the detail, or the area again when the detail is blank.
 */
package com.yx.edinershop.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.RecommendAddressBean;

import java.util.List;

public class RecomendAddressAdapter extends BaseQuickAdapter<RecommendAddressBean, BaseViewHolder> {
    public RecomendAddressAdapter(@Nullable List<RecommendAddressBean> data) {
        super(R.layout.item_recommend_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendAddressBean item) {
        helper.setText(R.id.tv_address_name, item.getAddressArea());
        if (!TextUtils.isEmpty(item.getDetailAddress().trim())) {
            helper.setText(R.id.tv_address_sub, item.getDetailAddress());
        } else {
            helper.setText(R.id.tv_address_sub, item.getAddressArea());
        }
        // The row at adapter position 0 gets the plain location icon and every later row the
        // recommend icon. The position is read at bind time, so inserting rows above shifts which
        // row gets which icon.
        final int currentItem=helper.getAdapterPosition();
        if (currentItem == 0) {
            helper.setImageResource(R.id.iv_choose, R.mipmap.ic_location);
        } else {
            helper.setImageResource(R.id.iv_choose, R.mipmap.ic_location_recommend);
        }
    }
}
