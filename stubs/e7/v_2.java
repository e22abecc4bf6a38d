// Stand-in for a minified name: media3's MediaCodecUtil.DecoderQueryException under the name e7.v_2,
// thrown by e7.x_2.d with the real exception as its cause.
package e7;

public class v_2 extends Exception {
    public v_2(Throwable cause) {
        super(cause);
    }
}
