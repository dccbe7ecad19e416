// Stand-in for Firebase Crashlytics (not served here): the filter of crash report files (names starting with ".ae").
package s8;

import java.io.File;
import java.io.FilenameFilter;

public final class g implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
