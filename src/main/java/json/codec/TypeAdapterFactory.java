package json.codec;

import json.reflect.TypeRef;

public interface TypeAdapterFactory {

  /**
   * Creates the adapter that reads and writes values of the given type.
   */
  TypeAdapter create(ReportRowHolder context, TypeRef type);
}
