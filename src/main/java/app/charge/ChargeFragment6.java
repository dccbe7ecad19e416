/*
 * Shows the last step of a charge wizard: it moves the stepper to index 3, hides the step one and
 * step two inputs, and shows the message and invoice areas. onCreateView reads the tower id and
 * chargeData from the hosting ActCharge, shows a loading dialog and requests the suites for the
 * charge's calculation id, with the reply passed through CallbackHandler to a ChargeInfoListener.
 * settleSelected posts the selected suites for that same calculation. When there is no network, it
 * records the type and opens a dialog whose retry button can send it again. onCreateView must run
 * before settleSelected, because api, chargeId and chargeData are only set there.
 */
package app.charge;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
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

import com.badoualy.stepperindicator.StepperIndicator;
import callbacks.SixValueHolder;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import app.callback.CallbackHandler;

import app.ui.ApiResponseHandler2;

import app.ui.ChargeInfoListener;

import apartment.ui.ClickActionListener;

import listeners.DialogDismissListener;

import retrofit2.Call;

import util.AppUtils;

/**
 * Must be hosted by ActCharge, because every getActivity() result is cast to it and any other host
 * throws ClassCastException.
 */
public class ChargeFragment6 extends Fragment {

    public View rootView;
    public LinearLayout chargeInfoLayout;
    public LinearLayout buttonsLayout;
    public LinearLayout totalLayout;
    public RelativeLayout headerLayout;
    public RelativeLayout messageLayout;
    public RelativeLayout step1FieldsLayout;
    public RelativeLayout step2Layout;
    public RelativeLayout step2SabetLayout;

    public RelativeLayout invoiceLayout;

    public AppCompatButton submitButton;
    public AppCompatButton closeButton;
    public TextView statusText;
    /**
     * Holds the activity's towerId, set in onCreateView, and is sent as the first argument of
     * settleSuitesInvoices.
     */
    public String chargeId;

    public TextView messageText;
    public TextView titleLabel;
    public TextView headerTitleText;
    public ImageView statusIcon;
    public StepperIndicator stepperIndicator;
    /**
     * Reassigned on every showLoadingDialog call, so it always refers to the dialog built most
     * recently.
     */
    public Dialog loadingDialog;
    public ArrayList selectedItems = new ArrayList<>();
    public SixValueHolder chargeData;
    public final ArrayList itemList = new ArrayList();
    /**
     * Built in onCreateView from Global.tokenRetrofit, so it is null until the view has been
     * created.
     */
    public ApartmentApi api;
    // The type that the no-network dialog's retry sends again.
    public String pendingType;

    // Sends the selected suites to be settled against the current charge calculation.
    public final void settleSelected(String type) {
        // The network check runs first; the type is kept so that the retry button can send it
        // again later.
        if (!AppUtils.isNetworkAvailable()) {
            pendingType = type;
            showMessageDialog("noNet", "");
            return;
        }
        // Only "SettleSelectedSuite" leads to a request; any other type returns without doing
        // anything when online.
        if (type.equals("SettleSelectedSuite")) {
            // The string form of the activity's historyItems becomes the request payload once it
            // is Base64-encoded below.
            String userId = ((ActCharge) getActivity()).historyItems.toString();
            String tmpInfoId = chargeId;
            // Same calculation id that the suites were loaded with in onCreateView; the empty-string
            // concatenation turns the int into a String.
            String dataId = "" + ((com.cyviza.apartment.Api.ChargeResponse) chargeData.g_2).getData().getCharge().getChargeId();
            String encodedJson = Global.encodeBase64(userId);
            showLoadingDialog();
            Call call = api.settleSuitesInvoices(tmpInfoId, dataId, encodedJson);
            // The reply is handled by ApiResponseHandler2 with code 27, which also receives this
            // fragment.
            call.enqueue(new ApiResponseHandler2(27, this));
        }
    }


    /**
     * Recognises only "noNet" and "cant_calc_charge"; for any other type the dialog is built but
     * never shown. The messageText parameter hides the field of the same name and is used only for
     * "cant_calc_charge".
     */
    public final void showMessageDialog(final String type, String messageText) {
        final Dialog dialog = new Dialog(((ActCharge) getActivity()).activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        if (type.equals("noNet")) {
            dialog.setContentView(R.layout.dialog_no_net);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            Button setting = dialog.findViewById(R.id.dialog_btn_setting);
            Button retry = dialog.findViewById(R.id.dialog_btn_retry);
            // Settings goes through NavigationClickListener action 1, and retry goes through
            // ClickActionListener action 17, which is given the dialog.
            setting.setOnClickListener(new NavigationClickListener(this, 1));
            retry.setOnClickListener(new ClickActionListener(this, 17, dialog));
            ImageView close = dialog.findViewById(R.id.dialog_img_close);
            close.setOnClickListener(new DialogDismissListener(dialog, 26));
            dialog.show();
        } else if (type.equals("cant_calc_charge")) {
            // Overrides the cancelable flag set above, so this dialog can only be closed by its
            // button.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            TextView title = dialog.findViewById(R.id.dialog_logout_tv_title);
            Button btnLogout = dialog.findViewById(R.id.dialog_btn_logout);
            Button btnCancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);
            title.setText(messageText);
            // Reuses the logout layout: it hides the logout button and relabels cancel as OK,
            // which leads to NavigationClickListener action 2.
            btnLogout.setVisibility(View.GONE);
            btnCancel.setText(getString(R.string.ok));
            btnCancel.setOnClickListener(new NavigationClickListener(this, 2));
            dialog.show();
        }
    }

    // Prepares the loading dialog without showing it.
    public final void showLoadingDialog() {
        // Uses getActivity() as the context, whereas showMessageDialog uses the activity's
        // activity field.
        loadingDialog = new Dialog(getActivity());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        TextView title = loadingDialog.findViewById(R.id.dialog_loading_title);
        title.setText(getString(R.string.charge_get_charge_info_progress_title));
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_charge, viewGroup, false);
        // The tower id from the host becomes chargeId, which is used later by settleSelected.
        chargeId = ((ActCharge) getActivity()).towerId;
        api = Global.tokenRetrofit.create(ApartmentApi.class);


        stepperIndicator = rootView.findViewById(R.id.stepper_indicator);
        chargeInfoLayout = rootView.findViewById(R.id.charge_info_line);
        buttonsLayout = rootView.findViewById(R.id.charge_buttons_sh_li);
        totalLayout = rootView.findViewById(R.id.charge_total_line);
        headerLayout = rootView.findViewById(R.id.charge_header);
        messageLayout = rootView.findViewById(R.id.charge_content_message);
        step1FieldsLayout = rootView.findViewById(R.id.charge_content_step1_fields);
        step2Layout = rootView.findViewById(R.id.charge_content_step_2);
        step2SabetLayout = rootView.findViewById(R.id.charge_content_step2_sabet);
        invoiceLayout = rootView.findViewById(R.id.charge_content_invoice);
        submitButton = rootView.findViewById(R.id.charge_btn_submit);
        closeButton = rootView.findViewById(R.id.charge_btn_close);
        TextView totalChargeText = rootView.findViewById(R.id.charge_tv_total_charge_tower);
        TextView totalExightingBalanceText = rootView.findViewById(R.id.charge_tv_total_expense_tower);
        TextView penaltyText = rootView.findViewById(R.id.charge_tv_penalty);
        TextView deadTimeText = rootView.findViewById(R.id.charge_tv_dead_time);
        statusText = rootView.findViewById(R.id.charge_status);
        messageText = rootView.findViewById(R.id.charge_tv_message);

        titleLabel = rootView.findViewById(R.id.charge_tv_title_lable);
        AppCompatEditText titleText = rootView.findViewById(R.id.charge_edt_title);
        AppCompatEditText deadTimeEditText = rootView.findViewById(R.id.charge_edt_dead_time);
        AppCompatEditText penaltyEditText = rootView.findViewById(R.id.charge_edt_penalty);
        statusIcon = rootView.findViewById(R.id.ic_charge_status);

        headerTitleText = rootView.findViewById(R.id.fragment_charge_top_tv_title);
        // Index 3 marks this screen as the final stepper position.
        stepperIndicator.setCurrentStep(3);


        // Only the close button, the message area and the invoice area stay visible; totals,
        // header, status, step fields and submit are hidden.
        closeButton.setVisibility(View.VISIBLE);
        chargeInfoLayout.setVisibility(View.GONE);
        totalLayout.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);

        invoiceLayout.setVisibility(View.VISIBLE);
        step1FieldsLayout.setVisibility(View.GONE);
        step2Layout.setVisibility(View.GONE);
        step2SabetLayout.setVisibility(View.GONE);

        statusIcon.setImageDrawable(getContext().getDrawable(R.mipmap.ic_checked_white));

        submitButton.setVisibility(View.GONE);


        titleLabel.setVisibility(View.GONE);


        // chargeData must already hold both the FinanceTotals (f) and ChargeResponse (g_2)
        // parts; a null here throws on the next line.
        chargeData = ((ActCharge) getActivity()).chargeData;
        // The header title is the fragment_charge_title format string, filled with the
        // FinanceTotals title.
        headerTitleText.setText(String.format(getString(R.string.fragment_charge_title), ((com.cyviza.apartment.Api.FinanceTotals) chargeData.f).getTitle()));

        // Close goes through NavigationClickListener action 0.
        closeButton.setOnClickListener(new NavigationClickListener(this, 0));


        messageText.setText(getString(R.string.charge_message_step4));



        // The same calculation id is later sent by settleSelected as dataId.
        int calcId = ((com.cyviza.apartment.Api.ChargeResponse)chargeData.g_2).getData().getCharge().getChargeId();
        ChargeInfoListener callback = new ChargeInfoListener(16, this);
        // The dialog is shown here explicitly, because showLoadingDialog only builds it.
        showLoadingDialog();
        loadingDialog.show();
        Call call = api.getSuitesBasedOnCalc(calcId);
        // CallbackHandler is given code 27 and the ChargeInfoListener created with code 16, which
        // receives the suites reply.
        call.enqueue(new CallbackHandler(this, 27 , callback));
        return rootView;
    }
}
