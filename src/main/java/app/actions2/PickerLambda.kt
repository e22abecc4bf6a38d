package app.actions2

import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.sticker.j3_2

/*
 * Written from its call (app.ui3.DateFormats.DateRangePicker, kind 2): the content of a date picker
 * dialog, a composable lambda of (ColumnScope, Composer, changed) that draws the material3
 * DatePicker of [state]. The one call passes kind 2; the number is kept as given.
 */
class PickerLambda(private val state: j3_2, @Suppress("unused") private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { DatePicker(state = state) }
        // A composable lambda is, on the JVM, a function of (Composer, changed bits).
        @Suppress("UNCHECKED_CAST")
        (content as Any as Function2<Composer, Int, Any?>).invoke(composer as Composer, 0)
        return Unit
    }
}
