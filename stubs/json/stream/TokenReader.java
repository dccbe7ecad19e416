// Stand-in for the token reader of the decompiled Gson copy (json/codec, typeadapters): hands on to the served Gson JsonReader; peek() gives the token's number as the copy counts them (JsonToken ordinal + 1, so 9 is NULL), and I/O errors are unchecked.
package json.stream;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

public class TokenReader {
    public final JsonReader reader;

    public TokenReader(JsonReader reader) {
        this.reader = reader;
    }

    public int peek() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void nextNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long nextLong() {
        try {
            return reader.nextLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int nextInt() {
        try {
            return reader.nextInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
