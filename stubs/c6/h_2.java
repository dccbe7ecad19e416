// Stand-in for AndroidX Room (not served here): runs one statement on an open database.
package c6;

import e2.a_2;

public final class h_2 {
    private h_2() {
    }

    public static void r(a_2 database, String sql) {
        database.database.execSQL(sql);
    }
}
