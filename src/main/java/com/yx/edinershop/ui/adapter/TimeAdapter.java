/*
 * Turns each TimeBean into an item_choose_time row whose text is the bean's time, colored dark
 * blue when the bean is chosen and with the overlay color otherwise.
 */
package com.yx.edinershop.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.bean.TimeBean;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {
    public TimeAdapter(@Nullable List<TimeBean> data) {
        super(R.layout.item_choose_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        helper.setText(R.id.tv_time, item.time);
        if (item.choosed) {
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.colorDarkBlue));
        } else {
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.pickerview_bgColor_overlay));
        }
        // Without this registration, taps on tv_time would not reach an item-child click listener
        // set on the adapter.
        helper.addOnClickListener(R.id.tv_time);
    }
}
