package app.support2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier

// Written from PolicyContentLambda's calls (GUIDE section 7): a policy's text scrolls vertically in
// its column; rememberState keeps the column's scroll position in the composition.

/** The modifier, scrolled vertically by state. */
fun DarkModeIcon.withState(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

/** A scroll state remembered at the caller's place in the composition, starting at the top. */
fun DarkModeIcon.rememberState(composer: Composer): ScrollState = composer.cache(false) { ScrollState(0) }
