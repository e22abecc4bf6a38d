// Stand-in for a minified name: androidx.compose.material3.TextKt under the name k2.ba_2 (the class
// app.sticker.ba_2 under another package: b = Text(String, ...), c = Text(AnnotatedString, ...)).
package k2;

public final class ba_2 extends app.sticker.ba_2 {
    private ba_2() {}
}
