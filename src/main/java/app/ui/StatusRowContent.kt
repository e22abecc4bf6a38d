/*
 * Draws the top overlay of a status viewer over a darkening vertical gradient. It shows one thin
 * progress bar per entry in estados, then a header row. The row holds an add button, the avatar,
 * name and age of myStatus, a video button that appears only for video statuses, and a trailing
 * button. The bars read their progress from viewModel through per-index providers. Tapping the
 * name navigates with navController, and the trailing button's handler is given confirmState. All
 * of this state comes in through the constructor and is shared with whoever built it.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.chat.ui.DrawScopeLambda
import app.core.ProviderLambda
import app.ledger.ui.FlagUpdater
import app.ui3.ItemComposables
import app.ui3.Usuario
import com.galbelia.app.datos.Estado

class StatusRowContent(
    private val estados: SnapshotStateList<Estado>,
    private val itemWidth: Float,
    private val viewModel: MutableIntState,
    private val onAddClick: () -> Unit,
    private val myStatus: Estado?,
    private val navController: NavController,
    private val confirmState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = Modifier.fillMaxWidth()
        // The gradient runs from 55% black at the top to 25% black at the bottom, behind the white
        // bars and text.
        val weights = listOf(Color.Black.copy(alpha = 0.55f), Color.Black.copy(alpha = 0.25f))

        Column(
            modifier
                .background(Brush.verticalGradient(weights))
                .statusBarsPadding()
                .padding(8.dp)
        ) {
            // One progress bar per status in the list
            Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                // Only the index is used, so there is exactly one bar per list entry. For example,
                // 4 statuses give 4 bars.
                estados.forEachIndexed { index, _ ->
                    val alpha = remember(index, itemWidth) {
                        // The provider is passed as a lambda, so the indicator reads progress
                        // while drawing.
                        PageAlphaProvider(index, itemWidth, o2.g1_2(viewModel)) as () -> Float
                    }
                    // Because of weight(1f), the bars split the width equally after the 3 dp gaps.
                    // For example, 4 bars share the width minus 9 dp.
                    LinearProgressIndicator(
                        progress = alpha,
                        modifier = Modifier
                            .weight(1.0f)
                            .height(2.5.dp)
                            .clip(CircleShape),
                        color = Color.White,
                        trackColor = Color.White.copy(alpha = 0.3f),
                        drawStopIndicator = remember { DrawScopeLambda(20) }
                    )
                }
            }

            Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onAddClick, content = StatusRowIcons.leading)

                // When myStatus is null, the avatar gets null for both its revision and its name.
                ItemComposables.VerifiedAvatar(
                    avatarRevision = myStatus?.avatarUuid,
                    nombre = myStatus?.nombreMostrar,
                    size = 36
                )

                Spacer(modifier = Modifier.width(10.dp))

                // Clicking is off for the user's own status. When myStatus is null or esMio is
                // false or null, clicking stays on, but a tap navigates only if a usuarioUuid
                // exists.
                Column(
                    modifier = Modifier
                        .weight(1.0f)
                        .clickable(
                            enabled = !(myStatus?.esMio == true),
                            onClick = remember(myStatus, navController) {
                                // app.chat.ui.ActionLambda's kind 3, moved here word for word
                                // (that merged lambda stays out of the build).
                                {
                                    val estado = myStatus
                                    val nav = navController
                                    val usuarioUuid = estado?.usuarioUuid
                                    if (usuarioUuid != null) { nav.navigate(Usuario(usuarioUuid)) }
                                    // The explicit Unit makes the closure match the () -> Unit
                                    // that clickable expects.
                                    Unit
                                }
                            }
                        )
                ) {
                    // The text falls back in order: "Mi estado" for the user's own status, then
                    // the display name, then an empty string when no name or status exists.
                    Text(
                        text = if (myStatus?.esMio == true) "Mi estado" else myStatus?.nombreMostrar ?: "",
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                    // creadoEn is passed as is and can be null when myStatus or its timestamp is
                    // missing.
                    Text(
                        text = timeAgo(myStatus?.creadoEn),
                        color = Color.White.copy(alpha = 0.75f),
                        style = MaterialTheme.typography.labelSmall
                    )
                }

                // The video button appears only when tipo is exactly "video". Audio and other
                // types get no extra button.
                if (myStatus?.tipo == "video") {
                    IconButton(
                        onClick = remember { ProviderLambda(11) } as () -> Unit,
                        content = StatusRowIcons.video
                    )
                }

                IconButton(
                    onClick = remember { FlagUpdater(confirmState, 25) } as () -> Unit,
                    content = StatusRowIcons.trailing
                )
            }
        }
    }
}
