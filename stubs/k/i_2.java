// Stand-in for a minified name: androidx.activity.result.PickVisualMediaRequest under the name k.i_2.
// The real class is final: this holds one (real), as the request a launcher is given.
package k;

import androidx.activity.result.PickVisualMediaRequest;

public final class i_2 {
    public final PickVisualMediaRequest real;

    public i_2(PickVisualMediaRequest real) {
        this.real = real;
    }

    /** The real request when input is this holder, else input as it is. */
    public static Object unwrap(Object input) {
        return input instanceof i_2 ? ((i_2) input).real : input;
    }
}
