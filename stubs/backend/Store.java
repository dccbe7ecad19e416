// Part of the stub backend (see StubBackend): its data, kept in memory. Each table is a list of
// rows (string maps) with a counter for new ids.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row with a new "id" and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> values) {
        int id = counters.merge(table, 1, Integer::sum);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(id));
        row.putAll(values);
        table(table).add(row);
        return row;
    }

    public synchronized List<Map<String, Object>> select(String table, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (where.test(row)) found.add(row);
        }
        return found;
    }

    public synchronized Map<String, Object> find(String table, String column, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(column)))) return row;
        }
        return null;
    }

    public synchronized int delete(String table, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> rows = table(table);
        int before = rows.size();
        rows.removeIf(where);
        return before - rows.size();
    }
}
