/*
 * Shows the barcode download screen with a blue status bar and closes it when the back icon is
 * tapped.
 */
package com.yx.edinershop.ui.activity.mine;

import android.support.v4.content.ContextCompat;

import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.util.statusColor.Eyes;

public class BarcodeActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_barcode_downliad;
    }

    @Override
    protected void initViews() {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBlue));
    }

    @Override
    protected void initData() {

    }

    /**
     * finish runs first, and overridePendingTransition right after it replaces the default exit
     * animation with the left-in and right-out pair.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
        overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
    }
}
