/*
 * Shows the third step of a tower's charge flow: the totals, penalty, deadline and title of a
 * calculated charge, with buttons to confirm showing or cancelling it or to open the invoice
 * screen. Charge data comes from the hosting ActCharge when it already holds it; otherwise
 * handleAction fetches it through calcCharge. Every action goes through handleAction, which checks
 * the network first and, when offline, stores the action in pendingAction and shows the no-network
 * dialog. Each request opens a non-cancelable loading dialog before it is enqueued with a tagged
 * callback. The cancel, show and invoice actions read the charge id from chargeInfo, so it must be
 * set first.
 */
package app.charge;

import app.ui.ScreenClickDispatcher;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.badoualy.stepperindicator.StepperIndicator;
import callbacks.SixValueHolder;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.ChargeResponse;
import com.cyviza.apartment.Api.FinanceTotals;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import app.apartment.callbacks.MultiActionClickListener;
import app.callback.CallbackHandler;
import app.persian.PersianEditText;
import app.ui.ApiResponseHandler2;
import app.ui.ChargeInfoListener;
import callbacks.TaggedCallback;
import listeners.DialogDismissListener;
import com.cyviza.apartment.helper.HelperView;
import util.AppUtils;

public class ChargeFragment4 extends Fragment implements View.OnClickListener {

    /**
     * chargeId holds the activity's towerId, not a charge id; it is sent as the tower argument of
     * calcCharge and as the first argument of sendChargeRequest. currency stays empty until
     * onCreateView reads the stored value.
     */
    public String chargeId, currency = "";
    /**
     * Points only at the latest loading dialog; each showLoadingDialog call builds a new one and
     * overwrites this reference.
     */
    public Dialog loadingDialog;
    public View rootView;
    public ApartmentApi api;
    // The action that the no-network dialog's retry sends again.
    public String pendingAction;
    public ArrayList items = new ArrayList<>();
    public final ArrayList entries = new ArrayList<>();
    public LinearLayout infoLine, buttonsLayout;
    public RelativeLayout header, messageLayout, step1Fields;
    /**
     * Charge values are read by field: b is the title, c the deadline in days, d_2 the penalty, e
     * the total charge, f a FinanceTotals and g_2 a ChargeResponse that supplies the charge id.
     */
    public SixValueHolder chargeInfo;
    public StepperIndicator stepper;
    public TextView tvTotalCharge, tvTotalExpense, tvDeadTime, tvStatus, tvTitleLabel, tvMessage, tvPenalty;
    public AppCompatButton btnSubmit, btnCancel, btnShowInvoice;
    public ImageView imgStatus;

    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup cont, Bundle savedInstanceState) {
        // #################################### Init Views ###############################################
        rootView = i.inflate(R.layout.fragment_charge, cont, false);
        chargeId = ((ActCharge) getActivity()).towerId;
        api = Global.tokenRetrofit.create(ApartmentApi.class);
        stepper = rootView.findViewById(R.id.stepper_indicator);
        infoLine = rootView.findViewById(R.id.charge_info_line);
        buttonsLayout = rootView.findViewById(R.id.charge_buttons_sh_li);
        header = rootView.findViewById(R.id.charge_header);
        messageLayout = rootView.findViewById(R.id.charge_content_message);
        step1Fields = rootView.findViewById(R.id.charge_content_step1_fields);
        btnSubmit = rootView.findViewById(R.id.charge_btn_submit);
        btnShowInvoice = rootView.findViewById(R.id.charge_btn_show_invoice);
        btnCancel = rootView.findViewById(R.id.charge_btn_cancel);
        tvTotalCharge = rootView.findViewById(R.id.charge_tv_total_charge_tower);
        tvTotalExpense = rootView.findViewById(R.id.charge_tv_total_expense_tower);
        tvPenalty = rootView.findViewById(R.id.charge_tv_penalty);
        tvDeadTime = rootView.findViewById(R.id.charge_tv_dead_time);
        tvMessage = rootView.findViewById(R.id.charge_tv_message);
        tvStatus = rootView.findViewById(R.id.charge_status);
        tvTitleLabel = rootView.findViewById(R.id.charge_tv_title_lable);
        AppCompatEditText edtTitle = rootView.findViewById(R.id.charge_edt_title);
        AppCompatEditText edtDeadTime = rootView.findViewById(R.id.charge_edt_dead_time);
        AppCompatEditText edtPenalty = rootView.findViewById(R.id.charge_edt_penalty);
        imgStatus = rootView.findViewById(R.id.ic_charge_status);

        // Sets the layout for this step: the stepper at index 2; the summary line, header, message
        // and buttons shown; the step-one input fields and status text hidden.
        stepper.setCurrentStep(2);
        infoLine.setVisibility(View.VISIBLE);
        buttonsLayout.setVisibility(View.VISIBLE);
        tvStatus.setVisibility(View.GONE);
        header.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.VISIBLE);
        step1Fields.setVisibility(View.GONE);
        btnSubmit.setText(getString(R.string.charge_label_show_charge));
        imgStatus.setImageDrawable(getContext().getDrawable(R.mipmap.ic_checked_white));
        // All three buttons share this fragment's onClick, which tells them apart by view id.
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnShowInvoice.setOnClickListener(this);
        // Use the charge info already loaded by the activity, otherwise fetch it
        chargeInfo = ((ActCharge) getActivity()).chargeData;
        if (chargeInfo == null) {
            handleAction("get_charge_details");
        } else {
            fillChargeInfo();
        }

        // Loads the currency suffix that fillChargeInfo appends, from Global.preferences under the
        // key ShPCurrency.
        SharedPreferences preferences = Global.preferences;
        currency = HelperView.storedString(Global.appContext, R.string.CToman, preferences, "ShPCurrency");

        return rootView;
    }

    /**
     * Copies chargeInfo into the text views, so chargeInfo must be non-null and f must be a
     * FinanceTotals. The two totals are grouped by thousands and the penalty is shown as stored;
     * each of the three gets a space and the currency appended.
     */
    @SuppressLint("SetTextI18n")
    public final void fillChargeInfo() {
        HelperView.showAppended(new StringBuilder().append(PersianEditText.formatThousands((String) chargeInfo.e)).append(" "), currency, tvTotalCharge);
        HelperView.showAppended(new StringBuilder().append(PersianEditText.formatThousands(((FinanceTotals) chargeInfo.f).getTotalExpense())).append(" "), currency, tvTotalExpense);
        // For example, c = "10" displays as "10" followed by a space and the day label.
        tvDeadTime.setText((String) chargeInfo.c + " " + getString(R.string.day));
        HelperView.showAppended(new StringBuilder().append((String) chargeInfo.d_2).append(" "), currency, tvPenalty);
        tvTitleLabel.setText((String) chargeInfo.b);
        tvMessage.setText(getString(R.string.charge_message_step3));
    }

    /**
     * The flag picks the endpoint: true calls showCharge and false calls cancelCharge, both with
     * the same two arguments. The same flag goes to TaggedCallback with tag 10, so the response
     * handler knows which request it answers. In this class the first argument is always the tower
     * id from chargeId.
     */
    public final void sendChargeRequest(String amount, String acid, boolean frag) {
        showLoadingDialog();
        (!frag ? api.cancelCharge(amount, acid) : api.showCharge(amount, acid)).enqueue(new TaggedCallback(this, frag, 10));
    }

    public final void handleAction(String action) {
        // The network check covers every action, including nextStep, which makes no request.
        if (!AppUtils.isNetworkAvailable()) {
            // Only the latest blocked action is kept; another offline call replaces it.
            pendingAction = action;
            showDialog("noNet", "");
            return;
        }
        // Actions are matched by exact string; when online, an unknown action does nothing.
        if (action.equals("get_charge_details")) {
            String towerId = this.chargeId;
            String chargeType = "1";
            String to = "0";
            String simple = "0";
            showLoadingDialog();
            // Requests the charge calculation with the fixed arguments "1", "0" and "0" after the
            // tower id; ChargeInfoListener, tagged 15, is handed the result.
            api.calcCharge(towerId, chargeType, to, simple).enqueue(new ChargeInfoListener(15, this));
        } else if (action.equals("cancel_charge")) {
            // show_invoice_custom sends exactly the same request as show_charge; cancel differs
            // only in the false flag.
            sendChargeRequest(this.chargeId, String.valueOf(((ChargeResponse) chargeInfo.g_2).getData().getCharge().getChargeId()), false);
        } else if (action.equals("show_charge")) {
            sendChargeRequest(this.chargeId, String.valueOf(((ChargeResponse) chargeInfo.g_2).getData().getCharge().getChargeId()), true);
        } else if (action.equals("show_invoice_custom")) {
            sendChargeRequest(this.chargeId,
                    String.valueOf(((ChargeResponse) chargeInfo.g_2).getData().getCharge().getChargeId()), true);
        } else if (action.equals("nextStep")) {
            ((ActCharge) getActivity()).showScreen(4);
        } else if (action.equals("show_invoice")) {
            // Fetches the suites for this charge id; CallbackHandler with tag 26 wraps
            // ApiResponseHandler2 with tag 25, and both are bound to this fragment.
            int chargeId = ((ChargeResponse) chargeInfo.g_2).getData().getCharge().getChargeId();
            ApiResponseHandler2 callback = new ApiResponseHandler2(25, this);
            showLoadingDialog();
            api.getSuitesBasedOnCalc(chargeId).enqueue(new CallbackHandler(this, 26, callback));
        }
    }

    /**
     * The mode string selects the layout and buttons; text is used only as the title of the
     * confirm and message dialogs. An unrecognized mode builds a dialog but never shows it.
     */
    public final void showDialog(String mode, String text) {
        Dialog dialog = new Dialog(((ActCharge) getActivity()).activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        if (mode.equals("noNet")) {
            dialog.setContentView(R.layout.dialog_no_net);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            Button btnSetting = dialog.findViewById(R.id.dialog_btn_setting);
            Button btnRetry = dialog.findViewById(R.id.dialog_btn_retry);
            // Settings goes through ScreenClickDispatcher tag 26, retry through
            // DialogButtonListener mode 0 with this dialog, and the close icon through
            // DialogDismissListener tag 20.
            btnSetting.setOnClickListener(new ScreenClickDispatcher(26, this));
            btnRetry.setOnClickListener(new DialogButtonListener(this, dialog, 0));
            ImageView close = dialog.findViewById(R.id.dialog_img_close);
            close.setOnClickListener(new DialogDismissListener(dialog, 20));
            dialog.show();
        } else if (mode.equals("confirm_cancel_charge") || mode.equals("confirm_show_charge")) {
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            TextView title = dialog.findViewById(R.id.dialog_logout_tv_title);
            Button logout = dialog.findViewById(R.id.dialog_btn_logout);
            Button cancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);
            title.setText(text);
            cancel.setText(getString(R.string.cancel));
            cancel.setOnClickListener(new DialogDismissListener(dialog, 21));
            logout.setText(getString(R.string.ok));
            logout.setOnClickListener(new MultiActionClickListener(this, mode, dialog, 8));
            dialog.show();
        } else if (mode.equals("message")) {
            // Not cancelable and with the second button hidden, so the only way out is the OK
            // button, which is bound to DialogButtonListener mode 1.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            TextView title = dialog.findViewById(R.id.dialog_logout_tv_title);
            Button logout = dialog.findViewById(R.id.dialog_btn_logout);
            Button cancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);
            title.setText(text);
            logout.setVisibility(View.GONE);
            cancel.setText(getString(R.string.ok));
            cancel.setOnClickListener(new DialogButtonListener(this, dialog, 1));
            dialog.show();
        }
    }

    /**
     * Not cancelable, so it stays until other code dismisses it through loadingDialog. Its title
     * is always the charge-info progress text, even for cancel, show or invoice requests.
     */
    public final void showLoadingDialog() {
        loadingDialog = new Dialog(getActivity());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        TextView title = loadingDialog.findViewById(R.id.dialog_loading_title);
        title.setText(getString(R.string.charge_get_charge_info_progress_title));
        loadingDialog.getWindow().setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        loadingDialog.show();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Submit and cancel only open a confirmation dialog here; this click sends no request.
            case R.id.charge_btn_submit:
                showDialog("confirm_show_charge", getString(R.string.charge_message_step3_show));
                break;
            case R.id.charge_btn_cancel:
                showDialog("confirm_cancel_charge", getString(R.string.charge_message_step3_cancel));
                break;
            case R.id.charge_btn_show_invoice:
                ((ActCharge) getActivity()).showScreen(5);
                ((ActCharge) getActivity()).currentScreen = 6;
                break;
        }
    }
}
