/*
 * Callback for requests whose replies are only logged. Each reply and each failure is written
 * through AppUtils.log together with the mode. Only mode 6 changes state: it stores the token in
 * the shared preferences and then rebuilds Retrofit.
 */
package callback;

import com.cyviza.apartment.Api.AuthToken;
import com.cyviza.apartment.activity.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

/**
 * Mode 6 stores the access token that getAccessToken returns and rebuilds tokenRetrofit; the other
 * modes only log the reply.
 */
public final class ResponseCallback implements Callback {
    public final int mode;

    public ResponseCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onResponse(Call call, Response response) {
        AppUtils.log("apiResponse " + mode + " ||| " + response.body());
        // An unsuccessful reply or an empty body leaves the stored token and its expiry as they
        // were.
        if (mode == 6 && response.isSuccessful() && response.body() != null) {
            AuthToken authToken = (AuthToken) response.body();
            Global.preferencesEditor.putString("SP_UserToken", authToken.getToken());
            Global.preferencesEditor.putLong("SP_Token_Expires", authToken.getExpires());
            // commit writes synchronously, so both values are in the preferences before
            // initRetrofit runs.
            Global.preferencesEditor.commit();
            Global.initRetrofit();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failure is only logged; in mode 6 the previous token stays in place.
        AppUtils.log("onFailure ||| " + t);
    }
}
