/*
 * Shows a building balance report. The user picks a from-date, a to-date and a fund source.
 * Pressing the filter button hands those three values to the host activity through
 * OnFilterAppliedListener, and the host later passes the server response back into
 * displayBilanData. onCreateView binds every view, wires the pickers and fund list, then fills in
 * header defaults. updateFinancialData reads the current date fields to build one range label
 * shared by six report rows, and recomputes a status formula from the response amounts, logging a
 * warning when it differs from the reported status.
 */
package com.cyviza.apartment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.alirezaafkar.sundatepicker.DatePicker;
import com.alirezaafkar.sundatepicker.components.DateItem;
import com.alirezaafkar.sundatepicker.components.JDF;
import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;
import com.cyviza.apartment.Api.RetroGetBilan;
import com.cyviza.apartment.R;
import com.cyviza.apartment.helper.JalaliCalendar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentBilanReport extends Fragment {

    /**
     * Used only by the mismatch warning in updateFinancialData.
     */
    private static final String TAG = "FragmentBilanReport";  // TAG for logging

    // ── Interface ──
    public interface OnFilterAppliedListener {
        /**
         * Dates arrive as the text held in the date fields: a year/MM/dd string from the picker,
         * or null if no date was picked and no report has been rendered yet. After a render they
         * hold whatever text the fields showed at that moment.
         */
        void onFilterApplied(String fromDate, String toDate, String fundSource);
    }

    // ── Views ──
    private TextView tvReportDate;
    private Button setFilter, btnPdf;
    private AppCompatEditText tvFromDate, tvToDate;
    private TextView tvFundSource, tvAssets, tvLiabilities;
    private TextView tvIncomeNotReceived, tvExpensesNotPaid;
    private TextView tv_startDateMojodi, tv_startDateMojodi_title;
    private TextView tv_endDateMojodi, tv_endDateMojodi_title;
    private TextView tvFinalStatusTitle, tvFinalStatusPrice;

    private TextView tvTotalReceivablesTitle, tvTotalReceivablesDate, tvTotalReceivablesPrice;
    private TextView tvReceivablesNonResidentsTitle, tvReceivablesNonResidentsDate, tvReceivablesNonResidentsPrice;
    private TextView tvTransferReceivablesTitle, tvTransferReceivablesDate, tvTransferReceivablesPrice;
    private TextView tvPaymentToResidentsTitle, tvPaymentToResidentsDate, tvPaymentToResidentsPrice;
    private TextView tvExpensePaymentsTitle, tvExpensePaymentsDate, tvExpensePaymentsPrice;
    private TextView tvTransferPaymentsTitle, tvTransferPaymentsDate, tvTransferPaymentsPrice;
    private TextView tvCalculationFormula;

    // ── Date Picker ──
    private DateSetListener dateDelegate;
    /**
     * Both pickers share this one value, so either picker opens at the date last chosen in either
     * of them.
     */
    private Datepick SelectedDate;

    // ── Data ──
    private String selectedFromDate, selectedToDate, selectedFundSource;
    /**
     * Set in onAttach; the filter button calls the host through it.
     */
    private OnFilterAppliedListener filterListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the callback fails at once instead of
        // failing later on a filter click.
        if (context instanceof OnFilterAppliedListener) {
            filterListener = (OnFilterAppliedListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFilterAppliedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_bilan_report2, container, false);
        // Order matters: the three later calls dereference the fields bound here. updateHeader
        // runs last, so its fixed fund label replaces the text set by setupFundSourceSpinner,
        // while selectedFundSource keeps the first list entry.
        initializeViews(rootView);
        setupClickListeners();
        setupFundSourceSpinner();
        updateHeader();
        return rootView;
    }

    // ── Init ──
    private void initializeViews(View view) {
        // Each id must exist in fragment_bilan_report2; a missing id leaves its field null, and
        // the first setText on it throws.
        tvReportDate = view.findViewById(R.id.tv_report_date);
        setFilter = view.findViewById(R.id.setFilter);
        tvFromDate = view.findViewById(R.id.from_date);
        tvToDate = view.findViewById(R.id.to_date);
        tvFundSource = view.findViewById(R.id.tv_fund_source);
        btnPdf = view.findViewById(R.id.btn_pdf);
        tvAssets = view.findViewById(R.id.darayiha);
        tvLiabilities = view.findViewById(R.id.bedehiha);
        tvIncomeNotReceived = view.findViewById(R.id.tv_income_not_received);
        tvExpensesNotPaid = view.findViewById(R.id.tv_expenses_not_paid);

        tv_startDateMojodi = view.findViewById(R.id.tv_startDateMojodi);
        tv_startDateMojodi_title = view.findViewById(R.id.tv_startDateMojodi_title);
        tv_endDateMojodi = view.findViewById(R.id.tv_endDateMojodi);
        tv_endDateMojodi_title = view.findViewById(R.id.tv_endDateMojodi_title);

        tvTotalReceivablesPrice = view.findViewById(R.id.tv_total_receivables_price);
        tvTotalReceivablesTitle = view.findViewById(R.id.tv_total_receivables_title);
        tvTotalReceivablesDate = view.findViewById(R.id.tv_total_receivables_date);
        tvReceivablesNonResidentsPrice = view.findViewById(R.id.tv_receivables_non_residents_price);
        tvReceivablesNonResidentsTitle = view.findViewById(R.id.tv_receivables_non_residents_title);
        tvReceivablesNonResidentsDate = view.findViewById(R.id.tv_receivables_non_residents_date);
        tvTransferReceivablesPrice = view.findViewById(R.id.tv_transfer_receivables_price);
        tvTransferReceivablesTitle = view.findViewById(R.id.tv_transfer_receivables_title);
        tvTransferReceivablesDate = view.findViewById(R.id.tv_transfer_receivables_date);
        tvPaymentToResidentsPrice = view.findViewById(R.id.tv_payment_to_residents_price);
        tvPaymentToResidentsTitle = view.findViewById(R.id.tv_payment_to_residents_title);
        tvPaymentToResidentsDate = view.findViewById(R.id.tv_payment_to_residents_date);
        tvExpensePaymentsPrice = view.findViewById(R.id.tv_expense_payments_price);
        tvExpensePaymentsTitle = view.findViewById(R.id.tv_expense_payments_title);
        tvExpensePaymentsDate = view.findViewById(R.id.tv_expense_payments_date);
        tvTransferPaymentsPrice = view.findViewById(R.id.tv_transfer_payments_price);
        tvTransferPaymentsTitle = view.findViewById(R.id.tv_transfer_payments_title);
        tvTransferPaymentsDate = view.findViewById(R.id.tv_transfer_payments_date);
        tvCalculationFormula = view.findViewById(R.id.tv_calculation_formula);
        tvFinalStatusPrice = view.findViewById(R.id.tv_final_status_price);
        tvFinalStatusTitle = view.findViewById(R.id.tv_final_status_title);
    }

    // ── Click Listeners ──
    private void setupClickListeners() {
        // Created before either picker listener exists, so builder.date(...) on the first open
        // never dereferences null.
        SelectedDate = new Datepick();

        btnPdf.setOnClickListener(v -> exportToPdf());

        tvFromDate.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            // The initial date comes from the device's current Gregorian year, zero-based Calendar
            // month and day of month.
            JDF initialDate = new JDF(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            DatePicker.Builder builder = new DatePicker.Builder()
                    .date(initialDate)
                    .theme(R.style.DialogThemeDate)
                    .setRetainInstance(true);
            // The field is reassigned on every click, so it always holds the callback of the most
            // recently opened picker. The callback stores a new Datepick as the shared date, then
            // formats it for both the field and selectedFromDate.
            dateDelegate = (id, calendar, day, month, year) -> {
                SelectedDate = new Datepick();
                SelectedDate.setDate(day, month, year);
                selectedFromDate = SelectedDate.getShamsiDate();
                tvFromDate.setText(selectedFromDate);
            };
            // Called after the first date(...) on the same builder, so the last-picked date is the
            // one passed last.
            builder.date(SelectedDate.getDay(), SelectedDate.getMonth(), SelectedDate.getYear());
            // The dialog is shown on the activity's fragment manager with an empty tag.
            builder.build(dateDelegate).show(requireActivity().getSupportFragmentManager(), "");
        });

        tvToDate.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            JDF initialDate = new JDF(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            DatePicker.Builder builder = new DatePicker.Builder()
                    .date(initialDate)
                    .theme(R.style.DialogThemeDate)
                    .setRetainInstance(true);
            // Same flow as the from-date picker, except the result goes to selectedToDate and the
            // to field.
            dateDelegate = (id, calendar, day, month, year) -> {
                SelectedDate = new Datepick();
                SelectedDate.setDate(day, month, year);
                selectedToDate = SelectedDate.getShamsiDate();
                tvToDate.setText(selectedToDate);
            };
            builder.date(SelectedDate.getDay(), SelectedDate.getMonth(), SelectedDate.getYear());
            builder.build(dateDelegate).show(requireActivity().getSupportFragmentManager(), "");
        });

        // The current values are forwarded as they stand; nothing checks that both dates are set
        // or that from precedes to.
        setFilter.setOnClickListener(v -> {
            if (filterListener != null) {
                filterListener.onFilterApplied(selectedFromDate, selectedToDate, selectedFundSource);
            }
        });
    }

    // ── Spinner ──
    private void setupFundSourceSpinner() {
        // Three fixed labels. The item-click position indexes straight into this array, and entry
        // 0 is the default choice.
        String[] fundSources = {"\u0628\u0627\u0646\u06a9 \u067e\u06cc\u0634 \u0641\u0631\u0636",
                "\u0635\u0646\u062f\u0648\u0642 \u06f1", "\u0635\u0646\u062f\u0648\u0642 \u06f2"};
        // The casts below require tv_fund_source to be an AppCompatAutoCompleteTextView in the
        // layout; any other view type throws ClassCastException during onCreateView.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, fundSources);
        ((AppCompatAutoCompleteTextView) tvFundSource).setAdapter(adapter);
        ((AppCompatAutoCompleteTextView) tvFundSource).setOnItemClickListener((parent, view, position, id) -> {
            selectedFundSource = fundSources[position];
        });
        // Set before any choice is made, so the filter never sends a null fund source once the
        // view exists.
        selectedFundSource = fundSources[0];
        tvFundSource.setText(selectedFundSource);
    }

    // ── Public API ──
    public void displayBilanData(RetroGetBilan response) {
        // A null response or null data is ignored, and the values already on screen stay as they
        // are.
        if (response != null && response.getData() != null) {
            updateFinancialData(response.getData());
        }
    }

    private void updateHeader() {
        // Each field made non-focusable here responds to taps through its click listener, with no
        // keyboard editing.
        tvReportDate.setFocusable(false);
        // A fixed label followed by today's Jalali date from getDate.
        tvReportDate.setText("\u0628\u06cc\u0644\u0627\u0646 \u0633\u0627\u062e\u062a\u0645\u0627\u0646 \u062a\u0627 \u062a\u0627\u0631\u06cc\u062e " + getDate(new Date()));
        tvFromDate.setFocusable(false);
        // The from field starts with fixed text rather than a date; selectedFromDate stays null
        // until a pick or a report render.
        tvFromDate.setText("\u0627\u0628\u062a\u062f\u0627\u06cc \u062f\u0648\u0631\u0647");

        tvToDate.setFocusable(false);
        // The to field shows today's date, but selectedToDate stays null until a pick or a render.
        tvToDate.setText(getDate(new Date()));

        tvFundSource.setFocusable(false);
        tvFundSource.setText("\u0635\u0646\u062f\u0648\u0642: \u0628\u0627\u0646\u06a9 \u067e\u06cc\u0634 \u0641\u0631\u0636");
    }

    // ── Core Update ──
    private void updateFinancialData(RetroGetBilan.Data data) {
        try {
            // The selected values are re-read from the field text. After a render they therefore
            // match what is shown, including the from field's initial fixed label.
            selectedFromDate = (tvFromDate.getText() != null) ? tvFromDate.getText().toString() : "";
            selectedToDate = (tvToDate.getText() != null) ? tvToDate.getText().toString() : "";

            String rangeLabel;
            String finalSelectedFromDate = selectedFromDate;
            // Both strings are non-null after the two reads above, so the fallback label is used
            // only when a field's text is empty. With the header defaults, both fields are
            // non-empty.
            if (finalSelectedFromDate == null || finalSelectedFromDate.isEmpty() ||
                    selectedToDate == null || selectedToDate.isEmpty()) {
                rangeLabel = "\u0627\u0632 \u0627\u0628\u062a\u062f\u0627\u06cc \u062f\u0648\u0631\u0647 \u062a\u0627 " + getDate(new Date());
            } else {
                rangeLabel = "\u0627\u0632 " + selectedFromDate + " \u062a\u0627 " + selectedToDate;
            }

            tvIncomeNotReceived.setText(data.getUnpaidIncome());
            tvExpensesNotPaid.setText(data.getTotalPriceNotSettled());

            tv_startDateMojodi.setText(data.getInitialCashdeskBalance());
            // The title embeds selectedFromDate exactly as read, so it can show the from field's
            // fixed label instead of a date.
            tv_startDateMojodi_title.setText("\u0645\u0648\u062c\u0648\u062f\u06cc \u0635\u0646\u062f\u0648\u0642 \u062f\u0631 " + selectedFromDate + ":");

            tv_endDateMojodi.setText(data.getEndOfPeriodCashdeskBalance());
            tv_endDateMojodi_title.setText("\u0645\u0648\u062c\u0648\u062f\u06cc \u0635\u0646\u062f\u0648\u0642 \u062f\u0631 " + selectedToDate + ":");

            tvTotalReceivablesPrice.setText(data.getIncomeRecordedByUser());
            tvReceivablesNonResidentsPrice.setText(data.getTotalIncome());
            tvTransferReceivablesPrice.setText(data.getBankTransferIncome());
            tvPaymentToResidentsPrice.setText(data.getTotalPaymentsToResidents());
            tvExpensePaymentsPrice.setText(data.getTotalExpensesPaid());
            tvTransferPaymentsPrice.setText(data.getTotalBankTransfersPaid());
            tvTotalReceivablesTitle.setText("\u062c\u0645\u0639 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0632 \u0627\u0647\u0627\u0644\u06cc:");
            tvReceivablesNonResidentsTitle.setText("\u062c\u0645\u0639 \u062f\u0631\u06cc\u0627\u0641\u062a \u062f\u0631\u0622\u0645\u062f\u0647\u0627 (\u063a\u06cc\u0631 \u0627\u0632 \u0634\u0627\u0631\u0698):");

            tvTransferReceivablesTitle.setText("\u062c\u0645\u0639 \u06a9\u0644 \u062d\u0648\u0627\u0644\u0647 \u0647\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc:");
            tvPaymentToResidentsTitle.setText("\u062c\u0645\u0639 \u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0647 \u0627\u0647\u0627\u0644\u06cc:");
            tvExpensePaymentsTitle.setText("\u062c\u0645\u0639 \u067e\u0631\u062f\u0627\u062e\u062a \u0647\u0632\u06cc\u0646\u0647 \u0647\u0627:");
            tvTransferPaymentsTitle.setText("\u062c\u0645\u0639 \u06a9\u0644 \u062d\u0648\u0627\u0644\u0647 \u0647\u0627\u06cc \u067e\u0631\u062f\u0627\u062e\u062a\u06cc:");

            // All six summary rows share the same range text.
            tvTotalReceivablesDate.setText(rangeLabel);
            tvReceivablesNonResidentsDate.setText(rangeLabel);
            tvTransferReceivablesDate.setText(rangeLabel);
            tvPaymentToResidentsDate.setText(rangeLabel);
            tvExpensePaymentsDate.setText(rangeLabel);
            tvTransferPaymentsDate.setText(rangeLabel);

            tvFinalStatusPrice.setText(data.getTowerStatus());
            tvFinalStatusTitle.setText("\u0648\u0636\u0639\u06cc\u062a \u06a9\u0644\u06cc \u0633\u0627\u062e\u062a\u0645\u0627\u0646:");
            tvAssets.setText(data.getAssets());
            tvLiabilities.setText(data.getLiabilities());

            // Formula: end-of-period cash + unpaid income + liabilities to date - unsettled expenses
            try {
                // parseCurrency turns a missing or unparsable amount into 0, so a bad field adds 0
                // to the formula instead of failing it.
                long startDebt = parseCurrency(data.getTotalPriceNotSettled());
                // Uses getLiabilitiesToDate, a different amount from the getLiabilities shown in
                // tvLiabilities.
                long startCredit = parseCurrency(data.getLiabilitiesToDate());
                long systemIncome = parseCurrency(data.getUnpaidIncome());
                long endCashdesk = parseCurrency(data.getEndOfPeriodCashdeskBalance());
                long constructorDebt = parseCurrency(data.getTowerStatus());

                // Example: end cash 1,000,000 plus unpaid income 200,000 plus liabilities-to-date
                // 50,000, minus unsettled 300,000, gives 950,000.
                long constructorCalc = endCashdesk + systemIncome + startCredit - startDebt;

                // Grouping is forced to ',' so displayed amounts use a comma separator; the
                // remaining symbols come from the fa locale.
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("fa"));
                symbols.setGroupingSeparator(',');
                // "#,###" groups digits in threes: 1234567 becomes "1,234,567".
                DecimalFormat df = new DecimalFormat("#,###", symbols);

                String startDebtStr = df.format(startDebt);
                String startCreditStr = df.format(startCredit);
                String systemIncomeStr = df.format(systemIncome);
                String endCashdeskStr = df.format(endCashdesk);
                String constructorCalcStr = df.format(constructorCalc);

                // A '+' is prefixed only for a non-negative result, since a negative one already
                // carries its minus sign: 950,000 shows as "+950,000" and -20,000 as "-20,000".
                String displayFormula = String.format("%s + %s + %s - %s = %s",
                        endCashdeskStr, systemIncomeStr, startCreditStr,
                        startDebtStr, (constructorCalc >= 0 ? "+" : "") + constructorCalcStr);

                tvCalculationFormula.setText(displayFormula);
                // Consistency check of the computed value against the reported tower status
                if (constructorCalc != constructorDebt) {
                    // A mismatch is only logged. The formula line shows the computed value, while
                    // tvFinalStatusPrice keeps the reported one.
                    Log.w(TAG, "Calculated status (" + constructorCalc +
                            ") does not match towerStatus (" + constructorDebt + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A formula failure replaces only the formula text with a fixed error label; the
                // fields set earlier keep their new values.
                tvCalculationFormula.setText("\u062e\u0637\u0627 \u062f\u0631 \u0645\u062d\u0627\u0633\u0628\u0647 \u0641\u0631\u0645\u0648\u0644");
            }

        } catch (Exception e) {
            // An exception part-way through leaves the fields set before it updated and the later
            // ones unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Strips a fixed suffix and all commas, then parses the rest as a long. For example,
     * "1,250,000" gives 1250000 and "-5,000" gives -5000. Null, empty input, or any other leftover
     * character, such as a different separator, yields 0.
     */
    long parseCurrency(String s) {
        if (s == null || s.isEmpty()) {
            return 0L;
        }
        String cleaned = s.replace("\u0631\u06cc\u0627\u0644", "").replace(",", "").trim();
        try {
            long result = Long.parseLong(cleaned);
            return result;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    // ── Calendar Helper ──
    private String getDate(Date currentDate) {
        // The Date is split into fields in the device's default time zone; the month passed on is
        // Calendar's zero-based value.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(currentDate);
        JalaliCalendar.YearMonthDate date = new JalaliCalendar.YearMonthDate(
                calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH),
                calendar.get(java.util.Calendar.DATE)
        );
        JalaliCalendar.YearMonthDate iranianDate = JalaliCalendar.gregorianToJalali(date);
        String year = String.valueOf(iranianDate.getYear());
        // The converted month is treated as zero-based and shifted by one, then padded to two
        // digits: index 2 becomes "03".
        String month = (iranianDate.getMonth() + 1 < 10) ?
                "0" + (iranianDate.getMonth() + 1) : String.valueOf(iranianDate.getMonth() + 1);
        // The day is used as returned and padded: 7 becomes "07". The result reads year/MM/dd.
        String day = (iranianDate.getDate() < 10) ?
                "0" + iranianDate.getDate() : String.valueOf(iranianDate.getDate());
        String formattedDate = year + "/" + month + "/" + day;
        return formattedDate;
    }

    // ── Stub ──
    private void exportToPdf() {
    }

    // ── DatePicker helper ──
    class Datepick extends DateItem {
        /**
         * Month and day are padded exactly as DateItem returns them, with no offset, unlike
         * getDate.
         */
        String getShamsiDate() {
            int month = getMonth();
            int day = getDay();
            String monthStr = (month < 10) ? "0" + month : String.valueOf(month);
            String dayStr = (day < 10) ? "0" + day : String.valueOf(day);
            // Locale.US keeps the year's digits ASCII whatever the device locale is.
            String formattedDate = String.format(Locale.US, "%d/%s/%s", getYear(), monthStr, dayStr);
            return formattedDate;
        }
    }
}
