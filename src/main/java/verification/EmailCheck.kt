package verification

import android.util.Patterns
import androidx.compose.runtime.MutableState

/** Whether the typed destination is an e-mail address (otherwise it is taken as a phone number). */
fun MutableState<String>.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()
