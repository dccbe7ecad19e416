// Stand-in for the Adivery ad SDK (an ad service, not rebuilt here): no ad network is reachable, so
// no ad ever loads; showAd tells the listeners so through log().
package com.adivery.sdk;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Adivery {
    private static final List<AdiveryListener> listeners = new ArrayList<>();
    private static boolean loggingEnabled;

    public static void configure(Application application, String appId) {
    }

    public static void prepareRewardedAd(Context context, String placementId) {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void addGlobalListener(AdiveryListener listener) {
        listeners.add(listener);
    }

    public static void removeGlobalListener(AdiveryListener listener) {
        listeners.remove(listener);
    }

    public static void showAd(String placementId) {
        for (AdiveryListener listener : new ArrayList<>(listeners)) {
            listener.log(placementId, "No ad is available");
        }
    }
}
