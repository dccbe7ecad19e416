// Stand-in for androidx.core.view.ContentInfoCompat.Compat (core 1.5+, not in the served core 1.3.2): the view of a wrapped android.view.ContentInfo.
package pool;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipProvider {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getWrapped();
}
