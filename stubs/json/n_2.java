// Stand-in for a minified name: com.google.gson.JsonSyntaxException under the name json.n_2
// (JsonSyntaxException is final, so this is a JsonParseException, its superclass, with the same use).
package json;

public class n_2 extends com.google.gson.JsonParseException {
    public n_2(String message, Throwable cause) {
        super(message, cause);
    }
}
