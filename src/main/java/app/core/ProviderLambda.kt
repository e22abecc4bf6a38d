/*
 * Returns one value per kind. Most kinds create a new Compose state holder with a starting value.
 * The others run one-off actions, build ids or serializer objects, or throw. Each call for a state
 * kind creates a fresh holder, so callers must keep the result.
 */
package app.core

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.catalog.ItemCatalog
import app.chat.ChatSettings
import app.ui.ToggleState
import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
class ProviderLambda(@JvmField val kind: Int) : () -> Any? {

    /**
     * The serializer argument is not stored, and this constructor always yields kind 17.
     */
    constructor(serializer: hh.k0_2) : this(17)

    override fun invoke(): Any? = when (kind) {
        0 -> null
        1 -> mutableStateOf<Any?>(null)
        2 -> mutableStateOf(0)
        3 -> mutableStateOf("")
        4 -> {
            // Toggle balance hiding and persist the choice
            val ocultarSaldo = ChatSettings.ocultarSaldo
            // The current flag is flipped, and the same value goes to the state and to
            // preferences. The preferences write uses apply, so it does not block.
            val hidden = !ocultarSaldo.value
            ocultarSaldo.value = hidden
            ChatSettings.p.edit().putBoolean("ocultar_saldo", hidden).apply()
            Unit
        }

        5 -> mutableStateOf(0)
        6 -> mutableStateOf(0)
        7 -> mutableStateOf("")
        8 -> mutableIntStateOf(0)
        9 -> mutableStateOf(false)
        10 -> {
            // Mark the payment guide as seen and persist it
            ChatSettings.avisoGuiaCobro.value = true
            ChatSettings.p.edit().putBoolean("guia_cobro_vista", true).apply()
            Unit
        }

        11 -> {
            val on = !ToggleState.isOn()
            ToggleState.state.value = on
            Unit
        }

        // Kind 12 and every kind outside 0 to 28 throw IllegalStateException instead of returning.
        12 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        13 -> UUID.randomUUID().toString()
        14 -> Unit
        15 -> null
        16 -> null
        17 -> buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT)
        18 -> ih.v_2.b
        19 -> ih.s_2.b
        20 -> ih.o.b
        21 -> ih.u_2.b
        22 -> ih.e_2.b
        23 -> mutableStateOf(0)
        // Random value from 65536 up to Int.MAX_VALUE
        24 -> Random.nextInt(2147418112) + 65536
        25 -> ItemCatalog.items.size
        26 -> mutableIntStateOf(0)
        27 -> mutableStateOf(false)
        28 -> mutableStateOf(false)
        else -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
    }
}
