// Part of the replacement shop API server (ShopApiServer.java): the acts of the dishes (ShopsFoods), the
// take-out menu (ShopWaiMai), the delivery platforms' menus (SDKFood), the quick order (ShopOrders/addorder),
// the picture upload (Account/upshoppic) and the province list page (/api/province/query, a bare JSON array
// without sign-in). Each act works on the dishes, classes and attributes of the sign-in's shop (shopOf).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FoodActs {

    private static final DateTimeFormatter REACH = DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm");

    private FoodActs() {
    }

    static void register(ShopApiServer s) {
        // ---- ShopsFoods (dishes) ----
        s.acts.put("ShopsFoods/getfoodsAttr", (p, a) -> all(s, a, rows(s, a, "foodAttrs", "FoodAttrId", "FoodAttrName")));
        s.acts.put("ShopsFoods/getfoodsClass", (p, a) -> all(s, a, classes(s, a)));
        s.acts.put("ShopsFoods/getFoodData", (p, a) -> {
            int attr = ShopApiServer.num(p, "fattr", -1);
            String name = ShopApiServer.blank(p.get("fn")) ? "" : ShopApiServer.unbase64(p.get("fn"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject d : dishes(s, a)) {
                if ((attr == -1 || d.getIntValue("FoodAttrId") == attr) && d.getString("FoodName").contains(name)) {
                    found.add(dishRow(d));
                }
            }
            return s.list(a, ShopApiServer.pageOf(p, found), found.size());
        });
        s.acts.put("ShopsFoods/getfoodinfo", (p, a) -> {
            JSONObject d = dish(s, a, p.get("fid"));
            if (d == null) {
                return ShopApiServer.fail(3, "菜品不存在");
            }
            JSONObject info = ShopApiServer.pick(d, "ShopId", "FoodId", "FoodName", "BoxFee", "CbMoney", "FoodAttrId", "FoodDes", "ImgList");
            info.put("FMenuDes", d.getString("FoodMenuDes"));
            List<JSONObject> classes = new ArrayList<>();
            for (JSONObject c : classes(s, a)) {
                if (d.getJSONArray("FCIds").contains(c.getIntValue("FCId"))) {
                    classes.add(c);
                }
            }
            JSONObject r = all(s, a, classes);
            r.put("ExtObj", info);
            return r;
        });
        s.acts.put("ShopsFoods/addfclass", (p, a) -> {
            JSONObject c = new JSONObject(true);
            c.put("FCId", s.nextId("foodClasses", "FCId"));
            c.put("ShopId", s.shopOf(a));
            c.put("FCName", ShopApiServer.unbase64(p.get("cn")));
            c.put("IsDC", ShopApiServer.num(p, "isdc", 0));
            c.put("IsDZ", ShopApiServer.num(p, "isdz", 0));
            c.put("MustFCount", ShopApiServer.num(p, "mfcount", 0));
            s.data.getJSONArray("foodClasses").add(c);
            return s.ext(a, "添加成功", null);
        });
        s.acts.put("ShopsFoods/updatefoodinfo", (p, a) -> {
            JSONObject info = JSON.parseObject(ShopApiServer.unbase64(p.get("foodinfo")));
            JSONObject d = dish(s, a, info.getString("FoodId"));
            if (d == null) {
                return ShopApiServer.fail(3, "菜品不存在");
            }
            d.put("FoodName", info.getString("FoodName"));
            d.put("FCIds", info.getJSONArray("FCIds"));
            if (info.containsKey("FAttrId")) {
                d.put("FoodAttrId", info.getIntValue("FAttrId"));
            }
            d.put("BoxFee", info.getDoubleValue("BoxMoney"));
            d.put("FoodDes", info.getString("FDesc"));
            d.put("ImgList", ShopApiServer.pictures(d.getJSONArray("ImgList"), info.getJSONArray("FImgs")));
            d.put("ImgName", d.getJSONArray("ImgList").isEmpty() ? "" : d.getJSONArray("ImgList").getString(0));
            return s.ext(a, "保存成功", null);
        });
        s.acts.put("ShopsFoods/delfood", (p, a) -> {
            JSONObject d = dish(s, a, p.get("fid"));
            if (d == null) {
                return ShopApiServer.fail(3, "菜品不存在");
            }
            s.data.getJSONArray("dishes").remove(d);
            return s.ext(a, "删除成功", null);
        });
        s.acts.put("Account/upshoppic", (p, a) -> {
            byte[] picture = Base64.getMimeDecoder().decode(p.get("imgbuff"));
            String name = s.newKey().toLowerCase() + ".jpg";
            s.page("/img/ShopTemp/" + name, "image/jpeg", q -> picture);
            JSONObject pic = new JSONObject(true);
            pic.put("TempImgName", name);
            return s.ext(a, "上传成功", pic);
        });

        // ---- ShopWaiMai (take-out menu) ----
        s.acts.put("ShopWaiMai/getwmFoods", (p, a) -> {
            int fclass = ShopApiServer.num(p, "fclass", -1), sale = ShopApiServer.num(p, "isSale", 1);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject d : dishes(s, a)) {
                if ((fclass == -1 || d.getJSONArray("FCIds").contains(fclass)) && d.getIntValue("IsSale") == sale) {
                    found.add(dishRow(d));
                }
            }
            return s.list(a, ShopApiServer.pageOf(p, found), found.size());
        });
        s.acts.put("ShopWaiMai/setfoodsState", (p, a) -> setFlag(s, a, p, "IsSale"));
        s.acts.put("ShopWaiMai/setfoodsComm", (p, a) -> setFlag(s, a, p, "IsRecommend"));
        s.acts.put("ShopWaiMai/getfoodsDetail", (p, a) -> {
            JSONObject d = dish(s, a, p.get("fid"));
            if (d == null) {
                return ShopApiServer.fail(3, "菜品不存在");
            }
            JSONObject detail = ShopApiServer.pick(d, "ShopId", "FoodId", "FoodName", "FoodPrice", "BoxFee", "ImgList");
            JSONObject attr = s.find("foodAttrs", "FoodAttrId", d.get("FoodAttrId"));
            detail.put("FoodAttr", attr == null ? "" : attr.getString("FoodAttrName"));
            detail.put("FoodDes", d.getString("FoodMenuDes"));
            detail.put("FoodState", d.getIntValue("IsSale"));
            List<String> classes = new ArrayList<>();
            for (Object id : d.getJSONArray("FCIds")) {
                JSONObject c = s.find("foodClasses", "FCId", id);
                if (c != null) {
                    classes.add(c.getString("FCName"));
                }
            }
            detail.put("CNameList", classes);
            return s.ext(a, "", detail);
        });
        s.acts.put("ShopWaiMai/updatefoodsinfo", (p, a) -> {
            JSONObject d = dish(s, a, p.get("fid"));
            if (d == null) {
                return ShopApiServer.fail(3, "菜品不存在");
            }
            d.put("FoodPrice", Double.parseDouble(p.get("fprice")));
            d.put("FoodMenuDes", ShopApiServer.unbase64(p.get("fdesc")));
            return s.ext(a, "保存成功", null);
        });

        // ---- SDKFood (the delivery platforms' menus, in each platform's own field names) ----
        s.acts.put("SDKFood/getmtfoodcatlist", (p, a) -> categories(s, a, "mtFoods", "美团外卖", "category"));
        s.acts.put("SDKFood/getmtfoodlist", (p, a) -> foods(s, a, "mtFoods", "category", ShopApiServer.unbase64(p.get("cn"))));
        s.acts.put("SDKFood/upsellstate", (p, a) -> {
            JSONObject f = platformFood(s, a, "mtFoods", "app_food_code", p.get("fcode"));
            if (f == null) {
                return ShopApiServer.fail(3, "商品不存在");
            }
            // The app sends the food's current state; the platform turns it the other way.
            f.put("is_sold_out", "1".equals(ShopApiServer.unbase64(p.get("sellstate"))) ? 0 : 1);
            return s.ext(a, "操作成功", null);
        });
        s.acts.put("SDKFood/getelmfoodcatlist", (p, a) -> categories(s, a, "elmFoods", "饿了么外卖", "categoryId", "categoryName"));
        s.acts.put("SDKFood/getelmfoodlist", (p, a) -> foods(s, a, "elmFoods", "categoryId", ShopApiServer.unbase64(p.get("cid"))));
        s.acts.put("SDKFood/elmonline", (p, a) -> elmShelf(s, a, p, 1));
        s.acts.put("SDKFood/elmoffline", (p, a) -> elmShelf(s, a, p, 0));
        s.acts.put("SDKFood/getbdfoodlist", (p, a) -> {
            JSONObject r = categories(s, a, "bdFoods", "百度外卖", "category");
            if (r.getIntValue("StateCode") == 0) {
                List<JSONObject> groups = new ArrayList<>();
                for (Object c : r.getJSONArray("List")) {
                    JSONObject group = new JSONObject(true);
                    group.put("category", c);
                    group.put("products", foods(s, a, "bdFoods", "category", ((JSONObject) c).getString("name")).get("List"));
                    groups.add(group);
                }
                r.put("List", groups);
            }
            return r;
        });
        s.acts.put("SDKFood/bdonline", (p, a) -> bdShelf(s, a, p, 1));
        s.acts.put("SDKFood/bdoffline", (p, a) -> bdShelf(s, a, p, 0));

        // ---- ShopOrders/addorder (quick order) and the province list ----
        s.acts.put("ShopOrders/addorder", (p, a) -> addOrder(s, a, JSON.parseObject(ShopApiServer.unbase64(p.get("order")))));
        s.page("/api/province/query", "application/json; charset=utf-8",
                q -> JSON.toJSONString(s.data.getJSONArray("provinces")).getBytes(StandardCharsets.UTF_8));
    }

    /** The rows of the list under key that belong to the sign-in's shop, with just the given fields. */
    private static List<JSONObject> rows(ShopApiServer s, JSONObject a, String key, String... fields) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : s.items(key)) {
            if (o.getIntValue("ShopId") == s.shopOf(a)) {
                rows.add(ShopApiServer.pick(o, fields));
            }
        }
        return rows;
    }

    private static List<JSONObject> classes(ShopApiServer s, JSONObject a) {
        return rows(s, a, "foodClasses", "FCId", "FCName", "IsDC", "IsDZ", "MustFCount");
    }

    private static JSONObject all(ShopApiServer s, JSONObject a, List<JSONObject> rows) {
        return s.list(a, rows, rows.size());
    }

    private static List<JSONObject> dishes(ShopApiServer s, JSONObject a) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject d : s.items("dishes")) {
            if (d.getIntValue("ShopId") == s.shopOf(a)) {
                found.add(d);
            }
        }
        return found;
    }

    private static JSONObject dish(ShopApiServer s, JSONObject a, String id) {
        JSONObject d = s.find("dishes", "FoodId", id);
        return d != null && d.getIntValue("ShopId") == s.shopOf(a) ? d : null;
    }

    /** A dish as the list beans (FoodOrderListBean, TakeOutListBean) read it. */
    private static JSONObject dishRow(JSONObject d) {
        return ShopApiServer.pick(d, "ShopId", "FoodId", "FoodName", "ImgName", "CCount", "FoodPrice", "BoxFee", "IsRecommend", "FoodMenuDes");
    }

    private static JSONObject setFlag(ShopApiServer s, JSONObject a, Map<String, String> p, String flag) {
        JSONObject d = dish(s, a, p.get("fid"));
        if (d == null) {
            return ShopApiServer.fail(3, "菜品不存在");
        }
        d.put(flag, ShopApiServer.num(p, "dtype", 0));
        return s.ext(a, "操作成功", null);
    }

    /** The shop's categories on a platform (distinct, in order), or the error that the shop is not joined to it. */
    private static JSONObject categories(ShopApiServer s, JSONObject a, String key, String platform, String... fields) {
        Map<String, JSONObject> found = new LinkedHashMap<>();
        for (JSONObject f : s.items(key)) {
            if (f.getIntValue("ShopId") == s.shopOf(a)) {
                JSONObject c = new JSONObject(true);
                c.put(fields.length > 1 ? "id" : "name", f.get(fields[0]));
                if (fields.length > 1) {
                    c.put("name", f.get(fields[1]));
                }
                found.putIfAbsent(f.getString(fields[0]), c);
            }
        }
        if (found.isEmpty()) {
            return ShopApiServer.fail(3, "门店未开通" + platform);
        }
        return all(s, a, new ArrayList<>(found.values()));
    }

    private static JSONObject foods(ShopApiServer s, JSONObject a, String key, String categoryKey, String category) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject f : s.items(key)) {
            if (f.getIntValue("ShopId") == s.shopOf(a) && f.getString(categoryKey).equals(category)) {
                JSONObject row = f.clone();
                row.remove("ShopId");
                found.add(row);
            }
        }
        return all(s, a, found);
    }

    private static JSONObject platformFood(ShopApiServer s, JSONObject a, String key, String idKey, String code) {
        JSONObject f = s.find(key, idKey, ShopApiServer.unbase64(code));
        return f != null && f.getIntValue("ShopId") == s.shopOf(a) ? f : null;
    }

    private static JSONObject elmShelf(ShopApiServer s, JSONObject a, Map<String, String> p, int onShelf) {
        JSONObject f = platformFood(s, a, "elmFoods", "id", p.get("fcode"));
        if (f == null) {
            return ShopApiServer.fail(3, "商品不存在");
        }
        String spec = ShopApiServer.unbase64(p.get("scode"));
        for (Object o : f.getJSONArray("specs")) {
            if (((JSONObject) o).getString("specId").equals(spec)) {
                ((JSONObject) o).put("onShelf", onShelf);
            }
        }
        return s.ext(a, "操作成功", null);
    }

    private static JSONObject bdShelf(ShopApiServer s, JSONObject a, Map<String, String> p, int online) {
        JSONObject f = platformFood(s, a, "bdFoods", "baidu_dish_id", p.get("fcode"));
        if (f == null) {
            return ShopApiServer.fail(3, "商品不存在");
        }
        f.put("online", online);
        return s.ext(a, "操作成功", null);
    }

    /** A phone order (Platform 0) of the sign-in's shop, new (State 1) and not yet given to a rider (WS 1). */
    private static JSONObject addOrder(ShopApiServer s, JSONObject a, JSONObject order) {
        if (ShopApiServer.blank(order.getString("LinkPhone"))) {
            return ShopApiServer.fail(3, "请输入联系人电话");
        }
        JSONArray foods = new JSONArray();
        for (Object o : order.getJSONArray("FoodList") == null ? new JSONArray() : order.getJSONArray("FoodList")) {
            JSONObject line = (JSONObject) o;
            JSONObject d = dish(s, a, line.getString("FoodId"));
            if (d == null) {
                return ShopApiServer.fail(3, "菜品不存在");
            }
            JSONObject food = ShopApiServer.pick(d, "FoodId", "FoodName", "FoodPrice");
            food.put("FoodCount", line.getIntValue("FoodCount"));
            foods.add(food);
        }
        if (foods.isEmpty()) {
            return ShopApiServer.fail(3, "请选择商品");
        }
        LocalDateTime now = LocalDateTime.now(), reach = LocalDateTime.parse(order.getString("ReachTime"), REACH);
        int id = s.nextId("orders", "OrderId"), index = 1;
        for (JSONObject o : s.items("orders")) {
            if (o.getIntValue("ShopId") == s.shopOf(a) && o.getIntValue("Platform") == 0 && o.getString("OrderAt").startsWith(now.toLocalDate().toString())) {
                index++;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("OrderId", id);
        o.put("ShopId", s.shopOf(a));
        o.put("State", 1);
        o.put("Platform", 0);
        o.put("OrderSrc", "飞客电话");
        o.put("OrderSrcIndex", index);
        o.put("SrcOrderId", "S0" + id);
        o.put("MinutesAgo", 0);
        o.put("ReachAfter", (int) Duration.between(now, reach).toMinutes());
        o.put("WLAfter", 0);
        o.put("OrderAt", ShopApiServer.TIME.format(now));
        o.put("ReachTime", ShopApiServer.TIME.format(reach));
        o.put("WLStateAt", ShopApiServer.TIME.format(now));
        o.put("LinkManName", order.getString("LinkName"));
        o.put("LinkManPhone", order.getString("LinkPhone"));
        o.put("LinkManAddress", order.getString("LinkAddress"));
        o.put("WS", 1);
        o.put("WLUserName", "");
        o.put("IsReminder", 0);
        o.put("IsReachOrder", o.getIntValue("ReachAfter") > 60 ? 1 : 0);
        o.put("IsRefund", 0);
        o.put("CloseBecause", "");
        o.put("ComState", "");
        o.put("NewMsg", 1);
        o.put("Foods", foods);
        o.putAll(ShopApiServer.pick(order, "Remarks", "Freight", "ManCount", "Invoice", "InvoiceTitle"));
        s.data.getJSONArray("orders").add(o);
        JSONObject ext = new JSONObject(true);
        ext.put("OrderId", String.valueOf(id));
        return s.ext(a, "下单成功", ext);
    }
}
