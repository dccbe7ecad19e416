// Part of the kotlinx-serialization stand-in (library not in the build): the alternative JSON names of an element.
package jsonformat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternativeNames {
    String[] names();
}
