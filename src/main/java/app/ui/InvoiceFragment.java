/*
 * Shows the invoices of one charge for the host ActDashboard, with header text about the charge
 * and three sums. onCreateView binds the views and reads the currency unit. onResume then either
 * refetches from the server, when the host's isFromResult flag is set, or fills the header from
 * Realm through loadChargeDetails. loadChargeDetails takes the latest create date of the charge
 * and adds the charge's day count to get an expiry date, turning both into Persian calendar text.
 * It maps the month number to a name and ends in showInvoiceList or showNoData. Because these
 * methods write to bound views, they rely on onCreateView having run first.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.ChargeDetail;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import apartment.ui.InvoiceAdapter;
import app.apartment.callbacks.CallbackDispatcher;
import callbacks.ValueTriple;
import app.gms.holder.MultiTypeHolder;
import app.dialog.NoNetDialog;
import io.realm.RealmQuery;
import com.cyviza.apartment.realm.RealmAdminChargesList;
import app.persian.PersianEditText;
import app.persian.PersianCalendar;
import text.ChargeTextBuilder;
import util.AppUtils;
import util.DateParts;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class InvoiceFragment extends androidx.fragment.app.Fragment {

  /**
   * invoices is what the list shows; both lists are cleared before each server refetch.
   */
  public final ArrayList invoices = new ArrayList(), selectedInvoices = new ArrayList();
  public  ArrayList unPaidInvoices = new ArrayList<>(),paidInvoices=new ArrayList<>();
  public final ArrayList dueInvoices = new ArrayList(),overDueInvoices = new ArrayList<>(),partialPaidInvoices=new ArrayList<>(),
      canceledInvoices = new ArrayList(),draftInvoices = new ArrayList(),archiveInvoices = new ArrayList();

  public RelativeLayout bodyLayout, noDataLayout;
  public TextView malekText, sakenText, totalText, titleText, dateText;
  public ChargeDetail apiService;
  public io.realm.Realm realm;
  public View rootView;
  public NoNetDialog dialog;
  /**
   * sakenSum, malekSum and totalSum are zeroed on a refetch and printed with thousands separators
   * in loadChargeDetails.
   */
  public int count, sakenSum, malekSum, totalSum;
  /**
   * year and day are written as side effects of formatDate, so they hold the parts of the last
   * date formatted, which is the expiry date when one exists.
   */
  public String adminId, statusText, createDate, expireDate, invoiceTitle, day, year, monthName;


  /**
   * currencyUnit stays empty until onCreateView() reads it, so any amount text built before the view exists
   * has no unit suffix.
   */
  public String selectedFilter = "0",currencyUnit="";
  public RecyclerView invoiceList;
  /**
   * As used here, first is read as the Realm to query, and loadCharge returns a triple whose first
   * is the month number, second the title and third the expiry day count.
   */
  public final MultiTypeHolder dataStore = new MultiTypeHolder(19);
  public final ArrayList suiteRows = new ArrayList(), chargeRows = new ArrayList(), invoiceRows = new ArrayList(),
      attachmentRows = new ArrayList(), reportItems = new ArrayList();
  public ArrayList suiteGroups = new ArrayList(), charges = new ArrayList(), currentAttachments = new ArrayList();
  public com.cyviza.apartment.Api.SuiteDetail currentSuite;
  public int statusCode, paidTotal, debtTotal, grandTotal;
  public String chargeId;

  public InvoiceFragment() {
    new Random();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // isFromResult picks the path: true resets sums and lists and refetches with the host's
    // towerId as adminId; false renders from what is already held.
    if (((ActDashboard) getActivity()).isFromResult) {
      sakenSum = 0;
      malekSum = 0;
      totalSum = 0;
      adminId = ((ActDashboard) getActivity()).towerId;

      // With both lists emptied, an offline fetch finds no invoices and goes straight to the
      // no-data view and the no-network dialog.
      invoices.clear();
      selectedInvoices.clear();
      fetchInvoices("getAdminInvoices");

    } else {
      loadChargeDetails();
    }
  }

  /**
   * Shows or hides the host's shared loading dialog; the host must be an ActDashboard or the cast
   * throws.
   */
  public final void setLoading(boolean loading) {
    if (loading) {
      ((ActDashboard) getActivity()).loadingDialog.show();
    } else {
      ((ActDashboard) getActivity()).loadingDialog.dismiss();
    }

  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_invoice, container, false);

    invoiceList = rootView.findViewById(R.id.fragment_invoice_recycler);
    malekText = rootView.findViewById(R.id.fragment_invoice_tv_sum_sahm_malek);
    sakenText = rootView.findViewById(R.id.fragment_invoice_tv_sum_sahm_saken);
    totalText = rootView.findViewById(R.id.fragment_invoice_tv_sum_kol);
    titleText = rootView.findViewById(R.id.fragment_invoice_tv_title);
    dateText = rootView.findViewById(R.id.fragment_invoice_tv_title_date);

    bodyLayout = rootView.findViewById(R.id.fragment_invoice_rel_body);
    RelativeLayout subToolbar = rootView.findViewById(R.id.fragment_invoice_sub_toolbar);
    noDataLayout = rootView.findViewById(R.id.fragment_invoice_rel_nodata);
    FloatingActionButton fab = rootView.findViewById(R.id.fragment_invoice_delete);

    // Mode 0 of LogoutClickListener; mode 1 of the same class is handed to the no-network dialog
    // in fetchInvoices.
    fab.setOnClickListener(new LogoutClickListener(this,0));

    SharedPreferences sharedPrefs = Global.preferences;
    currencyUnit=HelperView.storedString(Global.appContext, R.string.CToman,sharedPrefs,"ShPCurrency");

    return rootView;
  }


  public final void showNoData() {

    noDataLayout.setVisibility(View.VISIBLE);
    bodyLayout.setVisibility(View.GONE);

  }






  /**
   * Converts a Gregorian date to Persian calendar text as year/month/day. Calendar.MONTH is
   * zero-based, and the Persian month is raised by one before printing, so a month value of 0
   * prints as 1; the month gets no zero padding.
   */
  public final String formatDate(Date date) {

    Calendar c = Calendar.getInstance();
    c.setTime(date);

    DateParts gregorianDay = new DateParts(c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH),3);
    DateParts persianDay = PersianCalendar.gregorianToPersian(gregorianDay);

    StringBuilder builder = new StringBuilder();
    year = ChargeTextBuilder.build(persianDay.year, "", builder);

    int PersianMonth = persianDay.month;
    PersianMonth++;
    builder = new StringBuilder();
    day = ChargeTextBuilder.build(persianDay.day, "", builder);
    return year + "/" + PersianMonth + "/" + day;
  }

 public final void loadChargeDetails() {

    // Sums are printed as stored; on the path without a refetch they keep their last values, which
    // start at 0.
    sakenText.setText(PersianEditText.formatThousands(String.valueOf(sakenSum))+ " " + currencyUnit);
    malekText.setText(PersianEditText.formatThousands(String.valueOf(malekSum))+ " " + currencyUnit);
    totalText.setText(PersianEditText.formatThousands(String.valueOf(totalSum))+ " " + currencyUnit);

   // This local chargeId comes from the host and shadows the field of the same name.
   String chargeId=((ActDashboard) getActivity()).chargeId;

   // latest create date stored for this charge
   RealmQuery query = ((io.realm.Realm) dataStore.first).where(RealmAdminChargesList.class);
   query.equalTo("ChargeID", chargeId);
   // Realm's maximumDate gives null when no row matches, and then createDate and expireDate keep
   // whatever they held before.
   Date lastCreateDate = query.maximumDate("CreateDate");
   if (lastCreateDate != null) {
     createDate = formatDate(lastCreateDate);
   }

   ValueTriple charge=dataStore.loadCharge(chargeId);

    DateFormat startDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    Calendar startCalendar = Calendar.getInstance();
    if (lastCreateDate != null) {
      startDateFormat.format(lastCreateDate);
      startCalendar.setTime(lastCreateDate);
      // The expiry is the latest create date plus charge.third days, counted in Gregorian days
      // before conversion; example: created on 1 March with "30" gives 31 March.
      int expireDay = AppUtils.parseInt((String) charge.third);
      startCalendar.add(Calendar.DATE, expireDay);

      expireDate = formatDate(startCalendar.getTime());
    }

    String month = (String) charge.first;
    // A null or empty month shows the noName text; a value outside "1" to "12" falls through the
    // default and is shown as given.
    if (month != null && !month.equals("")) {

      // month number to its Persian month name
      switch (month) {
        case "1":
          month = getContext().getString(R.string.month_fa_one);
          break;
        case "2":
          month = getContext().getString(R.string.month_fa_two);
          break;
        case "3":
          month = getContext().getString(R.string.month_fa_three);
          break;
        case "4":
          month = getContext().getString(R.string.month_fa_four);
          break;
        case "5":
          month = getContext().getString(R.string.month_fa_five);
          break;
        case "6":
          month = getContext().getString(R.string.month_fa_six);
          break;
        case "7":
          month = getContext().getString(R.string.month_fa_seven);
          break;
        case "8":
          month = getContext().getString(R.string.month_fa_eight);
          break;
        case "9":
          month = getContext().getString(R.string.month_fa_nine);
          break;
        case "10":
          month = getContext().getString(R.string.month_fa_ten);
          break;
        case "11":
          month = getContext().getString(R.string.month_fa_eleven);
          break;
        case "12":
          month = getContext().getString(R.string.month_fa_twelve);
          break;
        default:
          break;
      }
      monthName = month;

    } else {
      monthName = getContext().getString(R.string.noName);
    }

    invoiceTitle = (String) charge.second;

    // Header reads: label and create date, then the expiry label and expiry date in parentheses.
    dateText.setText(getContext().getString(R.string.fragment_invoice_show_date) + " " + createDate + " (" + getContext().getString(R.string.fragment_invoice_expire_date) + " " + expireDate + " )");
    titleText.setText(getContext().getString(R.string.fragment_invoice_title) + " " + invoiceTitle);


    // An empty list hides the body and shows the no-data layout instead.
    if (invoices.size() > 0) {
      showInvoiceList(invoices);

    } else {
      showNoData();
    }
  }

  public final void fetchInvoices(final String apiName) {

    // Offline, cached invoices are shown if any; otherwise the no-data view appears together with
    // a NoNetDialog given LogoutClickListener mode 1.
    if (!AppUtils.isNetworkAvailable()) {
      if (invoices.size() > 0) {
        showInvoiceList(invoices);
      } else {
        showNoData();
        dialog = new NoNetDialog(getActivity(), new LogoutClickListener(this,1));
        dialog.show();

      }

    } else {

      String id = adminId;

      // The loading dialog opens before the request is queued; the reply goes to
      // CallbackDispatcher mode 27 with this fragment.
      setLoading(true);
      Global.tokenRetrofit.create(ApartmentApi.class)
          .getAdminInvoice(id).enqueue(new CallbackDispatcher(27,this));


    }
  }

  public final void showInvoiceList(ArrayList invoiceList) {
    // Each call builds a new InvoiceAdapter and swaps it in, so the list is rebuilt rather than
    // updated in place.
    if (invoiceList.size() > 0) {
      noDataLayout.setVisibility(View.GONE);
      bodyLayout.setVisibility(View.VISIBLE);
      androidx.appcompat.app.AppCompatActivity host = (androidx.appcompat.app.AppCompatActivity) getActivity();
      InvoiceFragment fragment = this;
      ArrayList invoices = invoiceList;
      String chargeAdd = ((ActDashboard) getActivity()).chargeAdd;
      // This local chargeId holds the host's towerId, not its chargeId, and reaches the adapter as
      // dateText.
      String chargeId = ((ActDashboard) getActivity()).towerId;

      InvoiceAdapter invoiceAdapter = new InvoiceAdapter();
      invoiceAdapter.sakenAmount = 0;
      invoiceAdapter.totalAmount = 0;
      invoiceAdapter.items = invoices;
      invoiceAdapter.activity = host;
      invoiceAdapter.fragment = fragment;
      // Adapter fields take header values under other names: malekText gets createDate,
      // duplicateText expireDate, sumText monthName, ownerText year and roleText invoiceTitle.
      invoiceAdapter.malekText = createDate;
      invoiceAdapter.duplicateText = expireDate;
      invoiceAdapter.sumText = monthName;
      invoiceAdapter.ownerText = year;
      invoiceAdapter.roleText = invoiceTitle;
      invoiceAdapter.dateText = chargeId;

      this.invoiceList.setHasFixedSize(false);
      Context context = Global.appContext;
      LinearLayoutManager layoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      this.invoiceList.setLayoutManager(layoutManager);
      this.invoiceList.setAdapter(invoiceAdapter);
    } else {

      AppUtils.log("no invoice in your account");

      showNoData();
    }
  }

}
