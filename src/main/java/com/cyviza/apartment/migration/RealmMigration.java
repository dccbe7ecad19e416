package com.cyviza.apartment.migration;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Realm calls migrate when the stored schema version is older than the configured one. Each case
 * edits the RealmMessage schema for one version step.
 */
public class RealmMigration implements io.realm.RealmMigration {

    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {

        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        // These are final locals with constant initialisers, so they count as compile-time
        // constants, which case labels require.
        final int version_0 = 0;
        final int version_1 = 1;

        // Java cannot switch on a long, so the version is narrowed to int first.
        switch ((int) oldVersion) {
            case version_0://migrate database from version 0 to 1

                RealmObjectSchema messageSchema = schema.get("RealmMessage");

                // renameField keeps the stored values, so existing messages carry their Status
                // data over into isDeleted.
                messageSchema.renameField("Status", "isDeleted");
                // No break: a database still at version 0 goes on to the next step.

            case version_1: //migrate database from version 1 to 2

                RealmObjectSchema adminHomeMessageSchema = schema.get("RealmMessage");

                // Rows already stored have no Link value after this step.
                adminHomeMessageSchema.addField("Link", String.class);
                break;
        }
    }
}
