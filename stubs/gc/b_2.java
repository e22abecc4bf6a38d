// Stand-in for a minified name: com.google.firebase.encoders.EncodingException under the name gc.b_2
// (EncodingException is final, so this is a RuntimeException, its superclass, with the same use).
package gc;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
