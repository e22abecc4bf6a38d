/*
 * Draws one row of a lazy list whose look depends on an integer kind. Kinds 0 and 1 show a contact
 * row, and any other kind shows a chat summary with an avatar, a title and a checkbox. Every row
 * toggles its id in the shared pending list when clicked. Each checkbox reads that snapshot list,
 * so adding or removing an id recomposes the matching row. The extra four-argument invoke lets the
 * runtime call the composable invoke through the plain function interface.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import common.UserAvatar as Avatar
import app.ui3.appColors

import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Contacto

class ContactListItemContent(
    private val items: ArrayList<*>,
    private val pending: SnapshotStateList<String>,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (kind) {
            0 -> {
                val row = items[index] as Contacto
                // A contact without a uuid still gets a row, keyed by an empty id, so all such
                // contacts share one toggle entry.
                val id = row.usuarioUuid ?: ""
                ContactRow(
                    row,
                    ContactTrailingContent(0, id, pending),
                    remember(id) { SelectionToggle(pending, id, 0) },
                )
            }
            1 -> {
                val row = items[index] as Contacto
                // Kind 1 renders nothing for a contact without a uuid, which leaves that list slot
                // empty.
                row.usuarioUuid?.let { id ->
                    ContactRow(
                        row,
                        ContactTrailingContent(1, id, pending),
                        remember(id) { SelectionToggle(pending, id, 1) },
                    )
                }
            }
            else -> {
                val row = items[index] as ChatResumen
                // A chat without a uuid is likewise skipped.
                row.chatUuid?.let { id ->
                    val onClick = remember(id) { SelectionToggle(pending, id, 2) }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onClick)
                            .padding(horizontal = 20.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Avatar(row.fotoUuid, row.titulo, 42)
                        Spacer(Modifier.width(12.dp))
                        Text(
                            text = row.titulo ?: "",
                            modifier = Modifier.weight(1f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // With onCheckedChange null the checkbox only shows the state; toggling
                        // happens through the row's clickable modifier.
                        Checkbox(
                            checked = pending.contains(id),
                            onCheckedChange = null,
                            colors = CheckboxDefaults.colors(checkedColor = appColors().accent),
                        )
                    }
                }
            }
        }
    }

    /**
     * The JVM bridge of Function4.invoke that the Compose compiler leaves out of a class whose
     * supertype is a composable function type (the runtime calls the item content through it): it
     * runs the composable invoke above with the caller's composer.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { invoke(scope as LazyItemScope, index as Int) }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
