// Part of the Firebase Analytics stand-in (Google measurement flags, not served here): a flag keeps its default value.
package com.google.android.gms.internal.measurement;

public final class c4_2 {
    public static final MeasurementFlag c = new MeasurementFlag("measurement.client.default", false);
}
