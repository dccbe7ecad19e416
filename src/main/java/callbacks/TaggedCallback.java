/*
 * Bundles several unrelated callbacks into one class whose behaviour depends on which constructor
 * built the instance and on the target and kind it holds. Each callback method casts target to the
 * type it needs: a sheet behaviour for window insets, a text direction algorithm for direction
 * checks, a StringBuilder for appendItem, a Handler for recycling, a toolbar host for menu events,
 * and a dialog or fragment for the Retrofit replies, where kind picks the screen. The flag field
 * means something different in each use: a reentry guard, a first-item marker, a fallback
 * direction, a gesture-inset switch, or a choice between two UI outcomes. An instance must only be
 * driven through the methods that match how it was built, or the casts fail.
 */
package callbacks;

import com.cyviza.apartment.helper.HelperView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;


import com.google.android.gms.internal.measurement.xf;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cyviza.apartment.Api.ResultResponse;
import com.cyviza.apartment.Api.VerifyResponse;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;

import io.realm.internal.a_2;

import insets.SheetInsetsBehavior;

import com.google.android.material.internal.ViewUtils;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import appbar.ToolbarActionHost;

import bidi.TextDirectionAlgorithm;
import bidi.TextDirections;

import app.callback.MultiCallback;

import encoding.IndexConsumer;
import encoding.IndexSource;

import androidx.core.graphics.Insets;

import com.google.android.material.snackbar.Snackbar;

import com.bumptech.glide.load.engine.Resource;

import recycling.RecycleHandlerCallback;

import androidx.core.view.WindowInsetsCompat;

import app.ui.AddExpenseFragment;
import app.ui.AddIncomeFragment;
import app.ui.AddTransferFragment;
import app.ui.InsertTowerDialog;

import app.charge.ChargeFragment4;
import app.charge.ChargeFragment5;

import util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * target is final, so the object an instance works on never changes after construction.
 */
public class TaggedCallback implements MenuPresenter.Callback, a_2, Callback, IndexConsumer, ViewUtils.OnApplyWindowInsetsListener {
    public final Object target;
    /**
     * Read only by onResponse and onFailure to pick the screen; 6 to 10 are matched there, and any
     * other value falls to the ChargeFragment5 branch.
     */
    public int kind;
    /**
     * Left false by the (Object, int, boolean) constructor and set true by the (int, Object)
     * constructor; the remaining constructors either take it as an argument or compute it.
     */
    public boolean flag;

    /**
     * Starts with flag true. appendItem then writes no separator before its first value,
     * onApplyWindowInsets records the gesture inset, and executeNow always posts to the handler.
     */
    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flag = true;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // The system window insets drive left, right, top and bottom; the mandatory gesture insets
        // only feed the gesture bottom value further down.
        Insets systemInsets = insets.getSystemWindowInsets();
        Insets gestureInsets = insets.getMandatorySystemGestureInsets();
        SheetInsetsBehavior behavior = (SheetInsetsBehavior) this.target;
        boolean applyBottomPadding = behavior.D;
        int top = systemInsets.top;
        int right = systemInsets.right;
        int left = systemInsets.left;
        // The top system inset is always written to behavior.L, whatever the other switches say.
        behavior.L = top;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. In RTL the start and end initial
        // paddings swap sides, so the left padding is built from the end padding.
        boolean isRtl = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // With behavior.D set, the bottom padding becomes the system bottom inset plus the initial
        // bottom padding; for example an inset of 48 and an initial 16 give 64. Otherwise the
        // current bottom padding is kept.
        if (applyBottomPadding) {
            behavior.K = insets.getSystemWindowInsetBottom();
            paddingBottom = behavior.K + initialPadding.bottom;
        }
        if (behavior.E) {
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start) + left;
        }
        if (behavior.F) {
            paddingRight = (isRtl ? initialPadding.start : initialPadding.end) + right;
        }
        // The cast assumes the view's layout params are MarginLayoutParams. Each margin is
        // compared before it is set, so only a real change is recorded.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        if (behavior.H && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left;
            marginsChanged = true;
        }
        if (behavior.I && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right;
            marginsChanged = true;
        }
        if (behavior.J && layoutParams.topMargin != systemInsets.top) {
            layoutParams.topMargin = systemInsets.top;
            marginsChanged = true;
        }
        // setLayoutParams is called only when a margin actually changed, which spares a layout
        // request on repeated inset passes with the same values.
        if (marginsChanged) {
            view.setLayoutParams(layoutParams);
        }
        // Top padding is kept as it is; only left, right and bottom come from the insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        // When flag is set, the gesture bottom inset is stored in behavior.B on every pass.
        boolean useGestureInset = this.flag;
        if (useGestureInset) {
            behavior.B = gestureInsets.bottom;
        }
        // behavior.Q() runs only when a bottom value was written, either through D or through the
        // gesture inset. The insets are returned unconsumed so that children still see them.
        if (applyBottomPadding || useGestureInset) {
            behavior.Q();
        }
        return insets;
    }

    public boolean isFlagSet() {
        return this.flag;
    }

    /**
     * Delegates to the (Object, int, boolean) constructor with kind 4, then stores in flag the
     * answer to give for text that has no strong direction.
     */
    public TaggedCallback(TextDirectionAlgorithm helper, boolean defaultIsRtl) {
        this(helper, 4, false);
        this.flag = defaultIsRtl;
    }

    /**
     * Decides from the first strongly directional character among the first count characters. It
     * returns true for right-to-left, false for left-to-right, and flag when no such character is
     * found or no algorithm is set.
     */
    public boolean isRtlText(CharSequence charSequence, int count) {
        // A null text, a negative count, or a count beyond the text's length throws
        // IllegalArgumentException; a count of 0 skips the loop and returns flag.
        if (charSequence != null && count >= 0 && charSequence.length() - count >= 0) {
            TextDirectionAlgorithm algorithm = (TextDirectionAlgorithm) this.target;
            if (algorithm == null) {
                return isFlagSet();
            }
            // 0: right-to-left, 1: left-to-right, 2: not yet known
            int state = 2;
            // The loop stops as soon as state leaves 2, so only the first deciding character
            // counts; for example "12ab" passes over the digits as neutral and returns false at
            // 'a'.
            for (int index = 0; index < count && state == 2; index++) {
                byte directionality = Character.getDirectionality(charSequence.charAt(index));
                TaggedCallback fallback = TextDirections.FALLBACK;
                // Directionality 0 is LEFT_TO_RIGHT; it skips the block and goes straight to state
                // 1.
                if (directionality != 0) {
                    // 1 and 2 are RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC, and both count as
                    // right-to-left.
                    if (directionality == 1 || directionality == 2) {
                        state = 0;
                        continue;
                    }
                    // 14 and 15, the left-to-right embedding and override marks, break out to the
                    // left-to-right assignment; 16 and 17, their right-to-left counterparts, give
                    // right-to-left. Every other class is neutral and the scan goes on.
                    switch (directionality) {
                        case 14:
                        case 15:
                            break;
                        case 16:
                        case 17:
                            state = 0;
                            continue;
                        default:
                            state = 2;
                            continue;
                    }
                }
                state = 1;
            }
            if (state != 0) {
                if (state != 1) {
                    return isFlagSet();
                }
                return false;
            }
            return true;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Writes comma-separated values into the StringBuilder target. The first call while flag is
     * true clears flag and writes no separator, so 3, 5 and 7 give "3, 5, 7".
     */
    @Override
    public void appendItem(IndexSource source, int value) {
        Object obj = this.target;
        if (this.flag) {
            this.flag = false;
        } else {
            ((StringBuilder) obj).append(", ");
        }
        ((StringBuilder) obj).append(value);
    }

    /**
     * Sets all three fields directly, letting the caller choose the starting flag.
     */
    public TaggedCallback(Object obj, boolean flag, int kind) {
        this.kind = kind;
        this.target = obj;
        this.flag = flag;
    }

    public void onPause() {
    }

    /**
     * Recycles the resource at once unless a recycle is already running in this object or the
     * caller asks for posting. In those two cases it sends message 1, carrying the resource, to
     * the Handler target instead.
     */
    public void executeNow(Resource resource, boolean postToHandler) {
        Object target = this.target;
        synchronized (this) {
            // synchronized is reentrant, so if recycle() calls back into executeNow on the same
            // thread, flag is still true and the nested resource is posted rather than recycled
            // recursively.
            if (this.flag || postToHandler) {
                Message obtainMessage = ((Handler) target).obtainMessage(1, resource);
                obtainMessage.sendToTarget();
                return;
            }
            this.flag = true;
            resource.recycle();
            this.flag = false;
        }
    }

    public void onResume() {
    }

    /**
     * Calls d on the buffer with position p and 1 before the write, then stores value at q[p],
     * read as a char array, and advances p by one.
     */
    public void writeChar(char value) {
        xf buffer = (xf) this.target;
        buffer.d(buffer.p, 1);
        ((char[]) buffer.q)[buffer.p++] = value;
    }

    /**
     * Clears flag, so the next appendItem writes a separator, and onCloseMenu and executeNow are
     * no longer held back by it.
     */
    public void reset() {
        this.flag = false;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuData) {
        ToolbarActionHost host = (ToolbarActionHost) this.target;
        // Reports the submenu opening to the window callback with feature id 108, the same id
        // onCloseMenu uses, and returns true.
        host.windowCallback.onMenuOpened(108, menuData);
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuData, boolean allMenusClosed) {
        ToolbarActionHost host = (ToolbarActionHost) this.target;
        // flag is a reentry guard: a call made while another call sits between setting and
        // clearing flag returns at once, so the dismissal and the panel-closed report run once per
        // close. An instance built with flag true, as by the (int, Object) constructor, ignores
        // every close until reset().
        if (flag) {
            return;
        }
        flag = true;
        host.toolbar.dismissPopupMenus();
        host.windowCallback.onPanelClosed(108, menuData);
        flag = false;
    }

    @Override
    public void onResponse(Call call, final Response response) {
        // kind picks which screen sent the request. Each branch casts target to that screen and,
        // when the reply succeeds, updates its UI and dismisses the loading dialog.
        switch (this.kind) {
            // Handles a verification reply for InsertTowerDialog. Whatever the outcome, the
            // activity's loading dialog is dismissed once more at the end of this branch,
            // including on the status 200 and unsuccessful paths.
            case 6: {
                boolean validName = true;
                InsertTowerDialog dialog = (InsertTowerDialog) this.target;
                if (response.isSuccessful()) {
                    VerifyResponse verifyResponse = (VerifyResponse) response.body();
                    if (verifyResponse != null) {
                        dialog.mode = verifyResponse.getStatus();

                        int mode = dialog.mode;
                        // Status 1 fills the owner name fields, status 200 calls
                        // Global.requestAuthToken with Global.getUserInfo(), and any other status
                        // shows R.string.tower_error_shaba.
                        if (mode == 1) {
                            ((ActAddApartmentTab) dialog.getActivity()).loadingDialog.dismiss();
                            String firstName = verifyResponse.getData().getFirstName();
                            String lastName = verifyResponse.getData().getLastName();
                            // A missing first or last name in the reply counts as invalid: the
                            // name fields are cleared and a hard-coded warning snackbar is shown
                            // instead.
                            if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
                                validName = false;
                            }
                            if (validName) {
                                // The reply's names go into both the dialog's edit fields and the
                                // activity's ownerName and ownerFamily; with flag set, a confirm
                                // dialog showing pendingText follows.
                                dialog.pendingText = verifyResponse.getVerifyMessage();
                                dialog.ownerNameEdit.setText(verifyResponse.getData().getFirstName());
                                dialog.ownerFamilyEdit.setText(verifyResponse.getData().getLastName());
                                ActAddApartmentTab act = (ActAddApartmentTab) dialog.getActivity();
                                act.ownerName = verifyResponse.getData().getFirstName();
                                act.ownerFamily = verifyResponse.getData().getLastName();
                                if (flag) {
                                    AppUtils.showConfirmDialog(dialog.getActivity(), new MultiCallback(18, dialog), dialog.pendingText);
                                }
                            } else {
                                HelperView.showSnackbar(dialog.rootView, "شماره شبا نامعتبر", Snackbar.LENGTH_LONG, "هشدار", null);
                                dialog.ownerNameEdit.setText("");
                                dialog.ownerFamilyEdit.setText("");

                            }
                        } else if (mode == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActAddApartmentTab) dialog.getActivity()).loadingDialog.dismiss();
                            Snackbar bar = Snackbar.make(dialog.rootView, dialog.getContext().getString(R.string.tower_error_shaba), Snackbar.LENGTH_LONG);
                            bar.setAction("هشدار", null);
                            bar.show();
                        }
                    } else {
                        Log.e("BuildingApp", "ProblemAtEndPoint");
                        ((ActAddApartmentTab) dialog.getActivity()).loadingDialog.dismiss();
                        Snackbar bar = Snackbar.make(dialog.rootView, dialog.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        bar.setAction("هشدار", null);
                        bar.show();
                    }

                } else {
                    // An unsuccessful HTTP response is only logged here; the user sees no message,
                    // only the dismissal below.
                    AppUtils.logMessage("failedToGetAPI ||| ");

                }
                ((ActAddApartmentTab) dialog.getActivity()).loadingDialog.dismiss();
                return;
            }
            // Handles the expense form reply. The two lists are cleared for any non-null body
            // before the status is checked, so even an error reply empties them.
            case 7: {
                AddExpenseFragment fragment = (AddExpenseFragment) this.target;
                if (response.isSuccessful()) {
                    TowerInfoResponse towerInfoResponse = (TowerInfoResponse) response.body();
                    if (towerInfoResponse != null) {

                        fragment.howtoItems.clear();
                        fragment.suiteList.clear();

                        // The status goes to savedStatus and the server message to subjectId,
                        // which the error path then shows as snackbar text.
                        fragment.savedStatus = towerInfoResponse.getStatus();
                        fragment.subjectId = towerInfoResponse.getMessage();
                        int status = fragment.savedStatus;
                        if (status == 1) {
                            // flag picks the attachment slot to reset: true clears the second
                            // image's state, statusCode and layout, while false clears the first
                            // image's state, paymentType and layout.
                            if (flag) {
                                fragment.pickedFile2 = false;
                                fragment.galleryImage2Taken = false;
                                fragment.statusCode = "0";
                                fragment.fileLayout2.setVisibility(View.GONE);
                                fragment.imageTitleText1.setVisibility(View.VISIBLE);
                            } else {
                                fragment.galleryImage1Taken = false;
                                fragment.cameraImage1Taken = false;
                                fragment.paymentType = "0";
                                fragment.imageTitleText1.setVisibility(View.VISIBLE);
                                fragment.fileLayout1.setVisibility(View.GONE);
                            }
                            // Both slots then show the add button again, re-enable the insert
                            // button at full opacity and dismiss the loading dialog.
                            fragment.addImageButton.setVisibility(View.VISIBLE);
                            fragment.insertButton.setEnabled(true);
                            fragment.insertButton.setAlpha(1f);
                            ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
                        } else if (status == 200) {
                            // Unlike the other statuses, 200 leaves the loading dialog up here,
                            // and the same holds in kinds 8 and 9.
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
                            HelperView.showSnackbar(fragment.rootView, fragment.subjectId, Snackbar.LENGTH_LONG, "هشدار", null);
                        }
                    } else {
                        Log.e("BuildingApp", "ProblemAtEndPoint");
                        ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
                        HelperView.showSnackbar(fragment.rootView, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                    }
                } else {
                    // As with a null body, a failed HTTP status dismisses the loading dialog and
                    // shows the hard-coded error snackbar.
                    AppUtils.logMessage("failedToGetAPI ||| ");
                    ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
                    HelperView.showSnackbar(fragment.rootView, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                }
                return;
            }
            // Handles the income form reply, shaped like kind 7 but with different fields: the
            // status lands in attachmentCount and the message in subjectId.
            case 8: {
                AddIncomeFragment fragment = (AddIncomeFragment) this.target;
                if (response.isSuccessful()) {
                    TowerInfoResponse towerInfoResponse = (TowerInfoResponse) response.body();
                    if (towerInfoResponse != null) {

                        fragment.pendingAttachments.clear();
                        fragment.attachments.clear();

                        fragment.attachmentCount = towerInfoResponse.getStatus();
                        fragment.subjectId = towerInfoResponse.getMessage();
                        int status = fragment.attachmentCount;
                        if (status == 1) {
                            // With flag set, only the second file layout is hidden. The first
                            // slot's gallery and camera flags are cleared only when flag is false,
                            // and no button is re-enabled in this branch.
                            if (flag) {

                                fragment.fileLayout2.setVisibility(View.GONE);
                                fragment.imageTitleText.setVisibility(View.VISIBLE);
                            } else {
                                fragment.imageFromGallery = false;
                                fragment.imageFromCamera = false;
                                fragment.imageTitleText.setVisibility(View.VISIBLE);
                                fragment.fileLayout1.setVisibility(View.GONE);
                            }
                            fragment.addImageButton.setVisibility(View.VISIBLE);

                            ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                        } else if (status == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                            HelperView.showSnackbar(fragment.rootView, fragment.subjectId, Snackbar.LENGTH_LONG, "هشدار", null);
                        }
                    } else {
                        Log.e("BuildingApp", "ProblemAtEndPoint");
                        ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                        HelperView.showSnackbar(fragment.rootView, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                    }
                } else {
                    AppUtils.logMessage("failedToGetAPI ||| ");
                    ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                    HelperView.showSnackbar(fragment.rootView, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                }


                return;
            }
            // Handles the transfer form reply. Unlike kinds 7 and 8, no lists are cleared, and the
            // message goes to lastText for the error snackbar.
            case 9: {
                AddTransferFragment fragment = (AddTransferFragment) this.target;
                if (response.isSuccessful()) {
                    TowerInfoResponse towerInfoResponse = (TowerInfoResponse) response.body();
                    if (towerInfoResponse != null) {
                        fragment.attachmentCount = towerInfoResponse.getStatus();
                        fragment.lastText = towerInfoResponse.getMessage();
                        int status = fragment.attachmentCount;
                        if (status == 1) {
                            // flag again selects the slot: fileLayoutSecond when true, or the
                            // first layout with its picked and captured flags when false.
                            // sendButton is then re-enabled at full opacity.
                            if (flag) {

                                fragment.fileLayoutSecond.setVisibility(View.GONE);
                                fragment.imageTitleText.setVisibility(View.VISIBLE);
                            } else {
                                fragment.hasPickedImage = false;
                                fragment.hasCapturedImage = false;
                                fragment.imageTitleText.setVisibility(View.VISIBLE);
                                fragment.fileLayout.setVisibility(View.GONE);
                            }
                            fragment.addImageButton.setVisibility(View.VISIBLE);
                            fragment.sendButton.setEnabled(true);

                            fragment.sendButton.setAlpha(1f);
                            ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                        } else if (status == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                            HelperView.showSnackbar(fragment.rootView, fragment.lastText, Snackbar.LENGTH_LONG, "هشدار", null);
                        }
                    } else {
                        Log.e("BuildingApp", "ProblemAtEndPoint");
                        ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                        HelperView.showSnackbar(fragment.rootView, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                    }
                } else {
                    AppUtils.logMessage("failedToGetAPI ||| ");
                    ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                    HelperView.showSnackbar(fragment.rootView, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                }
                return;
            }
            case 10: {
                ChargeFragment4 fragment = (ChargeFragment4) this.target;
                // The reply can arrive after the fragment is detached, when it can no longer call
                // getString or reach its activity, so the reply is dropped.
                if (!fragment.isAdded()) return;

                if (response.isSuccessful()) {
                    fragment.loadingDialog.dismiss();
                    ResultResponse resultResponse = (ResultResponse) response.body();
                    if (resultResponse != null) {
                        // flag true moves straight to screen 4. flag false shows the server
                        // message and returns to screen 1. The loading dialog is dismissed on
                        // every path of an added fragment.
                        if (!flag) {
                            Snackbar.make(((ActCharge) fragment.getActivity()).chargeBodyContainer, resultResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
                            ((ActCharge) fragment.getActivity()).showScreen(1);
                        } else {
                            ((ActCharge) fragment.getActivity()).showScreen(4);
                        }
                        Log.i("BuildingApp", resultResponse.getMessage());
                    } else {
                        // A null body shows R.string.error_server on the fragment's own root view
                        // rather than on the activity container.
                        Snackbar.make(fragment.rootView, fragment.getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
                        fragment.loadingDialog.dismiss();
                        Log.e("BuildingApp", "ProblemAtEndPoint ");
                    }
                } else {
                    Snackbar.make(fragment.rootView, fragment.getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
                    fragment.loadingDialog.dismiss();
                    Log.e("BuildingApp", "failedToGetAPI ");
                }
                return;
            }
            default: {
                // Every kind not matched above lands here, and target must then be a
                // ChargeFragment5.
                ChargeFragment5 fragment = (ChargeFragment5) this.target;
                if (!fragment.isAdded()) return;
                if (response.isSuccessful()) {
                    fragment.loadingDialog.dismiss();
                    ResultResponse resultResponse = (ResultResponse) response.body();
                    if (resultResponse != null) {
                        // The same rules as role 10 apply, except that the paths move to
                        // screens 2 and 5.
                        if (!flag) {
                            Snackbar.make(((ActCharge) fragment.getActivity()).chargeBodyContainer, resultResponse.getMessage(), Snackbar.LENGTH_SHORT).show();

                            ((ActCharge) fragment.getActivity()).showScreen(2);
                        } else {
                            ((ActCharge) fragment.getActivity()).showScreen(5);
                        }
                        Log.i("BuildingApp", resultResponse.getMessage());
                    } else {
                        Snackbar.make(fragment.rootView, fragment.getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
                        fragment.loadingDialog.dismiss();
                        Log.e("BuildingApp", "ProblemAtEndPoint ");
                    }
                } else {
                    Snackbar.make(fragment.rootView, fragment.getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
                    fragment.loadingDialog.dismiss();
                    Log.e("BuildingApp", "failedToGetAPI ");
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Every role dismisses its loading dialog and shows an error, role 10 and the default role
        // only while their fragment is added. For these two, the throwable's text is appended to
        // the shown message.
        switch (this.kind) {
            case 6:
                HelperView.logError("onFailure ||| ", t);
                InsertTowerDialog towerDialog = (InsertTowerDialog) this.target;
                ((ActAddApartmentTab) towerDialog.getActivity()).loadingDialog.dismiss();
                ((ActAddApartmentTab) towerDialog.getActivity()).loadingDialog.dismiss();
                Snackbar bar = Snackbar.make(towerDialog.rootView, towerDialog.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
                return;
            // Kinds 7 to 9 log the throwable through AppUtils.logMessage and show the same
            // hard-coded snackbar as their failed-response path.
            case 7:
                AddExpenseFragment expenseFragment = (AddExpenseFragment) this.target;
                ((ActExpensesTab) expenseFragment.getActivity()).loadingDialog.dismiss();
                AppUtils.logMessage("onFailure ||| " + t);
                HelperView.showSnackbar(expenseFragment.rootView, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                return;
            case 8:
                AddIncomeFragment incomeFragment = (AddIncomeFragment) this.target;
                ((ActDashboard) incomeFragment.getActivity()).loadingDialog.dismiss();

                AppUtils.logMessage("onFailure ||| " + t);
                HelperView.showSnackbar(incomeFragment.rootView, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);

                return;
            case 9:
                AddTransferFragment transferFragment = (AddTransferFragment) this.target;
                ((ActDashboard) transferFragment.getActivity()).loadingDialog.dismiss();
                AppUtils.logMessage("onFailure ||| " + t);
                HelperView.showSnackbar(transferFragment.rootView, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                return;
            case 10:
                // The failure is logged before the isAdded check, so it is recorded even when a
                // detached fragment skips the UI work.
                Log.e("BuildingApp", "onfailure " + t);
                ChargeFragment4 chargeFragment4 = (ChargeFragment4) this.target;
                if (!chargeFragment4.isAdded()) return;
                chargeFragment4.loadingDialog.dismiss();
                Snackbar.make(chargeFragment4.rootView, chargeFragment4.getString(R.string.error_server) + "\n" + t, Snackbar.LENGTH_SHORT).show();
                return;
            default:
                Log.e("BuildingApp", "onfailure " + t);
                ChargeFragment5 chargeFragment5 = (ChargeFragment5) this.target;
                if (!chargeFragment5.isAdded()) return;
                chargeFragment5.loadingDialog.dismiss();
                Snackbar.make(chargeFragment5.rootView, chargeFragment5.getString(R.string.error_server) + "\n" + t, Snackbar.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * Leaves flag false, so onCloseMenu and executeNow do their work on the first call, and
     * appendItem writes a separator before the first value.
     */
    public TaggedCallback(Object obj, int kind, boolean unused) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 5 targets a Handler on the main looper whose messages go to RecycleHandlerCallback(0),
     * which is where executeNow posts. Other kinds target the calling thread's Looper, which is
     * null on a thread without one.
     */
    public TaggedCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.target = new Handler(Looper.getMainLooper(), new RecycleHandlerCallback(0));
                return;
            default:
                this.target = Looper.myLooper();
                String name = Thread.currentThread().getName();
                // flag records whether the constructing thread's name starts with
                // "IntentService["; a null name gives false.
                this.flag = name != null && name.startsWith("IntentService[");
                return;
        }
    }
}
