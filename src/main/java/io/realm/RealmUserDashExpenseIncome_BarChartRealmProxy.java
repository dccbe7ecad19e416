/*
 * Maps a RealmUserDashExpenseIncome_BarChart model onto one row of the Realm table
 * class_RealmUserDashExpenseIncome_BarChart. Each realmGet$/realmSet$ pair reads or writes one
 * column of the row held in proxyState, at the column index cached in the nested column-info
 * class. Static methods declare the schema, check an opened file against it, bring objects in from
 * JSON or from unmanaged instances, and make detached copies. ChargeDetailID is the integer
 * primary key: it is fixed when a row is created, and every update path uses it to find the
 * existing row. A proxy takes its realm, row and column info from BaseRealm.objectContext, which
 * callers set just before constructing one and clear right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cyviza.apartment.realm.RealmUserDashExpenseIncome_BarChart;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class RealmUserDashExpenseIncome_BarChartRealmProxy extends RealmUserDashExpenseIncome_BarChart
    implements RealmObjectProxy, RealmUserDashExpenseIncome_BarChartRealmProxyInterface {

    /**
     * Holds the column position of each of the eight fields, so accessors index the row directly
     * instead of looking columns up by name on every call. validateTable builds one of these, and
     * the insert paths fetch one through realm.schema.getColumnInfo and cast it to this type.
     */
    static final class RealmUserDashExpenseIncome_BarChartColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index field is a column position in the table, not a position in FIELD_NAMES. The
         * positions are resolved by name, so a file whose columns are stored in a different order
         * still maps correctly.
         */
        public long ChargeDetailIDIndex;
        public long TitleIndex;
        public long ExpPriceIndex;
        public long IncPriceIndex;
        public long RoleIndex;
        public long ColorIndex;
        public long ExpensePriceIndex;
        public long IncomePriceIndex;

        /**
         * Resolves each field name to its column position through the inherited
         * getValidColumnIndex, passing the file path, the class name and the field name. It
         * records the same name-to-index pairs in a map handed to setIndicesMap, so name-based
         * lookups and the numeric fields agree.
         */
        RealmUserDashExpenseIncome_BarChartColumnInfo(String path, Table table) {
            // Sized for the eight entries put into it below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            // The class name passed with each lookup is the model name without the class_ prefix
            // that the stored table name carries.
            this.ChargeDetailIDIndex = getValidColumnIndex(path, table, "RealmUserDashExpenseIncome_BarChart", "ChargeDetailID");
            indicesMap.put("ChargeDetailID", this.ChargeDetailIDIndex);
            this.TitleIndex = getValidColumnIndex(path, table, "RealmUserDashExpenseIncome_BarChart", "Title");
            indicesMap.put("Title", this.TitleIndex);
            this.ExpPriceIndex = getValidColumnIndex(path, table, "RealmUserDashExpenseIncome_BarChart", "ExpPrice");
            indicesMap.put("ExpPrice", this.ExpPriceIndex);
            this.IncPriceIndex = getValidColumnIndex(path, table, "RealmUserDashExpenseIncome_BarChart", "IncPrice");
            indicesMap.put("IncPrice", this.IncPriceIndex);
            this.RoleIndex = getValidColumnIndex(path, table, "RealmUserDashExpenseIncome_BarChart", "Role");
            indicesMap.put("Role", this.RoleIndex);
            this.ColorIndex = getValidColumnIndex(path, table, "RealmUserDashExpenseIncome_BarChart", "Color");
            indicesMap.put("Color", this.ColorIndex);
            this.ExpensePriceIndex = getValidColumnIndex(path, table, "RealmUserDashExpenseIncome_BarChart", "ExpensePrice");
            indicesMap.put("ExpensePrice", this.ExpensePriceIndex);
            this.IncomePriceIndex = getValidColumnIndex(path, table, "RealmUserDashExpenseIncome_BarChart", "IncomePrice");
            indicesMap.put("IncomePrice", this.IncomePriceIndex);

            // Registered only after all eight lookups, so the map never holds a partial set of
            // fields.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with the values from other, refreshing this instance in place:
         * anything already holding it sees the new positions without being given a new object.
         * other must be this same class, or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RealmUserDashExpenseIncome_BarChartColumnInfo otherInfo = (RealmUserDashExpenseIncome_BarChartColumnInfo) other;
            this.ChargeDetailIDIndex = otherInfo.ChargeDetailIDIndex;
            this.TitleIndex = otherInfo.TitleIndex;
            this.ExpPriceIndex = otherInfo.ExpPriceIndex;
            this.IncPriceIndex = otherInfo.IncPriceIndex;
            this.RoleIndex = otherInfo.RoleIndex;
            this.ColorIndex = otherInfo.ColorIndex;
            this.ExpensePriceIndex = otherInfo.ExpensePriceIndex;
            this.IncomePriceIndex = otherInfo.IncomePriceIndex;

            // The name map is replaced together with the numeric fields so the two views stay
            // consistent.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Delegates to the inherited clone and narrows the type; because the index fields are
         * primitive longs, the copy carries its own values for them.
         */
        @Override
        public final RealmUserDashExpenseIncome_BarChartColumnInfo clone() {
            return (RealmUserDashExpenseIncome_BarChartColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this proxy's table, taken from the object context during injection;
     * every accessor indexes the row with these.
     */
    private RealmUserDashExpenseIncome_BarChartColumnInfo columnInfo;
    /**
     * Holds the owning realm, the backing row, the default-value flag and the excluded fields. It
     * stays null until realm$injectObjectContext runs, and every accessor, as well as equals and
     * hashCode, dereferences it.
     */
    private ProxyState<RealmUserDashExpenseIncome_BarChart> proxyState;
    /**
     * Field names in declaration order, the same order createRealmObjectSchema adds them and
     * toString prints them.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ChargeDetailID");
        fieldNames.add("Title");
        fieldNames.add("ExpPrice");
        fieldNames.add("IncPrice");
        fieldNames.add("Role");
        fieldNames.add("Color");
        fieldNames.add("ExpensePrice");
        fieldNames.add("IncomePrice");
        // Wrapped unmodifiable because getFieldNames hands this one shared list to every caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body only marks construction finished, so it expects realm$injectObjectContext to have
     * filled proxyState already. Until this runs, isUnderConstruction is true, so setters take
     * their construction branch: the key setter ignores its value, and the string setters write
     * only when default values are accepted.
     */
    RealmUserDashExpenseIncome_BarChartRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded-field list out of the
     * current object context into a fresh ProxyState. It reads whatever the caller last stored
     * with objectContext.set, so it must run between that set and the matching clear.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps the state from the first injection; without it, a second call
        // would rebind the proxy to whatever row the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // In this class, createOrUpdateUsingJsonObject and copyOrUpdate fill the context with
        // objectContext.set immediately before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmUserDashExpenseIncome_BarChartColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmUserDashExpenseIncome_BarChart>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable, then reads the row's integer cell and narrows it to
     * int. The writes in this class store int values, so a stored 42L comes back as 42.
     */
    @SuppressWarnings("cast")
    public int realmGet$ChargeDetailID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ChargeDetailIDIndex);
    }

    /**
     * The primary key is fixed when the row is created, so this setter never changes the row.
     */
    public void realmSet$ChargeDetailID(int value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key value given during construction is ignored
            return;
        }
        // Validity is checked before throwing, so on a closed or invalid realm checkIfValid's
        // exception surfaces first, ahead of the key-change error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'ChargeDetailID' cannot be changed after object was created.");
    }

    /**
     * Returns null when the cell is null. validateTable requires the column to be nullable, so
     * callers of this getter must handle null.
     */
    public String realmGet$Title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TitleIndex);
    }

    /**
     * Writes Title by one of two paths. While the object is still being constructed, the value
     * goes straight to the table, and only if the context accepted default values. After
     * construction it goes through the row, once the realm has been checked.
     */
    public void realmSet$Title(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Without that acceptance the construction-time value is dropped and the cell
                // stays as the row was created. copy, copyOrUpdate and the update lookup in
                // createOrUpdateUsingJsonObject all pass false for this flag.
                return;
            }
            // The construction path calls the table with the row index and a trailing true, while
            // the normal path below uses the row's own setters.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the cell rather than storing a string; this works because
                // validateTable only accepts a nullable column here.
                row.getTable().setNull(columnInfo.TitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.TitleIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Every write after construction requires a live realm; the check comes before the choice
        // between null and string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TitleIndex, value);
        }
    }

    /**
     * Reads the ExpPrice cell by its cached index. Like the other string getters, it checks
     * validity first, so a closed realm fails before the row is touched.
     */
    public String realmGet$ExpPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ExpPriceIndex);
    }

    /**
     * Same two-phase write as the Title setter, applied to the ExpPrice column; JSON imports, copy
     * and update all reach the column through here.
     */
    public void realmSet$ExpPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Returns without writing when the context rejected default values.
                return;
            }
            // The row captured in proxyState at injection is the one written, addressed by its
            // index in the table-level call.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExpPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ExpPriceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null and non-null values take separate calls because the row stores null as a distinct
        // cell state, not as an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExpPriceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ExpPriceIndex, value);
        }
    }

    /**
     * Reads IncPrice, a column separate from ExpPrice, IncomePrice and ExpensePrice; reading one
     * never touches the others.
     */
    public String realmGet$IncPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.IncPriceIndex);
    }

    /**
     * Mirrors the ExpPrice setter for the IncPrice column, including dropping the value during
     * construction unless defaults are accepted.
     */
    public void realmSet$IncPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Construction-time null is stored through the table as well, so the cell ends up
                // null rather than keeping what the row started with.
                row.getTable().setNull(columnInfo.IncPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.IncPriceIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction, a value set on a deleted object or a closed realm fails here
        // before anything is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IncPriceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.IncPriceIndex, value);
        }
    }

    /**
     * Reads the Role cell; the stored text is returned exactly as written, with no conversion.
     */
    public String realmGet$Role() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.RoleIndex);
    }

    /**
     * Two-phase write for Role: a construction-time value is written through the table only when
     * defaults are accepted, and a later value goes through the row.
     */
    public void realmSet$Role(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once and used for both its table and its index in the write
            // below.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RoleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.RoleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Setting Role to null clears the cell, which a later realmGet$Role reports as null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RoleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.RoleIndex, value);
        }
    }

    /**
     * Reads the Color cell as stored text; this class does not parse or validate it.
     */
    public String realmGet$Color() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ColorIndex);
    }

    /**
     * Same two-phase write for Color. The JSON paths call it with null when the JSON holds an
     * explicit null, and do not call it when the key is absent.
     */
    public void realmSet$Color(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction the write bypasses the row's own setters and addresses the table
            // directly by column and row index.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ColorIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, null and string values go through the row object held in proxyState.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ColorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ColorIndex, value);
        }
    }

    /**
     * Reads ExpensePrice, which is stored as text; any numeric meaning is left to callers.
     */
    public String realmGet$ExpensePrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ExpensePriceIndex);
    }

    /**
     * Two-phase write for ExpensePrice, following the same default-value rule as every other
     * string setter here.
     */
    public void realmSet$ExpensePrice(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Only reached when defaults are accepted, for example when
            // createOrUpdateUsingJsonObject creates a new object with that flag set to true.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExpensePriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ExpensePriceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A realm check precedes both branches, so a null write on a deleted object fails as a
        // non-null one would.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExpensePriceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ExpensePriceIndex, value);
        }
    }

    /**
     * Reads IncomePrice, the last of the eight columns, by its cached index.
     */
    public String realmGet$IncomePrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.IncomePriceIndex);
    }

    /**
     * Two-phase write for IncomePrice; the update method relies on the post-construction branch to
     * overwrite this column on an existing row.
     */
    public void realmSet$IncomePrice(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level write uses the same row index the proxy was injected with.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IncomePriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.IncomePriceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The null branch keeps null distinct from an empty string in the stored cell.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IncomePriceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.IncomePriceIndex, value);
        }
    }

    /**
     * Adds the class and its eight fields to realmSchema if absent; otherwise it returns the
     * existing class unchanged, so calling it twice does no harm. An existing definition is not
     * compared with these fields; validateTable does that checking.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RealmUserDashExpenseIncome_BarChart")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RealmUserDashExpenseIncome_BarChart");
            // The key column gets true for all three flags and every string column gets false for
            // all three. This matches what validateTable later demands: a primary key with a
            // search index on ChargeDetailID, and nullable string columns.
            realmObjectSchema.add("ChargeDetailID", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.add("Title", RealmFieldType.STRING, !true, !true, !true);
            realmObjectSchema.add("ExpPrice", RealmFieldType.STRING, !true, !true, !true);
            realmObjectSchema.add("IncPrice", RealmFieldType.STRING, !true, !true, !true);
            realmObjectSchema.add("Role", RealmFieldType.STRING, !true, !true, !true);
            realmObjectSchema.add("Color", RealmFieldType.STRING, !true, !true, !true);
            realmObjectSchema.add("ExpensePrice", RealmFieldType.STRING, !true, !true, !true);
            realmObjectSchema.add("IncomePrice", RealmFieldType.STRING, !true, !true, !true);
            return realmObjectSchema;
        }
        // An existing class is returned as it is, even if its fields differ from the list above.
        return realmSchema.get("RealmUserDashExpenseIncome_BarChart");
    }

    /**
     * Checks that the stored table matches this model and returns the resolved column info. The
     * checks run in a fixed order: table present, column count, primary key, then each field's
     * presence, type and nullability. The first failure throws, mostly
     * RealmMigrationNeededException, which tells the caller that a migration is needed.
     */
    public static RealmUserDashExpenseIncome_BarChartColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Tables carry the class_ prefix, the same name getTableName returns.
        if (!sharedRealm.hasTable("class_RealmUserDashExpenseIncome_BarChart")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmUserDashExpenseIncome_BarChart' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmUserDashExpenseIncome_BarChart");
        final long columnCount = table.getColumnCount();
        // Fewer than eight columns always fails. More than eight fails unless allowExtraColumns is
        // true, in which case the count is logged at debug level and validation continues. For
        // example, 10 columns with allowExtraColumns true passes this step; 7 columns never does.
        if (columnCount != 8) {
            if (columnCount < 8) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 8 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
        }
        // Collects every column name with its type, extra columns included, so the checks below
        // can test presence and type by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indexes are resolved before the per-field checks, so the primary key comparison below
        // can use ChargeDetailIDIndex.
        final RealmUserDashExpenseIncome_BarChartColumnInfo columnInfo = new RealmUserDashExpenseIncome_BarChartColumnInfo(sharedRealm.getPath(), table);

        // The stored table must declare a primary key at all; a table without one fails before any
        // field is examined.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'ChargeDetailID' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The declared key must sit on the ChargeDetailID column; if another column holds it,
            // the error message names that column.
            if (table.getPrimaryKey() != columnInfo.ChargeDetailIDIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field ChargeDetailID");
            }
        }

        if (!columnTypes.containsKey("ChargeDetailID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ChargeDetailID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The key must be an INTEGER column, matching the int field in the model.
        if (columnTypes.get("ChargeDetailID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'ChargeDetailID' in existing Realm file.");
        }
        // A nullable key column is accepted only while it holds no null. If a null is present,
        // this throws IllegalStateException instead of a migration error, and the message asks for
        // those objects to be removed first.
        if (table.isColumnNullable(columnInfo.ChargeDetailIDIndex) && table.findFirstNull(columnInfo.ChargeDetailIDIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'ChargeDetailID'. Either maintain the same type for primary key field 'ChargeDetailID', or remove the object with null value before migration.");
        }
        // The key column also needs a search index, matching the flags declared in
        // createRealmObjectSchema.
        if (!table.hasSearchIndex(table.getColumnIndex("ChargeDetailID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'ChargeDetailID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("Title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each string field needs type STRING; any other stored type for Title is reported as
        // invalid.
        if (columnTypes.get("Title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Title' in existing Realm file.");
        }
        // A non-nullable Title column would reject the null writes that the setters and
        // insertOrUpdate perform, so it counts as a mismatch.
        if (!table.isColumnNullable(columnInfo.TitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Title' is required. Either set @Required to field 'Title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ExpPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ExpPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // ExpPrice gets the same three checks as Title: present, STRING, nullable.
        if (columnTypes.get("ExpPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ExpPrice' in existing Realm file.");
        }
        // Like Title, ExpPrice must accept null, because insertOrUpdate writes null explicitly
        // whenever the model value is null.
        if (!table.isColumnNullable(columnInfo.ExpPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ExpPrice' is required. Either set @Required to field 'ExpPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("IncPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'IncPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // IncPrice is checked for type and nullability in the same way, independently of the other
        // price columns.
        if (columnTypes.get("IncPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'IncPrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.IncPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'IncPrice' is required. Either set @Required to field 'IncPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Role")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Role' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Role must be a STRING column that accepts null.
        if (columnTypes.get("Role") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Role' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.RoleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Role' is required. Either set @Required to field 'Role' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Color")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Color' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Color must be a STRING column that accepts null.
        if (columnTypes.get("Color") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Color' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ColorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Color' is required. Either set @Required to field 'Color' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ExpensePrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ExpensePrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // ExpensePrice must be a STRING column; a numeric stored type fails here even though the
        // name suggests a number.
        if (columnTypes.get("ExpensePrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ExpensePrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ExpensePriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ExpensePrice' is required. Either set @Required to field 'ExpensePrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("IncomePrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'IncomePrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // IncomePrice must likewise be stored as STRING, not as a numeric type.
        if (columnTypes.get("IncomePrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'IncomePrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.IncomePriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'IncomePrice' is required. Either set @Required to field 'IncomePrice' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only after all eight fields pass every check.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; an attempt to modify it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true, an existing row with
     * the same ChargeDetailID is reused; otherwise, or when no row matches, a new object is
     * created with that key. Only keys present in the JSON are written, so absent keys keep their
     * existing values on an updated row.
     */
    public static RealmUserDashExpenseIncome_BarChart createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list, so no field is skipped when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        RealmUserDashExpenseIncome_BarChartRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmUserDashExpenseIncome_BarChart.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a missing or null key
            // skips the lookup and falls through to creation.
            if (!json.isNull("ChargeDetailID")) {
                // The key is read as a long for this lookup but as an int when creating below; a
                // JSON value of 7 finds the row whose key is 7.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("ChargeDetailID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set just long enough for the proxy constructor to pick up
                    // this row, with default values rejected and no fields excluded.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmUserDashExpenseIncome_BarChart.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmUserDashExpenseIncome_BarChartRealmProxy();
                } finally {
                    // Clearing in finally means a failed construction does not leave this row in
                    // the context for the next proxy that is constructed.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. A missing key throws, an explicit null key
        // is passed on as null, and otherwise the int value becomes the new row's key, with
        // default values accepted.
        if (obj == null) {
            if (json.has("ChargeDetailID")) {
                if (json.isNull("ChargeDetailID")) {
                    obj = (io.realm.RealmUserDashExpenseIncome_BarChartRealmProxy) realm.createObjectInternal(RealmUserDashExpenseIncome_BarChart.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RealmUserDashExpenseIncome_BarChartRealmProxy) realm.createObjectInternal(RealmUserDashExpenseIncome_BarChart.class, json.getInt("ChargeDetailID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ChargeDetailID'.");
            }
        }
        // Each string field follows the same rule: an absent key leaves the field alone, a JSON
        // null stores null, and anything else is read with getString.
        if (json.has("Title")) {
            if (json.isNull("Title")) {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$Title(null);
            } else {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$Title(json.getString("Title"));
            }
        }
        // The proxy is fully constructed by now, so these setters take the normal path and write
        // through the row.
        if (json.has("ExpPrice")) {
            if (json.isNull("ExpPrice")) {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$ExpPrice(null);
            } else {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$ExpPrice(json.getString("ExpPrice"));
            }
        }
        if (json.has("IncPrice")) {
            if (json.isNull("IncPrice")) {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$IncPrice(null);
            } else {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$IncPrice(json.getString("IncPrice"));
            }
        }
        if (json.has("Role")) {
            if (json.isNull("Role")) {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$Role(null);
            } else {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$Role(json.getString("Role"));
            }
        }
        if (json.has("Color")) {
            if (json.isNull("Color")) {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$Color(null);
            } else {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$Color(json.getString("Color"));
            }
        }
        if (json.has("ExpensePrice")) {
            if (json.isNull("ExpensePrice")) {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$ExpensePrice(null);
            } else {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$ExpensePrice(json.getString("ExpensePrice"));
            }
        }
        // IncomePrice is the last field handled; keys other than the eight fields are never read.
        if (json.has("IncomePrice")) {
            if (json.isNull("IncomePrice")) {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$IncomePrice(null);
            } else {
                ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$IncomePrice(json.getString("IncomePrice"));
            }
        }
        // The result is the managed proxy; on update it is backed by the same row the lookup
        // found.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged instance, then copies it into the
     * realm, so nothing is written until the whole object has been read. Unlike the JSONObject
     * path there is no update option: every result goes through copyToRealm.
     */
    @SuppressWarnings("cast")
    public static RealmUserDashExpenseIncome_BarChart createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance, so the realmSet$ methods called below belong to the model class,
        // not to this proxy.
        RealmUserDashExpenseIncome_BarChart obj = new RealmUserDashExpenseIncome_BarChart();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ChargeDetailID")) {
                // The int key field cannot hold null, so a null key is rejected.
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, so the reader is past the value when
                    // the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ChargeDetailID' to null.");
                } else {
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$ChargeDetailID((int) reader.nextInt());
                }
                // Set only after a non-null key has been read, and checked once the object has
                // ended.
                jsonHasPrimaryKey = true;
            } else if (name.equals("Title")) {
                // For strings, a JSON null is consumed with skipValue and stored as null, since
                // nextString does not accept a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$Title(null);
                } else {
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$Title((String) reader.nextString());
                }
            } else if (name.equals("ExpPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$ExpPrice(null);
                } else {
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$ExpPrice((String) reader.nextString());
                }
            } else if (name.equals("IncPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$IncPrice(null);
                } else {
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$IncPrice((String) reader.nextString());
                }
            } else if (name.equals("Role")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$Role(null);
                } else {
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$Role((String) reader.nextString());
                }
            } else if (name.equals("Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$Color(null);
                } else {
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$Color((String) reader.nextString());
                }
            } else if (name.equals("ExpensePrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$ExpensePrice(null);
                } else {
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$ExpensePrice((String) reader.nextString());
                }
            } else if (name.equals("IncomePrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$IncomePrice(null);
                } else {
                    ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) obj).realmSet$IncomePrice((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects or
                // arrays included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check waits until endObject, so the key may appear anywhere in the object, for
        // example after Title.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ChargeDetailID'.");
        }
        // copyToRealm writes the parsed values into a new managed row; the object returned is that
        // managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed equivalent of object in this realm. An object from a realm on another
     * thread is rejected, and one already managed by a realm at the same path is returned as it
     * is. Otherwise, when update is true and a row holds the same ChargeDetailID, that row is
     * updated; in every other case copy creates a new row.
     */
    public static RealmUserDashExpenseIncome_BarChart copyOrUpdate(Realm realm, RealmUserDashExpenseIncome_BarChart object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The thread check runs before the path check, so a managed object from another thread
        // fails even when it points to the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
            ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The comparison is by path, so a managed object of any realm instance on this thread that
        // uses the same file counts as already being in this realm.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
            ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps inputs to their managed results within one operation, so the same input
        // object yields the same managed proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmUserDashExpenseIncome_BarChart) cachedRealmObject;
        } else {
            RealmUserDashExpenseIncome_BarChart realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmUserDashExpenseIncome_BarChart.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = Table.NO_MATCH;
                // Searches the key column for the object's int key.
                rowIndex = table.findFirstLong(pkColumnIndex, ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID());
                if (rowIndex == Table.NO_MATCH) {
                    // With no matching row, the call becomes a plain copy, which adds a new row.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmUserDashExpenseIncome_BarChart.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.RealmUserDashExpenseIncome_BarChartRealmProxy();
                        // The cache entry is stored inside the window where the context is set,
                        // before update copies any fields.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update overwrites the string fields of the found row; copy creates a new row from
            // scratch.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's ChargeDetailID and copies each string field into it.
     * The cache is checked first and filled before the fields are copied, so later appearances of
     * newObject in the same operation map to this one row.
     */
    public static RealmUserDashExpenseIncome_BarChart copy(Realm realm, RealmUserDashExpenseIncome_BarChart newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmUserDashExpenseIncome_BarChart) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            RealmUserDashExpenseIncome_BarChart realmObject = realm.createObjectInternal(RealmUserDashExpenseIncome_BarChart.class, ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$ChargeDetailID(), false, Collections.<String>emptyList());
            // The setter calls below happen after construction has finished, so they write through
            // the row even though the object was created with default values rejected.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$Title(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$Title());
            ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$ExpPrice(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$ExpPrice());
            ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$IncPrice(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$IncPrice());
            ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$Role(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$Role());
            ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$Color(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$Color());
            ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$ExpensePrice(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$ExpensePrice());
            ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$IncomePrice(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$IncomePrice());
            // Every string field has been copied, nulls included, so the new row matches newObject
            // field for field.
            return realmObject;
        }
    }

    /**
     * Writes object straight into the native table and returns its row index. A managed object
     * already in this realm returns its own row index unchanged. Otherwise a new row is added with
     * the object's key, and an existing row with that key raises a duplicate-key exception instead
     * of being overwritten.
     */
    public static long insert(Realm realm, RealmUserDashExpenseIncome_BarChart object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
            ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmUserDashExpenseIncome_BarChart.class);
        // The native table pointer and the column info are fetched once and reused by every field
        // write below.
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserDashExpenseIncome_BarChartColumnInfo columnInfo = (RealmUserDashExpenseIncome_BarChartColumnInfo) realm.schema.getColumnInfo(RealmUserDashExpenseIncome_BarChart.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID(), false);
        } else {
            // A key that is already present is an error for insert; insertOrUpdate is the variant
            // that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the row index for this object, so later lookups in the same cache find
        // the row already written.
        cache.put(object, rowIndex);
        String realmGet$Title = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$Title();
        // Null strings are skipped rather than written, leaving the cell as the new row was
        // created.
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
        }
        String realmGet$ExpPrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ExpPrice();
        if (realmGet$ExpPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExpPriceIndex, rowIndex, realmGet$ExpPrice, false);
        }
        String realmGet$IncPrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$IncPrice();
        if (realmGet$IncPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncPriceIndex, rowIndex, realmGet$IncPrice, false);
        }
        String realmGet$Role = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$Role();
        if (realmGet$Role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RoleIndex, rowIndex, realmGet$Role, false);
        }
        String realmGet$Color = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$Color();
        if (realmGet$Color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
        }
        String realmGet$ExpensePrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ExpensePrice();
        if (realmGet$ExpensePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, realmGet$ExpensePrice, false);
        }
        String realmGet$IncomePrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$IncomePrice();
        if (realmGet$IncomePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, realmGet$IncomePrice, false);
        }
        // The returned index is the newly added row.
        return rowIndex;
    }

    /**
     * Bulk version of insert: the table, native pointer, column info and key column are fetched
     * once and reused for every object. Objects already in the cache are skipped, managed objects
     * from this realm are cached with their existing row index, and every other object gets a new
     * row or triggers the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmUserDashExpenseIncome_BarChart.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserDashExpenseIncome_BarChartColumnInfo columnInfo = (RealmUserDashExpenseIncome_BarChartColumnInfo) realm.schema.getColumnInfo(RealmUserDashExpenseIncome_BarChart.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmUserDashExpenseIncome_BarChart object = null;
        while (objects.hasNext()) {
            object = (RealmUserDashExpenseIncome_BarChart) objects.next();
            // Checking the cache first means an object listed twice in the iterator is written
            // only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
                    ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    // continue moves to the next object without writing any fields for a managed
                    // one.
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID(), false);
                } else {
                    // Two unmanaged objects in one batch with the same key: the first adds the
                    // row, and the second throws here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The object is cached before its fields are written, using the same order as the
                // single-object insert.
                cache.put(object, rowIndex);
                String realmGet$Title = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$Title();
                if (realmGet$Title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
                }
                String realmGet$ExpPrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ExpPrice();
                if (realmGet$ExpPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExpPriceIndex, rowIndex, realmGet$ExpPrice, false);
                }
                String realmGet$IncPrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$IncPrice();
                if (realmGet$IncPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IncPriceIndex, rowIndex, realmGet$IncPrice, false);
                }
                String realmGet$Role = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$Role();
                if (realmGet$Role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RoleIndex, rowIndex, realmGet$Role, false);
                }
                String realmGet$Color = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$Color();
                if (realmGet$Color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
                }
                String realmGet$ExpensePrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ExpensePrice();
                if (realmGet$ExpensePrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, realmGet$ExpensePrice, false);
                }
                String realmGet$IncomePrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$IncomePrice();
                if (realmGet$IncomePrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, realmGet$IncomePrice, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of rejected, and every string
     * field is written, nulls included, so the row ends up matching object. For example, writing
     * an object with key 3 and a null Title over a row with key 3 and a non-null Title leaves
     * Title null.
     */
    public static long insertOrUpdate(Realm realm, RealmUserDashExpenseIncome_BarChart object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
            ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmUserDashExpenseIncome_BarChart.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserDashExpenseIncome_BarChartColumnInfo columnInfo = (RealmUserDashExpenseIncome_BarChartColumnInfo) realm.schema.getColumnInfo(RealmUserDashExpenseIncome_BarChart.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key adds a row; a matching row is overwritten in place.
            rowIndex = table.addEmptyRowWithPrimaryKey(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID(), false);
        }
        cache.put(object, rowIndex);
        String realmGet$Title = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
        } else {
            // Writing null explicitly clears any value the reused row already held; insert skips
            // nulls because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.TitleIndex, rowIndex, false);
        }
        String realmGet$ExpPrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ExpPrice();
        if (realmGet$ExpPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExpPriceIndex, rowIndex, realmGet$ExpPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExpPriceIndex, rowIndex, false);
        }
        String realmGet$IncPrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$IncPrice();
        if (realmGet$IncPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncPriceIndex, rowIndex, realmGet$IncPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IncPriceIndex, rowIndex, false);
        }
        String realmGet$Role = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$Role();
        if (realmGet$Role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RoleIndex, rowIndex, realmGet$Role, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RoleIndex, rowIndex, false);
        }
        String realmGet$Color = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$Color();
        if (realmGet$Color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ColorIndex, rowIndex, false);
        }
        String realmGet$ExpensePrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ExpensePrice();
        if (realmGet$ExpensePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, realmGet$ExpensePrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, false);
        }
        String realmGet$IncomePrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$IncomePrice();
        if (realmGet$IncomePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, realmGet$IncomePrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, false);
        }
        // The index is either the reused row or the one just added.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: the same per-object rules as the single-object version, with the table
     * handles fetched once. Within one batch, two distinct objects with the same key both write
     * into the same row, and the later one's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmUserDashExpenseIncome_BarChart.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserDashExpenseIncome_BarChartColumnInfo columnInfo = (RealmUserDashExpenseIncome_BarChartColumnInfo) realm.schema.getColumnInfo(RealmUserDashExpenseIncome_BarChart.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmUserDashExpenseIncome_BarChart object = null;
        while (objects.hasNext()) {
            object = (RealmUserDashExpenseIncome_BarChart) objects.next();
            // Cached objects are skipped, so an object repeated in the iterator is written only
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
                    ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this realm is recorded with its own row index and left
                    // untouched.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No duplicate-key exception here: a found row is simply reused.
                    rowIndex = table.addEmptyRowWithPrimaryKey(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ChargeDetailID(), false);
                } 
                cache.put(object, rowIndex);
                String realmGet$Title = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$Title();
                if (realmGet$Title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
                } else {
                    // Nulls are written as nulls, so fields missing on the incoming object are
                    // cleared in the reused row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.TitleIndex, rowIndex, false);
                }
                String realmGet$ExpPrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ExpPrice();
                if (realmGet$ExpPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExpPriceIndex, rowIndex, realmGet$ExpPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ExpPriceIndex, rowIndex, false);
                }
                String realmGet$IncPrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$IncPrice();
                if (realmGet$IncPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IncPriceIndex, rowIndex, realmGet$IncPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IncPriceIndex, rowIndex, false);
                }
                String realmGet$Role = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$Role();
                if (realmGet$Role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RoleIndex, rowIndex, realmGet$Role, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RoleIndex, rowIndex, false);
                }
                String realmGet$Color = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$Color();
                if (realmGet$Color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ColorIndex, rowIndex, false);
                }
                String realmGet$ExpensePrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$ExpensePrice();
                if (realmGet$ExpensePrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, realmGet$ExpensePrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, false);
                }
                String realmGet$IncomePrice = ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) object).realmGet$IncomePrice();
                if (realmGet$IncomePrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, realmGet$IncomePrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject's fields, reusing earlier copies through cache. It
     * returns null for a null input or when currentDepth exceeds maxDepth; with maxDepth 0, a call
     * at depth 0 copies and a call at depth 1 returns null.
     */
    public static RealmUserDashExpenseIncome_BarChart createDetachedCopy(RealmUserDashExpenseIncome_BarChart realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the shallowest depth at
        // which that copy was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmUserDashExpenseIncome_BarChart unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmUserDashExpenseIncome_BarChart();
            // A new copy is recorded with the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth is returned without refilling; for
                // example, a copy cached at minDepth 1 and requested at depth 2 comes back as it
                // is.
                return (RealmUserDashExpenseIncome_BarChart)cachedObject.object;
            }
            // When requested shallower than before, the same instance is refilled below and its
            // minDepth lowered, so every holder of that instance sees the refreshed values.
            unmanagedObject = (RealmUserDashExpenseIncome_BarChart)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) unmanagedObject).realmSet$ChargeDetailID(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmGet$ChargeDetailID());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) unmanagedObject).realmSet$Title(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmGet$Title());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) unmanagedObject).realmSet$ExpPrice(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmGet$ExpPrice());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) unmanagedObject).realmSet$IncPrice(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmGet$IncPrice());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) unmanagedObject).realmSet$Role(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmGet$Role());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) unmanagedObject).realmSet$Color(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmGet$Color());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) unmanagedObject).realmSet$ExpensePrice(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmGet$ExpensePrice());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) unmanagedObject).realmSet$IncomePrice(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmGet$IncomePrice());
        // The copy carries the key and all seven string fields, and no link back to the realm.
        return unmanagedObject;
    }

    /**
     * Copies each string field of newObject into the managed realmObject through its setters.
     * ChargeDetailID is left out because the key setter refuses changes, and copyOrUpdate only
     * calls this after finding a row with the same key.
     */
    static RealmUserDashExpenseIncome_BarChart update(Realm realm, RealmUserDashExpenseIncome_BarChart realmObject, RealmUserDashExpenseIncome_BarChart newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$Title(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$Title());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$ExpPrice(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$ExpPrice());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$IncPrice(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$IncPrice());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$Role(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$Role());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$Color(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$Color());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$ExpensePrice(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$ExpensePrice());
        // Standard RealmObject field
        ((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) realmObject).realmSet$IncomePrice(((RealmUserDashExpenseIncome_BarChartRealmProxyInterface) newObject).realmGet$IncomePrice());
        // Returns the same managed object that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted object or closed realm instead of reading cells.
     * Otherwise it lists each field in FIELD_NAMES order as {Name:value}, printing null for null
     * strings, e.g. RealmUserDashExpenseIncome_BarChart = [{ChargeDetailID:5},{Title:null},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUserDashExpenseIncome_BarChart = [");
        stringBuilder.append("{ChargeDetailID:");
        stringBuilder.append(realmGet$ChargeDetailID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Title:");
        stringBuilder.append(realmGet$Title() != null ? realmGet$Title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExpPrice:");
        stringBuilder.append(realmGet$ExpPrice() != null ? realmGet$ExpPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IncPrice:");
        stringBuilder.append(realmGet$IncPrice() != null ? realmGet$IncPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Role:");
        stringBuilder.append(realmGet$Role() != null ? realmGet$Role() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Color:");
        stringBuilder.append(realmGet$Color() != null ? realmGet$Color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExpensePrice:");
        stringBuilder.append(realmGet$ExpensePrice() != null ? realmGet$ExpensePrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IncomePrice:");
        stringBuilder.append(realmGet$IncomePrice() != null ? realmGet$IncomePrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so code outside this class, such as the managed-object checks in
     * copyOrUpdate and insert, can reach the realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the backing row rather than its field values: realm path, table name
     * and row index, combined with the usual 17/31 scheme. Two proxies for the same row in the
     * same file therefore hash alike, consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0, so neither case throws while hashing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; a row index
        // of 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they sit on the same row index of the same table in the same
     * realm file. Field values are not compared, and a proxy never equals an unmanaged instance
     * with identical data.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the exact same class rules out the unmanaged model class and any other
        // subclass.
        if (o == null || getClass() != o.getClass()) return false;

        RealmUserDashExpenseIncome_BarChartRealmProxy aRealmUserDashExpenseIncome_BarChart = (RealmUserDashExpenseIncome_BarChartRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmUserDashExpenseIncome_BarChart.proxyState.getRealm$realm().getPath();
        // Null paths are equal only to each other, the same way the table-name check below handles
        // null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmUserDashExpenseIncome_BarChart.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name already match.
        if (proxyState.getRow$realm().getIndex() != aRealmUserDashExpenseIncome_BarChart.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the prefixed table name, the same one validateTable checks for.
     */
    public static String getTableName() {
        return "class_RealmUserDashExpenseIncome_BarChart";
    }
}
