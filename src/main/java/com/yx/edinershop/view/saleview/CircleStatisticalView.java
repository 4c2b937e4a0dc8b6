/*
 * Draws a ring, or a filled pie when a subclass overrides isRing, from a list of slices. Each
 * slice sweeps its percent of 360 degrees clockwise from 12 o'clock. setStatisticalItems stores
 * the list and then either animates mProgress from 0 to 1 over one second, invalidating on each
 * frame, or sets it to 1 at once. onDraw scales every sweep by mProgress, so all slices grow
 * together. drawMark adds leader lines and labels only when mProgress is exactly 1.
 */
package com.yx.edinershop.view.saleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形统计图：按 StatisticalItem 的比例和颜色从 12 点方向顺时针画出各段，每段外侧引出一条折线，
 * 线上标 topMarkText、线下标 bottomMarkText。没有数据时画一个灰色空环。
 */
public class CircleStatisticalView extends View {

    private static final int EMPTY_COLOR = 0xFFE0E0E0;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mDensity;
    /**
     * Kept by reference, so later edits to the caller's list appear on the next draw; null or
     * empty draws the grey empty ring.
     */
    private List<StatisticalItem> mItems = new ArrayList<>();
    private boolean mUseAnimation = true;
    /** 动画进度 0~1：画出的总角度为 360 * mProgress */
    private float mProgress = 1;
    private ValueAnimator mAnimator;

    public CircleStatisticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mDensity);
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUseAnimation(boolean useAnimation) {
        mUseAnimation = useAnimation;
    }

    public void setStatisticalItems(List<StatisticalItem> items) {
        mItems = items;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mUseAnimation) {
            mAnimator = ValueAnimator.ofFloat(0, 1);
            mAnimator.setDuration(1000);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else {
            mProgress = 1;
            invalidate();
        }
    }

    /** true 画圆环，false 画实心饼 */
    protected boolean isRing() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 左右各留出标注文字的位置
        float radius = Math.min(getWidth() / 4f, getHeight() / 2f - 24 * mDensity);
        // For example, a 400 × 300 px view at density 2 gives min(100, 150 - 48) = 100; a view too
        // short for the labels gives zero or less, and nothing is drawn.
        if (radius <= 0) {
            return;
        }
        float strokeWidth = isRing() ? radius * 0.35f : 0;
        // A stroke is centered on its path, so drawing at radius minus half the stroke keeps the
        // outer edge at radius: with radius 100 the band is 35 wide and spans 65 to 100.
        float arcRadius = radius - strokeWidth / 2;
        mOval.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        mArcPaint.setStyle(isRing() ? Paint.Style.STROKE : Paint.Style.FILL);
        mArcPaint.setStrokeWidth(strokeWidth);

        if (mItems == null || mItems.isEmpty()) {
            mArcPaint.setColor(EMPTY_COLOR);
            canvas.drawArc(mOval, 0, 360, !isRing(), mArcPaint);
            return;
        }
        float startAngle = -90;
        for (StatisticalItem item : mItems) {
            // A slice with percent 0.25 sweeps 45 degrees halfway through the animation and 90
            // degrees at the end.
            float sweep = 360 * item.getPercent() * mProgress;
            mArcPaint.setColor(item.getColor());
            canvas.drawArc(mOval, startAngle, sweep, !isRing(), mArcPaint);
            // Labels wait for the animation to finish, and slices of zero size get none.
            if (mProgress == 1 && item.getPercent() > 0) {
                drawMark(canvas, cx, cy, radius, startAngle + sweep / 2, item);
            }
            startAngle += sweep;
        }
    }

    /**
     * A line from the outer edge at the middle of the slice, bent sideways, with the top text
     * over it and the bottom text under it.
     */
    private void drawMark(Canvas canvas, float cx, float cy, float radius, float angle, StatisticalItem item) {
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float x1 = cx + (radius + 4 * mDensity) * cos;
        float y1 = cy + (radius + 4 * mDensity) * sin;
        float x2 = cx + (radius + 14 * mDensity) * cos;
        float y2 = cy + (radius + 14 * mDensity) * sin;
        // Slices whose middle lies on the right half are labelled on the right, with the text
        // ending at the tip x3 so it runs back toward the ring.
        boolean right = cos >= 0;
        // The tip lies at least 50 dp beyond the ring's side, farther if the elbow is already past
        // cx + radius + 20 dp, so labels of slices near 12 or 6 o'clock still clear the ring.
        float x3 = right ? Math.max(x2, cx + radius + 20 * mDensity) + 30 * mDensity
                : Math.min(x2, cx - radius - 20 * mDensity) - 30 * mDensity;
        mLinePaint.setColor(item.getColor());
        canvas.drawLine(x1, y1, x2, y2, mLinePaint);
        canvas.drawLine(x2, y2, x3, y2, mLinePaint);
        mTextPaint.setColor(item.getColor());
        mTextPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative, so the top text's baseline sits just above the line and the bottom
        // text's top edge just below it.
        if (item.getTopMarkText() != null) {
            canvas.drawText(item.getTopMarkText(), x3, y2 - fm.descent - 2 * mDensity, mTextPaint);
        }
        if (item.getBottomMarkText() != null) {
            canvas.drawText(item.getBottomMarkText(), x3, y2 - fm.ascent + 2 * mDensity, mTextPaint);
        }
    }
}
