// Stand-in for a made-up name: com.google.gson.JsonIOException (thrown when a JSON document is not fully
// consumed) under the name json.DocumentException. JsonIOException is final, so this is a
// JsonParseException, its superclass, with the same use.
package json;

public class DocumentException extends com.google.gson.JsonParseException {
    public DocumentException(String message) {
        super(message);
    }
}
