/*
 * Shows images full-screen in a pager, opening on the image the caller picks and showing a
 * one-based position beside the total count. initData reads the "data" bundle (start index count,
 * a string list and a type), passes the list and type to ImageViewPagerAdapter, then jumps to the
 * start index. onPageSelected keeps the position counter in step as the user pages.
 */
package com.yx.edinershop.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.view.PhotoBrowse.HackyViewPager;
import com.yx.edinershop.view.PhotoBrowse.ImageViewPagerAdapter;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @Bind(R.id.pager)
    HackyViewPager mPager;
    @Bind(R.id.tv_selector)
    TextView mTvSelector;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    ImageViewPagerAdapter adapter;

    @Override
    protected void initViews() {
        setmTitle("图片预览");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    @SuppressLint("SetTextI18n")
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("data");
            // count is zero-based: count 2 opens the third image and the counter shows 3, while a
            // five-item list makes the total read 5.
            int count = bundle.getInt("count");
            ArrayList<String> list = bundle.getStringArrayList("list");
            String type = bundle.getString("type");
            // If the list is absent, the total text is left as the layout set it.
            if (list != null) {
                mTvTotal.setText("" + list.size());
            }
            mTvSelector.setText("" + (count + 1));
            adapter = new ImageViewPagerAdapter(getSupportFragmentManager(), list, type);
            mPager.setAdapter(adapter);
            // The listener is attached before setCurrentItem, so a non-zero start index also fires
            // onPageSelected, which writes the same counter value.
            mPager.addOnPageChangeListener(this);
            mPager.setCurrentItem(count);

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Converts the zero-based page index to the one-based number shown, e.g. position 4 shows 5.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        mTvSelector.setText("" + (position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
