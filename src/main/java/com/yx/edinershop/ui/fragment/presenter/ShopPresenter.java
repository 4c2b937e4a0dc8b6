/*
 * Asks `HttpRequestHelper` for one day of time data and passes the list and total count to
 * `IShopView.secondData`, using the view's context for the request.
 */
package com.yx.edinershop.ui.fragment.presenter;

import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.bean.TimeDataListBean;
import com.yx.edinershop.ui.fragment.view.IShopView;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;

import java.util.List;

public class ShopPresenter {
    private IShopView IShopView;

    public ShopPresenter(IShopView IShopView) {
        this.IShopView = IShopView;
    }

    public void getFinishData(int index) {
        // The same date string from `getOldDate(-1)` is both start and end, so a single day is
        // requested. `index` is passed through as the int argument.
        String yesTime = HttpUtils.getOldDate(-1);
        HttpRequestHelper.getInstance(IShopView.getMContext()).timeDataRequest(yesTime, yesTime, index, new ResponseArrayListener<TimeDataListBean>() {
            @Override
            public <T> void responseResult(List<T> lists, int totalCount) {
                IShopView.secondData(lists, totalCount);
            }
        });
    }


}
