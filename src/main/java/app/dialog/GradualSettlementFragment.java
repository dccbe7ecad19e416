/*
 * A form fragment that collects an amount, date, description, payment type and cash desk for a
 * charge. newInstance stores the charge values on the instance, and onCreateView must run after
 * it, because onCreateView reads those values to fill the fields and choose the title.
 * onCreateView also attaches AmountTextWatcher, InvoiceFormClickListener and ItemClickListener,
 * each given this fragment, and preselects the first cash desk from Global.itemList. The static
 * sendOrGetDataFromServer reads the views back. Depending on the request name, it calls
 * receiptIncome, payExpense or settlementManualV41 on the API, or starts ActPayment.
 */
package app.dialog;

import com.cyviza.apartment.helper.HelperView;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.CashDesk;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;
import com.google.android.material.snackbar.Snackbar;

import app.callbacks.TaggedCallback;
import util.AppUtils;
import util.DateParts;
import app.gms.holder.MultiTypeHolder;
import listener.ItemClickListener;
import model.InvoiceItem2;
import app.persian.PersianCalendar;
import text.ChargeTextBuilder;
import app.ui.DateFormatter;
import app.ui.ExpenseIncomeFragment;
import app.ui.IncomeFragment;
import app.ui.InvoiceFragment;
import app.ui.InvoiceFragment2;
import ui.HostActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class GradualSettlementFragment extends androidx.fragment.app.Fragment {

    public TextView titleView;
    public int pendingIndex;
    public InvoiceItem2 settlementItem;
    public AppCompatButton closeButton;
    public AppCompatButton addButton;
    /**
     * Seeds both the remaining-price and entered-price fields in onCreateView.
     */
    public int totalPrice;
    public String description;
    public InvoiceFragment invoiceHelper;
    public InvoiceFragment2 receiptHelper;
    public View rootView;
    public HostActivity hostActivity;
    /**
     * Defaults to "0" and is sent as the charge key in every API call.
     */
    public String chargeKey;
    /**
     * The value 3, set by newInstance, selects the charge title that uses settlementItem. The
     * value 2 selects the income title, and any other value, including the default 0, selects the
     * expense title.
     */
    public int dialogMode;
    public LinearLayout tadLayout;
    public LinearLayout kamLayout;
    public String suiteId;
    public String userName;
    public String incomeTitle;
    public String expenseTitle;
    /**
     * Numeric text compared with the entered amount on the online path. It defaults to "0", so an
     * empty field never falls back to a larger stored value.
     */
    public String gradualSettlementPrice;
    public AppCompatEditText enterPriceInput;
    public AppCompatEditText remainPriceInput;
    public AppCompatEditText descriptionInput;
    public AppCompatEditText settleForInput;
    public AppCompatEditText settleDateInput;
    public AppCompatRadioButton tadRadio;
    public AppCompatRadioButton kamRadio;
    public NoNetDialog dateHelper;
    public DateFormatter loadingHelper;
    /**
     * When false, setInvoiceSettlement posts a manual settlement. When true, it starts ActPayment
     * instead.
     */
    public boolean onlineSettlement;
    public String label;
    public String userMobile;
    public String chargeId;
    /**
     * When true, ActPayment receives payType 4. Otherwise that extra is left out.
     */
    public boolean payTypeOverride;
    public String chargeSuiteId;
    public IncomeFragment priceHelper;
    public ExpenseIncomeFragment settlementHelper;
    /**
     * Sent as text to receiptIncome and payExpense. For the manual settlement it is first passed
     * through ChargeTextBuilder.build.
     */
    public int settleTypeId;
    public String selectedCashDeskId; // متغیری برای ذخیره ID صندوق انتخاب‌شده
    public TaggedCallback apiCallback;
    public AppCompatAutoCompleteTextView cashDeskSpinner;
    /**
     * Built in the same order as Global.itemList, so the name at index i belongs to the cash desk
     * at index i.
     */
    public ArrayList cashDeskNames;

    /**
     * Gives every string a non-null start value so the fields can be read before newInstance runs.
     * The numeric strings start at "0", so parseNumber has a number to compare on the online path.
     */
    public GradualSettlementFragment() {
        gradualSettlementPrice = "0";
        chargeSuiteId = "";
        suiteId = "";
        chargeKey = "0";
        onlineSettlement = false;
        payTypeOverride = false;
        userName = "";
        userMobile = "";
        description = "";
        incomeTitle = "";
        expenseTitle = "";
        totalPrice = 0;
        settleTypeId = 0;
    }

    /**
     * Static, so it takes the fragment explicitly. It must run after onCreateView, because it
     * reads the input views. An unknown request name does nothing, and a null name throws
     * NullPointerException at the first equals call.
     */
    public static void sendOrGetDataFromServer(GradualSettlementFragment gradualSettlementFragment, String serverRequest) {
        Log.d("sendOrGetDataFromServer", "sendOrGetDataFromServer: " + serverRequest);
        if (serverRequest.equals("setIncome")) {
            // selectedCashDeskId is null when onCreateView found no cash desks. In that case
            // nothing is sent and a snackbar asks for a cash desk.
            if (gradualSettlementFragment.selectedCashDeskId == null) {
                HelperView.showSnackbar(gradualSettlementFragment.rootView, gradualSettlementFragment.getString(com.cyviza.apartment.R.string.fragment_add_transfer_validation_cash_desk), Snackbar.LENGTH_LONG, "هشدار", null);
                return;
            }
            // The host must be an ActDashboard here, or the cast throws ClassCastException. The
            // amount is sent as the field text without thousands separators.
            ApartmentApi service = Global.tokenRetrofit.create(ApartmentApi.class);
            // Both the ASCII comma and the Arabic thousands separator are removed, so "1,250,000"
            // is sent as "1250000". The response goes to a TaggedCallback tagged 11.
            service.receiptIncome(gradualSettlementFragment.chargeKey, String.valueOf(gradualSettlementFragment.enterPriceInput.getText().toString().replace(",", "").replace("٬", "")), gradualSettlementFragment.descriptionInput.getText().toString(), String.valueOf(gradualSettlementFragment.settleTypeId), gradualSettlementFragment.settleDateInput.getText().toString(), ((ActDashboard) gradualSettlementFragment.getActivity()).userMobile, gradualSettlementFragment.selectedCashDeskId).enqueue(new TaggedCallback(11, gradualSettlementFragment));
        } else if (serverRequest.equals("setExpense")) {
            // Same cash desk guard as the income branch.
            if (gradualSettlementFragment.selectedCashDeskId == null) {
                HelperView.showSnackbar(gradualSettlementFragment.rootView, gradualSettlementFragment.getString(com.cyviza.apartment.R.string.fragment_add_transfer_validation_cash_desk), Snackbar.LENGTH_LONG, "هشدار", null);
                return;
            }
            ApartmentApi service = Global.tokenRetrofit.create(ApartmentApi.class);
            // The host is cast to ActExpensesTab for the mobile number, so this request throws
            // ClassCastException from any other host. The response goes to a MultiTaskCallback
            // tagged 7.
            service.payExpense(gradualSettlementFragment.chargeKey, String.valueOf(gradualSettlementFragment.enterPriceInput.getText().toString().replace(",", "").replace("٬", "")), gradualSettlementFragment.descriptionInput.getText().toString(), String.valueOf(gradualSettlementFragment.settleTypeId), gradualSettlementFragment.settleDateInput.getText().toString(), ((ActExpensesTab) gradualSettlementFragment.getActivity()).userMobile, gradualSettlementFragment.selectedCashDeskId).enqueue(new MultiTaskCallback(7, gradualSettlementFragment));
        } else if (serverRequest.equals("setInvoiceSettlement")) {
            // The offline path posts the settlement directly. The online path hands the amount to
            // ActPayment.
            if (!gradualSettlementFragment.onlineSettlement) {
                String mobile = ((ActDashboard) gradualSettlementFragment.getActivity()).userMobile;
                String key = gradualSettlementFragment.chargeKey;
                // The settlement type is sent as the text built from settleTypeId, not as the raw
                // number.
                String settlementType = ChargeTextBuilder.build(gradualSettlementFragment.settleTypeId, "", new StringBuilder());
                String suite = gradualSettlementFragment.suiteId;
                String enteredPrice = String.valueOf(gradualSettlementFragment.enterPriceInput.getText().toString().replace(",", "").replace("٬", ""));
                String user = gradualSettlementFragment.userName;
                String settleDate = gradualSettlementFragment.settleDateInput.getText().toString();
                String descriptionText = gradualSettlementFragment.descriptionInput.getText().toString();
                ((ActDashboard) gradualSettlementFragment.hostActivity).loadingDialog.show();
                (Global.tokenRetrofit.create(ApartmentApi.class)).settlementManualV41(mobile, key, settlementType, suite, "0", enteredPrice, user, settleDate, descriptionText).enqueue(new MultiTypeHolder(gradualSettlementFragment, suite, 4, false));
                // Returning here keeps the offline path from also launching ActPayment.
                return;
            }
            // Only reached when onlineSettlement is true. Every value read from hostActivity needs
            // it to be an ActDashboard.
            Intent intent = new Intent(gradualSettlementFragment.hostActivity, (Class<?>) ActPayment.class);
            intent.putExtra("towerID", ((ActDashboard) gradualSettlementFragment.hostActivity).towerId);
            intent.putExtra("suiteID", ((ActDashboard) gradualSettlementFragment.hostActivity).suiteId);
            intent.putExtra("role", ((ActDashboard) gradualSettlementFragment.hostActivity).suiteRole);
            // Always "1" here, because the offline case has already returned.
            intent.putExtra("OnlineGradualSettlement", gradualSettlementFragment.onlineSettlement ? "1" : "0");
            // An entered amount that is empty after removing separators becomes "0", so
            // parseNumber receives digits.
            String settlementPrice = !gradualSettlementFragment.enterPriceInput.getText().toString().replace(",", "").replace("٬", "").equals("") ? gradualSettlementFragment.enterPriceInput.getText().toString().replace(",", "").replace("٬", "") : "0";
            // the larger of the stored gradual price and the entered price is sent
            if (AppUtils.parseNumber(gradualSettlementFragment.gradualSettlementPrice) > AppUtils.parseNumber(settlementPrice)) {
                // For example, a stored "50000" and an entered "30,000" (now "30000") send
                // "50000". An entered "80,000" sends "80000" instead.
                settlementPrice = gradualSettlementFragment.gradualSettlementPrice;
            }
            intent.putExtra("GradualSettlementPrice", settlementPrice);
            intent.putExtra("UserMobile", gradualSettlementFragment.userMobile);
            intent.putExtra("chargeID", gradualSettlementFragment.chargeId);
            if (gradualSettlementFragment.payTypeOverride) {
                intent.putExtra("payType", 4);
            }
            intent.putExtra("chargeSuiteID", gradualSettlementFragment.chargeSuiteId);
            // The tower name, suite name and role are written to shared preferences before
            // startActivity, each with its own apply call.
            Global.preferences.edit().putString("towerName", ((ActDashboard) gradualSettlementFragment.hostActivity).towerName).apply();
            Global.preferences.edit().putString("suiteName", ((ActDashboard) gradualSettlementFragment.hostActivity).suiteName).apply();
            Global.preferences.edit().putString("suiteRole", ((ActDashboard) gradualSettlementFragment.hostActivity).suiteRole).apply();
            gradualSettlementFragment.hostActivity.startActivity(intent);
        }
    }

    // Stores the settlement values on this instance; the created fragment only receives an empty bundle.
    public final void newInstance(int price, int typeId, String descriptionText, String key, InvoiceItem2 item) {
        androidx.fragment.app.Fragment gradualSettlementFragment = new GradualSettlementFragment();
        Bundle bundle = new Bundle();
        // Mode 3 makes onCreateView build the charge title from settlementItem.
        this.dialogMode = 3;
        this.chargeKey = key;
        this.totalPrice = price;
        this.settleTypeId = typeId;
        this.description = descriptionText;
        // item is dereferenced here, so a null item throws NullPointerException.
        this.incomeTitle = item.incomeTitle;
        this.expenseTitle = item.expenseTitle;
        this.settlementItem = item;
        gradualSettlementFragment.setArguments(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The host activity must implement HostActivity, or this cast throws ClassCastException.
        this.hostActivity = (HostActivity) getActivity();
        // attachToRoot is false, because the fragment returns the view for the framework to
        // attach.
        this.rootView = layoutInflater.inflate(com.cyviza.apartment.R.layout.dialog_gradual_settlement, viewGroup, false);
        this.settleForInput = (AppCompatEditText) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_settle_for);
        this.settleDateInput = (AppCompatEditText) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_settle_date);
        this.enterPriceInput = (AppCompatEditText) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_settle_enter_price);
        this.remainPriceInput = (AppCompatEditText) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_settle_remain_price);
        this.descriptionInput = (AppCompatEditText) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_settle_des);
        this.kamRadio = (AppCompatRadioButton) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_gradual_kam_radio);
        this.tadRadio = (AppCompatRadioButton) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_gradual_tad_radio);
        this.addButton = (AppCompatButton) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_settlement_btn_add);
        this.closeButton = (AppCompatButton) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_settlement_btn_close);
        this.kamLayout = (LinearLayout) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_settle_ll_check2);
        this.tadLayout = (LinearLayout) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_settle_ll_check);
        this.titleView = (TextView) this.rootView.findViewById(com.cyviza.apartment.R.id.Dialog_gradual_Settlement_title_tv);
        this.cashDeskSpinner = (AppCompatAutoCompleteTextView) this.rootView.findViewById(com.cyviza.apartment.R.id.expense_spinner_city);
        // For example, a totalPrice of 120000 shows "120000" in both the remaining and entered
        // price fields.
        this.settleForInput.setText(this.description);
        this.remainPriceInput.setText(String.valueOf(this.totalPrice));
        this.enterPriceInput.setText(String.valueOf(this.totalPrice));
        // The watcher is added after the initial setText, so the seeded amount does not pass
        // through it.
        this.enterPriceInput.addTextChangedListener(new AmountTextWatcher(this, this.enterPriceInput));
        // تنظیم گزینه‌های صندوق‌ها برای Spinner - تنظیمات اولیه
        if (Global.itemList != null) {
            cashDeskNames = new ArrayList();
            for (Object obj : Global.itemList) {
                // Every element must be a CashDesk, or this cast throws ClassCastException.
                CashDesk cashDesk = (CashDesk) obj;
                cashDeskNames.add(cashDesk.getCashDeskName());
            }
            Log.d("CashDesksName", cashDeskNames.toString()); // چاپ لیست نام صندوق‌ها
            ArrayList nameList = cashDeskNames;
            // The name list is non-empty exactly when itemList is non-empty, because one name is
            // added per element.
            if (nameList != null && !nameList.isEmpty()) {
                ArrayAdapter<String> cashDeskAdapter = new ArrayAdapter<>(this.requireContext(), android.R.layout.simple_dropdown_item_1line, cashDeskNames);
                cashDeskSpinner.setThreshold(0); // نمایش لیست کشویی بلافاصله هنگام تایپ
                cashDeskSpinner.setAdapter(cashDeskAdapter); // تنظیم آداپتر
                String selectedCashDeskName = (String) cashDeskNames.get(0);
                cashDeskSpinner.setText(selectedCashDeskName, false); // تنظیم مقدار اولیه بدون نمایش لیست
                // The ID is taken from index 0 of itemList, matching the name shown from index 0
                // of cashDeskNames.
                selectedCashDeskId = ((CashDesk) Global.itemList.get(0)).getCashDeskId(); // تنظیم ID اولیه
                Log.d("SelectedCashDesk", "Default Cash Desk: " + selectedCashDeskName + ", ID: " + selectedCashDeskId);
            }
        }

        // رویداد انتخاب از لیست کشویی
        cashDeskSpinner.setOnItemClickListener(new ItemClickListener(4, this));
        Date date = new Date(System.currentTimeMillis());
        // Not focusable, so tapping the field does not raise the keyboard. The tap reaches click
        // listener 0 instead.
        this.settleDateInput.setFocusable(false);

        AppCompatEditText editText = this.settleDateInput;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Built from the device's current year, zero-based Calendar month and day of month.
        DateParts today = new DateParts(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 3);
        DateParts convertedDate = PersianCalendar.persianToGregorian(today);

        // Shown as year/month/day, with one added to the converted month field before display.
        editText.setText(ChargeTextBuilder.build(convertedDate.year, "", new StringBuilder()) + "/" + (convertedDate.month + 1) + "/" + ChargeTextBuilder.build(convertedDate.day, "", new StringBuilder()));
        // Each index passed to InvoiceFormClickListener selects the action for that view. Keep the
        // numbers paired with their views.
        this.settleDateInput.setOnClickListener(new InvoiceFormClickListener(this, 0));
        this.addButton.setOnClickListener(new InvoiceFormClickListener(this, 1));
        this.closeButton.setOnClickListener(new InvoiceFormClickListener(this, 2));
        this.kamLayout.setOnClickListener(new InvoiceFormClickListener(this, 3));
        this.tadLayout.setOnClickListener(new InvoiceFormClickListener(this, 4));
        this.kamRadio.setOnClickListener(new InvoiceFormClickListener(this, 5));
        this.tadRadio.setOnClickListener(new InvoiceFormClickListener(this, 6));
        this.loadingHelper = new DateFormatter(3);
        int mode = this.dialogMode;
        if (mode == 3) {
            // suiteId is parsed to pick the subtitle. "1" gives incomeTitle, and any other number
            // gives expenseTitle. newInstance does not set suiteId, so it keeps its value from
            // elsewhere or the empty default.
            this.titleView.setText(String.format(getString(com.cyviza.apartment.R.string.dialog_fragment_gradual_settlement), this.settlementItem.name, AppUtils.parseNumber(this.suiteId) == 1 ? this.incomeTitle : this.expenseTitle));
        } else {
            // Mode 2 shows the income title. Every other non-3 mode, including the default 0,
            // shows the expense title.
            this.titleView.setText(getString(mode == 2 ? com.cyviza.apartment.R.string.dialog_fragment_gradual_Income : com.cyviza.apartment.R.string.dialog_fragment_gradual_Expense));
        }
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        // The window resizes for the keyboard and the inputs
        // stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onStart();
    }
}
