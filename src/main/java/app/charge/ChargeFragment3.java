/*
 * Runs one step of the charge flow hosted by ActCharge. Based on the activity's pendingScreen, it
 * shows either an expense form (AddExpenseFragment) or a two-tab expense list
 * (ExpensesListFragment), and its submit button validates the form and posts a charge calculation.
 * The fragments share state through the ActCharge instance: towerId, pendingScreen, chargeData,
 * pendingItems, userMobile, listItems, its loadingDialog, and the summaryFragment and
 * detailFragment slots set here. handleAction rewrites the form's itemsJson, totalAmount and
 * priceText before sending them, so the form's views must exist at submit. getChargeInfo,
 * requestData and handleAction check AppUtils.isOnline first and show a no-network dialog instead.
 */
package app.charge;

import app.ui.ScreenClickDispatcher;
import com.cyviza.apartment.helper.HelperView;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.badoualy.stepperindicator.StepperIndicator;
import callbacks.SixValueHolder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.apartment.callbacks.MultiActionClickListener;
import apartment.ui.BillingAdapter;
import apartment.ui.SuitExpenseAdapter;
import callback.ChargeCalculationCallback;
import callback.ChargeListState;
import app.dialog.NoNetDialog;
import app.persian.FileUtils;
import app.persian.PersianEditText;
import app.persian.ThousandsTextWatcher;
import app.gms.holder.MultiTypeHolder;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import listeners.DialogDismissListener;
import model.ExpenseEntry;
import model.ExpenseItem;
import model.SuitItem;
import text.ChargeTextBuilder;
import util.AppUtils;

import com.cyviza.apartment.Api.ExpenseRecord;
import com.cyviza.apartment.realm.RealmAdminExpensesPicture;
import com.cyviza.apartment.realm.RealmExpense;
import io.realm.Realm;

/**
 * Outer step screen. onCreateView picks and commits the child fragment, onClick routes the four
 * buttons, and handleAction validates and sends. Its own views are only the frame around the
 * child: header, stepper, buttons and the charge_content_step2_sabet container the child is added
 * to.
 */
public class ChargeFragment3 extends Fragment implements View.OnClickListener {

    public ActCharge chargeActivity;
    public StepperIndicator stepIndicator;
    public RelativeLayout headerLayout, messageLayout, step1FieldsLayout, step2Layout, step2SabetLayout;


    public TextView statusText, messageText, titleLabel;
    public AppCompatButton submitButton, cancelButton, prevStepButton, showInvoiceButton;
    public LinearLayout infoLine, totalLine, buttonsLine, showButtonsLine;
    public TextView totalChargeText, totalExpenseText, penaltyText, deadTimeText;
    public ImageView statusIcon;
    public ApartmentApi apiService;
    /**
     * Created anew on every charge_calculation. Each validation failure in handleAction dismisses
     * it before returning.
     */
    public Dialog loadingDialog;
    public View rootView;
    // The action that the no-network dialog's retry sends again.
    public String pendingAction;
    /**
     * chargeId is a copy of the activity's towerId, taken in onCreateView. currency stays "" until
     * onCreateView reads the stored value.
     */
    public String chargeId, currency = "";
    /**
     * Starts at 1 but is overwritten with pendingScreen in onCreateView. handleAction uses it to
     * choose its checks: 1 and 2 run the share checks, 3 runs the selected-items check.
     */
    public int chargeType = 1;
    /**
     * Same object as the activity's chargeData. The title reads its b slot, and handleAction sends
     * its b, c and d_2 slots as strings.
     */
    public SixValueHolder chargeInfo;

    public ChargeFragment3() {
        new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_charge, container, false);

        // Every later step reads shared state through this cast reference, so the fragment only
        // works inside ActCharge. That shared state is towerId, pendingScreen, chargeData,
        // pendingItems, and the summaryFragment and detailFragment slots.
        chargeActivity = (ActCharge) getActivity();
        chargeId = chargeActivity.towerId;
        chargeType = chargeActivity.pendingScreen;
        // handleAction uses this instance. The nested fragments create their own ApartmentApi from
        // Global.tokenRetrofit on each request.
        apiService = Global.tokenRetrofit.create(ApartmentApi.class);

        stepIndicator = rootView.findViewById(R.id.stepper_indicator);
        infoLine = rootView.findViewById(R.id.charge_info_line);
        totalLine = rootView.findViewById(R.id.charge_total_line);
        showButtonsLine = rootView.findViewById(R.id.charge_buttons_sh_li);
        buttonsLine = rootView.findViewById(R.id.charge_buttons);
        headerLayout = rootView.findViewById(R.id.charge_header);
        messageLayout = rootView.findViewById(R.id.charge_content_message);
        step1FieldsLayout = rootView.findViewById(R.id.charge_content_step1_fields);
        step2Layout = rootView.findViewById(R.id.charge_content_step_2);
        step2SabetLayout = rootView.findViewById(R.id.charge_content_step2_sabet);
        submitButton = rootView.findViewById(R.id.charge_btn_submit);
        prevStepButton = rootView.findViewById(R.id.charge_prev_step);
        showInvoiceButton = rootView.findViewById(R.id.charge_btn_show_invoice);
        cancelButton = rootView.findViewById(R.id.charge_btn_cancel);
        totalChargeText = rootView.findViewById(R.id.charge_tv_total_charge_tower);
        totalExpenseText = rootView.findViewById(R.id.charge_tv_total_expense_tower);
        penaltyText = rootView.findViewById(R.id.charge_tv_penalty);
        deadTimeText = rootView.findViewById(R.id.charge_tv_dead_time);
        messageText = rootView.findViewById(R.id.charge_tv_message);
        statusText = rootView.findViewById(R.id.charge_status);
        titleLabel = rootView.findViewById(R.id.charge_tv_title_lable);
        AppCompatEditText titleText = rootView.findViewById(R.id.charge_edt_title);
        AppCompatEditText deadTimeEditText = rootView.findViewById(R.id.charge_edt_dead_time);
        AppCompatEditText penaltyEditText = rootView.findViewById(R.id.charge_edt_penalty);
        statusIcon = rootView.findViewById(R.id.ic_charge_status);

        TextView towerNameText = rootView.findViewById(R.id.fragment_charge_top_tv_title);
        towerNameText.setText(String.format(getString(R.string.fragment_charge_title),
                (String) chargeActivity.chargeData.b));

        // Marks index 2 on the stepper. The visibility block that follows leaves only the header,
        // the buttons row, the previous button, submit, and the step2SabetLayout container that
        // holds the child fragment.
        stepIndicator.setCurrentStep(2);

        totalLine.setVisibility(View.GONE);
        prevStepButton.setVisibility(View.VISIBLE);

        infoLine.setVisibility(View.GONE);
        buttonsLine.setVisibility(View.VISIBLE);
        showButtonsLine.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        headerLayout.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
        step1FieldsLayout.setVisibility(View.GONE);
        step2Layout.setVisibility(View.GONE);

        submitButton.setVisibility(View.VISIBLE);
        step2SabetLayout.setVisibility(View.VISIBLE);
        statusIcon.setImageDrawable(getContext().getDrawable(R.mipmap.ic_checked_white));

        // Set up listeners
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        prevStepButton.setOnClickListener(this);
        showInvoiceButton.setOnClickListener(this);

        // Set here so handleAction can read it. The title above reads chargeData directly because
        // it runs before this assignment.
        chargeInfo = chargeActivity.chargeData;
        // The new fragment is stored in its activity slot before showStepFragment runs, so later
        // calls can remove it and handleAction can read the form. Example: pendingScreen 2 puts an
        // AddExpenseFragment in summaryFragment, and 3 puts an ExpensesListFragment in
        // detailFragment.
        if (chargeActivity.pendingScreen == 1 || chargeActivity.pendingScreen == 2) {
            chargeActivity.summaryFragment = new AddExpenseFragment();
            showStepFragment(chargeActivity.summaryFragment);
        } else {
            chargeActivity.detailFragment = new ExpensesListFragment();
            showStepFragment(chargeActivity.detailFragment);
        }

        currency = HelperView.storedString(Global.appContext, R.string.CToman,
                Global.preferences, "ShPCurrency");

        return rootView;
    }

    /**
     * Swaps the step content. Both activity slots are removed before the given fragment is added
     * to charge_content_step2_sabet, so the container ends up holding only the new one. Callers
     * assign the fragment to its slot first, as onCreateView does. addToBackStack(null) lets Back
     * undo the swap. commit() only schedules the change, so the child's views exist only after the
     * manager runs it.
     */
    public final void showStepFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Reordering lets the manager run the two removals and the add as one change instead of
        // three separate ones.
        transaction.setReorderingAllowed(true);
        transaction.remove(chargeActivity.summaryFragment);
        transaction.remove(chargeActivity.detailFragment);
        transaction.add(R.id.charge_content_step2_sabet, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Two-page tab view. It only builds the pager and its tabs, and each ExpensesTabFragment page
     * loads its own data when it resumes. The constructor keeps none of the objects it creates;
     * the Realm instance it gets is closed at once.
     */
    public static class ExpensesListFragment extends Fragment {

        public TabLayout tabLayout;
        public ViewPager viewPager;
        public View contentView;
        public int tabPosition;
        public TabPagerAdapter pagerAdapter;

        public ExpensesListFragment() {
            new ChargeListState();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            Realm.getInstance(Global.realm).close();
            new ArrayList<>();
            tabPosition = 0;
            pagerAdapter = null;
        }

        @Override
        public final void onResume() {
            super.onResume();
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            contentView = inflater.inflate(R.layout.fragment_expenses_list, container, false);
            RecyclerView expenseRecycler = contentView.findViewById(R.id.fragment_exp_inc_recycler);
            LinearLayout emptyLayout = contentView.findViewById(R.id.fragment_exp_inc_lin_nodata);
            TextView dateText = contentView.findViewById(R.id.fragment_invoice_tv_title_date);

            viewPager = contentView.findViewById(R.id.viewpager);
            // The child fragment manager ties the two pages to this fragment's lifecycle rather
            // than to the activity's.
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            ExpensesTabFragment allFragment = new ExpensesTabFragment();
            String allTitle = getString(R.string.tab_fragment_all_exps);
            // fragments and titles are kept in step, so index 0 is the all-expenses page and index
            // 1 the not-paid page. Both pages are ExpensesTabFragment instances created with no
            // arguments.
            pagerAdapter.fragments.add(allFragment);
            pagerAdapter.titles.add(allTitle);
            ExpensesTabFragment notPaidFragment = new ExpensesTabFragment();
            String notPaidTitle = getString(R.string.tab_fragment_not_paid_exps);
            pagerAdapter.fragments.add(notPaidFragment);
            pagerAdapter.titles.add(notPaidTitle);

            // The adapter must be set before setupWithViewPager so the TabLayout creates one tab
            // per page. The getTabAt(0) and getTabAt(1) calls below depend on those two tabs
            // existing.
            viewPager.setAdapter(pagerAdapter);
            tabLayout = contentView.findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);

            // The custom tab views exist to apply Global.appTypeface to the labels. They are
            // inflated with a null parent, so the tab supplies their layout params.
            TextView allTab = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
            allTab.setText(getString(R.string.tab_fragment_all_exps));
            allTab.setTypeface(Global.appTypeface);

            tabLayout.getTabAt(0).setCustomView(allTab);
            TextView notExpTab = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
            notExpTab.setText(R.string.tab_fragment_not_paid_exps);
            notExpTab.setTypeface(Global.appTypeface);

            tabLayout.getTabAt(1).setCustomView(notExpTab);
            // MODE_FIXED with a MATCH_PARENT width spreads the two tabs across the full row.
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            ViewGroup.LayoutParams params = tabLayout.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            tabLayout.setLayoutParams(params);

            FrameLayout addExpenseFrame = contentView.findViewById(R.id.addExpFrame);
            ImageView backImageView = contentView.findViewById(R.id.imageViewBack);

            // The list opens on the not-paid page, index 1, instead of the first page.
            tabLayout.getTabAt(1).select();

            viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

            return contentView;
        }


    }

    /**
     * One page of the expense list. On every resume it fetches the tower's expense data, and
     * ExpenseListCallback receives this fragment. setupList puts a given item list into the
     * recycler. Most list fields are allocated in the constructor and are not filled anywhere in
     * this class.
     */
    public static class ExpensesTabFragment extends Fragment {

        public Dialog progressDialog;
        public TextView dateText;
        public NoNetDialog noNetDialog;
        public BillingAdapter expAdapter;
        public RecyclerView expenseRecycler;
        public View tabView;
        public RelativeLayout subToolbar, dateToolbar;
        public LinearLayout emptyLayout;
        public int itemPosition;
        public String imageRegistarUrl;
        /**
         * Refreshed from the activity's towerId just before each request in getChargeInfo.
         */
        public String chargeId;
        public Realm realmHelper;
        public ArrayList<ExpenseItem> billItems;
        public ArrayList<ExpenseItem> listLast;
        public final ArrayList<ExpenseItem> paidItems;
        public final ArrayList<ExpenseItem> unpaidItems;
        public final ArrayList<ExpenseItem> dateItems;
        public final ArrayList<ExpenseItem> priceItems;
        public final ArrayList<ExpenseItem> incExpItems;
        public int tabPage;
        public String currencyToman;
        public int responseStatus;
        public String responseMessage;
        public int totalValue;
        public ArrayList<ExpenseRecord> itemsA = new ArrayList<>();
        public ArrayList<ExpenseRecord> itemsB = new ArrayList<>();
        public final ArrayList<ExpenseItem> allItems = new ArrayList<>();
        public final ArrayList<ExpenseItem> notPaidItems = new ArrayList<>();
        public final ArrayList<RealmExpense> realmItems = new ArrayList<>();
        public final ArrayList<RealmExpense> records = new ArrayList<>();
        public final ArrayList<RealmAdminExpensesPicture> detailItems = new ArrayList<>();

        public ExpensesTabFragment() {
            new ChargeListState();
            billItems = new ArrayList<>();
            listLast = new ArrayList<>();
            paidItems = new ArrayList<>();
            unpaidItems = new ArrayList<>();
            dateItems = new ArrayList<>();
            new ArrayList<>();
            priceItems = new ArrayList<>();
            incExpItems = new ArrayList<>();
            tabPage = 0;
            Realm.getInstance(Global.realm).close();
            new ArrayList<>();
            currencyToman = "";
        }

        /**
         * Runs after onCreateView, so bindViews has already set dateToolbar. The data is fetched
         * again each time the page resumes, so the loading dialog appears on every return.
         */
        @Override
        public final void onResume() {
            super.onResume();
            dateToolbar.setVisibility(View.GONE);
            getChargeInfo();
        }

        /**
         * Looks views up in tabView, so it must run after onCreateView inflates it. setupList
         * calls it again on the empty path. Each call hides subToolbar.
         */
        public final void bindViews() {
            expenseRecycler = tabView.findViewById(R.id.fragment_exp_inc_recycler);
            emptyLayout = tabView.findViewById(R.id.fragment_exp_inc_lin_nodata);
            dateText = tabView.findViewById(R.id.fragment_invoice_tv_title_date);
            subToolbar = tabView.findViewById(R.id.fragment_invoice_sub_toolbar);
            dateToolbar = tabView.findViewById(R.id.fragment_invoice_date_toolbar);
            subToolbar.setVisibility(View.GONE);
        }

        /**
         * Offline, it hides the list and shows a NoNetDialog whose listener receives this
         * fragment; nothing is fetched. Online, it shows a non-cancelable loading dialog and
         * enqueues getExpenseTowerCharge for the current towerId. The user cannot close
         * progressDialog, and nothing in this method dismisses it.
         */
        public final void getChargeInfo() {
            if (!AppUtils.isOnline()) {
                expenseRecycler.setVisibility(View.GONE);
                noNetDialog = new NoNetDialog(((ActCharge) getActivity()).activity, new CancelClickListener(this));
                noNetDialog.show();
                return;
            }
            chargeId = ((ActCharge) getActivity()).towerId;
            progressDialog = new Dialog(getActivity());
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(R.layout.dialog_loading);
            TextView title = progressDialog.findViewById(R.id.dialog_loading_title);
            title.setText(getString(R.string.charge_get_charge_info_progress_title));
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            progressDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            progressDialog.show();

            Global.tokenRetrofit.create(ApartmentApi.class).getExpenseTowerCharge(chargeId)
                    .enqueue(new ExpenseListCallback(this));
        }

        /**
         * For a non-empty list, it shows the recycler and attaches a new BillingAdapter that holds
         * the given list itself, with a vertical LinearLayoutManager built on the application
         * context. For an empty list, it logs, rebinds the views and hides the recycler;
         * emptyLayout keeps whatever visibility it already had.
         */
        public final void setupList(ArrayList<ExpenseItem> items) {
            if (items.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                expenseRecycler.setVisibility(View.VISIBLE);
                ActCharge chargeActivity = (ActCharge) getActivity();

                // The adapter's public fields are filled directly before setAdapter, so they are
                // in place when the recycler first binds rows.
                BillingAdapter adapter = new BillingAdapter(1);
                adapter.images = new ArrayList<>();
                adapter.imageListParser = new MultiTypeHolder(19);
                adapter.firstImageUrl = "";
                new ArrayList<>();
                adapter.items = items;
                adapter.context = chargeActivity;
                expAdapter = adapter;
                expenseRecycler.setHasFixedSize(false);
                Context appContext = Global.appContext;
                LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                expenseRecycler.setLayoutManager(layoutManager);
                expenseRecycler.setAdapter(expAdapter);
                return;
            }
            AppUtils.log("no exp inc in list");
            bindViews();
            expenseRecycler.setVisibility(View.GONE);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // bindViews must follow the inflate, and onResume depends on the views it sets. Each
            // page creation clears the activity's listItems, and both pages clear the same list.
            tabView = inflater.inflate(R.layout.fragment_expense, container, false);

            bindViews();

            ((ActCharge) getActivity()).listItems.clear();

            currencyToman = HelperView.storedString(Global.appContext, R.string.CToman,
                    Global.preferences, "ShPCurrency");

            return tabView;
        }

    }

    /**
     * Expense and income entry form. Its sections open and close through toggleSection. Suites
     * come from getTowerSuit into a grid whose adapter is given this fragment. Up to two images go
     * through uploadFile, and requestData builds create or edit requests.
     * ChargeFragment3.handleAction also reads and rewrites this fragment's fields, so they act as
     * shared state.
     */
    public static class AddExpenseFragment extends Fragment {

        public View dialogRoot;
        public RelativeLayout subjectHeader, toolbarLayout, sabetHeader, suiteListLayout,
                cancelLayout, noDataLayout, roleHeader, howtoHeader, suiteHeader;
        public LinearLayout sabetContent, roleContent, file1Layout, file2Layout, roleSakenLayout,
                roleMalekLayout, howtoEqualLayout, howtoMetrajLayout, howtoPersonLayout,
                howtoParkingLayout, suiteEmptyLayout, suiteFullLayout, suiteParticularLayout, suiteAllLayout, howtoContent;
        public TextView fileNameText1, fileNameText2, roleView, subjectView, progressText,
                suiteTitleText, suiteAllText, suiteEmptyText, suiteFullText, suiteParticularText, howtoText;
        public ImageView roleMalekRadio, roleSakenRadio, file1Icon, file2Icon, suiteArrow, howtoArrow,
                roleArrow, howtoEqualRadio, howtoMetrajRadio, howtoPersonRadio, howtoParkingRadio, deleteFile2Button,
                deleteFileButton, iconImage, sabetArrow;
        public ProgressBar progressBar1, progressBar2;
        public ScrollView scrollView;
        public EditText commentEdit;
        public AppCompatEditText priceEdit;
        public AppCompatEditText stickyEdit;
        public Button insertButton, closeButton, addImageButton;
        public RecyclerView suiteRecycler;
        /**
         * itemsJson holds the recipients. For chargeType 1 and 2 it is a JSON object of suiteId to
         * share; for other types it is a JSON array of selected ids. onResume sets it to "[-1]"
         * for other types, and requestData rebuilds it only when it is empty. resetForm sets
         * typeCode and expenseValue to "1", and both are sent as strings.
         */
        public String
                expenseType,
                subjectText,
                roleText,
                typeCode,
                itemsJson,
                commentText,
                priceText,
                expenseValue,
                chargeIdText,
                suiteCode = "0",
                howtoCode = "0";

        /**
         * Request code 1. onActivityResult treats it as the picker result for the second image
         * slot, and code 0 as the first slot.
         */
        public final int requestType = 1;
        /**
         * chargeType is reloaded from pendingScreen in each onResume and set to 0 by resetForm.
         * totalAmount is the share sum from sumJsonValues. sectionStep selects both the
         * filterSuites mode and the grid adapter's mode; it is 4 until onResume sets it to 1.
         */
        public int chargeType = 0, uploadState, totalAmount = 0, suiteAmount = 0, sectionStep = 4;
        public int imageCount, selectedIndex;

        /**
         * Request codes for the two capture results. requestType (1) and 0 are the picker codes
         * that onActivityResult checks.
         */
        public final int requestTypeCamera = 1888, requestTypeGallery = 1889;
        /**
         * Slot 1 uses imageFile, imageUri, pickedImage and cameraShot; slot 2 uses the fields
         * ending in 2. The picked and camera flags choose how uploadFile resolves the path and
         * which progress slot it updates. resetForm does not clear them.
         */
        public File imageFile, imageFile2;
        public boolean cameraShot = false, cameraShot2 = false, pickedImage = false,
                pickedImage2 = false, hasData = false;
        /**
         * uploadFile sets this before the request goes out. onResume skips its whole setup while
         * it is true. onActivityResult runs before onResume, so returning from the picker or
         * camera after an upload neither resets the form nor fetches suites again.
         */
        public boolean imageUploaded = false;

        public Uri imageUri, imageUri2;
        /**
         * suiteItemsSelected is the source that onResume filters into the grid and that
         * toggleItemsListVisibility checks. selectedSuites holds ExpenseEntry shares and
         * selectedItems holds chosen ids. The request builders skip entries whose id or amount is
         * an empty string.
         */
        public final ArrayList<SuitItem> suiteItems = new ArrayList<>();
        public final ArrayList<SuitItem> suiteItemsAll = new ArrayList<>();
        public final ArrayList<SuitItem> suiteItemsFull = new ArrayList<>();
        public ArrayList suiteItemsFiltered = new ArrayList<>();
        public final ArrayList<SuitItem> suiteItemsSelected = new ArrayList<>();
        public final ArrayList<SuitItem> suiteItemsEmpty = new ArrayList<>();
        public final ArrayList<SuitItem> suiteItemsParticular = new ArrayList<>();

        public final ArrayList<ExpenseEntry> selectedSuites = new ArrayList<>();
        public final ArrayList<String> selectedItems = new ArrayList<>();
        public final ArrayList<String> selectedItemsCopy = new ArrayList<>();
        public SuitExpenseAdapter suiteAdapter;

        public AddExpenseFragment() {
            new ArrayList<>();
        }

        /**
         * Reuses the two-button dialog_logout layout as a source chooser. The OK button, labeled
         * with expense_btn_galary, gets PickImageClickListener; the cancel button, labeled with
         * expense_btn_camera, gets DatePickClickListener. Each listener receives the fragment, the
         * dialog and expenseType. The dialog is cancelable, so tapping outside closes it without a
         * choice.
         */
        public static void showImagePickerDialog(AddExpenseFragment context, final String expenseType) {
            final Dialog alertDialog = new Dialog(context.getActivity());
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCancelable(true);
            alertDialog.setContentView(R.layout.dialog_logout);
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            Button ok = alertDialog.findViewById(R.id.dialog_btn_logout);
            Button cancel = alertDialog.findViewById(R.id.dialog_logout_btn_cancel);
            TextView title = alertDialog.findViewById(R.id.dialog_logout_tv_title);
            ok.setText(context.getActivity().getResources().getString(R.string.expense_btn_galary));
            cancel.setText(context.getActivity().getResources().getString(R.string.expense_btn_camera));
            title.setText(context.getActivity().getResources().getString(R.string.expense_dialog_tv_comment));
            ok.setOnClickListener(new PickImageClickListener(context, alertDialog, expenseType));
            cancel.setOnClickListener(new DatePickClickListener(context, alertDialog, expenseType));
            alertDialog.show();
        }

        /**
         * Shows the activity's shared loading dialog, then sends deleteExpenseIncomeImage for
         * chargeId and the activity's userMobile. ChargeInfoCallback receives the fragment and the
         * history flag. Nothing in this method dismisses the dialog.
         */
        public static void loadExpenseList(AddExpenseFragment context, String chargeId, boolean history) {
            ((ActCharge) context.getActivity()).loadingDialog.show();
            String userMobileI = ((ActCharge) context.getActivity()).userMobile;
            ApartmentApi api2 = Global.tokenRetrofit.create(ApartmentApi.class);

            api2.deleteExpenseIncomeImage(chargeId, userMobileI).enqueue(new ChargeInfoCallback(context, history));
        }

        public static Uri createCameraIntent(AddExpenseFragment expenseFragment, int RequestType) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // file that receives the camera image
            File folder = new File(Environment.getExternalStorageDirectory(), "POST_IMAGE.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(expenseFragment.requireContext(),
                    expenseFragment.requireContext().getPackageName() + ".fileprovider", folder));
            Uri fL = Uri.fromFile(folder);

            expenseFragment.startActivityForResult(intent, RequestType);
            return fL;
        }

        /**
         * Adds every value that getInt can read. A value it cannot convert is logged and skipped
         * instead of failing the whole sum. Example: {"7":40,"9":65} gives 105, and an empty
         * object gives 0. The int sum wraps on overflow.
         */
        public static int sumJsonValues(JSONObject jsonObject) {
            Iterator<String> keys = jsonObject.keys();
            int sum = 0;
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    sum += jsonObject.getInt(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return sum;
        }

        @Override
        public final void onDestroyView() {
            super.onDestroyView();
        }

        @Override
        public final void onResume() {
            super.onResume();

            // Reloaded on every resume because resetForm sets it to 0.
            chargeType = ((ActCharge) getActivity()).pendingScreen;

            // The block starts with the share and suite sections collapsed: gray header and arrow
            // at -90. Both role radios and all four method radios are set to unchecked before
            // callOnClick. The resident role and the equal method then become the selected
            // defaults through their own listeners, which callOnClick runs synchronously.
            if (!imageUploaded) {
                sabetContent.setVisibility(View.GONE);
                sabetArrow.setRotation(-90);
                sabetHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));

                suiteListLayout.setVisibility(View.GONE);
                suiteArrow.setRotation(-90);
                suiteHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));

                roleHeader.setOnClickListener(new RoleClickListener(this));

                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, roleSakenRadio);
                roleSakenLayout.setOnClickListener(new ResidentRoleListener(this));

                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, roleMalekRadio);
                roleMalekLayout.setOnClickListener(new OwnerRoleListener(this));
                roleSakenLayout.callOnClick();

                howtoHeader.setOnClickListener(new HowtoClickListener(this));

                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, howtoEqualRadio);
                howtoEqualLayout.setOnClickListener(new EqualHowtoListener(this));

                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, howtoMetrajRadio);
                howtoMetrajLayout.setOnClickListener(new AreaHowtoListener(this));

                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, howtoPersonRadio);
                howtoPersonLayout.setOnClickListener(new PersonHowtoListener(this));

                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, howtoParkingRadio);
                howtoParkingLayout.setOnClickListener(new ParkingHowtoListener(this));
                howtoEqualLayout.callOnClick();

                suiteHeader.setOnClickListener(new WhoClickListener(this));

                // The "all" filter is drawn highlighted and the other three gray. This matches
                // sectionStep = 1 set just below.
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, suiteAllText);
                HelperView.setTextColor(this, R.color.white, suiteAllText);
                suiteAllText.setPadding(8, 8, 8, 8);

                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteEmptyText);
                HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, suiteEmptyText);
                suiteEmptyText.setPadding(8, 8, 8, 8);

                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteFullText);
                HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, suiteFullText);
                suiteFullText.setPadding(8, 8, 8, 8);

                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteParticularText);
                HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, suiteParticularText);
                suiteParticularText.setPadding(8, 8, 8, 8);

                sectionStep = 1;

                // Both branches set the same title; only itemsJson differs. For other types "[-1]"
                // stays, because requestData rebuilds itemsJson only when it is empty. Types 1 and
                // 2 get "" so their share map is built later.
                if (chargeType != 1 && chargeType != 2) {
                    itemsJson = "[-1]";
                    HelperView.showAppended(new StringBuilder()
                            .append(getContext().getString(R.string.expense_tv_choos_suite)).append("[ ")
                            .append(getContext().getString(R.string.expense_array_list_who_mashmol)), " ]", suiteTitleText);
                } else {
                    HelperView.showAppended(new StringBuilder()
                            .append(getContext().getString(R.string.expense_tv_choos_suite)).append("[ ")
                            .append(getContext().getString(R.string.expense_array_list_who_mashmol)), " ]", suiteTitleText);
                    itemsJson = "";
                }

                // An empty suiteItemsSelected leaves the grid hidden behind noDataLayout. A
                // non-empty one also clears selectedSuites inside setupSuiteGrid.
                setupSuiteGrid(filterSuites(suiteItemsSelected));

                suiteAllLayout.setOnClickListener(new ExpenseTypeClickListener(this));
                suiteEmptyLayout.setOnClickListener(new SelectionAClickListener(this));
                suiteFullLayout.setOnClickListener(new SelectionBClickListener(this));
                suiteParticularLayout.setOnClickListener(new SelectionCClickListener(this));

                sabetHeader.setOnClickListener(new ShareClickListener(this));

                addImageButton.setOnClickListener(new SubmitClickListener(this));
                deleteFile2Button.setOnClickListener(new PicCodeClickListener(this));
                deleteFileButton.setOnClickListener(new PicCodeClickListener2(this));

                toggleItemsListVisibility();

                chargeIdText = ((ActCharge) getActivity()).towerId;

                // Example: type 1 shows the share section and hides the price and method sections.
                // Type 2 hides all three and opens the suite list. Any other type shows the price
                // field and the method section.
                if (chargeType == 1) {
                    priceEdit.setVisibility(View.GONE);
                    sabetHeader.setVisibility(View.VISIBLE);
                    sabetContent.setVisibility(View.VISIBLE);
                    howtoHeader.setVisibility(View.GONE);
                    howtoContent.setVisibility(View.GONE);
                } else if (chargeType == 2) {
                    priceEdit.setVisibility(View.GONE);
                    sabetHeader.setVisibility(View.GONE);
                    sabetContent.setVisibility(View.GONE);
                    howtoHeader.setVisibility(View.GONE);
                    howtoContent.setVisibility(View.GONE);
                    // The suite list was collapsed at the top of this block, so
                    // toggleSection("who") takes its opening path: it requests the suites and
                    // expands the list.
                    toggleSection("who");

                } else {
                    priceEdit.setVisibility(View.VISIBLE);
                    sabetHeader.setVisibility(View.GONE);
                    sabetContent.setVisibility(View.GONE);
                    howtoHeader.setVisibility(View.VISIBLE);
                    howtoContent.setVisibility(View.VISIBLE);
                }

                // Type 1 opens the list directly instead of going through toggleSection("who").
                // That path would only warn and skip the fetch while stickyEdit is still empty.
                // suiteAmount is reset to 0 first.
                if (chargeType == 1) {
                    suiteAmount = 0;

                    requestData("getSuite");
                    suiteListLayout.setVisibility(View.VISIBLE);
                    suiteHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                    suiteArrow.setRotation(90);
                }
            }
        }

        @Override
        public final void onStart() {
            super.onStart();
        }

        /**
         * Empties the suite lists and both selection lists. suiteItemsSelected, suiteItemsFiltered
         * and selectedItemsCopy keep their contents.
         */
        public final void clearLists() {
            suiteItems.clear();
            suiteItemsAll.clear();
            suiteItemsFull.clear();
            suiteItemsEmpty.clear();
            suiteItemsParticular.clear();
            selectedItems.clear();
            selectedSuites.clear();
        }

        /**
         * Returns the form to its defaults: zero total, empty price and comment, typeCode and
         * expenseValue "1", and chargeType 0 until the next onResume reloads it. The scroll to the
         * top is posted so it runs after the current layout pass. Clearing the three edit texts
         * also fires their text watchers with empty text. The labels are rebuilt with the equal
         * method and the resident role, matching what onResume preselects.
         */
        public final void resetForm() {
            totalAmount = 0;
            priceText = "";
            commentText = "";
            hasData = false;
            expenseValue = String.valueOf(1);
            itemsJson = "";
            typeCode = String.valueOf(1);
            priceText = "";
            commentText = "";
            chargeType = 0;
            scrollView.post(new ScrollToTopTask(this));
            commentEdit.setText("");
            priceEdit.setText("");
            stickyEdit.setText("");

            StringBuilder howtoBuilder = new StringBuilder()
                    .append(Global.appContext.getResources().getString(R.string.expense_tv_howto))
                    .append(" : [");
            HelperView.showAppended(getContext(), R.string.add_subject_howto_equal, howtoBuilder, "]", howtoText);

            StringBuilder roleBuilder = new StringBuilder()
                    .append(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek))
                    .append(" [");
            HelperView.showAppended(getContext(), R.string.add_subject_role_saken, roleBuilder, " ]", roleView);
            HelperView.setText(Global.appContext, R.string.expense_tv_choos_suite, suiteTitleText);
            HelperView.setText(Global.appContext, R.string.dashboard_dialog_subject, subjectView);
        }

        /**
         * Loads the image at filePath at no more than about 5,000,000 pixels. It reads only the
         * bounds first, then finds the smallest integer scale whose square brings the pixel count
         * under that limit. It decodes with inSampleSize one below that scale, so the sample stays
         * above the limit, then resizes to the target area with the original aspect ratio. Returns
         * null when the file cannot be opened.
         */
        public final Bitmap decodeScaledBitmap(String filePath) {
            Uri fUri = Uri.fromFile(new File(filePath));
            try {
                InputStream iS = getActivity().getContentResolver().openInputStream(fUri);

                // decode only the bounds to learn the image size
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(iS, null, options);
                iS.close();

                // increase the scale until (originalWidth / scale) * (originalHeight / scale) <= desiredMaxPixels
                int scale = 1;
                double desiredMaxPixels = 5000000.0;
                while ((1.0 / Math.pow(scale, 2)) * (options.outWidth * options.outHeight) > desiredMaxPixels) {
                    scale++;
                }

                Log.d("", "scale = " + scale + ", orig-width: " + options.outWidth + ", orig-height: " + options.outHeight);
                iS = getActivity().getContentResolver().openInputStream(fUri);
                Bitmap sB;
                if (scale > 1) {
                    // For 4000×3000 the scale drops back to 1, so the full image is decoded. For
                    // 8000×6000 (48M) the loop stops at 4 and 3 is used. BitmapFactory applies
                    // power-of-two sampling, so 3 acts as 2 and the decode is 4000×3000.
                    scale--;
                    // scale to max possible inSampleSize that still yields an image larger than target
                    options = new BitmapFactory.Options();
                    options.inSampleSize = scale;
                    Bitmap sampled = BitmapFactory.decodeStream(iS, null, options);

                    // resize to desired dimensions
                    int height = sampled.getHeight();
                    int width = sampled.getWidth();
                    Log.d("", "1th scale operation dimenions - width: " + width + ", height: " + height);

                    // x and y keep the aspect ratio with x·y = 5,000,000. For a 4000×3000 sample,
                    // y = √(5,000,000 / 1.333) ≈ 1936 and x ≈ 1936 / 3000 × 4000 ≈ 2582, giving
                    // about 5M pixels.
                    double y = Math.sqrt(desiredMaxPixels / (((double) width) / height));
                    double x = (y / height) * width;

                    sB = Bitmap.createScaledBitmap(sampled, (int) x, (int) y, true);

                    // The intermediate bitmap is recycled right after scaling, so two large
                    // bitmaps are not held together longer than needed.
                    sampled.recycle();

                    System.gc();
                } else {
                    sB = BitmapFactory.decodeStream(iS);
                }

                iS.close();

                Log.d("", "bitmap size - width: " + sB.getWidth() + ", height: " + sB.getHeight());

                return sB;
            } catch (IOException e) {
                Log.e("", e.getMessage(), e);
                return null;
            }
        }

        /**
         * The done argument picks the slot: true targets file 1 (file1Icon, progressBar1) and
         * false targets file 2. With uploading true, the slot's icon and the shared progressText
         * hide and its spinner shows, whatever success is. With uploading false, the spinner hides
         * and the icon shows ic_radio_checked on success or ic_failed otherwise. Example: (false,
         * false, true) marks file 2 as uploaded.
         */
        public final void setUploadState(boolean uploading, boolean done, boolean success) {
            if (uploading && done) {
                file1Icon.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                return;
            }
            if (uploading && !done) {
                // Upload in progress for the second file
                file2Icon.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
                return;
            }
            if (!uploading && done && success) {
                file1Icon.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.GONE);
                file1Icon.setImageDrawable(getContext().getDrawable(R.mipmap.ic_radio_checked));
                return;
            }
            if (!uploading && done && !success) {
                file1Icon.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.GONE);
                file1Icon.setImageDrawable(getContext().getDrawable(R.mipmap.ic_failed));
                return;
            }
            if (!uploading && !done && success) {
                file2Icon.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.GONE);
                file2Icon.setImageDrawable(getContext().getDrawable(R.mipmap.ic_radio_checked));
                return;
            }
            if (!uploading && !done && !success) {
                file2Icon.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.GONE);
                file2Icon.setImageDrawable(getContext().getDrawable(R.mipmap.ic_failed));
            }
        }

        /**
         * Decides from suiteItemsSelected, not from the list the grid adapter holds. It agrees
         * with setupSuiteGrid only when that method was given a list built from the same source.
         */
        public final void toggleItemsListVisibility() {

            if (suiteItemsSelected.isEmpty()) {
                noDataLayout.setVisibility(View.VISIBLE);
                suiteRecycler.setVisibility(View.GONE);
                return;
            }
            noDataLayout.setVisibility(View.GONE);
            suiteRecycler.setVisibility(View.VISIBLE);
        }

        /**
         * Routes on dataType. "getSuite" loads the tower's suites; "editExpenseIncome" and
         * "setNewExpenseIncome" build and send an entry; any other value does nothing. Offline, it
         * shows a NoNetDialog whose listener receives this fragment, and sends nothing. Each
         * online path shows the activity's loading dialog first.
         */
        public final void requestData(String dataType) {
            if (!AppUtils.isOnline()) {
                new NoNetDialog(((ActCharge) getActivity()).activity, new SuiteNoNetListener(this)).show();
                return;
            }
            // The suites are fetched for chargeIdText, the activity's towerId, and
            // ChargeResponseCallback receives this fragment.
            if (dataType.equals("getSuite")) {
                ((ActCharge) getActivity()).loadingDialog.show();
                Global.tokenRetrofit.create(ApartmentApi.class).getTowerSuit(chargeIdText)
                        .enqueue(new ChargeResponseCallback(this));
                return;
            }
            if (dataType.equals("editExpenseIncome")) {

                // These locals start from the form fields and are rewritten below, so the fields
                // keep their values. The exceptions are hasData and totalAmount, which this path
                // writes.
                String chargeSummeryIdpost = chargeIdText;
                String incExpTypepost = String.valueOf(chargeType);
                String expenseprice = priceText;
                String explodeExepense = expenseValue;
                String contractpost = typeCode;
                String personsidpost = itemsJson;
                String contexpenseprice = commentText;
                String userMobileI = ((ActCharge) getActivity()).userMobile;
                ((ActCharge) getActivity()).loadingDialog.show();

                // For types 1 and 2 the contract code is forced to "1", and the recipients are
                // rebuilt from selectedSuites whatever itemsJson held.
                if (Integer.valueOf(incExpTypepost).equals(1) || Integer.valueOf(incExpTypepost).equals(2)) {
                    hasData = true;
                    contractpost = String.valueOf(1);
                    personsidpost = "";
                }
                if (personsidpost.equals("")) {
                    if (Integer.valueOf(incExpTypepost).equals(1) || Integer.valueOf(incExpTypepost).equals(2)) {
                        HashMap<String, Integer> mapObj = new HashMap<>();
                        mapObj.clear();
                        // Entries with an empty suiteId or amount are skipped. A repeated suiteId
                        // keeps its last amount, because HashMap.put replaces the earlier one.
                        // Example: shares a→40 and b→65 give {"a":40,"b":65} and a totalAmount of
                        // 105.
                        for (int i = 0; i < selectedSuites.size(); i++) {
                            if (!selectedSuites.get(i).suiteId.equals("") && !selectedSuites.get(i).amount.equals("")) {
                                mapObj.put(selectedSuites.get(i).suiteId, AppUtils.toInt(selectedSuites.get(i).amount));
                            }
                        }
                        JSONObject json = new JSONObject(mapObj);
                        AppUtils.log(json + "2");
                        if (hasData) {
                            personsidpost = json.toString();
                            totalAmount = sumJsonValues(json);
                        }

                    } else {
                        // Other types send the non-empty selected ids as a JSON array. Example:
                        // selectedItems "3", "", "5" become ["3","5"].
                        selectedItemsCopy.clear();
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if (!selectedItems.get(i).equals("")) {
                                selectedItemsCopy.add(selectedItems.get(i));
                            }
                        }

                        JSONArray json = new JSONArray(selectedItemsCopy);
                        personsidpost = json.toString();
                    }
                }
                // For the share types the price sent is the share total, not any typed price.
                if (Integer.valueOf(incExpTypepost).equals(1) || Integer.valueOf(incExpTypepost).equals(2)) {
                    expenseprice = String.valueOf(totalAmount);
                }

                // Removes commas and U+066C, the Arabic thousands separator, before
                // PersianEditText.toEnglishDigits. Example: "1,250" becomes "1250" before that
                // call.
                expenseprice = expenseprice.replace(",", "");
                expenseprice = expenseprice.replace("\u066c", "");

                expenseprice = PersianEditText.toEnglishDigits(expenseprice);
                // For types 1 and 2, a share total of exactly 100 and a total below 100 are
                // rejected with different messages, and the loading dialog is dismissed first.
                // Example: 40+60 = 100 is refused, 40+50 = 90 gets the price warning, and 40+65 =
                // 105 is sent. Other types skip both checks.
                if (totalAmount == 100 && Integer.valueOf(incExpTypepost).equals(1) ||
                        totalAmount == 100 && Integer.valueOf(incExpTypepost).equals(2)) {
                    ((ActCharge) getActivity()).loadingDialog.dismiss();
                    Snackbar messageBarProcess = Snackbar.make(dialogRoot, getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG);
                    messageBarProcess.setAction("هشدار", null);
                    messageBarProcess.show();
                    return;
                } else if (totalAmount < 100 && Integer.valueOf(incExpTypepost).equals(1) ||
                        totalAmount < 100 && Integer.valueOf(incExpTypepost).equals(2)) {
                    ((ActCharge) getActivity()).loadingDialog.dismiss();
                    Snackbar messageBarProcess = Snackbar.make(dialogRoot, getActivity().getResources().getString(R.string.expense_insert_warning_price), Snackbar.LENGTH_LONG);
                    messageBarProcess.setAction("هشدار", null);
                    messageBarProcess.show();
                    return;

                }

                ApartmentApi api2 = Global.tokenRetrofit.create(ApartmentApi.class);
                // The first argument is null and the value "1" is fixed. ChargeSubmitCallback
                // receives this fragment.
                api2.editExpenseIncomeV41(
                        null,
                        chargeSummeryIdpost,
                        incExpTypepost,
                        expenseprice,
                        explodeExepense,
                        contractpost,
                        personsidpost,
                        "1",
                        contexpenseprice,
                        userMobileI).enqueue(new ChargeSubmitCallback(this));
                return;
            }
            if (dataType.equals("setNewExpenseIncome")) {

                ((ActCharge) getActivity()).loadingDialog.show();
                String userMobileI = ((ActCharge) getActivity()).userMobile;

                // Unlike the edit path, this one writes its results into the fields typeCode,
                // itemsJson, priceText and totalAmount. A later handleAction or request therefore
                // sees them.
                if (chargeType == 1 || chargeType == 2) {
                    hasData = true;
                    typeCode = String.valueOf(1);
                    itemsJson = "";
                }
                if (itemsJson.equals("")) {
                    if (chargeType == 1 || chargeType == 2) {
                        HashMap<String, Integer> mapObj = new HashMap<>();
                        mapObj.clear();
                        for (int i = 0; i < selectedSuites.size(); i++) {
                            if (!selectedSuites.get(i).suiteId.equals("") && !selectedSuites.get(i).amount.equals("")) {
                                mapObj.put(selectedSuites.get(i).suiteId, AppUtils.toInt(selectedSuites.get(i).amount));
                            }
                        }

                        JSONObject json = new JSONObject(mapObj);
                        AppUtils.log(json + "2");
                        if (hasData) {
                            itemsJson = json.toString();
                            totalAmount = sumJsonValues(json);
                        }

                    } else {
                        selectedItemsCopy.clear();
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if (!selectedItems.get(i).equals("")) {
                                selectedItemsCopy.add(selectedItems.get(i));
                            }
                        }
                        JSONArray json = new JSONArray(selectedItemsCopy);
                        itemsJson = json.toString();

                    }
                }
                if (chargeType == 1 || chargeType == 2) {
                    priceText = String.valueOf(totalAmount);
                }

                priceText = priceText.replace(",", "");
                priceText = priceText.replace("\u066c", "");

                priceText = PersianEditText.toEnglishDigits(priceText);
                // These two stickyEdit checks only warn. Neither returns, so the request still
                // goes out unless a totalAmount check below stops it. Both apply to type 1 only,
                // and the second parses the field with separators removed.
                if (stickyEdit.getText().toString().equals("") && chargeType == 1) {
                    showWarning(getString(R.string.msg_charge_not_valid), stickyEdit);
                } else if (chargeType == 1 && AppUtils.toInt(stickyEdit.getText().toString().replace(",", "").replace("\u066c", "")) <= 100) {
                    Snackbar messageBarProcess = Snackbar.make(dialogRoot, getActivity().getResources().getString(R.string.msg_hazine_how_not_valid), Snackbar.LENGTH_LONG);
                    messageBarProcess.setAction("هشدار", null);
                    messageBarProcess.show();
                }

                // Only type 1 is validated here, while the edit path also checks type 2. Both
                // rejections dismiss the loading dialog shown at the start.
                if (totalAmount == 100 && chargeType == 1) {
                    ((ActCharge) getActivity()).loadingDialog.dismiss();
                    Snackbar messageBarProcess = Snackbar.make(dialogRoot, getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG);
                    messageBarProcess.setAction("هشدار", null);
                    messageBarProcess.show();
                    return;
                } else if (totalAmount < 100 && chargeType == 1) {
                    Snackbar messageBarProcess = Snackbar.make(dialogRoot, getActivity().getResources().getString(R.string.msg_hazine_amount_not_valid), Snackbar.LENGTH_LONG);
                    messageBarProcess.setAction("هشدار", null);
                    messageBarProcess.show();
                    ((ActCharge) getActivity()).loadingDialog.dismiss();
                    return;
                }

                ApartmentApi api2 = Global.tokenRetrofit.create(ApartmentApi.class);
                // The argument order differs from the edit call: expenseValue goes after the fixed
                // "1", just before the mobile number. ChargeResultCallback receives this fragment.
                api2.createExpenseIncomeV41(
                        chargeIdText,
                        String.valueOf(chargeType),
                        priceText,
                        typeCode,
                        itemsJson,
                        commentText,
                        "1",
                        expenseValue,
                        userMobileI).enqueue(new ChargeResultCallback(this));
            }

        }

        /**
         * Picks the progress slot, resolves a path for the image, compresses files larger than
         * 1024 bytes, and posts the image as a multipart "file[]" part. Picked images get their
         * path from FileUtils.getPath; camera shots use the file Uri's own path. An empty or null
         * path keeps currentImage as passed in. Once pickedImage2 or cameraShot2 is set, later
         * calls report progress on slot 2.
         */
        public final void uploadFile(File currentImage, Uri furl) {
            if ((pickedImage || cameraShot) && (!pickedImage2 && !cameraShot2)) {
                setUploadState(true, true, false);
            } else if (pickedImage2 || cameraShot2) {
                setUploadState(true, false, false);
            }

            Uri fileUri = furl;
            if (fileUri != null) {
                String filePath;
                if (pickedImage2 || pickedImage) {
                    filePath = FileUtils.getPath(getActivity(), fileUri);
                } else if (cameraShot || cameraShot2) {
                    filePath = fileUri.getPath();
                } else {
                    filePath = "";
                }

                if (filePath != null && !filePath.isEmpty()) {
                    currentImage = new File(filePath);
                }
            }

            // If compression throws, the error is logged and the uncompressed file is sent. The
            // compressed copy is saved under the original file name.
            if (currentImage.length() > 1024) {
                try {
                    File newFile = FileUtils.saveToFile(FileUtils.compress(currentImage), currentImage.getName());

                    AppUtils.log("new File :" + newFile.getPath());
                    AppUtils.log("oldFile size:" + currentImage.length());
                    AppUtils.log("newFile size:" + newFile.length());
                    currentImage = newFile;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            MultipartBody.Part image;
            // create RequestBody from the given file.
            if (fileUri != null) {
                MediaType mediaType = null;
                try {
                    mediaType = MediaType.get("image/jpg");
                } catch (IllegalArgumentException e) {
                }
                RequestBody fileBody = RequestBody.create(mediaType, currentImage);

                image = MultipartBody.Part.createFormData("file[]", currentImage.getName(), fileBody);
            } else {
                image = MultipartBody.Part.createFormData("file[]", "");
            }

            ApartmentApi api2 = Global.tokenRetrofit.create(ApartmentApi.class);

            // Set before enqueuing rather than on success, so it stays true even if the upload
            // fails. InvoiceRequestCallback receives this fragment.
            imageUploaded = true;
            api2.createExpenseIncomeImage(image, false, "1").enqueue(new InvoiceRequestCallback(this));
        }

        /**
         * For a non-empty list, it builds a SuitExpenseAdapter holding the list itself, this
         * fragment as form and sectionStep as mode. It then clears selectedSuites and lays the
         * grid out in 3 vertical columns. For an empty list, it shows noDataLayout and leaves
         * selectedSuites and the old adapter alone. Example: refiltering to two items drops every
         * share typed before.
         */
        public final void setupSuiteGrid(ArrayList<SuitItem> items) {

            if (items.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                suiteRecycler.setVisibility(View.VISIBLE);
                int sectionStep = this.sectionStep;
                SuitExpenseAdapter adapter = new SuitExpenseAdapter();
                adapter.items = items;
                adapter.form = this;
                adapter.mode = sectionStep;
                selectedSuites.clear();
                suiteAdapter = adapter;
                suiteRecycler.setHasFixedSize(false);
                Object context = GridLayoutManager.DEFAULT_SPAN_COUNT;
                Context context2 = Global.appContext;
                int GRID_COLUMN_COUNT_NORMAL = 3;
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context2, GRID_COLUMN_COUNT_NORMAL);
                gridLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                suiteRecycler.setLayoutManager(gridLayoutManager2);
                suiteRecycler.setAdapter(suiteAdapter);
                return;
            }
            noDataLayout.setVisibility(View.VISIBLE);
            suiteRecycler.setVisibility(View.GONE);

        }

        /**
         * The snackbar is anchored to dialogRoot, so the form's view must already be inflated.
         * editText may be null to show the message without moving focus.
         */
        public final void showWarning(String message, EditText editText) {
            HelperView.showSnackbar(dialogRoot, message, Snackbar.LENGTH_LONG, "هشدار", null);
            if (editText != null) {
                editText.requestFocus();
            }
        }

        /**
         * Builds new SuitItem copies instead of sharing the originals, so field changes on the
         * grid's items do not reach the source list. Any sectionStep outside 1 to 4 yields an
         * empty list. Example: statuses "1", "0", "1" give two items with sectionStep 2 and one
         * item with 3.
         */
        public final ArrayList<SuitItem> filterSuites(ArrayList<SuitItem> suiteItems2) {
            ArrayList<SuitItem> filteredItems;
            filteredItems = new ArrayList<>();
            for (int i = 0; i < suiteItems2.size(); i++) {
                SuitItem nSuite = new SuitItem();
                // 1 and 4 keep every suite, 2 keeps status "1", 3 keeps status "0"
                switch (sectionStep) {
                    case 1:
                        nSuite.suiteId = suiteItems2.get(i).suiteId;
                        nSuite.block = suiteItems2.get(i).block;
                        nSuite.floor = suiteItems2.get(i).floor;
                        nSuite.title = suiteItems2.get(i).title;
                        nSuite.firstLabel = suiteItems2.get(i).firstLabel;
                        nSuite.parkingCount = suiteItems2.get(i).parkingCount;
                        nSuite.status = suiteItems2.get(i).status;
                        nSuite.personCount = suiteItems2.get(i).personCount;
                        nSuite.ownerName = suiteItems2.get(i).ownerName;
                        nSuite.residentName = suiteItems2.get(i).residentName;
                        nSuite.secondLabel = suiteItems2.get(i).secondLabel;
                        filteredItems.add(nSuite);
                        break;
                    case 2:
                        if (suiteItems2.get(i).status.equals("1")) {
                            nSuite.suiteId = suiteItems2.get(i).suiteId;
                            nSuite.block = suiteItems2.get(i).block;
                            nSuite.floor = suiteItems2.get(i).floor;
                            nSuite.title = suiteItems2.get(i).title;
                            nSuite.firstLabel = suiteItems2.get(i).firstLabel;
                            nSuite.parkingCount = suiteItems2.get(i).parkingCount;
                            nSuite.status = suiteItems2.get(i).status;
                            nSuite.personCount = suiteItems2.get(i).personCount;
                            nSuite.ownerName = suiteItems2.get(i).ownerName;
                            nSuite.residentName = suiteItems2.get(i).residentName;
                            nSuite.secondLabel = suiteItems2.get(i).secondLabel;
                            filteredItems.add(nSuite);
                        }
                        break;
                    case 3:
                        if (suiteItems2.get(i).status.equals("0")) {
                            nSuite.suiteId = suiteItems2.get(i).suiteId;
                            nSuite.block = suiteItems2.get(i).block;
                            nSuite.floor = suiteItems2.get(i).floor;
                            nSuite.title = suiteItems2.get(i).title;
                            nSuite.firstLabel = suiteItems2.get(i).firstLabel;
                            nSuite.parkingCount = suiteItems2.get(i).parkingCount;
                            nSuite.status = suiteItems2.get(i).status;
                            nSuite.personCount = suiteItems2.get(i).personCount;
                            nSuite.ownerName = suiteItems2.get(i).ownerName;
                            nSuite.residentName = suiteItems2.get(i).residentName;
                            nSuite.secondLabel = suiteItems2.get(i).secondLabel;
                            filteredItems.add(nSuite);

                        }
                        break;
                    case 4:
                        nSuite.suiteId = suiteItems2.get(i).suiteId;
                        nSuite.block = suiteItems2.get(i).block;
                        nSuite.floor = suiteItems2.get(i).floor;
                        nSuite.title = suiteItems2.get(i).title;
                        nSuite.firstLabel = suiteItems2.get(i).firstLabel;
                        nSuite.parkingCount = suiteItems2.get(i).parkingCount;
                        nSuite.status = suiteItems2.get(i).status;
                        nSuite.personCount = suiteItems2.get(i).personCount;
                        nSuite.ownerName = suiteItems2.get(i).ownerName;
                        nSuite.secondLabel = suiteItems2.get(i).secondLabel;
                        nSuite.residentName = suiteItems2.get(i).residentName;
                        filteredItems.add(nSuite);
                        break;
                    default:
                        break;
                }

            }
            return filteredItems;
        }

        /**
         * Accordion handler for the form's sections. Each toggle of "role", "sahm" or "howto"
         * flips that section and collapses the suite list. colorSuitListgray marks an open header
         * and colorSuitListGray a closed one; the two resource names differ only in case. Unknown
         * keys do nothing.
         */
        public final void toggleSection(String who) {
            switch (who) {
                // Closes both the share and suite sections and puts back the plain suite title.
                case "subject":
                    sabetContent.setVisibility(View.GONE);
                    sabetArrow.setRotation(-90);
                    sabetHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));

                    suiteListLayout.setVisibility(View.GONE);
                    suiteArrow.setRotation(-90);
                    suiteHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    suiteTitleText.setText(getContext().getString(R.string.expense_tv_choos_suite));
                    break;
                case "who":
                    // Opening the suite list fetches the suites. For type 1 the share field must
                    // be filled: if it is empty, a warning shows and the fetch is skipped, but the
                    // list still opens below. Otherwise its value, with separators removed,
                    // becomes suiteAmount before the fetch.
                    if (suiteListLayout.getVisibility() == View.GONE) {
                        if (chargeType == 1) {
                            if (stickyEdit.getText().toString().equals("")) {
                                Snackbar messageBarProcess = Snackbar.make(dialogRoot, getContext().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG);
                                messageBarProcess.setAction("هشدار", null);
                                messageBarProcess.show();
                            } else {
                                suiteAmount = AppUtils.toInt(stickyEdit.getText().toString().replace(",", "").replace("\u066c", ""));
                                requestData("getSuite");
                            }
                        } else {
                            requestData("getSuite");
                        }

                        suiteListLayout.setVisibility(View.VISIBLE);
                        suiteHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                        suiteArrow.setRotation(90);
                    } else {
                        suiteListLayout.setVisibility(View.GONE);
                        suiteHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                        suiteArrow.setRotation(-90);
                    }
                    break;
                case "role":
                    if (roleContent.getVisibility() == View.GONE) {
                        roleContent.setVisibility(View.VISIBLE);
                        roleHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                        roleArrow.setRotation(90);

                        suiteListLayout.setVisibility(View.GONE);
                        suiteArrow.setRotation(-90);
                        suiteHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    } else {
                        roleContent.setVisibility(View.GONE);
                        roleHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                        roleArrow.setRotation(-90);

                        suiteListLayout.setVisibility(View.GONE);
                        suiteArrow.setRotation(-90);
                        suiteHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    }
                    break;
                case "sahm":
                    if (sabetContent.getVisibility() == View.GONE) {
                        sabetContent.setVisibility(View.VISIBLE);
                        sabetHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                        sabetArrow.setRotation(90);

                        suiteListLayout.setVisibility(View.GONE);
                        suiteArrow.setRotation(-90);
                        suiteHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));

                    } else {
                        sabetContent.setVisibility(View.GONE);
                        sabetHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                        sabetArrow.setRotation(-90);

                        suiteListLayout.setVisibility(View.GONE);
                        suiteHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                        suiteArrow.setRotation(-90);

                    }
                    break;
                case "howto":
                    if (howtoContent.getVisibility() == View.GONE) {
                        howtoContent.setVisibility(View.VISIBLE);
                        howtoHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                        howtoArrow.setRotation(90);

                        suiteListLayout.setVisibility(View.GONE);
                        suiteArrow.setRotation(-90);
                        suiteHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    } else {
                        howtoContent.setVisibility(View.GONE);
                        howtoHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                        howtoArrow.setRotation(-90);

                        suiteListLayout.setVisibility(View.GONE);
                        suiteArrow.setRotation(-90);
                        suiteHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Result codes are compared to Activity.RESULT_OK. Request 0 fills slot 1
         * from the picked Uri and requestType (1) fills slot 2. The two capture codes read back
         * the Uri that was stored before the capture started.
         */
        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                // Check if the request code is for the file picker
                pickedImage = true;
                imageUri = data.getData();
                // A File built from a content Uri's path may not point at a real file. uploadFile
                // replaces it when FileUtils.getPath resolves a non-empty path.
                imageFile = new File(imageUri.getPath());

                // Update UI for the first file
                iconImage.setVisibility(View.GONE);
                file1Layout.setVisibility(View.VISIBLE);

                fileNameText1.setText(imageUri.getPath());
                uploadFile(imageFile, imageUri);

            }
            // This starts a separate if/else-if chain, so the camera branch is tested only when
            // this slot-2 check fails.
            if (requestCode == requestType && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                pickedImage2 = true;
                imageUri2 = data.getData();
                imageFile2 = new File(imageUri2.getPath());

                // Update UI for the second file
                iconImage.setVisibility(View.GONE);
                file2Layout.setVisibility(View.VISIBLE);

                fileNameText2.setText(imageUri2.getPath());
                uploadFile(imageFile2, imageUri2);

            } else if (requestCode == requestTypeCamera && resultCode == Activity.RESULT_OK) {
                cameraShot = true;

                if (imageUri != null) {

                    imageFile = new File(imageUri.getPath());

                    Bitmap upFile = decodeScaledBitmap(imageUri.getPath());

                    if (upFile != null) {
                        iconImage.setVisibility(View.GONE);
                        file1Layout.setVisibility(View.VISIBLE);
                        fileNameText1.setText(imageUri.getPath());
                        uploadFile(imageFile, imageUri);

                    } else {
                        Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                }

            }
            // Slot-2 counterpart of the camera branch: it uses imageUri2 and returns early on
            // success.
            if (requestCode == requestTypeGallery && resultCode == Activity.RESULT_OK) {
                cameraShot2 = true;
                if (imageUri2 != null) {
                    imageFile2 = new File(imageUri2.getPath());
                    Bitmap upFile = decodeScaledBitmap(imageUri2.getPath());
                    if (upFile != null) {
                        iconImage.setVisibility(View.GONE);
                        file2Layout.setVisibility(View.VISIBLE);
                        fileNameText2.setText(imageUri2.getPath());
                        uploadFile(imageFile2, imageUri2);
                        return;
                    }
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            dialogRoot = inflater.inflate(R.layout.fragment_charge_add_fixed, container, false);
            LinearLayout subjectLine = dialogRoot.findViewById(R.id.fragment_add_expense_lin_subject_line);

            progressBar1 = dialogRoot.findViewById(R.id.fragment_add_expense_lin_img_progressBar1);
            progressBar2 = dialogRoot.findViewById(R.id.fragment_add_expense_lin_img_progressBar2);
            suiteRecycler = dialogRoot.findViewById(R.id.fragment_add_expense_recycler_who);
            progressText = dialogRoot.findViewById(R.id.fragment_add_expense_tv_image_title);
            suiteTitleText = dialogRoot.findViewById(R.id.fragment_add_expense_tv_choose_suite_title);
            howtoText = dialogRoot.findViewById(R.id.fragment_add_expense_tv_howto);
            fileNameText2 = dialogRoot.findViewById(R.id.fragment_add_expense_lin_tv_file2);
            subjectView = dialogRoot.findViewById(R.id.fragment_add_expense_tv_subject);
            roleView = dialogRoot.findViewById(R.id.fragment_add_expense_tv_role);
            fileNameText1 = dialogRoot.findViewById(R.id.fragment_add_expense_lin_tv_file);
            sabetArrow = dialogRoot.findViewById(R.id.fragment_add_expense_rel_sabet_arrow);
            file2Icon = dialogRoot.findViewById(R.id.fragment_add_expense_lin_img_file2);
            file1Icon = dialogRoot.findViewById(R.id.fragment_add_expense_lin_img_file);
            deleteFileButton = dialogRoot.findViewById(R.id.fragment_add_expense_lin_img_delete);

            howtoEqualRadio = dialogRoot.findViewById(R.id.fragment_add_expense_lin_howto_img_equal);

            howtoMetrajRadio = dialogRoot.findViewById(R.id.fragment_add_expense_lin_howto_img_metraj);
            howtoPersonRadio = dialogRoot.findViewById(R.id.fragment_add_expense_lin_howto_img_persion);
            howtoParkingRadio = dialogRoot.findViewById(R.id.fragment_add_expense_lin_howto_img_parking);
            iconImage = dialogRoot.findViewById(R.id.fragment_add_expense_img_icon);
            deleteFile2Button = dialogRoot.findViewById(R.id.fragment_add_expense_lin_img_delete2);

            suiteArrow = dialogRoot.findViewById(R.id.fragment_add_expense_lin_suite_arrow);
            howtoArrow = dialogRoot.findViewById(R.id.fragment_add_expense_lin_howto_arrow);
            ImageView subjectArrow = dialogRoot.findViewById(R.id.fragment_add_expense_lin_subject_arrow);

            roleArrow = dialogRoot.findViewById(R.id.fragment_add_expense_lin_role_arrow);

            roleMalekRadio = dialogRoot.findViewById(R.id.fragment_add_expense_lin_role_img_malek);
            roleSakenRadio = dialogRoot.findViewById(R.id.fragment_add_expense_lin_role_img_saken);

            addImageButton = dialogRoot.findViewById(R.id.fragment_add_expense_btn_add_image);
            insertButton = dialogRoot.findViewById(R.id.fragmrnt_add_expense_btn_insert);
            closeButton = dialogRoot.findViewById(R.id.dialog_insert_tower_btn_close);

            stickyEdit = dialogRoot.findViewById(R.id.fragment_add_expense_lin_sabet_edt_sahm);
            priceEdit = dialogRoot.findViewById(R.id.fragment_add_expense_edt_price);
            AppCompatEditText priceField = priceEdit;
            // priceEdit gets a ThousandsTextWatcher and stickyEdit a CurrencyTextWatcher bound to
            // this fragment. Wherever these fields are read later, commas and U+066C are removed
            // first.
            priceField.addTextChangedListener(new ThousandsTextWatcher(priceField));
            AppCompatEditText stickyField = stickyEdit;
            stickyField.addTextChangedListener(new CurrencyTextWatcher(this, stickyField));
            commentEdit = dialogRoot.findViewById(R.id.fragment_add_expense_edt_comment);
            subjectHeader = dialogRoot.findViewById(R.id.fragment_add_expense_rel_subject);
            toolbarLayout = dialogRoot.findViewById(R.id.fragment_expense_rel_toolbar);
            RelativeLayout dialogLoading = dialogRoot.findViewById(R.id.fragment_add_expense_recycler_who_dialog_loading);
            sabetHeader = dialogRoot.findViewById(R.id.fragment_add_expense_rel_sabet);
            noDataLayout = dialogRoot.findViewById(R.id.fragment_add_expense_recycler_who_no_data);
            suiteListLayout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_choose_suite);
            cancelLayout = dialogRoot.findViewById(R.id.fragment_expense_rel_insert_cancel);
            roleHeader = dialogRoot.findViewById(R.id.fragment_add_expense_rel_role);
            howtoHeader = dialogRoot.findViewById(R.id.fragment_add_expense_rel_howto);
            suiteHeader = dialogRoot.findViewById(R.id.fragment_add_expense_rel_choose_suite);
            sabetContent = dialogRoot.findViewById(R.id.fragment_add_expense_lin_sabet);

            roleSakenLayout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_role_lin_saken);
            howtoMetrajLayout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_howto_lin_metraj);
            roleContent = dialogRoot.findViewById(R.id.fragment_add_expense_lin_role);
            file1Layout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_file1);
            file2Layout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_file2);
            howtoEqualLayout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_howto_lin_equal);
            suiteEmptyLayout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_empty);

            suiteAllText = dialogRoot.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_all);
            suiteEmptyText = dialogRoot.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_empty);
            suiteFullText = dialogRoot.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_full);
            suiteParticularText = dialogRoot.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_particular);
            suiteAllLayout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_all);
            suiteFullLayout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_full);
            suiteParticularLayout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_particular);
            howtoPersonLayout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_howto_lin_persion);
            howtoParkingLayout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_howto_lin_parking);

            roleMalekLayout = dialogRoot.findViewById(R.id.fragment_add_expense_lin_role_lin_malek);
            howtoContent = dialogRoot.findViewById(R.id.fragment_add_expense_lin_howto);

            scrollView = dialogRoot.findViewById(R.id.fragment_expense_scroll);

            roleContent.setVisibility(View.GONE);
            subjectHeader.setVisibility(View.GONE);
            // Set here as well as in onResume, so requests still have the tower id when onResume's
            // setup is skipped after an upload.
            chargeIdText = ((ActCharge) getActivity()).towerId;
            // The subject header gets a listener but is hidden just above and below, so it cannot
            // be tapped from this screen as laid out.
            subjectHeader.setOnClickListener(new SubjectClickListener(this));
            cancelLayout.setVisibility(View.GONE);
            roleContent.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.GONE);
            roleContent.setVisibility(View.GONE);
            subjectHeader.setVisibility(View.GONE);

            // The insert button goes through ExpenseSubmitClickListener and the close button
            // through BackButtonClickListener; both receive this fragment.
            insertButton.setOnClickListener(new ExpenseSubmitClickListener(this));
            closeButton.setOnClickListener(new BackButtonClickListener(this));


            return dialogRoot;

        }
    }

    /**
     * Builds a dialog by type. "noNet" offers settings, retry and close. The two confirm types
     * share a two-button dialog whose OK listener receives the type to tell them apart. "message"
     * shows a single OK button. For any other type the dialog is created but never shown.
     */
    public final void showMessageDialog(String type, String message) {
        Dialog dialog = new Dialog(chargeActivity.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        switch (type) {
            case "noNet":
                dialog.setContentView(R.layout.dialog_no_net);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

                Button settingsButton = dialog.findViewById(R.id.dialog_btn_setting);
                Button retryButton = dialog.findViewById(R.id.dialog_btn_retry);
                ImageView closeImage = dialog.findViewById(R.id.dialog_img_close);

                settingsButton.setOnClickListener(new ScreenClickDispatcher(27, this));
                retryButton.setOnClickListener(new ExpenseDialogListener(this, dialog, 0));
                closeImage.setOnClickListener(new DialogDismissListener(dialog, 22));

                dialog.show();
                break;

            case "confirm_show_charge":
            case "confirm_cancel_charge":
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_logout);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

                TextView confirmMessage = dialog.findViewById(R.id.dialog_logout_tv_title);
                Button confirmButton = dialog.findViewById(R.id.dialog_btn_logout);
                Button cancelButton = dialog.findViewById(R.id.dialog_logout_btn_cancel);

                confirmMessage.setText(message);
                cancelButton.setText(getString(R.string.cancel));
                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 23));
                confirmButton.setText(getString(R.string.ok));
                confirmButton.setOnClickListener(new MultiActionClickListener(this, type, dialog, 9));
                dialog.show();
                break;

            case "message":
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_logout);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

                TextView dialogMessage = dialog.findViewById(R.id.dialog_logout_tv_title);
                Button okButton = dialog.findViewById(R.id.dialog_btn_logout);
                Button cancelOkButton = dialog.findViewById(R.id.dialog_logout_btn_cancel);

                dialogMessage.setText(message);
                // The confirm button is hidden. The cancel button, relabeled OK, closes through
                // ExpenseDialogListener, and with setCancelable(false) it is the only way out.
                okButton.setVisibility(View.GONE);
                cancelOkButton.setText(getString(R.string.ok));
                cancelOkButton.setOnClickListener(new ExpenseDialogListener(this, dialog, 1));

                dialog.show();
                break;

        }
    }

    /**
     * Offline, it stores the action in pendingAction, shows the no-network dialog and does nothing
     * else. "nextStep" and "prevStep" move the activity to screen 4 or screen 2.
     * "charge_calculation" shows a fresh blocking dialog, rebuilds and checks the form data from
     * summaryFragment, then posts createChargeCalculationV4. Each rejection dismisses that dialog
     * and returns.
     */
    public final void handleAction(String actionType) {
        if (!AppUtils.isOnline()) {
            pendingAction = actionType;
            showMessageDialog("noNet", "");
            return;
        }

        if (actionType.equals("charge_calculation")) {
            loadingDialog = new Dialog(getActivity());
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.dialog_loading);
            TextView loadingText = loadingDialog.findViewById(R.id.dialog_loading_title);
            loadingText.setText(getString(R.string.charge_get_charge_info_progress_title));
            loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            loadingDialog.show();

            // For the share types the recipients are rebuilt here rather than taken from
            // itemsJson. Setting hasData, a typeCode of "1" and an empty itemsJson forces the map
            // branch below.
            if (chargeType == 1 || chargeType == 2) {
                AddExpenseFragment summaryFragment = chargeActivity.summaryFragment;
                if (summaryFragment.chargeType == 1 || summaryFragment.chargeType == 2) {
                    summaryFragment.hasData = true;
                    summaryFragment.typeCode = String.valueOf(1);
                    summaryFragment.itemsJson = "";
                }

                // The share field with commas and U+066C removed. For type 1 it overwrites the
                // amount of every selected suite, writing into the ExpenseEntry objects
                // themselves.
                String sahmAmount = summaryFragment.stickyEdit.getText().toString().replace(",", "").replace("\u066c", "");

                if (TextUtils.isEmpty(summaryFragment.itemsJson) && summaryFragment.itemsJson.equals("")) {
                    if (summaryFragment.chargeType == 1 || summaryFragment.chargeType == 2) {
                        HashMap<String, Integer> listMap = new HashMap<>();
                        ArrayList<ExpenseEntry> suitList = summaryFragment.selectedSuites;
                        // Example: type 1 with share "150" and suites a and b gives
                        // {"a":150,"b":150}, a totalAmount of 300 and a priceText of "300". Type 2
                        // keeps each suite's own amount.
                        for (int i = 0; i < suitList.size(); i++) {
                            ExpenseEntry item = suitList.get(i);
                            if (summaryFragment.chargeType == 1) {
                                item.amount = sahmAmount;
                            }
                            if (!item.suiteId.equals("") && !item.amount.equals("")) {
                                listMap.put(item.suiteId, AppUtils.toInt(item.amount));
                            }
                        }

                        JSONObject jsonObject = new JSONObject(listMap);
                        AppUtils.log(jsonObject + "2");
                        if (summaryFragment.hasData) {
                            summaryFragment.itemsJson = jsonObject.toString();
                            summaryFragment.totalAmount = AddExpenseFragment.sumJsonValues(jsonObject);
                        }

                    } else {
                        summaryFragment.selectedItemsCopy.clear();
                        for (int i = 0; i < summaryFragment.selectedItems.size(); i++) {
                            if (!summaryFragment.selectedItems.get(i).equals("")) {
                                summaryFragment.selectedItemsCopy.add(summaryFragment.selectedItems.get(i));
                            }
                        }

                        JSONArray jsonArray = new JSONArray(summaryFragment.selectedItemsCopy);
                        summaryFragment.itemsJson = jsonArray.toString();
                    }
                }
                if (summaryFragment.chargeType == 1 || summaryFragment.chargeType == 2) {
                    summaryFragment.priceText = String.valueOf(summaryFragment.totalAmount);
                }

                summaryFragment.priceText = summaryFragment.priceText.replace(",", "");
                summaryFragment.priceText = summaryFragment.priceText.replace("\u066c", "");

                summaryFragment.priceText = PersianEditText.toEnglishDigits(summaryFragment.priceText);


                // Checks run in order and the first failure wins: empty share field, share of 100
                // or less, total exactly 100, total below 100. Each selected suite gets the whole
                // share, so a share over 100 with at least one suite that has an id passes the
                // total checks. With no such suite the total is 0 and the last message shows. Type
                // 2 skips all four checks.
                if (summaryFragment.chargeType == 1 && summaryFragment.stickyEdit.getText().toString().equals("")) {
                    HelperView.showSnackbar(rootView, getString(R.string.msg_charge_not_valid),
                            Snackbar.LENGTH_LONG, "هشدار", null);
                    loadingDialog.dismiss();
                    return;
                } else if (summaryFragment.chargeType == 1 && AppUtils.toInt(sahmAmount) <= 100) {
                    Snackbar messageBarProcess = Snackbar.make(rootView,
                            getActivity().getResources().getString(R.string.msg_hazine_amount_not_valid),
                            Snackbar.LENGTH_LONG);
                    messageBarProcess.setAction("هشدار", null);
                    messageBarProcess.show();
                    loadingDialog.dismiss();
                    return;
                } else if (summaryFragment.totalAmount == 100 && summaryFragment.chargeType == 1) {
                    loadingDialog.dismiss();
                    Snackbar messageBarProcess = Snackbar.make(rootView,
                            getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm),
                            Snackbar.LENGTH_LONG);
                    messageBarProcess.setAction("هشدار", null);
                    messageBarProcess.show();
                    return;
                } else if (summaryFragment.totalAmount < 100 && summaryFragment.chargeType == 1) {
                    Snackbar messageBarProcess = Snackbar.make(rootView,
                            getActivity().getResources().getString(R.string.msg_hazine_how_not_valid),
                            Snackbar.LENGTH_LONG);
                    messageBarProcess.setAction("هشدار", null);
                    messageBarProcess.show();
                    loadingDialog.dismiss();
                    return;
                }
            }

            // Type 3 needs at least one entry in the activity's pendingItems. Their toString() is
            // sent as the items list.
            if (chargeActivity.pendingItems.size() < 1 && chargeType == 3) {
                Snackbar messageBarProcess = Snackbar.make(rootView,
                        getActivity().getResources().getString(R.string.msg_hazine_exp_selected_not_valid),
                        Snackbar.LENGTH_LONG);
                messageBarProcess.setAction("هشدار", null);
                messageBarProcess.show();
                loadingDialog.dismiss();
                return;
            }

            // The request draws on several sources. The ids come from chargeInfo's b, c and d_2
            // slots, and the type text from ChargeTextBuilder with an empty name and a new
            // builder. Every form value comes from summaryFragment, which must therefore exist for
            // any type. The local chargeType string below shadows the field and comes from
            // summaryFragment.
            ApartmentApi unusedApi = apiService;
            String chargeIdKood = chargeId;
            SixValueHolder chargeInfoData = chargeInfo;
            String summ = (String) chargeInfoData.b;
            String unusedId = (String) chargeInfoData.c;
            String chargedPersonsId = (String) chargeInfoData.d_2;
            StringBuilder chargedPersonsName = new StringBuilder();
            String type = ChargeTextBuilder.build(chargeType, "", chargedPersonsName);
            String itemsList = chargeActivity.pendingItems.toString();
            String chargeType = String.valueOf(chargeActivity.summaryFragment.chargeType);
            AddExpenseFragment summaryFragment = chargeActivity.summaryFragment;
            String chargeAmount = summaryFragment.priceText;
            String contractCode = summaryFragment.typeCode;
            String personsListValue = summaryFragment.itemsJson;
            String description = summaryFragment.commentText;
            // A null comment is sent as an empty string; the other form values are sent as they
            // are.
            if (description == null) description = "";
            String insertedByExpert = "1";
            String expertHowto = summaryFragment.expenseValue;
            String suiteCodePost = summaryFragment.suiteCode;
            String targetCode = summaryFragment.howtoCode;

            // ChargeCalculationCallback(26, this) takes over once the request is queued. This
            // method does not dismiss loadingDialog after enqueuing.
            unusedApi.createChargeCalculationV4(chargeIdKood,
                    summ,
                    unusedId,
                    chargedPersonsId,
                    type,
                    itemsList,
                    chargeType,
                    chargeAmount,
                    contractCode,
                    personsListValue,
                    description,
                    insertedByExpert,
                    expertHowto,
                    suiteCodePost,
                    targetCode).enqueue(new ChargeCalculationCallback(26, this));

        } else if (actionType.equals("nextStep")) {
            chargeActivity.showScreen(4);

        } else if (actionType.equals("prevStep")) {
            chargeActivity.showScreen(2);
        }
    }

    /**
     * Cancel asks for confirmation first. Show invoice moves the activity to screen 5 and then
     * sets currentScreen to 6. Submit runs the charge calculation. Previous also goes through
     * handleAction, so going back needs a connection too.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.charge_btn_cancel:
                showMessageDialog("confirm_cancel_charge",
                        getString(R.string.charge_message_step3_cancel));
                break;
            case R.id.charge_btn_show_invoice:
                chargeActivity.showScreen(5);
                chargeActivity.currentScreen = 6;
                break;
            case R.id.charge_btn_submit:
                handleAction("charge_calculation");
                break;
            case R.id.charge_prev_step:
                handleAction("prevStep");
                break;
        }
    }
}
