/*
 * Rule-center screen whose only action, a tap on tv_click, opens the shared web view screen on the
 * privacy agreement page.
 */
package com.yx.edinershop.ui.activity.mine;

import android.os.Bundle;

import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.base.WebViewActivity;

/**
 * Description:规则中心
 */
public class MineRuleActivity extends BaseActivity {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_agree_ment;
    }

    @Override
    protected void initViews() {
        setmTitle("规则中心");
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_click)
    public void onViewClicked() {
        // Title, url and tag travel as string extras through goToActivity to WebViewActivity; the
        // tag value is passed through unchanged.
        Bundle bundle = new Bundle();
        bundle.putString("title","隐私协议");
        bundle.putString("url","http://www.eshop.example/ShopPrivacy.html");
        bundle.putString("tag","111");
        goToActivity(WebViewActivity.class, bundle);
    }
}
