package functional;

import lambdas.FunctionBase;

/**
 * Function type taking one untyped argument and returning an untyped result.
 */
public interface Transform1 extends FunctionBase {
    Object apply(Object first);
}
