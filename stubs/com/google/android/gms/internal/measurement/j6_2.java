// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement service proxy: its binder (e) and interface token (f).
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class j6_2 {
    public IBinder e;
    public String f;
}
