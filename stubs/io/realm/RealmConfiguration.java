// Stand-in for Realm's io.realm.RealmConfiguration (Realm's native library does not load here): names the in-memory store a Realm opens.
package io.realm;

/**
 * Holds only the store's file name, which picks the shared in-memory store and builds getPath();
 * the builder drops the schema version and migration it checks, whereas Realm's configuration
 * keeps both and runs the migration on an older file.
 */
public class RealmConfiguration {

    private final String realmFileName;

    RealmConfiguration(Builder builder) {
        this.realmFileName = builder.fileName;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public String getPath() {
        return BaseRealm.applicationContext.getFilesDir() + "/" + realmFileName;
    }

    public static class Builder {

        private String fileName = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
