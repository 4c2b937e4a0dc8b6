package com.yx.edinershop.view.smartrefresh.constant;

/**
 * How a header or footer moves while the content is pulled.
 */
public enum SpinnerStyle {
    Translate,   // 跟着内容一起平移
    Scale,       // 拉伸形变
    FixedBehind  // 固定在内容背后
}
