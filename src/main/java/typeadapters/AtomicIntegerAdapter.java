/*
 * Converts between JSON numbers and AtomicInteger: reading wraps the next integer token in a new
 * AtomicInteger, and writing emits the current value read with get().
 */
package typeadapters;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.JsonSyntaxException;
import json.codec.TypeAdapter;
import json.stream.TokenReader;
import json.stream.TokenWriter;

public class AtomicIntegerAdapter extends TypeAdapter {
    @Override
    public final Object read(TokenReader reader) {
        try {
            // A malformed number comes out as JsonSyntaxException, not NumberFormatException.
            return new AtomicInteger(reader.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(TokenWriter writer, Object value) {
        // The cast expects a non-null AtomicInteger, since this write has no null branch.
        writer.value(((AtomicInteger) value).get());
    }
}
