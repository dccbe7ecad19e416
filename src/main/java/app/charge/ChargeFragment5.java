/*
 * Runs the charge screen with the stepper set to step 3, where a charge already prepared in the
 * host ActCharge is shown as an invoice and the user can show that charge or step back.
 * onCreateView reads the tower id and chargeData from the host, hides every other step's layout
 * and nests an InvoiceFragment in the invoice container. A submit click opens a confirmation
 * dialog whose OK is handed to MultiActionClickListener. A back click calls handleAction directly.
 * handleAction checks the network, then either sends a show or cancel request through
 * requestChargeInfo or stores the action and opens the no-network dialog.
 */
package app.charge;

import app.ui.ScreenClickDispatcher;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.badoualy.stepperindicator.StepperIndicator;
import callbacks.SixValueHolder;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.ChargeResponse;
import com.cyviza.apartment.Api.FinanceTotals;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import util.AppUtils;
import listeners.DialogDismissListener;
import app.apartment.callbacks.MultiActionClickListener;
import retrofit2.Call;
import callbacks.TaggedCallback;

import java.util.ArrayList;

public class ChargeFragment5 extends Fragment implements View.OnClickListener {
    
    
    public View rootView;
    
    public ApartmentApi api;
    
    /**
     * Tower id copied from ActCharge in onCreateView; handleAction passes it as the first argument
     * of every request it sends.
     */
    public String TowerId;
    
    /**
     * Holder taken from ActCharge: its f slot is cast to FinanceTotals for the title and its g_2
     * slot to ChargeResponse for the charge id, so both must already hold those types when this
     * screen opens.
     */
    public SixValueHolder chargeData;
    
    private ArrayList<String> titlesList = new ArrayList<>();
    private ArrayList<Object> suiteItemsSelected = new ArrayList<>();
    
    public StepperIndicator stepIndicator;
    /**
     * Replaced on each requestChargeInfo call and not cancelable, so it stays on screen until
     * dismissed; nothing in this class dismisses it.
     */
    public Dialog loadingDialog;
    // The action that the no-network dialog's retry sends again.
    public String pendingAction;
    
    public LinearLayout infoLine, buttonsLayout;
    
    public RelativeLayout headerLayout, messageLayout, step1Layout, invoiceLayout;
    public TextView statusText, titleLabel, titleText;
    public AppCompatButton submitButton, prevButton;
    public ImageView statusIcon;
    
    
    public RelativeLayout step2Content, sabetContent;
    
    
    /**
     * Assumes the host from getActivity() is an ActCharge whose towerId and chargeData are already set;
     * otherwise the casts or the title lookup throw.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        rootView = inflater.inflate(R.layout.fragment_charge, container, false);
        
        
        
        TowerId = ((ActCharge) getActivity()).towerId;
        
        // Built on each view creation from the shared token Retrofit instance in Global, which
        // must be set up before this fragment is shown.
        api = Global.tokenRetrofit.create(ApartmentApi.class);
        
        stepIndicator = rootView.findViewById(R.id.stepper_indicator);
        infoLine = rootView.findViewById(R.id.charge_info_line);
        buttonsLayout = rootView.findViewById(R.id.charge_buttons_sh_li);
        headerLayout = rootView.findViewById(R.id.charge_header);
        messageLayout = rootView.findViewById(R.id.charge_content_message);
        step1Layout = rootView.findViewById(R.id.charge_content_step1_fields);
        invoiceLayout = rootView.findViewById(R.id.charge_content_invoice);
        submitButton = rootView.findViewById(R.id.charge_btn_submit);
        prevButton = rootView.findViewById(R.id.charge_prev_step);
        TextView totalChargeTower = rootView.findViewById(R.id.charge_tv_total_charge_tower);
        TextView totalExpenseTower = rootView.findViewById(R.id.charge_tv_total_expense_tower);
        TextView penalty = rootView.findViewById(R.id.charge_tv_penalty);
        TextView deadTime = rootView.findViewById(R.id.charge_tv_dead_time);
        statusText = rootView.findViewById(R.id.charge_status);
        TextView message = rootView.findViewById(R.id.charge_tv_message);
        titleLabel = rootView.findViewById(R.id.charge_tv_title_lable);
        AppCompatEditText chargeTitle = rootView.findViewById(R.id.charge_edt_title);
        AppCompatEditText chargeDeadTime = rootView.findViewById(R.id.charge_edt_dead_time);
        AppCompatEditText chargePenalty = rootView.findViewById(R.id.charge_edt_penalty);
        statusIcon = rootView.findViewById(R.id.ic_charge_status);
        step2Content = rootView.findViewById(R.id.charge_content_step_2);
        sabetContent = rootView.findViewById(R.id.charge_content_step2_sabet);
        submitButton = rootView.findViewById(R.id.charge_btn_submit);
        titleText = rootView.findViewById(R.id.fragment_charge_top_tv_title);
        
        // Of the step containers only the invoice one stays visible, together with the submit and
        // back buttons, and the submit button is relabelled for showing the charge.
        stepIndicator.setCurrentStep(3);
        infoLine.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        prevButton.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
        step1Layout.setVisibility(View.GONE);
        statusIcon.setImageDrawable(getContext().getDrawable(R.mipmap.ic_checked_white));
        submitButton.setText(R.string.act_charge_show_charge);
        step2Content.setVisibility(View.GONE);
        invoiceLayout.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        titleLabel.setVisibility(View.GONE);
        sabetContent.setVisibility(View.GONE);
        
        submitButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        
        chargeData = ((ActCharge) getActivity()).chargeData;
        
        // titleLabel is hidden above but still receives the title, while titleText formats the
        // same title into the screen heading string.
        titleLabel.setText(((FinanceTotals) chargeData.f).getTitle());
        titleText.setText(String.format(getString(R.string.fragment_charge_title), ((FinanceTotals) chargeData.f).getTitle()));
        
        // places the invoice fragment into its container
        if (getChildFragmentManager().findFragmentById(R.id.charge_content_invoice) == null) {
            // The null check stops a second InvoiceFragment from being added when the child
            // fragment manager has already restored one, for example after the view is recreated.
            InvoiceFragment invoiceFragment = new InvoiceFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Reordering lets the fragment manager optimise this transaction; commit is
            // asynchronous, so the child is not yet attached when onCreateView returns.
            transaction.setReorderingAllowed(true);
            transaction.add(R.id.charge_content_invoice, invoiceFragment, null);
            transaction.commit();
        }
        
        return rootView;
    }
    
    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        // Submit asks for confirmation first, but the back button goes straight to handleAction
        // and sends the cancel request with no dialog.
        if (viewId == R.id.charge_btn_submit) {
            
            showMessageDialog("confirm_show_charge", getString(R.string.charge_message_step3_show));
            
        } else if (viewId == R.id.charge_prev_step) {
            
            handleAction("prevStep");
            
        }
    }
    
    /**
     * Shows a blocking loading dialog, then sends either showCharge (ShowCharge true) or
     * cancelCharge (false) with the two strings exactly as given; the reply is handed to a
     * TaggedCallback built with this fragment, the flag and the code 11.
     */
    public final void requestChargeInfo(String charge_id, String count, boolean ShowCharge) {
        
        loadingDialog = new Dialog(getActivity());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        TextView tv = loadingDialog.findViewById(R.id.dialog_loading_title);
        tv.setText(getString(R.string.charge_get_charge_info_progress_title));
        
        // Sized to its content and given the DialogTheme window animation; showMessageDialog
        // repeats these two lines for each of its dialogs.
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        loadingDialog.show();
        
        Call call;
        if (!ShowCharge) {
            call = api.cancelCharge(charge_id, count);
        } else {
            call = api.showCharge(charge_id, count);
        }
        
        // enqueue returns at once and runs the request in the background; Retrofit on Android
        // delivers the callback on the main thread.
        call.enqueue(new TaggedCallback(this, ShowCharge, 11));
    }
    
    /**
     * Dispatches a string action. With a connection an unknown action does nothing; without one
     * any action, known or not, is stored and the no-network dialog opens. Example: "show_charge"
     * with a charge id of 42 calls requestChargeInfo(TowerId, "42", true).
     */
    public final void handleAction(String action) {
        
        if (AppUtils.isNetworkConnected()) {
            
            // "nextStep" switches the host to screen 5 without contacting the server.
            if (action.equals("nextStep")) {
                
                ((ActCharge) getActivity()).showScreen(5);
                
            } else if (action.equals("show_charge")) {
                
                // "show_charge" and "show_invoice_custom" send the same show request; both read
                // the charge id from chargeData.g_2, so that response must already contain a
                // charge, and the id is turned into a string by concatenation with "".
                requestChargeInfo(TowerId, "" + ((ChargeResponse) chargeData.g_2).getData().getCharge().getChargeId(), true);
                
            } else if (action.equals("show_invoice_custom")) {
                
                requestChargeInfo(TowerId, "" + ((ChargeResponse) chargeData.g_2).getData().getCharge().getChargeId(), true);

                
            } else if (action.equals("prevStep")) {
                
                // The cancel request's reply moves to screen 2.
                requestChargeInfo(TowerId, "" + ((ChargeResponse) chargeData.g_2).getData().getCharge().getChargeId(), false);
            }
            
        } else {
            // Only the latest action is kept, so a second offline attempt overwrites the first.
            pendingAction = action;
            showMessageDialog("noNet", "");
        }
    }
    
    /**
     * Builds a dialog for one of four type strings; any other type creates a dialog that is never
     * shown. Its context is the activity field of ActCharge, not the result of getActivity()
     * itself.
     */
    public final void showMessageDialog(String type, String message) {
        
        final Dialog dialog_logout = new Dialog(((ActCharge) getActivity()).activity);
        dialog_logout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_logout.setCancelable(true);
        
        if (type.equals("noNet")) {
            
            // The message argument is ignored for this type. Settings goes to
            // ScreenClickDispatcher with code 28, retry to ChargeDialogListener with code 0, and
            // the close icon to DialogDismissListener with code 24.
            dialog_logout.setContentView(R.layout.dialog_no_net);
            
            dialog_logout.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog_logout.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            
            Button setting = dialog_logout.findViewById(R.id.dialog_btn_setting);
            Button refresh = dialog_logout.findViewById(R.id.dialog_btn_retry);
            
            setting.setOnClickListener(new ScreenClickDispatcher(28, this));
            
            refresh.setOnClickListener(new ChargeDialogListener(this, dialog_logout, 0));
            
            ImageView imageView = dialog_logout.findViewById(R.id.dialog_img_close);
            imageView.setOnClickListener(new DialogDismissListener(dialog_logout, 24));
            dialog_logout.show();
            
        } else if (type.equals("confirm_cancel_charge") || type.equals("confirm_show_charge")) {
            
            // Both confirm types share one layout; OK hands the type string, the dialog and code
            // 10 to MultiActionClickListener, so that listener receives which confirmation was
            // accepted, while cancel goes to DialogDismissListener with code 25.
            dialog_logout.setCancelable(true);
            dialog_logout.setContentView(R.layout.dialog_logout);
            
            dialog_logout.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog_logout.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            TextView tv = dialog_logout.findViewById(R.id.dialog_logout_tv_title);
            Button btnOk = dialog_logout.findViewById(R.id.dialog_btn_logout);
            Button btnCancel = dialog_logout.findViewById(R.id.dialog_logout_btn_cancel);
            tv.setText(message);
            
            btnCancel.setText(getString(R.string.cancel));
            btnCancel.setOnClickListener(new DialogDismissListener(dialog_logout, 25));
            
            btnOk.setText(getString(R.string.ok));
            btnOk.setOnClickListener(new MultiActionClickListener(this, type, dialog_logout, 10));
            
            dialog_logout.show();
            
        } else if (type.equals("message")) {
            
            // This type is modal: back and outside touches cannot cancel it, OK is hidden, and the
            // cancel button, relabelled OK and wired to ChargeDialogListener with code 1, is the
            // only button left.
            dialog_logout.setCancelable(false);
            dialog_logout.setContentView(R.layout.dialog_logout);
            
            dialog_logout.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog_logout.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            TextView tv = dialog_logout.findViewById(R.id.dialog_logout_tv_title);
            Button btnOk = dialog_logout.findViewById(R.id.dialog_btn_logout);
            Button btnCancel = dialog_logout.findViewById(R.id.dialog_logout_btn_cancel);
            tv.setText(message);
            
            btnOk.setVisibility(View.GONE);
            
            btnCancel.setText(getString(R.string.ok));
            btnCancel.setOnClickListener(new ChargeDialogListener(this, dialog_logout, 1));
            
            dialog_logout.show();
        }
    
    }
    
    
}
