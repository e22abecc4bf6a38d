package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The welcome (onboarding) pager's pieces that its callers name: the "welcome seen" flag, the step
 * past the welcome, and the contents of its two buttons (ButtonContentLambda's kinds 7 and 8 hand
 * them to a button as its content).
 */
object OnboardingScreens {
    /**
     * Stores that the welcome was seen ("bienvenida_vista" in the context's "tc_preferencias", where
     * app.ui2 keeps its flags, as ResetNewsFlag does) and then runs onReady.
     */
    @JvmStatic
    fun markWelcomeSeen(context: Context, onReady: () -> Any?) {
        context.getSharedPreferences("tc_preferencias", 0).edit().putBoolean("bienvenida_vista", true).apply()
        onReady()
    }

    /** Goes on past the welcome from the activity: marks it seen, then runs block. */
    @JvmStatic
    fun proceed(activity: Context, block: () -> Unit) {
        markWelcomeSeen(activity, block)
    }

    /** The primary button's content: the last page's "Comenzar". */
    @JvmField
    val primaryIconContent: @Composable RowScope.() -> Unit = { Text("Comenzar") }

    /** The secondary button's content: "Siguiente", one page forward. */
    @JvmField
    val secondaryIconContent: @Composable RowScope.() -> Unit = { Text("Siguiente") }
}
