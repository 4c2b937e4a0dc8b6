package com.yx.edinershop.util.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right at their own size and starts a new line when the next item does
 * not fit the width, like words in a text. Every item stays attached (meant for short label lists);
 * content taller than the view scrolls vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    // How far the content is scrolled up, and the height of all lines with the padding.
    private int mVerticalOffset = 0;
    private int mTotalHeight = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A wrap_content RecyclerView takes the height of the laid-out lines.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mVerticalOffset = 0;
            mTotalHeight = 0;
            return;
        }
        int lineStart = getPaddingLeft();
        int lineEnd = getWidth() - getPaddingRight();
        int left = lineStart;
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // An item wider than the whole line still gets a line of its own.
            if (left + width > lineEnd && left > lineStart) {
                left = lineStart;
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, left, top - mVerticalOffset, left + width, top + height - mVerticalOffset);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
        mTotalHeight = top + lineHeight + getPaddingBottom();
        // Fewer items may leave less to scroll: pull the content back down inside its range.
        int offset = Math.min(mVerticalOffset, getMaxOffset());
        offsetChildrenVertical(mVerticalOffset - offset);
        mVerticalOffset = offset;
    }

    private int getMaxOffset() {
        return Math.max(0, mTotalHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int offset = Math.max(0, Math.min(mVerticalOffset + dy, getMaxOffset()));
        int consumed = offset - mVerticalOffset;
        mVerticalOffset = offset;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
