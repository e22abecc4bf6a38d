/*
 * Draws two settings-row pieces: a badge built through direct composer calls and a labelled switch
 * row built with Material3. coloredBadge packs its four argument checks into one flag word, and
 * those flags decide whether the body is laid out or skipped. The body lays out a clickable
 * column: a gradient tile, which is outlined and shows a check mark when enabled, above the text.
 * ToggleRow gives the whole row and its switch the same onChange callback, so both report the new
 * checked value.
 */
@file:JvmName("ChatRowComposables")

package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui3.Background
import app.ui3.PaletteColors as AppTheme
import app.ui3.PaletteHolder as AppPalette

// The row composables that Java callers reach as ChatRowComposables (VideoTrackAction's badge,
// ConfirmedAction's toggle row); moved here from ChatComposables.kt.

fun coloredBadge(
    text: String,
    color: Background,
    enabled: Boolean,
    content: jg.a_2,
    paramComposer: o2.r_2,
    i: Int
) {
    paramComposer.e0(-987638184)
    // Each argument sets one of two bits: text 4 or 2, color 32 or 16, enabled 256 or 128, content
    // 2048 or 1024. When i and 0x6 is non-zero, i's own bits stand in for the text check. Example:
    // i = 0 with all four checks false gives 2|16|128|1024 = 1170.
    val l = (if ((i and 0x6) == 0) i or (if (paramComposer.f(text)) 4 else 2) else i) or
            (if (paramComposer.f(color)) 32 else 16) or
            (if (paramComposer.g(enabled)) 256 else 128) or
            (if (paramComposer.h(content)) 2048 else 1024)
    // 0x493 keeps bit 0 and the lower bit of each argument. So the second argument is false only
    // when every argument took its lower bit and bit 0 is clear, as in the 1170 example.
    if (paramComposer.T(l and 0x1, (l and 0x493) != 1170)) {
        // Clickable column: gradient tile (with a check mark when enabled) above the label.
        val columnAlignment = a3.d_2.c0
        val modifier = a3.n_2.P
        // content runs on a click anywhere in the column, on the tile and on the label alike.
        val clickableModifier = androidx.compose.foundation.a_2.f(modifier, false, null, null, content, 7)
        val columnPolicy = s1.q_2.a(s1.i_2.c, columnAlignment, paramComposer, 48)
        val columnHash = paramComposer.T.hashCode()
        val columnLocals = paramComposer.l()
        val columnModifier = a3.a_2.c(clickableModifier, paramComposer)
        val nodeFactory = z3.j_2.b
        paramComposer.g0()
        if (paramComposer.S) {
            paramComposer.k(nodeFactory)
        } else {
            paramComposer.p0()
        }
        val setMeasurePolicy = z3.j_2.f
        o2.y_2.D(columnPolicy, setMeasurePolicy, paramComposer)
        val setLocals = z3.j_2.e
        o2.y_2.D(columnLocals, setLocals, paramComposer)
        val setHash = z3.j_2.g
        if (paramComposer.S || paramComposer.Q() != columnHash) {
            ga.c_2.s(columnHash, paramComposer, columnHash, setHash)
        }
        val setModifier = z3.j_2.d
        o2.y_2.D(columnModifier, setModifier, paramComposer)
        // The tile is sized 64 by 100 before clipping, so the gradient and border cover exactly
        // that area.
        val sizedModifier = androidx.compose.foundation.layout.c_2.n(modifier, 64f, 100f)
        val cornerRadius = 14f
        // The same 14 radius is passed to the border, so the outline follows the clipped corners.
        val clippedModifier = kb.c7_2.b(sizedModifier, z1.e_2.a(cornerRadius))
        val gradientColors = arrayOf(h3.q_2(color.top), h3.q_2(color.bottom))
        val gradientModifier =
            androidx.compose.foundation.a_2.a(clippedModifier, lc.e_2.m(kb.w8.i(gradientColors)))
        // An enabled tile gets a 3-wide outline in the palette's accent colour; otherwise it gets
        // a 1-wide outline in the border colour.
        val borderWidth = if (enabled) 3f else 1f
        val borderColor = if (enabled) AppPalette.palette().accent else AppPalette.palette().border
        val borderedModifier = kb.ea_2.a(gradientModifier, borderWidth, borderColor, z1.e_2.a(cornerRadius))
        val boxPolicy = s1.n_2.e(a3.d_2.T, false)
        val boxHash = paramComposer.T.hashCode()
        val boxLocals = paramComposer.l()
        val boxModifier = a3.a_2.c(borderedModifier, paramComposer)
        paramComposer.g0()
        if (paramComposer.S) {
            paramComposer.k(nodeFactory)
        } else {
            paramComposer.p0()
        }
        o2.y_2.D(boxPolicy, setMeasurePolicy, paramComposer)
        o2.y_2.D(boxLocals, setLocals, paramComposer)
        if (paramComposer.S || paramComposer.Q() != boxHash) {
            ga.c_2.s(boxHash, paramComposer, boxHash, setHash)
        }
        o2.y_2.D(boxModifier, setModifier, paramComposer)
        // Only an enabled tile draws the check icon, tinted with the accent colour.
        if (enabled) {
            paramComposer.c0(-2056799760)
            k2.m4_2.b(kb.da_2.b(), null, null, AppPalette.palette().accent, paramComposer, 48, 4)
        } else {
            paramComposer.c0(628620294)
        }
        paramComposer.q(false)
        paramComposer.q(true)
        val textStyle = (paramComposer.j(k2.ia_2.a) as k2.ha_2).n
        k2.ba_2.b(
            text,
            androidx.compose.foundation.layout.a_2.n(modifier, 0f, 4f, 0f, 0f, 13),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            textStyle,
            paramComposer,
            l and 0xe or 0x30,
            0,
            65532
        )
        paramComposer.q(true)
    } else {
        paramComposer.W()
    }
    val iScopeUpdate9 = paramComposer.u()
    if (iScopeUpdate9 != null) {
        // The stored ChatActionWithArg4 carries the same text, color, enabled, content and i this
        // call received.
        iScopeUpdate9.d = ChatActionWithArg4(text, color, enabled, content, i, 0)
    }
}

@Composable
internal fun ToggleRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // Tapping anywhere on the row reports the opposite of checked, which is the same value the
    // switch itself reports.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable { onChange(!checked) }.padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted column takes the free width, which pushes the switch to the row's end.
        Column(Modifier.weight(1f)) {
            Text(text = label)
        }
        val pal = AppTheme.palette()
        // Only the checked state's thumb and track take palette colours; the unchecked colours
        // stay the Switch defaults.
        Switch(
            checked = checked,
            onCheckedChange = onChange,
            colors = SwitchDefaults.colors(checkedThumbColor = pal.onPrimary, checkedTrackColor = pal.primary)
        )
    }
}
