/*
 * Reads and writes JSON numbers as long values and passes JSON null through in both directions; a
 * non-numeric token on read comes out as JsonSyntaxException.
 */
package typeadapters;

import com.google.gson.JsonSyntaxException;
import json.codec.TypeAdapter;
import json.stream.TokenReader;
import json.stream.TokenWriter;

public class NumberAdapter extends TypeAdapter {
    @Override
    public final Object read(TokenReader reader) {
        // 9 is the null token
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        } else {
            try {
                return reader.nextLong();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    @Override
    public final void write(TokenWriter writer, Object value) {
        Number number = (Number) value;
        if (number == null) {
            writer.nullValue();
        } else {
            // Any Number is narrowed to long, so a Double of 2.7 is written as 2.
            writer.value(number.longValue());
        }
    }
}
