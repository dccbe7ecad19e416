/*
 * Receives Retrofit replies for suite list requests in two modes. Mode 0 handles the suite
 * listing: on status 1 it rebuilds the activity's suiteData list from the returned entries,
 * installs a new adapter and refreshes the view state. The other mode handles single-action
 * replies, where status 1 rebuilds the views and shows the server message. In both modes status
 * 200 requests a new auth token and other statuses show the server message. Every path, network
 * failure included, dismisses the loading dialog.
 */
package app.apartment.callbacks;

import com.cyviza.apartment.helper.HelperView;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import apartment.ui.SuiteListAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.ReceiptListResponse;
import com.cyviza.apartment.Api.ResultResponse;
import com.cyviza.apartment.Api.UserSuite;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import model.SuiteItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.AppUtils;

public final class SuiteResponseCallback implements Callback {
    public final int mode;
    public final ActUserSuiteList suiteList;
    public SuiteResponseCallback(ActUserSuiteList suiteList, int mode) {
        this.mode = mode;
        this.suiteList = suiteList;
    }
    @Override
    public void onResponse(Call call, Response apiResponse) {
        switch (mode) {
            case 0:
                // resultTowers is the activity's own suiteData list, not a copy, so clearing and
                // refilling it changes that list directly.
                ArrayList<SuiteItem> resultTowers = suiteList.suiteData;
                if (apiResponse.isSuccessful()) {
                    ReceiptListResponse apiResponseFinal = (ReceiptListResponse) apiResponse.body();
                    if (apiResponseFinal != null) {
                        // Status, message and data are stored on the activity before the switch.
                        // The message is kept in roleName and reused as snackbar text for
                        // unexpected statuses.
                        suiteList.pageState = apiResponseFinal.getStatus();
                        suiteList.roleName = apiResponseFinal.getMessage();
                        suiteList.towerList = apiResponseFinal.getData();
                        switch (suiteList.pageState) {
                            case 1: {
                                // The list is cleared only on status 1, so any other status leaves
                                // the previously loaded suites in place.
                                resultTowers.clear();
                                // Each UserSuite is copied field by field into a SuiteItem.
                                // towerList must hold UserSuite objects, or the cast throws.
                                for (int i = 0; i < suiteList.towerList.size(); i++) {
                                    SuiteItem data= new SuiteItem();
                                    data.suiteName = ((UserSuite) suiteList.towerList.get(i)).getTitle();
                                    data.suiteRole = ((UserSuite) suiteList.towerList.get(i)).getRole();
                                    data.towerId = ((UserSuite) suiteList.towerList.get(i)).getTowerId();
                                    data.suiteId = ((UserSuite) suiteList.towerList.get(i)).getSuiteId();
                                    data.towerName = ((UserSuite) suiteList.towerList.get(i)).getTowerTitle();
                                    data.lockCashDesk = ((UserSuite) suiteList.towerList.get(i)).getLockCashDesk();
                                    data.lockBedSuite = ((UserSuite) suiteList.towerList.get(i)).getLockSuiteBed();
                                    resultTowers.add(data);
                                }
                                // With zero suites the recycler keeps whatever adapter it had and
                                // only a log line is written. refreshViewState and the dismiss
                                // below still run in that case.
                                if (resultTowers.size() > 0) {
                                    SuiteListAdapter adapter = new SuiteListAdapter();
                                    adapter.suites = resultTowers;
                                    adapter.activity = suiteList;
                                    adapter.userId = suiteList.suiteId;
                                    suiteList.suitRecycler.setHasFixedSize(false);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    suiteList.suitRecycler.setLayoutManager(layoutManager);
                                    suiteList.suitRecycler.setAdapter(adapter);
                                } else {
                                    AppUtils.log("no suite in your account");
                                }
                                ActUserSuiteList.refreshViewState(suiteList);
                                suiteList.loadingDialog.dismiss();
                                break;
                            }
                            // Status 200 does not mean success here. It closes the loading dialog
                            // and calls Global.requestAuthToken with the stored user info.
                            case 200:
                                suiteList.loadingDialog.dismiss();
                                Global.requestAuthToken(Global.getUserInfo());
                                break;
                            default:
                                suiteList.loadingDialog.dismiss();
                                // For any other status, the message saved in roleName is shown as
                                // the snackbar text.
                                HelperView.showSnackbar(ActUserSuiteList.rootView, suiteList.roleName, Snackbar.LENGTH_LONG, "هشدار", null);
                                break;
                        }
                    } else {
                        // A successful HTTP reply with an empty body closes the loading dialog and
                        // only logs. In mode 0 the user sees no message for this case.
                        suiteList.loadingDialog.dismiss();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }
                } else {
                    // An HTTP error status is only logged before the dialog closes, with no
                    // snackbar in mode 0.
                    AppUtils.log("failedToGetAPI ||| ");
                    suiteList.loadingDialog.dismiss();
                }
                break;
            default:
                // This mode serves single-action replies, such as the transfer acceptance sent by
                // SuiteActionClickListener mode 1. Unlike mode 0, every failure path here also
                // shows a snackbar.
                if (apiResponse.isSuccessful()) {
                    ResultResponse apiResponseFinal = (ResultResponse) apiResponse.body();
                    if (apiResponseFinal != null) {
                        int dataStatus = apiResponseFinal.getStatus();
                        String message = apiResponseFinal.getMessage();
                        AppUtils.log("dataStatus ||| " + dataStatus + "||| message data" + message);
                        switch (dataStatus) {
                            case 1: {
                                suiteList.loadingDialog.dismiss();
                                // On status 1 the screen is rebuilt with initViews before the
                                // snackbar shows the server's message.
                                suiteList.initViews();
                                HelperView.showSnackbar(ActUserSuiteList.rootView, message, Snackbar.LENGTH_LONG, "تشکر", null);
                                break;
                            }
                            case 200:
                                suiteList.loadingDialog.dismiss();
                                Global.requestAuthToken(Global.getUserInfo());
                                break;
                            default:
                                suiteList.loadingDialog.dismiss();
                                HelperView.showSnackbar(ActUserSuiteList.rootView, message, Snackbar.LENGTH_LONG, "هشدار", null);
                                break;
                        }
                    } else {
                        // An empty body here shows the generic server-problem string, because
                        // there is no server message to display.
                        suiteList.loadingDialog.dismiss();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        HelperView.showSnackbar(ActUserSuiteList.rootView, suiteList.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    }

                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    suiteList.loadingDialog.dismiss();
                    HelperView.showSnackbar(ActUserSuiteList.rootView, suiteList.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                }
                break;
        }
    }
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0:
                // A network failure in mode 0 shows a fixed prefix followed by the throwable's
                // toString in the snackbar.
                HelperView.logError("onFailure ||| ", t);
                suiteList.loadingDialog.dismiss();
                Snackbar.make(ActUserSuiteList.rootView, "خطا اتصال :" + t, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                break;
            default:
                suiteList.loadingDialog.dismiss();
                HelperView.showSnackbar(ActUserSuiteList.rootView, suiteList.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG, "هشدار", null);
                // String.valueOf turns a missing throwable message into "null", so Log.e is never
                // passed a null message.
                Log.e("onFailure", String.valueOf(t.getMessage()));
                break;
        }
    }
}
