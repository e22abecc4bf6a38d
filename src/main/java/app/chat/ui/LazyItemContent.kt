/*
 * Builds item-content lambdas for lazy lists and grids. Each lambda takes an item index and draws
 * a row for the element at that position in the given list. Taps pass that element back to the
 * caller's onSelect.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.support2.listIcon
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as ItemScope
import app.chat.AppOption
import app.chat.OptionCatalog
import app.ui3.appColors

/**
 * The index comes from the grid and must be within entries, or the lookup throws.
 */
fun entryItemContent(entries: ArrayList<ListEntry>, onSelect: (ListEntry) -> Unit): @Composable ItemScope.(Int) -> Unit =
  { index ->
    ListEntryRow(entries[index], onSelect)
  }

// One tappable row per option: icon, spacing and the label on a single line.
fun optionItemContent(options: ArrayList<AppOption>, onSelect: (AppOption) -> Unit): @Composable LazyItemScope.(Int) -> Unit =
  { index ->
    val option = options[index]
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable { onSelect(option) }
        .padding(horizontal = 24.dp, vertical = 12.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The icon's tint depends on whether OptionCatalog knows the label: known labels get the
      // accent color, and all others get the muted color.
      Icon(
        listIcon(),
        contentDescription = null,
        tint = if (OptionCatalog.isKnown(option.label)) appColors().accent else appColors().muted
      )
      Spacer(Modifier.width(14.dp))
      // weight(1f) gives the label the width left after the icon and spacer. A long label stays on
      // one line and ends in an ellipsis.
      Text(
        option.label,
        Modifier.weight(1f),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
      )
    }
  }
