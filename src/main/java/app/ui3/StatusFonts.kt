package app.ui3

import androidx.compose.ui.text.font.FontFamily

/** The letters a text state can be written in, by the keys [FontFamilies] resolves. */
object StatusFonts {
    /** The family for a state's font key; unknown keys and null give the default family. */
    fun fontFamily(key: String?): FontFamily = FontFamilies.resolveFont(key).real

    /** (key, label) of each letter offered for a text state, in the order shown. */
    @Suppress("UNCHECKED_CAST")
    fun options(): List<Pair<String, String>> = FontFamilies.WRITING_STYLES as List<Pair<String, String>>
}
