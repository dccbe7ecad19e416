/*
 * Shows month cells for choosing an invoice period and acts on a tap through the hosting
 * ActInvoiceChooser and FragmentDatePicker. Each cell shows a month label and its 1-based number.
 * The cell whose label equals the current month string is highlighted. A tap resolves the month
 * through the activity, and only when the network is connected does it act on the fragment's
 * datePickerType. Type 1 reloads admin invoices, type 2 stores year and month on the activity and
 * loads suite invoices, and type 3 stores them and hands them back through PassData. The whole
 * list is then redrawn so the highlight moves. The context must be an ActInvoiceChooser, because
 * every tap casts it.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.invoiceDialogFragments.FragmentDatePicker;
import com.cyviza.apartment.helper.HelperCache;

import java.util.ArrayList;

public class AdapterDatePicker extends RecyclerView.Adapter<AdapterDatePicker.MainHolder> {


    private HelperCache helperCache = new HelperCache();

    private ArrayList<String> date;
    private Activity context;
    /**
     * Holds the label of the highlighted month. It is set from the constructor and replaced on
     * each tap.
     */
    private String month;
    private String year;
    private boolean isShow = false;
    FragmentDatePicker fragment;

    public AdapterDatePicker(ArrayList<String> date, String year, String month, Activity context, FragmentDatePicker fragment) {
        this.date = date;
        this.month = month;
        this.year = year;
        this.fragment=fragment;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return date.size();
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int position) {




        String cur_date = date.get(position);

        // An empty label shows the placeholder string in both text views instead of a name and a
        // number.
        if (cur_date.equals("")) {
            mainHolder.view_date_picker_month.setText(context.getResources().getString(R.string.noName));
            mainHolder.view_date_picker_num.setText(context.getResources().getString(R.string.noName));
        } else {
            mainHolder.view_date_picker_month.setText(cur_date);
            // Cell numbers are 1-based and unpadded, so position 0 shows "1".
            mainHolder.view_date_picker_num.setText((position + 1) + "");
        }


        // The highlight is matched by string equality against month. The else branch resets the
        // line and colours so recycled cells lose an old highlight.
        if (cur_date.equals(month)) {
            mainHolder.view_date_picker_line.setVisibility(View.VISIBLE);

            mainHolder.view_date_picker_month.setTextColor(Global.appContext.getResources().getColor(R.color.colorPrimary));
            mainHolder.view_date_picker_num.setTextColor(Global.appContext.getResources().getColor(R.color.colorPrimary));

        } else {
            mainHolder.view_date_picker_line.setVisibility(View.GONE);

            mainHolder.view_date_picker_month.setTextColor(Global.appContext.getResources().getColor(R.color.colorDatePickerGray));
            mainHolder.view_date_picker_num.setTextColor(Global.appContext.getResources().getColor(R.color.colorDatePickerGray));
        }


        mainHolder.view_date_picker_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The 1-based number goes to findMonth, so position 2 sends "3". Whatever label
                // comes back becomes the highlight after the redraw below.
                month = ((ActInvoiceChooser)context).findMonth((position+1)+"");

                // When offline, no invoices load and nothing is passed back, but month is still
                // updated and the list is still redrawn.
                if(Utiles.isNetworkConnected()){

                    switch (fragment.datePickerType){

                        // Type 1 passes only the activity's towerId to the fragment's admin
                        // invoice load.
                        case 1:
                            fragment.getAdminInvoices(((ActInvoiceChooser)context).towerId);
                            break;
                        // Type 2 stores year and month on the activity before loading, with the
                        // month as a plain number such as "1" for position 0.
                        case 2:
                            ((ActInvoiceChooser)fragment.getActivity()).year=String.valueOf(fragment.year);
                            ((ActInvoiceChooser)fragment.getActivity()).month=String.valueOf(position+1);

                            // The suite load takes the activity's tower, role and filter together
                            // with the same year and month strings just stored.
                            fragment.getSuiteInvoice(((ActInvoiceChooser)context).towerId,
                                    ((ActInvoiceChooser)context).suiteRole
                                    ,((ActInvoiceChooser)context).suiteFilter
                                    ,String.valueOf(fragment.year)
                                    ,""+(position+1));
                            break;
                        // Type 3 sets isRESULT before calling PassData, so the activity sees the
                        // flag when it passes the data on. A datePickerType other than 1, 2 or 3
                        // does nothing.
                        case 3:
                            ((ActInvoiceChooser)fragment.getActivity()).year=String.valueOf(fragment.year);
                            ((ActInvoiceChooser)fragment.getActivity()).month=String.valueOf(position+1);
                            ((ActInvoiceChooser)fragment.getActivity()).isRESULT=true;
                            ((ActInvoiceChooser)fragment.getActivity()).PassData();
                            break;
                    }



                }

                notifyDataSetChanged();
            }
        });


        // This empty listener makes the outer cell clickable, so taps outside the body are taken
        // up without any action.
        mainHolder.view_date_picker_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_date_picker, viewGroup, false);


        return new MainHolder(itemView);
    }



    public static class MainHolder extends RecyclerView.ViewHolder {

        protected RelativeLayout view_date_picker_main;
        protected LinearLayout view_date_picker_body;
        protected TextView view_date_picker_num;
        protected TextView view_date_picker_month;
        protected LinearLayout view_date_picker_line;


        public MainHolder(View v) {
            super(v);
            //findViews
            this.view_date_picker_main = (RelativeLayout) v.findViewById(R.id.view_date_picker_main);
            this.view_date_picker_body = (LinearLayout) v.findViewById(R.id.view_date_picker_body);
            this.view_date_picker_month = (TextView) v.findViewById(R.id.view_date_picker_month);
            this.view_date_picker_num = (TextView) v.findViewById(R.id.view_date_picker_num);
            this.view_date_picker_line = (LinearLayout) v.findViewById(R.id.view_date_picker_line);

        }
    }
}
