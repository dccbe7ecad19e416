/*
 * Creates AppCompat versions of common widgets and builds other views by class name through
 * reflection. createView resolves the name, optionally with a package prefix, to a View subclass
 * constructor taking Context and AttributeSet. It caches that constructor under the short name and
 * calls it with constructorArgs. Any failure gives null rather than an exception.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Constructor;

public class ViewInflater {
    /**
     * The constructor parameters each inflatable view must declare: Context, then AttributeSet.
     */
    public static final Class[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};
    public static final int[] ATTRS_ONCLICK = {android.R.attr.onClick};
    public static final int[] ATTRS_ACCESSIBILITY_HEADING = {android.R.attr.accessibilityHeading};
    public static final int[] ATTRS_PANE_TITLE = {android.R.attr.accessibilityPaneTitle};
    public static final int[] ATTRS_SCREEN_READER_FOCUSABLE = {android.R.attr.screenReaderFocusable};
    public static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    /**
     * Keyed by the unprefixed name, so a name keeps whatever constructor its first successful
     * lookup found; being static, it is shared by all instances.
     */
    public static final SimpleArrayMap CONSTRUCTOR_CACHE = new SimpleArrayMap(0);
    /**
     * createView passes this array as it is, so both slots must hold the Context and the
     * AttributeSet before the call.
     */
    public final Object[] constructorArgs = new Object[2];

    public AppCompatAutoCompleteTextView createAutoCompleteTextView(Context context, AttributeSet attrs) {
        return new AppCompatAutoCompleteTextView(context, attrs);
    }

    public AppCompatButton createButton(Context context, AttributeSet attrs) {
        return new AppCompatButton(context, attrs);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attrs) {
        return new AppCompatRadioButton(context, attrs);
    }

    public AppCompatEditText createEditText(Context context, AttributeSet attrs) {
        return new AppCompatEditText(context, attrs);
    }

    public final View createView(Context context, String name, String prefix) {
        Constructor<? extends View> constructor = (Constructor) CONSTRUCTOR_CACHE.get(name);
        try {
            if (constructor == null) {
                String fullName;
                // The context's class loader lets app-defined view classes resolve; forName with
                // false leaves static initialisation until the class is first used.
                ClassLoader classLoader = context.getClassLoader();
                if (prefix != null) {
                    fullName = prefix.concat(name);
                } else {
                    fullName = name;
                }
                constructor = Class.forName(fullName, false, classLoader)
                        .asSubclass(View.class)
                        .getConstructor(CONSTRUCTOR_SIGNATURE);
                CONSTRUCTOR_CACHE.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
