/*
 * Builds a JsonAdapter for a given Gson instance and TypeToken.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface JsonAdapterFactory {
	JsonAdapter create(Gson gson, TypeToken typeToken);
}
