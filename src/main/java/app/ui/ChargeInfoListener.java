/*
 * Routes the results of many server calls, an upload's progress and two image-source dialogs back
 * to the screen that started them, with one class standing in for many callbacks. A constructor
 * fixes kind and target. onResponse and onFailure then switch on kind and cast target to the
 * fragment or dialog that kind expects. A typical branch checks isAdded, then the HTTP outcome,
 * then for a null body, and finally acts on the body's status code: in most branches status 1
 * fills the screen, 200 calls Global.requestAuthToken and other codes show the server's message.
 * onPositive and onNegative choose camera or gallery and, when permission is missing, create
 * further instances that wrap the current one.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;

import android.app.Dialog;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.charge.ChargeFragment;
import app.charge.ChargeFragment4;
import com.cyviza.apartment.realm.RealmMessage;
import app.dialog.BillDialogClickListener;
import app.dialog.BillPaymentDialog;
import app.dialog.SubjectDialogFragment;
import app.gms.holder.MultiTypeHolder;
import content.ClickCallback;
import upload.ProgressListener;
import model.AdvertItem;
import model.BillTransaction;
import model.Transaction;
import app.persian.PersianEditText;
import util.AppUtils;
import apartment.ui.MultiTypeAdapter2;
import apartment.ui.ServiceAdapter;
import apartment.ui.TransactionsAdapter;
import callbacks.SixValueHolder;
import com.cyviza.apartment.Api.AccountStatement;
import com.cyviza.apartment.Api.BillPaymentResponse;
import com.cyviza.apartment.Api.BillPayment;
import com.cyviza.apartment.Api.BooleanListResponse;
import com.cyviza.apartment.Api.ChargeResponse;
import com.cyviza.apartment.Api.ConsultingItem;
import com.cyviza.apartment.Api.FinanceTotals;
import com.cyviza.apartment.Api.City;
import com.cyviza.apartment.Api.FormListResponse;
import com.cyviza.apartment.Api.GenericListResponse;
import com.cyviza.apartment.Api.Message;
import com.cyviza.apartment.Api.MessageListResponse;
import com.cyviza.apartment.Api.ReportListResponse;
import com.cyviza.apartment.Api.ResultResponse;
import com.cyviza.apartment.Api.SimpleResponse;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * One object serves many roles, chosen by kind, and target holds whatever that role works on.
 * Every method casts target to the type its kind expects, so a listener built with the wrong
 * pairing of kind and target fails with ClassCastException at the first call. onResponse and onFailure dispatch
 * on kinds 0 to 11, 14 and 15, and send every other kind to the SubjectDialogFragment branch.
 */
public final class ChargeInfoListener implements retrofit2.Callback, ProgressListener, ClickCallback {
    /**
     * Fixed at construction and read by every switch below, so one instance keeps the same role
     * for its whole life. Kind 28 is the value onPositive gives to the camera rationale listener
     * it builds, and onNegative reads it to know it is that listener.
     */
    public final int kind;
    /**
     * Public and not final, so it can be reassigned after construction. For kind 28 it holds
     * another ChargeInfoListener whose own target is the BillDialogClickListener, and onNegative
     * unwraps both levels to reach the bill dialog.
     */
    public Object target;

    /**
     * Picks target from the kind alone: 25 leaves it null, 19 stores a Handler bound to the main
     * looper, and every other value stores a new ApiResponseHandler2 of kind 23. Roles that need a
     * fragment, a dialog or another listener as target come from the two-argument constructor at
     * the end instead.
     */
    public ChargeInfoListener(int i) {
        this.kind = i;
        switch (i) {
            case 25:
                break;
            case 19:
                // Asynchronous handler on the main looper
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = null;
                // From API 28 HandlerCompat.createAsync builds the asynchronous handler directly,
                // and the messages it posts are not held back by the looper's synchronization
                // barriers. Older releases have no public constructor for that, so the hidden
                // (Looper, Callback, boolean) constructor is reached by reflection with async set
                // to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = androidx.core.os.HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        // Boolean.TYPE selects the primitive boolean parameter; the null callback
                        // means messages go to the handler's own handleMessage.
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    } catch (InvocationTargetException e2) {
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                    // Fallback so kind 19 always ends with a non-null Handler on the main looper,
                    // only without the asynchronous flag.
                    if (handler == null) {
                        handler = new Handler(mainLooper);
                    }
                }
                this.target = handler;
                break;
            default:
                this.target = new ApiResponseHandler2(23);
                break;
        }
    }

    /**
     * Kind 14's response path for ChargeFragment. Unlike onPaymentResponse it has no isAdded
     * check, so it expects the fragment and its ActCharge activity to still be present when the
     * reply arrives.
     */
    private final void onChargeResponse(retrofit2.Call apiCall, retrofit2.Response apiResponse) {
        ChargeFragment chargeFragment = (ChargeFragment) this.target;
        // raw() is the underlying OkHttp response, and isSuccessful is true only for HTTP codes
        // 200 to 299; any other code goes to the failure lines at the end of the method.
        if (apiResponse.raw().isSuccessful()) {
            ChargeResponse chargeResponse = (ChargeResponse) apiResponse.body();
            // A 2xx reply whose body could not be read into a ChargeResponse arrives as null; it
            // is handled like a server error, with the loading dialog closed and a short snackbar.
            if (chargeResponse == null) {
                Log.e("ApartmentApp", "ProblemAtEndPoint ");
                chargeFragment.loadingDialog.dismiss();
                Snackbar.make(chargeFragment.rootView, chargeFragment.getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
                return;
            }
            // Closed once here so that every status branch below runs with the loading dialog
            // already gone.
            chargeFragment.loadingDialog.dismiss();
            if (chargeResponse.getStatus() == 1) {
                // Status 1: the balance data in secondData supplies the title, which is kept in
                // titleText for later steps and shown in titleInput.
                chargeFragment.balanceInfo = chargeResponse.getSecondData();
                String title = chargeFragment.balanceInfo.getTitle();
                chargeFragment.titleText = title;
                chargeFragment.titleInput.setText(title);
            } else if (chargeResponse.getStatus() == 2) {
                // Status 2: totals come from the charge with numbers turned into text, so a total
                // expense of 1500 becomes "1500". The new SixValueHolder on ActCharge takes the
                // title, deadline and penalty the fragment already holds, plus that expense text
                // and the totals object; g_2 then receives the whole response before the step3
                // dialog is shown.
                FinanceTotals financeTotals = new FinanceTotals(0);
                financeTotals.setTitle(chargeResponse.getData().getCharge().getChargeTitle());
                financeTotals.setTotalExpense(String.valueOf(chargeResponse.getData().getCharge().getTotalPriceExp()));
                financeTotals.setTotalIncome(String.valueOf(chargeResponse.getData().getCharge().getTotalPriceInc()));
                ((ActCharge) chargeFragment.getActivity()).chargeData = new SixValueHolder(chargeFragment.titleText, chargeFragment.deadTimeText, chargeFragment.penaltyText, financeTotals.getTotalExpense(), financeTotals);
                ((ActCharge) chargeFragment.getActivity()).chargeData.g_2 = chargeResponse;
                chargeFragment.showDialog("step3", chargeResponse.getMessage());
            } else if (chargeResponse.getStatus() == 5) {
                ((ActCharge) chargeFragment.getActivity()).showUpdateDialog(chargeResponse.getMessage());
            } else if (chargeResponse.getStatus() == 0) {
                ((ActCharge) chargeFragment.getActivity()).showUpdateDialog(chargeResponse.getMessage());
            } else if (chargeResponse.getStatus() == 200) {
                // Status 200 asks Global for a new auth token using the stored user info and
                // leaves the charge screen unchanged. Statuses 0 and 5 above both hand the message
                // to ActCharge's update dialog.
                Global.requestAuthToken(Global.getUserInfo());
            } else {
                // Any status not matched above, for example 3, shows the cant_calc_charge dialog
                // with the server's message.
                chargeFragment.showDialog("cant_calc_charge", chargeResponse.getMessage());
            }
            // Logged after every status branch, including 200.
            Log.i("ApartmentApp", chargeResponse.getMessage());
            return;
        }
        // A non-2xx reply closes the loading dialog and shows the generic server error, the same
        // outcome as a null body.
        Log.e("ApartmentApp", "failedToGetAPI ");
        chargeFragment.loadingDialog.dismiss();
        Snackbar.make(chargeFragment.rootView, chargeFragment.getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Kind 15's response path for ChargeFragment4. It fills the fragment from the server's charge
     * data rather than from values the fragment already holds, and returns at once if the fragment
     * is no longer attached.
     */
    private final void onPaymentResponse(retrofit2.Call apiCall, retrofit2.Response apiResponse) {
        ChargeFragment4 chargeFragment4 = (ChargeFragment4) this.target;
        if (!chargeFragment4.isAdded()) return;
        if (apiResponse.raw().isSuccessful()) {
            ChargeResponse chargeResponse = (ChargeResponse) apiResponse.body();
            if (chargeResponse == null) {
                Log.e("ApartmentApp", "ProblemAtEndPoint ");
                chargeFragment4.loadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(chargeFragment4.rootView, chargeFragment4.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                snackbar.setAction("هشدار", null);
                snackbar.show();
                return;
            }
            chargeFragment4.loadingDialog.dismiss();
            if (chargeResponse.getStatus() == 1 || chargeResponse.getStatus() == 2) {
                // Statuses 1 and 2 take the same path here. The holder's deadline and penalty come
                // from the charge itself, and its fourth value is expense minus income after
                // parsing: an expense of 1500 and an income of 400 give "1100".
                FinanceTotals financeTotals = new FinanceTotals(0);
                financeTotals.setTitle(chargeResponse.getData().getCharge().getChargeTitle());
                financeTotals.setTotalExpense(String.valueOf(chargeResponse.getData().getCharge().getTotalPriceExp()));
                financeTotals.setTotalIncome(String.valueOf(chargeResponse.getData().getCharge().getTotalPriceInc()));
                ((ActCharge) chargeFragment4.getActivity()).chargeData = new SixValueHolder(financeTotals.getTitle(), String.valueOf(chargeResponse.getData().getCharge().getDeadTime()), String.valueOf(chargeResponse.getData().getCharge().getLeatPrice()), String.valueOf(AppUtils.parseAmount(financeTotals.getTotalExpense()) - AppUtils.parseAmount(financeTotals.getTotalIncome())), financeTotals);
                // The fragment and ActCharge hold the same SixValueHolder instance, so setting g_2 on the
                // next line updates both of them.
                chargeFragment4.chargeInfo = ((ActCharge) chargeFragment4.getActivity()).chargeData;
                chargeFragment4.chargeInfo.g_2 = chargeResponse;
                // Runs last, once chargeInfo and its g_2 are both in place.
                chargeFragment4.fillChargeInfo();
            } else if (chargeResponse.getStatus() == 200) {
                // Status 200 renews the auth token and leaves the screen as it is.
                Global.requestAuthToken(Global.getUserInfo());
            } else {
                // Any other status, including 0 and 5, goes to the fragment's own message dialog
                // rather than ActCharge's update dialog as in onChargeResponse.
                chargeFragment4.showDialog("message", chargeResponse.getMessage());
            }
            Log.i("ApartmentApp", chargeResponse.getMessage());
            return;
        }
        // Non-2xx: the loading dialog closes and the same warning snackbar as the null-body case
        // is shown.
        Log.e("ApartmentApp", "failedToGetAPI ");
        chargeFragment4.loadingDialog.dismiss();
        Snackbar failureBar = Snackbar.make(chargeFragment4.rootView, chargeFragment4.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
        failureBar.setAction("هشدار", null);
        failureBar.show();
    }

    /**
     * Positive button of a choose-image dialog. In the default kind, target is a
     * BillDialogClickListener and this button means the camera. Kind 28 is the rationale listener
     * built below, and its positive button only closes the dialog without asking for anything.
     */
    @Override
    public void onPositive(Dialog dialog) {
        switch (this.kind) {
            case 28:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                BillPaymentDialog billPaymentDialog = ((BillDialogClickListener) this.target).fragment;
                // With camera permission granted, captureImage is given the request code held in
                // pickImageRequest, and the Uri it returns is kept in imageUri so the result can
                // later be matched to that file.
                if (androidx.core.content.ContextCompat.checkSelfPermission(billPaymentDialog.getActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    billPaymentDialog.imageUri = billPaymentDialog.captureImage(billPaymentDialog.pickImageRequest);
                    break;
                } else {
                    // Without permission, the rationale dialog gets a kind-28 listener whose
                    // target is this instance. Its onNegative reaches this instance's
                    // BillDialogClickListener through that target to request the camera
                    // permission.
                    AppUtils.showPermissionRationale(billPaymentDialog.getActivity(), new ChargeInfoListener(28, this), billPaymentDialog.getString(R.string.PermisionDialog_Camera_Description));
                    break;
                }
        }
    }

    /**
     * Every case ends in a return, so no branch falls into the next. HTTP errors and null bodies
     * are handled before any status is read from the body.
     */
    @Override
    public void onResponse(retrofit2.Call apiCall, retrofit2.Response apiResponse) {
        switch (this.kind) {
            // Kind 0: message list for a tower. New or changed messages are saved to Realm first
            // and the list shown is then read back from the store, so it also includes rows saved
            // earlier.
            case 0:
                MessageFragment messageFragment = (MessageFragment) this.target;
                if (!messageFragment.isAdded()) return;
                ArrayList pendingItems = messageFragment.pendingItems;
                MultiTypeHolder messageStore = messageFragment.messageStore;
                if (apiResponse.raw().isSuccessful()) {
                    MessageListResponse messageResponse = (MessageListResponse) apiResponse.body();
                    if (messageResponse != null) {
                        // The body's status and message are kept in TabSelectedItemId and
                        // towerName; the rest of this branch reads those fields for its decisions
                        // and texts.
                        messageFragment.TabSelectedItemId = messageResponse.getStatus();
                        messageFragment.towerName = messageResponse.getMessage();
                        if (messageFragment.TabSelectedItemId == 1) {
                            messageFragment.itemList = messageResponse.getData();
                            AppUtils.log("dataStatus ||| " + messageFragment.TabSelectedItemId + "||| message data" + messageFragment.towerName + "|| data count :" + messageFragment.itemList.size());
                            // One Realm transaction spans the whole loop and the copy below, and
                            // it is committed only after copyToRealmOrUpdate, so the rows for this
                            // response are written together.
                            messageFragment.realm = io.realm.Realm.getInstance(Global.realm);
                            messageFragment.realm.beginTransaction();
                            for (int i = 0; i < messageFragment.itemList.size(); i++) {
                                RealmMessage messageEntity = new RealmMessage();
                                messageEntity.setMessageID(((Message) messageFragment.itemList.get(i)).getMessageId());
                                messageEntity.setTitle(((Message) messageFragment.itemList.get(i)).getTitle());
                                messageEntity.setMessage(((Message) messageFragment.itemList.get(i)).getMessage());
                                messageEntity.setFile(((Message) messageFragment.itemList.get(i)).getFile());
                                messageEntity.setMessageID(((Message) messageFragment.itemList.get(i)).getMessageId());
                                messageEntity.setSendDate(((Message) messageFragment.itemList.get(i)).getSendDate());
                                messageEntity.setIsDeleted(((Message) messageFragment.itemList.get(i)).getIsDeleted());
                                messageEntity.setMessageBy(((Message) messageFragment.itemList.get(i)).getMessageBy());
                                messageEntity.setLink(((Message) messageFragment.itemList.get(i)).getLink());
                                messageEntity.setTowerID(messageFragment.towerId);
                                // A message is queued when the store has no row with its id, or
                                // has none with that id and this deleted flag. For example, id 7
                                // stored with flag 0 and received with "1": the first lookup finds
                                // a row, the second finds nothing, so it is queued for
                                // copyToRealmOrUpdate.
                                if (messageStore.findMessageById(((Message) messageFragment.itemList.get(i)).getMessageId()) == null || messageStore.findMessageByIdAndDeleted(((Message) messageFragment.itemList.get(i)).getMessageId(), AppUtils.parseAmount(((Message) messageFragment.itemList.get(i)).getIsDeleted())) == null) {
                                    // pendingItems is the fragment's own list and nothing here
                                    // clears it, so entries added by an earlier response are
                                    // handed to copyToRealmOrUpdate again along with the new ones.
                                    pendingItems.add(messageEntity);
                                }
                            }
                            messageFragment.realm.copyToRealmOrUpdate(pendingItems);
                            messageFragment.realm.commitTransaction();
                            ((ActDashboard) messageFragment.getActivity()).loadingDialog.dismiss();
                            // Read from the store by towerId after the commit, so the list shown
                            // holds everything stored for that tower, not only this response.
                            messageFragment.messageItems = messageStore.listMessagesByTower(messageFragment.towerId);
                            messageFragment.showMessages(messageFragment.messageItems);
                            return;
                        } else if (messageFragment.TabSelectedItemId == 200) {
                            ((ActDashboard) messageFragment.getActivity()).loadingDialog.dismiss();
                            // Status 200 closes the dialog and renews the auth token without
                            // touching the list.
                            Global.requestAuthToken(Global.getUserInfo());
                            return;
                        } else {
                            ((ActDashboard) messageFragment.getActivity()).loadingDialog.dismiss();
                            // Any other status shows the server's message in the empty-state text.
                            messageFragment.emptyText.setText(messageFragment.towerName);
                            messageFragment.showEmptyState();
                            return;
                        }
                    }
                    // A 2xx reply with a null body shows the empty state, a server-error snackbar
                    // and then closes the dialog.
                    Log.e("ApartmentApp", "ProblemAtEndPoint");
                    messageFragment.showEmptyState();
                    HelperView.showSnackbar(messageFragment.rootView, messageFragment.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    ((ActDashboard) messageFragment.getActivity()).loadingDialog.dismiss();
                    return;
                }
                // Non-2xx replies end the same way as a null body.
                AppUtils.log("failedToGetAPI ||| ");
                messageFragment.showEmptyState();
                HelperView.showSnackbar(messageFragment.rootView, messageFragment.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                ((ActDashboard) messageFragment.getActivity()).loadingDialog.dismiss();
                return;
            // Kind 1: the same save-then-read flow as kind 0, on MessageFragment2's fields list,
            // suiteStore, selectedId, userName and buildingId. Its loop copies no link into the
            // stored message, and rows are tagged with buildingId.
            case 1:
                MessageFragment2 messageFragment2 = (MessageFragment2) this.target;
                if (!messageFragment2.isAdded()) return;
                ArrayList pendingItems2 = messageFragment2.list;
                MultiTypeHolder suiteStore = messageFragment2.suiteStore;
                if (apiResponse.raw().isSuccessful()) {
                    MessageListResponse messageResponse2 = (MessageListResponse) apiResponse.body();
                    if (messageResponse2 != null) {
                        messageFragment2.selectedId = messageResponse2.getStatus();
                        messageFragment2.userName = messageResponse2.getMessage();
                        if (messageFragment2.selectedId == 1) {
                            messageFragment2.items = messageResponse2.getData();
                            AppUtils.log("dataStatus ||| " + messageFragment2.selectedId + "||| message data" + messageFragment2.userName + "|| data count :" + messageFragment2.items.size());
                            messageFragment2.realm = io.realm.Realm.getInstance(Global.realm);
                            messageFragment2.realm.beginTransaction();
                            for (int i = 0; i < messageFragment2.items.size(); i++) {
                                RealmMessage messageEntity2 = new RealmMessage();
                                messageEntity2.setMessageID(((Message) messageFragment2.items.get(i)).getMessageId());
                                messageEntity2.setTitle(((Message) messageFragment2.items.get(i)).getTitle());
                                messageEntity2.setMessage(((Message) messageFragment2.items.get(i)).getMessage());
                                messageEntity2.setFile(((Message) messageFragment2.items.get(i)).getFile());
                                messageEntity2.setMessageID(((Message) messageFragment2.items.get(i)).getMessageId());
                                messageEntity2.setSendDate(((Message) messageFragment2.items.get(i)).getSendDate());
                                messageEntity2.setIsDeleted(((Message) messageFragment2.items.get(i)).getIsDeleted());
                                messageEntity2.setMessageBy(((Message) messageFragment2.items.get(i)).getMessageBy());
                                messageEntity2.setTowerID(messageFragment2.buildingId);
                                // Same queueing rule as kind 0: a message is added when either
                                // store lookup returns null.
                                if (suiteStore.findMessageById(((Message) messageFragment2.items.get(i)).getMessageId()) == null || suiteStore.findMessageByIdAndDeleted(((Message) messageFragment2.items.get(i)).getMessageId(), AppUtils.parseAmount(((Message) messageFragment2.items.get(i)).getIsDeleted())) == null) {
                                    pendingItems2.add(messageEntity2);
                                }
                            }
                            messageFragment2.realm.copyToRealmOrUpdate(pendingItems2);
                            messageFragment2.realm.commitTransaction();
                            ((ActDashboard) messageFragment2.getActivity()).loadingDialog.dismiss();
                            // As in kind 0, the list shown is read back from the store by
                            // buildingId after the commit.
                            messageFragment2.suites = suiteStore.listMessagesByTower(messageFragment2.buildingId);
                            messageFragment2.showList(messageFragment2.suites);
                            return;
                        } else if (messageFragment2.selectedId == 200) {
                            ((ActDashboard) messageFragment2.getActivity()).loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                            return;
                        } else {
                            ((ActDashboard) messageFragment2.getActivity()).loadingDialog.dismiss();
                            messageFragment2.emptyText.setText(messageFragment2.userName);
                            messageFragment2.showNoData();
                            return;
                        }
                    }
                    Log.e("ApartmentApp", "ProblemAtEndPoint");
                    messageFragment2.showNoData();
                    HelperView.showSnackbar(messageFragment2.rootView, messageFragment2.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    ((ActDashboard) messageFragment2.getActivity()).loadingDialog.dismiss();
                    return;
                }
                AppUtils.log("failedToGetAPI ||| ");
                messageFragment2.showNoData();
                HelperView.showSnackbar(messageFragment2.rootView, messageFragment2.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                ((ActDashboard) messageFragment2.getActivity()).loadingDialog.dismiss();
                return;
            // Kind 2: consulting services. Status 1 builds and attaches the list adapter; other
            // statuses close the dialog and show the server's message.
            case 2:
                ConsultingServicesFragment consultingServicesFragment = (ConsultingServicesFragment) this.target;
                if (!consultingServicesFragment.isAdded()) return;
                if (apiResponse.raw().isSuccessful()) {
                    GenericListResponse listResponse = (GenericListResponse) apiResponse.body();
                    if (listResponse != null) {
                        int status = listResponse.getStatus();
                        String message = listResponse.getMessage();
                        AppUtils.log("dataStatus ||| " + status + "||| message data" + message);
                        if (status == 1) {
                            ((ActDashboard) Objects.requireNonNull(consultingServicesFragment.getActivity())).loadingDialog.dismiss();
                            // Two passes over the data: the first makes items with the circle
                            // frame drawable, the second copies them with the button frame
                            // drawable, and only the second list reaches the adapter.
                            if (listResponse.getData().size() > 0) {
                                ArrayList consultingItems = new ArrayList();
                                for (int i = 0; i < listResponse.getData().size(); i++) {
                                    String consultingId = ((ConsultingItem) listResponse.getData().get(i)).getConsultingId();
                                    String consultingName = ((ConsultingItem) listResponse.getData().get(i)).getConsultingName();
                                    String landingPageUrl = ((ConsultingItem) listResponse.getData().get(i)).getLandingPageUrl();
                                    ConsultingItem consultingItem = new ConsultingItem(consultingId, consultingName, landingPageUrl, R.drawable.frame_circle_gray);
                                    consultingItems.add(consultingItem);
                                }
                                ArrayList buttonItems = new ArrayList();
                                for (int i = 0; i < consultingItems.size(); i++) {
                                    String consultingId2 = ((ConsultingItem) consultingItems.get(i)).getConsultingId();
                                    String consultingName2 = ((ConsultingItem) consultingItems.get(i)).getConsultingName();
                                    String landingPageUrl2 = ((ConsultingItem) consultingItems.get(i)).getLandingPageUrl();
                                    ConsultingItem consultingItem2 = new ConsultingItem(consultingId2, consultingName2, landingPageUrl2, R.drawable.frame_button_gray);
                                    buttonItems.add(consultingItem2);
                                }
                                // The fragment's context is cast to AppCompatActivity for the
                                // adapter, so this branch needs the fragment hosted in such an
                                // activity.
                                androidx.appcompat.app.AppCompatActivity hostActivity = (androidx.appcompat.app.AppCompatActivity) consultingServicesFragment.requireContext();
                                ServiceAdapter serviceAdapter = new ServiceAdapter(0);
                                serviceAdapter.context = hostActivity;
                                serviceAdapter.items = buttonItems;
                                consultingServicesFragment.adapter = serviceAdapter;
                                consultingServicesFragment.recyclerView.setHasFixedSize(false);
                                Context serviceContext = Global.appContext;
                                // The layout manager is built from the application context kept in
                                // Global rather than from the activity.
                                consultingServicesFragment.recyclerView.setLayoutManager(new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false));
                                consultingServicesFragment.recyclerView.setAdapter(consultingServicesFragment.adapter);
                                consultingServicesFragment.adapter.notifyDataSetChanged();
                                return;
                            }
                            // An empty list hides the recycler view and shows the
                            // no-data text.
                            consultingServicesFragment.recyclerView.setVisibility(View.GONE);
                            consultingServicesFragment.noDataText.setVisibility(View.VISIBLE);
                            return;
                        }
                        ((ActDashboard) Objects.requireNonNull(consultingServicesFragment.getActivity())).loadingDialog.dismiss();
                        // A status other than 1 shows the server's message as a warning.
                        HelperView.showSnackbar(consultingServicesFragment.rootView, message, Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
                    }
                    ((ActDashboard) Objects.requireNonNull(consultingServicesFragment.getActivity())).loadingDialog.dismiss();
                    Log.e("ApartmentApp", "ProblemAtEndPoint");
                    // A null body uses the problem_in_server text, as does a non-2xx reply below.
                    HelperView.showSnackbar(consultingServicesFragment.rootView, consultingServicesFragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    return;
                }
                AppUtils.log("failedToGetAPI ||| ");
                ((ActDashboard) Objects.requireNonNull(consultingServicesFragment.getActivity())).loadingDialog.dismiss();
                HelperView.showSnackbar(consultingServicesFragment.rootView, consultingServicesFragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                return;
            case 3:
                // Kind 3: only status 1 changes the fragment, and then just its insuranceNumber
                // and its adapter's type; no list is built in this branch.
                InsuranceListFragment insuranceListFragment = (InsuranceListFragment) this.target;
                if (!insuranceListFragment.isAdded()) return;
                if (apiResponse.raw().isSuccessful()) {
                    FormListResponse formResponse = (FormListResponse) apiResponse.body();
                    if (formResponse != null) {
                        int status = formResponse.getStatus();
                        String message = formResponse.getMessage();
                        AppUtils.log("dataStatus ||| " + status + "||| message data" + message);
                        if (status == 1) {
                            ((ActDashboard) Objects.requireNonNull(insuranceListFragment.getActivity())).loadingDialog.dismiss();
                            // Only the first item's city id is kept; a user with no city gets an
                            // empty list and keeps none.
                            if (!formResponse.getData().isEmpty()) {
                                insuranceListFragment.insuranceNumber = ((City) formResponse.getData().get(0)).getCityId();
                            }
                            // The insurance list may have come first: its adapter gets the city too.
                            if (insuranceListFragment.insuranceAdapter != null) {
                                insuranceListFragment.insuranceAdapter.type = insuranceListFragment.insuranceNumber;
                            }
                            return;
                        }
                        ((ActDashboard) Objects.requireNonNull(insuranceListFragment.getActivity())).loadingDialog.dismiss();
                        HelperView.showSnackbar(insuranceListFragment.rootView, message, Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
                    }
                    ((ActDashboard) Objects.requireNonNull(insuranceListFragment.getActivity())).loadingDialog.dismiss();
                    Log.e("ApartmentApp", "ProblemAtEndPoint");
                    HelperView.showSnackbar(insuranceListFragment.rootView, insuranceListFragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    return;
                }
                AppUtils.log("failedToGetAPI ||| ");
                ((ActDashboard) Objects.requireNonNull(insuranceListFragment.getActivity())).loadingDialog.dismiss();
                HelperView.showSnackbar(insuranceListFragment.rootView, insuranceListFragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                return;
            case 4:
                // Kind 4 guards with getActivity() instead of isAdded, so it returns only when the
                // fragment has no activity; its snackbars use the binding's root view or the
                // static dashboard view.
                ScoreFragment scoreFragment = (ScoreFragment) this.target;
                if (scoreFragment.getActivity() == null) {
                    return;
                }
                if (apiResponse.raw().isSuccessful()) {
                    SimpleResponse simpleResponse = (SimpleResponse) apiResponse.body();
                    if (simpleResponse == null) {
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        // Null body: the no-score state is shown first, then the error snackbar on
                        // the binding's root, then the dialog closes.
                        ScoreFragment.showNoScoreData(scoreFragment);
                        Snackbar scoreErrorBar = Snackbar.make((RelativeLayout) scoreFragment.binding.root, scoreFragment.getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        scoreErrorBar.setAction("هشدار", null);
                        scoreErrorBar.show();
                        ((ActDashboard) scoreFragment.getActivity()).loadingDialog.dismiss();
                        return;
                    }
                    // Status and message go into selectedTab and pageTitle; pageTitle is the text
                    // the snackbar below shows.
                    scoreFragment.selectedTab = simpleResponse.getStatus();
                    scoreFragment.pageTitle = simpleResponse.getMessage();
                    // Status 1 shows the thank-you text on the static
                    // ActDashboard.contentDashboardView, every other status the warning; both
                    // close the loading dialog first.
                    if (scoreFragment.selectedTab == 1) {
                        ((ActDashboard) scoreFragment.getActivity()).loadingDialog.dismiss();
                        ActDashboard dashboard = (ActDashboard) scoreFragment.getActivity();
                        HelperView.showSnackbar(ActDashboard.contentDashboardView, scoreFragment.pageTitle, Snackbar.LENGTH_LONG, "تشکر", null);
                        return;
                    } else {
                        ((ActDashboard) scoreFragment.getActivity()).loadingDialog.dismiss();
                        ActDashboard dashboard = (ActDashboard) scoreFragment.getActivity();
                        HelperView.showSnackbar(ActDashboard.contentDashboardView, scoreFragment.pageTitle, Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
                    }
                }
                // Non-2xx: same outcome as a null body.
                AppUtils.log("failedToGetAPI ||| ");
                ScoreFragment.showNoScoreData(scoreFragment);
                Snackbar scoreFailureBar = Snackbar.make((RelativeLayout) scoreFragment.binding.root, scoreFragment.getString(R.string.error_server), Snackbar.LENGTH_LONG);
                scoreFailureBar.setAction("هشدار", null);
                scoreFailureBar.show();
                ((ActDashboard) scoreFragment.getActivity()).loadingDialog.dismiss();
                return;
            case 5:
                // Kind 5: the loading dialog is closed as soon as the reply is 2xx, before the
                // body is read. Status 0 shows the message; any other status reloads the suites.
                SuiteListFragment suiteListFragment = (SuiteListFragment) this.target;
                if (!suiteListFragment.isAdded()) return;
                if (apiResponse.raw().isSuccessful()) {
                    ((ActDashboard) suiteListFragment.getActivity()).loadingDialog.dismiss();
                    ResultResponse resultResponse = (ResultResponse) apiResponse.body();
                    ((ActDashboard) suiteListFragment.getActivity()).loadingDialog.dismiss();
                    if (resultResponse.getStatus() == 0) {
                        Snackbar suiteBar = Snackbar.make(suiteListFragment.rootView, resultResponse.getMessage(), Snackbar.LENGTH_LONG);
                        suiteBar.setAction("تشکر", null);
                        suiteBar.show();
                        return;
                    }
                    ((ActDashboard) suiteListFragment.getActivity()).isFromResult = true;
                    // For any status except 0 the dashboard's isFromResult is set before
                    // loadSuites runs, so the flag is already true when the reload begins.
                    suiteListFragment.loadSuites();
                    return;
                }
                // Non-2xx only logs and closes the dialog; the user sees no message.
                Log.e("ApartmentApp", "failedToGetAPI ");
                ((ActDashboard) suiteListFragment.getActivity()).loadingDialog.dismiss();
                return;
            case 6:
                // Kind 6: bill payments are mapped into the fragment's mobileList and shown with a
                // TransactionsAdapter.
                MobileInfoFragment mobileInfoFragment = (MobileInfoFragment) this.target;
                if (!mobileInfoFragment.isAdded()) return;
                // billList is the fragment's mobileList itself, so clearing and filling it below
                // changes the fragment's list in place.
                ArrayList billList = mobileInfoFragment.mobileList;
                if (apiResponse.raw().isSuccessful()) {
                    BillPaymentResponse billPaymentResponse = (BillPaymentResponse) apiResponse.body();
                    if (billPaymentResponse == null) {
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        ((ActDashboard) mobileInfoFragment.getActivity()).loadingDialog.dismiss();
                        Snackbar mobileErrorBar = Snackbar.make((RelativeLayout) mobileInfoFragment.binding.root, mobileInfoFragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        mobileErrorBar.setAction("هشدار", null);
                        mobileErrorBar.show();
                        return;
                    }
                    int billStatus = billPaymentResponse.getStatus();
                    if (billStatus == 1) {
                        // Clearing first means billList reflects only this response. An empty data
                        // list shows the empty text, as status 0 does.
                        if (billList.size() > 0) {
                            billList.clear();
                        }
                        // mobileItems is replaced by this response's data before the mapping loop
                        // reads it.
                        mobileInfoFragment.mobileItems = billPaymentResponse.getData();
                        if (!mobileInfoFragment.mobileItems.isEmpty()) {
                            for (int i = 0; i < mobileInfoFragment.mobileItems.size(); i++) {
                                // Each BillPayment is copied field by field; transactionId becomes
                                // invoiceNumber, fullName becomes payer and createDate becomes
                                // date.
                                BillTransaction billItem = new BillTransaction();
                                billItem.billId = ((BillPayment) mobileInfoFragment.mobileItems.get(i)).getBillId();
                                billItem.paymentId = ((BillPayment) mobileInfoFragment.mobileItems.get(i)).getPaymentId();
                                billItem.type = ((BillPayment) mobileInfoFragment.mobileItems.get(i)).getBillType();
                                billItem.amount = ((BillPayment) mobileInfoFragment.mobileItems.get(i)).getAmount();
                                billItem.date = ((BillPayment) mobileInfoFragment.mobileItems.get(i)).getCreateDate();
                                billItem.payer = ((BillPayment) mobileInfoFragment.mobileItems.get(i)).getFullName();
                                billItem.invoiceNumber = ((BillPayment) mobileInfoFragment.mobileItems.get(i)).getTransactionId();
                                billItem.imageUrl = ((BillPayment) mobileInfoFragment.mobileItems.get(i)).getImageUrl();
                                billItem.description = ((BillPayment) mobileInfoFragment.mobileItems.get(i)).getDescription();
                                billList.add(billItem);
                            }
                            if (billList.size() > 0) {
                                ((RecyclerView) mobileInfoFragment.binding.recyclerView).setVisibility(View.VISIBLE);
                                androidx.appcompat.app.AppCompatActivity billActivity = (androidx.appcompat.app.AppCompatActivity) mobileInfoFragment.getActivity();
                                // The adapter gets billList itself, so it shows the same list the
                                // fragment holds.
                                TransactionsAdapter transactionsAdapter = new TransactionsAdapter(2);
                                transactionsAdapter.items = billList;
                                transactionsAdapter.context = billActivity;
                                ((RecyclerView) mobileInfoFragment.binding.recyclerView).setHasFixedSize(false);
                                Context billContext = Global.appContext;
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                ((RecyclerView) mobileInfoFragment.binding.recyclerView).setLayoutManager(linearLayoutManager);
                                ((RecyclerView) mobileInfoFragment.binding.recyclerView).setAdapter(transactionsAdapter);
                                ((TextView) mobileInfoFragment.binding.emptyText).setVisibility(View.GONE);
                            } else {
                                ((TextView) mobileInfoFragment.binding.emptyText).setVisibility(View.VISIBLE);
                            }
                            ((ActDashboard) mobileInfoFragment.getActivity()).loadingDialog.dismiss();
                            return;
                        }
                        ((TextView) mobileInfoFragment.binding.emptyText).setVisibility(View.VISIBLE);
                        ((ActDashboard) mobileInfoFragment.getActivity()).loadingDialog.dismiss();
                        return;
                    } else if (billStatus == 200) {
                        ((ActDashboard) mobileInfoFragment.getActivity()).loadingDialog.dismiss();
                        // Status 200 closes the dialog and renews the auth token.
                        Global.requestAuthToken(Global.getUserInfo());
                        return;
                    } else if (billStatus == 0) {
                        ((ActDashboard) mobileInfoFragment.getActivity()).loadingDialog.dismiss();
                        ((TextView) mobileInfoFragment.binding.emptyText).setVisibility(View.VISIBLE);
                        // The page may have been left before the reply came; its view then has no parent to show the bar in.
                        if (mobileInfoFragment.getView() != null) {
                            Snackbar mobileMessageBar = Snackbar.make((RelativeLayout) mobileInfoFragment.binding.root, billPaymentResponse.getMessage(), Snackbar.LENGTH_LONG);
                            mobileMessageBar.setAction("هشدار", null);
                            mobileMessageBar.show();
                        }
                        // After the empty text and message, a RunnableTask of kind 5 for this
                        // fragment is posted to the main looper to run 50 ms later.
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).postDelayed(new RunnableTask(5, mobileInfoFragment), 50L);
                        return;
                    } else {
                        // Statuses other than 1, 200 and 0 return here with the loading dialog
                        // still open.
                        return;
                    }
                }
                // Non-2xx: the dialog closes and an error_server snackbar appears on the binding's
                // root.
                AppUtils.log("failedToGetAPI ||| ");
                ((ActDashboard) mobileInfoFragment.getActivity()).loadingDialog.dismiss();
                Snackbar mobileFailureBar = Snackbar.make((RelativeLayout) mobileInfoFragment.binding.root, mobileInfoFragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                mobileFailureBar.setAction("هشدار", null);
                mobileFailureBar.show();
                return;
            case 7:
                // Kind 7: tutorials list. Status 1 with data attaches a MultiTypeAdapter2; other
                // statuses show the server's message.
                TutorialsFragment tutorialsFragment = (TutorialsFragment) this.target;
                if (!tutorialsFragment.isAdded()) return;
                if (apiResponse.raw().isSuccessful()) {
                    ReportListResponse reportResponse = (ReportListResponse) apiResponse.body();
                    if (reportResponse != null) {
                        int status = reportResponse.getStatus();
                        String message = reportResponse.getMessage();
                        if (status == 1) {
                            ((ActDashboard) Objects.requireNonNull(tutorialsFragment.getActivity())).loadingDialog.dismiss();
                            if (reportResponse.getData().size() > 0) {
                                // The adapter receives the response data, the host activity and an
                                // ApiResponseHandler2 of kind 15 bound to this fragment as its
                                // callback.
                                MultiTypeAdapter2 multiTypeAdapter2 = new MultiTypeAdapter2(reportResponse.getData(), (androidx.appcompat.app.AppCompatActivity) tutorialsFragment.getActivity(), new ApiResponseHandler2(15, tutorialsFragment));
                                tutorialsFragment.tutorialsRecycler.setHasFixedSize(false);
                                Context tutorialContext = Global.appContext;
                                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
                                linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                                tutorialsFragment.tutorialsRecycler.setLayoutManager(linearLayoutManager2);
                                tutorialsFragment.tutorialsRecycler.setAdapter(multiTypeAdapter2);
                                return;
                            }
                            // Status 1 with an empty list returns after closing the dialog, and
                            // the recycler keeps whatever it showed before.
                            return;
                        }
                        ((ActDashboard) Objects.requireNonNull(tutorialsFragment.getActivity())).loadingDialog.dismiss();
                        HelperView.showSnackbar(tutorialsFragment.rootView, message, Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
                    }
                    ((ActDashboard) Objects.requireNonNull(tutorialsFragment.getActivity())).loadingDialog.dismiss();
                    Log.e("ApartmentApp", "ProblemAtEndPoint");
                    HelperView.showSnackbar(tutorialsFragment.rootView, tutorialsFragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    return;
                }
                AppUtils.log("failedToGetAPI ||| ");
                ((ActDashboard) Objects.requireNonNull(tutorialsFragment.getActivity())).loadingDialog.dismiss();
                HelperView.showSnackbar(tutorialsFragment.rootView, tutorialsFragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG, "هشدار", null);
                return;
            case 8:
                // Kind 8: account statement for a date range. Status 1 rebuilds the transaction
                // list and totals; any status but 200 shows the totals and dates.
                CashdeskCycleFragment cashdeskCycleFragment = (CashdeskCycleFragment) this.target;
                if (!cashdeskCycleFragment.isAdded()) return;
                ArrayList incomeItems = cashdeskCycleFragment.incomeItems;
                if (apiResponse.raw().isSuccessful()) {
                    AccountStatement accountStatement = (AccountStatement) apiResponse.body();
                    if (accountStatement != null) {
                        // Status, message and data go into spinnerPosition, filterText and items;
                        // items is read again by the loop below and filterText by the snackbar for
                        // other statuses.
                        cashdeskCycleFragment.spinnerPosition = accountStatement.getStatus();
                        cashdeskCycleFragment.filterText = accountStatement.getMessage();
                        cashdeskCycleFragment.items = accountStatement.getData();
                        if (cashdeskCycleFragment.spinnerPosition == 1) {
                            // Cleared before filling so the list shows only this statement's
                            // transactions.
                            incomeItems.clear();
                            ArrayList statementItems = cashdeskCycleFragment.items;
                            // When status is 1 but the statement has no items, the list is cleared,
                            // the no-data layout shows and the totals are the new range's.
                            if (statementItems != null && statementItems.size() > 0) {
                                for (Object item : cashdeskCycleFragment.items) {
                                    // Each API transaction is copied into a model Transaction;
                                    // cashAmountReal becomes price and relAmount becomes amount.
                                    com.cyviza.apartment.Api.Transaction transaction = (com.cyviza.apartment.Api.Transaction) item;
                                    Transaction transactionItem = new Transaction();
                                    transactionItem.id = transaction.getId();
                                    transactionItem.why = transaction.getWhy();
                                    transactionItem.date = transaction.getDatetime();
                                    transactionItem.description = transaction.getDescription();
                                    transactionItem.price = transaction.getCashAmountReal();
                                    transactionItem.amount = transaction.getRelAmount();
                                    transactionItem.trtype = transaction.getTrtype();
                                    transactionItem.operationType = transaction.getOpreationtype();
                                    transactionItem.fine = transaction.getFine();
                                    incomeItems.add(transactionItem);
                                }
                            }
                            CashdeskCycleFragment.updateList(cashdeskCycleFragment, incomeItems);
                            // Each amount is parsed, made positive, then grouped for display, and
                            // its sign picks the label: below zero dashboard_debtor, above zero
                            // dashboard_bestankar, zero dashboard_untold. For example an opening
                            // amount of -2500 shows as 2500 with the debtor label.
                            cashdeskCycleFragment.openingAmountText.setText(PersianEditText.formatGroupedSigned(String.valueOf(PersianEditText.abs(AppUtils.parseAmount(accountStatement.getOpeningAmount())))));
                            cashdeskCycleFragment.openingAmountStat.setText(AppUtils.parseAmount(accountStatement.getOpeningAmount()) < 0 ? cashdeskCycleFragment.getString(R.string.dashboard_debtor) : AppUtils.parseAmount(accountStatement.getOpeningAmount()) > 0 ? cashdeskCycleFragment.getString(R.string.dashboard_bestankar) : cashdeskCycleFragment.getString(R.string.dashboard_untold));
                            cashdeskCycleFragment.remainingText.setText(PersianEditText.formatGroupedSigned(String.valueOf(PersianEditText.abs(AppUtils.parseAmount(accountStatement.getRemainAmount())))));
                            cashdeskCycleFragment.remainAmountStat.setText(AppUtils.parseAmount(accountStatement.getRemainAmount()) < 0 ? cashdeskCycleFragment.getString(R.string.dashboard_debtor) : AppUtils.parseAmount(accountStatement.getRemainAmount()) > 0 ? cashdeskCycleFragment.getString(R.string.dashboard_bestankar) : cashdeskCycleFragment.getString(R.string.dashboard_untold));
                            // The end date fills the user_remaining_amount_from_date pattern, and
                            // the from-date remainder with its sign label is written into
                            // remainAmountText by HelperView.showAppended.
                            cashdeskCycleFragment.amountToText.setText(String.format(cashdeskCycleFragment.getActivity().getString(R.string.user_remaining_amount_from_date), accountStatement.getEndDate()));
                            HelperView.showAppended(new StringBuilder().append(PersianEditText.formatGroupedSigned(String.valueOf(PersianEditText.abs(AppUtils.parseAmount(accountStatement.getFromDateRemaining()))))).append(" "), AppUtils.parseAmount(accountStatement.getFromDateRemaining()) < 0 ? cashdeskCycleFragment.getString(R.string.dashboard_debtor) : AppUtils.parseAmount(accountStatement.getFromDateRemaining()) > 0 ? cashdeskCycleFragment.getString(R.string.dashboard_bestankar) : cashdeskCycleFragment.getString(R.string.dashboard_untold), cashdeskCycleFragment.remainAmountText);
                            // The date lines use getStDate and getEnDate, separate getters from
                            // the getEndDate used above.
                            cashdeskCycleFragment.fromDateText.setText(cashdeskCycleFragment.getString(R.string.fragmentcashdesk_from_date) + " " + accountStatement.getStDate());
                            cashdeskCycleFragment.toDateText.setText(cashdeskCycleFragment.getString(R.string.fragmentcashdesk_to_date) + " " + accountStatement.getEnDate());
                            ((ActDashboard) cashdeskCycleFragment.getActivity()).loadingDialog.dismiss();
                            return;
                        } else if (cashdeskCycleFragment.spinnerPosition == 200) {
                            ((ActDashboard) cashdeskCycleFragment.getActivity()).loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                            return;
                        } else {
                            // Other statuses still show the statement's totals and dates, then
                            // empty the list, so rows from an earlier range do not stay on screen.
                            cashdeskCycleFragment.openingAmountText.setText(PersianEditText.formatGroupedSigned(String.valueOf(PersianEditText.abs(AppUtils.parseAmount(accountStatement.getOpeningAmount())))));
                            cashdeskCycleFragment.openingAmountStat.setText(AppUtils.parseAmount(accountStatement.getOpeningAmount()) < 0 ? cashdeskCycleFragment.getString(R.string.dashboard_debtor) : AppUtils.parseAmount(accountStatement.getOpeningAmount()) > 0 ? cashdeskCycleFragment.getString(R.string.dashboard_bestankar) : cashdeskCycleFragment.getString(R.string.dashboard_untold));
                            cashdeskCycleFragment.remainingText.setText(PersianEditText.formatGroupedSigned(String.valueOf(PersianEditText.abs(AppUtils.parseAmount(accountStatement.getRemainAmount())))));
                            cashdeskCycleFragment.remainAmountStat.setText(AppUtils.parseAmount(accountStatement.getRemainAmount()) < 0 ? cashdeskCycleFragment.getString(R.string.dashboard_debtor) : AppUtils.parseAmount(accountStatement.getRemainAmount()) > 0 ? cashdeskCycleFragment.getString(R.string.dashboard_bestankar) : cashdeskCycleFragment.getString(R.string.dashboard_untold));
                            cashdeskCycleFragment.amountToText.setText(String.format(cashdeskCycleFragment.getActivity().getString(R.string.user_remaining_amount_from_date), accountStatement.getEndDate()));
                            HelperView.showAppended(new StringBuilder().append(PersianEditText.formatGroupedSigned(String.valueOf(PersianEditText.abs(AppUtils.parseAmount(accountStatement.getFromDateRemaining()))))).append(" "), AppUtils.parseAmount(accountStatement.getFromDateRemaining()) < 0 ? cashdeskCycleFragment.getString(R.string.dashboard_debtor) : AppUtils.parseAmount(accountStatement.getFromDateRemaining()) > 0 ? cashdeskCycleFragment.getString(R.string.dashboard_bestankar) : cashdeskCycleFragment.getString(R.string.dashboard_untold), cashdeskCycleFragment.remainAmountText);
                            cashdeskCycleFragment.fromDateText.setText(cashdeskCycleFragment.getString(R.string.fragmentcashdesk_from_date) + " " + accountStatement.getStDate());
                            cashdeskCycleFragment.toDateText.setText(cashdeskCycleFragment.getString(R.string.fragmentcashdesk_to_date) + " " + accountStatement.getEnDate());
                            incomeItems.clear();
                            CashdeskCycleFragment.updateList(cashdeskCycleFragment, incomeItems);
                            ((ActDashboard) cashdeskCycleFragment.getActivity()).loadingDialog.dismiss();
                            // The snackbar needs the fragment's view; without it the message is
                            // skipped while the rest of the screen is still updated.
                            if (cashdeskCycleFragment.getView() != null) {
                                HelperView.showSnackbar(cashdeskCycleFragment.rootView, cashdeskCycleFragment.filterText, Snackbar.LENGTH_LONG, "هشدار", null);
                            }
                            return;
                        }
                    }
                    // Null body: dialog closed and error_server snackbar shown.
                    Log.e("ApartmentApp", "ProblemAtEndPoint");
                    ((ActDashboard) cashdeskCycleFragment.getActivity()).loadingDialog.dismiss();
                    Snackbar cashdeskErrorBar = Snackbar.make(cashdeskCycleFragment.rootView, cashdeskCycleFragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                    cashdeskErrorBar.setAction("هشدار", null);
                    cashdeskErrorBar.show();
                    return;
                }
                AppUtils.log("failedToGetAPI ||| ");
                ((ActDashboard) cashdeskCycleFragment.getActivity()).loadingDialog.dismiss();
                Snackbar cashdeskFailureBar = Snackbar.make(cashdeskCycleFragment.rootView, cashdeskCycleFragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                cashdeskFailureBar.setAction("هشدار", null);
                cashdeskFailureBar.show();
                return;
            case 9:
                // Kind 9: its host is ActMain and there is no attachment check. Every 2xx reply
                // with a body resets the verification preferences before the status is looked at.
                VerifyUnitFragment verifyUnitFragment = (VerifyUnitFragment) this.target;
                if (apiResponse.raw().isSuccessful()) {
                    TowerInfoResponse towerInfoResponse = (TowerInfoResponse) apiResponse.body();
                    AppUtils.log("apiResponse setName ||| " + towerInfoResponse);
                    if (towerInfoResponse != null) {
                        verifyUnitFragment.unitCount = towerInfoResponse.getStatus();
                        verifyUnitFragment.replyMessage = towerInfoResponse.getMessage();
                        AppUtils.log("status ||| " + verifyUnitFragment.unitCount + "||| messagetoken" + verifyUnitFragment.replyMessage);
                        ((ActMain) verifyUnitFragment.getActivity()).loadingDialog.dismiss();
                        // These keys are reset and committed for every status; commit writes them
                        // synchronously, so they are stored before any screen change below.
                        Global.preferencesEditor.putBoolean("ifVertify", false);
                        Global.preferencesEditor.putLong("second_old", 0L);
                        Global.preferencesEditor.putLong("second_mande", 0L);
                        Global.preferencesEditor.commit();
                        int unitStatus = verifyUnitFragment.unitCount;
                        if (unitStatus == 1) {
                            // Status 1 stores an AdvertItem through a MultiTypeHolder of kind 19:
                            // towerId goes into mobile, ActMain's backCount into role and the
                            // calendar's time in milliseconds into timestamp, with enabled set to
                            // FALSE.
                            MultiTypeHolder multiTypeHolder2 = new MultiTypeHolder(19);
                            AdvertItem advertItem = new AdvertItem();
                            advertItem.name = verifyUnitFragment.name;
                            advertItem.mobile = verifyUnitFragment.towerId;
                            advertItem.role = ((ActMain) verifyUnitFragment.getActivity()).backCount;
                            advertItem.timestamp = verifyUnitFragment.calendar.getTime().getTime();
                            advertItem.enabled = Boolean.FALSE;
                            // Only a successful save sets login to 1, finishes ActMain and opens
                            // ActUserSuiteList.
                            if (multiTypeHolder2.saveSettings(advertItem)) {
                                Global.preferencesEditor.putInt("login", 1);
                                Global.preferencesEditor.commit();
                                ActMain main = (ActMain) verifyUnitFragment.getActivity();
                                main.finish();
                                main.startActivity(new Intent(main, ActUserSuiteList.class));
                                return;
                            }
                            // A failed save shows error_dont_save and the screen stays where it
                            // is.
                            Snackbar saveErrorBar = Snackbar.make(verifyUnitFragment.rootView, verifyUnitFragment.getContext().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG);
                            saveErrorBar.setAction("هشدار", null);
                            saveErrorBar.show();
                            return;
                        } else if (unitStatus == 200) {
                            // Status 200 renews the auth token.
                            Global.requestAuthToken(Global.getUserInfo());
                            return;
                        } else {
                            HelperView.showSnackbar(verifyUnitFragment.rootView, verifyUnitFragment.replyMessage, Snackbar.LENGTH_LONG, "هشدار", null);
                            return;
                        }
                    }
                    // Null body: dialog closed and error_server snackbar shown.
                    Log.e("ApartmentApp", "ProblemAtEndPoint");
                    ((ActMain) verifyUnitFragment.getActivity()).loadingDialog.dismiss();
                    Snackbar verifyErrorBar = Snackbar.make(verifyUnitFragment.rootView, verifyUnitFragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                    verifyErrorBar.setAction("هشدار", null);
                    verifyErrorBar.show();
                    return;
                }
                AppUtils.log("failedToGetAPI ||| ");
                ((ActMain) verifyUnitFragment.getActivity()).loadingDialog.dismiss();
                Snackbar verifyFailureBar = Snackbar.make(verifyUnitFragment.rootView, verifyUnitFragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                verifyFailureBar.setAction("هشدار", null);
                verifyFailureBar.show();
                return;
            case 10:
                // Kind 10: showcase items. The loading dialog is closed before the reply is
                // checked, so every path leaves it closed, including the null-body and non-2xx
                // ones that only log.
                ShowcaseFragment showcaseFragment = (ShowcaseFragment) this.target;
                if (!showcaseFragment.isAdded()) return;
                ((ActDashboard) showcaseFragment.getActivity()).loadingDialog.dismiss();
                if (apiResponse.raw().isSuccessful()) {
                    BooleanListResponse showcaseResponse = (BooleanListResponse) apiResponse.body();
                    if (showcaseResponse != null) {
                        // The boolean status becomes 1 or 0 in selectedCity, and filteredItems is
                        // emptied whatever the outcome.
                        showcaseFragment.selectedCity = 0;
                        showcaseFragment.filteredItems.clear();
                        if (showcaseResponse.isStatus()) {
                            showcaseFragment.selectedCity = 1;
                        } else {
                            showcaseFragment.selectedCity = 0;
                        }
                        String message = showcaseResponse.getMessage();
                        if (showcaseFragment.selectedCity == 1) {
                            if (showcaseResponse.getData().size() > 0) {
                                // filteredItems is replaced by the response data in the same call
                                // that passes it to showItems.
                                ShowcaseFragment.showItems(showcaseFragment, false, showcaseFragment.filteredItems = showcaseResponse.getData());
                                // The search watcher is attached only after items have been shown.
                                showcaseFragment.searchField.addTextChangedListener(new SearchTextWatcher(1, showcaseFragment));
                                return;
                            }
                            // A true status with no data shows a fixed notice instead of the list.
                            HelperView.showSnackbar(showcaseFragment.rootView, "داده ای موجود نیست!", Snackbar.LENGTH_LONG, "هشدار", null);
                            return;
                        }
                        // A false status shows the server's message.
                        HelperView.showSnackbar(showcaseFragment.rootView, message, Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
                    }
                    Log.e("ApartmentApp", "ProblemAtEndPoint");
                    return;
                }
                AppUtils.log("failedToGetAPI ||| ");
                return;
            case 11:
                // Kind 11: status 1 opens the fragment's subtitle as a URI; a null body and a
                // non-2xx reply both end in the fixed error snackbar after the if.
                VitrinDetailFragment vitrinDetailFragment = (VitrinDetailFragment) this.target;
                if (!vitrinDetailFragment.isAdded()) return;
                if (apiResponse.raw().isSuccessful()) {
                    ResultResponse detailResponse = (ResultResponse) apiResponse.body();
                    if (detailResponse != null) {
                        ((ActDashboard) vitrinDetailFragment.getActivity()).loadingDialog.dismiss();
                        vitrinDetailFragment.loadCount = 0;
                        vitrinDetailFragment.loadCount = detailResponse.getStatus();
                        String message = detailResponse.getMessage();
                        if (vitrinDetailFragment.loadCount == 1) {
                            // Any activity that handles ACTION_VIEW for that URI is started; if
                            // none exists, startActivity throws ActivityNotFoundException.
                            vitrinDetailFragment.requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(vitrinDetailFragment.subtitle)));
                            return;
                        } else {
                            HelperView.showSnackbar(vitrinDetailFragment.rootView, message, Snackbar.LENGTH_LONG, "هشدار", null);
                            return;
                        }
                    }
                    // No return here: this path and the non-2xx path share the closing lines after
                    // the if.
                    Log.e("ApartmentApp", "ProblemAtEndPoint");
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                }
                ((ActDashboard) vitrinDetailFragment.getActivity()).loadingDialog.dismiss();
                HelperView.showSnackbar(vitrinDetailFragment.rootView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                return;
            case 14:
                onChargeResponse(apiCall, apiResponse);
                return;
            case 15:
                onPaymentResponse(apiCall, apiResponse);
                return;
            default:
                // Default branch for SubjectDialogFragment: the status goes into
                // selectedColorIndex and the message into replyMessage.
                SubjectDialogFragment subjectDialogFragment = (SubjectDialogFragment) this.target;
                if (apiResponse.raw().isSuccessful()) {
                    TowerInfoResponse subjectResponse = (TowerInfoResponse) apiResponse.body();
                    if (subjectResponse != null) {
                        subjectDialogFragment.selectedColorIndex = subjectResponse.getStatus();
                        subjectDialogFragment.replyMessage = subjectResponse.getMessage();
                        AppUtils.log("dataStatus ||| " + subjectDialogFragment.selectedColorIndex + "||| message data" + subjectDialogFragment.replyMessage);
                        subjectDialogFragment.loadingDialog.dismiss();
                        int subjectStatus = subjectDialogFragment.selectedColorIndex;
                        // Status 1 calls onResume on the object held in fragmentManager, then
                        // dismisses this dialog and calls dismiss on colorAdapter, in that order.
                        if (subjectStatus == 1) {
                            subjectDialogFragment.fragmentManager.onResume();
                            subjectDialogFragment.dismiss();
                            subjectDialogFragment.colorAdapter.dismiss();
                            return;
                        } else if (subjectStatus == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                            return;
                        } else {
                            HelperView.showSnackbar(subjectDialogFragment.rootView, subjectDialogFragment.replyMessage, Snackbar.LENGTH_LONG, "هشدار", null);
                            return;
                        }
                    }
                    // Null body and non-2xx only log, leaving loadingDialog open.
                    Log.e("ApartmentApp", "ProblemAtEndPoint");
                    return;
                }
                AppUtils.log("failedToGetAPI ||| ");
                return;
        }
    }

    /**
     * Receives upload progress when target is a BillPaymentDialog: a value of 42 sets the bar to
     * 42 and the text to "42%". Nothing here limits the value, so the range is whatever the
     * uploader reports.
     */
    @Override
    public void updateProgress(int progress) {
        BillPaymentDialog billPaymentDialog = (BillPaymentDialog) this.target;
        billPaymentDialog.progressBar.setProgress(progress);
        billPaymentDialog.progressText.setText(progress + "%");
    }

    /**
     * Retrofit calls onFailure when the request could not be sent or the reply could not be
     * processed, so no status code exists here. Most kinds close the host's loading dialog and
     * show a failure message.
     */
    @Override
    public void onFailure(retrofit2.Call apiCall, Throwable th) {
        switch (this.kind) {
            // Kinds 0 and 1 log the error first and only then return if the fragment is detached.
            case 0:
                HelperView.logError("onFailure ||| ", th);
                MessageFragment messageFragment = (MessageFragment) this.target;
                if (!messageFragment.isAdded()) return;
                HelperView.showSnackbar(messageFragment.rootView, messageFragment.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                ((ActDashboard) messageFragment.getActivity()).loadingDialog.dismiss();
                return;
            case 1:
                HelperView.logError("onFailure ||| ", th);
                MessageFragment2 messageFragment2 = (MessageFragment2) this.target;
                if (!messageFragment2.isAdded()) return;
                HelperView.showSnackbar(messageFragment2.rootView, messageFragment2.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                ((ActDashboard) messageFragment2.getActivity()).loadingDialog.dismiss();
                return;
            case 2:
                // Kinds 2, 3 and 7 show problem_in_server_response and log only the throwable's
                // message.
                ConsultingServicesFragment consultingServicesFragment = (ConsultingServicesFragment) this.target;
                if (!consultingServicesFragment.isAdded()) return;
                ((ActDashboard) Objects.requireNonNull(consultingServicesFragment.getActivity())).loadingDialog.dismiss();
                Snackbar consultingBar = Snackbar.make(consultingServicesFragment.rootView, consultingServicesFragment.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG);
                consultingBar.setAction("هشدار", null);
                consultingBar.show();
                Log.e("onFailure", "" + th.getMessage());
                return;
            case 3:
                InsuranceListFragment insuranceListFragment = (InsuranceListFragment) this.target;
                if (!insuranceListFragment.isAdded()) return;
                ((ActDashboard) Objects.requireNonNull(insuranceListFragment.getActivity())).loadingDialog.dismiss();
                Snackbar insuranceBar = Snackbar.make(insuranceListFragment.rootView, insuranceListFragment.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG);
                insuranceBar.setAction("هشدار", null);
                insuranceBar.show();
                Log.e("onFailure", "" + th.getMessage());
                return;
            case 4:
                HelperView.logError("onFailure ||| ", th);
                ScoreFragment scoreFragment = (ScoreFragment) this.target;
                if (scoreFragment.getActivity() == null) {
                    return;
                }
                Snackbar scoreBar = Snackbar.make((RelativeLayout) scoreFragment.binding.root, scoreFragment.getString(R.string.error_server), Snackbar.LENGTH_LONG);
                scoreBar.setAction("هشدار", null);
                scoreBar.show();
                ((ActDashboard) scoreFragment.getActivity()).loadingDialog.dismiss();
                return;
            case 5:
                // Kind 5 shows the throwable's own text in a toast.
                androidx.fragment.app.Fragment suiteListFragment = (SuiteListFragment) this.target;
                if (!suiteListFragment.isAdded()) return;
                ((ActDashboard) suiteListFragment.getActivity()).loadingDialog.dismiss();
                Log.e("ApartmentApp", "onfailure " + th);
                Toast.makeText(suiteListFragment.getActivity(), th.toString(), Toast.LENGTH_SHORT).show();
                return;
            case 6:
                HelperView.logError("onFailure ||| ", th);
                MobileInfoFragment mobileInfoFragment = (MobileInfoFragment) this.target;
                if (!mobileInfoFragment.isAdded()) return;
                ((ActDashboard) mobileInfoFragment.getActivity()).loadingDialog.dismiss();
                // Kind 6 failure shows error_dont_save rather than error_server.
                Snackbar mobileBar = Snackbar.make((RelativeLayout) mobileInfoFragment.binding.root, mobileInfoFragment.getContext().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG);
                mobileBar.setAction("هشدار", null);
                mobileBar.show();
                return;
            case 7:
                TutorialsFragment tutorialsFragment = (TutorialsFragment) this.target;
                if (!tutorialsFragment.isAdded()) return;
                ((ActDashboard) Objects.requireNonNull(tutorialsFragment.getActivity())).loadingDialog.dismiss();
                Snackbar tutorialsBar = Snackbar.make(tutorialsFragment.rootView, tutorialsFragment.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG);
                tutorialsBar.setAction("هشدار", null);
                tutorialsBar.show();
                Log.e("onFailure", "" + th.getMessage());
                return;
            case 8:
                HelperView.logError("onFailure ||| ", th);
                CashdeskCycleFragment cashdeskCycleFragment = (CashdeskCycleFragment) this.target;
                if (!cashdeskCycleFragment.isAdded()) return;
                ((ActDashboard) cashdeskCycleFragment.getActivity()).loadingDialog.dismiss();
                Snackbar cashdeskBar = Snackbar.make(cashdeskCycleFragment.rootView, cashdeskCycleFragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                cashdeskBar.setAction("هشدار", null);
                cashdeskBar.show();
                return;
            case 9:
                HelperView.logError("onFailure ||| ", th);
                // Kind 9 has no attachment check, the same as its response branch.
                VerifyUnitFragment verifyUnitFragment = (VerifyUnitFragment) this.target;
                ((ActMain) verifyUnitFragment.getActivity()).loadingDialog.dismiss();
                Snackbar verifyBar = Snackbar.make(verifyUnitFragment.rootView, verifyUnitFragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                verifyBar.setAction("هشدار", null);
                verifyBar.show();
                return;
            case 10:
                HelperView.logError("onFailure ||| ", th);
                ShowcaseFragment showcaseFragment = (ShowcaseFragment) this.target;
                if (!showcaseFragment.isAdded()) return;
                ((ActDashboard) showcaseFragment.getActivity()).loadingDialog.dismiss();
                HelperView.showSnackbar(showcaseFragment.rootView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                return;
            case 11:
                VitrinDetailFragment vitrinDetailFragment = (VitrinDetailFragment) this.target;
                if (!vitrinDetailFragment.isAdded()) return;
                ((ActDashboard) vitrinDetailFragment.getActivity()).loadingDialog.dismiss();
                AppUtils.log("onFailure ||| " + th);
                HelperView.showSnackbar(vitrinDetailFragment.rootView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                return;
            case 14:
                // Kind 14 has no isAdded check and appends the throwable's text to the error
                // string.
                Log.e("ApartmentApp", "onfailure " + th);
                ChargeFragment chargeFragment = (ChargeFragment) this.target;
                chargeFragment.loadingDialog.dismiss();
                Snackbar.make(chargeFragment.rootView, chargeFragment.getString(R.string.error_server) + th, Snackbar.LENGTH_SHORT).show();
                return;
            case 15:
                Log.e("ApartmentApp", "onfailure " + th);
                ChargeFragment4 chargeFragment4 = (ChargeFragment4) this.target;
                // Kind 15 logs before checking that the fragment is attached.
                if (!chargeFragment4.isAdded()) return;
                chargeFragment4.loadingDialog.dismiss();
                Snackbar paymentBar = Snackbar.make(chargeFragment4.rootView, chargeFragment4.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                paymentBar.setAction("هشدار", null);
                paymentBar.show();
                return;
            default:
                // The default branch shows a fixed message and leaves loadingDialog as it is.
                HelperView.logError("onFailure ||| ", th);
                HelperView.showSnackbar(((SubjectDialogFragment) this.target).rootView, "خطا در ارسال اطلاعات به پایگاه", Snackbar.LENGTH_LONG, "هشدار", null);
                return;
        }
    }

    /**
     * Negative button: in the default kind it means the gallery; in kind 28 it is the rationale
     * dialog's button that asks for the camera permission.
     */
    @Override
    public void onNegative(Dialog dialog) {
        switch (this.kind) {
            case 28:
                dialog.dismiss();
                ((BillDialogClickListener) ((ChargeInfoListener) this.target).target).fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1001);
                return;
            default:
                dialog.dismiss();
                BillPaymentDialog billPaymentDialog = ((BillDialogClickListener) this.target).fragment;
                // The gallery needs both the read and write storage permissions; if either is
                // missing, the rationale dialog is shown with a TaggedCallback of kind 6 that
                // wraps this instance.
                if (androidx.core.content.ContextCompat.checkSelfPermission(billPaymentDialog.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(billPaymentDialog.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    billPaymentDialog.pickImage();
                    return;
                } else {
                    AppUtils.showPermissionRationale(billPaymentDialog.getActivity(), new app.callbacks.TaggedCallback(6, this), billPaymentDialog.getString(R.string.PermisionDialog_Gallery_Description));
                    return;
                }
        }
    }

    /**
     * Used for every role that needs a fragment, dialog or other listener; target is stored as
     * given, with no check that it matches kind.
     */
    public ChargeInfoListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
