/*
 * Runs a two-step token exchange through chained Retrofit callbacks. Mode 0 takes the code from
 * the first reply and joins it to AppUtils.getUsername(userInfo) as "name:code". It Base64-encodes
 * that string and requests an access token with a Basic header, passing a new instance in mode 1
 * as the callback. Mode 1 commits the token, its expiry and the encoded credentials to
 * preferences, calls Global.initRetrofit, then reissues the suite request named by endpointName.
 * An unsuccessful or empty reply in either step does nothing, and a failure only logs.
 */
package app.apartment.callbacks;

import com.cyviza.apartment.helper.HelperView;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.AuthToken;
import com.cyviza.apartment.Api.StatusCodeResponse;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.AppUtils;

public final class TokenResponseCallback implements Callback {
    public final int mode;
    public final ActUserSuiteList suiteList;
    public final String userInfo;
    public final String endpointName;
    public TokenResponseCallback(ActUserSuiteList suiteList, String userInfo, String endpointName, int mode) {
        this.mode = mode;
        this.suiteList = suiteList;
        this.userInfo = userInfo;
        this.endpointName = endpointName;
    }
    @Override
    public void onResponse(Call call, Response apiResponse) {
        switch (mode) {
            case 0:
                if(apiResponse.isSuccessful()) {
                    StatusCodeResponse authToken = (StatusCodeResponse) apiResponse.body();
                    AppUtils.log("apiResponse token ||| " + authToken);
                    if(authToken != null) {
                        String token = authToken.getCode();
                        // For example, username "u1" and code "42" give "u1:42". That string is
                        // Base64-encoded and then sent as "Basic " followed by the encoded value.
                        String userInfoObject = AppUtils.getUsername(userInfo) + ":" + token;
                        //--encode user code and data to user Auth Token--
                        String encodedToken = Global.encodeBase64(userInfoObject);

                        //--Call getAccessToken Api to get Access token from encodeToken What we got--
                        ApartmentApi apioClient = Global.panelRetrofit.create(ApartmentApi.class);
                        Call callAccessToken = apioClient.getAccessToken("Basic " + encodedToken);
                        // The encoded credentials, not the original userInfo, become the userInfo
                        // of the mode 1 callback, which stores them as "SP_UserInfo_Encoded".
                        callAccessToken.enqueue(new TokenResponseCallback(suiteList, encodedToken, endpointName, 1));
                    }
                }
                break;
            default:
                if(apiResponse.isSuccessful()) {
                    AuthToken authToken = (AuthToken) apiResponse.body();
                    AppUtils.log("apiResponse token ||| " + authToken);
                    if(authToken != null) {
                        // Each put is followed by its own commit, which writes the value
                        // synchronously before the next put.
                        Global.preferencesEditor.putString("SP_UserToken", authToken.getToken());
                        Global.preferencesEditor.commit();
                        Global.preferencesEditor.putLong("SP_Token_Expires", authToken.getExpires());
                        Global.preferencesEditor.commit();
                        Global.preferencesEditor.putString("SP_UserInfo_Encoded", userInfo);
                        Global.preferencesEditor.commit();
                        // Global.initRetrofit is called only after all three values are committed,
                        // and before tokenRetrofit is used below.
                        Global.initRetrofit();
                        // Only "getUserSuite" and "getTowerManager" trigger a follow-up request,
                        // and any other endpointName stops after the token is saved. The suite
                        // reply goes to SuiteResponseCallback mode 0, and the manager reply goes
                        // to CallbackDispatcher mode 0.
                        if (endpointName.equals("getUserSuite")) {
                            suiteList.loadingDialog.show();
                            ApartmentApi apioClient = Global.tokenRetrofit.create(ApartmentApi.class);
                            Call callTowers = apioClient.getUserSuit(suiteList.suiteId);
                            callTowers.enqueue(new SuiteResponseCallback(suiteList, 0));
                        } else if (endpointName.equals("getTowerManager")) {
                            suiteList.loadingDialog.show();
                            ApartmentApi apioClient = Global.tokenRetrofit.create(ApartmentApi.class);
                            Call callTowers = apioClient.getTowerManager(suiteList.suiteId);
                            callTowers.enqueue(new CallbackDispatcher(0, suiteList));
                        }
                    }
                }
                break;
        }
    }
    @Override
    public void onFailure(Call call, Throwable t) {
        // Both steps handle failure the same way: the error is logged and no dialog or view is
        // changed.
        switch (mode) {
            case 0:
                HelperView.logError("onFailure ||| ", t);
                break;
            default:
                HelperView.logError("onFailure ||| ", t);
                break;
        }
    }
}
