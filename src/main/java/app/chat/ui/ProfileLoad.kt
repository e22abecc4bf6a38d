package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner

/**
 * Loads the profile of the user [uuid] (GET users/{uuid}) into [data]; [isLoading] is raised while
 * it runs and a failure's text goes to [error]. Written from fetchProfile's call.
 */
internal suspend fun loadProfile(uuid: String, isLoading: MutableState<Boolean>, data: MutableState<Any?>, error: MutableState<String?>) {
    isLoading.value = true
    try {
        data.value = CoroutineRunner.call { api -> api.verUsuario(uuid) }
    } catch (e: Exception) {
        error.value = CoroutineRunner.errorMessage(e)
    } finally {
        isLoading.value = false
    }
}
