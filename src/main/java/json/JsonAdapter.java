package json;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Converts between JSON and objects. Subclasses supply read and write, and the final helpers wrap
 * them for strings, readers, writers and element trees.
 */
public abstract class JsonAdapter {
	public abstract Object read(JsonReader jsonReader);

	public abstract void write(JsonWriter jsonWriter, Object obj);

	public final JsonAdapter nullSafe() {
		return new NullSafeAdapter(this, 2);
	}

	/**
	 * No catch here, so an IOException from read reaches the caller unwrapped.
	 */
	public final Object fromJson(Reader reader) {
		final JsonReader jsonReader = new JsonReader(reader);
		return read(jsonReader);
	}

	public final Object fromJson(String str) {
		return fromJson(new StringReader(str));
	}

	/**
	 * IOExceptions from reading the tree are rethrown as JsonIOException.
	 */
	public final Object fromJsonTree(JsonElement jsonElement) {
		try {
			// read may throw IOException without declaring it; this keeps the handler valid
			if (false) {
				throw (IOException) null;
			}
			return read(new JsonTreeReader(jsonElement));
		} catch (IOException e) {
			throw new JsonIOException(e);
		}
	}

	public final String toJson(Object obj) {
		final StringWriter stringWriter = new StringWriter();
		try {
			// write may throw IOException without declaring it; this keeps the handler valid
			if (false) {
				throw (IOException) null;
			}
			toJson(stringWriter, obj);
			return stringWriter.toString();
		} catch (IOException e) {
			throw new JsonIOException(e);
		}
	}

	/**
	 * Unlike the String overload, this does not wrap an IOException from write.
	 */
	public final void toJson(Writer writer, Object obj) {
		final JsonWriter jsonWriter = new JsonWriter(writer);
		write(jsonWriter, obj);
	}

	public final JsonElement toJsonTree(Object obj) {
		try {
			// write may throw IOException without declaring it; this keeps the handler valid
			if (false) {
				throw (IOException) null;
			}
			final JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
			write(jsonTreeWriter, obj);
			// A non-empty stack means write did not finish a single element, so get() rejects the
			// result ("Expected one JSON element but was ...") rather than return it partly built.
			return jsonTreeWriter.get();
		} catch (IOException e) {
			throw new JsonIOException(e);
		}
	}
}
