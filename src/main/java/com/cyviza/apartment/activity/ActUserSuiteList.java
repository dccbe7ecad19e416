/*
 * Shows a list screen for the first account stored in a local MultiTypeHolder. onCreate installs a
 * ViewPump font interceptor, inflates the layout and hands off to initViews. initViews binds
 * views, reads that account's mobile and role, and shows either the tower menu (role 1) or the
 * insert button (role 2) before calling loadData. loadData checks connectivity and either enqueues
 * getEntryByMobile with a TokenResponseCallback carrying the method name, or opens a NoNetDialog.
 * The static flags Global.isSyncing, isRunning and isInitialized gate the one-time login snackbar
 * and the reload in onResume, and the static rootView anchors every snackbar.
 */
package com.cyviza.apartment.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.apartment.callbacks.SuiteActionClickListener;
import app.apartment.callbacks.SuiteIntroRunnable;
import app.apartment.callbacks.SuiteResponseCallback;
import app.apartment.callbacks.SuiteMenuClickListener;
import app.apartment.callbacks.TokenResponseCallback;
import app.dialog.NoNetDialog;
import app.gms.holder.MultiTypeHolder;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.TransitionGenerator;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;

import ui.HostActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import listeners.DialogDismissListener;

import dispatch.ClickDispatcher;

import binding.GiftBinding;

import model.AdvertItem;

import util.AppUtils;

public class ActUserSuiteList extends HostActivity implements ClickDispatcher {

    public KenBurnsView backgroundImage;

    public RecyclerView suitRecycler;

    public LinearLayout noDataLayout;

    public TextView drawerSuiteListText;

    public TextView towerTitle;

    public TextView noDataTitle;

    public ImageView drawerCloseButton;

    public DrawerLayout drawerLayout;

    public FloatingActionMenu towerMenu;

    public FloatingActionButton fabNewTower;

    public FloatingActionButton fabTransferTower;

    public com.google.android.material.floatingactionbutton.FloatingActionButton fabInsertSuit;

    public NavigationView navView;

    public DrawerLayout drawerLayoutLock;

    public ImageView imageViewLogout;

    public ImageView changeRoleImage;

    /**
     * Built only at the end of initViews, so acceptTransferTower must not run before initViews has
     * finished or this is still null.
     */
    public Dialog loadingDialog;
    public String towerCode, suiteCode;
    /**
     * Drives the two-press exit in onBackPressed; within this class it is only ever set to true.
     */
    public boolean exitPrompted = false;
    /**
     * Source of the stored accounts read by readFirstItem.
     */
    public final MultiTypeHolder dataHelper = new MultiTypeHolder(19);
    /**
     * Replaced by the list from dataHelper.listAccounts() in readFirstItem; only element 0 is
     * read, cast to AdvertItem.
     */
    public ArrayList suiteList = new ArrayList();//AdvertItem
    public ArrayList towerList = new ArrayList();
    /**
     * Static so the static helpers and snackbars can reach the layout root; set in initViews and
     * cleared in onDestroy only when it still points at this instance's view.
     */
    public static View rootView;
    public ArrayList itemList = new ArrayList();
    /**
     * Holds the mobile of the first stored account and is the only parameter loadData sends to
     * getEntryByMobile.
     */
    public String suiteId="";
    public String roleName = "";
    /**
     * Only 1 and 2 are branched on; any other value skips both FAB setups, the title and the
     * initial loadData call.
     */
    public int userRole = 0;
    public int pageState = 0;
    public boolean isRefreshing;
    public NoNetDialog menuDialog;

    /**
     * Read only for emptiness by refreshViewState (role 2), which picks the empty-state layout or
     * the recycler.
     */
    public final ArrayList suiteData = new ArrayList();
    /**
     * Its emptiness decides the intro step: onResume posts mode 0 when it has items, and
     * refreshViewState posts mode 1 or 2.
     */
    public final ArrayList towerData = new ArrayList();
    public final GiftBinding listAdapter = new GiftBinding(21, false);

    @Override
    public final void onBackPressed() {
        // Back is consumed in order: first the end drawer, then the open FAB menu, and only then
        // navigation or exit.
        boolean drawerOpen = drawerLayout.isDrawerOpen(Gravity.END);
        if (drawerOpen) {
            drawerLayout.closeDrawers();
        } else if (towerMenu.isOpened()) {
            towerMenu.close(true);
        } else {
            // Clearing both flags lets the next initViews rerun the first-load block, including
            // the login snackbar.
            Global.isRunning = Global.isSyncing = false;
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                //pop the fragments back stack
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack();
            } else {
                // First press on an empty back stack shows an exit snackbar whose action is
                // listener mode 1 and posts SuiteIntroRunnable mode 3 after 3000 ms; a press while
                // exitPrompted is true finishes through super.
                if (!exitPrompted) {
                    exitPrompted = true;
                    final Snackbar snackbar = Snackbar.make(rootView, getString(R.string.out_qustion), Snackbar.LENGTH_LONG);
                    snackbar.setAction(getString(R.string.drawer_exit), new SuiteMenuClickListener(this,1));
                    snackbar.show();
                    // A Handler built without a looper binds to the calling thread's looper, here
                    // the main thread.
                    new Handler().postDelayed((new SuiteIntroRunnable(this,3)), 3000);
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before setContentView so the layout below is inflated through the Calligraphy
        // interceptor; ViewPump.init is process-wide and is replaced on every onCreate.
        CalligraphyConfig config = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();
        ArrayList interceptors = new ArrayList();
        interceptors.add(new CalligraphyInterceptor(config));
        ViewPump.Builder viewPump = ViewPump.builder();
        for (Object interceptor : interceptors) viewPump.addInterceptor((Interceptor) interceptor);
        ViewPump.init(viewPump.build());


        setContentView(R.layout.activity_user_suite_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        Global application = (Global) getApplication();
        initViews();
    }


    @Override
    public final void onResume() {
        // Each resume logs the screen and reports a screen view through the application object.
        Log.i("analytic", "Setting screen name: ActUserSuitList");//screenName
        Global application = (Global) getApplication();
        application.logScreenView(getApplicationContext());

        // A pending Global.isInitialized triggers one reload for role 1 or 2 and is then cleared;
        // with any other role the flag stays set.
        if (Global.isInitialized) {
            if (userRole == 1) {
                loadData("getTowerManager");
                Global.isInitialized=false;
            } else if (userRole == 2) {
                loadData("getUserSuite");
                Global.isInitialized=false;
            }
        }

        // With towers present, the insert button is hidden and SuiteIntroRunnable mode 0 runs 50
        // ms later, after this resume has finished.
        if (towerData.size() > 0) {
            fabInsertSuit.setVisibility(View.INVISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(new SuiteIntroRunnable(this,0), 50);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Release the static root view only if it still belongs to this instance.
        if (rootView == findViewById(R.id.drawer_layout)) {
            rootView = null;
        }
        super.onDestroy();
    }

    public final void showMenuDialog() {
        // Each call creates a new NoNetDialog and overwrites the previous reference.
        menuDialog = new NoNetDialog(this, new SuiteMenuClickListener(this, 0));
        menuDialog.show();
    }

    // Spotlights the insert button once a tower was added (SuiteIntroRunnable mode 1).
    public final void showfabintr() {
        new Handler(Looper.getMainLooper()).postDelayed(new SuiteIntroRunnable(this, 1), 50);
    }

    // Answers a tower transfer (accept "1" or "0") as TransferAcceptClick does.
    public final void acceptTransferTower(String userMobile, String towerID, String transferID, String accept, String shaba) {
        // The non-cancelable loading dialog is shown before the request; the request goes through
        // Global.tokenRetrofit, unlike loadData, and SuiteResponseCallback mode 1 receives the
        // response.
        loadingDialog.show();
        Global.tokenRetrofit.create(ApartmentApi.class).acceptTransferTower(userMobile, towerID, transferID, accept, shaba).enqueue(new SuiteResponseCallback(this, 1));
    }

    /**
     * reads the first item
     */
    public final void readFirstItem() {
        // Throws IndexOutOfBoundsException when no account is stored, and ClassCastException if
        // the first element is not an AdvertItem.
        suiteList = dataHelper.listAccounts();
        suiteId = ((AdvertItem) suiteList.get(0)).mobile;
        userRole = ((AdvertItem) suiteList.get(0)).role;
    }

/**
     * initialize all ui elements
     */
    public final void initViews() {

        backgroundImage = (KenBurnsView)findViewById(R.id.drawer_img_bg);
        suitRecycler = (RecyclerView)findViewById(R.id.recycler_user_suit);
        noDataLayout = (LinearLayout)findViewById(R.id.user_suit_nodata);
        TextView textViewExit =(TextView)findViewById(R.id.drawer_tv_logout);
        drawerSuiteListText =(TextView)findViewById(R.id.drawer_tv_suiteList);
        towerTitle =(TextView)findViewById(R.id.tower_title);
        noDataTitle =(TextView)findViewById(R.id.user_suit_nodata_title);
        drawerCloseButton =(ImageView)findViewById(R.id.drawer_btn_close);
        // rootView must be assigned before the login snackbar below, which is anchored to it.
        rootView = findViewById(R.id.drawer_layout);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        towerMenu = (FloatingActionMenu)findViewById(R.id.floatingActionMenu_Tower);  //fab menu manager. tower
        fabInsertSuit = findViewById(R.id.fab_button_insert_suit);
        fabNewTower = findViewById(R.id.fab_button_new_tower);
        fabTransferTower = findViewById(R.id.fab_button_transfer_tower);
        navView = (NavigationView) findViewById(R.id.nav_view);
        drawerLayoutLock = (DrawerLayout) findViewById(R.id.drawer_layout);
        imageViewLogout = (ImageView) findViewById(R.id.imageViewLogout);
        changeRoleImage = (ImageView) findViewById(R.id.image_view_change_role);
        imageViewLogout.setOnClickListener(new SuiteMenuClickListener(this, 2));
        // LOCK_MODE_LOCKED_CLOSED stops the end drawer from being swiped open by the user.
        drawerLayoutLock.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);



        // userRole has to be read before the role branches below; it is read again inside the
        // first-load block.
        readFirstItem();
                /* fab register suit vahed */
                if (userRole == 1) {
                    fabInsertSuit.setVisibility(View.GONE);
                    towerMenu.setVisibility(View.VISIBLE);
                    fabNewTower.setOnClickListener(new SuiteMenuClickListener(this,3));
                    fabTransferTower.setOnClickListener(new SuiteMenuClickListener(this,4));
                } else if (userRole == 2) {
                    fabInsertSuit.setVisibility(View.VISIBLE);
                    towerMenu.setVisibility(View.GONE);

                fabInsertSuit.setOnClickListener(new SuiteMenuClickListener(this,5));
            }

        //the drawer menu takes the full screen width
        int drawerWidth = getResources().getDisplayMetrics().widthPixels;
        // The cast requires the nav view's layout params to be DrawerLayout.LayoutParams, or it throws
        // ClassCastException.
        DrawerLayout.MarginLayoutParams params = (DrawerLayout.LayoutParams) navView.getLayoutParams();
        // The nav view's width is set to the raw screen width in pixels, so on a 1080 px wide
        // screen the drawer is 1080 px wide.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        params.width = screenWidth;
        navView.setLayoutParams(params);

        changeRoleImage.setOnClickListener(new SuiteMenuClickListener(this, 6));

        //for background picture changing background object
        TransitionGenerator transitionGenerator = null;
        AccelerateDecelerateInterpolator drawable = new AccelerateDecelerateInterpolator();
        // Each Ken Burns pan and zoom lasts 30000 ms and eases in and out.
        transitionGenerator = new RandomTransitionGenerator((long) (30000), drawable);
        backgroundImage.setTransitionGenerator(transitionGenerator);




        drawerCloseButton.setOnClickListener(new SuiteMenuClickListener(this, 7));

        // after login, show the success snack bar once
        if(!Global.isSyncing){
            // The flag is set first, so later instances skip this block until onBackPressed clears
            // it.
            Global.isSyncing = true;
            readFirstItem();
            if (userRole == 1) {
                drawerSuiteListText.setText(getResources().getString(R.string.drawer_tower_list));
            } else {
                drawerSuiteListText.setText(getResources().getString(R.string.drawer_vahed_list));
            }


            // isRunning separately guards the success snackbar, so it appears once even if this
            // block runs again.
            if (!Global.isRunning) {
                Global.isRunning = true;

                final Snackbar snackbar = Snackbar.make(rootView, getResources().getString(R.string.userSuit_success_login), Snackbar.LENGTH_LONG);
                // that's how you can give text color
                ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0))
                        .getActionView()
                        .setTextColor(
                                getResources().getColor(R.color.colorAccent));
                snackbar.show();
            }

        }


        //loading dialog
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back or an outside touch cannot dismiss it and code must close it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;


        // The initial load uses the same role split as onResume: "getTowerManager" for role 1 and
        // "getUserSuite" for role 2.
        if (userRole == 1) {
            towerTitle.setText(getResources().getString(R.string.tower_Menu_title));
            loadData("getTowerManager");
        } else if (userRole == 2) {
            towerTitle.setText(getResources().getString(R.string.userSuit_Menu_title));
            loadData("getUserSuite");
        }
    }

    /**
     * requests the data of the current account, or shows the no-network dialog
     *
     * @param apiMethod called method
     */

    public final void loadData(final String apiMethod) {
        //check the internet connectivity

        if (AppUtils.isNetworkAvailable()) {
            // request with the suite id; the callback handles apiMethod
            String jParam = suiteId;
            // Both method names send the same getEntryByMobile request through
            // Global.panelRetrofit.
            ApartmentApi parentconnector = Global.panelRetrofit.create(ApartmentApi.class);
            // The callback receives the activity, the mobile and apiMethod along with mode 0, so
            // it decides what happens for each method name.
            parentconnector.getEntryByMobile(jParam).enqueue(new TokenResponseCallback(ActUserSuiteList.this, jParam, apiMethod, 0));

        } else {
            // Offline, no request is made and the NoNetDialog is shown with listener mode 0.
            showMenuDialog();
        }
    }


    /**
     * Static, taking the activity explicitly. Role 1 always keeps the insert button INVISIBLE and
     * posts intro mode 1 for an empty tower list or mode 2 otherwise, each after 50 ms. Role 2
     * only swaps the empty layout and the recycler.
     */
    public static void refreshViewState(final ActUserSuiteList context) {
        //for  tower man
        if (context.userRole == 1) {
            context.noDataTitle.setText(context.getResources().getString(R.string.tower_add_title));
            //if no tower for tower man
            if (context.towerData.isEmpty()) {
                context.noDataLayout.setVisibility(View.VISIBLE);
                context.suitRecycler.setVisibility(View.GONE);
                context.fabInsertSuit.setVisibility(View.INVISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new SuiteIntroRunnable(context,1), 50);
            } else {
                context.noDataLayout.setVisibility(View.GONE);
                context.suitRecycler.setVisibility(View.VISIBLE);
                context.fabInsertSuit.setVisibility(View.INVISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new SuiteIntroRunnable(context,2), 50);
            }
        }
        //for  suite man
        else if (context.userRole == 2) {
            context.noDataTitle.setText(context.getResources().getString(R.string.userSuit_no_data2));
            //if no suit
            if (context.suiteData.isEmpty()) {
                context.noDataLayout.setVisibility(View.VISIBLE);
                context.suitRecycler.setVisibility(View.GONE);
            } else {
                context.noDataLayout.setVisibility(View.GONE);
                context.suitRecycler.setVisibility(View.VISIBLE);
            }
        }
    }


    public static void showConfirmDialog(final ActUserSuiteList context, String str) {
        // Builds a yes/no dialog on the logout layout, titled with str.
        final Dialog tmpDialog = new Dialog(context);
        TextView dialogTitle;
        Button dialogOk, dialogCancel;

        //customize dialog view
        tmpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tmpDialog.setCancelable(true);
        // This later call overrides the previous one, so the dialog can only be closed through its
        // buttons.
        tmpDialog.setCancelable(false);
        tmpDialog.setContentView(R.layout.dialog_logout);
        tmpDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tmpDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialogTitle = (TextView) tmpDialog.findViewById(R.id.dialog_logout_tv_title);
        dialogOk = (Button) tmpDialog.findViewById(R.id.dialog_btn_logout);
        dialogCancel = (Button) tmpDialog.findViewById(R.id.dialog_logout_btn_cancel);
        dialogTitle.setText(str);
        dialogOk.setText(context.getString(R.string.userSuit_yes));
        // The yes listener gets the dialog itself, so mode 3 can act on and close it.
        dialogOk.setOnClickListener(new SuiteActionClickListener(context,tmpDialog,3));
        dialogCancel.setText(context.getString(R.string.userSuit_no));
        dialogCancel.setOnClickListener(new DialogDismissListener(tmpDialog,5));
        tmpDialog.show();
    }


    /**
     * no-op implementation of ClickDispatcher
     */
    @Override
    public final void dispatch() {
    }

    /**
     * for attatching basecontext
     * @param newBase
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context routes every view inflation in this activity through the
        // ViewPump interceptors installed in onCreate.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
