/*
 * Decides which shop menu entries and layouts the signed-in user sees, using power levels in a
 * LoginInfoBean, where a level above zero grants access. initShopPeirmission and
 * isHasMessagePermission read the bean stored under the "USER_INFO" preference key; the other two
 * isHas... checks take the bean as an argument. addChildShopNewMenu shows or hides layouts by user
 * type and, for users whose type is not 2, fills two RecyclerViews through the private adapter
 * helpers, which also register click handling. getMsShopPermission copies a MsShopBean's power
 * levels into the LoginInfoBean form, and the class keeps no state of its own.
 */
package com.yx.edinershop.util.employe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.yx.edinershop.R;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.MsShopBean;
import com.yx.edinershop.ui.bean.ShopMenuBean;
import com.yx.edinershop.ui.listenner.listenerImpl.OnItemClickIml;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginPermissionUtil {
    /**
     * 根据权限展示功能菜单
     */
    public static List<ShopMenuBean> initShopPeirmission() {

        // Returned empty when no login info or no power is stored, so callers get an empty menu
        // rather than null.
        List<ShopMenuBean> childMenuList = new ArrayList<>();
        LoginInfoBean loginInfoBean =
                PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);

        if (loginInfoBean == null) {
            return childMenuList;
        }
        if (loginInfoBean.getPower() == null) {
            return childMenuList;
        }
        LoginInfoBean.PowerBean power = loginInfoBean.getPower();
        // Index order matters: 0 sales stats, 1 comment, 2 user, 3 food, 4 order, 5 shop, 6
        // getDCManage. The branches below test these indexes, and indexes 4 and 5 add no entry in
        // either branch.
        int[] shopPermission = new int[]{
                power.getSaleStatsManage(),
                power.getCommentManage(),
                power.getUserManage(),
                power.getFoodManage(),
                power.getOrderManage(),
                power.getShopManage(),
                power.getDCManage()
        };
        for (int i = 0; i < shopPermission.length; i++) {
            ShopMenuBean menuBean = new ShopMenuBean();
            // User type 2: 子店管理 is added after index 0 and 外卖取餐点 after index 1 whatever the levels
            // are, while the sales, comment and employee entries still need a positive level.
            // Indexes 3 to 6 add nothing, so with every level at 0 the list is [子店管理, 外卖取餐点].
            if (loginInfoBean.getUserType() == 2) {
                if (i == 0) {
                    if (shopPermission[i] > 0) {
                        menuBean.setName("销售统计");
                        menuBean.setIcon(R.mipmap.sale_total);
                        childMenuList.add(menuBean);
                    }
                    // A fresh bean is needed because the first one may already be in the list, and
                    // reusing it would overwrite that entry.
                    menuBean = new ShopMenuBean();
                    menuBean.setName("子店管理");
                    menuBean.setIcon(R.mipmap.manage_shop_child);
                    childMenuList.add(menuBean);
                }
                if (i == 1) {
                    if (shopPermission[i] > 0) {
                        menuBean.setName("评论管理");
                        menuBean.setIcon(R.mipmap.manage_comment);
                        childMenuList.add(menuBean);
                    }
                    menuBean = new ShopMenuBean();
                    menuBean.setName("外卖取餐点");
                    menuBean.setIcon(R.mipmap.manage_shop_child);
                    childMenuList.add(menuBean);
                }
                if (i == 2) {
                    if (shopPermission[i] > 0) {
                        menuBean.setName("员工管理");
                        menuBean.setIcon(R.mipmap.manage_employee);
                        childMenuList.add(menuBean);
                    }
                }
            } else {
                // Other user types: each entry needs its own positive level. Example: sale 1,
                // comment 0, user 1, food 1 and DC 0 give [销售统计, 员工管理, 菜品库].
                if (i == 0) {
                    if (shopPermission[i] > 0) {
                        menuBean.setName("销售统计");
                        menuBean.setIcon(R.mipmap.sale_total);
                        childMenuList.add(menuBean);
                    }
                }
                if (i == 1) {
                    if (shopPermission[i] > 0) {
                        menuBean.setName("评论管理");
                        menuBean.setIcon(R.mipmap.icon_child_comment);
                        childMenuList.add(menuBean);
                    }
                }
                if (i == 2) {
                    if (shopPermission[i] > 0) {
                        menuBean.setName("员工管理");
                        menuBean.setIcon(R.mipmap.manage_employee);
                        childMenuList.add(menuBean);
                    }
                }
                if (i == 3) {
                    if (shopPermission[i] > 0) {
                        menuBean.setName("菜品库");
                        menuBean.setIcon(R.mipmap.icon_child_food);
                        childMenuList.add(menuBean);
                    }
                }

                // The takeaway-menu entry needs both the food level at index 3 and the level at
                // index 6 to be above zero.
                if (i == 6) {
                    if (shopPermission[3] > 0) {
                        if (shopPermission[i] > 0) {
                            menuBean.setName("外卖菜单");
                            menuBean.setIcon(R.mipmap.icon_child_take_out);
                            childMenuList.add(menuBean);
                        }
                    }
                }
            }
        }

        return childMenuList;
    }

    /**
     * Reads the stored login info itself. Missing info or missing power returns true; otherwise
     * the message level must be above zero.
     */
    public static boolean isHasMessagePermission() {
        LoginInfoBean loginInfoBean =
                PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);

        if (loginInfoBean == null) {
            return true;
        }
        if (loginInfoBean.getPower() == null) {
            return true;
        }
        LoginInfoBean.PowerBean power = loginInfoBean.getPower();
        if (power.getMessageManage() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as isHasMessagePermission, applied to the home page level of a bean the caller
     * passes in rather than the stored one.
     */
    public static boolean isHasHomePagePermission(LoginInfoBean loginInfoBean) {
        if (loginInfoBean == null) {
            return true;
        }
        if (loginInfoBean.getPower() == null) {
            return true;
        }
        LoginInfoBean.PowerBean power = loginInfoBean.getPower();
        if (power.getHomePageManage() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule for the order level: a null bean or null power returns true.
     */
    public static boolean isHasOrderPermission(LoginInfoBean loginInfoBean) {
        if (loginInfoBean == null) {
            return true;
        }
        if (loginInfoBean.getPower() == null) {
            return true;
        }
        LoginInfoBean.PowerBean power = loginInfoBean.getPower();
        if (power.getOrderManage() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 本地化添加菜单功能
     */
    public static void addChildShopNewMenu(Context context,
                                           LinearLayout marketingLayout,
                                           LinearLayout shopLayout,
                                           RelativeLayout llInformation,
                                           RelativeLayout bottomLayout,
                                           RecyclerView recyclerOperation,
                                           RecyclerView recyclerOther) {
        // With no stored login info nothing changes: the layouts keep their current visibility and
        // no adapters are set.
        LoginInfoBean loginInfoBean =
                PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (loginInfoBean == null) {
            return;
        }
        // Type 2 accounts get all four sections hidden, and neither RecyclerView receives a new
        // adapter.
        if (loginInfoBean.getUserType() == 2) {
            marketingLayout.setVisibility(View.GONE);
            shopLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            llInformation.setVisibility(View.GONE);
        } else {
            marketingLayout.setVisibility(View.VISIBLE);
            shopLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            llInformation.setVisibility(View.VISIBLE);
            List<ShopMenuBean> operationList = new ArrayList<>();
            String[] operation = new String[]{
                    "营业时间",
                    "营业状态",
                    "快速下单"
            };
            int[] value = new int[]{
                    R.mipmap.icon_shop_hour,
                    R.mipmap.icon_sale_status,
                    R.mipmap.icon_quick_order
            };
            for (int i = 0; i < operation.length; i++) {
                ShopMenuBean shopMenuBean = new ShopMenuBean();

                // The quick-order bean is added even without food permission, only without a name
                // or icon, so the list always has three cells and that slot renders blank.
                if (operation[i].equals("快速下单")) {
                    if (loginInfoBean.getPower() != null && loginInfoBean.getPower().getFoodManage() > 0) {
                        shopMenuBean.setIcon(value[i]);
                        shopMenuBean.setName(operation[i]);
                    }
                } else {
                    shopMenuBean.setIcon(value[i]);
                    shopMenuBean.setName(operation[i]);
                }
                operationList.add(shopMenuBean);
            }
            // Pads with empty beans to a multiple of three: a remainder of 1 adds two beans and a
            // remainder of 2 adds one. With the three entries here, 3 % 3 is 0 and nothing is
            // added.
            if (operationList.size() % 3 != 0) {
                int index = 2;
                if (operationList.size() % 3 == 2) {
                    index = 1;
                }
                for (int i = 0; i < index; i++) {
                    ShopMenuBean shopMenuBean = new ShopMenuBean();
                    operationList.add(shopMenuBean);
                }
            }
            List<ShopMenuBean> otherList = new ArrayList<>();
            String[] other = new String[]{
                    "美团外卖",
                    "饿了么外卖",
                    "百度外卖"
            };

            int[] otherValue = new int[]{
                    R.mipmap.icon_mt_menu,
                    R.mipmap.icon_elm_menu,
                    R.mipmap.icon_bd_menu
            };
            for (int i = 0; i < other.length; i++) {
                ShopMenuBean shopMenuBean = new ShopMenuBean();
                shopMenuBean.setIcon(otherValue[i]);
                shopMenuBean.setName(other[i]);
                otherList.add(shopMenuBean);
            }
            // Same padding for the three takeaway-platform entries; it adds nothing while the
            // array holds three.
            if (otherList.size() % 3 != 0) {
                int index = 2;
                if (otherList.size() % 3 == 2) {
                    index = 1;
                }
                for (int i = 0; i < index; i++) {
                    ShopMenuBean shopMenuBean = new ShopMenuBean();
                    otherList.add(shopMenuBean);
                }
            }
            // Adapters are built only after both lists are complete and padded, since each list is
            // passed to its adapter as it stands.
            initOperationAdapter(context, recyclerOperation, operationList);
            initOtherAdapter(context, recyclerOther, otherList);
        }

    }

    /**
     * accountBean and its power must be non-null. Copies eight levels field by field;
     * HomePageManage is not among them, so the result keeps the initial value of a new
     * LoginInfoBean.PowerBean for that field.
     */
    public static LoginInfoBean.PowerBean getMsShopPermission(MsShopBean accountBean) {
        MsShopBean.PowerBean msPower = accountBean.getPower();
        LoginInfoBean.PowerBean loginPower = new LoginInfoBean.PowerBean();
        loginPower.setCommentManage(msPower.getCommentManage());
        loginPower.setOrderManage(msPower.getOrderManage());
        loginPower.setDCManage(msPower.getDCManage());
        loginPower.setShopManage(msPower.getShopManage());
        loginPower.setFoodManage(msPower.getFoodManage());
        loginPower.setMessageManage(msPower.getMessageManage());
        loginPower.setSaleStatsManage(msPower.getSaleStatsManage());
        loginPower.setUserManage(msPower.getUserManage());
        return loginPower;
    }

    private static void initOperationAdapter(Context context, RecyclerView recyclerOperation,
                                             List<ShopMenuBean> operationList) {
        // ScreenUtil's default grid parameters are applied before the adapter is attached. Each
        // cell shows the bean's name in tv_name and its icon as the background of iv_icon, so
        // padded empty beans render as blank cells.
        ScreenUtil.getInstance(context).setDefaultRecyclerGridViewParam(recyclerOperation);
        CommonAdapter<ShopMenuBean> operationAdapter =
                new CommonAdapter<ShopMenuBean>(context, R.layout.item_shop_menu, operationList) {
                    @Override
                    protected void convert(ViewHolder holder, ShopMenuBean shopMenuBean, int position) {
                        holder.setText(R.id.tv_name, shopMenuBean.getName());
                        holder.setBackgroundRes(R.id.iv_icon, shopMenuBean.getIcon());
                    }
                };
        recyclerOperation.setAdapter(operationAdapter);
        // Item clicks are registered through OnItemClickIml after the adapter is attached to the
        // RecyclerView, with this adapter passed in.
        OnItemClickIml.onItemShopOperationClick(context, operationAdapter);
    }

    private static void initOtherAdapter(Context context, RecyclerView recyclerOther,
                                         List<ShopMenuBean> otherList) {
        // Same setup as initOperationAdapter for the takeaway-platform list, with clicks
        // registered through onItemShopOtherClick.
        ScreenUtil.getInstance(context).setDefaultRecyclerGridViewParam(recyclerOther);
        CommonAdapter<ShopMenuBean> otherAdapter = new CommonAdapter<ShopMenuBean>(context, R.layout.item_shop_menu,
                otherList) {
            @Override
            protected void convert(ViewHolder holder, ShopMenuBean shopMenuBean, int position) {
                holder.setText(R.id.tv_name, shopMenuBean.getName());
                holder.setBackgroundRes(R.id.iv_icon, shopMenuBean.getIcon());
            }
        };
        recyclerOther.setAdapter(otherAdapter);
        OnItemClickIml.onItemShopOtherClick(context, otherAdapter);
    }

}
