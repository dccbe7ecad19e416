/*
 * Shows the per-suite invoice of a computed charge. It reads the host's chargeData and turns each
 * SuiteCharge in the ChargeResponse invoice into an InvoiceItem2 row, while summing resident and
 * owner shares. The sums are shown with thousands formatting and the stored currency label. The
 * title comes from the FinanceTotals value, and the rows go to a ChargeAdapter on a vertical
 * RecyclerView. Everything is computed in onCreateView, so each new view rebuilds the rows and
 * sums from the current chargeData.
 */
package app.charge;

import android.content.Context;
import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.SixValueHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviza.apartment.Api.ChargeInfo;
import com.cyviza.apartment.Api.ChargeResponse;
import com.cyviza.apartment.Api.FinanceTotals;
import com.cyviza.apartment.Api.SuiteCharge;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import apartment.ui.ChargeAdapter;
import app.persian.PersianEditText;
import util.AppUtils;
import com.cyviza.apartment.helper.HelperView;
import model.InvoiceItem2;
import ui.HostActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class InvoiceFragment extends Fragment {

    public LinearLayout sumLayout;
    public RelativeLayout noDataLayout;
    public TextView titleView;
    public TextView titleDateView;
    public TextView totalCountView;
    public ImageView calendarImage;
    public RelativeLayout subToolbar;
    public RecyclerView recyclerView;
    public TextView ownerShareView, residentShareView;
    /**
     * Reset to zero in each onCreateView; totalSum is residentSum plus ownerSum.
     */
    public int residentSum;
    public int ownerSum;
    public int totalSum;

    public View rootView;

    public SixValueHolder chargeInfo;

    /**
     * Filled in onCreateView through HelperView.storedString with the ShPCurrency key and
     * R.string.CToman, then appended after every formatted amount.
     */
    public String currencyLabel = "";

    public InvoiceFragment() {
        // The objects created here are not kept
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();

        io.realm.Realm.getInstance(Global.realm).close();
        new ArrayList<>();

        new Random();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invoice, container, false);

        currencyLabel = HelperView.storedString(Global.appContext, R.string.CToman, Global.preferences, "ShPCurrency");

        recyclerView = rootView.findViewById(R.id.fragment_invoice_recycler);

        ownerShareView = rootView.findViewById(R.id.fragment_invoice_tv_sum_sahm_malek);
        residentShareView = rootView.findViewById(R.id.fragment_invoice_tv_sum_sahm_saken);
        calendarImage = rootView.findViewById(R.id.fragment_invoice_calendar_img);
        totalCountView = rootView.findViewById(R.id.fragment_invoice_tv_sum_kol);
        titleView = rootView.findViewById(R.id.fragment_invoice_tv_title);
        titleDateView = rootView.findViewById(R.id.fragment_invoice_tv_title_date);
        RelativeLayout content = rootView.findViewById(R.id.fragment_invoice_rel_body);
        noDataLayout = rootView.findViewById(R.id.fragment_invoice_rel_nodata);
        subToolbar = rootView.findViewById(R.id.fragment_invoice_sub_toolbar);
        sumLayout = rootView.findViewById(R.id.fragment_invoice_lin_sum);

        FloatingActionButton deleteBtn = rootView.findViewById(R.id.fragment_invoice_delete);
        // The delete button and sums panel stay hidden on this screen; the share views inside the
        // panel are still filled.
        deleteBtn.setVisibility(View.GONE);
        sumLayout.setVisibility(View.GONE);

        // The host must be ActCharge. Its chargeData must carry a ChargeResponse in g_2 and a
        // FinanceTotals in f, or the casts below throw ClassCastException.
        chargeInfo = ((ActCharge) getActivity()).chargeData;

        totalSum = 0;
        calendarImage.setVisibility(View.GONE);

        ChargeResponse response = (ChargeResponse) chargeInfo.g_2;
        ChargeInfo info = response.getData().getCharge();
        List<SuiteCharge> chargeInfoList = response.getData().getInvoice();
        ArrayList<InvoiceItem2> invoiceItems = new ArrayList<>();

        residentSum = 0;
        ownerSum = 0;
        // One row per suite, in the order of the server list. Every row shares the charge id and
        // charge title taken from info.
        for (int i = 0; i < chargeInfoList.size(); i++) {
            SuiteCharge suiteCharge = chargeInfoList.get(i);

            residentSum += suiteCharge.getSakenPrice();
            ownerSum += suiteCharge.getMalekPrice();

            InvoiceItem2 invoiceItem = new InvoiceItem2();
            invoiceItem.chargeId = String.valueOf(info.getChargeId());
            invoiceItem.suiteTitle = suiteCharge.getTitle();
            invoiceItem.area = String.valueOf(suiteCharge.getArea());
            // Each row starts as unpaid ("0") with both record ids set to "-1".
            invoiceItem.paidState = "0";
            invoiceItem.chargeTitle = info.getChargeTitle();
            invoiceItem.floor = String.valueOf(suiteCharge.getFloor());
            invoiceItem.ownerPrice = String.valueOf(suiteCharge.getMalekPrice());
            invoiceItem.residentPrice = String.valueOf(suiteCharge.getSakenPrice());
            invoiceItem.parkingCount = String.valueOf(suiteCharge.getParkingCount());
            invoiceItem.personCount = String.valueOf(suiteCharge.getPersonCount());
            invoiceItem.suiteId = String.valueOf(suiteCharge.getSuiteId());
            invoiceItem.ownerRecordId = "-1";
            invoiceItem.residentRecordId = "-1";

            invoiceItems.add(invoiceItem);
        }

        // Example: two suites with resident prices 300000 and 200000 and owner prices 100000 and 0
        // give residentSum 500000, ownerSum 100000 and totalSum 600000.
        totalSum = residentSum + ownerSum;

        // The two share totals go through HelperView.showAppended, while the grand total is set
        // directly. All three pass through formatThousands and get a space before the currency
        // label.
        HelperView.showAppended(new StringBuilder(PersianEditText.formatThousands(String.valueOf(residentSum)) + " "), currencyLabel, residentShareView);
        HelperView.showAppended(new StringBuilder(PersianEditText.formatThousands(String.valueOf(ownerSum)) + " "),  currencyLabel, ownerShareView);
        totalCountView.setText(PersianEditText.formatThousands(String.valueOf(totalSum)) + " " + currencyLabel);
        Log.i("sumSaken", String.valueOf(residentSum) + " " + currencyLabel);
        Log.i("sumMalek", String.valueOf(ownerSum) + " " + currencyLabel);
        Log.i("sum", String.valueOf(totalSum) + " " + currencyLabel);
        titleView.setText(((FinanceTotals) chargeInfo.f).getTitle());
        subToolbar.setVisibility(View.GONE);
        titleDateView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // With no suites, no adapter is attached, noDataLayout is shown and a log line marks the
        // case.
        if (invoiceItems.size() > 0){
            // The host is cast to HostActivity here as well as to ActCharge above, so the activity
            // must satisfy both casts.
            HostActivity activity = (HostActivity) getActivity();
            ChargeAdapter adapter = new ChargeAdapter(0);
            adapter.items = invoiceItems;
            adapter.host = activity;
            recyclerView.setHasFixedSize(false);
            Context context = Global.appContext;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        else {
            noDataLayout.setVisibility(View.VISIBLE);
            AppUtils.log("no invoice in your account");
        }

        return rootView;
    }
}
