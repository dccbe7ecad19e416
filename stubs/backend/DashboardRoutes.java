// Part of the stub backend stand-in (see StubBackend): the manager's and the resident's dashboard
// figures, computed from the stored rows of the other areas: suites, published charges (charges.Shown
// 1) and their unsettled shares per suite (charge_suites, the suites' invoices), subjects, expenses
// (Type "1") and incomes (Type "2"), the cash desk's turnovers (Way in/out), messages, a tower
// transfer offered to the manager (TowerRoutes), the tower's contracts, the user's wallet score
// (ServiceRoutes) and the released app version; and the role switch.
package backend;

import static backend.LoginRoutes.answer;
import static backend.LoginRoutes.values;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DashboardRoutes {

    private DashboardRoutes() {
    }

    static void register(StubBackend backend) {
        if (backend.store.table("app_version").isEmpty()) {
            backend.store.insert("app_version", values("app_version", "1.0", "site_version", 1, "site_link", "",
                    "bazar_version", 1, "bazar_link", "", "Force_Update", 0));
        }
        backend.get("app_version", (request, store) -> answer(1, "", "data", store.table("app_version").get(0)));
        backend.get("get_admin_dashboard/{towerId}/{messageId}/{mobileNo}", DashboardRoutes::admin);
        backend.get("get_dashboard/{mobile}/{towerId}/{suiteId}/{role}", DashboardRoutes::resident);
        backend.get("setRole/{mobile}/{level}", DashboardRoutes::setRole);
    }

    /** The user's switch between manager (level 3) and resident (level 4). */
    private static Object setRole(StubBackend.Request request, Store store) {
        Map<String, Object> user = store.find("users", "mobile", LoginRoutes.mobile(request.get("mobile")));
        if (user == null) return answer(0, "کاربر یافت نشد");
        if (!LoginRoutes.authorized(request, user)) return answer(200, "توکن نامعتبر است");
        if (!"3".equals(request.get("level")) && !"4".equals(request.get("level"))) return answer(0, "نقش نامعتبر است");
        user.put("level", request.get("level"));
        return answer(1, "نقش شما تغییر کرد");
    }

    /** The manager's figures for his tower; messages newer than messageId. */
    private static Object admin(StubBackend.Request request, Store store) {
        Map<String, Object> user = store.find("users", "mobile", LoginRoutes.mobile(request.get("mobileNo")));
        if (user == null) return answer(0, "کاربر یافت نشد");
        if (!LoginRoutes.authorized(request, user)) return answer(200, "توکن نامعتبر است");
        String towerId = request.get("towerId");
        Map<String, Object> tower = store.find("towers", "TowerID", towerId);
        if (tower == null || !user.get("id").equals(tower.get("AccountID"))) return answer(0, "ساختمان یافت نشد");
        List<Map<String, Object>> charges = charges(store, towerId);
        Map<String, Object> last = charges.isEmpty() ? null : charges.get(charges.size() - 1);
        long debtors = 0;
        long debt = 0;
        for (Map<String, Object> suite : rows(store, "suites", towerId)) {
            long remain = remain(store, suite.getOrDefault("SuiteID", suite.get("id")), null, "3");
            if (remain > 0) {
                debtors++;
                debt += remain;
            }
        }
        long cashdesk = cashdesk(store, towerId);
        long balance = sum(expenses(store, towerId, "2", null), "Price") - sum(expenses(store, towerId, "1", null), "Price");
        List<Map<String, Object>> chargeList = new ArrayList<>();
        for (Map<String, Object> charge : charges) {
            chargeList.add(values("ChargeID", charge.get("ChargeID"), "Title", charge.get("chargeTitle"),
                    "ShowDate", charge.get("CreateDate"), "TotalPriceExp", String.valueOf(charge.get("TotalPriceExp"))));
        }
        Map<String, Object> data = values("AccountBalance", String.valueOf(balance), "TowerBalance", String.valueOf(balance),
                "SuitCount", rows(store, "suites", towerId).size(), "SuitesBed", 1, "ChatCounter", 0,
                "ShowDate", last == null ? "" : last.get("CreateDate"), "Currency", "TOMAN", "CashDesk", 1,
                "cashdeskAmount", Math.abs(cashdesk), "cashdeskAmountStatus", cashdesk < 0 ? "بدهکار" : "بستانکار",
                "AlarmMessage", "", "DrawerText", drawerText(store, towerId), "UserScore", String.valueOf(ServiceRoutes.balance(store, user.get("mobile"))),
                "LastChargeTitle", last == null ? "" : last.get("chargeTitle"),
                "Bed", values("bedCount", String.valueOf(debtors), "bedTotal", String.valueOf(debt)),
                "LastMessage", messages(store, towerId, request.get("messageId")), "ExpInc", expInc(store, towerId),
                "ChargeList", chargeList, "LastTurnover", turnovers(store, towerId),
                "CashDesks", rows(store, "cashdesks", towerId), "transfer", TowerRoutes.pendingTransfer(store, user.get("mobile")));
        return answer(1, "", "data", data);
    }

    /** The resident's suite: its last charge and what it owes, the tower's cash desk and chart. */
    private static Object resident(StubBackend.Request request, Store store) {
        Map<String, Object> user = store.find("users", "mobile", LoginRoutes.mobile(request.get("mobile")));
        if (user == null) return answer(0, "کاربر یافت نشد");
        if (!LoginRoutes.authorized(request, user)) return answer(200, "توکن نامعتبر است");
        String towerId = request.get("towerId");
        String suiteId = request.get("suiteId");
        Map<String, Object> suite = null;
        for (Map<String, Object> row : rows(store, "suites", towerId)) {
            if (suiteId.equals(String.valueOf(row.getOrDefault("SuiteID", row.get("id"))))) suite = row;
        }
        if (suite == null || !(user.get("mobile").equals(LoginRoutes.mobile(String.valueOf(suite.get("SakenNumber"))))
                || user.get("mobile").equals(LoginRoutes.mobile(String.valueOf(suite.get("MalekNumber")))))) {
            return answer(0, "واحد یافت نشد");
        }
        List<Map<String, Object>> charges = charges(store, towerId);
        Map<String, Object> last = charges.isEmpty() ? null : charges.get(charges.size() - 1);
        String role = request.get("role");
        long remain = remain(store, suiteId, null, role);
        long lastRemain = last == null ? 0 : remain(store, suiteId, last.get("ChargeID"), role);
        long lastPrice = 0;
        for (Map<String, Object> share : shares(store, suiteId, last == null ? "" : last.get("ChargeID"))) {
            lastPrice += ("2".equals(role) ? 0 : number(share.get("Saken_Price"))) + ("1".equals(role) ? 0 : number(share.get("Malek_Price")));
        }
        long cashdesk = cashdesk(store, towerId);
        List<Map<String, Object>> chart = new ArrayList<>();
        for (Map<String, Object> item : expInc(store, towerId)) {
            chart.add(values("ChargeDetailId", item.get("ExpIncID"), "Title", item.get("Title"), "Color", item.get("Color"),
                    "ExpensePrice", item.get("ExpensePrice"), "IncomePrice", item.get("IncomePrice"),
                    "ExpPrice", item.get("ExpensePrice"), "IncPrice", item.get("IncomePrice"), "Role", role));
        }
        Map<String, Object> data = values("AccountBalance", String.valueOf(-remain), "ShowExpenses", "1", "ShowBillan", "1",
                "Currency", "TOMAN", "CashDesk", 1, "SuitesBed", 1, "ChatCounter", 0, "IsActive", 1,
                "CashDeskAmount", Math.abs(cashdesk), "CashDeskAmountStatus", cashdesk < 0 ? "بدهکار" : "بستانکار",
                "UserRemainAmount", Math.abs(remain), "UserRemainAmountStatus", remain > 0 ? "بدهکار" : "بستانکار",
                "LastChargeTitle", last == null ? "" : last.get("chargeTitle"), "ChargeShowDate", last == null ? "" : last.get("CreateDate"),
                "ChargePrice", String.valueOf(lastPrice), "ChargeStatus", lastRemain > 0 ? "-1" : "1", "ChargeRole", role, "Chart", chart, "ExpInc", expInc(store, towerId),
                "CashDesks", rows(store, "cashdesks", towerId), "lastMsg", messages(store, towerId, "0"));
        return answer(1, "", "data", data);
    }

    /** The drawer's contracts entry: the days left to the end of the tower's last contract. */
    private static String drawerText(Store store, String towerId) {
        String end = "";
        for (Map<String, Object> c : rows(store, "contracts", towerId)) {
            if (String.valueOf(c.get("ExpireDate")).compareTo(end) > 0) end = String.valueOf(c.get("ExpireDate"));
        }
        if (end.isEmpty()) return "قرارداد ندارید";
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10)));
        return days > 0 ? days + " روز تا پایان قرارداد" : "قرارداد به پایان رسیده است";
    }

    /** The tower's published charges, oldest first. */
    private static List<Map<String, Object>> charges(Store store, String towerId) {
        return store.select("charges", c -> towerId.equals(String.valueOf(c.get("TowerID"))) && number(c.get("Shown")) == 1);
    }

    /** The suite's shares of published charges (of one charge, unless chargeId is null). */
    private static List<Map<String, Object>> shares(Store store, Object suiteId, Object chargeId) {
        return store.select("charge_suites", share -> String.valueOf(suiteId).equals(String.valueOf(share.get("SuiteID")))
                && (chargeId == null || String.valueOf(chargeId).equals(String.valueOf(share.get("ChargeID"))))
                && number(store.find("charges", "ChargeID", share.get("ChargeID")).get("Shown")) == 1);
    }

    /** What the suite still owes: its unsettled shares, the resident's (role 1), owner's (2) or both (3). */
    private static long remain(Store store, Object suiteId, Object chargeId, String role) {
        long remain = 0;
        for (Map<String, Object> share : shares(store, suiteId, chargeId)) {
            if (!"2".equals(role) && number(share.get("Saken_Settle")) == 0) remain += number(share.get("Saken_Price"));
            if (!"1".equals(role) && number(share.get("Malek_Settle")) == 0) remain += number(share.get("Malek_Price"));
        }
        return remain;
    }

    /** The cash desk's balance: its opening amount, plus what came in, less what went out. */
    private static long cashdesk(Store store, String towerId) {
        long total = ExpenseRoutes.opening(store, towerId);
        for (Map<String, Object> t : rows(store, "turnovers", towerId)) {
            total += "in".equals(t.get("Way")) ? number(t.get("Amount")) : -number(t.get("Amount"));
        }
        return total;
    }

    /** The cash desk's movements as the dashboard's LastTurnover reads them. */
    private static List<Map<String, Object>> turnovers(Store store, String towerId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : rows(store, "turnovers", towerId)) {
            boolean in = "in".equals(t.get("Way"));
            list.add(values("TurnoverID", t.get("id"), "TowerID", towerId, "SuiteID", t.get("SuiteID"), "CreateDate", t.get("Date"),
                    "InPrice", in ? String.valueOf(t.get("Amount")) : "0", "OutPrice", in ? "0" : String.valueOf(t.get("Amount"))));
        }
        return list;
    }

    /** The tower's expenses (type "1") or incomes ("2"), of one subject unless subjectId is null. */
    private static List<Map<String, Object>> expenses(Store store, String towerId, String type, String subjectId) {
        return store.select("expenses", r -> towerId.equals(String.valueOf(r.get("TowerID"))) && type.equals(String.valueOf(r.get("Type")))
                && (subjectId == null || subjectId.equals(String.valueOf(r.get("SubjectID")))));
    }

    /** Expenses and incomes summed per subject, for the chart. */
    private static List<Map<String, Object>> expInc(Store store, String towerId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> subject : rows(store, "subjects", towerId)) {
            String id = String.valueOf(subject.getOrDefault("SubjectID", subject.get("id")));
            list.add(values("ExpIncID", id, "SubjectID", id, "Title", subject.get("Title"), "Color", subject.get("Color"),
                    "ExpensePrice", String.valueOf(sum(expenses(store, towerId, "1", id), "Price")),
                    "IncomePrice", String.valueOf(sum(expenses(store, towerId, "2", id), "Price"))));
        }
        return list;
    }

    /** The tower's messages after the given id, newest first. */
    private static List<Map<String, Object>> messages(Store store, String towerId, String afterId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : rows(store, "messages", towerId)) {
            Object id = m.getOrDefault("MessageID", number(m.get("id")));
            if (number(id) <= number(afterId) || "1".equals(String.valueOf(m.get("isDeleted")))) continue;
            list.add(0, values("MessageID", id, "SendDate", m.get("SendDate"), "Title", m.get("Title"), "Type", m.getOrDefault("Type", "1"),
                    "Message", m.get("Message"), "MessageBy", m.get("MessageBy"), "Link", m.get("Link"), "isDeleted", "0", "file", m.get("file")));
        }
        return list;
    }

    private static List<Map<String, Object>> rows(Store store, String table, String towerId) {
        return store.select(table, r -> towerId.equals(String.valueOf(r.get("TowerID"))));
    }

    private static long sum(List<Map<String, Object>> rows, String column) {
        long total = 0;
        for (Map<String, Object> row : rows) total += number(row.get(column));
        return total;
    }

    private static long number(Object value) {
        return ChargeRoutes.number(value);
    }
}
