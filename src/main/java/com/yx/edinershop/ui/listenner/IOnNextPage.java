/*
 * Single callback that is invoked to move on to the next page.
 */
package com.yx.edinershop.ui.listenner;

//跳转下一页面的借口
public interface IOnNextPage {

    void toNextPage();
}
