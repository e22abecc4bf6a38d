package b9

import app.chat.ChatSettings

/**
 * App lambdas that R8 merged under the name b9.a_2, told apart by kind. The ones built here:
 * - 10, the payment tip's "Entendido": marks the tip as seen ("tip_llave_visto" in ChatSettings'
 *   preferences), so the chat need not show it again.
 */
class a_2(private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            10 -> ChatSettings.p.edit().putBoolean("tip_llave_visto", true).apply()
            else -> throw IllegalArgumentException("b9.a_2: no body $kind")
        }
    }
}
