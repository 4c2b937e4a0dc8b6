// Part of the backend replacement (see ShopApiServer): the print server's /API/GetOrder.ashx, which answers the
// XML that OrderUtil turns into XpPrintNewBean, and the new-order sound file that MusicDownloadService fetches.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PrintActs {

    /** The order sound a push names in its "voice" (fetched from /APPVoice/Shop/ + name). */
    static final String ORDER_SOUND = "neworder.wav";

    static void register(ShopApiServer s) {
        s.page("/API/GetOrder.ashx", "text/xml; charset=utf-8", p -> getOrder(s, p).getBytes(StandardCharsets.UTF_8));
        s.page("/APPVoice/Shop/" + ORDER_SOUND, "audio/wav", p -> silence());
    }

    /** Whether pwd is the lower-case MD5 of the shop's PrintPwd. */
    private static boolean printPwdOf(JSONObject shop, String pwd) throws Exception {
        return shop.getString("PrintPwd") != null
                && ShopApiServer.md5(shop.getString("PrintPwd")).toLowerCase().equals(pwd);
    }

    /**
     * The orders of shop sid placed on day (yyyy-MM-dd), numbered 1, 2, ... in the order they came in,
     * those with a Number above num; pwd is the lower-case MD5 of the PrintPwd (getprintinfo) of the shop or of
     * its head shop, which the app keeps from the sign-in while it works in a child shop.
     */
    static String getOrder(ShopApiServer s, Map<String, String> p) throws Exception {
        JSONObject shop = s.shop(ShopApiServer.num(p, "sid", 0));
        if (!printPwdOf(shop, p.get("pwd")) && !printPwdOf(s.shop(shop.getIntValue("ParentId")), p.get("pwd"))) {
            return "<PrintData><StateCode>1</StateCode><StateMsg>密码错误</StateMsg></PrintData>";
        }
        List<JSONObject> day = new ArrayList<>();
        for (JSONObject o : s.items("orders")) {
            if (o.getIntValue("ShopId") == shop.getIntValue("ShopId")
                    && o.getString("OrderAt").startsWith(ShopApiServer.day(p.get("day")))) {
                day.add(o);
            }
        }
        day.sort((x, y) -> x.getString("OrderAt").compareTo(y.getString("OrderAt")));
        String printDay = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(LocalDateTime.now());
        StringBuilder xml = new StringBuilder("<PrintData><StateCode>0</StateCode><StateMsg>成功</StateMsg><OrderData>");
        for (int n = ShopApiServer.num(p, "num", 0) + 1; n <= day.size(); n++) {
            JSONObject o = day.get(n - 1);
            xml.append("<Order><OrderId>").append(o.getString("OrderId")).append("</OrderId><Number>").append(n)
                    .append("</Number><PrintDay>").append(printDay).append("</PrintDay><InvoiceUrl></InvoiceUrl><Content>");
            List<String[]> head = new ArrayList<>();
            head.add(new String[]{"0", "16", o.getString("OrderSrc") + "#" + o.getString("OrderSrcIndex")});
            head.add(new String[]{"0", "12", shop.getString("ShopName")});
            head.add(new String[]{"0", "9", "订单号:" + o.getString("OrderId")});
            List<String[]> foods = new ArrayList<>();
            double sum = 0;
            for (Object f : o.getJSONArray("Foods")) {
                JSONObject food = (JSONObject) f;
                double money = food.getDoubleValue("FoodPrice") * food.getIntValue("FoodCount");
                sum += money;
                foods.add(new String[]{"0", "9", food.getString("FoodName") + " x" + food.getIntValue("FoodCount")});
                foods.add(new String[]{"50", "9", String.format("%.2f", money)});
            }
            foods.add(new String[]{"0", "12", String.format("合计:%.2f", sum)});
            List<String[]> user = new ArrayList<>();
            user.add(new String[]{"0", "12", o.getString("LinkManName") + " " + o.getString("LinkManPhone")});
            user.add(new String[]{"0", "9", o.getString("LinkManAddress")});
            section(xml, "UserContent", head, foods, user);
            section(xml, "ShopContent", head, foods);
            section(xml, "DeliveryContent", head.subList(0, 1), user);
            xml.append("</Content></Order>");
        }
        return xml.append("</OrderData></PrintData>").toString();
    }

    /** DrawString rows {X, FontSize, text}, one line each, a line further down when X is 0. */
    @SafeVarargs
    private static void section(StringBuilder xml, String name, List<String[]>... parts) {
        xml.append('<').append(name).append('>');
        int y = 0;
        for (List<String[]> part : parts) {
            for (String[] row : part) {
                y += "0".equals(row[0]) ? 12 : 0;
                xml.append("<DrawString X=\"").append(row[0]).append("\" Y=\"").append(y).append("\" FontSize=\"")
                        .append(row[1]).append("\" IsOutputTime=\"0\">").append(esc(row[2])).append("</DrawString>");
            }
        }
        xml.append("</").append(name).append('>');
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A tenth of a second of silence, 8 kHz 8-bit mono WAV. */
    private static byte[] silence() {
        int n = 800;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII), 0, 4);
        le(out, 36 + n, 4);
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, 8);
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 8000, 4);
        le(out, 8000, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.write("data".getBytes(StandardCharsets.US_ASCII), 0, 4);
        le(out, n, 4);
        for (int i = 0; i < n; i++) {
            out.write(128);
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(v >> (8 * i) & 0xff);
        }
    }
}
