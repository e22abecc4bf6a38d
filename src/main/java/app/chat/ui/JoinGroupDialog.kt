package app.chat.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui3.JoinGroupCode

/**
 * Joining a group with its invitation link or code: the user pastes a link (a "/g/" path) or the
 * bare 22-character code, and "Ver grupo" opens that group's invitation (the JoinGroupCode route)
 * and closes the dialog; [onDismiss] closes it. Written from its call in ConditionalContentLambda
 * (mode 0, which names it ChatListKt.JoinGroupDialog); the code is read as the new-chat screen's
 * join section reads it (ScreenContent.kt's renderJoinGroupSection).
 */
@Composable
fun JoinGroupDialog(navController: w6.v_2, onDismiss: () -> Unit) {
    val enlace = remember { mutableStateOf("") }
    val codigo = Regex("(?:torochat://g/|/g/)?([A-Za-z0-9]{22})").find(enlace.value.trim())?.groupValues?.get(1)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Unirse a un grupo") },
        text = {
            OutlinedTextField(
                value = enlace.value,
                onValueChange = { enlace.value = it },
                label = { Text("Enlace o codigo") },
                singleLine = true,
            )
        },
        confirmButton = {
            TextButton(
                onClick = {
                    if (codigo != null) {
                        navController.C(JoinGroupCode(codigo))
                        onDismiss()
                    }
                },
                enabled = codigo != null,
            ) { Text("Ver grupo") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
    )
}
