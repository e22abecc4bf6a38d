package app.ui.support

/**
 * A support button's navigation (app.ui.screens.GastosScreen's PQRS item), written from that call:
 * opens a new support request ("soporte/nueva", the support screen's "Nueva solicitud"). [variant]
 * is the caller's case number (5 for the PQRS item).
 */
class SupportNavActions(private val nav: w6.v_2, private val variant: Int) : () -> Unit {
    override fun invoke() {
        nav.navigate("soporte/nueva")
    }
}
