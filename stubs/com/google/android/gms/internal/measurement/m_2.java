// Part of the Firebase Analytics stand-in (Google measurement flags, not served here): supplies a flag value.
package com.google.android.gms.internal.measurement;

public interface m_2 {
    Object zza();
}
