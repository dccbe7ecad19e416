/*
 * Records a full or partial settlement of an amount against an expense, an income or a charge
 * invoice, and sends it to the server through Retrofit. Settle_Type (1 expense, 2 income, 3
 * invoice) chooses which host activity is cast, which endpoint the add button reaches and where
 * the close button returns. onCreateView wires the views and defaults to the first cash desk in
 * Global.itemList and today's Jalali date. It also offers a fixed mode, where the amount is locked
 * to Settlement_Remain, and a partial mode, where CustomNumberTextWatcher keeps the remaining
 * amount and the digit grouping in step. sendOrGetDataFromServer routes the choice to
 * receipt_income or pay_tower_exp, or, for invoices, either opens ActPayment or posts
 * settlementManual. Callers set Settle_Type, the amounts, the flags and the fragment references
 * the chosen path uses before the view is created.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.alirezaafkar.sundatepicker.components.DateItem;
import com.alirezaafkar.sundatepicker.components.JDF;
import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.CashDesk;
import com.cyviza.apartment.Api.RetroIncome;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentExpense;
import com.cyviza.apartment.fragment.FragmentIncome;
import com.cyviza.apartment.fragment.FragmentInvoice;
import com.cyviza.apartment.fragment.FragmentInvoiceDetailes;
import com.cyviza.apartment.fragment.FragmentInvoicesList;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelAdminSuiteInvoice;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.persian.PersianEditText;

/**
 * Hosted by ActExpensesTab when Settle_Type is 1 and by ActDashboard otherwise, because each path
 * casts getActivity() or context to one of these without checking.
 */
public class FragmentGradualSettlement extends Fragment {
    /**
     * Set from getActivity() in onCreateView; the invoice paths cast it to ActDashboard to read
     * tower, suite and role data and to show its loading dialog.
     */
    public Context context;
    //var
    public String ChargeSuiteID = "", Role = "", SuiteID = "", ChargeID;
    /**
     * GradualSettlementPrice defaults to "0" and is compared with the entered amount before
     * ActPayment is opened; UserMobile is forwarded to it unchanged.
     */
    public String SakenName = "", MalekName = "", Title = "", GradualSettlementPrice = "0", UserMobile = "";
    /**
     * Assigned only in oldInstance; the type 3 title reads getTitle() from it, so it has to be set
     * before an invoice settlement is shown.
     */
    private ModelAdminSuiteInvoice modelAdminSuiteInvoice;
    //touch
    private AppCompatEditText dialog_settle_for, dialog_settle_date, dialog_settle_enter_price, dialog_settle_remain_price, dialog_settle_des;
    private AppCompatRadioButton dialog_gradual_kam_radio, dialog_gradual_tad_radio;
    private AppCompatButton dialog_settlement_btn_add, dialog_settlement_btn_close;
    private LinearLayout dialog_settle_ll_check2, dialog_settle_ll_check;
    private TextView Dialog_gradual_Settlement_title_tv;
    /**
     * Replaced with a fresh Datepick at the end of onCreateView and again on every pick; its day,
     * month and year seed the picker the next time it opens.
     */
    private Datepick SelectedDate;
    private DateSetListener dateDelegate;
    private final int ENUM_SETTLE_TYPE_EXPENSE = 1, ENUM_SETTLE_TYPE_INCOME = 2, ENUM_SETTLE_TYPE_INVOICE = 3;
    /**
     * Settlement_Remain is the amount still owed. It fills both amount fields in fixed mode and
     * caps the amount entered in partial mode. Settlement_ExpcID is the record id sent to every
     * endpoint.
     */
    private int Settle_Type, Settlement_Remain = 0, Settlement_ExpcID = 0;
    /**
     * Defaults to "0" when no tower id has been supplied.
     */
    private String Settlement_For = "", towerId = "0";
    /**
     * Holds the status of the last server response; status 1 is the only value treated as success.
     */
    private int status;
    private View view;
    public String message;

    //fragment
    public FragmentExpense fragmentExpense;
    public FragmentIncome fragmentIncome;
    public FragmentInvoiceDetailes fragmentInvoiceDetailes;
    public FragmentInvoice fragmentInvoice;
    public FragmentInvoicesList fragmentInvoicesList;
    //dialog
    private Dialog_ShowNoNet dlg_show_no_net;
    /**
     * OnlineGradualSettlement sends invoice settlements to ActPayment instead of the manual
     * endpoint. BatchPayment adds payType 4 to that intent.
     */
    public boolean OnlineGradualSettlement = false, BatchPayment = false;
    /**
     * Built in the same order as Global.itemList so that positions match between the two lists.
     */
    private ArrayList<String> cashDesksName;
    /**
     * Stays null until a cash desk is defaulted or picked.
     */
    private String selectedCashDeskId;
    /**
     * Holds the cash-desk names, despite its name.
     */
    private AppCompatAutoCompleteTextView expense_spinner_city;

    //constructor
    public FragmentGradualSettlement() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.dialog_gradual_settlement, container, false);

        dialog_settle_for = view.findViewById(R.id.dialog_settle_for);
        dialog_settle_date = view.findViewById(R.id.dialog_settle_date);
        dialog_settle_enter_price = view.findViewById(R.id.dialog_settle_enter_price);
        dialog_settle_remain_price = view.findViewById(R.id.dialog_settle_remain_price);
        dialog_settle_des = view.findViewById(R.id.dialog_settle_des);
        dialog_gradual_kam_radio = view.findViewById(R.id.dialog_gradual_kam_radio);
        dialog_gradual_tad_radio = view.findViewById(R.id.dialog_gradual_tad_radio);
        dialog_settlement_btn_add = view.findViewById(R.id.dialog_settlement_btn_add);
        dialog_settlement_btn_close = view.findViewById(R.id.dialog_settlement_btn_close);
        dialog_settle_ll_check2 = view.findViewById(R.id.dialog_settle_ll_check2);
        dialog_settle_ll_check = view.findViewById(R.id.dialog_settle_ll_check);
        Dialog_gradual_Settlement_title_tv = view.findViewById(R.id.Dialog_gradual_Settlement_title_tv);
        expense_spinner_city = view.findViewById(R.id.expense_spinner_city);
        // The amount entered and the amount remaining both start at Settlement_Remain, which
        // matches fixed mode.
        dialog_settle_for.setText(Settlement_For);
        dialog_settle_remain_price.setText(String.valueOf(Settlement_Remain));
        dialog_settle_enter_price.setText(String.valueOf(Settlement_Remain));
        // The watcher is attached after the initial text is set, so that first value is not run
        // through the watcher's formatting; later setText calls, such as those made by the mode
        // switches, are.
        dialog_settle_enter_price.addTextChangedListener(new CustomNumberTextWatcher(dialog_settle_enter_price));
        // Defaults to the first cash desk. If Global.itemList is null or empty,
        // selectedCashDeskId stays null, and then income and expense submissions stop at their
        // cash-desk check.
        if (Global.itemList != null) {
            cashDesksName = new ArrayList<>();
            for (Object cashDesk : Global.itemList) {
                cashDesksName.add(((CashDesk) cashDesk).getCashDeskName());
            }
            Log.d("CashDesksName", cashDesksName.toString());

            if (cashDesksName != null && !cashDesksName.isEmpty()) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_dropdown_item_1line, cashDesksName);
                expense_spinner_city.setThreshold(0);
                expense_spinner_city.setAdapter(adapter);

                String defaultText = cashDesksName.get(0);
                // Passing false sets the default name without running the dropdown filter.
                expense_spinner_city.setText(defaultText, false);
                selectedCashDeskId = ((CashDesk) Global.itemList.get(0)).getCashDeskId();
                Log.d("SelectedCashDesk", "Default Cash Desk: " + defaultText + ", ID: " + selectedCashDeskId);
            }
        }

        // The names list was built in the same order as Global.itemList, so the clicked name's
        // index in that list is used as an index into Global.itemList.
        expense_spinner_city.setOnItemClickListener((parent, view, position, id) -> {
            // indexOf returns the first match, so if two desks share a name, both names resolve to
            // the id of the earlier desk.
            selectedCashDeskId = ((CashDesk) Global.itemList.get(cashDesksName.indexOf((String) parent.getItemAtPosition(position)))).getCashDeskId();
            Log.d("SelectedCashDesk", "Selected Cash Desk ID: " + selectedCashDeskId);
        });

        Date date = new Date();
        // Not focusable, so a tap opens the date picker through the click listener instead of
        // raising the keyboard.
        dialog_settle_date.setFocusable(false);
        dialog_settle_date.setText(getDate(date));
        dialog_settle_date.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            JDF jdf = new JDF(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

            com.alirezaafkar.sundatepicker.DatePicker.Builder builder = new com.alirezaafkar.sundatepicker.DatePicker.Builder()
                    .date(jdf)
                    .theme(R.style.DialogThemeDate)
                    .setRetainInstance(true);

            // The picker's last three arguments become the Datepick's day, month and year fields,
            // and the field shows them as year/month/day.
            dateDelegate = (i, calendar, i1, i2, i3) -> {
                SelectedDate = new Datepick();
                SelectedDate.setDate(i1, i2, i3);
                dialog_settle_date.setText(SelectedDate.getShamsiDate());

            };
            // Only the expense flow is hosted by ActExpensesTab, so its fragment manager shows the
            // picker; every other type uses ActDashboard's.
            AppCompatActivity activity = Settle_Type == 1 ? (ActExpensesTab) getActivity() : (ActDashboard) getActivity();
            // Seeds the picker from SelectedDate, which holds the last date picked, or the fresh
            // Datepick made when the view was created.
            builder.date(SelectedDate.getDay(), SelectedDate.getMonth(), SelectedDate.getYear());
            builder.build(dateDelegate).show(activity.getSupportFragmentManager(), "");
        });

        // Checks connectivity first. When offline, showNoNet offers a retry that resends through
        // the same Settle_Type branches.
        dialog_settlement_btn_add.setOnClickListener(v -> {
            if (!Utiles.isNetworkConnected()) {
                showNoNet();
            } else if (Settle_Type == 2) {
                sendOrGetDataFromServer("setIncome");
            } else if (Settle_Type == 1) {
                sendOrGetDataFromServer("setExpense");
            } else {
                sendOrGetDataFromServer("setInvoiceSettlement");
            }
        });
        // Each branch sets the flag its host reads on back navigation (returnToIncome for income,
        // returnToChargeDetail for invoices) before going back; expenses just go back through
        // ActExpensesTab.
        dialog_settlement_btn_close.setOnClickListener(v -> {
            if (Settle_Type == 2) {
                ((ActDashboard) getActivity()).returnToIncome = true;
                ((ActDashboard) getActivity()).onBackPressed();
            } else if (Settle_Type == 3) {
                ((ActDashboard) getActivity()).returnToChargeDetail = true;
                ((ActDashboard) getActivity()).onBackPressed();
            } else {
                ((ActExpensesTab) getActivity()).onBackPressed();
            }
        });

        // Partial mode: the amount field is enabled and cleared to "0", and the remaining amount
        // shows the full Settlement_Remain. The radio button listener below does the same, so both
        // must change together.
        dialog_settle_ll_check2.setOnClickListener(v -> {
            dialog_gradual_tad_radio.setChecked(true);
            dialog_gradual_kam_radio.setChecked(false);
            dialog_settle_enter_price.setText("0");
            dialog_settle_remain_price.setText(String.valueOf(Settlement_Remain));
            dialog_settle_enter_price.setEnabled(true);
        });
        // Fixed mode: the amount is locked to the full Settlement_Remain. This matches the radio
        // button listener further down.
        dialog_settle_ll_check.setOnClickListener(v -> {
            dialog_gradual_kam_radio.setChecked(true);
            dialog_gradual_tad_radio.setChecked(false);
            dialog_settle_enter_price.setText(String.valueOf(Settlement_Remain));
            dialog_settle_remain_price.setText(String.valueOf(Settlement_Remain));
            dialog_settle_enter_price.setEnabled(false);
        });

        dialog_gradual_kam_radio.setOnClickListener(v -> {
            dialog_gradual_kam_radio.setChecked(true);
            dialog_gradual_tad_radio.setChecked(false);
            dialog_settle_enter_price.setText(String.valueOf(Settlement_Remain));
            dialog_settle_remain_price.setText(String.valueOf(Settlement_Remain));
            dialog_settle_enter_price.setEnabled(false);
        });
        dialog_gradual_tad_radio.setOnClickListener(v -> {
            dialog_gradual_tad_radio.setChecked(true);
            dialog_gradual_kam_radio.setChecked(false);
            dialog_settle_enter_price.setText("0");
            dialog_settle_remain_price.setText(String.valueOf(Settlement_Remain));
            dialog_settle_enter_price.setEnabled(true);
        });

        // A fresh Datepick is made before the date field can be tapped, so the picker always has
        // an object to read its seed from.
        SelectedDate = new Datepick();

        // For invoices, the title is filled with the invoice title and SakenName when Role parses
        // to 1, else MalekName. Type 2 gets the income title and any other type gets the expense
        // title.
        if (Settle_Type == 3) {
            Dialog_gradual_Settlement_title_tv.setText(String.format(getString(R.string.dialog_fragment_gradual_settlement), modelAdminSuiteInvoice.getTitle(), Utiles.parseNumber(Role) == 1 ? SakenName : MalekName));
        } else {
            Dialog_gradual_Settlement_title_tv.setText(getString(Settle_Type == 2 ? R.string.dialog_fragment_gradual_Income : R.string.dialog_fragment_gradual_Expense));
        }
        return view;
    }

    /**
     * The retry button dismisses the dialog and resends without checking connectivity again. Type
     * 2 resends income, type 1 resends expense and every other type resends the invoice settlement.
     */
    public void showNoNet() {
        dlg_show_no_net = new Dialog_ShowNoNet(getActivity(), view -> {
            dlg_show_no_net.dismiss();
            if (Settle_Type == 2) {
                sendOrGetDataFromServer("setIncome");
            } else if (Settle_Type == 1) {
                sendOrGetDataFromServer("setExpense");
            } else {
                sendOrGetDataFromServer("setInvoiceSettlement");
            }
        }, null);
        dlg_show_no_net.show();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Maps a method string to one submission path; a string that matches none of the three does
     * nothing.
     */
    private void sendOrGetDataFromServer(String method) {
        Log.d("sendOrGetDataFromServer", "sendOrGetDataFromServer: " + method);
        if (method.equals("setIncome")) {
            receipt_income();
        } else if (method.equals("setExpense")) {
            pay_tower_exp();
        } else if (method.equals("setInvoiceSettlement")) {
            // Online invoice settlement hands payment to ActPayment and passes the dashboard's
            // tower, suite and role along with the amount.
            if (OnlineGradualSettlement) {
                Intent intent = new Intent(context, ActPayment.class);
                intent.putExtra("towerID", ((ActDashboard) context).towerId);
                intent.putExtra("suiteID", ((ActDashboard) context).suiteId);
                intent.putExtra("role", ((ActDashboard) context).suiteRole);
                intent.putExtra("OnlineGradualSettlement", OnlineGradualSettlement ? "1" : "0");
                // Sends the larger of GradualSettlementPrice and the entered amount. Commas and
                // Arabic thousands separators are stripped, and empty text counts as "0". For
                // example, a price of "50000" and an entry of "30,000" send "50000", while an
                // entry of "80,000" sends "80000".
                intent.putExtra("GradualSettlementPrice", Utiles.parseNumber(GradualSettlementPrice) > Utiles.parseNumber(dialog_settle_enter_price.getText().toString().replace(",", "").replace("٬", "").equals("") ? "0" : dialog_settle_enter_price.getText().toString().replace(",", "").replace("٬", "")) ? GradualSettlementPrice : dialog_settle_enter_price.getText().toString().replace(",", "").replace("٬", "").equals("") ? "0" : dialog_settle_enter_price.getText().toString().replace(",", "").replace("٬", ""));
                intent.putExtra("UserMobile", UserMobile);
                intent.putExtra("chargeID", ChargeID);
                // payType is set only for batch payments, so the extra is absent otherwise.
                if (BatchPayment) {
                    intent.putExtra("payType", 4);
                }
                intent.putExtra("chargeSuiteID", ChargeSuiteID);
                // The tower name, suite name and role are saved to shared preferences before
                // ActPayment starts, alongside the intent extras.
                Global.preferences.edit().putString("towerName", ((ActDashboard) context).towerName).apply();
                Global.preferences.edit().putString("suiteName", ((ActDashboard) context).suiteName).apply();
                Global.preferences.edit().putString("suiteRole", ((ActDashboard) context).suiteRole).apply();
                context.startActivity(intent);
            } else {
                // Manual settlement uses the dashboard's user mobile, this fragment's tower,
                // record id and role, the amount field text, the date text and the description.
                settlementManual((((ActDashboard) getActivity()).userMobile), towerId, Settlement_ExpcID + "", Role, String.valueOf(dialog_settle_enter_price.getText()), SuiteID, dialog_settle_date.getText().toString(), dialog_settle_des.getText().toString());
            }
        }
    }

    public FragmentGradualSettlement newInstance(int Settlement_Remain, int Settlement_ExpcID, String Settlement_For, String TowerID, int Settle_Type) {
        FragmentGradualSettlement fragmentGradualSettlement = new FragmentGradualSettlement();
        Bundle args = new Bundle();
        this.Settle_Type = Settle_Type;
        this.towerId = TowerID;
        this.Settlement_Remain = Settlement_Remain;
        this.Settlement_ExpcID = Settlement_ExpcID;
        this.Settlement_For = Settlement_For;
        fragmentGradualSettlement.setArguments(args);
        return fragmentGradualSettlement;
    }

    /**
     * Takes the same values as newInstance plus the invoice model, whose saken and malek names and
     * title feed the type 3 dialog title.
     */
    public FragmentGradualSettlement oldInstance(int Settlement_Remain, int Settlement_ExpcID, String Settlement_For, String TowerID, int Settle_Type, ModelAdminSuiteInvoice modelAdminSuiteInvoice) {
        FragmentGradualSettlement fragmentGradualSettlement = new FragmentGradualSettlement();
        Bundle args = new Bundle();
        this.Settle_Type = Settle_Type;
        this.towerId = TowerID;
        this.Settlement_Remain = Settlement_Remain;
        this.Settlement_ExpcID = Settlement_ExpcID;
        this.Settlement_For = Settlement_For;
        this.SakenName = modelAdminSuiteInvoice.getSakenName();
        this.MalekName = modelAdminSuiteInvoice.getMalekName();
        this.modelAdminSuiteInvoice = modelAdminSuiteInvoice;
        fragmentGradualSettlement.setArguments(args);
        return fragmentGradualSettlement;
    }

    public void settlementManual(String userMobile, String towerCode, String chargeID, String role, String price, String SuiteID, String DatePay, String Comments) {
        ((ActDashboard) context).loadingDialog.show();
        RetroBaseApi QuranAPI = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroIncome> call = QuranAPI.settlement_manual_v_41(userMobile, towerCode, chargeID, role, "0", price, SuiteID, DatePay, Comments);
        call.enqueue(new Callback<RetroIncome>() {
            @Override
            public void onResponse(Call<RetroIncome> call, Response<RetroIncome> response) {
                if (response.isSuccessful()) {
                    RetroIncome retroIncome = response.body();
                    if (retroIncome != null) {
                        status = retroIncome.getStatus();
                        message = retroIncome.getMessage();
                        ((ActDashboard) context).loadingDialog.dismiss();
                        // On success, the dashboard is told to reload on back. If an invoice list
                        // fragment is set, it is refreshed and the dashboard returns to the charge
                        // detail. Otherwise the invoice detail fragment has its settle flags
                        // raised.
                        if (status == 1) {
                            ((ActDashboard) context).reloadOnBack = true;
                            ((ActDashboard) context).isRefresh = false;
                            if (fragmentInvoice != null) {
                                ((ActDashboard) context).chargeId = ChargeID;
                                ((ActDashboard) getActivity()).returnToChargeDetail = true;
                                fragmentInvoice.sendOrGetDataFromServer("getAdminInvoices");
                            } else {
                                ((ActDashboard) getActivity()).reloadOnBack = true;
                                // Role "1" marks only sakenSettle and "2" only malekSettle; any
                                // other role, including an empty one, marks both before
                                // setImagePrice redraws.
                                if (role.equals(String.valueOf(1))) {//saken
                                    fragmentInvoiceDetailes.sakenSettle = "1";
                                } else if (role.equals(String.valueOf(2))) {//malek
                                    fragmentInvoiceDetailes.malekSettle = "1";
                                } else {//saken+malek
                                    fragmentInvoiceDetailes.sakenSettle = "1";
                                    fragmentInvoiceDetailes.malekSettle = "1";
                                }
                                fragmentInvoiceDetailes.setImagePrice();
                            }
                            ((ActDashboard) getActivity()).onBackPressed();
                            // The snackbar is attached to the dashboard's static content view, so
                            // it still shows after the dialog has been popped.
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG)
                                    .setAction("توجه", null).show();
                        } else {
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) context).loadingDialog.dismiss();
                        Snackbar.make(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) context).loadingDialog.dismiss();
                    Snackbar.make(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroIncome> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) context).loadingDialog.dismiss();
                // A network failure finishes the host activity before showing the error snackbar
                // on the dashboard's static view.
                getActivity().finish();
                Snackbar.make(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    private void receipt_income() {
        // Without a cash desk, nothing is sent and a validation snackbar is shown on this
        // fragment's view.
        if (selectedCashDeskId == null) {
            Snackbar.make(view, getString(R.string.fragment_add_transfer_validation_cash_desk), Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();
            return;
        }
        RetroBaseApi QuranAPI = Global.panelRetrofit.create(RetroBaseApi.class);
        // Sends the tower, the amount field text, the description, the record id, the date text,
        // the dashboard's user mobile and the selected cash desk.
        Call<RetroMobileNummber> call = QuranAPI.Receiptincome(towerId, String.valueOf(dialog_settle_enter_price.getText()),
                dialog_settle_des.getText().toString(), String.valueOf(Settlement_ExpcID), dialog_settle_date.getText().toString(),
                ((ActDashboard) getActivity()).userMobile, selectedCashDeskId);
        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber retroMobileNummber = response.body();
                    if (retroMobileNummber != null) {
                        status = retroMobileNummber.getStatus();
                        message = retroMobileNummber.getMessage();
                        // On success, calls fragmentIncome's onResume to refresh it, then returns
                        // to the income screen through the returnToIncome flag.
                        if (status == 1) {
                            fragmentIncome.onResume();
                            ((ActDashboard) getActivity()).returnToIncome = true;
                            ((ActDashboard) getActivity()).onBackPressed();
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // A non-success status keeps the dialog open and shows the server's
                            // message.
                            Snackbar.make(ActDashboard.contentDashboardView, retroMobileNummber.getMessage(), Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(view, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Requires a selected cash desk and an ActExpensesTab host. A non-success status closes
     * nothing and shows a message.
     */
    private void pay_tower_exp() {
        if (selectedCashDeskId == null) {
            Snackbar.make(view, getString(R.string.fragment_add_transfer_validation_cash_desk), Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();
            return;
        }
        RetroBaseApi QuranAPI = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroMobileNummber> call = QuranAPI.payTowerExp(towerId, String.valueOf(dialog_settle_enter_price.getText()),
                dialog_settle_des.getText().toString(), String.valueOf(Settlement_ExpcID), dialog_settle_date.getText().toString(),
                ((ActExpensesTab) getActivity()).userMobile, selectedCashDeskId);
        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber retroMobileNummber = response.body();
                    if (retroMobileNummber != null) {
                        status = retroMobileNummber.getStatus();
                        message = retroMobileNummber.getMessage();
                        if (status == 1) {
                            // Reloads the expense list through the expense fragment before popping
                            // this dialog, so fragmentExpense must be set for the expense flow.
                            fragmentExpense.sendOrGetDataFromServer("getExpenseIncome");
                            ((ActExpensesTab) getActivity()).onBackPressed();
                        } else {
                            Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    }
                } else {
                    // A non-2xx HTTP response keeps the dialog open and shows the generic server
                    // error.
                    Snackbar.make(view, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                Snackbar.make(view, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Converts a Gregorian date to a Jalali year/month/day string; it is used for the date field's
     * initial value.
     */
    private String getDate(Date CDate) {
        Calendar gCal = Calendar.getInstance();
        gCal.setTime(CDate);

        // Calendar.MONTH is zero-based and is passed as is, so the converter takes and returns a
        // zero-based month.
        JalaliCalendar.YearMonthDate yearMonthDate = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(gCal.get(Calendar.YEAR), gCal.get(Calendar.MONTH), gCal.get(Calendar.DATE)));
        String s;
        String sh_y = "" + yearMonthDate.getYear();
        // Adds one to turn the zero-based month into the displayed month. No part is zero-padded,
        // so a single-digit month or day shows as one digit.
        String sh_m = "" + (yearMonthDate.getMonth() + 1);
        String sh_d = "" + yearMonthDate.getDate();


        s = sh_y + "/" + sh_m + "/" + sh_d;

        return s;
    }

    /**
     * Adds two formatting helpers to the picker's DateItem. Both use Locale.US so digits stay
     * ASCII whatever the device locale.
     */
    class Datepick extends DateItem {
        String getShamsiDate() {
            // Formats the stored fields as they are, in year/month/day order.
            return String.format(java.util.Locale.US, "%d/%d/%d", getYear(), getMonth(), getDay());
        }

        String getMiladiDate() {
            // Reads the Gregorian calendar behind the item and adds one to its zero-based month.
            Calendar MiladiDateCa = getCalendar();
            return String.format(java.util.Locale.US, "%d/%d/%d",
                    MiladiDateCa.get(Calendar.YEAR),
                    MiladiDateCa.get(Calendar.MONTH) + 1,
                    MiladiDateCa.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * Keeps the amount field grouped by thousands and, in partial mode, updates the remaining
     * amount on every edit while rejecting amounts above Settlement_Remain.
     */
    public class CustomNumberTextWatcher implements TextWatcher {
        private static final String TAG = "NumberTextWatcher";
        private DecimalFormat df;
        private EditText et;
        private boolean hasFractionalPart;
        private DecimalFormat dfnd;

        public CustomNumberTextWatcher(EditText editText) {
            // df keeps a typed fraction of up to two digits and always shows the decimal
            // separator. dfnd formats whole numbers only, for example 1234567 as "1,234,567".
            df = new DecimalFormat("#,###.##");
            df.setDecimalSeparatorAlwaysShown(true);
            dfnd = new DecimalFormat("#,###");
            this.et = editText;
            hasFractionalPart = false;
        }

        public void afterTextChanged(Editable s) {
            // Detached during its own setText calls so that they do not re-enter afterTextChanged;
            // it is re-attached at the end.
            et.removeTextChangedListener(this);

            // Only partial mode recomputes the remaining amount; in fixed mode the amount is
            // locked and only reformatted.
            if (dialog_gradual_tad_radio.isChecked()) {
                int price_enter, price_remain;
                // Strips both comma styles before parsing, and empty text counts as 0.
                price_enter = Utiles.parseNumber(
                        et.getText().toString().replace(",", "").replace("٬", "").equals("") ?
                                "0" : et.getText().toString().replace(",", "").replace("٬", ""));

                // An entry above the remaining amount is rejected. For example, with
                // Settlement_Remain 100000, an entry of "120,000" shows a toast, resets the field
                // to "0" and restores 100000. An entry of "40,000" shows 60000 remaining.
                if ((Settlement_Remain - price_enter) < 0) {
                    Toast.makeText(requireActivity(), getResources().getString(R.string.dialog_gradual_overflow_remain), Toast.LENGTH_LONG).show();
                    et.setText("0");
                    dialog_settle_remain_price.setText(Settlement_Remain + "");
                } else {
                    price_remain = (Settlement_Remain - price_enter);
                    dialog_settle_remain_price.setText(price_remain + "");
                }
            }
            try {
                int inilen, endlen;
                inilen = et.getText().length();

                // Removes df's grouping separator, which comes from the default locale, before
                // parsing. Text that cannot be parsed, such as an empty field, throws
                // ParseException, and the text is left as it is.
                String v = et.getText().toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                Number n = df.parse(v);
                int cp = et.getSelectionStart();
                // hasFractionalPart is set in onTextChanged, which runs before this method, so
                // typing a decimal separator switches formatting from dfnd to df.
                if (hasFractionalPart) {
                    PersianEditText.keepTypedFraction(df, v);
                    et.setText(df.format(n));
                } else {
                    et.setText(dfnd.format(n));
                }
                endlen = et.getText().length();
                // Moves the cursor by the change in length. For example, "1000" with the cursor at
                // 4 becomes "1,000", length 5, so the cursor moves to 5.
                int sel = (cp + (endlen - inilen));
                if (sel > 0 && sel <= et.getText().length()) {
                    et.setSelection(sel);
                } else if (sel <= 0) {
                    et.setSelection(0);
                } else {
                    // Reached only when the computed position is past the end; the cursor is
                    // placed one character before the end.
                    et.setSelection(et.getText().length() - 1);
                }
            } catch (NumberFormatException nfe) {
            } catch (ParseException e) {
            }

            // Re-attached here whether formatting succeeded or threw, so the watcher stays active
            // for the next edit.
            et.addTextChangedListener(this);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Decides the format used in afterTextChanged by checking whether the current text
         * contains the locale's decimal separator.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()))) {
                hasFractionalPart = true;
            } else {
                hasFractionalPart = false;
            }
        }
    }

    @Override
    public void onStart() {
        // With adjust-resize, the window shrinks when the keyboard opens instead of covering the
        // amount and description fields. It is set before super.onStart() each time the fragment
        // starts.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onStart();
    }
}
