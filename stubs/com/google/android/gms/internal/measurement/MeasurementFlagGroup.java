// Part of the Firebase Analytics stand-in (Google measurement flags, not served here): a flag keeps its default value.
package com.google.android.gms.internal.measurement;

// A group of flags with its settings object in o.o
public final class MeasurementFlagGroup {
    public final Settings o;

    public MeasurementFlagGroup(Object settings) {
        this.o = new Settings(settings);
    }

    public Object get() {
        return o.o;
    }

    public static final class Settings {
        public final Object o;

        public Settings(Object o) {
            this.o = o;
        }
    }
}
