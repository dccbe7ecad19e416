package functional;

import lambdas.FunctionBase;

/**
 * Marker type that adds no methods to FunctionBase.
 */
public interface EventMarker extends FunctionBase {
}
