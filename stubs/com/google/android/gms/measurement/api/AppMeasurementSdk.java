// Part of the Firebase Analytics stand-in (Google measurement SDK, not served here): keeps the event listeners registered with it.
package com.google.android.gms.measurement.api;

import java.util.ArrayList;

import listener.Callback;

public class AppMeasurementSdk {
    public final ArrayList<Callback> listeners = new ArrayList<>();

    public void a(Callback listener) {
        listeners.add(listener);
    }
}
