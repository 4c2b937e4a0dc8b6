/*
 * Binds each menu food into a row with image, name, price and count, and handles plus and minus
 * taps. Each tap changes three things in step: the food's own count, the matching Shop entry in
 * the cart list, and the cart's total count and money. It then updates the row's views directly
 * instead of rebinding. The cart is shared by reference with whoever passed it in, so changes made
 * here and elsewhere meet in the same object.
 */
package com.yx.edinershop.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yx.edinershop.R;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.Shop;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.ShopCar;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.UpdateObservable;
import com.yx.edinershop.ui.bean.TakeOutListBean;
import com.yx.edinershop.util.GliderUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Food menu with plus/minus buttons. Each food's count lives in its itemNum. Cart entries are Shop
 * objects matched by food id against getShopid. The totals are read from and written to the ShopCar,
 * which the cart panel changes too, and broadcast through UpdateObservable.
 */
public class QuickOrderAdapter extends CommonAdapter<TakeOutListBean> {

    /**
     * Never null after construction unless replaced, but the click handlers still check before
     * use.
     */
    private ShopCar shopcar;

    /**
     * Uses the given cart, or a new one when it is null.
     */
    public QuickOrderAdapter(Context context, int layoutId, List<TakeOutListBean> datas, ShopCar shopCar) {
        super(context, layoutId, datas);
        if (shopCar != null) {
            this.shopcar = shopCar;
        } else {
            this.shopcar = new ShopCar();
        }
    }

    /**
     * Only a null argument resets the cart. A non-null cart is not stored.
     */
    public void setShopCar(ShopCar shopcars) {
        if (shopcars == null) {
            shopcar = new ShopCar();
        }
    }

    @Override
    protected void convert(ViewHolder holder, TakeOutListBean bean, int i) {
        ImageView imageView = holder.getView(R.id.iv_image);
        if (!TextUtils.isEmpty(bean.getImgName())) {
            // The image address is built from the shop id, image name and food id; foods without
            // an image name get a placeholder instead.
            String imageurl = HttpUtils.getFoodHeadUrl(bean.getShopId() + "", bean.getImgName(), bean.getFoodId() + "");
            GliderUtil.getInstance(mContext).loadFoodCornerImage(imageurl, imageView);
        } else {
            // Clearing the view cancels any Glide load still pending from the food this recycled
            // row showed before, so that load cannot overwrite the placeholder.
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.drawable.c_image_placeholder);
        }
        holder.setText(R.id.tv_name, bean.getFoodName());
        holder.setText(R.id.tv_bd_num, bean.getItemNum() + "");
        // The count and minus button appear only from a count of 1 up; at 0 the row shows just the
        // plus button.
        if (bean.getItemNum() >= 1) {
            holder.setVisible(R.id.tv_bd_num, true);
            holder.setVisible(R.id.iv_subtract, true);
        } else {
            holder.setVisible(R.id.tv_bd_num, false);
            holder.setVisible(R.id.iv_subtract, false);
        }

        holder.setText(R.id.tv_price, "¥" + bean.getFoodPrice());
        // Both listeners capture this bind's holder and position, so a tap edits the food at that
        // position in mDatas.
        holder.setOnClickListener(R.id.iv_plus, new OnFoodItemPlusNumClick(holder, i));
        holder.setOnClickListener(R.id.iv_subtract, new OnFoodItemSubtrackNumClick(holder, i));
    }


    /**
     * 购物车总数据减少和单个的减少
     */
    private class OnFoodItemSubtrackNumClick implements View.OnClickListener {
        int position;
        ViewHolder holder;

        OnFoodItemSubtrackNumClick(ViewHolder viewHolder, int position) {
            this.holder = viewHolder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Nothing changes when the cart's total would go below 0.
            if (shopcar == null) {
                return;
            }
            // The guard checks the cart-wide total, not this food's count. With a cart total of 0
            // the tap is ignored.
            int totalnum = shopcar.getTotalnum() - 1;
            if (totalnum < 0) {
                return;
            }
            boolean isok = false;
            TakeOutListBean item = mDatas.get(position);
            int itemnum = item.getItemNum();
            itemnum--;
            // When the count drops to 0 or below, the matching cart entry is removed instead of
            // being updated.
            if (itemnum <= 0) {
                isok = true;
            }
            item.setItemNum(itemnum);
            List<Shop> list = shopcar.getList();
            if (list == null) {
                list = new ArrayList<Shop>();
            }
            for (int i = 0; i < list.size(); i++) {
                Shop a = list.get(i);
                // Cart entries are matched by food id, and the loop stops at the first match.
                if (item.getFoodId() == a.getShopid()) {
                    if (isok) {
                        list.remove(a);
                    } else {
                        a.setNum(item.getItemNum());
                    }
                    break;
                }
            }
            shopcar.setList(list);
            Double price = item.getFoodPrice();
            shopcar.setTotalnum(totalnum);
            // Totals move by one unit and one unit price. With a total of 3 and money of 37.5, a
            // 12.5 food leaves 2 and 25.0.
            shopcar.setTotalmoeny(shopcar.getTotalmoeny() - price);
            if (item.getItemNum() <= 0) {
                holder.setVisible(R.id.iv_subtract, false);
                holder.setVisible(R.id.tv_bd_num, false);
            } else {
                holder.setVisible(R.id.iv_subtract, true);
                holder.setVisible(R.id.tv_bd_num, true);
                holder.setText(R.id.tv_bd_num, item.getItemNum() + "");
            }
            // The menu passes false as the second argument, while the cart panel's adapter passes
            // true.
            UpdateObservable.getInstance().update(shopcar, false);
        }
    }

    /**
     * 购物车总数据增加和单个的增加
     */
    private class OnFoodItemPlusNumClick implements View.OnClickListener {
        int position;
        ViewHolder holder;

        OnFoodItemPlusNumClick(ViewHolder viewHolder, int position) {
            this.position = position;
            this.holder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            // A missing cart is created before use.
            if (shopcar == null) {
                shopcar = new ShopCar();
            }
            TakeOutListBean item = mDatas.get(position);
            boolean isadded = false;
            int itemnum = item.getItemNum();
            // The count view is shown at once, since this tap adds one.
            holder.setVisible(R.id.tv_bd_num, true);
            List<Shop> list = shopcar.getList();
            if (list == null) {
                list = new ArrayList<Shop>();
            }
            // A food at count 0 is appended as a new entry with quantity 1, without searching.
            // Above 0, an existing entry has its quantity raised by one, or a new entry is added
            // if none matches.
            if (itemnum > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Shop a = list.get(i);
                    if (item.getFoodId() == a.getShopid()) {
                        isadded = true;
                        a.setNum(a.getNum() + 1);
                        break;
                    }
                }
                if (!isadded) {
                    list.add(new Shop(item.getFoodId(), item.getFoodName(), item.getFoodPrice(), 1));
                }
            } else {
                list.add(new Shop(item.getFoodId(), item.getFoodName(), item.getFoodPrice(), 1));
            }
            shopcar.setList(list);
            itemnum++;
            item.setItemNum(itemnum);
            // Example: with a total of 2 and money of 25.0, adding a 12.5 food gives 3 and 37.5.
            Double price = Double.valueOf(item.getFoodPrice());
            shopcar.setTotalnum(shopcar.getTotalnum() + 1);
            shopcar.setTotalmoeny(shopcar.getTotalmoeny() + price);
            holder.setText(R.id.tv_bd_num, itemnum + "");
            if (item.getItemNum() <= 0) {
                holder.setVisible(R.id.iv_subtract, false);
                return;
            } else {
                holder.setVisible(R.id.iv_subtract, true);
            }
            UpdateObservable.getInstance().update(shopcar, false);
        }
    }

}
