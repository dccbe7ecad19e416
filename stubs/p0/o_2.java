// Stand-in for an AndroidX Core internal (accessibility action of a view): performs the action on the view.
package p0;

import android.view.View;

public interface o_2 {
    boolean a(View view);
}
