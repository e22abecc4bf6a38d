package app.chat.ui

import app.ui3.NotebookAccount

/**
 * A tap that opens a screen for [uuid]: kind 0 is another person's "Cuaderno de cuentas", the
 * ledger account with that person. Written from its call in PerfilSectionsLambda.
 */
class NavUuidAction(
    private val navigator: w6.v_2,
    private val uuid: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        navigator.C(NotebookAccount(uuid))
    }
}
