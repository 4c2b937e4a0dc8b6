/*
 * Wires click handling onto shop menu adapters and starts the matching screen. Each static
 * onItem...Click method installs an item click listener on the given adapter. On a click, that
 * listener reads the adapter's current data and ignores null items and empty names. It then picks
 * a target Activity, either by label or by position, and passes it to gotoActivity, which starts
 * it with a slide transition. OnChooseJobClick is a separate per-row click handler that flips a
 * job permission item's chosen flag and refreshes its adapter.
 */
package com.yx.edinershop.ui.listenner.listenerImpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.comment.CommentManageActivity;
import com.yx.edinershop.ui.activity.foodManage.FoodManageActivity;
import com.yx.edinershop.ui.activity.foodManage.HourHomeActivity;
import com.yx.edinershop.ui.activity.foodOrder.FoodOrderManageActivity;
import com.yx.edinershop.ui.activity.quickOrder.QuickOrderActivity;
import com.yx.edinershop.ui.activity.sale.SaleHomeActivity;
import com.yx.edinershop.ui.activity.shopManage.ChildShopManageActivity;
import com.yx.edinershop.ui.activity.shopManage.EmployeeManageActivity;
import com.yx.edinershop.ui.activity.takeOut.TakeOutOrderActivity;
import com.yx.edinershop.ui.activity.third.BdFoodActivity;
import com.yx.edinershop.ui.activity.third.ElmFoodActivity;
import com.yx.edinershop.ui.activity.third.MtFoodActivity;
import com.yx.edinershop.ui.activity.third.ShopStateActivity;
import com.yx.edinershop.ui.bean.AllJobPermissionBean;
import com.yx.edinershop.ui.bean.ShopMenuBean;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class OnItemClickIml<T> {


    /**
     * 处理商家的界面功能
     *
     * @param mContext
     */
    public static void onItemShopMenuClick(final Context mContext, final CommonAdapter<ShopMenuBean> mAdapter) {
        // Dispatch here goes by the item's exact name, so reordering the menu keeps each target
        // correct; a name that matches none of the seven labels does nothing.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads the adapter's data at click time rather than capturing it when the
                // listener is installed.
                List<ShopMenuBean> mList = mAdapter.getDatas();
                // Guards against both a null item and an empty label before any equals call is
                // made on the name.
                if (mList.get(position) != null && !TextUtils.isEmpty(mList.get(position).getName())) {
                    // The checks are separate ifs, not else-if, but the labels are all distinct,
                    // so at most one Activity starts per click.
                    if (mList.get(position).getName().equals("销售统计")) {
                        OnItemClickIml.gotoActivity(mContext, SaleHomeActivity.class);
                    }
                    if (mList.get(position).getName().equals("子店管理")) {
                        OnItemClickIml.gotoActivity(mContext,  ChildShopManageActivity.class);
                    }
                    if (mList.get(position).getName().equals("评论管理")) {
                        OnItemClickIml.gotoActivity(mContext,  CommentManageActivity.class);
                    }
                    if (mList.get(position).getName().equals("外卖取餐点")) {
                        OnItemClickIml.gotoActivity(mContext,  FoodManageActivity.class);
                    }
                    if (mList.get(position).getName().equals("员工管理")) {
                        OnItemClickIml.gotoActivity(mContext,  EmployeeManageActivity.class);
                    }
                    if (mList.get(position).getName().equals("菜品库")) {
                        OnItemClickIml.gotoActivity(mContext,  FoodOrderManageActivity.class);
                    }
                    if (mList.get(position).getName().equals("外卖菜单")) {
                        OnItemClickIml.gotoActivity(mContext, TakeOutOrderActivity.class);
                    }
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    /**
     * 处理商家的界面功能
     *
     * @param mContext
     */
    public static void onItemShopOperationClick(final Context mContext, final CommonAdapter<ShopMenuBean> mAdapter) {
        // Unlike the menu handler, targets here go by position: 0 opens HourHomeActivity, 1 opens
        // ShopStateActivity and 2 opens QuickOrderActivity. The name only gates the click, so
        // reordering the list changes which screen opens.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                List<ShopMenuBean> mList = mAdapter.getDatas();
                if (mList.get(position) != null && !TextUtils.isEmpty(mList.get(position).getName())) {

                    switch (position)
                    {
                        case  0:
                            OnItemClickIml. gotoActivity(mContext, HourHomeActivity.class);
                            break;
                        case  1:
                            OnItemClickIml.gotoActivity(mContext, ShopStateActivity.class);
                            break;
                        case  2:
                            OnItemClickIml.gotoActivity(mContext,  QuickOrderActivity.class);
                            break;
                        // Positions 3 and above are ignored.
                        default:
                            break;

                    }


                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 处理商家的界面功能
     *
     * @param mContext
     */
    public static void onItemShopOtherClick(final Context mContext, final CommonAdapter<ShopMenuBean> mAdapter) {
        // Uses the same position dispatch as above with a different set of screens; for example,
        // position 1 opens ElmFoodActivity. The name is checked for being non-empty but is never
        // compared.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                List<ShopMenuBean> mList = mAdapter.getDatas();
                if (mList.get(position) != null && !TextUtils.isEmpty(mList.get(position).getName())) {

                    switch (position)
                    {
                        case  0:
                            OnItemClickIml. gotoActivity(mContext, MtFoodActivity.class);
                            break;
                        case  1:
                            OnItemClickIml.gotoActivity(mContext, ElmFoodActivity.class);
                            break;
                        case  2:
                            OnItemClickIml.gotoActivity(mContext,  BdFoodActivity.class);
                            break;
                        default:
                            break;

                    }


                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * mContext must be an Activity because it is cast for the transition call.
     * overridePendingTransition runs right after startActivity so that the slide animation applies
     * to this launch.
     */
    private static void gotoActivity(Context mContext, Class T) {
        Intent pIntent = new Intent(mContext, T);
        mContext.startActivity(pIntent);
        ((Activity) mContext).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    /**
     * 处理点击事件
     */
    public static class OnChooseJobClick implements View.OnClickListener {
        /**
         * The row index is captured when the listener is built and is not re-read at click time,
         * so the item must still sit at that index when the row is clicked.
         */
        int position;
        List<AllJobPermissionBean> mList;
        CommonAdapter<AllJobPermissionBean> mAdapter;

        public OnChooseJobClick(int position, List<AllJobPermissionBean> mList, CommonAdapter<AllJobPermissionBean> mAdapter) {
            this.position = position;
            this.mList = mList;
            this.mAdapter = mAdapter;
        }



        @Override
        public void onClick(View view) {
            // Flips the chosen flag of the item at position, then calls notifyDataSetChanged so
            // that every bound row redraws with the new state.
            if (mList.get(position).isChooseStatus()) {
                mList.get(position).setChooseStatus(false);
                mAdapter.notifyDataSetChanged();
            } else {
                mList.get(position).setChooseStatus(true);
                mAdapter.notifyDataSetChanged();
            }
        }


    }


}
