// Stand-in for a Google Play services binder proxy (gms internals, not served): the remote binder and its interface token.
package remote;

import com.google.android.gms.internal.measurement.j6_2;

public class ServiceProxy extends j6_2 {
}
