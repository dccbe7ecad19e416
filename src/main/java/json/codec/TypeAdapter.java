/*
 * Base for converters that read one value from a token stream and write one back.
 */
package json.codec;

import json.stream.TokenReader;
import json.stream.TokenWriter;

public abstract class TypeAdapter {

	public abstract Object read(TokenReader reader);

	public abstract void write(TokenWriter writer, Object value);

	public final NullSafeTypeAdapter nullSafe() {
		// Avoids nesting one wrapper inside another.
		if (!(this instanceof NullSafeTypeAdapter)) {
			return new NullSafeTypeAdapter(this);
		}
		return (NullSafeTypeAdapter) this;
	}
}
