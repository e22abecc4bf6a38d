package app.ui.screens

import com.galbelia.app.datos.Api

/** Reports [userId] for [reason] and blocks that user (ApiCallContinuation's call 6). */
suspend fun Api.sendReport(userId: String, reason: String): Any? = ApiCallContinuation(userId, reason, 6)(this)
