@file:JvmName("SettingsScreens")
@file:JvmMultifileClass

package verification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import verification.contents.SettingsScreens

/*
 * Members of the settings screens that once left-out files call and SettingsScreens.kt
 * lacks, written from their calls. The Kotlin callers name them as `SettingsScreens.x`, which
 * Kotlin reads on verification.contents.SettingsScreens (the facade of this multifile class has no
 * name in Kotlin), so those are extensions of that object.
 */

/** SettingsContent's storage rows: the same row as showAmountRow, its arguments by name. */
@Composable
fun SettingsScreens.showAmountRow(icon: ImageVector, textBytes: Long, text: String) =
    verification.showAmountRow(amount = textBytes, label = text, icon = icon)

/** SettingsContent's clear button: asks to confirm freeing space (the storage screen's dialog). */
val SettingsScreens.clearButtonContent: @Composable RowScope.() -> Unit
    get() = { Text("Liberar espacio") }

/** VerificationScreen's "Abrir WhatsApp" button content (ActionButtonsContent's kind 21). */
val SettingsScreens.cachedLambda27: Any get() = ActionButtonsContent(21)

/** VerificationScreen's button that opens the new-contact field, "Prefiero cambiarlo" (kind 22). */
val SettingsScreens.cachedLambda28: Any get() = ActionButtonsContent(22)
