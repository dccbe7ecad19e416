package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view binding's views: the view with the id among the children of root, searched depth
 * first, or null.
 */
public class ViewBinder {

    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findChildById(View root, int id) {
        return findChildViewById(root, id);
    }
}
