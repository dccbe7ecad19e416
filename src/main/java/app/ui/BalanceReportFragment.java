/*
 * Shows a building balance report. onAttach requires the host to be a ReportView. onCreateView
 * finds the views, fills the date fields with today's Jalali date and a period-start placeholder,
 * and fills the fund-source dropdown. bindReport later takes a SummaryResponse, writes each amount
 * string into its view with fixed Persian titles and a date-range line built from the two date
 * fields, then calls showCalculation. showCalculation parses four of those amounts with
 * parseAmount, shows them as a formula with its result, and logs a warning when the result differs
 * from the server's tower status. Views must exist before a report is bound, because bindReport
 * reads the date fields set up in onCreateView.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import util.DateParts;
import com.cyviza.apartment.helper.HelperView;
import app.persian.PersianCalendar;
import text.ChargeTextBuilder;
import datepicker.DatePickerDialog;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.SummaryResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BalanceReportFragment extends Fragment {

    /**
     * Host activity, cast to ReportView in onAttach.
     */
    public ReportView listener;
    public Button  button_filter, pdfButton;
    public AppCompatEditText fromDateEdit, toDateEdit;
    public TextView reportDate, tv_fundSource;
    public DateFormatter adapterHelper;
    public DatePickerDialog datePickerDialog;
    public DateSetListener dateListener;
    /**
     * Bare name of the chosen fund source; it starts as the first entry of the dropdown list.
     */
    public String selectedFundSource;
    public TextView assets, liabilities;

    // فیلدهای بستانکار و بدهکار
    public TextView tvIncomeNotReceived, tvExpensesNotPaid;
    public TextView startBalance,startBalanceTitle, endBalance,endBalanceTitle;

    public TextView totalReceivables, totalReceivablesTitle, totalReceivablesDate;
    public TextView receivablesNonResidents, receivablesNonResidentsTitle, receivablesNonResidentsDate;
    public TextView transferReceivables, transferReceivablesTitle, transferReceivablesDate;

    public TextView paymentToResidents, paymentToResidentsTitle, paymentToResidentsDate;
    public TextView expensePayments, expensePaymentsTitle, expensePaymentsDate;
    public TextView transferPayments, transferPaymentsTitle, transferPaymentsDate;
    public TextView calculationFormula,finalStatus,finalStatusTitle;

    /**
     * Date texts read by the latest bindReport call, including the start placeholder when the user
     * has not picked a start date.
     */
    public String fromDate,toDate;
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host that is not a ReportView makes the fragment fail at attach time with a
        // RuntimeException, so it can only be added to an activity that implements ReportView.
        if (context instanceof  ReportView) {
            listener = (ReportView ) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFilterAppliedListener");
        }
    }
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_bilan_report2, container, false);

        reportDate = view.findViewById(R.id.tv_report_date);
        button_filter = view.findViewById(R.id.setFilter);
        fromDateEdit = view.findViewById(R.id.from_date);
        toDateEdit = view.findViewById(R.id.to_date);
        tv_fundSource = view.findViewById(R.id.tv_fund_source);
        pdfButton = view.findViewById(R.id.btn_pdf);

        // دارایی‌ها و بدهی‌ها
        assets = view.findViewById(R.id.darayiha);
        liabilities = view.findViewById(R.id.bedehiha);


        tvIncomeNotReceived = view.findViewById(R.id.tv_income_not_received);
        tvExpensesNotPaid = view.findViewById(R.id.tv_expenses_not_paid);
        startBalance = view.findViewById(R.id.tv_startDateMojodi);
        startBalanceTitle = view.findViewById(R.id.tv_startDateMojodi_title);
        endBalance = view.findViewById(R.id.tv_endDateMojodi);
        endBalanceTitle = view.findViewById(R.id.tv_endDateMojodi_title);

        // جمع دریافت اهالی
        totalReceivables = view.findViewById(R.id.tv_total_receivables_price);
        totalReceivablesTitle = view.findViewById(R.id.tv_total_receivables_title);
        totalReceivablesDate = view.findViewById(R.id.tv_total_receivables_date);

        // دریافت غیر مسکونی‌ها
        receivablesNonResidents = view.findViewById(R.id.tv_receivables_non_residents_price);
        receivablesNonResidentsTitle = view.findViewById(R.id.tv_receivables_non_residents_title);
        receivablesNonResidentsDate = view.findViewById(R.id.tv_receivables_non_residents_date);

        // جمع حواله دریافتی
        transferReceivables = view.findViewById(R.id.tv_transfer_receivables_price);
        transferReceivablesTitle = view.findViewById(R.id.tv_transfer_receivables_title);
        transferReceivablesDate = view.findViewById(R.id.tv_transfer_receivables_date);

        // جمع پرداخت اهالی
        paymentToResidents = view.findViewById(R.id.tv_payment_to_residents_price);
        paymentToResidentsTitle = view.findViewById(R.id.tv_payment_to_residents_title);
        paymentToResidentsDate = view.findViewById(R.id.tv_payment_to_residents_date);

        // جمع پرداختی هزینه‌ها
        expensePayments = view.findViewById(R.id.tv_expense_payments_price);
        expensePaymentsTitle = view.findViewById(R.id.tv_expense_payments_title);
        expensePaymentsDate = view.findViewById(R.id.tv_expense_payments_date);

        // جمع حواله پرداختی
        transferPayments = view.findViewById(R.id.tv_transfer_payments_price);
        transferPaymentsTitle = view.findViewById(R.id.tv_transfer_payments_title);
        transferPaymentsDate = view.findViewById(R.id.tv_transfer_payments_date);

        // محاسبه نهایی
        calculationFormula = view.findViewById(R.id.tv_calculation_formula);

        finalStatus = view.findViewById(R.id.tv_final_status_price);
        finalStatusTitle = view.findViewById(R.id.tv_final_status_title);


        adapterHelper = new DateFormatter(2);

        // The same listener class is built four times with the indices 0 to 3, one per clickable
        // view, and each instance keeps a reference to this fragment.
        pdfButton.setOnClickListener(new MultiActionClickListener(this,0));
        fromDateEdit.setOnClickListener(new MultiActionClickListener(this,1));
        toDateEdit.setOnClickListener(new MultiActionClickListener(this,2));
        button_filter.setOnClickListener(new MultiActionClickListener(this,3));

        // تنظیم لیست منابع مالی
        final String[] fundSources = {"بانک پیش فرض", "صندوق ۱", "صندوق ۲"};
        // The casts below need the layout's fund-source view to be an
        // AppCompatAutoCompleteTextView; a plain TextView there would throw ClassCastException.
        ArrayAdapter<String> fundSourcesAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_dropdown_item_1line, fundSources);
        ((AppCompatAutoCompleteTextView) tv_fundSource).setAdapter(fundSourcesAdapter);

        // اضافه کردن listener برای انتخاب منبع مالی
        ((AppCompatAutoCompleteTextView) tv_fundSource).setOnItemClickListener(new SpinnerItemClickListener(this,fundSources));

        // مقدار اولیه
        selectedFundSource = fundSources[0];
        tv_fundSource.setText(selectedFundSource);

        // تنظیم تاریخ فعلی به فرمت شمسی
        reportDate.setFocusable(false);
        reportDate.setText("بیلان ساختمان تا تاریخ "+formatJalaliDate(new Date()));

        // A non-focusable field takes a single tap as a click, so the listeners set above fire
        // instead of text input starting.
        fromDateEdit.setFocusable(false);
        // This placeholder is non-empty text, so bindReport treats the start date as present and
        // prints it in the date range.
        fromDateEdit.setText("ابتدای دوره");

        toDateEdit.setFocusable(false);
        // نمایش تاریخ پایان دوره به صورت شمسی
        toDateEdit.setText(formatJalaliDate(new Date()));

        tv_fundSource.setFocusable(false);
        // The labelled string replaces the bare name shown a few lines above, while
        // selectedFundSource still holds the bare first entry.
        tv_fundSource.setText("صندوق: بانک پیش فرض");
        return view;
    }

    // متد فرمت کردن تاریخ میلادی به شمسی
    public static String formatJalaliDate(Date date) {
        // Uses the device's default time zone and calendar to split the date into year, zero-based
        // month and day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH); // 0-based
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DateParts persian =
                PersianCalendar.persianToGregorian(new DateParts(year, month, day, 3));

        StringBuilder sb = new StringBuilder();
        String yearStr = ChargeTextBuilder.build(persian.year, "", sb);
        // persian.month is treated as zero-based: a value of 2 becomes month 3 and, being under
        // 10, goes through HelperView.withPrefix with "0"; values 9 to 11 print directly as 10 to
        // 12.
        String monthStr = (persian.month + 1) < 10
                ? HelperView.withPrefix(persian.month + 1, "0")
                : String.valueOf(persian.month + 1);
        // The day has no offset; days 1 to 9 go through the same prefix call, and 10 and up print
        // directly.
        String dayStr = persian.day < 10
                ? HelperView.withPrefix(persian.day, "0")
                : String.valueOf(persian.day);

        return yearStr + "/" + monthStr + "/" + dayStr;
    }

    /**
     * Parse long amount from string (remove formatting and currency)
     */
    public static long parseAmount(String amountStr) {
        // Null or empty input yields 0, the same as unparseable text, so a missing amount and a
        // zero amount look alike to callers.
        if (amountStr == null || amountStr.isEmpty()) return 0;

        // Remove currency and formatting
        amountStr = amountStr.replace("ریال", "")
                .replace(",", "")
                .trim();

        // Example: "1,250,000 ریال" loses the currency word and commas, trims to "1250000" and
        // returns 1250000; a leading minus is kept, so "-500" gives -500, while any other leftover
        // character, such as a dot, gives 0.
        try {
            return Long.parseLong(amountStr);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Bind summary data to UI
     */
    public final void bindReport(SummaryResponse response) {

        // A null response or null data leaves every view untouched.
        if (response == null) {return;    }
        if (response.getData() == null) {return;}

        SummaryResponse.Summary data = response.getData();
        // Everything below runs inside one try, so an exception stops the remaining setText calls
        // and is only printed; views set before it keep their new values.
        try{
        // getText is checked for null so both fields become empty strings rather than null.
        fromDate = fromDateEdit.getText()!=null?fromDateEdit.getText().toString():"";
        toDate =  toDateEdit.getText()!=null?toDateEdit.getText().toString():"";
        String dateRange;
        // The fallback range with today's Jalali date is used only when either field is empty;
        // with the start placeholder from onCreateView both are normally non-empty, so the first
        // form runs from the placeholder text to the chosen end date.
        if(fromDate != null && !fromDate.isEmpty() && toDate != null && !toDate.isEmpty()){
            dateRange = "از " + fromDate + " تا " + toDate;
        } else {
            dateRange = "از ابتدای دوره تا " + formatJalaliDate(new Date());
        }

        // 1. بستانکار
        tvIncomeNotReceived.setText(data.getUnpaidIncome());
        // 2. بدهکار
        tvExpensesNotPaid.setText(data.getTotalPriceNotSettled());
        // 3. موجودی صندوق
        startBalance.setText(data.getInitialCashdeskBalance());
        // The raw field texts go straight into these titles, so an empty field gives a title with
        // nothing before the colon.
        startBalanceTitle.setText("موجودی صندوق در "+fromDate+":");

        endBalance.setText(data.getEndOfPeriodCashdeskBalance());
        endBalanceTitle.setText("موجودی صندوق در "+ toDate +":");

        // 4. دریافت اهالی
        totalReceivables.setText(data.getIncomeRecordedByUser());
        totalReceivablesTitle.setText("جمع دریافت از اهالی:");
        totalReceivablesDate.setText(dateRange);

        // 5. دریافت از غیر نسکونی
        receivablesNonResidents.setText(data.getTotalIncome());
        receivablesNonResidentsTitle.setText("جمع دریافت درآمدها (غیر از شارژ):");
        receivablesNonResidentsDate.setText(dateRange);

        // 6. حواله دریافتی
        transferReceivables.setText(data.getBankTransferIncome());
        transferReceivablesTitle.setText("جمع کل حواله های دریافتی:");
        transferReceivablesDate.setText(dateRange);

        // 7. پرداخت به اهالی
        paymentToResidents.setText(data.getTotalPaymentsToResidents());
        paymentToResidentsTitle.setText("جمع پرداخت به اهالی:");
        paymentToResidentsDate.setText(dateRange);

        // 8. پرداخت هزینه
        expensePayments.setText(data.getTotalExpensesPaid());
        expensePaymentsTitle.setText("جمع پرداخت هزینه ها:");
        expensePaymentsDate.setText(dateRange);

        // 9. حواله پرداختی
        transferPayments.setText(data.getTotalBankTransfersPaid());
        transferPaymentsTitle.setText("جمع کل حواله های پرداختی:");
        transferPaymentsDate.setText(dateRange);

        // 10. وضعیت نهایی
        finalStatus.setText(data.getTowerStatus());
        finalStatusTitle.setText("وضعیت کلی ساختمان:");

        // This view shows getLiabilities, while the formula in showCalculation uses
        // getLiabilitiesToDate; showCalculation runs last with its own try block, so a formula
        // error does not undo the views set here.
        assets.setText(data.getAssets());
        liabilities.setText(data.getLiabilities());

        // محاسبه فرمول
        showCalculation( data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Show calculation formula
     */
    public final void showCalculation(SummaryResponse.Summary data) {
        try {
            // Each amount goes through parseAmount, so missing or unparseable values count as 0
            // instead of failing.
            long totalPriceNotSettled = parseAmount(data.getTotalPriceNotSettled());
            // This local long named liabilities hides the TextView field of the same name inside
            // this method.
            long liabilities = parseAmount(data.getLiabilitiesToDate());
            long unpaidIncome = parseAmount(data.getUnpaidIncome());
            long endOfPeriodCashdeskBalance = parseAmount(data.getEndOfPeriodCashdeskBalance());
            // Example: balance 1,000,000, unpaid income 200,000, liabilities 50,000 and unsettled
            // total 300,000 give 1,000,000 + 200,000 + 50,000 - 300,000 = 950,000.
            long calculatedStatus = endOfPeriodCashdeskBalance + unpaidIncome + liabilities - totalPriceNotSettled;

            // The grouping separator is forced to a comma, and "#,###" groups the digits by
            // thousands.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("fa"));
            symbols.setGroupingSeparator(',');
            DecimalFormat decimalFormat = new DecimalFormat("#,###",symbols);
            String formattedPriceNotSettled = decimalFormat.format(totalPriceNotSettled);
            String formattedunpaidIncomed = decimalFormat.format(unpaidIncome );
            String formattedliabilities = decimalFormat.format(liabilities);
            String formattedendOfPeriodCashdeskBalance = decimalFormat.format(endOfPeriodCashdeskBalance);
            // A plus is added only for zero or positive results; negatives keep the sign the
            // formatter gives, so the example above ends in "= +950,000".
            String formattedcalculatedStatus = (calculatedStatus >= 0 ? "+" : "") + decimalFormat.format(calculatedStatus);
            String formula =formattedendOfPeriodCashdeskBalance + " + "+ formattedunpaidIncomed+" + "+formattedliabilities+" - "+formattedPriceNotSettled + " = " + formattedcalculatedStatus;
            calculationFormula.setText(formula);


            // Validate calculation
            long towerStatus = parseAmount(data.getTowerStatus());
            // A mismatch with the server's tower status is only logged; the view still shows the
            // locally computed result.
            if (calculatedStatus != towerStatus) {
                Log.w("FragmentBilanReport", "Calculated status (" + calculatedStatus +
                        ") does not match towerStatus (" + towerStatus + ")");
            }
        } catch (Exception e) {
            // Any failure replaces the formula text with a fixed error message.
            e.printStackTrace();
            calculationFormula.setText("خطا در محاسبه فرمول");
        }
    }
    
}
