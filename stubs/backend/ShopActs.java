// Part of the backend replacement (see ShopApiServer): the acts of a shop's hours and open state on each
// platform, its info and pictures, the shop password reset, and the per-dish sales figures. A shop row keeps
// its platforms' hours in OpenTimes and their states in PlatformStates (0 open, 1 closed); a platform missing
// there is one the shop has not joined. The wx channel is the shop's own OpenTimeAll and ShopState (254 open,
// 255 closed). Per-dish sales come from the orders' Foods rows.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopActs {

    /** The platforms by the app's sdktype: 0 Meituan, 1 Baidu, 2 Eleme (3 is the shop's own wx channel). */
    private static final String[] PLATFORMS = {"Mt", "Bd", "Elm"};

    private ShopActs() {
    }

    static void register(ShopApiServer s) {
        s.acts.put("Account/getshopopentime", (p, a) -> platformAnswer(s, a, p, "OpenTimes"));
        s.acts.put("Account/getshopstate", (p, a) -> platformAnswer(s, a, p, "PlatformStates"));
        s.acts.put("Account/upshopot", (p, a) -> {
            JSONObject shop = s.shop(s.shopOf(a));
            String ot = ShopApiServer.unbase64(p.get("ot"));
            int type = sdkType(p);
            if (type == 3) {
                shop.put("OpenTimeAll", ot);
            } else if (joined(shop, "OpenTimes", type)) {
                // Eleme keeps its times with seconds ("HH:mm:ss"), as the app's Eleme rows read them.
                shop.getJSONObject("OpenTimes").put(PLATFORMS[type], type == 2 ? ot.replaceAll("(\\d\\d:\\d\\d)", "$1:00") : ot);
            } else {
                return ShopApiServer.fail(1, "门店未接入该平台");
            }
            return s.ext(a, "保存成功", null);
        });
        s.acts.put("Account/setShopsState", (p, a) -> {
            JSONObject shop = s.shop(s.shopOf(a));
            int type = sdkType(p), state = Integer.parseInt(ShopApiServer.unbase64(p.get("state")).trim());
            if (type == 3) {
                shop.put("ShopState", state == 0 ? 254 : 255);
            } else if (joined(shop, "PlatformStates", type)) {
                shop.getJSONObject("PlatformStates").put(PLATFORMS[type].toLowerCase(), state);
            } else {
                return ShopApiServer.fail(1, "门店未接入该平台");
            }
            return s.ext(a, "设置成功", null);
        });
        s.acts.put("Account/getmshop", (p, a) -> {
            JSONObject shop = s.shop(s.shopOf(a));
            JSONObject m = new JSONObject(true);
            m.put("MShopId", shop.get("ShopId"));
            m.put("MShopName", shop.get("ShopName"));
            m.put("MShopPhone", shop.get("ShopPhone"));
            m.put("DCPhone", shop.get("DCPhone"));
            m.put("MShopDes", shop.get("ShopDes"));
            JSONArray images = shop.getJSONArray("ImgList");
            m.put("ImgList", images == null || images.isEmpty() ? "" : images.getString(0));
            m.putAll(ShopApiServer.pick(a, "UserName", "TrueName", "LinkPhone"));
            return s.ext(a, "", m);
        });
        s.acts.put("Account/upshop", (p, a) -> {
            JSONObject shop = s.shop(s.shopOf(a));
            JSONObject info = JSON.parseObject(ShopApiServer.unbase64(p.get("shopinfo")));
            shop.put("Address", info.getString("Address"));
            shop.put("ShopDes", info.getString("ShopDes"));
            if (!ShopApiServer.blank(info.getString("OpenTime"))) {
                shop.put("OpenTimeAll", info.getString("OpenTime"));
            }
            shop.put("ImgList", ShopApiServer.pictures(shop.getJSONArray("ImgList"), info.getJSONArray("ImgList")));
            return s.ext(a, "保存成功", null);
        });
        s.acts.put("ShopsEmp/updateEmpM", (p, a) -> {
            JSONObject emp = JSON.parseObject(ShopApiServer.unbase64(p.get("emp")));
            if (emp.getIntValue("IsResetPwd") == 1) {
                a.put("Password", "888888");
                a.remove("LoginPwd");
                a.put("IsResetPwd", 1);
            }
            return s.ext(a, "重置成功", null);
        });
        s.acts.put("DataTongJi/getStFoodsSaleData", (p, a) -> foodsSale(s, p, a));
        s.acts.put("DataTongJi/OneFoodsSaleDetail", (p, a) -> oneFoodSale(s, p, a));
    }

    /** FoodDataListBean rows, one per dish (by name) sold in bdate..edate in the asked shops. */
    private static JSONObject foodsSale(ShopApiServer s, Map<String, String> p, JSONObject a) {
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject[] sold : foodsSold(s, a, p.get("shopid"), p)) {
            dishRow(rows, sold[1].getString("FoodName"), "FoodName", sold[1]);
        }
        return s.list(a, new ArrayList<>(rows.values()), rows.size());
    }

    /** FoodContrastListBean rows, one per shop that sold the dish fname (base64) in bdate..edate. */
    private static JSONObject oneFoodSale(ShopApiServer s, Map<String, String> p, JSONObject a) {
        String name = ShopApiServer.unbase64(p.get("fname"));
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject[] sold : foodsSold(s, a, null, p)) {
            if (name.equals(sold[1].getString("FoodName"))) {
                dishRow(rows, s.shop(sold[0].getIntValue("ShopId")).getString("ShopName"), "ShopName", sold[1]);
            }
        }
        return s.list(a, new ArrayList<>(rows.values()), rows.size());
    }

    private static void dishRow(Map<String, JSONObject> rows, String key, String keyName, JSONObject food) {
        JSONObject row = rows.computeIfAbsent(key, k -> {
            JSONObject r = new JSONObject(true);
            r.put(keyName, k);
            return r;
        });
        int count = food.getIntValue("FoodCount");
        row.put("SaleSumCount", row.getIntValue("SaleSumCount") + count);
        row.put("SaleSumMoney", ShopApiServer.round(row.getDoubleValue("SaleSumMoney") + count * food.getDoubleValue("FoodPrice")));
    }

    /** {order, food} pairs of the not-cancelled orders of the asked shops whose day is in bdate..edate. */
    static List<JSONObject[]> foodsSold(ShopApiServer s, JSONObject a, String shopId, Map<String, String> p) {
        List<Integer> shops = s.shopsAsked(a, shopId);
        String from = ShopApiServer.day(p.get("bdate")), to = ShopApiServer.day(p.get("edate"));
        List<JSONObject[]> sold = new ArrayList<>();
        for (JSONObject o : s.items("orders")) {
            String day = o.getString("OrderAt").substring(0, 10);
            if (shops.contains(o.getIntValue("ShopId")) && o.getIntValue("State") != 255
                    && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                for (Object f : o.getJSONArray("Foods")) {
                    sold.add(new JSONObject[]{o, (JSONObject) f});
                }
            }
        }
        return sold;
    }

    private static int sdkType(Map<String, String> p) {
        return Integer.parseInt(ShopApiServer.unbase64(p.get("sdktype")).trim());
    }

    private static boolean joined(JSONObject shop, String key, int type) {
        JSONObject platforms = shop.getJSONObject(key);
        return type >= 0 && type < PLATFORMS.length && platforms != null
                && (platforms.containsKey(PLATFORMS[type]) || platforms.containsKey(PLATFORMS[type].toLowerCase()));
    }

    /** The shop's hours or states of every platform it joined; code 1 when it has not joined the asked one (-1 = any). */
    private static JSONObject platformAnswer(ShopApiServer s, JSONObject a, Map<String, String> p, String key) {
        JSONObject shop = s.shop(s.shopOf(a));
        int type = sdkType(p);
        if (type >= 0 ? !joined(shop, key, type) : shop.getJSONObject(key) == null) {
            return ShopApiServer.fail(1, "门店未接入该平台");
        }
        return s.ext(a, "", shop.getJSONObject(key));
    }
}
