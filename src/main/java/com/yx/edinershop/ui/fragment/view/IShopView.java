/*
 * Shop view callbacks: an Activity context and result lists tagged with an int type.
 */
package com.yx.edinershop.ui.fragment.view;

import android.app.Activity;

import java.util.List;

public interface IShopView {


    Activity getMContext();

    //处理列表形式的数据返回
    <T> void  secondData(List<T> mList, int type);

}
