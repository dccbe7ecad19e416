/*
 * Builds a TypeAdapter for a requested type, given the Gson instance.
 */
package json.codec;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {

  TypeAdapter create(Gson context, TypeToken type);
}
