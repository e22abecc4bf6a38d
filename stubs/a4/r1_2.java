// Stand-in for a minified name: androidx.compose.ui.platform.ClipboardManager under the name a4.r1_2 (an
// interface that extends the real one; a4.i_2 is the one the composition gives).
package a4;

import androidx.compose.ui.platform.ClipboardManager;

public interface r1_2 extends ClipboardManager {}
