// Part of the Firebase Analytics stand-in (Google measurement flags, not served here): the registry of private flags and the reflective field that holds them, which this stand-in does not have.
package hb;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public final class g {
    public static final Set f = new HashSet();
    public static final FieldHolder g = new FieldHolder();

    public static final class FieldHolder {
        public Field getValue() {
            return null;
        }
    }
}
