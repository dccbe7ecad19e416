/*
 * Shows the admin and client role choice and opens sign-in fragments in content_act_body. onCreate
 * inflates the layout and checks each required view in a fixed order, throwing with the name of
 * the first missing one. When every view is found, it binds them, wires the two role buttons, asks
 * for the notification permission where needed, then shows the NoNetDialog and runs the task
 * runnable. showFragment and onBackPressed share four flags that decide which step the next back
 * press takes. setMainVisible swaps which of two bound views is shown.
 */
package com.cyviza.apartment.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.apartment.callbacks.MainClickListener;

import callbacks.SixValueHolder;
import com.cyviza.apartment.R;

import app.persian.AppFontHelper;

import app.dialog.NoNetDialog;

import app.ui.CounterFragment;
import app.ui.MobileLoginFragment;
import app.ui.VerifyUnitFragment;
import com.cyviza.apartment.fragment.FragmentChooseRoleAdmin;
import com.cyviza.apartment.fragment.FragmentCounter;
import com.cyviza.apartment.fragment.FragmentVertified;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import ui.HostActivity;

import views.ViewBinder;

public class ActMain extends HostActivity {

    /**
     * Built in onCreate only after every required view has been found. setMainVisible and the role
     * button wiring read their views from it.
     */
    public SixValueHolder binding;
    public NoNetDialog roleDialog;
    public Dialog loadingDialog;


    /**
     * Each sign-in fragment exists as a single instance, so the identity checks in showFragment
     * can tell them apart.
     */
    public final VerifyUnitFragment fragmentAdmin = new VerifyUnitFragment();
    public final CounterFragment fragmentClient = new CounterFragment();
    public final MobileLoginFragment fragmentHome = new MobileLoginFragment();
    // The first login screens (fragment/FragmentChooseRoleAdmin, FragmentCounter, FragmentVertified)
    // and the step flags they set among themselves.
    public final FragmentChooseRoleAdmin fragmentChooseRoleAdmin = new FragmentChooseRoleAdmin();
    public final FragmentCounter fragmentCounter = new FragmentCounter();
    public final FragmentVertified fragmentVertified = new FragmentVertified();
    public boolean isChooseRole, isCounter, isVertify, isResend;

    public String searchText = "";
    // The entry reply's name and city, shown again in the verify form
    public String userName;
    public String title;

    public String screenName;

    public int backCount = 0;
    public String infoText = "";
    public static final int DEFAULT_FLAG = 0;

    /**
     * isHomeScreen is true while the role choice is shown. isInFragment, isInSubFragment and
     * isPendingBack choose which onBackPressed branch runs.
     */
    public boolean isHomeScreen = true;
    public boolean isInFragment = false;
    public boolean isInSubFragment = false;
    public boolean isPendingBack = false;

    public boolean isFirstLaunch = true;

    // Bound by ActMain_ViewBinding
    public LinearLayout lin_main;
    public RelativeLayout content_act_body;
    public View rootview;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // The framework's back handling runs first, in every branch but the role choice, before the
        // flags change what is visible.
        if (!isHomeScreen) {
            super.onBackPressed();
        }

        // The branches are checked in order and the first flag that is set wins. For example, with
        // isInFragment and isPendingBack both true, only this branch runs and the main view comes
        // back.
        if (!isHomeScreen && isInFragment) {
            isInFragment = false;
            isPendingBack = false;
            isInSubFragment = false;

            setMainVisible(true);

        } else if (!isHomeScreen && isInSubFragment) {

            // A sub-screen clears every flag but leaves isHomeScreen false and keeps the main area
            // hidden.
            isInFragment = false;
            isPendingBack = false;
            isInSubFragment = false;
            setMainVisible(false);

        } else if (!isHomeScreen && isPendingBack) {

            // showFragment marks isHomeScreen false and isInFragment true again, so the next back
            // press takes the first branch.
            isPendingBack = false;
            isInFragment = true;
            showFragment(fragmentHome);

        } else if (!isHomeScreen) {

            isInFragment = false;
            isPendingBack = false;
            isInSubFragment = false;
            // Back at the role choice, the next back press reaches the else branch below and sends
            // the app home.
            isHomeScreen = true;

            setMainVisible(true);

        } else {
            // Send the app to the background instead of closing it
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added, so this call has to
        // precede setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Global app = (Global) getApplication();

        List interceptors = new ArrayList();
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf").setFontAttrId(R.attr.fontPath).build()));
        ViewPump.Builder viewPump = ViewPump.builder();
        for (Object interceptor : interceptors) viewPump.addInterceptor((Interceptor) interceptor);
        ViewPump.init(viewPump.build());


        // The layout is inflated without a parent so that every lookup can be checked before
        // anything is attached to the window.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Id of the first required view that is missing, reported below
        int missingId = R.id.choose_role_admin;
        // Each level sets missingId to the id it is about to look up. When a lookup returns null,
        // the id left behind names that view: for example, if choose_role_admin_logo is absent,
        // the exception reports it.
        RelativeLayout adminLayout = (RelativeLayout) ViewBinder.findChildById(rootView, R.id.choose_role_admin);
        if (adminLayout != null) {
            missingId = R.id.choose_role_admin_logo;
            if ((ImageView) ViewBinder.findChildById(rootView, R.id.choose_role_admin_logo) != null) {
                missingId = R.id.choose_role_admin_title;
                if ((TextView) ViewBinder.findChildById(rootView, R.id.choose_role_admin_title) != null) {
                    missingId = R.id.choose_role_client;
                    RelativeLayout clientLayout = (RelativeLayout) ViewBinder.findChildById(rootView,
                            R.id.choose_role_client);
                    if (clientLayout != null) {
                        missingId = R.id.choose_role_client_logo;
                        if ((ImageView) ViewBinder.findChildById(rootView, R.id.choose_role_client_logo) != null) {
                            missingId = R.id.choose_role_client_title;
                            if ((TextView) ViewBinder.findChildById(rootView, R.id.choose_role_client_title) != null) {
                                missingId = R.id.choose_role_tv_header;
                                if ((TextView) ViewBinder.findChildById(rootView, R.id.choose_role_tv_header) != null) {
                                    missingId = R.id.content_act_body;
                                    RelativeLayout contentBody = (RelativeLayout) ViewBinder.findChildById(rootView,
                                            R.id.content_act_body);
                                    if (contentBody != null) {
                                        RelativeLayout mainRoot = (RelativeLayout) rootView;
                                        missingId = R.id.lin_main;
                                        LinearLayout mainLinear = (LinearLayout) ViewBinder.findChildById(rootView,
                                                R.id.lin_main);
                                        if (mainLinear != null) {
                                            binding = new SixValueHolder(mainRoot, adminLayout, clientLayout, contentBody, mainRoot, mainLinear);
                                            // The inflated root becomes the content view only
                                            // after all the checks have passed.
                                            setContentView(mainRoot);
                                            // Applies the app font to the whole bound view tree.
                                            AppFontHelper.applyAppFont((RelativeLayout) binding.root);

                                            ((RelativeLayout) binding.c).setOnClickListener(new MainClickListener(this, 0));
                                            ((RelativeLayout) binding.d_2).setOnClickListener(new MainClickListener(this, 1));

                                            // From Android 13 on, posting notifications needs a
                                            // runtime grant, so it is requested only when not yet
                                            // granted. 1001 is the request code passed back to
                                            // onRequestPermissionsResult.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                String[] requested = {Manifest.permission.POST_NOTIFICATIONS};
                                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                                    ActivityCompat.requestPermissions(this, requested, 1001);
                                                }
                                            }

                                            // Called here on the main thread, runOnUiThread runs
                                            // each action at once, so the dialog is shown before
                                            // the runnable below starts.
                                            runOnUiThread(() -> showRoleDialog());
                                            // A stored login goes on to the suite list (TaskRunnable kind 19).
                                            runOnUiThread(new androidx.activity.TaskRunnable(19, this));
                                            // Returning skips the throw below, which is reached
                                            // only when a required view is missing.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resource names have the form "package:id/entry", e.g.
        // "com.cyviza.apartment:id/lin_main".
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        // Each resume reports a screen view through the application object.
        super.onResume();
        Log.i("analytic", "Setting screen name: " + "ActMAin");
        Global app = (Global) getApplication();
        app.logScreenView(getApplicationContext());
    }

    public final void showFragment(Fragment fragment) {
        // The fragment is matched by identity against the three fields. Any other fragment leaves
        // both the screen and the flags unchanged.
        if (fragment == fragmentHome) {

            isHomeScreen = false;
            // Only the home fragment sets isInFragment, so back from it returns to the main area.
            isInFragment = true;

            setMainVisible(false);

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            // The target and the other two are removed before the target is added, leaving one
            // sign-in fragment in content_act_body. The back-stack entry lets back undo the
            // change.
            transaction.remove(fragment);
            transaction.remove(fragmentClient);
            transaction.remove(fragmentAdmin);
            transaction.add(R.id.content_act_body, fragment, null);
            transaction.addToBackStack(null);
            transaction.commit();

        } else if (fragment == fragmentAdmin) {

            isHomeScreen = false;

            setMainVisible(false);

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            transaction.remove(fragment);
            transaction.remove(fragmentClient);
            transaction.remove(fragmentHome);
            transaction.add(R.id.content_act_body, fragment, null);
            transaction.addToBackStack(null);
            transaction.commit();

        } else if (fragment == fragmentClient) {

            isHomeScreen = false;
            setMainVisible(false);


            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            transaction.remove(fragment);
            transaction.remove(fragmentHome);
            transaction.remove(fragmentAdmin);
            // replace removes every fragment in the container, not just the three named in the
            // remove calls above.
            transaction.replace(R.id.content_act_body, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    // Puts one of the first login screens into content_act_body in place of the other two.
    public final void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragmentChooseRoleAdmin);
        transaction.remove(fragmentCounter);
        transaction.remove(fragmentVertified);
        transaction.add(R.id.content_act_body, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    // Leaves the login for the suite list once the account is stored, as the verify reply does.
    public final void nextActivity() {
        // finish only marks the activity to close, so the next line still starts the suite list.
        finish();
        startActivity(new Intent(this, ActUserSuiteList.class));
    }

    public final void setMainVisible(boolean isVisible) {
        // The two bound views are always set opposite each other: one VISIBLE, the other GONE.
        if (isVisible) {
            ((LinearLayout) binding.g_2).setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.e).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.g_2).setVisibility(View.GONE);
            ((RelativeLayout) binding.e).setVisibility(View.VISIBLE);
        }
    }

    // The role buttons' handlers, as ActMain_ViewBinding binds them: the same as MainClickListener 0 and 1
    public final void submit_manager() {
        // Runs the same handler a tap would run, with no view passed in.
        new MainClickListener(this, 0).onClick(null);
    }

    public final void submit_resident() {
        new MainClickListener(this, 1).onClick(null);
    }

    public final void showLoadingDialog() {
        // Each call builds a new dialog and replaces the one held in loadingDialog. Back and
        // touches outside cannot cancel it, and its content gets the app font.
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        AppFontHelper.applyAppFont(loadingDialog.findViewById(R.id.dialog_loading_content));
    }

    public final void showRoleDialog() {
        // The dialog is kept in roleDialog. Its listener is MainClickListener code 2, which
        // differs from the role buttons' codes 0 and 1.
        roleDialog = new NoNetDialog(this, new MainClickListener(this, 2));
        roleDialog.show();
    }
}
