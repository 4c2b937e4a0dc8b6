package com.yx.edinershop.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yx.edinershop.R;

/**
 * Shows a web page. Callers pass a bundle under "data" (see BaseActivity.goToActivity) with the
 * page "title" and "url".
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews() {
        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        Bundle bundle = intent.getBundleExtra("data");
        if (bundle != null) {
            setmTitle(bundle.getString("title"));
            mWebView.loadUrl(bundle.getString("url"));
        }
    }

    @Override
    protected synchronized void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
