package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A settings screen's body and its section titles, written from their calls in
 * verification/SettingsContent.kt (`SettingsList(padding) { SectionHeader("...") ... }`): a
 * scrolling column inside the scaffold's [padding], and a title over each group of rows.
 */
@Composable
fun SettingsList(padding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp), content = content)
}

@Composable
fun SectionHeader(text: String) {
    Text(text, Modifier.padding(top = 16.dp, bottom = 8.dp), color = appColors().primary, style = MaterialTheme.typography.titleSmall)
}
