package app.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [block] on the IO dispatcher and returns its result. */
suspend fun <T> runIo(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
