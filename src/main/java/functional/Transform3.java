package functional;

import lambdas.FunctionBase;

/**
 * Function type taking three untyped arguments and returning an untyped result.
 */
public interface Transform3 extends FunctionBase {
    Object apply(Object first, Object second, Object third);
}
