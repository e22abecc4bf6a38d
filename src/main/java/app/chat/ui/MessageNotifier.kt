/*
 * Callable action for one message. Kinds 0 and 1 pass the message itself to onNotify. Any other
 * kind, including 2 from the secondary constructor, parses the text with LoanMessageParser and
 * passes an AnotarDesdeChat, with fallbacks for missing values. In that branch onDone runs before
 * onNotify; in the direct branch it runs after.
 */
package app.chat.ui

import app.chat.LoanMessageParser
import com.galbelia.app.datos.Mensaje
import java.time.LocalDate

/**
 * Message action: passes the message on, or builds annotation arguments from its content.
 */
class MessageNotifier(
    private val onNotify: (Any?) -> Unit,
    private val message: Mensaje,
    private val onDone: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    /**
     * Reorders the arguments and fixes kind at 2, so this form always takes the parsing branch.
     */
    constructor(
        message: Mensaje,
        onDone: () -> Unit,
        onNotify: (Any?) -> Unit,
    ) : this(onNotify, message, onDone, 2)

    override fun invoke() {
        when (kind) {
            0,
            1,
            -> {
                onNotify(message)
                onDone()
            }
            else -> {
                val text = message.contenido.orEmpty()
                val isOutgoing = message.esMio == true
                val today = LocalDate.now()
                val suggestion = LoanMessageParser.parse(text, isOutgoing, today)
                val sugType = suggestion?.tipo
                val typeIndex =
                    when {
                        // Ordinals 0 to 2 map to 1 to 3. Any other ordinal, or no suggestion,
                        // gives 0. For example, ordinal 1 gives 2.
                        sugType != null && sugType.ordinal < 3 -> sugType.ordinal + 1
                        sugType != null -> 0
                        else -> 0
                    }
                onDone()
                // Takes the suggested amount first, then parseAmount on the raw text; it is null
                // if both are null.
                val amount = (
                    suggestion?.monto
                        ?: LoanMessageParser.parseAmount(text)
                )?.toString()
                val concept =
                    suggestion?.concepto
                        ?: text.trim().take(140)
                val dueDate = suggestion?.vence?.toString()
                onNotify(
                    AnotarDesdeChat(
                        monto = amount,
                        concepto = concept,
                        opcion = typeIndex,
                        vence = dueDate,
                    ),
                )
            }
        }
    }
}
