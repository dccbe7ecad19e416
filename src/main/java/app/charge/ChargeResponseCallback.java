/*
 * Handles the reply to a tower-suites request made for AddExpenseFragment, turning the server's
 * suite details into the fragment's SuitItem rows and refreshing its grid. On HTTP success with a
 * body it resets both fragment lists and stores the status and message. When the status is 1, it
 * builds one SuitItem per SuiteDetail before calling setupSuiteGrid and toggleItemsListVisibility.
 * Every path dismisses the loading dialog held by the host ActCharge, so the fragment must still
 * be attached to that activity when the reply arrives. Other statuses show the server's own
 * message, and errors show a fixed one.
 */
package app.charge;

import android.util.Log;

import util.AppUtils;
import app.charge.ChargeFragment3.AddExpenseFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.cyviza.apartment.Api.SuiteDetail;
import com.cyviza.apartment.Api.TowerSuitesResponse;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;
import model.SuitItem;

import java.util.ArrayList;

public final class ChargeResponseCallback implements Callback {
    /**
     * The fragment whose lists, status fields and dialogRoot this callback writes; set once in the
     * constructor.
     */
    public final AddExpenseFragment host;

    public ChargeResponseCallback(AddExpenseFragment addExpenseFragment) {
        this.host = addExpenseFragment;
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        AddExpenseFragment addExpenseFragment = this.host;
        // Local alias for suiteItemsSelected: it is cleared and refilled in place, so the fragment
        // keeps the same list object and setupSuiteGrid receives that object.
        ArrayList<SuitItem> arrayList = addExpenseFragment.suiteItemsSelected;
        // isSuccessful is true only for HTTP codes 200 to 299; any other code skips parsing.
        if (apiResponse.raw().isSuccessful()) {
            TowerSuitesResponse towerSuitesResponse = (TowerSuitesResponse) apiResponse.body();
            if (towerSuitesResponse != null) {
                addExpenseFragment.suiteItemsFiltered.clear();
                arrayList.clear();
                // Status and message are stored before the data check, so the message is available
                // to the non-success status branch below.
                addExpenseFragment.uploadState = towerSuitesResponse.getStatus();
                addExpenseFragment.subjectText = towerSuitesResponse.getMessage();
                addExpenseFragment.suiteItemsFiltered = towerSuitesResponse.getData();
                // With null data the list is emptied, the loading dialog is dismissed and a fixed
                // warning bar is shown.
                if (addExpenseFragment.suiteItemsFiltered != null) {
                    // Only status 1 fills the list; for example, data with three SuiteDetail
                    // entries yields three SuitItems in the same order. firstLabel takes
                    // getSakenDefaultCharge, secondLabel takes getMalekDefaultCharge and status
                    // takes getIsEmpty.
                    if (addExpenseFragment.uploadState == 1) {
                        for (int i = 0; i < addExpenseFragment.suiteItemsFiltered.size(); i++) {
                            SuitItem suitItem = new SuitItem();
                            suitItem.title = ((SuiteDetail) addExpenseFragment.suiteItemsFiltered.get(i)).getTitle();
                            suitItem.ownerName = ((SuiteDetail) addExpenseFragment.suiteItemsFiltered.get(i)).getMalekName();
                            suitItem.residentName = ((SuiteDetail) addExpenseFragment.suiteItemsFiltered.get(i)).getSakenName();
                            suitItem.suiteId = ((SuiteDetail) addExpenseFragment.suiteItemsFiltered.get(i)).getSuiteId();
                            suitItem.personCount = ((SuiteDetail) addExpenseFragment.suiteItemsFiltered.get(i)).getPersonCount();
                            suitItem.floor = ((SuiteDetail) addExpenseFragment.suiteItemsFiltered.get(i)).getFloor();
                            suitItem.status = ((SuiteDetail) addExpenseFragment.suiteItemsFiltered.get(i)).getIsEmpty();
                            suitItem.parkingCount = ((SuiteDetail) addExpenseFragment.suiteItemsFiltered.get(i)).getParkingCount();
                            suitItem.block = ((SuiteDetail) addExpenseFragment.suiteItemsFiltered.get(i)).getBlock();
                            suitItem.firstLabel = ((SuiteDetail) addExpenseFragment.suiteItemsFiltered.get(i)).getSakenDefaultCharge();
                            suitItem.secondLabel = ((SuiteDetail) addExpenseFragment.suiteItemsFiltered.get(i)).getMalekDefaultCharge();
                            arrayList.add(suitItem);
                        }
                        addExpenseFragment.setupSuiteGrid(arrayList);
                        addExpenseFragment.toggleItemsListVisibility();
                        ((ActCharge) addExpenseFragment.getActivity()).loadingDialog.dismiss();
                    } else {
                        ((ActCharge) addExpenseFragment.getActivity()).loadingDialog.dismiss();
                        // Here the server's own message is shown instead of the fixed text, and
                        // both lists stay empty because they were cleared above.
                        HelperView.showSnackbar(addExpenseFragment.dialogRoot, addExpenseFragment.subjectText, Snackbar.LENGTH_LONG, "هشدار", null);
                    }
                    // Returning skips the shared error lines at the end, which only the null-data,
                    // null-body and unsuccessful paths reach.
                    return;
                }
                // Leaves suiteItemsFiltered as an empty list instead of null before falling
                // through to the shared error path.
                addExpenseFragment.suiteItemsFiltered = new ArrayList<>();
            } else {
                // A null body, like null data above and an unsuccessful HTTP response below, is
                // logged; on each path the loading dialog is dismissed and a fixed warning bar is
                // shown.
                Log.e("Acme", "ProblemAtEndPoint");
            }
        } else {
            AppUtils.log("failedToGetAPI ||| ");
        }
        ((ActCharge) addExpenseFragment.getActivity()).loadingDialog.dismiss();
        HelperView.showSnackbar(addExpenseFragment.dialogRoot, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
    }

    /**
     * Called when the request fails in transport or its response cannot be converted; it logs the
     * throwable and then, like the error paths above, dismisses the activity's loading dialog and
     * shows the fixed error bar.
     */
    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        AddExpenseFragment addExpenseFragment = this.host;
        ((ActCharge) addExpenseFragment.getActivity()).loadingDialog.dismiss();
        AppUtils.log("onFailure ||| " + th);
        HelperView.showSnackbar(addExpenseFragment.dialogRoot, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
    }
}
