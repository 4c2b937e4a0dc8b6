/*
 * Implements a vertical wheel picker drawn entirely from one number, mTotalScrollY, the scroll
 * distance in pixels. Touch moves change it directly, release rounds it to a whole item and
 * animates there, and the end of that animation reports getCurrentItem(). When cyclic, the
 * default, the scroll is unbounded and indexes wrap modulo the item count; otherwise clamp keeps
 * it between the first and last item. Text comes from IPickerViewData when an item implements it
 * and from String.valueOf otherwise.
 */
package com.yx.edinershop.view.pickerview.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.yx.edinershop.view.pickerview.adapter.ArrayWheelAdapter;
import com.yx.edinershop.view.pickerview.listener.OnItemSelectedListener;
import com.yx.edinershop.view.pickerview.model.IPickerViewData;

/**
 * 滚轮：竖直排列的条目，中间两条分割线之间的条目为选中项。拖动或甩动后停在某一项上，
 * 并把该项的下标报给 OnItemSelectedListener（setCurrentItem 不会触发）。
 */
public class WheelView extends View {

    /** 可见条目数，奇数，中间一项为选中项 */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 40 dp in pixels; all scroll math converts between pixels and indexes with this value.
     */
    private final int mItemHeight;
    private final int mTouchSlop;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;

    private ArrayWheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private boolean mCyclic = true;

    /** 滚动距离（像素），totalScrollY / mItemHeight 即当前位置 */
    private float mTotalScrollY;
    private float mLastY;
    private float mDownY;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // scaledDensity makes the text follow the user's font size setting.
        mTextPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(density);
        mItemHeight = (int) (40 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        // 换数据后保持原下标，超出范围则停在最后一项
        int current = getCurrentItem();
        mAdapter = adapter;
        // Example: at item 7, a new adapter with 5 items moves to item 4, and an empty adapter to
        // item 0.
        setCurrentItem(Math.min(current, Math.max(getItemsCount() - 1, 0)));
    }

    public void setCurrentItem(int currentItem) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // This jumps with no animation and no listener call; in cyclic mode an out-of-range index
        // still wraps when drawn and read.
        mTotalScrollY = currentItem * mItemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest item and then wraps: with 5 items, a height of 40 and
        // mTotalScrollY -80, position -2 becomes index 3.
        int position = Math.round(mTotalScrollY / mItemHeight);
        return ((position % count) + count) % count;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setTextColorCenter(int textColorCenter) {
        mTextColorCenter = textColorCenter;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        mDividerPaint.setColor(dividerColor);
        invalidate();
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private String getItemText(int index) {
        Object item = mAdapter.getItem(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default width is five times the text size and the default height is five items.
        int width = resolveSize((int) (mTextPaint.getTextSize() * 5), widthMeasureSpec);
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float halfItem = mItemHeight / 2f;
        canvas.drawLine(0, centerY - halfItem, getWidth(), centerY - halfItem, mDividerPaint);
        canvas.drawLine(0, centerY + halfItem, getWidth(), centerY + halfItem, mDividerPaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float position = mTotalScrollY / mItemHeight;
        // Rows are drawn one beyond each edge so rows sliding in appear; with a height of 200 and
        // items 40 tall this is floor(position) - 3 through ceil(position) + 3.
        int first = (int) Math.floor(position) - getHeight() / mItemHeight / 2 - 1;
        int last = (int) Math.ceil(position) + getHeight() / mItemHeight / 2 + 1;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // This baseline offset centres the text vertically on y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (mCyclic) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            // y is the centre of row i; at position 2.0, item 2 sits at centerY and item 3 sits
            // one item height lower.
            float y = centerY + (i - position) * mItemHeight;
            // Only the row within half an item of the centre gets the centre colour.
            mTextPaint.setColor(Math.abs(i - position) < 0.5f ? mTextColorCenter : mTextColorOut);
            canvas.drawText(getItemText(index), getWidth() / 2f, y + baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed, so it falls through to the views below.
        if (getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mDownY = mLastY = event.getY();
                // This stops scrolling containers around the wheel from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up raises the scroll, which brings later items to the centre.
                mTotalScrollY = clamp(mTotalScrollY + mLastY - event.getY());
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target;
                // Total movement under the slop counts as a tap; a tap 80 px below the centre with
                // 40 px items moves two items forward.
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    // 点击：滚到被点的那一项
                    target = mTotalScrollY + Math.round((event.getY() - getHeight() / 2f) / mItemHeight) * mItemHeight;
                } else {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    // A fling projects 0.3 s of the current velocity; an upward fling of 1000 px/s
                    // adds 300 px, about 7.5 items before rounding.
                    target = mTotalScrollY - mVelocityTracker.getYVelocity() * 0.3f;
                }
                // The tracker is released after each gesture, and the next touch obtains a new
                // one.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // The target is rounded to a whole item before clamping, so a non-cyclic wheel
                // always comes to rest on a real item.
                smoothScrollTo(clamp(Math.round(target / mItemHeight) * mItemHeight));
                break;
        }
        return true;
    }

    private float clamp(float scrollY) {
        if (mCyclic) {
            return scrollY;
        }
        // The non-cyclic range runs from 0 to (count - 1) item heights, which is just 0 for a
        // single item.
        return Math.max(0, Math.min(scrollY, (getItemsCount() - 1) * mItemHeight));
    }

    private void smoothScrollTo(float target) {
        // The animation starts from the current scroll, so motion continues smoothly from wherever
        // the finger let go.
        mAnimator = ValueAnimator.ofFloat(mTotalScrollY, target);
        mAnimator.setDuration(300);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTotalScrollY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Each animator has its own flag; a run cancelled by a new touch or by setCurrentItem
            // reports nothing, since onAnimationEnd still fires after a cancel.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && mOnItemSelectedListener != null) {
                    // This reports the wrapped index of the item now at the centre.
                    mOnItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }
        });
        mAnimator.start();
    }
}
