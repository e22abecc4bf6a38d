package app.network

import app.support2.errorMessage

/** The text shown to the user for this error (see [errorMessage]). */
fun Throwable.userMessage(): String = errorMessage(this)
