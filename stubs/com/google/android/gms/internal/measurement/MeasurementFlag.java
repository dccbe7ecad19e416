// Part of the Firebase Analytics stand-in (Google measurement flags, not served here): a flag keeps its default value.
package com.google.android.gms.internal.measurement;

public final class MeasurementFlag {
    public final String name;
    public final Object value;

    public MeasurementFlag(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
