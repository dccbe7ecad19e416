// Part of the stub backend stand-in (see StubBackend): the tower's contracts and their in-app
// purchase (checked against the market's record of paid purchases), the services showcase, home
// services, insurance and consulting with their requests and comments, scores, gifts and the advert
// score and the tutorial videos.
package backend;

import static backend.LoginRoutes.answer;
import static backend.LoginRoutes.authorized;
import static backend.LoginRoutes.mobile;
import static backend.LoginRoutes.values;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ServiceRoutes {

    /** The price of one unit for a year of contract, in toman. */
    static final int UNIT_AMOUNT = 12000;
    /** The market the app is published in (its Global_Application_Mode_Str_Website). */
    static final String MARKET = "بازار";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ServiceRoutes() {
    }

    static void register(StubBackend backend) {
        if (backend.store.table("markets").isEmpty()) {
            backend.store.insert("markets", values("market", MARKET, "rsa", newMarketKey()));
        }
        backend.get("get_tower_contracts/{TowerID}", ServiceRoutes::contracts);
        backend.get("get_Suite_Amount", (request, store) -> values("status", 1, "message", "", "SuitAmount", UNIT_AMOUNT));
        backend.get("get_market_rsa/{market}", ServiceRoutes::marketKey);
        backend.post("inapp_purchase_contract", ServiceRoutes::purchaseContract);
        backend.get("get_user_city/{mobile}", ServiceRoutes::userCity);
        backend.get("get_cities_services", (request, store) -> answer(1, "", "data", store.table("home_services")));
        backend.get("get_vitrin/{city_id}", ServiceRoutes::vitrin);
        backend.post("set_vitrin_actions", ServiceRoutes::vitrinAction);
        backend.get("get_insurances_services/{towerID}", (request, store) -> towerList(request, store, "insurances"));
        backend.get("get_consulting_services/{towerID}", (request, store) -> towerList(request, store, "consulting"));
        backend.post("request_service/{mobile}/{towerID}/{suiteID}/{serviceID}/{serviceType}/{role}/{cityID}", ServiceRoutes::requestService);
        backend.post("send_comment_services/{Role}/{suiteID}/{Mobile}{comment}/{serviceType}/{satisfaction}", ServiceRoutes::comment);
        backend.get("get_score/{getScoreMobileNumber}", ServiceRoutes::score);
        backend.get("GiftRequest/{GiftRequestMobile}", ServiceRoutes::giftRequest);
        backend.get("get_advert_score/{mobNumber}", ServiceRoutes::advertScore);
        backend.get("get_videos/{role}", (request, store) -> answer(1, "", "data",
                store.select("videos", v -> "0".equals(v.get("Role")) || request.get("role").equals(v.get("Role")))));
    }

    private static String newMarketKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The tower's contracts, newest first, with its unit count and the price of a unit. */
    private static Object contracts(StubBackend.Request request, Store store) {
        Map<String, Object> tower = store.find("towers", "TowerID", request.get("TowerID"));
        if (tower == null) return answer(0, "ساختمان یافت نشد");
        List<Map<String, Object>> data = store.select("contracts", c -> tower.get("TowerID").equals(c.get("TowerID")));
        data.sort(Comparator.comparing((Map<String, Object> c) -> String.valueOf(c.get("StartDate"))).reversed());
        return answer(1, "", "data", data, "suiteCount", Integer.parseInt(String.valueOf(tower.getOrDefault("CountSuite", "0"))),
                "SuiteAmount", UNIT_AMOUNT);
    }

    /** The market's public key, with which the app sets up the market's in-app billing. */
    private static Object marketKey(StubBackend.Request request, Store store) {
        Map<String, Object> market = store.find("markets", "market", request.get("market"));
        if (market == null) return values("status", 0, "rsa", "");
        return values("status", 1, "rsa", market.get("rsa"));
    }

    /**
     * A contract bought in the market: the purchase token must stand in the market's record of paid
     * purchases (table market_purchases: Token, Sku, paid) and be unused; then the tower gets a year
     * of contract for that many units, from the end of its last contract, and the token is used up.
     */
    private static Object purchaseContract(StubBackend.Request request, Store store) {
        JsonObject body = new Gson().fromJson(request.body == null ? "{}" : request.body, JsonObject.class);
        String token = body.has("Token") ? body.get("Token").getAsString() : "";
        Map<String, Object> purchase = store.find("market_purchases", "Token", token);
        if (purchase == null || !Boolean.TRUE.equals(purchase.get("paid")) || purchase.get("used") != null
                || !String.valueOf(purchase.get("Sku")).equals(body.has("Sku") ? body.get("Sku").getAsString() : "")) {
            return answer(0, "پرداخت در بازار تایید نشد");
        }
        Map<String, Object> tower = store.find("towers", "TowerID", body.has("TowerID") ? body.get("TowerID").getAsString() : "");
        String units = body.has("UnitNum") ? body.get("UnitNum").getAsString() : "";
        if (tower == null || !units.matches("\\d+")) return answer(0, "اطلاعات قرارداد نادرست است");
        LocalDateTime start = LocalDateTime.now();
        for (Map<String, Object> c : store.select("contracts", c -> tower.get("TowerID").equals(c.get("TowerID")))) {
            LocalDateTime end = LocalDateTime.parse(String.valueOf(c.get("ExpireDate")), DATE);
            if (end.isAfter(start)) start = end;
        }
        boolean extension = !store.select("contracts", c -> tower.get("TowerID").equals(c.get("TowerID"))
                && ((Number) c.get("ContractType")).intValue() > 0).isEmpty();
        int count = Integer.parseInt(units);
        Map<String, Object> contract = store.insert("contracts", values("TowerID", tower.get("TowerID"),
                "ContractType", extension ? 2 : 1, "UnitsNum", count, "UnitAmount", UNIT_AMOUNT, "TotalAmount", count * UNIT_AMOUNT,
                "DisCountAmount", 0, "StartDate", start.format(DATE), "ExpireDate", start.plusYears(1).format(DATE),
                "invoiceNumber", body.has("OrderId") ? body.get("OrderId").getAsString() : "", "traceNumber", token,
                "result", true, "transactionDate", LocalDateTime.now().format(DATE)));
        contract.put("ContractId", Integer.parseInt(String.valueOf(contract.get("id"))));
        purchase.put("used", contract.get("id"));
        return answer(1, "قرارداد ثبت شد");
    }

    private static Object userCity(StubBackend.Request request, Store store) {
        Map<String, Object> user = store.find("users", "mobile", mobile(request.get("mobile")));
        if (user == null) return answer(0, "کاربر یافت نشد");
        if (!authorized(request, user)) return answer(200, "توکن نامعتبر است");
        Map<String, Object> city = store.find("cities", "id", user.get("city"));
        List<Object> data = new ArrayList<>();
        if (city != null) data.add(values("CityID", city.get("id"), "CityName", city.get("name")));
        return answer(1, "", "data", data);
    }

    /** The showcase items of the city; TowerID is empty for an item not tied to a tower. */
    private static Object vitrin(StubBackend.Request request, Store store) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> item : store.select("vitrin", v -> String.valueOf(v.get("City")).equals(request.get("city_id")))) {
            Map<String, Object> row = values("TowerID", "");
            row.putAll(item);
            data.add(row);
        }
        return values("status", true, "message", "", "data", data);
    }

    /** Records a view (type 1) or other action on a showcase item, and counts it on the item. */
    private static Object vitrinAction(StubBackend.Request request, Store store) {
        Map<String, Object> item = store.find("vitrin", "Id", request.get("Id"));
        if (item == null) return answer(0, "مورد یافت نشد");
        store.insert("vitrin_actions", values("Id", request.get("Id"), "type", request.get("type"), "ip", request.get("ip"),
                "city", request.get("city"), "mobile", request.get("mobile"), "date", LocalDateTime.now().format(DATE)));
        item.merge("actions_" + request.get("type"), 1, (a, b) -> (Integer) a + (Integer) b);
        return answer(1, "");
    }

    /** The insurance or consulting services offered to a tower's residents. */
    private static Object towerList(StubBackend.Request request, Store store, String table) {
        if (store.find("towers", "TowerID", request.get("towerID")) == null) return answer(0, "ساختمان یافت نشد");
        return answer(1, "", "data", store.table(table));
    }

    private static Object requestService(StubBackend.Request request, Store store) {
        // Type 1 is a home service, 2 an insurance and 3 a consulting service.
        String type = request.get("serviceType");
        if (store.find("2".equals(type) ? "insurances" : "3".equals(type) ? "consulting" : "home_services",
                "2".equals(type) ? "InsuranceID" : "3".equals(type) ? "ConsultingID" : "ServiceID", request.get("serviceID")) == null) {
            return answer(0, "خدمت یافت نشد");
        }
        Map<String, Object> row = values("date", LocalDateTime.now().format(DATE));
        for (String key : new String[]{"mobile", "towerID", "suiteID", "serviceID", "serviceType", "role", "cityID"}) {
            row.put(key, request.get(key));
        }
        store.insert("service_requests", row);
        return answer(1, "درخواست شما ثبت شد");
    }

    /** A comment and satisfaction score on the user's last service request of that type. */
    private static Object comment(StubBackend.Request request, Store store) {
        String text = request.get("comment");
        if (text == null || text.trim().isEmpty()) return answer(0, "متن نظر را وارد کنید");
        store.insert("service_comments", values("Role", request.get("Role"), "suiteID", request.get("suiteID"),
                "Mobile", request.get("Mobile"), "comment", text, "serviceType", request.get("serviceType"),
                "satisfaction", request.get("satisfaction"), "date", LocalDateTime.now().format(DATE)));
        return answer(1, "نظر شما ثبت شد");
    }

    /** The user's wallet rows (table wallet: mobile, InScore, OutScore, ...) with the running balance. */
    private static List<Map<String, Object>> wallet(Store store, Object mobile) {
        List<Map<String, Object>> rows = new ArrayList<>();
        long balance = 0;
        for (Map<String, Object> row : store.select("wallet", w -> mobile.equals(mobile(String.valueOf(w.get("mobile")))))) {
            balance += Long.parseLong(String.valueOf(row.getOrDefault("InScore", "0")))
                    - Long.parseLong(String.valueOf(row.getOrDefault("OutScore", "0")));
            Map<String, Object> copy = values("WalletID", row.get("id"));
            copy.putAll(row);
            copy.put("AccountBalance", String.valueOf(balance));
            rows.add(copy);
        }
        return rows;
    }

    static long balance(Store store, Object mobile) {
        List<Map<String, Object>> rows = wallet(store, mobile);
        return rows.isEmpty() ? 0 : Long.parseLong(String.valueOf(rows.get(rows.size() - 1).get("AccountBalance")));
    }

    private static Object score(StubBackend.Request request, Store store) {
        Map<String, Object> user = store.find("users", "mobile", mobile(request.get("getScoreMobileNumber")));
        if (user == null) return answer(0, "کاربر یافت نشد");
        if (!authorized(request, user)) return answer(200, "توکن نامعتبر است");
        return answer(1, "", "data", values("score", wallet(store, user.get("mobile")), "gifts", store.table("gifts")));
    }

    /** The best gift the user's score reaches is requested, and its score is taken from the wallet. */
    private static Object giftRequest(StubBackend.Request request, Store store) {
        Map<String, Object> user = store.find("users", "mobile", mobile(request.get("GiftRequestMobile")));
        if (user == null) return answer(0, "کاربر یافت نشد");
        if (!authorized(request, user)) return answer(200, "توکن نامعتبر است");
        long balance = balance(store, user.get("mobile"));
        Map<String, Object> best = null;
        for (Map<String, Object> gift : store.table("gifts")) {
            long cost = Long.parseLong(String.valueOf(gift.get("Score")));
            if (cost <= balance && (best == null || cost > Long.parseLong(String.valueOf(best.get("Score"))))) best = gift;
        }
        if (best == null) return answer(0, "امتیاز شما برای دریافت جایزه کافی نیست");
        store.insert("gift_requests", values("mobile", user.get("mobile"), "GiftID", best.get("GiftID"), "date", LocalDateTime.now().format(DATE)));
        store.insert("wallet", values("mobile", user.get("mobile"), "InScore", "0", "OutScore", String.valueOf(best.get("Score")),
                "DetailText", best.get("Title"), "CreateDate", LocalDateTime.now().format(DATE), "status", "1"));
        return answer(1, "درخواست جایزه " + best.get("Title") + " ثبت شد");
    }

    /** The user's score and whether they have seen the advert (table advert_views). */
    private static Object advertScore(StubBackend.Request request, Store store) {
        Map<String, Object> user = store.find("users", "mobile", mobile(request.get("mobNumber")));
        if (user == null) return values("status", false, "message", "کاربر یافت نشد");
        return values("status", true, "message", "", "score", String.valueOf(balance(store, user.get("mobile"))),
                "advertSeen", store.find("advert_views", "mobile", user.get("mobile")) != null);
    }
}
