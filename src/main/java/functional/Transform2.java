/*
 * Function interface that maps two untyped arguments to one untyped result.
 */
package functional;

import kotlin.Function;

public interface Transform2 extends Function {
    Object apply(Object first, Object second);
}
