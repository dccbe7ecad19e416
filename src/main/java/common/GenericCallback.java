package common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

/**
 * A reply nobody waits for (kind 6: the role change sent from the suite list): it is only logged.
 */
public final class GenericCallback implements Callback {
    public final int kind;

    public GenericCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        AppUtils.log("apiResponse " + kind + " ||| " + response.body());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        AppUtils.log("onFailure " + kind + " ||| " + t);
    }
}
