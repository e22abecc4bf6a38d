// Stand-in for a made-up name: androidx.compose.ui.ComposedModifierKt's materializeModifier under the
// name modifiers.ModifierMaterializer.materialize, as a3.a_2.c.
package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierMaterializer {
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): a3.q_2 = a3.a_2.c(modifier, composer)
}
