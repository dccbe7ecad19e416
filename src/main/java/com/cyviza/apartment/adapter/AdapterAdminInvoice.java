/*
 * Fills a RecyclerView of per-suite admin invoice rows. Each row shows the suite title, floor, the
 * two price shares, parking, area, person count, a computed total, and a settlement icon chosen
 * from the row's two settle codes. Tapping the card opens FragmentInvoiceDetailes in
 * ActDashboard's body container. Tapping the manual-settlement area picks a role, then opens a
 * dialog where saken or malek is chosen; that choice is handed to
 * FragmentInvoice.showGradualSettlement. A separate payment dialog offers a manual path, a
 * Retrofit "bes" settlement request, or the ActPayment screen. The context is cast to ActDashboard
 * on every click path, and several fields are scratch state shared by all rows.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentInvoice;
import com.cyviza.apartment.fragment.FragmentInvoiceDetailes;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelAdminSuiteInvoice;
import com.cyviza.apartment.model.ModelChargeList;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The list comes from FragmentInvoice. Most constructor strings are never displayed: fullDate,
 * expireDate, monthName, year and title are only forwarded to the detail fragment, while
 * userMobile and towerCode also go into the bes settlement request.
 */
public class AdapterAdminInvoice extends RecyclerView.Adapter<AdapterAdminInvoice.MainHolder> {
    /**
     * Every click path casts this to ActDashboard, so any other Activity here throws
     * ClassCastException on the first tap rather than at construction.
     */
    Activity context;
    private List<ModelAdminSuiteInvoice> modelAdminSuiteInvoices;
    /**
     * Reassigned from HelperCache on every bind, so after scrolling it holds the charge of the
     * most recently bound row, not of any particular row.
     */
    public ModelChargeList modelChargeList;
    /**
     * Scratch values shared by all rows and overwritten by each bind; this is why the card click
     * listener reads the captured rowSum instead of sumPrice.
     */
    private long sakenPrice = 0;
    private long malekPrice = 0;
    private long sumPrice = 0;
    /**
     * Filled from the bes settlement response just before the matching snackbar is shown.
     */
    private long status;
    private boolean isMalek = false, isSaken = false;
    /**
     * One reference per dialog kind; the button listeners dismiss through these fields, so opening
     * a new dialog of the same kind replaces the instance they act on.
     */
    private Dialog dialog, paymentDialog;
    /**
     * Set by the manual-settlement click and passed on to showDialogSettelment, though the
     * dialog's confirm button decides the role from its radio buttons.
     */
    private String role;
    private String message;
    FragmentInvoice fragmentInvoice;
    private String fullDate, expireDate, monthName, year, title, userMobile, towerCode;

    public AdapterAdminInvoice(
            List<ModelAdminSuiteInvoice> modelAdminSuiteInvoices,
            Activity context,
            FragmentInvoice fragmentInvoice,
            String fullDate,
            String expireDate,
            String monthName,
            String year,
            String title,
            String userMobile,
            String towerCode
    ) {
        this.modelAdminSuiteInvoices = modelAdminSuiteInvoices;
        this.context = context;
        this.fragmentInvoice = fragmentInvoice;
        this.fullDate = fullDate;
        this.expireDate = expireDate;
        this.monthName = monthName;
        this.year = year;
        this.title = title;
        this.userMobile = userMobile;
        this.towerCode = towerCode;
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference from the constructor, so whoever changes it must also
        // notify the adapter.
        return this.modelAdminSuiteInvoices.size();
    }

    @Override
    public void onBindViewHolder(final MainHolder holder, final int i) {
        // Looks up the cached charge for this row's charge id; the result only updates the shared
        // modelChargeList field.
        HelperCache cache = new HelperCache();
        ModelAdminSuiteInvoice ms = modelAdminSuiteInvoices.get(i);
        modelChargeList = cache.getSelectedCharge(ms.getChargeID());
        // Title, both prices, parking, area and person count are compared with equals directly, so
        // they must be non-null. Only floor gets a null check first.
        if (ms.getTitle().equals("")) {
            holder.malek_invoice_tv_logo.setText(context.getResources().getString(R.string.noName));
        } else {
            holder.malek_invoice_tv_logo.setText(ms.getTitle());
        }

        if (ms.getFloor() == null) {
            holder.malek_invoice_tv_floor.setText(context.getResources().getString(R.string.unknown));
        } else if (ms.getFloor().equals("")) {
            holder.malek_invoice_tv_floor.setText(context.getResources().getString(R.string.unknown));
        } else {
            holder.malek_invoice_tv_floor.setText(Global.appContext.getResources().getString(R.string.fragment_invoice_floor) + " " + ms.getFloor());
        }
        // The currency comes from the ShPCurrency preference, with the toman string as default. It
        // is appended straight after the two share amounts but after a space for the total.
        String currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));
        if (ms.getSaken_Price().equals("")) {
            holder.malek_invoice_tv_saken_sahm_value.setText(context.getResources().getString(R.string.noName));
        } else {
            holder.malek_invoice_tv_saken_sahm_value.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(ms.getSaken_Price())) + currency);
        }

        if (ms.getMalek_Price().equals("")) {
            holder.malek_invoice_tv_sakenin.setText(context.getResources().getString(R.string.noName));
        } else {
            holder.malek_invoice_tv_sakenin.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(ms.getMalek_Price())) + currency);
        }

        if (ms.getParkingCount().equals("")) {
            holder.malek_invoice_tv_parking.setText(context.getResources().getString(R.string.noName));
        } else {
            holder.malek_invoice_tv_parking.setText(ms.getParkingCount() + " " + Global.appContext.getResources().getString(R.string.fragment_invoice_parking));
        }
        if (ms.getArea().equals("")) {
            holder.malek_invoice_tv_metraj.setText(context.getResources().getString(R.string.noName));
        } else {
            holder.malek_invoice_tv_metraj.setText(ms.getArea() + " " + Global.appContext.getResources().getString(R.string.fragment_invoice_metraj));
        }
        if (ms.getPersonCount().equals("")) {
            holder.malek_invoice_tv_persion.setText(context.getResources().getString(R.string.noName));
        } else {
            holder.malek_invoice_tv_persion.setText(ms.getPersonCount() + " " + Global.appContext.getResources().getString(R.string.fragment_invoice_persion));
        }


        // The total adds whichever shares are present and is 0 when neither is. For example, saken
        // "150000" with malek "200000" gives 350000. Both values must parse as long, or this
        // throws NumberFormatException.
        if ((ms.getSaken_Price() != null && !ms.getSaken_Price().equals(""))
                && (ms.getMalek_Price() != null && !ms.getMalek_Price().equals(""))) {
            sakenPrice = Long.parseLong(ms.getSaken_Price());
            malekPrice = Long.parseLong(ms.getMalek_Price());
            sumPrice = sakenPrice + malekPrice;
        } else if ((ms.getSaken_Price() != null && !ms.getSaken_Price().equals(""))
                || (ms.getMalek_Price() == null || ms.getMalek_Price().equals(""))) {
            if ((ms.getMalek_Price() != null && !ms.getMalek_Price().equals("")) || (ms.getSaken_Price() == null || ms.getSaken_Price().equals(""))) {
                sumPrice = 0;
            } else {
                sakenPrice = Long.parseLong(ms.getSaken_Price());
                sumPrice = sakenPrice;
            }
        } else {
            malekPrice = Long.parseLong(ms.getMalek_Price());
            sumPrice = malekPrice;
        }

        // Captured per row because sumPrice is overwritten by later binds before the card is
        // tapped.
        final long rowSum = sumPrice;
        // A zero total shows the no_rial text instead of a formatted "0".
        if (sumPrice == 0) {
            holder.malek_invoice_tv_sum.setText(context.getResources().getString(R.string.no_rial));
        } else {
            holder.malek_invoice_tv_sum.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(sumPrice)) + " " + currency);
        }


        // Both settle codes must be integer strings; an empty or non-numeric value throws
        // NumberFormatException during binding.
        int sakencret = Integer.valueOf(ms.getSaken_Settle());
        int malekcret = Integer.valueOf(ms.getMalek_Settle());
        // Accepted state applies when both codes are positive, or one is -2 and the other
        // positive. It shows the accept icon, hides the manual-settle area and its divider line,
        // and shows each settle-type label only when its text is non-empty.
        if (sakencret > 0 && malekcret > 0 || sakencret == -2 && malekcret > 0 || sakencret > 0 && malekcret == -2) {
//            ستون اطلاعات تسویه‌دستی حذف شود

            holder.malek_invoice_img_update.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_accept_peyment));
            holder.malek_invoice_img_update.setVisibility(View.VISIBLE);
            holder.malek_invoice_rel_tasvie.setVisibility(View.VISIBLE);
            holder.malek_invoice_lin_line2.setVisibility(View.GONE);
            holder.malek_invoice_rel_tasvie_dasti.setVisibility(View.GONE);
//            نمایش عنوان تسویه به صورت دستی
            if (!ms.getSaken_Settle_Type().equals("")) {
                holder.view_malek_invoice_tv_settle_type.setVisibility(View.VISIBLE);
            } else {
                holder.view_malek_invoice_tv_settle_type.setVisibility(View.GONE);
            }
            if (!ms.getMalek_Settle_Type().equals("")) {
                holder.view_malek_invoice_tv_Malek_settle_type.setVisibility(View.VISIBLE);
            } else {
                holder.view_malek_invoice_tv_Malek_settle_type.setVisibility(View.GONE);
            }
            holder.view_malek_invoice_tv_settle_type.setText(ms.getSaken_Settle_Type());
            holder.view_malek_invoice_tv_Malek_settle_type.setText(ms.getMalek_Settle_Type());


        } else if (sakencret == 0 || malekcret == 0) {
//            ستون اطلاعات تسویه‌دستی نمایش داره شود

            holder.malek_invoice_img_update.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_incomplete_settlement));
            holder.malek_invoice_img_update.setVisibility(View.VISIBLE);
            holder.malek_invoice_rel_tasvie.setVisibility(View.VISIBLE);
            holder.malek_invoice_lin_line2.setVisibility(View.VISIBLE);
            holder.malek_invoice_rel_tasvie_dasti.setVisibility(View.VISIBLE);

        } else if (sakencret == -1 && malekcret == -1 ||
                sakencret == -1 && malekcret == -2 ||
                sakencret == -2 && malekcret == -1 ||
                sakencret == -1 && malekcret > 0 ||
                sakencret > 0 && malekcret == -1) {
//            ستون اطلاعات تسویه‌دستی   نمایش داده شود

            holder.malek_invoice_img_update.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_none_accept_peyment));
            holder.malek_invoice_img_update.setVisibility(View.VISIBLE);
            holder.malek_invoice_rel_tasvie.setVisibility(View.VISIBLE);
            holder.malek_invoice_lin_line2.setVisibility(View.VISIBLE);
            holder.malek_invoice_rel_tasvie_dasti.setVisibility(View.VISIBLE);
            holder.view_malek_invoice_tv_settle_type.setVisibility(View.GONE);
            holder.view_malek_invoice_tv_Malek_settle_type.setVisibility(View.GONE);
        } else if (Utiles.parseNumber(ms.getSaken_Price()) == 0 && Utiles.parseNumber(ms.getMalek_Price()) == 0) {
            holder.malek_invoice_img_update.setVisibility(View.GONE);
            holder.malek_invoice_lin_line2.setVisibility(View.GONE);
            holder.malek_invoice_rel_tasvie.setVisibility(View.GONE);
            holder.view_malek_invoice_tv_settle_type.setVisibility(View.GONE);
            holder.view_malek_invoice_tv_Malek_settle_type.setVisibility(View.GONE);
        } else {
            holder.malek_invoice_img_update.setVisibility(View.GONE);
            holder.malek_invoice_lin_line2.setVisibility(View.GONE);
            holder.malek_invoice_rel_tasvie_dasti.setVisibility(View.GONE);
            holder.view_malek_invoice_tv_settle_type.setVisibility(View.GONE);
            holder.view_malek_invoice_tv_Malek_settle_type.setVisibility(View.GONE);
        }

        // The role is chosen from prices and settle codes in a fixed order. The first matching
        // branch wins, and if none matches, no dialog opens.
        holder.malek_invoice_rel_tasvie_dasti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Role "1" applies when only the saken share is non-zero and its settle code is 0
                // or -1.
                if (Utiles.parseNumber(ms.getSaken_Price()) > 0 && Utiles.parseNumber(ms.getMalek_Price()) == 0 && (Utiles.parseNumber(ms.getSaken_Settle()) == 0 || Utiles.parseNumber(ms.getSaken_Settle()) == -1)) {
                    role = "1";
                    showDialogSettelment(Integer.valueOf(ms.getMalek_Settle()), Integer.valueOf(ms.getSaken_Settle()), ms.getMalek_Price(), ms.getSaken_Price(), ms.getChargeSuiteID(), ms.getChargeSuiteID(), role, ms);
                } else if (Utiles.parseNumber(ms.getSaken_Price()) == 0 && Utiles.parseNumber(ms.getMalek_Price()) > 0 && Utiles.parseNumber(ms.getMalek_Settle()) == -1 || Utiles.parseNumber(ms.getMalek_Settle()) == 0) {
                    role = "2";
                    showDialogSettelment(Integer.valueOf(ms.getMalek_Settle()), Integer.valueOf(ms.getSaken_Settle()), ms.getMalek_Price(), ms.getSaken_Price(), ms.getChargeSuiteID(), ms.getChargeSuiteID(), role, ms);
                } else if (Utiles.parseNumber(ms.getSaken_Price()) > 0 && Utiles.parseNumber(ms.getMalek_Price()) > 0) {
                    role = "3";
                    showDialogSettelment(Integer.valueOf(ms.getMalek_Settle()), Integer.valueOf(ms.getSaken_Settle()), ms.getMalek_Price(), ms.getSaken_Price(), ms.getChargeSuiteID(), ms.getChargeSuiteID(), role, ms);
                }
            }
        });

        // Replaces the invoice list with a detail fragment for this row.
        holder.malek_invoice_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentInvoiceDetailes fragment = new FragmentInvoiceDetailes();


                ((ActDashboard) context).isRefresh = false;
                ((ActDashboard) context).isFragmentAdminInvoiceDetail = true;
                FragmentTransaction transaction = ((ActDashboard) context).getSupportFragmentManager().beginTransaction();
                transaction.remove(fragment);
                transaction.remove(fragmentInvoice);
                // The detail fragment is filled through a method of the same name as its class. It
                // receives the captured row total as text and the row model itself.
                fragment.FragmentInvoiceDetailes(userMobile, towerCode, ms.getTitle(), ms.getFloor(),
                        ms.getSaken_Remain(), ms.getMalek_Remain(), rowSum + "", ms.getArea(), ms.getPersonCount(),
                        ms.getParkingCount(), ms.getChargeID(), ms.getChargeSuiteID(), ms.getSuiteID(), ms.getSaken_Settle(), ms.getMalek_Settle(),
                        context, fullDate, expireDate, monthName, year, title, ms.getSaken_Remain(),
                        ms.getMalek_Remain(), ms.getSaken_Settle_Type(), ms.getMalek_Settle_Type(),ms);
                // Added to the back stack so that pressing back restores the invoice list in the
                // body container.
                transaction.replace(R.id.dashboard_body_fragment, fragment);
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only for layout parameters; attaching is left to RecyclerView,
        // hence false.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.view_malek_invoic, viewGroup, false);
        return new MainHolder(v);
    }

    /**
     * Hands the chosen role ("1" or "2"), the row and a tower id to the owning fragment's
     * gradual-settlement flow.
     */
    private void ShowDialogSettlement_v4(String SelectedRole, ModelAdminSuiteInvoice ms, String towerCode) {
        fragmentInvoice.showGradualSettlement(SelectedRole, ms, towerCode);
    }

    /**
     * Builds the role-choice dialog. Cards with nothing to settle are hidden, one radio button is
     * preselected, and confirming forwards the checked role to ShowDialogSettlement_v4. Both
     * charge id parameters receive the same chargeSuiteID from the caller.
     */
    private void showDialogSettelment(final int malek_settle, final int saken_settle, final String malekPrice, final String sakenPrice, final String chargeSakenId, final String chargeMalekId, final String role, final ModelAdminSuiteInvoice ms) {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the confirm or close button dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_settelment);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        Button add = (Button) dialog.findViewById(R.id.dialog_settelment_btn_add);
        Button close = (Button) dialog.findViewById(R.id.dialog_settelment_btn_close);
        RadioButton rbtnSukenin = dialog.findViewById(R.id.user_suit_list_radio_saken);
        RadioButton rbtnMalek = dialog.findViewById(R.id.user_suit_list_radio_malek);
        RadioButton rbtnDuplicate = dialog.findViewById(R.id.user_suit_list_radio_duplicate);
        TextView tvDescriptionSukenin = dialog.findViewById(R.id.diaog_select_role_tv_description_saken);
        TextView tvDescriptionMalek = dialog.findViewById(R.id.diaog_select_role_tv_description_malek);
        TextView tvDescriptionDuplicate = dialog.findViewById(R.id.diaog_select_role_tv_description_duplicate);
        CardView cardViewSakenin = dialog.findViewById(R.id.dialogselect_role_cardview_saken);
        CardView cardViewMalek = dialog.findViewById(R.id.dialogselect_role_cardview_malek);
        CardView cardViewDuplicate = dialog.findViewById(R.id.dialogselect_role_cardview_duplicate);
        LinearLayout linMalek = dialog.findViewById(R.id.dialog_settelment_color_line_malek);
        LinearLayout linSakenin = dialog.findViewById(R.id.dialog_settelment_color_line_saken);
        LinearLayout linDuplicate = dialog.findViewById(R.id.dialog_settelment_color_line_duplicate);
        RelativeLayout relDuplicate = dialog.findViewById(R.id.user_suit_list_rel_two_duplicate);


        // چون تکراری نداریم باید حذف شود
        cardViewDuplicate.setVisibility(View.GONE);

        // When malekPrice is non-empty and not "0", malek is preselected only if sakenPrice is
        // empty or "0"; otherwise the layout's default check state stays. When malekPrice is empty
        // or "0", saken is preselected.
        if ((sakenPrice.equals("") && sakenPrice.equals("0")) || (!malekPrice.equals("") && !malekPrice.equals("0"))) {
            if (sakenPrice.equals("") || sakenPrice.equals("0")) {
                rbtnSukenin.setChecked(false);
                rbtnMalek.setChecked(true);
            }
        } else {
            rbtnSukenin.setChecked(true);
            rbtnMalek.setChecked(false);
        }

        // A side's card is hidden when its price is empty or "0", or when its settle code is
        // positive. The duplicate card and its row stay hidden in every case.
        if (sakenPrice.equals("") || sakenPrice.equals("0") || saken_settle > 0) {
            cardViewSakenin.setVisibility(View.GONE);
            cardViewDuplicate.setVisibility(View.GONE);
        }
        if (malekPrice.equals("") || malekPrice.equals("0") || malek_settle > 0) {
            cardViewMalek.setVisibility(View.GONE);
            cardViewDuplicate.setVisibility(View.GONE);
        }


        relDuplicate.setVisibility(View.GONE);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Reads the radio state, not the role argument. If neither radio is checked,
                // nothing happens and the dialog stays open. The tower id comes from
                // ActDashboard.towerId rather than the adapter's towerCode.
                if (rbtnSukenin.isChecked()) {
                    role.equals("1");
                    dialog.dismiss();
                    ShowDialogSettlement_v4("1", ms, ((ActDashboard) context).towerId);
                } else if (rbtnMalek.isChecked()) {
                    role.equals("2");
                    dialog.dismiss();
                    ShowDialogSettlement_v4("2", ms, ((ActDashboard) context).towerId);
                }

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // تنظیم تب بر اساس وضعیت مالک و ساکن
        String currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));
        if (sakenPrice.equals("")) {
            sakenPrice.equals("0");
        } else if (malekPrice.equals("")) {
            malekPrice.equals("0");
        }

        String SakeninSum = EditText_DigitSeperator.GetMoneyFormat(sakenPrice);
        String MalekinSum = EditText_DigitSeperator.GetMoneyFormat(malekPrice);
        // Summed as ints from Utiles.parseNumber, and only used for the duplicate card text, which
        // is hidden.
        int allPrice = Utiles.parseNumber(sakenPrice) + Utiles.parseNumber(malekPrice);

        // The descriptions show the row's remaining amounts, not the price arguments, appended
        // without digit grouping.
        tvDescriptionSukenin.setText(Global.appContext.getResources().getString(R.string.dialog_settelment_by_saken) + " " + ms.getSaken_Remain() + " " + currency);
        tvDescriptionMalek.setText(Global.appContext.getResources().getString(R.string.dialog_settelment_by_malek) + " " + ms.getMalek_Remain() + " " + currency);

        tvDescriptionDuplicate.setText(Global.appContext.getResources().getString(R.string.dialog_settelment_by_duplicate) + " " + EditText_DigitSeperator.GetMoneyFormat(String.valueOf(allPrice
                )) + " " + currency);

        // Each card click checks its own radio, unchecks the others, and highlights its colour
        // line with colorPrimary while greying the rest. It also records the choice in
        // isMalek/isSaken, which the confirm button does not read.
        cardViewSakenin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbtnSukenin.setChecked(true);
                rbtnMalek.setChecked(false);
                rbtnDuplicate.setChecked(false);

                linSakenin.setBackgroundColor(Global.appContext.getResources().getColor(R.color.colorPrimary));
                linMalek.setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                linDuplicate.setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));


                isMalek = false;
                isSaken = true;
            }
        });

        cardViewMalek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbtnSukenin.setChecked(false);
                rbtnMalek.setChecked(true);
                rbtnDuplicate.setChecked(false);


                linSakenin.setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                linMalek.setBackgroundColor(Global.appContext.getResources().getColor(R.color.colorPrimary));
                linDuplicate.setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));

                isMalek = true;
                isSaken = false;

            }
        });

        cardViewDuplicate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbtnSukenin.setChecked(false);
                rbtnMalek.setChecked(false);
                rbtnDuplicate.setChecked(true);

                linSakenin.setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                linMalek.setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                linDuplicate.setBackgroundColor(Global.appContext.getResources().getColor(R.color.colorPrimary));

                isMalek = false;
                isSaken = false;
            }
        });


        dialog.show();


    }

    /**
     * Converts a Date to a Jalali "year/month/day" string through Calendar and
     * JalaliCalendar.gregorianToJalali. Parts are not zero-padded, and the local fullDate hides
     * the field of the same name.
     */
    public String getDate(Date d) {
        String fullDate = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        // Calendar.MONTH is zero-based and is passed through unchanged; the converted month then
        // has one added for display.
        JalaliCalendar.YearMonthDate j = JalaliCalendar.gregorianToJalali
                (new JalaliCalendar.YearMonthDate(cal.get(Calendar.YEAR), cal.get
                        (Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)));

        String persianYear = j.getYear() + "";
        String persianMonth = j.getMonth() + 1 + "";
        String persianDay = j.getDate() + "";

        fullDate = persianYear + "/" + persianMonth + "/" + persianDay;
        return fullDate;
    }

    /**
     * Looks up every row view once per inflated layout, so binding only sets text, images and
     * visibility.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {

        protected TextView malek_invoice_tv_logo, malek_invoice_tv_floor, malek_invoice_tv_saken_sahm_value, malek_invoice_tv_sakenin, malek_invoice_tv_sum
                , malek_invoice_tv_metraj, malek_invoice_tv_persion, malek_invoice_tv_parking,
                view_malek_invoice_tv_settle_type, view_malek_invoice_tv_Malek_settle_type;
        protected ImageView malek_invoice_img_update;
        protected CardView malek_invoice_cardview;
        protected RelativeLayout malek_invoice_rel_tasvie_dasti;
        protected LinearLayout malek_invoice_lin_line2;
        protected RelativeLayout malek_invoice_rel_tasvie;

        public MainHolder(View itemView) {
            super(itemView);
            malek_invoice_tv_logo = (TextView) itemView.findViewById(R.id.malek_invoice_tv_logo);
            malek_invoice_tv_floor = (TextView) itemView.findViewById(R.id.malek_invoice_tv_floor);
            malek_invoice_tv_saken_sahm_value = (TextView) itemView.findViewById(R.id.malek_invoice_tv_saken_sahm_value);
            malek_invoice_tv_sakenin = (TextView) itemView.findViewById(R.id.malek_invoice_tv_sakenin);
            malek_invoice_tv_sum = (TextView) itemView.findViewById(R.id.malek_invoice_tv_sum);

            malek_invoice_tv_metraj = (TextView) itemView.findViewById(R.id.malek_invoice_tv_metraj);
            malek_invoice_tv_persion = (TextView) itemView.findViewById(R.id.malek_invoice_tv_persion);
            malek_invoice_tv_parking = (TextView) itemView.findViewById(R.id.malek_invoice_tv_parking);
            view_malek_invoice_tv_settle_type = (TextView) itemView.findViewById(R.id.view_malek_invoice_tv_settle_type);
            view_malek_invoice_tv_Malek_settle_type = (TextView) itemView.findViewById(R.id.view_malek_invoice_tv_Malek_settle_type);
            malek_invoice_img_update = (ImageView) itemView.findViewById(R.id.malek_invoice_img_update);
            malek_invoice_cardview = (CardView) itemView.findViewById(R.id.malek_invoice_cardview);


            malek_invoice_rel_tasvie_dasti = (RelativeLayout) itemView.findViewById(R.id.malek_invoice_rel_tasvie_dasti);
            malek_invoice_lin_line2 = (LinearLayout) itemView.findViewById(R.id.malek_invoice_lin_line2);
            malek_invoice_rel_tasvie = (RelativeLayout) itemView.findViewById(R.id.malek_invoice_rel_tasvie);

        }
    }

    /**
     * Shows amounts for one charge and offers three ways to settle it for SelectedRole: manual
     * (gradual settlement), a bes server request, or the online ActPayment screen.
     */
    private void showPaymentDialog(final String penalty, final String dueDate, final String wage, final String price, final String finalPrice, final String ChargeID, final String ChargeSuiteID, final ModelAdminSuiteInvoice modelAdminSuiteInvoice, final int SelectedRole) {
        paymentDialog = new Dialog(context);
        paymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Unlike the settlement dialog, this one closes on back or an outside touch.
        paymentDialog.setCancelable(true);
        paymentDialog.setCanceledOnTouchOutside(true);
        paymentDialog.setContentView(R.layout.dialog_invoice_payment);
        paymentDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        paymentDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        TextView priceTv = (TextView) paymentDialog.findViewById(R.id.dialog_payment_tv_price);
        TextView wageTv = (TextView) paymentDialog.findViewById(R.id.dialog_payment_tv_wage);
        TextView dueDateTv = (TextView) paymentDialog.findViewById(R.id.dialog_payment_tv_duedate);
        TextView penaltyTv = (TextView) paymentDialog.findViewById(R.id.dialog_payment_tv_penalty);
        TextView paymentPriceTv = (TextView) paymentDialog.findViewById(R.id.dialog_payment_tv_payment_price);
        Button onlineBtn = (Button) paymentDialog.findViewById(R.id.dialog_settelment_btn_online);
        Button besBtn = (Button) paymentDialog.findViewById(R.id.dialog_settelment_btn_bes);
        Button manualBtn = (Button) paymentDialog.findViewById(R.id.dialog_settelment_btn_manual);

        // Only price and finalPrice go through MoneyFormat; wage, due date and penalty are shown
        // exactly as passed.
        priceTv.setText(Utiles.MoneyFormat(price));
        wageTv.setText(wage);
        dueDateTv.setText(dueDate);
        penaltyTv.setText(penalty);
        paymentPriceTv.setText(Utiles.MoneyFormat(finalPrice));

        // Opens gradual settlement with the same role, then closes this dialog.
        manualBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialogSettlement_v4(String.valueOf(SelectedRole), modelAdminSuiteInvoice, ((ActDashboard) context).towerId);
                paymentDialog.dismiss();
            }
        });
        // The dashboard loading dialog is shown before the request, and dismissed only when a
        // response with a non-null body arrives.
        besBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActDashboard) context).loadingDialog.show();
                // The role is sent as text, and price is sent as given. The other literal
                // arguments are fixed for every request from this button.
                Global.panelRetrofit.create(RetroBaseApi.class).settlementBes(userMobile,
                        towerCode,
                        modelAdminSuiteInvoice.getChargeID(),
                        SelectedRole + "",
                        "0",
                        price,
                        modelAdminSuiteInvoice.getSuiteID(),
                        "",
                        "",
                        "3"
                ).enqueue(new Callback<RetroMobileNummber>() {
                    @Override
                    public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                        if (response.isSuccessful()) {

                            RetroMobileNummber retroMobileNummber = response.body();
                            if (retroMobileNummber != null) {
                                status = retroMobileNummber.getStatus();
                                message = retroMobileNummber.getMessage();
                                ((ActDashboard) context).loadingDialog.dismiss();
                                // Status 1 sets the dashboard return flags and charge id first,
                                // then reloads the invoice list through the fragment, then goes
                                // back. This way the back navigation sees the updated flags.
                                if (status == 1) {
                                    ((ActDashboard) context).reloadOnBack = true;
                                    ((ActDashboard) context).isRefresh = false;
                                    ((ActDashboard) context).chargeId = ChargeID;
                                    ((ActDashboard) context).returnToChargeDetail = true;
                                    fragmentInvoice.sendOrGetDataFromServer("getAdminInvoices");
                                    ((ActDashboard) context).onBackPressed();
                                    Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                                } else {
                                    Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                                }
                            } else {
                                // A successful HTTP reply with no body is only logged.
                                Log.e("Northwind", "ProblemAtEndPoint");
                            }
                        } else {
                            Utiles.Log("failedToGetAPI ||| ");
                        }
                    }

                    @Override
                    public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                        paymentDialog.dismiss();
                        Snackbar.make(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                });
            }
        });
        onlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ActPayment receives the tower, suite, charge and charge-suite ids; the role is
                // put as an int extra, not a string.
                Intent intent = new Intent(context, ActPayment.class);
                intent.putExtra("towerID", ((ActDashboard) context).towerId);
                intent.putExtra("suiteID", modelAdminSuiteInvoice.getSuiteID());
                intent.putExtra("role", SelectedRole);
                intent.putExtra("chargeID", ChargeID);
                intent.putExtra("chargeSuiteID", ChargeSuiteID);
                context.startActivity(intent);
                paymentDialog.dismiss();
            }
        });

        paymentDialog.show();
    }

    private interface OnSuitesRemainResponse {
        void OnResponse(int status);
    }
}
