// Part of the Google Play services stand-in (dynamite modules, not served here): the module versions to choose from.
package c6;

import android.content.Context;

public interface c_2 {
    int d(Context context, String name);

    int a(Context context, String name, boolean remote);
}
