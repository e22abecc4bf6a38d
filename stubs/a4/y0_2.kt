// Stand-in for a minified name: the Android text input session (androidx.compose.ui.platform
// PlatformTextInputSession, AndroidPlatformTextInputSession) under the name a4.y0_2 (holds the real
// session; P = its view, a = startInputMethod(request)).
package a4

import android.view.View
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession

class y0_2(@JvmField val real: PlatformTextInputSession) {
    val P: View get() = real.view

    suspend fun a(request: PlatformTextInputMethodRequest): Nothing = real.startInputMethod(request)
}
