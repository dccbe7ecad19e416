// Part of the Firebase Analytics stand-in (Google measurement flags, not served here): a flag keeps its default value.
package com.google.android.gms.internal.measurement;

public final class s4_2 {
    public static final g3_2 a = new g3_2();
}
