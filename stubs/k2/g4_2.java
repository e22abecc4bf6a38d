// Stand-in for a minified name: androidx.compose.material3.FloatingActionButtonKt under the name k2.g4_2
// (the class app.sticker.g4_2 under another package: b = FloatingActionButton).
package k2;

public final class g4_2 extends app.sticker.g4_2 {
    private g4_2() {}
}
