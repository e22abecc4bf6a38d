package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import app.ui.InfoCard
import app.ui3.ItemComposables
import common.SkeletonBox

/*
 * Parts of the pay-by-QR and split-bill screens (app.ui.screens.PagarQrScreen, SplitChargeScreen),
 * written from their calls there, each drawn by the app's own components.
 */

/** The app's form field ([placeholder] as its label) with a [keyboardType], inside [modifier]. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
) = Box(modifier) { ItemComposables.SelectableField(value, onValueChange, placeholder, keyboardType) }

/** A shimmer block of [size] standing where the QR goes while there is no code to show. */
@Composable
fun QrPlaceholder(size: Dp, modifier: Modifier = Modifier) =
    Box(modifier.size(size)) { SkeletonBox(size.value.toInt()) }

/** A card (the app's InfoCard, 16 dp padding) holding a form's column. */
@Composable
fun QuickActionCard(content: @Composable ColumnScope.() -> Unit) = InfoCard(16, content)

/** A form section's label. */
@Composable
fun FieldLabel(text: String) = Text(text, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)

/** [count] placeholder rows while a list loads. */
@Composable
fun LoadingRows(count: Int) = repeat(count) { SkeletonBox(44) }
