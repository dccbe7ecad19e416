package typeadapters;

import json.JsonFormatException;
import json.codec.TypeAdapter;
import jsonio.JsonInput;
import jsonio.JsonOutput;

public class NumberAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonInput reader) {
        // 9 is the null token
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        } else {
            try {
                // Any non-null number is read back as a Long, whatever its original type was.
                return reader.nextLong();
            } catch (NumberFormatException e) {
                throw new JsonFormatException(e, 1);
            }
        }
    }

    @Override
    public final void write(JsonOutput writer, Object value) {
        Number number = (Number) value;
        if (number == null) {
            writer.nullValue();
        } else {
            // longValue() drops the fractional part of Double or Float values, so 2.9 is written
            // as 2.
            writer.value(number.longValue());
        }
    }
}
