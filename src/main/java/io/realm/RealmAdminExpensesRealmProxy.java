/*
 * Maps the model class RealmAdminExpenses onto the Realm table class_RealmAdminExpenses, which has
 * one int primary key ID (indexed, non-null) and thirteen nullable string columns. A managed
 * instance reads and writes its row through proxyState and columnInfo. Both are installed by
 * realm$injectObjectContext from the thread-local BaseRealm.objectContext, which copyOrUpdate and
 * createOrUpdateUsingJsonObject fill and clear around each proxy construction. Static helpers
 * declare the schema, check an existing table against it, and bring data in from JSON objects,
 * JSON streams, copies of unmanaged objects, or direct native row writes in insert and
 * insertOrUpdate. createDetachedCopy goes the other way, and hashCode and equals identify a proxy
 * by realm path, table name and row index rather than by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cyviza.apartment.realm.RealmAdminExpenses;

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
 * Each realmGet$/realmSet$ pair here reads or writes the bound row instead of Java fields. The
 * static helpers call these methods through RealmAdminExpensesRealmProxyInterface casts, so the
 * same code handles unmanaged model instances and managed proxies alike.
 */
@SuppressWarnings("all")
public class RealmAdminExpensesRealmProxy extends com.cyviza.apartment.realm.RealmAdminExpenses
    implements RealmObjectProxy, RealmAdminExpensesRealmProxyInterface {

    /**
     * Caches the column position of each of the 14 fields, so an accessor can index the row
     * directly instead of looking a column up by name on every call.
     */
    static final class RealmAdminExpensesColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each *Index field holds a column position resolved by name from the table. Accessors and
         * static helpers only read these fields; they are written only by the constructor and by
         * copyColumnInfoFrom.
         */
        public long IDIndex;
        public long ChargeIDIndex;
        public long ChargeTitleIndex;
        public long TitleIndex;
        public long SuiteIDIndex;
        public long ExpPriceIndex;
        public long IncPriceIndex;
        public long RoleIndex;
        public long HowToIndex;
        public long ExpensePriceIndex;
        public long IncomePriceIndex;
        public long ExpIncIDIndex;
        public long ColorIndex;
        public long CommentIndex;

        /**
         * Resolves every column with getValidColumnIndex, passing the realm path and class name
         * for its messages. Each result is stored twice: in the matching field and in indicesMap
         * under the field name. The map is pre-sized for the 14 entries and then handed to
         * setIndicesMap, so lookups by name and by field agree.
         */
        RealmAdminExpensesColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            indicesMap.put("ID", this.IDIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "ID"));
            indicesMap.put("ChargeID", this.ChargeIDIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "ChargeID"));
            indicesMap.put("ChargeTitle", this.ChargeTitleIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "ChargeTitle"));
            indicesMap.put("Title", this.TitleIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "Title"));
            indicesMap.put("SuiteID", this.SuiteIDIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "SuiteID"));
            indicesMap.put("ExpPrice", this.ExpPriceIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "ExpPrice"));
            indicesMap.put("IncPrice", this.IncPriceIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "IncPrice"));
            indicesMap.put("Role", this.RoleIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "Role"));
            indicesMap.put("HowTo", this.HowToIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "HowTo"));
            indicesMap.put("ExpensePrice", this.ExpensePriceIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "ExpensePrice"));
            indicesMap.put("IncomePrice", this.IncomePriceIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "IncomePrice"));
            indicesMap.put("ExpIncID", this.ExpIncIDIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "ExpIncID"));
            indicesMap.put("Color", this.ColorIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "Color"));
            indicesMap.put("Comment", this.CommentIndex = getValidColumnIndex(path, table, "RealmAdminExpenses", "Comment"));

            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException when other was built for a different class, so
            // callers must pass a ColumnInfo for this same table.
            final RealmAdminExpensesColumnInfo src = (RealmAdminExpensesColumnInfo) other;
            this.IDIndex = src.IDIndex;
            this.ChargeIDIndex = src.ChargeIDIndex;
            this.ChargeTitleIndex = src.ChargeTitleIndex;
            this.TitleIndex = src.TitleIndex;
            this.SuiteIDIndex = src.SuiteIDIndex;
            this.ExpPriceIndex = src.ExpPriceIndex;
            this.IncPriceIndex = src.IncPriceIndex;
            this.RoleIndex = src.RoleIndex;
            this.HowToIndex = src.HowToIndex;
            this.ExpensePriceIndex = src.ExpensePriceIndex;
            this.IncomePriceIndex = src.IncomePriceIndex;
            this.ExpIncIDIndex = src.ExpIncIDIndex;
            this.ColorIndex = src.ColorIndex;
            this.CommentIndex = src.CommentIndex;

            // The name map is taken from src as well, so the map and the individual index fields
            // keep describing the same column layout after the copy.
            setIndicesMap(src.getIndicesMap());
        }

        @Override
        public final RealmAdminExpensesColumnInfo clone() {
            // The narrowing cast holds because the superclass clone keeps the runtime class, as
            // Object.clone does.
            return (RealmAdminExpensesColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for the table behind this row, taken from the object context at injection
     * time rather than looked up per access.
     */
    private RealmAdminExpensesColumnInfo columnInfo;
    /**
     * Carries the realm, the row and the construction flags. Every accessor dereferences it, so it
     * must be set by realm$injectObjectContext before any accessor runs; until then it is null.
     */
    private ProxyState<com.cyviza.apartment.realm.RealmAdminExpenses> proxyState;
    /**
     * Field names in the same order that createRealmObjectSchema adds the columns. The list is
     * wrapped unmodifiable so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ID");
        fieldNames.add("ChargeID");
        fieldNames.add("ChargeTitle");
        fieldNames.add("Title");
        fieldNames.add("SuiteID");
        fieldNames.add("ExpPrice");
        fieldNames.add("IncPrice");
        fieldNames.add("Role");
        fieldNames.add("HowTo");
        fieldNames.add("ExpensePrice");
        fieldNames.add("IncomePrice");
        fieldNames.add("ExpIncID");
        fieldNames.add("Color");
        fieldNames.add("Comment");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is not assigned here, so realm$injectObjectContext must already have run when
     * this line executes. Marking construction finished ends the phase in which setters either
     * skip their writes or write with the default flag, and switches them to normal row writes.
     */
    RealmAdminExpensesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and construction options that the current
     * thread placed in the object context. The early return makes repeated calls harmless, so the
     * first binding wins.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local. Callers in this class fill it with set(...) just before
        // constructing a proxy and clear it in a finally block, so it carries data only during
        // that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmAdminExpensesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.cyviza.apartment.realm.RealmAdminExpenses>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction reach the row at all.
        // copyOrUpdate and createOrUpdateUsingJsonObject pass false, so any defaults assigned
        // while building a proxy over an existing row are dropped and the stored values survive.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the owning realm is still valid before reading. The column is stored as a long, and
     * the cast keeps its low 32 bits; keys written through this class come from int values, so
     * they round-trip unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$ID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.IDIndex);
    }

    /**
     * The primary key is fixed once the row exists, because rows are created with their key
     * through createObjectInternal or addEmptyRowWithPrimaryKey.
     */
    public void realmSet$ID(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction the only outcome is this exception, raised after the validity
        // check. No path rewrites the key of an existing row; a different ID means a different
        // object.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'ID' cannot be changed after object was created.");
    }

    /**
     * Returns the raw column value, so a row stored with null yields null rather than an empty
     * string.
     */
    public String realmGet$ChargeID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ChargeIDIndex);
    }

    /**
     * Has two modes. During construction the value goes to the table only when default values are
     * accepted, and is written through Table with the trailing flag set to true. After
     * construction the value is written straight to the row once the realm is validated.
     */
    public void realmSet$ChargeID(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, dropping the value keeps whatever the row already
            // holds. This matters when a proxy is built over an existing row, where a model
            // default would otherwise overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table by column and row index,
            // not through the row object. This lets the trailing true flag be passed alongside the
            // value.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ChargeIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ChargeIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Validation comes before the write, so a call against a closed or invalid realm fails
        // without touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // Null is written as an explicit null. This is accepted because validateTable requires
        // every string column to be nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ChargeIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ChargeIDIndex, value);
        }
    }

    /**
     * Same read pattern as ChargeID, keyed by ChargeTitleIndex. toString prints a null result as
     * the text null.
     */
    public String realmGet$ChargeTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ChargeTitleIndex);
    }

    /**
     * Same two-mode write as realmSet$ChargeID, targeting ChargeTitleIndex. copy, update and the
     * JSON loaders all route through here, so construction-phase rules also apply to them.
     */
    public void realmSet$ChargeTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ChargeTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ChargeTitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ChargeTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ChargeTitleIndex, value);
        }
    }

    /**
     * Reads TitleIndex after the validity check. Calling it on an unmanaged model instance runs
     * the model's own accessor instead of this one.
     */
    public String realmGet$Title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TitleIndex);
    }

    /**
     * Writes TitleIndex. A null from JSON or from a copied object becomes an explicit null in the
     * column instead of being skipped.
     */
    public void realmSet$Title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.TitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TitleIndex, value);
        }
    }

    /**
     * Reads SuiteIDIndex. The value is kept as a string; no numeric parsing happens at this layer.
     */
    public String realmGet$SuiteID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SuiteIDIndex);
    }

    /**
     * Writes SuiteIDIndex with the same construction-phase gate on acceptDefaultValue as the other
     * string setters.
     */
    public void realmSet$SuiteID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SuiteIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.SuiteIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SuiteIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SuiteIDIndex, value);
        }
    }

    /**
     * Reads ExpPriceIndex. Prices are stored and returned as strings, so any arithmetic is left to
     * callers.
     */
    public String realmGet$ExpPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ExpPriceIndex);
    }

    /**
     * Writes ExpPriceIndex. Once construction is finished, every call validates the realm before
     * writing.
     */
    public void realmSet$ExpPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExpPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ExpPriceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExpPriceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ExpPriceIndex, value);
        }
    }

    /**
     * Reads IncPriceIndex as a string, with null meaning the value was never set or was cleared.
     */
    public String realmGet$IncPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.IncPriceIndex);
    }

    /**
     * Writes IncPriceIndex. During construction with defaults refused, the call returns without
     * writing anything.
     */
    public void realmSet$IncPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IncPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.IncPriceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IncPriceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.IncPriceIndex, value);
        }
    }

    /**
     * Reads RoleIndex after validating the realm.
     */
    public String realmGet$Role() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.RoleIndex);
    }

    /**
     * Writes RoleIndex. A null clears the column through setNull rather than storing an empty
     * string.
     */
    public void realmSet$Role(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RoleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.RoleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RoleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.RoleIndex, value);
        }
    }

    /**
     * Reads HowToIndex as stored.
     */
    public String realmGet$HowTo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.HowToIndex);
    }

    /**
     * Writes HowToIndex using the same null and construction rules as the other string setters.
     */
    public void realmSet$HowTo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.HowToIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.HowToIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.HowToIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.HowToIndex, value);
        }
    }

    /**
     * Reads ExpensePriceIndex, a separate column from ExpPriceIndex; each getter reads only its
     * own column.
     */
    public String realmGet$ExpensePrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ExpensePriceIndex);
    }

    /**
     * Writes ExpensePriceIndex and nothing else. Keeping it in step with ExpPrice is left to
     * callers.
     */
    public void realmSet$ExpensePrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExpensePriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ExpensePriceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExpensePriceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ExpensePriceIndex, value);
        }
    }

    /**
     * Reads IncomePriceIndex, a column distinct from IncPriceIndex.
     */
    public String realmGet$IncomePrice() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.IncomePriceIndex);
    }

    /**
     * Writes IncomePriceIndex with the shared two-mode logic.
     */
    public void realmSet$IncomePrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IncomePriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.IncomePriceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IncomePriceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.IncomePriceIndex, value);
        }
    }

    /**
     * Reads ExpIncIDIndex as a string. It is an ordinary nullable column and is not part of the
     * primary key.
     */
    public String realmGet$ExpIncID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ExpIncIDIndex);
    }

    /**
     * Writes ExpIncIDIndex. This column has no uniqueness check, so duplicate values across rows
     * are accepted.
     */
    public void realmSet$ExpIncID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExpIncIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ExpIncIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExpIncIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ExpIncIDIndex, value);
        }
    }

    /**
     * Reads ColorIndex, stored as free text.
     */
    public String realmGet$Color() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ColorIndex);
    }

    /**
     * Writes ColorIndex. No format is checked before storing.
     */
    public void realmSet$Color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ColorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ColorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ColorIndex, value);
        }
    }

    /**
     * Reads CommentIndex, the last of the thirteen string columns in schema order.
     */
    public String realmGet$Comment() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CommentIndex);
    }

    /**
     * Writes CommentIndex with the same gate as the other setters: drop, default-write, or normal
     * write depending on construction state.
     */
    public void realmSet$Comment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CommentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.CommentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CommentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CommentIndex, value);
        }
    }

    /**
     * Returns the existing class schema when one is present; otherwise creates it with all 14
     * fields. Calling it twice does not add duplicate fields.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RealmAdminExpenses")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RealmAdminExpenses");
            // ID gets all three flags set. This matches what validateTable later demands: a
            // primary key on ID, a search index, and no nulls.
            realmObjectSchema.add("ID", RealmFieldType.INTEGER, true, true, true);
            // String fields get all flags cleared, leaving them optional. validateTable rejects a
            // string column that is not nullable.
            realmObjectSchema.add("ChargeID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("ChargeTitle", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Title", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("SuiteID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("ExpPrice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("IncPrice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Role", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("HowTo", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("ExpensePrice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("IncomePrice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("ExpIncID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Color", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Comment", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // Reached when the class already exists. Its fields are not compared with the list above
        // here; that check belongs to validateTable.
        return realmSchema.get("RealmAdminExpenses");
    }

    /**
     * Checks an opened realm file against this class and returns freshly resolved column info.
     * Every mismatch becomes RealmMigrationNeededException carrying the file path, except null
     * keys found in a nullable ID column, which raise IllegalStateException. Checks run in order,
     * so the first failing rule determines the message.
     */
    public static RealmAdminExpensesColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RealmAdminExpenses")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmAdminExpenses' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmAdminExpenses");
        final long columnCount = table.getColumnCount();
        // Fewer than 14 columns always fails. More than 14 is tolerated only with
        // allowExtraColumns. For example, 15 columns with the flag set logs a debug line and
        // continues; 15 without it throws; 13 throws either way.
        if (columnCount != 14) {
            if (columnCount < 14) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 14 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 14 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 14 but was " + columnCount);
            }
        }
        // Builds a name-to-type map from the actual table, so the per-field checks below do not
        // depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the field checks below, because the primary-key
        // and nullability checks need them.
        final RealmAdminExpensesColumnInfo columnInfo = new RealmAdminExpensesColumnInfo(sharedRealm.getPath(), table);

        // A table without a primary key, or with its key on a column other than ID, means the file
        // predates the current key definition and must be migrated.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'ID' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.IDIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field ID");
            }
        }

        if (!columnTypes.containsKey("ID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The expected Java type is int, but the stored type must be INTEGER. Realm's single
        // integer type covers int and long.
        if (columnTypes.get("ID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'ID' in existing Realm file.");
        }
        // Applies only when the ID column is nullable. Then any existing row holding null blocks
        // use; a non-nullable ID column skips the scan entirely.
        if (table.isColumnNullable(columnInfo.IDIndex) && table.findFirstNull(columnInfo.IDIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'ID'. Either maintain the same type for primary key field 'ID', or remove the object with null value before migration.");
        }
        // The ID column must carry a search index. This matches the indexed flag set in
        // createRealmObjectSchema.
        if (!table.hasSearchIndex(table.getColumnIndex("ID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'ID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // The same three checks repeat for each string field: the column exists, its type is
        // STRING, and it is nullable. A required column means the file disagrees with this class's
        // optional strings.
        if (!columnTypes.containsKey("ChargeID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ChargeID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ChargeID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ChargeID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ChargeIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ChargeID' is required. Either set @Required to field 'ChargeID' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ChargeTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ChargeTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ChargeTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ChargeTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ChargeTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ChargeTitle' is required. Either set @Required to field 'ChargeTitle' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("SuiteID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'SuiteID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("SuiteID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'SuiteID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.SuiteIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'SuiteID' is required. Either set @Required to field 'SuiteID' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ExpPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ExpPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ExpPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ExpPrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ExpPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ExpPrice' is required. Either set @Required to field 'ExpPrice' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("IncPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'IncPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IncPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'IncPrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.IncPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'IncPrice' is required. Either set @Required to field 'IncPrice' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("HowTo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'HowTo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("HowTo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'HowTo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.HowToIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'HowTo' is required. Either set @Required to field 'HowTo' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("ExpIncID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ExpIncID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ExpIncID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ExpIncID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ExpIncIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ExpIncID' is required. Either set @Required to field 'ExpIncID' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("Comment")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Comment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Comment' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.CommentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Comment' is required. Either set @Required to field 'Comment' or migrate using RealmObjectSchema.setNullable().");
        }

        // Only reached when all 14 fields pass. The result is what accessors later read their
        // indices from.
        return columnInfo;
    }

    /**
     * The table name is the class name with the class_ prefix, matching the name used in
     * validateTable.
     */
    public static String getTableName() {
        return "class_RealmAdminExpenses";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one managed object from a JSONObject. Only keys present in the JSON are
     * touched: an absent key leaves an updated row's value as it was, or leaves a new row with its
     * defaults. A present key with JSON null stores null.
     */
    @SuppressWarnings("cast")
    public static com.cyviza.apartment.realm.RealmAdminExpenses createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when objects are created from JSON.
        final List<String> excludeFields = Collections.emptyList();
        com.cyviza.apartment.realm.RealmAdminExpenses obj = null;
        // In update mode the ID is looked up first. A match binds a proxy to that row instead of
        // creating one, so repeated loads of the same ID rewrite a single row.
        if (update) {
            Table table = realm.getTable(com.cyviza.apartment.realm.RealmAdminExpenses.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            if (!json.isNull("ID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("ID"));
            }
            // rowIndex stays -1 when there is no match or when ID is JSON null, and then creation
            // below takes over.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false for acceptDefaultValue keeps construction-time defaults from
                    // overwriting the matched row's stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.cyviza.apartment.realm.RealmAdminExpenses.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmAdminExpensesRealmProxy();
                } finally {
                    // Clearing in finally leaves no stale row binding in the thread-local context,
                    // even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is off or no row matched. A new object is then created
        // with the JSON ID and defaults accepted.
        if (obj == null) {
            if (json.has("ID")) {
                if (json.isNull("ID")) {
                    obj = (io.realm.RealmAdminExpensesRealmProxy) realm.createObjectInternal(com.cyviza.apartment.realm.RealmAdminExpenses.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RealmAdminExpensesRealmProxy) realm.createObjectInternal(com.cyviza.apartment.realm.RealmAdminExpenses.class, json.getInt("ID"), true, excludeFields);
                }
            } else {
                // A JSON object without an ID key cannot become a row, because every row needs its
                // primary key at creation.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ID'.");
            }
        }
        // Each string field follows the same pattern. For example, {"ID":3,"Title":null} sets
        // Title to null on row 3 and leaves ChargeID untouched.
        if (json.has("ChargeID")) {
            if (json.isNull("ChargeID")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ChargeID(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ChargeID((String) json.getString("ChargeID"));
            }
        }
        if (json.has("ChargeTitle")) {
            if (json.isNull("ChargeTitle")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ChargeTitle(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ChargeTitle((String) json.getString("ChargeTitle"));
            }
        }
        if (json.has("Title")) {
            if (json.isNull("Title")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Title(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Title((String) json.getString("Title"));
            }
        }
        if (json.has("SuiteID")) {
            if (json.isNull("SuiteID")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$SuiteID(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$SuiteID((String) json.getString("SuiteID"));
            }
        }
        if (json.has("ExpPrice")) {
            if (json.isNull("ExpPrice")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ExpPrice(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ExpPrice((String) json.getString("ExpPrice"));
            }
        }
        if (json.has("IncPrice")) {
            if (json.isNull("IncPrice")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$IncPrice(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$IncPrice((String) json.getString("IncPrice"));
            }
        }
        if (json.has("Role")) {
            if (json.isNull("Role")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Role(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Role((String) json.getString("Role"));
            }
        }
        if (json.has("HowTo")) {
            if (json.isNull("HowTo")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$HowTo(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$HowTo((String) json.getString("HowTo"));
            }
        }
        if (json.has("ExpensePrice")) {
            if (json.isNull("ExpensePrice")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ExpensePrice(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ExpensePrice((String) json.getString("ExpensePrice"));
            }
        }
        if (json.has("IncomePrice")) {
            if (json.isNull("IncomePrice")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$IncomePrice(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$IncomePrice((String) json.getString("IncomePrice"));
            }
        }
        if (json.has("ExpIncID")) {
            if (json.isNull("ExpIncID")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ExpIncID(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ExpIncID((String) json.getString("ExpIncID"));
            }
        }
        if (json.has("Color")) {
            if (json.isNull("Color")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Color(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Color((String) json.getString("Color"));
            }
        }
        if (json.has("Comment")) {
            if (json.isNull("Comment")) {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Comment(null);
            } else {
                ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Comment((String) json.getString("Comment"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from a stream into a new unmanaged model object, then copies it into
     * the realm. Unlike the JSONObject path, it never updates an existing row; copyToRealm creates
     * a new one.
     */
    @SuppressWarnings("cast")
    public static com.cyviza.apartment.realm.RealmAdminExpenses createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Fields are set on a plain model instance first, because the stream delivers keys in
        // arbitrary order and the ID might arrive after other fields.
        final com.cyviza.apartment.realm.RealmAdminExpenses obj = new com.cyviza.apartment.realm.RealmAdminExpenses();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ID")) {
                // A null ID is consumed with skipValue before throwing, so the reader is
                // positioned past the value when the exception escapes.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ID' to null.");
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ID((int) reader.nextInt());
                }
                // Records that ID appeared at all, so the check after the loop can reject objects
                // without one.
                jsonHasPrimaryKey = true;
            } else if (name.equals("ChargeID")) {
                // A JSON null for a string field is consumed with skipValue and stored as null.
                // Other tokens are read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ChargeID(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ChargeID((String) reader.nextString());
                }
            } else if (name.equals("ChargeTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ChargeTitle(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ChargeTitle((String) reader.nextString());
                }
            } else if (name.equals("Title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Title(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Title((String) reader.nextString());
                }
            } else if (name.equals("SuiteID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$SuiteID(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$SuiteID((String) reader.nextString());
                }
            } else if (name.equals("ExpPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ExpPrice(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ExpPrice((String) reader.nextString());
                }
            } else if (name.equals("IncPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$IncPrice(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$IncPrice((String) reader.nextString());
                }
            } else if (name.equals("Role")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Role(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Role((String) reader.nextString());
                }
            } else if (name.equals("HowTo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$HowTo(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$HowTo((String) reader.nextString());
                }
            } else if (name.equals("ExpensePrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ExpensePrice(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ExpensePrice((String) reader.nextString());
                }
            } else if (name.equals("IncomePrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$IncomePrice(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$IncomePrice((String) reader.nextString());
                }
            } else if (name.equals("ExpIncID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ExpIncID(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$ExpIncID((String) reader.nextString());
                }
            } else if (name.equals("Color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Color(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Color((String) reader.nextString());
                }
            } else if (name.equals("Comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Comment(null);
                } else {
                    ((RealmAdminExpensesRealmProxyInterface) obj).realmSet$Comment((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped with their whole value. For example,
                // {"ID":3,"Extra":[1,2]} loads ID 3 and ignores Extra.
                reader.skipValue();
            }
        }
        // Closing the object before the ID check keeps the reader consistent even when the check
        // then throws.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ID'.");
        }
        // copyToRealm does the managed insert. A duplicate ID at that point is handled by
        // copyToRealm, not by this method.
        return realm.copyToRealm(obj);
    }

    /**
     * Decides how an object enters the realm: reject it, return it unchanged, return a cached
     * result, update a matching row, or create a new row. The cache maps source objects to the
     * proxies already made for them during one operation.
     */
    public static com.cyviza.apartment.realm.RealmAdminExpenses copyOrUpdate(Realm realm, com.cyviza.apartment.realm.RealmAdminExpenses object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Proxies bound to a realm opened on another thread are refused. Comparing threadId is how
        // the two instances are told apart.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with the same path needs no copy, so it is returned
        // as-is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // Returning the cached proxy means a source object seen earlier in the same operation maps
        // to the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.cyviza.apartment.realm.RealmAdminExpenses) cachedRealmObject;
        }
        com.cyviza.apartment.realm.RealmAdminExpenses realmObject = null;
        // canUpdate starts as the caller's update flag and drops to false when no row has this ID.
        // That turns an update request into a plain copy for new keys.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.cyviza.apartment.realm.RealmAdminExpenses.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmAdminExpensesRealmProxyInterface) object).realmGet$ID());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is built over the existing row with defaults refused, so update
                    // can overwrite only the fields it copies.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.cyviza.apartment.realm.RealmAdminExpenses.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmAdminExpensesRealmProxy();
                    // The proxy is cached before update runs, so any later lookup of the same
                    // source object during this operation finds it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // For example, with update true and ID 7 already stored, the existing row is rewritten;
        // with ID 8 absent, copy creates a row keyed 8.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source object's ID and copies the thirteen strings into it.
     * createObjectInternal gets acceptDefaultValue false, so only the copied values land in the
     * row.
     */
    public static com.cyviza.apartment.realm.RealmAdminExpenses copy(Realm realm, com.cyviza.apartment.realm.RealmAdminExpenses newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.cyviza.apartment.realm.RealmAdminExpenses) cachedRealmObject;
        }
        // Creating the row with its primary key up front is required, since realmSet$ID rejects
        // key changes once construction is finished.
        com.cyviza.apartment.realm.RealmAdminExpenses realmObject = realm.createObjectInternal(com.cyviza.apartment.realm.RealmAdminExpenses.class, ((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$ID(), false, Collections.<String>emptyList());
        // The cache entry is stored before the fields are filled, so a repeat lookup of newObject
        // during this copy returns this proxy instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$ChargeID(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$ChargeID());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$ChargeTitle(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$ChargeTitle());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$Title(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$Title());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$SuiteID(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$SuiteID());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$ExpPrice(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$ExpPrice());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$IncPrice(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$IncPrice());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$Role(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$Role());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$HowTo(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$HowTo());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$ExpensePrice(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$ExpensePrice());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$IncomePrice(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$IncomePrice());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$ExpIncID(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$ExpIncID());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$Color(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$Color());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$Comment(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$Comment());
        // The result is the managed proxy, not newObject; newObject stays unmanaged and unchanged.
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index. An
     * existing row with the same ID makes it throw a duplicate-key exception instead of updating.
     */
    public static long insert(Realm realm, com.cyviza.apartment.realm.RealmAdminExpenses object, Map<RealmModel, Long> cache) {
        // An object already managed in this realm is not inserted again; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column info are fetched once and reused for every native write
        // below.
        Table table = realm.getTable(com.cyviza.apartment.realm.RealmAdminExpenses.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAdminExpensesColumnInfo columnInfo = (RealmAdminExpensesColumnInfo) realm.schema.getColumnInfo(com.cyviza.apartment.realm.RealmAdminExpenses.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmAdminExpensesRealmProxyInterface objProxy = (RealmAdminExpensesRealmProxyInterface) object;
        // rowIndex stays -1 unless the native search finds the ID. That value decides between
        // adding a row and raising the duplicate error.
        long rowIndex = -1L;
        Integer primaryKeyValue = objProxy.realmGet$ID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmAdminExpensesRealmProxyInterface) object).realmGet$ID());
        }
        // For example, inserting ID 5 into a table without 5 adds an empty row keyed 5; inserting
        // 5 again reaches throwDuplicatePrimaryKeyException.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((RealmAdminExpensesRealmProxyInterface) object).realmGet$ID(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records source object to row index, so later calls in the same batch can skip
        // this object.
        cache.put(object, rowIndex);
        String realmGet$ChargeID = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ChargeID();
        // A null string is skipped rather than written. On a freshly added row this leaves the
        // column at whatever the new row holds, which is where insert differs from insertOrUpdate.
        if (realmGet$ChargeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ChargeIDIndex, rowIndex, realmGet$ChargeID, false);
        }
        String realmGet$ChargeTitle = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ChargeTitle();
        if (realmGet$ChargeTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ChargeTitleIndex, rowIndex, realmGet$ChargeTitle, false);
        }
        String realmGet$Title = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
        }
        String realmGet$SuiteID = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$SuiteID();
        if (realmGet$SuiteID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, realmGet$SuiteID, false);
        }
        String realmGet$ExpPrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ExpPrice();
        if (realmGet$ExpPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExpPriceIndex, rowIndex, realmGet$ExpPrice, false);
        }
        String realmGet$IncPrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$IncPrice();
        if (realmGet$IncPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncPriceIndex, rowIndex, realmGet$IncPrice, false);
        }
        String realmGet$Role = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Role();
        if (realmGet$Role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RoleIndex, rowIndex, realmGet$Role, false);
        }
        String realmGet$HowTo = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$HowTo();
        if (realmGet$HowTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.HowToIndex, rowIndex, realmGet$HowTo, false);
        }
        String realmGet$ExpensePrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ExpensePrice();
        if (realmGet$ExpensePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, realmGet$ExpensePrice, false);
        }
        String realmGet$IncomePrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$IncomePrice();
        if (realmGet$IncomePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, realmGet$IncomePrice, false);
        }
        String realmGet$ExpIncID = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ExpIncID();
        if (realmGet$ExpIncID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExpIncIDIndex, rowIndex, realmGet$ExpIncID, false);
        }
        String realmGet$Color = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Color();
        if (realmGet$Color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
        }
        String realmGet$Comment = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Comment();
        if (realmGet$Comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentIndex, rowIndex, realmGet$Comment, false);
        }
        // Returns the row index, which is the same value cached for the object above.
        return rowIndex;
    }

    /**
     * Batch form of insert. It fetches the table, pointer, column info and key column once, then
     * applies the single-object rules to each element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.cyviza.apartment.realm.RealmAdminExpenses.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAdminExpensesColumnInfo columnInfo = (RealmAdminExpensesColumnInfo) realm.schema.getColumnInfo(com.cyviza.apartment.realm.RealmAdminExpenses.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.cyviza.apartment.realm.RealmAdminExpenses object = null;
        while (objects.hasNext()) {
            object = (com.cyviza.apartment.realm.RealmAdminExpenses) objects.next();
            // Elements already in the cache are skipped, so an object repeated in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                // Managed objects from this realm are only recorded in the cache with their
                // current row index; nothing is written for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = -1L;
                    RealmAdminExpensesRealmProxyInterface objProxy = (RealmAdminExpensesRealmProxyInterface) object;
                    Integer primaryKeyValue = objProxy.realmGet$ID();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmAdminExpensesRealmProxyInterface) object).realmGet$ID());
                    }
                    if (rowIndex == -1L) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(((RealmAdminExpensesRealmProxyInterface) object).realmGet$ID(), false);
                    } else {
                        // A key already present in the table, including one added earlier in this
                        // same batch, stops the batch with the duplicate-key exception. Rows
                        // written before that point remain.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    // Caching happens before the field writes, matching the single-object insert.
                    cache.put(object, rowIndex);
                    String realmGet$ChargeID = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ChargeID();
                    if (realmGet$ChargeID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ChargeIDIndex, rowIndex, realmGet$ChargeID, false);
                    }
                    String realmGet$ChargeTitle = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ChargeTitle();
                    if (realmGet$ChargeTitle != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ChargeTitleIndex, rowIndex, realmGet$ChargeTitle, false);
                    }
                    String realmGet$Title = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Title();
                    if (realmGet$Title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
                    }
                    String realmGet$SuiteID = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$SuiteID();
                    if (realmGet$SuiteID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, realmGet$SuiteID, false);
                    }
                    String realmGet$ExpPrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ExpPrice();
                    if (realmGet$ExpPrice != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ExpPriceIndex, rowIndex, realmGet$ExpPrice, false);
                    }
                    String realmGet$IncPrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$IncPrice();
                    if (realmGet$IncPrice != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.IncPriceIndex, rowIndex, realmGet$IncPrice, false);
                    }
                    String realmGet$Role = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Role();
                    if (realmGet$Role != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.RoleIndex, rowIndex, realmGet$Role, false);
                    }
                    String realmGet$HowTo = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$HowTo();
                    if (realmGet$HowTo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.HowToIndex, rowIndex, realmGet$HowTo, false);
                    }
                    String realmGet$ExpensePrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ExpensePrice();
                    if (realmGet$ExpensePrice != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, realmGet$ExpensePrice, false);
                    }
                    String realmGet$IncomePrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$IncomePrice();
                    if (realmGet$IncomePrice != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, realmGet$IncomePrice, false);
                    }
                    String realmGet$ExpIncID = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ExpIncID();
                    if (realmGet$ExpIncID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ExpIncIDIndex, rowIndex, realmGet$ExpIncID, false);
                    }
                    String realmGet$Color = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Color();
                    if (realmGet$Color != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
                    }
                    String realmGet$Comment = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Comment();
                    if (realmGet$Comment != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.CommentIndex, rowIndex, realmGet$Comment, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that a matching ID reuses the existing row instead of throwing, and null
     * strings are written as explicit nulls. The result is that the row ends up mirroring the
     * object exactly.
     */
    public static long insertOrUpdate(Realm realm, com.cyviza.apartment.realm.RealmAdminExpenses object, Map<RealmModel, Long> cache) {
        // Already-managed objects from this realm return their row index without any writes.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.cyviza.apartment.realm.RealmAdminExpenses.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAdminExpensesColumnInfo columnInfo = (RealmAdminExpensesColumnInfo) realm.schema.getColumnInfo(com.cyviza.apartment.realm.RealmAdminExpenses.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmAdminExpensesRealmProxyInterface objProxy = (RealmAdminExpensesRealmProxyInterface) object;
        long rowIndex = -1L;
        Integer primaryKeyValue = objProxy.realmGet$ID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmAdminExpensesRealmProxyInterface) object).realmGet$ID());
        }
        // Only a missing key adds a row. For example, ID 5 present reuses its row; ID 6 absent
        // adds a row keyed 6.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((RealmAdminExpensesRealmProxyInterface) object).realmGet$ID(), false);
        }
        // The cache gets the row index whether the row was found or added.
        cache.put(object, rowIndex);
        String realmGet$ChargeID = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ChargeID();
        if (realmGet$ChargeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ChargeIDIndex, rowIndex, realmGet$ChargeID, false);
        } else {
            // An explicit null here clears any value the reused row held before. Skipping it, as
            // insert does, would leave stale data.
            Table.nativeSetNull(tableNativePtr, columnInfo.ChargeIDIndex, rowIndex, false);
        }
        String realmGet$ChargeTitle = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ChargeTitle();
        if (realmGet$ChargeTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ChargeTitleIndex, rowIndex, realmGet$ChargeTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ChargeTitleIndex, rowIndex, false);
        }
        String realmGet$Title = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TitleIndex, rowIndex, false);
        }
        String realmGet$SuiteID = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$SuiteID();
        if (realmGet$SuiteID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, realmGet$SuiteID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, false);
        }
        String realmGet$ExpPrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ExpPrice();
        if (realmGet$ExpPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExpPriceIndex, rowIndex, realmGet$ExpPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExpPriceIndex, rowIndex, false);
        }
        String realmGet$IncPrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$IncPrice();
        if (realmGet$IncPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncPriceIndex, rowIndex, realmGet$IncPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IncPriceIndex, rowIndex, false);
        }
        String realmGet$Role = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Role();
        if (realmGet$Role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RoleIndex, rowIndex, realmGet$Role, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RoleIndex, rowIndex, false);
        }
        String realmGet$HowTo = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$HowTo();
        if (realmGet$HowTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.HowToIndex, rowIndex, realmGet$HowTo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.HowToIndex, rowIndex, false);
        }
        String realmGet$ExpensePrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ExpensePrice();
        if (realmGet$ExpensePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, realmGet$ExpensePrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, false);
        }
        String realmGet$IncomePrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$IncomePrice();
        if (realmGet$IncomePrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, realmGet$IncomePrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, false);
        }
        String realmGet$ExpIncID = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ExpIncID();
        if (realmGet$ExpIncID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExpIncIDIndex, rowIndex, realmGet$ExpIncID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExpIncIDIndex, rowIndex, false);
        }
        String realmGet$Color = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Color();
        if (realmGet$Color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ColorIndex, rowIndex, false);
        }
        String realmGet$Comment = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Comment();
        if (realmGet$Comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentIndex, rowIndex, realmGet$Comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CommentIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table lookups happen once, cached elements are skipped, and
     * each remaining element is upserted with full overwrite of its thirteen strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.cyviza.apartment.realm.RealmAdminExpenses.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAdminExpensesColumnInfo columnInfo = (RealmAdminExpensesColumnInfo) realm.schema.getColumnInfo(com.cyviza.apartment.realm.RealmAdminExpenses.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.cyviza.apartment.realm.RealmAdminExpenses object = null;
        while (objects.hasNext()) {
            object = (com.cyviza.apartment.realm.RealmAdminExpenses) objects.next();
            // The cache check also makes duplicate objects within one iterator cost a single
            // write.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = -1L;
                    RealmAdminExpensesRealmProxyInterface objProxy = (RealmAdminExpensesRealmProxyInterface) object;
                    Integer primaryKeyValue = objProxy.realmGet$ID();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmAdminExpensesRealmProxyInterface) object).realmGet$ID());
                    }
                    // Existing keys reuse their row; nothing here throws on duplicates, unlike the
                    // batch insert.
                    if (rowIndex == -1L) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(((RealmAdminExpensesRealmProxyInterface) object).realmGet$ID(), false);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$ChargeID = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ChargeID();
                    if (realmGet$ChargeID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ChargeIDIndex, rowIndex, realmGet$ChargeID, false);
                    } else {
                        // Explicit nulls mean a field cleared on the object is also cleared on the
                        // reused row.
                        Table.nativeSetNull(tableNativePtr, columnInfo.ChargeIDIndex, rowIndex, false);
                    }
                    String realmGet$ChargeTitle = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ChargeTitle();
                    if (realmGet$ChargeTitle != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ChargeTitleIndex, rowIndex, realmGet$ChargeTitle, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ChargeTitleIndex, rowIndex, false);
                    }
                    String realmGet$Title = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Title();
                    if (realmGet$Title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.TitleIndex, rowIndex, false);
                    }
                    String realmGet$SuiteID = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$SuiteID();
                    if (realmGet$SuiteID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, realmGet$SuiteID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, false);
                    }
                    String realmGet$ExpPrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ExpPrice();
                    if (realmGet$ExpPrice != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ExpPriceIndex, rowIndex, realmGet$ExpPrice, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ExpPriceIndex, rowIndex, false);
                    }
                    String realmGet$IncPrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$IncPrice();
                    if (realmGet$IncPrice != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.IncPriceIndex, rowIndex, realmGet$IncPrice, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.IncPriceIndex, rowIndex, false);
                    }
                    String realmGet$Role = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Role();
                    if (realmGet$Role != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.RoleIndex, rowIndex, realmGet$Role, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.RoleIndex, rowIndex, false);
                    }
                    String realmGet$HowTo = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$HowTo();
                    if (realmGet$HowTo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.HowToIndex, rowIndex, realmGet$HowTo, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.HowToIndex, rowIndex, false);
                    }
                    String realmGet$ExpensePrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ExpensePrice();
                    if (realmGet$ExpensePrice != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, realmGet$ExpensePrice, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ExpensePriceIndex, rowIndex, false);
                    }
                    String realmGet$IncomePrice = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$IncomePrice();
                    if (realmGet$IncomePrice != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, realmGet$IncomePrice, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.IncomePriceIndex, rowIndex, false);
                    }
                    String realmGet$ExpIncID = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$ExpIncID();
                    if (realmGet$ExpIncID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ExpIncIDIndex, rowIndex, realmGet$ExpIncID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ExpIncIDIndex, rowIndex, false);
                    }
                    String realmGet$Color = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Color();
                    if (realmGet$Color != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ColorIndex, rowIndex, realmGet$Color, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ColorIndex, rowIndex, false);
                    }
                    String realmGet$Comment = ((RealmAdminExpensesRealmProxyInterface)object).realmGet$Comment();
                    if (realmGet$Comment != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.CommentIndex, rowIndex, realmGet$Comment, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.CommentIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, limited by depth. currentDepth above maxDepth
     * or a null input yields null; for example, maxDepth 0 copies at depth 0 and returns null at
     * depth 1. The cache keeps one unmanaged copy per source object together with the shallowest
     * depth it was reached at.
     */
    public static com.cyviza.apartment.realm.RealmAdminExpenses createDetachedCopy(com.cyviza.apartment.realm.RealmAdminExpenses realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.cyviza.apartment.realm.RealmAdminExpenses unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.cyviza.apartment.realm.RealmAdminExpenses)cachedObject.object;
            }
            // Reached when the object was cached at a deeper level. For example, cached at
            // minDepth 2 and now seen at 1, the same instance is reused and refilled below with
            // minDepth lowered to 1; seen at 3, the cached instance is returned as-is.
            unmanagedObject = (com.cyviza.apartment.realm.RealmAdminExpenses)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new copy is cached before its fields are filled, so a later lookup of the same
            // source during this operation finds it.
            unmanagedObject = new com.cyviza.apartment.realm.RealmAdminExpenses();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$ID(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$ID());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$ChargeID(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$ChargeID());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$ChargeTitle(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$ChargeTitle());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$Title(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$Title());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$SuiteID(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$SuiteID());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$ExpPrice(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$ExpPrice());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$IncPrice(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$IncPrice());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$Role(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$Role());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$HowTo(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$HowTo());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$ExpensePrice(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$ExpensePrice());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$IncomePrice(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$IncomePrice());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$ExpIncID(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$ExpIncID());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$Color(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$Color());
        ((RealmAdminExpensesRealmProxyInterface) unmanagedObject).realmSet$Comment(((RealmAdminExpensesRealmProxyInterface) realmObject).realmGet$Comment());
        // Every field, including ID, is copied. The returned object is a plain model instance with
        // no link to the realm.
        return unmanagedObject;
    }

    /**
     * Copies the thirteen strings from newObject onto an existing managed object and returns it.
     * ID is not copied because both objects already share the key that matched the row; the cache
     * parameter goes unused here.
     */
    static com.cyviza.apartment.realm.RealmAdminExpenses update(Realm realm, com.cyviza.apartment.realm.RealmAdminExpenses realmObject, com.cyviza.apartment.realm.RealmAdminExpenses newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$ChargeID(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$ChargeID());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$ChargeTitle(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$ChargeTitle());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$Title(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$Title());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$SuiteID(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$SuiteID());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$ExpPrice(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$ExpPrice());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$IncPrice(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$IncPrice());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$Role(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$Role());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$HowTo(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$HowTo());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$ExpensePrice(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$ExpensePrice());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$IncomePrice(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$IncomePrice());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$ExpIncID(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$ExpIncID());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$Color(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$Color());
        ((RealmAdminExpensesRealmProxyInterface) realmObject).realmSet$Comment(((RealmAdminExpensesRealmProxyInterface) newObject).realmGet$Comment());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed-realm object prints a fixed text instead of calling accessors that
        // would fail validation.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, a row with ID 7 and only Title set prints as RealmAdminExpenses =
        // [{ID:7},{ChargeID:null},{ChargeTitle:null},{Title:...}, and so on through Comment.
        StringBuilder stringBuilder = new StringBuilder("RealmAdminExpenses = [");
        stringBuilder.append("{ID:");
        stringBuilder.append(realmGet$ID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ChargeID:");
        // Each getter runs twice for non-null values, once for the test and once for the append,
        // so each field is read from the row twice.
        stringBuilder.append(realmGet$ChargeID() != null ? realmGet$ChargeID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ChargeTitle:");
        stringBuilder.append(realmGet$ChargeTitle() != null ? realmGet$ChargeTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Title:");
        stringBuilder.append(realmGet$Title() != null ? realmGet$Title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SuiteID:");
        stringBuilder.append(realmGet$SuiteID() != null ? realmGet$SuiteID() : "null");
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
        stringBuilder.append("{HowTo:");
        stringBuilder.append(realmGet$HowTo() != null ? realmGet$HowTo() : "null");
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
        stringBuilder.append("{ExpIncID:");
        stringBuilder.append(realmGet$ExpIncID() != null ? realmGet$ExpIncID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Color:");
        stringBuilder.append(realmGet$Color() != null ? realmGet$Color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Comment:");
        stringBuilder.append(realmGet$Comment() != null ? realmGet$Comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding state that static helpers use to tell whether an object is managed and
     * by which realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity hash from realm path, table name and row index, so two proxies on the same row hash
     * alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half. For
        // example, row 5 contributes 5, and row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged RealmAdminExpenses never equals a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        RealmAdminExpensesRealmProxy aRealmAdminExpenses = (RealmAdminExpensesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmAdminExpenses.proxyState.getRealm$realm().getPath();
        // Null paths compare equal only to null, so the path test is symmetric.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmAdminExpenses.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table have matched, because an index only
        // identifies a row within one table.
        if (proxyState.getRow$realm().getIndex() != aRealmAdminExpenses.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
