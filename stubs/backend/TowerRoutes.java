// Part of the stub backend stand-in (see StubBackend): the manager's towers (create, edit, delete,
// transfer to a new manager and its acceptance), the IBAN enquiry (a bank's service: checks the
// number and answers the holder stored in bankAccounts), the towers' suites and their residents,
// the towers' expense and income subjects, and each tower's cash desk.
package backend;

import static backend.LoginRoutes.answer;
import static backend.LoginRoutes.authorized;
import static backend.LoginRoutes.mobile;
import static backend.LoginRoutes.values;

import java.math.BigInteger;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class TowerRoutes {

    private TowerRoutes() {
    }

    static void register(StubBackend backend) {
        // Subjects 1 and 2 are the server's own, listed for every tower and kept by none (so the
        // app offers no edit or delete): the expense form reads them as its share modes, a fixed
        // share for each suite and each suite's default charge. A tower's own subjects follow them.
        if (backend.store.table("subjects").isEmpty()) {
            for (String title : new String[]{"شارژ ثابت ماهیانه", "شارژ ثابت پیش‌فرض"}) {
                Map<String, Object> subject = backend.store.insert("subjects", values("TowerID", "", "Title", title,
                        "SubjectType", "1", "Color", title.endsWith("ماهیانه") ? "4CAF50" : "2196F3"));
                subject.put("SubjectID", subject.get("id"));
            }
        }
        backend.post("create_tower", TowerRoutes::createTower);
        backend.post("edit_tower_manager", TowerRoutes::editTower);
        backend.get("del_tower/{delTowerId}/{mobile}", TowerRoutes::deleteTower);
        backend.get("ibanEnquiry/{ShabaNumber}", TowerRoutes::ibanEnquiry);
        backend.get("transfer_tower/{userMobile}/{towerID}/{newManagerMobile}", TowerRoutes::transferTower);
        backend.get("accept_transfer_tower/{newManagerMobile}/{towerID}/{transferID}/{accept}/{shaba}", TowerRoutes::acceptTransfer);
        // A refusal sends an empty IBAN, which leaves the path's last segment empty.
        backend.get("accept_transfer_tower/{newManagerMobile}/{towerID}/{transferID}/{accept}", TowerRoutes::acceptTransfer);
        backend.get("get_tower_suit_v4/{towerSuitTowerID}", TowerRoutes::suites);
        backend.post("create_suit_v4", TowerRoutes::createSuite);
        backend.post("edit_suit_v4", TowerRoutes::editSuite);
        backend.get("del_suite/{suit_id}/{tower_id}", TowerRoutes::deleteSuite);
        backend.post("create_group_suit", TowerRoutes::createSuiteGroup);
        backend.get("del_user_suit/{delSuitMobNumber}/{delSuitSuite_id}", TowerRoutes::leaveSuite);
        backend.get("set_user_role/{userRoleMobNumber}/{userRole}/{userRoleSuiteId}", TowerRoutes::setUserRole);
        backend.get("get_tower_subject/{towerSubjectTowerId}", TowerRoutes::subjects);
        backend.get("create_subject/{createSubjectTowerId}/{createSubjectTitle}/{createSubjectType}/{createSubjectColor}", TowerRoutes::createSubject);
        backend.get("edit_subject/{editSubjectID}/{editSubjectTowerId}/{editSubjectTitle}/{editSubjectType}/{editSubjectColor}", TowerRoutes::editSubject);
        backend.get("del_subject/{delSubjectID}", TowerRoutes::deleteSubject);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The user of the number when the request carries their token; else null and the answer set. */
    private static Map<String, Object> caller(StubBackend.Request request, Store store, String number, Object[] refusal) {
        Map<String, Object> user = store.find("users", "mobile", mobile(number));
        if (user == null) {
            refusal[0] = answer(0, "کاربر یافت نشد");
        } else if (!authorized(request, user)) {
            refusal[0] = answer(200, "توکن نامعتبر است");
            user = null;
        }
        return user;
    }

    /**
     * The tower's columns as the app posts them (create_tower and edit_tower_manager); the cash
     * date, posted as a Jalali date, is kept as the Gregorian date and time the app reads back.
     */
    private static void putTowerFields(Map<String, Object> tower, StubBackend.Request request, Store store) {
        Map<String, Object> city = store.find("cities", "id", request.get("city"));
        tower.putAll(values("Title", request.get("title"), "TowerType", request.get("type"),
                "Address", request.get("address"), "City", request.get("city"),
                "CityName", city == null ? "" : city.get("name"), "ShabaNumber", request.get("shaba"),
                "ShabaName", request.get("shabaName"), "ShabaFamily", request.get("shabaFamily"),
                "cashAmount", request.get("cashAmount"), "cashdeskDate", ExpenseRoutes.gregorian(request.get("cashDate")),
                "ShowCashDesk", request.get("show_cashdesk"), "ShowBedSuite", request.get("show_debts"),
                "lockEntrySuite", request.get("lock"), "Terms", request.get("terms")));
    }

    private static Object createTower(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> user = caller(request, store, request.get("mobile"), refusal);
        if (user == null) return refusal[0];
        if (request.get("title") == null || request.get("title").isEmpty()) return answer(0, "نام ساختمان را وارد کنید");
        Map<String, Object> tower = store.insert("towers", values("AccountID", user.get("id"), "CountSuite", "0",
                "InitialCost", request.get("initCost"), "IsActive", 1, "CreateDate", now()));
        // The tower's code, which residents enter to join it: the app takes codes of five digits or more.
        tower.put("TowerID", String.valueOf(10000 + Integer.parseInt((String) tower.get("id"))));
        putTowerFields(tower, request, store);
        openCashDesk(store, tower, request.get("cashAmount"), tower.get("cashdeskDate"));
        return answer(1, "ساختمان ثبت شد", "TowerID", tower.get("TowerID"));
    }

    /**
     * The tower's cash desk, which the server keeps for each tower it makes, with the opening
     * amount and date; the dashboards offer it (CashDesks) to receipts, payments, transfers and
     * settlements.
     */
    static void openCashDesk(Store store, Map<String, Object> tower, Object amount, Object date) {
        Map<String, Object> desk = store.insert("cashdesks", values("TowerID", tower.get("TowerID"), "CashDeskName", "صندوق ساختمان",
                "OpeningAmount", amount == null ? "0" : amount, "OpeningDate", date == null ? "" : date));
        desk.put("CashDeskID", desk.get("id"));
    }

    /** The tower when the caller is its manager; else null and the refusal set. */
    private static Map<String, Object> managedTower(StubBackend.Request request, Store store, String towerId, String number, Object[] refusal) {
        Map<String, Object> user = caller(request, store, number, refusal);
        if (user == null) return null;
        Map<String, Object> tower = store.find("towers", "TowerID", towerId);
        if (tower == null || !user.get("id").equals(tower.get("AccountID"))) {
            refusal[0] = answer(0, "ساختمان یافت نشد");
            return null;
        }
        return tower;
    }

    private static Object editTower(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> tower = managedTower(request, store, request.get("towerId"), request.get("phone"), refusal);
        if (tower == null) return refusal[0];
        putTowerFields(tower, request, store);
        return answer(1, "ساختمان ویرایش شد");
    }

    /** Deletes the tower with its suites, subjects and cash desk. */
    private static Object deleteTower(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> tower = managedTower(request, store, request.get("delTowerId"), request.get("mobile"), refusal);
        if (tower == null) return refusal[0];
        Object id = tower.get("TowerID");
        store.delete("towers", t -> id.equals(t.get("TowerID")));
        store.delete("suites", s -> String.valueOf(id).equals(String.valueOf(s.get("TowerID"))));
        store.delete("subjects", s -> String.valueOf(id).equals(String.valueOf(s.get("TowerID"))));
        store.delete("cashdesks", d -> String.valueOf(id).equals(String.valueOf(d.get("TowerID"))));
        return answer(1, "ساختمان حذف شد");
    }

    /** An Iranian IBAN: IR and 24 digits (IR may be left off), ISO 7064 mod 97 checked; or null. */
    static String iban(String text) {
        if (text == null) return null;
        String number = text.replace(" ", "").toUpperCase();
        if (number.matches("\\d{24}")) number = "IR" + number;
        if (!number.matches("IR\\d{24}")) return null;
        // Moved: the country code and check digits go to the end, letters as numbers (I=18, R=27).
        String digits = number.substring(4) + "1827" + number.substring(2, 4);
        return new BigInteger(digits).mod(BigInteger.valueOf(97)).intValue() == 1 ? number : null;
    }

    /** The holder of a valid IBAN, from the accounts the bank keeps (bankAccounts: shaba, firstName, lastName). */
    private static Object ibanEnquiry(StubBackend.Request request, Store store) {
        String number = iban(request.get("ShabaNumber"));
        if (number == null) return answer(0, "شماره شبا نامعتبر است");
        Map<String, Object> account = store.find("bankAccounts", "shaba", number);
        if (account == null) return answer(0, "حسابی با این شماره شبا یافت نشد");
        return answer(1, "", "verifyMessage", "صاحب حساب: " + account.get("firstName") + " " + account.get("lastName"),
                "data", values("firstName", account.get("firstName"), "lastName", account.get("lastName")));
    }

    /** Offers the tower to the user of the new number; the new manager sees it in their tower list. */
    private static Object transferTower(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> tower = managedTower(request, store, request.get("towerID"), request.get("userMobile"), refusal);
        if (tower == null) return refusal[0];
        String newManager = mobile(request.get("newManagerMobile"));
        if (newManager == null) return answer(0, "شماره موبایل مدیر جدید معتبر نیست");
        if (newManager.equals(mobile(request.get("userMobile")))) return answer(0, "ساختمان در اختیار شماست");
        Map<String, Object> admin = store.find("users", "mobile", mobile(request.get("userMobile")));
        store.delete("transfers", t -> tower.get("TowerID").equals(t.get("TowerID")));
        Map<String, Object> transfer = store.insert("transfers", values("TowerID", tower.get("TowerID"),
                "AdminID", admin.get("id"), "FullName", admin.get("name"), "AdminMobile", admin.get("mobile"),
                "NewAdminMobile", newManager, "CreateDate", now(), "ShabaNumber", tower.get("ShabaNumber"),
                "CashdeskAmount", tower.get("cashAmount"), "Title", "انتقال ساختمان " + tower.get("Title")
                        + " از " + admin.get("name") + " به شما. آن را می پذیرید؟",
                "msg", "ساختمان " + tower.get("Title") + " به شما منتقل می شود"));
        transfer.put("ID", Integer.parseInt((String) transfer.get("id")));
        return answer(1, "درخواست انتقال ساختمان ارسال شد");
    }

    /** The pending transfer offered to the number, or null (get_tower_manager answers it as "transfer"). */
    static Map<String, Object> pendingTransfer(Store store, Object mobile) {
        return store.find("transfers", "NewAdminMobile", mobile);
    }

    /** accept 1 with a valid IBAN makes the user the tower's manager; accept 0 refuses the offer. */
    private static Object acceptTransfer(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> user = caller(request, store, request.get("newManagerMobile"), refusal);
        if (user == null) return refusal[0];
        Map<String, Object> transfer = store.find("transfers", "id", request.get("transferID"));
        if (transfer == null || !user.get("mobile").equals(transfer.get("NewAdminMobile"))
                || !String.valueOf(transfer.get("TowerID")).equals(request.get("towerID"))) {
            return answer(0, "درخواست انتقال یافت نشد");
        }
        if (!"1".equals(request.get("accept"))) {
            store.delete("transfers", t -> t == transfer);
            return answer(1, "انتقال ساختمان رد شد");
        }
        String shaba = iban(request.get("shaba"));
        if (shaba == null) return answer(0, "شماره شبا نامعتبر است");
        Map<String, Object> tower = store.find("towers", "TowerID", transfer.get("TowerID"));
        if (tower == null) return answer(0, "ساختمان یافت نشد");
        Map<String, Object> account = store.find("bankAccounts", "shaba", shaba);
        tower.putAll(values("AccountID", user.get("id"), "ShabaNumber", shaba,
                "ShabaName", account == null ? "" : account.get("firstName"),
                "ShabaFamily", account == null ? "" : account.get("lastName")));
        store.delete("transfers", t -> t == transfer);
        return answer(1, "ساختمان به شما منتقل شد");
    }

    /** The user whose unexpired token the request carries (for routes that name no mobile), or null. */
    private static Map<String, Object> bearer(StubBackend.Request request, Store store) {
        for (Map<String, Object> user : store.table("users")) {
            if (authorized(request, user)) return user;
        }
        return null;
    }

    /** The tower when the token's user manages it; else null and the refusal set. */
    private static Map<String, Object> towerOfBearer(StubBackend.Request request, Store store, Object towerId, Object[] refusal) {
        Map<String, Object> user = bearer(request, store);
        Map<String, Object> tower = store.find("towers", "TowerID", towerId);
        if (user == null) {
            refusal[0] = answer(200, "توکن نامعتبر است");
            return null;
        }
        if (tower == null || !user.get("id").equals(tower.get("AccountID"))) {
            refusal[0] = answer(0, "ساختمان یافت نشد");
            return null;
        }
        return tower;
    }

    /**
     * The tower's suites; a resident who enters the tower code gets them too, to find their suite.
     * The transfer form asks without a token (panelRetrofit): a token, when sent, must be valid.
     */
    private static Object suites(StubBackend.Request request, Store store) {
        if (request.headers.get("authorization") != null && bearer(request, store) == null) return answer(200, "توکن نامعتبر است");
        Map<String, Object> tower = store.find("towers", "TowerID", request.get("towerSuitTowerID"));
        if (tower == null) return answer(0, "ساختمانی با این کد یافت نشد");
        Object id = tower.get("TowerID");
        return answer(1, String.valueOf(id), "towerName", tower.get("Title"), "isLockTower", tower.getOrDefault("lockEntrySuite", "0"),
                "data", store.select("suites", s -> String.valueOf(id).equals(String.valueOf(s.get("TowerID")))));
    }

    private static void countSuites(Store store, Map<String, Object> tower) {
        Object id = tower.get("TowerID");
        tower.put("CountSuite", String.valueOf(store.select("suites", s -> String.valueOf(id).equals(String.valueOf(s.get("TowerID")))).size()));
    }

    /** The suite's columns as create_suit_v4 and edit_suit_v4 post them. */
    private static void putSuiteFields(Map<String, Object> suite, StubBackend.Request request) {
        suite.putAll(values("Title", request.get("Title"), "Area", request.get("Area"), "Floor", request.get("Floor"),
                "IsEmpty", request.get("IsEmpty"), "PersonCount", request.get("PersonCount"),
                "ParkingCount", request.get("ParkingCount"), "MalekName", request.get("MalekName"),
                "SakenName", request.get("SakenName"), "MalekNumber", request.get("MalekNumber"),
                "SakenNumber", request.get("SakenNumber"), "bedSaken", request.get("bedSaken"),
                "bedMalek", request.get("bedMalek"), "Block", request.get("block"),
                "ParkingNumber", request.get("parkingNumber"), "WarehouseNumber", request.get("warehouseNumber"),
                "TellNumber", request.get("tellNumber"), "SakenDefaultCharge", request.get("defaultChargeSaken"),
                "MalekDefaultCharge", request.get("defaultChargeMalek")));
    }

    private static Object createSuite(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> tower = towerOfBearer(request, store, request.get("TowerID"), refusal);
        if (tower == null) return refusal[0];
        if (request.get("Title") == null || request.get("Title").isEmpty()) return answer(0, "عنوان واحد را وارد کنید");
        Map<String, Object> suite = store.insert("suites", values("TowerID", tower.get("TowerID"),
                "bedSaken_Settle", "0", "bedMalek_Settle", "0"));
        suite.put("SuiteID", suite.get("id"));
        putSuiteFields(suite, request);
        countSuites(store, tower);
        return answer(1, "واحد ثبت شد");
    }

    private static Object editSuite(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> tower = towerOfBearer(request, store, request.get("towerID"), refusal);
        if (tower == null) return refusal[0];
        Map<String, Object> suite = store.find("suites", "SuiteID", request.get("SuiteID"));
        if (suite == null || !String.valueOf(tower.get("TowerID")).equals(String.valueOf(suite.get("TowerID")))) {
            return answer(0, "واحد یافت نشد");
        }
        putSuiteFields(suite, request);
        suite.putAll(values("bedSaken_Settle", request.get("settlebedSaken"), "bedMalek_Settle", request.get("settlebedMalek")));
        return answer(1, "واحد ویرایش شد");
    }

    private static Object deleteSuite(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> tower = towerOfBearer(request, store, request.get("tower_id"), refusal);
        if (tower == null) return refusal[0];
        String towerId = String.valueOf(tower.get("TowerID"));
        int deleted = store.delete("suites", s -> request.get("suit_id").equals(String.valueOf(s.get("SuiteID")))
                && towerId.equals(String.valueOf(s.get("TowerID"))));
        if (deleted == 0) return answer(0, "واحد یافت نشد");
        countSuites(store, tower);
        return answer(1, "واحد حذف شد");
    }

    /** Adds count suites alike, titled by number after the tower's last suite. */
    private static Object createSuiteGroup(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> tower = towerOfBearer(request, store, request.get("TowerID"), refusal);
        if (tower == null) return refusal[0];
        String count = request.get("count");
        if (count == null || !count.matches("\\d+") || Integer.parseInt(count) < 1) return answer(0, "تعداد واحدها را وارد کنید");
        countSuites(store, tower);
        int first = Integer.parseInt((String) tower.get("CountSuite")) + 1;
        for (int n = first; n < first + Integer.parseInt(count); n++) {
            Map<String, Object> suite = store.insert("suites", values("TowerID", tower.get("TowerID"), "Title", String.valueOf(n),
                    "Area", request.get("Area"), "IsEmpty", request.get("IsEmpty"), "PersonCount", request.get("PersonCount"),
                    "ParkingCount", request.get("ParkingCount"), "Block", request.get("block"), "Floor", "",
                    "SakenDefaultCharge", request.get("sakenDefaultCharge"), "MalekDefaultCharge", request.get("malekDefaultCharge"),
                    "MalekName", "", "SakenName", "", "MalekNumber", "", "SakenNumber", "", "bedSaken", "0", "bedMalek", "0",
                    "bedSaken_Settle", "0", "bedMalek_Settle", "0"));
            suite.put("SuiteID", suite.get("id"));
        }
        countSuites(store, tower);
        return answer(1, count + " واحد ثبت شد");
    }

    /** The resident leaves the suite: their number is taken off it as resident and as owner. */
    private static Object leaveSuite(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> user = caller(request, store, request.get("delSuitMobNumber"), refusal);
        if (user == null) return refusal[0];
        Map<String, Object> suite = store.find("suites", "SuiteID", request.get("delSuitSuite_id"));
        boolean saken = suite != null && user.get("mobile").equals(mobile(String.valueOf(suite.get("SakenNumber"))));
        boolean malek = suite != null && user.get("mobile").equals(mobile(String.valueOf(suite.get("MalekNumber"))));
        if (!saken && !malek) return answer(0, "واحد یافت نشد");
        if (saken) suite.putAll(values("SakenNumber", "", "SakenName", ""));
        if (malek) suite.putAll(values("MalekNumber", "", "MalekName", ""));
        return answer(1, "واحد از لیست شما حذف شد");
    }

    /** The user takes the suite as resident (1), owner (2) or both (3), under their name. */
    private static Object setUserRole(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> user = caller(request, store, request.get("userRoleMobNumber"), refusal);
        if (user == null) return refusal[0];
        String role = request.get("userRole");
        if (!"1".equals(role) && !"2".equals(role) && !"3".equals(role)) return answer(0, "نقش را انتخاب کنید");
        Map<String, Object> suite = store.find("suites", "SuiteID", request.get("userRoleSuiteId"));
        if (suite == null) return answer(0, "واحد یافت نشد");
        if (!"2".equals(role)) suite.putAll(values("SakenNumber", "0" + user.get("mobile"), "SakenName", user.get("name")));
        if (!"1".equals(role)) suite.putAll(values("MalekNumber", "0" + user.get("mobile"), "MalekName", user.get("name")));
        return answer(1, "واحد به لیست شما اضافه شد");
    }

    private static Object subjects(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> tower = towerOfBearer(request, store, request.get("towerSubjectTowerId"), refusal);
        if (tower == null) return refusal[0];
        Object id = tower.get("TowerID");
        return answer(1, "", "data", store.select("subjects", s -> String.valueOf(id).equals(String.valueOf(s.get("TowerID")))
                || "".equals(s.get("TowerID"))));
    }

    /** A subject's title and type (1 expense, 2 income) and its colour (hex without #). */
    private static String subjectError(String title, String type, String color) {
        if (title == null || title.trim().isEmpty()) return "عنوان را وارد کنید";
        if (!"1".equals(type) && !"2".equals(type)) return "نوع معتبر نیست";
        if (color == null || !color.matches("[0-9a-fA-F]{6}([0-9a-fA-F]{2})?")) return "رنگ معتبر نیست";
        return null;
    }

    private static Object createSubject(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> tower = towerOfBearer(request, store, request.get("createSubjectTowerId"), refusal);
        if (tower == null) return refusal[0];
        String title = request.get("createSubjectTitle");
        String error = subjectError(title, request.get("createSubjectType"), request.get("createSubjectColor"));
        if (error != null) return answer(0, error);
        Map<String, Object> subject = store.insert("subjects", values("TowerID", tower.get("TowerID"), "Title", title.trim(),
                "SubjectType", request.get("createSubjectType"), "Color", request.get("createSubjectColor")));
        subject.put("SubjectID", subject.get("id"));
        return answer(1, "عنوان ثبت شد");
    }

    private static Object editSubject(StubBackend.Request request, Store store) {
        Object[] refusal = new Object[1];
        Map<String, Object> tower = towerOfBearer(request, store, request.get("editSubjectTowerId"), refusal);
        if (tower == null) return refusal[0];
        Map<String, Object> subject = store.find("subjects", "SubjectID", request.get("editSubjectID"));
        if (subject == null || !String.valueOf(tower.get("TowerID")).equals(String.valueOf(subject.get("TowerID")))) {
            return answer(0, "عنوان یافت نشد");
        }
        String title = request.get("editSubjectTitle");
        String error = subjectError(title, request.get("editSubjectType"), request.get("editSubjectColor"));
        if (error != null) return answer(0, error);
        subject.putAll(values("Title", title.trim(), "SubjectType", request.get("editSubjectType"),
                "Color", request.get("editSubjectColor")));
        return answer(1, "عنوان ویرایش شد");
    }

    private static Object deleteSubject(StubBackend.Request request, Store store) {
        Map<String, Object> subject = store.find("subjects", "SubjectID", request.get("delSubjectID"));
        if (subject == null) return answer(0, "عنوان یافت نشد");
        Object[] refusal = new Object[1];
        if (towerOfBearer(request, store, subject.get("TowerID"), refusal) == null) return refusal[0];
        store.delete("subjects", s -> s == subject);
        return answer(1, "عنوان حذف شد");
    }
}
