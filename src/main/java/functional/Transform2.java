package functional;

import lambdas.FunctionBase;

/**
 * Function type taking two untyped arguments and returning an untyped result.
 */
public interface Transform2 extends FunctionBase {
    Object apply(Object first, Object second);
}
