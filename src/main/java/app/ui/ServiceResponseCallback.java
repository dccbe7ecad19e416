/*
 * Retrofit callback that turns a reply to a ConsultingServicesFragment request into fragment
 * state, a browser launch, or an error Snackbar. Both reply kinds go through the same checks in
 * order: an unsuccessful HTTP response, then a null body, then a status other than 1, then status
 * 1 as success. Each check logs, dismisses ActDashboard's loadingDialog and returns. Failures that
 * Retrofit reports to onFailure show the problem_in_server_response message in both modes.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.City;
import com.cyviza.apartment.Api.ConsultingItem;
import com.cyviza.apartment.Api.FormListResponse;
import com.cyviza.apartment.Api.ResultResponse;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import com.cyviza.apartment.helper.HelperView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

/**
 * Replies for ConsultingServicesFragment. Mode 0 loads the apartment's city, and any other mode
 * opens a landing page on success. Every path dismisses the loading dialog; a reply that comes
 * after the fragment has left its activity is dropped.
 */
public final class ServiceResponseCallback implements Callback {
    /**
     * 0 selects the FormListResponse branch; every other value selects the ResultResponse branch.
     */
    public final int mode;
    public final ConsultingServicesFragment fragment;

    public ServiceResponseCallback(ConsultingServicesFragment consultingServicesFragment, int i) {
        this.mode = i;
        this.fragment = consultingServicesFragment;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call apiCall, Response apiResponse) {
        // The check must come before any getActivity() use, because the requireNonNull calls below
        // throw once the fragment has no activity.
        if (!fragment.isAdded()) return;
        switch (this.mode) {
            case 0:
                // When raw().isSuccessful() is false, the reply is shown as a server problem.
                if (apiResponse.raw().isSuccessful()) {
                    FormListResponse formListResponse = (FormListResponse) apiResponse.body();
                    // A 2xx reply with an empty body arrives here as null and is reported as a
                    // server problem.
                    if (formListResponse != null) {
                        int status = formListResponse.getStatus();
                        String message = formListResponse.getMessage();
                        AppUtils.log("dataStatus ||| " + status + "||| message data" + message);
                        // Status 1 means success; any other status shows the server's own message
                        // to the user.
                        if (status == 1) {
                            // Only the first city id is kept; a user with no city gets an empty
                            // list and keeps none.
                            if (!formListResponse.getData().isEmpty()) {
                                this.fragment.apartmentCity = ((City) formListResponse.getData().get(0)).getCityId();
                            }
                            ((ActDashboard) Objects.requireNonNull(this.fragment.getActivity())).loadingDialog.dismiss();
                            return;
                        }
                        ((ActDashboard) Objects.requireNonNull(this.fragment.getActivity())).loadingDialog.dismiss();
                        HelperView.showSnackbar(this.fragment.rootView, message, Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
                    }
                    ((ActDashboard) Objects.requireNonNull(this.fragment.getActivity())).loadingDialog.dismiss();
                    Log.e("CyviZa", "ProblemAtEndPoint");
                    HelperView.showSnackbar(this.fragment.rootView, this.fragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    return;
                }
                // Reached for any HTTP code outside 200 to 299, without reading the body.
                AppUtils.log("failedToGetAPI ||| ");
                ((ActDashboard) Objects.requireNonNull(this.fragment.getActivity())).loadingDialog.dismiss();
                HelperView.showSnackbar(this.fragment.rootView, this.fragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                return;
            default:
                if (apiResponse.raw().isSuccessful()) {
                    ResultResponse resultResponse = (ResultResponse) apiResponse.body();
                    if (resultResponse != null) {
                        int status2 = resultResponse.getStatus();
                        String message2 = resultResponse.getMessage();
                        AppUtils.log("dataStatus ||| " + status2 + "||| message data" + message2);
                        // Status 1 opens the landing page of the first entry in
                        // Global.mappedItems, not an item taken from this reply, so that list must
                        // hold at least one ConsultingItem or get(0) throws.
                        if (status2 == 1) {
                            ((ActDashboard) Objects.requireNonNull(this.fragment.getActivity())).loadingDialog.dismiss();
                            String landingPageUrl = ((ConsultingItem) Global.mappedItems.get(0)).getLandingPageUrl();
                            Uri parse = Uri.parse(landingPageUrl);
                            // The VIEW intent lets the system choose an app for the URI. If no
                            // installed app can handle it, startActivity throws
                            // ActivityNotFoundException.
                            this.fragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                            return;
                        }
                        ((ActDashboard) Objects.requireNonNull(this.fragment.getActivity())).loadingDialog.dismiss();
                        HelperView.showSnackbar(this.fragment.rootView, message2, Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
                    }
                    ((ActDashboard) Objects.requireNonNull(this.fragment.getActivity())).loadingDialog.dismiss();
                    Log.e("CyviZa", "ProblemAtEndPoint");
                    HelperView.showSnackbar(this.fragment.rootView, this.fragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    return;
                }
                AppUtils.log("failedToGetAPI ||| ");
                ((ActDashboard) Objects.requireNonNull(this.fragment.getActivity())).loadingDialog.dismiss();
                HelperView.showSnackbar(this.fragment.rootView, this.fragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call apiCall, Throwable th) {
        // Both branches below are identical. th.getMessage() may be null, which the string
        // concatenation logs as "null".
        if (!fragment.isAdded()) return;
        switch (this.mode) {
            case 0:
                ((ActDashboard) Objects.requireNonNull(this.fragment.getActivity())).loadingDialog.dismiss();
                Snackbar make = Snackbar.make(this.fragment.rootView, this.fragment.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG);
                make.setAction("هشدار", null);
                make.show();
                Log.e("onFailure", "" + th.getMessage());
                return;
            default:
                ((ActDashboard) Objects.requireNonNull(this.fragment.getActivity())).loadingDialog.dismiss();
                Snackbar make2 = Snackbar.make(this.fragment.rootView, this.fragment.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG);
                make2.setAction("هشدار", null);
                make2.show();
                Log.e("onFailure", "" + th.getMessage());
                return;
        }
    }
}
