/*
 * Lists suites in a RecyclerView in one of two modes, chosen once by isClick. In the selecting
 * mode a tapped card opens DialogFragmentSelectRole for that suite, the report button and the
 * operation area are hidden, and a line and arrow are shown. In the other mode each row shows the
 * operation area, with edit and delete icons that call into the given FragmentSuite and a report
 * button that opens DialogFragmentSelectReportRole. The phone number and tower name given to the
 * constructor are forwarded unchanged to whichever dialog opens, and the tower ID is read from the
 * hosting activity.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentAddUpdateSuite;
import com.cyviza.apartment.fragment.FragmentSuite;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentSelectReportRole;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentSelectRole;
import com.cyviza.apartment.model.ModelSuite;

import java.util.List;

public class AdapterSuite extends RecyclerView.Adapter<AdapterSuite.MainHolder> {
    private List<ModelSuite> suites;
    private Context context;
    private final Activity activity;
    private String mobileNumber;
    private String towerName = "";
    /**
     * Never reassigned after construction, so every row is bound in the same mode and a recycled
     * row never needs the other mode's settings restored.
     */
    private boolean isClick = false;
    private FragmentAddUpdateSuite fragmentAddUpdateSuite = new FragmentAddUpdateSuite();
    private FragmentSuite fragmentSuite;
    private Dialog dialog_loading;

    /**
     * The listeners cast context to get a fragment manager and tower ID. It must therefore be an
     * ActSuiteList when isClick is true, and an ActDashboard when the report button can be tapped.
     * activity is handed on to DialogFragmentSelectRole.
     */
    public AdapterSuite(List<ModelSuite> suites, Context context, String mobileNumber, String towerName, boolean isClick, FragmentSuite fragmentSuite, Activity activity) {
        this.suites = suites;
        this.context = context;
        this.mobileNumber = mobileNumber;
        this.towerName = towerName;
        this.isClick = isClick;
        this.activity = activity;

        this.fragmentSuite = fragmentSuite;
    }

    @Override
    public int getItemCount() {
        return this.suites.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MainHolder holder, int position) {
        final ModelSuite modelSuits = suites.get(position);
        // getTitle, getPersonCount and getParkingCount are compared with equals, so they must not
        // be null. Title and counts fall back when empty; the floor falls back only when null. A
        // floor of "3" becomes the floor label, a space and "3".
        String title = (modelSuits.getTitle().equals("")) ? Global.appContext.getResources().getString(R.string.noName) : modelSuits.getTitle();
        String floor = (modelSuits.getFloor() == null) ? Global.appContext.getResources().getString(R.string.unknown) : Global.appContext.getResources().getString(R.string.adapter_suit_floor) + " " + modelSuits.getFloor();
        String personCount = (modelSuits.getPersonCount().equals("")) ? Global.appContext.getResources().getString(R.string.unknown) : modelSuits.getPersonCount();
        String parkingCount = (modelSuits.getParkingCount().equals("")) ? Global.appContext.getResources().getString(R.string.unknown) : modelSuits.getParkingCount();

        // Hiding the report button in the selecting mode means its ActDashboard cast below is
        // reached only in the other mode.
        if (isClick) {
            holder.user_suite_list_btn_report.setVisibility(View.GONE);
        }
        // No space follows the size label, while one precedes the area unit. An area of "120"
        // reads as the size label, "120", a space and the unit.
        holder.suit_list_tv_size.setText(Global.appContext.getResources()
                .getString(R.string.adapter_suit_size) + modelSuits.getArea() + " "
                + Global.appContext.getResources().getString(R.string.adapter_suit_area));
        holder.user_suit_list_tv_floor.setText(floor);
        holder.user_suit_list_tv_logo.setText(title);
        holder.suit_list_tv_parking.setText(Global.appContext.getResources()
                .getString(R.string.adapter_suit_parking_count) + " " + parkingCount);
        holder.suit_list_tv_sakenin.setText(Global.appContext.getResources()
                .getString(R.string.adapter_suit_persion_count) + " " + personCount);
        if (isClick) {
            holder.cardview_suit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Opens the role dialog with this suite's getMalekName, getSakenName,
                        // title and ID, the adapter's phone number and tower name, and the towerId
                        // field of the hosting ActSuiteList.
                        showDialogSelectRole(modelSuits.getMalekName(),modelSuits.getSakenName(),modelSuits.getTitle(),
                                mobileNumber, modelSuits.getSuiteID(), ((ActSuiteList) context).towerId,
                                towerName);
                }
            });
            // Each bind sets all three visibilities, swapping the operation area for the line and
            // arrow in this mode and the reverse in the other.
            holder.user_suit_list_lin_operation.setVisibility(View.GONE);
            holder.user_suit_list_lin_line.setVisibility(View.VISIBLE);
            holder.user_suit_list_img_arrow.setVisibility(View.VISIBLE);
        } else {
            holder.user_suit_list_lin_operation.setVisibility(View.VISIBLE);
            holder.user_suit_list_lin_line.setVisibility(View.GONE);
            holder.user_suit_list_img_arrow.setVisibility(View.GONE);
        }


        // This listener is set in both modes. The edit tap does nothing when no FragmentSuite was
        // given; otherwise it opens the add/update form in update mode (true) for this suite.
        holder.user_suit_list_img_update2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fragmentSuite != null) {
                    fragmentSuite.showFragmentAddOrUpdateSuit(true, modelSuits);
                }
            }
        });

        holder.user_suit_list_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands this suite's ID to FragmentSuite.showDialogDeleteSuite.
                fragmentSuite.showDialogDeleteSuite(modelSuits.getSuiteID());
            }
        });

        holder.user_suite_list_btn_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the fragment manager and tower ID come from ActDashboard, whereas the
                // selecting mode reads them from ActSuiteList. The dialog is set up through
                // newInstance on the created object and then shown under the tag "show report".
                FragmentManager fm = ((ActDashboard) context).getSupportFragmentManager();
                DialogFragmentSelectReportRole dialogFragmentSelectRole = new DialogFragmentSelectReportRole();

                dialogFragmentSelectRole.newInstance(
                        modelSuits.getMalekName(),
                        modelSuits.getSakenName(),
                        modelSuits.getTitle(),
                        mobileNumber,
                        modelSuits.getSuiteID(),
                        ((ActDashboard) context).towerId,
                        towerName,
                        (ActDashboard) context);
                dialogFragmentSelectRole.show(fm, "show report");
            }
        });
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_suit, viewGroup, false);
        return new MainHolder(v);
    }

    /**
     * Holds the row views, looked up once by ID in the constructor so that binding avoids repeated
     * findViewById calls.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        protected TextView user_suit_list_tv_logo;
        protected TextView suit_list_tv_sakenin;
        protected TextView suit_list_tv_parking;
        protected TextView suit_list_tv_size;
        protected TextView user_suit_list_tv_floor;
        protected LinearLayout user_suit_list_lin_operation;
        protected LinearLayout user_suit_list_lin_line;
        protected ImageView user_suit_list_img_update2;
        protected ImageView user_suit_list_img_delete;
        protected ImageView user_suit_list_img_arrow;
        protected CardView cardview_suit;
        protected AppCompatButton user_suite_list_btn_report;

        public MainHolder(@NonNull View v) {
            super(v);
            // Each cast must match the view type declared in view_suit, or building the holder
            // throws ClassCastException.
            user_suit_list_lin_operation = (LinearLayout) v.findViewById(R.id.user_suit_list_lin_operation);
            user_suit_list_lin_line = (LinearLayout) v.findViewById(R.id.user_suit_list_lin_line);
            user_suit_list_img_arrow = (ImageView) v.findViewById(R.id.user_suit_list_img_arrow);
            user_suit_list_img_update2 = (ImageView) v.findViewById(R.id.user_suit_list_img_update2);
            user_suit_list_img_delete = (ImageView) v.findViewById(R.id.user_suit_list_img_delete);
            suit_list_tv_size = (TextView) v.findViewById(R.id.suit_list_tv_size);
            suit_list_tv_sakenin = (TextView) v.findViewById(R.id.suit_list_tv_sakenin);
            suit_list_tv_parking = (TextView) v.findViewById(R.id.suit_list_tv_parking);
            user_suit_list_tv_logo = (TextView) v.findViewById(R.id.user_suit_list_tv_logo);
            user_suit_list_tv_floor = (TextView) v.findViewById(R.id.user_suit_list_tv_floor);
            cardview_suit = (CardView) v.findViewById(R.id.cardview_suit);
            user_suite_list_btn_report = (AppCompatButton) v.findViewById(R.id.user_suite_list_btn_report);

        }
    }

    /**
     * Shows DialogFragmentSelectRole through ActSuiteList's fragment manager, passing the suite
     * values, the tower data and the activity given to the constructor. The tag
     * "fragment_select_role" identifies the dialog in that manager.
     */
    private void showDialogSelectRole(String malekName, String sakenName, String title, String mobilePhone, String suiteID, String towerId, String towerName) {
        FragmentManager fm = ((ActSuiteList) context).getSupportFragmentManager();
        DialogFragmentSelectRole dialogFragmentSelectRole = new DialogFragmentSelectRole();

        dialogFragmentSelectRole.newInstance(
                malekName,
                sakenName,
                title,
                mobilePhone,
                suiteID,
                towerId,
                towerName,
                activity);
        dialogFragmentSelectRole.show(fm, "fragment_select_role");
    }
}
