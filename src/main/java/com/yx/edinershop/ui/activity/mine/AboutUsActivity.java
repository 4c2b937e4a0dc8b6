/*
 * Shows the about-us screen by giving BaseActivity the activity_about_us layout and a title, and
 * it loads no data.
 */
package com.yx.edinershop.ui.activity.mine;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected void initViews() {
        setmTitle("关于我们");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }
}
