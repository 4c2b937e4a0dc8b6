/*
 * Draws an on/off switch whose knob position comes from mFraction, where 0 is off and 1 is on. A
 * click flips mOn through the animating setOn and then reports the new state to the listener,
 * while the public setOn jumps straight to the end value. onDraw reads only mFraction, so the
 * track colour changes as the knob passes halfway, whereas mOn changes at once.
 */
package com.yx.edinershop.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点一下切换开/关，并把新状态报给 OnSwitchStateChangeListener。setOn 只改显示，不回调。
 * 开时底色为蓝色、圆钮在右，关时底色为灰色、圆钮在左。
 */
public class ShSwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    private static final int COLOR_ON = 0xFF1E88E5;
    private static final int COLOR_OFF = 0xFFCCCCCC;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOn;
    /** 0 关 … 1 开，切换时做动画 */
    private float mFraction;
    private ValueAnimator mAnimator;
    private OnSwitchStateChangeListener mListener;

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOn is already flipped when the listener runs, even though the knob is still
                // moving.
                setOn(!mOn, true);
                if (mListener != null) {
                    mListener.onSwitchStateChange(mOn);
                }
            }
        });
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        mListener = listener;
    }

    public void setOn(boolean on) {
        setOn(on, false);
    }

    private void setOn(boolean on, boolean animate) {
        mOn = on;
        // Cancelling first stops an older animation from overwriting mFraction after this call.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!animate) {
            mFraction = on ? 1 : 0;
            invalidate();
            return;
        }
        // Starting from the current mFraction rather than from 0 or 1 lets a second click
        // mid-animation reverse from wherever the knob is.
        mAnimator = ValueAnimator.ofFloat(mFraction, on ? 1 : 0);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 x 30 dp; resolveSize still respects an exact or at-most size from
        // the layout.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        mRect.set(0, 0, width, height);
        mPaint.setColor(mFraction > 0.5f ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The knob sits inside the track with a gap of height/15; at a height of 90 px the track
        // radius is 45 and the knob radius 39.
        float knobRadius = radius - height / 15;
        // The knob centre slides from radius to width - radius; with width 150 and height 90,
        // fraction 0 gives 45, 0.5 gives 75 and 1 gives 105.
        float cx = radius + (width - 2 * radius) * mFraction;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, radius, knobRadius, mPaint);
    }
}
