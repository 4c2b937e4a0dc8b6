/*
 * Shows the cart's entries with name, rounded price and quantity, and handles plus and minus on
 * each entry. A tap changes the Shop's quantity, passes that Shop to UpdateObservable.syncShopcar
 * and adjusts the cart's totals. It then hands the adapter's own list to the cart, rebinds all
 * rows and broadcasts the cart with true as the second argument.
 */
package com.yx.edinershop.ui.adapter;

import android.content.Context;
import android.view.View;

import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.Shop;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.ShopCar;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.UpdateObservable;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopCarAdapter extends CommonAdapter<Shop> {

    /**
     * Shared with the caller when given, so the totals changed here are on the same object other
     * views read.
     */
    private ShopCar shopCar;

    public ShopCarAdapter(Context context, int layoutId, List<Shop> datas, ShopCar shopCar) {
        super(context, layoutId, datas);
        if (shopCar != null) {
            this.shopCar = shopCar;
        } else {
            this.shopCar = new ShopCar();
        }
    }

    @Override
    protected void convert(ViewHolder holder, Shop shop, int i) {
        holder.setText(R.id.tv_name, shop.getShopname());
        holder.setText(R.id.tv_price, "￥" + AppUtil.roundOffPrice(shop.getPrice()));
        holder.setText(R.id.tv_num, String.valueOf(shop.getNum()));
        // Count and minus are shown for every row, unlike the menu, which hides them at zero.
        holder.setVisible(R.id.tv_num, true);
        holder.setVisible(R.id.iv_subtract, true);
        holder.setOnClickListener(R.id.iv_plus, new OnFoodItemPlusNumClick(holder, i));
        holder.setOnClickListener(R.id.iv_subtract, new OnFoodItemSubtrackNumClick(holder, i));
    }


    /**
     * 购物车总数据减少和单个的减少
     */
    private class OnFoodItemSubtrackNumClick implements View.OnClickListener {
        int position;
        ViewHolder holder;
        Shop item;

        OnFoodItemSubtrackNumClick(ViewHolder viewHolder, int position) {
            this.holder = viewHolder;
            this.position = position;
            // The Shop is fetched when the listener is built at bind time. The full rebind after
            // each tap makes new listeners, which keeps positions current after a removal.
            item = mDatas.get(position);
        }

        @Override
        public void onClick(View v) {
            item.setNum(item.getNum() - 1);
            // syncShopcar receives the entry before it may be removed from the list, so the new
            // quantity, including 0, is passed on.
            UpdateObservable.getInstance().syncShopcar(item);
            if (item.getNum() <= 0) {
                mDatas.remove(item);
            }
            shopCar.setTotalnum(shopCar.getTotalnum() - 1);
            // Example: a total of 3 and money of 37.5, minus a 12.5 entry, go to 2 and 25.0.
            shopCar.setTotalmoeny(shopCar.getTotalmoeny() - item.getPrice());
            // The cart is handed this adapter's list, which by now no longer holds an entry that
            // just reached zero.
            shopCar.setList(mDatas);
            ShopCarAdapter.this.notifyDataSetChanged();
            UpdateObservable.getInstance().update(shopCar, true);

        }
    }

    /**
     * 购物车总数据增加和单个的增加
     */
    private class OnFoodItemPlusNumClick implements View.OnClickListener {
        int position;
        ViewHolder holder;
        Shop item;

        OnFoodItemPlusNumClick(ViewHolder viewHolder, int position) {
            this.holder = viewHolder;
            this.position = position;
            item = mDatas.get(position);
        }

        @Override
        public void onClick(View v) {
            item.setNum(item.getNum() + 1);
            ShopCarAdapter.this.notifyDataSetChanged();
            UpdateObservable.getInstance().syncShopcar(item);
            shopCar.setTotalnum(shopCar.getTotalnum() + 1);
            shopCar.setTotalmoeny(shopCar.getTotalmoeny() + item.getPrice());
            shopCar.setList(mDatas);
            UpdateObservable.getInstance().update(shopCar, true);
        }
    }
}
