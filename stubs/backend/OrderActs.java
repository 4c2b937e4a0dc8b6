// Part of the backend replacement (see ShopApiServer): the order acts (meal ready, refund, close, detail, rider,
// log and track of an order) and the child-shop and forwarding acts of Account. A head-shop sign-in that enters a
// child shop (gotoMsShop) keeps it in the account row's MsShopId, which ShopApiServer.shopOf reads.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OrderActs {

    private final ShopApiServer s;

    private OrderActs(ShopApiServer s) {
        this.s = s;
    }

    static void register(ShopApiServer s) {
        OrderActs o = new OrderActs(s);
        s.acts.put("ShopOrders/pass", o::pass);
        s.acts.put("ShopOrders/orderrefund", o::refund);
        s.acts.put("ShopOrders/close", o::close);
        s.acts.put("ShopOrders/getorderinfo", o::info);
        s.acts.put("ShopOrders/getorderwl", o::rider);
        s.acts.put("ShopOrders/getorderlog", o::log);
        s.acts.put("ShopOrders/getordertracks", o::tracks);
        s.acts.put("Account/getMsShops", o::childShops);
        s.acts.put("Account/gotoMsShop", o::gotoChildShop);
        s.acts.put("Account/getZfShops", o::forwardShops);
        s.acts.put("Account/setOrderToShop", o::setForward);
        s.acts.put("Account/cancelOrderToShop", o::cancelForward);
    }

    // ---- ShopOrders ----

    /** Meal ready: a new order (State 1) becomes food out (2). */
    private JSONObject pass(Map<String, String> p, JSONObject a) {
        JSONObject o = order(a, p.get("id"));
        if (o == null || o.getIntValue("State") != 1) {
            return ShopApiServer.fail(3, "订单不是未出餐状态");
        }
        addLog(o, "商家已出餐");
        o.put("State", 2);
        return s.ext(a, "备餐成功", null);
    }

    /** isAgree 1 agrees to the asked refund (the order is cancelled with the reason), 0 refuses it. */
    private JSONObject refund(Map<String, String> p, JSONObject a) {
        JSONObject o = order(a, p.get("orderId"));
        String reason = p.get("reason");
        if (o == null || o.getIntValue("IsRefund") != 1) {
            return ShopApiServer.fail(3, "该订单没有退款申请");
        }
        if (ShopApiServer.blank(reason)) {
            return ShopApiServer.fail(3, "请输入退款的原因");
        }
        o.put("IsRefund", 0);
        if ("1".equals(p.get("isAgree"))) {
            addLog(o, "商家同意退款：" + reason);
            cancel(o, reason, "已同意退款");
            return s.ext(a, "同意退款成功", null);
        }
        addLog(o, "商家拒绝退款：" + reason);
        return s.ext(a, "拒绝退款成功", null);
    }

    /** Closes an unfinished order with the reason c (base64). */
    private JSONObject close(Map<String, String> p, JSONObject a) {
        JSONObject o = order(a, p.get("id"));
        String reason = ShopApiServer.blank(p.get("c")) ? "" : ShopApiServer.unbase64(p.get("c"));
        if (o == null || o.getIntValue("State") >= 254) {
            return ShopApiServer.fail(3, "订单已完成或已取消");
        }
        if (reason.trim().isEmpty()) {
            return ShopApiServer.fail(3, "请输入取消订单的原因");
        }
        addLog(o, "商家关闭订单：" + reason);
        cancel(o, reason, "商家已关闭");
        return s.ext(a, "订单已关闭", null);
    }

    private void cancel(JSONObject o, String reason, String comState) {
        o.put("State", 255);
        o.put("WS", 255);
        o.put("CloseBecause", reason);
        o.put("ComState", comState);
    }

    /** OrderDetailBean: ExtObj the order, List its foods (FoodPrice the line total). */
    private JSONObject info(Map<String, String> p, JSONObject a) {
        JSONObject o = order(a, p.get("oi"));
        if (o == null) {
            return ShopApiServer.fail(3, "没有该订单");
        }
        JSONObject row = s.orderRow(o);
        JSONObject shop = s.shop(o.getIntValue("ShopId"));
        JSONObject ext = ShopApiServer.pick(row, "OrderId", "OrderAt", "ReachTime", "SrcOrderId", "OrderSrc", "OrderSrcIndex",
                "OrderState", "WLState", "TimeRemaining", "WarmBox");
        ext.put("LinkName", o.getString("LinkManName"));
        ext.put("LinkPhone", o.getString("LinkManPhone"));
        ext.put("LinkAddress", o.getString("LinkManAddress"));
        ext.put("OrdersShop", shop.getString("ShopName"));
        JSONObject pickup = shop.containsKey("ToShopId") ? s.shop(shop.getIntValue("ToShopId")) : shop;
        ext.put("GetFoodsArea", pickup.getString("ShopName"));
        ext.put("IsPayMoney", o.getIntValue("IsRefund") == 1 ? "申请退款" : "已支付");
        ext.put("PayType", o.getOrDefault("PayType", "在线支付"));
        ext.put("Remarks", o.getOrDefault("Remarks", ""));
        ext.put("InvoiceType", o.getOrDefault("Invoice", 0));
        ext.put("InvoiceTitle", o.getOrDefault("InvoiceTitle", ""));
        ext.put("FoodsDiscount", 100);
        JSONArray foods = new JSONArray();
        double sum = 0;
        for (Object f : o.getJSONArray("Foods")) {
            JSONObject food = ShopApiServer.pick((JSONObject) f, "FoodId", "FoodName", "FoodCount");
            double line = ((JSONObject) f).getDoubleValue("FoodPrice") * food.getIntValue("FoodCount");
            food.put("FoodPrice", ShopApiServer.round(line));
            foods.add(food);
            sum += line;
        }
        double box = o.getDoubleValue("BoxMoney"), freight = o.getDoubleValue("Freight");
        ext.put("BoxMoney", box);
        ext.put("Freight", freight);
        ext.put("PayMoney", ShopApiServer.round(sum + box + freight));
        ext.put("UserPayMoney", ShopApiServer.round(sum + box + freight));
        ext.put("SumMoney", ShopApiServer.round(sum));
        JSONObject r = s.list(a, foods, foods.size());
        r.put("ExtObj", ext);
        return r;
    }

    /** ExpressInfoBean: the order's rider and where the rider is now (the last track point). */
    private JSONObject rider(Map<String, String> p, JSONObject a) {
        JSONObject o = order(a, p.get("id"));
        if (o == null) {
            return ShopApiServer.fail(3, "没有该订单");
        }
        JSONObject r = ShopApiServer.pick(o, "OrderId");
        r.put("StateAt", o.getString("WLStateAt"));
        r.put("WLState", s.orderRow(o).getString("WLState"));
        r.put("UserName", o.getString("WLUserName"));
        r.put("UserPhone", o.getString("WLUserPhone"));
        r.put("IsUser", ShopApiServer.blank(o.getString("WLUserName")) ? 0 : 1);
        JSONArray track = o.getJSONArray("Track");
        if (track != null && !track.isEmpty()) {
            JSONObject last = track.getJSONObject(track.size() - 1);
            r.put("UserLat", last.getDoubleValue("Lat"));
            r.put("UserLng", last.getDoubleValue("Lng"));
        }
        return s.ext(a, "", r);
    }

    /** EmpressLogListBean rows, newest first. */
    private JSONObject log(Map<String, String> p, JSONObject a) {
        JSONObject o = order(a, p.get("id"));
        if (o == null) {
            return ShopApiServer.fail(3, "没有该订单");
        }
        List<Object> rows = logs(o);
        return s.list(a, rows, rows.size());
    }

    /** OrderTracksBean: ExtObj the shop's and the customer's places, List the rider's track points. */
    private JSONObject tracks(Map<String, String> p, JSONObject a) {
        JSONObject o = order(a, p.get("id"));
        if (o == null) {
            return ShopApiServer.fail(3, "没有该订单");
        }
        JSONObject shop = s.shop(o.getIntValue("ShopId"));
        JSONObject ext = new JSONObject(true);
        ext.put("ShopLat", shop.getDoubleValue("Lat"));
        ext.put("ShopLng", shop.getDoubleValue("Lng"));
        ext.put("UserLat", o.getDoubleValue("UserLat"));
        ext.put("UserLng", o.getDoubleValue("UserLng"));
        JSONArray points = new JSONArray();
        JSONArray track = o.getJSONArray("Track");
        LocalDateTime at = LocalDateTime.parse(o.getString("WLStateAt"), ShopApiServer.TIME);
        for (int i = 0; track != null && i < track.size(); i++) {
            JSONObject point = ShopApiServer.pick(track.getJSONObject(i), "Lat", "Lng", "OrderState");
            point.put("CreateAt", at.plusMinutes(i).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            points.add(point);
        }
        JSONObject r = s.list(a, points, points.size());
        r.put("ExtObj", ext);
        return r;
    }

    /** The order by id among the sign-in's shops, or null. */
    private JSONObject order(JSONObject a, String id) {
        JSONObject o = s.find("orders", "OrderId", id);
        return o != null && s.shopsOf(a).contains(o.getIntValue("ShopId")) ? o : null;
    }

    /** The order's log, begun from its seeded state the first time it is asked for. */
    private List<Object> logs(JSONObject o) {
        if (!o.containsKey("Logs")) {
            JSONArray logs = new JSONArray();
            o.put("Logs", logs);
            logs.add(0, logRow(o.getString("OrderAt"), "用户下单：" + o.getString("OrderSrc")));
            if (!ShopApiServer.blank(o.getString("WLUserName"))) {
                logs.add(0, logRow(o.getString("WLStateAt"), "骑手" + o.getString("WLUserName") + "已取餐，正在配送"));
            }
            if (o.getIntValue("State") >= 254) {
                logs.add(0, logRow(o.getString("WLStateAt"), o.getIntValue("State") == 254 ? "订单已完成"
                        : "订单已取消：" + o.getString("CloseBecause")));
            }
        }
        return o.getJSONArray("Logs");
    }

    private void addLog(JSONObject o, String text) {
        logs(o).add(0, logRow(ShopApiServer.TIME.format(LocalDateTime.now()), text));
    }

    private static JSONObject logRow(String at, String text) {
        JSONObject row = new JSONObject(true);
        row.put("LogContent", text);
        row.put("DoDate", at);
        return row;
    }

    // ---- Account: child shops ----

    /** ChildShopListBean: ExtObj the head shop, List its child shops (none for a sign-in of a child shop). */
    private JSONObject childShops(Map<String, String> p, JSONObject a) {
        JSONObject head = s.shop(a.getIntValue("DestId"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject shop : childrenOf(a)) {
            JSONObject row = new JSONObject(true);
            row.put("ShopID", shop.getIntValue("ShopId"));
            row.put("ShopName", shop.getString("ShopName"));
            row.put("AreaDes", shop.getString("AreaDes"));
            row.put("AreaAddress", shop.getString("Address"));
            row.put("ShopState", shop.getIntValue("ShopState") == 254 ? "正在营业" : "暂停营业");
            rows.add(row);
        }
        JSONObject ext = new JSONObject(true);
        ext.put("MShopName", head.getString("ShopName"));
        JSONArray images = head.getJSONArray("ImgList");
        ext.put("MShopLogo", images == null || images.isEmpty() ? "" : images.getString(0));
        JSONObject r = s.list(a, rows, rows.size());
        r.put("ExtObj", ext);
        return r;
    }

    /** Enters a child shop of the head shop for this sign-in; the head shop's own id goes back to it. */
    private JSONObject gotoChildShop(Map<String, String> p, JSONObject a) {
        int id = ShopApiServer.num(p, "shopId", 0);
        if (id == a.getIntValue("DestId")) {
            a.remove("MsShopId");
        } else if (childrenOf(a).contains(s.shop(id))) {
            a.put("MsShopId", id);
        } else {
            return ShopApiServer.fail(3, "没有该子店");
        }
        JSONObject bean = new JSONObject(true);
        bean.put("UserState", 1);
        bean.put("Power", a.getJSONObject("Power"));
        return s.ext(a, "", bean);
    }

    private List<JSONObject> childrenOf(JSONObject a) {
        List<JSONObject> children = new ArrayList<>();
        for (JSONObject shop : s.items("shops")) {
            if (a.getIntValue("UserType") == 2 && shop.getIntValue("ParentId") == a.getIntValue("DestId")) {
                children.add(shop);
            }
        }
        return children;
    }

    // ---- Account: forwarding a shop's orders to another pickup point ----

    /** DeliveryBean rows: the sign-in's shops, each with the shop its orders go to (empty when none). */
    private JSONObject forwardShops(Map<String, String> p, JSONObject a) {
        List<JSONObject> rows = new ArrayList<>();
        for (int id : s.shopsOf(a)) {
            JSONObject shop = s.shop(id);
            JSONObject to = shop.containsKey("ToShopId") ? s.shop(shop.getIntValue("ToShopId")) : new JSONObject();
            JSONObject row = new JSONObject(true);
            row.put("ShopID", id);
            row.put("ShopName", shop.getString("ShopName"));
            row.put("ShopAddress", shop.getString("AreaDes") + shop.getString("Address"));
            row.put("toShopName", to.getString("ShopName") == null ? "" : to.getString("ShopName"));
            row.put("toShopAddress", to.getString("ShopName") == null ? "" : to.getString("AreaDes") + to.getString("Address"));
            rows.add(row);
        }
        return s.list(a, rows, rows.size());
    }

    private JSONObject setForward(Map<String, String> p, JSONObject a) {
        int from = ShopApiServer.num(p, "fromshopid", 0), to = ShopApiServer.num(p, "toshopid", 0);
        if (from == to || !s.shopsOf(a).contains(from) || !s.shopsOf(a).contains(to)) {
            return ShopApiServer.fail(3, "请选择要转发到的店铺");
        }
        s.shop(from).put("ToShopId", to);
        return s.ext(a, "设置转发成功", null);
    }

    private JSONObject cancelForward(Map<String, String> p, JSONObject a) {
        int from = ShopApiServer.num(p, "fromshopid", 0);
        if (!s.shopsOf(a).contains(from) || s.shop(from).remove("ToShopId") == null) {
            return ShopApiServer.fail(3, "该取餐点未设置转发");
        }
        return s.ext(a, "取消转发成功", null);
    }
}
