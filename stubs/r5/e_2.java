// Stand-in for Google Play services (not served here): the services availability check; the services are not on this machine, so every check answers 1 (missing).
package r5;

import android.content.Context;

public class e_2 {
    public static final e_2 e = new e_2();

    public int b(Context context, int minVersion) {
        return 1;
    }
}
