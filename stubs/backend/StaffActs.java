// Acts of the backend replacement for messages, reviews, staff and jobs, the mine page (current account,
// password, feedback, help) and the update file, answered from the state of ShopApiServer.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class StaffActs {

    private StaffActs() {
    }

    static void register(ShopApiServer s) {
        // ---- ShopMessage: the messages of the sign-in's shop, unread (isRead 0) or read (1), newest first ----
        s.acts.put("ShopMessage/getShopsMessage", (p, a) -> page(s, a, p, "messages", "MsgTime",
                m -> m.getIntValue("ShopId") == s.shopOf(a) && m.getIntValue("IsRead") == ShopApiServer.num(p, "isRead", 0)));
        s.acts.put("ShopMessage/isReadMsg", (p, a) -> {
            JSONObject m = s.find("messages", "MsgId", p.get("msgid"));
            if (m == null || m.getIntValue("ShopId") != s.shopOf(a)) {
                return ShopApiServer.fail(3, "消息不存在");
            }
            m.put("IsRead", 1);
            return s.ext(a, "已读", null);
        });
    }

    /** Page ci (size ps) of the rows of key that pass, sorted by sortKey descending, with SumCount. */
    private static JSONObject page(ShopApiServer s, JSONObject a, Map<String, String> p, String key, String sortKey,
                                   Predicate<JSONObject> keep) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : s.items(key)) {
            if (keep.test(o)) {
                found.add(o);
            }
        }
        found.sort((x, y) -> y.getString(sortKey).compareTo(x.getString(sortKey)));
        int ps = ShopApiServer.num(p, "ps", 10), start = (ShopApiServer.num(p, "ci", 1) - 1) * ps;
        return s.list(a, found.subList(Math.min(Math.max(start, 0), found.size()), Math.min(Math.max(start, 0) + ps, found.size())),
                found.size());
    }
}
