// Stand-in for Firebase Crashlytics (not served here): the report persistence: its store b, and deleting a list of files.
package y8;

import java.io.File;
import java.util.List;

public final class b_2 {
    public d b;

    public static void b(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
