/*
 * A ViewPager whose touch interception keeps working through errors thrown during multi-finger
 * gestures.
 */
package com.yx.edinershop.view.PhotoBrowse;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的 ViewPager：多指缩放时 ViewPager 可能因找不到手指下标抛 IllegalArgumentException，
 * 这里吞掉该异常，不拦截这一下。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The child view keeps this event, and the pager can still intercept later ones.
            return false;
        }
    }
}
