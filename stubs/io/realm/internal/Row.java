// Stand-in for Realm's io.realm.internal.Row (Realm's native library does not load here): one row of a Table.
// The in-memory Realm stores objects itself and never runs the generated *RealmProxy classes; this holds the members those proxies call, in their plainest form.
package io.realm.internal;

public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public String getString(long columnIndex) {
        return (String) table.get(columnIndex, index);
    }

    public long getLong(long columnIndex) {
        return ((Number) table.get(columnIndex, index)).longValue();
    }

    public void setString(long columnIndex, String value) {
        table.setString(columnIndex, index, value, false);
    }

    public void setNull(long columnIndex) {
        table.setNull(columnIndex, index, false);
    }
}
