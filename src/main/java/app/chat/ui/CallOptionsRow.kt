/*
 * Draws a chat screen's top bar, laid out left to right. It holds a back button, a tappable title
 * area (avatar, name, optional subtitle), the video and voice call buttons when showVideoCall is
 * true, and a more-options button. Each button only forwards its click to the matching callback.
 * Both call buttons share onCallAction and are told apart only by the number handed to
 * BooleanCallbackAction.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import app.ui3.AppBottomSheetCall as Icon
import kotlin.Unit
import app.support2.BackIcon
import app.support2.CallAnswerIcon
import app.support2.VideoIcon
import options.ShortcutRepository
import app.ui3.ItemComposables
import app.ui3.PaletteColors as PaletteHolder

@Composable
fun CallOptionsRow(
    title: String,
    subtitle: String?,
    highlighted: Boolean,
    label: String?,
    onBack: () -> Unit,
    onTitleClick: () -> Unit,
    showVideoCall: Boolean,
    onCallAction: (Boolean) -> Unit,
    onMoreOptions: () -> Unit,
) {
    // The background comes before statusBarsPadding, so the bar colour also fills the area behind
    // the status bar while the content sits below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PaletteHolder.palette().topBarBackground, RectangleShape)
            .statusBarsPadding()
            .padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In each button, clip comes before clickable so the press ripple is circular, and the
        // padding after clickable makes the touch target include the 10dp margin.
        Icon(
            imageVector = BackIcon.get(),
            contentDescription = "Volver",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onBack)
                .padding(10.dp),
        )
        // The weight of 1 makes the title area take all the width the buttons leave, which pushes
        // the call and options buttons to the end of the bar.
        Row(
            modifier = Modifier
                .weight(1.0f)
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onTitleClick)
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ItemComposables.VerifiedAvatar(label, title, 40)
            Spacer(modifier = Modifier.width(10.dp))
            Column {
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                // With no subtitle, the title is the only line in the column.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = if (highlighted) {
                            PaletteHolder.palette().accent
                        } else {
                            PaletteHolder.palette().textSecondary
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
        if (showVideoCall) {
            Icon(
                imageVector = VideoIcon.get(),
                contentDescription = "Videollamada",
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = remember(onCallAction) { BooleanCallbackAction(onCallAction, 0) as () -> Unit })
                    .padding(10.dp),
            )
            Icon(
                imageVector = CallAnswerIcon.get(),
                contentDescription = "Llamar",
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = remember(onCallAction) { BooleanCallbackAction(onCallAction, 1) as () -> Unit })
                    .padding(10.dp),
            )
        }
        // This button is always shown, whatever showVideoCall is.
        Icon(
            imageVector = ShortcutRepository.get(),
            contentDescription = "Mas opciones",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onMoreOptions)
                .padding(10.dp),
        )
    }
}
