package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui3.ItemComposables
import app.ui3.appColors

/*
 * Small shared composables, written from their calls (ChatLambda's bodies): each hands on to
 * ItemComposables' drawing where it has one.
 */

/** A person's or group's round avatar with the initial of [name]; [uuid] and [verified] as the caller has them. */
@Composable
fun Avatar(uuid: String?, name: String?, size: Dp = 48.dp, verified: Boolean = false) =
    ItemComposables.VerifiedAvatar(uuid, name, size)

/** A screen's error line; nothing for a null text. */
@Composable
fun ErrorText(text: String?) = ItemComposables.ErrorText(text, currentComposer, 0)

/** A section's title. */
@Composable
fun SectionTitle(text: String) = ItemComposables.SectionTitle(text, currentComposer, 0)

/** A labelled one-line text field. */
@Composable
fun FormTextField(value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier = Modifier) =
    ItemComposables.InputField(value, onValueChange, label, modifier)

/** A progress indicator in the middle of the whole screen, while its data loads. */
@Composable
fun FullScreenLoading() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** A screen's scrolling column inside the scaffold's [padding], with the usual margins. */
@Composable
fun PaddedScreen(padding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        content = content,
    )
}

/** A placeholder block of [height] in the track colour while content loads, rounded by [radius]. */
@Composable
fun ShimmerBox(height: Dp, modifier: Modifier = Modifier.fillMaxWidth(), radius: Dp = 8.dp) {
    Box(modifier.height(height).clip(RoundedCornerShape(radius)).background(appColors().track))
}

/** [count] placeholder rows while a list loads. */
@Composable
fun SkeletonRows(count: Int) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        repeat(count) {
            ShimmerBox(44.dp, Modifier.fillMaxWidth().padding(vertical = 6.dp))
        }
    }
}
