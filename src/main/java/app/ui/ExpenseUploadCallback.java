/*
 * Serves AddExpenseFragment as two kinds of callback. onResult receives a name and starts an
 * attachment upload, and onResponse and onFailure handle the tower suites request. On status 1,
 * each SuiteDetail becomes a SuitItem in fragment.suiteList. On the first load only,
 * fragment.suiteEntries also gets one ExpenseEntry per suite id with value "0". The fragment's
 * lists and fields are shared state written here and read by its adapter and UI methods.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.os.Handler;
import android.util.Log;

import app.callback.CallbackHandler;
import util.AppUtils;
import com.cyviza.apartment.Api.SuiteDetail;
import com.cyviza.apartment.Api.TowerSuitesResponse;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.google.android.material.snackbar.Snackbar;
import java.util.ArrayList;
import model.ExpenseEntry;
import model.SuitItem;
import callbacks.StringCallback;

/**
 * Multi-mode callback for {@link AddExpenseFragment}:
 *
 * <ul>
 *   <li>{@link StringCallback}: for a non-empty name, uploads the selected
 *       attachment when a file and URI are set. Mode 0 then schedules a
 *       delayed follow-up; other modes close the add-expense panel and go
 *       back when there was nothing to upload.</li>
 *   <li>{@code retrofit2.Callback}: parses the tower suite list response into the
 *       fragment's lists and shows the server message on a non-success
 *       status.</li>
 * </ul>
 */
public final class ExpenseUploadCallback implements StringCallback, retrofit2.Callback {

    /**
     * 0 chooses the branch that schedules a delayed follow-up after a non-empty name. Any other
     * value takes the branch that closes the form itself when there is no attachment.
     */
    public final int mode;
    public final AddExpenseFragment fragment;

    public ExpenseUploadCallback(AddExpenseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onResult(String fileName) {
        switch (mode) {
            case 0: {
                AddExpenseFragment fragment = this.fragment;
                // An empty name skips all work in this mode.
                if (!fileName.equals("")) {
                    if (fragment.selectedImageFile1 != null
                            && fragment.imageUri1 != null) {
                        // CallbackHandler gets mode 9 and the name, so it can continue once the
                        // upload answers.
                        AddExpenseFragment.uploadAttachment(fragment,
                                fragment.selectedImageFile1, fragment.imageUri1,
                                fileName, new CallbackHandler(this, 9, fileName));
                    }
                    // Runs TaskRunnable mode 25 after 2000 ms whether or not an upload started.
                    // new Handler() binds to the calling thread's Looper, so onResult must run on
                    // a thread that has one.
                    new Handler().postDelayed(new androidx.activity.TaskRunnable(25, this), 2000);
                }
                break;
            }
            default: {
                AddExpenseFragment fragment = this.fragment;
                if (!fileName.equals("")) {
                    if (fragment.selectedImageFile1 != null
                            && fragment.imageUri1 != null) {
                        // With an attachment, the form is not closed here; CallbackHandler mode 10
                        // receives the name instead.
                        AddExpenseFragment.uploadAttachment(fragment,
                                fragment.selectedImageFile1, fragment.imageUri1,
                                fileName, new CallbackHandler(this, 10, fileName));
                    } else {
                        ((ActExpensesTab) fragment.getActivity()).setAddExpenseVisible(false);
                        // Without an attachment, the panel is hidden, the form and lists cleared
                        // and the current tab refreshed before going back.
                        fragment.resetForm();
                        fragment.clearLists();
                        ((ActExpensesTab) fragment.getActivity()).refreshCurrentTab();
                        ((ActExpensesTab) fragment.getActivity()).onBackPressed();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        AddExpenseFragment fragment = this.fragment;
        // The local suiteList aliases fragment.suiteEntries and rawList aliases
        // fragment.suiteList; the loop fills them with ExpenseEntry and SuitItem objects
        // respectively.
        ArrayList suiteList = fragment.suiteEntries;
        ArrayList rawList = fragment.suiteList;
        // On a non-2xx HTTP status only a log line is written and the method returns.
        if (!response.raw().isSuccessful()) {
            AppUtils.log("failedToGetAPI ||| ");
            return;
        }

        TowerSuitesResponse body = (TowerSuitesResponse) response.body();
        if (body == null) {
            Log.e("ApartmentApp", "ProblemAtEndPoint");
            return;
        }
        // Taken before any clearing. suiteEntries is never cleared here, so entries are only added
        // when it starts empty. For example, a first load of 3 suites adds 3 entries of "0", and a
        // reload adds none and keeps the existing values.
        boolean hadResults = suiteList.size() > 0;
        fragment.howtoItems.clear();
        rawList.clear();
        // The response status is stored in subjectColor and the server message in imageUrl, which
        // later becomes the snackbar text.
        fragment.subjectColor = body.getStatus();
        fragment.imageUrl = body.getMessage();
        fragment.howtoItems = body.getData();

        // A null data list counts as an error whatever the status: the loading dialog closes and
        // the server message is shown.
        if (fragment.howtoItems == null) {
            ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
            HelperView.showSnackbar(fragment.rootView, fragment.imageUrl, Snackbar.LENGTH_LONG, "هشدار", null);
            return;
        }

        // Only status 1 is success. Any other status falls through to the message snackbar below,
        // with rawList left empty.
        if (fragment.subjectColor == 1) {
            for (int i = 0; i < fragment.howtoItems.size(); i++) {
                SuitItem item = new SuitItem();
                item.title = ((SuiteDetail) fragment.howtoItems.get(i)).getTitle();
                item.malekName = ((SuiteDetail) fragment.howtoItems.get(i)).getMalekName();
                item.sakenName = ((SuiteDetail) fragment.howtoItems.get(i)).getSakenName();
                item.suiteId = ((SuiteDetail) fragment.howtoItems.get(i)).getSuiteId();
                item.personCount = ((SuiteDetail) fragment.howtoItems.get(i)).getPersonCount();
                item.floor = ((SuiteDetail) fragment.howtoItems.get(i)).getFloor();
                // The suite's getIsEmpty value feeds item.status.
                item.status = ((SuiteDetail) fragment.howtoItems.get(i)).getIsEmpty();
                item.parkingCount = ((SuiteDetail) fragment.howtoItems.get(i)).getParkingCount();
                item.block = ((SuiteDetail) fragment.howtoItems.get(i)).getBlock();
                item.sakenDefaultCharge = ((SuiteDetail) fragment.howtoItems.get(i)).getSakenDefaultCharge();
                item.malekDefaultCharge = ((SuiteDetail) fragment.howtoItems.get(i)).getMalekDefaultCharge();
                if (!hadResults) {
                    suiteList.add(new ExpenseEntry(((SuiteDetail) fragment.howtoItems.get(i)).getSuiteId(), "0"));
                }
                rawList.add(item);
            }
            // The adapter is set only after the loop, so it receives the complete rebuilt list.
            fragment.setSuiteAdapter(rawList);
            fragment.updateEmptyState();
            ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
            return;
        }

        ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
        HelperView.showSnackbar(fragment.rootView, fragment.imageUrl, Snackbar.LENGTH_LONG, "هشدار", null);
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        // Runs on network or conversion failure. It closes the loading dialog, logs the throwable
        // and shows a fixed error snackbar.
        AddExpenseFragment fragment = this.fragment;
        ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
        AppUtils.log("onFailure ||| " + t);
        HelperView.showSnackbar(fragment.rootView,
                "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
    }
}
