// Stand-in for Google Play services (not served here): the status a failed call reports.
package com.google.android.gms.common.api;

public final class Status {
}
