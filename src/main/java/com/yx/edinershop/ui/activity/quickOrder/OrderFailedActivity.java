/*
 * Shows the failed-order screen after a rejected order; it sets only a title and a layout and
 * loads no data.
 */
package com.yx.edinershop.ui.activity.quickOrder;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;

public class OrderFailedActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setmTitle("下单失败");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_failed;
    }

    @Override
    protected void initData() {

    }
}
