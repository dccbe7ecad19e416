package multidex;

import android.content.Context;

import java.io.File;

/**
 * Multidex support for the Application: a VM of version 2.1 or later (ART) loads every dex file of
 * the app itself, so there is nothing to install.
 */
public final class DexInstaller {

    public static final boolean isVmMultidexCapable = isVmMultidexCapable(System.getProperty("java.vm.version"));

    // "2.1.0" and later are capable; a missing or unreadable version is not
    static boolean isVmMultidexCapable(String version) {
        if (version == null) {
            return false;
        }
        String[] parts = version.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        throw new IllegalStateException("This VM cannot load secondary dex files of " + sourceApk);
    }
}
