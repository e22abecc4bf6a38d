// Stand-in for a minified name: androidx.compose.material3.IconKt under the name k2.m4_2 (the class
// app.sticker.m4_2 under another package: b = Icon(ImageVector, ...)).
package k2;

public final class m4_2 extends app.sticker.m4_2 {
    private m4_2() {}
}
