// Stand-in for the Firebase encoders JSON writer (not served here): hands on to the served Gson to write a value to the writer.
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

public class ReportRowHolder {
    public final Writer writer;
    private final JsonWriter json;
    private final Gson gson;

    public ReportRowHolder(Writer writer, String indent, String newline, String space, boolean serializeNulls) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        json.setIndent(indent);
        json.setSerializeNulls(serializeNulls);
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
    }

    public void writeValue(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else {
            gson.toJson(value, value.getClass(), json);
        }
    }

    public void finish() throws IOException {
        json.flush();
    }
}
