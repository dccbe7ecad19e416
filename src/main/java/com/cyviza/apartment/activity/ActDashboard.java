/*
 * Runs the apartment dashboard screen for two roles, a tower manager (userRole 1) and a resident
 * (userRole 2), and swaps prebuilt fragments into a body container below its toolbar. onCreate
 * binds the views and restores tower, suite and charge ids from the intent, a saved state, a
 * payment deep link or the first stored account, then calls requestData, which starts a Retrofit
 * request or, offline, draws the cached dashboard through loadAdminDashboard or loadUserDashboard.
 * Navigation goes through showFragment, which records isHome and picks a toolbar layout with
 * setLayoutForMode, and through onBackPressed, which honors a fixed list of returnTo flags before
 * going home. The charts read stored rows through dbHelper, and the activity listens on the
 * default EventBus between onCreate or onResume and onPause.
 */
package com.cyviza.apartment.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.BedInfo;
import com.cyviza.apartment.Api.Dashboard;
import com.cyviza.apartment.Api.DashboardData;
import com.cyviza.apartment.Api.Message;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import app.apartment.callbacks.ApiCallback;
import callbacks.ChatClickListener;
import app.apartment.callbacks.DashboardClickListener2;
import app.apartment.callbacks.DashboardCallback;
import app.apartment.callbacks.DashboardClickListener;
import app.apartment.callbacks.DashboardApiCallback;
import app.apartment.callbacks.DashboardClickListener3;
import app.apartment.callbacks.SpinnerSelectionListener;
import app.apartment.callbacks.TourStepRunnable;
import app.apartment.callbacks.DialogClickHandler;

import android.view.animation.LinearInterpolator;
import android.text.Spanned;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.components.YAxis;

import app.ui.AddIncomeFragment;
import app.ui.AddTransferFragment;

import app.ui.AdsFragment;
import app.ui.CashdeskCycleFragment;

import app.ui.CashdeskTurnoverFragment;
import app.ui.InvoiceFragment;
import app.dialog.CommentDialogFragment;
import app.ui.ConsultingServicesFragment;
import app.ui.DebtorsFragment;
import com.cyviza.apartment.fragment.FragmentExpense;
import app.ui.IncomeFragment;
import app.ui.InsuranceListFragment;
import app.ui.MobileInfoFragment;
import app.ui.InvoicesFragment;
import app.ui.MessageFragment;
import app.ui.OurServicesFragment;
import app.ui.VoteListFragment;
import app.ui.BalanceReportFragment;
import app.ui.ScoreFragment;
import app.ui.VitrinDetailFragment;
import app.ui.ShowcaseFragment;
import app.ui.InvoiceFragment2;
import app.ui.SuiteListFragment;
import app.ui.TransactionListFragment;
import app.ui.TransferListFragment;
import app.ui.TurnoverFragment;
import app.ui.TutorialsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.android.gms.tasks.Task;

import app.gms.holder.MultiTypeHolder;

import app.ui.AddExpenseFragment;
import app.dialog.NoNetDialog;


import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import app.persian.OffsetMarkerView;
import app.persian.PersianEditText;
import widget.TransactionEvent;

import com.github.mikephil.charting.utils.Utils;

import model.AdvertItem;
import model.ExpenseItem;
import model.FilterState;
import model.PieEntryItem;
import model.MessageItem;
import model.Transaction;

import entity.ChargeChartEntity;
import entity.ExpenseChartEntity;

import ui.HostActivity;
import ui.CustomTypefaceSpan;
import listeners.DialogDismissListener;

import util.AppUtils;

public class ActDashboard extends HostActivity implements NavigationView.OnNavigationItemSelectedListener, OnChartValueSelectedListener {
    public static boolean isMessageBadgeShown;
    /**
     * Static, so it outlives a single instance; onCreate stores this instance's content view and
     * onDestroy clears the reference only while it still points at that view, so a newer
     * instance's value is left alone.
     */
    public static View contentDashboardView;
    public LinearLayout switchSandoghLayout;
    public TextView cashdeskValueText;
    public KenBurnsView backgroundKenBurnsView;
    public LinearLayout changeRoleLayout;
    public TextView lastChargeDateValueText;
    public Realm realm;
    public RelativeLayout changeRoleAdminLayout;
    public TextView lastChargeStatusText;
    public RelativeLayout chargeNoDataLayout;
    public TextView lastChargeStatusTitleText;
    public RelativeLayout dashboardBodyLayout;
    public TextView lastChargeDateText;
    public Spinner adminChartSpinner;
    public FrameLayout dashboardBodyFragment;
    public TextView versionFooterText;
    public Spinner userChartSpinner;
    public FrameLayout paymentFragmentLayout;
    public TextView appModeText;
    public Typeface appTypeface;
    public RelativeLayout notificationHeaderLayout;
    public LinearLayout accountBalanceCardLayout;
    public NoNetDialog noNetDialog;
    public ImageView paymentStatusImage;
    public LinearLayout debtorsCardLayout;
    /**
     * Resident account balance, shown by loadUserDashboard after thousands formatting and followed
     * by currencyLabel.
     */
    public long accountBalance;
    public ImageView checkedButtonImage;
    public LinearLayout cashdeskCardLayout;
    public ImageView editButtonImage;
    public ImageView cashdeskValueImage;
    public ImageView balanceArrowImage;
    public TextView billListText;
    public ImageView drawerArrowImage;
    public TextView notificationClickText;
    public ImageView closeButtonImage;
    public ImageView notificationHeaderImage;
    public ImageView backImage;
    public RelativeLayout chatNotificationLayout;
    public Calendar calendar;
    public ImageView drawerImage;
    public TextView chatHeaderText;
    public Dialog loadingDialog;
    public ImageView exitImage;
    public BottomNavigationView bottomNavigation;
    /**
     * Set to this instance in onCreate.
     */
    public ActDashboard dashboard;
    public ImageView refreshImage;
    public FloatingActionButton fab;
    /**
     * Tower the dashboard shows. It comes from intent extras, a saved state, a payment deep link
     * or the first stored account, and is sent with each dashboard request; a null value makes the
     * resident request fall back to the stored account's tower.
     */
    public String towerId;
    public TextView notificationCountText;
    public TextView cashdeskText;
    public String suiteId;
    public TextView notificationDescText;
    public int messageCount;
    public String suiteName;
    public TextView towerSuiteText;
    public int chatCount;
    public TextView transactionText;
    public int pollCount;
    /**
     * Role string sent with the resident dashboard request; null sends 1, any other value goes
     * through AppUtils.toInt before being sent back as a string.
     */
    public String suiteRole;
    public TextView changeRoleText;
    public String userMobile;
    public TextView malekLastChargeText;
    /**
     * Kept from onCreate so the role branches can tell a fresh start (null) from a recreation, in
     * which case ids are read back from the keys written by onSaveInstanceState.
     */
    public Bundle savedInstanceBundle;
    /**
     * 1 for a tower manager and 2 for a resident, taken from the first stored account in
     * showOwnerInfo or the deep-link path. It stays 0 when no account exists, and the role checks
     * then take the paths for neither 1 nor 2.
     */
    public int userRole;
    public TextView timeLapseText;
    public PieChart pieChart;
    /**
     * Id of the tower's latest stored message, or "0" when none is stored; only the admin request
     * sends it.
     */
    public String lastMessageId;
    public TextView etebarText;
    public BarChart barChart;
    /**
     * Epoch milliseconds as a string, read from ShPAdminLastTime; a null or empty value is
     * replaced by "0" before loadAdminDashboard parses it with Long.parseLong.
     */
    public String lastUpdateTime;
    public TextView mobileText;
    public LineChart lineChart;
    public String suiteTitle;
    public TextView nameText;
    public NavigationView navigationView;
    public String userName;
    public TextView refreshToolbarText;
    public String adminTitle;
    public TextView notificationTitleText;
    /**
     * Passed through getMonthName on each load and overwritten with the result; once it holds a
     * name, getMonthName returns that name unchanged on later passes.
     */
    public String chargeMonth;
    public TextView accountBalanceText;
    public String chargeYear;
    public TextView debtorTitleText;
    public String chargeDate;
    public TextView accountBalanceTitleText;
    public String balance;
    public TextView cashdeskTitleText;
    /**
     * Count string from preferences. Exactly "0" shows the no-debtors text; any other value,
     * including the "" default, shows the count followed by the unit label.
     */
    public String debtorCount;
    public TextView toolbarSuiteText;
    public String debtTotal;
    public TextView suiteListText;
    public BedInfo ownerRepository;
    public String chargeTitle;
    public TextView transferListText;
    public String adminChargeTitle;
    public TextView ourServicesText;
    public Dashboard dashboardInfo;
    /**
     * Re-read from preferences in loadUserDashboard, where "-1" means unpaid; the method then
     * overwrites it with the localized status label.
     */
    public String chargeStatus;
    public TextView bedsText;
    /**
     * Shown in the drawer by onCreate; null or "" is shown as "0".
     */
    public String creditText;
    public TextView incomesText;
    public TextView costsText;
    /**
     * Last transaction received through onEvent.
     */
    public Transaction selectedTransaction;
    public String chargePrice;
    public TextView bilanText;
    public String chargeRole;
    public TextView commentText;
    public TextView inviteUserText;
    public TextView logoutText;
    public Toolbar toolbar;
    public TextView transactionsText;
    public LinearLayout yourScoreLayout;
    public TextView toolbarTitleText;
    public DashboardData suiteData;
    public ImageView testChatImage;
    public TextView toolbarTowerCodeText;
    public AdvertItem advertItem;
    public LinearLayout lastChargeDateLayout;
    public TextView drawerDescText;
    public LinearLayout towerInfoLayout;
    public TextView accountBalanceValueText;
    public LinearLayout malekLastChargeLayout;
    public ImageView turnoverMoreImage;
    public LinearLayout sakenLastChargeLayout;
    public ImageView debtorValueImage;
    public DrawerLayout drawerLayout;
    public LinearLayout dateLogoLayout;
    public TextView debtorValueText;
    public EditText nameEditText;
    /**
     * Fixed at 1005 by the constructor; openContracts starts ActContracts with it, and
     * onActivityResult reloads the admin dashboard when that request returns RESULT_OK.
     */
    public final int requestCodeContracts;
    public String lastAction;
    /**
     * Starts true. onActivityResult sets it true when the charge picker returns a result and false
     * when it is canceled; returning home through back also sets it true.
     */
    public boolean isFromResult;
    public boolean loaded;
    public String towerName;
    /**
     * True while the home body is shown. showFragment sets it false for each fragment it
     * recognizes, and onBackPressed finishes the activity only when it is true.
     */
    public boolean isHome;
    public boolean nameEditing;
    /**
     * Each returnTo flag names a screen that the next back press reopens instead of going home.
     * onBackPressed checks them in a fixed order and only while isHome is false, and clears the
     * flag it honors so it applies to one back press.
     */
    public boolean returnToAdminInvoices;
    public boolean returnToBalance;
    public boolean returnToInviteUser;
    public boolean returnToServiceDetail;
    public boolean returnToInvoices;
    public boolean returnToChargeDetail;
    /**
     * Set by showFragment when suiteDetailFragment is shown; the next back press then goes
     * straight home and also clears returnToSuiteDetail.
     */
    public boolean fromSuiteDetail;
    public boolean returnToSuiteDetail;
    /**
     * When set, the back press that returns home also re-requests the dashboard for the current
     * role, then clears itself.
     */
    public boolean reloadOnBack;
    public boolean returnToReport;
    public boolean returnToIncome;
    public boolean returnToInsurance;
    public boolean returnToTutorials;
    // Flags the fragments under com.cyviza.apartment.fragment set and read among themselves.
    public boolean isRefresh;
    public boolean isFragmentAddSuite;
    public static boolean isRefreshMessages;
    public boolean isFragmentAdminInvoiceDetail;
    public boolean isFragmentInvoiceDetailesResident;
    // The pages and records of the first dashboard fragments and adapters (fragment/**, adapter/**).
    public com.cyviza.apartment.fragment.FragmentInvoice fragmentInvoice;
    public final com.cyviza.apartment.fragment.FragmentInvoiceDetailes fragmentInvoiceDetailes = new com.cyviza.apartment.fragment.FragmentInvoiceDetailes();
    public final com.cyviza.apartment.fragment.FragmentDeptors fragmentDeptors = new com.cyviza.apartment.fragment.FragmentDeptors();
    public final com.cyviza.apartment.fragment.FragmentDeptors fragmentDeptorsDetailes = new com.cyviza.apartment.fragment.FragmentDeptors();
    public final com.cyviza.apartment.fragment.FragmentTowerTurnover fragmentTowerTurnover = new com.cyviza.apartment.fragment.FragmentTowerTurnover();
    public final com.cyviza.apartment.fragment.FragmentAddUpdateExpense fragmentAddUpdateExpense = new com.cyviza.apartment.fragment.FragmentAddUpdateExpense();
    public final com.cyviza.apartment.fragment.FragmentMessage fragmentMessage = new com.cyviza.apartment.fragment.FragmentMessage();
    public com.cyviza.apartment.model.ModelTurnover modelTurnover;
    public com.cyviza.apartment.model.ModelExpenseIncomeData modelExpenseIncomeData;
    public app.ui.AdInfoFragment adInfoFragment;
    public com.cyviza.apartment.fragment.FragmentAdsInfo fragmentAdsInfo;
    public com.cyviza.apartment.fragment.FragmentOurServiceHomeServicesList fragmentOurServiceHomeServicesList;
    public com.cyviza.apartment.fragment.FragmentOurServiceInsuranceList fragmentOurServiceInsuranceList;
    public com.cyviza.apartment.fragment.FragmentOurServiceConsultingList fragmentOurServiceConsultingList;
    public boolean isFragmentOurServiceHomeServicesList, isFragmentOurServiceInsuranceList, isFragmentOurServiceConsultingList, isFragmentTransferList;
    /**
     * The process-wide default bus; onCreate and onResume register this activity only when not yet
     * registered, and onPause unregisters it.
     */
    public final EventBus eventBus;
    public String chargeId;
    public final AddExpenseFragment addExpenseFragment;
    /**
     * Filled from the charge picker result in onActivityResult for request modes 1 and 2.
     */
    public final FilterState chargeFilter;
    public final TurnoverFragment turnoverFragment;
    public final TurnoverFragment turnoverDetailFragment;
    public final MessageFragment messagesFragment;
    public final SuiteListFragment suiteListFragment;
    public final CashdeskTurnoverFragment cashdeskTurnoverFragment;
    public final TransferListFragment transferListFragment;
    public final ScoreFragment scoreFragment;
    public final IncomeFragment incomeFragment;
    // The home services screen opened from the services page; each click puts a new one here.
    public app.ui.HomeServicesFragment servicesFragment;
    public final FragmentExpense expenseFragment;
    public final CashdeskCycleFragment balanceFragment;
    public CommentDialogFragment commentFragment;
    public final MobileInfoFragment inviteUserFragment;
    public OurServicesFragment ourServicesFragment;
    public final VitrinDetailFragment serviceDetailFragment;
    public DebtorsFragment bedsFragment;
    public InvoicesFragment adminInvoicesFragment;
    public final InvoicesFragment invoicesFragment;
    public final TutorialsFragment tutorialsFragment;
    public final VoteListFragment pollFragment;
    public InvoiceFragment chargeDetailFragment;
    public final DebtorsFragment debtorsFragment;
    public final AdsFragment adsFragment;
    public final AddTransferFragment addTransferFragment;
    public final AddIncomeFragment addIncomeFragment;
    public final InvoiceFragment2 suiteDetailFragment;
    public final InvoiceFragment2 ownerSuiteDetailFragment;
    public final TransactionListFragment transactionsFragment;
    public final BalanceReportFragment reportFragment;
    public InsuranceListFragment insuranceFragment;
    public ConsultingServicesFragment consultingFragment;
    /**
     * "0" means no year or month is chosen; onActivityResult resets both to "0" when the charge
     * picker is canceled.
     */
    public String selectedYear;
    public String selectedMonth;
    /**
     * Decides in onActivityResult how much of a picked charge is kept; starts at 1.
     */
    public int chargeRequestMode;
    /**
     * Appended after each formatted amount on the dashboard cards; "" until something sets it.
     */
    public String currencyLabel;
    /**
     * Copied into debtorsFragment.selectedTab each time showFragment shows that fragment.
     */
    public int selectedTab;
    /**
     * Local store access used throughout: it lists accounts and messages, saves settings, and its
     * first field is cast to Realm for the chart queries. Most callers take element 0 of
     * listAccounts, so a stored account is expected.
     */
    public final MultiTypeHolder dbHelper;
    public final ArrayList ownerList;
    public ArrayList accounts;
    /**
     * Only the type of the first element is read, in loadUserDashboard, to decide the message
     * badge.
     */
    public ArrayList<Message> messages;
    public ArrayList pieItems;
    public ArrayList incomeItems;
    /**
     * Replaced rather than refilled: the load methods clear the current list and then assign a new
     * one from dbHelper, so any other holder of the old list sees it emptied.
     */
    public ArrayList towerMessages;
    public ArrayList expenseItems;
    public ArrayList transferItems;
    public ArrayList barItems;
    public final ArrayList adminMessageIdList;
    public final ArrayList suiteItems;
    public final ArrayList debtorItems;
    public final ArrayList serviceItems;
    public final ArrayList pollItems;
    public ArrayList adItems;
    public ArrayList tutorialItems;
        /**
         * status query parameter of a VIEW deep link, "" otherwise. "1" opens the invoice list at
         * the end of onCreate, and any non-empty value makes the resident branch skip reading
         * extras and saved state.
         */
        public String paymentStatus;
    /**
     * "TOMAN" selects the CToman label in the account balance title; any other value selects
     * CRial.
     */
    public String currencyUnit;
    /**
     * Cash desk balance shown on both role layouts after thousands formatting.
     */
    public long cashdeskBalance;
    public int remainingDays;
    public int suiteCount;
    public int contractExtended;
    public int discountAmount;
    public int contractStatus;
    public int contractType;
    /**
     * For residents, 1 shows the cash desk card and any other value hides it; showBeds does the
     * same for the beds drawer item.
     */
    public int showCashdesk;
    public int showBeds;
    public String contractStartDate;
    public String contractEndDate;
    public String contractTitle;
    public String cashdeskTitle;
    public String accountBalanceTitle;
    public String pollId;
    public final String fabShowcaseKey;
    public boolean dataChanged;
    public boolean invoicesChanged;
    public boolean addButtonHidden;
    public boolean hideAddButton;
    public boolean isChildFragmentShown;
    public boolean detailOpened;
    public boolean paymentOpen;
    public boolean isHomePage;
    public boolean isChargePage;
    public boolean isDebtorsPage;
    public boolean showInvoiceDetail;
    public boolean isAdInfoOpen;
    public boolean isVitrinOpen;
    public boolean invoiceOpened;
    public boolean isHomeShown;
    public boolean isDetailShown;
    public boolean backConfirmed;
    public boolean closedFromIncome;
    public boolean closedFromSettlement;
    public boolean fragmentChanged;
    public boolean isHomeSelected;
    public boolean isForcedRefresh;
    public boolean isBackHandled;
    public boolean isFragmentReplaced;
    public boolean servicesOpen;
    public boolean subPageOpen;
    public boolean isContractsMode;
    public boolean needsRefresh;
    public boolean isDataLoaded;
    public String chargeAdd;
    public String selectedChargeId;
    public String docId;
    public String chargeId2;
    public String chartIdAlt;
    public String chargeIdAlt;
    public String ownerName;
    public String fabLeftTag;
    public String bedCount;
    public int chartTypeIndex;
    public int chartTypeCount;
    public int paymentMode;
    public model.ExpenseItem selectedExpense;
    public Realm realmListFragmentRef;
    public ArrayList pieEntries = new ArrayList<>();
    public ArrayList expenseEntries = new ArrayList<>();
    // Filled by DashboardCallback from the dashboard replies: the lists as the server sends them,
    // the records stored from them, the reply status and message, and the values with no view
    // field of their own.
    public ArrayList<com.cyviza.apartment.Api.ExpIncItem> expIncItems = new ArrayList<>();
    public ArrayList<com.cyviza.apartment.Api.ExpenseChartItem> expenseChartItems = new ArrayList<>();
    public ArrayList<com.cyviza.apartment.Api.RetroGetDashboardChargeList> chargeItems;
    public ArrayList<com.cyviza.apartment.Api.Turnover> turnovers;
    public final ArrayList expIncList = new ArrayList<>();
    public final ArrayList expIncDetailList = new ArrayList<>();
    public final ArrayList expenseChartList = new ArrayList<>();
    public final ArrayList chargeItemList = new ArrayList<>();
    public final ArrayList turnoverList = new ArrayList<>();
    public final ArrayList messageList = new ArrayList<>();
    public Dashboard turnoverCharge;
    public int suiteStatus;
    public String suiteMessage;
    public int ownerInfoText;
    public String adminBedCount;
    public int extraFlag;
    public String contractsStart;
    public String timeLapseValue;
    // The tower transfer offered to the manager: title, shaba number, message and cash desk amount.
    public final binding.GiftBinding dataPager = new binding.GiftBinding(21, false);

    /**
     * Sets every final field and the defaults other methods test against: ids start as "0" rather
     * than null, towerName and the contract strings as "", and each fragment is created once here,
     * so showFragment can compare by identity and reuse the same instance on every visit.
     */
    public ActDashboard() {
        requestCodeContracts = 1005;
        lastAction = "";
        isFromResult = true;
        loaded = false;
        towerName = "";
        isHome = true;
        nameEditing = false;
        returnToAdminInvoices = false;
        returnToBalance = false;
        returnToInviteUser = false;
        returnToServiceDetail = false;
        returnToInvoices = false;
        returnToChargeDetail = false;
        fromSuiteDetail = false;
        returnToSuiteDetail = false;
        reloadOnBack = false;
        returnToReport = false;
        returnToIncome = false;
        returnToInsurance = false;
        returnToTutorials = false;
        eventBus = EventBus.getDefault();
        // The same value onActivityResult restores when the charge picker is canceled.
        chargeId = "0";
        new ArrayList<>();
        addExpenseFragment = new AddExpenseFragment();
        chargeFilter = new FilterState();
        turnoverFragment = new TurnoverFragment();
        turnoverDetailFragment = new TurnoverFragment();
        messagesFragment = new MessageFragment();
        suiteListFragment = new SuiteListFragment();
        cashdeskTurnoverFragment = new CashdeskTurnoverFragment();
        transferListFragment = new TransferListFragment();
        scoreFragment = new ScoreFragment();
        incomeFragment = new IncomeFragment();
        expenseFragment = new FragmentExpense();
        balanceFragment = new CashdeskCycleFragment();
        commentFragment = new CommentDialogFragment();
        inviteUserFragment = new MobileInfoFragment();
        ourServicesFragment = new OurServicesFragment();
        serviceDetailFragment = new VitrinDetailFragment();
        bedsFragment = new DebtorsFragment();
        adminInvoicesFragment = new InvoicesFragment();
        invoicesFragment = new InvoicesFragment();
        tutorialsFragment = new TutorialsFragment();
        pollFragment = new VoteListFragment();
        chargeDetailFragment = new InvoiceFragment();
        debtorsFragment = new DebtorsFragment();
        adsFragment = new AdsFragment();
        addTransferFragment = new AddTransferFragment();
        addIncomeFragment = new AddIncomeFragment();
        suiteDetailFragment = new InvoiceFragment2();
        ownerSuiteDetailFragment = new InvoiceFragment2();
        transactionsFragment = new TransactionListFragment();
        reportFragment = new BalanceReportFragment();
        insuranceFragment = new InsuranceListFragment();
        consultingFragment = new ConsultingServicesFragment();
        new ShowcaseFragment();
        selectedYear = "0";
        selectedMonth = "0";
        // Mode 1 makes onActivityResult keep the charge id, date and filter fields of a picked
        // charge.
        chargeRequestMode = 1;
        currencyLabel = "";
        selectedTab = 0;
        dbHelper = new MultiTypeHolder(19);
        ownerList = new ArrayList<>();
        accounts = new ArrayList<>();
        messages = new ArrayList<>();
        pieItems = new ArrayList<>();
        incomeItems = new ArrayList<>();
        towerMessages = new ArrayList<>();
        new ArrayList<>();
        expenseItems = new ArrayList<>();
        transferItems = new ArrayList<>();
        barItems = new ArrayList<>();
        new ArrayList<>();
        adminMessageIdList = new ArrayList<>();
        suiteItems = new ArrayList<>();
        debtorItems = new ArrayList<>();
        serviceItems = new ArrayList<>();
        pollItems = new ArrayList<>();
        adItems = new ArrayList<>();
        tutorialItems = new ArrayList<>();
                paymentStatus = "";
        // Default unit, which selects the CToman label until something changes it.
        currencyUnit = "TOMAN";
        cashdeskBalance = 0L;
        remainingDays = 0;
        suiteCount = 0;
        contractExtended = 0;
        discountAmount = 0;
        contractStatus = 0;
        contractType = 0;
        showCashdesk = 0;
        showBeds = 0;
        contractStartDate = "";
        contractEndDate = "";
        contractTitle = "";
        cashdeskTitle = "";
        accountBalanceTitle = "";
        pollId = "0";
        fabShowcaseKey = "dash_left_fab";
    }

    /**
     * Reads ShMessageBadge from the shared preferences; false when it was never written.
     */
    public static boolean isMessageBadgeEnabled() {
        return Global.preferences.getBoolean("ShMessageBadge", false);
    }

    /**
     * Opens the expenses screen for the current tower.
     */
    public static void openExpenses(ActDashboard dashboard) {
        // Each extra is copied from the dashboard at call time, so an unset towerId or userMobile
        // is passed as null.
        Intent intent = new Intent(dashboard.getApplicationContext(), ActExpensesTab.class);
        intent.putExtra("towerId", dashboard.towerId);
        intent.putExtra("userMobile", dashboard.userMobile);
        intent.putExtra("towerName", dashboard.towerName);
        dashboard.startActivity(intent);
    }

    /**
     * Shows a dialog to confirm user logout.
     */
    public static void showLogoutDialog(ActDashboard dashboard, String message) {
        // A new dialog is built on each call; the second setCancelable call is the one in effect,
        // so back and outside touches do not close it and only its two buttons do.
        Dialog dialog = new Dialog(dashboard);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);
        // The window is sized to its content, and the DialogTheme style supplies its window
        // animation.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        TextView messageTextView = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
        Button confirmButton = (Button) dialog.findViewById(R.id.dialog_btn_logout);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);

        messageTextView.setText(message);

        confirmButton.setText(dashboard.getString(R.string.userSuit_yes));
        // What confirming does is decided by DashboardClickListener3 with case 3, which receives
        // both the dialog and the dashboard.
        confirmButton.setOnClickListener(new DashboardClickListener3(3, dialog, dashboard));

        cancelButton.setText(dashboard.getString(R.string.userSuit_no));
        // Cancel closes the dialog through DialogDismissListener with case 4.
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 4));

        dialog.show();
    }

    /**
     * Fills the dashboard for a resident (userRole == 2).
     */
    public final void loadUserDashboard() {
        // Several preference reads discard their results; only balance, debtorCount, debtTotal,
        // chargeTitle, adminChargeTitle and chargeStatus are kept, each defaulting to "" when
        // never stored.
        Global.preferences.getString("ShPPrice", "");
        balance = Global.preferences.getString("ShPAccountBalance", "");
        Global.preferences.getString("ShPBedSuite", "");
        debtorCount = Global.preferences.getString("ShPBedCount", "");
        debtTotal = Global.preferences.getString("ShPBedTotal", "");
        Global.preferences.getString("ShPChargeShowDate", "");
        chargeTitle = Global.preferences.getString("ShPChargeTitle", "");
        adminChargeTitle = Global.preferences.getString("ShPAdminChargeTitle", "");
        Global.preferences.getString("ShPChargeRole", "");
        chargeStatus = Global.preferences.getString("ShPChargeStatus", "");
        Global.preferences.getString("ShPChargeLastTime", "");
        Global.preferences.getString("ShPSakenLastTime", "");

        // The old list is emptied and then replaced by the tower's stored messages.
        towerMessages.clear();
        towerMessages = dbHelper.listMessagesByTower(towerId);

        // With no messages in memory the badge keeps whatever visibility it had. A resident whose
        // first message has type "2" gets the badge hidden; every other case shows it. The first
        // message's type must be non-null.
        if (messages.size() > 0) {
            if (userRole == 2 && messages.get(0).getType().equals("2")) {
                notificationCountText.setVisibility(View.GONE);
            } else {
                notificationCountText.setVisibility(View.VISIBLE);
            }
        }
        // Gives lastUpdateTime the same "0" fallback that loadAdminDashboard relies on before
        // parsing.
        String updateTime = this.lastUpdateTime;
        if (updateTime == null || updateTime.equals("")) {
            this.lastUpdateTime = "0";
        }
        accountBalanceText.setText(new StringBuilder()
                .append(getResources().getString(R.string.dashboard_tv_account_balance))
                .append(" ")
                .append(getString(currencyUnit.equals("TOMAN") ? R.string.CToman : R.string.CRial))
                .toString());
        // Resident layout: the notification header and resident charge card are shown, while the
        // cash desk switch, admin role card, turnover link and owner charge card are hidden.
        notificationHeaderLayout.setVisibility(View.VISIBLE);
        switchSandoghLayout.setVisibility(View.GONE);
        changeRoleAdminLayout.setVisibility(View.GONE);
        turnoverMoreImage.setVisibility(View.GONE);
        changeRoleLayout.setVisibility(View.VISIBLE);
        malekLastChargeLayout.setVisibility(View.GONE);
        sakenLastChargeLayout.setVisibility(View.VISIBLE);
        cashdeskValueText.setGravity(Gravity.CENTER);
        cashdeskValueText.setText(new StringBuilder()
                .append(PersianEditText.formatThousands(String.valueOf(cashdeskBalance)))
                .append(" ")
                .append(currencyLabel)
                .toString());
        cashdeskTitleText.setText(cashdeskTitle);
        // The cash desk card appears only when showCashdesk is exactly 1, and the beds drawer item
        // only when showBeds is 1.
        cashdeskCardLayout.setVisibility(showCashdesk == 1 ? View.VISIBLE : View.GONE);
        bedsText.setVisibility(showBeds == 1 ? View.VISIBLE : View.GONE);
        // Residents bind DashboardClickListener2 cases 5 and 6 to the cash desk card and its
        // image; loadAdminDashboard binds cases 2 and 3 to the same views, so the load that ran
        // last decides the action.
        cashdeskCardLayout.setOnClickListener(new DashboardClickListener2(this, 5));
        cashdeskValueImage.setOnClickListener(new DashboardClickListener2(this, 6));
        accountBalanceValueText.setGravity(Gravity.CENTER);
        accountBalanceValueText.setText(new StringBuilder()
                .append(PersianEditText.formatThousands(String.valueOf(accountBalance)))
                .append(" ")
                .append(currencyLabel)
                .toString());
        accountBalanceTitleText.setText(accountBalanceTitle);
        // Example: "0" shows the no-debtors text and hides the value and its image; "3" shows "3 "
        // plus the unit text and the formatted total. debtorCount must be non-null here, which the
        // "" preference default provides.
        if (debtorCount.equals("0")) {
            debtorTitleText.setText(getString(R.string.no_deptors));
            debtorValueText.setVisibility(View.GONE);
            debtorValueImage.setVisibility(View.GONE);
        } else {
            debtorTitleText.setText(debtorCount + " " + getResources().getString(R.string.dashboard_vahed));
            debtorValueText.setText(new StringBuilder()
                    .append(PersianEditText.formatThousands(String.valueOf(debtTotal)))
                    .append(" ")
                    .append(currencyLabel)
                    .toString());
            debtorValueText.setVisibility(View.VISIBLE);
            debtorValueImage.setVisibility(View.VISIBLE);
        }
        lastChargeDateText.setText(getResources().getString(R.string.dashboard_tv_last_charge_date));
        String monthName = getMonthName(chargeMonth);
        chargeMonth = monthName;
        if (monthName == null) {
            monthName.equals("");
        }
        // An empty charge title shows the no-data text in place of a title.
        if (chargeTitle.equals("")) {
            lastChargeDateValueText.setText(getResources().getString(R.string.dashboard_charge_no_data));
        } else {
            lastChargeDateValueText.setText(chargeTitle);
        }
        // The status row is filled only when a charge title exists: "-1" shows the unpaid icon and
        // red text, any other value the paid icon and primary color. chargeStatus is then
        // overwritten with the label, which does not carry into the next call because it is
        // re-read from preferences at the top.
        if (chargeStatus != null && !chargeTitle.equals("")) {
            if (chargeStatus.equals("-1")) {
                chargeStatus = getResources().getString(R.string.dashboard_charge_status_no);
                paymentStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_none_accept_peyment));
                lastChargeStatusText.setTextColor(getResources().getColor(R.color.colorSuitListRedLine));
                lastChargeStatusTitleText.setTextColor(getResources().getColor(R.color.colorSuitListRedLine));
            } else {
                chargeStatus = getResources().getString(R.string.dashboard_charge_status_yes);
                paymentStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_accept_peyment));
                lastChargeStatusText.setTextColor(getResources().getColor(R.color.colorPrimary));
                lastChargeStatusTitleText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            lastChargeStatusTitleText.setText(getResources().getString(R.string.dashboard_payment_status));
            lastChargeStatusText.setText(chargeStatus);
        } else {
            lastChargeStatusText.setText("");
        }
        // A manager reaching this method gets the admin charge title and the bar chart, a resident
        // the pie chart, and any other role neither.
        int role = userRole;
        if (role == 1) {
            lastChargeDateValueText.setText(adminChargeTitle);
            setupBarChart();
            return;
        }
        if (role == 2) {
            setupPieChart();
        }
    }

    /**
     * Returns the Persian month name for a month number, or the value itself when it is not a month number.
     */
    public final String getMonthName(String month) {
        // Only the exact strings "1" to "12" map to a resource; "01" or "13" come back unchanged,
        // and null or "" give the noName text. A value already turned into a name is returned as
        // is on a second pass.
        if (month != null && !month.equals("")) {
            switch (month) {
                case "1":
                    return getResources().getString(R.string.month_fa_one);
                case "2":
                    return getResources().getString(R.string.month_fa_two);
                case "3":
                    return getResources().getString(R.string.month_fa_three);
                case "4":
                    return getResources().getString(R.string.month_fa_four);
                case "5":
                    return getResources().getString(R.string.month_fa_five);
                case "6":
                    return getResources().getString(R.string.month_fa_six);
                case "7":
                    return getResources().getString(R.string.month_fa_seven);
                case "8":
                    return getResources().getString(R.string.month_fa_eight);
                case "9":
                    return getResources().getString(R.string.month_fa_nine);
                case "10":
                    return getResources().getString(R.string.month_fa_ten);
                case "11":
                    return getResources().getString(R.string.month_fa_eleven);
                case "12":
                    return getResources().getString(R.string.month_fa_twelve);
                default:
                    return month;
            }
        }
        return getResources().getString(R.string.noName);
    }

    /**
     * Loads the stored account and shows its details in the drawer.
     */
    public final void showOwnerInfo() {
        // Reads the account list once and uses only its first entry; with no stored account
        // nothing is set, and userRole, userMobile and userName keep their previous values.
        if (!(this.accounts = this.dbHelper.listAccounts()).isEmpty()) {
            String accountTowerId = ((AdvertItem) this.accounts.get(0)).towerId;
            String accountMobile = ((AdvertItem) this.accounts.get(0)).mobile;
            String accountName = ((AdvertItem) this.accounts.get(0)).name;
            String accountBalanceValue = ((AdvertItem) this.accounts.get(0)).balance;
            ((AdvertItem) this.accounts.get(0)).getClass();
            // The drawer description places fixed labels before tower id, mobile, name, balance,
            // role and suite id of the first account, one value per line.
            String description = "\u06a9\u062f \u0633\u0627\u062e\u062a\u0645\u0627\u0646 :" + accountTowerId
                    + "\n \u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 :" + accountMobile
                    + "\n \u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc :"
                    + accountName + "\n \u0645\u0627\u0646\u062f\u0647 \u062d\u0633\u0627\u0628 :" + accountBalanceValue
                    + "\n \u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 :null\n \u0634\u0645\u0627\u0631\u0647 \u0631\u0648\u0644 :"
                    + ((AdvertItem) this.accounts.get(0)).role + "\n \u06a9\u062f \u0648\u0627\u062d\u062f :"
                    + ((AdvertItem) this.accounts.get(0)).suiteId;
            drawerDescText.setText(description);
            // These values drive the role branches of onCreate, which calls this method before
            // reaching them.
            userRole = ((AdvertItem) this.accounts.get(0)).role;
            userMobile = ((AdvertItem) this.accounts.get(0)).mobile;
            this.userName = ((AdvertItem) this.accounts.get(0)).name;
            String storedBalance = ((AdvertItem) this.accounts.get(0)).balance;
        }
    }

    /**
     * The result depends on aboveFabToolbar alone. True places the body between the app bar and
     * fab_toolbar. False places it below the app bar and aligned to the
     * parent bottom.
     */
    public final void setBodyLayoutParams(Boolean isHomeLayout, Boolean aboveFabToolbar) {
        // Both branches fill the parent and sit below the app bar; they differ only in the bottom
        // anchor, the parent bottom here and the top of fab_toolbar below. A new LayoutParams
        // replaces the old one each time, so no earlier rule remains.
        if (!aboveFabToolbar) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.BELOW, R.id.appbar);
            dashboardBodyFragment.setLayoutParams(params);
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ABOVE, R.id.fab_toolbar);
        params.addRule(RelativeLayout.BELOW, R.id.appbar);
        dashboardBodyFragment.setLayoutParams(params);
    }

    /**
     * Requests dashboard data from the server, or shows the offline dashboard when there is no network.
     */
    public final void requestData(String action) {
        // Offline, the no-net dialog is shown and the cached dashboard for the role is drawn from
        // preferences and stored rows; a role other than 1 or 2 gets only the dialog.
        if (!AppUtils.isNetworkAvailable()) {
            showNoNetDialog();
            int role = userRole;
            if (role == 1) {
                loadAdminDashboard();
                return;
            }
            if (role == 2) {
                loadUserDashboard();
                return;
            }
        } else {
            // The resident request needs at least one stored account, because the mobile is always
            // taken from entry 0 even when towerId and suiteId are already set.
            boolean isDashboardData = action.equals("getDashboardData");
            MultiTypeHolder dbHelper = this.dbHelper;
            if (isDashboardData) {
                new ArrayList<>();
                ArrayList accountList = dbHelper.listAccounts();
                String messageId = dbHelper.getMessageIdByTower(towerId);
                lastMessageId = messageId;
                // An empty or missing stored message id becomes "0"; only the admin request below
                // sends it.
                if (messageId == null || messageId.equals("")) {
                    lastMessageId = "0";
                }
                String requestTowerId = towerId;
                if (requestTowerId == null) {
                    requestTowerId = ((AdvertItem) accountList.get(0)).towerId;
                }
                String currentSuiteId = suiteId;
                // A null suiteId falls back to the stored account's suite, just as a null towerId
                // does above.
                String requestSuiteId = currentSuiteId == null ? ((AdvertItem) accountList.get(0)).suiteId : currentSuiteId;
                String mobile = ((AdvertItem) accountList.get(0)).mobile;
                String role = suiteRole;
                // Example: suiteRole "2" becomes 2 and is sent as "2"; a null suiteRole sends "1".
                int roleId = AppUtils.toInt(role == null ? "1" : role);
                // The loading dialog is shown before enqueue and is not dismissed in this method.
                loadingDialog.show();
                Global.tokenRetrofit.create(ApartmentApi.class)
                        .getDashboard(mobile, requestTowerId, requestSuiteId, "" + roleId)
                        .enqueue(new DashboardCallback(this, requestTowerId, 0));
                return;
            }
            if (action.equals("getAdminDashboard")) {
                String messageId = dbHelper.getMessageIdByTower(towerId);
                lastMessageId = messageId;
                if (messageId == null || messageId.equals("")) {
                    lastMessageId = "0";
                }
                String requestTowerId = towerId;
                String requestMessageId = lastMessageId;
                loadingDialog.show();
                Global.tokenRetrofit.create(ApartmentApi.class)
                        .getAdminDashboard(requestTowerId, requestMessageId, userMobile)
                        .enqueue(new DashboardCallback(this, requestTowerId, 1));
                return;
            }
            // Sends ownerName with "3" for a manager and "4" for any other role. An action
            // matching none of the three strings sends nothing and shows no dialog.
            if (action.equals("setname")) {
                loadingDialog.show();
                Global.tokenRetrofit.create(ApartmentApi.class)
                        .setName(userMobile, ownerName, userRole == 1 ? "3" : "4")
                        .enqueue(new DashboardApiCallback(this));
            }
        }
    }

    /**
     * Builds the bar chart from the stored charge totals.
     */
    public final void setupBarChart() {
        // barItems is emptied and then replaced by a new list built from every ChargeChartEntity
        // row in the Realm held by dbHelper.first; an exception during iteration is logged and the
        // rows read before it are kept.
        barItems.clear();
        MultiTypeHolder dbHelper = this.dbHelper;
        dbHelper.getClass();
        ArrayList list = new ArrayList<>();
        RealmResults results = ((Realm) dbHelper.first).where(ChargeChartEntity.class).findAll();
        try {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                ChargeChartEntity entity = (ChargeChartEntity) iterator.next();
                ExpenseItem item = new ExpenseItem();
                entity.getId();
                String.valueOf(entity.getMonth());
                item.amount = entity.getAmount();
                item.title = entity.getTitle();
                list.add(item);
            }
        } catch (Exception e) {
            AppUtils.log(e.getMessage());
        }
        barItems = list;
        int size = list.size();
        int i = 0;
        // With no rows the chart is hidden and the no-data layout shown. The branch with rows does
        // not make barChart visible; showChartForType controls that.
        if (size < 1) {
            barChart.setVisibility(View.GONE);
            chargeNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            chargeNoDataLayout.setVisibility(View.GONE);
            // This activity receives value selections; its handlers do nothing.
            barChart.setOnChartValueSelectedListener(this);
            barChart.setDrawBarShadow(false);
            barChart.setDrawValueAboveBar(true);
            barChart.setExtraBottomOffset(10.0F);
            barChart.getDescription().setEnabled(false);
            barChart.setDoubleTapToZoomEnabled(false);
            // Values are drawn only while fewer than 60 entries are visible, and pinch and
            // double-tap zoom are off.
            barChart.setMaxVisibleValueCount(60);
            barChart.setPinchZoom(false);
            barChart.setDrawGridBackground(false);
            // Label i is the title of item i; IndexAxisValueFormatter places it under x = i,
            // matching the BarEntry x values built below, and granularity 1 keeps one label per
            // bar.
            ArrayList labels = new ArrayList<>();
            for (int index = 0; index < barItems.size(); index++) {
                labels.add(((ExpenseItem) barItems.get(index)).title);
            }
            new ArrayList<>();
            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(appTypeface);
            xAxis.setDrawGridLines(false);
            xAxis.setGranularity(1.0F);
            xAxis.setGranularityEnabled(true);
            xAxis.setLabelCount(7);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
            // Left axis labels use two decimals, start at zero and leave 15 percent headroom above
            // the tallest bar; the right axis is switched off below.
            DefaultAxisValueFormatter leftFormatter = new DefaultAxisValueFormatter(2);
            YAxis axisLeft = barChart.getAxisLeft();
            axisLeft.setTypeface(appTypeface);
            axisLeft.setLabelCount(8);
            axisLeft.setValueFormatter(leftFormatter);
            axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            axisLeft.setSpaceTop(15.0F);
            axisLeft.setAxisMinimum(0.0F);
            xAxis.setTextSize(getResources().getDimension(R.dimen.txt_size_chart));
            axisLeft.setTextSize(getResources().getDimension(R.dimen.txt_size_chart));
            barChart.getAxisRight().setEnabled(false);
            ChartAnimator chartAnimator = barChart.getAnimator();
            chartAnimator.getClass();
            // Moves the animator's phaseY from 0 to 1 over 2000 ms on a linear curve, so the bars
            // grow from the axis; frames go through chartAnimator.updateListener.
            ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0F, 1.0F});
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(2000);
            animator.addUpdateListener(chartAnimator.updateListener);
            animator.start();
            // The legend settings are applied, then setEnabled(false) keeps the legend hidden.
            Legend legend = barChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setForm(Legend.LegendForm.SQUARE);
            legend.setFormSize(9.0F);
            legend.setTextSize(getResources().getDimension(R.dimen.txt_size_chart));
            legend.setXEntrySpace(4.0F);
            legend.setEnabled(false);
            // The marker view is bound to this chart and drawn when a bar is highlighted.
            OffsetMarkerView markerView = new OffsetMarkerView(this);
            TextView markerText = (TextView) markerView.findViewById(R.id.tvContent);
            new DecimalFormat("###");
            markerView.setChartView(barChart);
            barChart.setMarker(markerView);
            int itemCount = barItems.size();
            ArrayList entries = new ArrayList<>();
            new ArrayList<>();
            for (int index = 0; index < itemCount; index++) {
                // A null or "" amount plots 0; any other value must parse as a long, so "12.5" or
                // "1,000" throws NumberFormatException. Example: amounts "1500" and "" give
                // entries (0, 1500) and (1, 0).
                float value = ((ExpenseItem) barItems.get(index)).amount != null
                        && !((ExpenseItem) barItems.get(index)).amount.equals("")
                        ? Long.parseLong(((ExpenseItem) barItems.get(index)).amount) : 0.0F;
                entries.add(new BarEntry(index, value));
            }
            // When the chart already has data, the first set's values are swapped in place and the
            // chart notified, keeping its colors and bar width; otherwise a new set is built and
            // attached.
            if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
                BarDataSet dataSet = barChart.getData().getDataSetByIndex(0);
                dataSet.setValues(entries);
                dataSet.notifyDataSetChanged();
                barChart.getData().notifyDataChanged();
                barChart.notifyDataSetChanged();
            } else {
                BarDataSet dataSet = new BarDataSet(entries, "");
                dataSet.setDrawValues(false);
                dataSet.setLabel("");
                // Each MATERIAL_COLORS entry becomes a bar color; with more bars than colors the
                // data set cycles through the list.
                int[] colors = ColorTemplate.MATERIAL_COLORS;
                ArrayList colorList = new ArrayList<>();
                int length = colors.length;
                for (; i < length; i++) {
                    colorList.add(Integer.valueOf(colors[i]));
                }
                dataSet.setColors(colorList);
                ArrayList dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                BarData barData = new BarData(dataSets);
                // The later setBarWidth(0.9) is the one in effect, leaving 0.1 of each x unit as
                // the gap between bars.
                barData.setBarWidth(0.85F);
                barData.setValueTextSize(10.0F);
                barData.setValueTypeface(appTypeface);
                barData.setBarWidth(0.9F);
                barChart.setData(barData);
            }
        }
    }

    /**
     * Keeps the payment container and the toolbar opposite: true shows payment and hides the
     * toolbar, false restores the toolbar. onBackPressed and showFragment both call it with false.
     */
    public final void showPaymentFragment(boolean show) {
        paymentFragmentLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        toolbar.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the expenses pie chart from the stored expense items.
     */
    public final void setupPieChart() {
        // Fills any slice whose stored color is not exactly six hex digits.
        Integer defaultColor = -7829368;
        pieItems.clear();
        MultiTypeHolder dbHelper = this.dbHelper;
        dbHelper.getClass();
        ArrayList list = new ArrayList<>();
        // Reads every ExpenseChartEntity row from the Realm held by dbHelper.first; an exception
        // while iterating is logged and the rows read before it are kept.
        RealmResults results = ((Realm) dbHelper.first).where(ExpenseChartEntity.class).findAll();
        try {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                ExpenseChartEntity entity = (ExpenseChartEntity) iterator.next();
                PieEntryItem item = new PieEntryItem();
                entity.getId();
                entity.getTowerId();
                entity.getYear();
                entity.getMonth();
                item.percent = entity.getPercent();
                item.amount = entity.getAmount();
                item.title = entity.getTitle();
                item.color = entity.getColor();
                list.add(item);
            }
        } catch (Exception e) {
            AppUtils.log(e.getMessage());
        }
        pieItems = list;
        // With no rows the pie is hidden and the no-data layout shown; visibility with rows is
        // left to showChartForType.
        if (list.size() < 1) {
            pieChart.setVisibility(View.GONE);
            chargeNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            chargeNoDataLayout.setVisibility(View.GONE);
            ArrayList labels = new ArrayList<>();
            int size = pieItems.size();
            ArrayList colors = new ArrayList<>();
            // total is the sum of all amounts; each amount must be a whole-number string for
            // Long.valueOf, or NumberFormatException is thrown.
            long total = 0L;
            for (int i = 0; i < pieItems.size(); i++) {
                total += Long.valueOf(((PieEntryItem) pieItems.get(i)).amount);
                String color = ((PieEntryItem) pieItems.get(i)).color;
                // A color must be six hex digits without '#', such as "1E88E5", and '#' is added
                // before parseColor; "#1E88E5" or an eight-digit value fails the pattern and takes
                // the default.
                if (color != null && !color.isEmpty() && color.matches("^[0-9A-Fa-f]{6}$")) {
                    try {
                        colors.add(Integer.valueOf(Color.parseColor("#" + color)));
                    } catch (IllegalArgumentException e) {
                        Log.e("PieChartError", "Invalid color format: ".concat(color), e);
                        colors.add(defaultColor);
                    }
                } else {
                    Log.w("PieChartWarning", "Invalid or missing color: " + color);
                    colors.add(defaultColor);
                }
            }
            ArrayList entries = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Each slice's share is amount / total * 100, printed with at most one decimal by
                // "#.#". Example: amounts 300 and 100 give total 400 and labels "Title 75%" and
                // "Title 25%"; 1 out of 3 gives 33.3%.
                Double percent = Double.valueOf(((PieEntryItem) pieItems.get(i)).amount) / total * 100.0;
                Format format = new DecimalFormat("#.#");
                StringBuilder builder = new StringBuilder();
                String title = ((PieEntryItem) pieItems.get(i)).title;
                if (title == null) {
                    title = "";
                }
                labels.add(builder.append(title).append(" ").append(format.format(percent)).append("%").toString());
                // The slice value is the raw amount as a float, and the label carries the title
                // and percentage.
                entries.add(new PieEntry(Float.valueOf(((PieEntryItem) pieItems.get(i)).amount).floatValue(),
                        (String) labels.get(i)));
            }
            pieChart.setOnChartValueSelectedListener(this);
            // Slice space is set to 3 here and to 0.1 further down; the later call is the one in
            // effect.
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setSliceSpace(3.0F);
            dataSet.setSelectionShift(5.0F);
            dataSet.setValueTypeface(appTypeface);
            dataSet.setColors(colors);
            dataSet.setValueLinePart1OffsetPercentage(0.0F);
            dataSet.setValueLinePart1Length(0.0F);
            dataSet.setValueLinePart2Length(0.0F);
            dataSet.setSliceSpace(0.1F);
            dataSet.setValueLineColor(getResources().getColor(R.color.transparenty));
            // Values are not drawn on the slices, so the value line settings have no visible
            // effect.
            dataSet.setDrawValues(false);
            List valueColors = dataSet.getValueColors();
            valueColors.clear();
            valueColors.add(Integer.valueOf(-16777216));
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            Legend legend = pieChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.VERTICAL);
            legend.setDrawInside(false);
            legend.setTypeface(appTypeface);
            legend.setYOffset(Utils.convertDpToPixel(2.0F));
            legend.setXOffset(Utils.convertDpToPixel(10.0F));
            legend.setYEntrySpace(3.0F);
            legend.setTextSize(getResources().getDimension(R.dimen.txt_size_chart));
            // Each data set of pieData, here the single one just built, gets a one-decimal value
            // formatter and then primary-colored value text.
            PieData pieData = new PieData(dataSet);
            DefaultValueFormatter formatter = new DefaultValueFormatter(1);
            List dataSets = pieData.getDataSets();
            int dataSetCount = dataSets.size();
            int index = 0;
            while (index < dataSetCount) {
                Object item = dataSets.get(index);
                index++;
                ((DataSet) item).setValueFormatter(formatter);
            }
            pieData.setValueTextSize(11.0F);
            int color = getResources().getColor(R.color.colorPrimary);
            List coloredSets = pieData.getDataSets();
            int coloredCount = coloredSets.size();
            int colorIndex = 0;
            while (colorIndex < coloredCount) {
                Object item = coloredSets.get(colorIndex);
                colorIndex++;
                List setColors = ((DataSet) item).getValueColors();
                setColors.clear();
                setColors.add(Integer.valueOf(color));
            }
            pieData.setValueTypeface(appTypeface);
            pieChart.setCenterText("\u0647\u0632\u06cc\u0646\u0647 \u0647\u0627");
            pieChart.setFilterTouchesWhenObscured(true);
            pieChart.setData(pieData);
            pieChart.setNoDataTextTypeface(appTypeface);
            pieChart.setCenterTextTypeface(appTypeface);
            pieChart.setEntryLabelTypeface(appTypeface);
            // The entry label color is set to 0, while the legend lists each slice's title and
            // percentage.
            pieChart.setEntryLabelColor(0);
            pieChart.setCenterTextColor(getResources().getColor(R.color.colorNotificationHeaderTv));
            pieChart.setNoDataTextColor(-65536);
            // The transparent ring is drawn 10 beyond the current hole radius.
            pieChart.setTransparentCircleRadius(pieChart.getHoleRadius() + 10.0F);
            // Clearing highlights drops any selection left from earlier data before the new data
            // is drawn.
            pieChart.highlightValues(null);
            pieChart.setLastHighlighted(null);
            pieChart.invalidate();
            pieChart.notifyDataSetChanged();
            pieChart.getDescription().setEnabled(false);
            // The extra right offset of 60 makes room for the vertical legend placed at the top
            // right.
            pieChart.setExtraRightOffset(60.0F);
            pieChart.invalidate();
        }
    }

    /**
     * A null suffix loads the whole admin chart array. Any other value loads only the first two
     * entries, with a fixed text appended to the second, so the array must hold at least two
     * entries.
     */
    public final void setupChartSpinner(String suffix) {
        if (suffix == null) {
            ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.view_spinner, R.id.spinnert_textview,
                    getResources().getStringArray(R.array.array_spinner_admin_chart));
            adminChartSpinner.setAdapter(adapter);
            return;
        }
        String[] items = new String[2];
        String[] stringArray = getResources().getStringArray(R.array.array_spinner_admin_chart);
        items[0] = stringArray[0];
        items[1] = stringArray[1] + " ( \u062a\u0645\u0627\u0645\u06cc \u0634\u0627\u0631\u0698\u0647\u0627 )";
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.view_spinner, R.id.spinnert_textview, items);
        adminChartSpinner.setAdapter(adapter);
    }

    /**
     * For a manager, 1 shows the bar chart and 2 the pie chart, hiding the line chart in both, and
     * any other value changes nothing. For other roles, 1 shows the bar chart and any other value
     * the pie chart, with the line chart left as it is.
     */
    public final void showChartForType(int chart) {
        if (userRole == 1) {
            if (chart != 1) {
                if (chart != 2) {
                    return;
                }
                lineChart.setVisibility(View.GONE);
                barChart.setVisibility(View.GONE);
                pieChart.setVisibility(View.VISIBLE);
                return;
            }
            lineChart.setVisibility(View.GONE);
            barChart.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.GONE);
            return;
        }
        if (chart == 1) {
            barChart.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.GONE);
            return;
        }
        barChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the toolbar and body between the home layout (mode 0) and the fragment layouts.
     */
    public final void setLayoutForMode(int mode) {
        // Every mode other than 0 shows the back icon, hides the drawer icon, refresh controls and
        // home body, and shows the fragment container; the modes differ in the suite text, the
        // body's bottom anchor and the drawer toggle. 5, 8, 9, 10 and other unlisted values change
        // nothing.
        if (mode == 1) {
            backImage.setVisibility(View.VISIBLE);
            drawerImage.setVisibility(View.GONE);
            refreshImage.setVisibility(View.GONE);
            refreshToolbarText.setVisibility(View.GONE);
            dashboardBodyLayout.setVisibility(View.GONE);
            int role = userRole;
            if (role == 2) {
                toolbarSuiteText.setVisibility(View.VISIBLE);
                drawerArrowImage.setVisibility(View.VISIBLE);
            } else if (role == 1) {
                toolbarSuiteText.setVisibility(View.GONE);
                drawerArrowImage.setVisibility(View.GONE);
            }
            dashboardBodyFragment.setVisibility(View.VISIBLE);
            // Managers get the body extended to the parent bottom; every other role stops it above
            // fab_toolbar.
            if (userRole == 1) {
                Boolean no = Boolean.FALSE;
                setBodyLayoutParams(no, no);
            } else {
                setBodyLayoutParams(Boolean.FALSE, Boolean.TRUE);
            }
            // addRule with the same verb (LEFT_OF) overwrites the earlier anchor, so switching
            // modes moves the tower info between the back and drawer icons without stacking rules.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) towerInfoLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.imageViewBack);
            towerInfoLayout.setLayoutParams(layoutParams);
            return;
        }
        // Modes 2, 3, 4 and 6 have the same effect: suite text and arrow hidden and the body
        // extended to the parent bottom for every role.
        if (mode == 2) {
            backImage.setVisibility(View.VISIBLE);
            drawerImage.setVisibility(View.GONE);
            refreshImage.setVisibility(View.GONE);
            refreshToolbarText.setVisibility(View.GONE);
            dashboardBodyLayout.setVisibility(View.GONE);
            drawerArrowImage.setVisibility(View.GONE);
            toolbarSuiteText.setVisibility(View.GONE);
            dashboardBodyFragment.setVisibility(View.VISIBLE);
            Boolean no = Boolean.FALSE;
            setBodyLayoutParams(no, no);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) towerInfoLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.imageViewBack);
            towerInfoLayout.setLayoutParams(layoutParams);
            return;
        }
        if (mode == 3) {
            backImage.setVisibility(View.VISIBLE);
            drawerImage.setVisibility(View.GONE);
            refreshImage.setVisibility(View.GONE);
            refreshToolbarText.setVisibility(View.GONE);
            dashboardBodyLayout.setVisibility(View.GONE);
            drawerArrowImage.setVisibility(View.GONE);
            toolbarSuiteText.setVisibility(View.GONE);
            dashboardBodyFragment.setVisibility(View.VISIBLE);
            Boolean no = Boolean.FALSE;
            setBodyLayoutParams(no, no);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) towerInfoLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.imageViewBack);
            towerInfoLayout.setLayoutParams(layoutParams);
            return;
        }
        if (mode == 4) {
            backImage.setVisibility(View.VISIBLE);
            drawerImage.setVisibility(View.GONE);
            refreshImage.setVisibility(View.GONE);
            refreshImage.setVisibility(View.GONE);
            refreshToolbarText.setVisibility(View.GONE);
            dashboardBodyLayout.setVisibility(View.GONE);
            drawerArrowImage.setVisibility(View.GONE);
            toolbarSuiteText.setVisibility(View.GONE);
            dashboardBodyFragment.setVisibility(View.VISIBLE);
            Boolean no = Boolean.FALSE;
            setBodyLayoutParams(no, no);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) towerInfoLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.imageViewBack);
            towerInfoLayout.setLayoutParams(layoutParams);
            return;
        }
        if (mode == 6) {
            backImage.setVisibility(View.VISIBLE);
            drawerImage.setVisibility(View.GONE);
            refreshImage.setVisibility(View.GONE);
            refreshToolbarText.setVisibility(View.GONE);
            dashboardBodyLayout.setVisibility(View.GONE);
            drawerArrowImage.setVisibility(View.GONE);
            toolbarSuiteText.setVisibility(View.GONE);
            dashboardBodyFragment.setVisibility(View.VISIBLE);
            Boolean no = Boolean.FALSE;
            setBodyLayoutParams(no, no);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) towerInfoLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.imageViewBack);
            towerInfoLayout.setLayoutParams(layoutParams);
            return;
        }
        // Mode 7 matches mode 1 except that the suite text and arrow are hidden for every role.
        if (mode == 7) {
            backImage.setVisibility(View.VISIBLE);
            drawerImage.setVisibility(View.GONE);
            refreshImage.setVisibility(View.GONE);
            refreshToolbarText.setVisibility(View.GONE);
            dashboardBodyLayout.setVisibility(View.GONE);
            drawerArrowImage.setVisibility(View.GONE);
            toolbarSuiteText.setVisibility(View.GONE);
            dashboardBodyFragment.setVisibility(View.VISIBLE);
            if (userRole == 1) {
                Boolean no = Boolean.FALSE;
                setBodyLayoutParams(no, no);
            } else {
                setBodyLayoutParams(Boolean.FALSE, Boolean.TRUE);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) towerInfoLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.imageViewBack);
            towerInfoLayout.setLayoutParams(layoutParams);
            return;
        }
        // Mode 11 toggles the drawer first, closing it when open and opening it otherwise; mode 12
        // toggles only for managers.
        if (mode == 11) {
            toggleDrawer();
            backImage.setVisibility(View.VISIBLE);
            drawerImage.setVisibility(View.GONE);
            refreshImage.setVisibility(View.GONE);
            refreshToolbarText.setVisibility(View.GONE);
            dashboardBodyLayout.setVisibility(View.GONE);
            drawerArrowImage.setVisibility(View.GONE);
            toolbarSuiteText.setVisibility(View.GONE);
            dashboardBodyFragment.setVisibility(View.VISIBLE);
            if (userRole == 1) {
                Boolean no = Boolean.FALSE;
                setBodyLayoutParams(no, no);
            } else {
                setBodyLayoutParams(Boolean.FALSE, Boolean.TRUE);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) towerInfoLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.imageViewBack);
            towerInfoLayout.setLayoutParams(layoutParams);
            return;
        }
        if (mode == 12) {
            if (userRole == 1) {
                toggleDrawer();
            }
            backImage.setVisibility(View.VISIBLE);
            drawerImage.setVisibility(View.GONE);
            refreshImage.setVisibility(View.GONE);
            refreshToolbarText.setVisibility(View.GONE);
            dashboardBodyLayout.setVisibility(View.GONE);
            drawerArrowImage.setVisibility(View.GONE);
            toolbarSuiteText.setVisibility(View.GONE);
            dashboardBodyFragment.setVisibility(View.VISIBLE);
            if (userRole == 1) {
                Boolean no = Boolean.FALSE;
                setBodyLayoutParams(no, no);
            } else {
                setBodyLayoutParams(Boolean.FALSE, Boolean.TRUE);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) towerInfoLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.imageViewBack);
            towerInfoLayout.setLayoutParams(layoutParams);
            return;
        }
        // Home layout: drawer icon in place of back, refresh icon and text only for managers, home
        // body shown and fragment container hidden. Residents see their suite name and lose the
        // tower code, and the body is anchored to the parent bottom.
        if (mode == 0) {
            backImage.setVisibility(View.GONE);
            drawerImage.setVisibility(View.VISIBLE);
            if (userRole == 1) {
                refreshImage.setVisibility(View.VISIBLE);
                refreshToolbarText.setVisibility(View.VISIBLE);
            } else {
                refreshImage.setVisibility(View.GONE);
            }
            dashboardBodyLayout.setVisibility(View.VISIBLE);
            dashboardBodyFragment.setVisibility(View.GONE);
            int role = userRole;
            if (role == 1) {
                drawerArrowImage.setVisibility(View.GONE);
                toolbarSuiteText.setVisibility(View.GONE);
            } else if (role == 2) {
                toolbarTowerCodeText.setVisibility(View.GONE);
                drawerArrowImage.setVisibility(View.VISIBLE);
                toolbarSuiteText.setVisibility(View.VISIBLE);
                toolbarSuiteText.setText(suiteName);
            }
            setBodyLayoutParams(Boolean.TRUE, Boolean.FALSE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) towerInfoLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.imageViewDrawer);
            towerInfoLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Opens the ActContracts activity.
     * @param notExtended Whether the contract is not extended.
     */
    public final void openContracts(boolean notExtended) {
        // towerIsActive and ContractsTab are sent as 0 on each call. The activity returns under
        // requestCodeContracts, where RESULT_OK reloads the admin dashboard; toggleDrawer runs
        // after the launch, so an open drawer closes and a closed one opens.
        Intent contractIntent = new Intent(getApplicationContext(), ActContracts.class);
        contractIntent.putExtra("towerID", towerId);
        contractIntent.putExtra("towerName", towerName);
        contractIntent.putExtra("towerIsActive", 0);
        contractIntent.putExtra("suitecnt", suiteCount);
        contractIntent.putExtra("UserMobile", userMobile);
        contractIntent.putExtra("contractStartDate", contractStartDate);
        contractIntent.putExtra("contractExDate", contractEndDate);
        contractIntent.putExtra("contractType", contractType);
        contractIntent.putExtra("contractExtended", contractExtended);
        contractIntent.putExtra("discountAmount", discountAmount);
        contractIntent.putExtra("notExtended", notExtended);
        contractIntent.putExtra("ContractsTab", 0);
        startActivityForResult(contractIntent, requestCodeContracts);
        toggleDrawer();
    }

    // The first fragments' name for showUpdateDialog, with the message first.
    public final void showDiscountDialogMessage(String message, int type) {
        showUpdateDialog(type, message);
    }

    // Answers a tower transfer (accept "1" or "0") as TransferAcceptClick does.
    public final void acceptTransferTower(String userMobile, String towerID, String transferID, String accept, String shaba) {
        loadingDialog.show();
        // The loading dialog is shown before the call, and ApiCallback case 1 receives the reply;
        // the version request in onCreate uses case 0 of the same class.
        Global.tokenRetrofit.create(ApartmentApi.class).acceptTransferTower(userMobile, towerID, transferID, accept, shaba).enqueue(new ApiCallback(this, 1));
    }

    /**
     * type below 1 labels the action button with the show-invoice text and 1 or above with the
     * buy-suite text; type 2 hides that button and gives cancel a different fixed label. The
     * dialog is not cancelable, and DialogClickHandler gets the same type and dialog.
     */
    public final void showUpdateDialog(int type, String message) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update_message);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        Button updateButton = (Button) dialog.findViewById(R.id.dialog_btn_update);
        TextView titleText = (TextView) dialog.findViewById(R.id.dialog_update_tv_title);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_update_btn_cancel);
        titleText.setText(message);
        updateButton.setOnClickListener(new DialogClickHandler(type, dialog, this));
        updateButton.setText(getString(type < 1 ? R.string.dashboard_dialog_msg_show_invoice
                : R.string.dashboard_dialog_buy_suite));
        updateButton.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        cancelButton.setText(type == 2 ? "\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645!"
                : "\u0627\u0646\u0635\u0631\u0627\u0641");
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
        dialog.show();
    }

    /**
     * A new NoNetDialog is built on each call and replaces the stored reference; its button runs
     * DashboardClickListener2 case 1.
     */
    public final void showNoNetDialog() {
        (noNetDialog = new NoNetDialog(this, new DashboardClickListener2(this, 1))).show();
    }

    /**
     * Wrapping the base context with ViewPumpContextWrapper lets the ViewPump interceptors set up
     * in onCreate act on the views this activity inflates.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    // Closes the navigation drawer.
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        // Returning true tells NavigationView to show the tapped item as selected.
        return true;
    }

    /**
     * setupBarChart and setupPieChart register this activity as the charts' selection listener; a
     * selected value or a cleared selection triggers nothing here beyond what the chart draws
     * itself.
     */
    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
    }

    @Override
    public final void onNothingSelected() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns a selected charge. chargeRequestMode decides how much is kept:
        // modes 1 and 2 copy the id, date and filter fields, mode 3 keeps only year and month, and
        // any other mode keeps nothing. isFromResult is set to true in every case.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                isFromResult = true;
                int mode = this.chargeRequestMode;
                FilterState chargeFilter = this.chargeFilter;
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode == 3) {
                            selectedYear = data.getStringExtra("year");
                            selectedMonth = data.getStringExtra("month");
                            return;
                        }
                    } else {
                        chargeId = data.getStringExtra("ChargeID");
                        Date resultDate = new Date();
                        // fullDate is parsed with "yyyy-MM-dd hh:mm:ss", where hh is the 12-hour
                        // field. A null fullDate reaches parse(""), which throws ParseException;
                        // the catch leaves resultDate at the time the Date was created, so
                        // chargeFilter.date becomes the current time.
                        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        try {
                            if (data.getStringExtra("fullDate") != null
                                    && data.getStringExtra("fullDate").length() >= 0) {
                                resultDate = dateFormatter.parse(data.getStringExtra("fullDate"));
                            } else {
                                resultDate = dateFormatter.parse("");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (resultDate != null) {
                            chargeFilter.date = resultDate;
                        }
                        // The remaining filter fields come straight from the extras and become
                        // null when an extra is missing.
                        chargeFilter.expireDate = data.getStringExtra("expireDate");
                        chargeFilter.month = data.getStringExtra("month");
                        chargeFilter.year = data.getStringExtra("year");
                        chargeFilter.title = data.getStringExtra("title");
                        selectedYear = data.getStringExtra("year");
                        selectedMonth = data.getStringExtra("month");
                    }
                } else {
                    chargeId = data.getStringExtra("ChargeID");
                    Date resultDate = new Date();
                    DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    try {
                        if (data.getStringExtra("fullDate") != null && data.getStringExtra("fullDate").length() >= 0) {
                            resultDate = dateFormatter.parse(data.getStringExtra("fullDate"));
                        } else {
                            resultDate = dateFormatter.parse("");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (resultDate != null) {
                        chargeFilter.date = resultDate;
                    }
                    chargeFilter.expireDate = data.getStringExtra("expireDate");
                    chargeFilter.month = data.getStringExtra("month");
                    chargeFilter.year = data.getStringExtra("year");
                    chargeFilter.title = data.getStringExtra("title");
                    selectedYear = data.getStringExtra("year");
                    selectedMonth = data.getStringExtra("month");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancel resets the charge selection to the constructor defaults and marks the
                // return as not coming from a result.
                isFromResult = false;
                chargeId = "0";
                selectedYear = "0";
                selectedMonth = "0";
                return;
            }
        } else if (requestCode == requestCodeContracts && resultCode == -1) {
            requestData("getAdminDashboard");
        }
    }

    /**
     * Back resolves in a fixed order: hide the payment layer, close an open drawer, reopen the
     * first pending returnTo screen, return home from any other fragment, and only when already
     * home finish the activity. One back press honors at most one flag.
     */
    @Override
    public final void onBackPressed() {
        showPaymentFragment(false);
        View drawerView = drawerLayout.findViewById(R.id.nav_view);
        if (drawerView != null ? drawerLayout.isDrawerOpen(drawerView) : false) {
            drawerLayout.closeDrawers();
            return;
        }
        boolean home = isHome;
        if (!home && returnToReport) {
            returnToReport = false;
            showFragment(reportFragment);
            return;
        }
        if (!home && returnToIncome) {
            returnToIncome = false;
            showPaymentFragment(false);
            showFragment(incomeFragment);
            return;
        }
        if (!home && returnToChargeDetail) {
            returnToChargeDetail = false;
            showPaymentFragment(false);
            showFragment(chargeDetailFragment);
            return;
        }
        // Coming from the suite detail, back goes home without a fragment transaction and also
        // drops a pending return to that detail.
        if (!home && fromSuiteDetail) {
            fromSuiteDetail = false;
            returnToSuiteDetail = false;
            isHome = true;
            setLayoutForMode(0);
            return;
        }
        if (!home && returnToSuiteDetail) {
            returnToSuiteDetail = false;
            isHome = false;
            showFragment(suiteDetailFragment);
            return;
        }
        // Managers return to the admin invoice list, other roles to their own list.
        Fragment invoices = invoicesFragment;
        if (!home && returnToInvoices) {
            showPaymentFragment(false);
            returnToInvoices = false;
            showFragment(userRole == 1 ? adminInvoicesFragment : invoices);
            return;
        }
        // Both lists are shown in turn; each showFragment commits its own replace, so
        // adminInvoicesFragment is the one left in the container.
        if (!home && returnToAdminInvoices) {
            showPaymentFragment(false);
            isHome = false;
            showFragment(invoices);
            returnToAdminInvoices = false;
            showFragment(adminInvoicesFragment);
            return;
        }
        if (!home && returnToBalance) {
            showPaymentFragment(false);
            isHome = false;
            showFragment(balanceFragment);
            returnToBalance = false;
            return;
        }
        if (!home && returnToServiceDetail) {
            showPaymentFragment(false);
            isHome = false;
            showFragment(serviceDetailFragment);
            returnToServiceDetail = false;
            return;
        }
        if (!home && returnToInviteUser) {
            showPaymentFragment(false);
            isHome = false;
            showFragment(inviteUserFragment);
            returnToInviteUser = false;
            return;
        }
        if (!home && returnToInsurance) {
            isHome = false;
            showFragment(insuranceFragment);
            returnToInsurance = false;
            return;
        }
        if (!home && returnToTutorials) {
            isHome = false;
            showFragment(tutorialsFragment);
            returnToTutorials = false;
            return;
        }
        // Fallback for any other fragment: home layout, isFromResult reset, an optional reload for
        // the role, and the bottom bar selection moved to its placeholder item.
        if (!home) {
            isHome = true;
            isFromResult = true;
            setLayoutForMode(0);
            if (reloadOnBack) {
                reloadOnBack = false;
                int role = userRole;
                if (role == 1) {
                    requestData("getAdminDashboard");
                } else if (role == 2) {
                    requestData("getDashboardData");
                }
            }
            BottomNavigationView navigationBar = bottomNavigation;
            navigationBar.setSelectedItemId(navigationBar.getMenu().findItem(R.id.placeholder).getItemId());
            return;
        }
        // Clears the global syncing flag before the activity finishes.
        Global.isSyncing = Boolean.FALSE;
        finish();
    }

    public void onClick(View view) {
        view.getId();
    }

    /**
     * Order matters: ViewPump is set up before setContentView so the layout inflates with the
     * default font, views are bound before any method touches them, identity comes from the
     * intent, a deep link or the stored account before the role branches read userRole, and
     * requestData runs only after the ids are in place.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global application = (Global) getApplication();
        ArrayList interceptors = new ArrayList<>();
        // Calligraphy's interceptor gives inflated views the bundled font unless their fontPath
        // attribute names another one.
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf")
                .setFontAttrId(R.attr.fontPath).build()));
        ViewPump.Builder viewPump = ViewPump.builder();
        for (Object interceptor : interceptors) viewPump.addInterceptor((Interceptor) interceptor);
        ViewPump.init(viewPump.build());
        setContentView(R.layout.activity_dashboard);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        yourScoreLayout = (LinearLayout) findViewById(R.id.drawer_your_score);
        testChatImage = (ImageView) findViewById(R.id.drawer_test_chat);
        lastChargeDateLayout = (LinearLayout) findViewById(R.id.dashboard_cardview_last_charge_date);
        towerInfoLayout = (LinearLayout) findViewById(R.id.ll_title_tower_info);
        malekLastChargeLayout = (LinearLayout) findViewById(R.id.dashboard_lin_malek_lastcharge);
        sakenLastChargeLayout = (LinearLayout) findViewById(R.id.dashboard_lin_saken_lastcharge);
        dateLogoLayout = (LinearLayout) findViewById(R.id.dashboard_lin_date_logo);
        switchSandoghLayout = (LinearLayout) findViewById(R.id.dashboard_lin_switch_sandogh);
        changeRoleLayout = (LinearLayout) findViewById(R.id.dashboard_cardview_change_role);
        changeRoleAdminLayout = (RelativeLayout) findViewById(R.id.dashboard_cardview_change_role_admin);
        chargeNoDataLayout = (RelativeLayout) findViewById(R.id.dashboard_rel_charge_nodata);
        dashboardBodyLayout = (RelativeLayout) findViewById(R.id.dashboard_body);
        dashboardBodyFragment = (FrameLayout) findViewById(R.id.dashboard_body_fragment);
        paymentFragmentLayout = (FrameLayout) findViewById(R.id.dashboard_body_fragment_payment);
        notificationHeaderLayout = (RelativeLayout) findViewById(R.id.dashboard_rel_notification_header);
        paymentStatusImage = (ImageView) findViewById(R.id.dashboard_saken_img_payment_status);
        checkedButtonImage = (ImageView) findViewById(R.id.drawer_btn_checked);
        editButtonImage = (ImageView) findViewById(R.id.drawer_btn_edite);
        balanceArrowImage = (ImageView) findViewById(R.id.dashboard_img_arrow_account_balanc);
        drawerArrowImage = (ImageView) findViewById(R.id.dashboard_imageViewDrawer_arrow);
        closeButtonImage = (ImageView) findViewById(R.id.drawer_btn_close);
        backImage = (ImageView) findViewById(R.id.imageViewBack);
        drawerImage = (ImageView) findViewById(R.id.imageViewDrawer);
        exitImage = (ImageView) findViewById(R.id.drawer_btn_exit);
        refreshImage = (ImageView) findViewById(R.id.imageViewRefresh);
        notificationCountText = (TextView) findViewById(R.id.dashboard_notification_header_tv_count_message);
        notificationDescText = (TextView) findViewById(R.id.dashboard_tv_notification_title_desc);
        towerSuiteText = (TextView) findViewById(R.id.drawer_tower_suite_tv);
        transactionText = (TextView) findViewById(R.id.drawer_transaction_tv);
        changeRoleText = (TextView) findViewById(R.id.drawer_tv_change_role);
        malekLastChargeText = (TextView) findViewById(R.id.dashboard_tv_malek_lastcharge);
        timeLapseText = (TextView) findViewById(R.id.drawer_time_lapse);
        etebarText = (TextView) findViewById(R.id.drawer_tv_etebar);
        mobileText = (TextView) findViewById(R.id.drawer_tv_mobile);
        nameText = (TextView) findViewById(R.id.drawer_tv_name);
        refreshToolbarText = (TextView) findViewById(R.id.dashboard_tv_toolbar_refresh);
        this.notificationTitleText = (TextView) findViewById(R.id.dashboard_tv_notification_title);
        accountBalanceText = (TextView) findViewById(R.id.dashboard_tv_account_balance);
        debtorTitleText = (TextView) findViewById(R.id.dashboard_tv_debtor_title);
        accountBalanceTitleText = (TextView) findViewById(R.id.dashboard_tv_account_balance_title);
        cashdeskTitleText = (TextView) findViewById(R.id.dashboard_tv_cashdesk_title);
        this.toolbarSuiteText = (TextView) findViewById(R.id.dashboard_tv_toolbar_suite);
        suiteListText = (TextView) findViewById(R.id.drawer_tv_suiteList);
        transferListText = (TextView) findViewById(R.id.drawer_transferlist_tv);
        ourServicesText = (TextView) findViewById(R.id.drawer_our_services_tv);
        bedsText = (TextView) findViewById(R.id.drawer_suits_beds);
        incomesText = (TextView) findViewById(R.id.drawer_tv_incomes);
        costsText = (TextView) findViewById(R.id.drawer_tv_costs);
        bilanText = (TextView) findViewById(R.id.drawer_tv_bilan);
        commentText = (TextView) findViewById(R.id.drawer_tv_comment);
        logoutText = (TextView) findViewById(R.id.drawer_tv_logout);
        inviteUserText = (TextView) findViewById(R.id.drawer_invite_user_tv);
        transactionsText = (TextView) findViewById(R.id.drawer_transactions_tv);
        toolbarTitleText = (TextView) findViewById(R.id.dashboard_tv_toolbar_title);
        toolbarTowerCodeText = (TextView) findViewById(R.id.dashboard_tv_toolbar_tower_code);
        drawerDescText = (TextView) findViewById(R.id.Drawer_tv_desc);
        accountBalanceValueText = (TextView) findViewById(R.id.dashboard_tv_account_balance_value);
        turnoverMoreImage = (ImageView) findViewById(R.id.dashboard_img_turnover_more);
        debtorValueImage = (ImageView) findViewById(R.id.dashboard_img_debtor_value);
        debtorValueText = (TextView) findViewById(R.id.dashboard_tv_debtor_value);
        cashdeskValueText = (TextView) findViewById(R.id.dashboard_tv_cashdesk_value);
        lastChargeDateValueText = (TextView) findViewById(R.id.dashboard_tv_last_charge_date_value);
        lastChargeStatusText = (TextView) findViewById(R.id.dashboard_tv_last_charge_status);
        lastChargeStatusTitleText = (TextView) findViewById(R.id.dashboard_tv_last_charge_status2);
        lastChargeDateText = (TextView) findViewById(R.id.dashboard_tv_last_charge_date);
        versionFooterText = (TextView) findViewById(R.id.drawer_tv_footer);
        appModeText = (TextView) findViewById(R.id.drawer_tv_footer_app_mode);
        accountBalanceCardLayout = (LinearLayout) findViewById(R.id.dashboard_cardview_account_balance);
        debtorsCardLayout = (LinearLayout) findViewById(R.id.dashboard_cardview_debtors);
        cashdeskCardLayout = (LinearLayout) findViewById(R.id.dashboard_cardview_cashdesk);
        cashdeskValueImage = (ImageView) findViewById(R.id.dashboard_img_cashdesk_value);
        billListText = (TextView) findViewById(R.id.drawer_tv_billList);
        notificationClickText = (TextView) findViewById(R.id.dashboard_tv_notification_click);
        notificationHeaderImage = (ImageView) findViewById(R.id.dashboard_img_notification_header);
        chatNotificationLayout = (RelativeLayout) findViewById(R.id.rel_imgChatNotification);
        chatHeaderText = (TextView) findViewById(R.id.dashboard_notification_header_chat);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.bot_nav_view);
        fab = (FloatingActionButton) findViewById(R.id.fab_dashboard);
        cashdeskText = (TextView) findViewById(R.id.dashboard_tv_cashdesk);
        setSupportActionBar(this.toolbar);
        // Kept so the role branches below, which run after several other steps, can still tell a
        // fresh start from a recreation.
        savedInstanceBundle = savedInstanceState;
        Intent intent = getIntent();
        // Type 2 extras open the message list for the tower given in TowerID, keeping PollID when
        // present; this runs before showOwnerInfo sets userRole, so the layout is chosen with the
        // role still unset.
        if (intent.getExtras() != null && intent.getExtras().getInt("type") == 2) {
            towerId = intent.getExtras().getString("TowerID");
            if (intent.hasExtra("PollID")) {
                pollId = intent.getExtras().getString("PollID", "");
            }
            showFragment(messagesFragment);
        }
        // Deep link back from the payment gateway
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            // A VIEW intent reaching this line must carry data; a missing status becomes "". The
            // first stored account and saved preferences then supply role, mobile, name, tower,
            // suite, charge id, suite role and the tower and suite names.
            paymentStatus = intent.getData().getQueryParameter("status");
            if (paymentStatus == null) {
                paymentStatus = "";
            }
            if (!(accounts = this.dbHelper.listAccounts()).isEmpty()) {
                userRole = ((AdvertItem) accounts.get(0)).role;
                userMobile = ((AdvertItem) accounts.get(0)).mobile;
                this.userName = ((AdvertItem) accounts.get(0)).name;
                String accountBalanceValue = ((AdvertItem) accounts.get(0)).balance;
                towerId = ((AdvertItem) accounts.get(0)).towerId;
                suiteId = ((AdvertItem) accounts.get(0)).suiteId;
                chargeId = Global.preferences.getString("ChargeID", "");
                suiteRole = Global.preferences.getString("suiteRole", "");
                towerName = Global.preferences.getString("towerName", "");
                suiteName = Global.preferences.getString("suiteName", "");
            }
        }
        // The Firebase token is requested only with a network, and DashboardApiCallback receives
        // the completed task.
        if (AppUtils.isNetworkAvailable()) {
            Task tokenCallbackTask = FirebaseMessaging.getInstance().getToken();
            DashboardApiCallback tokenCallback = new DashboardApiCallback(this);
            tokenCallbackTask.addOnCompleteListener(tokenCallback);
        }
        backgroundKenBurnsView = (KenBurnsView) findViewById(R.id.drawer_img_bg);
        adminChartSpinner = (Spinner) findViewById(R.id.dashboard_spn_chart_admin);
        userChartSpinner = (Spinner) findViewById(R.id.dashboard_sp_user_change_chart);
        nameEditText = (EditText) findViewById(R.id.drawer_edt_name);
        lineChart = (LineChart) findViewById(R.id.dashboard_chart_line);
        pieChart = (PieChart) findViewById(R.id.dashboard_chart_pie);
        barChart = (BarChart) findViewById(R.id.dashboard_chart_bar);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        contentDashboardView = findViewById(R.id.content_dashboard);
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // The drawer background pans to a new random region every 30000 ms with an
        // accelerate-decelerate curve.
        RandomTransitionGenerator transitionGenerator = new RandomTransitionGenerator(30000L, interpolator);
        backgroundKenBurnsView.setTransitionGenerator(transitionGenerator);
        try {
            // The drawer footer shows the installed version name; a NameNotFoundException is only
            // printed.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionFooterText.setText(getString(R.string.drawer_version) + " " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The same font file as the Calligraphy default, loaded directly because the chart axes,
        // legends and labels take a Typeface.
        appTypeface = Typeface.createFromAsset(getAssets(), "fonts/IRANYekanRegularMobile(FaNum).ttf");
        dashboard = this;
        // Sets userRole, mobile and name from the first stored account before the role checks
        // below read them.
        showOwnerInfo();
        drawerImage.setOnClickListener(new DashboardClickListener2(this, 0));
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        // Residents get the suite menu title and their own transaction item; every other role gets
        // the tower title, the suite list and the transactions item.
        if (userRole == 2) {
            towerSuiteText.setText(getString(R.string.userSuit_Menu_title));
            transactionText.setVisibility(View.VISIBLE);
            suiteListText.setVisibility(View.GONE);
            transferListText.setVisibility(View.GONE);
            transactionsText.setVisibility(View.GONE);
        } else {
            towerSuiteText.setText(getString(R.string.drawer_tower_suite));
            transactionText.setVisibility(View.GONE);
            suiteListText.setVisibility(View.VISIBLE);
            transactionsText.setVisibility(View.VISIBLE);
        }
        (loadingDialog = new Dialog(this)).requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // The navigation drawer is widened to the full screen width in pixels.
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.MarginLayoutParams widthLayoutParams = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        widthLayoutParams.width = (int) screenWidth;
        navigationView.setLayoutParams(widthLayoutParams);
        accountBalanceCardLayout.setOnClickListener(new DashboardClickListener(this, 0));
        debtorsCardLayout.setOnClickListener(new DashboardClickListener(this, 1));
        debtorValueImage.setOnClickListener(new DashboardClickListener(this, 2));
        closeButtonImage.setOnClickListener(new DashboardClickListener(this, 3));
        ((RelativeLayout) findViewById(R.id.drawer_lin_footer))
                .setOnClickListener(new DashboardClickListener(this, 4));
        ((TextView) findViewById(R.id.drawer_telegram_bot))
                .setOnClickListener(new DashboardClickListener(this, 5));
        // The time-lapse item is offered to managers only, though its click listener is bound for
        // every role.
        if (userRole == 1) {
            timeLapseText.setVisibility(View.VISIBLE);
        } else {
            timeLapseText.setVisibility(View.GONE);
        }
        timeLapseText.setOnClickListener(new DashboardClickListener(this, 6));
        suiteListText.setOnClickListener(new DashboardClickListener(this, 7));
        transactionText.setOnClickListener(new DashboardClickListener(this, 8));
        transferListText.setOnClickListener(new DashboardClickListener(this, 9));
        ourServicesText.setOnClickListener(new DashboardClickListener(this, 10));
        billListText.setOnClickListener(new DashboardClickListener(this, 11));
        bedsText.setOnClickListener(new DashboardClickListener(this, 12));
        incomesText.setOnClickListener(new DashboardClickListener(this, 13));
        costsText.setOnClickListener(new DashboardClickListener(this, 14));
        bilanText.setOnClickListener(new DashboardClickListener(this, 15));
        commentText.setOnClickListener(new DashboardClickListener(this, 16));
        // Managers do not see the account balance card; residents see it and lose the incomes
        // item.
        int role = userRole;
        if (role == 1) {
            accountBalanceCardLayout.setVisibility(View.GONE);
        } else if (role == 2) {
            accountBalanceCardLayout.setVisibility(View.VISIBLE);
            incomesText.setVisibility(View.GONE);
        }
        inviteUserText.setOnClickListener(new DashboardClickListener(this, 17));
        transactionsText.setOnClickListener(new DashboardClickListener(this, 18));
        exitImage.setOnClickListener(new DashboardClickListener(this, 20));
        changeRoleText.setOnClickListener(new DashboardClickListener(this, 21));
        // Managers start on the bar chart and every other role on the pie chart.
        showChartForType(userRole == 1 ? 1 : 2);
        refreshImage.setOnClickListener(new DashboardClickListener(this, 22));
        chatNotificationLayout.setOnClickListener(new DashboardClickListener(this, 23));
        backImage.setOnClickListener(new DashboardClickListener(this, 24));
        // Starts in the home layout; a url extra handled below may switch it to a fragment layout.
        setLayoutForMode(0);
        towerSuiteText.setOnClickListener(new DashboardClickListener(this, 25));
        editButtonImage.setOnClickListener(new DashboardClickListener(this, 26));
        nameText.setText(this.userName);
        nameEditText.setText(this.userName);
        mobileText.setText(userMobile);
        // A null or empty credit value is shown as "0".
        String creditValue = creditText;
        if (creditValue != null && !creditValue.equals("")) {
            etebarText.setText(creditText);
        } else {
            etebarText.setText("0");
        }
        checkedButtonImage.setOnClickListener(new DashboardClickListener(this, 27));
        setBodyLayoutParams(Boolean.TRUE, Boolean.FALSE);
        int currentRole = userRole;
        // Manager, fresh start: tower id and name are taken from extras only when towerId is
        // present, and a url extra of "message" or "invoice" opens that list after switching to
        // layout mode 7; any other non-empty url changes only the layout. On recreation the ids
        // come from the saved keys.
        if (currentRole == 1) {
            MultiTypeHolder dbHelper = this.dbHelper;
            Bundle savedState = savedInstanceBundle;
            if (savedState == null) {
                BaseBundle extras = getIntent().getExtras();
                if (extras != null) {
                    if (extras.getString("towerId") != null) {
                        towerId = extras.getString("towerId");
                        towerName = extras.getString("towerName");
                    }
                    String url = extras.getString("url");
                    if (url != null && !url.equals("")) {
                        isHome = false;
                        setLayoutForMode(7);
                        if (!url.equals("message")) {
                            if (url.equals("invoice")) {
                                showFragment(invoicesFragment);
                            }
                        } else {
                            showFragment(messagesFragment);
                        }
                    }
                }
            } else {
                // The values were written with putString; getSerializable returns them because
                // String is Serializable.
                towerId = (String) savedState.getSerializable("towerId");
                chargeId = (String) savedInstanceBundle.getSerializable("chargeID");
                towerName = (String) savedInstanceBundle.getSerializable("towerName");
            }
            // listAccounts().get(0) requires at least one stored account and throws
            // IndexOutOfBoundsException otherwise.
            AdvertItem account = new AdvertItem();
            ((AdvertItem) dbHelper.listAccounts().get(0)).getClass();
            // Only suiteId and towerId are set on a new AdvertItem before saveSettings; the
            // outcome is only logged.
            account.suiteId = suiteId;
            account.towerId = towerId;
            if (dbHelper.saveSettings(account)) {
                AppUtils.log("suitid tower id save ok  :)");
            } else {
                AppUtils.log("suitid tower id not save !!!");
            }
            // The tower title prefix is added unless towerName already starts with it; towerName
            // must be non-null here for startsWith.
            if (towerName.startsWith(getString(R.string.tower_tv_title))) {
                toolbarTitleText.setText(towerName);
            } else {
                toolbarTitleText.setText(new StringBuilder().append(getString(R.string.tower_tv_title)).append(" ")
                        .append(towerName).toString());
            }
            toolbarTowerCodeText.setText(getString(R.string.adapter_tower_code_title) + towerId);
            requestData("getAdminDashboard");
            drawerArrowImage.setVisibility(View.GONE);
            this.toolbarSuiteText.setVisibility(View.GONE);
            // Managers get the whole admin chart array in their spinner.
            setupChartSpinner(null);
        } else if (currentRole == 2) {
            // After a payment deep link paymentStatus is non-empty, so the ids already loaded from
            // the stored account and preferences are kept and nothing is saved.
            if (paymentStatus.equals("")) {
                MultiTypeHolder dbHelper = this.dbHelper;
                Bundle savedState = savedInstanceBundle;
                if (savedState == null) {
                    BaseBundle extras = getIntent().getExtras();
                    if (extras != null) {
                        towerId = extras.getString("towerId");
                        suiteId = extras.getString("suiteId");
                        suiteName = extras.getString("suiteName");
                        towerName = extras.getString("towerName");
                        suiteRole = extras.getString("suiteRole");
                        String url = extras.getString("url");
                        // With no suiteId the main activity is started and finish() requested;
                        // finish does not return from onCreate, so the rest of the setup still
                        // runs on this instance.
                        if (suiteId == null) {
                            startActivity(new Intent(this, ActMain.class));
                            finish();
                        }
                        if (url != null && !url.equals("")) {
                            if (!url.equals("message")) {
                                if (url.equals("invoice")) {
                                    showFragment(invoicesFragment);
                                }
                            } else {
                                showFragment(messagesFragment);
                            }
                        }
                    }
                } else {
                    towerId = (String) savedState.getSerializable("towerId");
                    suiteId = (String) savedInstanceBundle.getSerializable("suiteId");
                    suiteName = (String) savedInstanceBundle.getSerializable("suiteName");
                    towerName = (String) savedInstanceBundle.getSerializable("towerName");
                    chargeId = (String) savedInstanceBundle.getSerializable("chargeID");
                }
                AdvertItem account = new AdvertItem();
                ((AdvertItem) dbHelper.listAccounts().get(0)).getClass();
                account.suiteId = suiteId;
                account.towerId = towerId;
                if (dbHelper.saveSettings(account)) {
                    AppUtils.log("suitid tower id save ok  :)");
                } else {
                    AppUtils.log("suitid tower id not save !!!");
                }
            }
            // The tower title is built by Global.addTowerTitle here, unlike the prefix check used
            // for managers.
            toolbarTitleText.setText(Global.addTowerTitle(towerName));
            toolbarTowerCodeText.setVisibility(View.GONE);
            requestData("getDashboardData");
            ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.view_spinner, R.id.spinnert_textview,
                    getResources().getStringArray(R.array.array_spinner_user_change_chart));
            userChartSpinner.setAdapter(adapter);
            // The resident spinner starts on entry 1, and SpinnerSelectionListener case 0 handles
            // later changes.
            userChartSpinner.setSelection(1);
            userChartSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
            TextView suiteTitleView = this.toolbarSuiteText;
            String suiteLabel = suiteName;
            // A null suite name shows as ""; otherwise the suite title is prefixed unless the name
            // already contains it.
            if (suiteLabel == null) {
                suiteLabel = "";
            } else if (!suiteLabel.contains(Global.appContext.getString(R.string.suite_tv_title))) {
                suiteLabel = Global.appContext.getString(R.string.suite_tv_title) + " " + suiteLabel;
            }
            suiteTitleView.setText(suiteLabel);
            drawerArrowImage.setVisibility(View.VISIBLE);
            this.toolbarSuiteText.setVisibility(View.VISIBLE);
        }
        // Register with the event bus once
        boolean registered;
        // isRegistered guards against a second register, which EventBus rejects with an exception.
        registered = eventBus.isRegistered(this);
        if (!registered) {
            eventBus.register(this);
        }
        yourScoreLayout.setOnClickListener(new DashboardClickListener(this, 28));
        testChatImage.setOnClickListener(new ChatClickListener(0));
        // The menu is cleared before the role's menu is inflated so items are not added twice;
        // index 2 is disabled and skipped by the font loop, and the placeholder item starts
        // selected.
        bottomNavigation.getMenu().clear();
        if (userRole == 2) {
            bottomNavigation.inflateMenu(R.menu.bottom_nav_menu_saken);
        } else {
            bottomNavigation.inflateMenu(R.menu.bottom_nav_menu_malek);
        }
        bottomNavigation.getMenu().getItem(2).setEnabled(false);
        BottomNavigationView navigationBar = bottomNavigation;
        navigationBar.setSelectedItemId(navigationBar.getMenu().findItem(R.id.placeholder).getItemId());
        Menu menu = bottomNavigation.getMenu();
        // Each enabled item's title gets the app typeface through a span, since menu titles are
        // not styled by the view interceptor.
        for (int index = 0; index < menu.size(); index++) {
            if (index != 2) {
                MenuItem item = menu.getItem(index);
                SpannableString title = new SpannableString(item.getTitle());
                // The span covers the whole title.
                title.setSpan(new CustomTypefaceSpan(Global.appTypeface), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                item.setTitle(title);
            }
        }
        // Bottom bar selections go to DashboardApiCallback, the same class that receives the token
        // result and the setname reply.
        bottomNavigation.setOnNavigationItemSelectedListener(new DashboardApiCallback(this));
        fab.setOnClickListener(new DashboardClickListener(this, 19));
        if (userRole == 2) {
            yourScoreLayout.setVisibility(View.GONE);
        }
        notificationHeaderLayout.setOnClickListener(new DashboardClickListener(this, 29));
        lastChargeDateLayout.setOnClickListener(new DashboardClickListener2(this, 4));
        // The loading dialog is shown before the version request, and ApiCallback case 0 receives
        // the reply.
        loadingDialog.show();
        Global.tokenRetrofit.create(ApartmentApi.class).getAppVersion().enqueue(new ApiCallback(this, 0));
        TextView modeText = appModeText;
        String modeFormat = getString(R.string.drawer_description_app_mode);
        Context appContext = (Global) getApplication();
        appContext.getString(R.string.act_dashboard_site_mode_text);
        // The app mode text fills the format string with the site mode text.
        modeText.setText(String.format(modeFormat,
                appContext.getString(R.string.act_dashboard_site_mode_text)));
        // A deep link with status "1" opens the invoice list after everything else is set up.
        if (paymentStatus.equals("1")) {
            showFragment(invoicesFragment);
        }
        Log.d("suiteRoldId", suiteRole + "*-*");
        // Residents see the tap hint on the notification header and no refresh text; managers get
        // the title placed by the layout rules below instead.
        int roleForHeader = userRole;
        if (roleForHeader == 2) {
            notificationClickText.setVisibility(View.VISIBLE);
            refreshToolbarText.setVisibility(View.GONE);
        } else if (roleForHeader == 1) {
            notificationClickText.setVisibility(View.GONE);
            // For managers the notification title sits between the description text
            // and the left arrow, centered vertically.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.LEFT_OF, R.id.dashboard_tv_notification_title_desc);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.dashboard_img_notification_header_arrow_left);
            this.notificationTitleText.setLayoutParams(params);
        }
    }

    /**
     * Delivered on the main thread and only while registered, between onCreate or onResume and
     * onPause; events posted while paused do not reach this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TransactionEvent event) {
        selectedTransaction = event.transaction;
    }

    /**
     * onResume registers again after this, checking isRegistered first because onCreate may
     * already have registered before the first onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Unregister this activity from the event bus
        eventBus.unregister(this);
    }

    /**
     * Clears the static view reference only when it still points at this instance's content view,
     * so a newer instance keeps its own.
     */
    @Override
    public final void onDestroy() {
        if (contentDashboardView == findViewById(R.id.content_dashboard)) {
            contentDashboardView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted first result is logged.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppUtils.log("Permission: " + permissions[0] + "was " + grantResults[0]);
        }
    }

    /**
     * Logs the screen view, re-registers with the event bus after onPause, and for residents posts
     * tour steps 2 and 0, both 50 ms later on the main looper; with equal delays they run in
     * posting order.
     */
    @Override
    public final void onResume() {
        Log.i("analytic", "Setting screen name: ActDashboard");
        ((Global) getApplication()).logScreenView(getApplicationContext());
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        if (userRole == 2) {
            new Handler(Looper.getMainLooper()).postDelayed(new TourStepRunnable(this, 2), 50L);
            new Handler(Looper.getMainLooper()).postDelayed(new TourStepRunnable(this, 0), 50L);
        }
        super.onResume();
    }

    /**
     * Writes the ids under the keys onCreate reads back with getSerializable: managers restore
     * towerId, chargeID and towerName, residents also suiteId and suiteName.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("towerId", towerId);
        outState.putString("towerName", towerName);
        outState.putString("chargeID", chargeId);
        outState.putString("suiteId", suiteId);
        outState.putString("suiteName", suiteName);
    }

    /**
     * Closes the drawer when nav_view is open and opens it otherwise; setLayoutForMode and
     * openContracts rely on this to flip the drawer state.
     */
    public final void toggleDrawer() {
        DrawerLayout mainDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        View drawerView = mainDrawer.findViewById(R.id.nav_view);
        if (drawerView != null ? mainDrawer.isDrawerOpen(drawerView) : false) {
            mainDrawer.closeDrawers();
            return;
        }
        mainDrawer.openDrawer(drawerView);
    }

    /**
     * Hides all dashboard fragments and shows the given one in the dashboard body.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Queues removal of fourteen fixed fragment instances and of the target itself; the
        // replace below then puts the target into dashboard_body_fragment and adds the step to the
        // back stack.
        transaction.remove(messagesFragment);
        transaction.remove(incomeFragment);
        transaction.remove(debtorsFragment);
        transaction.remove(adsFragment);
        transaction.remove(addTransferFragment);
        transaction.remove(invoicesFragment);
        transaction.remove(pollFragment);
        transaction.remove(suiteDetailFragment);
        transaction.remove(ownerSuiteDetailFragment);
        transaction.remove(chargeDetailFragment);
        transaction.remove(addIncomeFragment);
        transaction.remove(addExpenseFragment);
        transaction.remove(transactionsFragment);
        transaction.remove(insuranceFragment);
        transaction.setReorderingAllowed(true);
        transaction.remove(fragment);
        // Hides the payment layer and rewrites the toolbar title and tower code, adding the tower
        // title prefix unless towerName already starts with it.
        showPaymentFragment(false);
        if (towerName.startsWith(getString(R.string.tower_tv_title))) {
            toolbarTitleText.setText(towerName);
        } else {
            toolbarTitleText.setText(new StringBuilder().append(getString(R.string.tower_tv_title)).append(" ")
                    .append(towerName).toString());
        }
        toolbarTowerCodeText.setText(new StringBuilder().append(getString(R.string.adapter_tower_code_title))
                .append(towerId).toString());
        // A fragment not listed here (for example serviceDetailFragment) leaves isHome and the
        // layout mode as they were.
        if (fragment == messagesFragment) {
            isHome = false;
            setLayoutForMode(1);
        } else if (fragment == debtorsFragment) {
            isHome = false;
            setLayoutForMode(2);
            // debtorsFragment receives the current selectedTab each time it is shown.
            debtorsFragment.selectedTab = selectedTab;
        } else if (fragment == incomeFragment) {
            isHome = false;
            setLayoutForMode(2);
        } else if (fragment == addExpenseFragment) {
            isHome = false;
            setLayoutForMode(2);
        } else if (fragment == suiteListFragment) {
            isHome = false;
            setLayoutForMode(12);
        } else if (fragment == transactionsFragment || fragment == ourServicesFragment) {
            isHome = false;
            setLayoutForMode(7);
        } else if (fragment == turnoverFragment) {
            isHome = false;
            setLayoutForMode(12);
        } else if (fragment == turnoverDetailFragment) {
            isHome = false;
            setLayoutForMode(1);
        } else if (fragment == chargeDetailFragment) {
            isHome = false;
            setLayoutForMode(6);
        } else if (fragment == invoicesFragment) {
            isHome = false;
            // Showing either invoice list clears returnToInvoices, so a pending return to the
            // invoices is dropped.
            returnToInvoices = false;
            setLayoutForMode(7);
        } else if (fragment == adminInvoicesFragment) {
            isHome = false;
            returnToInvoices = false;
            setLayoutForMode(7);
        } else if (fragment == cashdeskTurnoverFragment || fragment == balanceFragment) {
            isHome = false;
            setLayoutForMode(7);
        } else if (fragment == reportFragment) {
            isHome = false;
            setLayoutForMode(7);
        } else if (fragment == expenseFragment) {
            isHome = false;
            setLayoutForMode(7);
        } else if (fragment == transferListFragment || fragment == inviteUserFragment) {
            isHome = false;
            setLayoutForMode(7);
        } else if (fragment == suiteDetailFragment) {
            isHome = false;
            // Marks the suite detail as the origin, so the next back press goes straight home.
            fromSuiteDetail = true;
            returnToSuiteDetail = false;
            setLayoutForMode(7);
        } else if (fragment == pollFragment) {
            isHome = false;
            setLayoutForMode(7);
        } else if (fragment == scoreFragment) {
            isHome = false;
            setLayoutForMode(11);
        } else if (fragment == insuranceFragment) {
            isHome = false;
            setLayoutForMode(7);
        } else if (fragment == tutorialsFragment) {
            isHome = false;
            setLayoutForMode(7);
        }
        // The transaction is committed only when the target is not yet added; for an added target
        // the queued removals are dropped with it, and only the toolbar and layout changes above
        // apply.
        if (!fragment.isAdded()) {
            transaction.replace(R.id.dashboard_body_fragment, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Fills the dashboard for a tower manager (userRole == 1).
     */
    public final void loadAdminDashboard() {
        String currentTowerId = towerId;
        MultiTypeHolder dbHelper = this.dbHelper;
        // With a stored message id the list comes from listMessagesById for that id, otherwise
        // from id 0; the id is converted with AppUtils.toInt.
        String messageId = dbHelper.getMessageIdByTower(currentTowerId);
        lastMessageId = messageId;
        if (messageId != null && !messageId.equals("")) {
            this.towerMessages = dbHelper.listMessagesById(AppUtils.toInt(lastMessageId));
        } else {
            this.towerMessages = dbHelper.listMessagesById(0);
        }
        ArrayList messageList = this.towerMessages;
        // The first message's title, or "" when there is none, is stored as ShPAdminTitle and read
        // back into adminTitle below; commit writes it synchronously.
        if (messageList != null && messageList.size() > 0) {
            Global.preferencesEditor.putString("ShPAdminTitle", ((MessageItem) this.towerMessages.get(0)).title);
            Global.preferencesEditor.commit();
        } else {
            Global.preferencesEditor.putString("ShPAdminTitle", "");
            Global.preferencesEditor.commit();
        }
        balance = Global.preferences.getString("ShPAdminTowerBalance", "");
        Global.preferences.getString("ShPAdminShowDate", "");
        adminTitle = Global.preferences.getString("ShPAdminTitle", "");
        debtorCount = Global.preferences.getString("ShPAdminBedCount", "");
        debtTotal = Global.preferences.getString("ShPAdminBedTotal", "");
        this.lastUpdateTime = Global.preferences.getString("ShPAdminLastTime", "");
        // Manager layout: owner charge card, cash desk switch, admin role card, turnover link,
        // cash desk and debtor cards shown, while the resident charge card, status text and date
        // logo are hidden.
        malekLastChargeLayout.setVisibility(View.VISIBLE);
        sakenLastChargeLayout.setVisibility(View.GONE);
        notificationHeaderLayout.setVisibility(View.VISIBLE);
        switchSandoghLayout.setVisibility(View.VISIBLE);
        changeRoleAdminLayout.setVisibility(View.VISIBLE);
        changeRoleLayout.setVisibility(View.INVISIBLE);
        balanceArrowImage.setVisibility(View.GONE);
        accountBalanceValueText.setVisibility(View.VISIBLE);
        turnoverMoreImage.setVisibility(View.VISIBLE);
        lastChargeStatusText.setVisibility(View.GONE);
        dateLogoLayout.setVisibility(View.GONE);
        cashdeskCardLayout.setVisibility(View.VISIBLE);
        debtorsCardLayout.setVisibility(View.VISIBLE);
        cashdeskValueText.setText(new StringBuilder()
                .append(PersianEditText.formatThousands(String.valueOf(cashdeskBalance)))
                .append(" ")
                .append(currencyLabel)
                .toString());
        // Managers bind DashboardClickListener2 cases 2 and 3 to the cash desk card and image,
        // replacing the resident cases 5 and 6.
        cashdeskCardLayout.setOnClickListener(new DashboardClickListener2(this, 2));
        cashdeskValueImage.setOnClickListener(new DashboardClickListener2(this, 3));
        String updateTime = this.lastUpdateTime;
        if (updateTime == null || updateTime.equals("")) {
            this.lastUpdateTime = "0";
        }
        TextView refreshText = refreshToolbarText;
        // lastUpdateTime must be a whole number of milliseconds; "0" counts from the epoch, so the
        // days text is shown.
        long updateMillis = Long.parseLong(this.lastUpdateTime);
        DateFormat unusedFormat = new SimpleDateFormat("MM/dd/yyyy HH:MM:SS");
        Date updateDate = new Date(updateMillis);
        unusedFormat.format(updateDate);
        // Both times are formatted and parsed back with the same pattern, which drops milliseconds
        // before the difference is taken.
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        String updateText = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(updateDate);
        String nowText = dateFormat.format(Calendar.getInstance().getTime());
        Date now = null;
        Date updated = null;
        try {
            updated = dateFormat.parse(updateText);
            now = dateFormat.parse(nowText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Time since the last update, shown as days, hours or minutes ago
        long elapsed = now.getTime() - updated.getTime();
        // Example: 90,061,000 ms gives 1 day, 1 hour and 1 minute, so the days text is chosen;
        // 5,400,000 ms gives 0 days, 1 hour and 30 minutes and shows the hours text. Below one
        // minute the last fixed text is shown, and each unit uses the same suffix for 1 and for
        // more.
        long minutes = elapsed / 60000L % 60L;
        long hours = elapsed / 3600000L % 24L;
        long days = elapsed / 86400000L;
        refreshText.setText(days > 0L
                ? days == 1L ? days + " \u0631\u0648\u0632 \u0642\u0628\u0644"
                : days + " \u0631\u0648\u0632 \u0642\u0628\u0644"
                : hours > 0L
                ? hours == 1L ? hours + " \u0633\u0627\u0639\u062a \u0642\u0628\u0644"
                : hours + " \u0633\u0627\u0639\u062a \u0642\u0628\u0644"
                : minutes > 0L
                ? minutes == 1L ? minutes + " \u062f\u0642\u06cc\u0642\u0647 \u0642\u0628\u0644"
                : minutes + " \u062f\u0642\u06cc\u0642\u0647 \u0642\u0628\u0644"
                : "\u0647\u0645 \u0627\u06a9\u0646\u0648\u0646");
        String monthName = getMonthName(chargeMonth);
        chargeMonth = monthName;
        if (monthName == null) {
            monthName.equals("");
        }
        Dashboard info = this.dashboardInfo;
        // The last charge title from the server reply is shown when present; otherwise the
        // no-charge text is used.
        if (info != null && info.getLastChargeTitle() != null && !this.dashboardInfo.getLastChargeTitle().equals("")) {
            malekLastChargeText.setText(this.dashboardInfo.getLastChargeTitle());
        } else {
            malekLastChargeText.setText(getResources().getString(R.string.turnover_no_charge_title));
        }
        lastChargeDateText.setText(getResources().getString(R.string.dashboard_tv_last_charge_title));
        accountBalanceText.setText(new StringBuilder()
                .append(getResources().getString(R.string.dashboard_tv_account_balance_admin))
                .append(" ")
                .append(getString(currencyUnit.equals("TOMAN") ? R.string.CToman : R.string.CRial))
                .toString());
        // For managers the tower balance goes in the title view and the currency label in the
        // value view, the reverse of the resident card.
        accountBalanceTitleText.setText(PersianEditText.formatThousands(String.valueOf(balance)));
        accountBalanceValueText.setText(currencyLabel);
        // With no admin title the header shows the no-message description; otherwise it shows the
        // title and posts tour step 1 50 ms later.
        if (adminTitle.equals("")) {
            notificationTitleText.setVisibility(View.GONE);
            notificationDescText.setText(getResources().getString(R.string.dashboard_header_title_desc_no_message));
            Log.i("lastnotif", adminTitle + "///");
        } else {
            notificationTitleText.setVisibility(View.VISIBLE);
            notificationDescText.setText(getResources().getString(R.string.dashboard_header_title_desc));
            notificationTitleText.setText(adminTitle);
            Log.i("lastNotif", adminTitle);
            new Handler(Looper.getMainLooper()).postDelayed(new TourStepRunnable(this, 1), 50L);
        }
        // Same rule as the resident card: exactly "0" shows the no-debtors text, any other value
        // the count and formatted total.
        if (debtorCount.equals("0")) {
            debtorTitleText.setText(getString(R.string.no_deptors));
            debtorValueText.setVisibility(View.GONE);
            debtorValueImage.setVisibility(View.GONE);
        } else {
            debtorTitleText.setText(debtorCount + " " + getResources().getString(R.string.dashboard_vahed));
            debtorValueText.setText(new StringBuilder()
                    .append(PersianEditText.formatThousands(String.valueOf(debtTotal)))
                    .append(" ")
                    .append(currencyLabel)
                    .toString());
            debtorValueText.setVisibility(View.VISIBLE);
            debtorValueImage.setVisibility(View.VISIBLE);
        }
        Log.e("tag", cashdeskTitle + "///");
        cashdeskTitleText.setText(cashdeskTitle);
        // The tower's messages are reloaded from storage after the header is drawn.
        this.towerMessages.clear();
        this.towerMessages = dbHelper.listMessagesByTower(towerId);
        dbHelper.countUnshownByTower(towerId);
        // The bar chart is made visible before its data is built.
        showChartForType(1);
        setupBarChart();
        // setupBarChart runs before and after the spinner listener and selection are set, and the
        // bar animation is started once more at the end, followed by a redraw.
        adminChartSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        adminChartSpinner.setSelection(1);
        setupBarChart();
        ChartAnimator chartAnimator = barChart.getAnimator();
        chartAnimator.getClass();
        ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0F, 1.0F});
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2000);
        animator.addUpdateListener(chartAnimator.updateListener);
        animator.start();
        barChart.invalidate();
    }
}
