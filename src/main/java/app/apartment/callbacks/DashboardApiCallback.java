package app.apartment.callbacks;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import app.callback.ResponseCallback;
import app.callback.ResultCallback;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import database.AdvertsDB;
import model.AdvertItem;
import util.AppUtils;

import java.util.ArrayList;

// Handles the push token result and the account detail API responses of the dashboard
public final class DashboardApiCallback implements m7.q_2, Callback, p6.c_2 {
    /**
     * Held for the lifetime of the callback; every response below updates views and fields of this
     * dashboard.
     */
    public final ActDashboard dashboard;

    public DashboardApiCallback(ActDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void a(p6.p_2 task) {
        // A failed task only logs its exception message, and neither server is contacted.
        if (!task.i()) {
            Global.appendLog(task.f().getMessage());
            return;
        }
        try {
            String token = (String) task.g();
            boolean tokenProRegister = Global.preferences.getBoolean("ShPFcmRegister", false);
            boolean tokenAppRegister = Global.preferences.getBoolean("ShPFcmRegisterAppServer", false);
            // A null or one-character token is ignored, so neither registration call is made.
            if (token == null || token.length() <= 1) {
                return;
            }
            // The notification-server registration runs only while ShPFcmRegister is false; this
            // method never sets that flag.
            if (!tokenProRegister) {
                String android_id = Settings.Secure.getString(dashboard.getContentResolver(), Settings.Secure.ANDROID_ID);
                String version = "1";
                // The version falls back to "1" when the package lookup fails.
                try {
                    PackageInfo pInfo = dashboard.getPackageManager().getPackageInfo(dashboard.getPackageName(), 0);
                    version = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException nme) {
                    nme.printStackTrace();
                    Global.appendLog(nme.getMessage());
                }
                (Global.notiRetrofit.create(ApartmentApi.class))
                        .registerUser(android_id, token, "Android", Build.VERSION.RELEASE, version, dashboard.getPackageName(), Global.getWebsiteName())
                        .d(new ResponseCallback(5));
            }

            // The account detail is sent on every accepted token, whatever the registration flag
            // holds.
            String android_id = Settings.Secure.getString(dashboard.getContentResolver(), Settings.Secure.ANDROID_ID);
            AdvertsDB advertsDB = new AdvertsDB(19);
            // Only the first stored account is sent; with no accounts get(0) throws, and the outer
            // catch logs it.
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
                    .d(new ResultCallback(5));

        } catch (Exception e) {
            Log.e("AcmeApp", "Error get Token" + e.getMessage());
            Global.appendLog(e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            TowerInfoResponse info = (TowerInfoResponse) response.body();
            AppUtils.log("apiResponse setName ||| " + info);

            if (info != null) {
                // The status picks the branch: 1 applies the owner name and shows the message, 200
                // requests a new auth token, and any other value shows the message under a
                // different title.
                dashboard.chartTypeCount = info.getStatus();
                dashboard.chargeTitle = info.getMessage();
                dashboard.loadingDialog.dismiss();
                switch (dashboard.chartTypeCount) {
                    case 1:
                        AdvertItem advertItem = new AdvertItem();
                        advertItem.name = dashboard.ownerName;
                        dashboard.realmListFragmentRef = io.realm.t_2.g0(Global.realm);
                        dashboard.dbHelper.updateAdvert(advertItem);
                        dashboard.nameEditText.setText(dashboard.ownerName);
                        dashboard.nameText.setText(dashboard.ownerName);
                        // A null or empty credit is shown as "0".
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
                        io.realm.internal.k_2.j(ActDashboard.contentDashboardView, dashboard.chargeTitle, 0, "\u062a\u0634\u06a9\u0631", null);
                        break;
                    case 200:
                        dashboard.loadingDialog.dismiss();
                        Global.requestAuthToken(Global.getUserInfo());
                        break;
                    default:
                        io.realm.internal.k_2.j(ActDashboard.contentDashboardView, dashboard.chargeTitle, 0, "\u0647\u0634\u062f\u0627\u0631", null);
                        break;
                }
            } else {
                Log.e("AcmeApp", "ProblemAtEndPoint");
            }
        } else {
            AppUtils.log("failedToGetAPI ||| ");
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A request failure closes the loading dialog before the error message is shown.
        dashboard.loadingDialog.dismiss();
        io.realm.internal.k_2.j(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", 0, "\u0647\u0634\u062f\u0627\u0631", null);
    }
}
