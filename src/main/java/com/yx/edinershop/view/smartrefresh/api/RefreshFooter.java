package com.yx.edinershop.view.smartrefresh.api;

/**
 * Footer contract; onPullingUp and onPullReleasing can fire many times during one gesture, so keep
 * them cheap.
 */
public interface RefreshFooter extends RefreshInternal {

    /**
     * Sets the footer's load-more finished state and reports the result as a boolean.
     */
    boolean setLoadmoreFinished(boolean finished);

    /**
     * 上拉加载时，手指上拉的过程中调用，这个方法可能会被反复多次调用
     *
     * @param percent   上拉的百分比
     * @param offset    上拉的偏移像素
     * @param footerHeight Footer的高度
     * @param extendHeight 额外可以继续上拉的高度
     */
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    /**
     * 上拉加载时，手指释放后回弹的过程中调用，这个方法可能会被反复多次调用
     *
     * @param percent   上拉的百分比
     * @param offset    上拉的偏移像素
     * @param footerHeight Footer的高度
     * @param extendHeight 额外可以继续上拉的高度
     */
    void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight);

    /**
     * 用户松开手指释放Footer触发加载时调用
     *
     * @param layout       The RefreshLayout
     * @param footerHeight Footer的高度
     * @param extendHeight 额外可以继续上拉的高度
     */
    void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight);
}
