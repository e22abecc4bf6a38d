// Stand-in for a minified name: androidx.compose.material3.SnackbarHostState under the name k2.s8_2 (the
// class app.sticker.s8_2 under another package; holds the real, final SnackbarHostState).
package k2

import androidx.compose.material3.SnackbarHostState

class s8_2(real: SnackbarHostState) : app.sticker.s8_2(real)
