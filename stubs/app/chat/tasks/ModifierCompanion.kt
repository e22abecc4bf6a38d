// Stand-in for a made-up name: androidx.compose.ui.Modifier.Companion (the empty Modifier) under the
// name app.chat.tasks.ModifierCompanion, as a3.n_2 (P = the empty modifier; every Modifier member
// hands on to the real Modifier.Companion).
package app.chat.tasks

import androidx.compose.ui.Modifier

object ModifierCompanion : a3.q_2, Modifier by Modifier {
    /** Modifier (the companion object, the empty modifier). */
    @JvmField val P: ModifierCompanion = this
}
