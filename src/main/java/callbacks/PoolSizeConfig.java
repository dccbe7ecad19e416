package callbacks;

import core.Failure;
import runtime.Checks;
import textutil.NumberParsing;

/**
 * The size is read once, when the class loads. A missing, unparsable or failing property falls
 * back to 2097152.
 */
public abstract class PoolSizeConfig {
    public static final int POOL_SIZE;

    static {
        Object parsed;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            Checks.checkValue("getProperty(...)", property);
            parsed = NumberParsing.parseIntOrNull(property);
        } catch (Throwable error) {
            parsed = com.bumptech.glide.e_2.c(error);
        }
        Integer num = (Integer) (parsed instanceof Failure ? null : parsed);
        POOL_SIZE = num != null ? num.intValue() : 2097152;
    }
}
