package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The form sheet waiting to be shown: [UiComponents.showSheetRequest] draws [current]'s request, if
 * any, and a request leaves it when its sheet is dismissed or its form is sent.
 */
object SheetRequests {
    @JvmField
    val current = MutableStateFlow<SheetRequest?>(null)
}

/**
 * A form sheet: its [title] (the sheet's header), the value its value field starts from
 * ([initialValue]), the fields it draws over the form's state ([content]) and what sending the form
 * does ([onSubmit]; the sheet closes when it returns).
 */
class SheetRequest(
    val title: String,
    val initialValue: Any?,
    val content: @Composable ColumnScope.(SheetForm) -> Unit,
    val onSubmit: suspend (SheetForm) -> Unit,
)

/** The state of a request's form, as showSheetRequest keeps it: two texts, a value and a pick. */
class SheetForm(
    val text: MutableState<Any?>,
    val extraText: MutableState<Any?>,
    val value: MutableState<Any?>,
    val picked: MutableState<Any?>,
)

/** Kind 0: the sheet's dismiss: takes [request] out of [SheetRequests.current] if it is still there. */
class SheetRequestAction(@JvmField val request: SheetRequest, @JvmField val kind: Int) : jg.a_2 {
    override fun invoke(): Any? {
        SheetRequests.current.compareAndSet(request, null)
        return Unit
    }
}
