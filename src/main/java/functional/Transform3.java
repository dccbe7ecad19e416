/*
 * Function interface that maps three untyped arguments to one untyped result.
 */
package functional;

import kotlin.Function;

public interface Transform3 extends Function {
    Object apply(Object first, Object second, Object third);
}
