// Part of the Firebase Analytics stand-in (Google measurement flags, not served here): a flag keeps its default value.
package com.google.android.gms.internal.measurement;

// settings of a flag group
public final class s3_2 {
}
