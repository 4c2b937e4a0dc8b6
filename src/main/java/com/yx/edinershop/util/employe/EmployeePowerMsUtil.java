/*
 * Converts server permission beans into a flat list of PermissionBean rows, each a Chinese display
 * label plus an int level, and converts such rows back into a JSON string keyed by field name. The
 * four get...Permission builders call one PowerBean getter per label in a fixed order and pair
 * title[i] with the level at the same index. getJobPermission and getUserPermission produce nine
 * rows, including DCManage. getJobMsPermission and getUserMsPermission produce eight rows with no
 * DCManage and use different labels for the shop and user rows. The two ...PowerString methods
 * match rows by label, not by position, so a list from any builder serializes with the same keys;
 * no state is shared between calls.
 */
package com.yx.edinershop.util.employe;

import android.util.Log;

import com.yx.edinershop.ui.bean.AllJobPermissionBean;
import com.yx.edinershop.ui.bean.PermissionBean;
import com.yx.edinershop.ui.bean.UserPowerBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployeePowerMsUtil {

    /**
     * 职位权限
     */
    public static List<PermissionBean> getJobPermission(AllJobPermissionBean.PowerBean power) {
        // Rows come out in title order, one entry per label, so the caller always gets nine rows
        // here.
        List<PermissionBean> permissionBeen = new ArrayList<>();

        // title and powerInt are parallel arrays: the label at index i must sit at the same index
        // as its getter, or levels get the wrong labels. The loop is bounded by title.length, so
        // both arrays must keep the same length.
        String[] title = new String[]{
                "首页权限",
                "订单管理权限",
                "菜品库/外卖菜单/快速下单-管理权限",
                "点餐管理权限",
                "销售统计管理权限",
                "店铺管理权限",
                "评价管理权限",
                "员工管理权限",
                "消息管理权限"
        };
        int[] powerInt = new int[]{
                power.getHomePageManage(),
                power.getOrderManage(),
                power.getFoodManage(),
                power.getDCManage(),
                power.getSaleStatsManage(),
                power.getShopManage(),
                power.getCommentManage(),
                power.getUserManage(),
                power.getMessageManage()
        };

        for (int i = 0; i < title.length; i++) {
            PermissionBean permissionBean = new PermissionBean();
            permissionBean.setPermissinName(title[i]);
            // Logs each level at error priority under the tag getJobPermission; this does not
            // change the returned list.
            Log.e("getJobPermission", "getJobPermission: " + powerInt[i]);
            permissionBean.setPermissin(powerInt[i]);
            permissionBeen.add(permissionBean);
        }

        return permissionBeen;
    }

    /**
     * 门店 职位权限获取
     */
    public static List<PermissionBean> getJobMsPermission(AllJobPermissionBean.PowerBean power) {
        // Store layout: eight rows, with the shop row moved to second place and no DCManage row.
        List<PermissionBean> permissionBeen = new ArrayList<>();

        // These labels differ from the nine-row set at the shop and user rows. The ...PowerString
        // methods recognize both spellings, so changing either label text breaks the conversion to
        // JSON.
        String[] title = new String[]{
                "首页权限",
                "门店管理权限",
                "订单管理权限",
                "菜品库/外卖菜单/快速下单-管理权限",
                "销售统计管理权限",
                "评价管理权限",
                "用户管理权限",
                "消息管理权限"
        };
        int[] powerInt = new int[]{
                power.getHomePageManage(),
                power.getShopManage(),
                power.getOrderManage(),
                power.getFoodManage(),
                power.getSaleStatsManage(),
                power.getCommentManage(),
                power.getUserManage(),
                power.getMessageManage()
        };

        for (int i = 0; i < title.length; i++) {
            PermissionBean permissionBean = new PermissionBean();
            permissionBean.setPermissinName(title[i]);
            Log.e("getJobPermission", "getJobPermission: " + powerInt[i]);
            permissionBean.setPermissin(powerInt[i]);
            permissionBeen.add(permissionBean);
        }

        return permissionBeen;
    }

    /**
     * 主账号权限
     */
    public static List<PermissionBean> getUserPermission(UserPowerBean.PowerBean powerBean) {
        // Same nine labels and order as getJobPermission, but the levels are read from
        // UserPowerBean.PowerBean.
        List<PermissionBean> powerList = new ArrayList<>();
        String[] title = new String[]{
                "首页权限",
                "订单管理权限",
                "菜品库/外卖菜单/快速下单-管理权限",
                "点餐管理权限",
                "销售统计管理权限",
                "店铺管理权限",
                "评价管理权限",
                "员工管理权限",
                "消息管理权限"
        };
        int[] power = new int[]{
                powerBean.getHomePageManage(),
                powerBean.getOrderManage(),
                powerBean.getFoodManage(),
                powerBean.getDCManage(),
                powerBean.getSaleStatsManage(),
                powerBean.getShopManage(),
                powerBean.getCommentManage(),
                powerBean.getUserManage(),
                powerBean.getMessageManage()
        };

        for (int i = 0; i < title.length; i++) {
            PermissionBean permissionBean = new PermissionBean();
            permissionBean.setPermissinName(title[i]);
            Log.e("getJobPermission", "getJobPermission: " + power[i]);
            permissionBean.setPermissin(power[i]);
            powerList.add(permissionBean);
        }
        return powerList;
    }


    /**
     * 门店权限
     */
    public static List<PermissionBean> getUserMsPermission(UserPowerBean.PowerBean powerBean) {
        // Eight-row store layout read from UserPowerBean.PowerBean; unlike the other three
        // builders, it does not log each level.
        List<PermissionBean> powerList = new ArrayList<>();
        String[] title = new String[]{
                "首页权限",
                "门店管理权限",
                "订单管理权限",
                "菜品库/外卖菜单/快速下单-管理权限",
                "销售统计管理权限",
                "评价管理权限",
                "用户管理权限",
                "消息管理权限"
        };
        int[] power = new int[]{
                powerBean.getHomePageManage(),
                powerBean.getShopManage(),
                powerBean.getOrderManage(),
                powerBean.getFoodManage(),
                powerBean.getSaleStatsManage(),
                powerBean.getCommentManage(),
                powerBean.getUserManage(),
                powerBean.getMessageManage()
        };

        for (int i = 0; i < title.length; i++) {
            PermissionBean permissionBean = new PermissionBean();
            permissionBean.setPermissinName(title[i]);
            permissionBean.setPermissin(power[i]);
            powerList.add(permissionBean);
        }
        return powerList;
    }

    /**
     * Builds a JSON object by comparing each row's name with the labels. A row whose name matches
     * no label is skipped, an empty list yields "{}", and when two rows share a label the later
     * put overwrites the earlier. Example: rows (首页权限,1) and (门店管理权限,0) produce HomePageManage 1
     * and ShopManage 0.
     */
    public static String getJobPowerString(List<PermissionBean> powerBeen) {
        String[] title = new String[]{
                "首页权限",
                "订单管理权限",
                "菜品库/外卖菜单/快速下单-管理权限",
                "点餐管理权限",
                "销售统计管理权限",
                "店铺管理权限",
                "评价管理权限",
                "员工管理权限",
                "消息管理权限"
        };

        // Keys are the PowerBean field names and values are the int levels from getPermissin. A
        // row list without the DCManage label, such as an eight-row store list, produces no
        // DCManage key.
        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < powerBeen.size(); i++) {
                PermissionBean permissionBean = powerBeen.get(i);
                // The checks are separate ifs rather than else-if, so every label is tested
                // against each row.
                if (title[0].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("HomePageManage", permissionBean.getPermissin());
                }
                if (title[1].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("OrderManage", permissionBean.getPermissin());

                }
                if (title[2].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("FoodManage", permissionBean.getPermissin());


                }

                if (title[3].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("DCManage", permissionBean.getPermissin());


                }
                if (title[4].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("SaleStatsManage", permissionBean.getPermissin());


                }

                // A row with the store label 门店管理权限 overwrites title[5] for the rest of this call,
                // then matches it and is stored under ShopManage. A row with the nine-row label
                // 店铺管理权限 matches in the else branch while title[5] still holds that label.
                if (permissionBean.getPermissinName().equals("门店管理权限")) {
                    title[5] = "门店管理权限";
                    if (title[5].equals(permissionBean.getPermissinName())) {
                        jsonObject.put("ShopManage", permissionBean.getPermissin());

                    }
                } else {
                    if (title[5].equals(permissionBean.getPermissinName())) {
                        jsonObject.put("ShopManage", permissionBean.getPermissin());

                    }
                }

                if (title[6].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("CommentManage", permissionBean.getPermissin());


                }
                // Same two-label handling as the shop row: 用户管理权限 from store lists and 员工管理权限 from
                // nine-row lists are both written under UserManage.
                if (permissionBean.getPermissinName().equals("用户管理权限")) {
                    title[7] = "用户管理权限";
                    if (title[7].equals(permissionBean.getPermissinName())) {
                        jsonObject.put("UserManage", permissionBean.getPermissin());

                    }
                } else {
                    if (title[7].equals(permissionBean.getPermissinName())) {
                        jsonObject.put("UserManage", permissionBean.getPermissin());

                    }
                }

                if (title[8].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("MessageManage", permissionBean.getPermissin());


                }
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and any keys already put stay in the returned
            // string.
            e.printStackTrace();
        }

        String s = jsonObject.toString();
        return s;
    }

    /**
     * Identical to getJobPowerString: same labels, same matching and same JSON keys, so it can
     * serialize lists from any of the four builders.
     */
    public static String getUserPowerString(List<PermissionBean> powerBeen) {
        String[] title = new String[]{
                "首页权限",
                "订单管理权限",
                "菜品库/外卖菜单/快速下单-管理权限",
                "点餐管理权限",
                "销售统计管理权限",
                "店铺管理权限",
                "评价管理权限",
                "员工管理权限",
                "消息管理权限"
        };

        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < powerBeen.size(); i++) {
                PermissionBean permissionBean = powerBeen.get(i);
                if (title[0].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("HomePageManage", permissionBean.getPermissin());
                }
                if (title[1].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("OrderManage", permissionBean.getPermissin());

                }
                if (title[2].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("FoodManage", permissionBean.getPermissin());


                }

                if (title[3].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("DCManage", permissionBean.getPermissin());


                }
                if (title[4].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("SaleStatsManage", permissionBean.getPermissin());


                }

                // Store label for the shop row; it is handled the same way as in
                // getJobPowerString.
                if (permissionBean.getPermissinName().equals("门店管理权限")) {
                    title[5] = "门店管理权限";
                    if (title[5].equals(permissionBean.getPermissinName())) {
                        jsonObject.put("ShopManage", permissionBean.getPermissin());

                    }
                } else {
                    if (title[5].equals(permissionBean.getPermissinName())) {
                        jsonObject.put("ShopManage", permissionBean.getPermissin());

                    }
                }

                if (title[6].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("CommentManage", permissionBean.getPermissin());


                }
                // Store label for the user row, handled the same way as in getJobPowerString.
                if (permissionBean.getPermissinName().equals("用户管理权限")) {
                    title[7] = "用户管理权限";
                    if (title[7].equals(permissionBean.getPermissinName())) {
                        jsonObject.put("UserManage", permissionBean.getPermissin());

                    }
                } else {
                    if (title[7].equals(permissionBean.getPermissinName())) {
                        jsonObject.put("UserManage", permissionBean.getPermissin());

                    }
                }

                if (title[8].equals(permissionBean.getPermissinName())) {
                    jsonObject.put("MessageManage", permissionBean.getPermissin());


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String s = jsonObject.toString();
        return s;
    }

}
