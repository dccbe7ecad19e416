/*
 * Callback contract that hands one finished Retrofit Response to onResult.
 */
package app.callback2;

import retrofit2.Response;

public interface ResultCallback {
     void onResult(Response data);
}
