package callbacks;

import serial.SerializationError;

/**
 * Thrown for unknown element indices and also for clashing alternative names.
 */
public class UnknownFieldException extends SerializationError {
    public UnknownFieldException(int index) {
        super(io.realm.internal.k_2.b(index, "An unknown field for index "));
    }

    public UnknownFieldException(String str) {
        super(str);
    }
}
