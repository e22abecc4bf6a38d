package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Wraps an adapter so that a JSON null reads as null and a null value writes as JSON null; every
 * other value goes to the wrapped adapter. kind is the variant number its creator passes.
 */
public final class NullSafeAdapter extends JsonAdapter {
	public final JsonAdapter delegate;
	public final int kind;

	public NullSafeAdapter(JsonAdapter delegate, int kind) {
		this.delegate = delegate;
		this.kind = kind;
	}

	@Override
	public Object read(JsonReader jsonReader) {
		try {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
		} catch (IOException e) {
			throw NullSafeAdapter.<RuntimeException>rethrowUnchecked(e);
		}
		return delegate.read(jsonReader);
	}

	@Override
	public void write(JsonWriter jsonWriter, Object obj) {
		if (obj == null) {
			try {
				jsonWriter.nullValue();
			} catch (IOException e) {
				throw NullSafeAdapter.<RuntimeException>rethrowUnchecked(e);
			}
			return;
		}
		delegate.write(jsonWriter, obj);
	}

	// Rethrows a checked exception without declaring it, as read and write declare none.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
