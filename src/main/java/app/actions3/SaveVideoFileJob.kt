/*
 * Runs a TemporalesTask on the default dispatcher, then clears loading and publishes the file.
 */
package app.actions3

import androidx.compose.runtime.MutableState
import app.chat.ui.TemporalesTask
import app.support2.CoroutineRunner
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun saveVideoFileJob(
    file: File,
    firstArgument: Int,
    secondArgument: Int,
    loading: MutableState<Boolean>,
    savedFile: MutableState<File?>
) {
    // The two Int arguments reach TemporalesTask in reverse order, secondArgument first.
    withContext(Dispatchers.Default) { CoroutineRunner.withApi { TemporalesTask(1, file, secondArgument, firstArgument).ejecutar(it) } }
    loading.value = false
    savedFile.value = file
}
