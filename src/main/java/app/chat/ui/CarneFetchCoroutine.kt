/*
 * Two suspend helpers fill Compose states for a chat: one passes the profile load on to
 * loadProfile, the other requests the carne and stores it, or stores the error text on failure.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.CarneRespuesta
import data.ApiClient
import app.ui.screens.ApiCall

internal suspend fun fetchProfile(
    chatId: String,
    isLoading: MutableState<Boolean>,
    data: MutableState<Any?>,
    error: MutableState<String?>,
) {
    loadProfile(chatId, isLoading, data, error)
}

internal suspend fun fetchCarne(
    chatId: String,
    data: MutableState<Any?>,
    error: MutableState<String?>,
) {
    try {
        // A reply that is not a CarneRespuesta throws on the cast and also ends in the error
        // state.
        data.value = (ApiClient.request(ApiCall(28, chatId, null)) as CarneRespuesta).carne
    } catch (e: Exception) {
        error.value = ApiClient.errorMessage(e)
    }
}
