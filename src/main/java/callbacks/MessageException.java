/*
 * Serialization error with a plain message; only the one-argument constructor checks the message
 * for null.
 */
package callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends UnknownFieldException {
    public MessageException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "message");
    }

    public MessageException(String str, int unused) {
        super(str);
    }
}
