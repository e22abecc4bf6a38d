package app.chat.ui

import android.media.MediaPlayer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

import app.support2.IconComposables
import app.support2.DarkModeIcon

var mediaPlayer: MediaPlayer? = null

@Composable
internal fun LabeledAction(label: String, fontSize: TextUnit, desc: String, onClick: () -> Unit) {
    val pal = AppTheme.palette()
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).clickable(onClick = onClick).padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the label take the leftover width and ellipsize after two lines, so the
        // 36dp icon is never squeezed.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = pal.onSurface,
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Box(
            Modifier.size(36.dp).clip(CircleShape).background(pal.primary.copy(alpha = 0.16f)),
            contentAlignment = Alignment.Center
        ) {
            // desc becomes the icon's accessibility label, while the click itself belongs to the
            // whole row.
            Icon(imageVector = IconComposables.actionIcon(), contentDescription = desc, modifier = Modifier.size(18.dp), tint = pal.primary)
        }
    }
}

@Composable
internal fun ToggleRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // Tapping anywhere on the row flips the value. The Switch reports its own changes through the
    // same onChange.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable { onChange(!checked) }.padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(text = label)
        }
        val pal = AppTheme.palette()
        Switch(
            checked = checked,
            onCheckedChange = onChange,
            colors = SwitchDefaults.colors(checkedThumbColor = pal.onPrimary, checkedTrackColor = pal.primary)
        )
    }
}

@Composable
internal fun TitledItem(title: String, body: String?, layout: String?, readonlyText: String? = null) {
    val textArg = readonlyText
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SectionHeader(title, body, 40)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // A null body renders as empty text, so the column keeps its place in the row.
            Text(text = body ?: "", fontWeight = FontWeight.Medium)
            if (layout != null) Text(text = layout, color = AppTheme.palette().textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        // The trailing text only appears when readonlyText is passed.
        if (textArg != null) Text(text = textArg, fontSize = 24.sp)
    }
}

@Composable
internal fun SelectableList(selectedBg: String?, onSelect: (Accent?) -> Unit) {
    // Accents sit in one horizontally scrolling row, so any number of them fits without wrapping.
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // "No accent" choice, highlighted while nothing is selected
        Box(
            Modifier.size(38.dp).clip(CircleShape).background(AppTheme.palette().surface)
                .border(
                    if (selectedBg == null) 3.dp else 1.dp,
                    if (selectedBg == null) AppTheme.palette().primary else AppTheme.palette().outline,
                    CircleShape
                )
                .clickable { onSelect(null) },
            contentAlignment = Alignment.Center
        ) {
            val kt = AppTheme.palette().textSecondary
            Text(text = "—", color = kt)
        }
        // An accent counts as chosen when its hex matches selectedBg ignoring case. A null
        // selectedBg never matches, and accents sharing a hex would all show as chosen.
        AccentPalette.accents.forEach { accent ->
            val chosen = accent.hex.equals(selectedBg, ignoreCase = true)
            val contrast = accent.hex
            Box(
                Modifier.size(38.dp).clip(CircleShape).background(accent.color())
                    .border(
                        if (chosen) 3.dp else 1.dp,
                        if (chosen) AppTheme.palette().onSurface else AppTheme.palette().outline,
                        CircleShape
                    )
                    .clickable { onSelect(accent) },
                contentAlignment = Alignment.Center
            ) {
                if (chosen) {
                    // Dark or white check mark, whichever contrasts more with the accent
                    val tint = AppHelpers.parseHexColor(contrast)
                    // A hex that fails to parse falls back to 0, so the contrast is then measured
                    // against fully transparent black.
                    val col = tint ?: 0
                    // -1 is 0xFFFFFFFF as an ARGB int, i.e. opaque white. A tie in contrast picks
                    // the dark colour, because the comparison uses >=.
                    val blackRatio = AppHelpers.contrastRatio(col, -15656938)
                    val whiteRatio = AppHelpers.contrastRatio(col, -1)
                    val fg = if (blackRatio >= whiteRatio) -15656938 else -1
                    Icon(imageVector = DarkModeIcon.vector(), contentDescription = accent.name, modifier = Modifier.size(18.dp), tint = Color(fg))
                }
            }
        }
    }
}

/**
 * These empty composable slots render nothing when used as defaults.
 */
val leadingContent: @Composable () -> Unit = {}

val trailingContent: @Composable () -> Unit = {}

val headerContent: @Composable () -> Unit = {}

val footerContent: @Composable () -> Unit = {}

val titleContent: @Composable () -> Unit = {}

val bodyContent: @Composable () -> Unit = {}
