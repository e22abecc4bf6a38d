package componentes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui3.ErrorBanner
import app.ui3.ItemComposables

/*
 * The register form's building blocks (app.actions2.RegistroFormContent) under the names it calls
 * them by.
 */

/** The form's fields one under another, scrolling, inside the scaffold's [padding]. */
@Composable
fun FormScaffold(padding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}

/** An outlined one-line field: [label] on it, [placeholder] while empty; a password field hides its text. */
@Composable
fun StickerTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String? = null,
    modifier: Modifier = Modifier.fillMaxWidth(),
    keyboardType: KeyboardType = KeyboardType.Text,
    isPassword: Boolean = false,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else keyboardType),
        singleLine = true,
    )
}

/** The form's last error ([ErrorBanner]); nothing while [message] is null. */
@Composable
fun ErrorText(message: String?) = ErrorBanner(message)

/** The form's main button ([ItemComposables.PrimaryButton]), with a spinner while [isLoading]. */
@Composable
fun StickerButton(text: String, isLoading: Boolean, onClick: () -> Unit) =
    ItemComposables.PrimaryButton(text, loading = isLoading, onClick = onClick)
