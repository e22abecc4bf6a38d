// Stand-in for a minified name: the Compose composer under another name. The composer names are one
// chain of classes over o2.r_2, and the wrapper that o2.r_2.wrap makes is the last of them
// (app.ui2.Composer), so it is each of them.
package o2;

public class ComposerImpl extends Composer {
    protected ComposerImpl(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }
}
