/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, so a Retrofit instance
 * can build a proxy whose methods each return an unexecuted Call. Every path is relative, with no
 * leading slash, so it is resolved against the Retrofit base URL and keeps any path segments that
 * URL ends in. Values reach the server in one of three ways: as URL path segments through @Path,
 * as form fields through @FormUrlEncoded and @Field, or as multipart parts through @Multipart and
 * @Part. One method sends a converted @Body and one sends an Authorization header. No request is
 * made until the caller runs execute or enqueue on the returned Call, and each Call can run only
 * once, so a retry needs clone.
 */
package com.cyviza.apartment.Api;

import com.cyviza.apartment.market.bazar.util.BazaarPurchaseResult;
import okhttp3.MultipartBody;
import org.json.JSONArray;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * No state is shared between methods; each invocation builds its own request. Response types are
 * deserialized by the converter factory the Retrofit instance was built with. Retrofit checks a
 * method's annotations when that method is first used, or at creation if eager validation is on,
 * so an annotation mix-up surfaces as a runtime exception, not a compile error.
 */
public interface ApartmentApi {
    /**
     * Each of the five values becomes its own path segment. Retrofit percent-encodes them in
     * UTF-8, so a title "Water Bill" is sent as Water%20Bill, and a '/' inside a value becomes %2F
     * rather than an extra segment. A null argument makes Retrofit throw IllegalArgumentException
     * before any request is sent.
     */
    @GET("edit_subject/{editSubjectID}/{editSubjectTowerId}/{editSubjectTitle}/{editSubjectType}/{editSubjectColor}")
    Call<TowerInfoResponse> editSubject(@Path("editSubjectID") String editSubjectID,@Path("editSubjectTowerId") String editSubjectTowerId,@Path("editSubjectTitle") String editSubjectTitle,@Path("editSubjectType") String editSubjectType,@Path("editSubjectColor") String editSubjectColor);

    /**
     * The image is addressed by the id segment followed by the mobile segment, so arguments must
     * be passed in that order.
     */
    @GET("del_exp_inc_image/{delExpIncImageExpId}/{mobile}")
    Call<TowerInfoResponse> deleteExpenseIncomeImage(@Path("delExpIncImageExpId") String delExpIncImageExpId, @Path("mobile") String mobile);

    @GET("get_exp_tower_v4/{getExpTowerId}")
    Call<ExpenseListResponse> getExpenseTower(@Path("getExpTowerId") String towerId);

    /**
     * Mobile number, token and role go in the path in that order; a '/' inside the token is sent
     * as %2F, so the token stays a single segment.
     */
    @GET("check_token/{mobNumberToken}/{token}/{role}")
    Call<FirstLoginResponse> checkToken(@Path("mobNumberToken") String mobNumberToken,@Path("token") String token,@Path("role") String role);

    @POST("request_service/{mobile}/{towerID}/{suiteID}/{serviceID}/{serviceType}/{role}/{cityID}")
    Call<ResultResponse> requestService(@Path("mobile") String mobile, @Path("towerID") String towerID, @Path("suiteID") String suiteID, @Path("serviceID") String serviceID, @Path("serviceType") String serviceType, @Path("role") String role, @Path("cityID") String cityID);

    @GET("transfer_tower/{userMobile}/{towerID}/{newManagerMobile}")
    Call<ResultResponse> transferTower(@Path("userMobile") String userMobile, @Path("towerID") String towerID, @Path("newManagerMobile") String newManagerMobile);

    /**
     * For form fields, Retrofit sends each int as decimal text (city 12 becomes city=12). A null
     * ip or mobile is left out of the body rather than sent as an empty value.
     */
    @POST("set_vitrin_actions")
    @FormUrlEncoded
    Call<ResultResponse> setVitrinActions(@Field("Id") int id, @Field("type") int type, @Field("ip") String ip, @Field("city") int city, @Field("mobile") String mobile);

    @Multipart
    @POST("new_exp_inc_image")
    Call<ImageResponse> createExpenseIncomeImageWithId(@Part MultipartBody.Part image,@Part("bill") boolean bill, @Part("id") String id,@Part("type") String type);

    /**
     * All four inputs are plain strings, so the caller formats the deadline and penalty before the
     * call. A value containing '/' still stays one segment, with the slash sent as %2F.
     */
    @GET("calc_charge/{TowerID}/{Title}/{DeadTime}/{Penalty}")
    Call<ChargeResponse> calcCharge(@Path("TowerID")String towerId, @Path("Title") String title,@Path("DeadTime") String deadTime,@Path("Penalty") String penalty);

    @GET("get_user_suit/{mobNumberUserSuit}")
    Call<ReceiptListResponse> getUserSuit(@Path("mobNumberUserSuit") String mobNumber);

    /**
     * The segment order is charge id, mobile, tower id. Because all three are Strings, swapping
     * two arguments still compiles, so the order at call sites matters.
     */
    @GET("del_invoice/{ChargeID}/{mobile}/{towerId}")
    Call<TowerInfoResponse> deleteInvoice(@Path("ChargeID") String chargeId, @Path("mobile") String mobile,@Path("towerId") String towerId);

    /**
     * This returns the same response type as getTowerContracts but from a different endpoint.
     */
    @GET("get_suite_invoice_contract_status/{TowerID}")
    Call<ContractListResponse> getSuiteInvoiceContractStatus(@Path("TowerID") String towerId);

    @FormUrlEncoded
    @POST("send_comment_services/{Role}/{suiteID}/{Mobile}{comment}/{serviceType}/{satisfaction}")
    Call<ResultResponse> sendCommentServices(@Field("Role") String role, @Field("suiteID") String suiteID, @Field("Mobile") String mobile, @Field("comment") String comment, @Field("serviceType") String serviceType, @Field("satisfaction") String satisfaction);

    /**
     * Every field is a named multipart part rather than a form field. Parts are written in
     * parameter order and null arguments are skipped. editExpenseIncomeV41 sends these same nine
     * parts plus ExpIncID, in a different order.
     */
    @Multipart
    @POST("new_expense_income_v_41")
    Call<CreateResponse> createExpenseIncomeV41(@Part("TowerID") String towerId,@Part("SubjectID") String subjectId,@Part("Price") String price,@Part("HowTo") String howTo,@Part("Who") String who,@Part("Comment") String comment,@Part("Type") String type,@Part("Role") String role,@Part("mobile") String mobile);

    /**
     * Form keys are case-sensitive and sent exactly as written. This method uses towerId, whereas
     * createIncomeV41 uses towerID; incomeID is the only key with no counterpart there.
     */
    @FormUrlEncoded
    @POST("edit_income_v_41")
    Call<TowerInfoResponse> editIncomeV41(@Field("incomeID") String incomeId,@Field("amount") String amount,@Field("subjectID") String subjectId,@Field("incomefor") String incomefor,@Field("mobile") String mobile,@Field("towerId") String towerId);

    /**
     * The whole date range travels as one path segment, so a range written with slashes is sent
     * with %2F and does not split into extra segments.
     */
    @GET("get_user_report/{TowerID}/{SuiteID}/{Role}/{RangeDate}")
    Call<AccountStatement> getUserReport(@Path("TowerID") String towerId,@Path("SuiteID") String suiteId,@Path("Role") String role,@Path("RangeDate") String rangeDate);

    @GET("get_cities_services")
    Call<DataListResponse> getCitiesServices();

    /**
     * accepted_settlement is the only int field and is always present as its decimal text. Any of
     * the nine String fields that is null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("create_transfer_v_41")
    Call<CreateResponse> createTransferV41(@Field("towerID") String towerID,@Field("amount") String amount,@Field("suiteID") String suiteID,@Field("role") String role,@Field("opType") String opType,@Field("description") String description,@Field("settleDate") String settleDate,@Field("accepted_settlement") int acceptedSettlement,@Field("mobile") String mobile,@Field("cash_desk_id") String cashDeskId);

    /**
     * The range segment is encoded the same way as in getUserReport.
     */
    @GET("get_transfers/{TowerID}/{RangeDate}")
    Call<TransactionReport> getTransfers(@Path("TowerID") String towerId,@Path("RangeDate") String rangeDate);

    @GET("app_version")
    Call<AppVersionResponse> getAppVersion();

    @GET("GiftRequest/{GiftRequestMobile}")
    Call<SimpleResponse> getGiftRequest(@Path("GiftRequestMobile") String giftRequestMobile);

    @GET("get_insurances_services/{towerID}")
    Call<SuiteListResponse> getInsurancesServices(@Path("towerID") String towerID);

    /**
     * The int id is sent as decimal text, so 7 becomes chat_detail_id=7.
     */
    @FormUrlEncoded
    @POST("chat_detail_edit")
    Call<ChatResponse> editChatDetail(@Field("chat_detail_id") int chat_detail_id,@Field("message") String message);

    @GET("get_tower_manager/{getTowerManagerMobileNummber}")
    Call<TransferTowerResponse> getTowerManager(@Path("getTowerManagerMobileNummber") String mobile);

    /**
     * This returns the same response type as getExpenseTower and getIncomes, each from its own
     * endpoint.
     */
    @GET("get_exp_tower_charge/{getExpTowerId}")
    Call<ExpenseListResponse> getExpenseTowerCharge(@Path("getExpTowerId") String towerId);

    /**
     * The field set matches createTower's, except that the tower is named by towerId instead of
     * mobile and a phone field is added. The three int flags are always sent.
     */
    @FormUrlEncoded
    @POST("edit_tower_manager")
    Call<TowerInfoResponse> editTowerManager(@Field("towerId") String towerId, @Field("title") String title, @Field("type") String type, @Field("address") String address, @Field("city") String city, @Field("shaba") String shaba, @Field("initCost") String initCost, @Field("shabaName") String shabaName, @Field("shabaFamily") String shabaFamily, @Field("cashAmount") String cashAmount, @Field("cashDate") String cashDate, @Field("show_cashdesk") int show_cashdesk, @Field("show_debts") int show_debts, @Field("lock") int lock, @Field("terms") String terms, @Field("phone") String phone);

    @GET("get_user_chats/{mobile}/{Role}/{TowerID}")
    Call<ChatResponse> getUserChats(@Path("mobile") String mobile, @Path("Role") String role, @Path("TowerID") String towerId);

    /**
     * The trailing slash belongs to the relative path, so the request URL ends in '/' after the
     * encoded number.
     */
    @GET("ibanEnquiry/{ShabaNumber}/")
    Call<VerifyResponse> getIbanEnquiry(@Path("ShabaNumber") String shabaNumber);

    /**
     * Compared with createTransferV41, the record is keyed by turnoverID, and this method sends no
     * towerID, accepted_settlement or cash_desk_id fields.
     */
    @FormUrlEncoded
    @POST("edit_transfer_v_41")
    Call<CreateResponse> editTransferV41(@Field("turnoverID") String turnoverId,@Field("amount") String amount,@Field("suiteID") String suiteId,@Field("role") String role, @Field("opType") String opType,@Field("description") String description,@Field("settleDate") String settleDate,@Field("mobile") String mobile);

    /**
     * The mobile segment comes first and the suite id second.
     */
    @GET("del_user_suit/{delSuitMobNumber}/{delSuitSuite_id}")
    Call<TowerInfoResponse> deleteUserSuit(@Path("delSuitMobNumber") String mobNumber,@Path("delSuitSuite_id") String Suite_id);

    /**
     * This differs from getEntryByMobile: it calls entry with three segments, while that method
     * calls get_entry with only the mobile number.
     */
    @GET("entry/{mobNumber}/{level}/{Market}")
    Call<TowerInfoResponse> getEntry(@Path("mobNumber") String mobNumber,@Path("level") String level,@Path("Market") String market);

    @GET("del_subject/{delSubjectID}")
    Call<TowerInfoResponse> deleteSubject(@Path("delSubjectID") String delSubjectID);

    /**
     * The template ends with '/', so the URL carries a trailing slash after the role segment.
     */
    @GET("get_dashboard/{dashboardMobNumber}/{dashboardTowerId}/{dashboardSuitId}/{dashboardRole}/")
    Call<SuiteDetailResponse> getDashboard(@Path("dashboardMobNumber") String mobNumber,@Path("dashboardTowerId") String towerId,@Path("dashboardSuitId") String suitId,@Path("dashboardRole") String dashboardRole);

    @GET("get_my_transactions_v4/{MobNumber}/{TowerID}/{SuiteID}")
    Call<PaymentListResponse> getMyTransactions(@Path("MobNumber") String mobile, @Path("TowerID") String towerId, @Path("SuiteID") String suiteId);

    /**
     * payExpense uses the same shape with exp_ keys in place of inc_ keys; a null cashDeskId is
     * omitted.
     */
    @FormUrlEncoded
    @POST("receipt_income")
    Call<TowerInfoResponse> receiptIncome(@Field("towerID") String towerID,@Field("amount") String amount,@Field("inc_des") String incDes,@Field("inc_id") String incId,@Field("inc_date") String incDate,@Field("mobile") String mobile,@Field("cash_desk_id") String cashDeskId);

    /**
     * This sends only mobile and level; setUserRole targets a separate endpoint and also carries a
     * suite id.
     */
    @GET("setRole/{mobile}/{level}")
    Call<TowerInfoResponse> setRole(@Path("mobile") String mobile,@Path("level") String level);

    @FormUrlEncoded
    @POST("edit_receipt_expense")
    Call<CreateResponse> editReceiptExpense(@Field("receipt_id") String receiptId,@Field("receipt_amount") String receiptAmount,@Field("type") String type,@Field("receipt_des") String receiptDes,@Field("receipt_date") String receiptDate,@Field("mobile") String mobile,@Field("towerId") String towerId);

    @GET("message_list_v4/{messageListTowerId}")
    Call<MessageListResponse> getMessageList(@Path("messageListTowerId") String messageListTowerId);

    @GET("del_tower/{delTowerId}/{mobile}")
    Call<TowerInfoResponse> deleteTower(@Path("delTowerId") String delTowerId,@Path("mobile") String mobile);

    /**
     * The segments match editSubject's minus its leading id, so the two methods differ in argument
     * count by one.
     */
    @GET("create_subject/{createSubjectTowerId}/{createSubjectTitle}/{createSubjectType}/{createSubjectColor}")
    Call<TowerInfoResponse> createSubject(@Path("createSubjectTowerId") String createSubjectTowerId,@Path("createSubjectTitle") String createSubjectTitle,@Path("createSubjectType") String createSubjectType,@Path("createSubjectColor") String createSubjectColor);

    /**
     * Year and month are separate string segments, passed in that order after the tower id.
     */
    @GET("get_tower_turnover/{TowerID}/{Year}/{Month}")
    Call<TransactionReport> getTowerTurnover(@Path("TowerID") String towerId,@Path("Year") String year,@Path("Month") String month);

    /**
     * The form keys follow receiptIncome's pattern with an exp_ prefix; the parameter named exDate
     * fills the exp_date field.
     */
    @FormUrlEncoded
    @POST("pay_expesne")
    Call<TowerInfoResponse> payExpense(@Field("towerID") String towerID,@Field("amount") String amount,@Field("exp_des") String expDes,@Field("exp_id") String expId,@Field("exp_date") String exDate,@Field("mobile") String mobile,@Field("cash_desk_id") String cashDeskId);

    @GET("get_tower_transaction/{TowerID}")
    Call<PaymentListResponse> getTowerTransaction(@Path("TowerID") String towerId);

    /**
     * All six identifiers are path segments in a fixed order: turnover, tower, suite, role, op
     * type, mobile. Any null argument throws before sending.
     */
    @GET("del_turnover/{TurnoverID}/{TowerID}/{SuiteID}/{Role}/{OpType}/{mobile}")
    Call<TowerInfoResponse> deleteTurnover(@Path("TurnoverID") String turnoverId,@Path("TowerID") String towerId,@Path("SuiteID") String suiteId,@Path("Role") String role,@Path("OpType") String opType,@Path("mobile") String mobile);

    /**
     * The request object is serialized by the Retrofit converter as the whole request body, so its
     * field names decide the keys the server receives.
     */
    @POST("inapp_purchase_contract")
    Call<StatusResponse> purchaseInAppContract(@Body BazaarPurchaseResult request);

    @GET("get_user_city/{mobile}")
    Call<FormListResponse> getUserCity(@Path("mobile") String mobile);

    /**
     * This returns a StatusCodeResponse, whereas getEntry returns a TowerInfoResponse.
     */
    @GET("get_entry/{mobNumber}")
    Call<StatusCodeResponse> getEntryByMobile(@Path("mobNumber") String mobNumber);

    @GET("get_score/{getScoreMobileNumber}")
    Call<ScoreGiftResponse> getScore(@Path("getScoreMobileNumber") String getScoreMobileNumber);

    @GET("del_exp_inc/{delExpIncExpId}/{delExpIncTowerId}/{mobile}")
    Call<TowerInfoResponse> deleteExpenseIncome(@Path("delExpIncExpId") String delExpIncExpId,@Path("delExpIncTowerId") String delExpIncTowerId,@Path("mobile") String mobile);

    /**
     * The tower id comes first here, while deleteInvoice puts the charge id first.
     */
    @GET("cancel_charge/{TowerID}/{ChargeID}")
    Call<ResultResponse> cancelCharge(@Path("TowerID") String towerId,@Path("ChargeID") String chargeId);

    @GET("get_tower_debtor/{TowerID}")
    Call<ChargeListResponse2> getTowerDebtor(@Path("TowerID") String towerId);

    /**
     * CashdeskPicker carries the cash-desk id, and search_start and search_to bound the period.
     * Each is a caller-formatted string, and any null one is dropped.
     */
    @FormUrlEncoded
    @POST("get_bilan")
    Call<SummaryResponse> getBilan(@Field("towerID") String towerId,@Field("CashdeskPicker") String cashDeskId,@Field("search_start") String searchStart,@Field("search_to") String searchTo);

    @POST("chat_detail_destroy")
    @FormUrlEncoded
    Call<ChatResponse> destroyChatDetail(@Field("id") int id);


    /**
     * The suite id comes before the tower id in the path.
     */
    @GET("del_suite/{suit_id}/{tower_id}")
    Call<ResultResponse> deleteSuite(@Path("suit_id") String suit_id, @Path("tower_id") String tower_id);

    @GET("set_name/{mobNumberSetname}/{name}/{level}")
    Call<TowerInfoResponse> setName(@Path("mobNumberSetname") String mobile, @Path("name") String name, @Path("level") String level);

    /**
     * The argument is sent as the entire Authorization header value, so any scheme prefix must
     * already be part of the string. A null argument makes Retrofit leave the header out.
     */
    @POST("accessToken")
    Call<AuthToken> getAccessToken(@Header("Authorization") String uniqueIdentifier);

    @GET("get_videos/{role}")
    Call<ReportListResponse> getVideos(@Path("role") String role);

    /**
     * Placeholders are bound by their annotation names, not by the Java parameter names. The
     * second argument fills the message-id segment and the third fills the mobileNo segment.
     */
    @GET("get_admin_dashboard/{getAdminDashboardTowerId}/{getAdminDashboardMessageId}/{mobileNo}")
    Call<DashboardResponse> getAdminDashboard(@Path("getAdminDashboardTowerId") String towerId,@Path("getAdminDashboardMessageId") String adminId,@Path("mobileNo") String suiteId);

    /**
     * The chosen suites are passed as one string segment, so the caller joins them beforehand. Any
     * '/' in that string is sent as %2F.
     */
    @GET("settle_suites_invoices/{TowerID}/{ChargeID}/{SelectedSuites}")
    Call<ResultResponse> settleSuitesInvoices(@Path("TowerID") String towerId,@Path("ChargeID") String chargeId,@Path("SelectedSuites") String selectedSuites);

    /**
     * Compared with setName, this version adds city and unit segments after level.
     */
    @GET("set_name_v4/{mobNumberSetname}/{name}/{level}/{city}/{unit}")
    Call<TowerInfoResponse> setNameV4(@Path("mobNumberSetname") String mobile,@Path("name") String name,@Path("level") String level,@Path("city") String city,@Path("unit") String unit);

    /**
     * The caller supplies a complete MultipartBody.Part with its own name and filename. A null
     * part would leave the multipart body with no parts.
     */
    @Multipart
    @POST("upload_message_file")
    Call<ImageResponse> uploadMessageFile(@Part MultipartBody.Part image);

    /**
     * The fields match createSuitV4's plus SuiteID, settlebedSaken and settlebedMalek, but the
     * tower key here is towerID, not TowerID. Keys are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("edit_suit_v4")
    Call<TowerInfoResponse> editSuitV4(@Field("towerID") String towerID,
                                          @Field("SuiteID") String SuiteID,
                                          @Field("Title") String Title,
                                          @Field("Area") String Area,
                                          @Field("Floor") String Floor,
                                          @Field("IsEmpty") String IsEmpty,

                                          @Field("PersonCount") String PersonCount,
                                          @Field("ParkingCount") String ParkingCount,
                                          @Field("MalekName") String MalekName,
                                          @Field("SakenName") String SakenName,
                                          @Field("MalekNumber") String MalekNumber,
                                          @Field("SakenNumber") String SakenNumber,
                                          @Field("bedSaken") String bedSaken,
                                          @Field("bedMalek") String bedMalek,
                                          @Field("settlebedSaken") String settlebedSaken,
                                          @Field("settlebedMalek") String settlebedMalek,
                                          @Field("block") String block,
                                          @Field("parkingNumber") String parkingNumber,
                                          @Field("warehouseNumber") String warehouseNumber,
                                          @Field("tellNumber") String tellNumber,
                                          @Field("defaultChargeSaken") String defaultChargeSaken,
                                          @Field("defaultChargeMalek") String defaultChargeMalek);

    /**
     * fine and amount are separate string fields. A null value for either is omitted from the form
     * rather than sent as zero.
     */
    @FormUrlEncoded
    @POST("settlement_manual_v_41")
    public Call<CreateResponse> settlementManualV41( @Field("mobile") String mobile,
                                                        @Field("towerID") String towerID,
                                                        @Field("chargeID") String chargeID,
                                                        @Field("role") String role,
                                                        @Field("fine") String fine,
                                                        @Field("amount") String amount,
                                                        @Field("SuiteID") String SuiteID,
                                                        @Field("SettleDate") String SettleDate,
                                                        @Field("Description") String Description);

    /**
     * The accept decision and the shaba value are both path segments, so the caller turns the
     * decision into a string first.
     */
    @GET("accept_transfer_tower/{newManagerMobile}/{towerID}/{transferID}/{accept}/{shaba}")
    Call<ResultResponse> acceptTransferTower(@Path("newManagerMobile") String newManagerMobile, @Path("towerID") String towerID, @Path("transferID") String transferID, @Path("accept") String accept, @Path("shaba") String shaba);

    /**
     * The int id is turned into its decimal text for the path, so 42 requests
     * get_suites_bes_on_calc/42.
     */
    @GET("get_suites_bes_on_calc/{ChargeID}")
    Call<ResultListResponse> getSuitesBasedOnCalc(@Path("ChargeID") int ChargeID);

    /**
     * The first argument fills TowerID and the second fills ChargeID, whatever their parameter
     * names.
     */
    @GET("show_charge/{TowerID}/{ChargeID}")
    Call<ResultResponse> showCharge(@Path("TowerID")String path,@Path("ChargeID") String path2);

    /**
     * editIncomeV41 sends these keys with incomeID added and the tower key written as towerId.
     */
    @FormUrlEncoded
    @POST("create_income_v_41")
    Call<CreateResponse> createIncomeV41(@Field("towerID") String towerID,
                                            @Field("amount") String amount,
                                            @Field("subjectID") String subjectID,
                                            @Field("incomefor") String incomefor,
                                            @Field("mobile") String mobile);
    /**
     * Binding follows the annotations: suiteLevel fills the SuiteID segment, suiteId fills Role,
     * and price fills Price.
     */
    @GET("suite_inoivces/{SuiteID}/{Role}/{Price}")
    Call<ChargeListResponse> getSuiteInvoices( @Path("SuiteID") String suiteLevel,  @Path("Role") String suiteId,  @Path("Price") String price);

    /**
     * The four values are form fields; a null lastChatId or status is dropped from the body.
     */
    @FormUrlEncoded
    @POST("get_chat_detail")
    Call<ChatResponse> getChatDetail(@Field("chat_id") String chatId,  @Field("current_user") String currentuser, @Field("status") String status, @Field("last_chat_id") String lastChatId);

    /**
     * A null image part is skipped, so a text-only message can pass null while chat_id and the
     * text parts still make up the body. chat_id is a primitive and is always sent.
     */
    @POST("chat_send_message")
    @Multipart
    Call<ChatResponse> sendChatMessage(@Part MultipartBody.Part image, @Part("chat_id") int chatId, @Part("sender_id") String senderId, @Part("message") String message, @Part("who") String who, @Part("attach") String attach);

    /**
     * The three int flags are always present as decimal text, while any null String field is
     * omitted.
     */
    @FormUrlEncoded
    @POST("create_tower")
    Call<TowerResponse> createTower(@Field("mobile") String mobile, @Field("title") String title, @Field("type") String type, @Field("address") String address, @Field("city") String city, @Field("shaba") String shaba, @Field("initCost") String initCost, @Field("shabaName") String shabaName, @Field("shabaFamily") String shabaFamily, @Field("cashAmount") String cashAmount, @Field("cashDate") String cashDate, @Field("show_cashdesk") int show_cashdesk, @Field("show_debts") int show_debts, @Field("lock") int lock, @Field("terms") String terms);

    @FormUrlEncoded
    @POST("create_message")
    Call<TowerInfoResponse> createMessage(@Field("file") String file, @Field("towerID") String towerID, @Field("title") String title, @Field("message") String message, @Field("role") String role);

    /**
     * The device details are sent as path segments, so an FCM token containing '/' is sent as %2F
     * within one segment. The last argument, named createtime, fills the Market segment.
     */
    @GET("set_account_detail/{mobileNo}/{IMEI}/{fcmToken}/{osType}/{osVersion}/{AppVersion}/{Market}")
    Call<ResultResponse> setAccountDetail(@Path("mobileNo") String mobileNo,
                                             @Path("IMEI") String IMEI,
                                             @Path("fcmToken") String fcmToken,
                                             @Path("osType") String osType,
                                             @Path("osVersion") String osVersion,
                                             @Path("AppVersion") String AppVersion,
                                             @Path("Market") String createtime);

    /**
     * count tells the server how many suites to create, and they share the area, occupancy,
     * parking, block and default-charge values given here.
     */
    @FormUrlEncoded
    @POST("create_group_suit")
    Call<TowerInfoResponse> createGroupSuit(@Field("TowerID") String TowerID,
                                               @Field("Area") String Area,
                                               @Field("IsEmpty") String IsEmpty,
                                               @Field("count") String count,
                                               @Field("PersonCount") String PersonCount,
                                               @Field("ParkingCount") String ParkingCount,
                                               @Field("block") String block,
                                               @Field("sakenDefaultCharge") String sakenDefaultCharge,
                                               @Field("malekDefaultCharge") String malekDefaultCharge);

    @GET("get_advert_score/{mobNumber}")
    Call<ScoreResponse> getAdvertScore(@Path("mobNumber") String mobNumber);

    /**
     * The same nine parts as createExpenseIncomeV41 plus ExpIncID are written in this parameter
     * order, and null arguments are skipped.
     */
    @POST("edit_expense_income_v_41")
    @Multipart
    Call<TowerInfoResponse> editExpenseIncomeV41(@Part("ExpIncID") String ExpIncID,
                                                    @Part("TowerID") String towerId,
                                                    @Part("SubjectID") String subjectID,
                                                    @Part("Price") String price,
                                                    @Part("Role") String role,
                                                    @Part("HowTo") String howTo,
                                                    @Part("Who") String who,
                                                    @Part("Type") String type,
                                                    @Part("Comment") String Comment,
                                                    @Part("mobile") String mobile);

    @GET("settle_invoices/{TowerID}/{SuiteID}/{Role}")
    Call<ResultResponse> settleInvoices(@Path("TowerID") String towerID, @Path("SuiteID") String suiteID, @Path("Role") String role);

    @GET("get_tower_subject/{towerSubjectTowerId}")
    Call<ResidentListResponse> getTowerSubject(@Path("towerSubjectTowerId") String towerId);

    @GET("get_admin_invoice_v4/{getAdminInvoiceTowerId}")
    Call<SingleResponse> getAdminInvoice(@Path("getAdminInvoiceTowerId") String towerId);

    @GET("get_tower_suit_v4/{towerSuitTowerID}")
    Call<TowerSuitesResponse> getTowerSuit(@Path("towerSuitTowerID") String towerId);

    @GET("get_vitrin/{city_id}")
    Call<BooleanListResponse> getVitrin(@Path("city_id") String city_id);

    /**
     * The tower id is an int and is sent as decimal text in the TowerID field.
     */
    @POST("chat_filter_account")
    @FormUrlEncoded
    Call<ChatResponse> chatFilterAccount(@Field("TowerID") int towerId);

    /**
     * The trailing slash is part of the path, so the request goes to get_citys/.
     */
    @GET("get_citys/")
    Call<ItemListResponse> getCitys();

    @GET("get_market_rsa/{market}")
    Call<RsaResponse> getMarketRsa(@Path("market") String market);

    @GET("set_user_role/{userRoleMobNumber}/{userRole}/{userRoleSuiteId}")
    Call<TowerInfoResponse> setUserRole(@Path("userRoleMobNumber") String mobNumber, @Path("userRole") String role, @Path("userRoleSuiteId") String suiteId);

    /**
     * The segment order is tower, suite, role, and the tower placeholder is lowercase towerID.
     */
    @GET("pollingList/{towerID}/{SuiteID}/{Role}")
    Call<PollListResponse> getPollingList(@Path("towerID") String towerID, @Path("SuiteID") String SuiteID, @Path("Role") String Role);

    @GET("get_consulting_services/{towerID}")
    Call<GenericListResponse> getConsultingServices(@Path("towerID") String towerId);

    @GET("get_invoice_bed/{ChargeSuiteID}/{towerID}/{Role}")
    Call<DebtListResponse> getInvoiceBed(@Path("ChargeSuiteID") String chargeSuiteID, @Path("towerID") String towerID, @Path("Role") String role);

    @GET("del_exp_turnover/{TurnoverID}/{mobile}/{towerId}")
    Call<TowerInfoResponse> deleteExpTurnover(@Path("TurnoverID") String turnoverId, @Path("mobile") String mobile, @Path("towerId") String towerId);

    /**
     * Polling is not a String, so Retrofit turns it into text with its string converter. By
     * default that is toString, which for a JSONArray gives the array's compact JSON text.
     */
    @FormUrlEncoded
    @POST("submitPolling")
    Call<ResultResponse> submitPolling(@Field("Mobile") String Mobile, @Field("Role") String Role, @Field("SuiteID") String SuiteID, @Field("TowerID") String TowerID, @Field("Polling") JSONArray Polling);

    /**
     * This uses the same endpoint as createExpenseIncomeImageWithId but sends no id part.
     */
    @Multipart
    @POST("new_exp_inc_image")
    Call<ImageResponse> createExpenseIncomeImage(@Part MultipartBody.Part image,@Part("bill") boolean bill, @Part("type") String type);

    @GET("get_charge_info/{TowerID}/{mobile}")
    Call<ChargeResponse> getChargeInfo(@Path("TowerID") String towerId,@Path("mobile") String mobile);

    /**
     * The third placeholder is named Rol, and the rol argument fills it.
     */
    @GET("get_suite_invoice_v4/{TowerID}/{SuiteID}/{Rol}")
    Call<InvoiceListResponse> getSuiteInvoiceV4(@Path("TowerID") String towerId,@Path("SuiteID") String suiteId,@Path("Rol") String rol);

    @GET("get_tower_contracts/{TowerID}")
    Call<ContractListResponse> getTowerContracts(@Path("TowerID") String towerId);

    @GET("get_incomes/{TowerId}")
    Call<ExpenseListResponse> getIncomes(@Path("TowerId") String towerId);

    @GET("get_my_billPayment/{MobNumber}")
    Call<BillPaymentResponse> getMyBillPayment(@Path("MobNumber") String mobNumber);

    /**
     * The path ends with '/'. ImgID1 and ImgID2 are optional in effect, since Retrofit omits null
     * fields from the form.
     */
    @FormUrlEncoded
    @POST("new_charge_calculation_v4/")
    Call<ChargeResponse> createChargeCalculationV4(@Field("TowerID") String towerId, @Field("ChargeTitle") String ChargeTitle, @Field("DateLate") String DateLate, @Field("PriceLate") String PriceLate, @Field("calcType") String calcType, @Field("selectedExp") String selectedExp, @Field("SubjectID") String SubjectID, @Field("Price") String Price, @Field("HowTo") String HowTo, @Field("Who") String Who, @Field("Comment") String Comment, @Field("Type") String Type, @Field("Role") String Role, @Field("ImgID1") String ImgID1, @Field("ImgID2") String ImgID2);

    @GET("get_cashdesk_report/{TowerID}/{RangeDate}")
    Call<TransactionReport> getCashdeskReport(@Path("TowerID") String towerId,@Path("RangeDate") String rangeDate);

    /**
     * Only the mobile number is sent, as a path segment of a GET request.
     */
    @GET("sendOtp/{mobNumber}")
    Call<TowerInfoResponse> sendOtp(@Path("mobNumber") String mobNumber);

    /**
     * The fields match editSuitV4's, without SuiteID or the two settle fields, and the tower key
     * here is TowerID.
     */
    @FormUrlEncoded
    @POST("create_suit_v4")
    Call<TowerInfoResponse> createSuitV4(@Field("TowerID") String TowerID, @Field("Title") String Title, @Field("Area") String Area, @Field("Floor") String Floor, @Field("IsEmpty") String IsEmpty, @Field("PersonCount") String PersonCount, @Field("ParkingCount") String ParkingCount, @Field("MalekName") String MalekName, @Field("SakenName") String SakenName, @Field("MalekNumber") String MalekNumber, @Field("SakenNumber") String SakenNumber, @Field("bedSaken") String bedSaken, @Field("bedMalek") String bedMalek, @Field("block") String block, @Field("parkingNumber") String parkingNumber, @Field("warehouseNumber") String warehouseNumber, @Field("tellNumber") String tellNumber, @Field("defaultChargeSaken") String defaultChargeSaken, @Field("defaultChargeMalek") String defaultChargeMalek);

    /**
     * Seven device and app values are sent as path segments in this fixed order, and the reply is
     * parsed as ErrorResponse.
     */
    @GET("registerUser/{imei}/{token}/{osType}/{osVersion}/{appVersion}/{packageName}/{Market}")
    Call<ErrorResponse> registerUser(@Path("imei") String imei,@Path("token") String token,@Path("osType") String osType,@Path("osVersion") String osVersion,@Path("appVersion") String appVersion,@Path("packageName") String packageName,@Path("Market") String market);
}
