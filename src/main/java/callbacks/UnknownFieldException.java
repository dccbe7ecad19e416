/*
 * Serialization error whose message is either passed in directly or built by HelperView.withPrefix
 * from an element index and a hard-coded prefix.
 */
package callbacks;

import com.cyviza.apartment.helper.HelperView;
import serial.SerializationError;

public class UnknownFieldException extends SerializationError {
    public UnknownFieldException(int index) {
        super(HelperView.withPrefix(index, "An unknown field for index "));
    }

    public UnknownFieldException(String str) {
        super(str);
    }
}
