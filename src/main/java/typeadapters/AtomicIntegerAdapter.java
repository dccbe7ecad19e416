package typeadapters;

import java.util.concurrent.atomic.AtomicInteger;

import json.JsonFormatException;
import json.codec.TypeAdapter;
import jsonio.JsonInput;
import jsonio.JsonOutput;

/**
 * Adapter that wraps JSON integers in AtomicInteger, so the value can be shared and updated after
 * parsing.
 */
public class AtomicIntegerAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonInput reader) {
        try {
            // A malformed number comes out as JsonFormatException, not NumberFormatException.
            return new AtomicInteger(reader.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonFormatException(e, 1);
        }
    }

    @Override
    public final void write(JsonOutput writer, Object value) {
        writer.value(((AtomicInteger) value).get());
    }
}
