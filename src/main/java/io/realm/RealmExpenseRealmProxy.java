/*
 * Binds the RealmExpense model to the Realm table class_RealmExpense, which has eleven nullable
 * string columns and uses ExpIncID as a primary key with a search index. validateTable checks an
 * existing table against that shape and returns a RealmExpenseColumnInfo holding the column
 * positions. A managed proxy gets that info, its realm and its row from the thread-local
 * BaseRealm.objectContext in realm$injectObjectContext, so callers set that context before
 * constructing a proxy and clear it afterwards. Its realmGet$ and realmSet$ accessors then read
 * and write that row directly. The static methods move data in from JSON objects, JSON streams and
 * unmanaged objects (copyOrUpdate, copy, update, insert, insertOrUpdate), and back out through
 * createDetachedCopy, with identity caches so each source object is handled once per call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cyviza.apartment.realm.RealmExpense;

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

/**
 * A managed RealmExpense. Every accessor override goes to the database row held in proxyState
 * instead of to Java fields, so values read back reflect the stored row rather than anything kept
 * in this object.
 */
public class RealmExpenseRealmProxy extends RealmExpense
        implements RealmObjectProxy, RealmExpenseRealmProxyInterface {

    /**
     * Column positions for the eleven RealmExpense fields in one open table. The accessors index
     * the row through these fields rather than by name, so one instance must match the table it
     * was built from.
     */
    static final class RealmExpenseColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each *Index field holds the column position of the same-named column, as resolved in the
         * constructor or copied by copyColumnInfoFrom. Every getter and setter passes one of these
         * to Row or Table.
         */
        public long ExpIncIDIndex;
        public long SubjectIDIndex;
        public long HowToIndex;
        public long WhoIndex;
        public long RoleIndex;
        public long CommentIndex;
        public long ExpensePriceIndex;
        public long IncomePriceIndex;
        public long TitleIndex;
        public long ColorIndex;
        public long CreateDateIndex;

        /**
         * Resolves each of the eleven columns from its name through getValidColumnIndex. Each
         * result goes into the matching field and also into a name-to-index map, so both views
         * describe the same columns. The path, table and class name are passed along with every
         * lookup.
         */
        RealmExpenseColumnInfo(String path, Table table) {
            super();
            // Capacity 11 matches the eleven entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.ExpIncIDIndex = getValidColumnIndex(path, table, "RealmExpense", "ExpIncID");
            indicesMap.put("ExpIncID", ExpIncIDIndex);
            this.SubjectIDIndex = getValidColumnIndex(path, table, "RealmExpense", "SubjectID");
            indicesMap.put("SubjectID", SubjectIDIndex);
            this.HowToIndex = getValidColumnIndex(path, table, "RealmExpense", "HowTo");
            indicesMap.put("HowTo", HowToIndex);
            this.WhoIndex = getValidColumnIndex(path, table, "RealmExpense", "Who");
            indicesMap.put("Who", WhoIndex);
            this.RoleIndex = getValidColumnIndex(path, table, "RealmExpense", "Role");
            indicesMap.put("Role", RoleIndex);
            this.CommentIndex = getValidColumnIndex(path, table, "RealmExpense", "Comment");
            indicesMap.put("Comment", CommentIndex);
            this.ExpensePriceIndex = getValidColumnIndex(path, table, "RealmExpense", "ExpensePrice");
            indicesMap.put("ExpensePrice", ExpensePriceIndex);
            this.IncomePriceIndex = getValidColumnIndex(path, table, "RealmExpense", "IncomePrice");
            indicesMap.put("IncomePrice", IncomePriceIndex);
            this.TitleIndex = getValidColumnIndex(path, table, "RealmExpense", "Title");
            indicesMap.put("Title", TitleIndex);
            this.ColorIndex = getValidColumnIndex(path, table, "RealmExpense", "Color");
            indicesMap.put("Color", ColorIndex);
            this.CreateDateIndex = getValidColumnIndex(path, table, "RealmExpense", "CreateDate");
            indicesMap.put("CreateDate", CreateDateIndex);

            // The map is registered only after all eleven lookups have finished, so a lookup that
            // throws leaves no map registered.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all eleven positions and the name map with those of another info object, so
         * an existing instance can take on another table layout in place. The cast throws
         * ClassCastException if other is a different ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RealmExpenseColumnInfo otherInfo = (RealmExpenseColumnInfo) other;
            this.ExpIncIDIndex = otherInfo.ExpIncIDIndex;
            this.SubjectIDIndex = otherInfo.SubjectIDIndex;
            this.HowToIndex = otherInfo.HowToIndex;
            this.WhoIndex = otherInfo.WhoIndex;
            this.RoleIndex = otherInfo.RoleIndex;
            this.CommentIndex = otherInfo.CommentIndex;
            this.ExpensePriceIndex = otherInfo.ExpensePriceIndex;
            this.IncomePriceIndex = otherInfo.IncomePriceIndex;
            this.TitleIndex = otherInfo.TitleIndex;
            this.ColorIndex = otherInfo.ColorIndex;
            this.CreateDateIndex = otherInfo.CreateDateIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the superclass clone to this type, so callers get the eleven index fields
         * without a cast of their own.
         */
        @Override
        public final RealmExpenseColumnInfo clone() {
            return (RealmExpenseColumnInfo) super.clone();
        }

    }
    /**
     * Set in realm$injectObjectContext from the context's column info. It stays null on an
     * instance that has not been injected, and any accessor would then fail when dereferencing it.
     */
    private RealmExpenseColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this proxy. It is null until
     * realm$injectObjectContext runs. Because the field has no initializer, a value stored while
     * the superclass constructor runs is not reset when this class's constructor body starts.
     */
    private ProxyState<RealmExpense> proxyState;
    /**
     * The eleven persisted field names in declaration order, exposed through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches the order in the column info constructor, createRealmObjectSchema
        // and toString.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ExpIncID");
        fieldNames.add("SubjectID");
        fieldNames.add("HowTo");
        fieldNames.add("Who");
        fieldNames.add("Role");
        fieldNames.add("Comment");
        fieldNames.add("ExpensePrice");
        fieldNames.add("IncomePrice");
        fieldNames.add("Title");
        fieldNames.add("Color");
        fieldNames.add("CreateDate");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared static
        // list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run, while
     * BaseRealm.objectContext was set, before this line. The construction flag it clears is what
     * the setters test: before it, setters follow the default-value rules; after it, they write
     * the live row.
     */
    RealmExpenseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and the two construction options out of the thread-local
     * object context into a new ProxyState. The early return makes a second call a no-op, so the
     * first context seen wins. Callers such as copyOrUpdate and createOrUpdateUsingJsonObject fill
     * the context just before `new RealmExpenseRealmProxy()` and clear it in a finally block, so
     * this must read it during construction and not later.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // objectContext is thread-local, so only a context set on the constructing thread is seen
        // here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context carries a plain ColumnInfo; this cast requires that it was built for
        // RealmExpense, as realm.schema.getColumnInfo(RealmExpense.class) is in the shown callers.
        this.columnInfo = (RealmExpenseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmExpense>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called before construction ends write to the
        // row or are ignored; both shown update paths pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Exclude fields are only stored here; nothing in this class reads them back.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the realm, so a read on a realm that check rejects
     * fails before the row is touched. getString returns the stored string, which can be null
     * because every column is nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$ExpIncID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(this.columnInfo.ExpIncIDIndex);
    }

    /**
     * The primary key is fixed when the row is created by createObjectInternal or
     * addEmptyRowWithPrimaryKey. During construction any value, including one the model assigns as
     * a default, is dropped without checking acceptDefaultValue. After construction every call
     * throws, even when value equals the current key, so code that copies fields onto a managed
     * object must skip this setter, as update and copy do.
     */
    public void realmSet$ExpIncID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key and it has already been set
        // and cannot be modified.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so on a realm it rejects that failure is reported instead of
        // this RealmException.
        throw new RealmException("Primary key field 'ExpIncID' cannot be changed after object was created.");
    }

    /**
     * Reads the SubjectID column; null means the cell is null.
     */
    @SuppressWarnings("cast")
    public String realmGet$SubjectID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(this.columnInfo.SubjectIDIndex);
    }

    /**
     * Setters for the ten non-key fields follow this two-phase pattern. While under construction,
     * a value arriving from the model's own initialisation is written only when acceptDefaultValue
     * is true. It then goes through the Table with the row index and a trailing true argument,
     * which the live path does not pass. Once construction is finished, the realm is checked and
     * the value goes through Row. A null value becomes setNull rather than setString in both
     * phases.
     */
    public void realmSet$SubjectID(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as for rows created by copy or found for update,
            // defaults are discarded so they cannot overwrite the values copied afterwards.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is read here as well as on the live path; no checkIfValid call is made in
            // this phase.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.SubjectIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.SubjectIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction the write is validated first, so a setter on a realm rejected by
        // checkIfValid throws instead of writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.SubjectIDIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.SubjectIDIndex, value);
        }
    }

    /**
     * Reads the HowTo column through HowToIndex, with the same validity check as the other
     * getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$HowTo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(this.columnInfo.HowToIndex);
    }

    /**
     * Writes HowTo with the construction and live phases described at realmSet$SubjectID.
     */
    public void realmSet$HowTo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.HowToIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.HowToIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.HowToIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.HowToIndex, value);
        }
    }

    /**
     * Reads the Who column through WhoIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$Who() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(this.columnInfo.WhoIndex);
    }

    /**
     * Writes Who. Null is stored as a null cell, not an empty string, in both phases.
     */
    public void realmSet$Who(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.WhoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.WhoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.WhoIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.WhoIndex, value);
        }
    }

    /**
     * Reads the Role column through RoleIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$Role() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(this.columnInfo.RoleIndex);
    }

    /**
     * Writes Role; during construction it is ignored unless the context allowed default values.
     */
    public void realmSet$Role(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.RoleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.RoleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.RoleIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.RoleIndex, value);
        }
    }

    /**
     * Reads the Comment column through CommentIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$Comment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(this.columnInfo.CommentIndex);
    }

    /**
     * Writes Comment with the same two-phase rule as the other non-key setters.
     */
    public void realmSet$Comment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.CommentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.CommentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.CommentIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.CommentIndex, value);
        }
    }

    /**
     * Reads ExpensePrice, which is stored as a string; nothing here parses or checks it as a
     * number.
     */
    @SuppressWarnings("cast")
    public String realmGet$ExpensePrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(this.columnInfo.ExpensePriceIndex);
    }

    /**
     * Writes ExpensePrice exactly as given, for example "12.50" stays "12.50", since the column
     * type is STRING.
     */
    public void realmSet$ExpensePrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.ExpensePriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.ExpensePriceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.ExpensePriceIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.ExpensePriceIndex, value);
        }
    }

    /**
     * Reads IncomePrice, also a string column with no numeric handling here.
     */
    @SuppressWarnings("cast")
    public String realmGet$IncomePrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(this.columnInfo.IncomePriceIndex);
    }

    /**
     * Writes IncomePrice as an unparsed string, or null.
     */
    public void realmSet$IncomePrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.IncomePriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.IncomePriceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.IncomePriceIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.IncomePriceIndex, value);
        }
    }

    /**
     * Reads the Title column through TitleIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$Title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(this.columnInfo.TitleIndex);
    }

    /**
     * Writes Title with the two-phase default-value rule.
     */
    public void realmSet$Title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.TitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.TitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.TitleIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.TitleIndex, value);
        }
    }

    /**
     * Reads the Color column through ColorIndex; the value is whatever string was stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$Color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(this.columnInfo.ColorIndex);
    }

    /**
     * Writes Color; no format check is made on the string.
     */
    public void realmSet$Color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.ColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.ColorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.ColorIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.ColorIndex, value);
        }
    }

    /**
     * Reads CreateDate, a string column; no date parsing happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$CreateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(this.columnInfo.CreateDateIndex);
    }

    /**
     * Writes CreateDate as an opaque string, or null.
     */
    public void realmSet$CreateDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.CreateDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.CreateDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.CreateDateIndex);
        } else {
            proxyState.getRow$realm().setString(this.columnInfo.CreateDateIndex, value);
        }
    }

    /**
     * Adds the RealmExpense class to the schema only if it is absent, so calling it twice returns
     * the existing definition the second time. Only the ExpIncID entry passes true for the second
     * and third flags. This matches what validateTable later demands: the primary key is ExpIncID,
     * it has a search index and accepts null, and the other ten columns are nullable strings.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RealmExpense")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RealmExpense");
            realmObjectSchema.add("ExpIncID", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("SubjectID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("HowTo", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Who", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Role", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Comment", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("ExpensePrice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("IncomePrice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Title", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Color", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("CreateDate", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // An existing definition is returned as is, without comparing its fields to the eleven
        // above; mismatches are left to validateTable.
        return realmSchema.get("RealmExpense");
    }

    /**
     * Checks an open file's table against the eleven-field shape and returns the column positions
     * the proxies need. Any mismatch throws RealmMigrationNeededException carrying the realm path.
     * Checks run in a fixed order: table present, column count, primary key, then for each field
     * its presence, STRING type and nullability. Only the first failure is reported.
     */
    public static RealmExpenseColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The stored table name is the class name with the "class_" prefix, the same string
        // getTableName returns.
        if (!sharedRealm.hasTable("class_RealmExpense")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmExpense' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmExpense");
        // Column count rules: fewer than 11 always throws. More than 11 throws unless
        // allowExtraColumns is true, in which case it is logged at debug level and checking goes
        // on. For example, 12 columns with allowExtraColumns true passes this step, and 10 columns
        // fails at once.
        final long columnCount = table.getColumnCount();
        if (columnCount != 11) {
            if (columnCount < 11) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 11 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 11 but was " + columnCount);
            }
        }
        // Maps every column name, including any extra ones, to its type, so the presence and type
        // checks below are map lookups instead of repeated table calls.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the primary key and nullability checks need
        // the resolved column positions.
        final RealmExpenseColumnInfo columnInfo = new RealmExpenseColumnInfo(sharedRealm.getPath(), table);

        // A table without a primary key fails before any field is checked.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'ExpIncID' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The key must sit on the ExpIncID column position. If it is on another column, that
            // column's name is read back from the table for the message.
            if (table.getPrimaryKey() != columnInfo.ExpIncIDIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field ExpIncID");
            }
        }

        // The checks for each field come in the same three steps: the name must be in columnTypes,
        // its type must be STRING, and the column must be nullable. A non-nullable column is
        // rejected even though the value could still be stored.
        if (!columnTypes.containsKey("ExpIncID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ExpIncID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ExpIncID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ExpIncID' in existing Realm file.");
        }
        // ExpIncID is required to be nullable, matching the findFirstNull lookups used when its
        // value is null.
        if (!table.isColumnNullable(columnInfo.ExpIncIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'ExpIncID' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Unlike the other columns, ExpIncID must also carry a search index. The lookup here goes
        // through getColumnIndex by name, not through columnInfo.
        if (!table.hasSearchIndex(table.getColumnIndex("ExpIncID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'ExpIncID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // SubjectID through CreateDate repeat the presence, type and nullability checks. Only
        // ExpIncID gets the primary key and index checks.
        if (!columnTypes.containsKey("SubjectID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'SubjectID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("SubjectID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'SubjectID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.SubjectIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'SubjectID' is required. Either set @Required to field 'SubjectID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("HowTo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'HowTo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("HowTo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'HowTo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.HowToIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'HowTo' is required. Either set @Required to field 'HowTo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Who")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Who' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Who") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Who' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.WhoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Who' is required. Either set @Required to field 'Who' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Role")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Role' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Role") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Role' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.RoleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Role' is required. Either set @Required to field 'Role' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Comment")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Comment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Comment' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.CommentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Comment' is required. Either set @Required to field 'Comment' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ExpensePrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ExpensePrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ExpensePrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ExpensePrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ExpensePriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ExpensePrice' is required. Either set @Required to field 'ExpensePrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("IncomePrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'IncomePrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IncomePrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'IncomePrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.IncomePriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'IncomePrice' is required. Either set @Required to field 'IncomePrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.TitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Title' is required. Either set @Required to field 'Title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Color")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Color' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Color") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Color' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ColorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Color' is required. Either set @Required to field 'Color' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("CreateDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'CreateDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("CreateDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'CreateDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.CreateDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'CreateDate' is required. Either set @Required to field 'CreateDate' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned only after all eleven fields passed, so a caller never receives positions for a
        // table that failed validation.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; it is safe to hand out because it cannot be changed.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the realm and returns the managed object. With update true, an
     * existing row whose ExpIncID matches is reused and only keys present in the JSON are written.
     * Otherwise, or when no row matches, a new row is created. Keys absent from the JSON leave the
     * reused row's value as it was. Example: existing row "a" with Title "x", JSON
     * {"ExpIncID":"a","Comment":"c"} with update true gives Comment "c" and Title still "x".
     */
    @SuppressWarnings("cast")
    public static RealmExpense createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        RealmExpense obj = null;
        if (update) {
            Table table = realm.getTable(RealmExpense.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing. So with update set, a JSON
            // object without ExpIncID looks up the row whose key is null, and if none exists the
            // has check below then throws.
            if (json.isNull("ExpIncID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("ExpIncID"));
            }
            // A matching row gets a proxy built inside a context that rejects default values. The
            // finally clears the thread-local context even if construction throws, so a later
            // proxy on this thread does not pick up this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmExpense.class), false, Collections.<String>emptyList());
                    obj = new RealmExpenseRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new row needs ExpIncID as a key: a
        // JSON null creates a null-keyed row, and a missing key throws IllegalArgumentException.
        if (obj == null) {
            if (!json.has("ExpIncID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ExpIncID'.");
            }
            if (json.isNull("ExpIncID")) {
                // Created with acceptDefaultValue true, so values the model assigns while
                // constructing are written before the JSON values below overwrite them.
                obj = (RealmExpenseRealmProxy) realm.createObjectInternal(RealmExpense.class, null, true, excludeFields);
            } else {
                obj = (RealmExpenseRealmProxy) realm.createObjectInternal(RealmExpense.class, json.getString("ExpIncID"), true, excludeFields);
            }
        }
        // Each remaining field is set only if its key is present. JSON null stores null, and any
        // other value goes through JSONObject.getString, which turns non-string values into their
        // text, for example 12.5 becomes "12.5". The setters run after construction, so each is a
        // live row write.
        if (json.has("SubjectID")) {
            if (json.isNull("SubjectID")) {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$SubjectID(null);
            } else {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$SubjectID((String) json.getString("SubjectID"));
            }
        }
        if (json.has("HowTo")) {
            if (json.isNull("HowTo")) {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$HowTo(null);
            } else {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$HowTo((String) json.getString("HowTo"));
            }
        }
        if (json.has("Who")) {
            if (json.isNull("Who")) {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$Who(null);
            } else {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$Who((String) json.getString("Who"));
            }
        }
        if (json.has("Role")) {
            if (json.isNull("Role")) {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$Role(null);
            } else {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$Role((String) json.getString("Role"));
            }
        }
        if (json.has("Comment")) {
            if (json.isNull("Comment")) {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$Comment(null);
            } else {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$Comment((String) json.getString("Comment"));
            }
        }
        if (json.has("ExpensePrice")) {
            if (json.isNull("ExpensePrice")) {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$ExpensePrice(null);
            } else {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$ExpensePrice((String) json.getString("ExpensePrice"));
            }
        }
        if (json.has("IncomePrice")) {
            if (json.isNull("IncomePrice")) {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$IncomePrice(null);
            } else {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$IncomePrice((String) json.getString("IncomePrice"));
            }
        }
        if (json.has("Title")) {
            if (json.isNull("Title")) {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$Title(null);
            } else {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$Title((String) json.getString("Title"));
            }
        }
        if (json.has("Color")) {
            if (json.isNull("Color")) {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$Color(null);
            } else {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$Color((String) json.getString("Color"));
            }
        }
        if (json.has("CreateDate")) {
            if (json.isNull("CreateDate")) {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$CreateDate(null);
            } else {
                ((RealmExpenseRealmProxyInterface) obj).realmSet$CreateDate((String) json.getString("CreateDate"));
            }
        }
        // The returned object is a managed proxy, either reused or new, never an unmanaged copy.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged RealmExpense, then persists it with
     * copyToRealm. Unlike the JSONObject variant, it has no update mode. Field names are matched
     * case-sensitively. Unknown names have their values skipped, so nested values under them are
     * discarded whole.
     */
    @SuppressWarnings("cast")
    public static RealmExpense createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether ExpIncID appeared at all, including as JSON null; the check happens only
        // after the whole object is read.
        boolean jsonHasPrimaryKey = false;
        final RealmExpense obj = new RealmExpense();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ExpIncID")) {
                // A JSON null must be consumed with skipValue before moving on, otherwise the next
                // nextName call would meet the null token. The same step appears for every field
                // below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$ExpIncID(null);
                } else {
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$ExpIncID((String) reader.nextString());
                }
                // Set even when the key was null, so {"ExpIncID":null} passes the final check and
                // gets stored with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("SubjectID")) {
                // Non-null values are read with nextString, which also accepts JSON numbers as
                // their text, for example 7 becomes "7".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$SubjectID(null);
                } else {
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$SubjectID((String) reader.nextString());
                }
            } else if (name.equals("HowTo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$HowTo(null);
                } else {
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$HowTo((String) reader.nextString());
                }
            } else if (name.equals("Who")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$Who(null);
                } else {
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$Who((String) reader.nextString());
                }
            } else if (name.equals("Role")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$Role(null);
                } else {
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$Role((String) reader.nextString());
                }
            } else if (name.equals("Comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$Comment(null);
                } else {
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$Comment((String) reader.nextString());
                }
            } else if (name.equals("ExpensePrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$ExpensePrice(null);
                } else {
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$ExpensePrice((String) reader.nextString());
                }
            } else if (name.equals("IncomePrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$IncomePrice(null);
                } else {
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$IncomePrice((String) reader.nextString());
                }
            } else if (name.equals("Title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$Title(null);
                } else {
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$Title((String) reader.nextString());
                }
            } else if (name.equals("Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$Color(null);
                } else {
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$Color((String) reader.nextString());
                }
            } else if (name.equals("CreateDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$CreateDate(null);
                } else {
                    ((RealmExpenseRealmProxyInterface) obj).realmSet$CreateDate((String) reader.nextString());
                }
            } else {
                // Consumes the value of any name that is not one of the eleven fields, keeping the
                // reader in step with the object.
                reader.skipValue();
            }
        }
        // endObject requires the whole object to have been consumed, which the skipValue branches
        // ensure.
        reader.endObject();
        // Fields read before this point sit only on the unmanaged object, so throwing here writes
        // nothing to the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ExpIncID'.");
        }
        // Only this call touches the realm; until then obj is a plain RealmExpense.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed RealmExpense for object in this realm. An object already managed by a
     * realm on another thread is rejected. One managed by a realm with the same path is returned
     * unchanged. Otherwise, with update true and a row with the same ExpIncID, that row is reused
     * and its fields overwritten. In any other case a new row is created by copy. The cache maps
     * source objects to their managed results, so a source already handled in this call chain
     * returns the same managed object.
     */
    public static RealmExpense copyOrUpdate(Realm realm, RealmExpense object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // throws even if its realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path on the same thread means the object already lives in this realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit here returns the earlier result without touching the table or overwriting any
        // field again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmExpense) cachedRealmObject;
        } else {
            RealmExpense realmObject = null;
            // canUpdate starts as update and drops to false when no row has the key, so a failed
            // lookup falls back to copy and inserts the row.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmExpense.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((RealmExpenseRealmProxyInterface) object).realmGet$ExpIncID();
                long rowIndex = Table.NO_MATCH;
                // A null key is looked up with findFirstNull, since a string search cannot match a
                // null cell.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The proxy for the found row is built with acceptDefaultValue false, so
                        // defaults the model sets while constructing do not overwrite stored
                        // values before update runs.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmExpense.class), false, Collections.<String> emptyList());
                        realmObject = new RealmExpenseRealmProxy();
                        // Cached before update copies the fields, so a repeated reference to the
                        // same source during that copy resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // update is passed on to copy; copy does not read it.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source object's ExpIncID and copies the ten other fields onto
     * it with live setters. A source already in the cache returns its earlier copy. A key that
     * already exists in the table is left to createObjectInternal to handle.
     */
    public static RealmExpense copy(Realm realm, RealmExpense newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmExpense) cachedRealmObject;
        } else {
            // rejecting default values
            RealmExpense realmObject = realm.createObjectInternal(RealmExpense.class, ((RealmExpenseRealmProxyInterface) newObject).realmGet$ExpIncID(), false, Collections.<String> emptyList());
            // Cached right after creation and before the fields are set, so a repeated reference
            // to newObject gets this row instead of creating a second one with the same key.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmExpenseRealmProxyInterface) realmObject).realmSet$SubjectID(((RealmExpenseRealmProxyInterface) newObject).realmGet$SubjectID());
            ((RealmExpenseRealmProxyInterface) realmObject).realmSet$HowTo(((RealmExpenseRealmProxyInterface) newObject).realmGet$HowTo());
            ((RealmExpenseRealmProxyInterface) realmObject).realmSet$Who(((RealmExpenseRealmProxyInterface) newObject).realmGet$Who());
            ((RealmExpenseRealmProxyInterface) realmObject).realmSet$Role(((RealmExpenseRealmProxyInterface) newObject).realmGet$Role());
            ((RealmExpenseRealmProxyInterface) realmObject).realmSet$Comment(((RealmExpenseRealmProxyInterface) newObject).realmGet$Comment());
            ((RealmExpenseRealmProxyInterface) realmObject).realmSet$ExpensePrice(((RealmExpenseRealmProxyInterface) newObject).realmGet$ExpensePrice());
            ((RealmExpenseRealmProxyInterface) realmObject).realmSet$IncomePrice(((RealmExpenseRealmProxyInterface) newObject).realmGet$IncomePrice());
            ((RealmExpenseRealmProxyInterface) realmObject).realmSet$Title(((RealmExpenseRealmProxyInterface) newObject).realmGet$Title());
            ((RealmExpenseRealmProxyInterface) realmObject).realmSet$Color(((RealmExpenseRealmProxyInterface) newObject).realmGet$Color());
            ((RealmExpenseRealmProxyInterface) realmObject).realmSet$CreateDate(((RealmExpenseRealmProxyInterface) newObject).realmGet$CreateDate());
            return realmObject;
        }
    }

    /**
     * Adds one object as a new row and returns its row index, without building a managed proxy. An
     * object already managed by a realm with this path returns its own row index and nothing is
     * written. A key already in the table throws through throwDuplicatePrimaryKeyException. For a
     * new row, null fields are not written and keep the value the row was created with.
     */
    public static long insert(Realm realm, RealmExpense object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())){
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmExpense.class);
        // The static native calls below take this raw table pointer together with column and row
        // indexes instead of going through Row objects.
        long tableNativePtr = table.getNativeTablePointer();
        RealmExpenseColumnInfo columnInfo = (RealmExpenseColumnInfo) realm.schema.getColumnInfo(RealmExpense.class);
        long pkColumnIndex = table.getPrimaryKey();
        String value = ((RealmExpenseRealmProxyInterface)object).realmGet$ExpIncID();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched with nativeFindFirstNull, since a string search cannot match a
        // null cell.
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // A missing key adds a row with the key set; a found key throws, so insert never
        // overwrites an existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(value, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // Cached as soon as the row exists, before the fields are written.
        cache.put(object, rowIndex);
        // Each non-key field is written only when non-null; a null is skipped rather than written
        // as null.
        String realmGet$SubjectID = ((RealmExpenseRealmProxyInterface)object).realmGet$SubjectID();
        if (realmGet$SubjectID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, realmGet$SubjectID, false);
        }
        String realmGet$HowTo = ((RealmExpenseRealmProxyInterface)object).realmGet$HowTo();
        if (realmGet$HowTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.HowToIndex, rowIndex, realmGet$HowTo, false);
        }
        String realmGet$Who = ((RealmExpenseRealmProxyInterface)object).realmGet$Who();
        if (realmGet$Who != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WhoIndex, rowIndex, realmGet$Who, false);
        }
        String realmGet$Role = ((RealmExpenseRealmProxyInterface)object).realmGet$Role();
        if (realmGet$Role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RoleIndex, rowIndex, realmGet$Role, false);
        }
        String realmGet$Comment = ((RealmExpenseRealmProxyInterface)object).realmGet$Comment();
        if (realmGet$Comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentIndex, rowIndex, realmGet$Comment, false);
        }
        String realmGet$ExpensePrice = ((RealmExpenseRealmProxyInterface)object).realmGet$ExpensePrice();
        if (realmGet$ExpensePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, realmGet$ExpensePrice, false);
        }
        String realmGet$IncomePrice = ((RealmExpenseRealmProxyInterface)object).realmGet$IncomePrice();
        if (realmGet$IncomePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, realmGet$IncomePrice, false);
        }
        String realmGet$Title = ((RealmExpenseRealmProxyInterface)object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
        }
        String realmGet$Color = ((RealmExpenseRealmProxyInterface)object).realmGet$Color();
        if (realmGet$Color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
        }
        String realmGet$CreateDate = ((RealmExpenseRealmProxyInterface)object).realmGet$CreateDate();
        if (realmGet$CreateDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CreateDateIndex, rowIndex, realmGet$CreateDate, false);
        }
        // The returned index is the table row, whether newly added or, in the early return, the
        // object's existing row.
        return rowIndex;
    }

    /**
     * Bulk form of insert that resolves the table, pointer, column info and key column once for
     * the whole iterator. Objects already in cache are skipped, so an object repeated in the
     * iterator is written once. Managed objects from a realm with the same path are cached with
     * their row index and not written. Any other object whose key already exists throws, so rows
     * written earlier in the same iteration stay written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExpense.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExpenseColumnInfo columnInfo = (RealmExpenseColumnInfo) realm.schema.getColumnInfo(RealmExpense.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmExpense object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (RealmExpense) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The duplicate check covers rows added earlier in this loop too, so two distinct
                // objects with the same ExpIncID make the second one throw.
                String value = ((RealmExpenseRealmProxyInterface)object).realmGet$ExpIncID();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(value, false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(value);
                }
                cache.put(object, rowIndex);
                String realmGet$SubjectID = ((RealmExpenseRealmProxyInterface)object).realmGet$SubjectID();
                if (realmGet$SubjectID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, realmGet$SubjectID, false);
                }
                String realmGet$HowTo = ((RealmExpenseRealmProxyInterface)object).realmGet$HowTo();
                if (realmGet$HowTo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.HowToIndex, rowIndex, realmGet$HowTo, false);
                }
                String realmGet$Who = ((RealmExpenseRealmProxyInterface)object).realmGet$Who();
                if (realmGet$Who != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WhoIndex, rowIndex, realmGet$Who, false);
                }
                String realmGet$Role = ((RealmExpenseRealmProxyInterface)object).realmGet$Role();
                if (realmGet$Role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RoleIndex, rowIndex, realmGet$Role, false);
                }
                String realmGet$Comment = ((RealmExpenseRealmProxyInterface)object).realmGet$Comment();
                if (realmGet$Comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CommentIndex, rowIndex, realmGet$Comment, false);
                }
                String realmGet$ExpensePrice = ((RealmExpenseRealmProxyInterface)object).realmGet$ExpensePrice();
                if (realmGet$ExpensePrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, realmGet$ExpensePrice, false);
                }
                String realmGet$IncomePrice = ((RealmExpenseRealmProxyInterface)object).realmGet$IncomePrice();
                if (realmGet$IncomePrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, realmGet$IncomePrice, false);
                }
                String realmGet$Title = ((RealmExpenseRealmProxyInterface)object).realmGet$Title();
                if (realmGet$Title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
                }
                String realmGet$Color = ((RealmExpenseRealmProxyInterface)object).realmGet$Color();
                if (realmGet$Color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
                }
                String realmGet$CreateDate = ((RealmExpenseRealmProxyInterface)object).realmGet$CreateDate();
                if (realmGet$CreateDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CreateDateIndex, rowIndex, realmGet$CreateDate, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same ExpIncID is reused instead of raising a duplicate
     * error. Every non-key field is written, and a null is written as null. Example: a stored row
     * "a" with Comment "x" and an object "a" whose Comment is null leaves Comment null after this
     * call, unlike update through JSON where an absent key keeps "x".
     */
    public static long insertOrUpdate(Realm realm, RealmExpense object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())){
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmExpense.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExpenseColumnInfo columnInfo = (RealmExpenseColumnInfo) realm.schema.getColumnInfo(RealmExpense.class);
        long pkColumnIndex = table.getPrimaryKey();
        String value = ((RealmExpenseRealmProxyInterface)object).realmGet$ExpIncID();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // Only a missing key adds a row; a found row index is used as is, so an existing row is
        // overwritten rather than duplicated.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(value, false);
        }
        cache.put(object, rowIndex);
        // Writing nulls explicitly makes the row mirror the object field by field, since a reused
        // row may hold old values.
        String realmGet$SubjectID = ((RealmExpenseRealmProxyInterface)object).realmGet$SubjectID();
        if (realmGet$SubjectID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, realmGet$SubjectID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, false);
        }
        String realmGet$HowTo = ((RealmExpenseRealmProxyInterface)object).realmGet$HowTo();
        if (realmGet$HowTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.HowToIndex, rowIndex, realmGet$HowTo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.HowToIndex, rowIndex, false);
        }
        String realmGet$Who = ((RealmExpenseRealmProxyInterface)object).realmGet$Who();
        if (realmGet$Who != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WhoIndex, rowIndex, realmGet$Who, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WhoIndex, rowIndex, false);
        }
        String realmGet$Role = ((RealmExpenseRealmProxyInterface)object).realmGet$Role();
        if (realmGet$Role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RoleIndex, rowIndex, realmGet$Role, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RoleIndex, rowIndex, false);
        }
        String realmGet$Comment = ((RealmExpenseRealmProxyInterface)object).realmGet$Comment();
        if (realmGet$Comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentIndex, rowIndex, realmGet$Comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CommentIndex, rowIndex, false);
        }
        String realmGet$ExpensePrice = ((RealmExpenseRealmProxyInterface)object).realmGet$ExpensePrice();
        if (realmGet$ExpensePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, realmGet$ExpensePrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, false);
        }
        String realmGet$IncomePrice = ((RealmExpenseRealmProxyInterface)object).realmGet$IncomePrice();
        if (realmGet$IncomePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, realmGet$IncomePrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, false);
        }
        String realmGet$Title = ((RealmExpenseRealmProxyInterface)object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TitleIndex, rowIndex, false);
        }
        String realmGet$Color = ((RealmExpenseRealmProxyInterface)object).realmGet$Color();
        if (realmGet$Color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ColorIndex, rowIndex, false);
        }
        String realmGet$CreateDate = ((RealmExpenseRealmProxyInterface)object).realmGet$CreateDate();
        if (realmGet$CreateDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CreateDateIndex, rowIndex, realmGet$CreateDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreateDateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate over an iterator, with the table, pointer, column info and key column
     * resolved once. Cached objects are skipped, and managed objects from a realm with the same
     * path are cached with their row index and left as they are. Each other object updates the row
     * with its key or adds one, and every field including nulls is written. If two objects share a
     * key, the later one's values are the ones kept.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmExpense.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmExpenseColumnInfo columnInfo = (RealmExpenseColumnInfo) realm.schema.getColumnInfo(RealmExpense.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmExpense object = null;
        while (objects.hasNext()) {
            object = (RealmExpense) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Because rows added earlier in this loop are found by this lookup, a repeated key
                // updates the row instead of adding a second one.
                String value = ((RealmExpenseRealmProxyInterface)object).realmGet$ExpIncID();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(value, false);
                }
                cache.put(object, rowIndex);
                String realmGet$SubjectID = ((RealmExpenseRealmProxyInterface)object).realmGet$SubjectID();
                if (realmGet$SubjectID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, realmGet$SubjectID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SubjectIDIndex, rowIndex, false);
                }
                String realmGet$HowTo = ((RealmExpenseRealmProxyInterface)object).realmGet$HowTo();
                if (realmGet$HowTo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.HowToIndex, rowIndex, realmGet$HowTo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.HowToIndex, rowIndex, false);
                }
                String realmGet$Who = ((RealmExpenseRealmProxyInterface)object).realmGet$Who();
                if (realmGet$Who != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WhoIndex, rowIndex, realmGet$Who, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WhoIndex, rowIndex, false);
                }
                String realmGet$Role = ((RealmExpenseRealmProxyInterface)object).realmGet$Role();
                if (realmGet$Role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RoleIndex, rowIndex, realmGet$Role, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RoleIndex, rowIndex, false);
                }
                String realmGet$Comment = ((RealmExpenseRealmProxyInterface)object).realmGet$Comment();
                if (realmGet$Comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CommentIndex, rowIndex, realmGet$Comment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CommentIndex, rowIndex, false);
                }
                String realmGet$ExpensePrice = ((RealmExpenseRealmProxyInterface)object).realmGet$ExpensePrice();
                if (realmGet$ExpensePrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, realmGet$ExpensePrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, false);
                }
                String realmGet$IncomePrice = ((RealmExpenseRealmProxyInterface)object).realmGet$IncomePrice();
                if (realmGet$IncomePrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, realmGet$IncomePrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, false);
                }
                String realmGet$Title = ((RealmExpenseRealmProxyInterface)object).realmGet$Title();
                if (realmGet$Title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TitleIndex, rowIndex, false);
                }
                String realmGet$Color = ((RealmExpenseRealmProxyInterface)object).realmGet$Color();
                if (realmGet$Color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ColorIndex, rowIndex, false);
                }
                String realmGet$CreateDate = ((RealmExpenseRealmProxyInterface)object).realmGet$CreateDate();
                if (realmGet$CreateDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CreateDateIndex, rowIndex, realmGet$CreateDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CreateDateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain RealmExpense, bounded by depth. A null object or
     * currentDepth above maxDepth returns null. For example, with maxDepth 0, depth 0 yields a
     * copy and depth 1 yields null. The cache maps each managed object to its copy and the
     * smallest depth it was seen at, so one source yields one copy per cache.
     */
    public static RealmExpense createDetachedCopy(RealmExpense realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmExpense unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmExpense)cachedObject.object;
            } else {
                // Seen before only at a greater depth: the same copy object is kept, its recorded
                // depth is lowered to currentDepth, and its fields are copied again below.
                unmanagedObject = (RealmExpense)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new copy is cached before its fields are filled in, so later lookups in the same
            // cache find it.
            unmanagedObject = new RealmExpense();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmExpenseRealmProxyInterface) unmanagedObject).realmSet$ExpIncID(((RealmExpenseRealmProxyInterface) realmObject).realmGet$ExpIncID());
        ((RealmExpenseRealmProxyInterface) unmanagedObject).realmSet$SubjectID(((RealmExpenseRealmProxyInterface) realmObject).realmGet$SubjectID());
        ((RealmExpenseRealmProxyInterface) unmanagedObject).realmSet$HowTo(((RealmExpenseRealmProxyInterface) realmObject).realmGet$HowTo());
        ((RealmExpenseRealmProxyInterface) unmanagedObject).realmSet$Who(((RealmExpenseRealmProxyInterface) realmObject).realmGet$Who());
        ((RealmExpenseRealmProxyInterface) unmanagedObject).realmSet$Role(((RealmExpenseRealmProxyInterface) realmObject).realmGet$Role());
        ((RealmExpenseRealmProxyInterface) unmanagedObject).realmSet$Comment(((RealmExpenseRealmProxyInterface) realmObject).realmGet$Comment());
        ((RealmExpenseRealmProxyInterface) unmanagedObject).realmSet$ExpensePrice(((RealmExpenseRealmProxyInterface) realmObject).realmGet$ExpensePrice());
        ((RealmExpenseRealmProxyInterface) unmanagedObject).realmSet$IncomePrice(((RealmExpenseRealmProxyInterface) realmObject).realmGet$IncomePrice());
        ((RealmExpenseRealmProxyInterface) unmanagedObject).realmSet$Title(((RealmExpenseRealmProxyInterface) realmObject).realmGet$Title());
        ((RealmExpenseRealmProxyInterface) unmanagedObject).realmSet$Color(((RealmExpenseRealmProxyInterface) realmObject).realmGet$Color());
        ((RealmExpenseRealmProxyInterface) unmanagedObject).realmSet$CreateDate(((RealmExpenseRealmProxyInterface) realmObject).realmGet$CreateDate());
        // The copy is a plain RealmExpense, not this proxy, so setting ExpIncID on it reaches the
        // model's own setter and not the primary-key setter here that throws after construction.
        return unmanagedObject;
    }

    /**
     * Copies the ten non-key fields of newObject onto an existing managed object with live setters
     * and returns that same managed object. ExpIncID is left out because the proxy's key setter
     * throws once construction is finished, and the row found for update already has that key.
     */
    static RealmExpense update(Realm realm, RealmExpense realmObject, RealmExpense newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmExpenseRealmProxyInterface) realmObject).realmSet$SubjectID(((RealmExpenseRealmProxyInterface) newObject).realmGet$SubjectID());
        ((RealmExpenseRealmProxyInterface) realmObject).realmSet$HowTo(((RealmExpenseRealmProxyInterface) newObject).realmGet$HowTo());
        ((RealmExpenseRealmProxyInterface) realmObject).realmSet$Who(((RealmExpenseRealmProxyInterface) newObject).realmGet$Who());
        ((RealmExpenseRealmProxyInterface) realmObject).realmSet$Role(((RealmExpenseRealmProxyInterface) newObject).realmGet$Role());
        ((RealmExpenseRealmProxyInterface) realmObject).realmSet$Comment(((RealmExpenseRealmProxyInterface) newObject).realmGet$Comment());
        ((RealmExpenseRealmProxyInterface) realmObject).realmSet$ExpensePrice(((RealmExpenseRealmProxyInterface) newObject).realmGet$ExpensePrice());
        ((RealmExpenseRealmProxyInterface) realmObject).realmSet$IncomePrice(((RealmExpenseRealmProxyInterface) newObject).realmGet$IncomePrice());
        ((RealmExpenseRealmProxyInterface) realmObject).realmSet$Title(((RealmExpenseRealmProxyInterface) newObject).realmGet$Title());
        ((RealmExpenseRealmProxyInterface) realmObject).realmSet$Color(((RealmExpenseRealmProxyInterface) newObject).realmGet$Color());
        ((RealmExpenseRealmProxyInterface) realmObject).realmSet$CreateDate(((RealmExpenseRealmProxyInterface) newObject).realmGet$CreateDate());
        // The argument object itself is returned, not a new proxy, so callers keep the proxy
        // cached by copyOrUpdate.
        return realmObject;
    }

    /**
     * Builds a one-line text of all eleven fields in declaration order. Null fields show as the
     * text null, so {"ExpIncID":"a"} with nothing else set renders as RealmExpense =
     * [{ExpIncID:a},{SubjectID:null},... ,{CreateDate:null}]. An object whose validity check fails
     * gives "Invalid object" and no getter is called.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmExpense = [");
        stringBuilder.append("{ExpIncID:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call repeats the realm check.
        stringBuilder.append(realmGet$ExpIncID() != null ? realmGet$ExpIncID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SubjectID:");
        stringBuilder.append(realmGet$SubjectID() != null ? realmGet$SubjectID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{HowTo:");
        stringBuilder.append(realmGet$HowTo() != null ? realmGet$HowTo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Who:");
        stringBuilder.append(realmGet$Who() != null ? realmGet$Who() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Role:");
        stringBuilder.append(realmGet$Role() != null ? realmGet$Role() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Comment:");
        stringBuilder.append(realmGet$Comment() != null ? realmGet$Comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExpensePrice:");
        stringBuilder.append(realmGet$ExpensePrice() != null ? realmGet$ExpensePrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IncomePrice:");
        stringBuilder.append(realmGet$IncomePrice() != null ? realmGet$IncomePrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Title:");
        stringBuilder.append(realmGet$Title() != null ? realmGet$Title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Color:");
        stringBuilder.append(realmGet$Color() != null ? realmGet$Color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CreateDate:");
        stringBuilder.append(realmGet$CreateDate() != null ? realmGet$CreateDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to this proxy's realm and row; it returns null before
     * injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. The long row index is folded to 32 bits by XOR of its halves.
     * Example: index 4294967297 is 0x100000001, its upper half is 1, and the XOR gives
     * 0x100000000, whose int cast is 0.
     */
    @Override
    public int hashCode() {
        // Reads proxyState without a null check, so calling this on a proxy that was never
        // injected throws NullPointerException.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 multipliers; a null path or table name adds 0 for that step.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they sit in realms with the same path, tables with the same name
     * and the same row index, even if they are separate Java objects. getClass must match exactly,
     * so a plain RealmExpense is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmExpenseRealmProxy aRealmExpense = (RealmExpenseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmExpense.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null path differs from
        // any non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmExpense.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the string checks have ruled out a different file
        // or table.
        if (proxyState.getRow$realm().getIndex() != aRealmExpense.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Same literal validateTable looks up, so the two must change together.
     */
    public static String getTableName() {
        return "class_RealmExpense";
    }
}
