package core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Empties the app's cache folder (camera shots, shared PDFs and other temporary files) and returns
 * the message the storage settings show.
 */
suspend fun clearAppCache(context: Context): String = withContext(Dispatchers.IO) {
    context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    "Listo. Se libero espacio."
}
