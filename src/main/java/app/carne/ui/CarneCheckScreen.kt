package app.carne.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.chat.ui.fetchCarne
import app.ui3.ItemComposables
import standin.compose.StateRef

/**
 * The carné check screen for the carné [token] read from its QR (the carné section's "Revisar el
 * carné de otra persona"): the server's answer for it (GET badges/{token}, fetchCarne), drawn by
 * CarneVerificadoContent, the screen's compiled body: the person's name and dates for a valid
 * carné, else that it expired or does not exist; a failed call's text on top. Written from
 * CarneVerificadoContent's states.
 */
@Composable
fun CarneCheckScreen(token: String, navController: w6.v_2, onBack: () -> Unit) {
    val error = remember(token) { mutableStateOf<String?>(null) }
    val carne = remember(token) { mutableStateOf<Any?>(null) }
    LaunchedEffect(token) { fetchCarne(token, carne, error) }
    val body = CarneVerificadoContent(StateRef(error), StateRef(carne), navController, 0)
    ItemComposables.ScaffoldScreen("Revisar carné", onBack, null, null, null, null, body, currentComposer, 0, 0b111100)
}
