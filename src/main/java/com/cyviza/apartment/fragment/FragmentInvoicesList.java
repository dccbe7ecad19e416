/*
 * Shows the invoice list for the dashboard's current tower (admin role 1) or suite (any other
 * role), and for suite users a payment bar with the total due. On each resume it reads tower id
 * and currency from the host ActDashboard and starts an asynchronous contract-status request that
 * fills PaymentStatus and PaymentMessage. It then fetches admin or suite invoices over Retrofit,
 * and each reply switches the screen between the list body and the no-data panel. The submit
 * button reads PaymentStatus, invoicesSum and the host's extraFlag to choose between an update
 * dialog, an in-place settlement fragment or the ActPayment screen. The fragment casts its
 * activity to ActDashboard throughout, and init must bind the views in onCreateView before
 * onResume or any reply uses them.
 */
package com.cyviza.apartment.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetAdminInvoice;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataCharge;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataExpenses;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataInvoices;
import com.cyviza.apartment.Api.RetroGetCreateContract;
import com.cyviza.apartment.Api.RetroGetSuitInvoiceCharges;
import com.cyviza.apartment.Api.RetroGetSuiteInvoice;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterInvoices;
import com.cyviza.apartment.adapter.AdapterSuiteInvoices;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.fragment.dialogFragment.FragmentGradualSettlement;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.model.ModelAdminChargesList;
import com.cyviza.apartment.model.ModelAdminExpenses;
import com.cyviza.apartment.model.ModelAdminSuiteInvoice;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentInvoicesList extends Fragment {
    /**
     * Key that identifies the payment-submit intro when it is passed to Global.showSpotlight.
     */
    private static final String INTRO_PAYMENT_SUBMIT = "fragment_invoice_detailes_payment_submit";
    private RecyclerView fragmentInvoiceRecycler;
    private TextView fragment_invoice_tv_title;
    private RelativeLayout fragment_invoice_rel_body, fragment_invoice_rel_nodata;
    private LinearLayout fragment_invoice_detail_exp_amount, fragment_invoice_detailes_payment_submit, fragment_invoice_detailes_payment;
    private TextView ragment_invoice_detailes_total_pay,ragment_invoice_detailes_total_exp, fragment_invoice_payment_text;
    private View rootview;
    /**
     * Original background and label of the submit button, captured in init, so a positive balance
     * can restore them after a zero balance greyed the button out.
     */
    private Drawable submitBackground;
    private CharSequence paymentText;
    private String towerId;
    private ArrayList<ModelAdminSuiteInvoice> modelAdminSuiteInvoices = new ArrayList<>();
    private ArrayList<ModelAdminChargesList> modelAdminChargesLists = new ArrayList<>();
    public ArrayList<RetroGetAdminInvoiceDataExpenses> retroGetAdminInvoiceDataExpenses = new ArrayList<>();
    private ArrayList<ModelAdminExpenses> modelAdminExpenses = new ArrayList<>();
    private ArrayList<RetroGetSuitInvoiceCharges> retroGetSuitInvoiceCharges = new ArrayList<>();
    private Dialog_ShowNoNet dlg_show_no_net;
    /**
     * Status and message of the most recent admin-invoice reply, kept only between the reply and
     * the branch that reads them.
     */
    private int status;
    private String message;
    /**
     * Set only by a successful contract-status reply. While it is 0, either as the initial value
     * or because that request failed or has not answered yet, a submit click shows the update
     * dialog instead of paying.
     */
    public int PaymentStatus = 0;
    /**
     * Balance from the last suite reply. It is passed as the settlement price and, unlike
     * handle_fee, is not increased by the fee.
     */
    public int invoicesSum = 0;
    /**
     * Handling fee parsed from the suite reply. It is added to invoicesSum only for the displayed
     * total, and it is forced to 0 when the balance is not positive.
     */
    public int handle_fee = 0;
    public int invoiceCount = 0;
    public String PaymentMessage = "";
    private ArrayList<RetroGetAdminInvoiceDataInvoices> retroGetAdminInvoiceDataInvoices = new ArrayList<>();
    private ArrayList<RetroGetAdminInvoiceDataCharge> retroGetAdminInvoiceDataCharges = new ArrayList<>();
    public String Currency = "";


    /**
     * Inflates the layout and binds views in init before returning, so every view field is set
     * before onResume and the network callbacks touch them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_invoices_list, container, false);
        init();
        return rootview;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads tower and currency again on every resume, so a tower chosen elsewhere in the
        // dashboard is used by the fetch below.
        towerId = ((ActDashboard) getActivity()).towerId;
        Currency = ((ActDashboard) getActivity()).currencyLabel;
        // Runs asynchronously alongside the invoice fetch, and nothing orders the two replies, so
        // PaymentStatus may still hold its previous value while the list loads.
        get_access_payment_from_contract();
        modelAdminSuiteInvoices.clear();
        modelAdminChargesLists.clear();

        // The title shows the formatted tower name for role 1 and the suite name for every other
        // role.
        fragment_invoice_tv_title.setText(String.format(getResources().getString(R.string.Str_Admin_Invoice_Header_Title),
                ((ActDashboard) getActivity()).userRole == 1 ? Global.addTowerTitle(((ActDashboard) getActivity()).towerName) :
                        ((ActDashboard) getActivity()).suiteName));

        // Role 1 loads tower-wide invoices and any other role loads the suite's own invoices. Only
        // role 2 also gets the submit-button intro.
        if (((ActDashboard) getActivity()).userRole == 1)
            sendOrGetDataFromServer("getAdminInvoices");
        else sendOrGetDataFromServer("getSuiteInvoices");
        if (((ActDashboard) getActivity()).userRole == 2) {
            showPaymentSubmitIntro();
        }
    }

    /**
     * Posts the spotlight with a 50 ms delay on the main looper so it runs after the current
     * resume pass. requireActivity throws if the fragment has been detached by the time it runs.
     */
    private void showPaymentSubmitIntro() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Global.showSpotlight(fragment_invoice_detailes_payment_submit, INTRO_PAYMENT_SUBMIT, requireActivity(),
                        getString(R.string.payment_submit_title), getString(R.string.payment_submit_desc));
            }
        }, 50);
    }

    /**
     * Binds the view fields from rootview, so it must run after inflation. It also installs the
     * submit handler, which reads the payment fields at click time, not at bind time.
     */
    public void init() {

        fragmentInvoiceRecycler = rootview.findViewById(R.id.fragment_invoice_recycler);
        fragment_invoice_tv_title = rootview.findViewById(R.id.fragment_invoice_tv_title);
        fragment_invoice_rel_body = rootview.findViewById(R.id.fragment_invoice_rel_body);
        fragment_invoice_rel_nodata = rootview.findViewById(R.id.fragment_invoice_rel_nodata);
        fragment_invoice_detailes_payment_submit = rootview.findViewById(R.id.ragment_invoice_detailes_payment_submit);
        fragment_invoice_detailes_payment = rootview.findViewById(R.id.ragment_invoice_detailes_payment);
        ragment_invoice_detailes_total_pay = rootview.findViewById(R.id.ragment_invoice_detailes_total_pay);
        fragment_invoice_payment_text = rootview.findViewById(R.id.fragment_invoice_payment_text);
        // Stores the layout-defined look of the submit button before any reply can replace it with
        // the grey drawable.
        submitBackground = fragment_invoice_detailes_payment_submit.getBackground();
        paymentText = fragment_invoice_payment_text.getText();

        // Admins never see the payment bar. Suite users always do, even when the list is empty.
        fragment_invoice_detailes_payment.setVisibility(((ActDashboard) getActivity()).userRole == 1 ? View.GONE : View.VISIBLE);


        fragment_invoice_detailes_payment_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A zero contract status blocks payment and hands the server's message to the
                // host's update dialog.
                if (PaymentStatus == 0) {
                    ((ActDashboard) getActivity()).showUpdateDialog(2, PaymentMessage);
                } else {

                    // With extraFlag 1 the payment opens in place as a batch settlement. The
                    // settlement's least price and both charge ids are "0", and the owner and
                    // tenant names are blank.
                    if (((ActDashboard) getActivity()).extraFlag == 1) {
                        String mobile = ((ActDashboard) getActivity()).userMobile;
                        String tower = ((ActDashboard) getActivity()).towerId;
                        String suiteID = ((ActDashboard) getActivity()).suiteId;
                        String SuiteTitle = ((ActDashboard) getActivity()).suiteName;

                        ModelAdminSuiteInvoice suiteInv = new ModelAdminSuiteInvoice();
                        suiteInv.setTitle(SuiteTitle);
                        suiteInv.setSakenName("");
                        suiteInv.setMalekName("");

                        // Example: invoicesSum 150000 becomes Price "150000", which
                        // ShowDialogSettlement_v4 parses back to 150000. A handling fee of 5000 is
                        // shown in the total but is not part of this price.
                        ShowDialogSettlement_v4(String.valueOf(((ActDashboard) getActivity()).suiteRole), String.valueOf(invoicesSum), "0", suiteID, "0", "0", SuiteTitle, tower, mobile, true, suiteInv);

                    } else {
                        // Any other extraFlag opens ActPayment with the host's user and suite ids,
                        // payType 4 and OnlineGradualSettlement passed as the string "0".
                        Intent intent = new Intent(getActivity(), ActPayment.class);
                        intent.putExtra("UserMobile", ((ActDashboard) getActivity()).userMobile);//pass mobile
                        intent.putExtra("towerID", ((ActDashboard) getActivity()).towerId);//towerID
                        intent.putExtra("suiteID", ((ActDashboard) getActivity()).suiteId);//suiteID
                        intent.putExtra("role", ((ActDashboard) getActivity()).suiteRole);//role
                        intent.putExtra("OnlineGradualSettlement", "0");
                        intent.putExtra("payType", 4);
                        getActivity().startActivity(intent);
                    }

                }
            }
        });

    }

    /**
     * Shows or dismisses the host activity's shared loading dialog.
     */
    private void DialogLoading(boolean show) {
        if (show) {
            ((ActDashboard) getActivity()).loadingDialog.show();
        } else {
            ((ActDashboard) getActivity()).loadingDialog.dismiss();
        }

    }

    /**
     * Any value other than "getAdminInvoices" selects the suite fetch. When offline it shows the
     * empty state first and then the no-network dialog, whose retry calls back into this method.
     */
    public void sendOrGetDataFromServer(String getFrom) {
        if (Utiles.isNetworkConnected()) {
            if (getFrom.equals("getAdminInvoices"))
                getAdminInvoices(towerId);
            else getSuiteInvoice();
        } else {
            noData();
            showNoNet();
        }
    }

    /**
     * Fetches the tower's invoices. Status 1 fills the list, status 200 shows the empty state and
     * asks Global for an auth token, and any other status shows the server message. Every branch
     * closes the loading dialog opened here.
     */
    public void getAdminInvoices(String towerId) {
        DialogLoading(true);
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetAdminInvoice> call = retroBaseApi.getAdminInvoice(towerId);
        call.enqueue(new Callback<RetroGetAdminInvoice>() {
            @Override
            public void onResponse(Call<RetroGetAdminInvoice> call, Response<RetroGetAdminInvoice> response) {
                if (response.isSuccessful()) {
                    RetroGetAdminInvoice retroGetAdminInvoice = response.body();

                    if (retroGetAdminInvoice != null) {
                        status = retroGetAdminInvoice.getStatus();
                        message = retroGetAdminInvoice.getMessage();

                        if (status == 1) {

                            modelAdminSuiteInvoices.clear();
                            modelAdminChargesLists.clear();
                            // Replaces the field with the reply's charge list.
                            // setRecyclerAdminInvoices then decides between the list and the empty
                            // state by its size.
                            retroGetAdminInvoiceDataCharges = retroGetAdminInvoice.getRetroGetAdminInvoiceData().getRetroGetAdminInvoiceDataCharges();
                            retroGetAdminInvoiceDataInvoices.clear();
                            setRecyclerAdminInvoices(retroGetAdminInvoiceDataCharges);
                            // The loading dialog is dismissed only after the adapter is set, so
                            // the list never appears behind it.
                            DialogLoading(false);

                        } else if (status == 200) {
                            DialogLoading(false);
                            noData();
                            // The token request uses the stored user info from Global. No refetch
                            // of the invoices follows it here.
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            DialogLoading(false);
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            noData();
                        }


                    } else {
                        DialogLoading(false);
                        noData();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }


                } else {
                    // A non-2xx HTTP reply only logs and shows the empty state, with no message
                    // for the user.
                    Utiles.Log("failedToGetAPI ||| ");
                    DialogLoading(false);
                    noData();
                }
            }

            @Override
            public void onFailure(Call<RetroGetAdminInvoice> call, Throwable t) {

                // Transport failure: the snackbar is anchored on this fragment's root view, while
                // the other error snackbars use the dashboard's content view.
                noData();
                Utiles.Log("onFailure ||| " + t);
                DialogLoading(false);
                Snackbar.make(rootview, "خطا در دریافت از سرور ...", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Fetches the current suite's invoices using the host's tower id, suite id and suite role.
     * Status 1 updates the payment totals and the list, and any other outcome shows the empty
     * state.
     */
    public void getSuiteInvoice() {
        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetSuiteInvoice> call = retroBaseApi.getSuiteInvoice(((ActDashboard) getActivity()).towerId,
                ((ActDashboard) getActivity()).suiteId, ((ActDashboard) getActivity()).suiteRole);
        call.enqueue(new Callback<RetroGetSuiteInvoice>() {
            @Override
            public void onResponse(Call<RetroGetSuiteInvoice> call, Response<RetroGetSuiteInvoice> response) {

                if (response.isSuccessful()) {
                    RetroGetSuiteInvoice retroGetSuiteInvoice = response.body();
                    if (retroGetSuiteInvoice != null) {

                        if (retroGetSuiteInvoice.getStatus() == 1) {
                            // The field is replaced on every reply. An empty reply clears the
                            // sum and fee, so the check below shows the empty state.
                            retroGetSuitInvoiceCharges = retroGetSuiteInvoice.getRetroGetSuitInvoiceCharges();
                            if (retroGetSuiteInvoice.getRetroGetSuitInvoiceCharges().size() > 0) {

                                // Example: sum 200000 and fee "5000" display 205000 plus the
                                // currency. Sum -3000 drops the fee to 0, displays -3000, greys
                                // out and disables the button, and shows the batch-invoice label.
                                invoicesSum = retroGetSuiteInvoice.getInvoiceSum();
                                invoiceCount = retroGetSuiteInvoice.getInvoiceCount();
                                handle_fee = Utiles.parseNumber(retroGetSuiteInvoice.getHandling_fee());

                                // A zero or negative balance also drops the handling fee and greys
                                // out and disables the submit button. A positive balance on a
                                // later refresh restores it.
                                if (invoicesSum <= 0) {
                                    handle_fee = 0;
                                    fragment_invoice_detailes_payment_submit.setBackground(getResources().getDrawable(R.drawable.frame_buttom_gray));
                                    fragment_invoice_detailes_payment_submit.setEnabled(false);
                                    fragment_invoice_payment_text.setText(getString(R.string.fragment_invoice_batch_invoice));
                                } else {
                                    fragment_invoice_detailes_payment_submit.setBackground(submitBackground);
                                    fragment_invoice_detailes_payment_submit.setEnabled(true);
                                    fragment_invoice_payment_text.setText(paymentText);
                                }
                                ragment_invoice_detailes_total_pay.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(invoicesSum + handle_fee)) + " " + Currency);
                            } else {
                                // An empty charge list resets all three totals. The payment total
                                // text is left as it was, behind the empty state.
                                invoicesSum = 0;
                                invoiceCount = 0;
                                handle_fee = 0;
                            }

                            // An empty list goes straight to the empty state.
                            // setRecyclerSuiteInvoices repeats the same size check for its own
                            // callers.
                            if (retroGetSuitInvoiceCharges.size() > 0) {
                                setRecyclerSuiteInvoices(retroGetSuitInvoiceCharges);
                            } else
                                noData();


                            ((ActDashboard) getActivity()).loadingDialog.dismiss();

                        } else {

                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // Any status other than 1 shows the server's message over the
                            // dashboard and clears the list area.
                            Snackbar.make(ActDashboard.contentDashboardView, retroGetSuiteInvoice.getMessage(), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            noData();

                        }

                    } else {
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        noData();
                    }
                } else {
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Log.e("CyviZa", "ProblemAtEndPoint");
                    noData();
                }
            }

            @Override
            public void onFailure(Call<RetroGetSuiteInvoice> call, Throwable t) {
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Utiles.Log("onFailure ||| " + t);
                noData();
                Snackbar.make(ActDashboard.contentDashboardView, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

            }
        });
    }

    /**
     * Opens FragmentGradualSettlement in the dashboard's payment container. Price and
     * ChargeSuiteID must be numeric strings, because they are parsed before oldInstance receives
     * them together with the fixed mode value 3. The new fragment keeps a back reference to this
     * list. The host is told to show its payment area before the transaction removes this fragment
     * and replaces the container. Adding to the back stack lets Back reverse both steps.
     */
    public void ShowDialogSettlement_v4(String Role, String Price, String GradualLeastPrice, String suiteID, String ChargeSuiteID, String ChargeId, String title, String towerCode, String UserMobile, Boolean batchPayment, ModelAdminSuiteInvoice modelAdminSuiteInvoice) {

        FragmentGradualSettlement fragment = new FragmentGradualSettlement();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragment.oldInstance(Utiles.parseNumber(Price), Utiles.parseNumber(ChargeSuiteID), title, towerCode, 3, modelAdminSuiteInvoice);
        fragment.fragmentInvoicesList = this;
        fragment.Role = Role;
        fragment.SuiteID = suiteID;
        fragment.OnlineGradualSettlement = true;
        fragment.BatchPayment = batchPayment;

        fragment.GradualSettlementPrice = GradualLeastPrice;
        fragment.ChargeID = ChargeId;
        fragment.UserMobile = UserMobile;
        fragment.ChargeSuiteID = ChargeSuiteID;
        ((ActDashboard) getActivity()).showPaymentFragment(true);
        fragmentTransaction.remove(this);

        // The fragment was created a few lines above and has not been added yet, so in the shown
        // flow this check passes and the transaction commits.
        if (!fragment.isAdded()) {
            fragmentTransaction.replace(R.id.dashboard_body_fragment_payment, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }


    }

    /**
     * Builds the no-network dialog on the host's dashboard context. It is kept in a field so its
     * retry listener can dismiss it before dispatching the fetch again by role.
     */
    public void showNoNet() {
        dlg_show_no_net = new Dialog_ShowNoNet(((ActDashboard) getActivity()).dashboard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dlg_show_no_net.dismiss();
                // retry the request matching the user's role
                if (((ActDashboard) getActivity()).userRole == 1)
                    sendOrGetDataFromServer("getAdminInvoices");
                else sendOrGetDataFromServer("getSuiteInvoices");
            }
        }, null);

        // Each call creates and shows a new dialog, so repeated offline resumes each open one.
        dlg_show_no_net.show();
    }

    /**
     * Asks for the tower's contract status. Only a successful reply with a body updates
     * PaymentStatus and PaymentMessage; HTTP errors and failures leave the previous values in
     * place.
     */
    private void get_access_payment_from_contract() {
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetCreateContract> call = retroBaseApi.getSuiteContractStatus(((ActDashboard) getActivity()).towerId);
        call.enqueue(new Callback<RetroGetCreateContract>() {
            @Override
            public void onResponse(Call<RetroGetCreateContract> call, Response<RetroGetCreateContract> response) {
                if (response.isSuccessful()) {

                    RetroGetCreateContract retroGetCreateContract = response.body();

                    if (retroGetCreateContract != null) {
                        PaymentStatus = retroGetCreateContract.getStatus();
                        PaymentMessage = retroGetCreateContract.getMessage();
                    }

                }
            }

            @Override
            public void onFailure(Call<RetroGetCreateContract> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);

            }
        });
    }

    /**
     * Creates a new adapter and a vertical layout manager on every call, replacing whatever the
     * list showed before. An empty list switches to the no-data panel instead.
     */
    private void setRecyclerAdminInvoices(ArrayList<RetroGetAdminInvoiceDataCharge> retroGetAdminInvoiceData) {

        if (retroGetAdminInvoiceData.size() > 0) {
            visible();
            AdapterInvoices adapterInvoices = new AdapterInvoices(retroGetAdminInvoiceData, getActivity());
            fragmentInvoiceRecycler.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.appContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fragmentInvoiceRecycler.setLayoutManager(linearLayoutManager);
            fragmentInvoiceRecycler.setAdapter(adapterInvoices);

        } else {
            Utiles.Log("no invoice in your account");
            noData();
        }

    }

    /**
     * Same as the admin version, but the suite adapter also receives this fragment.
     */
    private void setRecyclerSuiteInvoices(ArrayList<RetroGetSuitInvoiceCharges> retroGetSuitInvoiceCharges) {

        if (retroGetSuitInvoiceCharges.size() > 0) {
            visible();
            AdapterSuiteInvoices adapterInvoices = new AdapterSuiteInvoices(retroGetSuitInvoiceCharges, this, getActivity());
            fragmentInvoiceRecycler.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.appContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fragmentInvoiceRecycler.setLayoutManager(linearLayoutManager);
            fragmentInvoiceRecycler.setAdapter(adapterInvoices);

        } else {
            Utiles.Log("no invoice in your account");
            noData();
        }

    }

    /**
     * Shows the no-data panel and hides the list body. visible does the reverse, and every reply
     * path ends in exactly one of the two.
     */
    public void noData() {
        fragment_invoice_rel_nodata.setVisibility(View.VISIBLE);
        fragment_invoice_rel_body.setVisibility(View.GONE);
    }

    private void visible() {
        fragment_invoice_rel_nodata.setVisibility(View.GONE);
        fragment_invoice_rel_body.setVisibility(View.VISIBLE);
    }

}
