/*
 * Draws a solid bar after each visible RecyclerView child and reserves room for it through item
 * offsets. getItemOffsets adds dividerHeight below each item in HORIZONTAL mode or to its right
 * otherwise, and onDraw paints a rectangle of the same thickness into that gap, trimmed by the
 * start and end margins along the other axis. The paint is set up once in the constructor and
 * shared by every draw.
 */
package com.yx.edinershop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线。HORIZONTAL 在每一行下面画一条横线（竖直列表用），VERTICAL 在每一列右边画一条竖线。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerHeight;
    private final int mMarginStart;
    private final int mMarginEnd;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation   LinearLayoutManager.HORIZONTAL 或 VERTICAL
     * @param dividerHeight 分割线粗细（px）
     * @param marginStart   分割线起点留空（px）
     * @param marginEnd     分割线终点留空（px）
     * @param dividerColor  分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int marginStart, int marginEnd, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mMarginStart = marginStart;
        mMarginEnd = marginEnd;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than LinearLayoutManager.HORIZONTAL takes the vertical
        // branch, here and in onDraw alike.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Every attached child gets a divider, the last one included.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // Adding translationY keeps the bar attached to an item while item animations move
                // it, and bottomMargin starts the bar below the item's own margin.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Example: parent 1080 px wide with no padding, marginStart 30 and marginEnd 0
                // gives a bar from x 30 to x 1080, dividerHeight pixels tall.
                c.drawRect(parent.getPaddingLeft() + mMarginStart, top,
                        parent.getWidth() - parent.getPaddingRight() - mMarginEnd, top + mDividerHeight, mPaint);
            } else {
                // Same rule turned sideways: the bar starts right of the item's margin and follows
                // its horizontal translation.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop() + mMarginStart,
                        left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom() - mMarginEnd, mPaint);
            }
        }
    }
}
