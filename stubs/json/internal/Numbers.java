// Stand-in for the number checks of newer Gson versions (not in the served Gson 2.8.9) that the decompiled Gson copy in json/codec calls: a number string longer than 10000 characters is refused before it is parsed.
package json.internal;

import java.math.BigDecimal;

public final class Numbers {
    public static final int MAX_LENGTH = 10000;

    public static void validate(String s) {
        if (s.length() > MAX_LENGTH) {
            throw new NumberFormatException("Number string too large: " + s.length() + " characters");
        }
    }

    public static BigDecimal parseBigDecimal(String s) {
        validate(s);
        return new BigDecimal(s);
    }
}
