/*
 * Builds the invitations screen body: an intro text, optional cards for the user's own code and
 * the ambassador entry, and the invitations card. After these comes either the code the user
 * arrived with or a form to enter one. All inputs come from the constructor, and the b1_2 holders
 * are read through value, with casts that throw if they hold another type. The form builds its
 * change handler and submit action only when the composer reports a change or Q() returns
 * o2.l_2.a, and otherwise reuses what Q() returns. A section header and an optional status message
 * end the screen.
 */
package verification

import androidx.compose.ui.platform.ClipboardManager as r1_2
import android.content.Context
import verification.OwnInviteCodeCard as ChatContentLambda
import app.ui.screens.FormSubmitter
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.ui3.UiComponents
import com.galbelia.app.datos.MisInvitaciones
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2
import o2.b1_2
import verification.contents.SettingsScreens

/**
 * Going by use: rewardCount holds the code text as a String, canAddCode a Boolean passed as the
 * button's second argument, pendingFlag a String? for SectionHeader, and codeInput a String?
 * message. usedCodeMessage feeds the own-code card, and shareUrl is a list checked for two keys.
 */
class InvitationScreenContent(
    val usedCodeMessage: String?,
    val shareUrl: List<String>,
    val badges: MisInvitaciones,
    val rewardCount: b1_2<*>,
    val inviteLimit: ug.w_2,
    val context: Context,
    val navigator: r1_2,
    val codeInput: b1_2<*>,
    val scope: Int,
    val invitations: Int,
    val canAddCode: b1_2<*>,
    val pendingFlag: b1_2<*>,
    val usedCode: b1_2<*>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as s1.s_2
        val composer = p2 as o2.r_2
        val changed = p3 as Int
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            ba_2.b("Invite a su familia, sus clientes y sus amigos. Así hablan con identidad verificada y llevan las cuentas claras.", null, PaletteHolder.palette().textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
            val ownCode = this.usedCodeMessage
            // The own-code card is added only for a non-null usedCodeMessage. Null leaves just a
            // c0 call with key -638884603, the key shared by the other empty branches.
            if (ownCode != null) {
                composer.c0(-634538310)
                UiComponents.showIconButton(null, 18f, null, w2.i_2.d(-1329403449, ChatContentLambda(ownCode, this.badges, this.context, this.navigator, this.codeInput, 12, false), composer), composer, 3120, 5)
            } else {
                composer.c0(-638884603)
            }
            composer.q(false)
            // contains matches whole elements, so an element like "toros_especiales_x" does not
            // count.
            val containsEspecial = this.shareUrl.contains("toros_especiales")
            val padding = 18f
            UiComponents.showIconButton(null, padding, null, w2.i_2.d(1783678444, InvitationsContent(containsEspecial, this.scope, this.invitations, this.badges), composer), composer, 3120, 5)
            // The same whole-element rule applies here: the ambassador card appears only if some
            // element equals "embajador".
            if (this.shareUrl.contains("embajador")) {
                composer.c0(-631180359)
                UiComponents.showIconButton(null, padding, null, SettingsScreens.ambassadorContent, composer, 3120, 5)
            } else {
                composer.c0(-638884603)
            }
            composer.q(false)
            val typography = ia_2.a
            ba_2.b("Sin sorteos ni letra menuda: el premio es para todos los que lo logren.", null, PaletteHolder.palette().textMuted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as ha_2).o, composer, 6, 0, 65530)
            // A non-null codigoUsado takes precedence: the input form is not shown whatever
            // puedeAgregarCodigo says.
            if (this.badges.codigoUsado != null) {
                composer.c0(-630430159)
                ba_2.b("Usted llegó con el código " + this.badges.codigoUsado + ".", null, PaletteHolder.palette().textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                composer.q(false)
            } else {
                // Because of == true, a null puedeAgregarCodigo counts as false and hides the
                // form.
                if (this.badges.puedeAgregarCodigo == true) {
                    composer.c0(-630232534)
                    ba_2.b("¿Le invitó alguien?", null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as ha_2).h, composer, 196614, 0, 65502)
                    val codeState = this.rewardCount
                    val code = codeState.value as String
                    val codeStateChanged = composer.f(codeState)
                    var onCodeChange = composer.Q()
                    val empty = o2.l_2.a
                    // The TextInputFilter is rebuilt only when composer.f(codeState) is true or
                    // Q() returns o2.l_2.a. Otherwise the value from Q() is reused, and the cast
                    // below requires it to be a (String) -> Unit.
                    if (codeStateChanged || onCodeChange == empty) {
                        onCodeChange = TextInputFilter(codeState as o2.MutableState<*>, 5)
                        composer.m0(onCodeChange)
                    }
                    // Hint suffix only while there are days left to add a code
                    var diasParaAgregar: Number? = this.badges.diasParaAgregar
                    val daysSuffix: String
                    if (diasParaAgregar != null) {
                        // toInt truncates, so 0.5 days becomes 0 and is treated like null. A value
                        // of 1.9 becomes 1 and gives ", hasta mañana", while 3 gives ", durante 3
                        // días más".
                        if (diasParaAgregar.toInt() <= 0) {
                            diasParaAgregar = null
                        }
                        if (diasParaAgregar != null) {
                            val days = diasParaAgregar.toInt()
                            daysSuffix = if (days == 1) ", hasta mañana" else ", durante " + days + " días más"
                        } else {
                            daysSuffix = ""
                        }
                    } else {
                        daysSuffix = ""
                    }
                    @Suppress("UNCHECKED_CAST")
                    ItemComposables.SelectableField(code, onCodeChange as (String) -> Unit, "Código de quien le invitó", null, 0, false, 0, "Puede agregarlo una sola vez" + daysSuffix, false, composer, 384, 376)
                    val loading = this.canAddCode.value as Boolean
                    // The button needs at least four characters: "abc" keeps it disabled and
                    // "abcd" enables it. The value is read again from codeState rather than taken
                    // from code.
                    val enabled = (codeState.value as String).length >= 4
                    // The or operator evaluates both h and f on every pass. The submitter is
                    // rebuilt only if either returns true or Q() returns o2.l_2.a.
                    val submitChanged = composer.h(this.inviteLimit) or composer.f(codeState)
                    var onSubmit = composer.Q()
                    if (submitChanged || onSubmit == empty) {
                        val submitter = FormSubmitter(this.inviteLimit, this.canAddCode, this.pendingFlag, this.codeInput, codeState, this.usedCode, 3)
                        composer.m0(submitter)
                        onSubmit = submitter
                    }
                    @Suppress("UNCHECKED_CAST")
                    ItemComposables.ActionButton("Agregar código", loading, enabled, null, onSubmit as () -> Unit, composer, 6, 8)
                } else {
                    composer.c0(-638884603)
                }
                composer.q(false)
            }
            ItemComposables.SectionHeader(this.pendingFlag.value as String?, composer, 0)
            // SectionHeader runs in both branches above, after the code section. The status
            // message below appears only when codeInput holds a non-null value.
            val message = this.codeInput.value as String?
            if (message == null) {
                composer.c0(-628742737)
            } else {
                composer.c0(-628742736)
                ItemComposables.StatusMessage(message, 0L, composer, 0, 2)
            }
            composer.q(false)
        } else {
            composer.W()
        }
        return Unit
    }
}
