/*
 * Dispatches a click on the balance report screen by its action code. Codes 1 and 2 open a
 * dark-themed date picker set to the date held in the host's adapterHelper, after installing on
 * the host a DateSetListener with index 0 or 1. Any code above 2 shows a loading dialog and asks
 * the API for the balance report over the host's dates and fund source.
 */
package app.ui;

import android.view.View;

import app.callback.MultiCallback;
import datepicker.DatePickerBuilder;
import datepicker.CalendarDate;
import datepicker.DatePickerController;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActBilanReport;
import com.cyviza.apartment.activity.Global;

import java.util.Calendar;

public final class MultiActionClickListener implements View.OnClickListener {
   /**
    * Chooses the branch in onClick: 1 and 2 open a picker, 0 does nothing, and any other value
    * loads the report.
    */
   public final int action;
   public final BalanceReportFragment host;

   public MultiActionClickListener(BalanceReportFragment host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         // This button has no action.
         break;
      case 1:
         Calendar fromCalendar = Calendar.getInstance();
         // MONTH is zero-based.
         CalendarDate fromInitial = new CalendarDate(fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
         DatePickerBuilder fromBuilder = new DatePickerBuilder();
         ((DatePickerController)fromBuilder.controller).setInitialDate(fromInitial);
         fromBuilder.themeResId = R.style.DialogThemeDate;
         fromBuilder.darkTheme = true;
         BalanceReportFragment fromHost = this.host;
         // The listener is stored on the host and read back from there when the picker is shown;
         // case 2 does the same with index 1.
         fromHost.dateListener = new DateSetListener(fromHost, 0);
         fromHost = this.host;
         DatePickerController fromCurrent = fromHost.adapterHelper;
         int fromYear = fromCurrent.year;
         int fromDay = fromCurrent.day;
         int fromMonth = fromCurrent.month;
         ((DatePickerController)fromBuilder.controller).setDate(fromYear, fromMonth, fromDay);
         // requireActivity throws if the fragment is not attached.
         fromBuilder.setListener(this.host.dateListener).show(this.host.requireActivity().getSupportFragmentManager(), "");
         break;
      case 2:
         Calendar toCalendar = Calendar.getInstance();
         CalendarDate toInitial = new CalendarDate(toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
         DatePickerBuilder toBuilder = new DatePickerBuilder();
         ((DatePickerController)toBuilder.controller).setInitialDate(toInitial);
         toBuilder.themeResId = R.style.DialogThemeDate;
         toBuilder.darkTheme = true;
         BalanceReportFragment toHost = this.host;
         toHost.dateListener = new DateSetListener(toHost, 1);
         toHost = this.host;
         DatePickerController toCurrent = toHost.adapterHelper;
         int toYear = toCurrent.year;
         int toDay = toCurrent.day;
         int toMonth = toCurrent.month;
         ((DatePickerController)toBuilder.controller).setDate(toYear, toMonth, toDay);
         toBuilder.setListener(this.host.dateListener).show(this.host.requireActivity().getSupportFragmentManager(), "");
         break;
      default:
         ReportView reportView = this.host.listener;
         // With no listener the click does nothing.
         if (reportView != null) {
            String startDate = this.host.fromDate;
            String endDate = this.host.toDate;
            String fundSource = this.host.selectedFundSource;
            // The listener must be an ActBilanReport, or the cast throws.
            ActBilanReport report = (ActBilanReport)reportView;
            report.showLoadingDialog();
            ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
            // The call runs asynchronously; MultiCallback with code 4 gets the result on the
            // report.
            api.getBilan(report.towerId, fundSource, startDate, endDate).enqueue(new MultiCallback(4, report));
         }
      }

   }
}
