/*
 * Builds a lazy-list item lambda that, for each index, draws one contact from contactos as a
 * 64dp-wide clickable column with an avatar above a one-line label. The click handler comes from
 * ContactRowAction, which gets the contact, both shared mutable states and variant. It is
 * remembered keyed on the contact, so recompositions for the same contact reuse it.
 */
package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ledger.components.AvatarNota
import com.galbelia.app.datos.Contacto

/**
 * index must be within contactos, because an out-of-range index throws from the list lookup.
 */
fun ContactRowLambda(
    contactos: List<Contacto>,
    seleccion: MutableState<String?>,
    estadoAcciones: MutableState<String?>,
    variant: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val ctx = contactos[index]
    Column(
        Modifier.width(64.dp).clickable(onClick = remember(ctx) { ContactRowAction(ctx, seleccion, estadoAcciones, variant) }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // verificado is compared with true, so a null value draws as unverified.
        AvatarNota(avatarUuid = ctx.avatarUuid, nombre = ctx.nombreMostrar, tamano = 48, verificado = (ctx.verificado == true))
        // Only the first word of the display name is shown
        Text(
            text = ctx.nombreMostrar.substringBefore(' '),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
