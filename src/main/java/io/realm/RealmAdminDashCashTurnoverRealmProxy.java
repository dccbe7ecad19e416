/*
 * Binds the RealmAdminDashCashTurnover model to the Realm table class_RealmAdminDashCashTurnover,
 * which has eleven nullable string columns with TurnoverID as primary key. A managed instance
 * holds a ProxyState that points at one row, and every accessor goes through it, using column
 * indexes cached in a RealmAdminDashCashTurnoverColumnInfo. Static helpers cover the other routes
 * into and out of the table: declaring and validating the schema, building rows from JSON, copying
 * or updating from unmanaged objects, bulk inserts through the raw table pointer, and detached
 * copies. Managed proxies are built by filling the thread-local BaseRealm.objectContext,
 * constructing, then clearing that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cyviza.apartment.realm.RealmAdminDashCashTurnover;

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
 * Each managed instance stands for one table row. Getters read the row, setters write it, and
 * equals and hashCode compare row identity rather than field values. It extends the model, so it
 * can be returned wherever a RealmAdminDashCashTurnover is expected.
 */
public class RealmAdminDashCashTurnoverRealmProxy extends RealmAdminDashCashTurnover
    implements RealmObjectProxy, RealmAdminDashCashTurnoverRealmProxyInterface {

    /**
     * Holds the table position of each of the eleven columns, resolved by name once so accessors
     * can address cells by a long index instead of looking up a name each time. The same values
     * are also kept in a name-keyed map passed to setIndicesMap.
     */
    static final class RealmAdminDashCashTurnoverColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column positions in the table. Each is filled from getValidColumnIndex for the field of
         * the same name and read by every getter, setter and bulk insert in the enclosing class.
         */
        public long TurnoverIDIndex;
        public long TowerIDIndex;
        public long SuiteIDIndex;
        public long AccountIDIndex;
        public long TransactionIDIndex;
        public long InPriceIndex;
        public long OutPriceIndex;
        public long OperationTypeIndex;
        public long SettlementTypeIndex;
        public long ParentIDIndex;
        public long CreateDateIndex;

        /**
         * Resolves every column by name against table, passing path and the model name along with
         * each lookup. Each result is stored twice: in its field and in indicesMap under the field
         * name.
         */
        RealmAdminDashCashTurnoverColumnInfo(String path, Table table) {
            // HashMap rounds the requested 11 up to 16 buckets; with the 0.75 load factor the
            // resize threshold is 12, so the eleven entries below fit without rehashing.
            Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.TurnoverIDIndex = getValidColumnIndex(path, table, "RealmAdminDashCashTurnover", "TurnoverID");
            indicesMap.put("TurnoverID", this.TurnoverIDIndex);

            this.TowerIDIndex = getValidColumnIndex(path, table, "RealmAdminDashCashTurnover", "TowerID");
            indicesMap.put("TowerID", this.TowerIDIndex);

            this.SuiteIDIndex = getValidColumnIndex(path, table, "RealmAdminDashCashTurnover", "SuiteID");
            indicesMap.put("SuiteID", this.SuiteIDIndex);

            this.AccountIDIndex = getValidColumnIndex(path, table, "RealmAdminDashCashTurnover", "AccountID");
            indicesMap.put("AccountID", this.AccountIDIndex);

            this.TransactionIDIndex = getValidColumnIndex(path, table, "RealmAdminDashCashTurnover", "TransactionID");
            indicesMap.put("TransactionID", this.TransactionIDIndex);

            this.InPriceIndex = getValidColumnIndex(path, table, "RealmAdminDashCashTurnover", "InPrice");
            indicesMap.put("InPrice", this.InPriceIndex);

            this.OutPriceIndex = getValidColumnIndex(path, table, "RealmAdminDashCashTurnover", "OutPrice");
            indicesMap.put("OutPrice", this.OutPriceIndex);

            this.OperationTypeIndex = getValidColumnIndex(path, table, "RealmAdminDashCashTurnover", "OperationType");
            indicesMap.put("OperationType", this.OperationTypeIndex);

            this.SettlementTypeIndex = getValidColumnIndex(path, table, "RealmAdminDashCashTurnover", "SettlementType");
            indicesMap.put("SettlementType", this.SettlementTypeIndex);

            this.ParentIDIndex = getValidColumnIndex(path, table, "RealmAdminDashCashTurnover", "ParentID");
            indicesMap.put("ParentID", this.ParentIDIndex);

            this.CreateDateIndex = getValidColumnIndex(path, table, "RealmAdminDashCashTurnover", "CreateDate");
            indicesMap.put("CreateDate", this.CreateDateIndex);

            // Publishes the name-to-index map to the ColumnInfo base only after all eleven entries
            // are in place.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all eleven indexes with those of other, so an existing instance can be
         * brought up to date in place instead of being replaced. other must be this same class;
         * any other ColumnInfo subtype fails the cast below with a ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RealmAdminDashCashTurnoverColumnInfo otherInfo = (RealmAdminDashCashTurnoverColumnInfo) other;
            this.TurnoverIDIndex = otherInfo.TurnoverIDIndex;
            this.TowerIDIndex = otherInfo.TowerIDIndex;
            this.SuiteIDIndex = otherInfo.SuiteIDIndex;
            this.AccountIDIndex = otherInfo.AccountIDIndex;
            this.TransactionIDIndex = otherInfo.TransactionIDIndex;
            this.InPriceIndex = otherInfo.InPriceIndex;
            this.OutPriceIndex = otherInfo.OutPriceIndex;
            this.OperationTypeIndex = otherInfo.OperationTypeIndex;
            this.SettlementTypeIndex = otherInfo.SettlementTypeIndex;
            this.ParentIDIndex = otherInfo.ParentIDIndex;
            this.CreateDateIndex = otherInfo.CreateDateIndex;

            // Also takes other's map, which keeps the fields and the map describing the same
            // positions.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the inherited clone so callers receive this column-info type
         * without a cast of their own.
         */
        @Override
        public final RealmAdminDashCashTurnoverColumnInfo clone() {
            return (RealmAdminDashCashTurnoverColumnInfo) super.clone();
        }

    }
    /**
     * Column indexes for the row's table. They are assigned in realm$injectObjectContext from the
     * context's column info and read by every accessor.
     */
    private RealmAdminDashCashTurnoverColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row, and carries the construction and default-value flags
     * that the setters consult. It is null until realm$injectObjectContext runs, which is why that
     * method treats a non-null value as already injected.
     */
    private ProxyState<RealmAdminDashCashTurnover> proxyState;
    /**
     * Field names in the same order as the columns declared in createRealmObjectSchema. The list
     * is built once in the static initializer and wrapped as unmodifiable, so getFieldNames can
     * hand out the one shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("TurnoverID");
        fieldNames.add("TowerID");
        fieldNames.add("SuiteID");
        fieldNames.add("AccountID");
        fieldNames.add("TransactionID");
        fieldNames.add("InPrice");
        fieldNames.add("OutPrice");
        fieldNames.add("OperationType");
        fieldNames.add("SettlementType");
        fieldNames.add("ParentID");
        fieldNames.add("CreateDate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the construction phase. After this, setters write through the row instead of applying
     * defaults, and the primary-key setter throws. proxyState must already be set when this body
     * runs; realm$injectObjectContext provides it from the thread-local context.
     */
    RealmAdminDashCashTurnoverRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and flags from the thread-local BaseRealm.objectContext
     * into a new ProxyState. Callers such as copyOrUpdate fill that context just before
     * constructing a proxy and clear it right after, so this must run while the context is set.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing state untouched, so injection happens once per
        // instance.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmAdminDashCashTurnoverColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmAdminDashCashTurnover>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made before construction finishes may store their values;
        // see realmSet$TowerID.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still usable before touching the row, then reads the
     * primary-key cell. The cast to String is a no-op, kept for uniformity with the other getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$TurnoverID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TurnoverIDIndex);
    }

    /**
     * The key is fixed once the row exists, because copyOrUpdate, insert and insertOrUpdate all
     * locate rows by this value.
     */
    public void realmSet$TurnoverID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked first, so an unusable Realm reports its own error before the
        // primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'TurnoverID' cannot be changed after object was created.");
    }

    /**
     * Reads the TowerID cell of this proxy's row through the cached column index, after the same
     * validity check every getter makes.
     */
    @SuppressWarnings("cast")
    public String realmGet$TowerID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TowerIDIndex);
    }

    /**
     * Has two write paths. While the proxy is still under construction, a value is stored only if
     * the context allowed default values, and it goes through the table with a trailing true flag.
     * After construction, the method checks the Realm and writes through the row. On both paths a
     * null value becomes a null cell, which the nullable column accepts.
     */
    public void realmSet$TowerID(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as for proxies that copyOrUpdate builds over
            // existing rows with false in the context, the construction-time value is dropped and
            // the cell keeps what the row already held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the row's table and index rather than the row itself, so the trailing
            // true flag can be passed with the value.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TowerIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.TowerIDIndex, row.getIndex(), value, true);
            return;
        }
        // From here on the proxy is fully built, so the Realm is checked before any write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TowerIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TowerIDIndex, value);
    }

    /**
     * Reads the SuiteID cell. Like every getter here, it fails through checkIfValid before reading
     * a row of an unusable Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$SuiteID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SuiteIDIndex);
    }

    /**
     * Writes SuiteID in two phases. A value set before construction finishes is kept only when
     * defaults are accepted; later writes go through the row after a validity check.
     */
    public void realmSet$SuiteID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default becomes a null cell, and the final true argument goes with it
                // just as for a non-null default.
                row.getTable().setNull(columnInfo.SuiteIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.SuiteIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the cell through Row.setNull instead of storing a
        // string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SuiteIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SuiteIDIndex, value);
    }

    /**
     * Reads AccountID from the bound row, using the index cached in columnInfo at injection time.
     */
    @SuppressWarnings("cast")
    public String realmGet$AccountID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AccountIDIndex);
    }

    /**
     * Stores AccountID, branching first on whether the proxy is still under construction and then
     * on whether the value is null, which gives four distinct write calls.
     */
    public void realmSet$AccountID(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time values are discarded when the context passed false for default
            // values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AccountIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.AccountIDIndex, row.getIndex(), value, true);
            return;
        }
        // Checked here rather than at the top because the construction branch above returns before
        // reaching it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AccountIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AccountIDIndex, value);
    }

    /**
     * Reads the TransactionID cell after confirming the Realm is usable.
     */
    @SuppressWarnings("cast")
    public String realmGet$TransactionID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransactionIDIndex);
    }

    /**
     * Writes TransactionID. A value supplied during construction goes to the table with the
     * default flag set, and only when defaults are accepted; a later value goes straight to the
     * row.
     */
    public void realmSet$TransactionID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null during construction is recorded as a null cell, not skipped.
                row.getTable().setNull(columnInfo.TransactionIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.TransactionIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null from a caller, such as copy passing on a null source field, clears the cell.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TransactionIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TransactionIDIndex, value);
    }

    /**
     * Returns InPrice as stored. The column holds text, so any number it represents stays a string
     * here.
     */
    @SuppressWarnings("cast")
    public String realmGet$InPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.InPriceIndex);
    }

    /**
     * Writes InPrice as text, under the same construction and null rules as the other non-key
     * setters.
     */
    public void realmSet$InPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction, null is written to the table with the default flag.
                row.getTable().setNull(columnInfo.InPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.InPriceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Post-construction null removes the stored text.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.InPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.InPriceIndex, value);
    }

    /**
     * Returns OutPrice as stored text, after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$OutPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.OutPriceIndex);
    }

    /**
     * Writes OutPrice. The construction branch returns early in every case, so the checkIfValid
     * below runs only for writes after construction.
     */
    public void realmSet$OutPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null construction-time value still produces a write, setting the cell to null.
                row.getTable().setNull(columnInfo.OutPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.OutPriceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null passed in after construction is stored as a null cell.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.OutPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.OutPriceIndex, value);
    }

    /**
     * Reads the OperationType cell from this proxy's row.
     */
    @SuppressWarnings("cast")
    public String realmGet$OperationType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.OperationTypeIndex);
    }

    /**
     * Writes OperationType. Before construction finishes, the value lands only if the context
     * accepted defaults; afterwards it is written to the row once the Realm is confirmed usable.
     */
    public void realmSet$OperationType(String value) {
        if (proxyState.isUnderConstruction()) {
            // This gate keeps construction-time values from overwriting stored cells when the
            // context passed false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.OperationTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.OperationTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null maps to setNull so the cell reads back as null rather than an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.OperationTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.OperationTypeIndex, value);
    }

    /**
     * Reads SettlementType through the cached column index.
     */
    @SuppressWarnings("cast")
    public String realmGet$SettlementType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SettlementTypeIndex);
    }

    /**
     * Writes SettlementType with the two-phase rule shared by every non-key setter.
     */
    public void realmSet$SettlementType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null default writes a null cell via the table call.
            if (value == null) {
                row.getTable().setNull(columnInfo.SettlementTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.SettlementTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, null is written as a null cell.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SettlementTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SettlementTypeIndex, value);
    }

    /**
     * Reads ParentID, which is stored as plain text like every other column here.
     */
    @SuppressWarnings("cast")
    public String realmGet$ParentID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ParentIDIndex);
    }

    /**
     * Writes ParentID. Before construction finishes it obeys the accept-default flag; after that,
     * every call writes to the row.
     */
    public void realmSet$ParentID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null during construction clears the cell with the default flag set.
                row.getTable().setNull(columnInfo.ParentIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ParentIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once built, null clears the ParentID cell.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ParentIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ParentIDIndex, value);
    }

    /**
     * Returns CreateDate as stored text. The column type is STRING, so no date parsing happens
     * here.
     */
    @SuppressWarnings("cast")
    public String realmGet$CreateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CreateDateIndex);
    }

    /**
     * Writes CreateDate as a string, with the same construction-phase gate and null handling as
     * the other value fields.
     */
    public void realmSet$CreateDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default becomes a null cell.
                row.getTable().setNull(columnInfo.CreateDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.CreateDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, a null argument clears CreateDate.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CreateDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CreateDateIndex, value);
    }

    /**
     * Declares the class in realmSchema when it is absent, with eleven STRING fields in the order
     * of FIELD_NAMES, and returns its object schema. When the class already exists, its schema is
     * returned as found, without looking at its fields; validateTable is what checks an existing
     * file's layout.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RealmAdminDashCashTurnover")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RealmAdminDashCashTurnover");
            // Only TurnoverID has its first two flags set. It is also the one field that
            // validateTable requires to be the primary key and to carry a search index.
            realmObjectSchema.add("TurnoverID", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.add("TowerID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("SuiteID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("AccountID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("TransactionID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("InPrice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("OutPrice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("OperationType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("SettlementType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("ParentID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("CreateDate", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("RealmAdminDashCashTurnover");
    }

    /**
     * Checks that an existing file's table matches this model and returns the resolved column
     * indexes. Any mismatch throws RealmMigrationNeededException carrying the file path. The
     * checks run in a fixed order: table present, column count, primary key, then for each field
     * its presence, STRING type and nullability, plus a search index on TurnoverID.
     */
    public static RealmAdminDashCashTurnoverColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The class_ prefix on the table name is the same one getTableName returns.
        if (!sharedRealm.hasTable("class_RealmAdminDashCashTurnover")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmAdminDashCashTurnover' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmAdminDashCashTurnover");
        final long columnCount = table.getColumnCount();
        // Fewer than eleven columns always fails. More than eleven fails unless allowExtraColumns
        // is set, in which case the count is only logged. For example, 12 columns with
        // allowExtraColumns true logs and carries on, while 10 columns throws whatever the flag.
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
        // Maps each column name to its type, so the per-field checks below can test presence and
        // type by name. It covers all columns, including any extras that were allowed.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolved before the primary-key check, because that check compares the table's key
        // column against TurnoverIDIndex.
        final RealmAdminDashCashTurnoverColumnInfo columnInfo = new RealmAdminDashCashTurnoverColumnInfo(sharedRealm.getPath(), table);

        // The table must have a primary key, and it must be the TurnoverID column. A key on any
        // other column is reported by that column's name.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'TurnoverID' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.TurnoverIDIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field TurnoverID");
            }
        }

        // From here each of the eleven fields gets the same three tests in turn: the name exists,
        // its type is STRING, and the column allows null.
        if (!columnTypes.containsKey("TurnoverID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TurnoverID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TurnoverID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'TurnoverID' in existing Realm file.");
        }
        // The key column must allow null, which fits createRealmObjectSchema leaving the last flag
        // false on TurnoverID, and lets lookups for a null key use findFirstNull.
        if (!table.isColumnNullable(columnInfo.TurnoverIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'TurnoverID' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Looks the column up by name again instead of using TurnoverIDIndex; both come from the
        // name TurnoverID.
        if (!table.hasSearchIndex(table.getColumnIndex("TurnoverID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'TurnoverID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("TowerID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TowerID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TowerID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'TowerID' in existing Realm file.");
        }
        // Non-key fields must be nullable too, since the setters and insertOrUpdate write null
        // cells for null values.
        if (!table.isColumnNullable(columnInfo.TowerIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TowerID' is required. Either set @Required to field 'TowerID' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("AccountID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'AccountID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("AccountID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'AccountID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.AccountIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'AccountID' is required. Either set @Required to field 'AccountID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("TransactionID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TransactionID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TransactionID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'TransactionID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.TransactionIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TransactionID' is required. Either set @Required to field 'TransactionID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("InPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'InPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("InPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'InPrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.InPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'InPrice' is required. Either set @Required to field 'InPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("OutPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'OutPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("OutPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'OutPrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.OutPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'OutPrice' is required. Either set @Required to field 'OutPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("OperationType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'OperationType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("OperationType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'OperationType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.OperationTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'OperationType' is required. Either set @Required to field 'OperationType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("SettlementType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'SettlementType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("SettlementType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'SettlementType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.SettlementTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'SettlementType' is required. Either set @Required to field 'SettlementType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ParentID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ParentID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ParentID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ParentID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ParentIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ParentID' is required. Either set @Required to field 'ParentID' or migrate using RealmObjectSchema.setNullable().");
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
        // Reached only when every check has passed. The indexes reflect this file's actual column
        // positions.
        return columnInfo;
    }

    /**
     * The same string validateTable looks up, so both name one table.
     */
    public static String getTableName() {
        return "class_RealmAdminDashCashTurnover";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the Realm and returns the managed object. With update true, it
     * first looks for a row whose TurnoverID equals the JSON key and wraps that row in a proxy;
     * otherwise, or when no row matches, it creates a row with that key. It then copies only the
     * fields present in json: absent keys leave cells alone, and JSON null clears them. For
     * example, with update true, a stored row A and {"TurnoverID":"A","InPrice":null}, only
     * InPrice changes, to null.
     */
    @SuppressWarnings("cast")
    public static RealmAdminDashCashTurnover createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when new rows are created from JSON.
        final List<String> excludeFields = Collections.emptyList();
        RealmAdminDashCashTurnover obj = null;
        if (update) {
            Table table = realm.getTable(RealmAdminDashCashTurnover.class);
            // Looks up rows by the table's own key column rather than through column info.
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so an object without
            // TurnoverID is matched against a row whose key is null.
            if (json.isNull("TurnoverID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("TurnoverID"));
            }
            // A matched row becomes the result. Its proxy is built with false for default values,
            // so construction cannot overwrite stored cells.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is cleared in finally, so a failure during construction does not
                // leave this row in the thread-local context for the next proxy built on this
                // thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmAdminDashCashTurnover.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmAdminDashCashTurnoverRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new row needs a TurnoverID key in the
        // JSON, though its value may be JSON null.
        if (obj == null) {
            if (!json.has("TurnoverID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'TurnoverID'.");
            }
            if (json.isNull("TurnoverID")) {
                // A JSON null key becomes a null primary key for the new row.
                obj = (io.realm.RealmAdminDashCashTurnoverRealmProxy) realm.createObjectInternal(RealmAdminDashCashTurnover.class, null, true, excludeFields);
            } else {
                obj = (io.realm.RealmAdminDashCashTurnoverRealmProxy) realm.createObjectInternal(RealmAdminDashCashTurnover.class, json.getString("TurnoverID"), true, excludeFields);
            }
        }
        // Each field below follows one rule: a missing key is skipped, JSON null stores null, and
        // anything else is read with getString. The (String) casts are redundant, because
        // getString already returns a String.
        if (json.has("TowerID")) {
            if (json.isNull("TowerID")) {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$TowerID(null);
            } else {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$TowerID((String) json.getString("TowerID"));
            }
        }
        if (json.has("SuiteID")) {
            if (json.isNull("SuiteID")) {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$SuiteID(null);
            } else {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$SuiteID((String) json.getString("SuiteID"));
            }
        }
        if (json.has("AccountID")) {
            if (json.isNull("AccountID")) {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$AccountID(null);
            } else {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$AccountID((String) json.getString("AccountID"));
            }
        }
        if (json.has("TransactionID")) {
            if (json.isNull("TransactionID")) {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$TransactionID(null);
            } else {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$TransactionID((String) json.getString("TransactionID"));
            }
        }
        if (json.has("InPrice")) {
            if (json.isNull("InPrice")) {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$InPrice(null);
            } else {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$InPrice((String) json.getString("InPrice"));
            }
        }
        if (json.has("OutPrice")) {
            if (json.isNull("OutPrice")) {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$OutPrice(null);
            } else {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$OutPrice((String) json.getString("OutPrice"));
            }
        }
        if (json.has("OperationType")) {
            if (json.isNull("OperationType")) {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$OperationType(null);
            } else {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$OperationType((String) json.getString("OperationType"));
            }
        }
        if (json.has("SettlementType")) {
            if (json.isNull("SettlementType")) {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$SettlementType(null);
            } else {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$SettlementType((String) json.getString("SettlementType"));
            }
        }
        if (json.has("ParentID")) {
            if (json.isNull("ParentID")) {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$ParentID(null);
            } else {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$ParentID((String) json.getString("ParentID"));
            }
        }
        if (json.has("CreateDate")) {
            if (json.isNull("CreateDate")) {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$CreateDate(null);
            } else {
                ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$CreateDate((String) json.getString("CreateDate"));
            }
        }
        // Either the proxy over the matched row or the one from createObjectInternal, with the
        // JSON fields already applied.
        return obj;
    }

    /**
     * Streams one JSON object into a fresh unmanaged RealmAdminDashCashTurnover, then hands it to
     * copyToRealm. Unlike createOrUpdateUsingJsonObject, it never looks for an existing row
     * itself. The key check comes after the whole object has been read, so every field is consumed
     * from the reader first.
     */
    @SuppressWarnings("cast")
    public static RealmAdminDashCashTurnover createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This unmanaged model is cast to the proxy interface below, so the model class itself
        // must implement those realmSet$ methods or the casts throw.
        final RealmAdminDashCashTurnover obj = new RealmAdminDashCashTurnover();
        // Set by a TurnoverID entry even when its value is JSON null, so an explicit null still
        // counts as a provided key.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("TurnoverID")) {
                // A JSON null has to be consumed with skipValue; otherwise the reader would still
                // sit on the null token and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$TurnoverID((String) null);
                } else {
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$TurnoverID((String) reader.nextString());
                }
                // Only this branch sets the flag, so JSON that lacks TurnoverID but has every
                // other field is still rejected below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("TowerID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$TowerID((String) null);
                } else {
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$TowerID((String) reader.nextString());
                }
            } else if (name.equals("SuiteID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$SuiteID((String) null);
                } else {
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$SuiteID((String) reader.nextString());
                }
            } else if (name.equals("AccountID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$AccountID((String) null);
                } else {
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$AccountID((String) reader.nextString());
                }
            } else if (name.equals("TransactionID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$TransactionID((String) null);
                } else {
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$TransactionID((String) reader.nextString());
                }
            } else if (name.equals("InPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$InPrice((String) null);
                } else {
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$InPrice((String) reader.nextString());
                }
            } else if (name.equals("OutPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$OutPrice((String) null);
                } else {
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$OutPrice((String) reader.nextString());
                }
            } else if (name.equals("OperationType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$OperationType((String) null);
                } else {
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$OperationType((String) reader.nextString());
                }
            } else if (name.equals("SettlementType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$SettlementType((String) null);
                } else {
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$SettlementType((String) reader.nextString());
                }
            } else if (name.equals("ParentID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$ParentID((String) null);
                } else {
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$ParentID((String) reader.nextString());
                }
            } else if (name.equals("CreateDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$CreateDate((String) null);
                } else {
                    ((RealmAdminDashCashTurnoverRealmProxyInterface) obj).realmSet$CreateDate((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON data does not stop parsing.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is left positioned after it for any caller reading
        // further.
        reader.endObject();
        // Checked only after endObject, so a missing key is reported for a fully consumed object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'TurnoverID'.");
        }
        // Returns the managed counterpart produced by copyToRealm, not the unmanaged object that
        // was filled above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for object in realm, taking the first matching case: reject an
     * object from another thread's Realm, return an object already managed by a Realm at the same
     * path, return an earlier result from cache, or copy or update. With update true and a row
     * already holding the same TurnoverID, that row's proxy gets the ten other fields through
     * update; otherwise copy creates a new row.
     */
    public static RealmAdminDashCashTurnover copyOrUpdate(Realm realm, RealmAdminDashCashTurnover object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Compares the thread ids of the owning Realm and the target. A managed object cannot be
        // carried across threads, so this throws before any work is done.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same file path means the object already lives in this Realm, so it is returned
        // unchanged, with no copy and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed objects made for them in one copy operation, so
        // a source seen twice yields the same result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAdminDashCashTurnover) cachedRealmObject;
        } else {
            RealmAdminDashCashTurnover realmObject = null;
            boolean canUpdate = update;
            // canUpdate starts as the caller's update flag and drops to false when no row has this
            // key, which sends the object to copy instead.
            if (canUpdate) {
                Table table = realm.getTable(RealmAdminDashCashTurnover.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TurnoverID();
                long rowIndex = Table.NO_MATCH;
                // A null key is matched against a row whose key is null, as on the JSON path.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Builds a proxy for the found row with default values disabled, so
                        // nothing set during construction overwrites the stored cells before
                        // update writes the new ones.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(RealmAdminDashCashTurnover.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.RealmAdminDashCashTurnoverRealmProxy();
                        // Cached before update runs, keyed by the source object.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // copy receives the caller's update flag unchanged.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's TurnoverID and fills the other ten columns from
     * newObject through the managed setters. The key goes to createObjectInternal rather than
     * being set afterwards, because realmSet$TurnoverID throws once construction has finished.
     */
    public static RealmAdminDashCashTurnover copy(Realm realm, RealmAdminDashCashTurnover newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier result instead of making a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmAdminDashCashTurnover) cachedRealmObject;
        } else {
            // The new row gets its key at creation; the empty list excludes no fields.
            RealmAdminDashCashTurnover realmObject = realm.createObjectInternal(RealmAdminDashCashTurnover.class, ((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$TurnoverID(), false, Collections.<String>emptyList());
            // The cache entry is made before the fields are copied, so the mapping exists as soon
            // as the row does.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$TowerID(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$TowerID());
            ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$SuiteID(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$SuiteID());
            ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$AccountID(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$AccountID());
            ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$TransactionID(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$TransactionID());
            ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$InPrice(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$InPrice());
            ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$OutPrice(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$OutPrice());
            ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$OperationType(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$OperationType());
            ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$SettlementType(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$SettlementType());
            ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$ParentID(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$ParentID());
            ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$CreateDate(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$CreateDate());
            // The fields were written through setters after construction, so each write passed
            // checkIfValid and a null source value became a null cell.
            return realmObject;
        }
    }

    /**
     * Writes object as a new row directly through the native table pointer, without building a
     * proxy, and returns its row index. A key that already exists reaches
     * throwDuplicatePrimaryKeyException, so insert does not overwrite existing rows. Null field
     * values are skipped rather than written, leaving those cells as the new row was created.
     */
    public static long insert(Realm realm, RealmAdminDashCashTurnover object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed by a Realm at this path is not inserted again. Its
            // existing row index is returned and nothing is cached.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmAdminDashCashTurnover.class);
        // The raw pointer is what the static native find and set calls below take.
        long tableNativePtr = table.getNativeTablePointer();
        RealmAdminDashCashTurnoverColumnInfo columnInfo = (RealmAdminDashCashTurnoverColumnInfo) realm.schema.getColumnInfo(RealmAdminDashCashTurnover.class);
        // The key column is read from the table on each call; the value columns come from the
        // schema's cached column info.
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TurnoverID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: inserting key A into a table with no row A adds a row and returns its index;
        // inserting A again finds that row and throws instead.
        if (rowIndex == Table.NO_MATCH) {
            // The row and its key are created together, before any other cell is written.
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index for object, so later lookups in the same operation can reuse it.
        cache.put(object, rowIndex);
        // Each of the ten value fields follows the same steps: read from object through its
        // getter, and written only when non-null. The trailing false contrasts with the true that
        // construction-time writes pass in the setters.
        String realmGet$TowerID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TowerID();
        if (realmGet$TowerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TowerIDIndex, rowIndex, realmGet$TowerID, false);
        }
        String realmGet$SuiteID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$SuiteID();
        if (realmGet$SuiteID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, realmGet$SuiteID, false);
        }
        String realmGet$AccountID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$AccountID();
        if (realmGet$AccountID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AccountIDIndex, rowIndex, realmGet$AccountID, false);
        }
        String realmGet$TransactionID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TransactionID();
        if (realmGet$TransactionID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransactionIDIndex, rowIndex, realmGet$TransactionID, false);
        }
        String realmGet$InPrice = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$InPrice();
        if (realmGet$InPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.InPriceIndex, rowIndex, realmGet$InPrice, false);
        }
        String realmGet$OutPrice = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$OutPrice();
        if (realmGet$OutPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OutPriceIndex, rowIndex, realmGet$OutPrice, false);
        }
        String realmGet$OperationType = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$OperationType();
        if (realmGet$OperationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OperationTypeIndex, rowIndex, realmGet$OperationType, false);
        }
        String realmGet$SettlementType = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$SettlementType();
        if (realmGet$SettlementType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SettlementTypeIndex, rowIndex, realmGet$SettlementType, false);
        }
        String realmGet$ParentID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$ParentID();
        if (realmGet$ParentID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ParentIDIndex, rowIndex, realmGet$ParentID, false);
        }
        String realmGet$CreateDate = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$CreateDate();
        if (realmGet$CreateDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CreateDateIndex, rowIndex, realmGet$CreateDate, false);
        }
        // The index of the newly added row; the duplicate case has thrown before this point.
        return rowIndex;
    }

    /**
     * Bulk form of insert. It resolves the table, column info and key column once, then handles
     * each object in turn with the same duplicate-key rule. A duplicate key throws partway
     * through, after rows for earlier objects have already been written in this loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmAdminDashCashTurnover.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAdminDashCashTurnoverColumnInfo columnInfo = (RealmAdminDashCashTurnoverColumnInfo) realm.schema.getColumnInfo(RealmAdminDashCashTurnover.class);
        long pkColumnIndex = table.getPrimaryKey();
        // Declared outside the loop and reassigned for each element; every element must be a
        // RealmAdminDashCashTurnover or the cast throws.
        RealmAdminDashCashTurnover object = null;
        while (objects.hasNext()) {
            object = (RealmAdminDashCashTurnover) objects.next();
            // Objects already in cache, whether from this loop or an earlier call sharing the map,
            // are not written again, so one appearing twice in the iterator is inserted once.
            if(!cache.containsKey(object)) {
                // A managed object from the same file only has its existing row index recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TurnoverID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // A second, different object carrying an already stored key ends the loop here
                    // with an exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached as soon as the row exists, before its cells are filled.
                cache.put(object, rowIndex);
                // Null values are skipped here, as in the single-object insert.
                String realmGet$TowerID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TowerID();
                if (realmGet$TowerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TowerIDIndex, rowIndex, realmGet$TowerID, false);
                }
                String realmGet$SuiteID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$SuiteID();
                if (realmGet$SuiteID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, realmGet$SuiteID, false);
                }
                String realmGet$AccountID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$AccountID();
                if (realmGet$AccountID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AccountIDIndex, rowIndex, realmGet$AccountID, false);
                }
                String realmGet$TransactionID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TransactionID();
                if (realmGet$TransactionID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransactionIDIndex, rowIndex, realmGet$TransactionID, false);
                }
                String realmGet$InPrice = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$InPrice();
                if (realmGet$InPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.InPriceIndex, rowIndex, realmGet$InPrice, false);
                }
                String realmGet$OutPrice = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$OutPrice();
                if (realmGet$OutPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.OutPriceIndex, rowIndex, realmGet$OutPrice, false);
                }
                String realmGet$OperationType = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$OperationType();
                if (realmGet$OperationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.OperationTypeIndex, rowIndex, realmGet$OperationType, false);
                }
                String realmGet$SettlementType = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$SettlementType();
                if (realmGet$SettlementType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SettlementTypeIndex, rowIndex, realmGet$SettlementType, false);
                }
                String realmGet$ParentID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$ParentID();
                if (realmGet$ParentID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ParentIDIndex, rowIndex, realmGet$ParentID, false);
                }
                String realmGet$CreateDate = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$CreateDate();
                if (realmGet$CreateDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CreateDateIndex, rowIndex, realmGet$CreateDate, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row already holding the same TurnoverID is reused instead of
     * rejected, and every value column is written, with null values turning into null cells.
     * Example: given a stored row A with TowerID T1 and an object with key A and TowerID null, row
     * A ends with TowerID null, where insert would have thrown on key A.
     */
    public static long insertOrUpdate(Realm realm, RealmAdminDashCashTurnover object, Map<RealmModel,Long> cache) {
        // A managed object from the same file returns its own row index without rewriting any
        // cell.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmAdminDashCashTurnover.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAdminDashCashTurnoverColumnInfo columnInfo = (RealmAdminDashCashTurnoverColumnInfo) realm.schema.getColumnInfo(RealmAdminDashCashTurnover.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TurnoverID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key adds a row; a found row's index is used as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        // Unlike insert, null is written explicitly with nativeSetNull, so an update clears old
        // values instead of keeping them.
        String realmGet$TowerID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TowerID();
        if (realmGet$TowerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TowerIDIndex, rowIndex, realmGet$TowerID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TowerIDIndex, rowIndex, false);
        }
        String realmGet$SuiteID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$SuiteID();
        if (realmGet$SuiteID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, realmGet$SuiteID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, false);
        }
        String realmGet$AccountID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$AccountID();
        if (realmGet$AccountID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AccountIDIndex, rowIndex, realmGet$AccountID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AccountIDIndex, rowIndex, false);
        }
        String realmGet$TransactionID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TransactionID();
        if (realmGet$TransactionID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransactionIDIndex, rowIndex, realmGet$TransactionID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TransactionIDIndex, rowIndex, false);
        }
        String realmGet$InPrice = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$InPrice();
        if (realmGet$InPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.InPriceIndex, rowIndex, realmGet$InPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.InPriceIndex, rowIndex, false);
        }
        String realmGet$OutPrice = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$OutPrice();
        if (realmGet$OutPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OutPriceIndex, rowIndex, realmGet$OutPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.OutPriceIndex, rowIndex, false);
        }
        String realmGet$OperationType = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$OperationType();
        if (realmGet$OperationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OperationTypeIndex, rowIndex, realmGet$OperationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.OperationTypeIndex, rowIndex, false);
        }
        String realmGet$SettlementType = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$SettlementType();
        if (realmGet$SettlementType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SettlementTypeIndex, rowIndex, realmGet$SettlementType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SettlementTypeIndex, rowIndex, false);
        }
        String realmGet$ParentID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$ParentID();
        if (realmGet$ParentID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ParentIDIndex, rowIndex, realmGet$ParentID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ParentIDIndex, rowIndex, false);
        }
        String realmGet$CreateDate = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$CreateDate();
        if (realmGet$CreateDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CreateDateIndex, rowIndex, realmGet$CreateDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreateDateIndex, rowIndex, false);
        }
        // The index of the row written, whether it was found or newly added.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Shared lookups are done once, then each object not yet in cache
     * is written to its found or new row, with every column overwritten, nulls included. Two
     * distinct objects with the same key in one call both land on the same row, and the later
     * one's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmAdminDashCashTurnover.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAdminDashCashTurnoverColumnInfo columnInfo = (RealmAdminDashCashTurnoverColumnInfo) realm.schema.getColumnInfo(RealmAdminDashCashTurnover.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmAdminDashCashTurnover object = null;
        while (objects.hasNext()) {
            object = (RealmAdminDashCashTurnover) objects.next();
            // Objects already in cache are skipped, so repeated references to one object are
            // written once.
            if(!cache.containsKey(object)) {
                // Same-file managed objects contribute their row index only.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TurnoverID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A key with no row gets a new row; otherwise the matched row is overwritten
                // below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                // Every column is written for each object, with null through nativeSetNull, so no
                // stale value from an earlier write of this row survives.
                String realmGet$TowerID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TowerID();
                if (realmGet$TowerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TowerIDIndex, rowIndex, realmGet$TowerID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TowerIDIndex, rowIndex, false);
                }
                String realmGet$SuiteID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$SuiteID();
                if (realmGet$SuiteID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, realmGet$SuiteID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, false);
                }
                String realmGet$AccountID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$AccountID();
                if (realmGet$AccountID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AccountIDIndex, rowIndex, realmGet$AccountID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AccountIDIndex, rowIndex, false);
                }
                String realmGet$TransactionID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$TransactionID();
                if (realmGet$TransactionID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransactionIDIndex, rowIndex, realmGet$TransactionID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TransactionIDIndex, rowIndex, false);
                }
                String realmGet$InPrice = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$InPrice();
                if (realmGet$InPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.InPriceIndex, rowIndex, realmGet$InPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.InPriceIndex, rowIndex, false);
                }
                String realmGet$OutPrice = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$OutPrice();
                if (realmGet$OutPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.OutPriceIndex, rowIndex, realmGet$OutPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.OutPriceIndex, rowIndex, false);
                }
                String realmGet$OperationType = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$OperationType();
                if (realmGet$OperationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.OperationTypeIndex, rowIndex, realmGet$OperationType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.OperationTypeIndex, rowIndex, false);
                }
                String realmGet$SettlementType = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$SettlementType();
                if (realmGet$SettlementType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SettlementTypeIndex, rowIndex, realmGet$SettlementType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SettlementTypeIndex, rowIndex, false);
                }
                String realmGet$ParentID = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$ParentID();
                if (realmGet$ParentID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ParentIDIndex, rowIndex, realmGet$ParentID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ParentIDIndex, rowIndex, false);
                }
                String realmGet$CreateDate = ((RealmAdminDashCashTurnoverRealmProxyInterface) object).realmGet$CreateDate();
                if (realmGet$CreateDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CreateDateIndex, rowIndex, realmGet$CreateDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CreateDateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, limited by depth and de-duplicated through
     * cache. A null input, or one reached beyond maxDepth, yields null.
     */
    public static RealmAdminDashCashTurnover createDetachedCopy(RealmAdminDashCashTurnover realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at currentDepth 0 copies the object, while a call at
        // currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry records the shallowest depth at which this object has been copied.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmAdminDashCashTurnover unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmAdminDashCashTurnover)cachedObject.object;
            }
            // The earlier copy is refilled rather than replaced, so references already handed out
            // still point to the same object.
            unmanagedObject = (RealmAdminDashCashTurnover)cachedObject.object;
            // Example: copied first at depth 2 and met again at depth 1, the object is refilled
            // and minDepth becomes 1; a later visit at depth 3 returns it unchanged.
            cachedObject.minDepth = currentDepth;
        } else {
            // A first visit creates a plain model instance and caches it at the current depth
            // before its fields are filled.
            unmanagedObject = new RealmAdminDashCashTurnover();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmAdminDashCashTurnoverRealmProxyInterface) unmanagedObject).realmSet$TurnoverID(((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmGet$TurnoverID());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) unmanagedObject).realmSet$TowerID(((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmGet$TowerID());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) unmanagedObject).realmSet$SuiteID(((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmGet$SuiteID());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) unmanagedObject).realmSet$AccountID(((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmGet$AccountID());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) unmanagedObject).realmSet$TransactionID(((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmGet$TransactionID());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) unmanagedObject).realmSet$InPrice(((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmGet$InPrice());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) unmanagedObject).realmSet$OutPrice(((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmGet$OutPrice());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) unmanagedObject).realmSet$OperationType(((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmGet$OperationType());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) unmanagedObject).realmSet$SettlementType(((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmGet$SettlementType());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) unmanagedObject).realmSet$ParentID(((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmGet$ParentID());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) unmanagedObject).realmSet$CreateDate(((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmGet$CreateDate());
        // Unlike copy, this also sets TurnoverID, since the target is the unmanaged model rather
        // than a proxy with a fixed key.
        return unmanagedObject;
    }

    /**
     * Copies the ten non-key fields from newObject onto the managed realmObject through its
     * setters and returns realmObject. TurnoverID is left out, because the row was found by that
     * same key and the managed setter would throw.
     */
    static RealmAdminDashCashTurnover update(Realm realm, RealmAdminDashCashTurnover realmObject, RealmAdminDashCashTurnover newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$TowerID(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$TowerID());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$SuiteID(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$SuiteID());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$AccountID(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$AccountID());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$TransactionID(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$TransactionID());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$InPrice(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$InPrice());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$OutPrice(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$OutPrice());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$OperationType(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$OperationType());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$SettlementType(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$SettlementType());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$ParentID(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$ParentID());
        ((RealmAdminDashCashTurnoverRealmProxyInterface) realmObject).realmSet$CreateDate(((RealmAdminDashCashTurnoverRealmProxyInterface) newObject).realmGet$CreateDate());
        return realmObject;
    }

    /**
     * Renders all eleven fields in column order and writes the text null for null cells. For
     * example, a row with key A and every other cell null prints as RealmAdminDashCashTurnover =
     * [{TurnoverID:A},{TowerID:null}, and so on, ending ,{CreateDate:null}].
     */
    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, is reported without touching its
        // cells, since every getter would fail its validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAdminDashCashTurnover = [");
        stringBuilder.append("{TurnoverID:");
        // Each getter runs twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$TurnoverID() != null ? realmGet$TurnoverID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TowerID:");
        stringBuilder.append(realmGet$TowerID() != null ? realmGet$TowerID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SuiteID:");
        stringBuilder.append(realmGet$SuiteID() != null ? realmGet$SuiteID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AccountID:");
        stringBuilder.append(realmGet$AccountID() != null ? realmGet$AccountID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransactionID:");
        stringBuilder.append(realmGet$TransactionID() != null ? realmGet$TransactionID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{InPrice:");
        stringBuilder.append(realmGet$InPrice() != null ? realmGet$InPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OutPrice:");
        stringBuilder.append(realmGet$OutPrice() != null ? realmGet$OutPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OperationType:");
        stringBuilder.append(realmGet$OperationType() != null ? realmGet$OperationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SettlementType:");
        stringBuilder.append(realmGet$SettlementType() != null ? realmGet$SettlementType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ParentID:");
        stringBuilder.append(realmGet$ParentID() != null ? realmGet$ParentID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CreateDate:");
        stringBuilder.append(realmGet$CreateDate() != null ? realmGet$CreateDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state so static helpers can read the owning Realm and row of any proxy through
     * the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity, not content: the Realm path, the table name and the row index, combined
     * with the usual 17 and 31 multipliers, so the hash agrees with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its upper and lower halves. For index
        // 5 the upper half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm at
     * the same path. Field values are not compared, so two rows with identical content stay
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means a proxy never equals an unmanaged model instance, even one
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmAdminDashCashTurnoverRealmProxy aRealmAdminDashCashTurnover = (RealmAdminDashCashTurnoverRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmAdminDashCashTurnover.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmAdminDashCashTurnover.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last; together with path and table they name one row.
        if (proxyState.getRow$realm().getIndex() != aRealmAdminDashCashTurnover.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
