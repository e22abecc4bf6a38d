/*
 * Shows a 310 dp picker whose tab, held in tabActiva, switches between an emoji panel (search
 * field, backspace control, emoji grid, category row) and a sticker grid. Every pick or deletion
 * is passed back through the callbacks; the picker itself only reads saved recents from
 * ChatSettings, the session profile and the app's "mis_stickers" folder. The emoji grid's content
 * is chosen in priority order: a non-blank search query, then a chosen category, then recents,
 * then the first category.
 */
package chat

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbelia.app.datos.Perfil
import app.ui3.PaletteColors as AppColors
import app.ui3.SessionManager
import java.io.File
import java.text.Normalizer
import java.util.Locale
import app.chat.ChatSettings
import storage.StickerFileComparator
import app.chat.StickerFileFilter
import app.chat.ui.EmojiCatalog
import app.chat.ui.StickerCatalog

/**
 * Selector de emojis/stickers del chat, con los emojis recientes guardados en [ChatSettings].
 */
@Composable
fun showEmojiStickerPicker(
  onEmojiSelected: (String) -> Unit,
  onBackspace: () -> Unit,
  onOwnStickerSelected: (String) -> Unit,
  onPackClicked: () -> Unit,
  onCatalogStickerSelected: ((String) -> Unit)?
) {
  val context: Context = LocalContext.current
  // Tab 0 is Emojis and 1 is Stickers, matching the index order of the title list below.
  var tabActiva by remember { mutableIntStateOf(0) }
  // The value -1 means no category is chosen, so the grid falls back to recents; any other value
  // indexes EmojiCatalog.categories.
  var categoriaActiva by remember { mutableIntStateOf(-1) }
  var query by remember { mutableStateOf("") }

  // Keyed on tabActiva, so recents are reloaded each time the tab changes; between tab changes the
  // list is cached across recompositions.
  val recientes = remember(tabActiva) { ChatSettings.loadJsonList("emojis_recientes") }

  Column(
    modifier = s1.b_2.i(
      Modifier
        .fillMaxWidth()
        .height(310.dp)
        .background(AppColors.current().panelBackground)
    )
  ) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Each title's list index is the value written to tabActiva, so reordering this list changes
      // which branch each tab opens.
      listOf("Emojis", "Stickers").forEachIndexed { idx, title ->
        Text(
          text = title,
          modifier = Modifier
            .clip(CircleShape)
            .background(if (tabActiva == idx) AppColors.current().selectedBackground else Color.Transparent)
            .clickable { tabActiva = idx }
            .padding(horizontal = 14.dp, vertical = 6.dp),
          color = if (tabActiva == idx) AppColors.current().accent else AppColors.current().secondaryText,
          fontWeight = if (tabActiva == idx) FontWeight.Bold else FontWeight.Normal
        )
      }
      // The weighted spacer pushes the backspace control to the end of the row.
      Spacer(Modifier.weight(1f))
      // The backspace control exists only on the Emojis tab; it calls onBackspace and leaves the
      // deletion itself to the caller.
      if (tabActiva == 0) {
        Text(
          text = "\u232B",
          modifier = Modifier
            .clip(CircleShape)
            .clickable(onClick = onBackspace)
            .padding(horizontal = 12.dp, vertical = 4.dp),
          color = AppColors.current().secondaryText,
          fontSize = 22.sp
        )
      }
    }

    if (tabActiva == 0) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 10.dp)
          .clip(RoundedCornerShape(12.dp))
          .background(AppColors.current().fieldBackground)
          .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Icon(
          imageVector = kb.f0_2.a(),
          contentDescription = null,
          modifier = Modifier.size(18.dp),
          tint = AppColors.current().icon
        )
        Spacer(Modifier.width(6.dp))
        BasicTextField(
          value = query,
          onValueChange = { query = it },
          modifier = Modifier.weight(1f),
          textStyle = MaterialTheme.typography.bodyMedium.copy(color = AppColors.current().text),
          singleLine = true,
          cursorBrush = SolidColor(AppColors.current().accent),
          decorationBox = { campo ->
            Box(contentAlignment = Alignment.CenterStart) {
              campo()
            }
          }
        )
      }

      // A non-blank query overrides both the chosen category and the recents.
      val emojisMostrados: List<String> = if (!query.isBlank()) {
        // Minúsculas y sin diacríticos para comparar con palabras clave y nombres de categoría
        val nq = Regex("\\p{Mn}+")
          .replace(Normalizer.normalize(query.lowercase(Locale.ROOT), Normalizer.Form.NFD), "")
          .trim()
        // A query made only of combining marks becomes blank after normalization and yields an
        // empty grid instead of falling back to recents.
        if (!nq.isBlank()) {
          // Matching is by prefix on each space-separated keyword: the query "cor" matches the
          // keyword string "corazon rojo" through "corazon". The keyword strings are compared as
          // stored, without the query's normalization.
          val porPalabra = EmojiCatalog.keywords
            .filter { (_, keywords) -> keywords.split(' ').any { it.startsWith(nq) } }
            .keys
            .toList()
          // Category names get the same lowercase, NFD and mark-stripping treatment as the query,
          // so "Música" becomes "musica" and matches "mus". Keyword hits come first, then whole
          // matching categories, and distinct keeps each emoji at its first position.
          val porCategoria = EmojiCatalog.categories
            .filter { categoria ->
              Regex("\\p{Mn}+")
                .replace(Normalizer.normalize(categoria.name.lowercase(Locale.ROOT), Normalizer.Form.NFD), "")
                .trim()
                .startsWith(nq)
            }
            .flatMap { it.emojis }
          (porPalabra + porCategoria).distinct()
        } else {
          emptyList()
        }
      } else if (categoriaActiva == -1) {
        // Sin categoría elegida se muestran los recientes, o la primera categoría si no hay
        if (recientes.isEmpty()) EmojiCatalog.categories.first().emojis else recientes
      } else {
        // categoriaActiva is only ever set from the indexes of the category row, so it stays
        // within the bounds of categories.
        EmojiCatalog.categories[categoriaActiva].emojis
      }

      // Adaptive 44 dp cells fit as many columns as the width allows.
      LazyVerticalGrid(
        columns = GridCells.Adaptive(44.dp),
        modifier = Modifier.weight(1f).padding(horizontal = 4.dp)
      ) {
        items(emojisMostrados) { emoji ->
          Text(
            text = emoji,
            modifier = Modifier.clickable { onEmojiSelected(emoji) }
          )
        }
      }

      LazyRow(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceAround
      ) {
        itemsIndexed(EmojiCatalog.categories) { idx, categoria ->
          Text(
            text = categoria.name,
            modifier = Modifier.clickable {
              categoriaActiva = idx
              // Clearing the query is required, because a non-blank query would otherwise keep
              // overriding the category just chosen.
              query = ""
            }
          )
        }
      }
    } else {
      // collectAsState recomposes when the session profile changes, so prize-locked recents appear
      // or disappear as it changes; a null profile counts as having no prizes.
      val perfil: Perfil? = SessionManager.perfil.collectAsState().value
      val premios = perfil?.premios ?: emptyList()

      // With no key, this list lives only while the Stickers branch stays composed. It is read
      // again each time the tab is entered, and ids the catalog no longer knows are dropped.
      val stickersRecientes = remember {
        ChatSettings.loadJsonList("stickers_recientes").mapNotNull { StickerCatalog.findStickerById(it) }
      }

      // Un reciente se oculta si su paquete exige un premio que el perfil no tiene
      val recientesPermitidos = stickersRecientes.filter { sticker ->
        val paquete = StickerCatalog.categories.firstOrNull { pack -> pack.stickers.any { it.id == sticker.id } }
        // A sticker with no owning pack, or whose pack has no prize, stays visible; it is hidden
        // only when its pack's prize is missing from premios.
        paquete?.prize?.let { premios.contains(it) } ?: true
      }

      // mkdirs creates the folder on first use. If listFiles returns null, for example on an I/O
      // error, the list is empty instead of failing.
      val misStickers = remember(tabActiva) {
        val carpeta = File(context.filesDir, "mis_stickers")
        carpeta.mkdirs()
        carpeta.listFiles(StickerFileFilter())?.sortedWith(StickerFileComparator(0)) ?: emptyList()
      }

      LazyVerticalGrid(
        columns = GridCells.Adaptive(92.dp),
        modifier = Modifier.weight(1f).padding(horizontal = 8.dp)
      ) {
        // The pack button is always the first cell, followed by the own sticker files in
        // comparator order and then the permitted recents.
        item {
          Box(Modifier.size(92.dp).clickable(onClick = onPackClicked))
        }
        items(misStickers) { archivo ->
          Box(Modifier.size(92.dp).clickable { onOwnStickerSelected(archivo.absolutePath) })
        }
        // onCatalogStickerSelected may be null, in which case tapping a recent catalog sticker
        // does nothing.
        items(recientesPermitidos) { sticker ->
          Box(Modifier.size(92.dp).clickable { onCatalogStickerSelected?.invoke(sticker.id) })
        }
      }
    }
  }
}
