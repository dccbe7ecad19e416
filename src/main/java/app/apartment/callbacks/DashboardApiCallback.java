/*
 * Handles dashboard events for ActDashboard, reading and writing that activity's public fields and
 * views. A bottom navigation tap does one of three things: it shows a snackbar, starts ActCharge
 * with the tower and contract extras, or swaps the visible fragment. When the token task
 * completes, the token can go to two endpoints. Device registration is sent only while the
 * ShPFcmRegister preference is false, and the account detail update is sent on every usable token.
 * Retrofit replies handed to this object arrive in onResponse or onFailure, which always close the
 * activity's loading dialog before updating the owner info or reporting the outcome.
 */
package app.apartment.callbacks;

import com.cyviza.apartment.helper.HelperView;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import callback.ResponseCallback;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import app.gms.holder.MultiTypeHolder;
import model.AdvertItem;
import util.AppUtils;

import java.util.ArrayList;

// Handles the bottom navigation, the push token result and the account detail API responses of
// the dashboard
public final class DashboardApiCallback implements BottomNavigationView.OnNavigationItemSelectedListener, Callback, OnCompleteListener {
    /**
     * The activity whose fields, views and fragments every handler here reads or changes. It is
     * fixed at construction, so one instance serves a single dashboard.
     */
    public final ActDashboard dashboard;

    public DashboardApiCallback(ActDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        ActDashboard activity = dashboard;
        // The charge, expenses and fragment switch entries return true. The ad entries and
        // unknown ids return false.
        switch (item.getItemId()) {
            // Both ad entries only show a fixed snackbar. Returning false leaves the bottom bar's
            // current selection unchanged.
            case R.id.navigation_malek_ads:
            case R.id.navigation_saken_ads:
                HelperView.showSnackbar(ActDashboard.contentDashboardView, "\u0627\u06cc\u0646 \u0627\u0645\u06a9\u0627\u0646 \u0628\u0647 \u0632\u0648\u062f\u06cc \u0627\u0631\u0627\u0626\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f", Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                return false;
            case R.id.navigation_malek_charge:
                Intent intent = new Intent(activity, ActCharge.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an ActCharge already in the task instead of
                // stacking a second copy. towerIsActive is always passed as 0 from here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Extra keys differ from the field names: suiteCount goes under "suitecnt" and
                // contractEndDate under "contractExDate". The receiving side has to use these
                // exact keys.
                intent.putExtra("towerId", activity.towerId);
                intent.putExtra("towerName", activity.towerName);
                intent.putExtra("towerIsActive", 0);
                intent.putExtra("suitecnt", activity.suiteCount);
                intent.putExtra("userMobile", activity.userMobile);
                intent.putExtra("contractStartDate", activity.contractStartDate);
                intent.putExtra("contractExDate", activity.contractEndDate);
                activity.startActivity(intent);
                return true;
            case R.id.navigation_malek_expenses:
                // Expenses opens through a static helper on ActDashboard that takes the activity,
                // not through a fragment swap.
                ActDashboard.openExpenses(activity);
                return true;
            // The owner and resident invoice entries share the single invoicesFragment instance.
            case R.id.navigation_malek_invoice:
            case R.id.navigation_saken_invoices:
                activity.showFragment(activity.invoicesFragment);
                return true;
            case R.id.navigation_saken_services:
                activity.showFragment(activity.ourServicesFragment);
                return true;
            case R.id.navigation_saken_transactions:
                activity.showFragment(activity.transactionsFragment);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onComplete(Task task) {
        // A failed task is only appended to the app log, and neither request is sent.
        if (!task.isSuccessful()) {
            Global.appendLog(task.getException().getMessage());
            return;
        }
        try {
            // The result is cast straight to String, so a non-String result throws
            // ClassCastException, which the outer catch logs.
            String token = (String) task.getResult();
            // ShPFcmRegister gates the device registration below. This method only reads the flag
            // and never sets it.
            boolean tokenProRegister = Global.preferences.getBoolean("ShPFcmRegister", false);
            boolean tokenAppRegister = Global.preferences.getBoolean("ShPFcmRegisterAppServer", false);
            // A null token, or one of length 0 or 1, counts as missing and ends the method before
            // any request.
            if (token == null || token.length() <= 1) {
                return;
            }
            if (!tokenProRegister) {
                String android_id = Settings.Secure.getString(dashboard.getContentResolver(), Settings.Secure.ANDROID_ID);
                // The version falls back to "1" when the package lookup fails. The failure is
                // logged and registration still goes ahead.
                String version = "1";
                try {
                    PackageInfo pInfo = dashboard.getPackageManager().getPackageInfo(dashboard.getPackageName(), 0);
                    version = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException nme) {
                    nme.printStackTrace();
                    Global.appendLog(nme.getMessage());
                }
                (Global.notiRetrofit.create(ApartmentApi.class))
                        .registerUser(android_id, token, "Android", Build.VERSION.RELEASE, version, dashboard.getPackageName(), Global.getWebsiteName())
                        .enqueue(new ResponseCallback(5));
            }

            // The account detail update runs for every usable token, whether or not registration
            // ran above. It repeats the ANDROID_ID and version lookups on its own.
            String android_id = Settings.Secure.getString(dashboard.getContentResolver(), Settings.Secure.ANDROID_ID);
            MultiTypeHolder advertsDB = new MultiTypeHolder(19);
            // Only the first stored account's mobile is sent. An empty list makes get(0) throw
            // IndexOutOfBoundsException, which the outer catch logs, so no update is sent.
            ArrayList modelList = advertsDB.listAccounts();
            String version = "1";
            try {
                PackageInfo pInfo = dashboard.getPackageManager().getPackageInfo(dashboard.getPackageName(), 0);
                version = pInfo.versionName;

            } catch (PackageManager.NameNotFoundException nme) {
                nme.printStackTrace();
                Global.appendLog(nme.getMessage());
            }
            (Global.tokenRetrofit.create(ApartmentApi.class))
                    .setAccountDetail(((AdvertItem) modelList.get(0)).mobile, android_id, token, "Android", Build.VERSION.RELEASE, version, Global.getWebsiteName())
                    .enqueue(new ResponseCallback(5));

        } catch (Exception e) {
            // Any exception in the token handling ends up here and goes to both logcat and the app
            // log. A registration request already enqueued is not affected.
            Log.e("AcmeApp", "Error get Token" + e.getMessage());
            Global.appendLog(e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            TowerInfoResponse info = (TowerInfoResponse) response.body();
            AppUtils.log("apiResponse setName ||| " + info);

            // Status and message are copied into the activity before the switch, so chargeTitle is
            // the text the snackbars below show.
            if (info != null) {
                dashboard.chartTypeCount = info.getStatus();
                dashboard.chargeTitle = info.getMessage();
                dashboard.loadingDialog.dismiss();
                switch (dashboard.chartTypeCount) {
                    // Status 1 saves the owner name through dbHelper and refreshes the name,
                    // credit and mobile texts. It then switches the editor back to read-only mode
                    // and shows the server message.
                    case 1:
                        AdvertItem advertItem = new AdvertItem();
                        advertItem.name = dashboard.ownerName;
                        // realmListFragmentRef is reopened from the Global.realm configuration
                        // when it is null or already closed.
                        if (dashboard.realmListFragmentRef == null || dashboard.realmListFragmentRef.isClosed()) {
                            dashboard.realmListFragmentRef = io.realm.Realm.getInstance(Global.realm);
                        }
                        dashboard.dbHelper.saveSettings(advertItem);
                        dashboard.nameEditText.setText(dashboard.ownerName);
                        dashboard.nameText.setText(dashboard.ownerName);
                        // A null or empty creditText shows as "0". For example, "" gives "0" and
                        // "1500" stays "1500".
                        if (dashboard.creditText != null && !dashboard.creditText.equals("")) {
                            dashboard.etebarText.setText(dashboard.creditText);
                        } else {
                            dashboard.etebarText.setText("0");
                        }
                        dashboard.mobileText.setText(dashboard.userMobile);
                        dashboard.checkedButtonImage.setVisibility(View.GONE);
                        dashboard.editButtonImage.setVisibility(View.VISIBLE);
                        dashboard.nameEditText.setVisibility(View.GONE);
                        dashboard.nameText.setVisibility(View.VISIBLE);

                        dashboard.showOwnerInfo();
                        HelperView.showSnackbar(ActDashboard.contentDashboardView, dashboard.chargeTitle, Snackbar.LENGTH_LONG, "\u062a\u0634\u06a9\u0631", null);
                        break;
                    // Status 200 skips the profile update and asks Global for a new auth token
                    // using the current user info.
                    case 200:
                        dashboard.loadingDialog.dismiss();
                        Global.requestAuthToken(Global.getUserInfo());
                        break;
                    // Any other status shows the server message with a different action label than
                    // status 1.
                    default:
                        HelperView.showSnackbar(ActDashboard.contentDashboardView, dashboard.chargeTitle, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                        break;
                }
            } else {
                // A successful HTTP reply with no body is only logged.
                dashboard.loadingDialog.dismiss();
                Log.e("AcmeApp", "ProblemAtEndPoint");
            }
        } else {
            // A non-2xx reply is only logged, without the snackbar that a transport failure in
            // onFailure shows.
            dashboard.loadingDialog.dismiss();
            AppUtils.log("failedToGetAPI ||| ");
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Transport or conversion failures close the dialog and show a fixed snackbar message.
        dashboard.loadingDialog.dismiss();
        HelperView.showSnackbar(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
    }
}
