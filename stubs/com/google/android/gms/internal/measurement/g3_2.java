// Part of the Firebase Analytics stand-in (Google measurement flags, not served here): a flag keeps its default value.
package com.google.android.gms.internal.measurement;

// Makes flags: f a long flag, h a string flag, b a boolean flag, each with its default
public final class g3_2 {
    public static final g3_2 a = new g3_2();

    public MeasurementFlag f(int id, long defaultValue, String name) {
        return new MeasurementFlag(name, defaultValue);
    }

    public MeasurementFlag h(int id, String name, String defaultValue) {
        return new MeasurementFlag(name, defaultValue);
    }

    public MeasurementFlag b(int id, String name, boolean defaultValue) {
        return new MeasurementFlag(name, defaultValue);
    }
}
