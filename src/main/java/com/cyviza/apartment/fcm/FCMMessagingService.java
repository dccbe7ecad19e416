/*
 * Receives Firebase push messages, turns them into high-priority system notifications, and
 * registers a refreshed push token with two servers. onMessageReceived fills the shared
 * resultIntent with payload extras and then calls sendNotification, which wraps that intent in the
 * notification's tap action, so the intent must be built first. onNewToken sends the device ID,
 * token and app version to the notification server, and to the app server when an account is
 * cached. Each server's success is stored as a boolean preference.
 */
package com.cyviza.apartment.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.Api.ErrorResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.FcmDialogNotificationActivity;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelAccount;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCMMessagingService extends FirebaseMessagingService {
    /**
     * Filled in onMessageReceived and read by sendNotification, so it carries one message's extras
     * from the first method to the second.
     */
    Intent resultIntent;
    String towerID = "";
    JSONObject DataJsonObject;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Title and body come from the data payload. A missing key gives a null title or text.
        // Tapping the notification opens the message's dialog with the payload's extras.
        resultIntent = new Intent(getApplicationContext(), FcmDialogNotificationActivity.class);
        // Only keys present in the data payload become extras; an absent key is left off the
        // intent instead of stored as null.
        for (String key : new String[]{"title", "image", "longText", "url"}) setExtras(remoteMessage, resultIntent, key);
        sendNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
    }


    private void sendNotification(String messageTitle, String messageBody) {


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int min = 65;
        int max = 80;
        Random r = new Random();
        // nextInt(80) yields 0..79, so the ID falls between 65 and 144. The same number serves as
        // the PendingIntent request code. With FLAG_UPDATE_CURRENT, a repeated ID gives the old
        // pending intent the new extras.
        int notificationId = r.nextInt(max) + min;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "APARTEMANA_NOTIFICATION_CHANNEL")
                .setContentIntent(PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder noBuilder = new NotificationCompat.Builder(this, "APARTEMANA_NOTIFICATION_CHANNEL");
        // Notification channels exist only from Android O onward. Creating a channel whose ID
        // already exists does not change its importance, so this call is repeated on every
        // message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("APARTEMANA_NOTIFICATION_CHANNEL", getString(R.string.app_name), importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The pattern alternates pause and vibration in milliseconds: wait 500, buzz 500, wait
        // 500, buzz 500, wait 500.
        long[] v = {500, 500, 500, 500, 500};
        noBuilder.setSound(defaultSoundUri);
        noBuilder.setVibrate(v);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        //Set notification information:
        noBuilder.setContentIntent(PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        noBuilder.setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setLargeIcon(icon)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_logo_wight)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(messageTitle)
                .build();
        //Send the notification:
        notificationManager.notify(notificationId, noBuilder.build());
        notificationManager.notify(notificationId, noBuilder.build());

    }

    @Override
    public void onNewToken(String token) {
        try {
            // The value passed to both servers as the device identifier, including the parameter
            // named IMEI, is the ANDROID_ID setting.
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // If the package lookup fails, "1" is sent as the version name.
            String appVersion = "1";
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                appVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Registration with the notification server does not depend on a login. The app-server
            // call below needs the mobile number of the first cached account and is skipped when
            // no account is cached.
            registerUserInNotificationServer(androidId, token, getPackageName(), appVersion);

            ArrayList<ModelAccount> model = new HelperCache().getAccount();
            if (model.size() > 0) {
                registerUserInAppServer(model.get(0).getMobile(), androidId, token, "Android", String.valueOf(Build.VERSION.RELEASE), appVersion, Global.getWebsiteName());
            }
        } catch (Exception ex) {
            // Any exception during registration is only appended to the app log, so a failure here
            // never reaches Firebase.
            Global.appendLog(ex.toString());
        }
    }

    private void setExtras(RemoteMessage remoteMessage, Intent resultIntent, String key) {
        // Payload values are strings, and the null check keeps missing keys from throwing on
        // toString.
        if (remoteMessage.getData().get(key) != null) {
            resultIntent.putExtra(key, remoteMessage.getData().get(key).toString());
        }
    }


    /**
     * Asynchronous. Only an HTTP success whose body has status 1 sets the flag; any other outcome
     * leaves the stored flag unchanged, and a network failure is only logged.
     */
    private void registerUserInAppServer(String mobileNo, String IMEI, String Token, String OsType, String OsVersion, String AppVersion, String Market) {
        Global.panelRetrofit.create(RetroBaseApi.class).
                setAccontDetails(mobileNo, IMEI, Token, OsType, OsVersion, AppVersion, Market)
                .enqueue(new Callback<RetroBaseMessage>() {
                    @Override
                    public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response) {
                        if (response.isSuccessful()) {
                            RetroBaseMessage retroBaseMessages = response.body();
                            if (retroBaseMessages != null) {
                                if (retroBaseMessages.getStatus() == 1) {
                                    // commit writes synchronously, so the flag is on disk before
                                    // the callback returns.
                                    Global.preferencesEditor.putBoolean("ShPFcmRegisterAppServer", true);
                                    Global.preferencesEditor.commit();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
                        Log.e("CyviZa", "onfailure " + t);
                    }
                });
    }


    /**
     * Asynchronous. The "ShPFcmRegister" flag is set only when the HTTP call succeeds and the body
     * reports no error; a failure only logs.
     */
    private void registerUserInNotificationServer(String IMEI, String Token, String PackageName, String AppVersion) {
        Global.notiRetrofit.create(RetroBaseApi.class).
                registerInNotificationServer(IMEI, Token, "Android", String.valueOf(Build.VERSION.RELEASE), AppVersion, PackageName, Global.getWebsiteName())
                .enqueue(new Callback<ErrorResponse>() {
                    @Override
                    public void onResponse(Call<ErrorResponse> call, Response<ErrorResponse> response) {
                        if (response.isSuccessful()) {
                            ErrorResponse Messages = response.body();
                            if (Messages != null) {
                                if (!Messages.isError()) {
                                    Global.preferencesEditor.putBoolean("ShPFcmRegister", true);
                                    Global.preferencesEditor.commit();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ErrorResponse> call, Throwable t) {
                        Log.e("CyviZa", "onfailure " + t);
                    }
                });
    }
}
