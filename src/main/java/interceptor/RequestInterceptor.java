/*
 * Adds a bearer Authorization header to each request passing through when built with kind 1. Any
 * other kind passes requests on unchanged.
 */
package interceptor;

import com.cyviza.apartment.activity.Global;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Kind 1 sends the stored access token (SP_UserToken) with every request of the token client.
 */
public final class RequestInterceptor implements Interceptor {
    public final int kind;

    public RequestInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (kind == 1) {
            // The token is read from preferences on every request, so a token saved after the
            // client was built is still sent.
            String token = Global.preferences.getString("SP_UserToken", "");
            // header() replaces any Authorization header already on the request instead of adding
            // a second one.
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
