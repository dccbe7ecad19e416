// Stand-in for AndroidX Room (not served here): the database opener: a once the database is set up, b while it is being set up, c the configuration (context a, journal mode g), d the callback told when it is opened.
package w1;

import android.content.Context;

import e2.a_2;

public class o_2 {
    public boolean a;
    public boolean b;
    public Config c = new Config();
    public Callback d = new Callback();

    public static final class Config {
        public Context a;
        public q_2 g = q_2.AUTOMATIC;
    }

    public static class Callback {
        public void t(a_2 database) {
        }
    }

    // Sets the database up once and marks it done.
    public static void a(o_2 helper, a_2 database) {
        b(database);
        helper.a = true;
    }

    // Turns foreign keys on for the opened database.
    public static void b(a_2 database) {
        database.database.execSQL("PRAGMA foreign_keys = ON");
    }
}
