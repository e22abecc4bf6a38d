package app.agreement.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The setter of one field of a stage card, by its number: 0 the stage's title (the "Entrega"
 * field), 1 its amount, 2 its description (the optional "Detalle").
 */
fun stageFieldSetter(stage: StageDraft, field: Int): (String) -> Unit = { value ->
    when (field) {
        0 -> stage.title.value = value
        1 -> stage.monto.value = value
        else -> stage.description.value = value
    }
}

/** The icon of a stage card's header button, which takes the stage out of the form. */
val stageButtonIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Quitar etapa") }
