package com.yx.edinershop.view.smartrefresh.api;

/**
 * Header contract; onPullingDown and onReleasing can fire many times during one drag or bounce, so
 * keep them cheap.
 */
public interface RefreshHeader extends RefreshInternal {

    /**
     * 下拉头部过程中调用，这个方法可能会被反复多次调用
     * @param percent 下拉百分比
     * @param offset 下拉的偏移像素
     * @param headerHeight 头部的高度
     * @param extendHeight 可以继续往下拉的高度
     */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    /**
     * 手指释放后头部回弹的过程中调用，这个方法可能会被反复多次调用
     * @param percent 下拉百分比
     * @param offset 下拉的偏移像素
     * @param headerHeight 头部的高度
     * @param extendHeight 可以继续往下拉的高度
     */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);

    /**
     * 用户松开手指释放头部触发刷新时调用
     * @param refreshLayout SmartRefreshLayout
     * @param headerHeight 头部的高度
     * @param extendHeight 可以继续往下拉的高度
     */
    void onRefreshReleased(RefreshLayout refreshLayout, int headerHeight, int extendHeight);
}
