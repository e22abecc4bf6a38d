// Stand-in for a minified name: com.google.gson.TypeAdapterFactory under the name json.p_2 (a = create).
// A real TypeAdapterFactory: Gson's create(gson, type) hands on to a(gson, type).
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public interface p_2 extends TypeAdapterFactory {

    o a(e_2 gson, ed.a_2 type);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    default <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return (TypeAdapter) a(new e_2(gson), new ed.a_2<>(type));
    }
}
