/*
 * Backs a persisted record, with an integer primary key ID and thirteen nullable string columns,
 * by one row of the table "class_RealmAdminSuiteInvoice" instead of by Java fields. The nested
 * column-info type resolves each field's column position once, when validateTable checks an
 * existing file, and every accessor then reads or writes the bound Row through those positions.
 * The static helpers bring data into the table by several routes: JSON objects, JSON streams,
 * copies of standalone objects, and direct native row writes through insert and insertOrUpdate.
 * createDetachedCopy takes data back out into plain objects. A proxy instance becomes usable only
 * after realm$injectObjectContext has taken the Realm, Row and column info from
 * BaseRealm.objectContext, which the creating code fills just before calling the constructor and
 * clears right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cyviza.apartment.realm.RealmAdminSuiteInvoice;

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
 * Subclass handed out for managed objects. It overrides each realmGet$/realmSet$ pair so that
 * reads and writes go to the bound row, and it implements RealmObjectProxy so generic code can
 * reach its ProxyState. The static methods below work on whole tables and never need a bound
 * instance.
 */
public class RealmAdminSuiteInvoiceRealmProxy extends com.cyviza.apartment.realm.RealmAdminSuiteInvoice
    implements RealmObjectProxy, RealmAdminSuiteInvoiceRealmProxyInterface {

    /**
     * Holds one column position per persisted field, looked up by name in the opened table.
     * Positions can differ between files, so every accessor indexes the row through these fields
     * and never assumes declaration order.
     */
    static final class RealmAdminSuiteInvoiceColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column of the primary key. validateTable requires table.getPrimaryKey() to equal this
         * value, or it throws a migration exception.
         */
        public long IDIndex;
        /**
         * Each index field from this one down holds the column of one nullable string field. They
         * are read by the getters and setters, by the insert helpers when writing through the
         * native table pointer, and by validateTable when checking nullability.
         */
        public long chargeTitleIndex;
        public long TitleIndex;
        public long SuiteIDIndex;
        public long ChargeIDIndex;
        public long FloorIndex;
        public long AreaIndex;
        public long PersonCountIndex;
        public long ParkingCountIndex;
        public long ChargeSuiteIDIndex;
        public long Saken_PriceIndex;
        public long Saken_SettleIndex;
        public long Malek_PriceIndex;
        public long Malek_SettleIndex;

        /**
         * Resolves all fourteen columns against the given table. It stores each index both in its
         * typed field, for fast accessor use, and in a name-keyed map for lookups by field name.
         */
        RealmAdminSuiteInvoiceColumnInfo(String path, Table table) {
            // The initial capacity of 14 matches the fourteen put calls below, one per persisted
            // field.
            Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            // Each lookup passes the file path, the class name and the field name to
            // getValidColumnIndex, and the result is kept in the field and mirrored into the map
            // on the next line.
            this.IDIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "ID");
            indicesMap.put("ID", this.IDIndex);
            this.chargeTitleIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "chargeTitle");
            indicesMap.put("chargeTitle", this.chargeTitleIndex);
            this.TitleIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "Title");
            indicesMap.put("Title", this.TitleIndex);
            this.SuiteIDIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "SuiteID");
            indicesMap.put("SuiteID", this.SuiteIDIndex);
            this.ChargeIDIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "ChargeID");
            indicesMap.put("ChargeID", this.ChargeIDIndex);
            this.FloorIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "Floor");
            indicesMap.put("Floor", this.FloorIndex);
            this.AreaIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "Area");
            indicesMap.put("Area", this.AreaIndex);
            this.PersonCountIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "PersonCount");
            indicesMap.put("PersonCount", this.PersonCountIndex);
            this.ParkingCountIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "ParkingCount");
            indicesMap.put("ParkingCount", this.ParkingCountIndex);
            this.ChargeSuiteIDIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "ChargeSuiteID");
            indicesMap.put("ChargeSuiteID", this.ChargeSuiteIDIndex);
            this.Saken_PriceIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "Saken_Price");
            indicesMap.put("Saken_Price", this.Saken_PriceIndex);
            this.Saken_SettleIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "Saken_Settle");
            indicesMap.put("Saken_Settle", this.Saken_SettleIndex);
            this.Malek_PriceIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "Malek_Price");
            indicesMap.put("Malek_Price", this.Malek_PriceIndex);
            this.Malek_SettleIndex = getValidColumnIndex(path, table, "RealmAdminSuiteInvoice", "Malek_Settle");
            indicesMap.put("Malek_Settle", this.Malek_SettleIndex);

            // Installed only after all fourteen entries are in, so the map and the typed fields
            // describe the same layout from the moment the constructor returns.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with those of another instance, so one object can be refreshed in
         * place while holders of it keep their reference.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast means the argument must be of this exact column-info type; any other
            // ColumnInfo subclass makes this line throw ClassCastException before anything is
            // changed.
            final RealmAdminSuiteInvoiceColumnInfo otherInfo = (RealmAdminSuiteInvoiceColumnInfo) other;
            this.IDIndex = otherInfo.IDIndex;
            this.chargeTitleIndex = otherInfo.chargeTitleIndex;
            this.TitleIndex = otherInfo.TitleIndex;
            this.SuiteIDIndex = otherInfo.SuiteIDIndex;
            this.ChargeIDIndex = otherInfo.ChargeIDIndex;
            this.FloorIndex = otherInfo.FloorIndex;
            this.AreaIndex = otherInfo.AreaIndex;
            this.PersonCountIndex = otherInfo.PersonCountIndex;
            this.ParkingCountIndex = otherInfo.ParkingCountIndex;
            this.ChargeSuiteIDIndex = otherInfo.ChargeSuiteIDIndex;
            this.Saken_PriceIndex = otherInfo.Saken_PriceIndex;
            this.Saken_SettleIndex = otherInfo.Saken_SettleIndex;
            this.Malek_PriceIndex = otherInfo.Malek_PriceIndex;
            this.Malek_SettleIndex = otherInfo.Malek_SettleIndex;

            // The map is taken from the same source as the fields above, so a later name lookup
            // returns the same positions as the typed fields.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the superclass clone to this type, so callers get the typed index fields without
         * casting at each use.
         */
        @Override
        public final RealmAdminSuiteInvoiceColumnInfo clone() {
            return (RealmAdminSuiteInvoiceColumnInfo) super.clone();
        }

    }
    /**
     * Set by realm$injectObjectContext and null before it runs. Every getter and setter
     * dereferences it, so no accessor may run on an instance that was never bound.
     */
    private RealmAdminSuiteInvoiceColumnInfo columnInfo;
    /**
     * Bundles the owning Realm, the bound Row, the under-construction flag, the
     * accept-default-value flag and the excluded field names. All of them are set from the object
     * context in realm$injectObjectContext.
     */
    private ProxyState<RealmAdminSuiteInvoice> proxyState;
    /**
     * Persisted field names in schema order, filled once when the class loads and returned as-is
     * by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ID");
        fieldNames.add("chargeTitle");
        fieldNames.add("Title");
        fieldNames.add("SuiteID");
        fieldNames.add("ChargeID");
        fieldNames.add("Floor");
        fieldNames.add("Area");
        fieldNames.add("PersonCount");
        fieldNames.add("ParkingCount");
        fieldNames.add("ChargeSuiteID");
        fieldNames.add("Saken_Price");
        fieldNames.add("Saken_Settle");
        fieldNames.add("Malek_Price");
        fieldNames.add("Malek_Settle");
        // Wrapped as unmodifiable because getFieldNames returns this same instance to every
        // caller; a mutation attempt throws UnsupportedOperationException instead of changing the
        // shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run for
     * this instance; callers in this class set BaseRealm.objectContext before new and clear it in
     * a finally block afterwards.
     */
    RealmAdminSuiteInvoiceRealmProxy() {
        // From here on isUnderConstruction is false, so every setter takes its normal branch: it
        // checks the Realm and writes the row directly. Setter calls made before this point take
        // the construction branch, where defaults may be dropped.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this instance to the Realm, Row and column info placed in BaseRealm.objectContext by
     * whoever is creating the proxy. After this call the accessors can reach the table.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the object is already bound, so repeated calls keep the
        // first binding and do not re-read a context that may since have been cleared or refilled.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info, as the callers
        // here do through realm.schema.getColumnInfo for the model class; any other type fails
        // here.
        this.columnInfo = (RealmAdminSuiteInvoiceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmAdminSuiteInvoice>(this);
        // The Realm, Row, default-value flag and excluded fields are copied out of the context now
        // because callers clear the context in a finally block right after construction; the proxy
        // keeps its own references.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the bound row after checking that the Realm is still usable.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$ID() {
        // Every accessor in this class starts with this check, so a call on a closed or otherwise
        // unusable Realm fails before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // The row stores a long and the cast keeps its low 32 bits; a stored 42 returns 42, and a
        // value beyond int range would come back changed.
        return (int) proxyState.getRow$realm().getLong(columnInfo.IDIndex);
    }

    /**
     * Never changes the key. While the object is being built the value is dropped, because the key
     * was already given to the row when it was created. After construction, the method validates
     * the Realm and then always throws.
     */
    @Override
    public void realmSet$ID(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The object might not be valid at this point. E.g. it has been deleted by another thread.
        proxyState.getRealm$realm().checkIfValid();

        throw new RealmException("Primary key field 'ID' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string, or null when the column holds null; validateTable requires the
     * column to be nullable, so null is a normal value here.
     */
    @SuppressWarnings("cast")
    public String realmGet$chargeTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chargeTitleIndex);
    }

    /**
     * Writes one nullable string column by one of two paths. While the object is still under
     * construction, it may write a default value through the Table; after construction it always
     * writes through the Row.
     */
    public void realmSet$chargeTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, the value is ignored. copy and the update paths pass
            // false into createObjectInternal or the context, so values set during construction do
            // not reach the row and only the later explicit setter calls do.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction path writes through the Table with the row index, and the trailing
            // true marks the write as a default value, unlike the normal path below.
            Row row = proxyState.getRow$realm();
            // A null argument stores a column null, not an empty string, so reading it back gives
            // null again.
            if (value == null) {
                row.getTable().setNull(columnInfo.chargeTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.chargeTitleIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction the Realm is checked first, so a write on an unusable instance
        // fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the column with setNull, so the next get returns null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chargeTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chargeTitleIndex, value);
    }

    /**
     * Same nullable read pattern as chargeTitle, against TitleIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$Title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TitleIndex);
    }

    /**
     * Same two-path write as realmSet$chargeTitle. During construction the value is written as a
     * default only if defaults are accepted; afterwards the write is validated and applied to the
     * row, with null stored as a column null.
     */
    public void realmSet$Title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.TitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TitleIndex, value);
    }

    /**
     * Returns the SuiteID string, or null when unset; the column index comes from the column info
     * bound at injection.
     */
    @SuppressWarnings("cast")
    public String realmGet$SuiteID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SuiteIDIndex);
    }

    /**
     * Writes SuiteID. A null during construction stores a default null only when defaults are
     * accepted. After construction, null clears the column and any other value overwrites it.
     */
    public void realmSet$SuiteID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SuiteIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.SuiteIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SuiteIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SuiteIDIndex, value);
    }

    /**
     * Reads ChargeID through the bound row, after checking that the Realm is usable.
     */
    @SuppressWarnings("cast")
    public String realmGet$ChargeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ChargeIDIndex);
    }

    /**
     * Writes ChargeID by the same construction and normal paths as the other string setters;
     * nothing beyond nullability is checked about the content.
     */
    public void realmSet$ChargeID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ChargeIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ChargeIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ChargeIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ChargeIDIndex, value);
    }

    /**
     * Floor is stored as text, so the getter returns exactly the string that was written, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$Floor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FloorIndex);
    }

    /**
     * Writes Floor as an arbitrary string or null; the value is stored as given, with no parsing.
     */
    public void realmSet$Floor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FloorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.FloorIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FloorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FloorIndex, value);
    }

    /**
     * Reads Area as text, or null when the column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$Area() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AreaIndex);
    }

    /**
     * Writes Area with the standard two-path logic. Setting null after construction clears any
     * previous value.
     */
    public void realmSet$Area(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AreaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.AreaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AreaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AreaIndex, value);
    }

    /**
     * PersonCount is a string column, so the value comes back as text, or null, exactly as
     * written.
     */
    @SuppressWarnings("cast")
    public String realmGet$PersonCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonCountIndex);
    }

    /**
     * Writes PersonCount as a string; callers that hold a number must convert it to text before
     * calling.
     */
    public void realmSet$PersonCount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PersonCountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.PersonCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonCountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PersonCountIndex, value);
    }

    /**
     * Reads ParkingCount as text, or null when unset.
     */
    @SuppressWarnings("cast")
    public String realmGet$ParkingCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ParkingCountIndex);
    }

    /**
     * Writes ParkingCount; a construction-time value reaches the row only when the proxy accepts
     * default values.
     */
    public void realmSet$ParkingCount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ParkingCountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ParkingCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ParkingCountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ParkingCountIndex, value);
    }

    /**
     * Reads ChargeSuiteID from the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$ChargeSuiteID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ChargeSuiteIDIndex);
    }

    /**
     * Writes ChargeSuiteID; null and non-null values follow the same branches as every other
     * string setter in this class.
     */
    public void realmSet$ChargeSuiteID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ChargeSuiteIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ChargeSuiteIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ChargeSuiteIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ChargeSuiteIDIndex, value);
    }

    /**
     * Reads Saken_Price as a string, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$Saken_Price() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Saken_PriceIndex);
    }

    /**
     * Writes Saken_Price as a string or null, using the same construction and normal paths as
     * realmSet$chargeTitle.
     */
    public void realmSet$Saken_Price(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Saken_PriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Saken_PriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Saken_PriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.Saken_PriceIndex, value);
    }

    /**
     * Reads Saken_Settle as a string, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$Saken_Settle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Saken_SettleIndex);
    }

    /**
     * Writes Saken_Settle; a write after construction on an unusable Realm fails at checkIfValid
     * before the row changes.
     */
    public void realmSet$Saken_Settle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Saken_SettleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Saken_SettleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Saken_SettleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.Saken_SettleIndex, value);
    }

    /**
     * Reads Malek_Price as a string, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$Malek_Price() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Malek_PriceIndex);
    }

    /**
     * Writes Malek_Price, with null stored as a column null in both paths.
     */
    public void realmSet$Malek_Price(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Malek_PriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Malek_PriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Malek_PriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.Malek_PriceIndex, value);
    }

    /**
     * Reads Malek_Settle, the last of the thirteen string columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$Malek_Settle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Malek_SettleIndex);
    }

    /**
     * Writes Malek_Settle; like the other setters, a construction-time value is ignored unless
     * defaults are accepted.
     */
    public void realmSet$Malek_Settle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Malek_SettleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.Malek_SettleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Malek_SettleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.Malek_SettleIndex, value);
    }

    /**
     * Returns the object schema for this class. It creates the schema with all fourteen fields on
     * the first call, and on later calls returns the existing entry from realmSchema.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // An existing entry is returned unchanged and unchecked; comparing it against an opened
        // file is left to validateTable.
        if (!realmSchema.contains("RealmAdminSuiteInvoice")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RealmAdminSuiteInvoice");
            // ID is declared INTEGER with all three flags set, and each string column below has
            // all three cleared. This matches validateTable, which requires ID to be the indexed
            // primary key and every string column to be nullable.
            realmObjectSchema.add("ID", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.add("chargeTitle", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Title", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("SuiteID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("ChargeID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Floor", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Area", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("PersonCount", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("ParkingCount", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("ChargeSuiteID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Saken_Price", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Saken_Settle", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Malek_Price", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("Malek_Settle", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("RealmAdminSuiteInvoice");
    }

    /**
     * Checks that an existing table matches this class, in order: the table exists, the column
     * count, then the primary key, then each field's presence, type and nullability. It throws at
     * the first mismatch and returns the resolved column info if every check passes.
     */
    public static RealmAdminSuiteInvoiceColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the "class_" prefix, the same string getTableName returns.
        if (!sharedRealm.hasTable("class_RealmAdminSuiteInvoice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmAdminSuiteInvoice' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmAdminSuiteInvoice");
        final long columnCount = table.getColumnCount();
        // Exactly fourteen columns passes straight through. For example, 13 always throws, while
        // 15 only logs at debug level when allowExtraColumns is true and throws otherwise.
        if (columnCount != 14) {
            if (columnCount < 14) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field count is less than expected - expected 14 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 14 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field count is more than expected - expected 14 but was " + columnCount);
            }
        }
        // Maps every column's name to its type, extra columns included, so the per-field checks
        // below can test presence and type by name regardless of column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built only after the count checks pass, so the index lookups run against a table with at
        // least fourteen columns.
        final RealmAdminSuiteInvoiceColumnInfo columnInfo = new RealmAdminSuiteInvoiceColumnInfo(sharedRealm.getPath(), table);

        // A table with no primary key at all is rejected, because ID must be the key.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'ID' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The key must sit on exactly the column resolved for ID; if it is on another column,
            // the message names that column.
            if (table.getPrimaryKey() != columnInfo.IDIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field ID");
            }
        }

        // Each field gets up to three checks, stopping at the first failure: the column must
        // exist, it must have the expected type, and it must have the expected nullability.
        if (!columnTypes.containsKey("ID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // ID must be stored as INTEGER, since realmGet$ID reads it with getLong.
        if (columnTypes.get("ID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'ID' in existing Realm file.");
        }
        // A nullable ID column is tolerated only while it holds no null. If findFirstNull finds
        // one, this throws IllegalStateException instead of a migration exception.
        if (table.isColumnNullable(columnInfo.IDIndex) && table.findFirstNull(columnInfo.IDIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'ID'. Either maintain the same type for primary key field 'ID', or remove the object with null value before migration.");
        }
        // The key column must also carry a search index; the index is looked up by name here, not
        // through columnInfo.
        if (!table.hasSearchIndex(table.getColumnIndex("ID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'ID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // chargeTitle must exist, be STRING and be nullable. A non-nullable column is rejected
        // because the setters may write null.
        if (!columnTypes.containsKey("chargeTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chargeTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chargeTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'chargeTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.chargeTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chargeTitle' is required. Either set @Required to field 'chargeTitle' or migrate using RealmObjectSchema.setNullable().");
        }
        // Title gets the same three checks as chargeTitle.
        if (!columnTypes.containsKey("Title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.TitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Title' is required. Either set @Required to field 'Title' or migrate using RealmObjectSchema.setNullable().");
        }
        // SuiteID must exist as a nullable STRING column.
        if (!columnTypes.containsKey("SuiteID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'SuiteID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("SuiteID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'SuiteID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.SuiteIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'SuiteID' is required. Either set @Required to field 'SuiteID' or migrate using RealmObjectSchema.setNullable().");
        }
        // ChargeID must exist as a nullable STRING column.
        if (!columnTypes.containsKey("ChargeID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ChargeID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ChargeID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ChargeID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ChargeIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ChargeID' is required. Either set @Required to field 'ChargeID' or migrate using RealmObjectSchema.setNullable().");
        }
        // Floor is checked as a nullable string, so a numeric column of that name fails the type
        // check.
        if (!columnTypes.containsKey("Floor")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Floor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Floor") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Floor' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.FloorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Floor' is required. Either set @Required to field 'Floor' or migrate using RealmObjectSchema.setNullable().");
        }
        // Area is checked as a nullable string column.
        if (!columnTypes.containsKey("Area")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Area' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Area") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Area' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.AreaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Area' is required. Either set @Required to field 'Area' or migrate using RealmObjectSchema.setNullable().");
        }
        // PersonCount is checked as a nullable string column, so an INTEGER column of that name is
        // rejected.
        if (!columnTypes.containsKey("PersonCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'PersonCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("PersonCount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'PersonCount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.PersonCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'PersonCount' is required. Either set @Required to field 'PersonCount' or migrate using RealmObjectSchema.setNullable().");
        }
        // ParkingCount is checked as a nullable string column, the same way as PersonCount.
        if (!columnTypes.containsKey("ParkingCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ParkingCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ParkingCount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ParkingCount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ParkingCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ParkingCount' is required. Either set @Required to field 'ParkingCount' or migrate using RealmObjectSchema.setNullable().");
        }
        // ChargeSuiteID must exist as a nullable STRING column.
        if (!columnTypes.containsKey("ChargeSuiteID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ChargeSuiteID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ChargeSuiteID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ChargeSuiteID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ChargeSuiteIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ChargeSuiteID' is required. Either set @Required to field 'ChargeSuiteID' or migrate using RealmObjectSchema.setNullable().");
        }
        // The Saken_Price and Saken_Settle pair are both checked as nullable strings.
        if (!columnTypes.containsKey("Saken_Price")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Saken_Price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Saken_Price") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Saken_Price' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.Saken_PriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Saken_Price' is required. Either set @Required to field 'Saken_Price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Saken_Settle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Saken_Settle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Saken_Settle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Saken_Settle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.Saken_SettleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Saken_Settle' is required. Either set @Required to field 'Saken_Settle' or migrate using RealmObjectSchema.setNullable().");
        }
        // The Malek_Price and Malek_Settle pair are both checked as nullable strings; these are
        // the last checks before the result is returned.
        if (!columnTypes.containsKey("Malek_Price")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Malek_Price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Malek_Price") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Malek_Price' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.Malek_PriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Malek_Price' is required. Either set @Required to field 'Malek_Price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Malek_Settle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Malek_Settle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Malek_Settle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Malek_Settle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.Malek_SettleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Malek_Settle' is required. Either set @Required to field 'Malek_Settle' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed. The returned indices are what the accessors and
        // the insert helpers later use.
        return columnInfo;
    }

    /**
     * The internal table name, using the same "class_" prefix checked in validateTable.
     */
    public static String getTableName() {
        return "class_RealmAdminSuiteInvoice";
    }

    /**
     * Returns the shared unmodifiable list built in the static initializer.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns a JSONObject into a managed object. With update it first reuses the row whose ID
     * matches; otherwise it creates a new row keyed by the JSON ID. It then copies only the keys
     * present in the JSON into the row.
     */
    @SuppressWarnings("cast")
    public static com.cyviza.apartment.realm.RealmAdminSuiteInvoice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created here.
        final List<String> excludeFields = Collections.emptyList();
        com.cyviza.apartment.realm.RealmAdminSuiteInvoice obj = null;
        // Only the update path searches for an existing row; without update a new row is always
        // created, and a duplicate key is left for createObjectInternal to handle.
        if (update) {
            Table table = realm.getTable(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A JSON null or a missing ID skips the search; rowIndex stays NO_MATCH and the code
            // falls through to creation.
            if (!json.isNull("ID")) {
                // The key is read as a long for the search but as an int when the object is
                // created, matching the int accessors.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("ID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Fills the shared context so the proxy constructor can bind to the found row;
                    // the false flag means values assigned during construction are not written
                    // over the existing data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmAdminSuiteInvoiceRealmProxy();
                } finally {
                    // Runs even if construction throws, so the context never keeps a stale row for
                    // the next proxy created on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update was false or no row matched. The object is then created with the key
        // taken from the JSON.
        if (obj == null) {
            // Creation needs the ID key to be present; for example, {"Title":"A"} with no ID
            // throws here.
            if (!json.has("ID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ID'.");
            }
            // A key that is present but JSON null is passed as a null primary key to
            // createObjectInternal.
            if (json.isNull("ID")) {
                obj = (io.realm.RealmAdminSuiteInvoiceRealmProxy) realm.createObjectInternal(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class, null, true, excludeFields);
            } else {
                obj = (io.realm.RealmAdminSuiteInvoiceRealmProxy) realm.createObjectInternal(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class, json.getInt("ID"), true, excludeFields);
            }
        }
        // Only keys present in the JSON are written. With update, {"ID":3,"Title":null} clears
        // Title on row 3 and leaves every other column as it was.
        if (json.has("chargeTitle")) {
            if (json.isNull("chargeTitle")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$chargeTitle(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$chargeTitle((String) json.getString("chargeTitle"));
            }
        }
        // Title follows the same rule: an absent key keeps the value, an explicit null clears it,
        // and any other value is read as a string.
        if (json.has("Title")) {
            if (json.isNull("Title")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Title(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Title((String) json.getString("Title"));
            }
        }
        // SuiteID is read with getString, so a JSON number here is stored as its text form.
        if (json.has("SuiteID")) {
            if (json.isNull("SuiteID")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$SuiteID(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$SuiteID((String) json.getString("SuiteID"));
            }
        }
        if (json.has("ChargeID")) {
            if (json.isNull("ChargeID")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ChargeID(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ChargeID((String) json.getString("ChargeID"));
            }
        }
        if (json.has("Floor")) {
            if (json.isNull("Floor")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Floor(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Floor((String) json.getString("Floor"));
            }
        }
        if (json.has("Area")) {
            if (json.isNull("Area")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Area(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Area((String) json.getString("Area"));
            }
        }
        // PersonCount and ParkingCount likewise store JSON numbers as their string text, for
        // example 4 becomes "4".
        if (json.has("PersonCount")) {
            if (json.isNull("PersonCount")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$PersonCount(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$PersonCount((String) json.getString("PersonCount"));
            }
        }
        if (json.has("ParkingCount")) {
            if (json.isNull("ParkingCount")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ParkingCount(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ParkingCount((String) json.getString("ParkingCount"));
            }
        }
        if (json.has("ChargeSuiteID")) {
            if (json.isNull("ChargeSuiteID")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ChargeSuiteID(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ChargeSuiteID((String) json.getString("ChargeSuiteID"));
            }
        }
        // Each of the four price and settle keys is handled independently, so a partial JSON
        // object can update just one of them.
        if (json.has("Saken_Price")) {
            if (json.isNull("Saken_Price")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Saken_Price(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Saken_Price((String) json.getString("Saken_Price"));
            }
        }
        if (json.has("Saken_Settle")) {
            if (json.isNull("Saken_Settle")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Saken_Settle(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Saken_Settle((String) json.getString("Saken_Settle"));
            }
        }
        if (json.has("Malek_Price")) {
            if (json.isNull("Malek_Price")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Malek_Price(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Malek_Price((String) json.getString("Malek_Price"));
            }
        }
        if (json.has("Malek_Settle")) {
            if (json.isNull("Malek_Settle")) {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Malek_Settle(null);
            } else {
                ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Malek_Settle((String) json.getString("Malek_Settle"));
            }
        }
        // The object is managed; an object found on the update path is the proxy built on the
        // matched row.
        return obj;
    }

    /**
     * Parses one JSON object from a stream into a plain, unmanaged object, then copies that object
     * into the Realm. Unlike the JSONObject route, this one cannot update existing rows.
     */
    @SuppressWarnings("cast")
    public static com.cyviza.apartment.realm.RealmAdminSuiteInvoice createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Values are collected on a standalone instance first, so an exception during parsing
        // leaves no partial row in the table.
        final com.cyviza.apartment.realm.RealmAdminSuiteInvoice obj = new com.cyviza.apartment.realm.RealmAdminSuiteInvoice();
        reader.beginObject();
        // Keys may come in any order; each one is matched by exact name, so matching is
        // case-sensitive and "id" would fall to the skip branch.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ID")) {
                // A null ID is consumed and then rejected, because the key cannot be null on this
                // path.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ID' to null.");
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ID((int) reader.nextInt());
                }
                // Set only after a non-null ID was read; it is checked after the whole object has
                // been consumed.
                jsonHasPrimaryKey = true;
            } else if (name.equals("chargeTitle")) {
                // A JSON null token must be skipped explicitly before null is stored, otherwise
                // the reader would stay on the null value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$chargeTitle(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$chargeTitle((String) reader.nextString());
                }
            } else if (name.equals("Title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Title(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Title((String) reader.nextString());
                }
            } else if (name.equals("SuiteID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$SuiteID(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$SuiteID((String) reader.nextString());
                }
            } else if (name.equals("ChargeID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ChargeID(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ChargeID((String) reader.nextString());
                }
            } else if (name.equals("Floor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Floor(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Floor((String) reader.nextString());
                }
            } else if (name.equals("Area")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Area(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Area((String) reader.nextString());
                }
            } else if (name.equals("PersonCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$PersonCount(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$PersonCount((String) reader.nextString());
                }
            } else if (name.equals("ParkingCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ParkingCount(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ParkingCount((String) reader.nextString());
                }
            } else if (name.equals("ChargeSuiteID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ChargeSuiteID(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$ChargeSuiteID((String) reader.nextString());
                }
            } else if (name.equals("Saken_Price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Saken_Price(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Saken_Price((String) reader.nextString());
                }
            } else if (name.equals("Saken_Settle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Saken_Settle(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Saken_Settle((String) reader.nextString());
                }
            } else if (name.equals("Malek_Price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Malek_Price(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Malek_Price((String) reader.nextString());
                }
            } else if (name.equals("Malek_Settle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Malek_Settle(null);
                } else {
                    ((RealmAdminSuiteInvoiceRealmProxyInterface) obj).realmSet$Malek_Settle((String) reader.nextString());
                }
            } else {
                // Unknown keys, including nested objects or arrays under them, are skipped as a
                // whole so parsing continues with the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The ID check runs only after endObject, so a missing key is reported even when it would
        // have been the last field.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ID'.");
        }
        // copyToRealm turns the standalone object into a managed row and returns the managed
        // instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. A managed object from another thread is refused,
     * one already in this same Realm file is returned as is, and anything else is copied or, with
     * update, merged into the row with the same ID.
     */
    public static com.cyviza.apartment.realm.RealmAdminSuiteInvoice copyOrUpdate(Realm realm, com.cyviza.apartment.realm.RealmAdminSuiteInvoice object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Any proxy bound to a Realm on a different thread is refused here, before any table
        // access.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Matching is by file path: an object already managed in the same file needs no copy and
        // is returned as the same instance.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one operation, so meeting
        // the same source twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.cyviza.apartment.realm.RealmAdminSuiteInvoice) cachedRealmObject;
        } else {
            com.cyviza.apartment.realm.RealmAdminSuiteInvoice realmObject = null;
            // With update, the row is looked up by the source's ID, which must be readable on the
            // source object.
            if (update) {
                Table table = realm.getTable(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID());
                // No existing row means nothing to merge, so the flag is turned off and the source
                // is copied as a new row instead.
                if (rowIndex == Table.NO_MATCH) {
                    update = false;
                } else {
                    try {
                        // Binds a proxy to the found row without accepting defaults, so
                        // construction leaves the stored values untouched until update overwrites
                        // them.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.RealmAdminSuiteInvoiceRealmProxy();
                        // The proxy is cached before update copies the fields, keeping one managed
                        // result for this source even if it is reached again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Uses the possibly reset flag. For example, update=true with ID 9 missing from the
            // table takes copy and creates row 9.
            return update ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's ID and then copies every string field through the
     * managed setters, which write nulls as nulls.
     */
    public static com.cyviza.apartment.realm.RealmAdminSuiteInvoice copy(Realm realm, com.cyviza.apartment.realm.RealmAdminSuiteInvoice newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A cached result means this source was already copied in the current operation, so that
        // result is returned and no second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.cyviza.apartment.realm.RealmAdminSuiteInvoice) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            com.cyviza.apartment.realm.RealmAdminSuiteInvoice realmObject = realm.createObjectInternal(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class, ((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$ID(), false, Collections.<String>emptyList());
            // The result is cached before the field copies, so any path that reaches the same
            // source during copying finds it instead of creating another row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$chargeTitle(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$chargeTitle());
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Title(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Title());
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$SuiteID(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$SuiteID());
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$ChargeID(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$ChargeID());
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Floor(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Floor());
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Area(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Area());
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$PersonCount(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$PersonCount());
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$ParkingCount(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$ParkingCount());
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$ChargeSuiteID(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$ChargeSuiteID());
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Saken_Price(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Saken_Price());
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Saken_Settle(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Saken_Settle());
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Malek_Price(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Malek_Price());
            ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Malek_Settle(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Malek_Settle());
            // All thirteen string columns now mirror the source; ID was set when the row was
            // created.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through the native pointer, without building a
     * proxy, and returns its row index. An ID that already exists in the table raises a
     * duplicate-key exception instead of overwriting the row.
     */
    public static long insert(Realm realm, com.cyviza.apartment.realm.RealmAdminSuiteInvoice object, Map<RealmModel, Long> cache) {
        // An object already managed in this same file is not written again; its current row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class);
        // The native pointer and the column info are fetched once and reused for every column
        // write below.
        long tableNativePtr = table.getNativeTablePointer();
        RealmAdminSuiteInvoiceColumnInfo columnInfo = (RealmAdminSuiteInvoiceColumnInfo) realm.schema.getColumnInfo(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // The int ID is boxed here, so this value is never null and the search below always runs.
        Object primaryKeyValue = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID());
        }
        // Creates the row with its key set; the false flag matches the other native writes, which
        // are not default values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID(), false);
        } else {
            // An existing row with the same ID is not overwritten; the duplicate-key exception is
            // thrown from here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the column writes, so the cache already holds this object's row if it is
        // reached again.
        cache.put(object, rowIndex);
        String realmGet$chargeTitle = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$chargeTitle();
        // Null strings are skipped, not written: the row was just created, so it keeps whatever
        // value a new row starts with in that column.
        if (realmGet$chargeTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chargeTitleIndex, rowIndex, realmGet$chargeTitle, false);
        }
        String realmGet$Title = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
        }
        String realmGet$SuiteID = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$SuiteID();
        if (realmGet$SuiteID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, realmGet$SuiteID, false);
        }
        String realmGet$ChargeID = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ChargeID();
        if (realmGet$ChargeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ChargeIDIndex, rowIndex, realmGet$ChargeID, false);
        }
        String realmGet$Floor = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Floor();
        if (realmGet$Floor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FloorIndex, rowIndex, realmGet$Floor, false);
        }
        String realmGet$Area = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Area();
        if (realmGet$Area != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AreaIndex, rowIndex, realmGet$Area, false);
        }
        String realmGet$PersonCount = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$PersonCount();
        if (realmGet$PersonCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonCountIndex, rowIndex, realmGet$PersonCount, false);
        }
        String realmGet$ParkingCount = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ParkingCount();
        if (realmGet$ParkingCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ParkingCountIndex, rowIndex, realmGet$ParkingCount, false);
        }
        String realmGet$ChargeSuiteID = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ChargeSuiteID();
        if (realmGet$ChargeSuiteID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ChargeSuiteIDIndex, rowIndex, realmGet$ChargeSuiteID, false);
        }
        String realmGet$Saken_Price = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Saken_Price();
        if (realmGet$Saken_Price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Saken_PriceIndex, rowIndex, realmGet$Saken_Price, false);
        }
        String realmGet$Saken_Settle = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Saken_Settle();
        if (realmGet$Saken_Settle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Saken_SettleIndex, rowIndex, realmGet$Saken_Settle, false);
        }
        String realmGet$Malek_Price = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Malek_Price();
        if (realmGet$Malek_Price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Malek_PriceIndex, rowIndex, realmGet$Malek_Price, false);
        }
        String realmGet$Malek_Settle = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Malek_Settle();
        if (realmGet$Malek_Settle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Malek_SettleIndex, rowIndex, realmGet$Malek_Settle, false);
        }
        return rowIndex;
    }

    /**
     * Batch version of insert. Table, pointer, column info and key column are fetched once for all
     * objects, and objects already in the cache are skipped, so a repeated instance in the
     * iterator is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAdminSuiteInvoiceColumnInfo columnInfo = (RealmAdminSuiteInvoiceColumnInfo) realm.schema.getColumnInfo(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.cyviza.apartment.realm.RealmAdminSuiteInvoice object = null;
        while (objects.hasNext()) {
            object = (com.cyviza.apartment.realm.RealmAdminSuiteInvoice) objects.next();
            // Skips objects handled earlier in this call or in the same cache, so the repeat
            // causes no duplicate-key exception.
            if(!cache.containsKey(object)) {
                // A managed object from the same file only records its existing row index and is
                // not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                // As in the single-object insert, the boxed int key is never null, so each object
                // is looked up before its row is added.
                Object primaryKeyValue = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID(), false);
                } else {
                    // A key already present in the table stops the batch here; rows written for
                    // earlier objects in the iterator stay in the table.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Caching the row index before the column writes lets later repeats of this object
                // be skipped.
                cache.put(object, rowIndex);
                String realmGet$chargeTitle = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$chargeTitle();
                // Null fields are skipped because the row is new, as in the single-object insert.
                if (realmGet$chargeTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chargeTitleIndex, rowIndex, realmGet$chargeTitle, false);
                }
                String realmGet$Title = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Title();
                if (realmGet$Title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
                }
                String realmGet$SuiteID = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$SuiteID();
                if (realmGet$SuiteID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, realmGet$SuiteID, false);
                }
                String realmGet$ChargeID = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$ChargeID();
                if (realmGet$ChargeID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ChargeIDIndex, rowIndex, realmGet$ChargeID, false);
                }
                String realmGet$Floor = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Floor();
                if (realmGet$Floor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FloorIndex, rowIndex, realmGet$Floor, false);
                }
                String realmGet$Area = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Area();
                if (realmGet$Area != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AreaIndex, rowIndex, realmGet$Area, false);
                }
                String realmGet$PersonCount = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$PersonCount();
                if (realmGet$PersonCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonCountIndex, rowIndex, realmGet$PersonCount, false);
                }
                String realmGet$ParkingCount = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$ParkingCount();
                if (realmGet$ParkingCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ParkingCountIndex, rowIndex, realmGet$ParkingCount, false);
                }
                String realmGet$ChargeSuiteID = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$ChargeSuiteID();
                if (realmGet$ChargeSuiteID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ChargeSuiteIDIndex, rowIndex, realmGet$ChargeSuiteID, false);
                }
                String realmGet$Saken_Price = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Saken_Price();
                if (realmGet$Saken_Price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Saken_PriceIndex, rowIndex, realmGet$Saken_Price, false);
                }
                String realmGet$Saken_Settle = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Saken_Settle();
                if (realmGet$Saken_Settle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Saken_SettleIndex, rowIndex, realmGet$Saken_Settle, false);
                }
                String realmGet$Malek_Price = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Malek_Price();
                if (realmGet$Malek_Price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Malek_PriceIndex, rowIndex, realmGet$Malek_Price, false);
                }
                String realmGet$Malek_Settle = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Malek_Settle();
                if (realmGet$Malek_Settle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Malek_SettleIndex, rowIndex, realmGet$Malek_Settle, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching ID reuses the existing row instead of failing, and every string
     * column is written, nulls included, so the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, com.cyviza.apartment.realm.RealmAdminSuiteInvoice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAdminSuiteInvoiceColumnInfo columnInfo = (RealmAdminSuiteInvoiceColumnInfo) realm.schema.getColumnInfo(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID());
        }
        // Only a missing key adds a row; an existing row with the same ID is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID(), false);
        }
        // Recorded before the column writes, as in insert, so the cache holds the row index for
        // this object.
        cache.put(object, rowIndex);
        String realmGet$chargeTitle = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$chargeTitle();
        // Unlike insert, null values are written with nativeSetNull, because a reused row may
        // still hold old strings. For example, a stored Title "A" and an object Title of null
        // leave the column null.
        if (realmGet$chargeTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chargeTitleIndex, rowIndex, realmGet$chargeTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chargeTitleIndex, rowIndex, false);
        }
        String realmGet$Title = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TitleIndex, rowIndex, false);
        }
        String realmGet$SuiteID = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$SuiteID();
        if (realmGet$SuiteID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, realmGet$SuiteID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, false);
        }
        String realmGet$ChargeID = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ChargeID();
        if (realmGet$ChargeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ChargeIDIndex, rowIndex, realmGet$ChargeID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ChargeIDIndex, rowIndex, false);
        }
        String realmGet$Floor = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Floor();
        if (realmGet$Floor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FloorIndex, rowIndex, realmGet$Floor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FloorIndex, rowIndex, false);
        }
        String realmGet$Area = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Area();
        if (realmGet$Area != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AreaIndex, rowIndex, realmGet$Area, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AreaIndex, rowIndex, false);
        }
        String realmGet$PersonCount = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$PersonCount();
        if (realmGet$PersonCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonCountIndex, rowIndex, realmGet$PersonCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonCountIndex, rowIndex, false);
        }
        String realmGet$ParkingCount = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ParkingCount();
        if (realmGet$ParkingCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ParkingCountIndex, rowIndex, realmGet$ParkingCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ParkingCountIndex, rowIndex, false);
        }
        String realmGet$ChargeSuiteID = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ChargeSuiteID();
        if (realmGet$ChargeSuiteID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ChargeSuiteIDIndex, rowIndex, realmGet$ChargeSuiteID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ChargeSuiteIDIndex, rowIndex, false);
        }
        String realmGet$Saken_Price = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Saken_Price();
        if (realmGet$Saken_Price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Saken_PriceIndex, rowIndex, realmGet$Saken_Price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Saken_PriceIndex, rowIndex, false);
        }
        String realmGet$Saken_Settle = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Saken_Settle();
        if (realmGet$Saken_Settle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Saken_SettleIndex, rowIndex, realmGet$Saken_Settle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Saken_SettleIndex, rowIndex, false);
        }
        String realmGet$Malek_Price = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Malek_Price();
        if (realmGet$Malek_Price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Malek_PriceIndex, rowIndex, realmGet$Malek_Price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Malek_PriceIndex, rowIndex, false);
        }
        String realmGet$Malek_Settle = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$Malek_Settle();
        if (realmGet$Malek_Settle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Malek_SettleIndex, rowIndex, realmGet$Malek_Settle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Malek_SettleIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate. It skips objects already in the cache, records the rows of
     * managed objects from the same file, and upserts each remaining object by its ID.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAdminSuiteInvoiceColumnInfo columnInfo = (RealmAdminSuiteInvoiceColumnInfo) realm.schema.getColumnInfo(com.cyviza.apartment.realm.RealmAdminSuiteInvoice.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.cyviza.apartment.realm.RealmAdminSuiteInvoice object = null;
        while (objects.hasNext()) {
            object = (com.cyviza.apartment.realm.RealmAdminSuiteInvoice) objects.next();
            // The cache check keeps a repeated instance from being written twice in one call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID());
                }
                // A missing key adds a row; otherwise the existing row for that ID is overwritten
                // below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((RealmAdminSuiteInvoiceRealmProxyInterface) object).realmGet$ID(), false);
                }
                cache.put(object, rowIndex);
                // Each column is written or explicitly nulled, so values left over from an earlier
                // version of the row are replaced.
                String realmGet$chargeTitle = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$chargeTitle();
                if (realmGet$chargeTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chargeTitleIndex, rowIndex, realmGet$chargeTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chargeTitleIndex, rowIndex, false);
                }
                String realmGet$Title = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Title();
                if (realmGet$Title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TitleIndex, rowIndex, false);
                }
                String realmGet$SuiteID = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$SuiteID();
                if (realmGet$SuiteID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, realmGet$SuiteID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SuiteIDIndex, rowIndex, false);
                }
                String realmGet$ChargeID = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$ChargeID();
                if (realmGet$ChargeID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ChargeIDIndex, rowIndex, realmGet$ChargeID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ChargeIDIndex, rowIndex, false);
                }
                String realmGet$Floor = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Floor();
                if (realmGet$Floor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FloorIndex, rowIndex, realmGet$Floor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FloorIndex, rowIndex, false);
                }
                String realmGet$Area = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Area();
                if (realmGet$Area != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AreaIndex, rowIndex, realmGet$Area, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AreaIndex, rowIndex, false);
                }
                String realmGet$PersonCount = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$PersonCount();
                if (realmGet$PersonCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonCountIndex, rowIndex, realmGet$PersonCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonCountIndex, rowIndex, false);
                }
                String realmGet$ParkingCount = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$ParkingCount();
                if (realmGet$ParkingCount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ParkingCountIndex, rowIndex, realmGet$ParkingCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ParkingCountIndex, rowIndex, false);
                }
                String realmGet$ChargeSuiteID = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$ChargeSuiteID();
                if (realmGet$ChargeSuiteID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ChargeSuiteIDIndex, rowIndex, realmGet$ChargeSuiteID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ChargeSuiteIDIndex, rowIndex, false);
                }
                String realmGet$Saken_Price = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Saken_Price();
                if (realmGet$Saken_Price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Saken_PriceIndex, rowIndex, realmGet$Saken_Price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Saken_PriceIndex, rowIndex, false);
                }
                String realmGet$Saken_Settle = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Saken_Settle();
                if (realmGet$Saken_Settle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Saken_SettleIndex, rowIndex, realmGet$Saken_Settle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Saken_SettleIndex, rowIndex, false);
                }
                String realmGet$Malek_Price = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Malek_Price();
                if (realmGet$Malek_Price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Malek_PriceIndex, rowIndex, realmGet$Malek_Price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Malek_PriceIndex, rowIndex, false);
                }
                String realmGet$Malek_Settle = ((RealmAdminSuiteInvoiceRealmProxyInterface)object).realmGet$Malek_Settle();
                if (realmGet$Malek_Settle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Malek_SettleIndex, rowIndex, realmGet$Malek_Settle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Malek_SettleIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. It copies all fourteen values into a plain
     * instance and returns null past maxDepth or for a null input. The cache records the depth at
     * which each source was first copied.
     */
    public static com.cyviza.apartment.realm.RealmAdminSuiteInvoice createDetachedCopy(com.cyviza.apartment.realm.RealmAdminSuiteInvoice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, currentDepth 3 with maxDepth 2 returns null, and a null source returns null
        // at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry pairs the copy made for a source with the smallest depth at which that
        // source has been met.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.cyviza.apartment.realm.RealmAdminSuiteInvoice standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a greater depth than before, so the earlier copy is
                // already as complete as this call could make it and is returned.
                return (com.cyviza.apartment.realm.RealmAdminSuiteInvoice)cachedObject.object;
            }
            // Met at a smaller depth than before, for example 1 after 2. The same plain object is
            // reused and its fields are filled again below, so other references to it stay valid.
            standaloneObject = (com.cyviza.apartment.realm.RealmAdminSuiteInvoice)cachedObject.object;
            // Records the new, smaller depth, so later meetings at depth 1 or deeper return the
            // cached copy directly.
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.cyviza.apartment.realm.RealmAdminSuiteInvoice();
            // A first meeting caches a fresh plain object at the current depth before its fields
            // are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$ID(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$ID());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$chargeTitle(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$chargeTitle());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$Title(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$Title());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$SuiteID(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$SuiteID());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$ChargeID(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$ChargeID());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$Floor(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$Floor());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$Area(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$Area());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$PersonCount(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$PersonCount());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$ParkingCount(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$ParkingCount());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$ChargeSuiteID(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$ChargeSuiteID());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$Saken_Price(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$Saken_Price());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$Saken_Settle(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$Saken_Settle());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$Malek_Price(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$Malek_Price());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) standaloneObject).realmSet$Malek_Settle(((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmGet$Malek_Settle());
        // The returned object is unmanaged, so its setters do not touch the table.
        return standaloneObject;
    }

    /**
     * Copies every string field from the source onto an already managed object. ID is not copied,
     * since realmSet$ID throws after construction; the target is only found by matching ID, so the
     * keys already agree.
     */
    static com.cyviza.apartment.realm.RealmAdminSuiteInvoice update(Realm realm, com.cyviza.apartment.realm.RealmAdminSuiteInvoice realmObject, com.cyviza.apartment.realm.RealmAdminSuiteInvoice newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$chargeTitle(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$chargeTitle());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Title(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Title());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$SuiteID(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$SuiteID());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$ChargeID(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$ChargeID());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Floor(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Floor());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Area(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Area());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$PersonCount(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$PersonCount());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$ParkingCount(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$ParkingCount());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$ChargeSuiteID(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$ChargeSuiteID());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Saken_Price(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Saken_Price());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Saken_Settle(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Saken_Settle());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Malek_Price(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Malek_Price());
        ((RealmAdminSuiteInvoiceRealmProxyInterface) realmObject).realmSet$Malek_Settle(((RealmAdminSuiteInvoiceRealmProxyInterface) newObject).realmGet$Malek_Settle());
        // Returns the same managed object it received, now holding the source's values.
        return realmObject;
    }

    /**
     * Builds a readable dump of all fourteen fields in schema order, for example
     * "RealmAdminSuiteInvoice = [{ID:7},{chargeTitle:null},...]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, because the getters below would fail on an invalid object; an invalid
        // object prints a fixed text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAdminSuiteInvoice = [");
        stringBuilder.append("{ID:");
        stringBuilder.append(realmGet$ID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chargeTitle:");
        // A null column is printed as the word null, so a stored null and the four-letter string
        // "null" look the same in the output.
        stringBuilder.append(realmGet$chargeTitle() != null ? realmGet$chargeTitle() : "null");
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
        stringBuilder.append("{ChargeID:");
        stringBuilder.append(realmGet$ChargeID() != null ? realmGet$ChargeID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Floor:");
        stringBuilder.append(realmGet$Floor() != null ? realmGet$Floor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Area:");
        stringBuilder.append(realmGet$Area() != null ? realmGet$Area() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonCount:");
        stringBuilder.append(realmGet$PersonCount() != null ? realmGet$PersonCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ParkingCount:");
        stringBuilder.append(realmGet$ParkingCount() != null ? realmGet$ParkingCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ChargeSuiteID:");
        stringBuilder.append(realmGet$ChargeSuiteID() != null ? realmGet$ChargeSuiteID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Saken_Price:");
        stringBuilder.append(realmGet$Saken_Price() != null ? realmGet$Saken_Price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Saken_Settle:");
        stringBuilder.append(realmGet$Saken_Settle() != null ? realmGet$Saken_Settle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Malek_Price:");
        stringBuilder.append(realmGet$Malek_Price() != null ? realmGet$Malek_Price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Malek_Settle:");
        stringBuilder.append(realmGet$Malek_Settle() != null ? realmGet$Malek_Settle() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the StringBuilder's starting text; the fields inside are
        // separated by commas.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives generic Realm code access to this proxy's Realm and Row through the RealmObjectProxy
     * interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes by row identity, not by field values: the file path, the table name and the row
     * index. Two proxies on the same row therefore hash alike, consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 mixing. For example, with path hash p, table hash t and row 5 the
        // result is (17*31+p)*31+t, then times 31 plus 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; for row 5 the
        // high half is zero and 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they sit on the same row index of the same table in the same
     * file; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain model instance never equals a proxy, even one with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmAdminSuiteInvoiceRealmProxy aRealmAdminSuiteInvoice = (RealmAdminSuiteInvoiceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmAdminSuiteInvoice.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely, so two null paths count as equal and the comparison
        // moves on to the table name.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmAdminSuiteInvoice.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last check; two proxies that reach here differ only if they point
        // at different rows.
        if (proxyState.getRow$realm().getIndex() != aRealmAdminSuiteInvoice.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
