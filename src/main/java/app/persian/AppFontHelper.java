/*
 * Sets the app fonts on view trees and also answers several library callbacks. applyAppFont loads
 * the regular font from assets into Global.appTypeface on first use and passes it to
 * applyTypeface, which walks the view tree depth-first. getInstance separately loads the bold font
 * into the static typeface field while it creates the lazily built singleton. Each instance
 * carries a fixed INDEX from which zza picks the flag it reads, and the FLAG_ constants are
 * instances preset to 10 through 29. The other callbacks (a, e, g and h) never read INDEX.
 */
package app.persian;

import a5.u_2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.measurement.a4;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.cyviza.apartment.activity.Global;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.github.inflationx.viewpump.ViewPump;

import app.callback.g0_2;
import app.callback.w_2;

/**
 * Applies the app fonts to view trees; depending on {@link #INDEX} an instance also
 * supplies measurement flag values.
 */
public final class AppFontHelper implements c6.e_2, m_2, j5.a_2, m8.e_2, w_2 {
    /**
     * Set once by getInstance, and only after the bold font has loaded.
     */
    public static AppFontHelper instance;
    /**
     * The bold font loaded together with instance; applyAppFont uses Global.appTypeface, not this
     * field.
     */
    public static Typeface typeface;
    public static AppFontHelper lastInstance;
    /**
     * Preset instances for zza: 11 to 28 each select their own case, while 10 and 29 fall through
     * to the default branch.
     */
    public static final AppFontHelper FLAG_10 = new AppFontHelper(10);
    public static final AppFontHelper FLAG_11 = new AppFontHelper(11);
    public static final AppFontHelper FLAG_12 = new AppFontHelper(12);
    public static final AppFontHelper FLAG_13 = new AppFontHelper(13);
    public static final AppFontHelper FLAG_14 = new AppFontHelper(14);
    public static final AppFontHelper FLAG_15 = new AppFontHelper(15);
    public static final AppFontHelper FLAG_16 = new AppFontHelper(16);
    public static final AppFontHelper FLAG_17 = new AppFontHelper(17);
    public static final AppFontHelper FLAG_18 = new AppFontHelper(18);
    public static final AppFontHelper FLAG_19 = new AppFontHelper(19);
    public static final AppFontHelper FLAG_20 = new AppFontHelper(20);
    public static final AppFontHelper FLAG_21 = new AppFontHelper(21);
    public static final AppFontHelper FLAG_22 = new AppFontHelper(22);
    public static final AppFontHelper FLAG_23 = new AppFontHelper(23);
    public static final AppFontHelper FLAG_24 = new AppFontHelper(24);
    public static final AppFontHelper FLAG_25 = new AppFontHelper(25);
    public static final AppFontHelper FLAG_26 = new AppFontHelper(26);
    public static final AppFontHelper FLAG_27 = new AppFontHelper(27);
    public static final AppFontHelper FLAG_28 = new AppFontHelper(28);
    public static final AppFontHelper FLAG_29 = new AppFontHelper(29);
    /**
     * Fixed at construction; zza switches on it, and any value outside 11 to 28 (including 0 from
     * getInstance and 5 from the two-argument constructor) takes the default branch.
     */
    public final int INDEX;

    public AppFontHelper(int index) {
        INDEX = index;
    }

    /**
     * Neither argument is read or stored; this instance only records index 5, which routes zza to
     * its default branch.
     */
    public AppFontHelper(ViewPump owner, FragmentManager fragmentComponent) {
        INDEX = 5;
    }

    /**
     * Synchronized, so concurrent first calls create one instance and load the font once; if
     * createFromAsset throws, instance stays null and the next call tries again.
     */
    public static synchronized AppFontHelper getInstance(Context context) {
        if (instance == null) {
            AppFontHelper helper = new AppFontHelper(0);
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum)_Bold.ttf");
            instance = helper;
        }
        return instance;
    }

    /**
     * The regular font is loaded once and shared through Global.appTypeface. If the context is
     * null or loading fails, it stays null, applyTypeface then returns without changing anything,
     * and the next call retries the load.
     */
    public static void applyAppFont(View view) {
        if (view == null) return;
        Context context = view.getContext();
        if (Global.appTypeface == null) {
            try {
                if (context != null) {
                    Global.appTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRANYekanRegularMobile(FaNum).ttf");
                }
            } catch (Exception e) {
                // A font load failure is only printed, so the caller never sees an exception.
                e.printStackTrace();
            }
        }
        applyTypeface(view, Global.appTypeface);
    }

    /**
     * Recursive and depth-first. The three checks are independent, so a view matching several
     * types is handled by each of them; a TextInputLayout is a ViewGroup, so its children are
     * visited as well.
     */
    public static void applyTypeface(View view, Typeface typeface) {
        if (view == null || typeface == null) return;
        // TextInputLayout gets its own call, and any exception from it is printed so the walk
        // still reaches the children.
        if (view instanceof TextInputLayout) {
            try {
                ((TextInputLayout) view).setTypeface(typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
        // Recursion depth equals the depth of the view tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), typeface);
            }
        }
    }

    /**
     * Asks the provider's d first, and a nonzero result gives d = -1 with the provider's a never
     * called. Otherwise c comes from a(context, name, true) and d becomes 1 when c is nonzero. For
     * example d returning 0 and a returning 5 gives b = 0, c = 5, d = 1; if both return 0, d keeps
     * the value c6.d starts with.
     */
    @Override
    public c6.d a(Context context, String name, c6.c_2 dataProvider) {
        c6.d flagValue = new c6.d();
        if ((flagValue.b = dataProvider.d(context, name)) != 0) {
            flagValue.d = -1;
            return flagValue;
        }
        if ((flagValue.c = dataProvider.a(context, name, true)) != 0) {
            flagValue.d = 1;
        }
        return flagValue;
    }

    /**
     * Returns the Field held by hb.g.g through its getValue.
     */
    public static final Field getField() {
        Set privateFlagRegistry = hb.g.f;
        return hb.g.g.getValue();
    }

    /**
     * Wall-clock time, so the value jumps if the device clock is changed.
     */
    @Override
    public long e() {
        return System.currentTimeMillis();
    }

    /**
     * Hands the container straight to AnalyticsConnectorRegistrar.zza and returns its result
     * unchanged.
     */
    @Override
    public Object g(u_2 container) {
        return AnalyticsConnectorRegistrar.zza(container);
    }

    /**
     * Rebuilds every named component with a factory that wraps the original component.
     */
    public List h(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList<>();
        // Output keeps the registrar's order, one entry per component.
        for (m8.b_2 component : (List<m8.b_2>) registrar.getComponents()) {
            String name = component.a;
            // A component with a null name is added as it is. A named one is replaced by a copy
            // that keeps its other fields but takes an aa.a_2 built from the name and the original
            // as its sixth constructor argument.
            if (name != null) {
                aa.a_2 factory = new aa.a_2(name, 0, component);
                component = new m8.b_2(name, component.b, component.c, component.d_2, component.e, factory, component.g);
            }
            list.add(component);
        }
        return list;
    }

    /**
     * Returns the measurement flag value selected by {@link #INDEX}.
     */
    @Override
    public Object zza() {
        // Most cases call e3_2.p.get() first and then read a flag from g3_2.a by number, fallback
        // value and name. Cases 11, 13 and the default instead read through a settings object, and
        // case 22 goes through q4_2 and s4_2. For example INDEX 14 reads flag 20 with 100000L and
        // returns it as an int.
        switch (INDEX) {
            case 11: {
                l3_2 settings = (l3_2) k3_2.p.o.o;
                boolean booleanValue = (Boolean) n3_2.a.get();
                // new Boolean makes a fresh object on each call, so callers must compare results
                // with equals, not ==.
                return new Boolean(booleanValue);
            }
            case 12: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (Long) g3_2.a.f(1, 3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time").get();
            }
            case 13: {
                List flags = g0_2.a;
                s3_2 settings = (s3_2) r3_2.p.o.o;
                return (String) t3_2.c.get();
            }
            case 14: {
                List flags = g0_2.a;
                e3_2.p.get();
                // The Long flag is narrowed to int, so a stored value beyond the int range would
                // wrap.
                return (int) ((Long) g3_2.a.f(20, 100000L, "measurement.store.max_stored_events_per_app").get()).longValue();
            }
            case 15: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (Long) g3_2.a.f(51, 600000L, "measurement.sgtm.upload.retry_interval").get();
            }
            case 16: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (int) ((Long) g3_2.a.f(42, 10L, "measurement.sgtm.batch.retry_max_count").get()).longValue();
            }
            case 17: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (Long) g3_2.a.f(48, 600000L, "measurement.sgtm.upload.min_delay_after_background").get();
            }
            case 18: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (Long) g3_2.a.f(65, 3600000L, "measurement.upload.interval").get();
            }
            case 19: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (Long) g3_2.a.f(53, 86400000L, "measurement.upload.stale_data_deletion_interval").get();
            }
            case 20: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (int) ((Long) g3_2.a.f(76, 6L, "measurement.upload.retry_count").get()).longValue();
            }
            case 21: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (Long) g3_2.a.f(36, 5000L, "measurement.service_client.idle_disconnect_millis").get();
            }
            case 22: {
                List flags = g0_2.a;
                q4_2.p.get();
                return (Long) s4_2.a.f(4, -1L, "measurement.test.long_flag").get();
            }
            case 23: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (int) ((Long) g3_2.a.f(23, 27L, "measurement.upload.max_item_scoped_custom_parameters").get()).longValue();
            }
            case 24: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (int) ((Long) g3_2.a.f(67, 100L, "measurement.upload.max_bundles").get()).longValue();
            }
            case 25: {
                List flags = g0_2.a;
                e3_2.p.get();
                // String flags use h, whose argument order is number, name, then the fallback
                // text.
                return (String) g3_2.a.h(58, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion").get();
            }
            case 26: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (String) g3_2.a.h(59, "measurement.rb.attribution.query_parameters_to_remove", "").get();
            }
            case 27: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (int) ((Long) g3_2.a.f(25, 0L, "measurement.rb.attribution.max_trigger_uris_queried_at_once").get()).longValue();
            }
            case 28: {
                List flags = g0_2.a;
                e3_2.p.get();
                return (Boolean) g3_2.a.b(10, "measurement.config.default_flag_values", true).get();
            }
            // Reached for 10, 29, 0, 5 and any other index outside 11 to 28.
            default: {
                List flags = g0_2.a;
                b4_2 settings = (b4_2) a4.p.o.o;
                return (Boolean) c4_2.c.get();
            }
        }
    }
}
