/*
 * Global is the process-wide Application: it sets up shared services once at start and exposes
 * them, plus small helpers, through static fields and methods. attachBaseContext runs first and
 * installs secondary dex files when the VM cannot load them itself. onCreate then builds, in
 * order: the font interceptor, analytics, two OkHttp clients, appContext, Realm, the typeface,
 * Gson, the Realm configuration, three Retrofit instances and the "Preferences_Time" preferences.
 * The static helpers read appContext, gson, panelRetrofit or preferences, so they work only after
 * onCreate has assigned those. showSpotlight builds a one-time tutorial overlay around a view.
 */
package com.cyviza.apartment.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;

import com.wooplr.spotlight.SpotlightView;
import ui.animation.FadeInRunnable;

import util.DateParts;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import callback.ResponseCallback;


import androidx.appcompat.widget.AppCompatTextView;

import text.ChargeTextBuilder;

import app.persian.PersianCalendar;

import util.DimenUtils;

import io.github.inflationx.calligraphy3.TypefaceUtils;
import geometry.Target;
import holder.ValueHolder;
import interceptor.RequestInterceptor;
import com.cyviza.apartment.migration.RealmMigration;
import multidex.DexInstaller;
import shape.CircleShape;

public class Global extends Application {
    public static int defaultMode = 1;
    // The market the app is built for: 1 and 2 pay contracts through the market's billing, any other
    // value through the web gateway (ActPayment). This is the website build (act_dashboard_site_mode_text).
    public static int APRATEMANA_MODE = 0;

    /**
     * Returns the website-mode label from string resources; appendLog writes it as the "market"
     * line. It needs appContext, which is set only in onCreate.
     */
    public static String getWebsiteName() {
        appContext.getString(R.string.Global_Application_Mode_Str_Website);
        return appContext.getString(R.string.Global_Application_Mode_Str_Website);
    }

    /**
     * Turns the UTF-8 bytes of str into Base64, for example "ab" becomes "YWI=". A null str throws
     * NullPointerException. Java always supports UTF-8, so in practice the catch does not run; if
     * it did, the result would be "".
     */
    public static String encodeBase64(String str) {
        String encodedStr = "";
        try {
            byte[] data = str.getBytes("UTF-8");
            encodedStr = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT breaks the output every 76 characters and adds a final newline. Removing
        // every "\n" leaves one line, which can then go into a header value.
        encodedStr = encodedStr.replace("\n", "");
        return encodedStr;
    }

    public static final ArrayList pendingRequests = new ArrayList<>();
    public static final ArrayList cachedItems = new ArrayList<>();
    public static final ArrayList mappedItems = new ArrayList<>();
    public static final ArrayList historyItems = new ArrayList<>();
    /**
     * Has 20-second timeouts and a RequestInterceptor. It is built in onCreate and used only by
     * tokenRetrofit.
     */
    public static OkHttpClient tokenClient;
    /**
     * Has 40-second timeouts and no interceptor. notiRetrofit and panelRetrofit use it.
     */
    public static OkHttpClient apiClient;
    public static boolean isInitialized;
    public FirebaseAnalytics mFirebaseAnalytics;
    public static Context appContext;
    /**
     * Points to "Apartment.realm" at schema version 2, with RealmMigration. It is built in
     * onCreate.
     */
    public static RealmConfiguration realm;
    /**
     * Sends requests to the tokenservice path over tokenClient; initRetrofit builds it.
     */
    public static Retrofit tokenRetrofit;
    /**
     * Uses the same tokenservice path as tokenRetrofit but goes over apiClient. requestAuthToken
     * sends its call through it.
     */
    public static Retrofit panelRetrofit;
    /**
     * Sends requests to the notification api path over apiClient.
     */
    public static Retrofit notiRetrofit;
    public static Gson gson;
    /**
     * The "Preferences_Time" store, opened as the last step of onCreate; getUserInfo reads from
     * it.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;
    public static ArrayList itemList;
    /**
     * Both flags are null until onCreate sets them to false, so unboxing them earlier throws.
     */
    public static Boolean isSyncing;
    public static Boolean isRunning;
    public static Typeface appTypeface;
    // The poll options picked in the vote dialogs, shared by the option adapter and both steps.
    public static final ArrayList<com.cyviza.apartment.Api.RetroGetVoteOption> modelSelectedOptionList = new ArrayList<>();
    // The positions of the options preselected in the vote option list.
    public static final ArrayList<String> SelectedOptionsTmp = new ArrayList<>();
    // The service picked in the consulting and home-service lists: the list holds just that one.
    public static final ArrayList<com.cyviza.apartment.Api.RetroGetConsultingServicesData> modelRetroGetConsultingServicesData = new ArrayList<>();
    public static final ArrayList<com.cyviza.apartment.Api.RetroGetCityServicesData> modelRetroGetCityServicesData = new ArrayList<>();

    /**
     * Makes sure a label carries the tower word. Null gives "". A string that already contains the
     * tower or the complex title anywhere is returned as it is. Otherwise the tower title and a
     * space are put in front, so "5" becomes "<tower title> 5".
     */
    public static String addTowerTitle(String str) {
        if (str == null) return "";
        if (str.contains(appContext.getString(R.string.tower_tv_title))
                || str.contains(appContext.getString(R.string.complex_tv_title))) {
            return str;
        } else {
            return appContext.getString(R.string.tower_tv_title) + " " + str;
        }
    }

    // write string to "ApartemanaLog.txt" file
    public static void appendLog(String text) {
        try {
            Calendar calendar = Calendar.getInstance();

            String path = Environment.getExternalStorageDirectory().getPath() + "/ApartemanaLog.txt";
            File file = new File(path);
            // length() is 0 when the file does not exist yet, and "rw" mode creates the file. The
            // writes therefore begin at the current end, and earlier entries are kept.
            long fileSize = file.length();

            RandomAccessFile raf = new RandomAccessFile(new File(path), "rw");
            raf.seek(fileSize);

            // Hour and minute are not zero-padded, so 9:05 is written as "9:5". The date comes
            // from formatJalaliDate.
            String dateStr = "\n @@@@@@@@@ date: " + formatJalaliDate(new Date())
                    + " time: " + calendar.get(Calendar.HOUR_OF_DAY)
                    + ":"
                    + calendar.get(Calendar.MINUTE);
            dateStr += "\n market: " + getWebsiteName();
            int versionCode;
            try {
                versionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the package cannot be found, the header shows version 1.
                versionCode = 1;
            }
            dateStr += " @@@ version: " + versionCode;
            // getBytes() uses the platform default charset. The byte lengths used in the seeks
            // below are measured the same way, so they match what was written.
            raf.write(dateStr.getBytes());
            // Places the file pointer just after the header, so the text follows it with no
            // separator. Any exception in this method is printed and swallowed, and the caller is
            // never told.
            raf.seek(fileSize + dateStr.getBytes().length);

            raf.write(text.getBytes());

            raf.seek(fileSize + dateStr.getBytes().length + text.getBytes().length);
            raf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends "Basic " + hash to getAccessToken through panelRetrofit. hash must already be encoded;
     * encodeBase64 gives a one-line string of that kind. The call is queued asynchronously and
     * ResponseCallback(6) handles the reply. It throws if onCreate has not built panelRetrofit.
     */
    public static void requestAuthToken(String hash) {
        panelRetrofit.create(ApartmentApi.class)
                .getAccessToken("Basic " + hash)
                .enqueue(new ResponseCallback(6));
    }

    /**
     * Returns the stored "SP_UserInfo_Encoded" string, or "" when nothing has been saved.
     */
    public static String getUserInfo() {
        return preferences.getString("SP_UserInfo_Encoded", "");
    }

    /**
     * Reads year, month and day from date in the default time zone; Calendar.MONTH is zero-based.
     * It passes them to PersianCalendar.persianToGregorian and formats the result as
     * year/month/day. Year and day go through ChargeTextBuilder.build with an empty suffix. The
     * month is printed plus one, so a month value of 0 prints as "1".
     */
    public static String formatJalaliDate(Date date) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        DateParts dayPersianDate;
        dayPersianDate = PersianCalendar.persianToGregorian(new DateParts(
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH), 3));
        return ChargeTextBuilder.build(dayPersianDate.year, "", new StringBuilder()) + "/" +
                (dayPersianDate.month + 1) + "/" +
                ChargeTextBuilder.build(dayPersianDate.day, "", new StringBuilder());
    }

    /**
     * Builds tokenRetrofit on tokenClient and the shared gson. If either is null it throws
     * NullPointerException with that name, and serverUrl needs appContext. onCreate therefore
     * calls it only after all three are set.
     */
    public static void initRetrofit() {
        Retrofit.Builder giftBinding = new Retrofit.Builder();
        giftBinding.baseUrl(serverUrl("https://panel.example/tokenservice/"));
        OkHttpClient client = tokenClient;
        Objects.requireNonNull(client, "client == null");
        giftBinding.client(client);
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        giftBinding.addConverterFactory(converterFactory);
        Global.tokenRetrofit = giftBinding.build();
    }

    // The server hosts written in the code are replaced by the setting server_base_url (the string
    // resource, or the system property of that name); the path stays.
    public static String serverUrl(String url) {
        String base = System.getProperty("server_base_url", appContext.getString(R.string.server_base_url));
        return base + url.replaceFirst("^https?://[^/]+/", "");
    }

    /**
     * Builds a SpotlightView that circles view and shows titleText and subtitleText. The overlay
     * appears only if the flag saved under usage_code in "spotlight_view_preferences" is not true.
     * It must be called on a thread with a Looper, because new Handler() below binds to the
     * calling thread.
     */
    public static void showSpotlight(View view, String usage_code, Activity activity, String titleText, String subtitleText) {
        SpotlightView spotlightView = new SpotlightView(activity);
        spotlightView.maskColor = 1879048192;
        spotlightView.introAnimationDuration = 400L;
        spotlightView.isRevealAnimationEnabled = true;
        spotlightView.fadingTextDuration = 400L;
        spotlightView.padding = 20;
        spotlightView.arcPadding = DimenUtils.dpToPx(36);
        spotlightView.showTexts = true;
        spotlightView.headingTvSize = 24;
        spotlightView.headingTvPadding = 24;
        spotlightView.headingTvColor = Color.WHITE;
        spotlightView.headingTvAccentColor = Color.parseColor("#eb273f");
        spotlightView.headingTvText = "Hello";
        spotlightView.subHeadingTvSize = 24;
        spotlightView.subHeadingTvColor = Color.WHITE;
        spotlightView.subHeadingTvAccentColor = Color.parseColor("#ffffff");
        spotlightView.subHeadingTvText = "Hello";
        spotlightView.lineAnimationDuration = 300L;
        spotlightView.lineAndArcColor = Color.parseColor("#eb273f");
        spotlightView.typeface = null;

        spotlightView.setWillNotDraw(false);
        spotlightView.setVisibility(View.INVISIBLE);
        spotlightView.lineStrokeWidth = DimenUtils.dpToPx(4);
        spotlightView.isDismissOnTouch = false;
        spotlightView.isRevealAnimationEnabled = true;
        spotlightView.isPerformClick = false;
        spotlightView.isReady = false;
        spotlightView.enableDismissAfterShown = false;
        spotlightView.dismissOnBackPress = false;
        spotlightView.handler = new Handler();
        ValueHolder preferencesHolder = new ValueHolder(9, false);
        // This per-screen preference store holds the "already shown" flag for each usage id, which
        // is checked before the view is shown.
        preferencesHolder.value = activity.getSharedPreferences("spotlight_view_preferences", Context.MODE_PRIVATE);
        spotlightView.preferencesHolder = preferencesHolder;
        spotlightView.eraserPaint = new Paint();
        spotlightView.eraserPaint.setColor(Color.WHITE);
        spotlightView.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        spotlightView.eraserPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // height of the navigation bar, taken from the difference between real and usable display size
        int navigationBarHeight;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int usableHeight = metrics.heightPixels;
            int usableWidth = metrics.widthPixels;
            // In portrait the bar is measured on height, otherwise on width. Example: real height
            // 2340 and usable 2214 give 126 pixels. A real size that is not larger gives 0, and so
            // does any exception.
            if (usableHeight > usableWidth) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                int realHeight = metrics.heightPixels;
                if (realHeight > usableHeight) {
                    navigationBarHeight = realHeight - usableHeight;
                } else {
                    navigationBarHeight = 0;
                }
            } else {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                int realWidth = metrics.widthPixels;
                if (realWidth > usableWidth) {
                    navigationBarHeight = realWidth - usableWidth;
                } else {
                    navigationBarHeight = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            navigationBarHeight = 0;
        }
        SpotlightView.applyNavigationBarHeight(spotlightView, navigationBarHeight);

        spotlightView.setIntroAnimationDuration(100L);
        spotlightView.setRevealAnimationEnabled(true);
        spotlightView.setPerformClick(true);
        spotlightView.setFadingTextDuration(400L);

        Typeface typeface = TypefaceUtils.load(activity.getApplicationContext().getAssets(),
                                "fonts/IRANYekanRegularMobile(FaNum).ttf");
        spotlightView.setTypeface(typeface);
        spotlightView.setHeadingTvColor(
                activity.getResources().getColor(R.color.colorPrimary));
        spotlightView.setHeadingTvSize(32);
        spotlightView.setHeadingTvText(titleText);
        spotlightView.setSubHeadingTvColor(
                activity.getResources().getColor(R.color.colorPrimaryDark));
        spotlightView.setSubHeadingTvSize(16);
        spotlightView.setSubHeadingTvText(subtitleText);
        SpotlightView.applyMaskColor(spotlightView, Color.parseColor("#dc000000"));
        // Wraps the highlighted view for the spotlight. The circle built below takes its center
        // from this target's point.
        ValueHolder target = new ValueHolder(15, false);
        target.value = view;
        spotlightView.setTargetView(target);

        spotlightView.setLineAnimationDuration(400L);
        spotlightView.setLineAndArcColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        spotlightView.setDismissOnTouch(true);
        spotlightView.setDismissOnBackPress(true);
        spotlightView.setEnableDismissAfterShown(true);
        spotlightView.setDismissOnTouch(false);
        spotlightView.setUsageId(usage_code);

        Target shapeTarget = spotlightView.targetView;
        int padding = spotlightView.padding;
        CircleShape circle = new CircleShape();
        circle.target = shapeTarget;
        circle.center = ((ValueHolder) shapeTarget).getPoint();
        // The circle is grown by spotlightView.padding, which was set to 20 above.
        circle.applyPadding(padding);
        spotlightView.setCircleShape(circle);

        // A view gets key events, including Back, only while it holds focus. So when back-press
        // dismissal is on, the overlay makes itself focusable and asks for focus.
        if (spotlightView.dismissOnBackPress) {
            spotlightView.setFocusableInTouchMode(true);
            spotlightView.setFocusable(true);
            spotlightView.requestFocus();
        }

        // show only if this usage id was not displayed before
        if (!((SharedPreferences) spotlightView.preferencesHolder.value).getBoolean(spotlightView.usageId, false)) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(spotlightView);
            // The overlay is attached to the window's decor view so it covers the whole screen.
            // The fade-in runs 100 ms later on the view's handler.
            spotlightView.setReady(true);
            spotlightView.handler.postDelayed(new FadeInRunnable(spotlightView, activity, 0), 100L);
        }

    }

    /**
     * Runs before onCreate. If the VM already loads multiple dex files, it returns at once. If
     * ApplicationInfo is unavailable, as on a test Context, it also returns without installing.
     * Otherwise it installs the extra dex files from the APK at sourceDir using dataDir. Any
     * failure is rethrown as a RuntimeException, which stops the app from starting.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("MultiDex", "Installing application");
        if (DexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            DexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    /**
     * Logs a "screen_view" event whose source is the fully qualified class name of context, for
     * example an activity class. It needs mFirebaseAnalytics, which onCreate sets.
     */
    public final void logScreenView(Context context) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SOURCE, context.getClass().getName());
        mFirebaseAnalytics.logEvent("screen_view", params);
    }

    /**
     * The order matters here. appContext must be set before Realm.init and serverUrl. tokenClient
     * and gson must exist before initRetrofit. apiClient must exist before the notification and
     * panel Retrofit instances are built.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        final ArrayList interceptors = new ArrayList<>();
        // Gives the bundled font to AppCompat and framework text views, buttons, edit texts and
        // auto-complete fields through their default style attributes. A view can pick its own
        // font through the fontPath attribute.
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .addCustomStyle(AppCompatTextView.class, android.R.attr
                                .textViewStyle)
                        .addCustomStyle(AppCompatButton.class, android.R.attr
                                .buttonStyle)
                        .addCustomStyle(AppCompatEditText.class, android.R.attr
                                .editTextStyle)
                        .addCustomStyle(AppCompatAutoCompleteTextView.class, android.R.attr
                                .autoCompleteTextViewStyle)
                        .addCustomStyle(TextView.class, android.R.attr
                                .textViewStyle)
                        .addCustomStyle(Button.class, android.R.attr
                                .buttonStyle)
                        .addCustomStyle(EditText.class, android.R.attr
                                .editTextStyle)
                        .addCustomStyle(AutoCompleteTextView.class, android.R.attr
                                .autoCompleteTextViewStyle)
                        .build()));
        ViewPump.Builder viewPump = ViewPump.builder();
        for (Object interceptor : interceptors) viewPump.addInterceptor((Interceptor) interceptor);
        // Installs the interceptor list process-wide, so view inflation can apply the fonts.
        ViewPump.init(viewPump.build());


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());

        try {
            SSLContext.getInstance("SSL");

            // Any failure while building the client is rethrown and stops startup.
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.connectTimeout(40L, TimeUnit.SECONDS);
            builder.readTimeout(40L, TimeUnit.SECONDS);
            builder.writeTimeout(40L, TimeUnit.SECONDS);
            apiClient = builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // The interceptor is added before the client is built, so every call over tokenClient
            // passes through it.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            RequestInterceptor requestInterceptor = new RequestInterceptor(1);
            builder.addInterceptor(requestInterceptor);
            builder.connectTimeout(20L, TimeUnit.SECONDS);
            builder.readTimeout(20L, TimeUnit.SECONDS);
            builder.writeTimeout(20L, TimeUnit.SECONDS);
            tokenClient = builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The application context is kept instead of an Activity, so this static field cannot hold
        // on to a screen after it closes.
        appContext = getApplicationContext();

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Realm.init must run before any Realm configuration is built or opened.
        synchronized (Realm.class) {
            Realm.init(Global.appContext);
        }

        Global.appTypeface =
                Typeface.createFromAsset(getAssets(), "fonts/IRANYekanRegularMobile(FaNum).ttf");

        // Create default ReportRowHolder
        Excluder philosopher = Excluder.DEFAULT;
        HashMap factories = new HashMap<>();
        ArrayList reflective = new ArrayList<>();
        ArrayList userFactories = new ArrayList<>();
        FieldNamingStrategy jsonConverter = FieldNamingPolicy.IDENTITY;
        ToNumberStrategy adsHolder = ToNumberPolicy.DOUBLE;
        ToNumberStrategy dashboardListState = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        ArrayDeque deque = new ArrayDeque<>();
        int allEntriesSize = userFactories.size() + reflective.size() + 3;
        ArrayList allEntries = new ArrayList<>(allEntriesSize);
        allEntries.addAll(reflective);
        Collections.reverse(allEntries);
        ArrayList temp = new ArrayList<>(userFactories);
        Collections.reverse(temp);
        allEntries.addAll(temp);
        boolean skipPastVisibilitiesBoolean = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        factories = new HashMap<>(factories);
        reflective = new ArrayList<>(reflective);
        userFactories = new ArrayList<>(userFactories);
        ArrayList dequeEntries = new ArrayList<>(deque);
        // the default Gson, built from the defaults gathered above
        gson = new Gson();

        // A database file with an older schema version goes through RealmMigration when it is
        // opened. The configuration is stored in Global.realm and not opened here.
        RealmConfiguration.Builder configuration = new RealmConfiguration.Builder();
        configuration.schemaVersion(2L);
        configuration.migration(new RealmMigration());
        configuration.name("Apartment.realm");

        Global.realm = configuration.build();

        Settings.Secure.getString(
                appContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        getCacheDir();

        // Builds tokenRetrofit now that tokenClient, gson and appContext are all set.
        initRetrofit();

        // The notification endpoint uses a plain "http" scheme in the code, but serverUrl replaces
        // the scheme and host with the configured base anyway.
        Retrofit.Builder g = new Retrofit.Builder();
        g.baseUrl(serverUrl("http://notipanel.example/api/"));
        OkHttpClient okHttpClient4 = apiClient;
        Objects.requireNonNull(okHttpClient4, "client == null");
        g.client(okHttpClient4);
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        GsonConverterFactory notiConverterFactory = GsonConverterFactory.create(gson);
        g.addConverterFactory(notiConverterFactory);
        notiRetrofit = g.build();

        // Uses the same tokenservice path as tokenRetrofit, but over the 40-second apiClient,
        // which has no RequestInterceptor.
        g = new Retrofit.Builder();
        g.baseUrl(serverUrl("https://panel.example/tokenservice/"));
        OkHttpClient client = apiClient;
        Objects.requireNonNull(client, "client == null");
        g.client(client);
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        GsonConverterFactory panelConverterFactory = GsonConverterFactory.create(gson);
        g.addConverterFactory(panelConverterFactory);
        panelRetrofit = g.build();

        Global.isRunning = Global.isSyncing = false;

        // Opened last. Helpers such as getUserInfo that read preferences would throw
        // NullPointerException if called earlier in onCreate.
        Global.preferencesEditor =
                (Global.preferences = getApplicationContext().getSharedPreferences("Preferences_Time", Context.MODE_PRIVATE)).edit();


    }
}
