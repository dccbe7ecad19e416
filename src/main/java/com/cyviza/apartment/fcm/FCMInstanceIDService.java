/*
 * When Firebase refreshes the instance token, this service reads the device ID and the app version
 * name. It then starts two asynchronous Retrofit registrations: one with the notification server
 * through Global.notiRetrofit, and one with the app server through Global.panelRetrofit, keyed by
 * the cached account's mobile number. Each callback writes its boolean flag to
 * Global.preferencesEditor and commits it only after the server confirms success. An exception
 * thrown while the inputs are being gathered is caught and logged, and any registration not yet
 * enqueued at that point is skipped.
 */
package com.cyviza.apartment.fcm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.Api.ErrorResponse;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelAccount;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs when Firebase issues a new instance token and registers the device with two servers: the
 * notification server and the app server. Each success is saved as a flag through
 * Global.preferencesEditor.
 */
public class FCMInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The log line records only that a token arrived, not the token value.
        Log.e("ContentValues", "Refreshed token received");

        // One try covers the device ID lookup, both registrations and the cache read. If
        // getDeviceId throws, neither request is sent. If the cached account list is empty, get(0)
        // throws after the notification request is already enqueued, so only that request runs.
        try {

            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager.getDeviceId();

            // "1" is the fallback version, so both servers still receive a version string when the
            // package lookup fails.
            String AppVersion = "1";
            try {
                AppVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            registerUserInNotificationServer(imei, FirebaseInstanceId.getInstance().getToken(), getPackageName(), AppVersion);

            HelperCache helperCache = new HelperCache();
            // The OS type "Android" and the market "Bazaar" are fixed values, and the OS version
            // is the platform release string.
            registerUserInAppServer(helperCache.getAccount().get(0).getMobile(),
                    imei, refreshedToken, "Android", Build.VERSION.RELEASE, AppVersion,"Bazaar");
        } catch (Exception e) {
            Log.e("ContentValues", e.getMessage());
        }

    }

    /**
     * Sends the account details to the panel server. The flag ShPFcmRegisterAppServer is set only
     * when the response is successful, the body is non-null and getStatus() is exactly 1. The
     * server message is logged for any status.
     */
    private void registerUserInAppServer(String mobileNo, String imei, String refreshedToken, String OsType,
                                         String OsVersion, String AppVersion, String Market) {
        RetroBaseApi retro = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroBaseMessage> respons = retro.setAccontDetails(mobileNo, imei, refreshedToken, OsType,
                OsVersion, AppVersion, Market);
        retrofit2.Callback<RetroBaseMessage> citiesCallback = new retrofit2.Callback<RetroBaseMessage>() {
            @Override
            public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response) {
                if (response.isSuccessful()) {
                    RetroBaseMessage apiResponse = response.body();
                    if (apiResponse != null) {
                        if (apiResponse.getStatus() == 1) {
                            // commit() writes the flag synchronously inside the callback, so the
                            // flag reflects a confirmed registration.
                            Global.preferencesEditor.putBoolean("ShPFcmRegisterAppServer", true);
                            Global.preferencesEditor.commit();
                        }
                        Log.i("CyviZa", apiResponse.getMessage());
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint ");
                    }

                } else {
                    // error response, no access to resource?
                    Log.e("CyviZa", "failedToGetAPI ");
                }
            }

            @Override
            public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
                // something went completely south (like no internet connection)
                Log.e("CyviZa", "onfailure " + t);
            }
        };

        // enqueue returns at once, so this method finishes before the server has answered.
        respons.enqueue(citiesCallback);
    }

    /**
     * Follows the same pattern as the app-server registration, but success here means isError() is
     * false, and the flag it sets is ShPFcmRegister.
     */
    private void registerUserInNotificationServer(String imei, String token, String packageName, String AppVersion) {


        RetroBaseApi retro = Global.notiRetrofit.create(RetroBaseApi.class);
        Call<ErrorResponse> respons = retro.registerInNotificationServer(imei, token, "Android",
                Build.VERSION.RELEASE, AppVersion, packageName,"Bazaar");
        retrofit2.Callback<ErrorResponse> citiesCallback = new retrofit2.Callback<ErrorResponse>() {
            @Override
            public void onResponse(Call<ErrorResponse> call, Response<ErrorResponse> response) {
                if (response.isSuccessful()) {
                    ErrorResponse apiResponse = response.body();
                    if (apiResponse != null) {
                        if (!apiResponse.isError()) {
                            Global.preferencesEditor.putBoolean("ShPFcmRegister", true);
                            Global.preferencesEditor.commit();
                        }
                        Log.i("CyviZa", apiResponse.getMessage());
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint ");
                    }

                } else {
                    // error response, no access to resource?
                    Log.e("CyviZa", "failedToGetAPI ");
                }
            }

            @Override
            public void onFailure(Call<ErrorResponse> call, Throwable t) {
                // Network failures are only logged, so the flag stays unset and this class makes
                // no retry.
                Log.e("CyviZa", "onfailure " + t);
            }
        };

        respons.enqueue(citiesCallback);
    }
}
