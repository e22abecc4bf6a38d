/*
 * Renders one of eight screen bodies from a single three-argument function object. invoke switches
 * on caseIndex, casts the three captured values and its own p1, p2 and p3 to the types that branch
 * expects, and emits Compose UI through the Composer passed as p2. Each branch that lays out a
 * column, row or box opens a reusable node, sets its measure policy, composition locals, key hash
 * and modifier in that order, emits children, and closes the node. Click handlers live in
 * remembered slots and are rebuilt only when a key they capture changes, so the order of slot
 * reads within each branch must stay fixed. The five constructors fill the same nine fields in
 * different argument orders, and two of them fix caseIndex to 3 or 6.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import s1.ColumnPolicy.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import s1.BoxKt.boxMeasurePolicy as maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import s1.RowPolicy.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import lambdas.ComposableLambdas.rememberComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import z3.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.actions.ExceptionsKt
import app.actions2.LabelContent
import app.actions2.PolicyActionLambda
import app.actions2.ShareQrAction
import app.linkicons.LinkIcons
import app.chat.AppHelpers as QrGenerator
import icons.ShareIcon
import app.sticker.ActionButton
import androidx.compose.material3.Typography as AppTheme
import app.sticker.FormText
import app.ui3.AppTheme.LocalAppTypography
import app.sticker.RadioButton
import app.sticker.RadioDefaults
import kb.ia_2 as IconComposables
import app.support2.NoRatingIcon
import app.support2.RefreshIconCache
import app.support2.SupportIcons
import app.ui.screens.ActionLambda2
import app.ui.screens.ActionSwitchLambda
import app.chat.ui.GroupFormContent as ChatScreenLambda2
import app.ui.screens.FieldUpdater
import app.ui.screens.ScreenLambda
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.ui3.UiComponents
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Disputa
import com.galbelia.app.datos.DisputaDetalle
import com.galbelia.app.datos.Invitacion
import com.galbelia.app.datos.MisInvitaciones
import com.galbelia.app.datos.PerfilOtro
import kotlinx.coroutines.CoroutineScope
import standin.compose.StateRef
import verification.InvitationScreenContent

/**
 * Composable content for the group, profile, invitation and dispute screens; [caseIndex] selects which one.
 */
class ChatUiLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Selects the branch in invoke: 0 through 6 pick explicit branches and any other value falls
     * to the invitations-summary branch. The captures are not checked against the chosen branch,
     * so a mismatch shows up as a ClassCastException at that branch's first cast.
     */
    val caseIndex: Int
    /**
     * Type depends on caseIndex: the selected-contacts list in branch 0, a list of pairs in 1, a
     * PerfilOtro in 2, the contacts list in 3, a target id String in 4 and 6, and a Context in 5
     * and the final branch.
     */
    val firstCapture: Any?
    val scope: CoroutineScope
    /**
     * Type depends on caseIndex: the chosen list in branch 0, a target id String in 1 and 2, a
     * selection MutableState in 3, a ChatInfo in 4, a title String in 5, a reply state in 6 and a
     * ClipboardManager in the final branch.
     */
    val secondCapture: Any?
    val firstState: MutableState<*>
    /**
     * Holds the group name String in branch 0, the description in 4, the current Invitacion or
     * null in 5 and the error String or null in 6; other branches pass it on to the objects they
     * build.
     */
    val descriptionState: MutableState<*>
    /**
     * In branch 4 this state goes to both the save and the photo-removal handlers; in branch 5 it
     * holds the chosen link lifetime in hours and is read as a Number.
     */
    val linkState: MutableState<*>
    /**
     * In branch 4 it is handed to the save and removal handlers alongside the busy state; in
     * branch 5 it is the loading flag read as Boolean, which decides between the duration picker
     * and the skeleton list.
     */
    val durationState: MutableState<*>
    /**
     * A NavHostController in branches 0 and 3, a MutableState in 1, 2, 4, 6 and the final branch,
     * and a target id String in branch 5.
     */
    val thirdCapture: Any?

    constructor(
        firstState: MutableState<*>,
        descriptionState: MutableState<*>,
        linkState: MutableState<*>,
        durationState: MutableState<*>,
        selectionState: MutableState<*>,
        scope: CoroutineScope,
        navController: NavHostController,
        contacts: SnapshotStateList<*>
    ) {
        // Fixes the branch to 3, so an object built here always renders the lazy-column screen;
        // the nav controller, contacts list and selection state become the third, first and second
        // captures that branch casts back.
        caseIndex = 3
        this.scope = scope
        thirdCapture = navController
        firstCapture = contacts
        this.firstState = firstState
        this.descriptionState = descriptionState
        this.linkState = linkState
        this.durationState = durationState
        secondCapture = selectionState
    }

    /**
     * The opt-in lets invoke call Composer APIs marked InternalComposeApi, since the body manages
     * nodes and remembered slots by hand rather than through higher-level layout calls.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        // Captures are copied into locals once so each branch can cast them to its own types; p1
        // is only read by branches that receive padding (3, 6 and the final branch).
        val index = caseIndex
        val modifier: Modifier = Modifier
        // Sentinel that rememberedValue returns for a slot never written; every remember block
        // compares against it by identity so the value is built on first composition even when no
        // key reports a change.
        val empty = Composer.Empty
        val third = thirdCapture
        val second = secondCapture
        val first = firstCapture
        // Fallback verified count used only by the final branch when verificados is null.
        val noneVerified = 0
        when (index) {
            0 -> {
                // Branch 0 is a padded column of a hint (when no contacts exist) and a create
                // button; the casts fix the expected capture types.
                val selected = first as SnapshotStateList<*>
                val chosen = second as SnapshotStateList<*>
                val navController = third as NavHostController
                val composer = p2 as Composer
                val changed = p3 as Int
                // Worked example of the skip test: changed = 16 gives 16 and 0x11 = 16, so the
                // first argument is false and the composer may skip; changed = 17 gives 17, which
                // differs from 16, so the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val padded = modifier.padding(16.dp)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash, current locals and materialized modifier are read before the
                    // node is opened, because they describe the position and scope of the node
                    // about to be created or reused.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(padded)
                    val factory = ComposeUiNode.Constructor
                    // Opens the column node: createNode with the ComposeUiNode constructor on
                    // first insertion, useNode to reuse the existing node on recomposition; it
                    // must be closed by the endNode after the button.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and locals go through Updater.set, which writes the node only
                    // when the value differs from the one already applied.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is pushed to the node only on insertion or when it differs from the
                    // remembered copy; this read consumes a slot, so it must stay before the later
                    // remember blocks.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    // The modifier is set after the policy, locals and key hash, keeping the same
                    // write order used by every node in this method.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // With no contacts, a hint explains how to add them; both paths open a replace
                    // group with different keys so the single endReplaceGroup below balances
                    // either one.
                    if (selected.isEmpty()) {
                        composer.startReplaceGroup(-1519220797)
                        ItemComposables.hintText(
                            "Primero agregue contactos desde Nuevo chat. Despues puede invitar a mas personas con un enlace.",
                            0L, composer, 6, 2
                        )
                    } else {
                        composer.startReplaceGroup(117218827)
                    }
                    composer.endReplaceGroup()
                    val creatingState = firstState
                    val creating = creatingState.value as Boolean
                    val nameState = descriptionState
                    // Creation is allowed only when the name has a non-blank character and at
                    // least one contact is chosen; for example "  " with two chosen contacts gives
                    // false, "Amigos" with zero chosen gives false.
                    val canCreate = !(nameState.value as String).isBlank() && !chosen.isEmpty()
                    val coroutineScope = scope
                    // The handler is rebuilt when the scope instance or the nav controller
                    // changes; the states it captures are stable objects, so their value changes
                    // don't require a rebuild.
                    val invalid = composer.changedInstance(coroutineScope) or composer.changed(navController)
                    var action = composer.rememberedValue()
                    if (invalid || action === empty) {
                        // The new handler captures the chosen list, nav controller, all four
                        // shared states and the scope, and replaces the old one in the same slot.
                        val created = ActionLambda2(1, chosen, navController, creatingState as MutableState<Any?>, nameState as MutableState<Any?>, linkState as MutableState<Any?>, durationState as MutableState<Any?>, coroutineScope)
                        composer.updateRememberedValue(created)
                        action = created
                    }
                    // The creating flag and canCreate are handed to primaryButton together with
                    // the remembered handler.
                    ItemComposables.primaryButton("Crear grupo", creating, canCreate, null, action as () -> Unit, composer, 6, 8)
                    // Closes the column node opened by startReusableNode above; the hint and
                    // button are its children.
                    composer.endNode()
                } else {
                    // When the skip test passes, the composer jumps past this group and reuses
                    // what was emitted last time.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Branch 1 emits one settings row per entry; each entry must be a Pair of two
                // Strings, the first used as a key for the handler and the second as the row
                // label.
                val entries = first as List<*>
                val targetId = second as String
                val sheetState = third as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // No group wraps an iteration, so each pass reads the next remembered slot in
                    // order; handlers are matched to rows by position in the list.
                    for (item in entries) {
                        val entry = item as Pair<*, *>
                        val key = entry.first as String
                        val label = entry.second as String
                        val icon = SupportIcons.contactIcon()
                        val coroutineScope = scope
                        // A row's handler is rebuilt when the scope instance, the target id or
                        // that row's key changes.
                        val invalid = composer.changedInstance(coroutineScope) or composer.changed(targetId) or composer.changed(key)
                        var action = composer.rememberedValue()
                        if (invalid || action === empty) {
                            // The handler captures the row key, target id, all four shared states,
                            // the sheet state and the scope.
                            val created = PolicyActionLambda(6, key, targetId, firstState as MutableState<Any?>, descriptionState as MutableState<Any?>, linkState as MutableState<Any?>, durationState as MutableState<Any?>, sheetState as MutableState<Any?>, coroutineScope)
                            composer.updateRememberedValue(created)
                            action = created
                        }
                        // Every row uses the same icon from SupportIcons.contactIcon and the
                        // pair's label as its title.
                        UiComponents.showSettingsRow(n3.f_2(icon), label, null, 0L, action as () -> Unit, o2.r_2.wrap(composer), 0, 12)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Branch 2 is an alias form: a padded column with 12 dp gaps holding a text field,
                // a help line and a save button.
                val profile = first as PerfilOtro
                val targetId = second as String
                val closeState = third as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val padded = modifier.padding(horizontal = 20.dp)
                    val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(padded)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val aliasState = firstState
                    val alias = aliasState.value as String
                    // The alias setter is remembered with no keys, so it is built on first
                    // composition and kept for as long as this slot lives.
                    var onAliasChange = composer.rememberedValue()
                    if (onAliasChange === empty) {
                        onAliasChange = FieldUpdater(StateRef(aliasState), 25)
                        composer.updateRememberedValue(onAliasChange)
                    }
                    // The field shows the current alias and writes edits back through the
                    // remembered setter into the alias state.
                    ItemComposables.textField(alias, onAliasChange as (String) -> Unit, "Alias", null, 0, false, 0, null, false, composer, 432, 504)
                    FormText.text(
                        "Asi lo vera en sus chats, llamadas y notificaciones.", null, PaletteHolder.palette().mutedText, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(LocalAppTypography) as AppTheme).bodySmall,
                        composer, 6, 0, 65530
                    )
                    // The save handler is rebuilt when the profile, the scope instance or the
                    // target id changes.
                    val profileChanged = composer.changed(profile)
                    val coroutineScope = scope
                    val invalid = profileChanged or composer.changedInstance(coroutineScope) or composer.changed(targetId)
                    var saveAction = composer.rememberedValue()
                    if (invalid || saveAction === empty) {
                        // The save handler captures the profile, the alias and other shared
                        // states, the close state and the scope.
                        val created = PolicyActionLambda(profile, descriptionState as MutableState<Any?>, targetId, aliasState as MutableState<Any?>, coroutineScope, linkState as MutableState<Any?>, durationState as MutableState<Any?>, closeState as MutableState<Any?>)
                        composer.updateRememberedValue(created)
                        saveAction = created
                    }
                    // "Guardar" is shown with false for both flags passed before the handler.
                    ItemComposables.primaryButton("Guardar", false, false, null, saveAction as () -> Unit, composer, 6, 14)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Branch 3 hosts a lazy column whose items come from the remembered content
                // lambda; it receives padding as p1.
                val navController = third as NavHostController
                val contacts = first as SnapshotStateList<*>
                val selectionState = second as MutableState<*>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 of changed are empty, the padding is compared here: 4 if it
                // changed, 2 if not. For changed = 16 and unchanged padding this yields 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // With the mask 0x13, changed = 18 gives 18, so the composer may skip; changed =
                // 20 (padding changed) gives 16, which differs from 18, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Fills the screen and insets by the padding received in p1.
                    val padded = Modifier.fillMaxSize().padding(padding)
                    val coroutineScope = scope
                    val invalid = composer.changedInstance(coroutineScope) or composer.changed(navController)
                    var content = composer.rememberedValue()
                    if (invalid || content === empty) {
                        // The content lambda captures all four shared states, the selection state,
                        // scope, nav controller and contacts, but is rebuilt only when the scope
                        // instance or nav controller changes.
                        content = ChatScreenLambda2(firstState, descriptionState, linkState, durationState, selectionState, coroutineScope, navController, contacts)
                        composer.updateRememberedValue(content)
                    }
                    // Only the padded modifier and the content lambda are passed to lazyColumn;
                    // the other arguments are nulls and defaults.
                    NoRatingIcon.lazyColumn(padded, null, null, false, null, null, null, false, content as (LazyListScope) -> Unit, composer, 0, 254)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // Branch 4 edits a group: name and description fields, a save button enabled by a
                // non-blank name, and a remove button only when the chat has a photo.
                val targetId = first as String
                val info = second as ChatInfo
                val closeState = third as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val padded = modifier.padding(horizontal = 20.dp)
                    val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(padded)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val nameState = firstState
                    val groupName = nameState.value as String
                    // The name setter is rebuilt only when the name state object itself changes,
                    // not when its text changes.
                    val nameChanged = composer.changed(nameState)
                    var onNameChange = composer.rememberedValue()
                    if (nameChanged || onNameChange === empty) {
                        onNameChange = TextStateUpdater(nameState, 14)
                        composer.updateRememberedValue(onNameChange)
                    }
                    // Name field labeled "Nombre del grupo" bound to the name state.
                    ItemComposables.textField(groupName, onNameChange as (String) -> Unit, "Nombre del grupo", null, 0, false, 0, null, false, composer, 384, 504)
                    val descState = descriptionState
                    val description = descState.value as String
                    // Same rule as the name setter: rebuilt only if the description state object
                    // changes.
                    val descChanged = composer.changed(descState)
                    var onDescriptionChange = composer.rememberedValue()
                    if (descChanged || onDescriptionChange === empty) {
                        onDescriptionChange = TextStateUpdater(descState, 15)
                        composer.updateRememberedValue(onDescriptionChange)
                    }
                    // Description field labeled "Descripcion" bound to the description state.
                    ItemComposables.textField(description, onDescriptionChange as (String) -> Unit, "Descripcion", null, 0, false, 3, null, false, composer, 1573248, 440)
                    // Saving is enabled when the name has a non-blank character; for example
                    // "Equipo" enables it and "   " disables it.
                    val canSave = !(nameState.value as String).isBlank()
                    val coroutineScope = scope
                    // The save handler is rebuilt when the scope instance, the target id, or
                    // either text state object changes.
                    val invalid = composer.changedInstance(coroutineScope) or composer.changed(targetId) or composer.changed(nameState) or composer.changed(descState)
                    val remembered = composer.rememberedValue()
                    val savingState = linkState
                    val errorState = durationState
                    val saveAction: Any?
                    val busyState: MutableState<*>
                    // busyState is the same linkState in both paths; only the handler differs
                    // between reuse of the remembered one and construction of a new one.
                    if (!invalid && remembered !== empty) {
                        saveAction = remembered
                        busyState = savingState
                    } else {
                        busyState = savingState
                        // The new save handler captures the busy state, target id, name and
                        // description states, error state, scope and close state.
                        saveAction = DeleteChatAction(busyState, targetId, nameState, descState, errorState, coroutineScope, closeState)
                        composer.updateRememberedValue(saveAction)
                    }
                    ItemComposables.primaryButton("Guardar", false, canSave, null, saveAction as () -> Unit, composer, 6, 10)
                    // The remove action appears only when the chat has a photo id; both paths open
                    // a replace group with different keys and share the endReplaceGroup below.
                    if (info.fotoUuid != null) {
                        composer.startReplaceGroup(592059252)
                        val removeInvalid = composer.changedInstance(coroutineScope) or composer.changed(targetId)
                        var removeAction = composer.rememberedValue()
                        if (removeInvalid || removeAction === empty) {
                            // The removal handler wraps the busy, error and close states in
                            // StateRef and is rebuilt when the scope instance or target id
                            // changes.
                            val created = ActionSwitchLambda(StateRef(busyState as MutableState<Any?>), targetId, StateRef(errorState as MutableState<Any?>), ug.w_2.of(coroutineScope), StateRef(closeState as MutableState<Any?>))
                            composer.updateRememberedValue(created)
                            removeAction = created
                        }
                        // The text button's content comes from ChatScreenKt.lambdaSlot24.
                        ActionButton.textButton(removeAction as () -> Unit, null, false, null, null, null, ChatScreenKt.lambdaSlot24, composer, 805306368, 510)
                    } else {
                        composer.startReplaceGroup(1156817531)
                    }
                    composer.endReplaceGroup()
                    // Closes the column node opened at the start of this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // Branch 5 manages an invitation link: it shows the QR, link text and actions for
                // an active invite, a duration picker when none is active and loading is false,
                // and a skeleton list while loading.
                val context = first as Context
                val title = second as String
                val targetId = third as String
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val spacing = 20.dp
                    val padded = fullWidth.padding(horizontal = spacing)
                    val centered = Alignment.CenterHorizontally
                    val gap = 12.dp
                    // The column fills the width, is inset 20 dp on each side, centers its
                    // children and spaces them 12 dp apart.
                    val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(gap), centered, composer, 54)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(padded)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node setters are kept in locals because the nested box and row below
                    // reuse the same four setters.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    val errorState = firstState
                    // The error message shown first; the value may be null.
                    ItemComposables.messageText(errorState.value as String?, composer, 0)
                    val inviteState = descriptionState
                    val invite = inviteState.value as Invitacion?
                    val active: Boolean
                    // An invite counts as active only when activa is exactly true; a null invite
                    // or null activa both give false.
                    if (invite != null) {
                        active = invite.activa == true
                    } else {
                        active = false
                    }
                    val coroutineScope = scope
                    val durationHoursState = linkState
                    val loadingState = durationState
                    // The QR view needs both an active invite and a non-null codigo; an active
                    // invite without a code falls to the next check, which shows the picker unless
                    // loading.
                    if (active && invite!!.codigo != null) {
                        composer.startReplaceGroup(58832648)
                        // The shown link prefers enlace and falls back to codigo; for example
                        // enlace null and codigo "ABC" gives "ABC".
                        var link = invite.enlace
                        if (link == null) {
                            link = invite.codigo!!
                        }
                        val linkChanged = composer.changed(link)
                        var qr = composer.rememberedValue()
                        // The QR bitmap is regenerated only when the link text changes, so
                        // recomposition reuses the same Bitmap; 600 is passed to encodeQrBitmap
                        // with the link.
                        if (linkChanged || qr === empty) {
                            qr = QrGenerator.encodeQrBitmap(600, link)
                            composer.updateRememberedValue(qr)
                        }
                        val bitmap = qr as Bitmap
                        // The QR sits in a box clipped to a 20 dp rounded shape with a white
                        // background and 12 dp inner padding.
                        val boxModifier = modifier.clip(RoundedCornerShape(spacing)).background(Color.White, RectangleShape).padding(gap)
                        // Box policy from maybeCachedBoxMeasurePolicy with top-start alignment and
                        // false as its second argument.
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                        val boxLocalMap = composer.currentCompositionLocalMap
                        val boxMaterialized = composer.materialize(boxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            // Reuses the same ComposeUiNode factory as the outer column to open a
                            // nested box node, closed by the endNode after the image.
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            composer.updateRememberedValue(boxKeyHash)
                            composer.apply(boxKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                        // The bitmap is converted to an ImageBitmap and drawn at 200 dp with the
                        // description "Codigo QR de invitacion".
                        IconComposables.image(bitmap.asImageBitmap(), "Codigo QR de invitacion", modifier.size(200.dp), composer, 432, 248)
                        composer.endNode()
                        // The link text is drawn in the palette primary color, semi-bold.
                        FormText.text(
                            link, null, PaletteHolder.palette().primary, 0L, null, FontWeight.SemiBold, null, 0L, null, 0L, 2,
                            false, 2, 0, null, composer, 196608, 3120, 120794
                        )
                        // Builds the summary line; for example expiraEn null, usos 2 and maxUsos 5
                        // gives "No vence · 2 usos de 5", and a null usos counts as 0.
                        val builder = StringBuilder()
                        val expiresAt = invite.expiraEn
                        builder.append(if (expiresAt != null) "Vence ".plus(ItemComposables.formatDate(expiresAt)) else "No vence")
                        val uses = invite.usos
                        builder.append(" · " + (if (uses != null) uses.toInt() else 0) + " usos")
                        val maxUses = invite.maxUsos
                        if (maxUses != null) {
                            builder.append(" de " + maxUses.toInt())
                        }
                        FormText.text(
                            builder.toString(), null, PaletteHolder.palette().mutedText, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, (composer.consume(LocalAppTypography) as AppTheme).bodySmall, composer, 0, 0, 65530
                        )
                        val shareIcon = ShareIcon.get()
                        // The share-link handler is rebuilt when the context instance, title or
                        // link changes.
                        val shareChanged = composer.changedInstance(context) or composer.changed(title) or composer.changed(link)
                        var shareLink = composer.rememberedValue()
                        if (shareChanged || shareLink === empty) {
                            shareLink = ShareLinkAction(context, title, link)
                            composer.updateRememberedValue(shareLink)
                        }
                        UiComponents.showSettingsRow(n3.f_2(shareIcon), "Compartir enlace", null, 0L, shareLink as () -> Unit, o2.r_2.wrap(composer), 48, 12)
                        val shareQrIcon = ShareIcon.get()
                        // The share-QR handler is keyed on the bitmap instance, so a new bitmap
                        // after a link change also rebuilds it.
                        val qrChanged = composer.changedInstance(context) or composer.changedInstance(bitmap) or composer.changed(title)
                        var shareQr = composer.rememberedValue()
                        if (qrChanged || shareQr === empty) {
                            shareQr = ShareQrAction(context, bitmap, title, 15)
                            composer.updateRememberedValue(shareQr)
                        }
                        UiComponents.showSettingsRow(n3.f_2(shareQrIcon), "Compartir QR", null, 0L, shareQr as () -> Unit, o2.r_2.wrap(composer), 48, 12)
                        // The refresh icon is built once and stored in RefreshIconCache.icon;
                        // later compositions reuse the cached vector.
                        var refreshIcon = RefreshIconCache.icon
                        if (refreshIcon == null) {
                            // The vector declares a 24 by 24 dp size and a 24 by 24 viewport, so
                            // the path coordinates below are in viewport units.
                            val iconBuilder = ImageVector.Builder("Filled.Refresh", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
                            val fill = SolidColor(Color.Black)
                            val refreshPath = ExceptionsKt.startPath(17.65f, 6.35f)
                            refreshPath.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                            refreshPath.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                            refreshPath.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
                            refreshPath.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                            refreshPath.horizontalLineToRelative(-2.08f)
                            refreshPath.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                            refreshPath.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                            refreshPath.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
                            refreshPath.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                            refreshPath.lineTo(13.0f, 11.0f)
                            refreshPath.horizontalLineToRelative(7.0f)
                            refreshPath.verticalLineTo(4.0f)
                            refreshPath.lineToRelative(-2.35f, 2.35f)
                            refreshPath.close()
                            // The path is filled with solid black using the non-zero rule.
                            iconBuilder.addPath(pathData = refreshPath.nodes, pathFillType = PathFillType.NonZero, fill = fill)
                            refreshIcon = iconBuilder.build()
                            RefreshIconCache.icon = refreshIcon
                        }
                        // The relink handler captures the target id, duration, invite, loading and
                        // error states and the scope, and is rebuilt when the scope instance or
                        // target id changes.
                        val relinkChanged = composer.changedInstance(coroutineScope) or composer.changed(targetId)
                        var relink = composer.rememberedValue()
                        if (relinkChanged || relink === empty) {
                            relink = InviteLinkAction(targetId, durationHoursState, inviteState, coroutineScope, loadingState, errorState, 1)
                            composer.updateRememberedValue(relink)
                        }
                        // The row has the subtitle "El enlace anterior deja de funcionar" under
                        // its title.
                        UiComponents.showSettingsRow(n3.f_2(refreshIcon), "Cambiar el enlace", "El enlace anterior deja de funcionar", 0L, relink as () -> Unit, o2.r_2.wrap(composer), 432, 8)
                        // Same caching rule as the refresh icon, stored in LinkIcons.linkOff.
                        var linkOffIcon = LinkIcons.linkOff
                        if (linkOffIcon == null) {
                            val iconBuilder = ImageVector.Builder("Filled.LinkOff", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
                            val fill = SolidColor(Color.Black)
                            val linkOffPath = PathBuilder()
                            linkOffPath.moveTo(17.0f, 7.0f)
                            linkOffPath.horizontalLineToRelative(-4.0f)
                            linkOffPath.verticalLineToRelative(1.9f)
                            linkOffPath.horizontalLineToRelative(4.0f)
                            linkOffPath.curveToRelative(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
                            linkOffPath.curveToRelative(0.0f, 1.43f, -0.98f, 2.63f, -2.31f, 2.98f)
                            linkOffPath.lineToRelative(1.46f, 1.46f)
                            linkOffPath.curveTo(20.88f, 15.61f, 22.0f, 13.95f, 22.0f, 12.0f)
                            linkOffPath.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
                            linkOffPath.close()
                            linkOffPath.moveTo(16.0f, 11.0f)
                            linkOffPath.horizontalLineToRelative(-2.19f)
                            linkOffPath.lineToRelative(2.0f, 2.0f)
                            linkOffPath.lineTo(16.0f, 13.0f)
                            linkOffPath.close()
                            linkOffPath.moveTo(2.0f, 4.27f)
                            linkOffPath.lineToRelative(3.11f, 3.11f)
                            linkOffPath.curveTo(3.29f, 8.12f, 2.0f, 9.91f, 2.0f, 12.0f)
                            linkOffPath.curveToRelative(0.0f, 2.76f, 2.24f, 5.0f, 5.0f, 5.0f)
                            linkOffPath.horizontalLineToRelative(4.0f)
                            linkOffPath.verticalLineToRelative(-1.9f)
                            linkOffPath.lineTo(7.0f, 15.1f)
                            linkOffPath.curveToRelative(-1.71f, 0.0f, -3.1f, -1.39f, -3.1f, -3.1f)
                            linkOffPath.curveToRelative(0.0f, -1.59f, 1.21f, -2.9f, 2.76f, -3.07f)
                            linkOffPath.lineTo(8.73f, 11.0f)
                            linkOffPath.lineTo(8.0f, 11.0f)
                            linkOffPath.verticalLineToRelative(2.0f)
                            linkOffPath.horizontalLineToRelative(2.73f)
                            linkOffPath.lineTo(13.0f, 15.27f)
                            linkOffPath.lineTo(13.0f, 17.0f)
                            linkOffPath.horizontalLineToRelative(1.73f)
                            linkOffPath.lineToRelative(4.01f, 4.0f)
                            linkOffPath.lineTo(20.0f, 19.74f)
                            // finishPath receives the path and the last coordinates that finish
                            // its final subpath before the path nodes are added.
                            ExceptionsKt.finishPath(linkOffPath, 3.27f, 3.0f, 2.0f, 4.27f)
                            iconBuilder.addPath(pathData = linkOffPath.nodes, pathFillType = PathFillType.NonZero, fill = fill)
                            linkOffIcon = iconBuilder.build()
                            LinkIcons.linkOff = linkOffIcon
                        }
                        // The revoke row is tinted with the palette danger color.
                        val dangerColor = PaletteHolder.palette().danger
                        val revokeChanged = composer.changedInstance(coroutineScope) or composer.changed(targetId)
                        var revoke = composer.rememberedValue()
                        if (revokeChanged || revoke === empty) {
                            // The revoke handler wraps the invite, loading and error states in
                            // StateRef with the target id and scope, rebuilt when the scope
                            // instance or target id changes.
                            revoke = ActionSwitchLambda(targetId, StateRef(inviteState as MutableState<Any?>), ug.w_2.of(coroutineScope), StateRef(loadingState as MutableState<Any?>), StateRef(errorState as MutableState<Any?>), 6)
                            composer.updateRememberedValue(revoke)
                        }
                        UiComponents.showSettingsRow(n3.f_2(linkOffIcon), "Anular el enlace", null, dangerColor, revoke as () -> Unit, o2.r_2.wrap(composer), 48, 4)
                        composer.endReplaceGroup()
                    } else if (!(loadingState.value as Boolean)) {
                        composer.startReplaceGroup(60511205)
                        val weight = FontWeight.SemiBold
                        FormText.text(
                            "Duracion del enlace", modifier.fillMaxWidth(1.0f), 0L, 0L, null, weight, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 196662, 0, 131036
                        )
                        val rowModifier = modifier.fillMaxWidth(1.0f)
                        // Options are laid out in a full-width row with 8 dp between them,
                        // top-aligned.
                        val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Top, composer, 6)
                        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocalMap = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            composer.updateRememberedValue(rowKeyHash)
                            composer.apply(rowKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                        // An inner replace group wraps the option loop, ended before the row node
                        // is closed.
                        composer.startReplaceGroup(1264514947)
                        // Link lifetimes in hours; 0 means the link never expires.
                        for (item in listOf(
                            24 to "1 dia",
                            168 to "7 dias",
                            720 to "30 dias",
                            0 to "Sin vencer"
                        )) {
                            val hours = (item.first as Number).toInt()
                            val label = item.second
                            // An option is selected when the stored hours equal its value; with
                            // 168 stored, only "7 dias" is selected, and 0 selects "Sin vencer".
                            val isSelected = (durationHoursState.value as Number).toInt() == hours
                            val hoursChanged = composer.changed(hours)
                            var select = composer.rememberedValue()
                            if (hoursChanged || select === empty) {
                                // Each option's handler is rebuilt only when its hours value
                                // changes and captures the duration state through a StateRef.
                                select = SetStateAction(hours, StateRef(durationHoursState), 0)
                                composer.updateRememberedValue(select)
                            }
                            val onSelect = select as () -> Unit
                            // The option label is a remembered composable lambda built from
                            // LabelContent with the option's text.
                            val optionLabel = rememberComposableLambda(-1981712313, true, LabelContent(label, 10), composer)
                            // Radio colors come from the palette accent and primary colors.
                            RadioButton.option(
                                isSelected, onSelect, optionLabel, null, false, null,
                                RadioDefaults.colors(PaletteHolder.palette().accent, PaletteHolder.palette().primary, composer),
                                null, null, composer, 384, 3832
                            )
                        }
                        composer.endReplaceGroup()
                        composer.endNode()
                        // The create handler captures the same states as the relink handler and is
                        // keyed on the scope instance and target id.
                        val createChanged = composer.changedInstance(coroutineScope) or composer.changed(targetId)
                        var create = composer.rememberedValue()
                        if (createChanged || create === empty) {
                            create = InviteLinkAction(targetId, durationHoursState, inviteState, coroutineScope, loadingState, errorState, 2)
                            composer.updateRememberedValue(create)
                        }
                        ItemComposables.primaryButton("Crear enlace de invitacion", false, false, null, create as () -> Unit, composer, 6, 14)
                        composer.endReplaceGroup()
                    } else {
                        // While loading with no active invite, a skeleton list with 2 passed as
                        // its first argument stands in for the content.
                        composer.startReplaceGroup(61353320)
                        UiComponents.showSkeletonList(2, false, o2.r_2.wrap(composer), 54, 0)
                        composer.endReplaceGroup()
                    }
                    // Closes the outer column, which is open on all three sub-branches above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                // Branch 6 shows a dispute: it receives padding as p1, reads the detail state, and
                // picks between error, loading and dispute content.
                val targetId = first as String
                val replyState = second as MutableState<*>
                val dialogState = third as MutableState<*>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same padding check as branch 3: 4 is added if the padding changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val detailState = firstState
                    val detail = detailState.value as DisputaDetalle?
                    val disputa: Disputa?
                    if (detail != null) {
                        disputa = detail.disputa
                    } else {
                        disputa = null
                    }
                    val errorState = descriptionState
                    if (disputa == null) {
                        composer.startReplaceGroup(-929669122)
                        // A non-null error message is shown inside the padded content; otherwise a
                        // loading indicator is shown. Both inner paths share the endReplaceGroup
                        // after them.
                        if (errorState.value as String? != null) {
                            composer.startReplaceGroup(-1554009011)
                            ItemComposables.paddedContent(padding, rememberComposableLambda(-218448482, true, ScreenLambda(StateRef(errorState as MutableState<Any?>), 26), composer), composer, (changed and 0xe) or 0x30)
                        } else {
                            composer.startReplaceGroup(-1554007538)
                            ItemComposables.loading(0, 1, null, composer)
                        }
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    } else {
                        // The non-null path opens and closes an empty group so the group structure
                        // matches the null path's outer group position.
                        composer.startReplaceGroup(-960597698)
                        composer.endReplaceGroup()
                        // A dispute counts as open when estado is "abierta", "en_revision" or
                        // "esperando_partes"; any other value, including null, gives false.
                        val open = listOf<String?>("abierta", "en_revision", "esperando_partes").contains(disputa.estado)
                        // The dispute content receives the dispute, its open flag, the scope,
                        // target id and each state wrapped in StateRef, and is passed the
                        // padding-change bits with 0x30 added.
                        ItemComposables.paddedContent(
                            padding,
                            rememberComposableLambda(
                                55118420, true,
                                DisputaScreenContent(disputa, open, ug.w_2.of(scope), targetId, StateRef(detailState as MutableState<Any?>), StateRef(errorState as MutableState<Any?>), StateRef(linkState as MutableState<Any?>), StateRef(durationState as MutableState<Any?>), StateRef(replyState as MutableState<Any?>), StateRef(dialogState as MutableState<Any?>)),
                                composer
                            ),
                            composer, (changed and 0xe) or 0x30
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The final branch, used for any caseIndex not matched above, shows the invitation
                // summary with a context and clipboard from the captures and padding from p1.
                val context = first as Context
                val clipboard = second as ClipboardManager
                val sheetState = third as MutableState<*>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same padding check as branches 3 and 6.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val invitationsState = firstState
                    val invitations = invitationsState.value as MisInvitaciones?
                    if (invitations == null) {
                        composer.startReplaceGroup(-853189002)
                        ItemComposables.loading(0, 1, null, composer)
                        composer.endReplaceGroup()
                    } else {
                        // The non-null path opens and closes an empty group keyed differently from
                        // the loading path.
                        composer.startReplaceGroup(-857048843)
                        composer.endReplaceGroup()
                        val code = invitations.codigo
                        val meta = invitations.meta
                        val metaValue: Int
                        if (meta != null) {
                            metaValue = meta
                        } else {
                            metaValue = 3
                        }
                        // The goal defaults to 3 when meta is null and is raised to at least 1;
                        // for example meta 0 gives 1, meta 5 gives 5.
                        val goal = if (metaValue < 1) 1 else metaValue
                        val verified = invitations.verificados
                        // A null verified count becomes 0.
                        val verifiedCount = if (verified != null) verified.toInt() else noneVerified
                        val prizes = invitations.premios
                        // A null prize list becomes an empty list so the content always receives a
                        // list.
                        val prizeList = if (prizes == null) emptyList<String>() else prizes
                        // The summary content receives the code, prizes, invitations, verified
                        // count, goal, context, clipboard, scope and the shared states wrapped in
                        // StateRef.
                        ItemComposables.paddedContent(
                            padding,
                            rememberComposableLambda(
                                1691380669, true,
                                InvitationScreenContent(code, prizeList, invitations, StateRef(descriptionState as MutableState<Any?>), ug.w_2.of(scope), context, clipboard, StateRef(linkState as MutableState<Any?>), verifiedCount, goal, StateRef(durationState as MutableState<Any?>), StateRef(sheetState as MutableState<Any?>), StateRef(invitationsState as MutableState<Any?>)),
                                composer
                            ),
                            composer, (changed and 0xe) or 0x30
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * General constructor: caseIndex is supplied by the caller and the three captures are stored
     * in the order given, so the caller must pass the types that branch casts to.
     */
    constructor(
        first: Any?,
        second: Any?,
        scope: CoroutineScope,
        third: Any?,
        firstState: MutableState<*>,
        descriptionState: MutableState<*>,
        linkState: MutableState<*>,
        durationState: MutableState<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        firstCapture = first
        secondCapture = second
        this.scope = scope
        thirdCapture = third
        this.firstState = firstState
        this.descriptionState = descriptionState
        this.linkState = linkState
        this.durationState = durationState
    }

    /**
     * Stores the string argument as the second capture and extraState as the third, matching
     * branches 1 and 2, which read a target id and a MutableState there.
     */
    constructor(
        caseIndex: Int,
        first: Any?,
        text: String,
        firstState: MutableState<*>,
        descriptionState: MutableState<*>,
        linkState: MutableState<*>,
        durationState: MutableState<*>,
        extraState: MutableState<*>,
        scope: CoroutineScope
    ) {
        this.caseIndex = caseIndex
        firstCapture = first
        this.scope = scope
        secondCapture = text
        this.firstState = firstState
        this.descriptionState = descriptionState
        this.linkState = linkState
        this.durationState = durationState
        thirdCapture = extraState
    }

    /**
     * Same field set as the general constructor, with the shared states first and extraState
     * stored as the third capture.
     */
    constructor(
        firstState: MutableState<*>,
        descriptionState: MutableState<*>,
        scope: CoroutineScope,
        first: Any?,
        second: Any?,
        linkState: MutableState<*>,
        durationState: MutableState<*>,
        extraState: MutableState<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.firstState = firstState
        this.descriptionState = descriptionState
        this.scope = scope
        firstCapture = first
        secondCapture = second
        this.linkState = linkState
        this.durationState = durationState
        thirdCapture = extraState
    }

    /**
     * Fixes the branch to 6 and stores the target id, reply state and dialog state as the first,
     * second and third captures that branch casts back.
     */
    constructor(
        firstState: MutableState<*>,
        descriptionState: MutableState<*>,
        scope: CoroutineScope,
        text: String,
        linkState: MutableState<*>,
        durationState: MutableState<*>,
        replyState: MutableState<*>,
        dialogState: MutableState<*>
    ) {
        caseIndex = 6
        this.firstState = firstState
        this.descriptionState = descriptionState
        this.scope = scope
        firstCapture = text
        this.linkState = linkState
        this.durationState = durationState
        secondCapture = replyState
        thirdCapture = dialogState
    }
}
