// Part of the Firebase stand-in (Firebase components, not served here): the analytics connector is the FirebaseAnalytics stand-in.
package com.google.firebase.analytics.connector.internal;

import a5.u_2;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsConnectorRegistrar {
    public static Object zza(u_2 container) {
        return FirebaseAnalytics.getInstance(null);
    }
}
