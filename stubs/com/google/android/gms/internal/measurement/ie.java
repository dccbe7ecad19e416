// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement API a client is built on; it holds nothing the app reads.
package com.google.android.gms.internal.measurement;

public final class ie {
}
