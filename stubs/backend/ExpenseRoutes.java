// Part of the stub backend stand-in (see StubBackend): the tower's ledger. Expenses and incomes
// (table expenses, Type "1" expense, "2" income) with their images, and the cash movements
// (table turnovers: expense payments, income receipts, transfers with residents, each with its
// cash desk). Lists, turnovers, balances and reports are computed from these rows.
package backend;

import static backend.LoginRoutes.answer;
import static backend.LoginRoutes.values;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ExpenseRoutes {

    private ExpenseRoutes() {
    }

    static void register(StubBackend backend) {
        backend.get("get_exp_tower_v4/{TowerID}", (r, s) -> signedIn(r, s) ? expenses(s, r.get("TowerID"), "1") : expired());
        backend.get("get_incomes/{TowerID}", (r, s) -> signedIn(r, s) ? expenses(s, r.get("TowerID"), "2") : expired());
        backend.post("new_expense_income_v_41", ExpenseRoutes::newExpense);
        backend.post("create_income_v_41", (r, s) -> saveIncome(r, s, null));
        backend.post("edit_income_v_41", (r, s) -> saveIncome(r, s, r.get("incomeID")));
        backend.post("edit_expense_income_v_41", ExpenseRoutes::editExpense);
        backend.get("del_exp_inc/{ExpIncID}/{TowerID}/{mobile}", ExpenseRoutes::deleteExpense);
        backend.post("new_exp_inc_image", ExpenseRoutes::newImage);
        backend.get("del_exp_inc_image/{ImgID}/{mobile}", (r, s) -> signedIn(r, s)
                ? answer(s.delete("exp_inc_images", i -> i.get("id").equals(r.get("ImgID"))) > 0 ? 1 : 0, "تصویر حذف شد") : expired());
        backend.post("pay_expesne", (r, s) -> move(r, s, "exp_id", "exp_des", "exp_date", "out"));
        backend.post("receipt_income", (r, s) -> move(r, s, "inc_id", "inc_des", "inc_date", "in"));
        backend.post("edit_receipt_expense", ExpenseRoutes::editReceipt);
        backend.post("create_transfer_v_41", (r, s) -> saveTransfer(r, s, null));
        backend.post("edit_transfer_v_41", (r, s) -> saveTransfer(r, s, r.get("turnoverID")));
        backend.get("get_transfers/{TowerID}/{RangeDate}", ExpenseRoutes::transfers);
        backend.get("get_cashdesk_report/{TowerID}/{RangeDate}", (r, s) -> report(r, s, t -> true));
        backend.get("get_tower_turnover/{TowerID}/{Year}/{Month}", ExpenseRoutes::towerTurnover);
        backend.get("get_user_report/{TowerID}/{SuiteID}/{Role}/{RangeDate}", ExpenseRoutes::userReport);
        backend.get("del_turnover/{TurnoverID}/{TowerID}/{SuiteID}/{Role}/{OpType}/{mobile}", ExpenseRoutes::deleteTurnover);
        backend.get("del_exp_turnover/{TurnoverID}/{mobile}/{towerId}", ExpenseRoutes::deleteTurnover);
        backend.get("get_tower_transaction/{TowerID}", (r, s) -> signedIn(r, s)
                ? answer(1, "", "data", transactions(s, r.get("TowerID"), null)) : expired());
        backend.get("get_my_transactions_v4/{MobNumber}/{TowerID}/{SuiteID}", (r, s) -> signedIn(r, s)
                ? answer(1, "", "data", transactions(s, r.get("TowerID"), r.get("SuiteID"))) : expired());
        backend.post("get_bilan", ExpenseRoutes::bilan);
    }

    /** Whether the request carries the access token of a stored user. */
    static boolean signedIn(StubBackend.Request request, Store store) {
        for (Map<String, Object> user : store.table("users")) {
            if (LoginRoutes.authorized(request, user)) return true;
        }
        return false;
    }

    /** Status 200 asks the app for a new access token. */
    static Object expired() {
        return answer(200, "توکن نامعتبر است");
    }

    static long amount(Object text) {
        String digits = String.valueOf(text).replaceAll("[^0-9-]", "");
        return digits.isEmpty() || digits.equals("-") ? 0 : Long.parseLong(digits);
    }

    static String today() {
        return LocalDate.now().toString().replace('-', '/');
    }

    /** A date y/m/d with two-digit month and day: the app sends "1405/9/26" for "1405/09/26". */
    static String padded(Object date) {
        return String.valueOf(date).replaceAll("/(\\d)(?=/|$)", "/0$1");
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A Jalali date y/m/d as the app sends it, as the Gregorian date and time the app reads ("yyyy-MM-dd HH:mm:ss"). */
    static String gregorian(Object jalali) {
        if (jalali == null) return null;
        String[] ymd = String.valueOf(jalali).split("/");
        Calendar calendar = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        calendar.clear();
        calendar.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
    }

    /** What was paid (or received) on an expense (income) through its turnovers. */
    static long settled(Store store, Object expIncId) {
        long sum = 0;
        for (Map<String, Object> t : store.select("turnovers", t -> String.valueOf(expIncId).equals(t.get("ExpIncID")))) {
            sum += amount(t.get("Amount"));
        }
        return sum;
    }

    /** The tower's expenses (type 1, "allExp" and "notPaid") or incomes (type 2, "data"), each with its images. */
    private static Object expenses(Store store, String towerId, String type) {
        List<Map<String, Object>> all = new ArrayList<>();
        List<Map<String, Object>> notPaid = new ArrayList<>();
        for (Map<String, Object> e : store.select("expenses", e -> towerId.equals(e.get("TowerID")) && type.equals(e.get("Type")))) {
            long price = amount(e.get("Price"));
            long paid = settled(store, e.get("id"));
            long remain = price - paid;
            Map<String, Object> detail = values("ExpIncID", e.get("id"), "SubjectID", e.get("SubjectID"), "Title", e.get("Title"),
                    "subTitle", e.get("Title"), "HowTo", e.get("HowTo"), "Who", e.get("Who"), "Role", e.get("Role"),
                    "ExpensePrice", type.equals("1") ? String.valueOf(price) : "0", "IncomePrice", type.equals("2") ? String.valueOf(price) : "0",
                    "Comment", e.get("Comment"), "CreateDate", e.getOrDefault("CreateDate", now()), "TowerID", towerId,
                    "Remain", remain, "isSettled", remain <= 0 ? "1" : paid > 0 ? "0" : "-1");
            List<Map<String, Object>> images = new ArrayList<>();
            for (Map<String, Object> i : store.select("exp_inc_images", i -> e.get("id").equals(i.get("ExpIncID")))) {
                images.add(values("ID", i.get("id"), "FileName", i.get("FileName"), "FileUrl", i.get("FileUrl")));
            }
            Map<String, Object> record = values("Detail", detail, "Images", images);
            all.add(record);
            if (remain > 0) notPaid.add(record);
        }
        return answer(1, "", "data", all, "allExp", all, "notPaid", notPaid);
    }

    private static String subjectTitle(Store store, String subjectId) {
        Map<String, Object> subject = store.find("subjects", "SubjectID", subjectId);
        if (subject == null) subject = store.find("subjects", "id", subjectId);
        return subject == null ? "" : String.valueOf(subject.getOrDefault("Title", ""));
    }

    private static Object newExpense(StubBackend.Request r, Store s) {
        if (!signedIn(r, s)) return expired();
        if (amount(r.get("Price")) <= 0) return answer(0, "مبلغ را وارد کنید");
        Map<String, Object> e = s.insert("expenses", values("TowerID", r.get("TowerID"), "SubjectID", r.get("SubjectID"),
                "Title", subjectTitle(s, r.get("SubjectID")), "Price", String.valueOf(amount(r.get("Price"))), "HowTo", r.get("HowTo"),
                "Who", r.get("Who"), "Comment", r.get("Comment"), "Type", r.get("Type"), "Role", r.get("Role"),
                "mobile", r.get("mobile"), "CreateDate", now()));
        return answer(1, "هزینه ثبت شد", "id", e.get("id"));
    }

    private static Object editExpense(StubBackend.Request r, Store s) {
        if (!signedIn(r, s)) return expired();
        Map<String, Object> e = s.find("expenses", "id", r.get("ExpIncID"));
        if (e == null) return answer(0, "هزینه یافت نشد");
        if (amount(r.get("Price")) <= 0) return answer(0, "مبلغ را وارد کنید");
        for (String key : new String[]{"SubjectID", "HowTo", "Who", "Comment", "Role"}) {
            if (r.get(key) != null) e.put(key, r.get(key));
        }
        e.put("Price", String.valueOf(amount(r.get("Price"))));
        e.put("Title", subjectTitle(s, String.valueOf(e.get("SubjectID"))));
        return answer(1, "هزینه ویرایش شد");
    }

    private static Object deleteExpense(StubBackend.Request r, Store s) {
        if (!signedIn(r, s)) return expired();
        String id = r.get("ExpIncID");
        if (s.delete("expenses", e -> id.equals(e.get("id"))) == 0) return answer(0, "هزینه یافت نشد");
        s.delete("exp_inc_images", i -> id.equals(i.get("ExpIncID")));
        s.delete("turnovers", t -> id.equals(t.get("ExpIncID")));
        return answer(1, "هزینه حذف شد");
    }

    /** Keeps an uploaded image of an expense (part "id"), or of a new one not yet saved. */
    private static Object newImage(StubBackend.Request r, Store s) {
        if (r.files.isEmpty()) return answer(0, "تصویری ارسال نشد");
        String name = r.files.keySet().iterator().next();
        Map<String, Object> image = s.insert("exp_inc_images", values("ExpIncID", r.get("id"), "FileName", name,
                "bytes", r.files.get(name).length));
        image.put("FileUrl", "uploads/exp_inc/" + image.get("id") + "_" + name);
        return answer(1, "تصویر ثبت شد", "ImgID", image.get("id"), "filePath", image.get("FileUrl"));
    }

    private static Object saveIncome(StubBackend.Request r, Store s, String id) {
        if (!signedIn(r, s)) return expired();
        if (amount(r.get("amount")) <= 0) return answer(0, "مبلغ را وارد کنید");
        Map<String, Object> e = id == null ? s.insert("expenses", values("TowerID", r.get("towerID"), "Type", "2",
                "CreateDate", now())) : s.find("expenses", "id", id);
        if (e == null) return answer(0, "درآمد یافت نشد");
        e.putAll(values("SubjectID", r.get("subjectID"), "Title", subjectTitle(s, r.get("subjectID")),
                "Price", String.valueOf(amount(r.get("amount"))), "Comment", r.get("incomefor"), "mobile", r.get("mobile")));
        return answer(1, id == null ? "درآمد ثبت شد" : "درآمد ویرایش شد", "id", e.get("id"));
    }

    /** Pays an expense ("out") or receives an income ("in") from a cash desk, up to what remains. */
    private static Object move(StubBackend.Request r, Store s, String idKey, String desKey, String dateKey, String way) {
        if (!signedIn(r, s)) return expired();
        Map<String, Object> e = s.find("expenses", "id", r.get(idKey));
        long value = amount(r.get("amount"));
        if (e == null) return answer(0, "ردیف یافت نشد");
        if (value <= 0) return answer(0, "مبلغ را وارد کنید");
        if (value > amount(e.get("Price")) - settled(s, e.get("id"))) return answer(0, "مبلغ بیش از مانده است");
        // Operation types as the turnover rows label them: 2 an expense paid, 3 an income received.
        s.insert("turnovers", values("TowerID", e.get("TowerID"), "ExpIncID", e.get("id"), "Way", way, "OpType", way.equals("out") ? "2" : "3",
                "Amount", String.valueOf(value),
                "Description", r.get(desKey), "Date", r.get(dateKey) == null || r.get(dateKey).isEmpty() ? today() : r.get(dateKey),
                "CashDeskID", r.get("cash_desk_id"), "Title", e.get("Title")));
        return answer(1, way.equals("out") ? "پرداخت ثبت شد" : "دریافت ثبت شد");
    }

    /** The app sends it without a token: the sender's mobile must be the tower's manager. */
    private static Object editReceipt(StubBackend.Request r, Store s) {
        Map<String, Object> t = s.find("turnovers", "id", r.get("receipt_id"));
        if (t == null || !String.valueOf(t.get("TowerID")).equals(r.get("towerId"))) return answer(0, "رسید یافت نشد");
        if (!manages(s, t.get("TowerID"), r.get("mobile"))) return answer(0, "فقط مدیر ساختمان می تواند رسید را ویرایش کند");
        Map<String, Object> e = s.find("expenses", "id", t.get("ExpIncID"));
        long value = amount(r.get("receipt_amount"));
        if (value <= 0 || e != null && value > amount(e.get("Price")) - settled(s, e.get("id")) + amount(t.get("Amount"))) {
            return answer(0, "مبلغ معتبر نیست");
        }
        t.putAll(values("Amount", String.valueOf(value), "Description", r.get("receipt_des"), "Date", r.get("receipt_date")));
        return answer(1, "رسید ویرایش شد");
    }

    /** Whether the mobile number is the manager's (AccountID) of the tower. */
    static boolean manages(Store s, Object towerId, String mobile) {
        Map<String, Object> tower = s.find("towers", "TowerID", towerId);
        Map<String, Object> user = s.find("users", "mobile", LoginRoutes.mobile(mobile));
        return tower != null && user != null && user.get("id").equals(tower.get("AccountID"));
    }

    /**
     * A transfer with a suite's resident or owner: opType "4" received from them, else paid to them.
     * The app sends it without a token: the sender's mobile must be the tower's manager.
     */
    private static Object saveTransfer(StubBackend.Request r, Store s, String id) {
        Map<String, Object> t = id == null ? values("TowerID", r.get("towerID"), "CashDeskID", r.get("cash_desk_id")) : s.find("turnovers", "id", id);
        if (t == null || t.get("SuiteID") == null && id != null) return answer(0, "تراکنش یافت نشد");
        if (!manages(s, t.get("TowerID"), r.get("mobile"))) return answer(0, "فقط مدیر ساختمان می تواند تراکنش ثبت کند");
        if (amount(r.get("amount")) <= 0) return answer(0, "مبلغ را وارد کنید");
        if (s.find("suites", "SuiteID", r.get("suiteID")) == null) return answer(0, "واحد یافت نشد");
        if (id == null) t = s.insert("turnovers", t);
        Map<String, Object> suite = s.find("suites", "SuiteID", r.get("suiteID"));
        t.putAll(values("SuiteID", r.get("suiteID"), "Role", r.get("role"), "OpType", r.get("opType"),
                "Way", "4".equals(r.get("opType")) ? "in" : "out", "Amount", String.valueOf(amount(r.get("amount"))),
                "Description", r.get("description"), "Date", r.get("settleDate") == null || r.get("settleDate").isEmpty() ? today() : r.get("settleDate"),
                "Title", suite.get("Title")));
        return answer(1, id == null ? "تراکنش ثبت شد" : "تراکنش ویرایش شد", "id", t.get("id"));
    }

    private static Object deleteTurnover(StubBackend.Request r, Store s) {
        if (!signedIn(r, s)) return expired();
        return s.delete("turnovers", t -> r.get("TurnoverID").equals(t.get("id"))) > 0 ? answer(1, "تراکنش حذف شد") : answer(0, "تراکنش یافت نشد");
    }

    /** The cash desk's opening amount (tower's initial cash plus movements before the range). */
    static long opening(Store s, String towerId) {
        Map<String, Object> tower = s.find("towers", "TowerID", towerId);
        return tower == null ? 0 : amount(tower.getOrDefault("cashAmount", tower.getOrDefault("initialCost", "0")));
    }

    /** Rows of the tower's turnovers, with a running total from the opening amount. */
    private static Object report(StubBackend.Request r, Store s, java.util.function.Predicate<Map<String, Object>> which) {
        if (!signedIn(r, s)) return expired();
        String towerId = r.get("TowerID");
        long openingAmount = opening(s, towerId);
        long remain = openingAmount;
        List<Map<String, Object>> data = new ArrayList<>();
        List<Map<String, Object>> turnovers = s.select("turnovers", t -> towerId.equals(t.get("TowerID")) && which.test(t));
        for (Map<String, Object> t : turnovers) {
            long value = amount(t.get("Amount"));
            boolean in = "in".equals(t.get("Way"));
            remain += in ? value : -value;
            data.add(row(s, t, in, value, remain));
        }
        // The cash desk counts its remainder from the first date listed.
        String[] period = period(turnovers);
        return answer(1, "", "data", data, "OpeningAmount", String.valueOf(openingAmount), "RemainAmount", String.valueOf(remain),
                "FromDateRemaining", period[0], "STDate", period[0], "EndDate", period[1], "EnDate", period[1]);
    }

    /** The tower's transfers; with none, status 0 and what there is none of. */
    private static Object transfers(StubBackend.Request r, Store s) {
        @SuppressWarnings("unchecked")
        Map<String, Object> answer = (Map<String, Object>) report(r, s, t -> true);
        if (answer.get("data") instanceof List && ((List<?>) answer.get("data")).isEmpty()) {
            answer.put("status", 0);
            answer.put("message", "انتقالی ثبت نشده است");
        }
        return answer;
    }

    /** The period of the turnovers listed, from the first date to the last (today when there are none). */
    private static String[] period(List<Map<String, Object>> turnovers) {
        List<String> dates = new ArrayList<>();
        for (Map<String, Object> t : turnovers) {
            if (t.get("Date") != null) dates.add(padded(t.get("Date")));
        }
        return dates.isEmpty() ? new String[]{today(), today()} : new String[]{Collections.min(dates), Collections.max(dates)};
    }

    /** The operation of each type, named as the app's transfer form names it. */
    private static final Map<String, String> OPERATIONS = Map.of("2", "پرداخت هزینه", "3", "دریافت درآمد", "4", "پرداخت", "5", "انتقال");

    /** A turnover as the report rows (TransactionItem) read it. */
    private static Map<String, Object> row(Store s, Map<String, Object> t, boolean in, long value, long remain) {
        Map<String, Object> suite = t.get("SuiteID") == null ? null : s.find("suites", "SuiteID", t.get("SuiteID"));
        Map<String, Object> expense = t.get("ExpIncID") == null ? null : s.find("expenses", "id", t.get("ExpIncID"));
        // The app shows OutPrice for operation types 2 and 5 and InPrice for the others.
        boolean outPrice = t.get("OpType") == null ? !in : "2".equals(t.get("OpType")) || "5".equals(t.get("OpType"));
        return values("TurnoverID", t.get("id"), "SuiteID", t.get("SuiteID"), "Role", t.getOrDefault("Role", ""), "opType", t.get("OpType"),
                "OperationType", OPERATIONS.get(String.valueOf(t.get("OpType"))),
                "title", t.get("Title"), "catTitle", expense == null ? "" : expense.get("Title"), "stitle", suite == null ? "" : suite.get("Title"),
                "SakenName", suite == null ? "" : suite.get("SakenName"), "MalekName", suite == null ? "" : suite.get("MalekName"),
                "description", t.get("Description"), "Comment", t.get("Description"), "TurnoverDate", t.get("Date"), "CreateDate", t.get("Date"),
                "InPrice", outPrice ? "0" : String.valueOf(value), "OutPrice", outPrice ? String.valueOf(value) : "0", "RemainAmount", String.valueOf(remain),
                "CashDeskID", t.get("CashDeskID"), "SettlementType", expense == null ? "" : expense.get("Type"));
    }

    /** The tower's turnovers of one month (dates y/m/d); year "0" (nothing picked yet) gives all. */
    private static Object towerTurnover(StubBackend.Request r, Store s) {
        if ("0".equals(r.get("Year"))) return report(r, s, t -> true);
        String month = r.get("Year") + "/" + (r.get("Month").length() == 1 ? "0" : "") + r.get("Month") + "/";
        return report(r, s, t -> padded(t.get("Date")).startsWith(month));
    }

    /**
     * A suite's statement for one role (resident or owner; 3, resident and owner, takes both): what it
     * paid in (credit) and what was paid out to it (debit), with the running balance.
     */
    private static Object userReport(StubBackend.Request r, Store s) {
        if (!signedIn(r, s)) return expired();
        long remain = 0;
        List<Map<String, Object>> data = new ArrayList<>();
        List<Map<String, Object>> turnovers = s.select("turnovers", t -> r.get("TowerID").equals(t.get("TowerID"))
                && r.get("SuiteID").equals(t.get("SuiteID")) && (r.get("Role").equals(t.get("Role")) || "3".equals(r.get("Role"))));
        for (Map<String, Object> t : turnovers) {
            long value = amount(t.get("Amount"));
            remain += "in".equals(t.get("Way")) ? value : -value;
            data.add(values("id", t.get("id"), "trtype", t.get("Way"), "opreationtype", t.get("OpType"), "amount", String.valueOf(value),
                    "datetime", t.get("Date"), "description", t.get("Description"), "relamount", String.valueOf(remain),
                    "cashamountreal", String.valueOf(value), "why", t.get("Description")));
        }
        // The period of the rows listed, as report gives it; the balance before it is nothing.
        String[] period = period(turnovers);
        return answer(data.isEmpty() ? 0 : 1, data.isEmpty() ? "گردشی برای این واحد ثبت نشده است" : "", "data", data, "OpeningAmount", "0", "RemainAmount", String.valueOf(remain), "FromDateRemaining", "0",
                "STDate", period[0], "EndDate", period[1], "EnDate", period[1]);
    }

    /** What residents paid in (transfers received from a suite), as the payment rows (PaymentInvoice) read it. */
    private static List<Map<String, Object>> transactions(Store s, String towerId, String suiteId) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> t : s.select("turnovers", t -> towerId.equals(t.get("TowerID")) && t.get("SuiteID") != null
                && "in".equals(t.get("Way")) && (suiteId == null || suiteId.equals(t.get("SuiteID"))))) {
            Map<String, Object> suite = s.find("suites", "SuiteID", t.get("SuiteID"));
            // The app reads the amount in rials, ten to the toman that the ledger keeps.
            data.add(values("invoiceNumber", t.get("id"), "amountSended", String.valueOf(amount(t.get("Amount")) * 10), "invoiceDate", gregorian(t.get("Date")),
                    "FullName", suite == null ? "" : suite.get("2".equals(t.get("Role")) ? "MalekName" : "SakenName"),
                    "SuiteTitle", suite == null ? "" : suite.get("Title"), "ChargeTitle", t.get("Description"), "suiteID", t.get("SuiteID")));
        }
        return data;
    }

    /** The balance of a tower (or one cash desk, "0" for all) from the ledger. */
    private static Object bilan(StubBackend.Request r, Store s) {
        if (!signedIn(r, s)) return expired();
        String towerId = r.get("towerID");
        String desk = r.get("CashdeskPicker");
        long initial = opening(s, towerId), incomeReceived = 0, fromResidents = 0, toResidents = 0, expensesPaid = 0, unpaidIncome = 0, unpaidExpense = 0;
        for (Map<String, Object> t : s.select("turnovers", t -> towerId.equals(t.get("TowerID"))
                && (desk == null || desk.isEmpty() || "0".equals(desk) || desk.equals(t.get("CashDeskID"))))) {
            long value = amount(t.get("Amount"));
            boolean in = "in".equals(t.get("Way"));
            if (t.get("SuiteID") != null) {
                if (in) fromResidents += value; else toResidents += value;
            } else if (in) {
                incomeReceived += value;
            } else {
                expensesPaid += value;
            }
        }
        for (Map<String, Object> e : s.select("expenses", e -> towerId.equals(e.get("TowerID")))) {
            long remain = amount(e.get("Price")) - settled(s, e.get("id"));
            if ("2".equals(e.get("Type"))) unpaidIncome += remain; else unpaidExpense += remain;
        }
        long balance = initial + incomeReceived + fromResidents - toResidents - expensesPaid;
        // What residents owe is kept by the charge routes; this ledger holds none (0).
        long residentDebts = 0;
        return answer(1, "", "data", values("initialCashdeskBalance", String.valueOf(initial),
                "incomeRecordedByUser", String.valueOf(fromResidents), "totalIncome", String.valueOf(incomeReceived),
                "totalPaymentsToResidents", String.valueOf(toResidents), "bankTransferIncome", String.valueOf(fromResidents),
                "totalBankTransfersPaid", String.valueOf(toResidents), "totalExpensesPaid", String.valueOf(expensesPaid),
                "endOfPeriodCashdeskBalance", String.valueOf(balance), "cashdeskBalance", String.valueOf(balance),
                "unpaidIncome", String.valueOf(unpaidIncome), "assets", String.valueOf(balance + unpaidIncome + residentDebts),
                "liabilities", String.valueOf(unpaidExpense), "totalPriceNotSettled", String.valueOf(unpaidExpense),
                "liabilitiesToDate", String.valueOf(residentDebts),
                "towerStatus", String.valueOf(balance + unpaidIncome + residentDebts - unpaidExpense)));
    }
}
