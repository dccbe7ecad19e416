/*
 * Second step of the charge flow hosted by ActCharge. The step-1 parts of fragment_charge are
 * hidden and the choice between monthly, prepay and expense charge types is shown. Taps on the
 * three option rows and the three radio buttons go through ChargeOptionListener into selectOption,
 * which checks one radio and records the type in the activity's pendingScreen. The submit and
 * previous buttons reach navigate, which asks ActCharge for screen 31 or 1. When offline, navigate
 * instead keeps the direction in pendingDirection and opens a no-network dialog with settings,
 * retry and close controls.
 */
package app.charge;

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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import listeners.DialogDismissListener;
import apartment.ui.ClickActionListener;
import util.AppUtils;
import com.badoualy.stepperindicator.StepperIndicator;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;

/**
 * Every getActivity() result is cast to ActCharge, so this fragment only works inside that
 * activity; any other host throws ClassCastException.
 */
public class ChargeFragment2 extends Fragment implements View.OnClickListener {
    public TextView statusView;
    public StepperIndicator stepper;
    public LinearLayout buttonsLine;
    public LinearLayout defaultLayout;
    public RelativeLayout fieldsLayout;
    public RelativeLayout headerLayout;
    public LinearLayout infoLine;
    public LinearLayout monthlyLayout;
    public AppCompatRadioButton monthlyRadio;
    public AppCompatRadioButton expenseRadio;
    public AppCompatButton prevButton;
    public LinearLayout expenseLayout;
    public AppCompatRadioButton prepayRadio;
    public RelativeLayout step2Layout;
    public View rootView;
    public com.cyviza.apartment.Api.ApartmentApi apiService;
    public AppCompatButton submitButton;
    public TextView titleView;
    // The direction that the no-network dialog's retry sends again.
    public String pendingDirection;

    @Override
    public final void onClick(View view) {
        final int id = view.getId();
        // Only the submit and previous-step buttons register this fragment as their listener; any
        // other id returns without doing anything.
        if (id != R.id.charge_btn_submit) {
            if (id != R.id.charge_prev_step) {
                return;
            }
            navigate("prevStep");
            return;
        }
        navigate("nextStep");
    }

    // Moves to the next or previous charge screen, or shows the no-network dialog when offline.
    public final void navigate(String direction) {
        // While offline, neither direction moves. The dialog is shown instead, and its retry
        // sends the direction again.
        if (!AppUtils.isNetworkConnected()) {
            // Stored before the dialog opens so the retry button, wired to ClickActionListener
            // with code 16, has the direction to send again.
            pendingDirection = direction;
            final Dialog dialog = new Dialog(((ActCharge) getActivity()).activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_no_net);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            Button setting = dialog.findViewById(R.id.dialog_btn_setting);
            Button retry = dialog.findViewById(R.id.dialog_btn_retry);
            // Option 6 is outside 0 to 5, so ChargeOptionListener takes its default branch and
            // opens the Wi-Fi settings screen.
            setting.setOnClickListener(new ChargeOptionListener(this, 6));
            retry.setOnClickListener(new ClickActionListener(this, 16, dialog));
            ImageView dialog_img_close = dialog.findViewById(R.id.dialog_img_close);
            dialog_img_close.setOnClickListener(new DialogDismissListener(dialog, 19));
            dialog.show();
            return;
        }
        // While online, any direction other than these two strings does nothing; the screen
        // numbers are passed to showScreen as they stand.
        if (direction.equals("nextStep")) {
            ((ActCharge) getActivity()).showScreen(31);
        }else if (direction.equals("prevStep")) {
            ((ActCharge) getActivity()).showScreen(1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView organizationTitle;
        RelativeLayout messageLayout;
        View view = inflater.inflate( R.layout.fragment_charge, container, false);
        rootView = view;
        final String towerId = ((ActCharge) getActivity()).towerId;
        apiService = Global.tokenRetrofit.create(com.cyviza.apartment.Api.ApartmentApi.class);
        stepper = (StepperIndicator) view.findViewById(R.id.stepper_indicator);
        infoLine = (LinearLayout) rootView.findViewById(R.id.charge_info_line);
        buttonsLine = (LinearLayout) rootView.findViewById(R.id.charge_buttons_sh_li);
        monthlyLayout = (LinearLayout) rootView.findViewById(R.id.fragment_charge_ll_step2_monthly);
        defaultLayout = (LinearLayout) rootView.findViewById(R.id.fragment_charge_ll_step2_default);
        expenseLayout = (LinearLayout) rootView.findViewById(R.id.fragment_charge_ll_step2_expense);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.charge_header);
        messageLayout = (RelativeLayout) rootView.findViewById(R.id.charge_content_message);
        fieldsLayout = (RelativeLayout) rootView.findViewById(R.id.charge_content_step1_fields);
        step2Layout = (RelativeLayout) rootView.findViewById(R.id.charge_content_step_2);
        submitButton = (AppCompatButton) rootView.findViewById(R.id.charge_btn_submit);
        prevButton = (AppCompatButton) rootView.findViewById(R.id.charge_prev_step);
        TextView totalChargeTower = (TextView) rootView.findViewById(R.id.charge_tv_total_charge_tower);
        TextView totalExpenseTower = (TextView) rootView.findViewById(R.id.charge_tv_total_expense_tower);
        titleView = (TextView) rootView.findViewById(R.id.fragment_charge_top_tv_title);
        organizationTitle = (TextView) rootView.findViewById(R.id.charge_tv_penalty);
        TextView unititle = (TextView) rootView.findViewById(R.id.charge_tv_dead_time);
        statusView = (TextView) rootView.findViewById(R.id.charge_status);
        TextView unititle2 = (TextView) rootView.findViewById(R.id.charge_tv_title_lable);
        AppCompatEditText title = (AppCompatEditText) rootView.findViewById(R.id.charge_edt_title);
        AppCompatEditText deadTime = (AppCompatEditText) rootView.findViewById(R.id.charge_edt_dead_time);
        AppCompatEditText penalty = (AppCompatEditText) rootView.findViewById(R.id.charge_edt_penalty);
        prepayRadio = view.findViewById(R.id.fragment_charge_radio_sabet_pishfarz);
        monthlyRadio = view.findViewById(R.id.fragment_charge_radio_sabet_mahiane);
        expenseRadio = view.findViewById(R.id.fragment_charge_radio_hazienh);

        // Fills the fragment_charge_title format string with the b field of the activity's
        // chargeData.
        titleView.setText(String.format(getString(R.string.fragment_charge_title), ((ActCharge) getActivity()).chargeData.b));

        // No charge type chosen yet: default to monthly
        if (((ActCharge) getActivity()).pendingScreen == 0) {
            // pendingScreen 0 means no choice is stored; setting it to 1 keeps the activity in
            // step with the checked monthly radio.
            monthlyRadio.setChecked(true);
            expenseRadio.setChecked(false);
            prepayRadio.setChecked(false);
            ((ActCharge) getActivity()).pendingScreen = 1;
        }

        // Rows use options 0 to 2 and radios use 3 to 5, and both lead to the same three choices.
        // For example, tapping defaultLayout gives option 1, which calls selectOption with 2,
        // checks prepayRadio and sets pendingScreen to 2.
        monthlyLayout.setOnClickListener(new ChargeOptionListener(this, 0));
        defaultLayout.setOnClickListener(new ChargeOptionListener(this, 1));
        expenseLayout.setOnClickListener(new ChargeOptionListener(this, 2));
        prepayRadio.setOnClickListener(new ChargeOptionListener(this, 3));
        monthlyRadio.setOnClickListener(new ChargeOptionListener(this, 4));
        expenseRadio.setOnClickListener(new ChargeOptionListener(this, 5));

        stepper.setCurrentStep(1);
        submitButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);

        // The same layout serves both steps, so the step-1 info line, buttons, fields, status and
        // header are hidden here and only the step-2 area and the previous button stay visible.
        infoLine.setVisibility(View.GONE);
        buttonsLine.setVisibility(View.GONE);
        fieldsLayout.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        step2Layout.setVisibility(View.VISIBLE);
        prevButton.setVisibility(View.VISIBLE);
        return rootView;
    }

    // Checks the radio button of the chosen charge type (1 monthly, 2 prepay, 3 expense) and stores it on the activity.
    public static void selectOption(final ChargeFragment2 fragment, int option){
        // Any option other than 1, 2 or 3 leaves the radios and pendingScreen untouched. Each
        // branch sets all three radios, so exactly one ends up checked.
        if (option == 1) {
            fragment.monthlyRadio.setChecked(true);
            fragment.expenseRadio.setChecked(false);
            fragment.prepayRadio.setChecked(false);
            ((ActCharge) fragment.getActivity()).pendingScreen = 1;
        } else if (option == 2) {
            fragment.monthlyRadio.setChecked(false);
            fragment.expenseRadio.setChecked(false);
            fragment.prepayRadio.setChecked(true);
            ((ActCharge) fragment.getActivity()).pendingScreen = 2;
        } else if (option == 3){
            fragment.monthlyRadio.setChecked(false);
            fragment.expenseRadio.setChecked(true);
            fragment.prepayRadio.setChecked(false);
            ((ActCharge) fragment.getActivity()).pendingScreen = 3;
        }
    }
}
