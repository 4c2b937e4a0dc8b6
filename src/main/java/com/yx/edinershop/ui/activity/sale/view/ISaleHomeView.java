/*
 * Lets a sales home view supply a Context and receive the home request's two lists and total
 * count.
 */
package com.yx.edinershop.ui.activity.sale.view;

import android.content.Context;

import com.yx.edinershop.ui.bean.HomeTotalBean;

import java.util.List;

public interface ISaleHomeView {
    
    Context getMContext();

    /*
    * 返回首页请求结果
    * */
    void responseData(List<HomeTotalBean> data, List<HomeTotalBean> mDatas , int totalNum);
}
