// Acts of the backend replacement for messages, reviews, staff and jobs, the mine page (current account,
// password, feedback, help) and the update file, answered from the state of ShopApiServer.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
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

        // ---- Comment: shop reviews (getShopsComment) and dish reviews (getcomlist) of the asked shops;
        // isanswer 1 = replied, 2 = not replied, else all ----
        s.acts.put("Comment/getShopsComment", (p, a) -> page(s, a, p, "reviews", "CommentTime",
                c -> s.shopsAsked(a, p.get("shopId")).contains(c.getIntValue("ShopID")) && answered(p.get("isanswer"), c, "AnswerContent")));
        s.acts.put("Comment/getcomlist", (p, a) -> page(s, a, p, "dishReviews", "CommentTime",
                c -> s.shopsAsked(a, p.get("sid")).contains(c.getIntValue("ShopId")) && answered(p.get("isAnswer"), c, "ReContent")));
        s.acts.put("Comment/answerShopsComment", (p, a) -> reply(s, a, p, s.find("reviews", "CommentID", p.get("plid")), "ShopID",
                ShopApiServer.unbase64(p.get("c")), "AnswerContent", "AnswerTime"));
        s.acts.put("Comment/recom", (p, a) -> reply(s, a, p, s.find("dishReviews", "CommentId", p.get("cid")), "ShopId",
                ShopApiServer.unbase64(p.get("recn")), "ReContent", "ReAt"));
    }

    private static boolean answered(String filter, JSONObject review, String replyKey) {
        boolean replied = !ShopApiServer.blank(review.getString(replyKey));
        return !"1".equals(filter) && !"2".equals(filter) || replied == "1".equals(filter);
    }

    /**
     * Stores the reply text and its time (and, for a shop review, who answered) on a review of the asked shop
     * (shopid; 0 = any of the account's shops).
     */
    private static JSONObject reply(ShopApiServer s, JSONObject a, Map<String, String> p, JSONObject review, String shopKey,
                                    String text, String textKey, String timeKey) {
        if (review == null || !s.shopsAsked(a, p.get("shopid")).contains(review.getIntValue(shopKey))) {
            return ShopApiServer.fail(3, "评论不存在");
        }
        review.put(textKey, text);
        review.put(timeKey, ShopApiServer.TIME.format(LocalDateTime.now()));
        if (review.containsKey("AnswerMan")) {
            review.put("AnswerMan", a.getString("TrueName"));
        }
        return s.ext(a, "回复成功", null);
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
