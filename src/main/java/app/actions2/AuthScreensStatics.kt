package app.actions2

import androidx.compose.runtime.MutableState

/**
 * The sign-in screens' file (AuthScreens.kt) as the decompiled code names it: `AuthScreens.x` for
 * its shared composable lambdas and its small setters. Only the members the sign-in form needs are
 * here.
 */
object AuthScreens {

    /**
     * The content of the sign-in form's recover button: the label "Olvide mi clave" (the first of
     * the merged row-scope button contents, ActionButtonContent 0). The first commit does not keep
     * the original group key; this one is the sign-in file's own.
     */
    @JvmField
    val secondaryButtonContent = w2.c_2(-1712398452, ActionButtonContent(0), false)

    /**
     * The content of the birth-date picker's confirm button: the label "Aceptar" (ActionButtonContent
     * 3), as AuthScreens.kt's DatePickerDialog draws it. The key is the sign-in file's own.
     */
    @JvmField
    val cachedLambdaE = w2.c_2(-1712398453, ActionButtonContent(3), false)

    /** state.value = value (the sign-in action's busy flag). */
    @JvmStatic
    fun setEnabledState(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** state.value = value (the busy flag of the password-change action). */
    @JvmStatic
    fun setVisibleState(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }
}
