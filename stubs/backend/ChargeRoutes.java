// Part of the stub backend stand-in (see StubBackend): charges and their invoices. A charge is
// calculated as a draft (charges.Shown 0) whose shares per suite (charge_suites) come from the
// tower's unsettled expenses or from the amounts the manager gives; showing it publishes the shares
// as the suites' invoices, cancelling it deletes it. The shares of shown charges are the invoices (charge_suites: ChargeSuiteID,
// ChargeID, TowerID, SuiteID, Saken_Price, Malek_Price, Saken_Settle, Malek_Settle); debts are
// their unsettled parts. Expenses are ExpenseRoutes' rows.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.LoginRoutes.answer;
import static backend.LoginRoutes.values;

final class ChargeRoutes {

    private ChargeRoutes() {
    }

    /**
     * Maps each path template to its handler; every {name} in a template is read back by the
     * handler through request.get(name), and the two post routes read their fields the same way.
     */
    static void register(StubBackend backend) {
        backend.get("get_charge_info/{TowerID}/{mobile}", ChargeRoutes::chargeInfo);
        backend.get("get_exp_tower_charge/{getExpTowerId}", ChargeRoutes::towerExpenses);
        backend.post("new_charge_calculation_v4/", ChargeRoutes::calculate);
        backend.get("calc_charge/{TowerID}/{Title}/{DeadTime}/{Penalty}", ChargeRoutes::draft);
        backend.get("show_charge/{TowerID}/{ChargeID}", ChargeRoutes::show);
        backend.get("cancel_charge/{TowerID}/{ChargeID}", ChargeRoutes::cancel);
        backend.get("get_tower_debtor/{TowerID}", ChargeRoutes::debtors);
        backend.get("get_admin_invoice_v4/{getAdminInvoiceTowerId}", ChargeRoutes::adminInvoices);
        backend.get("get_suites_bes_on_calc/{ChargeID}", ChargeRoutes::creditorSuites);
        backend.get("get_my_billPayment/{MobNumber}", ChargeRoutes::billPayments);
        backend.get("del_invoice/{ChargeID}/{mobile}/{towerId}", ChargeRoutes::deleteInvoice);
        backend.get("get_suite_invoice_v4/{TowerID}/{SuiteID}/{Rol}", ChargeRoutes::suiteInvoices);
        // The app sends these two through its client without the token.
        backend.get("suite_inoivces/{SuiteID}/{Role}/{Price}", ChargeRoutes::unpaidInvoices);
        backend.get("settle_invoices/{TowerID}/{SuiteID}/{Role}", ChargeRoutes::settleFromTransfers);
        backend.post("settlement_manual_v_41", ChargeRoutes::settleManually);
        backend.get("settle_suites_invoices/{TowerID}/{ChargeID}/{SelectedSuites}", ChargeRoutes::settleFromCredit);
    }

    /**
     * Local time to the second on a 24-hour clock; it is the form stored in CreateDate and
     * ShowDate.
     */
    static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The user of the request's token; null when the token is missing or expired. */
    static Map<String, Object> caller(StubBackend.Request request, Store store) {
        // The first user whose token matches wins; every handler except unpaidInvoices and
        // settleFromTransfers starts with this check and answers status 200 when it gives null.
        for (Map<String, Object> user : store.table("users")) {
            if (LoginRoutes.authorized(request, user)) return user;
        }
        return null;
    }

    static long number(Object value) {
        // Only digits and minus signs are kept, so formatted text still parses: "1,250,000" gives
        // 1250000 and "-300" gives -300, while null, text without digits or a lone "-" give 0.
        String text = value == null ? "" : String.valueOf(value).replaceAll("[^0-9-]", "");
        return text.isEmpty() || text.equals("-") ? 0 : Long.parseLong(text);
    }

    /** The tower's expenses and incomes (ExpenseRoutes' table, Type 1 / 2) that no charge has taken yet. */
    private static List<Map<String, Object>> openExpenses(Store store, Object towerId) {
        // An expense stays open while its ChargeID is null or the empty string; cancel and
        // deleteInvoice reset it to "" to release it for a later charge.
        return store.select("expenses", e -> String.valueOf(towerId).equals(String.valueOf(e.get("TowerID")))
                && (e.get("ChargeID") == null || "".equals(e.get("ChargeID"))));
    }

    private static long expensePrice(Map<String, Object> e) {
        // Only the string "2" in Type marks an income, which counts 0 here and its Price in
        // incomePrice; every other Type is an expense.
        return "2".equals(e.get("Type")) ? 0 : number(e.get("Price"));
    }

    private static long incomePrice(Map<String, Object> e) {
        return "2".equals(e.get("Type")) ? number(e.get("Price")) : 0;
    }

    private static Map<String, Object> openDraft(Store store, Object towerId) {
        // calculate refuses while a draft exists, so the first draft found is the tower's pending
        // one.
        List<Map<String, Object>> drafts = store.select("charges", c -> String.valueOf(towerId).equals(String.valueOf(c.get("TowerID")))
                && number(c.get("Shown")) == 0);
        return drafts.isEmpty() ? null : drafts.get(0);
    }

    /** The charge with its shares per suite, as the charge steps read it (data.charge, data.invoice). */
    private static Map<String, Object> chargeData(Store store, Map<String, Object> charge) {
        List<Map<String, Object>> invoice = new ArrayList<>();
        // Each row carries ChargeID as a number and copies the suite's size and occupancy fields;
        // a share whose suite row is gone keeps only its own fields.
        for (Map<String, Object> share : store.select("charge_suites", s -> String.valueOf(charge.get("ChargeID")).equals(String.valueOf(s.get("ChargeID"))))) {
            Map<String, Object> suite = store.find("suites", "SuiteID", share.get("SuiteID"));
            Map<String, Object> row = values("SuiteID", share.get("SuiteID"), "ChargeID", number(charge.get("ChargeID")),
                    "Saken_Price", share.get("Saken_Price"), "Malek_Price", share.get("Malek_Price"));
            if (suite != null) {
                for (String key : new String[]{"Title", "Floor", "Area", "ParkingCount", "PersonCount", "IsEmpty"}) {
                    row.put(key, suite.get(key));
                }
            }
            invoice.add(row);
        }
        return values("charge", charge, "invoice", invoice);
    }

    /**
     * Status 1 with the totals a new charge would take (the tower's unsettled expenses and incomes)
     * and a suggested title; status 2 with the draft when one is calculated and not yet shown.
     */
    private static Object chargeInfo(StubBackend.Request request, Store store) {
        // Status codes across these handlers: 200 means the token check failed, 0 a refusal with a
        // message, 1 success, and here 2 a draft still waiting to be shown.
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        String towerId = request.get("TowerID");
        if (store.find("towers", "TowerID", towerId) == null) return answer(0, "ساختمان یافت نشد");
        Map<String, Object> draft = openDraft(store, towerId);
        if (draft != null) {
            return answer(2, "شارژ «" + draft.get("chargeTitle") + "» محاسبه شده و هنوز اعلام نشده است",
                    "data", chargeData(store, draft));
        }
        // Expenses and incomes are summed separately over the open rows; nothing is netted here.
        long expense = 0, income = 0;
        for (Map<String, Object> e : openExpenses(store, towerId)) {
            expense += expensePrice(e);
            income += incomePrice(e);
        }
        // Drafts and shown charges of the tower all count, so with two earlier charges the
        // suggested title ends in 3.
        int count = store.select("charges", c -> towerId.equals(String.valueOf(c.get("TowerID")))).size();
        return answer(1, "", "data2", values("title", "شارژ " + (count + 1), "totalExpense", String.valueOf(expense),
                "totalIncome", String.valueOf(income)));
    }

    /** The tower's expenses not yet charged (allExp) and those of them not paid (notPaid). */
    private static Object towerExpenses(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        List<Map<String, Object>> all = new ArrayList<>();
        // notPaid gets the same list, since every open expense is reported unsettled (isSettled
        // "0") with no images.
        for (Map<String, Object> e : openExpenses(store, request.get("getExpTowerId"))) {
            all.add(values("Detail", values("ExpIncID", e.get("id"), "SubjectID", e.get("SubjectID"), "Title", e.get("Title"),
                    "HowTo", e.get("HowTo"), "Who", e.get("Who"), "Role", e.get("Role"), "Comment", e.get("Comment"),
                    "ExpensePrice", String.valueOf(expensePrice(e)), "IncomePrice", String.valueOf(incomePrice(e)),
                    "CreateDate", e.getOrDefault("CreateDate", ExpenseRoutes.today()), "TowerID", e.get("TowerID"), "isSettled", "0"), "Images", new ArrayList<>()));
        }
        return answer(1, "", "allExp", all, "notPaid", all);
    }

    /**
     * Calculates the draft charge: calcType 3 splits the picked expenses (selectedExp, "[id, ...]")
     * among the tower's suites as each expense says (HowTo 1 equal, 2 by persons, 3 by parkings, 4
     * by area; Role 2 the owner pays, else the resident); calcType 1 and 2 take the amount of each
     * suite from the JSON map {suiteId: amount} the form sends (Who).
     */
    private static Object calculate(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        String towerId = request.get("TowerID");
        if (store.find("towers", "TowerID", towerId) == null) return answer(0, "ساختمان یافت نشد");
        // A tower holds one draft at a time: it must be shown or cancelled before another is
        // calculated.
        if (openDraft(store, towerId) != null) return answer(0, "شارژ محاسبه شده‌ای هنوز اعلام نشده است");
        List<Map<String, Object>> suites = store.select("suites", s -> towerId.equals(String.valueOf(s.get("TowerID"))));
        if (suites.isEmpty()) return answer(0, "برای این ساختمان واحدی ثبت نشده است");
        String calcType = request.get("calcType");
        // saken and malek run parallel to suites, index for index, and collect each suite's
        // resident and owner parts.
        long[] saken = new long[suites.size()], malek = new long[suites.size()];
        long totalExp = 0, totalInc = 0;
        List<Map<String, Object>> picked = new ArrayList<>();
        if ("3".equals(calcType)) {
            // "[4, 9]" loses its brackets and spaces and splits into "4" and "9"; an id that
            // matches no row, or a row of another tower or one already charged, is dropped without
            // a message.
            for (String id : String.valueOf(request.get("selectedExp")).replaceAll("[\\[\\] ]", "").split(",")) {
                Map<String, Object> e = store.find("expenses", "id", id);
                if (e != null && openExpenses(store, towerId).contains(e)) picked.add(e);
            }
            if (picked.isEmpty()) return answer(0, "هزینه‌ای انتخاب نشده است");
            for (Map<String, Object> e : picked) {
                // An income in the picked list has a negative price, so it lowers each suite's
                // share instead of raising it.
                long price = expensePrice(e) - incomePrice(e);
                totalExp += expensePrice(e);
                totalInc += incomePrice(e);
                // HowTo is clamped to 0..4; 0 and 1 select the empty key, which weighs every suite
                // 1, while 2, 3 and 4 weigh by persons, parkings and area, so 7 acts as 4 and -1
                // as 0.
                String key = new String[]{"", "", "PersonCount", "ParkingCount", "Area"}[(int) Math.max(0, Math.min(4, number(e.get("HowTo"))))];
                long weightSum = 0;
                for (Map<String, Object> s : suites) weightSum += key.isEmpty() ? 1 : number(s.get(key));
                // All-zero weights would divide by zero, so the whole calculation is refused and
                // nothing is stored.
                if (weightSum == 0) return answer(0, "اطلاعات واحدها برای تقسیم هزینه «" + e.get("Title") + "» کافی نیست");
                long given = 0;
                for (int i = 0; i < suites.size(); i++) {
                    long weight = key.isEmpty() ? 1 : number(suites.get(i).get(key));
                    // The last suite takes the rest, so the shares add up to the price.
                    long share = i == suites.size() - 1 ? price - given : price * weight / weightSum;
                    given += share;
                    // Role "2" charges the owner part; any other Role, a missing one included,
                    // charges the resident part.
                    if ("2".equals(String.valueOf(e.get("Role")))) malek[i] += share;
                    else saken[i] += share;
                }
            }
        } else {
            Map<String, Long> amounts;
            try {
                // Who must parse as a JSON object of suite id to whole number, such as {"12":
                // 500000}; a parse failure is caught and answered like an empty map.
                amounts = new Gson().fromJson(request.get("Who"), new TypeToken<Map<String, Long>>() { }.getType());
            } catch (RuntimeException e) {
                amounts = null;
            }
            if (amounts == null || amounts.isEmpty()) return answer(0, "مبلغ شارژ واحدها مشخص نشده است");
            for (int i = 0; i < suites.size(); i++) {
                // A suite missing from the map gets number(null), which is 0; in this mode all
                // amounts go to the resident part and the income total stays 0.
                saken[i] = number(amounts.get(String.valueOf(suites.get(i).get("SuiteID"))));
                totalExp += saken[i];
            }
            // Amounts that sum to zero or less are refused like an empty map.
            if (totalExp <= 0) return answer(0, "مبلغ شارژ واحدها مشخص نشده است");
        }
        LocalDate today = LocalDate.now();
        // ChargeTitle is stored both as chargeTitle, which the lists read, and as Title; DateLate
        // and PriceLate go through number, so a missing value becomes 0.
        Map<String, Object> charge = store.insert("charges", values("TowerID", towerId, "chargeTitle", request.get("ChargeTitle"),
                "Title", request.get("ChargeTitle"),
                "Year", today.getYear(), "Month", today.getMonthValue(), "TotalPriceExp", totalExp, "TotalPriceInc", totalInc,
                "DeadTime", number(request.get("DateLate")), "LeatPrice", number(request.get("PriceLate")),
                "ChargeType", splitType(calcType, picked), "Shown", 0, "CreateDate", now()));
        // The store's string id becomes an Integer ChargeID; shares and expenses copy this
        // Integer, which lets the equals checks in cancel match them.
        charge.put("ChargeID", Integer.parseInt((String) charge.get("id")));
        // Marking the picked expenses closes them for later charges; modes 1 and 2 pick none, so
        // every expense stays open there.
        for (Map<String, Object> e : picked) e.put("ChargeID", charge.get("ChargeID"));
        for (int i = 0; i < suites.size(); i++) {
            // A suite whose two parts are both 0 gets no share row, so it has no invoice for this
            // charge.
            if (saken[i] == 0 && malek[i] == 0) continue;
            Map<String, Object> share = store.insert("charge_suites", values("ChargeID", charge.get("ChargeID"), "TowerID", towerId,
                    "SuiteID", suites.get(i).get("SuiteID"), "Saken_Price", saken[i], "Malek_Price", malek[i],
                    "Saken_Settle", 0, "Malek_Settle", 0));
            // ChargeSuiteID mirrors the store id; settleManually finds shares by it.
            share.put("ChargeSuiteID", share.get("id"));
        }
        return answer(1, "شارژ محاسبه شد", "data", chargeData(store, charge));
    }

    /** The split as the charge lists name it: 1 equal, 2 persons, 3 parkings, 4 area, 5 amounts given, 0 mixed. */
    private static int splitType(String calcType, List<Map<String, Object>> picked) {
        // HowTo 2 and 2 give 2, HowTo 2 and 4 give 0, HowTo 0 or 1 alone give 1; modes other than
        // 3 give 5.
        if (!"3".equals(calcType)) return 5;
        int type = -1;
        for (Map<String, Object> e : picked) {
            int howTo = new int[]{1, 1, 2, 3, 4}[(int) Math.max(0, Math.min(4, number(e.get("HowTo"))))];
            type = type == -1 || type == howTo ? howTo : 0;
        }
        return type;
    }

    /** The tower's draft charge with its shares (status 1), as step 3 shows it. */
    private static Object draft(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        Map<String, Object> draft = openDraft(store, request.get("TowerID"));
        if (draft == null) return answer(0, "شارژ محاسبه شده‌ای وجود ندارد");
        return answer(1, "", "data", chargeData(store, draft));
    }

    private static Map<String, Object> draftOf(StubBackend.Request request, Store store) {
        // Only a draft of the named tower qualifies; a shown charge gives null, so show and cancel
        // answer not found for it.
        Map<String, Object> charge = store.find("charges", "ChargeID", request.get("ChargeID"));
        return charge != null && String.valueOf(charge.get("TowerID")).equals(request.get("TowerID"))
                && number(charge.get("Shown")) == 0 ? charge : null;
    }

    /** Publishes the draft: its shares become the suites' invoices. */
    private static Object show(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        Map<String, Object> charge = draftOf(request, store);
        if (charge == null) return answer(0, "شارژ یافت نشد");
        // With Shown 1 the shares appear in debtors, adminInvoices, suiteInvoices and
        // unpaidShares, and the charge can no longer go through cancel, only through
        // deleteInvoice.
        charge.put("Shown", 1);
        charge.put("ShowDate", now());
        return answer(1, "شارژ برای واحدها اعلام شد");
    }

    /** Deletes the draft and its shares; its expenses may be charged again. */
    private static Object cancel(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        Map<String, Object> charge = draftOf(request, store);
        if (charge == null) return answer(0, "شارژ یافت نشد");
        Object id = charge.get("ChargeID");
        // The shares hold the same Integer ChargeID as the charge, so equals matches them; the
        // charge row itself is removed by identity.
        store.delete("charge_suites", s -> id.equals(s.get("ChargeID")));
        store.delete("charges", c -> c == charge);
        // Resetting ChargeID to "" makes these expenses open again for the next calculation.
        for (Map<String, Object> e : store.table("expenses")) {
            if (id.equals(e.get("ChargeID"))) e.put("ChargeID", "");
        }
        return answer(1, "شارژ لغو شد");
    }

    /** The suites with unsettled shares of published charges, with the sums owed by resident and owner. */
    private static Object debtors(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        String towerId = request.get("TowerID");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> suite : store.select("suites", s -> towerId.equals(String.valueOf(s.get("TowerID"))))) {
            long sakenSum = 0, malekSum = 0;
            List<Map<String, Object>> detail = new ArrayList<>();
            for (Map<String, Object> share : store.select("charge_suites", s -> String.valueOf(suite.get("SuiteID")).equals(String.valueOf(s.get("SuiteID"))))) {
                Map<String, Object> charge = store.find("charges", "ChargeID", share.get("ChargeID"));
                // Drafts are not debts: only shares of shown charges are summed.
                if (charge == null || number(charge.get("Shown")) == 0) continue;
                long saken = left(share, "Saken");
                long malek = left(share, "Malek");
                // Shares with nothing left in either part are left out, and a suite with no such
                // share is skipped as a whole below.
                if (saken == 0 && malek == 0) continue;
                sakenSum += saken;
                malekSum += malek;
                Map<String, Object> row = values("ChargeID", String.valueOf(charge.get("ChargeID")), "chargeTitle", charge.get("chargeTitle"),
                        "ChargeSuiteID", String.valueOf(share.get("ChargeSuiteID")), "SuiteID", String.valueOf(suite.get("SuiteID")),
                        "Saken_Price", String.valueOf(saken), "Malek_Price", String.valueOf(malek),
                        "Saken_Settle", String.valueOf(share.get("Saken_Settle")), "Malek_Settle", String.valueOf(share.get("Malek_Settle")),
                        // The stub keeps no late-payment rule, so no share carries a penalty.
                        "sJarime", "0", "mJarime", "0");
                for (String key : new String[]{"Title", "Floor", "Area", "ParkingCount", "PersonCount"}) row.put(key, suite.get(key));
                detail.add(row);
            }
            if (detail.isEmpty()) continue;
            Map<String, Object> group = values("SuiteID", String.valueOf(suite.get("SuiteID")), "Title", suite.get("Title"),
                    "Floor", suite.get("Floor"), "SakenName", suite.get("SakenName"), "MalekName", suite.get("MalekName"),
                    "Total_Saken_Price", String.valueOf(sakenSum), "Total_Malek_Price", String.valueOf(malekSum), "detail", detail);
            data.add(group);
        }
        return answer(1, "", "data", data);
    }

    /**
     * The tower's shown charges (the manager's invoices, Settle 1 once nothing is left of them) with
     * their shares per suite and what is left of each, and the sums.
     */
    private static Object adminInvoices(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        String towerId = request.get("getAdminInvoiceTowerId");
        List<Map<String, Object>> invoices = new ArrayList<>(), charges = new ArrayList<>();
        long total = 0, settled = 0;
        for (Map<String, Object> charge : store.select("charges", c -> towerId.equals(String.valueOf(c.get("TowerID"))) && number(c.get("Shown")) == 1)) {
            long chargeRemain = 0;
            for (Map<String, Object> share : store.select("charge_suites", s -> String.valueOf(charge.get("ChargeID")).equals(String.valueOf(s.get("ChargeID"))))) {
                Map<String, Object> suite = store.find("suites", "SuiteID", share.get("SuiteID"));
                // settled adds what was paid: a resident part of 500 with 200 paid and no flag
                // leaves 300 and adds 200; once flagged, left gives 0 and the full 500 counts as
                // settled.
                long saken = number(share.get("Saken_Price")), malek = number(share.get("Malek_Price"));
                long sakenRemain = left(share, "Saken");
                long malekRemain = left(share, "Malek");
                total += saken + malek;
                chargeRemain += sakenRemain + malekRemain;
                settled += saken + malek - sakenRemain - malekRemain;
                Map<String, Object> row = values("ChargeID", String.valueOf(charge.get("ChargeID")), "chargeTitle", charge.get("chargeTitle"),
                        "ChargeSuiteID", String.valueOf(share.get("ChargeSuiteID")), "SuiteID", String.valueOf(share.get("SuiteID")),
                        "Saken_Price", String.valueOf(saken), "Malek_Price", String.valueOf(malek),
                        "Saken_Settle", String.valueOf(share.get("Saken_Settle")), "Malek_Settle", String.valueOf(share.get("Malek_Settle")),
                        "sakenRemain", String.valueOf(sakenRemain), "malekRemain", String.valueOf(malekRemain));
                if (suite != null) {
                    for (String key : new String[]{"Title", "Floor", "Area", "ParkingCount", "PersonCount", "SakenName", "MalekName"}) {
                        row.put(key, suite.get(key) == null ? "" : String.valueOf(suite.get(key)));
                    }
                }
                invoices.add(row);
            }
            // Settle is "1" when nothing is left of any share of the charge; a charge with no
            // shares also gets "1", since its remainder stays 0.
            charges.add(values("ChargeID", String.valueOf(charge.get("ChargeID")), "Title", charge.get("chargeTitle"),
                    "ShowDate", charge.get("ShowDate"), "Year", charge.get("Year"), "Month", charge.get("Month"),
                    "DeadTime", String.valueOf(charge.get("DeadTime")), "LeatPrice", String.valueOf(charge.get("LeatPrice")),
                    "ChargeType", charge.get("ChargeType"), "TotalPriceExp", String.valueOf(charge.get("TotalPriceExp")),
                    "CreateDate", charge.get("CreateDate"), "Settle", chargeRemain == 0 ? "1" : "0"));
        }
        // A tower with no shown charge gets status 0 rather than empty lists.
        if (charges.isEmpty()) return answer(0, "صورتحسابی صادر نشده است");
        return answer(1, "", "data", values("invoiceDetails", values("TotalSum", String.valueOf(total),
                "TotalSettled", String.valueOf(settled), "TotalNotSettled", String.valueOf(total - settled)),
                "invoices", invoices, "charges", charges, "expenses", new ArrayList<>(), "suites", new ArrayList<>()));
    }

    /** What is left of the resident's (Saken) or owner's (Malek) part of a share: its price less what was paid, 0 once settled. */
    static long left(Map<String, Object> share, String part) {
        // Price 500 with 200 paid gives 300; once the _Settle flag is non-zero it gives 0 whatever
        // was paid, and a missing _Paid reads as 0.
        return number(share.get(part + "_Settle")) != 0 ? 0 : number(share.get(part + "_Price")) - number(share.get(part + "_Paid"));
    }

    /** What is left unpaid of a share: the resident's and the owner's parts not yet settled. */
    private static long remain(Map<String, Object> share) {
        return left(share, "Saken") + left(share, "Malek");
    }

    private static List<Map<String, Object>> shares(Store store, Object chargeId) {
        // ChargeIDs are compared as strings, so Integer and string ids match alike.
        return store.select("charge_suites", s -> String.valueOf(chargeId).equals(String.valueOf(s.get("ChargeID"))));
    }

    /** The suites of the charge that still owe on it and hold a credit (suites.Credit, paid in advance). */
    private static Object creditorSuites(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> share : shares(store, request.get("ChargeID"))) {
            Map<String, Object> suite = store.find("suites", "SuiteID", share.get("SuiteID"));
            // Only suites with a positive Credit and something still owed are listed; Price is the
            // whole share left, resident and owner together, and every row carries the resident
            // role and name.
            if (suite == null || remain(share) == 0 || number(suite.get("Credit")) <= 0) continue;
            data.add(values("SuiteID", String.valueOf(suite.get("SuiteID")), "Title", suite.get("Title"), "name", suite.get("SakenName"),
                    "Price", String.valueOf(remain(share)), "Remain", String.valueOf(number(suite.get("Credit"))), "Role", "1",
                    "RoleTitle", "ساکن"));
        }
        return answer(1, "", "data", data);
    }

    /**
     * Settles the charge's shares of the picked suites (SelectedSuites: Base64 of "[id, ...]") from
     * their credit; a suite whose credit does not cover its share is left as it is.
     */
    private static Object settleFromCredit(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        String picked;
        try {
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
            // so wrapped input still decodes; the text then splits like selectedExp in calculate.
            picked = new String(java.util.Base64.getMimeDecoder().decode(request.get("SelectedSuites")), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return answer(0, "واحدهای انتخاب شده نامعتبر است");
        }
        int settled = 0;
        for (String id : picked.replaceAll("[\\[\\] ]", "").split(",")) {
            for (Map<String, Object> share : shares(store, request.get("ChargeID"))) {
                Map<String, Object> suite = store.find("suites", "SuiteID", share.get("SuiteID"));
                // The share must also belong to the tower in the request, and its suite's credit
                // must cover the whole remainder: no part payment is taken from credit.
                if (!id.equals(String.valueOf(share.get("SuiteID"))) || !request.get("TowerID").equals(String.valueOf(share.get("TowerID")))
                        || suite == null || remain(share) == 0 || number(suite.get("Credit")) < remain(share)) continue;
                // Credit is reduced before the flags are set, because the flags make remain(share)
                // drop to 0; a credit of 1000 against a remainder of 600 leaves 400.
                suite.put("Credit", number(suite.get("Credit")) - remain(share));
                share.put("Saken_Settle", 1);
                share.put("Malek_Settle", 1);
                settled++;
            }
        }
        // Status 0 when no picked suite could be settled.
        return settled == 0 ? answer(0, "اعتبار واحدهای انتخاب شده برای تسویه کافی نیست") : answer(1, settled + " واحد تسویه شد");
    }

    /** The bills the user has paid (bill_payments: mobile and the fields of the app's BillPayment), newest first. */
    private static Object billPayments(StubBackend.Request request, Store store) {
        Map<String, Object> user = caller(request, store);
        if (user == null) return answer(200, "توکن نامعتبر است");
        // Callers read only their own payments: MobNumber must give the caller's mobile after
        // LoginRoutes.mobile, and stored rows are compared in the same form.
        if (!user.get("mobile").equals(LoginRoutes.mobile(request.get("MobNumber")))) return answer(0, "کاربر یافت نشد");
        List<Map<String, Object>> data = store.select("bill_payments", b -> user.get("mobile").equals(LoginRoutes.mobile(String.valueOf(b.get("mobile")))));
        // Reversing the selected order puts the last stored payment first.
        java.util.Collections.reverse(data);
        return data.isEmpty() ? answer(0, "قبضی پرداخت نشده است") : answer(1, "", "data", data);
    }

    /** Deletes a shown charge of the tower with its invoices while none of them is settled; its expenses may be charged again. */
    private static Object deleteInvoice(StubBackend.Request request, Store store) {
        Map<String, Object> user = caller(request, store);
        if (user == null) return answer(200, "توکن نامعتبر است");
        Map<String, Object> tower = store.find("towers", "TowerID", request.get("towerId"));
        Map<String, Object> charge = store.find("charges", "ChargeID", request.get("ChargeID"));
        // Only the account owning the tower (AccountID equal to the caller's id) may delete, and
        // the charge must belong to that tower.
        if (tower == null || !String.valueOf(user.get("id")).equals(String.valueOf(tower.get("AccountID")))
                || charge == null || !request.get("towerId").equals(String.valueOf(charge.get("TowerID")))) {
            return answer(0, "صورتحساب یافت نشد");
        }
        Object id = charge.get("ChargeID");
        for (Map<String, Object> share : shares(store, id)) {
            // A share with either part flagged as settled blocks the deletion.
            if (number(share.get("Saken_Settle")) != 0 || number(share.get("Malek_Settle")) != 0) {
                return answer(0, "صورتحسابی که واحدی آن را پرداخته قابل حذف نیست");
            }
        }
        // ChargeIDs are compared as strings here, so shares and expenses match whatever type holds
        // the id.
        store.delete("charge_suites", s -> String.valueOf(id).equals(String.valueOf(s.get("ChargeID"))));
        store.delete("charges", c -> c == charge);
        for (Map<String, Object> e : store.table("expenses")) {
            if (String.valueOf(id).equals(String.valueOf(e.get("ChargeID")))) e.put("ChargeID", "");
        }
        return answer(1, "صورتحساب حذف شد");
    }

    /**
     * The suite's invoices of the shown charges for its role (Rol 1 resident, 2 owner, 3 both): the
     * share, whether it is settled, and the sum and count still unpaid.
     */
    private static Object suiteInvoices(StubBackend.Request request, Store store) {
        if (caller(request, store) == null) return answer(200, "توکن نامعتبر است");
        String role = request.get("Rol");
        // Rol "1" selects the resident part, "2" the owner part, "3" both; any other value falls
        // back to the resident part.
        boolean saken = !"2".equals(role), malek = "2".equals(role) || "3".equals(role);
        List<Map<String, Object>> data = new ArrayList<>();
        long unpaid = 0;
        int count = 0;
        for (Map<String, Object> share : store.select("charge_suites", s -> request.get("SuiteID").equals(String.valueOf(s.get("SuiteID")))
                && request.get("TowerID").equals(String.valueOf(s.get("TowerID"))))) {
            Map<String, Object> charge = store.find("charges", "ChargeID", share.get("ChargeID"));
            if (charge == null || number(charge.get("Shown")) == 0) continue;
            long price = (saken ? number(share.get("Saken_Price")) : 0) + (malek ? number(share.get("Malek_Price")) : 0);
            long left = (saken ? left(share, "Saken") : 0) + (malek ? left(share, "Malek") : 0);
            // A share with nothing for the selected parts is left out entirely.
            if (price == 0) continue;
            unpaid += left;
            // invoiceSum adds what is left over the listed shares and invoiceCount counts those
            // with anything left; a share paid in part counts once, with its remainder.
            if (left > 0) count++;
            data.add(values("ChargeID", String.valueOf(charge.get("ChargeID")), "ChargeSuiteID", String.valueOf(share.get("ChargeSuiteID")),
                    "ChargeTitle", charge.get("chargeTitle"), "ShowDate", charge.get("ShowDate"), "DeadTime", String.valueOf(charge.get("DeadTime")),
                    "ChargeType", number(charge.get("ChargeType")), "TotalExpPriceSuite", price, "TotalPriceExp", number(charge.get("TotalPriceExp")),
                    "Jarime", 0, "expense", new ArrayList<>(), "Settle", left == 0 ? "1" : "0", "Settle_Type", "", "Settle_Types", 0));
        }
        // Built directly rather than through answer, with the count and sum beside data at the top
        // level.
        return values("status", 1, "message", "", "handling_fee", "0", "invoiceCount", count, "invoiceSum", unpaid, "data", data);
    }

    /** The role's part of a share ("1" resident, else owner) not yet settled. */
    private static String part(String role) {
        // Any role other than "1", "2" included, selects the owner part.
        return "1".equals(role) ? "Saken" : "Malek";
    }

    private static List<Map<String, Object>> unpaidShares(Store store, String suiteId, String role) {
        String part = part(role);
        // A share qualifies while its part for the role is positive and unflagged and its charge
        // exists and is shown.
        return store.select("charge_suites", s -> suiteId.equals(String.valueOf(s.get("SuiteID"))) && number(s.get(part + "_Settle")) == 0
                && number(s.get(part + "_Price")) > 0 && store.find("charges", "ChargeID", s.get("ChargeID")) != null
                && number(store.find("charges", "ChargeID", s.get("ChargeID")).get("Shown")) == 1);
    }

    /** The suite's unpaid invoices for the role, oldest first, with what of Price is left after paying each. */
    private static Object unpaidInvoices(StubBackend.Request request, Store store) {
        // Price is what the payer offers; each invoice's remainder is subtracted in turn and
        // invoiceRemain shows the balance after it, which can fall below zero: 1000 against 600
        // and 700 gives 400, then -300.
        long left = number(request.get("Price"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> share : unpaidShares(store, request.get("SuiteID"), request.get("Role"))) {
            Map<String, Object> charge = store.find("charges", "ChargeID", share.get("ChargeID"));
            // price and remain both report what is left after partial payments, not the share's
            // original price.
            long price = left(share, part(request.get("Role")));
            left -= price;
            data.add(values("Title", charge.get("chargeTitle"), "ShowDate", charge.get("ShowDate"), "price", String.valueOf(price),
                    "remain", String.valueOf(price), "invoiceRemain", String.valueOf(left), "ChargeSuiteID", String.valueOf(share.get("ChargeSuiteID")),
                    "Fine", "0"));
        }
        return answer(1, "", "data", data);
    }

    /**
     * Settles the suite's unpaid invoices for the role, oldest first, from what its resident or
     * owner has paid in (ExpenseRoutes' turnovers received from the suite, Way in) and not used yet.
     */
    private static Object settleFromTransfers(StubBackend.Request request, Store store) {
        String suiteId = request.get("SuiteID"), role = request.get("Role");
        // Money received is the tower's turnovers of this suite and role flowing in; Amount less
        // Used is what each still has free.
        List<Map<String, Object>> received = store.select("turnovers", t -> request.get("TowerID").equals(String.valueOf(t.get("TowerID")))
                && suiteId.equals(String.valueOf(t.get("SuiteID"))) && role.equals(String.valueOf(t.get("Role"))) && "in".equals(t.get("Way")));
        long available = 0;
        for (Map<String, Object> t : received) available += number(t.get("Amount")) - number(t.get("Used"));
        int settled = 0;
        for (Map<String, Object> share : unpaidShares(store, suiteId, role)) {
            long price = left(share, part(role));
            // Order is kept: settling stops at the first invoice the balance cannot cover, even if
            // a later, smaller one would fit.
            if (price > available) break;
            available -= price;
            // Settling sets the flag without touching _Paid.
            share.put(part(role) + "_Settle", 1);
            settled++;
            // The price is drawn from the turnovers in order: with 500 and 400 free and invoices
            // of 600 and 400, the first uses 500 and 100, leaving 300, so the second stops the
            // loop.
            for (Map<String, Object> t : received) {
                long use = Math.min(price, number(t.get("Amount")) - number(t.get("Used")));
                t.put("Used", number(t.get("Used")) + use);
                price -= use;
            }
        }
        // Status is 1 even when nothing was settled; only the message differs.
        return answer(1, settled == 0 ? "صورتحسابی تسویه نشد" : settled + " صورتحساب تسویه شد");
    }

    /**
     * The manager records a payment of the resident (role 1) or owner of a share (chargeID is the
     * share's ChargeSuiteID) into the tower's cash desk: paid in part, or settled once nothing is left.
     */
    private static Object settleManually(StubBackend.Request request, Store store) {
        Map<String, Object> user = caller(request, store);
        if (user == null) return answer(200, "توکن نامعتبر است");
        Map<String, Object> share = store.find("charge_suites", "ChargeSuiteID", request.get("chargeID"));
        Map<String, Object> tower = share == null ? null : store.find("towers", "TowerID", share.get("TowerID"));
        // Only the tower's owning account may record payments; an unknown ChargeSuiteID gets the
        // same answer as a foreign tower.
        if (tower == null || !String.valueOf(user.get("id")).equals(String.valueOf(tower.get("AccountID")))) {
            return answer(0, "صورتحساب یافت نشد");
        }
        String part = part(request.get("role"));
        // left is read before the payment is added; the amount must lie in 1..left, so a part
        // already flagged (left 0) takes no payment.
        long amount = number(request.get("amount")), left = left(share, part);
        if (amount <= 0) return answer(0, "مبلغ را وارد کنید");
        if (amount > left) return answer(0, "مبلغ بیش از مانده صورتحساب است");
        // A part of 1000 with nothing paid: 400 sets Paid to 400 and leaves 600; a later 600
        // equals left and sets the flag.
        share.put(part + "_Paid", number(share.get(part + "_Paid")) + amount);
        if (amount == left) share.put(part + "_Settle", 1);
        // The payment row takes the tower's cash desk when one is found, else a null CashDeskID,
        // and records the caller's mobile.
        Map<String, Object> desk = store.find("cashdesks", "TowerID", tower.get("TowerID"));
        Map<String, Object> payment = store.insert("settlements", values("ChargeSuiteID", share.get("ChargeSuiteID"), "Role", request.get("role"),
                "CashDeskID", desk == null ? null : desk.get("CashDeskID"),
                "Amount", amount, "SettleDate", request.get("SettleDate"), "Description", request.get("Description"), "mobile", user.get("mobile")));
        return answer(1, amount == left ? "صورتحساب تسویه شد" : "پرداخت ثبت شد", "id", payment.get("id"));
    }
}
