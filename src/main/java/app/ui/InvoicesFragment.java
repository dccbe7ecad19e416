/*
 * Lists a tower's or a suite's invoices, depending on the dashboard's user role, and opens a
 * settlement screen for a chosen invoice. onCreateView binds the layout and hides the payment bar
 * for role 1. onResume reads the tower id and currency label from ActDashboard, asks for the suite
 * invoice contract status, clears both lists, sets the title, then loads admin invoices for role 1
 * or suite invoices for every other role. Replies go to InvoiceResponseCallback (kinds 0 and 1) or
 * CallbackDispatcher kind 29; offline, the empty state shows with a no-network dialog. Role 2 also
 * gets a RunnableTask of kind 2 posted 50 ms later on the main thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.apartment.callbacks.CallbackDispatcher;
import app.dialog.GradualSettlementFragment;
import app.dialog.NoNetDialog;
import model.InvoiceItem2;
import util.AppUtils;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

public class InvoicesFragment extends Fragment {
   public final ArrayList invoiceList = new ArrayList();
   public final ArrayList pendingInvoices = new ArrayList();
   public View rootView;
   public RecyclerView invoiceRecycler;
   public TextView titleText;
   public RelativeLayout bodyLayout;
   public RelativeLayout noDataLayout;
   public String selectedId;
   public LinearLayout paymentSubmitLayout;
   public LinearLayout paymentLayout;
   public TextView totalPayText;
   public TextView paymentText;
   public int pendingCount;
   public String invoiceKey;
   public NoNetDialog noConnectionDialog;
   public ArrayList itemList = new ArrayList();
   public int count = 0;
   public int position = 0;
   public String label = "";
   public final ArrayList entries = new ArrayList();
   public ArrayList selectedItems = new ArrayList();
   public String dashboardTitle = "";

   @Override
   public final void onResume() {
      super.onResume();
      // Must be set before loadInvoices below, because the admin path sends selectedId as its
      // tower id.
      this.selectedId = ((ActDashboard)this.getActivity()).towerId;
      this.dashboardTitle = ((ActDashboard)this.getActivity()).currencyLabel;
      // The contract status request goes out on every resume, for every role, and its reply goes
      // to InvoiceResponseCallback kind 1.
      Global.tokenRetrofit.create(ApartmentApi.class).getSuiteInvoiceContractStatus(((ActDashboard)this.getActivity()).towerId).enqueue(new InvoiceResponseCallback(this, 1));
      // Both lists are emptied on each resume, so a reload starts from no rows.
      this.invoiceList.clear();
      this.pendingInvoices.clear();
      TextView title = this.titleText;
      // One value fills the header's format placeholder: for role 1 the tower name passed through
      // Global.addTowerTitle, for any other role the suite name.
      Object[] args = new Object[]{((ActDashboard)this.getActivity()).userRole == 1 ? Global.addTowerTitle(((ActDashboard)this.getActivity()).towerName) : ((ActDashboard)this.getActivity()).suiteName};
      title.setText(String.format(this.getContext().getString(R.string.Str_Admin_Invoice_Header_Title), args));
      if (((ActDashboard)this.getActivity()).userRole == 1) {
         this.loadInvoices("getAdminInvoices");
      } else {
         this.loadInvoices("getSuiteInvoices");
      }

      // Only role 2 gets the delayed task; roles 1, 3 and any other value skip it.
      if (((ActDashboard)this.getActivity()).userRole == 2) {
         (new Handler(Looper.getMainLooper())).postDelayed(new RunnableTask(2, this), 50L);
      }

   }

   /**
    * Shows or hides the activity's single shared loading dialog.
    */
   public final void showProgress(boolean show) {
      if (show) {
         ((ActDashboard)this.getActivity()).loadingDialog.show();
      } else {
         ((ActDashboard)this.getActivity()).loadingDialog.dismiss();
      }

   }

   /**
    * amount and chargeSuiteId are parsed with AppUtils.toInt for newInstance, and chargeSuiteId is
    * also kept as text on the fragment; onlineSettlement is always set to true here.
    */
   public final void openPaymentFragment(String suiteId, String amount, String gradualSettlementPrice, String userName, String chargeSuiteId, String chargeId, String detailText, String noteText, String userMobile, Boolean payTypeOverride, InvoiceItem2 invoiceItem) {
      GradualSettlementFragment fragment = new GradualSettlementFragment();
      FragmentManager manager = this.getFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      fragment.newInstance(AppUtils.toInt(amount), AppUtils.toInt(chargeSuiteId), detailText, noteText, invoiceItem);
      fragment.suiteId = suiteId;
      fragment.userName = userName;
      fragment.onlineSettlement = true;
      fragment.payTypeOverride = payTypeOverride;
      fragment.gradualSettlementPrice = gradualSettlementPrice;
      fragment.chargeId = chargeId;
      fragment.userMobile = userMobile;
      fragment.chargeSuiteId = chargeSuiteId;
      ((ActDashboard)this.getActivity()).showPaymentFragment(true);
      // Removal and replacement share one transaction, so popping its back stack entry undoes both
      // and brings this list back.
      transaction.remove(this);
      // The transaction is committed only when isAdded() is false on the new fragment.
      if (!fragment.isAdded()) {
         transaction.replace(R.id.dashboard_body_fragment_payment, fragment);
         transaction.addToBackStack(null);
         transaction.commit();
      }

   }

   /**
    * The empty-state layout takes the body's place.
    */
   public final void showNoData() {
      this.noDataLayout.setVisibility(View.VISIBLE);
      this.bodyLayout.setVisibility(View.GONE);
   }

   /**
    * Any method name other than "getAdminInvoices" loads suite invoices. The admin path reads
    * selectedId, which onResume() sets, so onResume() must run first. The suite path reads its ids from the
    * activity directly.
    */
   public final void loadInvoices(String method) {
      // With no connection no request is sent at all; the user sees the empty state and the dialog
      // instead.
      if (AppUtils.isOnline()) {
         if (method.equals("getAdminInvoices")) {
            String towerId = this.selectedId;
            this.showProgress(true);
            ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
            // The reply goes to InvoiceResponseCallback kind 0.
            api.getAdminInvoice(towerId).enqueue(new InvoiceResponseCallback(this, 0));
         } else {
            ((ActDashboard)this.getActivity()).loadingDialog.show();
            // The suite path sends the activity's tower id, suite id and suite role, and shows the
            // loading dialog directly rather than through showProgress.
            Global.tokenRetrofit.create(ApartmentApi.class).getSuiteInvoiceV4(((ActDashboard)this.getActivity()).towerId, ((ActDashboard)this.getActivity()).suiteId, ((ActDashboard)this.getActivity()).suiteRole).enqueue(new CallbackDispatcher(29, this));
         }
      } else {
         this.showNoData();
         // The dialog's button runs PaymentClickListener kind 1; the dialog is kept in
         // noConnectionDialog so other code can dismiss it.
         this.noConnectionDialog = new NoNetDialog(this.getActivity(), new PaymentClickListener(this, 1));
         this.noConnectionDialog.show();
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, android.os.Bundle savedInstanceState) {
      // Inflated without attaching, because the fragment manager adds the returned view to the
      // container itself.
      this.rootView = inflater.inflate(R.layout.fragment_invoices_list, group, false);
      this.invoiceRecycler = this.rootView.findViewById(R.id.fragment_invoice_recycler);
      this.titleText = this.rootView.findViewById(R.id.fragment_invoice_tv_title);
      this.bodyLayout = this.rootView.findViewById(R.id.fragment_invoice_rel_body);
      this.noDataLayout = this.rootView.findViewById(R.id.fragment_invoice_rel_nodata);
      this.paymentSubmitLayout = this.rootView.findViewById(R.id.ragment_invoice_detailes_payment_submit);
      this.paymentLayout = this.rootView.findViewById(R.id.ragment_invoice_detailes_payment);
      this.totalPayText = this.rootView.findViewById(R.id.ragment_invoice_detailes_total_pay);
      this.paymentText = this.rootView.findViewById(R.id.fragment_invoice_payment_text);
      LinearLayout layout = this.paymentLayout;
      int visibility;
      // Role 1 gets the payment bar removed with GONE; every other role sees it.
      if (((ActDashboard)this.getActivity()).userRole == 1) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      layout.setVisibility(visibility);
      // The submit bar's clicks go to PaymentClickListener kind 0, for every role, even when role
      // 1 has the bar hidden.
      this.paymentSubmitLayout.setOnClickListener(new PaymentClickListener(this, 0));
      return this.rootView;
   }
}
