/*
 * Builds the carné check screen from two shared states and a navigation controller. Variant 0
 * passes ItemComposables.Panel a variant 1 copy of itself that holds the same states and
 * controller. Variant 1 reads the states and picks what to show. codigoState is read as a nullable
 * String and sent to StatusText first, and carneState is read as a nullable Carne. With both null,
 * a loading indicator follows. With a Carne, its resultado selects a details card with a contact
 * button, an expired card, or a not-found card. The details card delegates to CarneDetalleContent
 * variant 0.
 */
package app.carne.ui

import com.galbelia.app.datos.Carne
import app.support2.ColorUtil
import app.chat.ui.SendRequestAction
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.ui3.UiComponents
import widgets.StatusCards

/**
 * Content of the carné check screen.
 * Variant 0 wraps variant 1 in a panel; variant 1 shows the result of the check.
 */
class CarneVerificadoContent(
    @JvmField val codigoState: o2.b1_2<*>,
    @JvmField val carneState: o2.b1_2<*>,
    @JvmField val navController: w6.v_2,
    @JvmField val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Variant 0 expects p1 to be the s1.x0_2 scope that it forwards to Panel; variant 1 ignores
     * p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = p1 as s1.x0_2
                val composer = p2 as o2.r_2
                var changed = p3 as Int
                // Bit 2 or bit 1 is added only when the 6 bits are zero. For example, changed = 0
                // with composer.f returning true gives 4, so Panel receives (4 and 0xe) or 0x30 =
                // 52.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // A fresh variant 1 instance is created on each pass, sharing codigoState,
                    // carneState and navController with this one.
                    ItemComposables.Panel(
                        scope,
                        w2.i_2.d(1751333861, CarneVerificadoContent(codigoState, carneState, navController, 1), composer),
                        composer,
                        (changed and 0xe) or 0x30
                    )
                } else {
                    composer.W()
                }
                Unit
            }
            else -> {
                val composer = p2 as o2.r_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val codigo = codigoState
                    ItemComposables.StatusText(codigo.value as String?, composer, 0)
                    // When carne is null but codigo is not, only StatusText appears: no loading
                    // indicator and no card.
                    val carne = carneState.value as Carne?
                    if (carne == null && codigo.value as String? == null) {
                        // Nothing loaded yet
                        composer.c0(-1275555928)
                        ItemComposables.Loading(0, 1, null, composer)
                        composer.q(false)
                    } else {
                        composer.c0(-1292438435)
                        composer.q(false)
                        if (carne != null) {
                            // resultado is compared as a string. "valido" and "vencido" have their
                            // own branches, and any other value, null included, shows the
                            // not-found card.
                            val resultado = carne.resultado
                            if (resultado == "valido") {
                                composer.c0(-1275338928)
                                // When ColorUtil.parseColor returns null, the palette primary is
                                // used. The chosen color reaches CarneDetalleContent and tints the
                                // avatar surround there.
                                val perfilColor = ColorUtil.parseColor(carne.perfilColor)
                                val color = perfilColor?.let { androidx.compose.ui.graphics.Color(it).value.toLong() } ?: PaletteHolder.current().primary
                                val padding = 18f
                                // The details card is built with padding 18f and
                                // CarneDetalleContent(0, color, carne), which renders the checked
                                // carné.
                                UiComponents.showCard(
                                    null,
                                    padding,
                                    null,
                                    w2.i_2.d(593022604, CarneDetalleContent(0, color, carne), composer),
                                    composer,
                                    3120,
                                    5
                                )
                                ItemComposables.HintText(
                                    "Compare el nombre con el documento de la persona que tiene enfrente. Si no coincide, no haga el negocio.",
                                    0L,
                                    composer,
                                    6,
                                    2
                                )
                                val usuarioUuid = carne.usuarioUuid
                                // Without a usuarioUuid, no "Escribirle" button is shown.
                                if (usuarioUuid == null) {
                                    composer.c0(-1273611609)
                                } else {
                                    composer.c0(-1273611608)
                                    val nav = navController
                                    // or is not short-circuited, so composer.f runs for both nav
                                    // and usuarioUuid on every pass.
                                    val invalid = composer.f(nav) or composer.f(usuarioUuid)
                                    var onClick = composer.Q()
                                    // A new SendRequestAction is built only when that check is true
                                    // or the stored value is o2.l_2.a. Otherwise the value from
                                    // composer.Q() is reused.
                                    if (invalid || onClick == o2.l_2.a) {
                                        onClick = SendRequestAction(nav, usuarioUuid, 3)
                                        composer.m0(onClick)
                                    }
                                    @Suppress("UNCHECKED_CAST")
                                    ItemComposables.PrimaryButton(
                                        "Escribirle",
                                        null,
                                        false,
                                        onClick as Function0<Unit>,
                                        composer,
                                        6,
                                        6
                                    )
                                }
                                // The first q(false) closes the usuarioUuid branch; the second
                                // closes the "valido" branch.
                                composer.q(false)
                                composer.q(false)
                            } else if (resultado == "vencido") {
                                composer.c0(-595268215)
                                StatusCards.StatusCard(
                                    kb.e0_2.d(),
                                    PaletteHolder.current().warning,
                                    "Este carn\u00e9 ya venci\u00f3",
                                    "P\u00eddale a la persona que lo muestre otra vez desde su app. Un carn\u00e9 vencido o una captura no prueban nada.",
                                    composer,
                                    3456
                                )
                                composer.q(false)
                            } else {
                                // This branch also catches a null resultado, as well as any
                                // unknown value.
                                composer.c0(-595261143)
                                StatusCards.StatusCard(
                                    kb.xa_2.a(),
                                    PaletteHolder.current().danger,
                                    "Este carn\u00e9 no existe",
                                    "No conf\u00ede en este c\u00f3digo. Los carn\u00e9s verdaderos se abren desde la app Parlora y duran pocos minutos.",
                                    composer,
                                    3456
                                )
                                composer.q(false)
                            }
                        }
                    }
                } else {
                    composer.W()
                }
                Unit
            }
        }
    }
}
