package app.chat.ui

import android.content.SharedPreferences
import app.chat.ChatSettings as LocalPrefs
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.LlamadaHistorial
import android.content.Context
import android.net.Uri
import app.agreement.ui.aportarPruebas
import app.support2.apiCall
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * One Function1 whose behaviour depends on kind. draftKey is the key used by every kind.
 */
class MultiActionLambda(
    @JvmField val draftKey: String,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    private var files: List<Uri>? = null
    private var context: Context? = null
    private var note: String? = null

    /**
     * The coroutine form FlowStarter's case 3 launches (its kind -1, written from that call): the
     * dispute [disputaUuid] (the key) takes the note and the files picked for it, each uploaded
     * first (aportarPruebas); it gives the dispute's detail. [arg] is then the continuation.
     */
    constructor(files: List<Uri>, context: Context, disputaUuid: String, note: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(disputaUuid, -1) {
        this.files = files
        this.context = context
        this.note = note
    }

    override fun invoke(arg: Any?): Any? {
        val key = this.draftKey
        @Suppress("UNCHECKED_CAST")
        if (this.kind == -1) return suspend { apiCall { aportarPruebas(context!!, key, note!!, files!!) } }.startCoroutineUninterceptedOrReturn(arg as Continuation<Any?>)
        when (this.kind) {
            // arg is ignored.
            0 -> return ChatViewModel(key)
            1 -> {
                val text = arg as String
                // Blank drafts are removed; others are stored truncated to 4000 characters
                val editor: SharedPreferences.Editor = if (text.isBlank()) {
                    // Whitespace-only text counts as blank. The preference key is "borrador_"
                    // followed by the draft key.
                    LocalPrefs.p.edit().remove("borrador_" + key)
                } else {
                    // A 5000-character draft is stored as its first 4000 characters.
                    LocalPrefs.p.edit().putString("borrador_" + key, text.take(4000))
                }
                editor.apply()
            }
            // Kinds 2 and 3 are predicates that match on uuid equality with the key.
            2 -> { return (arg as com.galbelia.app.datos.Estado).estadoUuid == key }
            3 -> {
                val historial = arg as LlamadaHistorial
                return historial.uuid == key
            }
            // Same as the default branch, plus e(receiver, 5). Any kind above 4 takes the default
            // branch.
            4 -> {
                val receiver = arg as g4.l_2
                g4.x_2.b(receiver, key)
                g4.x_2.e(receiver, 5)
            }
            else -> {
                val receiver = arg as g4.l_2
                g4.x_2.b(receiver, key)
            }
        }
        // Kinds 1 and 4 and the default branch return Unit.
        return kotlin.Unit
    }
}
