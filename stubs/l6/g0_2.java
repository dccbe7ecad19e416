// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement flags and their defaults.
package l6;

import app.callback.f0_2;

public class g0_2 {
    public static final f0_2 D = new f0_2(3600000L);
    public static final f0_2 E = new f0_2(5000L);
    public static final f0_2 O0 = new f0_2(Boolean.FALSE);
    public static final f0_2 v0 = new f0_2(86400000L);
}
