// Stand-in for AndroidX WorkManager (not served here): the tokens of the started work, by id (a); d() takes the token out, e() too but may find none.
package q2;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final Map<Object, r2.i_2> a = new HashMap<>();

    public r2.i_2 d(y2.j_2 id) {
        r2.i_2 token = a.remove(id);
        if (token == null) {
            token = new r2.i_2();
        }
        return token;
    }

    public r2.i_2 e(y2.j_2 id) {
        return a.remove(id);
    }
}
