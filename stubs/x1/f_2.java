// Stand-in for a minified name: androidx.compose.foundation.relocation.BringIntoViewResponderNode under
// the name x1.f_2 (an internal node of the library: this holds one; the decompiled bringIntoView body
// hands it to its two launched lambdas, kf.t_2's three-capture form and k2.w3_2 kind 22).
package x1;

import androidx.compose.foundation.relocation.BringIntoViewResponderNode;

public final class f_2 {
    public final BringIntoViewResponderNode real;

    public f_2(BringIntoViewResponderNode real) { this.real = real; }
}
