/*
 * Shows one unit's invoice for a charge and lets the user go on to pay it. The public string
 * fields and settleType must be set before the view is created, because onCreateView writes them
 * into the invoice card, sets the status icon from the two balances, loads the charge's detail
 * rows from the Realm database into the list and asks the server for the contract status. With
 * settleType 2 the card is hidden and a payment section shown instead, and onResume fetches the
 * suite invoice from the server. showPaymentFragment swaps this screen for a gradual-settlement
 * fragment in the dashboard's payment container.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import app.apartment.callbacks.CallbackDispatcher;
import app.dialog.GradualSettlementFragment;
import app.gms.holder.MultiTypeHolder;
import app.persian.PersianCalendar;
import app.persian.PersianEditText;
import apartment.ui.BillingAdapter;
import db.ChargeDetail;
import io.realm.RealmQuery;
import model.InvoiceItem;
import model.InvoiceItem2;
import text.ChargeTextBuilder;
import androidx.appcompat.app.AppCompatActivity;
import util.AppUtils;
import util.DateParts;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class InvoiceFragment2 extends androidx.fragment.app.Fragment {
    public LinearLayout rightSection;
    public LinearLayout leftSection;
    public io.realm.Realm database;
    public ImageView statusImage;
    public TextView logoText;
    public TextView floorText;
    public TextView sumText;
    public TextView areaText;
    public TextView parkingText;
    public TextView personText;
    public TextView residentText;
    public TextView ownerShareText;
    public TextView paymentText;
    public TextView primarySettleType;
    public TextView ownerSettleType;
    public TextView totalPayText;
    public TextView titleText;
    public TextView dateText;
    public TextView noDataText;

    public LinearLayout footerLine;
    public RelativeLayout settlementLayout;
    public RelativeLayout noDataLayout;
    public CardView invoiceCard;
    public LinearLayout paymentSection;
    public LinearLayout paymentSubmitLayout;

    public final ArrayList selectedList = new ArrayList();
    public ImageView calendarImage;
    public ArrayList<InvoiceItem> invoiceItems = new ArrayList<>();
    public ArrayList statusList = new ArrayList();

    /**
     * Its first slot is read as the Realm in onCreateView, so it must hold an open Realm before
     * the view is created.
     */
    public final MultiTypeHolder dataRepository = new MultiTypeHolder(19);
    /**
     * Starts as "0"; formatDate overwrites it with the year part of each date it formats.
     */
    public String formattedDate = "0";
    public String chargeId = "0";
    // Set to "0" when a charge row of the invoice list opens this fragment.
    public String settlementFlag;
    public int selectedInvoiceIndex = -1;
    /**
     * 1 shows the invoice card and the local detail list; 2 hides the card, shows the payment
     * section and loads data from the server in onResume. It is also passed to the list adapter as
     * its mode.
     */
    public int settleType = 1;

    /**
     * Opens the gradual-settlement screen for one side of the invoice: suiteId "1" picks
     * primaryInvoiceId and any other value picks secondaryInvoiceId, and that id goes to
     * newInstance with this fragment's own suiteId, invoiceCode, tenantName and invoiceFilter. The
     * new fragment gets this fragment as receiptHelper and subjectId as userName.
     */
    public static void showPaymentFragment(InvoiceFragment2 invoiceFragment, String suiteId) {
        String invoiceId = suiteId.equals("1") ? invoiceFragment.primaryInvoiceId : invoiceFragment.secondaryInvoiceId;
        GradualSettlementFragment fragment2 = new GradualSettlementFragment();
        fragment2.newInstance(AppUtils.toInt(invoiceId), AppUtils.toInt(invoiceFragment.suiteId), invoiceFragment.invoiceCode, invoiceFragment.tenantName, invoiceFragment.invoiceFilter);
        fragment2.suiteId = suiteId;
        fragment2.receiptHelper = invoiceFragment;
        fragment2.userName = invoiceFragment.subjectId;
        androidx.fragment.app.FragmentManager fragmentManager = invoiceFragment.getFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        String invoiceId2 = suiteId.equals("1") ? invoiceFragment.primaryInvoiceId : invoiceFragment.secondaryInvoiceId;
        GradualSettlementFragment fragment3 = new GradualSettlementFragment();
        fragment3.newInstance(AppUtils.toInt(invoiceId2), AppUtils.toInt(invoiceFragment.suiteId), invoiceFragment.invoiceCode, invoiceFragment.tenantName, invoiceFragment.invoiceFilter);
        fragment3.receiptHelper = invoiceFragment;
        fragment3.suiteId = suiteId;
        fragment3.userName = invoiceFragment.subjectId;
        ((ActDashboard) invoiceFragment.getActivity()).showPaymentFragment(true);
        transaction.remove(invoiceFragment);
        if (!fragment3.isAdded()) {
            transaction.replace(R.id.dashboard_body_fragment_payment, fragment3);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public InvoiceItem2 invoiceFilter;
    public Dialog progressDialog;
    public ArrayList chargeList = new ArrayList();
    public String currencyLabel = "";

    /**
     * MONTH is zero-based. The fields pass through
     * persianToGregorian, and the result is joined as year/month/day. As a side effect,
     * formattedDate is set to the year string.
     */
    public static String formatDate(InvoiceFragment2 invoiceFragment, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DateParts shamsiDate = PersianCalendar.persianToGregorian(new DateParts(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 3));
        // Year and day go through ChargeTextBuilder.build with an empty suffix, while the month is
        // written as a plain number shifted by one: a converted month of 6 appears as 7.
        invoiceFragment.formattedDate = ChargeTextBuilder.build(shamsiDate.year, "", new StringBuilder());
        String month = "" + (shamsiDate.month + 1);
        String day = ChargeTextBuilder.build(shamsiDate.day, "", new StringBuilder());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(invoiceFragment.formattedDate).append("/").append(month).append("/");
        return sb2.append(day).toString();
    }

    @Override
    public final void onResume() {
        // In payment mode the loading dialog is shown before the request, and ApiResponseHandler2
        // case 7 receives the suite invoice for the dashboard's towerId, suiteId and suiteRole;
        // the activity must be an ActDashboard.
        if (settleType == 2) {
            invoiceCard.setVisibility(View.GONE);
            paymentSection.setVisibility(View.VISIBLE);
            ((ActDashboard) getActivity()).loadingDialog.show();
            Global.tokenRetrofit.create(ApartmentApi.class).getSuiteInvoiceV4(((ActDashboard) getActivity()).towerId, ((ActDashboard) getActivity()).suiteId, ((ActDashboard) getActivity()).suiteRole).enqueue(new ApiResponseHandler2(7, this));

        } else {
            // In invoice mode the calendar icon is hidden and the card shown again on every
            // resume.
            calendarImage.setVisibility(View.GONE);
            invoiceCard.setVisibility(View.VISIBLE);
            paymentSection.setVisibility(View.GONE);

            // When the dashboard came back from a result, the title takes the chosen month's name
            // and year and the date line is cleared.
            if (((ActDashboard) getActivity()).isFromResult) {
                // From here on invoiceNumber holds the month name returned by getMonthName.
                invoiceNumber = ((ActDashboard) getActivity()).getMonthName(((ActDashboard) getActivity()).selectedMonth);
                HelperView.showAppended(new StringBuilder().append(getContext().getString(R.string.fragment_invoice_title)).append(" ").append(invoiceNumber).append(" "), ((ActDashboard) getActivity()).selectedYear, this.titleText);
                this.dateText.setText("");
            }
        }
        super.onResume();

    }

    public RecyclerView invoiceList;
    public View rootView;
    public String invoiceNumber;
    public String invoiceCode;
    public int requestCode;
    public String primaryBalance;
    public String secondaryBalance;
    public String logoCode;
    public String expireDate;
    public String showDate;
    public String floorNumber;
    public String areaSize;
    public String parkingCount;
    public String personCount;
    public String residentAmount;
    public String ownerShare;
    public String primaryNote;
    public String secondaryNote;
    public String primaryInvoiceId;
    public String secondaryInvoiceId;
    public String ownerAccount;
    public String subjectId;
    public String tenantName;
    public String suiteId;
    public InvoiceFragment2() {
    }

    /**
     * Resets the title to the plain invoice title with no code and clears the date line along with
     * switching to the no-data panel.
     */
    public final void showNoData() {
        this.invoiceList.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.VISIBLE);
        this.titleText.setText(getContext().getString(R.string.fragment_invoice_title));
        this.dateText.setText("");
        this.noDataText.setText(getString(R.string.noData));
    }

    /**
     * Picks the status icon from the two balance strings and shows the settlement row only while
     * settlement is open; the values -1, -2 and "0" are compared as text, positive amounts after
     * AppUtils.toInt. Nothing changes when either balance is null.
     */
    public final void updateStatusIcon() {


        if (primaryBalance != null && secondaryBalance != null) {
            if (primaryBalance.equals(String.valueOf(-1)) && this.secondaryBalance.equals(String.valueOf(-2))) {
                HelperView.setImage(Global.appContext, R.drawable.ic_none_accept_peyment, statusImage);
                footerLine.setVisibility(View.VISIBLE);
                settlementLayout.setVisibility(View.VISIBLE);
            } else if (!primaryBalance.equals(String.valueOf(0)) && !secondaryBalance.equals(String.valueOf(0))) {
                // A -1 on either side, with the other side -1, -2 or positive, shows the
                // not-accepted icon and keeps the settlement row visible; for example primary "-1"
                // with secondary "5000" is caught by the fourth test.
                if (primaryBalance.equals(String.valueOf(-2)) && secondaryBalance.equals(String.valueOf(-1))) {
                    HelperView.setImage(Global.appContext, R.drawable.ic_none_accept_peyment, statusImage);
                    footerLine.setVisibility(View.VISIBLE);
                    settlementLayout.setVisibility(View.VISIBLE);
                } else if (primaryBalance.equals(String.valueOf(-1)) && secondaryBalance.equals(String.valueOf(-1))) {
                    HelperView.setImage(Global.appContext, R.drawable.ic_none_accept_peyment, statusImage);
                    footerLine.setVisibility(View.VISIBLE);
                    settlementLayout.setVisibility(View.VISIBLE);
                } else if (primaryBalance.equals(String.valueOf(-1)) && AppUtils.toInt(this.secondaryBalance) > 0) {
                    HelperView.setImage(Global.appContext, R.drawable.ic_none_accept_peyment, statusImage);
                    footerLine.setVisibility(View.VISIBLE);
                    settlementLayout.setVisibility(View.VISIBLE);
                } else if (AppUtils.toInt(this.primaryBalance) > 0 && secondaryBalance.equals(String.valueOf(-1))) {
                    HelperView.setImage(Global.appContext, R.drawable.ic_none_accept_peyment, statusImage);
                    footerLine.setVisibility(View.VISIBLE);
                    settlementLayout.setVisibility(View.VISIBLE);
                } else if (primaryBalance.equals(String.valueOf(-2)) && AppUtils.toInt(this.secondaryBalance) > 0) {
                    // -2 with a positive amount in either order, or two positive amounts, show the
                    // accepted icon and hide the footer line and settlement row.
                    HelperView.setImage(Global.appContext, R.drawable.ic_accept_peyment, statusImage);
                    footerLine.setVisibility(View.GONE);
                    settlementLayout.setVisibility(View.GONE);
                } else if (AppUtils.toInt(primaryBalance) > 0 && secondaryBalance.equals(String.valueOf(-2))) {
                    HelperView.setImage(Global.appContext, R.drawable.ic_accept_peyment, statusImage);
                    footerLine.setVisibility(View.GONE);
                    settlementLayout.setVisibility(View.GONE);
                } else if (AppUtils.toInt(primaryBalance) > 0 && AppUtils.toInt(secondaryBalance) > 0) {
                    HelperView.setImage(Global.appContext, R.drawable.ic_accept_peyment, statusImage);
                    footerLine.setVisibility(View.GONE);
                    settlementLayout.setVisibility(View.GONE);
                }
            } else {
                // At least one balance is exactly "0", for example "-1" with "0", so the
                // incomplete-settlement icon is shown with the settlement row.
                HelperView.setImage(Global.appContext, R.drawable.ic_incomplete_settlement, statusImage);
                footerLine.setVisibility(View.VISIBLE);
                settlementLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * fromRealm decides what an empty list means: non-zero gives the generic no-data view through
     * showNoData, while 0 installs an empty adapter and then shows the expense no-data text.
     * onCreateView passes -1, and only with a non-empty list.
     */
    public final void showInvoices(ArrayList<InvoiceItem> list, int fromRealm) {
        if (list.size() <= 0 && fromRealm != 0) {
            AppUtils.log("no invoice in your account");
            showNoData();
        } else {
            this.invoiceList.setVisibility(View.VISIBLE);
            this.noDataLayout.setVisibility(View.GONE);
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            int settleType = this.settleType;


            // A new adapter is built on each call; it holds a reference to the given list, with
            // the activity as context and settleType as mode.
            BillingAdapter adapter = new BillingAdapter(0);
            adapter.images = new ArrayList<>();
            adapter.imageListParser = new MultiTypeHolder(19);
            adapter.firstImageUrl = "";
            adapter.secondImageUrl = "";
            adapter.items = list;
            adapter.context = activity;
            adapter.mode = settleType;
            this.invoiceList.setHasFixedSize(false);


            Context context = Global.appContext;
            LinearLayoutManager layoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.invoiceList.setLayoutManager(layoutManager);
            this.invoiceList.setAdapter(adapter);
            if (list.size() == 0 && fromRealm == 0) {
                this.noDataText.setText(getString(R.string.Expense_noData));
                this.invoiceList.setVisibility(View.GONE);
                this.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invoice_detailes, container, false);

        this.invoiceCard = (CardView) this.rootView.findViewById(R.id.malek_invoice_cardview);
        this.invoiceList = (RecyclerView) this.rootView.findViewById(R.id.fragment_invoice_detailes_recycler);
        this.titleText = (TextView) this.rootView.findViewById(R.id.fragment_invoice_detailes_tv_title);
        this.dateText = (TextView) this.rootView.findViewById(R.id.fragment_invoice_detailes_tv_title_date);
        this.logoText = (TextView) this.rootView.findViewById(R.id.malek_invoice_tv_logo);
        this.floorText = (TextView) this.rootView.findViewById(R.id.malek_invoice_tv_floor);
        this.ownerShareText = (TextView) this.rootView.findViewById(R.id.malek_invoice_tv_saken_sahm_value);
        this.residentText = (TextView) this.rootView.findViewById(R.id.malek_invoice_tv_sakenin);
        this.sumText = (TextView) this.rootView.findViewById(R.id.malek_invoice_tv_sum);
        this.areaText = (TextView) this.rootView.findViewById(R.id.malek_invoice_tv_metraj);
        this.noDataText = (TextView) this.rootView.findViewById(R.id.fragment_invoice_text_no_data);
        this.personText = (TextView) this.rootView.findViewById(R.id.malek_invoice_tv_persion);
        this.parkingText = (TextView) this.rootView.findViewById(R.id.malek_invoice_tv_parking);
        this.footerLine = (LinearLayout) this.rootView.findViewById(R.id.malek_invoice_lin_line2);
        this.settlementLayout = (RelativeLayout) this.rootView.findViewById(R.id.malek_invoice_rel_tasvie);
        this.noDataLayout = (RelativeLayout) this.rootView.findViewById(R.id.fragment_invoice_rel_nodata);
        this.statusImage = (ImageView) this.rootView.findViewById(R.id.malek_invoice_img_update);
        this.calendarImage = (ImageView) this.rootView.findViewById(R.id.fragment_invoice_calendar_img);
        this.paymentSection = (LinearLayout) this.rootView.findViewById(R.id.ragment_invoice_detailes_payment);
        this.rightSection = (LinearLayout) this.rootView.findViewById(R.id.ll_right_sec);
        this.leftSection = (LinearLayout) this.rootView.findViewById(R.id.ll_left_sec);
        LinearLayout llsec = (LinearLayout) this.rootView.findViewById(R.id.divider);
        this.paymentSubmitLayout = (LinearLayout) this.rootView.findViewById(R.id.ragment_invoice_detailes_payment_submit);
        this.paymentText = (TextView) this.rootView.findViewById(R.id.fragment_invoice_payment_text);
        this.totalPayText = (TextView) this.rootView.findViewById(R.id.ragment_invoice_detailes_total_pay);
        this.primarySettleType = (TextView) this.rootView.findViewById(R.id.view_malek_invoice_tv_settle_type);
        this.ownerSettleType = (TextView) this.rootView.findViewById(R.id.view_malek_invoice_tv_Malek_settle_type);
        // Sets the same card or payment visibility as onResume, since onCreateView runs first.
        if (this.settleType == 2) {
            this.invoiceCard.setVisibility(View.GONE);
            this.paymentSection.setVisibility(View.VISIBLE);
        } else {
            this.invoiceCard.setVisibility(View.VISIBLE);
            this.paymentSection.setVisibility(View.GONE);
        }
        this.dateText.setText(getContext().getString(R.string.fragment_invoice_show_date) + " " + this.showDate + " (" + getContext().getString(R.string.fragment_invoice_expire_date) + " " + this.expireDate + " )");
        HelperView.showAppended(new StringBuilder().append(getContext().getString(R.string.fragment_invoice_title)).append(" "), invoiceCode, this.titleText);
        this.logoText.setText(this.logoCode);
        TextView textView2 = this.floorText;
        StringBuilder sb2 = new StringBuilder();
        String str = this.floorNumber;
        String str2 = "";
        // A null or empty floor shows a fixed placeholder word; otherwise the number is followed
        // by the floor label.
        if (str == null || str.equals("")) {
            str = "نامشخص";
        } else {
            sb2.append(this.floorNumber);
            sb2.append(" ");
            sb2.append(getContext().getString(R.string.fragment_invoice_floor));

            str = sb2.toString();
        }
        textView2.setText(str);
        TextView textView3 = this.areaText;
        StringBuilder sb3 = new StringBuilder();
        sb3.append(this.areaSize);
        sb3.append(" ");
        sb3.append(getContext().getString(R.string.fragment_invoice_metraj));
        textView3.setText(sb3.toString());
        TextView textView4 = this.parkingText;
        StringBuilder sb4 = new StringBuilder();
        sb4.append(this.parkingCount);
        sb4.append(" ");
        sb4.append(getContext().getString(R.string.fragment_invoice_parking));
        textView4.setText(sb4.toString());
        TextView textView5 = this.personText;
        StringBuilder sb5 = new StringBuilder();
        sb5.append(this.personCount);
        sb5.append(" ");
        sb5.append(getContext().getString(R.string.fragment_invoice_persion));
        textView5.setText(sb5.toString());
        HelperView.showAppended(new StringBuilder().append(PersianEditText.formatThousands(this.residentAmount)).append(" "), this.currencyLabel, this.residentText);
        HelperView.showAppended(new StringBuilder().append(PersianEditText.formatThousands(this.ownerShare)).append(" "), this.currencyLabel, this.ownerShareText);

        String str3 = this.primaryNote;
        // Each settle-type note is made visible only when non-empty; nothing here hides these
        // views, so an empty note keeps the visibility from the layout.
        if (!(str3 == null || str3.equals(""))) {
            this.primarySettleType.setVisibility(View.VISIBLE);
        }
        String str4 = this.secondaryNote;
        if (!(str4 == null || str4.equals(""))) {
            this.ownerSettleType.setVisibility(View.VISIBLE);
        }
        TextView textView22 = this.primarySettleType;
        String str5 = this.primaryNote;
        textView22.setText(!(str5 == null || str5.equals("")) ? this.primaryNote : "");

        TextView textView222 = this.ownerSettleType;
        String str6 = this.secondaryNote;
        if (!(str6 == null || str6.equals(""))) {
            str2 = this.secondaryNote;
        }
        textView222.setText(str2);

        // The total is the integer sum of both amounts with null taken as "0", grouped by
        // formatThousands: residentAmount "120000" with ownerShare null gives 120000 grouped,
        // followed by currencyLabel.
        this.sumText.setText(PersianEditText.formatThousands(String.valueOf(AppUtils.toInt(this.residentAmount == null ? "0" : this.residentAmount) + AppUtils.toInt(this.ownerShare == null ? "0" : this.ownerShare))) + " " + this.currencyLabel);

        // Uses primaryBalance and secondaryBalance as they stand now; if either is still null the
        // icon is left unchanged.
        updateStatusIcon();

        MultiTypeHolder holder = this.dataRepository;

        String chargeID = this.chargeId;
        String suiteID = this.subjectId;


        ArrayList<InvoiceItem> items = new ArrayList<>();
        // Rows match when ChargeID equals chargeId and SuiteID equals subjectId; each is copied
        // into an InvoiceItem with id, price, description as comment, subject title as name,
        // share, both image URLs and divide type as calcType.
        RealmQuery query = ((io.realm.Realm) holder.first).where(ChargeDetail.class);
        query.equalTo("ChargeID", chargeID);
        query.equalTo("SuiteID", suiteID);
        io.realm.RealmResults result = query.findAll();
        try {
            java.util.Iterator object = result.iterator();
            while (object.hasNext()) {
                ChargeDetail invoice = (ChargeDetail) object.next();
                InvoiceItem item = new InvoiceItem();
                item.detailId = invoice.getDetailId();
                item.price = invoice.getPrice();
                invoice.getChargeId();
                invoice.getSuiteId();
                item.comment = invoice.getDescription();
                item.name = invoice.getSubjectTitle();
                item.share = invoice.getShareAmount();
                invoice.getCreateDate();
                invoice.getTowerId();
                invoice.getUpdateDate();
                item.secondImageUrl = invoice.getSecondImageUrl();
                item.imageUrl = invoice.getImageUrl();
                item.calcType = invoice.getDivideType();
                items.add(item);
            }
        } catch (Exception ex) {
            AppUtils.log(ex.getMessage());
        }
        this.invoiceItems = items;

        // Only invoice mode uses the local rows: a non-empty list is shown, an empty one gives the
        // no-data view, and in payment mode neither happens here.
        if (this.settleType == 1 && items.size() > 0) {
            showInvoices(this.invoiceItems, -1);
        } else if (this.settleType == 1) {
            showNoData();
        }


        // Sent on every view creation for the dashboard's tower; the reply goes to
        // CallbackDispatcher case 28 with this fragment.
        Global.tokenRetrofit.create(ApartmentApi.class).getSuiteInvoiceContractStatus(((ActDashboard) getActivity()).towerId).enqueue(new CallbackDispatcher(28, this));
        this.settlementLayout.setOnClickListener(new SettlementClickListener(this, 0));

        // Read through HelperView.storedString from the preferences key ShPCurrency together with
        // the CToman string resource.
        this.currencyLabel = HelperView.storedString(Global.appContext, R.string.CToman, Global.preferences, "ShPCurrency");
        return this.rootView;
    }
}
