/*
 * Renders the profile edit screen in two passes selected by kind. With kind 0 it takes padding as
 * its scope argument and hands ScreenBody a copy of itself with kind 1. That copy draws the
 * content: an avatar row with photo buttons, a read-only key field, inputs for names, visible name
 * and fixed phrase, a color grid, a status message and a save button. The text inputs write
 * straight into the b1_2 holders passed in, and the save actions are built from those same
 * holders. The q calls must balance the g0 and c0 calls on every path.
 */
package verification

import app.actions.ColorOptionsContent
import app.actions.LaunchAction
import app.actions.VisibleNameSaveAction
import app.carne.ui.CarneColors.badgeColor as parseBadgeColor
import app.ui.ProfileSaveAction
import app.ui3.AppTheme
import app.ui3.ItemComposables
import com.galbelia.app.datos.Perfil
import app.sticker.ba_2
import app.sticker.c7_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.sticker.ColorListState as s8_2
import app.support2.ea_2
import o2.b1_2
import s1.c1_2
import verification.ClearProfileAction as AvatarAction

/**
 * kind selects the branch in invoke: 0 for the padding wrapper, any other value for the body
 * itself.
 */
class ProfileEditor(
    val isNameLocked: Boolean,
    val coroutineScope: ug.w_2,
    val perfil: b1_2<Perfil?>,
    val navigator: h.i_2,
    val nombreVisibleEnabled: b1_2<Boolean>,
    val statusText: b1_2<String>,
    val scope: s8_2,
    val nombres: b1_2<String>,
    val apellidos: b1_2<String>,
    val nombreVisible: b1_2<String>,
    val fraseFija: b1_2<String>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val padding = scopeArg as s1.x0_2
                val composer = composerArg as o2.r_2
                var changed = changedArg as Int
                // If neither of bits 2 and 4 is set, 4 is added when f reports a changed padding
                // and 2 otherwise. For example, changed = 0 with a changed padding becomes 4, and
                // (4 and 0x13) != 18 lets the body run.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // The inner ProfileEditor copies every field and switches kind to 1, so its
                    // invoke takes the else branch. The bits (changed and 0xe) are forwarded with
                    // 0x30 added.
                    ItemComposables.ScreenBody(
                        padding,
                        w2.i_2.d(
                            -2086471930,
                            ProfileEditor(
                                isNameLocked, coroutineScope, perfil, navigator, nombreVisibleEnabled, statusText,
                                scope, nombres, apellidos, nombreVisible, fraseFija, 1
                            ),
                            composer
                        ),
                        composer,
                        (changed and 0xe) or 0x30
                    )
                } else {
                    composer.W()
                }
            }
            else -> {
                val composer = composerArg as o2.r_2
                val changed = changedArg as Int
                // Same skip test as above, without the padding bits: when T returns false, only W
                // runs.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Fila superior: avatar y botones de la foto
                    val rowPolicy = c1_2.a(s1.i_2.a, a3.d_2.Z, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val modifier = a3.n_2.P
                    val rowModifier = a3.a_2.c(modifier, composer)
                    val nodeFactory = z3.j_2.b
                    // Opens the row node, which is closed by the second q(true) after the
                    // photo-button block, just before the read-only key field.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = z3.j_2.f
                    o2.y_2.D(rowPolicy, setPolicy, composer)
                    val setLocals = z3.j_2.e
                    o2.y_2.D(rowLocals, setLocals, composer)
                    val setKeyHash = z3.j_2.g
                    if (composer.S || composer.Q() != rowKeyHash) {
                        ga.c_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(rowModifier, setModifier, composer)
                    val currentStatus = perfil.value
                    // When parseBadgeColor gives null, the avatar keeps the plain modifier.
                    // Otherwise ea_2.a draws a 3f circular outline in headerColor.a, and the
                    // result goes through a_2.j with 4f.
                    val headerColor = parseBadgeColor(currentStatus?.perfilColor)
                    // Borde con el color del perfil alrededor del avatar
                    val avatarFrame = if (headerColor != null)
                        androidx.compose.foundation.layout.a_2.j(ea_2.a(modifier, 3f, headerColor.a, z1.e_2.a), 4f)
                    else modifier
                    val boxPolicy = s1.n_2.e(a3.d_2.P, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = a3.a_2.c(avatarFrame, composer)
                    // Opens the box around the avatar, which is closed by the q(true) right after
                    // Avatar.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(boxPolicy, setPolicy, composer)
                    o2.y_2.D(boxLocals, setLocals, composer)
                    if (composer.S || composer.Q() != boxKeyHash) {
                        ga.c_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    o2.y_2.D(boxModifier, setModifier, composer)
                    val avatarUuid = perfil.value?.avatarUuid
                    ItemComposables.Avatar(avatarUuid, perfil.value?.nombreCompleto, 84f, false, composer, 384, 8)
                    composer.q(true)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifier, 16f), composer)
                    val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = a3.a_2.c(modifier, composer)
                    // Opens the column holding the photo buttons, which is closed by the first of
                    // the two q(true) calls after the avatar-action block.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(columnPolicy, setPolicy, composer)
                    o2.y_2.D(columnLocals, setLocals, composer)
                    if (composer.S || composer.Q() != columnKeyHash) {
                        ga.c_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    o2.y_2.D(columnModifier, setModifier, composer)
                    val launcher = navigator
                    val launcherChanged = composer.h(launcher)
                    var onPickPhoto = composer.Q()
                    val empty = o2.l_2.a
                    // LaunchAction is rebuilt only when h reports a different navigator or the
                    // slot holds the empty marker.
                    if (launcherChanged || onPickPhoto === empty) {
                        onPickPhoto = LaunchAction(launcher, 10)
                        composer.m0(onPickPhoto)
                    }
                    c7_2.j(
                        onPickPhoto as () -> Unit, null, false, null, null, null,
                        ProfileComposables.pickPhotoButtonContent, composer, 805306368, 510
                    )
                    val photoUuid = perfil.value?.avatarUuid
                    // El segundo boton solo aparece si ya hay foto
                    if (photoUuid != null) {
                        composer.c0(-376408712)
                        val scopeChanged = composer.h(coroutineScope)
                        var onAvatarAction = composer.Q()
                        // Only a change of coroutineScope rebuilds the action. The holder
                        // arguments are kept from the first build.
                        if (scopeChanged || onAvatarAction === empty) {
                            onAvatarAction = AvatarAction(coroutineScope, nombreVisibleEnabled, statusText, scope, 0)
                            composer.m0(onAvatarAction)
                        }
                        c7_2.j(
                            onAvatarAction as () -> Unit, null, false, null, null, null,
                            ProfileComposables.avatarButtonContent, composer, 805306368, 510
                        )
                    } else {
                        composer.c0(1209068214)
                    }
                    composer.q(false)
                    composer.q(true)
                    composer.q(true)
                    ItemComposables.ReadOnlyField("ExampleKey", perfil.value?.torokey, false, composer, 6, 4)

                    val nombresValue = nombres.value
                    var onNombresChange = composer.Q()
                    // These setters are created once, while the slot holds the empty marker. They
                    // capture the holder itself, not its current text, so they never need
                    // rebuilding as the text changes.
                    if (onNombresChange === empty) {
                        onNombresChange = { text: String -> nombres.value = text }
                        composer.m0(onNombresChange)
                    }
                    // Both name fields pass editable as their ninth argument, while the
                    // visible-name field below passes false in that position.
                    val editable = !isNameLocked
                    ItemComposables.TextInput(
                        nombresValue, onNombresChange as (String) -> Unit, "Nombres", null, 0, false, 0, null,
                        editable, composer, 432, 248
                    )
                    val apellidosValue = apellidos.value
                    var onApellidosChange = composer.Q()
                    if (onApellidosChange === empty) {
                        onApellidosChange = { text: String -> apellidos.value = text }
                        composer.m0(onApellidosChange)
                    }
                    ItemComposables.TextInput(
                        apellidosValue, onApellidosChange as (String) -> Unit, "Apellidos", null, 0, false, 0, null,
                        editable, composer, 432, 248
                    )
                    // The locked-name note appears only when isNameLocked is true. The empty c0
                    // group in the other branch keeps the following q(false) matched.
                    if (isNameLocked) {
                        composer.c0(650243089)
                        ba_2.b(
                            "El nombre real quedo como en su documento y no se puede cambiar. Lo que ven los demas lo elige abajo.",
                            null, AppTheme.colors().mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(ia_2.a) as ha_2).o, composer, 6, 0, 65530
                        )
                    } else {
                        composer.c0(-1324913668)
                    }
                    composer.q(false)
                    val nombreVisibleValue = nombreVisible.value
                    var onNombreVisibleChange = composer.Q()
                    if (onNombreVisibleChange === empty) {
                        onNombreVisibleChange = { text: String -> nombreVisible.value = text }
                        composer.m0(onNombreVisibleChange)
                    }
                    ItemComposables.TextInput(
                        nombreVisibleValue, onNombreVisibleChange as (String) -> Unit,
                        "Nombre que ven los demas (opcional)", null, 0, false, 0,
                        "Ej. \"Tienda Dona Marta\" o \"Juan\". Vacio = sus nombres y apellidos", false, composer,
                        12583344, 376
                    )
                    // Solo se puede guardar el nombre visible si cambio y no hay un guardado en curso
                    val visibleNameChanged: Boolean
                    // Surrounding spaces do not count as a change: typing "  Juan " with "Juan"
                    // stored gives false. A null profile with an empty input also gives false,
                    // because the missing name becomes "".
                    if (!nombreVisibleEnabled.value) {
                        val typed = nombreVisible.value.trim()
                        val current = perfil.value?.nombreVisible ?: ""
                        visibleNameChanged = typed != current
                    } else {
                        visibleNameChanged = false
                    }
                    val scopeChanged = composer.h(coroutineScope)
                    var onSaveVisibleName = composer.Q()
                    // Rebuilt only when coroutineScope changes. It receives nombreVisible as a
                    // holder, not the text at build time.
                    if (scopeChanged || onSaveVisibleName === empty) {
                        val action = VisibleNameSaveAction(
                            coroutineScope, nombreVisibleEnabled, statusText, scope, nombreVisible, 19
                        )
                        composer.m0(action)
                        onSaveVisibleName = action
                    }
                    // visibleNameChanged goes in the third argument here, where the other c7_2.j
                    // calls pass false. The mask 506 differs from their 510 accordingly.
                    c7_2.j(
                        onSaveVisibleName as () -> Unit, null, visibleNameChanged, null, null, null,
                        ProfileComposables.saveNameButtonContent, composer, 805306368, 506
                    )
                    ba_2.b(
                        "Su nombre real (el de la cedula) solo se usa para la verificacion y los pagos: quien le paga ve \"Nombre I.\".",
                        null, AppTheme.colors().noteText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(ia_2.a) as ha_2).o, composer, 6, 0, 65530
                    )

                    val fraseValue = fraseFija.value
                    var onFraseChange = composer.Q()
                    if (onFraseChange === empty) {
                        onFraseChange = { text: String -> fraseFija.value = text }
                        composer.m0(onFraseChange)
                    }
                    // The helper text is recomputed on each pass from fraseFija.value.length. For
                    // example, 42 characters show "42/300".
                    ItemComposables.TextInput(
                        fraseValue, onFraseChange as (String) -> Unit, "Frase fija (la ven en su perfil)", null, 0,
                        false, 3, "${fraseFija.value.length}/300 \u00b7 ej. \"Domicilios de 8 a 6\"", false,
                        composer, 1573296, 312
                    )

                    ba_2.b(
                        "Color de su perfil", null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 196614, 0, 131038
                    )

                    val spacing = 8f
                    // Both spacing arguments use the same 8f. The color options come from
                    // ColorOptionsContent, built with the same coroutineScope, perfil,
                    // nombreVisibleEnabled, statusText and scope as the other actions.
                    s1.e0_2.a(
                        null, s1.i_2.g(spacing), s1.i_2.g(spacing), 0, 0, null,
                        w2.i_2.d(
                            -1981677567,
                            ColorOptionsContent(coroutineScope, perfil, nombreVisibleEnabled, statusText, scope),
                            composer
                        ),
                        composer, 1573296, 57
                    )

                    ItemComposables.StatusMessage(statusText.value, composer, 0)
                    // The same nombreVisibleEnabled flag that forces visibleNameChanged to false
                    // above is passed as this button's second argument.
                    val saving = nombreVisibleEnabled.value
                    // Requires at least two characters after trimming: " A " trims to length 1 and
                    // fails, while "Al" passes. Apellidos is not checked.
                    val canSave = nombres.value.trim().length >= 2
                    val saveInputsChanged = composer.g(isNameLocked) or composer.h(coroutineScope)
                    var onSave = composer.Q()
                    // Rebuilt when g reports a change in isNameLocked or h reports a new
                    // coroutineScope. The text holders are captured, not their values.
                    if (saveInputsChanged || onSave === empty) {
                        onSave = ProfileSaveAction(
                            isNameLocked, fraseFija, nombres, apellidos, coroutineScope, nombreVisibleEnabled,
                            statusText, scope
                        )
                        composer.m0(onSave)
                    }
                    ItemComposables.PrimaryButton("Guardar", saving, canSave, null, onSave as () -> Unit, composer, 6, 8)
                } else {
                    // Skipped pass: only W runs and nothing in the body is drawn.
                    composer.W()
                }
            }
        }
    }
}
