// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement database helper (an in-memory SQLite database).
package l6;

import android.database.sqlite.SQLiteDatabase;

public class n_2 {
    public Object o;
    private SQLiteDatabase database;

    public n_2(Object owner) {
        this.o = owner;
    }

    public SQLiteDatabase f0() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
        }
        return database;
    }

    public void q() {
    }

    public void n() {
    }

    public void p() {
    }

    public void y() {
    }

    public boolean Z() {
        return database != null;
    }
}
