/*
 * Declares the app's backend HTTP contract as a Retrofit service interface. Each method maps to
 * one relative endpoint, and Retrofit's generated proxy turns the arguments into path segments,
 * form fields, multipart parts or a converted request body, then parses the reply into the named
 * response type. Nothing is sent until a caller executes or enqueues the returned Call, and a Call
 * instance can run only once, so retries need clone(). No path starts with a slash, so every path
 * resolves under the base URL, which Retrofit requires to end in '/'. Several endpoints exist side
 * by side in plain, _v4 and _v_41 shapes, and some of the older ones are marked deprecated.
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
 * No class implements this by hand; the working object is the proxy from Retrofit's create, which
 * reads these annotations at run time. A badly formed method therefore fails when it is first
 * invoked, or when the service is created if eager validation is turned on.
 */
public interface RetroBaseApi {

  /**
   * POST with no body, so Retrofit sends an empty request body. The key goes only in the
   * Authorization header, passed through as given; a null authkey leaves the header out.
   */
  @POST("accessToken")
  Call<RetroGetToken> getAccessToken(@Header("Authorization") String authkey);

  /**
   * All three values become path segments. Retrofit percent-encodes each one, so a '/' inside a
   * value becomes %2F and cannot split it into extra segments, and a null value throws
   * IllegalArgumentException before any request is built.
   */
  @GET("entry/{mobNumber}/{level}/{Market}")
  Call<RetroMobileNummber> sendMobileNumber(@Path("mobNumber") String mobNumber, @Path("level")
          String level, @Path("Market") String Market);

  /**
   * Only the mobile number travels, as one path segment; the reply shares the RetroMobileNummber
   * type with the entry and naming calls.
   */
  @GET("sendOtp/{mobNumber}")
  Call<RetroMobileNummber> sendOtp(@Path("mobNumber") String mobNumber);

  @GET("set_name/{mobNumberSetname}/{name}/{level}")
  Call<RetroMobileNummber> setName(@Path("mobNumberSetname") String mobNumber,
                                   @Path("name") String name, @Path("level") String level);

  /**
   * Adds city and unit as two more segments on the separate set_name_v4 path. A name with spaces
   * is sent with each space encoded as %20 inside its segment.
   */
  @GET("set_name_v4/{mobNumberSetname}/{name}/{level}/{city}/{unit}")
  Call<RetroMobileNummber> setNameV4(@Path("mobNumberSetname") String mobNumber,
                                   @Path("name") String name,
                                   @Path("level") String level,
                                   @Path("city") String city,
                                   @Path("unit") String unit
  );

  /**
   * Seven device and app values are packed into one GET URL. Each must be non-null, because a null
   * path value makes Retrofit throw instead of sending an empty segment.
   */
  @GET("set_account_detail/{mobileNo}/{IMEI}/{fcmToken}/{osType}/{osVersion}/{AppVersion}/{Market}")
  Call<RetroBaseMessage> setAccontDetails(@Path("mobileNo") String mobileNo,
                                          @Path("IMEI") String IMEI,
                                          @Path("fcmToken") String fcmToken,
                                          @Path("osType") String osType,
                                          @Path("osVersion") String osVersion,
                                          @Path("AppVersion") String AppVersion,
                                          @Path("Market") String Market
  );

  /**
   * The placeholder mobNumberToken binds mobileNumber, and token and role follow as further
   * segments. A token holding '/' is percent-encoded rather than breaking the path.
   */
  @GET("check_token/{mobNumberToken}/{token}/{role}")
  Call<RetroToken> getToken(@Path("mobNumberToken") String mobileNumber, @Path("token") String token, @Path("role") String role);

  /**
   * The reply is read as RetroGetBaseUserCity.
   */
  @GET("get_user_city/{mobile}")
  Call<RetroGetBaseUserCity> get_user_city(@Path("mobile") String mobile);

  /**
   * Device registration is a GET whose seven segments carry all the data. Unlike most calls here,
   * the reply is read as ErrorResponse.
   */
  @GET("registerUser/{imei}/{token}/{osType}/{osVersion}/{appVersion}/{packageName}/{Market}")
  Call<ErrorResponse> registerInNotificationServer(@Path("imei") String imei, @Path("token") String token,
                                                               @Path("osType") String osType,
                                                               @Path("osVersion") String osVersion,
                                                               @Path("appVersion") String appVersion,
                                                               @Path("packageName") String packageName,
                                                               @Path("Market") String Market);

  @GET("setRole/{mobile}/{level}")
  Call<RetroMobileNummber> setRole(@Path("mobile") String mobile, @Path("level") String level);

  /**
   * Three segments in order: mobile, role, suite id, each bound through its prefixed placeholder
   * name.
   */
  @GET("set_user_role/{userRoleMobNumber}/{userRole}/{userRoleSuiteId}")
  Call<RetroMobileNummber> setUserRole(@Path("userRoleMobNumber") String mobNumber,
                                       @Path("userRole") String role,
                                       @Path("userRoleSuiteId") String suiteId);

  @GET("get_user_suit/{mobNumberUserSuit}")
  Call<RetroUserSuite> getUserSuite(@Path("mobNumberUserSuit") String mobNumber);

  /**
   * The trailing slash in get_users/ is kept, so the request path ends with '/'.
   */
  @GET("get_users/")
  Call<RetroSuite> getusers();

  /**
   * Tower suites come from the _v4 path and arrive as the same RetroSuite type that getusers
   * returns.
   */
  @GET("get_tower_suit_v4/{towerSuitTowerID}")
  Call<RetroSuite> getTowerSuit(@Path("towerSuitTowerID") String towerID);

  /**
   * suiteCnt is an int and is written as decimal text; for example, tower "7" with suiteCnt 12
   * gives the path get_contract_detail/7/12.
   */
  @GET("get_contract_detail/{towerID}/{suiteCnt}")
  Call<RetroMobileNummber> getContractDetail(@Path("towerID") String towerID, @Path("suiteCnt") int suiteCnt);

  @GET("get_tower_contracts/{TowerID}")
  Call<RetroGetCreateContract> getcontracts(@Path("TowerID") String towerID);

  /**
   * Form-encoded POST with towerId, unitNum and managerId in the body. A null value is dropped
   * from the form, not sent as an empty field.
   */
  @FormUrlEncoded
  @POST("create_contract")
  Call<RetroGetCreateContract> createContract(@Field("towerId") String towerId, @Field("unitNum") String unitNum, @Field("managerId") String managerId);

  @GET("get_suite_invoice_contract_status/{TowerID}")
  Call<RetroGetCreateContract> getSuiteContractStatus(@Path("TowerID") String TowerID);

  /**
   * Takes no parameters, and unlike get_users/ its path has no trailing slash.
   */
  @GET("get_Suite_Amount")
  Call<RetroGetCreateContract> getSuiteAmount();

  /**
   * Fifteen form fields. The int flags show_cashdesk, show_debts and lock are written as decimal
   * text, and any null String field is left out, so the server sees it as missing.
   */
  @FormUrlEncoded
  @POST("create_tower")
  Call<RetroGetCreateTower> createTower(@Field("mobile") String mobile, @Field("title") String title, @Field("type") String type
          , @Field("address") String address, @Field("city") String city, @Field("shaba") String shaba,
                                        @Field("initCost") String initCost, @Field("shabaName") String shabaName, @Field("shabaFamily") String shabaFamily,
                                        @Field("cashAmount") String cashAmount, @Field("cashDate") String cashDate, @Field("show_cashdesk") int show_cashdesk,
                                        @Field("show_debts") int show_debts, @Field("lock") int lock, @Field("terms") String terms);

  /**
   * Reply type is RetroGetTower, the same as getTowerManager, even though the path is
   * get_my_transactions; the list-shaped _v4 variant is getMytransactionslist.
   */
  @GET("get_my_transactions/{getUserMobileNumber}")
  Call<RetroGetTower> getMyTransactions(@Path("getUserMobileNumber") String mobNumber);

  @GET("get_tower_manager/{getTowerManagerMobileNummber}")
  Call<RetroGetTower> getTowerManager(@Path("getTowerManagerMobileNummber") String mobileNumber);

  /**
   * One segment, the mobile number; the reply is read as RetroGetScore.
   */
  @GET("get_score/{getScoreMobileNumber}")
  Call<RetroGetScore> getScore(@Path("getScoreMobileNumber") String mobileNumber);

  /**
   * Messages for a tower come from the _v4 path as RetroGetMessageList.
   */
  @GET("message_list_v4/{messageListTowerId}")
  Call<RetroGetMessageList> getMessageList(@Path("messageListTowerId") String towerId);

  /**
   * getExpTower, getExpTowerCharge and getIncTower all take a tower id and share the
   * RetroGetExpenseIncome reply type.
   */
  @GET("get_exp_tower_v4/{getExpTowerId}")
  Call<RetroGetExpenseIncome> getExpTower(@Path("getExpTowerId") String towerId);

  @GET("get_exp_tower_charge/{getExpTowerId}")
  Call<RetroGetExpenseIncome> getExpTowerCharge(@Path("getExpTowerId") String towerId);

  @GET("get_incomes/{TowerId}")
  Call<RetroGetExpenseIncome> getIncTower(@Path("TowerId") String towerId);

  /**
   * Multipart POST in which every value, image ids included, is its own named part. Each String
   * goes through the configured request-body converter, and a null part is skipped.
   */
  @Multipart
  @POST("new_expense_income")
  Call<RetroIncome> setNewExpenseIncome(@Part("TowerID") String towerId,
                                        @Part("SubjectID") String subjectId,
                                        @Part("Price") String price,
                                        @Part("HowTo") String howTo,
                                        @Part("Who") String who,
                                        @Part("Comment") String comment,
                                        @Part("Type") String type,
                                        @Part("Role") String role,
                                        @Part("ImgID1") String imgId1,
                                        @Part("ImgID2") String imgId2
  );

  /**
   * The same parts as setNewExpenseIncome, except the two image ids are replaced by the caller's
   * mobile, so this form carries no image ids.
   */
  @Multipart
  @POST("new_expense_income_v_41")
  Call<RetroIncome> setNewExpenseIncome_v_41(@Part("TowerID") String towerId,
                                        @Part("SubjectID") String subjectId,
                                        @Part("Price") String price,
                                        @Part("HowTo") String howTo,
                                        @Part("Who") String who,
                                        @Part("Comment") String comment,
                                        @Part("Type") String type,
                                        @Part("Role") String role,
                                        @Part("mobile") String mobile
  );

  /**
   * A GET that carries all eleven values as path segments, free-text comment included. The comment
   * is percent-encoded, so a '/' in it becomes %2F and the segment count stays at eleven; every
   * value must be non-null.
   */
  @GET("edit_expense_income/{editExpenseIncomeTowerCode}/{editExpenseIncomesubjectId}/{editExpenseIncomeprice}/{editExpenseIncomeRole}/{editExpenseIncomeHowto}/{editExpenseIncomeWho}/{editExpenseIncomeType}/{editExpenseIncomeID}/{editExpenseIncomecomment}/{ImgID1}/{ImgID2}")
  Call<RetroMobileNummber> editExpenseIncome(@Path("editExpenseIncomeTowerCode") String towerId,
                                             @Path("editExpenseIncomesubjectId") String subjectId,
                                             @Path("editExpenseIncomeprice") String price,
                                             @Path("editExpenseIncomeRole") String role,
                                             @Path("editExpenseIncomeHowto") String howTo,
                                             @Path("editExpenseIncomeWho") String who,
                                             @Path("editExpenseIncomeType") String type,
                                             @Path("editExpenseIncomeID") String ExpenseIncomeID,
                                             @Path("editExpenseIncomecomment") String comment,
                                             @Path("ImgID1") String imgId1,
                                             @Path("ImgID2") String imgId2
  );

  /**
   * Multipart edit that names the record by ExpIncID first, then sends the create call's fields,
   * with mobile in place of image ids.
   */
  @Multipart
  @POST("edit_expense_income_v_41")
  Call<RetroMobileNummber> editExpenseIncome_v_41(
      @Part("ExpIncID") String ExpenseIncomeID,
      @Part("TowerID") String towerId,
      @Part("SubjectID") String subjectId,
      @Part("Price") String price,
      @Part("Role") String role,
      @Part("HowTo") String howTo,
      @Part("Who") String who,
      @Part("Type") String type,
      @Part("Comment") String comment,
      @Part("mobile") String mobile
  );

  /**
   * Deprecated: the same parts as editExpenseIncome_v_41, but with ImgID1 and ImgID2 instead of
   * mobile. The annotation only makes callers get a compile warning.
   */
  @Deprecated
  @Multipart
  @POST("edit_expense_income_v4")
  Call<RetroMobileNummber> editExpenseIncome_v4(
      @Part("ExpIncID") String ExpenseIncomeID,
      @Part("TowerID") String towerId,
      @Part("SubjectID") String subjectId,
      @Part("Price") String price,
      @Part("Role") String role,
      @Part("HowTo") String howTo,
      @Part("Who") String who,
      @Part("Type") String type,
      @Part("Comment") String comment,
      @Part("ImgID1") String imgId1,
      @Part("ImgID2") String imgId2
  );

  /**
   * The file part has no name in its annotation, because a MultipartBody.Part already carries its
   * own form-data header. bill and type are sent as separate named parts, with bill converted from
   * the boolean.
   */
  @Multipart
  @POST("new_exp_inc_image")
  Call<RetroExpIncImage> newExpIncImage(
      @Part MultipartBody.Part file,
      @Part("bill") boolean bill,
      @Part("type") String type
  );

  /**
   * Posts to the same new_exp_inc_image path as newExpIncImage but adds an id part between bill
   * and type.
   */
  @Multipart
  @POST("new_exp_inc_image")
  Call<RetroExpIncImage> newExpIncImage_v4(
      @Part MultipartBody.Part file,
      @Part("bill") boolean bill,
      @Part("id") String id,
      @Part("type") String type
  );

  /**
   * Two segments: the expense or income id, then the acting mobile.
   */
  @GET("del_exp_inc_image/{delExpIncImageExpId}/{mobile}")
  Call<RetroMobileNummber> delExpIncImage(@Path("delExpIncImageExpId")
                                              String delExpIncImageExpId,
                                          @Path("mobile")
                                              String mobile
  );

  /**
   * Three segments in order: record id, tower id, mobile.
   */
  @GET("del_exp_inc/{delExpIncExpId}/{delExpIncTowerId}/{mobile}")
  Call<RetroMobileNummber> delExpInc(
      @Path("delExpIncExpId")
          String delExpIncExpId,
      @Path("delExpIncTowerId")
          String delExpIncTowerId,
      @Path("mobile") String mobile
  );

  /**
   * The template is split over two string literals that join at compile time into one constant,
   * which annotation values must be. Color is a path segment, so a leading '#' is sent as %23.
   */
  @GET("create_subject/{createSubjectTowerId}/{createSubjectTitle}/{createSubjectType}" +
      "/{createSubjectColor}")
  Call<RetroMobileNummber> createSubject(@Path("createSubjectTowerId")
                                              String createSubjectTowerId,
                                         @Path("createSubjectTitle")
                                             String createSubjectTitle,
                                         @Path("createSubjectType")
                                             String createSubjectType,
                                         @Path("createSubjectColor")
                                             String createSubjectColor
  );

  /**
   * The subject id is the only input.
   */
  @GET("del_subject/{delSubjectID}")
  Call<RetroMobileNummber> delSubject(@Path("delSubjectID")
                                              String delSubjectID
  );

  /**
   * The same segments as createSubject, preceded by the subject id.
   */
  @GET("edit_subject/{editSubjectID}/{editSubjectTowerId}/{editSubjectTitle}/{editSubjectType}" +
      "/{editSubjectColor}")
  Call<RetroMobileNummber> editSubject(@Path("editSubjectID")
                                       String editSubjectID,
                                       @Path("editSubjectTowerId")
                                             String editSubjectTowerId,
                                       @Path("editSubjectTitle")
                                             String editSubjectTitle,
                                       @Path("editSubjectType")
                                             String editSubjectType,
                                       @Path("editSubjectColor")
                                             String editSubjectColor
  );

  /**
   * The reply is read as RetroGetTowerSubject.
   */
  @GET("get_tower_subject/{towerSubjectTowerId}")
  Call<RetroGetTowerSubject> getTowerSubject(@Path("towerSubjectTowerId") String towerId);

  //del_suite
  @GET("del_suite/{suit_id}/{tower_id}")
  Call<RetroBaseMessage> deleteAdminSuite(@Path("suit_id") String suit_id,
                                          @Path("tower_id") String tower_id);

  /**
   * Deleting an invoice takes the charge id, the acting mobile and the tower id as three segments
   * in that order.
   */
  @GET("del_invoice/{ChargeID}/{mobile}/{towerId}")
  Call<RetroMobileNummber> delInvoice(@Path("ChargeID")
                                              String ChargeID,
                                      @Path("mobile")
                                              String mobile,
                                      @Path("towerId")
                                      String towerId
  );

  /**
   * Same shape as delInvoice: turnover id, mobile, tower id.
   */
  @GET("del_exp_turnover/{TurnoverID}/{mobile}/{towerId}")
  Call<RetroMobileNummber> delExpTurnover(@Path("TurnoverID")
                                         String TurnoverID,
                                     @Path("mobile")
                                         String mobile,
                                     @Path("towerId")
                                         String towerId
  );

  /**
   * Form POST to the path pay_expesne, used exactly as written. Seven fields cover the tower,
   * amount, description, id, date, mobile and cash desk id.
   */
  @FormUrlEncoded
  @POST("pay_expesne")
  Call<RetroMobileNummber> payTowerExp(
      @Field("towerID") String towerID,
      @Field("amount") String amount,
      @Field("exp_des") String exp_des,
      @Field("exp_id") String exp_id,
      @Field("exp_date") String exp_date,
      @Field("mobile") String mobile,
      @Field("cash_desk_id") String cash_desk_id
  );

  /**
   * Four segments. DeadTime and Penalty are Strings, so any '/' date separators are
   * percent-encoded rather than splitting the path.
   */
  @GET("calc_charge/{TowerID}/{Title}/{DeadTime}/{Penalty}")
  Call<RetroCalcCharge> calcCharge(@Path("TowerID")
                                   String TowerID,
                                   @Path("Title")
                                       String Title,
                                   @Path("DeadTime")
                                       String DeadTime,
                                   @Path("Penalty")
                                       String Penalty
  );

  /**
   * Tower id and charge id as two segments; the reply is a RetroBaseMessage.
   */
  @GET("show_charge/{TowerID}/{ChargeID}")
  Call<RetroBaseMessage> showCharge(@Path("TowerID")
                                   String TowerID,
                                   @Path("ChargeID")
                                       String ChargeID
  );

  /**
   * Same two segments as showCharge, on the cancel_charge path.
   */
  @GET("cancel_charge/{TowerID}/{ChargeID}")
  Call<RetroBaseMessage> cancelCharge(@Path("TowerID") String TowerID, @Path("ChargeID")
      String ChargeID
  );

  /**
   * Returns RetroIncome, while the deprecated settlementManual returns RetroMobileNummber. This
   * variant sends no image field.
   */
  @FormUrlEncoded
  @POST("settlement_manual_v_41")
  Call<RetroIncome> settlement_manual_v_41(@Field("mobile")
                                    String mobile,
                                    @Field("towerID")
                                        String towerID,
                                    @Field("chargeID")
                                        String chargeID,
                                    @Field("role")
                                        String role,
                                    @Field("fine")
                                        String fine,
                                    @Field("amount")
                                        String amount,
      @Field("SuiteID")
          String SuiteID,
      @Field("SettleDate")
          String SettleDate,
      @Field("Description")
          String Description
  );

  /**
   * Deprecated and bound to settlement_manual, the same path settlementBes uses. The two differ
   * only in the last field: ImgID1 here, settletype there.
   */
  @Deprecated
  @FormUrlEncoded
  @POST("settlement_manual")
  Call<RetroMobileNummber> settlementManual(@Field("mobile")
                                                    String mobile,
                                            @Field("towerID")
                                                String towerID,
                                            @Field("chargeID")
                                                String chargeID,
                                            @Field("role")
                                                String role,
                                            @Field("fine")
                                                String fine,
                                            @Field("amount")
                                                String amount,
                                            @Field("SuiteID")
                                                String SuiteID,
                                            @Field("SettleDate")
                                                String SettleDate,
                                            @Field("Description")
                                                String Description,
                                            @Field("ImgID1")
                                                String ImgID1
  );

  /**
   * Shares the settlement_manual path with settlementManual but sends settletype instead of
   * ImgID1. A null settletype is dropped from the form.
   */
  @FormUrlEncoded
  @POST("settlement_manual")
  Call<RetroMobileNummber> settlementBes(@Field("mobile")
                                                    String mobile,
                                            @Field("towerID")
                                                String towerID,
                                            @Field("chargeID")
                                                String chargeID,
                                            @Field("role")
                                                String role,
                                            @Field("fine")
                                                String fine,
                                            @Field("amount")
                                                String amount,
                                            @Field("SuiteID")
                                                String SuiteID,
                                            @Field("SettleDate")
                                                String SettleDate,
                                            @Field("Description")
                                                String Description,
                                         @Field("settletype")
                                          String settletype
  );

  /**
   * The path is get_my_billPayment, and the reply is read as RetroGetTransAction.
   */
  @GET("get_my_billPayment/{MobNumber}")
  Call<RetroGetTransAction> getTransActionsData(@Path("MobNumber") String MobNumber);

  /**
   * Unlinks a suite from a user by mobile and suite id, in that order.
   */
  @GET("del_user_suit/{delSuitMobNumber}/{delSuitSuite_id}")
  Call<RetroMobileNummber> delUserSuit(@Path("delSuitMobNumber")
                                              String delSuitMobNumber,
                                       @Path("delSuitSuite_id")
                                              String delSuitSuite_id
  );

  /**
   * Three segments: tower id, message id and mobile number. The placeholder names carry a
   * getAdminDashboard prefix that only the annotations depend on.
   */
  @GET("get_admin_dashboard/{getAdminDashboardTowerId}/{getAdminDashboardMessageId}/{mobileNo}")
  Call<RetroGetDashboardAdmin> getAdminDashboard(@Path("getAdminDashboardTowerId")
                                                       String towerId,
                                                 @Path("getAdminDashboardMessageId")
                                                       String messageId,
                                                 @Path("mobileNo")
                                                       String mobileNo
  );

  /**
   * The role is the only segment.
   */
  @GET("get_videos/{role}")
  Call<RetroVideos> getVideos(@Path("role") String role);

  /**
   * Admin invoices come from the _v4 path as RetroGetAdminInvoice.
   */
  @GET("get_admin_invoice_v4/{getAdminInvoiceTowerId}")
  Call<RetroGetAdminInvoice> getAdminInvoice(@Path("getAdminInvoiceTowerId") String towerID);

  /**
   * Older lookup by tower, suite, year and month. Its name differs from getSuiteInvoice below only
   * in letter case, so Java treats the two as separate methods.
   */
  @GET("get_suite_invoice/{suiteInvoiceTowerId}/{suiteInvoiceSuiteId}/{suiteInvoiceYearNummber}/{suiteInvoiceMounthNummber}")
  Call<RetroGetSuiteInvoice> GetSuiteInvoice(@Path("suiteInvoiceTowerId")
                                                 String towerID,
                                             @Path("suiteInvoiceSuiteId")
                                                 String suiteID,
                                             @Path("suiteInvoiceYearNummber")
                                                 String yearNumber,
                                             @Path("suiteInvoiceMounthNummber")
                                                 String mounthnnummber
  );

  /**
   * The _v4 lookup drops year and month and adds a role segment, named Rol in the template.
   */
  @GET("get_suite_invoice_v4/{TowerID}/{SuiteID}/{Rol}")
  Call<RetroGetSuiteInvoice> getSuiteInvoice(@Path("TowerID")
                                                 String towerID,
                                             @Path("SuiteID")
                                                 String suiteID,
                                             @Path("Rol")
                                                 String Rol
  );

  /**
   * Tower, suite and role as three segments; the reply is a RetroBaseMessage.
   */
  @GET("settle_invoices/{TowerID}/{SuiteID}/{Role}")
  Call<RetroBaseMessage> settleInvoices(@Path("TowerID") String TowerID,
                                              @Path("SuiteID") String SuiteID,
                                              @Path("Role") String Role
  );

  /**
   * SelectedSuites is one String, so the caller must pack several suites into it. Commas pass
   * through as they are, but slashes are percent-encoded.
   */
  @GET("settle_suites_invoices/{TowerID}/{ChargeID}/{SelectedSuites}")
  Call<RetroBaseMessage> settleSuitesInvoices(@Path("TowerID") String TowerID,
                                              @Path("ChargeID") String ChargeID,
                                              @Path("SelectedSuites") String SelectedSuites
  );

  /**
   * Mobile number only; the reply is read as RetroGetEntry.
   */
  @GET("get_entry/{mobNumber}")
  Call<RetroGetEntry> getEntry(@Path("mobNumber") String mobNumber);

  /**
   * The path is get_user_payments_remain and takes suite id then role; the reply is
   * RetroGetSuiteRemain.
   */
  @GET("get_user_payments_remain/{SuiteID}/{Role}")
  Call<RetroGetSuiteRemain> getSuiteRemainBes(@Path("SuiteID") String SuiteID,
                                             @Path("Role") String role
  );

  /**
   * The reply is read as RetroGetTowerDebtors.
   */
  @GET("get_tower_debtor/{TowerID}")
  Call<RetroGetTowerDebtors> getTowerDebtor(@Path("TowerID") String TowerID);

  /**
   * ChargeID is an int here, while other charge calls take it as a String; both end up as the same
   * decimal text in the URL.
   */
  @GET("get_suites_bes_on_calc/{ChargeID}")
  Call<RetroGetSuiteBesData> getSuitesBesOnCalc(@Path("ChargeID") int ChargeID);

  /**
   * The template ends with a slash after the role segment, so the request URL ends in '/'.
   */
  @GET("get_dashboard/{dashboardMobNumber}/{dashboardTowerId}/{dashboardSuitId}/{dashboardRole}/")
  Call<RetroGetDashboard> getDashboard(@Path("dashboardMobNumber")
                                       String dashboardMobNumber,
                                       @Path("dashboardTowerId")
                                       String dashboardTowerId,
                                       @Path("dashboardSuitId")
                                       String dashboardSuitId,
                                       @Path("dashboardRole")
                                       String dashboardRole
  );

  /**
   * Form POST where file is a plain String field, not a multipart upload, so only text goes in it.
   * Null fields are left out of the body.
   */
  @FormUrlEncoded
  @POST("create_message")
  Call<RetroMobileNummber> createMessage(
      @Field("file")
      String file,
      @Field("towerID")
      String towerId,
      @Field("title")
      String title,
      @Field("message")
      String message,
      @Field("role")
      String role
  );

  /**
   * Three segments: mobile, tower id, suite id; the reply is RetroGetMyTransactions, the same type
   * getTowertransactions returns.
   */
  @GET("get_my_transactions_v4/{MobNumber}/{TowerID}/{SuiteID}")
  Call<RetroGetMyTransactions> getMytransactionslist(
      @Path("MobNumber")
      String MobNumber,
      @Path("TowerID")
      String TowerID,
      @Path("SuiteID")
      String SuiteID
  );

  /**
   * Deprecated income creation that still carries ImgID1.
   */
  @Deprecated
  @FormUrlEncoded
  @POST("create_income")
  Call<RetroIncome> createIncome(
      @Field("towerID")
      String towerId,
      @Field("amount")
      String amount,
      @Field("subjectID")
      String subjectID,
      @Field("incomefor")
      String incomefor,
      @Field("ImgID1")
      String ImgID1
  );

  /**
   * Same fields as createIncome, with mobile in place of ImgID1.
   */
  @FormUrlEncoded
  @POST("create_income_v_41")
  Call<RetroIncome> createIncome_v_41(
      @Field("towerID")
          String towerId,
      @Field("amount")
          String amount,
      @Field("subjectID")
          String subjectID,
      @Field("incomefor")
          String incomefor,
      @Field("mobile")
          String mobile
  );

  /**
   * The city id is the only segment.
   */
  @GET("get_vitrin/{city_id}")
  Call<RetroGetVitrin> getVitrin(@Path("city_id") String city_id);

  /**
   * Two segments: bill id, then payment id.
   */
  @GET("billPaymentInfo/{billID}/{paymentID}")
  Call<RetroPaymentInfo> getPaymentInfo(@Path("billID") String billID, @Path("paymentID") String paymentID);

  /**
   * Year and month are separate String segments after the tower id.
   */
  @GET("get_tower_turnover/{TowerID}/{Year}/{Month}")
  Call<RetroGetTowerTurnover> getTowerTurnover(
      @Path("TowerID")
          String towerId,
      @Path("Year")
          String year,
      @Path("Month")
          String month
  );

  /**
   * RangeDate is a single segment; the reply shares RetroGetTowerTurnover with getTowerTurnover
   * and getTransfers.
   */
  @GET("get_cashdesk_report/{TowerID}/{RangeDate}")
  Call<RetroGetTowerTurnover> getCashdeskReport(@Path("TowerID")
                                                    String towerId,
                                                @Path("RangeDate")
                                                    String RangeDate
  );

  /**
   * Same segments as getCashdeskReport, on the get_transfers path.
   */
  @GET("get_transfers/{TowerID}/{RangeDate}")
  Call<RetroGetTowerTurnover> getTransfers(@Path("TowerID")
                                                    String towerId,
                                           @Path("RangeDate")
                                                    String RangeDate
  );

  /**
   * Four segments: tower, suite, role and date range; the reply is RetroGetUserTurnover.
   */
  @GET("get_user_report/{TowerID}/{SuiteID}/{Role}/{RangeDate}")
  Call<RetroGetUserTurnover> getUserReport(@Path("TowerID")
                                               String towerId,
                                           @Path("SuiteID")
                                               String suiteID,
                                           @Path("Role")
                                               String role,
                                           @Path("RangeDate")
                                               String RangeDate
  );

  /**
   * The mixed-case path pollingList is sent exactly as written, since Retrofit does not change
   * template text.
   */
  @GET("pollingList/{towerID}/{SuiteID}/{Role}")
  Call<RetroGetVoteBase> getVote(@Path("towerID")
                                     String towerId,
                                 @Path("SuiteID")
                                     String suiteID,
                                 @Path("Role")
                                     String Role
  );

  /**
   * Polling is a JSONArray. Unless a converter factory supplies a string converter, Retrofit turns
   * it into text with toString, which gives the array's JSON text, and then form-encodes it.
   */
  @FormUrlEncoded
  @POST("submitPolling")
  Call<RetroBaseMessage> sendOptions(@Field("Mobile")
      String mobileNumber,
      @Field("Role")
          String role,
      @Field("SuiteID")
          String suitId,
      @Field("TowerID")
          String towerId,
      @Field("Polling")
          JSONArray polling);

  /**
   * Seven form fields, a subset of those editTowermanager sends.
   */
  @FormUrlEncoded
  @POST("edit_tower")
  Call<RetroMobileNummber> editTower(@Field("towerId") String towerId,
                                          @Field("title") String title,
                                          @Field("type") String type,
                                          @Field("address") String address,
                                          @Field("city") String city,
                                          @Field("shaba") String shaba,
                                          @Field("initCost") String initCost);

  /**
   * Sixteen fields: the createTower fields, with towerId in place of mobile, plus phone. The Java
   * parameter showDebts binds the show_debts field through its annotation.
   */
  @FormUrlEncoded
  @POST("edit_tower_manager")
  Call<RetroMobileNummber> editTowermanager(
      @Field("towerId") String towerId,
      @Field("title") String title,
      @Field("type") String type,
      @Field("address") String address,
      @Field("city") String city,
      @Field("shaba") String shaba,
      @Field("initCost") String initCost,
      @Field("shabaName") String shabaName,
      @Field("shabaFamily") String shabaFamily,
      @Field("cashAmount") String cashAmount,
      @Field("cashDate") String cashDate,
      @Field("show_cashdesk") int show_cashdesk,
      @Field("show_debts") int showDebts,
      @Field("lock") int lock,
      @Field("terms") String terms,
      @Field("phone") String phone
  );

  /**
   * Creates several suites in one request. count is sent as a String field, and the two default
   * charge fields are separate.
   */
  @FormUrlEncoded
  @POST("create_group_suit")
  Call<RetroMobileNummber> createGroupSuit(@Field("TowerID") String towerID,
                                          @Field("Area") String Area,
                                          @Field("IsEmpty") String IsEmpty,
                                          @Field("count") String count,
                                          @Field("PersonCount") String PersonCount,
                                          @Field("ParkingCount") String ParkingCount,
                                           @Field("block") String block,
                                           @Field("sakenDefaultCharge") String sakenDefaultCharge,
                                           @Field("malekDefaultCharge") String malekDefaultCharge
                                          );

  /**
   * Eighteen form fields for a single suite, ending with one defaultCharge.
   */
  @FormUrlEncoded
  @POST("create_suit")
  Call<RetroMobileNummber> createSuit(
      @Field("TowerID") String towerID,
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
      @Field("block") String block,
      @Field("parkingNumber") String parkingNumber,
      @Field("warehouseNumber") String warehouseNumber,
      @Field("tellNumber") String tellNumber,
      @Field("defaultCharge") String defaultCharge
  );

  /**
   * Same as createSuit, except defaultCharge is split into defaultChargeSaken and
   * defaultChargeMalek, giving nineteen fields.
   */
  @FormUrlEncoded
  @POST("create_suit_v4")
  Call<RetroMobileNummber> createSuit_v4(
      @Field("TowerID") String towerID,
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
      @Field("block") String block,
      @Field("parkingNumber") String parkingNumber,
      @Field("warehouseNumber") String warehouseNumber,
      @Field("tellNumber") String tellNumber,
      @Field("defaultChargeSaken") String defaultChargeSaken,
      @Field("defaultChargeMalek") String defaultChargeMalek
  );

  /**
   * Adds SuiteID plus settlebedSaken and settlebedMalek to the createSuit set. The key here is
   * towerID, while createSuit uses TowerID; form keys are case-sensitive, so these are different
   * field names.
   */
  @FormUrlEncoded
  @POST("edit_suit")
  Call<RetroMobileNummber> editSuit(
      @Field("towerID") String towerID,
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
      @Field("defaultCharge") String defaultCharge
  );

  /**
   * Deprecated transfer edit that still carries ImgID1.
   */
  @Deprecated
  //API DEPERECATED
  @FormUrlEncoded
  @POST("edit_transfer")
  Call<RetroIncome> editTransfer(
      @Field("turnoverID") String turnoverID,
      @Field("amount") String amount,
      @Field("suiteID") String suiteID,
      @Field("role") String role,
      @Field("opType") String opType,
      @Field("description") String description,
      @Field("settleDate") String settleDate,
      @Field("ImgID1") String ImgID1
  );

  /**
   * Same fields as editTransfer, with mobile in place of ImgID1.
   */
  @FormUrlEncoded
  @POST("edit_transfer_v_41")
  Call<RetroIncome> editTransfer_v_41(
      @Field("turnoverID") String turnoverID,
      @Field("amount") String amount,
      @Field("suiteID") String suiteID,
      @Field("role") String role,
      @Field("opType") String opType,
      @Field("description") String description,
      @Field("settleDate") String settleDate,
      @Field("mobile") String mobile
  );

  /**
   * editSuit with defaultCharge split in two, matching createSuit_v4.
   */
  @FormUrlEncoded
  @POST("edit_suit_v4")
  Call<RetroMobileNummber> editSuit_v4(
      @Field("towerID") String towerID,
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
      @Field("defaultChargeMalek") String defaultChargeMalek
  );

  /**
   * Deprecated transfer creation. accepted_settlement is an int and is written as decimal text.
   */
  @Deprecated
  //API DEPRECATED
  @FormUrlEncoded
  @POST("create_transfer")
  Call<RetroIncome> createTransfer(
      @Field("towerID") String towerId,
      @Field("amount") String amount,
      @Field("suiteID") String suiteID,
      @Field("role") String role,
      @Field("opType") String opType,
      @Field("description") String description,
      @Field("settleDate") String settleDate,
      @Field("ImgID1") String ImgID1,
      @Field("accepted_settlement") int accepted_settlement
  );

  /**
   * Replaces ImgID1 with mobile and cash_desk_id; a null cash_desk_id is left out of the form.
   */
  @FormUrlEncoded
  @POST("create_transfer_v_41")
  Call<RetroIncome> createTransfer_v_41(
      @Field("towerID") String towerId,
      @Field("amount") String amount,
      @Field("suiteID") String suiteID,
      @Field("role") String role,
      @Field("opType") String opType,
      @Field("description") String description,
      @Field("settleDate") String settleDate,
      @Field("accepted_settlement") int accepted_settlement,
      @Field("mobile") String mobile,
      @Field("cash_desk_id") String cash_desk_id
  );

  /**
   * Tower id then mobile; both must be non-null path values.
   */
  @GET("del_tower/{delTowerId}/{mobile}")
  Call<RetroMobileNummber> delTower(@Path("delTowerId") String delTowerId, @Path("mobile") String mobile);

  /**
   * Tower id only; the reply shares RetroGetMyTransactions with getMytransactionslist.
   */
  @GET("get_tower_transaction/{TowerID}")
  Call<RetroGetMyTransactions> getTowertransactions(@Path("TowerID") String towerId);

  /**
   * Six segments describe the turnover and its context, and all six must be non-null, or Retrofit
   * throws before sending.
   */
  @GET("del_turnover/{TurnoverID}/{TowerID}/{SuiteID}/{Role}/{OpType}/{mobile}")
  Call<RetroMobileNummber> delTurnover(
      @Path("TurnoverID")
          String TurnoverID,
      @Path("TowerID")
          String towerId,
      @Path("SuiteID")
          String suiteID,
      @Path("Role")
          String role,
      @Path("OpType")
          String opType,
      @Path("mobile") String mobile
  );

  /**
   * accept is a String segment, so its text form is up to the caller; shaba is the last segment.
   */
  @GET("accept_transfer_tower/{newManagerMobile}/{towerID}/{transferID}/{accept}/{shaba}")
  Call<RetroBaseMessage> acceptTransferTower(@Path("newManagerMobile") String newManagerMobile,
                                                     @Path("towerID") String towerID,
                                                     @Path("transferID") String transferID,
                                                     @Path("accept") String accept,
                                                     @Path("shaba") String shaba);

  /**
   * Current manager's mobile, tower id, then the new manager's mobile.
   */
  @GET("transfer_tower/{userMobile}/{towerID}/{newManagerMobile}")
  Call<RetroBaseMessage> transferTower(@Path("userMobile") String userMobile,
                                                     @Path("towerID") String towerID,
                                                     @Path("newManagerMobile") String newManagerMobile);

  /**
   * The Java names differ from the placeholders (MobNumber binds mobile, TowerId binds TowerID);
   * the call's argument order follows the Java list.
   */
  @GET("get_user_chats/{mobile}/{Role}/{TowerID}")
  Call<RetroGetUserChats> get_user_chats(
      @Path("mobile") String MobNumber,
      @Path("Role") String role,
      @Path("TowerID") String TowerId
  );

  /**
   * Form POST with four fields; the reply is the same RetroGetUserChats type the chat list uses.
   */
  @FormUrlEncoded
  @POST("get_chat_detail")
  Call<RetroGetUserChats> get_chat_details(
      @Field("chat_id") String chat_id,
      @Field("current_user") String current_user,
      @Field("status") String status,
      @Field("last_chat_id") String last_chat_id
  );

  /**
   * towerId is an int, written as decimal text in the form.
   */
  @FormUrlEncoded
  @POST("chat_filter_account")
  Call<RetroGetUserChats> chat_filter_account(
      @Field("TowerID") int towerId
  );


  /**
   * The file part has no name because a MultipartBody.Part names itself. chat_id is an int part,
   * and a null file is skipped, so a text-only message can pass null.
   */
  @Multipart
  @POST("chat_send_message")
  Call<RetroGetUserChats> chat_send_message(
      @Part MultipartBody.Part file, @Part("chat_id") int chat_id,
      @Part("sender_id") String sender_id,
      @Part("message") String message,
      @Part("who") String who,
      @Part("attach") String attach
  );

  /**
   * chat_detail_id is an int field, and message carries the new text.
   */
  @FormUrlEncoded
  @POST("chat_detail_edit")
  Call<RetroGetUserChats> chat_edit(
      @Field("chat_detail_id") int chat_detail_id,
      @Field("message") String message
  );

  /**
   * The id is the only field.
   */
  @FormUrlEncoded
  @POST("chat_detail_destroy")
  Call<RetroGetUserChats> chat_delete(
      @Field("id") int id
  );

  /**
   * Sends retroSetAdvertBody as the whole request body through the configured converter; a null
   * body throws IllegalArgumentException.
   */
  @POST("set_advert_score")
  Call<RetroSetAdvertScore> setAdvertScore(
      @Body RetroSetAdvertBody retroSetAdvertBody
  );

  @GET("get_advert_score/{mobNumber}")
  Call<RetroGetAdvertScore> getAdvertScore(
      @Path("mobNumber")
          String mobNumber
  );

  /**
   * Takes no parameters; the reply is read as RetroGetPreference.
   */
  @GET("app_version")
  Call<RetroGetPreference> getAppPref();

  /**
   * The slash after the number stays in the URL.
   */
  @GET("ibanEnquiry/{ShabaNumber}/")
  Call<RetroGetShabaEnquiry> getShabaInformation(@Path("ShabaNumber")String ShabaNumber);

  @GET("get_cities_services")
  Call<RetroGetCitiesServices> get_cities_services();

  @GET("get_citys/")
  Call<RetroGetcities> getCities();

  /**
   * POST with no body: all seven values go in the URL as path segments, and Retrofit sends an
   * empty request body.
   */
  @POST("request_service/{mobile}/{towerID}/{suiteID}/{serviceID}/{serviceType}/{role}/{cityID}")
  Call<RetroBaseMessage> request_service(@Path("mobile") String mobile,
  @Path("towerID") String towerID, @Path("suiteID") String suiteID,
  @Path("serviceID") String serviceID, @Path("serviceType") String serviceType,
  @Path("role") String role, @Path("cityID") String cityID);

  /**
   * The purchase result object is converted into the request body; the reply is read as
   * ApartemanaVaidateResult.
   */
  @POST("inapp_purchase_contract")
  Call<ApartemanaVaidateResult> sendContractParameters(
      @Body BazaarPurchaseResult payload);

  @FormUrlEncoded
  @POST("send_comment_services/{Role}/{suiteID}/{Mobile}{comment}/{serviceType}/{satisfaction}"
      )
  Call<RetroBaseMessage> send_comment_services(@Field("Role") String role,
                                                @Field("suiteID") String suiteID,
                                                @Field("Mobile") String Mobile,
                                               @Field("comment") String comment,
                                               @Field("serviceType") String serviceType,
                                               @Field("satisfaction") String satisfaction
                                                );

  @GET("get_insurances_services/{towerID}")
  Call<RetroGetInsurancesServices> get_insurances_services(@Path("towerID") String towerID);

  @GET("get_consulting_services/{towerID}")
  Call<RetroGetConsultingServices> get_consulting_services(@Path("towerID") String towerID);

  /**
   * Three segments: ChargeSuiteID, tower id, role.
   */
  @GET("get_invoice_bed/{ChargeSuiteID}/{towerID}/{Role}")
  Call<RetroGetSuiteInvoiceData> get_invoice_Bed(
      @Path("ChargeSuiteID") String ChargeSuiteID,
      @Path("towerID") String towerID,
      @Path("Role") String Role
  );

  /**
   * Price is a path segment, so it is sent as text exactly as the caller formats it.
   */
  @GET("suite_inoivces/{SuiteID}/{Role}/{Price}")
  Call<RetroGetSuitesData> getSuitesInvoices(@Path("SuiteID") String SuiteID,
                                             @Path("Role") String Role,
                                             @Path("Price") String Price);

  /**
   * The mobile number is the only segment.
   */
  @GET("GiftRequest/{GiftRequestMobile}")
  Call<RetroGiftRequest> giftRequest(@Path("GiftRequestMobile") String MobNumber);

  /**
   * A single file part with no name; the reply uses RetroExpIncImage, the same type as the image
   * uploads.
   */
  @Multipart
  @POST("upload_message_file")
  Call<RetroExpIncImage> UploadMessageFile(@Part MultipartBody.Part file);

  /**
   * The market text is the only segment.
   */
  @GET("get_market_rsa/{market}")
  Call<RetroGetMarketRsa> getMarketRsa(@Path("market") String market);

  /**
   * Form POST with the same shape as payTowerExp, using inc_ field names.
   */
  @FormUrlEncoded
  @POST("receipt_income")
  Call<RetroMobileNummber> Receiptincome(
      @Field("towerID") String towerID,
      @Field("amount") String amount,
      @Field("inc_des") String inc_des,
      @Field("inc_id") String inc_id,
      @Field("inc_date") String inc_date,
      @Field("mobile")String mobile,
      @Field("cash_desk_id")String cash_desk_id);

  /**
   * Id, type and city are ints written as decimal text; ip and mobile are Strings.
   */
  @FormUrlEncoded
  @POST("set_vitrin_actions")
  Call<RetroBaseMessage> setVitrinActions(@Field("Id") int Id, @Field("type") int type,
  @Field("ip") String ip,@Field("city") int city,@Field("mobile")String mobile);

  /**
   * Returns RetroCalcCharge, like calcCharge and calculationCharge.
   */
  @GET("get_charge_info/{TowerID}/{mobile}")
  Call<RetroCalcCharge> getChargeInfo(@Path("TowerID") String towerID, @Path("mobile") String mobile);

  /**
   * Seven form fields; the receipt_ fields describe the entry, and type, mobile and towerId
   * follow.
   */
  @FormUrlEncoded
  @POST("edit_receipt_expense")
  Call<RetroIncome> editReceiptExpense(
      @Field("receipt_id")String receipt_id,
      @Field("receipt_amount")String receipt_amount,
      @Field("type")String type,
      @Field("receipt_des")String receipt_des,
      @Field("receipt_date")String receipt_date,
      @Field("mobile")String mobile,
      @Field("towerId")String towerId
  );

  /**
   * search_start and search_to bound the report. The field CashdeskPicker binds the Java parameter
   * cashdeskPicker.
   */
  @FormUrlEncoded
  @POST("get_bilan")
  Call<RetroGetBilan> getBilan(
      @Field("towerID") String towerID,
      @Field("CashdeskPicker") String cashdeskPicker,
      @Field("search_start") String search_start,
      @Field("search_to") String search_to
  );

  /**
   * Deprecated income edit that still carries ImgID1.
   */
  @Deprecated
  @FormUrlEncoded
  @POST("edit_income")
  Call<RetroMobileNummber> editIncome(
      @Field("incomeID") String incomeID,
      @Field("amount") String amount,
      @Field("subjectID") String subjectID,
      @Field("incomefor") String incomefor,
      @Field("ImgID1") String ImgID1
  );

  /**
   * Same fields as editIncome, with mobile and towerId in place of ImgID1.
   */
  @FormUrlEncoded
  @POST("edit_income_v_41")
  Call<RetroMobileNummber> editIncome_v_41(
      @Field("incomeID") String incomeID,
      @Field("amount") String amount,
      @Field("subjectID") String subjectID,
      @Field("incomefor") String incomefor,
      @Field("mobile") String mobile,
      @Field("towerId") String towerId
  );

  /**
   * Form POST to new_charge_calculation_v4/ with the trailing slash kept. It sends fifteen fields;
   * the last nine use the same names as the parts of setNewExpenseIncome after TowerID, and null
   * fields are dropped.
   */
  @FormUrlEncoded
  @POST("new_charge_calculation_v4/")
  Call<RetroCalcCharge> calculationCharge(
      @Field("TowerID") String TowerID,
      @Field("ChargeTitle") String ChargeTitle,
      @Field("DateLate") String DateLate,
      @Field("PriceLate") String PriceLate,
      @Field("calcType") String calcType,
      @Field("selectedExp") String selectedExp,
      @Field("SubjectID") String SubjectID,
      @Field("Price") String Price,
      @Field("HowTo") String HowTo,
      @Field("Who") String Who,
      @Field("Comment") String Comment,
      @Field("Type") String Type,
      @Field("Role") String Role,
      @Field("ImgID1") String ImgID1,
      @Field("ImgID2") String ImgID2
  );
}
