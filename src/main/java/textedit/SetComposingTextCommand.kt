@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package textedit

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.AnnotatedString as ListItem

/**
 * Replaces the current composition region, or the selection when there is no composition, with
 * [text] and marks the inserted text as the new composition region.
 *
 * [newCursorPosition] is the 1-based index of the new cursor position, which means that the
 * index of cursor position is [newCursorPosition] - 1 indexed. The [newCursorPosition]
 * indicates how to position the cursor by moving it relative to the beginning or the end of the
 * composing text:
 *
 * The cursor is placed |character units| to the left (when [newCursorPosition] <= 0).
 * The cursor is placed |character units| to the right (when [newCursorPosition] > 0).
 *
 * The new cursor position is limited to the bounds of the text.
 *
 * @param text The text that must be put under composition.
 * @param newCursorPosition cursor position after new text is composed.
 */
class SetComposingTextCommand(
    text: String,
    val newCursorPosition: Int
) : EditCommand {

    val text = ListItem(text)

    override fun applyTo(buffer: EditingBuffer) {
        // A composition start of -1 means there is no composition region
        val compositionStart = buffer.compositionStart
        // An existing composition region takes priority; the selection is replaced only when there
        // is no composition.
        if (compositionStart != -1) {
            buffer.replace(compositionStart, buffer.compositionEnd, text.text)
            // Empty text sets no new composition region, so an empty string never leaves a
            // zero-length composition behind.
            if (text.text.isNotEmpty()) {
                buffer.setComposition(compositionStart, text.text.length + compositionStart)
            }
        } else {
            val selectionStart = buffer.selectionStart
            buffer.replace(selectionStart, buffer.selectionEnd, text.text)
            if (text.text.isNotEmpty()) {
                buffer.setComposition(selectionStart, text.text.length + selectionStart)
            }
        }

        // A collapsed selection gives its offset; otherwise -1 is used, and the clamp below keeps
        // the result within 0..length.
        val cursor =
            if (buffer.selectionStart == buffer.selectionEnd) buffer.selectionEnd
            else -1
        // With cursor 5, text "abc" and newCursorPosition 1 the index is 5; with newCursorPosition
        // 0 it is 5 - 3 = 2.
        val newCursor = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - text.text.length
        }
        // Clamping keeps large positive or negative offsets inside the text.
        val cursorIndex = newCursor.coerceIn(0, buffer.length)
        buffer.setSelection(cursorIndex, cursorIndex)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false
        if (text.text != other.text.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(" +
            "text='${text.text}', " +
            "newCursorPosition=$newCursorPosition" +
            ')'
    }
}
