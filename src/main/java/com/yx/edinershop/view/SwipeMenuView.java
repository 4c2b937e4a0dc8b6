/*
 * Builds a list row whose first child fills the width and whose other children are buttons laid
 * out just outside one edge. The buttons are revealed by scrolling the whole view sideways with
 * scrollTo. onInterceptTouchEvent watches for a mainly horizontal move beyond the touch slop and
 * takes over the gesture. onTouchEvent then keeps the scroll between 0 and the menu width, or its
 * negative, and on release smoothOpen or smoothClose animates to the nearer end. The static
 * sOpenedView links all rows, so dispatchTouchEvent can close the open one when another is
 * pressed.
 */
package com.yx.edinershop.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单行：第一个子 View 是内容，占满整行；其余子 View 是菜单按钮，排在内容旁边。
 * setLeftSwipe(true) 时按钮在右边，向左滑出；false 时在左边，向右滑出。松手时滑过一半就展开，
 * 否则收起。同一时间只有一行展开：按下另一行时先收起已展开的那一行；setIos(true) 时这一下只收起，
 * 不再传给被按的行。
 */
public class SwipeMenuView extends ViewGroup {

    /** 当前展开的那一行 */
    private static SwipeMenuView sOpenedView;

    private final int mTouchSlop;
    private boolean mIos = true;
    private boolean mLeftSwipe = true;
    /**
     * The sum of the visible button widths, recomputed in onLayout; while it is 0,
     * startDragIfNeeded never starts a drag.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    /**
     * Set on ACTION_DOWN and kept for the whole gesture, so every later event of a blocked press
     * is swallowed as well.
     */
    private boolean mBlocked;
    private ValueAnimator mAnimator;

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuView setIos(boolean ios) {
        mIos = ios;
        return this;
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        mLeftSwipe = leftSwipe;
        requestLayout();
        return this;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At least one child is expected; the first is measured against the parent's specs to find
        // the row size.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        // 内容占满整行，按钮与内容等高
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each button may be at most as wide as the row, its own layout_width decides the
            // rest, and its height is forced to the row height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        getChildAt(0).layout(0, 0, width, height);
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            int menuWidth = menu.getMeasuredWidth();
            if (mLeftSwipe) {
                // With left swipe, buttons stack rightwards from x = width; with width 1080 and
                // buttons 200 and 150 wide they take 1080–1280 and 1280–1430, so mMenuWidth is 350
                // and fully open means scrollX 350.
                menu.layout(width + mMenuWidth, 0, width + mMenuWidth + menuWidth, height);
            } else {
                // With right swipe, buttons stack leftwards from x = 0 into negative coordinates,
                // so opening needs a negative scrollX.
                menu.layout(-mMenuWidth - menuWidth, 0, -mMenuWidth, height);
            }
            mMenuWidth += menuWidth;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mBlocked = false;
            // The other row closes on the down event, before any child of this row sees it.
            if (sOpenedView != null && sOpenedView != this) {
                sOpenedView.smoothClose();
                // With mIos false, the same press still goes on to this row after the other row
                // closes.
                mBlocked = mIos;
            }
        }
        // Returning true keeps the blocked gesture with this view and sends it no further.
        if (mBlocked) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A running open or close animation stops here, so the finger takes over from the
                // current offset.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev);
                break;
            case MotionEvent.ACTION_UP:
                // 展开时点内容区：收起，不当作点击
                if (getScrollX() != 0 && isOnContent(ev.getX())) {
                    smoothClose();
                    return true;
                }
                break;
        }
        // Once dragging has begun, returning true takes the rest of the gesture away from the
        // children.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // Claiming the down event matters when no child consumed it, since later moves
                // would otherwise not arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDragIfNeeded(ev)) {
                    return true;
                }
                // A finger moving left lowers ev.getX(), which raises scrollX and reveals buttons
                // on the right.
                int scrollX = (int) (getScrollX() + mLastX - ev.getX());
                // Example with mMenuWidth 350 and left swipe: a scrollX of -20 becomes 0 and 400
                // becomes 350.
                scrollTo(mLeftSwipe ? Math.max(0, Math.min(scrollX, mMenuWidth)) : Math.min(0, Math.max(scrollX, -mMenuWidth)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // The halfway rule uses integer half width: with mMenuWidth 350, a scroll of
                    // 176 opens and 175 closes.
                    if (Math.abs(getScrollX()) > mMenuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        // A drag starts only when buttons exist, the horizontal distance exceeds the slop and it
        // is larger than the vertical distance, so vertical list scrolling still works.
        if (!mDragging && mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
            mLastX = ev.getX();
            // This stops ancestors such as a scrolling list from taking the gesture as a vertical
            // scroll.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    private boolean isOnContent(float x) {
        return mLeftSwipe ? x < getWidth() - getScrollX() : x > -getScrollX();
    }

    private void smoothOpen() {
        // The row registers itself as open before animating, so a press on another row can close
        // it.
        sOpenedView = this;
        smoothScrollTo(mLeftSwipe ? mMenuWidth : -mMenuWidth);
    }

    private void smoothClose() {
        // The shared pointer is cleared only when it points here, so closing some other row leaves
        // the open row recorded.
        if (sOpenedView == this) {
            sOpenedView = null;
        }
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // 行被回收时收起，复用时不会带着展开状态
        if (sOpenedView == this) {
            sOpenedView = null;
        }
        // Stopping the animation keeps it from scrolling the row after the reset below.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
