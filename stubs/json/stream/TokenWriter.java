// Stand-in for the token writer of the decompiled Gson copy (json/codec, typeadapters): hands on to the served Gson JsonWriter, with unchecked I/O errors.
package json.stream;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.UncheckedIOException;

public class TokenWriter {
    public final JsonWriter writer;

    public TokenWriter(JsonWriter writer) {
        this.writer = writer;
    }

    public void nullValue() {
        try {
            writer.nullValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void value(long value) {
        try {
            writer.value(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
