/*
 * 后台服务替身（见 JayBackend.java）的第二部分，代替 JayServerApi 背后的服务器：演唱会列表与详情、
 * 歌手报名、在线问答、粉丝测试（出题、判分、排名、购买测试次数）、定金/测试/门票订单与支付 charge。
 * 支付本身在设备上的支付替身中进行，这里的订单保持未支付，只有测试可以调用 JayBackend.setPaid。
 */
package jaybackend;

import static jaybackend.JayBackend.data;
import static jaybackend.JayBackend.fail;
import static jaybackend.JayBackend.format;
import static jaybackend.JayBackend.nextId;
import static jaybackend.JayBackend.jsonObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import jaybackend.JayBackend.Fail;
import jaybackend.JayBackend.Req;
import jaybackend.JayBackend.User;

final class JayShop {

    static final int CONCERT = 0, DEPOSIT = 1, TEST = 2;   // OrderDetails.OrderType
    static final List<JsonObject> questions = new ArrayList<>();

    static void routes() {
        Map<String, JayBackend.Handler> routes = JayBackend.ROUTES;
        questions.clear();
        for (JsonElement e : data.getAsJsonArray("questions")) {
            questions.add(e.getAsJsonObject());
        }

        routes.put("concert/concertList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("concerts")) {
                JsonObject c = e.getAsJsonObject();
                list.add(jsonObject("adPic", shop(c).get("pic").getAsString(), "adType", 1, "internalType", 0, "adUrl", "",
                        "contentId", c.get("concertId").getAsString(), "clickable", 1,
                        "concertStatus", concertStatus(c)));
            }
            JsonObject home = JayBackend.page(list, r, "list");
            home.add("adlist", data.get("ads"));
            return home;
        });
        routes.put("concert/concertDetail", r -> detail(concert(r), r.userOrNull()));
        routes.put("singer/join", r -> {
            User u = r.user();
            JsonObject c = concert(r);
            JsonObject singer = c.getAsJsonObject("singer");
            if (!within(singer, "joinStartTime", "joinEndTime")) {
                throw fail("不在报名时间内");
            }
            if (!u.joined.add(concertId(c))) {
                throw fail("您已报名");
            }
            JayBackend.notify(u, "报名成功", "您已报名《" + title(c) + "》的独唱歌手", 3, jsonObject("concertId", concertId(c), "module", 1));
            return null;
        });
        routes.put("question/questionList", r -> {
            String concertId = r.string("concertId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : questions) {
                if (concertId == null || concertId.equals(q.get("concertId").getAsString())) {
                    JsonObject o = JayBackend.copy(q);
                    o.addProperty("questionTime", format(q.get("timestamp").getAsLong()));
                    if (q.has("answerTime")) {
                        o.addProperty("answerTime", format(q.get("answerTime").getAsLong()));
                    }
                    list.add(o);
                }
            }
            list.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
            return JayBackend.page(list, r, "list");
        });
        routes.put("question/submitQuestion", r -> {
            User u = r.user();
            JsonObject c = concert(r);
            String text = r.need("问题", "content");
            long now = System.currentTimeMillis();
            JsonObject q = jsonObject("questionId", nextId("q"), "concertId", concertId(c), "userAvatar", u.info.get("avatar").getAsString(),
                    "userName", u.info.get("nickName").getAsString(), "question", text, "timestamp", now);
            questions.add(q);
            return q;
        });

        routes.put("test/subjects", r -> {
            User u = r.user();
            JsonObject c = concert(r);
            if (!within(ticket(c), "testStartTime", "testEndTime")) {
                throw fail("不在测试时间内");
            }
            JsonObject t = test(c), rec = record(u, c);
            if (t.get("maxFreeCount").getAsInt() + rec.get("buyCount").getAsInt() - rec.get("testedCount").getAsInt() <= 0) {
                throw fail("测试次数已用完");
            }
            // 出题即扣除一次机会 (答题界面退出时提示机会已扣除)，交卷时不再扣
            rec.addProperty("testedCount", rec.get("testedCount").getAsInt() + 1);
            u.testStarted.put(concertId(c), System.currentTimeMillis());
            return jsonObject("maxTime", t.get("maxTime").getAsInt(), "subjectList", t.get("subjects"));
        });
        routes.put("test/submit", r -> {
            User u = r.user();
            JsonObject c = concert(r);
            Long started = u.testStarted.remove(concertId(c));
            if (started == null) {
                throw fail("请先开始测试");
            }
            JsonObject t = test(c), rec = record(u, c);
            Map<String, Set<String>> chosen = new HashMap<>();
            for (JsonElement e : answers(r)) {
                JsonObject a = e.getAsJsonObject();
                Set<String> ids = new HashSet<>();
                for (JsonElement o : a.getAsJsonArray("options")) {
                    ids.add(o.getAsString());
                }
                chosen.put(a.get("subjectId").getAsString(), ids);
            }
            JsonArray subjects = t.getAsJsonArray("subjects");
            int right = 0;
            for (JsonElement e : subjects) {
                JsonObject s = e.getAsJsonObject();
                Set<String> correct = new HashSet<>();
                for (JsonElement o : s.getAsJsonArray("options")) {
                    if (o.getAsJsonObject().get("correct").getAsBoolean()) {
                        correct.add(o.getAsJsonObject().get("optionId").getAsString());
                    }
                }
                if (correct.equals(chosen.get(s.get("subjectId").getAsString()))) {
                    right++;
                }
            }
            int score = subjects.size() == 0 ? 0 : right * 100 / subjects.size();
            int useTime = (int) Math.min(System.currentTimeMillis() - started, t.get("maxTime").getAsInt() * 1000L);
            rec.addProperty("score", score);
            rec.addProperty("useTime", useTime);
            if (!rec.has("maxScore") || score > rec.get("maxScore").getAsInt()
                    || score == rec.get("maxScore").getAsInt() && useTime < rec.get("minUseTime").getAsInt()) {
                rec.addProperty("maxScore", score);
                rec.addProperty("minUseTime", useTime);
            }
            JayBackend.notify(u, "测试成绩", "您在《" + title(c) + "》粉丝测试中得了" + score + "分", 4,
                    jsonObject("concertId", concertId(c), "testId", c.get("testId").getAsString()));
            return result(u, c);
        });
        routes.put("test/ranking", r -> result(r.userOrNull(), concert(r)));
        routes.put("test/order", r -> {
            User u = r.user();
            JsonObject c = concert(r);
            JsonObject t = test(c);
            int bought = 0;
            for (JsonObject o : u.orders) {
                if (isOrderFor(o, c, TEST) && status(o) == 0) {
                    throw new Fail(2, "已有未支付的测试订单", o);
                }
                bought += isOrderFor(o, c, TEST) && status(o) != 3 ? 1 : 0;
            }
            if (!within(ticket(c), "testStartTime", "testEndTime")) {
                throw fail("不在测试时间内");
            }
            if (bought >= t.get("maxBuyCount").getAsInt()) {
                throw fail("购买测试次数已达上限");
            }
            float price = t.get("price").getAsFloat();
            return order(u, c, TEST, "《" + title(c) + "》粉丝测试机会", price, jsonObject("subId", c.get("testId"), "subTitle", "测试机会 1 次", "subMoney", price));
        });
        routes.put("deposit/order", r -> {
            User u = r.user();
            JsonObject c = concert(r);
            for (JsonObject o : u.orders) {
                if (isOrderFor(o, c, DEPOSIT) && status(o) != 3) {
                    throw new Fail(2, "您已有定金订单", o);
                }
            }
            if (!within(ticket(c), "payDepositStartTime", "payDepositEndTime")) {
                throw fail("不在定金支付时间内");
            }
            if (residue(c) <= 0) {
                throw fail("定金名额已满");
            }
            float money = ticket(c).get("depositMoney").getAsFloat();
            return order(u, c, DEPOSIT, "《" + title(c) + "》定金", money, jsonObject("subId", concertId(c), "subTitle", "定金", "subMoney", money));
        });
        routes.put("ticket/order", r -> {
            User u = r.user();
            JsonObject c = concert(r);
            for (JsonObject o : u.orders) {
                if (isOrderFor(o, c, CONCERT) && status(o) == 0) {
                    throw new Fail(2, "已有未支付的门票订单", o);
                }
            }
            if (!within(ticket(c), "buyStartTime", "buyEndTime")) {
                throw fail("不在购票时间内");
            }
            if (!paid(u, c, DEPOSIT)) {
                throw fail("支付定金的歌迷才能购票");
            }
            float price = ticket(c).get("ticketPrice").getAsFloat();
            return order(u, c, CONCERT, "《" + title(c) + "》门票", price, jsonObject("subId", concertId(c), "subTitle", "门票 1 张", "subMoney", price));
        });
        routes.put("user/myOrders", r -> {
            User u = r.user();
            // 0 全部，1 待公布（已支付），2 已公布，3 未支付；已取消的订单不在列表中
            int filter = r.intValue(0, "status");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : u.orders) {
                int s = status(o);
                if (filter == 0 && s != 3 || filter == 1 && s == 1 || filter == 2 && s == 2 || filter == 3 && s == 0) {
                    list.add(o);
                }
            }
            return JayBackend.page(list, r, "list");
        });
        routes.put("user/myOrderDetail", r -> order(r.user(), r));
        routes.put("order/cancel", r -> {
            JsonObject o = order(r.user(), r);
            if (status(o) != 0) {
                throw fail("只能取消未支付的订单");
            }
            o.addProperty("orderStatus", 3);
            return null;
        });
        routes.put("order/charge", r -> {
            JsonObject o = order(r.user(), r);
            if (status(o) != 0) {
                throw fail(status(o) == 3 ? "订单已取消" : "订单已支付");
            }
            int channel = r.intValue(-1, "channel");
            if (channel != 0 && channel != 1) {
                throw fail("不支持的支付方式");
            }
            JsonObject charge = jsonObject("id", "ch_" + UUID.randomUUID().toString().replace("-", ""), "object", "charge",
                    "orderNo", o.get("orderNum"), "orderId", o.get("orderId"), "channel", channel == 0 ? "alipay" : "wx",
                    "amount", Math.round(o.get("orderTotalMoney").getAsFloat() * 100), "currency", "cny",
                    "subject", o.get("orderTitle"), "paid", false, "created", System.currentTimeMillis() / 1000);
            return jsonObject("charge", charge.toString());
        });
    }

    /** 演唱会：按 concertId 找，只有 testId 时按 testId 找。 */
    static JsonObject concert(Req r) {
        for (String k : new String[]{"concertId", "testId"}) {
            for (JsonElement e : data.getAsJsonArray("concerts")) {
                JsonObject c = e.getAsJsonObject();
                if (concertId(c).equals(r.string(k)) || c.get("testId").getAsString().equals(r.string(k))) {
                    return c;
                }
            }
        }
        throw fail("演唱会不存在");
    }

    /** 演唱会详情：按当前用户填入是否已付定金、是否已购票、是否已报名，剩余定金名额按全部订单计算，购票流程表的时间栏按当前时刻。 */
    static JsonObject detail(JsonObject c, User u) {
        JsonObject d = JayBackend.copy(c);
        d.remove("shop");
        int n = 0;
        for (JsonObject q : questions) {
            n += q.get("concertId").getAsString().equals(concertId(c)) ? 1 : 0;
        }
        d.addProperty("questionNum", n);
        JsonObject bt = d.getAsJsonObject("buyTicket");
        bt.addProperty("residueDeposit", residue(c));
        bt.addProperty("isPayDeposit", u != null && paid(u, c, DEPOSIT));
        bt.addProperty("isBuyTicket", u != null && paid(u, c, CONCERT));
        for (JsonElement e : bt.getAsJsonArray("list")) {
            JsonObject row = e.getAsJsonObject();
            String phase = row.remove("phase").getAsString();
            row.addProperty("time", when(bt.get(phase + "StartTime").getAsLong(), bt.get(phase + "EndTime").getAsLong()));
        }
        d.getAsJsonObject("singer").addProperty("isJoinSinger", u != null && u.joined.contains(concertId(c)));
        return d;
    }

    /** 这一步还有多久开始、正在进行或已结束。 */
    static String when(long start, long end) {
        long now = System.currentTimeMillis(), hours = (start - now + 3599999) / 3600000;
        return now > end ? "已结束" : now >= start ? "进行中" : hours < 24 ? hours + " 小时后" : (hours + 23) / 24 + " 天后";
    }

    static int residue(JsonObject c) {
        int taken = 0;
        for (User u : JayBackend.usersById.values()) {
            for (JsonObject o : u.orders) {
                taken += isOrderFor(o, c, DEPOSIT) && status(o) != 3 ? 1 : 0;
            }
        }
        return Math.max(0, ticket(c).get("maxDepositCount").getAsInt() - taken);
    }

    /** 测试记录：每个用户每场演唱会一条。 */
    static JsonObject record(User u, JsonObject c) {
        JsonObject rec = u.tests.computeIfAbsent(concertId(c), k -> jsonObject("testedCount", 0));
        int bought = 0;
        for (JsonObject o : u.orders) {
            bought += isOrderFor(o, c, TEST) && (status(o) == 1 || status(o) == 2) ? 1 : 0;
        }
        rec.addProperty("buyCount", bought);
        return rec;
    }

    /** TestResultBody：本次与最好成绩、排名（分数高、用时短在前）、次数与测试时间。 */
    static JsonObject result(User me, JsonObject c) {
        List<User> ranked = new ArrayList<>();
        for (User u : JayBackend.usersById.values()) {
            JsonObject rec = u.tests.get(concertId(c));
            if (rec != null && rec.has("maxScore")) {
                ranked.add(u);
            }
        }
        ranked.sort((a, b) -> {
            JsonObject x = a.tests.get(concertId(c)), y = b.tests.get(concertId(c));
            int s = Integer.compare(y.get("maxScore").getAsInt(), x.get("maxScore").getAsInt());
            return s != 0 ? s : Integer.compare(x.get("minUseTime").getAsInt(), y.get("minUseTime").getAsInt());
        });
        JsonArray list = new JsonArray();
        for (int k = 0; k < ranked.size() && k < 20; k++) {
            User u = ranked.get(k);
            JsonObject rec = u.tests.get(concertId(c));
            list.add(jsonObject("score", rec.get("maxScore"), "useTime", rec.get("minUseTime"), "ranking", k + 1, "userId", u.userId,
                    "userName", u.info.get("nickName"), "avatar", u.info.get("avatar")));
        }
        JsonObject t = test(c), bt = ticket(c);
        JsonObject out = me == null ? jsonObject("testedCount", 0, "buyCount", 0) : JayBackend.copy(record(me, c));
        long now = System.currentTimeMillis();
        out.addProperty("isTest", out.get("testedCount").getAsInt() > 0);
        out.addProperty("batch", out.get("testedCount").getAsInt());
        out.addProperty("ranking", me == null ? 0 : ranked.indexOf(me) + 1);
        out.addProperty("testStatus", now < bt.get("testStartTime").getAsLong() ? 0 : now <= bt.get("testEndTime").getAsLong() ? 1 : 2);
        out.add("maxFreeCount", t.get("maxFreeCount"));
        out.add("maxBuyCount", t.get("maxBuyCount"));
        out.add("testStartTime", bt.get("testStartTime"));
        out.add("testEndTime", bt.get("testEndTime"));
        out.add("ranklist", list);
        return out;
    }

    static JsonObject order(User u, JsonObject c, int type, String title, float money, JsonObject sub) {
        long now = System.currentTimeMillis();
        JsonObject shop = shop(c);
        JsonObject o = jsonObject("orderId", nextId("o"), "orderNum", "JY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + JayBackend.seq,
                "orderTitle", title, "orderType", type, "orderStatus", 0, "orderTotalMoney", money, "createTime", format(now),
                "timestamp", now, "testId", c.get("testId"), "subInfo", new JsonObject[]{sub},
                "concert", jsonObject("pic", shop.get("pic"), "concertName", title(c), "time", format(shop.get("showTime").getAsLong()),
                        "address", shop.get("venue"), "concertId", concertId(c)));
        u.orders.add(0, o);
        JayBackend.notify(u, "订单已生成", title + "，待支付 ¥" + money, 5, jsonObject("orderId", o.get("orderId")));
        return o;
    }

    static JsonObject order(User u, Req r) {
        String id = r.need("订单", "orderId");
        for (JsonObject o : u.orders) {
            if (o.get("orderId").getAsString().equals(id)) {
                status(o);
                return o;
            }
        }
        throw fail("订单不存在");
    }

    /** 0 未支付，1 已支付待公布，2 已公布（测试结束后），3 已取消。 */
    static int status(JsonObject o) {
        int s = o.get("orderStatus").getAsInt();
        if (s == 1) {
            for (JsonElement e : data.getAsJsonArray("concerts")) {
                JsonObject bt = ticket(e.getAsJsonObject());
                if (concertId(e.getAsJsonObject()).equals(o.getAsJsonObject("concert").get("concertId").getAsString())
                        && System.currentTimeMillis() > bt.get("testEndTime").getAsLong()) {
                    o.addProperty("orderStatus", s = 2);
                }
            }
        }
        return s;
    }

    /** 答案：[{subjectId, options:[optionId...]}]，JSON 字符串或数组。 */
    static JsonArray answers(Req r) {
        JsonElement v = r.params.get("answers");
        if (v != null && v.isJsonPrimitive()) {
            v = new JsonParser().parse(v.getAsString());
        }
        if (v == null || !v.isJsonArray()) {
            throw fail("答案不能为空");
        }
        return v.getAsJsonArray();
    }

    static boolean isOrderFor(JsonObject o, JsonObject c, int type) {
        return o.get("orderType").getAsInt() == type && o.getAsJsonObject("concert").get("concertId").getAsString().equals(concertId(c));
    }

    static boolean paid(User u, JsonObject c, int type) {
        for (JsonObject o : u.orders) {
            if (isOrderFor(o, c, type) && (status(o) == 1 || status(o) == 2)) {
                return true;
            }
        }
        return false;
    }

    static boolean within(JsonObject o, String start, String end) {
        long now = System.currentTimeMillis();
        return now >= o.get(start).getAsLong() && now <= o.get(end).getAsLong();
    }

    static String concertId(JsonObject c) {
        return c.get("concertId").getAsString();
    }

    static String title(JsonObject c) {
        return c.get("concertTitle").getAsString();
    }

    /** 首页标签的下标 (title_concert_status): 0 定金支付前未开始, 1 进行中, 2 演出已过 */
    static int concertStatus(JsonObject c) {
        long now = System.currentTimeMillis();
        return now < ticket(c).get("payDepositStartTime").getAsLong() ? 0 : now > shop(c).get("showTime").getAsLong() ? 2 : 1;
    }

    static JsonObject shop(JsonObject c) {
        return c.getAsJsonObject("shop");
    }

    static JsonObject ticket(JsonObject c) {
        return c.getAsJsonObject("buyTicket");
    }

    static JsonObject test(JsonObject c) {
        return data.getAsJsonObject("tests").getAsJsonObject(c.get("testId").getAsString());
    }
}
