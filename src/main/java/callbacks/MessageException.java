package callbacks;

import runtime.Checks;

public final class MessageException extends UnknownFieldException {
    /**
     * This form runs the message check. The int overload skips it.
     */
    public MessageException(String str) {
        super(str);
        Checks.checkParameter("message", str);
    }

    public MessageException(String str, int unused) {
        super(str);
    }
}
