/*
 * Pins views tagged "sticky" to the top of a NestedScrollView while it scrolls. onLayout rebuilds
 * the list of tagged views from the single content child. dispatchDraw first draws the content as
 * usual, then draws the last tagged view that has passed the top a second time at the top edge,
 * shifted up when the next tagged view comes within its height.
 */
package com.yx.edinershop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 吸顶滚动视图：内容里 android:tag="sticky" 的 View 滚到顶部后停在顶部，直到下一个 sticky View
 * 把它顶上去。基于 NestedScrollView，可以放在 BottomSheetBehavior 里嵌套滚动。
 */
public class StickyScrollView extends NestedScrollView {

    private static final String STICKY_TAG = "sticky";

    private final List<View> mStickyViews = new ArrayList<>();

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The list is rebuilt on every layout, so views that are added, removed or re-tagged are
        // picked up.
        mStickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
    }

    private void findStickyViews(View view) {
        // The search does not descend into a tagged view, so a sticky view nested inside another
        // one is never collected.
        if (STICKY_TAG.equals(view.getTag())) {
            mStickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    /** Top of the view in the scrolled content's coordinates. */
    private int getTopInContent(View view) {
        int top = 0;
        // This walks up the parent chain adding offsets; it ends at this view because every
        // collected view lies inside it.
        while (view != this) {
            top += view.getTop();
            view = (View) view.getParent();
        }
        return top;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 最后一个已越过顶部的 sticky View 画在顶部；下一个靠近时把它往上推
        View current = null;
        int next = Integer.MAX_VALUE;
        for (View view : mStickyViews) {
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            // The position is relative to the visible top; 0 or less means the view has reached or
            // passed the top.
            int top = getTopInContent(view) - getScrollY();
            // Views are collected in layout-tree order, so when several are above the top, current
            // ends as the last of them in that order.
            if (top <= 0) {
                current = view;
            } else {
                next = Math.min(next, top);
            }
        }
        if (current == null) {
            return;
        }
        // Example: a current view 100 px tall with the next sticky view 60 px below the top gives
        // an offset of -40, pushing the pinned copy up 40 px; at 100 px or more the offset is 0.
        int offset = Math.min(0, next - current.getHeight());
        canvas.save();
        // The canvas here is in scrolled content coordinates, so adding getScrollY places the copy
        // at the visible top edge.
        canvas.translate(getLeftInContent(current), getScrollY() + offset);
        current.draw(canvas);
        canvas.restore();
    }

    /** Left of the view in the scrolled content's coordinates. */
    private int getLeftInContent(View view) {
        int left = 0;
        while (view != this) {
            left += view.getLeft();
            view = (View) view.getParent();
        }
        return left;
    }
}
