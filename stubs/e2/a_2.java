// Stand-in for AndroidX Room (not served here): an open SQLite database.
package e2;

import android.database.sqlite.SQLiteDatabase;

public class a_2 {
    public final SQLiteDatabase database;

    public a_2(SQLiteDatabase database) {
        this.database = database;
    }
}
