/*
 * Buys an in-app item and confirms the purchase with the panel server. initInventory fetches a key
 * for the current market name, and launchPurchase and consume set up a billing helper with that
 * key only after the fetch returns status 1. launchPurchase starts the purchase flow for an SKU
 * built from the unit count. consume queries the inventory for that SKU, consumes any owned
 * purchase, and posts it to sendContractParameters together with the tower, unit count and mobile
 * number. Status 1 from that call finishes the activity with RESULT_OK; failed server calls show a
 * Snackbar on the ActContracts view pager.
 */
package com.cyviza.apartment.market.bazar.util;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.ApartemanaVaidateResult;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetMarketRsa;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.activity.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity passed in must be an ActContracts, because every error Snackbar casts it to reach
 * its viewPager; any other activity throws ClassCastException when an error is shown.
 */
public class CheckInventory {
    public  Dialog dialog_loading;
        /**
         * Set the tower, unit count and mobile number through the setters before calling consume,
         * because the consume callback copies them into the server request.
         */
        private String TowerID = "";
        private String Unitcnt = "";
        private String Usermobile = "";
        private String market ;
        /**
         * Holds the key returned by getMarketRsa and is handed to each new helper; it stays empty
         * until that call returns a body.
         */
        private  String Rsa = "";
         /**
          * Becomes true only when the key request returns status 1, and no shown code resets it;
          * while it is false, launchPurchase and consume show the key error instead of starting.
          */
         public  boolean RsaCodeInit = false;
    /**
     * Each launchPurchase or consume call replaces this with a fresh helper, and the listeners
     * below read whichever helper is current.
     */
    IabHelper mHelper;
    Activity activity;
    public CheckInventory(Activity activity){
            this.activity = activity;
        }


    /**
     * Request code passed to launchPurchaseFlow to tag the result of the purchase flow.
     */
    private static final int RC_REQUEST = 1001;
    /**
     * Static, so every CheckInventory instance shares it; each setup callback overwrites it, and
     * the inventory and consume listeners compare against the latest value.
     */
    private  static String SKU="";
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, final Purchase purchase) {
            }
        };
    /**
     * Runs after a purchase is consumed; only a purchase whose SKU matches the current SKU is
     * reported to the server, and any other purchase is dropped silently.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
            @Override
            public void onConsumeFinished(final Purchase purchase, IabResult result) {
                if (mHelper == null) return;
                // A failed consume ends here without any message to the user.
                if (result.isFailure()) {
                    return;
                }
                if (purchase.getSku().equals(SKU)) {
                    // Combines this object's buyer fields with the purchase details; the market
                    // name comes from Global.getWebsiteName(), as it does in initInventory.
                    BazaarPurchaseResult bazaarPurchaseResult = new BazaarPurchaseResult();
                    bazaarPurchaseResult.setUnitcnt(getUnitcnt());
                    bazaarPurchaseResult.setTowerID(getTowerID());
                    bazaarPurchaseResult.setUsermobile(getUsermobile());
                    bazaarPurchaseResult.setMarket(Global.getWebsiteName());
                    bazaarPurchaseResult.setmOrderId(purchase.getOrderId());
                    bazaarPurchaseResult.setmToken(purchase.getToken());
                    bazaarPurchaseResult.setmPurchaseTime(purchase.getPurchaseTime());
                    bazaarPurchaseResult.setmSku(purchase.getSku());


                    Call<ApartemanaVaidateResult> buyResultRequest =
                            Global.panelRetrofit.create(RetroBaseApi.class).sendContractParameters(bazaarPurchaseResult);
                    // The call is asynchronous, so the callbacks below run after onConsumeFinished
                    // has returned.
                    buyResultRequest.enqueue(new Callback<ApartemanaVaidateResult>() {
                        @Override
                        public void onResponse(Call<ApartemanaVaidateResult> call, Response<ApartemanaVaidateResult> response) {
                            if (response.isSuccessful()) {
                                ApartemanaVaidateResult result = response.body();
                                if (result != null) {
                                    int status = result.getStatus();
                                    String str = result.getMessage();
                                    // Only status 1 counts as accepted, and then the activity
                                    // returns RESULT_OK to its caller and closes; any other
                                    // status, a null body or an HTTP error shows the generic
                                    // server error.
                                    if (status == 1) {
                                        activity.setResult(Activity.RESULT_OK);
                                        activity.finish();

                                    } else {
                                        // A duration of 0 is Snackbar.LENGTH_LONG.
                                        Snackbar.make(((ActContracts)activity).viewPager,
                                                activity.getResources().getString(R.string.error_server), 0)
                                                .setAction("هشدار", null).show();
                                            }
                                        } else {
                                    Snackbar.make(((ActContracts)activity).viewPager, activity.getResources().getString(R.string.error_server), 0).setAction("هشدار", null).show();
                                        }
                            } else {
                                Utiles.Log("failedToGetAPI ||| " + "");

                                Snackbar.make(((ActContracts)activity).viewPager, activity.getResources().getString(R.string.error_server), 0).setAction("هشدار", null).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ApartemanaVaidateResult> call, Throwable t) {
                            // Network and conversion errors arrive here; they are logged and shown
                            // as the same server error.
                            Utiles.Log("onFailure ||| " + t);

                            Snackbar.make(((ActContracts)activity).viewPager, activity.getResources().getString(R.string.error_server), 0).setAction("هشدار", null).show();

                        }
                    });

                }
            }
        };
    /**
     * Receives the inventory that consume queried; if the current SKU is owned, that purchase is
     * consumed, which leads to mConsumeFinishedListener and the server report.
     */
    IabHelper.QueryInventoryFinishedListener MgotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                if (mHelper == null) return;
                if (result.isFailure()) {
                    return;
                }
                // A null purchase, meaning nothing is owned under SKU, ends the flow without a
                // message.
                Purchase purchase = inv.getPurchase(SKU);

                if (purchase != null) {
                    mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                }
            }
        };
    private boolean verifyDeveloperPayLoad(Purchase purchase) {
            return true;
        }
    /**
     * Call this and wait for its callback before launchPurchase or consume; successRsaResponse
     * fires only on status 1 and is never called on any failure.
     */
    public void initInventory( final SuccessRsaResponse successRsaResponse){
            getMarketRsa(Global.getWebsiteName() ,successRsaResponse);
        }
    private void getMarketRsa(String market ,final SuccessRsaResponse successRsaResponse){

        Call<RetroGetMarketRsa> hashKeyPlansResultCall =
                Global.panelRetrofit.create(RetroBaseApi.class).getMarketRsa(market);
        hashKeyPlansResultCall.enqueue(new Callback<RetroGetMarketRsa>() {
            @Override
            public void onResponse(Call<RetroGetMarketRsa> call, Response<RetroGetMarketRsa> response) {
                if (response.isSuccessful()) {
                    RetroGetMarketRsa result = response.body();
                    if (result != null) {
                        int status = result.getStatus();
                        // The key is stored whenever a body arrives, but only status 1 marks it as
                        // usable.
                        Rsa = result.getRsa();

                        if (status == 1) {
                            RsaCodeInit= true;
                            successRsaResponse.onResponse(1);

                        } else {

                            // A status other than 1 leaves RsaCodeInit as it was, so later
                            // purchase calls keep showing the key error until a fetch succeeds.
                            Snackbar.make(((ActContracts)activity).viewPager, activity.getResources().getString(R.string.error_rsa), 0).setAction("هشدار", null).show();

                                }

                            } else {

                    Snackbar.make(((ActContracts)activity).viewPager, activity.getResources().getString(R.string.error_server), 0).setAction("هشدار", null).show();

                            }
                        } else {
                Utiles.Log("failedToGetAPI ||| " + "");
                Snackbar.make(((ActContracts)activity).viewPager, activity.getResources().getString(R.string.error_server), 0).setAction("هشدار", null).show();

            }
        }

        @Override
        public void onFailure(Call<RetroGetMarketRsa> call, Throwable t) {
            Utiles.Log("onFailure ||| " + t);
            Snackbar.make(((ActContracts)activity).viewPager, activity.getResources().getString(R.string.error_server), 0).setAction("هشدار", null).show();

        }
    });
    }

        /**
         * Opens the purchase UI once helper setup succeeds; this path sends nothing to the server
         * itself, because reporting happens only on the consume path.
         */
        public void launchPurchase(){
            if(RsaCodeInit) {
                mHelper = new IabHelper(activity, Rsa);
                mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        // A failed setup returns silently, with no Snackbar.
                        if (!result.isSuccess()) {
                            return;
                        }

                        if (mHelper == null) return;
                        // SKU is the unit count followed by a suffix chosen by whether it is a single unit
                        SKU = getUnitcnt() + activity.getString(getUnitcnt().equals(activity.getString(R.string.Str_Tak_vahedi))?  R.string.SKU_str1:R.string.SKU_str);
                        // For example, a Unitcnt of "3" that differs from the Str_Tak_vahedi text
                        // gives "3" followed by the SKU_str text; getUnitcnt() must not be null
                        // here, or equals throws. The developer payload is passed as an empty
                        // string.
                        mHelper.launchPurchaseFlow(activity, SKU, RC_REQUEST,
                                mPurchaseFinishedListener, "");

                    }
                });
            }
            else {

                Snackbar.make(((ActContracts)activity).viewPager, activity.getResources().getString(R.string.error_rsa), 0).setAction("هشدار", null).show();

            }
        }

        /**
         * Reports a purchase that is already owned. It sets up a fresh helper, rebuilds SKU the
         * same way launchPurchase does so the inventory lookup matches what was bought, and then
         * queries the inventory.
         */
        public void  consume(){
            if(RsaCodeInit) {


            mHelper = new IabHelper(activity, Rsa);
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    if (!result.isSuccess()) {
                        return;
                    }
                    if (mHelper == null) return;
                    // If Unitcnt has changed since launchPurchase, this produces a different SKU,
                    // and the earlier purchase will not be found.
                    SKU = getUnitcnt() + activity.getString(getUnitcnt().equals(activity.getString(R.string.Str_Tak_vahedi))?  R.string.SKU_str1:R.string.SKU_str);
                    mHelper.queryInventoryAsync(MgotInventoryListener);


                }
            });
        }else {
                // Shows the same key error as launchPurchase when initInventory has not yet
                // succeeded.
                Snackbar.make(((ActContracts)activity).viewPager, activity.getResources().getString(R.string.error_rsa), 0).setAction("هشدار", null).show();
            }
        }


        public  String getTowerID() {
            return TowerID;
        }

        public  void setTowerID(String towerID) {
            TowerID = towerID;
        }

        public  String getUnitcnt() {
            return Unitcnt;
        }

        /**
         * Unitcnt feeds both the SKU and the report's UnitNum, so set it to a non-null value
         * before calling launchPurchase or consume.
         */
        public  void setUnitcnt(String unitcnt) {
            Unitcnt = unitcnt;
        }

        public  String getUsermobile() {
            return Usermobile;
        }

        public  void setUsermobile(String usermobile) {
            Usermobile = usermobile;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }


    /**
     * Callback for initInventory; it is called with 1 once the key is ready.
     */
    public interface SuccessRsaResponse { public void onResponse(int status);}
}
