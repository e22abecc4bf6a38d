// Stand-in for a minified name: the fifteenth TextStyle slot of androidx.compose.material3.Typography
// under the name `o` (as app.sticker.ha_2 numbers them: a = displayLarge .. o = labelSmall), read off
// MaterialTheme.typography by the readable screens of app.ui2.
package app.ui2

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** labelSmall */
val Typography.o: TextStyle get() = labelSmall

/** labelMedium (the fourteenth slot, `n`) */
val Typography.n: TextStyle get() = labelMedium
