package com.yx.edinershop.view.smartrefresh.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.yx.edinershop.view.smartrefresh.constant.SpinnerStyle;
import com.yx.edinershop.view.smartrefresh.listener.OnStateChangedListener;

/**
 * Shared by headers and footers; state changes also arrive through OnStateChangedListener.
 */
public interface RefreshInternal extends OnStateChangedListener {

    /** 获取视图 */
    @NonNull
    View getView();

    /** 获取变换规则，用于指示如何变换 */
    SpinnerStyle getSpinnerStyle();

    /**
     * 刷新控件初始化时调用
     *
     * @param kernel 刷新布局的核心接口
     * @param height 高度
     * @param maxDragHeight 最大可以被拉伸的高度
     */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);


    /**
     * Receives the layout plus a height and max drag height, named as in onInitialized.
     */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /**
     * 刷新或加载结束时调用
     *
     * @param layout 刷新布局
     * @param isSuccess true为成功 false为失败
     * @return 延迟多少毫秒后收回，返回0表示马上结束
     */
    int onFinish(RefreshLayout layout, boolean isSuccess);

    /**
     * 设置刷新的控件内部所使用的颜色，用于适配不同颜色背景的列表
     * @param primaryColors 主题颜色
     */
    void setPrimaryColors(@ColorInt int... primaryColors);

    /** 是否支持水平拖动 */
    boolean isSupportHorizontalDrag();

    /**
     * Horizontal drag callback, paired with isSupportHorizontalDrag.
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
}
