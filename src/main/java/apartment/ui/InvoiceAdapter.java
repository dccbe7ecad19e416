/*
 * Binds invoice rows for owner ("malek") and resident ("saken") shares and drives the settlement
 * flows started from them. Each bind formats one InvoiceItem2's owner, floor, shares, parking,
 * area and head count, sums the two shares into a total, and chooses a status icon and which
 * settlement views to show from the two status codes. Tapping a row's manual-settle area or its
 * card hands the row model to DashboardActionClickListener. The two static helpers then open
 * either a role-choice dialog or a payment fragment that takes the invoice fragment's place. The
 * sakenAmount and totalAmount fields are shared scratch values that each bind overwrites.
 */
package apartment.ui;

import app.ui.ScreenClickDispatcher;
import com.cyviza.apartment.helper.HelperView;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.gms.holder.MultiTypeHolder;
import app.dialog.GradualSettlementFragment;
import model.InvoiceItem2;
import app.persian.PersianEditText;
import app.ui.InvoiceFragment;
import util.AppUtils;
import views.LayoutInflater2;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public final class InvoiceAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public String duplicateText;
    /**
     * The role-choice dialog built by showSettlementDialog; each call replaces it with a new one.
     */
    public Dialog dialog;
    public String sakenText;
    public ArrayList items;
    public String dateText;
    /**
     * Set during a bind only when the row has a resident amount, so a row with no resident share
     * leaves the previous row's value here.
     */
    public long sakenAmount;
    public String ownerText;
    public String sumText;
    public String malekText;
    public String roleText;
    /**
     * Recomputed on every bind and shared by all rows, so it only describes the row bound last.
     */
    public long totalAmount;
    /**
     * Provides the fragment manager and hosting activity for openPaymentFragment.
     */
    public InvoiceFragment fragment;
    /**
     * Context for string lookups during binding and owner of the settlement dialog.
     */
    public AppCompatActivity activity;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        MultiTypeHolder chargeLoader;
        // onCreateViewHolder only ever creates MalekInvoiceHolder, so this cast holds for every
        // row.
        MalekInvoiceHolder holder2 = (MalekInvoiceHolder) holder;

        TextView sum = holder2.sumView;
        TextView persion = holder2.persionView;
        TextView metraj = holder2.metrajView;
        TextView parking = holder2.parkingView;
        TextView sakenin = holder2.sakenView;
        TextView sakenSahm = holder2.sakenSahmView;
        TextView logo = holder2.logoView;
        TextView floor = holder2.floorView;
        TextView settleType = holder2.settleTypeView;
        TextView malekSettleType = holder2.malekSettleTypeView;
        View tasviehDasti = holder2.settleRow;
        View line2 = holder2.line2;

        ImageView imgUpdateStatus = holder2.updateIcon;
        AppCompatActivity context = activity;

        // A new MultiTypeHolder is built and queried on every bind, so this lookup repeats each time
        // a row is rebound.
        chargeLoader = new MultiTypeHolder(19);
        InvoiceItem2 billingModel = (InvoiceItem2) items.get(position);
        chargeLoader.loadChargeById(billingModel.chargeId);

        if (billingModel.ownerName.equals("")) {
            HelperView.setText(context, R.string.noName, logo);
        } else {
            logo.setText(billingModel.ownerName);
        }


        // A null floor and an empty floor both show the "unknown" text; otherwise the floor label,
        // a space and the value are shown.
        if (billingModel.floor == null) {
            HelperView.setText(context, R.string.unknown, floor);
        } else if (billingModel.floor.equals("")) {
            HelperView.setText(context, R.string.unknown, floor);
        } else {
            HelperView.showAppended(new StringBuilder().append(Global.appContext.getResources().getString(R.string.fragment_invoice_floor)).append(" "), billingModel.floor, floor);
        }

        // Currency suffix obtained from HelperView.storedString with the CToman resource and the
        // "ShPCurrency" preference key, used by both share lines and the total.
        String billText = HelperView.storedString(Global.appContext, R.string.CToman, Global.preferences, "ShPCurrency");
        if (billingModel.sakenAmount.equals("")) {
            HelperView.setText(context, R.string.noName, sakenSahm);
        } else {
            // The resident share is formatted with thousands separators and the currency is
            // appended with no space between them; the total further down puts a space before it.
            sakenSahm.setText(new StringBuilder().append(PersianEditText.formatThousands(String.valueOf(billingModel.sakenAmount))).append(billText).toString());
        }

        if (billingModel.malekAmount.equals("")) {
            HelperView.setText(context, R.string.noName, sakenin);
        } else {
            sakenin.setText(new StringBuilder().append(PersianEditText.formatThousands(String.valueOf(billingModel.malekAmount))).append(billText).toString());
        }

        if (billingModel.parkingCount.equals("")) {
            HelperView.setText(context, R.string.noName, parking);
        } else {
            parking.setText(new StringBuilder().append(billingModel.parkingCount).append(" ").append(Global.appContext.getResources().getString(R.string.fragment_invoice_parking)).toString());
        }


        if (billingModel.area.equals("")) {
            HelperView.setText(context, R.string.noName, metraj);
        } else {
            metraj.setText(new StringBuilder().append(billingModel.area).append(" ").append(Global.appContext.getResources().getString(R.string.fragment_invoice_metraj)).toString());
        }


        if (billingModel.personCount.equals("")) {
            HelperView.setText(context, R.string.noName, persion);
        } else {
            persion.setText(new StringBuilder().append(billingModel.personCount).append(" ").append(Global.appContext.getResources().getString(R.string.fragment_invoice_persion)).toString());
        }

        // The total counts only non-null, non-empty amounts. Example: saken "1500" and malek
        // "2500" give sakenAmount 1500 and totalAmount 4000. Malek "2500" alone gives 2500 and
        // leaves sakenAmount unchanged. Both missing gives 0. Non-numeric text makes
        // Long.parseLong throw NumberFormatException.
        if (billingModel.sakenAmount != null && !billingModel.sakenAmount.equals("") && billingModel.malekAmount != null && !billingModel.malekAmount.equals("")) {
            sakenAmount = Long.parseLong(billingModel.sakenAmount);
            totalAmount = sakenAmount + Long.parseLong(billingModel.malekAmount);
        } else if ((billingModel.sakenAmount == null || billingModel.sakenAmount.equals("")) && (billingModel.malekAmount != null && !billingModel.malekAmount.equals(""))) {
            totalAmount = Long.parseLong(billingModel.malekAmount);
        } else if ((billingModel.malekAmount == null || billingModel.malekAmount.equals("")) && (billingModel.sakenAmount != null && !billingModel.sakenAmount.equals(""))) {
            totalAmount = sakenAmount = Long.parseLong(billingModel.sakenAmount);
        } else {
            totalAmount = 0;
        }

        // A zero total, whether both amounts are missing or they add up to 0, shows the no_rial
        // text instead of a number.
        if (totalAmount == 0) {
            HelperView.setText(context, R.string.no_rial, sum);
        } else {
            sum.setText(new StringBuilder().append(PersianEditText.formatThousands(String.valueOf(totalAmount))).append(" ").append(billText).toString());
        }


        // The status codes are parsed with Integer.valueOf, so a non-numeric value throws. The
        // branches below treat a positive value, 0, -1 and -2 differently.
        int isSakenSettled = Integer.valueOf(billingModel.getSakenStatus());
        int isMalekSettled = Integer.valueOf(billingModel.getMalekStatus());

        // Holders are recycled, so these views are reset to a default on every bind and each
        // branch hides only what it does not need.
        imgUpdateStatus.setVisibility(View.VISIBLE);
        holder2.settleLayout.setVisibility(View.VISIBLE);
        settleType.setVisibility(View.GONE);
        malekSettleType.setVisibility(View.GONE);
        // Accepted when both codes are positive or one is positive and the other is -2. Example:
        // saken 3, malek -2 gives the accept icon and hides the manual-settle row, and each note
        // line shows only if its note is non-empty.
        if ((isSakenSettled > 0 && isMalekSettled > 0) || (isSakenSettled == -2 && isMalekSettled > 0) || (isSakenSettled > 0 && isMalekSettled == -2)) {
            imgUpdateStatus.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_accept_peyment));
            line2.setVisibility(View.GONE);
            tasviehDasti.setVisibility(View.GONE);
            if (!billingModel.sakenNote.equals(""))
                settleType.setVisibility(View.VISIBLE);
            if (!billingModel.malekNote.equals(""))
                malekSettleType.setVisibility(View.VISIBLE);

            settleType.setText(billingModel.sakenNote);
            malekSettleType.setText(billingModel.malekNote);

        } else if ((isSakenSettled == 0 || isMalekSettled == 0)) {
            imgUpdateStatus.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_incomplete_settlement));
            line2.setVisibility(View.VISIBLE);
            tasviehDasti.setVisibility(View.VISIBLE);
        } else if ((isSakenSettled == -1 && isMalekSettled == -1) || (isSakenSettled == -1 && isMalekSettled == -2) || (isSakenSettled == -2 && isMalekSettled == -1) || (isSakenSettled == -1 && isMalekSettled > 0) || (isSakenSettled > 0 && isMalekSettled == -1)) {
            imgUpdateStatus.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_none_accept_peyment));
            line2.setVisibility(View.VISIBLE);
            tasviehDasti.setVisibility(View.VISIBLE);
            settleType.setVisibility(View.GONE);
            malekSettleType.setVisibility(View.GONE);
        } else if (AppUtils.toInt(billingModel.sakenAmount) == 0 && AppUtils.toInt(billingModel.malekAmount) == 0) {
            imgUpdateStatus.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            holder2.settleLayout.setVisibility(View.GONE);
            settleType.setVisibility(View.GONE);
            malekSettleType.setVisibility(View.GONE);
        } else {
            imgUpdateStatus.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            tasviehDasti.setVisibility(View.GONE);
            settleType.setVisibility(View.GONE);
            malekSettleType.setVisibility(View.GONE);
        }


        // Listeners are recreated on every bind so they carry the model now at this position:
        // action 0 for the manual-settle row and action 1 for the whole card.
        tasviehDasti.setOnClickListener(new DashboardActionClickListener(this,
                billingModel, 0));

        holder2.card.setOnClickListener(new DashboardActionClickListener(this,
                billingModel, 1));

    }

    /**
     * Replaces the invoice fragment with a GradualSettlementFragment in the dashboard payment
     * container. suiteId "1" takes sakenName as the balance source and any other value takes
     * malekName, each converted with AppUtils.toInt. The invoice fragment's activity must be an
     * ActDashboard, because it is cast before showPaymentFragment(true).
     */
    public static void openPaymentFragment(InvoiceAdapter invoiceAdapter, String suiteId, InvoiceItem2 billingModel, String userName) {
        InvoiceFragment invoiceFragment = invoiceAdapter.fragment;
        androidx.fragment.app.FragmentManager supportFragmentManager = invoiceFragment.getFragmentManager();
        androidx.fragment.app.FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();

        String balance = suiteId.equals("1") ? billingModel.sakenName : billingModel.malekName;

        GradualSettlementFragment settlemntDialog = new GradualSettlementFragment();

        // The new fragment is set up from the row model, and the fields copied after this call
        // give it the invoice fragment, suite id, titles, charge id and user name.
        settlemntDialog.newInstance(AppUtils.toInt(balance), AppUtils.toInt(billingModel.totalPrice), billingModel.suiteId, userName, billingModel);
        settlemntDialog.invoiceHelper = invoiceFragment;
        settlemntDialog.suiteId = suiteId;
        settlemntDialog.incomeTitle = billingModel.incomeTitle;
        settlemntDialog.expenseTitle = billingModel.expenseTitle;
        settlemntDialog.chargeId = billingModel.chargeId;
        settlemntDialog.userName = billingModel.userName;
        ((ActDashboard) invoiceFragment.getActivity()).showPaymentFragment(true);
        // The invoice fragment is removed in the same transaction that puts the payment fragment
        // in place, so popping the back stack restores both together.
        beginTransaction.remove(invoiceFragment);
        if (!settlemntDialog.isAdded()) {
            beginTransaction.replace(R.id.dashboard_body_fragment_payment, settlemntDialog);
            beginTransaction.addToBackStack(null);
            beginTransaction.commit();
        }
    }


    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates view_malek_invoic and caches each view that onBindViewHolder
        // reads, so binding does no findViewById lookups.
        View view = LayoutInflater2.inflate(parent, R.layout.view_malek_invoic, parent, false);
        MalekInvoiceHolder holder = new MalekInvoiceHolder(view);
        holder.logoView = (TextView) view.findViewById(R.id.malek_invoice_tv_logo);
        holder.floorView = (TextView) view.findViewById(R.id.malek_invoice_tv_floor);
        holder.sakenSahmView = (TextView) view.findViewById(R.id.malek_invoice_tv_saken_sahm_value);
        holder.sakenView = (TextView) view.findViewById(R.id.malek_invoice_tv_sakenin);
        holder.sumView = (TextView) view.findViewById(R.id.malek_invoice_tv_sum);
        holder.metrajView = (TextView) view.findViewById(R.id.malek_invoice_tv_metraj);
        holder.persionView = (TextView) view.findViewById(R.id.malek_invoice_tv_persion);
        holder.parkingView = (TextView) view.findViewById(R.id.malek_invoice_tv_parking);
        holder.settleTypeView = (TextView) view.findViewById(R.id.view_malek_invoice_tv_settle_type);
        holder.malekSettleTypeView = (TextView) view.findViewById(R.id.view_malek_invoice_tv_Malek_settle_type);
        holder.updateIcon = (ImageView) view.findViewById(R.id.malek_invoice_img_update);
        holder.card = (CardView) view.findViewById(R.id.malek_invoice_cardview);
        holder.settleRow = (RelativeLayout) view.findViewById(R.id.malek_invoice_rel_tasvie_dasti);
        holder.line2 = (LinearLayout) view.findViewById(R.id.malek_invoice_lin_line2);
        holder.settleLayout = (RelativeLayout) view.findViewById(R.id.malek_invoice_rel_tasvie);
        return holder;
    }

    /**
     * Opens a title-less, non-cancelable dialog for choosing whether the resident or the owner
     * settles the invoice. Because setCancelable(false) is set, Back and taps outside do not close
     * it. debn and own hide the resident or owner option when they are positive, and the amounts
     * choose which radio starts checked.
     */
    public static void showSettlementDialog(final InvoiceAdapter invoiceAdapter, int debn, int own, String malekAmount, String sakenAmount, String userName, InvoiceItem2 billingModel) {
        invoiceAdapter.dialog = new Dialog(invoiceAdapter.activity);
        invoiceAdapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        invoiceAdapter.dialog.setCancelable(false);
        invoiceAdapter.dialog.setContentView(R.layout.dialog_settelment);
        invoiceAdapter.dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        invoiceAdapter.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        Button add = (Button) invoiceAdapter.dialog.findViewById(R.id.dialog_settelment_btn_add);
        Button close = (Button) invoiceAdapter.dialog.findViewById(R.id.dialog_settelment_btn_close);
        RadioButton saken = (RadioButton) invoiceAdapter.dialog.findViewById(R.id.user_suit_list_radio_saken);
        RadioButton malek = (RadioButton) invoiceAdapter.dialog.findViewById(R.id.user_suit_list_radio_malek);
        RadioButton duplicate = (RadioButton) invoiceAdapter.dialog.findViewById(R.id.user_suit_list_radio_duplicate);
        TextView tvSakenTitle = (TextView) invoiceAdapter.dialog.findViewById(R.id.diaog_select_role_tv_description_saken);
        TextView tvMalekTitle = (TextView) invoiceAdapter.dialog.findViewById(R.id.diaog_select_role_tv_description_malek);
        TextView tvDuplicateTitle = (TextView) invoiceAdapter.dialog.findViewById(R.id.diaog_select_role_tv_description_duplicate);
        CardView sakenCard = (CardView) invoiceAdapter.dialog.findViewById(R.id.dialogselect_role_cardview_saken);
        CardView malekCard = (CardView) invoiceAdapter.dialog.findViewById(R.id.dialogselect_role_cardview_malek);
        CardView duplicateCard = (CardView) invoiceAdapter.dialog.findViewById(R.id.dialogselect_role_cardview_duplicate);
        LinearLayout malevColorLinear = (LinearLayout) invoiceAdapter.dialog.findViewById(R.id.dialog_settelment_color_line_malek);
        LinearLayout sakenColorLinear = (LinearLayout) invoiceAdapter.dialog.findViewById(R.id.dialog_settelment_color_line_saken);
        LinearLayout duplicateColorLinear = (LinearLayout) invoiceAdapter.dialog.findViewById(R.id.dialog_settelment_color_line_duplicate);
        RelativeLayout relDuplicate = (RelativeLayout) invoiceAdapter.dialog.findViewById(R.id.user_suit_list_rel_two_duplicate);
        // The combined option card starts hidden and is only ever set to GONE below, so it stays
        // hidden.
        duplicateCard.setVisibility(View.GONE);

        // Example: saken "0", malek "500" checks malek. Saken "700", malek "" checks saken. Saken
        // "700", malek "500" leaves both radios as the layout defines them.
        if ((sakenAmount.equals("") || sakenAmount.equals("0")) || (!malekAmount.equals("") && !malekAmount.equals("0"))) {
            if (sakenAmount.equals("") || sakenAmount.equals("0")) {
                saken.setChecked(false);
                malek.setChecked(true);
            }
        } else {
            saken.setChecked(true);
            malek.setChecked(false);
        }

        // A party's card is hidden when it has no amount or when its flag (own for the resident,
        // debn for the owner) is positive.
        if (sakenAmount.equals("") || sakenAmount.equals("0") || own > 0) {
            sakenCard.setVisibility(View.GONE);
            duplicateCard.setVisibility(View.GONE);
        }

        if (malekAmount.equals("") || malekAmount.equals("0") || debn > 0) {
            malekCard.setVisibility(View.GONE);
            duplicateCard.setVisibility(View.GONE);
        }
        relDuplicate.setVisibility(View.GONE);

        // The add button gets both radios, the user name and the model so it can read which role
        // is chosen when tapped.
        add.setOnClickListener(new DialogOptionClickListener(invoiceAdapter, saken, userName, billingModel, malek));
        close.setOnClickListener(new ScreenClickDispatcher(15, invoiceAdapter));

        String currency = HelperView.storedString(Global.appContext, R.string.CToman, Global.preferences, "ShPCurrency");

        if (sakenAmount.equals("")) {
            sakenAmount.equals("0");
        } else if (malekAmount.equals("")) {
            malekAmount.equals("0");
        }

        PersianEditText.formatThousands(sakenAmount);
        PersianEditText.formatThousands(malekAmount);

        // The two amounts are converted with AppUtils.toInt and summed. Example: saken "1200",
        // malek "800" give 2000, shown with thousands separators in the combined option's title.
        int sakenDebt = AppUtils.toInt(sakenAmount);
        int malekDebt = AppUtils.toInt(malekAmount);
        int totalDebt = malekDebt + sakenDebt;

        // Each title shows the role text followed by the model's sakenName or malekName and the
        // currency.
        tvSakenTitle.setText(Global.appContext.getResources().getString(R.string.dialog_settelment_by_saken) + " " + billingModel.sakenName + " " + currency);
        tvMalekTitle.setText(Global.appContext.getResources().getString(R.string.dialog_settelment_by_malek) + " " + billingModel.malekName + " " + currency);
        tvDuplicateTitle.setText(Global.appContext.getResources().getString(R.string.dialog_settelment_by_duplicate) + " " + PersianEditText.formatThousands(String.valueOf(totalDebt)) + " " + currency);


        // All three cards share the same radios and colour strips, and the last argument (0
        // resident, 1 owner, 2 combined) tells the listener which option the card selects.
        sakenCard.setOnClickListener(new RadioGroupClickListener(invoiceAdapter,
                saken,
                malek, duplicate, sakenColorLinear, malevColorLinear, duplicateColorLinear, 0));
        malekCard.setOnClickListener(new RadioGroupClickListener(invoiceAdapter,
                saken,
                malek, duplicate, sakenColorLinear, malevColorLinear, duplicateColorLinear, 1));
        duplicateCard.setOnClickListener(new RadioGroupClickListener(invoiceAdapter,
                saken,
                malek, duplicate, sakenColorLinear, malevColorLinear, duplicateColorLinear, 2));
        invoiceAdapter.dialog.show();
    }

    public InvoiceAdapter() {
        super();
    }
}
