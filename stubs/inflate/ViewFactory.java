// Stand-in for viewpump's inflater view creator (internal, not public in the served viewpump): creates a view by its class name.
package inflate;

import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

public class ViewFactory {
    public final LayoutInflater inflater;

    public ViewFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public static View create(ViewFactory factory, View parent, String name, AttributeSet attrs) {
        try {
            String prefix = name.indexOf('.') < 0 ? "android.widget." : null;
            return factory.inflater.createView(name, prefix, attrs);
        } catch (ClassNotFoundException | InflateException e) {
            return null;
        }
    }
}
