/*
 * Bundles many small state updates behind one no-argument function, where kind picks which update
 * runs on the two shared MutableState slots. The slots' expected types differ by kind, so a slot
 * holding the wrong type makes a cast throw. Kind 2 alone only reads the slots and returns a list
 * of matching message indices; every other kind returns Unit.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.actions3.writeBooleanValue
import app.chat.ui.EstadoConversacion as ConversationState
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

class ScanCodeAction(
    val primary: MutableState<Any?>,
    val secondary: MutableState<Any?>,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // Flips the Boolean in primary; turning it off also resets secondary to an empty
            // string, while turning it on leaves secondary as is.
            0 -> { primary.value = !(primary.value as Boolean); if (!(primary.value as Boolean)) secondary.value = "" }
            1 -> { primary.value = true; secondary.value = false }
            2 -> {
                // Indices of non-deleted messages whose accent-folded text contains the accent-folded query
                val q = primary.value as String
                // Queries shorter than two characters after trimming match nothing; for example "
                // a " trims to one character and yields an empty list.
                return if (q.trim().length < 2) emptyList<Int>() else {
                    // Lowercases with Locale.ROOT, splits accented letters via NFD and strips the
                    // combining marks, so "Canción" folds to "cancion".
                    val folded = Pattern.compile("\\p{Mn}+").matcher(Normalizer.normalize(q.lowercase(Locale.ROOT), Normalizer.Form.NFD)).replaceAll("").trim()
                    val msgs = (secondary.value as ConversationState).mensajes
                    // Content is folded the same way, with null content counted as empty; messages
                    // whose eliminado is true are skipped, a null eliminado still counts, and
                    // indices point into the full mensajes list.
                    msgs.mapIndexedNotNull { idx, m -> if (m.eliminado != true && Pattern.compile("\\p{Mn}+").matcher(Normalizer.normalize((m.contenido ?: "").lowercase(Locale.ROOT), Normalizer.Form.NFD)).replaceAll("").trim().contains(folded)) idx else null }
                }
            }
            3 -> { primary.value = null; secondary.value = true }
            4 -> { primary.value = false; secondary.value = "" }
            5 -> { primary.value = null; secondary.value = "" }
            6 -> { primary.value = null; secondary.value = "" }
            7 -> { primary.value = false; secondary.value = true }
            8 -> { primary.value = true; secondary.value = false }
            9 -> { writeBooleanValue(primary, true); secondary.value = "" }
            10 -> { primary.value = false; secondary.value = true }
            else -> { primary.value = null; secondary.value = "El código venció. En el computador toca «Generar otro código» y vuelve a escanear." }
        }
        // Every branch except kind 2 reaches this return.
        return Unit
    }

}
