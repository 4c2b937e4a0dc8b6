// Replacement for MPAndroidChart's animation.ChartAnimator: the drawing phases (share of the data shown).
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
