package com.yx.edinershop.view.smartrefresh.api;

/**
 * 刷新布局的核心接口，交给 Header 和 Footer 用来控制布局
 */
public interface RefreshKernel {

    /**
     * Moves the content (and header or footer with it) to the given offset: above 0 the header
     * shows, below 0 the footer.
     */
    void moveSpinner(int spinner);
}
