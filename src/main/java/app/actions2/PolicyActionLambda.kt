/*
 * Bundles several UI actions into one no-argument callable. Each secondary constructor fixes
 * caseIndex and spreads its inputs across the shared fields, and invoke branches on that index to
 * update Compose states and start the matching coroutine. The same field plays a different role in
 * each case, so primary, extra, arg1 and arg2 are cast to whatever that case's constructor stored.
 * State writes made before a launch take effect at once, while the launched work reports back
 * through the states and callbacks it is handed.
 */
package app.actions2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.chat.ui.ActionCoroutine
import app.chat.ui.launchSearch
import app.chat.ui.ClearChatCoroutine
import app.chat.ui.MessageActionCoroutine3
import app.ui.screens.SuspendableAction
import app.tasks.LoadingTaskCoroutine
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Miembro
import com.galbelia.app.datos.PerfilOtro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.help.startLoading
import app.ledger.ui.normalizarMonto
import o2.g1_2
import w6.v_2
import y2.p_2

/** Runs the action selected by [caseIndex]; the other fields hold that action's inputs. */
class PolicyActionLambda private constructor(
    val caseIndex: Int,
    val scope: CoroutineScope,
    val primary: MutableState<Any?>,
    val secondary: MutableState<Any?>,
    val error: MutableState<Any?>,
    val loading: MutableState<Any?>,
    val extra: Any?,
    val arg1: Any?,
    val arg2: Any?,
) : jg.a_2 {

    /**
     * Case 10, reached through the else branch: arg1 holds the context and arg2 the text, while
     * primary and secondary carry the text and Uri that invoke reads and then clears.
     */
    constructor(
        primary: MutableState<Any?>,
        secondary: MutableState<Any?>,
        context: Context,
        text: String,
        scope: CoroutineScope,
        error: MutableState<Any?>,
        loading: MutableState<Any?>,
        extra: MutableState<Any?>,
    ) : this(10, scope, primary, secondary, error, loading, extra, context, text)

    /**
     * Each branch casts the untyped fields to what its constructor stored. A slot holding another
     * type fails with ClassCastException, either when invoke runs or, for casts inside a launch
     * block, inside the coroutine.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        // The index is fixed at construction, so an instance runs the same branch every time it is
        // invoked.
        when (caseIndex) {
            0 -> {
                val confirmPassword = primary.value
                val oldPassword = secondary.value
                // The raw values are compared with equals, so two null values count as matching
                // and go on to the launch.
                if (confirmPassword != oldPassword) {
                    error.value = "Las claves no coinciden"
                } else {
                    // Loading is raised and the old error cleared before the coroutine starts, so
                    // both are visible before any suspended work begins.
                    AuthScreens.setVisibleState(loading, true)
                    error.value = null
                    scope.launch {
                        // For the case 0 constructor, arg1 and arg2 are its firstState and
                        // secondState; reviewAndStore receives them with extra and the two
                        // compared states, and reports through error and loading.
                        reviewAndStore(
                            extra as MutableState<String>,
                            arg1 as MutableState<String>,
                            primary as MutableState<String>,
                            secondary as MutableState<String>,
                            arg2 as MutableState<Boolean>,
                            error as MutableState<String?>,
                            loading as MutableState<Boolean>,
                        )
                    }
                }
            }

            1 -> {
                // The sign-in action: its constructor always stores a navController.
                val navController = arg2 as v_2
                // Clearing primary, the error message, drops the previous failure text before the
                // new attempt.
                primary.value = null
                // Set synchronously, so the busy state is already shown before login starts
                // running.
                AuthScreens.setEnabledState(secondary, true)
                // login's own finally sets the loading state (secondary) back to false.
                scope.launch {
                    // login receives secondary and arg1 as boolean states and primary as the
                    // nullable state it writes errors to.
                    ChatSuspendTask().login(
                        navController,
                        error as MutableState<String>,
                        loading as MutableState<String>,
                        extra as MutableState<String>,
                        secondary as MutableState<Boolean>,
                        arg1 as MutableState<Boolean>,
                        primary as MutableState<String?>,
                    )
                }
            }

            2 -> {
                // For the case 2 constructor, extra holds the list, arg1 the navController and
                // arg2 the text; a null list makes the whole action a no-op.
                val list = extra as List<*>?
                val navController = arg1 as v_2?
                val text = arg2 as String?
                if (list != null) {
                    // primary is set true and secondary cleared before the launch; both states are
                    // also passed into the task.
                    primary.value = true
                    secondary.value = null
                    // The final two arguments, null and 1, are passed unchanged; cases 3 and 7 use
                    // 3 and 5 in that position.
                    scope.launch(
                        block = LoadingTaskCoroutine(
                            navController,
                            list,
                            text,
                            error,
                            loading,
                            secondary,
                            primary,
                            null,
                            1,
                        ),
                    )
                }
            }

            3 -> {
                // The case 3 constructor stores onOpenHilo in arg2 and its state parameter in
                // arg1.
                val onOpenHilo = arg2 as (Any?) -> Unit
                // Nothing happens when primary holds no ActivoRed; a non-null value of another
                // type throws here.
                val selected = primary.value as ActivoRed?
                if (selected != null) {
                    // secondary is set true and error cleared before the launch, and the task
                    // receives both.
                    secondary.value = true
                    error.value = null
                    scope.launch(
                        block = LoadingTaskCoroutine(
                            onOpenHilo,
                            selected,
                            loading,
                            extra as MutableState<Any?>,
                            arg1 as MutableState<Any?>,
                            error,
                            secondary,
                            null,
                            3,
                        ),
                    )
                }
            }

            4 -> {
                // The case 4 constructor puts resumen in arg1 and mensajesState in arg2.
                val chat = arg1 as ChatResumen
                val mensajesState = arg2 as p_2<Mensaje>?
                chat.chatUuid?.let {
                    scope.launch {
                        // ClearChatCoroutine runs directly inside the launched coroutine with
                        // selector 3. The cast does not copy mensajesState, so the list it edits
                        // is the same object the caller holds.
                        ClearChatCoroutine(
                            3,
                            primary as MutableState<Any>,
                            secondary as MutableState<String>,
                            it,
                            mensajesState as MutableList<Mensaje>,
                            error as MutableState<Boolean>,
                            loading as MutableState<String>,
                            extra as MutableState<Long>,
                        ).run()
                    }
                }
            }

            5 -> {
                // The case 5 constructor puts the profile in arg1 and the text in arg2.
                val otro = arg1 as PerfilOtro?
                val text = arg2 as String?
                primary.value = false
                // The contact flag is true only when otro is non-null and esMiContacto is true, so
                // a null profile is treated as not a contact.
                launchSearch(
                    scope,
                    text,
                    error,
                    loading,
                    extra as MutableState<Any?>,
                    MessageActionCoroutine3(
                        otro?.esMiContacto == true,
                        text,
                        secondary,
                        null,
                        3,
                    ),
                )
            }

            6 -> {
                // Case 6 comes from the generic constructor, which puts its text in arg1 and its
                // value in arg2; candidateId is therefore that text and otherText is the value.
                val candidateId = arg1 as String?
                val otherText = arg2 as String?
                primary.value = false
                // candidateId serves both as the search argument and as the first input of
                // ActionCoroutine mode 0.
                launchSearch(
                    scope,
                    candidateId,
                    error,
                    loading,
                    extra as MutableState<Any?>,
                    ActionCoroutine(candidateId, otherText, secondary, null, 0),
                )
            }

            7 -> {
                // The case 7 constructor puts the callback in arg1 and the Miembro in arg2.
                val updateActiveCoroutine = arg1 as () -> Unit
                val miembro = arg2 as Miembro?
                primary.value = true
                // The task launches whether or not miembro is null, and primary, just set true, is
                // passed to it.
                scope.launch(
                    block = LoadingTaskCoroutine(
                        updateActiveCoroutine,
                        miembro,
                        secondary,
                        error,
                        loading,
                        extra as MutableState<Any?>,
                        primary,
                        null,
                        5,
                    ),
                )
            }

            8 -> {
                // The case 8 constructor puts the callback in arg1 and the navController in arg2;
                // the target text comes from primary at invoke time.
                val updateActiveCoroutine = arg1 as () -> Unit
                val navController = arg2 as v_2?
                val text = primary.value as String?
                if (text != null) {
                    secondary.value = true
                    error.value = null
                    // Charge a user with the Bre-B key: open the direct chat with user text, share
                    // the key there with the amount (loading) and note (extra) as shareKey in
                    // ApiActionCoroutine.kt does, then run the callback and go to the chat.
                    scope.launch {
                        // The trailing lambda gets the API object and the chat uuid. The amount is
                        // normalizarMonto of loading's string, and the note is extra trimmed,
                        // becoming null when blank: for example "  " gives null and " abc " gives
                        // "abc".
                        ChatSuspendTask().openChatThread(
                            navController!!,
                            text,
                            secondary as MutableState<Boolean>,
                            error as MutableState<String?>,
                            updateActiveCoroutine,
                        ) { api, chatUuid ->
                            api.compartirLlave(chatUuid, mapOf("monto" to normalizarMonto(loading.value as String), "nota" to ((extra as MutableState<Any?>).value as String).trim().ifEmpty { null }))
                        }
                    }
                }
            }

            9 -> {
                // Case 9 also uses the generic constructor: arg1 is its text, used as the image
                // Uri string, and arg2 its value, an optional callback.
                val imageUri = arg1 as String?
                val callback = arg2 as g1_2?
                primary.value = false
                // Like case 10, this goes through startLoading with error as a boolean state and
                // loading as a nullable string state.
                startLoading(
                    scope,
                    error as MutableState<Boolean>,
                    loading as MutableState<String?>,
                    extra as MutableState<Any?>,
                    ActionCoroutine(imageUri, callback, secondary, null, 4),
                )
            }

            else -> {
                // The case 10 constructor puts the context in arg1 and the text in arg2.
                val context = arg1 as Context?
                val text = arg2 as String?
                val message = (primary.value as String).trim()
                val uri = secondary.value as Uri?
                primary.value = ""
                secondary.value = null
                // SuspendableAction mode 5 gets the captured values rather than the states, so
                // later edits to primary or secondary do not reach it.
                startLoading(
                    scope,
                    error as MutableState<Boolean>,
                    loading as MutableState<String?>,
                    extra as MutableState<Any?>,
                    SuspendableAction(5, context, text, message, uri),
                )
            }
        }
        // invoke returns Unit right away; results arrive through the states and callbacks handed
        // to the launched work.
        return Unit
    }

    /**
     * Case 4: resumen goes to arg1 and mensajesState to arg2, read back as the ChatResumen and the
     * message list.
     */
    constructor(
        resumen: ChatResumen,
        scope: CoroutineScope,
        primary: MutableState<Any?>,
        mensajesState: p_2<Mensaje>,
        secondary: MutableState<Any?>,
        error: MutableState<Any?>,
        loading: MutableState<Any?>,
        extra: MutableState<Any?>,
    ) : this(4, scope, primary, secondary, error, loading, extra, resumen, mensajesState)

    /**
     * Case 5: the profile becomes arg1 and the text arg2.
     */
    constructor(
        otro: PerfilOtro?,
        primary: MutableState<Any?>,
        text: String,
        secondary: MutableState<Any?>,
        scope: CoroutineScope,
        error: MutableState<Any?>,
        loading: MutableState<Any?>,
        extra: MutableState<Any?>,
    ) : this(5, scope, primary, secondary, error, loading, extra, otro, text)

    /**
     * Case 2: the list becomes extra, so a null list leaves invoke doing nothing.
     */
    constructor(
        list: ArrayList<*>?,
        scope: CoroutineScope,
        primary: MutableState<Any?>,
        secondary: MutableState<Any?>,
        navController: v_2,
        text: String,
        error: MutableState<Any?>,
        loading: MutableState<Any?>,
    ) : this(2, scope, primary, secondary, error, loading, list, navController, text)

    /**
     * The caller picks the index; text lands in arg1 and value in arg2, the layout that cases 6
     * and 9 read. Any other index reads these slots with that case's own casts.
     */
    constructor(
        caseIndex: Int,
        value: Any?,
        text: String,
        primary: MutableState<Any?>,
        secondary: MutableState<Any?>,
        error: MutableState<Any?>,
        loading: MutableState<Any?>,
        extra: MutableState<Any?>,
        scope: CoroutineScope,
    ) : this(caseIndex, scope, primary, secondary, error, loading, extra, text, value)

    /**
     * Case 7: the callback goes to arg1 and miembro to arg2.
     */
    constructor(
        scope: CoroutineScope,
        primary: MutableState<Any?>,
        updateActiveCoroutine: () -> Unit,
        miembro: Miembro,
        secondary: MutableState<Any?>,
        error: MutableState<Any?>,
        loading: MutableState<Any?>,
        extra: MutableState<Any?>,
    ) : this(7, scope, primary, secondary, error, loading, extra, updateActiveCoroutine, miembro)

    /**
     * Case 8: the callback goes to arg1 and navController to arg2; primary supplies the target
     * text when invoked.
     */
    constructor(
        scope: CoroutineScope,
        primary: MutableState<Any?>,
        secondary: MutableState<Any?>,
        error: MutableState<Any?>,
        updateActiveCoroutine: () -> Unit,
        navController: v_2,
        loading: MutableState<Any?>,
        extra: MutableState<Any?>,
    ) : this(8, scope, primary, secondary, error, loading, extra, updateActiveCoroutine, navController)

    /**
     * Case 3: state becomes arg1 and onOpenHilo arg2; extra is passed on to the task as another
     * state.
     */
    constructor(
        scope: CoroutineScope,
        primary: MutableState<Any?>,
        secondary: MutableState<Any?>,
        error: MutableState<Any?>,
        onOpenHilo: (Any?) -> Unit,
        loading: MutableState<Any?>,
        extra: MutableState<Any?>,
        state: MutableState<Any?>,
    ) : this(3, scope, primary, secondary, error, loading, extra, state, onOpenHilo)

    /**
     * Case 0: firstState and secondState land in arg1 and arg2, and reviewAndStore reads the
     * second as a Boolean state.
     */
    constructor(
        scope: CoroutineScope,
        primary: MutableState<Any?>,
        secondary: MutableState<Any?>,
        error: MutableState<Any?>,
        loading: MutableState<Any?>,
        extra: MutableState<Any?>,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
    ) : this(0, scope, primary, secondary, error, loading, extra, firstState, secondState)

    /**
     * Case 1, the sign-in action of AuthScreenContent: primary is the error message, secondary the
     * busy flag; error, loading, extra and state hold the login, password, code and needs-code
     * states. The fourth argument (the server text) is accepted but not stored.
     */
    constructor(
        scope: CoroutineScope,
        primary: MutableState<Any?>,
        secondary: MutableState<Any?>,
        ignoredState: MutableState<Any?>,
        navController: v_2,
        error: MutableState<Any?>,
        loading: MutableState<Any?>,
        extra: MutableState<Any?>,
        state: MutableState<Any?>,
    ) : this(1, scope, primary, secondary, error, loading, extra, state, navController)
}
