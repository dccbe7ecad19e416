/*
 * Runs the third screen of the charge wizard. For charge types 1 and 2 it shows an expense-entry
 * form, and for other types a selectable expense list, inside charge_content_step2_sabet. On
 * submit it posts the charge settings plus the form's selection to the calculation endpoint. The
 * outer fragment reads the form's public fields directly through the activity, so the form must
 * already be attached and filled. On a status-1 reply the activity gets a rebuilt ChargeHolder and
 * is moved to step 4. The list side fetches the tower's expenses into two tabs and caches them in
 * Realm.
 */
package com.cyviza.apartment.fragment.chargeFragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.badoualy.stepperindicator.StepperIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroCalcCharge;
import com.cyviza.apartment.Api.RetroGetChargeInfoData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.ChargeHolder;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.model.ModelSuiteExpense;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.cyviza.apartment.Api.RetroGetTowerSubjectData;
import com.cyviza.apartment.Api.RetroSuiteData;
import com.cyviza.apartment.adapter.AdapterChargeExpense;
import com.cyviza.apartment.helper.NumberTextWatcher;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.realm.RealmTowerSubject;
import java.io.File;
import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import com.cyviza.apartment.Api.RetroIncome;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.Api.RetroSuite;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.Toast;
import com.cyviza.apartment.Api.RetroExpIncImage;
import com.cyviza.apartment.helper.ImageFilePath;
import com.cyviza.apartment.helper.ImageResizing;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.cyviza.apartment.Api.RetroGetExpenseIncomeData;
import com.cyviza.apartment.adapter.AdapterSelectiveExpense;
import com.cyviza.apartment.fragment.FragmentAddUpdateExpense;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelAdminExpensesPicture;
import com.cyviza.apartment.model.ModelExpenseIncomeData;
import com.cyviza.apartment.realm.RealmAdminExpensesPicture;
import com.cyviza.apartment.realm.RealmExpense;
import com.wooplr.spotlight.SpotlightView;
import io.realm.Realm;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.cyviza.apartment.Api.RetroGetExpenseIncome;
import com.cyviza.apartment.Api.RetroGetExpenseIncomeImages;
import com.cyviza.apartment.helper.JalaliCalendar;
import java.util.Calendar;
import java.util.Date;
import app.persian.PersianEditText;

/**
 * Step of the charge wizard that hosts either the add-expense form or the expense list in
 * charge_content_step2_sabet, sends the calculation request, and on success moves the activity to
 * step 4. Holds the charge step state and nests the expense list fragment.
 */
public class FragmentChargeStep31 extends Fragment implements View.OnClickListener{
    /**
     * The step indicator and the four footer buttons. init sets the indicator to index 2 and
     * registers this fragment as the click listener of all four buttons. The buttons are told
     * apart in onClick by their view ids.
     */
    StepperIndicator stepper_indicator;
    AppCompatButton charge_btn_show_invoice;
    AppCompatButton charge_prev_step;
    AppCompatButton charge_btn_submit;
    AppCompatButton charge_btn_cancel;

    /**
     * Summary text views. setViewsData fills them from charge_holder after a successful
     * calculation, so they keep whatever the layout holds until the first status-1 reply. init
     * hides the info and total lines on entry.
     */
    TextView fragment_charge_top_tv_title;
    TextView charge_status;
    TextView charge_tv_total_charge_tower;
    TextView charge_tv_total_expense_tower;
    TextView charge_tv_penalty;
    TextView charge_tv_dead_time;
    TextView charge_tv_title_lable;
    TextView charge_tv_message;

    /**
     * Layout sections of the shared fragment_charge layout. This step hides the message area and
     * the step 1 and step 2 field groups. It keeps the header and charge_content_step2_sabet
     * visible, and that container receives the nested expense fragment.
     */
    RelativeLayout charge_header;
    RelativeLayout charge_content_message;
    RelativeLayout charge_content_step1_fields;
    RelativeLayout charge_content_step2_fields;
    RelativeLayout charge_content_step2_sabet;

    LinearLayout charge_info_line;
    LinearLayout charge_total_line;
    LinearLayout charge_buttons_sh_li;
    LinearLayout charge_buttons;

    ImageView ic_charge_status;

    /**
     * Input fields of earlier steps that live in the same layout. They are bound here but not
     * read, because this step takes its title, deadline and penalty from charge_holder.
     */
    AppCompatEditText charge_edt_title;
    AppCompatEditText charge_edt_dead_time;
    AppCompatEditText charge_edt_penalty;
    /**
     * The host activity, cast in onCreateView before init runs. It owns the state this step shares
     * with the other steps: towerId, ChargeType, ChargeHolder, ExpIncArray, the loading flags and
     * the two nested fragment instances that charge_calculation reads.
     */
    private ActCharge activity;


    View rootview;
    /**
     * Each showDialogLoading call creates a new dialog and stores it here. Every exit of
     * charge_calculation and of its callback dismisses the instance stored last, so a second
     * dialog shown before the first is dismissed would leave the first one on screen.
     */
    Dialog dialog_loading;
    /**
     * API interface created once in init from Global.panelRetrofit. In the outer class it is used
     * only for the calculation request.
     */
    RetroBaseApi retro;
    /**
     * Local alias of activity.ChargeHolder. After a successful calculation the activity gets a new
     * holder and this alias is moved to it, so setViewsData reads the new totals and not the ones
     * the step started with.
     */
    ChargeHolder charge_holder;

    /**
     * Tower id copied from the activity in init. It is the first argument of the calculation
     * request.
     */
    String towerId;
    private FirebaseAnalytics analytics;


    /**
     * Set to this in init.
     */
    public FragmentChargeStep31 fContext;
    /**
     * Text placed after every money amount. It is loaded in onCreateView after init has run, from
     * the ShPCurrency preference with the CToman string as fallback. setViewsData only runs later,
     * in a network callback, so it always sees the loaded value.
     */
    public String Currency = "";
    /**
     * Charge type copied from the activity in init. Types 1 and 2 attach the add-expense form and
     * run the share and price validation in charge_calculation. Type 3 must have at least one
     * selected expense in activity.ExpIncArray before the request is sent.
     */
    int ChargeType = 1;

    /**
     * The calculation request reads the activity's ExpIncArray, not this list.
     */
    public ArrayList<String> ExpIncArray = new ArrayList<>();



    /**
     * Inflates the shared fragment_charge layout and casts the activity before init, because init
     * reads towerId, ChargeType and ChargeHolder from it. Currency is read only after init, so
     * nothing done inside init may depend on Currency.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_charge, container, false);
        activity = (ActCharge) getActivity();

        init();

        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));

        return rootview;
    }

    /**
     * Builds a new modal loading dialog without a title bar, sets the charge-info progress text as
     * its title, and shows it at once. Because it is not cancelable, the back key cannot close it.
     * Every path after a call to this method therefore has to call dismiss on dialog_loading, or
     * the screen stays blocked.
     */
    public void showDialogLoading() {

        dialog_loading = new Dialog(getActivity());
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        TextView title = (TextView) dialog_loading.findViewById(R.id.dialog_loading_title);
        title.setText(getString(R.string.charge_get_charge_info_progress_title));
        dialog_loading.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog_loading.show();
    }

    /**
     * Copies towerId and ChargeType from the activity and creates the API client. It then binds
     * every view of fragment_charge, switches the layout into this step's visible state and wires
     * the four buttons. Finally it attaches the nested form or list fragment chosen by ChargeType.
     * The order matters: the views must be bound before the visibility calls, and
     * activity.ChargeHolder must be set before the title line reads it.
     */
    public void init(){

        fContext = this;
        towerId = activity.towerId;
        ChargeType = activity.ChargeType;
        retro = Global.panelRetrofit.create(RetroBaseApi.class);

        stepper_indicator = (StepperIndicator) rootview.findViewById(R.id.stepper_indicator);
        charge_info_line = (LinearLayout) rootview.findViewById(R.id.charge_info_line);
        charge_total_line = (LinearLayout) rootview.findViewById(R.id.charge_total_line);
        charge_buttons_sh_li = (LinearLayout) rootview.findViewById(R.id.charge_buttons_sh_li);
        charge_buttons = (LinearLayout) rootview.findViewById(R.id.charge_buttons);
        charge_header = (RelativeLayout) rootview.findViewById(R.id.charge_header);
        charge_content_message = (RelativeLayout) rootview.findViewById(R.id.charge_content_message);
        charge_content_step1_fields = (RelativeLayout) rootview.findViewById(R.id.charge_content_step1_fields);
        charge_content_step2_fields = (RelativeLayout) rootview.findViewById(R.id.charge_content_step_2);
        charge_content_step2_sabet = (RelativeLayout) rootview.findViewById(R.id.charge_content_step2_sabet);

        charge_btn_submit = (AppCompatButton) rootview.findViewById(R.id.charge_btn_submit);
        charge_prev_step = (AppCompatButton) rootview.findViewById(R.id.charge_prev_step);
        charge_btn_show_invoice = (AppCompatButton) rootview.findViewById(R.id.charge_btn_show_invoice);
        charge_btn_cancel = (AppCompatButton) rootview.findViewById(R.id.charge_btn_cancel);

        charge_tv_total_charge_tower = (TextView) rootview.findViewById(R.id.charge_tv_total_charge_tower);
        charge_tv_total_expense_tower = (TextView) rootview.findViewById(R.id.charge_tv_total_expense_tower);
        charge_tv_penalty = (TextView) rootview.findViewById(R.id.charge_tv_penalty);
        charge_tv_dead_time = (TextView) rootview.findViewById(R.id.charge_tv_dead_time);
        charge_tv_message = (TextView) rootview.findViewById(R.id.charge_tv_message);
        charge_status = (TextView) rootview.findViewById(R.id.charge_status);
        charge_tv_title_lable = (TextView) rootview.findViewById(R.id.charge_tv_title_lable);
        charge_edt_title = (AppCompatEditText) rootview.findViewById(R.id.charge_edt_title);
        charge_edt_dead_time = (AppCompatEditText) rootview.findViewById(R.id.charge_edt_dead_time);
        charge_edt_penalty = (AppCompatEditText) rootview.findViewById(R.id.charge_edt_penalty);
        ic_charge_status = (ImageView) rootview.findViewById(R.id.ic_charge_status);
        fragment_charge_top_tv_title = (TextView) rootview.findViewById(R.id.fragment_charge_top_tv_title);
        // The fragment_charge_title string is used as a format pattern, and the activity's
        // ChargeHolder title fills its placeholder. The holder therefore has to exist before this
        // step is created, or getTitle is called on null.
        fragment_charge_top_tv_title.setText(String.format(getString(R.string.fragment_charge_title),activity.ChargeHolder.getTitle()));

        // The value 2 is passed as the current step. The total and info lines, the short-list
        // buttons, the status text, the message area and both earlier field groups are hidden. The
        // header, footer buttons, previous-step button, submit button and the sabet container stay
        // visible.
        stepper_indicator.setCurrentStep(2);
        charge_total_line.setVisibility(View.GONE);
        charge_prev_step.setVisibility(View.VISIBLE);
        charge_info_line.setVisibility(View.GONE);
        charge_buttons.setVisibility(View.VISIBLE);
        charge_buttons_sh_li.setVisibility(View.GONE);
        charge_status.setVisibility(View.GONE);
        charge_header.setVisibility(View.VISIBLE);
        charge_content_message.setVisibility(View.GONE);

        charge_content_step1_fields.setVisibility(View.GONE);
        charge_content_step2_fields.setVisibility(View.GONE);
        charge_btn_submit.setVisibility(View.VISIBLE);
        charge_content_step2_sabet.setVisibility(View.VISIBLE);

        ic_charge_status.setImageDrawable(getResources().getDrawable(R.mipmap.ic_checked_white));



        charge_btn_submit.setOnClickListener(this);
        charge_btn_cancel.setOnClickListener(this);
        charge_prev_step.setOnClickListener(this);
        charge_btn_show_invoice.setOnClickListener(this);

        // Taken after the title line above, which reads the same holder straight from the
        // activity. From here on the outer fragment uses this alias.
        charge_holder = activity.ChargeHolder;



            // Types 1 and 2 get a new add-expense form and every other type gets the expense list.
            // The new instance is stored on the activity before it is attached, because
            // addFragment removes fragments through the activity fields and charge_calculation
            // reads the form's fields through activity.fragmentAddExpense.
            if (activity.ChargeType == 1 || activity.ChargeType == 2) {
                activity.fragmentAddExpense = new FragmentAddExpense();

                addFragment(activity.fragmentAddExpense);

            } else {

                activity.fragmentExpense = new FragmentExpensesList();

                addFragment(activity.fragmentExpense);

            }
    }



    /**
     * Swaps the expense fragment in charge_content_step2_sabet in one transaction with fade
     * animations. Both activity fields are removed before the given fragment is added, so only one
     * of the two can be shown. Because the transaction goes on the parent back stack, Back first
     * pops this swap instead of leaving the step.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        transaction.remove(activity.fragmentAddExpense);
        transaction.remove(activity.fragmentExpense);


        transaction.add(R.id.charge_content_step2_sabet, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
    /**
     * Copies the charge summary from charge_holder into the header views. The total charge and the
     * total expense go through GetMoneyFormat and get Currency appended. The deadline gets the day
     * unit, the penalty the currency, the title label the charge title, and the message area the
     * fixed step 3 text. It is called only after a status-1 calculation, once charge_holder points
     * to the new holder.
     */
    private void setViewsData() {
        charge_tv_total_charge_tower.setText(EditText_DigitSeperator.GetMoneyFormat(charge_holder.getTotal_charge_tower()) + " " + Currency);
        charge_tv_total_expense_tower.setText(EditText_DigitSeperator.GetMoneyFormat(charge_holder.getRetroGetChargeInfoData().getTotalExpense()) + " " + Currency);
        charge_tv_dead_time.setText(charge_holder.getDead_time() + " " + getString(R.string.day));
        charge_tv_penalty.setText(charge_holder.getPenalty() + " " + Currency);
        charge_tv_title_lable.setText(charge_holder.getTitle());
        charge_tv_message.setText(getString(R.string.charge_message_step3));
    }
    /**
     * Single gate for every action that needs the network. Without a connection it opens the
     * no-net dialog and passes the flag along, so Retry can replay the same action. With a
     * connection, charge_calculation validates and posts the request, nextStep moves the activity
     * to step 4 and prevStep moves it to step 2. So even going back a step requires a connection.
     */
    private void sendOrGetDataFromServer(String flag) {
        if (!Utiles.isNetworkConnected()) {
            showDialog("noNet", flag);
        } else {
            if (flag.equals("charge_calculation")) {
                charge_calculation();
            } else if(flag.equals("nextStep")){
                activity.stepManager(4);
            } else if(flag.equals("prevStep")){
                activity.stepManager(2);
            }
        }
    }
    /**
     * Removes both nested expense fragments in one transaction on the back stack, leaving the
     * sabet container empty.
     */
    private void removeExpenseFragments() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        transaction.remove(activity.fragmentAddExpense);
        transaction.remove(activity.fragmentExpense);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Shows the loading dialog and then runs three stages. For types 1 and 2 it prepares and
     * validates the nested form. For type 3 it checks that expenses were selected. If nothing
     * fails it posts the calculation. Each early return dismisses the loading dialog first, since
     * the user cannot close that dialog.
     */
    private void charge_calculation() {
        showDialogLoading();

        // For the form types, subjects 1 and 2 always use the equal split code 1 and get
        // hazine_who reset to empty. That forces the amount map below to be rebuilt from
        // modelSuiteExpensesSabet on every submit, so an edit made in the grid after the last
        // attempt is picked up.
        if(ChargeType == 1 || ChargeType == 2) {

            if (activity.fragmentAddExpense.subjectId == 1 || activity.fragmentAddExpense.subjectId == 2) {
                activity.fragmentAddExpense.isSuits = true;
                activity.fragmentAddExpense.hazine_how_to = String.valueOf(1);
                activity.fragmentAddExpense.hazine_who = "";
            }

            // Share field of the form. It is read once here and reused by the validation checks
            // further down.
            AppCompatEditText ed = activity.fragmentAddExpense.fragment_add_expense_lin_sabet_edt_sahm;
            // Both separator characters the formatters may insert are removed, leaving plain
            // digits for parseNumber. For example 1,500 becomes 1500.
            String sahme = ed.getText().toString().replace(",", "").replace("٬", "");

            // This block runs only while hazine_who is empty. The step above makes it empty for
            // subjects 1 and 2. For other subjects a chip choice such as [-1] for all suites stays
            // untouched, and only the particular chip, which leaves it empty, reaches the id-list
            // branch.
            if (activity.fragmentAddExpense.hazine_who.equals("")) {
            if (activity.fragmentAddExpense.subjectId == 1 || activity.fragmentAddExpense.subjectId == 2) {
                // Maps suite id to whole amount. Rows with an empty id or an empty price are
                // skipped. A repeated suite id keeps only the amount seen last, because put
                // replaces the earlier entry.
                Map<String, Integer> map_sabet = new HashMap<String, Integer>();
                ArrayList<ModelSuiteExpense> list_sabet = activity.fragmentAddExpense.modelSuiteExpensesSabet;

                // Worked case for subject 1: with suites 5, 7 and 9 and a share of 1500, every
                // row's price is overwritten with 1500 and the map becomes 5 to 1500, 7 to 1500
                // and 9 to 1500. Under subject 2 each row keeps the price typed for it in the
                // grid.
                for(int i=0; i<list_sabet.size(); i++){
                    ModelSuiteExpense sabetObj = list_sabet.get(i);

                    // a single share amount applies to every suite
                    if (activity.fragmentAddExpense.subjectId == 1) {
                        sabetObj.setPrice(sahme);
                    }
                    if(!sabetObj.getId().equals("") && !sabetObj.getPrice().equals("")){
                        map_sabet.put(sabetObj.getId(), Utiles.parseNumber(sabetObj.getPrice()));
                    }
                }

                // JSONObject takes over the map's entries. The key order in its text follows the
                // HashMap and is not guaranteed to match the grid order.
                JSONObject json = new JSONObject(map_sabet);
                Utiles.Log(json + "2");

                // isSuits was set true above for subjects 1 and 2. The map's JSON text therefore
                // becomes hazine_who, and calcPrice adds its values into prices; in the example
                // above prices becomes 4500.
                if (activity.fragmentAddExpense.isSuits) {
                    activity.fragmentAddExpense.hazine_who = json.toString();
                    activity.fragmentAddExpense.prices = activity.fragmentAddExpense.calcPrice(json);
                }

            } else {
                // Other subjects with the particular chip send a JSON array of the selected suite
                // ids. Empty strings from the adapter's list are dropped on the way, so the ids 5,
                // an empty entry and 9 become a two-element array.
                activity.fragmentAddExpense.modelSuiteExpensesMaster.clear();
                for (int i = 0; i < activity.fragmentAddExpense.modelSuiteExpenses.size(); i++) {
                    if (!activity.fragmentAddExpense.modelSuiteExpenses.get(i).equals("")) {
                        activity.fragmentAddExpense.modelSuiteExpensesMaster.add(activity.fragmentAddExpense.modelSuiteExpenses.get(i));
                    }
                }

                JSONArray array = new JSONArray(activity.fragmentAddExpense.modelSuiteExpensesMaster);
                activity.fragmentAddExpense.hazine_who = array.toString();
            }

            }


            // Subjects 1 and 2 replace the form's price with the computed total. Other subjects
            // keep the price already stored in the form. The next two lines then remove separators
            // and pass the text through ChangeArabicNumber.
            if (activity.fragmentAddExpense.subjectId == 1 || activity.fragmentAddExpense.subjectId == 2) {
                activity.fragmentAddExpense.price = String.valueOf(activity.fragmentAddExpense.prices);
            }

            activity.fragmentAddExpense.price = activity.fragmentAddExpense.price.replace(",","").replace("٬","");
            activity.fragmentAddExpense.price = EditText_DigitSeperator.ChangeArabicNumber(activity.fragmentAddExpense.price);

            // The checks run in order and the first match stops the request with its own message.
            // The share may not be empty or 100 or less, and the total may not be exactly 100 or
            // below 100. Only subject 1 is checked. For example, a share of 80 fails the second
            // check before the total is looked at.
            if (activity.fragmentAddExpense.subjectId == 1 && ed.getText().toString().equals("")) {
                Snackbar.make(rootview, getString(R.string.msg_charge_not_valid), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                dialog_loading.dismiss();
                return;
            } else if (activity.fragmentAddExpense.subjectId == 1 && Utiles.parseNumber(sahme) <= 100) {
                Snackbar.make(rootview, getActivity().getResources().getString(R.string.msg_hazine_amount_not_valid), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                dialog_loading.dismiss();
                return;
            } else if (activity.fragmentAddExpense.prices == 100 && Integer.valueOf(activity.fragmentAddExpense.subjectId) == 1) {
                dialog_loading.dismiss();
                Snackbar.make(rootview, getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                return;
            } else if (activity.fragmentAddExpense.prices < 100 && Integer.valueOf(activity.fragmentAddExpense.subjectId) == 1) {
                Snackbar.make(rootview, getActivity().getResources().getString(R.string.msg_hazine_how_not_valid), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                dialog_loading.dismiss();
                return;
            }
        }



        // Type 3 needs at least one selected expense in the activity's list. The request sends the
        // list's toString form, such as [12, 15].
        if(activity.ExpIncArray.size() < 1 && ChargeType == 3){
            Snackbar.make(rootview, getActivity().getResources().getString(R.string.msg_hazine_exp_selected_not_valid), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            dialog_loading.dismiss();
            return;
        }


            // The request combines the charge settings held in charge_holder with the nested
            // form's fields, sending the charge type and a literal 1 as text. It reads
            // activity.fragmentAddExpense for every charge type, not only types 1 and 2. A null
            // form comment is sent as an empty string, and both image ids go as the form holds
            // them.
            retro.calculationCharge(this.towerId,
                    charge_holder.getTitle(), charge_holder.getDead_time(),
                    charge_holder.getPenalty(), ChargeType + "", activity.ExpIncArray.toString(),
                    String.valueOf(activity.fragmentAddExpense.subjectId), activity.fragmentAddExpense.price, activity.fragmentAddExpense.hazine_how_to,
                    activity.fragmentAddExpense.hazine_who, (activity.fragmentAddExpense.comment != null) ? activity.fragmentAddExpense.comment : "",
                    "1", activity.fragmentAddExpense.hazine_role,activity.fragmentAddExpense.imageId1,activity.fragmentAddExpense.imageId2
            ).enqueue(new Callback<RetroCalcCharge>() {
                @Override
                public void onResponse(Call<RetroCalcCharge> call, Response<RetroCalcCharge> response) {
                    // A reply outside the 2xx range takes the outer else branch. A 2xx reply
                    // without a body takes the inner else branch. Both show the same server-error
                    // Snackbar after dismissing the loading dialog.
                    if (response.isSuccessful()) {
                        RetroCalcCharge getCalculatedCharge_info = response.body();

                        if (getCalculatedCharge_info != null) {
                            // The dialog is closed before the status is inspected, so every status
                            // branch below runs with the screen unblocked.
                            dialog_loading.dismiss();

                            // Status 1 means success. A fresh RetroGetChargeInfoData is filled
                            // with the title and the expense and income totals from the returned
                            // charge details. It seeds the new ChargeHolder and is stored inside
                            // it.
                            if(getCalculatedCharge_info.getStatus() == 1){
                                RetroGetChargeInfoData getCaculatedChargeInfoData = new RetroGetChargeInfoData();
                                getCaculatedChargeInfoData.setTitle(getCalculatedCharge_info.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getChargeTitle());
                                getCaculatedChargeInfoData.setTotalExpense(String.valueOf(getCalculatedCharge_info.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getTotalPriceExp()));
                                getCaculatedChargeInfoData.setTotalIncome(String.valueOf(getCalculatedCharge_info.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getTotalPriceInc()));



                                // The new holder gets the title, deadline, penalty amount and a
                                // net figure. The net figure is expense minus income, parsed back
                                // from the strings just stored. With totals of 900000 and 150000
                                // it is the string 750000. The holder replaces the activity's one,
                                // so later steps see the calculated charge.
                                activity.ChargeHolder = new ChargeHolder(getCaculatedChargeInfoData.getTitle(),
                                        String.valueOf(getCalculatedCharge_info.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getDeadTime()),
                                        String.valueOf(getCalculatedCharge_info.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getLeatPrice()),
                                        String.valueOf(Utiles.parseNumber(getCaculatedChargeInfoData.getTotalExpense()) - Utiles.parseNumber(getCaculatedChargeInfoData.getTotalIncome())),
                                        getCaculatedChargeInfoData);

                                // The alias is moved before setViewsData runs, otherwise the
                                // summary would show the previous holder. The raw reply is kept in
                                // the holder for later steps. nextStep then repeats the network
                                // check and asks the activity for step 4.
                                charge_holder = activity.ChargeHolder;
                                charge_holder.setRetroCalcCharge(getCalculatedCharge_info);
                                setViewsData();
                                sendOrGetDataFromServer("nextStep");

                            } else if (getCalculatedCharge_info.getStatus() == 200){
                                Global.requestAuthToken(Global.getUserInfo());
                            } else {
                                // Any other status shows the server message in the non-cancelable
                                // message dialog, whose only button returns the wizard to step 1.
                                showDialog("message", getCalculatedCharge_info.getMessage());
                            }
                            String Message = getCalculatedCharge_info.getMessage();
                            Log.i("CyviZa", Message);
                        } else {
                            Log.e("CyviZa", "ProblemAtEndPoint ");
                            dialog_loading.dismiss();
                            Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                        }
                    } else {
                        Log.e("CyviZa", "failedToGetAPI ");
                        dialog_loading.dismiss();

                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }

                }

                // Reached on transport errors or when the reply cannot be converted. The dialog is
                // dismissed and the same generic server-error Snackbar is shown.
                @Override
                public void onFailure(Call<RetroCalcCharge> call, Throwable t) {
                    Log.e("CyviZa", "onfailure " + t);
                    dialog_loading.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            });

    }

    /**
     * Builds one of three dialogs on the activity's context. The noNet dialog offers settings,
     * retry and close. The two confirm types reuse the logout layout with ok and cancel. The
     * message type shows server text with one button. Message changes meaning with the type: for
     * noNet it is the flag to replay, otherwise it is the text to show. A type not listed builds a
     * dialog that is never shown.
     */
    private void showDialog(final String dialogType, final String Message) {
        final Dialog dialog = new Dialog(activity.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        if (dialogType.equals("noNet")) {
            dialog.setContentView(R.layout.dialog_no_net);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

            Button settingBtn = (Button) dialog.findViewById(R.id.dialog_btn_setting);
            Button retryBtn = (Button) dialog.findViewById(R.id.dialog_btn_retry);

            settingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system Wi-Fi settings and leaves the dialog open, so Retry can be
                    // pressed after returning.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });

            retryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Retry replays the flag that failed. For example, a lost connection during
                    // submit runs charge_calculation again, after a new connection check.
                    sendOrGetDataFromServer(Message);
                }
            });

            ImageView img_close = (ImageView) dialog.findViewById(R.id.dialog_img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else if (dialogType.equals("confirm_cancel_charge") ||
                dialogType.equals("confirm_show_charge")) {
            // The confirm dialogs reuse the logout layout. Its two buttons are relabeled with the
            // cancel and ok strings, and the title shows the question passed in Message.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

            TextView title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
            Button okButton = (Button) dialog.findViewById(R.id.dialog_btn_logout);
            Button cancelButton = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
            title.setText(Message);

            cancelButton.setText(getString(R.string.cancel));
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            okButton.setText(getString(R.string.ok));

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm type decides which flag goes to sendOrGetDataFromServer before
                    // the dialog closes.
                    if(dialogType.equals("confirm_cancel_charge")){
                        sendOrGetDataFromServer("cancel_charge");
                    }else if(dialogType.equals("confirm_show_charge")){
                        sendOrGetDataFromServer("show_charge");
                    }

                    dialog.dismiss();
                }
            });
            dialog.show();
        }else if (dialogType.equals("message")) {
            // Not cancelable, so its single button is the only way out, and that button always
            // sends the activity back to step 1.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

            TextView title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
            Button okButton = (Button) dialog.findViewById(R.id.dialog_btn_logout);
            Button cancelButton = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
            title.setText(Message);

            // The ok button is hidden and the cancel button is relabeled ok, leaving exactly one
            // visible button.
            okButton.setVisibility(View.GONE);
            cancelButton.setText(getString(R.string.ok));
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.stepManager(1);
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

    }

    /**
     * Routes the four footer buttons. Submit and previous go through the network gate.
     * Show-invoice jumps straight to step 5. Cancel opens a confirmation first, with the step 3
     * cancel text as its question.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.charge_btn_submit:
                sendOrGetDataFromServer("charge_calculation");
                break;
            case R.id.charge_btn_show_invoice:
                activity.stepManager(5);
                // stepNo is written after stepManager returns, so any value stepManager stored
                // there is replaced by 6.
                activity.stepNo = 6;
                break;
            case R.id.charge_btn_cancel:
                showDialog("confirm_cancel_charge", getString(R.string.charge_message_step3_cancel));
                break;
            case R.id.charge_prev_step:
                sendOrGetDataFromServer("prevStep");
                break;
        }
    }


    /**
     * Form for adding an expense, or, through updateExpese, for refilling it from an existing one.
     * Its selection state is held in subjectId and the public hazine_* fields as well as in the
     * views.
     */
    ///////addExpense  ( شامل  انتخاب موضوع هزینه و طریقه محاسبه ی هزینه )
    public static class FragmentAddExpense extends Fragment {


        // initialize global -------------------------------------------------------------------------------------------------------------
        public FragmentChargeStep31 fContext;
        public ArrayList<String> whoListUpdateKhas;
        /**
         * Overwritten from the activity's ChargeType in onResume and by updateExpese, and reset to
         * 0 by clearData. Subject 1 means one share applied to every suite. Subject 2 means each
         * suite gets its own amount from the grid. Any other value is a single price split by
         * hazine_how_to.
         */
        public int subjectId = 0; // hazine_sabet
        public boolean isFirst = false;
        /**
         * Set true when an upload starts in setExpIncImage. onActivityResult, which starts that
         * upload, runs before onResume when the picker or camera returns, so onResume sees the
         * flag already set and skips its form reset.
         */
        public boolean isUploadingImage = false;
        public int mainType = 1;
        public int subjectType = 0;
        /**
         * Integer total of the per-suite amounts, filled by calcPrice. Subjects 1 and 2 send it as
         * the price, and the checks on exactly 100 and below 100 compare against it.
         */
        public int prices = 0;
        /**
         * Share value without separators. It is updated by the share text watcher on every
         * accepted edit and by the who panel before suites load.
         */
        public int sumSahm = 0;
        /**
         * Price text sent to the server, with separators removed.
         */
        public String price;
        /**
         * Split code as text: 1 for the equal row, 2 for the persion row, 3 for the parking row
         * and 4 for the metraj row. Subjects 1 and 2 always send 1. clearData and the preselected
         * equal click both start it at 1.
         */
        public String hazine_how_to;
        /**
         * Role code as text: 1 from the saken row and 2 from the malek row. onResume clicks saken,
         * so the form starts at 1.
         */
        public String hazine_role;
        /**
         * Suite selection sent to the server. The chips store [-1] for all, [0] for empty and [-2]
         * for full. The particular chip, and every chip under subjects 1 and 2, stores an empty
         * string, which submit replaces with a JSON array of ids or a JSON object of id to amount.
         */
        public String hazine_who;
        /**
         * Hex color without the leading hash, read by changeTextTitleCard.
         */
        public String subjectColor = "";
        /**
         * Per-suite id and price rows that build the amount map for subjects 1 and 2. updateExpese
         * clears it whenever it switches the chip.
         */
        public ArrayList<ModelSuiteExpense> modelSuiteExpensesSabet = new ArrayList<>();
        public ArrayList<ModelSuiteExpense> modelSuiteExpensesSabetMaster = new ArrayList<>();
        /**
         * Suite ids picked under the particular chip. Empty entries are filtered out when they are
         * copied into modelSuiteExpensesMaster for the JSON array.
         */
        public ArrayList<String> modelSuiteExpenses = new ArrayList<>();
        public ArrayList<String> modelSuiteExpensesMaster = new ArrayList<>();
        public String towerId;
        /**
         * Rebuilt by every setRecyclerSuite call. The share watcher refreshes it when sumSahm
         * changes.
         */
        public AdapterChargeExpense adapterSuiteExpense;
        public String comment;
        public boolean isUpdate = false;
        /**
         * Id of the expense being edited. updateExpese sets it and editExpenseIncome sends it as
         * the first argument.
         */
        private String ExpIncID;
        //Image -------------------------------------------------------------------------
        /**
         * Selection mode for the suite list: 1 all, 2 empty, 3 full, 4 particular, as assigned in
         * updateExpese. It starts at 4, the same value as the default branch there.
         */
        // suite filter: 1 all, 2 empty, 3 full, 4 special
        private int type = 4;
        /**
         * Server id of the uploaded image in each slot. The string 0 marks a free slot, and the
         * upload callback relies on that to choose which slot receives a new id.
         */
        private String imageId1 = "0";
        private String imageId2 = "0";
        private ImageView fragment_add_expense_lin_img_file;
        private TextView fragment_add_expense_lin_tv_file;
        /**
         * Request codes that onActivityResult uses to tell gallery from camera and slot one from
         * slot two. The gallery codes are 0 and 1 and the camera codes 1888 and 1889, so all four
         * differ.
         */
        private int imageOneRequest = 0;
        private int imageTwoRequest = 1;
        private int cameraOneRequest = 1888;
        private int cameraTwoRequest = 1889;
        /**
         * For a camera shot this holds the file URI returned by showCamera, whose path
         * onActivityResult reads. For a gallery pick it holds the content URI returned in the
         * result intent.
         */
        private Uri uri1;
        private File file1;
        /**
         * Slot flags: the isfile pair marks a gallery image and the isCamera pair a camera photo
         * in slot one or slot two. image(), setExpIncImage and its callback all work out free and
         * taken slots from these four flags.
         */
        private boolean isCamera1 = false;
        private boolean isCamera2 = false;
        private boolean isfile1 = false;
        private boolean isfile2 = false;
        /**
         * Set for subjects 1 and 2 before the amount map is built. Only while it is set does the
         * map's JSON replace hazine_who and its total replace prices.
         */
        private boolean isSuits = false;
        /**
         * Set each time a gallery or camera activity is launched, and cleared by clearData.
         */
        private boolean isfile = false;
        private ImageView fragment_add_expense_lin_img_file2;
        private TextView fragment_add_expense_lin_tv_file2;
        private Uri uri2;
        private File file2;
        private ProgressBar fragment_add_expense_lin_img_progressBar1;
        private ProgressBar fragment_add_expense_lin_img_progressBar2;
        private ArrayList<String> arrayListRole = new ArrayList<>();
        private ArrayList<String> arrayListHowto = new ArrayList<>();
        private ArrayList<String> arrayListWho = new ArrayList<>();
        private ArrayList<RetroSuiteData> retroSuiteDatas = new ArrayList<>();
        /**
         * Suites from the last successful getSuite call. typeSuite filters this list for the grid,
         * and noData decides visibility from it.
         */
        private ArrayList<ModelSuite> modelSuites = new ArrayList<>();
        private ArrayList<RetroGetTowerSubjectData> retroGetTowerSubjectDatas = new ArrayList<>();
        private ArrayList<RealmTowerSubject> realmTowerSubjects = new ArrayList<>();
        private ImageView fragment_add_expense_rel_sabet_arrow;
        // (انتخاب واحد واحد ها)
        private RelativeLayout fragment_add_expense_rel_choose_suite;
        private RelativeLayout fragment_expense_rel_insert_cancel;
        private RelativeLayout fragment_add_expense_rel_role; // نقش
        private LinearLayout fragment_add_expense_lin_role;
        private LinearLayout fragment_add_expense_lin_role_lin_saken;
        private ImageView fragment_add_expense_lin_role_img_saken;
        private LinearLayout fragment_add_expense_lin_role_lin_malek;
        private ImageView fragment_add_expense_lin_role_img_malek;
        private RelativeLayout fragment_add_expense_lin_choose_suite;
        private LinearLayout fragment_add_expense_lin_choose_suite_lin_empty;
        private LinearLayout fragment_add_expense_lin_choose_suite_lin_all;
        private LinearLayout fragment_add_expense_lin_choose_suite_lin_full;
        private LinearLayout fragment_add_expense_lin_choose_suite_lin_particular;
        private RelativeLayout fragment_add_expense_rel_howto; // طریقه محاسبه
        private LinearLayout fragment_add_expense_lin_howto;
        private LinearLayout fragment_add_expense_lin_howto_lin_equal;
        private LinearLayout fragment_add_expense_lin_howto_lin_metraj;
        private LinearLayout fragment_add_expense_lin_howto_lin_parking;
        private LinearLayout fragment_add_expense_lin_howto_lin_persion;
        private ImageView fragment_add_expense_lin_howto_img_equal;
        private ImageView fragment_add_expense_lin_howto_img_metraj;
        private ImageView fragment_add_expense_lin_howto_img_parking;
        private ImageView fragment_add_expense_lin_howto_img_persion;
        private EditText fragment_add_expense_edt_comment;
        private ScrollView fragment_expense_scroll;
        private EditText fragment_add_expense_edt_price;
        private AppCompatEditText fragment_add_expense_lin_sabet_edt_sahm;
        private Button fragment_add_expense_btn_add_image;
        private Button fragmrnt_add_expense_btn_insert;
        private Button dialog_insert_tower_btn_close;
        private LinearLayout fragment_add_expense_lin_subject_line;
        private RelativeLayout fragment_add_expense_rel_subject;
        private RelativeLayout fragment_expense_rel_toolbar;
        private RelativeLayout fragment_add_expense_recycler_who_dialog_loading;
        private RecyclerView fragment_add_expense_recycler_who;
        //     ( موضوع هزینه و طریقه محاسبه ی هزینه
        private RelativeLayout fragment_add_expense_rel_sabet;  // موضوع هزبه
        private RelativeLayout fragment_add_expense_recycler_who_no_data;
        private LinearLayout fragment_add_expense_lin_file1;
        private LinearLayout fragment_add_expense_lin_file2;
        private TextView fragment_add_expense_tv_image_title;
        private TextView fragment_add_expense_tv_subject;
        private TextView fragment_add_expense_tv_choose_suite_title;
        private TextView fragment_add_expense_tv_howto;
        private TextView fragment_add_expense_tv_role;
        private TextView fragment_add_expense_lin_choose_suite_tv_empty;
        private TextView fragment_add_expense_lin_choose_suite_tv_all;
        private TextView fragment_add_expense_lin_choose_suite_tv_particular;
        private TextView fragment_add_expense_lin_choose_suite_tv_full;
        private ImageView fragment_add_expense_lin_img_delete;
        //View
        private View rootview;

        private ImageView fragment_add_expense_lin_img_delete2;
        private ImageView fragment_add_expense_img_icon;
        private ImageView fragment_add_expense_lin_suite_arrow;
        private ImageView fragment_add_expense_lin_role_arrow;
        private ImageView fragment_add_expense_lin_subject_arrow;
        private ImageView fragment_add_expense_lin_howto_arrow;
        //Expense------------------------------------------------------------------------------------------------------------
        private String delMessage;
        private int delStatus;
        private String imageMessage;
        private int imageStatus;
        private LinearLayout fragment_add_expense_lin_sabet;
        /**
         * When true, the next onResume clears the form data and the selection lists before
         * rebuilding the panels, and resets the flag.
         */
        private boolean isBackPressed = false;
        private String message;
        private String mobileMessage;
        private int mobileStatus;
        private int status;


        //Lifecycle methods ------------------------------------------------------------------------------------------------

        @Override
        public void onResume() {
            super.onResume();
            // This has to come first, because who() and setVisibilityMainType below branch on
            // subjectId. The charge type is used directly as the subject id.
            subjectId = ((ActCharge) getActivity()).ChargeType;

            if (!isUploadingImage) {

                if (isBackPressed) {
                    isBackPressed = false;
                    clearData();
                    clearArray();

                }
                main();
                role();
                // callOnClick runs the saken listener that role() registered on the line above, so
                // hazine_role becomes 1 and a getSuite request starts. If role() were called
                // later, the click would find no listener.
                fragment_add_expense_lin_role_lin_saken.callOnClick();
                howTo();
                // Likewise preselects the equal split, so hazine_how_to holds 1 even for subjects
                // that never show the how-to panel.
                fragment_add_expense_lin_howto_lin_equal.callOnClick();
                who();
                sahm();
                image();
                noData();
                // Refreshed here too. The getSuite request started by the saken click above
                // already used the value set in init.
                towerId = ((ActCharge) getActivity()).towerId;

                setVisibilityMainType();

                // Subject 1 loads suites again with sumSahm reset to 0, and opens the suite panel
                // directly: the panel becomes visible, the header gets the open color and the
                // arrow turns to 90 degrees.
                if (subjectId == 1) {
                    sumSahm = 0;
                    sendOrGetDataFromServer("getSuite");
                    fragment_add_expense_lin_choose_suite.setVisibility(View.VISIBLE);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                    fragment_add_expense_lin_suite_arrow.setRotation(90f);
                }

            }


        }

        @Override
        public void onPause() {
            super.onPause();

        }

        /**
         * Inflates fragment_charge_add_fixed and binds its views. Listener wiring and data loading
         * wait for onResume.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootview = inflater.inflate(R.layout.fragment_charge_add_fixed, container, false);
            init();

            return rootview;
        }

        //init
        public void  init() {
            fragment_add_expense_lin_subject_line = rootview.findViewById(R.id.fragment_add_expense_lin_subject_line);
            fragment_add_expense_lin_img_progressBar1 = rootview.findViewById(R.id.fragment_add_expense_lin_img_progressBar1);
            fragment_add_expense_lin_img_progressBar2 = rootview.findViewById(R.id.fragment_add_expense_lin_img_progressBar2);
            fragment_add_expense_recycler_who = rootview.findViewById(R.id.fragment_add_expense_recycler_who);
            fragment_add_expense_tv_image_title = rootview.findViewById(R.id.fragment_add_expense_tv_image_title);
            fragment_add_expense_tv_choose_suite_title = rootview.findViewById(R.id.fragment_add_expense_tv_choose_suite_title);
            fragment_add_expense_tv_howto = rootview.findViewById(R.id.fragment_add_expense_tv_howto);
            fragment_add_expense_lin_tv_file2 = rootview.findViewById(R.id.fragment_add_expense_lin_tv_file2);
            fragment_add_expense_tv_subject = rootview.findViewById(R.id.fragment_add_expense_tv_subject);
            fragment_add_expense_tv_role = rootview.findViewById(R.id.fragment_add_expense_tv_role);
            fragment_add_expense_lin_tv_file = rootview.findViewById(R.id.fragment_add_expense_lin_tv_file);
            fragment_add_expense_rel_sabet_arrow = rootview.findViewById(R.id.fragment_add_expense_rel_sabet_arrow);
            fragment_add_expense_lin_img_file2 = rootview.findViewById(R.id.fragment_add_expense_lin_img_file2);
            fragment_add_expense_lin_img_file = rootview.findViewById(R.id.fragment_add_expense_lin_img_file);
            fragment_add_expense_lin_img_delete = rootview.findViewById(R.id.fragment_add_expense_lin_img_delete);
            fragment_add_expense_lin_howto_img_equal = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_equal);
            fragment_add_expense_lin_howto_img_metraj = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_metraj);
            fragment_add_expense_lin_howto_img_persion = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_persion);
            fragment_add_expense_lin_howto_img_parking = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_parking);
            fragment_add_expense_img_icon = rootview.findViewById(R.id.fragment_add_expense_img_icon);
            fragment_add_expense_lin_img_delete2 = rootview.findViewById(R.id.fragment_add_expense_lin_img_delete2);
            fragment_add_expense_lin_suite_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_suite_arrow);
            fragment_add_expense_lin_howto_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_howto_arrow);
            fragment_add_expense_lin_subject_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_subject_arrow);
            fragment_add_expense_lin_role_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_role_arrow);
            fragment_add_expense_lin_role_img_malek = rootview.findViewById(R.id.fragment_add_expense_lin_role_img_malek);
            fragment_add_expense_lin_role_img_saken = rootview.findViewById(R.id.fragment_add_expense_lin_role_img_saken);
            fragment_add_expense_btn_add_image = rootview.findViewById(R.id.fragment_add_expense_btn_add_image);
            fragmrnt_add_expense_btn_insert = rootview.findViewById(R.id.fragmrnt_add_expense_btn_insert);
            dialog_insert_tower_btn_close = rootview.findViewById(R.id.dialog_insert_tower_btn_close);
            fragment_add_expense_lin_sabet_edt_sahm = rootview.findViewById(R.id.fragment_add_expense_lin_sabet_edt_sahm);
            fragment_add_expense_edt_price = (AppCompatEditText) rootview.findViewById(R.id.fragment_add_expense_edt_price);
            // The price field uses NumberTextWatcher. The share field uses the inner
            // ExpNumberTextWatcher, which also updates sumSahm and refreshes the suite grid after
            // each edit.
            fragment_add_expense_edt_price.addTextChangedListener(new NumberTextWatcher(fragment_add_expense_edt_price));
            fragment_add_expense_lin_sabet_edt_sahm.addTextChangedListener(new ExpNumberTextWatcher(fragment_add_expense_lin_sabet_edt_sahm));
            fragment_add_expense_edt_comment = rootview.findViewById(R.id.fragment_add_expense_edt_comment);
            fragment_add_expense_rel_subject = rootview.findViewById(R.id.fragment_add_expense_rel_subject);
            fragment_expense_rel_toolbar = rootview.findViewById(R.id.fragment_expense_rel_toolbar);
            fragment_add_expense_recycler_who_dialog_loading = rootview.findViewById(R.id.fragment_add_expense_recycler_who_dialog_loading);
            fragment_add_expense_rel_sabet = rootview.findViewById(R.id.fragment_add_expense_rel_sabet);
            fragment_add_expense_recycler_who_no_data = rootview.findViewById(R.id.fragment_add_expense_recycler_who_no_data);
            fragment_add_expense_lin_choose_suite = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite);
            fragment_expense_rel_insert_cancel = rootview.findViewById(R.id.fragment_expense_rel_insert_cancel);
            fragment_add_expense_rel_role = rootview.findViewById(R.id.fragment_add_expense_rel_role);
            fragment_add_expense_rel_howto = rootview.findViewById(R.id.fragment_add_expense_rel_howto);
            fragment_add_expense_rel_choose_suite = rootview.findViewById(R.id.fragment_add_expense_rel_choose_suite);
            fragment_add_expense_lin_sabet =  rootview.findViewById(R.id.fragment_add_expense_lin_sabet);
            fragment_add_expense_lin_role_lin_saken =  rootview.findViewById(R.id.fragment_add_expense_lin_role_lin_saken);
            fragment_add_expense_lin_howto_lin_metraj =  rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_metraj);
            fragment_add_expense_lin_role =  rootview.findViewById(R.id.fragment_add_expense_lin_role);
            fragment_add_expense_lin_file1 =  rootview.findViewById(R.id.fragment_add_expense_lin_file1);
            fragment_add_expense_lin_file2 =  rootview.findViewById(R.id.fragment_add_expense_lin_file2);
            fragment_add_expense_lin_howto_lin_equal =  rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_equal);
            fragment_add_expense_lin_choose_suite_lin_empty =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_empty);

            fragment_add_expense_lin_choose_suite_tv_all =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_all);
            fragment_add_expense_lin_choose_suite_tv_empty =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_empty);
            fragment_add_expense_lin_choose_suite_tv_full =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_full);
            fragment_add_expense_lin_choose_suite_tv_particular =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_particular);


            fragment_add_expense_lin_choose_suite_lin_all =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_all);
            fragment_add_expense_lin_choose_suite_lin_full =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_full);
            fragment_add_expense_lin_choose_suite_lin_particular =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_particular);

            fragment_add_expense_lin_howto_lin_persion =  rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_persion);
            fragment_add_expense_lin_howto_lin_parking =  rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_parking);
            fragment_add_expense_lin_role_lin_malek =  rootview.findViewById(R.id.fragment_add_expense_lin_role_lin_malek);
            fragment_add_expense_lin_howto =  rootview.findViewById(R.id.fragment_add_expense_lin_howto);
            fragment_expense_scroll =  rootview.findViewById(R.id.fragment_expense_scroll);



            fragment_add_expense_lin_role.setVisibility(View.GONE);
            fragment_add_expense_rel_subject.setVisibility(View.GONE);

            towerId = ((ActCharge) getActivity()).towerId;


            // The subject header is hidden a few lines below; if shown, a click collapses the
            // share and suite panels.
            fragment_add_expense_rel_subject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utility("subject");
                }
            });



            fragment_expense_rel_insert_cancel.setVisibility(View.GONE);
            fragment_add_expense_lin_role.setVisibility(View.GONE);
            fragment_expense_rel_toolbar.setVisibility(View.GONE);
            fragment_add_expense_lin_role.setVisibility(View.GONE);
            fragment_add_expense_rel_subject.setVisibility(View.GONE);

            // Validates in a fixed order and sends only when every check passes: empty share for
            // subject 1, empty price, price under 100 for subjects other than 1 and 2, no subject,
            // no role, no how-to. For example, subject 3 with price 50 stops at the third check
            // and focuses the price field.
            fragmrnt_add_expense_btn_insert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For subjects 1 and 2 the price is whatever prices holds at click time, for
                    // example 0 before any total was computed. The split code is forced to 1.
                    if (subjectId == 1 || subjectId == 2) {

                        price = String.valueOf(prices);
                        hazine_how_to = String.valueOf(1);
                    } else {

                        price = fragment_add_expense_edt_price.getText().toString().replace(",", "");
                    }
                    comment = fragment_add_expense_edt_comment.getText().toString();
                    price = price.replace(",", "").replace("٬", "");
                    price = EditText_DigitSeperator.ChangeArabicNumber(price);
                    if (fragment_add_expense_lin_sabet_edt_sahm.getText().toString().equals("") && subjectId == 1) { //Check share
                        showSnackbar(getString(R.string.msg_charge_not_valid), fragment_add_expense_lin_sabet_edt_sahm);
                    } else if (price.equals("")) { //Check Price
                        // The field that gets focus is the share field for subject 1 and the price
                        // field for every other subject.
                        showSnackbar(getString(R.string.msg_price_not_valid), subjectId == 1 ? fragment_add_expense_lin_sabet_edt_sahm : fragment_add_expense_edt_price);
                    } else if (Utiles.parseNumber(price) < 100 && subjectId != 1 && subjectId != 2) { //Check Price
                        showSnackbar(getString(R.string.expense_insert_warning_price), fragment_add_expense_edt_price);
                    } else if (subjectId == 0) { // Check Title
                        showSnackbar(getString(R.string.expense_insert_warning_subject), null);
                    } else if (hazine_role.equals("")) { // Check role
                        showSnackbar(getString(R.string.msg_hazine_role_not_valid), null);
                    } else if (hazine_how_to.equals("")) { // Check how to
                        // For subjects 1 and 2 an empty split code shows no message and sends
                        // nothing.
                        if (subjectId != 1 && subjectId != 2) {
                            showSnackbar(getString(R.string.msg_how_to_not_valid), null);
                        }
                    } else {
                        sendOrGetDataFromServer("setNewExpenseIncome");
                    }
                }
            });
            // The close button delegates to the activity's back handling, which pops the last
            // fragment transaction.
            dialog_insert_tower_btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ActCharge) getActivity()).onBackPressed();
                }
            });
        }

        /**
         * Shows the text for the long duration with an action label but no action handler, then
         * moves focus to the given field. A null field only shows the message.
         */
        private void showSnackbar(String showText, EditText edt_highlight) {

            Snackbar snackbar = Snackbar.make(rootview, showText, Snackbar.LENGTH_LONG)
                    .setAction("\u0647\u0634\u062f\u0627\u0631", null);

            snackbar.show();

            if (edt_highlight != null) {
                edt_highlight.requestFocus();
            }
        }


        // Fills the form with an existing expense so it can be edited.
        private void updateExpese(String expensId,
                                  String subjectId,
                                  String expense_color,
                                  String expense_title,
                                  String expensePrice,
                                  String hazine_role,
                                  int hazine_howto,
                                  String hazine_who,
                                  String comment) {

            // ExpIncID is kept for editExpenseIncome. The subject id is parsed twice, into
            // subjectId and subjectType. A non-numeric id makes Integer.valueOf throw before any
            // view is touched.
            ExpIncID = expensId;
            this.subjectId = Integer.valueOf(subjectId);
            subjectType = Utiles.parseNumber(subjectId);
            fragment_add_expense_edt_comment.setText(comment);

            // Subject 1 stores its amount as the share and opens the share panel. Any other
            // subject puts the amount in the price field.
            if (this.subjectId == 1) {
                fragment_add_expense_lin_sabet_edt_sahm.setText(expensePrice);
                utility("sahm");

            } else {
                fragment_add_expense_edt_price.setText(expensePrice);
            }

            // The visible inputs follow the new subject first. Then the suite panel is toggled,
            // and if it was closed this opens it and requests the suites.
            setVisibilityMainType();
            utility("who");
            changeTextTitleCard(expense_title);


            // hazine_role must be a numeric string, or Integer.valueOf throws. Values other than 1
            // and 2 are stored but leave both radio images and the label as they were.
            this.hazine_role = hazine_role;
            switch (Integer.valueOf(hazine_role)) {
                case 1:
                    fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                    fragment_add_expense_tv_role.setText(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " [" + getResources().getString(R.string.add_subject_role_saken) + " ]");
                    break;
                case 2:
                    fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                    fragment_add_expense_tv_role.setText(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " [" + getResources().getString(R.string.add_subject_role_malek) + " ]");
                    break;
            }


            // Codes 1 to 4 check the matching radio and write the label. Any other code is still
            // stored in hazine_how_to but changes no view.
            this.hazine_how_to = String.valueOf(hazine_howto);
            switch (hazine_howto) {
                case 1:
                    fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_equal) + "]");
                    fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                    break;
                case 2:
                    fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_persion) + "]");
                    fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    break;
                case 3:
                    fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_parking) + "]");
                    fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    break;
                case 4:
                    fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_metraj) + "]");
                    fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    break;
            }


            // The stored selection picks the chip and the filter type. [-1] gives type 1, [0]
            // gives 2 and [-2] gives 3. Anything else, including a JSON array of ids or an empty
            // string, gives type 4. Every case clears modelSuiteExpensesSabet and redraws the grid
            // from modelSuites filtered by the new type.
            this.hazine_who = hazine_who;
            switch (hazine_who) {
                case "[-1]":
                    fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
                    fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.white));
                    fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]");
                    type = 1;
                    modelSuiteExpensesSabet.clear();
                    setRecyclerSuite(typeSuite(modelSuites));
                    break;
                case "[0]":
                    fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
                    fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.white));
                    fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol_khali) + " ]");
                    type = 2;
                    modelSuiteExpensesSabet.clear();
                    setRecyclerSuite(typeSuite(modelSuites));
                    break;
                case "[-2]":
                    fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
                    fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.white));
                    fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol_por) + " ]");
                    type = 3;
                    modelSuiteExpensesSabet.clear();
                    setRecyclerSuite(typeSuite(modelSuites));
                    break;
                default:
                    fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
                    fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.white));
                    fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_special) + " ]");
                    type = 4;
                    modelSuiteExpensesSabet.clear();
                    setRecyclerSuite(typeSuite(modelSuites));

                    break;
            }

            // The insert button is relabeled with the update text. Its click handler stays the
            // same and still posts setNewExpenseIncome.
            fragmrnt_add_expense_btn_insert.setText(Global.appContext.getResources().getString(R.string.dialog_fragment_update_expense_btn));

        }

            /**
             * Accordion logic for the form's collapsible sections. subject collapses both the
             * share and suite panels. sahm, role and howto toggle their own panel and also
             * collapse the suite panel. who toggles the suite panel and requests suites when
             * opening it. Open headers get the colorSuitListgray background and a 90 degree arrow;
             * closed ones get colorSuitListGray and -90.
             */
            private void utility(String mode) {
                switch (mode) {
                    case "subject": {
                        fragment_add_expense_lin_sabet.setVisibility(View.GONE);
                        fragment_add_expense_rel_sabet_arrow.setRotation(-90);
                        fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));

                        fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                        fragment_add_expense_lin_suite_arrow.setRotation(-90);
                        fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                        // Collapsing through subject also drops the selection suffix from the
                        // suite title, leaving the bare label.
                        fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite));

                        break;
                    }

                    case "sahm": {
                        if (fragment_add_expense_lin_sabet.getVisibility() == View.GONE) {
                            fragment_add_expense_lin_sabet.setVisibility(View.VISIBLE);
                            fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                            fragment_add_expense_rel_sabet_arrow.setRotation(90);

                            fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                            fragment_add_expense_lin_suite_arrow.setRotation(-90);
                            fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));

                        } else {
                            fragment_add_expense_lin_sabet.setVisibility(View.GONE);
                            fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                            fragment_add_expense_rel_sabet_arrow.setRotation(-90);

                            fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                            fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                            fragment_add_expense_lin_suite_arrow.setRotation(-90);
                        }
                        break;
                    }

                    case "who": {
                            if (fragment_add_expense_lin_choose_suite.getVisibility() == View.GONE) {
                                // For subject 1 an empty share shows a warning and sends no
                                // request, but the panel still opens. With a share, sumSahm is set
                                // from it first, for example 1,500 gives 1500, so the grid built
                                // after getSuite sees the current share.
                                if(subjectId == 1)
                                { // mablagh sabet
                                    if(fragment_add_expense_lin_sabet_edt_sahm.getText().toString().equals(""))
                                    {
                                        Snackbar.make(rootview, getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                                    }else
                                    {
                                        sumSahm = Utiles.parseNumber(fragment_add_expense_lin_sabet_edt_sahm.getText().toString().replace(",", "").replace("٬", ""));
                                        sendOrGetDataFromServer("getSuite");
                                    }
                                }else  // darsadi
                                {
                                    sendOrGetDataFromServer("getSuite");  // request here
                                }
                                fragment_add_expense_lin_choose_suite.setVisibility(View.VISIBLE);
                                fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                                fragment_add_expense_lin_suite_arrow.setRotation(90);

                        } else {
                            fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                            fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                            fragment_add_expense_lin_suite_arrow.setRotation(-90);
                        }
                        break;
                    }

                    case "role": {
                        if (fragment_add_expense_lin_role.getVisibility() == View.GONE) {
                            fragment_add_expense_lin_role.setVisibility(View.VISIBLE);
                            fragment_add_expense_rel_role.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                            fragment_add_expense_lin_role_arrow.setRotation(90);


                            fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                            fragment_add_expense_lin_suite_arrow.setRotation(-90);
                            fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));

                        } else {
                            fragment_add_expense_lin_role.setVisibility(View.GONE);
                            fragment_add_expense_rel_role.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                            fragment_add_expense_lin_role_arrow.setRotation(-90);

                            fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                            fragment_add_expense_lin_suite_arrow.setRotation(-90);
                            fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                        }
                        break;
                    }

                    case "howto": {
                        if (fragment_add_expense_lin_howto.getVisibility() == View.GONE) {
                            fragment_add_expense_lin_howto.setVisibility(View.VISIBLE);
                            fragment_add_expense_rel_howto.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                            fragment_add_expense_lin_howto_arrow.setRotation(90);

                            fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                            fragment_add_expense_lin_suite_arrow.setRotation(-90);
                            fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));

                        } else {
                            fragment_add_expense_lin_howto.setVisibility(View.GONE);
                            fragment_add_expense_rel_howto.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                            fragment_add_expense_lin_howto_arrow.setRotation(-90);

                            fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                            fragment_add_expense_lin_suite_arrow.setRotation(-90);
                            fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                        }
                        break;
                    }
                }
            }

            /**
             * Wires the role header toggle and the two role rows. Each row checks its own radio,
             * unchecks the other, writes the label and hazine_role, and reloads the suites. Every
             * role change therefore costs a getSuite request, and the reply redraws the grid with
             * the full list.
             */
            private void role(){
                fragment_add_expense_rel_role.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        utility("role");
                    }
                });

                // Both radios start unchecked. onResume clicks saken right after this method
                // returns.
                fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_role_lin_saken.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                        fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                        fragment_add_expense_tv_role.setText(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " " + "[" + getResources().getString(R.string.add_subject_role_saken) + " ]");

                        hazine_role = "1";
                        sendOrGetDataFromServer("getSuite");
                    }
                });

                fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_role_lin_malek.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                        fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                        fragment_add_expense_tv_role.setText(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " " + "[" + getResources().getString(R.string.add_subject_role_malek) + " ]");

                        hazine_role = "2";
                        sendOrGetDataFromServer("getSuite");
                    }
                });
            }

            /**
             * Collapses the share and suite panels and turns their arrows to -90. This is the base
             * state before onResume and setVisibilityMainType open what the subject needs.
             */
            private void main() {
                fragment_add_expense_lin_sabet.setVisibility(View.GONE);
                fragment_add_expense_rel_sabet_arrow.setRotation(-90);
                fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));

                fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                fragment_add_expense_lin_suite_arrow.setRotation(-90);
                fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));

            }

            /**
             * Wires the share header to the sahm toggle. Opening the share panel also closes the
             * suite panel.
             */
            private  void   sahm(){
                fragment_add_expense_rel_sabet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        utility("sahm");
                    }
                });
            }

            /**
             * Wires the how-to header and the four method rows. Each row writes its code to
             * hazine_how_to (equal 1, metraj 4, persion 2, parking 3), updates the label and
             * checks only its own radio. All four radios are drawn unchecked first; onResume then
             * clicks the equal row.
             */
            private  void   howTo(){
                fragment_add_expense_rel_howto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        utility("howto");
                    }
                });

                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_lin_equal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hazine_how_to = String.valueOf(1);
                        fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " :" + " [" + getResources().getString(R.string.add_subject_howto_equal) + "]" );
                        fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                        fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    }
                });


                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_lin_metraj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hazine_how_to = String.valueOf(4);
                        fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " :" + " [" + getResources().getString(R.string.add_subject_howto_metraj) + "]" );
                        fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                        fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    }
                });

                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_lin_persion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hazine_how_to = String.valueOf(2);
                        fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " :" + " [" + getResources().getString(R.string.add_subject_howto_persion) + "]" );
                        fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                        fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    }
                });

                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_lin_parking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hazine_how_to = String.valueOf(3);
                        fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " :" + " [" + getResources().getString(R.string.add_subject_howto_parking) + "]" );
                        fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                        fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                    }
                });

            }

 /**
  * Wires the suite header and the four filter chips, and resets the selection to all every time it
  * runs. Under subjects 1 and 2 every chip leaves hazine_who empty, because those subjects build
  * it from per-suite amounts at submit. Other subjects store the chip's code. Every chip sets type
  * and redraws the grid through typeSuite.
  */
 private void who() {
     fragment_add_expense_rel_choose_suite.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             utility("who");
         }
     });
     fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
     fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.white));
     fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

     fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
     fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
     fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

     fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
     fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
     fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

     fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
     fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
     fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

     // Type 1 with the all chip highlighted is the starting state. The grid is drawn from
     // modelSuites as it is now, which is empty until the first getSuite reply arrives.
     type = 1;

     if (subjectId == 1 || subjectId == 2) {
         hazine_who = "";
         fragment_add_expense_tv_choose_suite_title.setText(
                 getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                         + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]"
         );
     } else {
         hazine_who = "[-1]";
         fragment_add_expense_tv_choose_suite_title.setText(
                 getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                         + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]"
         );
     }

     setRecyclerSuite(typeSuite(modelSuites));

     // All: type 1, code [-1] for subjects other than 1 and 2.
     fragment_add_expense_lin_choose_suite_lin_all.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             //همه

             fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
             fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.white));
             fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

             fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
             fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
             fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

             fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
             fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
             fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

             fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
             fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
             fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

             type = 1;

             if (subjectId == 1 || subjectId == 2) {
                 hazine_who = "";
                 fragment_add_expense_tv_choose_suite_title.setText(
                         getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                                 + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]"
                 );
             } else {
                 hazine_who = "[-1]";
                 fragment_add_expense_tv_choose_suite_title.setText(
                         getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                                 + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]"
                 );
             }

             setRecyclerSuite(typeSuite(modelSuites));

         }
     });
     // Empty: type 2, so typeSuite keeps only suites whose isEmpty is 1. Other subjects store code
     // [0].
     fragment_add_expense_lin_choose_suite_lin_empty.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             //خالی

             fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
             fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.white));
             fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

             fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
             fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
             fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

             fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
             fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
             fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

             fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
             fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
             fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

             type = 2;
             if (subjectId == 1 || subjectId == 2) {
                 hazine_who = "";
                 fragment_add_expense_tv_choose_suite_title.setText(
                         getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                                 + getResources().getString(R.string.expense_array_list_who_mashmol_khali) + " ]"
                 );
             } else {
                 hazine_who = "[0]";
                 fragment_add_expense_tv_choose_suite_title.setText(
                         getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                                 + getResources().getString(R.string.expense_array_list_who_mashmol_khali) + " ]"
                 );
             }
             setRecyclerSuite(typeSuite(modelSuites));

         }
     });

     // Full: type 3, so typeSuite keeps only suites whose isEmpty is 0. Other subjects store code
     // [-2].
     fragment_add_expense_lin_choose_suite_lin_full.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             //پُر

             fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
             fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.white));
             fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

             fragment_add_expense_lin_choose_suite_tv_all.setBackgroundDrawable(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
             fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
             fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

             fragment_add_expense_lin_choose_suite_tv_empty.setBackgroundDrawable(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
             fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
             fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

             fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
             fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
             fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

             type = 3;
             if (subjectId == 1 || subjectId == 2) {
                 hazine_who = "";
                 fragment_add_expense_tv_choose_suite_title.setText(
                         getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                                 + getResources().getString(R.string.expense_array_list_who_mashmol_por) + " ]"
                 );
             } else {
                 hazine_who = "[-2]";
                 fragment_add_expense_tv_choose_suite_title.setText(
                         getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                                 + getResources().getString(R.string.expense_array_list_who_mashmol_por) + " ]"
                 );
             }
             setRecyclerSuite(typeSuite(modelSuites));
         }
     });


     // Particular: type 4 keeps every suite in the grid. hazine_who is left empty for every
     // subject. Submit then builds it from the ids in modelSuiteExpenses, or from the amount map
     // under subjects 1 and 2.
     fragment_add_expense_lin_choose_suite_lin_particular.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             //ویژه
             fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
             fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.white));
             fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

             fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
             fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
             fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

             fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
             fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
             fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

             fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
             fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
             fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

             fragment_add_expense_tv_choose_suite_title.setText(
                     getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                             + getResources().getString(R.string.expense_array_list_who_special) + " ]"
             );

             // The particular chip does not branch on subject, because its empty value is what
             // tells submit to build the list from the grid.
             hazine_who = "";
             type = 4;


             setRecyclerSuite(typeSuite(modelSuites));
         }
     });
 }

 /**
  * Wires the add-image button and the two delete icons. Adding opens the gallery or camera chooser
  * for the slot picked from the four slot flags. Deleting either resets the slot locally or asks
  * the server to remove the stored image.
  */
 private void image() {
     fragment_add_expense_btn_add_image.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             // first free slot gets the new image; both taken shows a warning

             if(!isfile1&&!isfile2&&!isCamera1&&!isCamera2){
                 // Tracing the branches: both slots free goes to slot one; slot one free while
                 // slot two is taken also goes to slot one; slot one taken with slot two free goes
                 // to slot two; both taken shows the two-file limit warning and opens nothing.
                 showDialogCameraGallery("one");
             }else if((!isfile1&&!isCamera1)||(isfile2||isCamera2)){
                 if((isfile1||isCamera1)||(!isfile2&&!isCamera2)){
                     if((isCamera1||isfile1)&&(isCamera2||isfile2)){
                         Snackbar.make(rootview,
                                 getResources().getString(R.string.add_subject_just_select_two_file),
                                 Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                     }
                 }else{
                     showDialogCameraGallery("one");
                 }
             }else{
                 showDialogCameraGallery("two");
             }

         }
     });
     fragment_add_expense_lin_img_delete2.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             // An empty id shows the picture-code error and resets slot two locally without
             // contacting the server. Any other id goes to delExpInc, where true selects slot two
             // and the slot is reset only after the server confirms.
             if (imageId2.equals("")){
                 Snackbar.make(rootview,
                         getResources().getString(R.string.add_subject_error_in_pic_code),
                         Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                 isfile2=false;
                 isCamera2=false;
                 fragment_add_expense_lin_file2.setVisibility(View.GONE);
                 fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
             }else{
                 delExpInc(imageId2,true);
             }

         }
     });
     fragment_add_expense_lin_img_delete.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

             // Same as the slot two handler, for slot one; false passed to delExpInc selects the
             // first slot.
             if (imageId1.equals("")){
                 Snackbar.make(rootview,
                         getResources().getString(R.string.add_subject_error_in_pic_code),
                         Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                 isfile1=false;
                 isCamera1=false;
                 fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                 fragment_add_expense_lin_file1.setVisibility(View.GONE);
             }else{
                 delExpInc(imageId1,false);
             }

         }
     });
 }

        /**
         * Gate for the form's own requests. Without network it shows the no-net dialog. Otherwise
         * it runs getSuite, the edit call with the form's current fields and type 1, or the insert
         * call.
         */
        private void sendOrGetDataFromServer(String status) {
            if (!Utiles.isNetworkConnected()) {
                showNoNet();
            } else if (status.equals("getSuite")) {
                getSuite();
            } else if (status.equals("editExpenseIncome")) {
                editExpenseIncome(towerId, String.valueOf(subjectId), price,
                        hazine_role, hazine_how_to, hazine_who, String.valueOf(1), comment);
            } else if (status.equals("setNewExpenseIncome")) {
                setNewExpenseIncome();
            }
        }

        /**
         * Shows the activity's loading dialog and fetches the tower's suites. On status 1 it
         * rebuilds modelSuites from the reply and puts the whole list in the grid, not the list
         * filtered by the current chip. Every reply path and the failure path dismiss the dialog.
         */
        private void getSuite() {
            ((ActCharge) getActivity()).loadingDialog.show();
            RetroBaseApi client = Global.panelRetrofit.create(RetroBaseApi.class);
            Call<RetroSuite> callback = client.getTowerSuit(towerId);

            callback.enqueue(new Callback<RetroSuite>() {
                @Override
                public void onResponse(Call<RetroSuite> call, Response<RetroSuite> response) {

                    if (response.isSuccessful()) {

                        RetroSuite retroSuite = response.body();
                        if (retroSuite != null) {
                            // Both lists are emptied before the status is checked, so a non-1
                            // status leaves modelSuites empty while the grid keeps its last
                            // contents.
                            retroSuiteDatas.clear();
                            modelSuites.clear();
                            mobileStatus = retroSuite.getStatus();
                            mobileMessage = retroSuite.getMessage();
                            retroSuiteDatas = (retroSuite.getRetroSuiteData());
                            if (retroSuiteDatas != null) {
                                if (mobileStatus == 1) {

                                    // Each server row is copied field by field into a new
                                    // ModelSuite, including the default charges for saken and
                                    // malek. The row order from the server is kept.
                                    for (int i = 0; i < retroSuiteDatas.size(); i++) {
                                        final ModelSuite modelSuite = new ModelSuite();

                                        modelSuite.setTitle(retroSuiteDatas.get(i).getTitle());
                                        modelSuite.setMalekName(retroSuiteDatas.get(i).getMalekName());
                                        modelSuite.setSakenName(retroSuiteDatas.get(i).getSakenName());
                                        modelSuite.setSuiteID(retroSuiteDatas.get(i).getSuiteID());
                                        modelSuite.setPersonCount(retroSuiteDatas.get(i).getPersonCount());
                                        modelSuite.setFloor(retroSuiteDatas.get(i).getFloor());
                                        modelSuite.setIsEmpty(retroSuiteDatas.get(i).getIsEmpty());
                                        modelSuite.setParkingCount(retroSuiteDatas.get(i).getParkingCount());
                                        modelSuite.setBlock(retroSuiteDatas.get(i).getBlock());
                                        modelSuite.setDefaultChargeSaken(retroSuiteDatas.get(i).getSakenDefaultCharge());
                                        modelSuite.setDefaultChargeMalek(retroSuiteDatas.get(i).getMalekDefaultCharge());

                                        modelSuites.add(modelSuite);
                                    }
                                    setRecyclerSuite(modelSuites);
                                    noData();
                                    ((ActCharge) getActivity()).loadingDialog.dismiss();
                                } else {
                                    ((ActCharge) getActivity()).loadingDialog.dismiss();
                                    Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                                }

                            } else {
                                retroSuiteDatas = new ArrayList<>();
                                ((ActCharge) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }
                        } else {
                            Log.e("AppTag", "ProblemAtEndPoint");
                            ((ActCharge) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        Utiles.Log("failedToGetAPI ||| ");
                        ((ActCharge) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                }

                @Override
                public void onFailure(Call<RetroSuite> call, Throwable t) {
                    ((ActCharge) getActivity()).loadingDialog.dismiss();
                    Utiles.Log("onFailure ||| " + t);
                    Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            });
        }


        /**
         * Same preparation as setNewExpenseIncome, followed by an update of ExpIncID. Subjects 1
         * and 2 rebuild the amount map and send its total as the price. The checks for a total of
         * exactly 100 or below 100 refuse the request locally. On status 1 the suite lists and the
         * form are cleared.
         */
        private void editExpenseIncome(String String_towerId, String id, String price, String
                String_hazine_role, String String_hazine_how_to, String String_hazine_who, String
                                               String_type, String String_comment) {
            String userMobile = ((ActCharge) getActivity()).userMobile;

            ((ActCharge) getActivity()).loadingDialog.show();
            // subjects 1 and 2 are split by share per suite
            if (Integer.valueOf(id) == 1 || Integer.valueOf(id) == 2) {
                // Forced for subjects 1 and 2 so the map branch below always runs for them.
                isSuits = true;
                String_hazine_how_to = String.valueOf(1);
                String_hazine_who = "";
            }
            // Other subjects reach the id-list branch only when their selection is empty, that is
            // under the particular chip; a chip code such as [0] is sent unchanged.
            if (String_hazine_who.equals("")) {
                if (Integer.valueOf(id) == 1 || Integer.valueOf(id) == 2) {
                    Map map = new HashMap();
                    map.clear();
                    for (int i = 0; i < modelSuiteExpensesSabet.size(); i++) {
                        if (!modelSuiteExpensesSabet.get(i).getId().equals("") && !modelSuiteExpensesSabet.get(i).getPrice().equals("")) {
                            map.put(modelSuiteExpensesSabet.get(i).getId(), Utiles.parseNumber(modelSuiteExpensesSabet.get(i).getPrice()));
                        }
                    }
                    JSONObject jsonObject = new JSONObject(map);
                    Utiles.Log(jsonObject + "2");
                    if (isSuits) {
                        String_hazine_who = jsonObject.toString();
                        prices = calcPrice(jsonObject);
                    }
                } else {
                    modelSuiteExpensesMaster.clear();
                    for (int i = 0; i < modelSuiteExpenses.size(); i++) {
                        if (!modelSuiteExpenses.get(i).equals("")) {
                            modelSuiteExpensesMaster.add(modelSuiteExpenses.get(i));
                        }
                    }
                    JSONArray str = new JSONArray(modelSuiteExpensesMaster);
                    String_hazine_who = str.toString();

                }
            }
            // The total replaces the passed price only for subjects 1 and 2. Separators are then
            // removed and the result goes through ChangeArabicNumber for every subject.
            if (Integer.valueOf(id) == 1 || Integer.valueOf(id) == 2)
                price = String.valueOf(prices);
            price = EditText_DigitSeperator.ChangeArabicNumber(price.replace(",", "").replace("٬", ""));

            // && binds tighter than ||, so each condition reads as a total of 100 under subject 1
            // or a total of 100 under subject 2. Example: subject 2 with grid amounts 40 and 50
            // totals 90 and fails the second check. Other subjects skip both checks.
            if (prices == 100 && Integer.valueOf(id) == 1 || prices == 100 && Integer.valueOf(id) == 2) {
                ((ActCharge) getActivity()).loadingDialog.dismiss();

                Snackbar.make(rootview, getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

            } else if (prices < 100 && Integer.valueOf(id) == 1 || prices < 100 && Integer.valueOf(id) == 2) {
                ((ActCharge) getActivity()).loadingDialog.dismiss();

                Snackbar.make(rootview, getActivity().getResources().getString(R.string.expense_insert_warning_price), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            } else {

                RetroBaseApi client = Global.panelRetrofit.create(RetroBaseApi.class);
                // The versioned edit call sends ExpIncID as the expense to change, id as the
                // subject id, the prepared fields, and the activity's stored mobile number last.
                Call<RetroMobileNummber> callback = client.editExpenseIncome_v_41(ExpIncID, String_towerId, id, price, String_hazine_role, String_hazine_how_to, String_hazine_who, String_type, String_comment, userMobile);

                callback.enqueue(new Callback<RetroMobileNummber>() {
                    @Override
                    public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {

                        if (response.isSuccessful()) {

                            RetroMobileNummber retroSuite = response.body();
                            if (retroSuite != null) {
                                mobileStatus = retroSuite.getStatus();
                                mobileMessage = retroSuite.getMessage();
                                // Status 1: the lists are cleared, the dialog dismissed and the
                                // form reset before the server's message is shown with a thank-you
                                // action.
                                if (mobileStatus == 1) {
                                    // The suite lists are emptied only on success, so they hold
                                    // nothing until getSuite runs again.
                                    retroSuiteDatas.clear();
                                    modelSuites.clear();
                                    ((ActCharge) getActivity()).loadingDialog.dismiss();
                                    clearData();
                                    clearArray();
                                    Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG).setAction("تشکر", null).show();

                                } else {
                                    ((ActCharge) getActivity()).loadingDialog.dismiss();

                                    Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                                }

                                Log.e("AppTag", mobileMessage);


                            } else {
                                Log.e("AppTag", "ProblemAtEndPoint");
                                ((ActCharge) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }
                        } else {
                            Utiles.Log("failedToGetAPI ||| ");
                            ((ActCharge) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                        ((ActCharge) getActivity()).loadingDialog.dismiss();
                        Utiles.Log("onFailure ||| " + t);
                        Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                        Log.e("AppTag", t.toString());
                    }
                });
            }
        }

        /**
         * Shows the shared no-net dialog. Its click handler sends the getTowerSubject flag through
         * sendOrGetDataFromServer.
         */
        private void showNoNet() {
            Dialog_ShowNoNet dialog_showNoNet = new Dialog_ShowNoNet(((ActCharge) getActivity()).context, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendOrGetDataFromServer("getTowerSubject");
                }
            }, null);
            dialog_showNoNet.show();
        }

        /**
         * A non-empty list gets a new adapter built from the list, this fragment and the current
         * type, shown in a vertical grid of three columns. An empty list shows the no-data view
         * instead and keeps the previous adapter.
         */
        private void setRecyclerSuite(ArrayList<ModelSuite> arrayList) {

            if (arrayList.size() > 0) {
                fragment_add_expense_recycler_who_no_data.setVisibility(View.GONE);
                fragment_add_expense_recycler_who.setVisibility(View.VISIBLE);
                adapterSuiteExpense = new AdapterChargeExpense(arrayList, this, type);
                fragment_add_expense_recycler_who.setHasFixedSize(false);
                GridLayoutManager linearLayoutManager = null;
                linearLayoutManager = new GridLayoutManager(Global.appContext, 3);
                linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                fragment_add_expense_recycler_who.setLayoutManager(linearLayoutManager);
                fragment_add_expense_recycler_who.setAdapter(adapterSuiteExpense);
            } else {
                fragment_add_expense_recycler_who_no_data.setVisibility(View.VISIBLE);
                fragment_add_expense_recycler_who.setVisibility(View.GONE);
            }

        }

        /**
         * Resets the form to defaults: role 1, split 1, empty selection, subject 0, zero total,
         * empty price and comment. It clears the three inputs, restores the four labels and
         * scrolls to the top.
         */
        public void clearData() {
            prices = 0;
            price = "";
            comment = "";
            isSuits = false;
            isfile = false;
            hazine_role = String.valueOf(1);
            hazine_who = "";
            hazine_how_to = String.valueOf(1);
            price = "";
            comment = "";
            subjectId = 0;

            // The scroll is posted so it runs on a later message-queue pass, after the text
            // changes above have been laid out.
            fragment_expense_scroll.post(new Runnable() {
                @Override
                public void run() {
                    fragment_expense_scroll.scrollTo(0, 0);
                }
            });

            fragment_add_expense_edt_comment.setText("");
            fragment_add_expense_edt_price.setText("");
            fragment_add_expense_lin_sabet_edt_sahm.setText("");
            fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " : " + "[" + getResources().getString(R.string.add_subject_howto_equal) + "]");
            fragment_add_expense_tv_role.setText(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " " + "[" + getResources().getString(R.string.add_subject_role_saken) + " ]");
            fragment_add_expense_tv_choose_suite_title.setText(Global.appContext.getResources().getString(R.string.expense_tv_choos_suite));
            fragment_add_expense_tv_subject.setText(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject));
        }

        /**
         * Empties the selection lists and the grid rows. modelSuites is not touched here, so the
         * suite data survives a clear.
         */
        private void clearArray() {
            arrayListRole.clear();
            arrayListHowto.clear();
            arrayListWho.clear();
            retroGetTowerSubjectDatas.clear();
            realmTowerSubjects.clear();
            modelSuiteExpenses.clear();
            modelSuiteExpensesSabet.clear();

        }


        /**
         * Decides from modelSuites, the unfiltered data, so a chip that filters every suite out
         * still shows the grid rather than the no-data view.
         */
        private void noData() {
            if (modelSuites.isEmpty()) {
                fragment_add_expense_recycler_who_no_data.setVisibility(View.VISIBLE);
                fragment_add_expense_recycler_who.setVisibility(View.GONE);
            } else {
                fragment_add_expense_recycler_who_no_data.setVisibility(View.GONE);
                fragment_add_expense_recycler_who.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Writes the subject title into the subject label and tries to color the subject line.
         * With subjectColor at its default empty string the color text is a lone hash sign, which
         * parseColor rejects.
         */
        public void changeTextTitleCard(String TitleCard) {
            fragment_add_expense_tv_subject.setText("موضوع هزینه [" + TitleCard + "] ");
            try {
                fragment_add_expense_lin_subject_line.setBackgroundColor(Color.parseColor("#" + subjectColor));
            } catch (Exception e) {
                // an invalid color keeps the current background
            }

        }

        /**
         * Prepares and posts a new expense, following the same steps as charge_calculation. For
         * subjects 1 and 2 the amount map becomes hazine_who and its total the price. Other
         * subjects under the particular chip send a JSON array of suite ids. The user's mobile
         * from the activity goes last in the request.
         */
        private void setNewExpenseIncome() {
            ((ActCharge) getActivity()).loadingDialog.show();
            String userMobile = ((ActCharge) getActivity()).userMobile;

            // subjects 1 and 2 are split by share per suite
            if (subjectId == 1 || subjectId == 2) {
                // Forced for subjects 1 and 2, so the share-based branch below always builds
                // hazine_who for them from the grid rows.
                isSuits = true;
                hazine_how_to = String.valueOf(1);
                hazine_who = "";
            }
            if (hazine_who.equals("")) {


                if (subjectId == 1 || subjectId == 2) {
                    Map map = new HashMap();
                    map.clear();
                    // Rows with an empty id or price are skipped. Each amount is parsed to an int
                    // before it goes into the map.
                    for (int i = 0; i < modelSuiteExpensesSabet.size(); i++) {
                        if (!modelSuiteExpensesSabet.get(i).getId().equals("") && !modelSuiteExpensesSabet.get(i).getPrice().equals("")) {
                            map.put(modelSuiteExpensesSabet.get(i).getId(), Utiles.parseNumber(modelSuiteExpensesSabet.get(i).getPrice()));
                        }
                    }
                    JSONObject jsonObject = new JSONObject(map);
                    Utiles.Log(jsonObject + "2");
                    if (isSuits) {

                        hazine_who = jsonObject.toString();
                        prices = calcPrice(jsonObject);
                    }
                } else {


                    modelSuiteExpensesMaster.clear();
                    for (int i = 0; i < modelSuiteExpenses.size(); i++) {
                        if (!modelSuiteExpenses.get(i).equals("")) {
                            modelSuiteExpensesMaster.add(modelSuiteExpenses.get(i));
                        }
                    }

                    JSONArray str = new JSONArray(modelSuiteExpensesMaster);
                    hazine_who = str.toString();

                }
            }
            // Only subjects 1 and 2 replace the price with the computed total. The separators are
            // then stripped for every subject.
            if (subjectId == 1 || subjectId == 2)
                price = String.valueOf(prices);


            price = EditText_DigitSeperator.ChangeArabicNumber(price.replace(",", "").replace("٬", ""));

            if (fragment_add_expense_lin_sabet_edt_sahm.getText().toString().equals("") && subjectId == 1) {
                showSnackbar(getString(R.string.msg_charge_not_valid), fragment_add_expense_lin_sabet_edt_sahm);
            } else if (Utiles.parseNumber(fragment_add_expense_lin_sabet_edt_sahm.getText().toString()) <= 100) {

                Snackbar.make(rootview, getActivity().getResources().getString(R.string.msg_hazine_how_not_valid), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

            }


            // For subject 1, a total of exactly 100 or below 100 dismisses the dialog and stops
            // here. Any other case sends the request. Example: three suites at 30 each total 90,
            // which fails the second check.
            if (prices == 100 && Integer.valueOf(subjectId) == 1) {
                ((ActCharge) getActivity()).loadingDialog.dismiss();

                Snackbar.make(rootview, getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

            } else if (prices < 100 && Integer.valueOf(subjectId) == 1) {

                Snackbar.make(rootview, getActivity().getResources().getString(R.string.msg_hazine_amount_not_valid), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                ((ActCharge) getActivity()).loadingDialog.dismiss();

            } else {

                RetroBaseApi client = Global.panelRetrofit.create(RetroBaseApi.class);
                // The versioned insert call sends the tower, subject, prepared price, split code,
                // selection, comment, a literal 1, the role and the user's mobile.
                Call<RetroIncome> callback = client.setNewExpenseIncome_v_41(towerId, String.valueOf(subjectId), price,
                        hazine_how_to,
                        hazine_who,
                        comment, "1", hazine_role, userMobile);

                callback.enqueue(new Callback<RetroIncome>() {
                    @Override
                    public void onResponse(Call<RetroIncome> call, Response<RetroIncome> response) {

                        if (response.isSuccessful()) {

                            RetroIncome retroSuite = response.body();
                            if (retroSuite != null) {
                                ((ActCharge) getActivity()).loadingDialog.dismiss();
                                // The form is cleared for any reply that has a body, before the
                                // status is checked.
                                clearData();
                                clearArray();

                                Snackbar.make(rootview, retroSuite.getMessage(), Snackbar.LENGTH_LONG).setAction("تشکر", null).show();
                                Utiles.Log(retroSuite.getMessage());
                                // Status 200 renews the auth token and keeps the screen. Any other
                                // positive status closes the form through the activity's back
                                // handling. Zero or a negative status keeps the screen open with
                                // the message shown above.
                                if (retroSuite.getStatus() == 200) {
                                    Global.requestAuthToken(Global.getUserInfo());
                                } else if (retroSuite.getStatus() > 0) {
                                    ((ActCharge) getActivity()).onBackPressed();
                                }
                            } else {
                                Log.e("AppTag", "ProblemAtEndPoint");
                                ((ActCharge) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }
                        } else {
                            Utiles.Log("failedToGetAPI ||| ");
                            ((ActCharge) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RetroIncome> call, Throwable t) {
                        Utiles.Log("onFailure ||| " + t.getLocalizedMessage());

                        ((ActCharge) getActivity()).loadingDialog.dismiss();

                        // The failure Snackbar appends the throwable's text to the generic error
                        // text.
                        Snackbar.make(rootview, "مشکلی رخ داده است : " + t, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                });
            }
        }

        /**
         * Returns a new list of field-by-field copies filtered by type. Types 1 and 4 keep every
         * suite, type 2 only suites whose isEmpty is 1, and type 3 only those whose isEmpty is 0.
         * Example: suite A with isEmpty 1 and suite B with 0 under type 2 give a list holding just
         * a copy of A. A type outside 1 to 4 gives an empty list.
         */
        private ArrayList<ModelSuite> typeSuite(ArrayList<ModelSuite> modelSuites) {
            ArrayList<ModelSuite> modelSuiteDox = new ArrayList<>();

            for (int i = 0; i < modelSuites.size(); i++) {
                ModelSuite modelSuite = new ModelSuite();
                switch (type) {
                    case 1:
                        modelSuite.setTitle(modelSuites.get(i).getTitle());
                        modelSuite.setMalekName(modelSuites.get(i).getMalekName());
                        modelSuite.setSakenName(modelSuites.get(i).getSakenName());
                        modelSuite.setSuiteID(modelSuites.get(i).getSuiteID());
                        modelSuite.setPersonCount(modelSuites.get(i).getPersonCount());
                        modelSuite.setFloor(modelSuites.get(i).getFloor());
                        modelSuite.setIsEmpty(modelSuites.get(i).getIsEmpty());
                        modelSuite.setParkingCount(modelSuites.get(i).getParkingCount());
                        modelSuite.setBlock(modelSuites.get(i).getBlock());
                        modelSuite.setDefaultChargeMalek(modelSuites.get(i).getDefaultChargeMalek());
                        modelSuite.setDefaultChargeSaken(modelSuites.get(i).getDefaultChargeSaken());
                        modelSuiteDox.add(modelSuite);
                        break;

                    case 2:
                        if (modelSuites.get(i).getIsEmpty().equals("1")) {
                            modelSuite.setTitle(modelSuites.get(i).getTitle());
                            modelSuite.setMalekName(modelSuites.get(i).getMalekName());
                            modelSuite.setSakenName(modelSuites.get(i).getSakenName());
                            modelSuite.setSuiteID(modelSuites.get(i).getSuiteID());
                            modelSuite.setPersonCount(modelSuites.get(i).getPersonCount());
                            modelSuite.setFloor(modelSuites.get(i).getFloor());
                            modelSuite.setIsEmpty(modelSuites.get(i).getIsEmpty());
                            modelSuite.setParkingCount(modelSuites.get(i).getParkingCount());
                            modelSuite.setBlock(modelSuites.get(i).getBlock());
                            modelSuite.setDefaultChargeMalek(modelSuites.get(i).getDefaultChargeMalek());
                            modelSuite.setDefaultChargeSaken(modelSuites.get(i).getDefaultChargeSaken());
                            modelSuiteDox.add(modelSuite);
                        }
                        break;

                    case 3:
                        if (modelSuites.get(i).getIsEmpty().equals("0")) {
                            modelSuite.setTitle(modelSuites.get(i).getTitle());
                            modelSuite.setMalekName(modelSuites.get(i).getMalekName());
                            modelSuite.setSakenName(modelSuites.get(i).getSakenName());
                            modelSuite.setSuiteID(modelSuites.get(i).getSuiteID());
                            modelSuite.setPersonCount(modelSuites.get(i).getPersonCount());
                            modelSuite.setFloor(modelSuites.get(i).getFloor());
                            modelSuite.setIsEmpty(modelSuites.get(i).getIsEmpty());
                            modelSuite.setParkingCount(modelSuites.get(i).getParkingCount());
                            modelSuite.setBlock(modelSuites.get(i).getBlock());
                            modelSuite.setDefaultChargeSaken(modelSuites.get(i).getDefaultChargeSaken());
                            modelSuite.setDefaultChargeMalek(modelSuites.get(i).getDefaultChargeMalek());
                            modelSuiteDox.add(modelSuite);
                        }
                        break;

                    case 4:
                        modelSuite.setTitle(modelSuites.get(i).getTitle());
                        modelSuite.setMalekName(modelSuites.get(i).getMalekName());
                        modelSuite.setSakenName(modelSuites.get(i).getSakenName());
                        modelSuite.setSuiteID(modelSuites.get(i).getSuiteID());
                        modelSuite.setPersonCount(modelSuites.get(i).getPersonCount());
                        modelSuite.setFloor(modelSuites.get(i).getFloor());
                        modelSuite.setIsEmpty(modelSuites.get(i).getIsEmpty());
                        modelSuite.setParkingCount(modelSuites.get(i).getParkingCount());
                        modelSuite.setBlock(modelSuites.get(i).getBlock());
                        modelSuite.setDefaultChargeMalek(modelSuites.get(i).getDefaultChargeMalek());
                        modelSuite.setDefaultChargeSaken(modelSuites.get(i).getDefaultChargeSaken());
                        modelSuiteDox.add(modelSuite);
                        break;
                }
            }
            return modelSuiteDox;
        }


        /**
         * Handles gallery results (codes 0 and 1) and camera results (1888 and 1889) for both
         * slots. Each success marks its slot, hides the placeholder icon, shows the file row with
         * the path and starts the upload. Results other than RESULT_OK are ignored.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == imageOneRequest && resultCode == Activity.RESULT_OK) {

                if (data != null) {
                    if (data.getData() != null) {
                        isfile1 = true;
                        uri1 = data.getData();
                        // A content URI's path is not a file system path. setExpIncImage resolves
                        // the real path through ImageFilePath before it reads the file.
                        file1 = new File(uri1.getPath());
                        fragment_add_expense_img_icon.setVisibility(View.GONE);
                        fragment_add_expense_lin_file1.setVisibility(View.VISIBLE);
                        fragment_add_expense_lin_tv_file.setText(uri1.getPath());

                        setExpIncImage(file1, uri1);
                    }
                }
            }
            if (requestCode == imageTwoRequest && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.getData() != null) {
                        isfile2 = true;
                        uri2 = data.getData();
                        file2 = new File(uri2.getPath());
                        fragment_add_expense_img_icon.setVisibility(View.GONE);
                        fragment_add_expense_lin_file2.setVisibility(View.VISIBLE);
                        fragment_add_expense_lin_tv_file2.setText(uri2.getPath());

                        setExpIncImage(file2, uri2);
                    }
                }
            }

            // The camera writes to the file named in showCamera, and uri1 came back from that
            // call. getBitmap decodes the photo only to check that it is readable; upload
            // continues only when it is not null.
            if (requestCode == cameraOneRequest && resultCode == Activity.RESULT_OK) {
                isCamera1 = true;
                if (uri1 != null) {
                    file1 = new File(uri1.getPath());
                    Bitmap bitmap = getBitmap(uri1.getPath());
                    if (bitmap != null) {
                        fragment_add_expense_img_icon.setVisibility(View.GONE);
                        fragment_add_expense_lin_file1.setVisibility(View.VISIBLE);
                        fragment_add_expense_lin_tv_file.setText(uri1.getPath());
                        setExpIncImage(file1, uri1);
                    } else {
                        Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                }
            }
            if (requestCode == cameraTwoRequest && resultCode == Activity.RESULT_OK) {
                isCamera2 = true;
                if (uri2 != null) {
                    file2 = new File(uri2.getPath());
                    Bitmap bitmap = getBitmap(uri2.getPath());
                    if (bitmap != null) {
                        fragment_add_expense_img_icon.setVisibility(View.GONE);
                        fragment_add_expense_lin_file2.setVisibility(View.VISIBLE);
                        fragment_add_expense_lin_tv_file2.setText(uri2.getPath());
                        setExpIncImage(file2, uri2);
                    } else {
                        Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Opens a chooser for any image type via ACTION_GET_CONTENT, using the slot's request code
         * so onActivityResult can tell which slot the picture belongs to.
         */
        private void showGallery(int selectImageCode) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), selectImageCode);
            isfile = true;
        }

        /**
         * Launches the camera to write POST_IMAGE.jpg in the external storage root, under the same
         * name for both slots. The camera receives a content URI from the package's FileProvider
         * authority. The caller gets back a file URI to the same file, whose path onActivityResult
         * reads. The cameraUri argument is overwritten before it is returned.
         */
        private Uri showCamera(int takePhotoCode, Uri cameraUri) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File f = new File(Environment.getExternalStorageDirectory(),
                    "POST_IMAGE.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", f));
            cameraUri = Uri.fromFile(f);
            startActivityForResult(intent, takePhotoCode);
            isfile = true;
            return cameraUri;
        }

        /**
         * Reuses the logout dialog layout. Its main button becomes gallery and its cancel button
         * becomes camera. status one targets slot one's request codes and any other value slot
         * two's. The camera choice also stores the returned file URI into uri1 or uri2.
         */
        private void showDialogCameraGallery(final String status) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_logout);

            dialog.getWindow().setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

            Button Galary = (Button) dialog.findViewById(R.id.dialog_btn_logout);
            Button Camera = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
            TextView tv_title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);

            Galary.setText(getActivity().getResources().getString(R.string.expense_btn_galary));
            Camera.setText(getActivity().getResources().getString(R.string.expense_btn_camera));
            tv_title.setText(getActivity().getResources().getString(R.string.expense_dialog_tv_comment));

            Galary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (status.equals("one")) {

                        showGallery(imageOneRequest);
                    } else {

                        showGallery(imageTwoRequest);

                    }

                }
            });
            Camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (status.equals("one")) {
                        uri1 = showCamera(cameraOneRequest, uri1);
                    } else {
                        uri2 = showCamera(cameraTwoRequest, uri2);
                    }

                }
            });
            dialog.show();
        }

        /**
         * Decodes the file at path to at most about IMAGE_MAX_SIZE pixels. A bounds-only pass
         * raises scale until area divided by scale squared fits, steps it back by one and decodes
         * with that sample size. createScaledBitmap then fits the area. For 4000 by 3000, which is
         * 12,000,000 pixels, scale stops at 2 and drops to 1. The full image is decoded, y is the
         * square root of 5,000,000 divided by 1.333, about 1936, and x is about 2582. An
         * IOException returns null.
         */
        private Bitmap getBitmap(String path) {

            Uri uri = Uri.fromFile(new File(path));
            InputStream in = null;
            try {
                final int IMAGE_MAX_SIZE = 5000000; // 5MP
                in = getActivity().getContentResolver().openInputStream(uri);

                // Decode image size
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(in, null, o);
                // The bounds pass consumes the stream, so it is closed and a fresh stream is
                // opened for the real decode.
                in.close();

                int scale = 1;
                while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) >
                        IMAGE_MAX_SIZE) {
                    scale++;
                }
                Log.d("", "scale = " + scale + ", orig-width: " + o.outWidth + ", orig-height: " + o.outHeight);

                Bitmap b = null;
                in = getActivity().getContentResolver().openInputStream(uri);
                // Only images above the limit are resampled and rescaled. An image already within
                // the limit reaches the plain decodeStream branch unchanged.
                if (scale > 1) {
                    scale--;
                    // scale to max possible inSampleSize that still yields an image
                    // larger than target
                    o = new BitmapFactory.Options();
                    o.inSampleSize = scale;
                    b = BitmapFactory.decodeStream(in, null, o);

                    // resize to desired dimensions
                    int height = b.getHeight();
                    int width = b.getWidth();
                    Log.d("", "1th scale operation dimenions - width: " + width + ", height: " + height);

                    // The target keeps the aspect ratio: y squared times the width-to-height ratio
                    // equals the limit, and x follows from y by the same ratio, so x times y is
                    // about IMAGE_MAX_SIZE.
                    double y = Math.sqrt(IMAGE_MAX_SIZE
                            / (((double) width) / height));
                    double x = (y / height) * width;

                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) x,
                            (int) y, true);
                    b.recycle();
                    b = scaledBitmap;

                    System.gc();
                } else {
                    b = BitmapFactory.decodeStream(in);
                }
                in.close();

                Log.d("", "bitmap size - width: " + b.getWidth() + ", height: " +
                        b.getHeight());
                return b;
            } catch (IOException e) {
                Log.e("", e.getMessage(), e);
                return null;
            }
        }


        /**
         * Resolves the image path, shrinks files larger than 1024 bytes and uploads the file as
         * multipart field file[] with type image/jpg. While the upload runs, slot one's spinner
         * shows when only slot one is taken, otherwise slot two's. The reply's id goes into the
         * first slot still holding 0, and the spinner changes to a checked or failed icon.
         */
        private void setExpIncImage(File imgFile, Uri uri) {


            if ((isfile1 || isCamera1) && !isfile2 && !isCamera2) {
                loadingImage(true, true, false);
            } else {
                if (isfile2 || isCamera2) {
                    loadingImage(true, false, false);
                }
            }

            if (uri != null) {

                String path = "";
                // Gallery picks are resolved through ImageFilePath, while camera shots already
                // carry a file path. A null or empty result keeps the file that was passed in.
                if ((isfile2 || isfile1)) {
                    ImageFilePath filePath = new ImageFilePath();
                    path = filePath.getPath(getActivity(), uri);
                } else if (isCamera1 || isCamera2) {
                    path = uri.getPath();
                }
                if (path != null && !path.isEmpty()) {
                    imgFile = new File(path);
                }
            }

            // Any exception while resizing is printed and the file is uploaded as it was.
            if (imgFile.length() > 1024) {
                try {
                    ImageResizing imageResizing = new ImageResizing();
                    Bitmap bitmap = imageResizing.decodeFile(imgFile);

                    String fileName = imgFile.getName();
                    File newFile = imageResizing.persistImage(bitmap, fileName);
                    Utiles.Log("new File :" + String.valueOf(newFile.getPath().toString()));
                    Utiles.Log("oldFile size:" + String.valueOf(imgFile.length()));
                    Utiles.Log("newFile size:" + String.valueOf(newFile.length()));
                    imgFile = newFile;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            MultipartBody.Part filePart;
            if ((imgFile != null) && (uri != null)) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
                filePart = MultipartBody.Part.createFormData("file[]", imgFile.getName(), requestBody);
            } else {
                // With no URI an empty file[] part is sent in place of the image.
                filePart = MultipartBody.Part.createFormData("file[]", "");
            }

            RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
            // Set before the call, so the onResume that follows the picker's return skips the form
            // reset.
            isUploadingImage = true;
            Call<RetroExpIncImage> call = retroBaseApi.newExpIncImage(filePart, false, "1");
            call.enqueue(new Callback<RetroExpIncImage>() {
                @Override
                public void onResponse(Call<RetroExpIncImage> call, Response<RetroExpIncImage> response) {
                    if (response.isSuccessful()) {
                        RetroExpIncImage retroExpIncImage = response.body();
                        if (retroExpIncImage != null) {
                            imageStatus = retroExpIncImage.getStatus();
                            imageMessage = retroExpIncImage.getMessage();
                            if (imageStatus == 1) {


                                // Slot choice by the stored ids: 0 and 0 fills the first slot; 34
                                // and 0 fills the second; 0 and 35 fills the first; two stored ids
                                // show a problem Snackbar and the new id is not stored.
                                if (imageId1.equals("0") && imageId2.equals("0")) {
                                    imageId1 = retroExpIncImage.getImgID();
                                } else if (!imageId1.equals("0") && imageId2.equals("0")) {
                                    imageId2 = retroExpIncImage.getImgID();
                                } else if (imageId1.equals("0") && !imageId2.equals("0")) {
                                    imageId1 = retroExpIncImage.getImgID();
                                } else if (!imageId1.equals("0") && !imageId2.equals("0")) {
                                    Snackbar.make(rootview, "مشکلی رخ داده است ", Snackbar.LENGTH_LONG)
                                            .setAction("هشدار", null).show();

                                }

                                // The same flag test as before the upload picks which spinner
                                // turns into the checked icon.
                                if ((isfile1 || isCamera1) && !isfile2 && !isCamera2) {
                                    loadingImage(false, true, true);
                                } else {
                                    if (isfile2 || isCamera2) {
                                        loadingImage(false, false, true);
                                    }
                                }
                                Snackbar.make(rootview, imageMessage, Snackbar.LENGTH_LONG)
                                        .setAction("تشکر", null).show();
                                Utiles.Log(retroExpIncImage.getMessage());

                            } else {
                                // A non-1 status shows the failed icon on that slot and the server
                                // message.
                                if ((isfile1 || isCamera1) && !isfile2 && !isCamera2) {
                                    loadingImage(false, true, false);
                                } else {
                                    if (isfile2 || isCamera2) {
                                        loadingImage(false, false, false);
                                    }
                                }

                                Log.e("ExampleVendor", "ProblemAtEndPoint");
                                Snackbar.make(rootview, imageMessage, Snackbar.LENGTH_LONG)
                                        .setAction("هشدار", null).show();
                            }
                        } else {
                            if ((isfile1 || isCamera1) && !isfile2 && !isCamera2) {
                                loadingImage(false, true, false);
                            } else {
                                if (isfile2 || isCamera2) {
                                    loadingImage(false, false, false);
                                }
                            }


                            Snackbar.make(rootview, "مشکلی رخ داده است ", Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        Utiles.Log("failedToGetAPI ||| ");
                    }
                }

                @Override
                public void onFailure(Call<RetroExpIncImage> call, Throwable t) {
                    Utiles.Log("onFailure ||| " + t);
                    if ((isfile1 || isCamera1) && !isfile2 && !isCamera2) {
                        loadingImage(false, true, false);
                    } else {
                        if (isfile2 || isCamera2) {
                            loadingImage(false, false, false);
                        }
                    }

                    Snackbar.make(rootview, "مشکلی رخ داده است : " + t, Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            });
        }

        /**
         * Deletes an uploaded image on the server. type selects the slot: true clears the second
         * file slot, false clears the first. The local camera and file flags and the image id of
         * that slot are reset only when the server reports status 1.
         */
        private void delExpInc(String imageId, final boolean type) {

            ((ActCharge) getActivity()).loadingDialog.show();
            // The mobile number stored on the activity is sent together with the image id.
            String userMobile = ((ActCharge) getActivity()).userMobile;

            Call<RetroMobileNummber> call = Global.panelRetrofit.create(RetroBaseApi.class).delExpIncImage(imageId, userMobile);
            call.enqueue(new Callback<RetroMobileNummber>() {
                @Override
                public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                    if (response.isSuccessful()) {
                        RetroMobileNummber retroObject = response.body();
                        if (retroObject != null) {
                            // Any reply with a body also empties the suite lists, whatever its
                            // status.
                            retroSuiteDatas.clear();
                            modelSuites.clear();
                            delStatus = retroObject.getStatus();
                            delMessage = retroObject.getMessage();

                            if (delStatus == 1) {
                                if (type) {
                                    imageId2 = "0";
                                    isfile2 = false;
                                    isCamera2 = false;
                                    fragment_add_expense_lin_file2.setVisibility(View.GONE);
                                    fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                                } else {
                                    imageId1 = "0";
                                    isfile1 = false;
                                    isCamera1 = false;
                                    fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                                    fragment_add_expense_lin_file1.setVisibility(View.GONE);
                                }
                                ((ActCharge) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(rootview, delMessage, Snackbar.LENGTH_LONG)
                                        .setAction("توجه",null).show();
                            } else if (delStatus == 200) {
                                Global.requestAuthToken(Global.getUserInfo());
                                ((ActCharge) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(rootview, delMessage, Snackbar.LENGTH_LONG)
                                        .setAction("هشدار",null).show();
                            } else {
                                ((ActCharge) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(rootview, delMessage, Snackbar.LENGTH_LONG)
                                        .setAction("هشدار",null).show();
                            }
                        } else {
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            ((ActCharge) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        Utiles.Log("failedToGetAPI ||| ");
                        ((ActCharge) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                }

                @Override
                public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                    ((ActCharge) getActivity()).loadingDialog.dismiss();
                    Utiles.Log("onFailure ||| " + t);
                    Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            });
        }

        /**
         * Switches one slot's image row between spinner and result icon. isFirst picks slot one or
         * slot two. While loading, the shared image title is hidden too. When loading is done,
         * isSuccess picks the checked or the failed icon.
         */
        private void loadingImage(boolean isLoading, boolean isFirst, boolean isSuccess) {
            if (isLoading && isFirst) {
                fragment_add_expense_lin_img_file.setVisibility(View.GONE);
                fragment_add_expense_tv_image_title.setVisibility(View.GONE);
                fragment_add_expense_lin_img_progressBar1.setVisibility(View.VISIBLE);
            } else if (isLoading && !isFirst) {
                fragment_add_expense_lin_img_file2.setVisibility(View.GONE);
                fragment_add_expense_tv_image_title.setVisibility(View.GONE);
                fragment_add_expense_lin_img_progressBar2.setVisibility(View.VISIBLE);
            } else if (!isLoading && isFirst && isSuccess) {
                fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
                fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
                fragment_add_expense_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));
            } else if (!isLoading && isFirst && !isSuccess) {
                fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
                fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
                fragment_add_expense_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));
            } else if (!isLoading && !isFirst && isSuccess) {
                fragment_add_expense_lin_img_file2.setVisibility(View.VISIBLE);
                fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
                fragment_add_expense_lin_img_file2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));
            } else if (!isLoading && !isFirst && !isSuccess) {
                fragment_add_expense_lin_img_file2.setVisibility(View.VISIBLE);
                fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
                fragment_add_expense_lin_img_file2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));
            }
        }

        /**
         * Shows the inputs for the current subject. Subject 1 shows the share panel and hides
         * price and how-to. Subject 2 hides price, share and how-to, and toggles the suite panel,
         * which requests suites when it was closed. Any other subject shows price and how-to and
         * hides the share panel.
         */
        public void setVisibilityMainType() {
        if (subjectId == 1) {
            fragment_add_expense_edt_price.setVisibility(View.GONE);
            fragment_add_expense_rel_sabet.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_sabet.setVisibility(View.VISIBLE);
            fragment_add_expense_rel_howto.setVisibility(View.GONE);
            fragment_add_expense_lin_howto.setVisibility(View.GONE);
        } else if (subjectId == 2) {
            fragment_add_expense_edt_price.setVisibility(View.GONE);
            fragment_add_expense_rel_sabet.setVisibility(View.GONE);
            fragment_add_expense_lin_sabet.setVisibility(View.GONE);
            fragment_add_expense_rel_howto.setVisibility(View.GONE);
            fragment_add_expense_lin_howto.setVisibility(View.GONE);
            utility("who");
        } else {
            fragment_add_expense_edt_price.setVisibility(View.VISIBLE);
            fragment_add_expense_rel_sabet.setVisibility(View.GONE);
            fragment_add_expense_lin_sabet.setVisibility(View.GONE);
            fragment_add_expense_rel_howto.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_howto.setVisibility(View.VISIBLE);
        }
    }

        /**
         * Adds up every value of the object as an int. A value getInt cannot convert is printed
         * and skipped. For example, suites 5, 7 and 9 at 1500 each give 4500. The sum is a plain
         * int, so totals beyond the int range wrap around.
         */
        private int calcPrice(JSONObject who) {
            Iterator<String> keys = who.keys();

            int sum = 0;
            while (keys.hasNext()) {
                String k = keys.next();

                try {
                    sum += who.getInt(k);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return sum;
        }

        @Override
        public void onStop() {
            super.onStop();
        }

        /**
         * Formats the share field with grouping separators while the user types and publishes the
         * parsed value to sumSahm. It removes itself while rewriting the text, so its own setText
         * does not re-enter afterTextChanged, and adds itself back at the end, including after a
         * parse failure.
         */
        public class ExpNumberTextWatcher implements TextWatcher {
            private DecimalFormat df;
            private DecimalFormat dfnd;
            private boolean hasFractionalPart;
            private EditText et;

            private static final String TAG = "NumberTextWatcher";

            public ExpNumberTextWatcher(EditText editText) {
                // df keeps up to two fraction digits and always shows the decimal separator; dfnd
                // shows whole numbers only. Both take their separators from the default locale.
                df = new DecimalFormat("#,###.##");
                df.setDecimalSeparatorAlwaysShown(true);
                dfnd = new DecimalFormat("#,###");
                this.et = editText;
                hasFractionalPart = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                et.removeTextChangedListener(this);

                try {
                    int inilen, endlen;
                    inilen = et.getText().length();

                    // The locale's grouping separator is removed before parsing, so in a locale
                    // where the separator is a comma the text 12,345 parses as 12345.
                    String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");

                    Number n = df.parse(v);
                    int cp = et.getSelectionStart();
                    // hasFractionalPart was set by onTextChanged, which runs before this method
                    // for the same edit.
                    if (hasFractionalPart) {
                        PersianEditText.keepTypedFraction(df, v);
                        et.setText(df.format(n));
                    } else {
                        et.setText(dfnd.format(n));
                    }
                    endlen = et.getText().length();
                    // The caret keeps its distance from the end of the text. Typing the fourth
                    // digit of 1234 with the caret at 4 changes the text to 1,234 of length 5, so
                    // the caret goes to 4 plus 5 minus 4, which is 5, the end.
                    int sel = (cp + (endlen - inilen));
                    if (sel > 0 && sel <= et.getText().length()) {
                        et.setSelection(sel);
                    } else if (sel <= 0) {
                        et.setSelection(0);
                    } else {
                        // When the shifted position is past the end, the caret goes one before
                        // the end instead.
                        et.setSelection(et.getText().length() - 1);
                    }

                    // Both separators are removed before parsing, so the share total used by the
                    // grid is the plain number.
                    sumSahm = Utiles.parseNumber(et.getText().toString().replace(",", "").replace("٬", ""));
                    // The adapter is refreshed after every accepted edit so that rows depending on
                    // sumSahm show the new total. There is none before the suite list has loaded,
                    // or for a tower without suites.
                    if (adapterSuiteExpense != null) adapterSuiteExpense.notifyDataSetChanged();

                } catch (NumberFormatException nfe) {
                } catch (ParseException e) {
                }

                et.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            /**
             * Recomputed on every edit, from whether the text holds the locale's decimal
             * separator.
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()))) {
                    hasFractionalPart = true;
                } else {
                    hasFractionalPart = false;
                }
            }
        }
    }


    
    /**
     * Tab host for the expense list. It puts two FragmentExpenseList pages in a ViewPager with
     * custom tab views labeled all and unpaid. When a page is selected, it tells that page which
     * of its two lists to show.
     */
    public static class FragmentExpensesList extends Fragment {


        private Realm mRealm;
        private Dialog_ShowNoNet dlg_show_no_net;
        private String towerId;
        private int status;
        private String message;
        private TextView fragment_invoice_tv_title_date;
        private RecyclerView fragment_exp_inc_recycler;
        public FrameLayout addExpFrame;
        private ViewPager viewPager;
        private TabLayout tabLayout;
        private LinearLayout fragment_exp_inc_lin_nodata;
        private RelativeLayout fragment_invoice_sub_toolbar;
        private FloatingActionButton fragment_expense_add;

        private View rootview;
        private FragmentAddUpdateExpense fragmentAddUpdateExpense = new FragmentAddUpdateExpense();
        private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatas = new ArrayList<>();
        private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatasAllExps = new ArrayList<>();
        private ArrayList<RealmExpense> realmExpenses = new ArrayList<>();
        /**
         * Tab indices that match the order in which setupViewPager adds the pages.
         */
        private static final int TAB_ALL_EXPS = 0;
        private static final int TAB_NOTPAID_EXPS = 1;
        ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDataArray=new ArrayList<>();
        ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDataArrayNotPaid=new ArrayList<>();

        private ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDatas = new ArrayList<>();
        private ArrayList<ModelAdminExpensesPicture> modelAdminExpensesPictures = new ArrayList<>();
        private ArrayList<RealmAdminExpensesPicture> realmAdminExpensesPictures = new ArrayList<>();
        private int sumPrice = 0;
        private HelperCache helperCache = new HelperCache();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootview = inflater.inflate(R.layout.fragment_expenses_list, container, false);

            init();
            return rootview;
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        /**
         * Builds the pager first, so setupWithViewPager can create one tab per page. Then it
         * replaces each tab's view with a custom TextView in the app typeface. The tabs have to
         * exist before getTabAt is called, because it returns null for an index that has no tab.
         */
        public void init() {

            fragment_exp_inc_recycler =  rootview.findViewById(R.id.fragment_exp_inc_recycler);
            fragment_exp_inc_lin_nodata =  rootview.findViewById(R.id.fragment_exp_inc_lin_nodata);
            fragment_invoice_tv_title_date =  rootview.findViewById(R.id.fragment_invoice_tv_title_date);

            viewPager =  rootview.findViewById(R.id.viewpager);
            setupViewPager(viewPager);

            tabLayout =  rootview.findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);

            //      Add Custom Tab To TabLayout
            TextView tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
            tabOne.setText(getString(R.string.tab_fragment_all_exps));
            tabOne.setTypeface(Global.appTypeface);
            tabLayout.getTabAt(TAB_ALL_EXPS).setCustomView(tabOne);

            TextView tabTwo = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
            tabTwo.setText(R.string.tab_fragment_not_paid_exps);
            tabTwo.setTypeface(Global.appTypeface);
            tabLayout.getTabAt(TAB_NOTPAID_EXPS).setCustomView(tabTwo);

            tabLayout.setTabMode(TabLayout.MODE_FIXED);


            // The tab strip is stretched to full width, so the fixed mode divides it evenly
            // between the two tabs.
            ViewGroup.LayoutParams params = tabLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tabLayout.setLayoutParams(params);

            addExpFrame=rootview.findViewById(R.id.addExpFrame);
            final ImageView imageViewBack= rootview.findViewById(R.id.imageViewBack);

            // The unpaid tab is selected before the page listener is attached, so this selection
            // does not trigger it. Each page shows its unpaid list after loading anyway.
            tabLayout.getTabAt(TAB_NOTPAID_EXPS).select();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The page at the new index is asked to show its list: index 0 the full list,
                    // anything else the unpaid one. The cast holds because setupViewPager only
                    // adds FragmentExpenseList pages.
                    PageSelected=i;
                    FragmentExpenseList selectedTabFragmentExps=(FragmentExpenseList) adapter.getItem(PageSelected);
                    selectedTabFragmentExps.ShowSelectedTabExps(PageSelected);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }

        public int PageSelected = 0;

        private ViewPagerAdapter adapter=null;

        private void setupViewPager(ViewPager viewPager) {

            // The pages are hosted by this fragment's child manager.
            adapter = new ViewPagerAdapter(getChildFragmentManager());
            // Two separate page instances, each with its own arrays and its own fetch on resume.
            // The order makes index 0 the full list and index 1 the unpaid list.
            adapter.addFragment(new FragmentExpenseList(), getString(R.string.tab_fragment_all_exps));
            adapter.addFragment(new FragmentExpenseList(), getString(R.string.tab_fragment_not_paid_exps));

            viewPager.setAdapter(adapter);
        }

        /**
         * FragmentStatePagerAdapter over two parallel lists of pages and titles. addFragment
         * appends to both at once, which keeps them the same length for getPageTitle.
         */
        class ViewPagerAdapter extends FragmentStatePagerAdapter {

            private final List<Fragment> mFragmentList = new ArrayList<>();
            private final List<String> mFragmentTitleList = new ArrayList<>();


            public ViewPagerAdapter(FragmentManager fragmentManager) {
                super(fragmentManager);
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }


            public void addFragment(Fragment fragment, String showTitle) {
                mFragmentList.add(fragment);
                mFragmentTitleList.add(showTitle);
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return mFragmentTitleList.get(position);
            }


        }
    }


    /**
     * One page of the expense list. Each time it resumes it fetches the tower's charge expenses,
     * caches them in Realm, builds a full list and an unpaid list, and shows the unpaid one. The
     * adapter receives the activity, so selections made on a row go to the activity's state rather
     * than to this page.
     */
    public static class FragmentExpenseList extends Fragment {


        private Realm mRealm;
        private Dialog_ShowNoNet dlg_show_no_net;
        private String towerId;
        private int status;
        private String message;
        private TextView fragment_invoice_tv_title_date;
        private RecyclerView fragment_exp_inc_recycler;
        private LinearLayout fragment_exp_inc_lin_nodata;
        private RelativeLayout fragment_invoice_sub_toolbar,fragment_invoice_date_toolbar;
        private FloatingActionButton fragment_expense_add;
        private Dialog dialog_loading ;

        private View rootview;
        private SpotlightView spotLight;
        private static final String INTRO_CARD = "fab_intro_expense" ;
        private FragmentAddUpdateExpense fragmentAddUpdateExpense= new FragmentAddUpdateExpense();
        private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatas = new ArrayList<>();
        private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatasAllExps = new ArrayList<>();
        private ArrayList<RealmExpense> realmExpenses = new ArrayList<>();
        ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDataArray=new ArrayList<>();
        ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDataArrayNotPaid=new ArrayList<>();

        private ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDatas = new ArrayList<>();
        private ArrayList<ModelAdminExpensesPicture> modelAdminExpensesPictures = new ArrayList<>();
        private ArrayList<RealmAdminExpensesPicture> realmAdminExpensesPictures = new ArrayList<>();
        private int sumPrice = 0;
        private HelperCache helperCache = new HelperCache();
        public String Currency = "";
        private AdapterSelectiveExpense adapterExpense;



        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootview = inflater.inflate(R.layout.fragment_expense, container, false);

            init();
            ((ActCharge)getActivity()).AllExpIncArray.clear();
            Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));

            return rootview;
        }

        @Override
        public void onResume() {
            super.onResume();
            // The fetch repeats on every resume, so returning to the page reloads both lists and
            // the total.
            fragment_invoice_date_toolbar.setVisibility(View.GONE);
            sendOrGetDataFromServer("getExpenseIncome");

        }

        /**
         * Builds and shows a new non-cancelable loading dialog each time it is called. Each branch
         * of getExpenseIncome's callback dismisses the instance stored last.
         */
        public void DialogLoading() {
            dialog_loading = new Dialog(getActivity());
            dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_loading.setCancelable(false);
            dialog_loading.setContentView(R.layout.dialog_loading);

            TextView tv = dialog_loading.findViewById(R.id.dialog_loading_title);
            tv.setText(getString(R.string.charge_get_charge_info_progress_title));
            dialog_loading.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            dialog_loading.show();

        }

        /**
         * Binds the recycler, the no-data view and both toolbars, and hides the sub toolbar.
         * setRecyclerExpenseIncome calls it again when a list is empty.
         */
        public void init() {

            fragment_exp_inc_recycler =  rootview.findViewById(R.id.fragment_exp_inc_recycler);
            fragment_exp_inc_lin_nodata =  rootview.findViewById(R.id.fragment_exp_inc_lin_nodata);
            fragment_invoice_tv_title_date =  rootview.findViewById(R.id.fragment_invoice_tv_title_date);
            fragment_invoice_sub_toolbar =  rootview.findViewById(R.id.fragment_invoice_sub_toolbar);
            fragment_invoice_date_toolbar =  rootview.findViewById(R.id.fragment_invoice_date_toolbar);
            fragment_invoice_sub_toolbar.setVisibility(View.GONE);
        }


    /**
     * Without network it hides the recycler and offers a retry that fetches again. With network
     * only the getExpenseIncome flag does anything.
     */
    private void sendOrGetDataFromServer(String status) {
        if (!Utiles.isNetworkConnected() ){
            noData();
            showNoNet();
        } else {
            if (status.equals("getExpenseIncome"))
                getExpenseIncome();
        }
    }

    /**
     * Index 0 shows the full list and any other index the unpaid one. Both lists come from the
     * last successful fetch, so before that they are empty and the empty path runs.
     */
    public void ShowSelectedTabExps(int pageSelected) {
        setRecyclerExpenseIncome( (pageSelected == 0 ? modelExpenseIncomeDataArray :  modelExpenseIncomeDataArrayNotPaid));
        }

        /**
         * Loads the tower's charge expenses behind a loading dialog. On status 1 it writes the
         * full list and its images to Realm in one transaction, shows the full total in the
         * header, builds display models for the full and unpaid lists, and shows the unpaid list.
         * Status 200 renews the token. Other statuses and errors show a message.
         */
        public void getExpenseIncome() {

            towerId = ((ActCharge) getActivity()).towerId;

            DialogLoading();


            Global.panelRetrofit.create(RetroBaseApi.class).getExpTowerCharge(towerId).enqueue(new Callback<RetroGetExpenseIncome>() {
                @Override
                public void onResponse(Call<RetroGetExpenseIncome> call, Response<RetroGetExpenseIncome> response) {

                    if (response.isSuccessful()) {

                        RetroGetExpenseIncome retroGetExpenseIncome = response.body();

                        if (retroGetExpenseIncome != null) {

                            status = retroGetExpenseIncome.getStatus();
                            message = retroGetExpenseIncome.getMessage();

                            // Both display lists are cleared before the status is checked, so a
                            // failed status leaves both empty.
                            modelExpenseIncomeDataArray.clear();

                            modelExpenseIncomeDataArrayNotPaid.clear();

                            retroGetExpenseIncomeDatas = retroGetExpenseIncome.getRetroGetNotPaidExpenseIncomeDatas();
                            retroGetExpenseIncomeDatasAllExps = retroGetExpenseIncome.getRetroGetExpenseIncomeDatas();

                            if (status == 1) {

                                modelAdminExpensesPictures.clear();

                                realmExpenses.clear();

                                    // A Realm instance is opened from Global.realm only when none
                                    // is open. A transaction is begun only when none is running,
                                    // so a repeated fetch reuses both.
                                    if (mRealm == null || mRealm.isClosed()) {
                                        mRealm = Realm.getInstance(Global.realm);
                                    }
                                    if (!mRealm.isInTransaction()) {
                                        mRealm.beginTransaction();

                                    }

                                    sumPrice = 0;

                                    // For each expense the price is added to the total as it is
                                    // copied. With expense prices 200000 and 50000 the header
                                    // total is 250000.
                                    for (int p = 0; p < retroGetExpenseIncomeDatasAllExps.size(); p++) {

                                        RealmExpense realmExpense = new RealmExpense();
                                        realmExpense.setComment(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getComment());

                                        sumPrice += Utiles.parseNumber(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                        realmExpense.setExpensePrice(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                        realmExpense.setExpIncID(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getExpIncID());
                                        realmExpense.setHowTo(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getHowTo());
                                        realmExpense.setIncomePrice(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getIncomePrice());
                                        realmExpense.setRole(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getRole());
                                        realmExpense.setTitle(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getTitle());
                                        realmExpense.setWho(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getWho());
                                        realmExpense.setCreateDate(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getCreateDate());
                                        realmExpense.setColor(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getColor());
                                        realmExpense.setSubjectID(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getSubjectID());

                                        for (RetroGetExpenseIncomeImages images : retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeImages()) {

                                            RealmAdminExpensesPicture realmAdminExpensesPicture = new RealmAdminExpensesPicture();
                                            realmAdminExpensesPicture.setExpIncID(images.getExpIncID());
                                            realmAdminExpensesPicture.setImagesID(images.getImagesID());
                                            realmAdminExpensesPicture.setImagesUrl(images.getImagesUrl());

                                            realmAdminExpensesPictures.add(realmAdminExpensesPicture);

                                        }
                                        mRealm.copyToRealmOrUpdate(realmAdminExpensesPictures);

                                        realmExpenses.add(realmExpense);

                                    }

                                    // The header shows the total over the full list, computed in
                                    // the loop above.
                                    fragment_invoice_tv_title_date.setText(getResources().getString(R.string.expense_title_toolbar)+" "+EditText_DigitSeperator.GetMoneyFormat(String.valueOf(sumPrice))+" "+Currency);

                                    // Every stored RealmExpense is deleted and the fresh list
                                    // written in the same transaction, so the cached expenses
                                    // match this reply. The commit ends the transaction begun
                                    // above.
                                    mRealm.delete(RealmExpense.class);
                                    mRealm.copyToRealmOrUpdate(realmExpenses);
                                    mRealm.commitTransaction();



                                sumPrice =0;

                                // Display models for the full list also carry the settlement date,
                                // remainder and visibility fields, which the Realm copy above does
                                // not store.
                                for (int i = 0; i < retroGetExpenseIncomeDatasAllExps.size(); i++) {
                                    ModelExpenseIncomeData modelExpenseIncomeData = new ModelExpenseIncomeData();
                                    modelExpenseIncomeData.setComment(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getComment());

                                    sumPrice += Utiles.parseNumber(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                    modelExpenseIncomeData.setExpensePrice(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                    modelExpenseIncomeData.setExpIncID(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getExpIncID());
                                    modelExpenseIncomeData.setHowTo(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getHowTo());
                                    modelExpenseIncomeData.setIncomePrice(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getIncomePrice());
                                    modelExpenseIncomeData.setRole(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getRole());
                                    modelExpenseIncomeData.setTitle(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getTitle());
                                    modelExpenseIncomeData.setWho(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getWho());
                                    modelExpenseIncomeData.setCreateDate(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getCreateDate());
                                    modelExpenseIncomeData.setColor(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getColor());
                                    modelExpenseIncomeData.setSubjectID(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getSubjectID());
                                    modelExpenseIncomeData.setIsSettled(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getIsSettled());
                                    modelExpenseIncomeData.setSettleDate(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getSettleDate());
                                    modelExpenseIncomeData.setRemain(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getRemain());
                                    modelExpenseIncomeData.setIsShow(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getIsShow());

                                    modelExpenseIncomeDataArray.add(modelExpenseIncomeData);
                                }

                                // The unpaid list is built from a separate array of the reply, not
                                // by filtering the full list.
                                for (int i = 0; i < retroGetExpenseIncomeDatas.size(); i++) {
                                    ModelExpenseIncomeData modelExpenseIncomeData = new ModelExpenseIncomeData();
                                    modelExpenseIncomeData.setComment(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getComment());

                                    sumPrice += Utiles.parseNumber(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                    modelExpenseIncomeData.setExpensePrice(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                    modelExpenseIncomeData.setExpIncID(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getExpIncID());
                                    modelExpenseIncomeData.setHowTo(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getHowTo());
                                    modelExpenseIncomeData.setIncomePrice(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getIncomePrice());
                                    modelExpenseIncomeData.setRole(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getRole());
                                    modelExpenseIncomeData.setTitle(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getTitle());
                                    modelExpenseIncomeData.setWho(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getWho());
                                    modelExpenseIncomeData.setCreateDate(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getCreateDate());
                                    modelExpenseIncomeData.setColor(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getColor());
                                    modelExpenseIncomeData.setSubjectID(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getSubjectID());
                                    modelExpenseIncomeData.setIsSettled(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getIsSettled());
                                    modelExpenseIncomeData.setSettleDate(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getSettleDate());
                                    modelExpenseIncomeData.setRemain(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getRemain());
                                    modelExpenseIncomeData.setIsShow(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getIsShow());

                                    modelExpenseIncomeDataArrayNotPaid.add(modelExpenseIncomeData);
                                }

                                // The unpaid list is shown first, matching the tab the host
                                // selects during its setup.
                                setRecyclerExpenseIncome(modelExpenseIncomeDataArrayNotPaid);
                                dialog_loading.dismiss();

                            } else if (status == 200) {
                                dialog_loading.dismiss();
                                Global.requestAuthToken(Global.getUserInfo());
                            } else {
                                dialog_loading.dismiss();
                                Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }

                        } else {
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            dialog_loading.dismiss();
                            Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        Utiles.Log("failedToGetAPI ||| ");
                        dialog_loading.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                }

                @Override
                public void onFailure(Call<RetroGetExpenseIncome> call, Throwable t) {
                    Utiles.Log("onFailure ||| " + t);
                    dialog_loading.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                }
            });

        }

        /**
         * A non-empty list hides the no-data view and gets a new AdapterSelectiveExpense bound to
         * the activity, in a vertical linear layout. An empty list logs, rebinds the views through
         * init and hides the recycler.
         */
        private void setRecyclerExpenseIncome(ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDatas) {

            if (modelExpenseIncomeDatas.size() > 0) {
                fragment_exp_inc_lin_nodata.setVisibility(View.GONE);
                fragment_exp_inc_recycler.setVisibility(View.VISIBLE);

                adapterExpense = new AdapterSelectiveExpense(modelExpenseIncomeDatas,(ActCharge) getActivity());
                fragment_exp_inc_recycler.setHasFixedSize(false);
                // The layout manager is built on Global.appContext rather than the fragment's
                // context.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.appContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                fragment_exp_inc_recycler.setLayoutManager(linearLayoutManager);
                fragment_exp_inc_recycler.setAdapter(adapterExpense);
            } else {
                Utiles.Log("no exp inc in list");
                init();
                noData();
            }
        }

        /**
         * The no-net dialog's action dismisses the dialog and runs the fetch again, which checks
         * the connection once more.
         */
        private void showNoNet() {
            dlg_show_no_net = new Dialog_ShowNoNet(((ActCharge) getActivity()).context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg_show_no_net.dismiss();
                    sendOrGetDataFromServer("getExpenseIncome");
                }
            }, null);
            dlg_show_no_net.show();
        }

        /**
         * Hides only the recycler. The no-data layout keeps whatever visibility it already has.
         */
        private void noData() {
            fragment_exp_inc_recycler.setVisibility(View.GONE);
        }

        /**
         * Reads year, month and day from a Calendar in the default time zone and converts them
         * with gregorianToJalali. The result is year/month/day without zero padding, so
         * single-digit months and days stay one digit.
         */
        public String getDate(Date date) {
            String dateFinal = "";

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            JalaliCalendar.YearMonthDate jalaliDate = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)));
            // Jalali month is zero-based, shown one-based
            dateFinal = "" + jalaliDate.getYear() + "/" + (jalaliDate.getMonth() + 1) + "/" + jalaliDate.getDate();
            return dateFinal;
        }

        /**
         * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a Persian day name.
         * All seven values are covered, so the empty default is not returned for a date from
         * Calendar.
         */
        public String getDayName(Date date) {
            String dayName = "";
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    dayName = "یکشنبه";
                    break;
                case 2:
                    dayName = "دوشنبه";
                    break;
                case 3:
                    dayName = "سه شنبه";
                    break;
                case 4:
                    dayName = "چهارشنبه";
                    break;
                case 5:
                    dayName = "پنج شنبه";
                    break;
                case 6:
                    dayName = "جمعه";
                    break;
                case 7:
                    dayName = "شنبه";
                    break;
            }
            return dayName;
        }
    }
}
