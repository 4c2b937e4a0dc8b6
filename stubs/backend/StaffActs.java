// Acts of the backend replacement for messages, reviews, staff and jobs, the mine page (current account,
// password, feedback, help) and the update file, answered from the state of ShopApiServer.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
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

        // ---- ShopsEmp: the staff of the sign-in's shop are its accounts with an EmpId; EmpState 0 may sign in,
        // 255 is blocked. A member's Power is the highest level of each key among its jobs. ----
        s.acts.put("ShopsEmp/getEmpList", (p, a) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : s.items("accounts")) {
                if (e.containsKey("EmpId") && e.getIntValue("DestId") == s.shopOf(a)) {
                    JSONObject row = ShopApiServer.pick(e, "EmpId", "EmpImage", "EmpState", "EmpJob");
                    row.put("EmpName", e.getString("TrueName"));
                    row.put("LoginAccount", e.getString("UserName"));
                    row.put("Mobile", e.getString("LinkPhone"));
                    row.put("OnlineState", e.getString("LoginKey") == null ? 0 : 1);
                    rows.add(row);
                }
            }
            return s.list(a, rows, rows.size());
        });
        s.acts.put("ShopsEmp/getAllJobs", (p, a) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject job : s.items("jobs")) {
                if (job.getIntValue("ShopId") == s.shopOf(a)) {
                    job.put("UCount", holders(s, job.getIntValue("JobId")).size());
                    rows.add(job);
                }
            }
            return s.list(a, rows, rows.size());
        });
        s.acts.put("ShopsEmp/getEmpsDealPower", (p, a) -> {
            JSONObject power = new JSONObject(true);
            power.put("Power", a.getJSONObject("Power"));
            power.put("UserState", a.getIntValue("EmpState"));
            return s.ext(a, "", power);
        });
        s.acts.put("ShopsEmp/setEmpsState", (p, a) -> {
            JSONObject e = member(s, a, p.get("empid"));
            if (e == null) {
                return ShopApiServer.fail(3, "员工不存在");
            }
            e.put("EmpState", "0".equals(p.get("dealflag")) ? 255 : 0);
            e.remove("LoginKey");
            return s.ext(a, "设置成功", null);
        });
        s.acts.put("ShopsEmp/addNewEmp", (p, a) -> {
            JSONObject in = JSONObject.parseObject(ShopApiServer.unbase64(p.get("emp")));
            if (s.account(in.getString("LoginAccount")) != null) {
                return ShopApiServer.fail(3, "登录账号已存在");
            }
            JSONObject e = new JSONObject(true);
            e.put("UserName", in.getString("LoginAccount"));
            e.put("LoginPwd", in.getString("LoginPwd"));
            e.put("UserType", 1);
            e.put("DestId", s.shopOf(a));
            e.put("EmpId", s.nextId("accounts", "EmpId"));
            e.put("EmpState", 0);
            s.data.getJSONArray("accounts").add(e);
            return update(s, a, e, in, "添加成功");
        });
        s.acts.put("ShopsEmp/updateEmp", (p, a) -> {
            JSONObject in = JSONObject.parseObject(ShopApiServer.unbase64(p.get("emp")));
            JSONObject e = member(s, a, in.getString("EmpId"));
            if (e == null) {
                return ShopApiServer.fail(3, "员工不存在");
            }
            if (!ShopApiServer.blank(in.getString("LoginPwd"))) {
                e.put("LoginPwd", ShopApiServer.md5(in.getString("LoginPwd")));
            }
            return update(s, a, e, in, "修改成功");
        });
        s.acts.put("ShopsEmp/addNewJob", (p, a) -> {
            JSONObject job = new JSONObject(true);
            job.put("JobId", s.nextId("jobs", "JobId"));
            job.put("ShopId", s.shopOf(a));
            s.data.getJSONArray("jobs").add(job);
            return setJob(s, a, p, job);
        });
        s.acts.put("ShopsEmp/updateJobsPower", (p, a) -> {
            JSONObject job = s.find("jobs", "JobId", p.get("jobid"));
            if (job == null || job.getIntValue("ShopId") != s.shopOf(a)) {
                return ShopApiServer.fail(3, "职位不存在");
            }
            return setJob(s, a, p, job);
        });

        // ---- the mine page: current account, its password, feedback, help rows ----
        s.acts.put("ShopsEmp/getcuruserinfo", (p, a) -> {
            List<String> jobs = new ArrayList<>();
            for (Object jobId : a.containsKey("EmpJob") ? a.getJSONArray("EmpJob") : new ArrayList<>()) {
                jobs.add(s.find("jobs", "JobId", jobId).getString("JobName"));
            }
            JSONObject info = ShopApiServer.pick(a, "UserName", "TrueName", "EmpImage");
            info.put("UserId", a.containsKey("EmpId") ? a.getIntValue("EmpId") : 0);
            info.put("UserJob", String.join("、", jobs));
            info.put("Phone", a.getString("LinkPhone"));
            return s.ext(a, "", info);
        });
        s.acts.put("ShopsEmp/updatecuruserpwd", (p, a) -> {
            if (!passwordMd5(a).equals(p.get("opwd"))) {
                return ShopApiServer.fail(3, "原密码错误");
            }
            a.put("LoginPwd", p.get("npwd"));
            return s.ext(a, "密码修改成功", null);
        });
        s.acts.put("Feedback/add", (p, a) -> {
            JSONObject f = new JSONObject(true);
            f.put("FeedbackId", s.nextId("feedback", "FeedbackId"));
            f.put("UserName", a.getString("UserName"));
            f.put("ShopId", s.shopOf(a));
            f.put("ClassId", ShopApiServer.num(p, "fcid", 0));
            f.put("Content", ShopApiServer.unbase64(p.get("c")));
            f.put("Time", ShopApiServer.TIME.format(LocalDateTime.now()));
            s.data.getJSONArray("feedback").add(f);
            return s.ext(a, "反馈成功", null);
        });
        s.acts.put("ClientHelp/getlist", (p, a) -> s.list(a, s.items("helps"), s.items("helps").size()));

        // ---- the update file at the path of the version record's ClientDownPath: 20 KB named after the version ----
        s.page(URI.create(s.data.getJSONObject("version").getString("ClientDownPath")).getPath(),
                "application/vnd.android.package-archive", p -> {
                    JSONObject v = s.data.getJSONObject("version");
                    byte[] name = ("EDinerShop " + v.getString("VerNo1") + "." + v.getString("VerClass") + "."
                            + v.getString("ShopId") + "." + v.getString("VerNo2") + "\n").getBytes(StandardCharsets.UTF_8);
                    byte[] file = new byte[20 * 1024];
                    for (int i = 0; i < file.length; i++) {
                        file[i] = name[i % name.length];
                    }
                    return file;
                });
    }

    /** The staff member empId of the sign-in's shop, or null. */
    private static JSONObject member(ShopApiServer s, JSONObject a, String empId) {
        JSONObject e = s.find("accounts", "EmpId", empId);
        return e == null || e.getIntValue("DestId") != s.shopOf(a) ? null : e;
    }

    /** The accounts holding the job. */
    private static List<JSONObject> holders(ShopApiServer s, int jobId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject e : s.items("accounts")) {
            if (e.containsKey("EmpJob") && e.getJSONArray("EmpJob").contains(jobId)) {
                found.add(e);
            }
        }
        return found;
    }

    /** Takes a member's fields from the app's emp object, and its Power from its jobs (with the keys of like). */
    private static JSONObject update(ShopApiServer s, JSONObject a, JSONObject e, JSONObject in, String msg) {
        e.put("TrueName", in.getString("EmpName"));
        e.put("LinkPhone", in.getString("Mobile"));
        e.put("EmpImage", in.getString("EmpImage") == null ? "" : in.getString("EmpImage"));
        e.put("EmpJob", in.getJSONArray("EmpJob"));
        setPower(s, e, a.getJSONObject("Power"));
        return s.ext(a, msg, null);
    }

    /** A member's Power: the highest level of each key (those of like) among its jobs. */
    private static void setPower(ShopApiServer s, JSONObject e, JSONObject like) {
        JSONObject power = new JSONObject(true);
        for (String key : like.keySet()) {
            power.put(key, 0);
        }
        for (Object jobId : e.getJSONArray("EmpJob")) {
            JSONObject job = s.find("jobs", "JobId", jobId).getJSONObject("Power");
            for (String key : job.keySet()) {
                power.put(key, Math.max(power.getIntValue(key), job.getIntValue(key)));
            }
        }
        e.put("Power", power);
    }

    /** Sets a job's name and Power (both base64 from the app) and the Power of its holders. */
    private static JSONObject setJob(ShopApiServer s, JSONObject a, Map<String, String> p, JSONObject job) {
        job.put("JobName", ShopApiServer.unbase64(p.get("jobname")));
        JSONObject power = JSONObject.parseObject(ShopApiServer.unbase64(p.get("Power")));
        if (job.containsKey("Power")) {
            job.getJSONObject("Power").putAll(power);
        } else {
            job.put("Power", power);
        }
        for (JSONObject e : holders(s, job.getIntValue("JobId"))) {
            setPower(s, e, e.getJSONObject("Power"));
        }
        return s.ext(a, "保存成功", null);
    }

    /** The MD5 the app sends for the account's password: LoginPwd once set through the app, else that of Password. */
    static String passwordMd5(JSONObject a) throws Exception {
        return a.containsKey("LoginPwd") ? a.getString("LoginPwd") : ShopApiServer.md5(a.getString("Password"));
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
        return s.list(a, ShopApiServer.pageOf(p, found), found.size());
    }
}
