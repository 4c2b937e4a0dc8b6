/*
 * A ViewPager whose swipe paging can be switched off: while disabled it neither intercepts nor
 * handles touches, so children still get them and pages change only through setCurrentItem.
 */
package com.yx.edinershop.view.saleview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关掉手势滑动的 ViewPager：setSlidingEnable(false) 后只能由代码 setCurrentItem 切页。
 */
public class CustomViewPager extends ViewPager {

    private boolean mSlidingEnable = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingEnable(boolean slidingEnable) {
        mSlidingEnable = slidingEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The check comes before super, so a disabled pager does not even track the gesture.
        return mSlidingEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mSlidingEnable && super.onTouchEvent(ev);
    }
}
