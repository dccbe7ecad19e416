/*
 * Wraps another TypeAdapter so JSON nulls are handled here: a null token reads as null and a null
 * value writes as a null token, while all else goes to the delegate.
 */
package json.codec;

import json.stream.TokenReader;
import json.stream.TokenWriter;

public final class NullSafeTypeAdapter extends TypeAdapter {
	public final TypeAdapter delegate;

	public NullSafeTypeAdapter(TypeAdapter delegate) {
		this.delegate = delegate;
	}

	@Override
	public Object read(TokenReader reader) {
		// token 9 marks a null value
		if (reader.peek() == 9) {
			// Consumes the token so the reader moves past it.
			reader.nextNull();
			return null;
		}
		return delegate.read(reader);
	}

	@Override
	public void write(TokenWriter writer, Object value) {
		if (value == null){
			writer.nullValue();
			return;
		}
		delegate.write(writer, value);
	}

	@Override
	public String toString() {
		return "NullSafeTypeAdapter[" + delegate + "]";
	}
}
