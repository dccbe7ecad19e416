/*
 * Function interface taking one untyped argument and returning an untyped result.
 */
package functional;

import kotlin.Function;

public interface Transform1 extends Function {
    Object apply(Object first);
}
