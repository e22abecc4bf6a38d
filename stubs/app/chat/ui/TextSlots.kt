// Stand-ins for minified members of real library classes that app.chat.ui's MessageItemContent reads:
// FontWeight.T = FontWeight.SemiBold (as text.ButtonStyle), Typography.m = labelLarge and
// Typography.n = labelMedium (the slots numbered as app.ui2.TypographySlots has them), Color.b =
// Color.Black and Color.d = Color.White (as h3.q_2).
package app.chat.ui

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** FontWeight.SemiBold */
internal val FontWeight.Companion.T: FontWeight get() = SemiBold

/** labelLarge */
internal val Typography.m: TextStyle get() = labelLarge

/** labelMedium */
internal val Typography.n: TextStyle get() = labelMedium

/** Color.Black */
internal val Color.Companion.b: Color get() = Black

/** Color.White */
internal val Color.Companion.d: Color get() = White
