// Stand-in for Google Play services (not served here): the remote service of a client.
package w5;

import com.google.android.gms.internal.measurement.j6_2;

public class b_2 extends j6_2 {
}
