// Stand-in for a minified name: androidx.compose.ui.platform.ClipboardManager under the name
// app.coroutines.r1_2, the class a4.r1_2 is under another package (a4.i_2 implements both).
package app.coroutines;

public interface r1_2 extends a4.r1_2 {}
