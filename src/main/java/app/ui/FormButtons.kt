package app.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui3.ItemComposables
import app.ui3.UiComponents

/*
 * The form buttons and the tap haptic under the names the KYC capture screens call them by:
 * ItemComposables' primary (filled) and secondary (outlined) buttons, UiComponents' click haptic.
 */

@Composable
fun PrimaryButton(text: String, onClick: () -> Unit) = ItemComposables.PrimaryButton(text, onClick = onClick)

@Composable
fun SecondaryButton(text: String, onClick: () -> Unit) =
    ItemComposables.SecondaryButton(text, Modifier, true, onClick, currentComposer, 0, 0)

fun performHaptic(view: View) = UiComponents.performClickHaptic(view)
