/*
 * Reads the pool size once, at class load, from a system property; if the property is unset, not
 * an integer, or reading it throws, POOL_SIZE is 2097152.
 */
package callbacks;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class PoolSizeConfig {
    public static final int POOL_SIZE;

    static {
        Object parsed;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            // An unset property fails this check, and the catch below turns the error into the
            // default, just as a non-integer value does.
            Intrinsics.checkNotNullExpressionValue(property, "getProperty(...)");
            parsed = StringsKt.toIntOrNull(property);
        } catch (Throwable error) {
            parsed = ResultKt.createFailure(error);
        }
        Integer num = (Integer) (parsed instanceof Result.Failure ? null : parsed);
        POOL_SIZE = num != null ? num.intValue() : 2097152;
    }
}
