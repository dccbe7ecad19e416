// Stand-in for Firebase Crashlytics (not served here): the report file store: its folders q, s, t, u.
package y8;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class d {
    public Object q;
    public Object s;
    public Object t;
    public Object u;

    // The files of a listing as a list; a null listing gives an empty list.
    public static List<File> e(File[] files) {
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }
}
