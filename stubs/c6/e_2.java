// Part of the Google Play services stand-in (dynamite modules, not served here): picks a module version.
package c6;

import android.content.Context;

public interface e_2 {
    d a(Context context, String name, c_2 versions);
}
