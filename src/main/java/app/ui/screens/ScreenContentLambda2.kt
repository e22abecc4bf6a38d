package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui.drawComposable

/**
 * A list item's content, in its decompiled form: invoke(item scope, composer, changed), made with
 * the kind and the two values it draws from. Written from its calls: kind 3 is the header item of
 * the emoji picker's category row (SelectionUpdater), the recent emojis' label: [first] is the
 * selected category index (-1 = recents, as the picker reads it) and [second] the search text.
 * Kind 7 (PersonaDetailLambda's section for a positive balance) is not written here.
 */
class ScreenContentLambda2(@JvmField val kind: Int, private val first: Any?, private val second: Any?) :
    Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            3 -> drawComposable(composer as o2.r_2) {
                RecentEmojisLabel(first as MutableIntState, second as MutableState<String>)
            }
        }
        return Unit
    }
}

/** The recents' label: highlighted while chosen and the search text is blank; a tap chooses it and clears the search. */
@Composable
private fun RecentEmojisLabel(selectedIndex: MutableIntState, query: MutableState<String>) {
    val selected = selectedIndex.intValue == -1 && query.value.isBlank()
    Text(
        "🕘",
        fontSize = 20.sp,
        modifier = Modifier
            .clip(CircleShape)
            .background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent)
            .clickable {
                selectedIndex.intValue = -1
                query.value = ""
            }
            .padding(8.dp),
    )
}
