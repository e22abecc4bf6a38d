package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.support2.apiCall
import app.ui3.ItemComposables
import com.galbelia.app.datos.Articulo

/*
 * ListItemContent's pieces, written from its calls (GUIDE section 7): the contact row's avatar, the
 * contact message's payload, the help article's loading and the trailing icon of an article row.
 */

/** The contact's avatar with its verified mark, [sizeDp] wide (ItemComposables' avatar). */
@Composable
fun VerifiedAvatar(uuid: String?, name: String?, sizeDp: Float, verified: Boolean) {
    ItemComposables.VerifiedAvatar(uuid, name, sizeDp, verified, currentComposer, 0, 0)
}

/** A message's extra data from its pairs, as ChatViewModel.buildPayload builds it. */
fun buildPayload(vararg pairs: Pair<*, *>): xc.h_2? =
    ChatViewModel.buildPayload(*pairs.map { (it.first as String) to it.second }.toTypedArray())

/**
 * Loads the help article [uuid] (Api.articulo) and puts it in [selected] for its dialog; [articulo],
 * the list's entry, is shown when the load fails. [flags] is the call's unused default mask.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun loadArticle(articulo: Articulo, uuid: String, selected: MutableState<Any?>, flags: Int) {
    selected.value = runCatching { apiCall { api -> api.articulo(uuid) } }.getOrDefault(articulo)
}

/** A row's trailing icon: the drawable [iconResId] (a forward arrow when null), turned by [rotation], tinted [tint] (raw Color). */
@Composable
fun Show(iconResId: Int?, rotation: Float, tint: Long) {
    val modifier = Modifier.rotate(rotation)
    if (iconResId != null) {
        Icon(painterResource(iconResId), contentDescription = null, modifier = modifier, tint = Color(tint.toULong()))
    } else {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = modifier, tint = Color(tint.toULong()))
    }
}
