// Stand-in for viewpump's fallback view creator as the library calls it (library internals merged into app.dispatch.CallbackDispatcher).
package measurement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface StatusListener {
    View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}
