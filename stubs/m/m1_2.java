// Stand-in for an AppCompat widget internal: a view whose pending drawable y is cleared and its state refreshed.
package m;

import android.content.Context;
import android.view.View;

public class m1_2 extends View {
    public Object y;

    public m1_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
