// Part of the Firebase Analytics stand-in (Google measurement flags, not served here): the flags registered so far.
package app.callback;

import java.util.ArrayList;
import java.util.List;

public final class g0_2 {
    public static final List a = new ArrayList();
}
