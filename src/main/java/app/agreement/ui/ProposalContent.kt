/*
 * Builds the agreement-proposal form, with the constructor's kind choosing the mode. Kind 0 wraps
 * a copy of this object, rebuilt with kind 1, in ItemComposables.Panel, so that copy draws the
 * panel's body. The body reads the shared b1_2 holders for recipient, role, type, title,
 * conditions, asset, info and enabled flag, and gives each control a callback that is built over
 * the same holder. Each g0 call is closed later by q(true), and each c0 call by q(false), so the
 * row and group brackets must stay paired when controls are added or moved. The submit handler
 * gets all the holders and the stage list together.
 */
package app.agreement.ui

import app.actions2.LabelContent

import app.ui.screens.SetTextAction
import app.agreement.ui.ProposalSubmit as ClickHandler
import app.ui.screens.WalletScreenCalls as WalletScreensKt

import app.chat.ui.stageCard
import app.chat.ui.ClickHandlerAdd

import com.galbelia.app.datos.UsuarioEncontrado

import app.actions3.InputStateUpdater

import java.math.BigDecimal

import app.help.LambdaHolder

import o2.b1_2
import o2.r_2

import app.ui3.PaletteHolder
import app.ui3.ItemComposables

/**
 * A three-argument function object whose invoke always returns Unit; every field is passed on
 * unchanged to the kind-1 copy and to the submit handler.
 */
class ProposalContent(
    val stages: y2.p_2<StageDraft>,
    val amount: BigDecimal,
    val draft: ug.w_2,
    val handler: w6.v_2,
    val counterpart: b1_2<UsuarioEncontrado?>,
    val roleState: b1_2<String>,
    val typeState: b1_2<String>,
    val titleState: b1_2<String>,
    val conditionsState: b1_2<String>,
    val stagesState: b1_2<List<String>>,
    val amountState: b1_2<String?>,
    val infoState: b1_2<String?>,
    val enabledState: b1_2<Boolean>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 and p3 are cast to r_2 and Int in both branches, so any other argument types throw
     * ClassCastException; p1 is read only when kind is 0.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = p1 as s1.x0_2
                val composer = p2 as r_2
                var changed = p3 as Int
                // If bits 2 and 4 (mask 6) are clear, one of them is set from composer.f(scope): 4
                // when it returns true, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                // The second argument is false only when bits 1, 2 and 16 (0x13) read exactly 18.
                // For example, changed 0 with f false becomes 2, and 2 and 0x13 is 2, so it is
                // true.
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    ItemComposables.Panel(
                        scope,
                        w2.i_2.d(
                            539721970,
                            ProposalContent(this.stages, this.amount, this.draft, this.handler, this.counterpart, this.roleState, this.typeState, this.titleState, this.conditionsState, this.stagesState, this.amountState, this.infoState, this.enabledState, 1),
                            composer
                        ),
                        composer,
                        (changed and 0xe) or 0x30
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                // Here the mask is 0x11, and the second argument is false only when the masked
                // value is exactly 16.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    ItemComposables.SectionTitle("Con quien", composer, 6)
                    // Each callback below is built and passed to m0 only when Q() returns this
                    // same object, so a later pass reuses the stored instance.
                    val empty = o2.l_2.a
                    var onRecipientChange = composer.Q()
                    if (onRecipientChange === empty) {
                        onRecipientChange = InputStateUpdater(this.counterpart, 23)
                        composer.m0(onRecipientChange)
                    }
                    WalletScreensKt.RecipientPicker(null, false, onRecipientChange as (UsuarioEncontrado?) -> Unit, composer, 390, 2)

                    // Row with the payer / provider role chips
                    val alignment = a3.d_2.Y
                    val rowPolicy = s1.c1_2.a(s1.i_2.g(8f), alignment, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifierCompanion = a3.n_2.P
                    val rowModifier = a3.a_2.c(modifierCompanion, composer)
                    val nodeFactory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = z3.j_2.f
                    o2.y_2.D(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = z3.j_2.e
                    o2.y_2.D(localMap, setLocalMap, composer)
                    val setKeyHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ga.c_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(rowModifier, setModifier, composer)
                    // Only the exact strings "pagador" and "proveedor" mark a chip as selected;
                    // any other role value leaves both chips unselected.
                    val isPayer = this.roleState.value == "pagador"
                    var onPayer = composer.Q()
                    if (onPayer === empty) {
                        onPayer = LambdaHolder(this.roleState, 29)
                        composer.m0(onPayer)
                    }
                    k2.c1_2.c(isPayer, onPayer as () -> Unit, ProposalSingletons.payerLabel, null, false, null, null, null, null, composer, 432, 4088)
                    val isProvider = this.roleState.value == "proveedor"
                    var onProvider = composer.Q()
                    if (onProvider === empty) {
                        onProvider = SetStateAction(this.roleState as androidx.compose.runtime.MutableState<Any?>, 0)
                        composer.m0(onProvider)
                    }
                    k2.c1_2.c(isProvider, onProvider as () -> Unit, ProposalSingletons.providerLabel, null, false, null, null, null, null, composer, 432, 4088)
                    composer.q(true)

                    // Row with one chip per agreement type
                    ItemComposables.SectionTitle("Que se acuerda", composer, 6)
                    val typeRowPolicy = s1.c1_2.a(s1.i_2.g(6f), alignment, composer, 6)
                    val typeKeyHash = composer.T.hashCode()
                    val typeLocalMap = composer.l()
                    val typeRowModifier = a3.a_2.c(modifierCompanion, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(typeRowPolicy, setMeasurePolicy, composer)
                    o2.y_2.D(typeLocalMap, setLocalMap, composer)
                    if (composer.S || composer.Q() != typeKeyHash) {
                        ga.c_2.s(typeKeyHash, composer, typeKeyHash, setKeyHash)
                    }
                    o2.y_2.D(typeRowModifier, setModifier, composer)
                    composer.c0(309819006)
                    // The stored keys and the shown labels differ: for example, "mercancia" is
                    // shown as "Producto". typeState holds the key.
                    for ((key, label) in listOf("trabajo" to "Trabajo", "servicio" to "Servicio", "mercancia" to "Producto", "otro" to "Otro")) {
                        val selected = this.typeState.value == key
                        val keyChanged = composer.f(key)
                        var onSelect = composer.Q()
                        // The callback is also rebuilt when composer.f(key) reports the key, so
                        // each chip's handler is tied to its own key.
                        if (keyChanged || onSelect === empty) {
                            onSelect = SetTextAction(key, this.typeState, 12)
                            composer.m0(onSelect)
                        }
                        k2.c1_2.c(selected, onSelect as () -> Unit, w2.i_2.d(-523014991, LabelContent(label, 24), composer), null, false, null, null, null, null, composer, 384, 4088)
                    }
                    composer.q(false)
                    composer.q(true)

                    val title = this.titleState.value
                    var onTitleChange = composer.Q()
                    if (onTitleChange === empty) {
                        onTitleChange = InputStateUpdater(this.titleState, 15)
                        composer.m0(onTitleChange)
                    }
                    ItemComposables.TextInput(title, onTitleChange as (String) -> Unit, "Titulo", null, 0, false, 0, null, false, composer, 432, 504)
                    val conditions = this.conditionsState.value
                    var onConditionsChange = composer.Q()
                    if (onConditionsChange === empty) {
                        onConditionsChange = InputStateUpdater(this.conditionsState, 16)
                        composer.m0(onConditionsChange)
                    }
                    // Unlike the title field, this input passes 4 in the seventh argument position
                    // and a different pair of trailing flags.
                    ItemComposables.TextInput(conditions, onConditionsChange as (String) -> Unit, "Condiciones (que se entrega, como y cuando)", null, 0, false, 4, null, false, composer, 1573296, 440)
                    val options = this.stagesState.value
                    val selectedAmount = this.amountState.value
                    var onAmountChange = composer.Q()
                    if (onAmountChange === empty) {
                        onAmountChange = InputStateUpdater(this.amountState, 17)
                        composer.m0(onAmountChange)
                    }
                    // The options come from stagesState, while the selected value and the callback
                    // both use amountState.
                    WalletScreensKt.AssetSelector(options, selectedAmount, onAmountChange as (String) -> Unit, composer, 384)

                    ItemComposables.SectionTitle("Etapas de pago", composer, 6)
                    composer.c0(-1018193792)
                    val stages = this.stages
                    // One card per stage, each given the stage, the backing stages.list and its
                    // index.
                    stages.forEachIndexed { index, stage ->
                        k2.c7_2.b(null, null, k2.c7_2.k(PaletteHolder.palette().cardColor, composer), null, w2.i_2.d(-173898705, stageCard(stage, stages.list, index), composer), composer, 196608, 27)
                    }
                    composer.q(false)
                    // The add button is offered only while there are fewer than 20 stages. At 20,
                    // the other c0 key opens an empty group, and q(false) below still closes it.
                    if (stages.size < 20) {
                        composer.c0(-1018165376)
                        var onAddStage = composer.Q()
                        if (onAddStage === empty) {
                            onAddStage = ClickHandlerAdd(stages, 3)
                            composer.m0(onAddStage)
                        }
                        k2.c7_2.j(onAddStage as () -> Unit, null, false, null, null, null, ProposalSingletons.addStageLabel, composer, 805306374, 510)
                    } else {
                        composer.c0(-1511280784)
                    }
                    composer.q(false)
                    // The total shown is the constructor's amount, not a sum of the stages.
                    // toPlainString avoids exponent form, so 1E+3 shows as "1000".
                    ItemComposables.InfoRow("Total", ItemComposables.formatAmount(this.amount.toPlainString(), this.amountState.value), true, composer, 390, 0)
                    ItemComposables.NoteText("La otra persona debe aceptar las mismas condiciones. Luego quien paga deposita el total y cada etapa se libera al aprobar la entrega.", PaletteHolder.palette().hintColor, composer, 6, 0)
                    val info = this.infoState.value
                    ItemComposables.ErrorText(info, composer, 0)
                    val sending = this.enabledState.value
                    // Every stage needs a description and a valid amount
                    val canSubmit = this.counterpart.value != null && this.amountState.value != null &&
                        this.titleState.value.length >= 3 && !this.conditionsState.value.isBlank() &&
                        stages.none { stage -> stage.title.value.isBlank() || WalletScreensKt.normalizeAmount(stage.monto.value) == null }
                    // The non-short-circuit or calls both h(draft) and f(handler) on every pass.
                    // The submit handler is rebuilt when either reports true.
                    val dependenciesChanged = composer.h(this.draft) or composer.f(this.handler)
                    var onSubmit = composer.Q()
                    if (dependenciesChanged || onSubmit === empty) {
                        onSubmit = ClickHandler(this.draft, this.enabledState, this.infoState, this.handler, stages, this.counterpart, this.roleState, this.amountState, this.typeState, this.titleState, this.conditionsState)
                        composer.m0(onSubmit)
                    }
                    // The enabledState value goes in as the second argument, and canSubmit as the
                    // third.
                    ItemComposables.PrimaryButton("Enviar propuesta", sending, canSubmit, null, onSubmit as () -> Unit, composer, 6, 8)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
