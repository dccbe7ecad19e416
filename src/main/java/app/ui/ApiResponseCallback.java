/*
 * Handles Retrofit responses for HomeServicesFragment, and mode chooses how the body is read. Mode
 * 0 expects a DataListResponse of ServiceItem entries: it fills the fragment's service list and
 * builds a spinner adapter from the service names. It then starts a getUserCity request handled by
 * ApiResponseHandler2 mode 9 and attaches the spinner selection listener. Any other mode expects a
 * ResultResponse and, on status 1, opens the landing page URL of the first entry in
 * Global.cachedItems with a view intent. Every path dismisses the dashboard loading dialog, and
 * failures are reported with a snackbar.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.DataListResponse;
import com.cyviza.apartment.Api.ResultResponse;
import com.cyviza.apartment.Api.ServiceItem;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import listeners.SpinnerSelectListener;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public final class ApiResponseCallback implements Callback {

    /**
     * Selects the branch in both onResponse and onFailure: 0 for the service list, any other value
     * for the result request.
     */
    public final int mode;

    public ApiResponseCallback(HomeServicesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final HomeServicesFragment fragment;

    @Override
    public void onResponse(Call call, Response response) {
        // Returns before touching views or getActivity() once the fragment is detached, since the
        // ActDashboard casts below need a live activity.
        if (!fragment.isAdded()) return;
        switch (this.mode) {
            case 0:
                // raw().isSuccessful() is true only for HTTP 2xx codes, so any other code falls to
                // the server-problem snackbar.
                if (response.raw().isSuccessful()) {
                    int dataStatus;
                    String message;
                    DataListResponse innerResponse = (DataListResponse) response.body();
                    if (innerResponse != null) {
                        dataStatus = innerResponse.getStatus();
                        message = innerResponse.getMessage();
                        AppUtils.log("dataStatus ||| " + dataStatus + "||| message data" + message);

                        // Only status 1 counts as success; any other status shows the message text
                        // sent by the server.
                        if (dataStatus == 1) {
                            ((ActDashboard) Objects.requireNonNull(fragment.getActivity())).loadingDialog.dismiss();

                            // An empty data list hides the services view and shows the no-data
                            // text instead of building a spinner.
                            if (innerResponse.getData().size() > 0) {
                                fragment.servicesList = new ArrayList<>();
                                fragment.servicesList = innerResponse.getData();

                                fragment.citiesList = new ArrayList<>();
                                // citiesList keeps the names in the same order as the data, so
                                // spinner position i matches servicesList entry i.
                                for (int i = 0; i < innerResponse.getData().size(); ++i) {
                                    fragment.citiesList.add(((ServiceItem) innerResponse.getData().get(i)).getServiceName());
                                }

                                fragment.cityAdapter = new ArrayAdapter<String>(Global.appContext, android.R.layout.simple_spinner_dropdown_item, fragment.citiesList);
                                fragment.citySpinner.setAdapter(fragment.cityAdapter);

                                // A null userPhone becomes an empty string before the follow-up
                                // request.
                                if (fragment.userPhone == null) fragment.userPhone = "";

                                ((ActDashboard) Objects.requireNonNull(fragment.getActivity())).loadingDialog.show();
                                // The loading dialog was dismissed above and is shown again for
                                // this second request, whose response goes to ApiResponseHandler2
                                // with mode 9.
                                final ApartmentApi tokenApi = Global.tokenRetrofit.create(ApartmentApi.class);
                                tokenApi.getUserCity(fragment.userAddress).enqueue(new ApiResponseHandler2(9, fragment));

                                fragment.citySpinner.setOnItemSelectedListener(new SpinnerSelectListener(2, fragment));
                            } else {
                                fragment.services.setVisibility(View.GONE);
                                fragment.noDataTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ((ActDashboard) Objects.requireNonNull(fragment.getActivity())).loadingDialog.dismiss();
                            // The snackbar shows the server's own message, with a fixed action
                            // label and no action handler.
                            HelperView.showSnackbar(fragment.rootView, message, Snackbar.LENGTH_LONG, "هشدار", null);
                        }
                    } else {
                        ((ActDashboard) Objects.requireNonNull(fragment.getActivity())).loadingDialog.dismiss();
                        Log.e("AppLog", "ProblemAtEndPoint");
                        HelperView.showSnackbar(fragment.rootView, fragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    ((ActDashboard) Objects.requireNonNull(fragment.getActivity())).loadingDialog.dismiss();
                    HelperView.showSnackbar(fragment.rootView, fragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                }
                break;
            default:
                if (response.raw().isSuccessful()) {
                    int dataStatus;
                    String message;
                    ResultResponse innerResponse = (ResultResponse) response.body();
                    if (innerResponse != null) {
                        dataStatus = innerResponse.getStatus();
                        message = innerResponse.getMessage();
                        AppUtils.log("dataStatus ||| " + dataStatus + "||| message data" + message);

                        if (dataStatus == 1) {
                            ((ActDashboard) Objects.requireNonNull(fragment.getActivity())).loadingDialog.dismiss();
                            // Precondition: Global.cachedItems must hold at least one ServiceItem,
                            // because an empty list throws IndexOutOfBoundsException at get(0).
                            String publicArticleURL = ((ServiceItem) Global.cachedItems.get(0)).getLandingPageUrl();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The URL is parsed as given and opened with ACTION_VIEW; if no
                            // installed app can handle it, startActivity throws
                            // ActivityNotFoundException.
                            intent.setData(Uri.parse(publicArticleURL));
                            fragment.startActivity(intent);
                        } else {
                            ((ActDashboard) Objects.requireNonNull(fragment.getActivity())).loadingDialog.dismiss();
                            HelperView.showSnackbar(fragment.rootView, message, Snackbar.LENGTH_LONG, "هشدار", null);
                        }
                    } else {
                        ((ActDashboard) Objects.requireNonNull(fragment.getActivity())).loadingDialog.dismiss();
                        Log.e("AppLog", "ProblemAtEndPoint");
                        HelperView.showSnackbar(fragment.rootView, fragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    ((ActDashboard) Objects.requireNonNull(fragment.getActivity())).loadingDialog.dismiss();
                    HelperView.showSnackbar(fragment.rootView, fragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Uses the same detached-fragment guard as onResponse; both modes then react identically
        // to a transport failure.
        if (!fragment.isAdded()) return;
        switch (this.mode) {
            case 0: {
                ((ActDashboard) Objects.requireNonNull(fragment.getActivity())).loadingDialog.dismiss();
                Snackbar bar = Snackbar.make(fragment.rootView, fragment.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
                // Appending an empty string turns a null exception message into the text "null",
                // so Log.e always gets a string.
                Log.e("onFailure", throwable.getMessage() + "");
                break;
            }
            default: {
                ((ActDashboard) Objects.requireNonNull(fragment.getActivity())).loadingDialog.dismiss();
                Snackbar bar = Snackbar.make(fragment.rootView, fragment.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
                Log.e("onFailure", throwable.getMessage() + "");
                break;
            }
        }
    }
}
