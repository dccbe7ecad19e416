package util;

import android.content.res.Resources;

public class DimenUtils {

    // dp to pixels on this screen
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
