/*
 * Another marker interface over Kotlin's Function that declares no methods.
 */
package functional;

import kotlin.Function;

public interface EventMarker extends Function {
}
