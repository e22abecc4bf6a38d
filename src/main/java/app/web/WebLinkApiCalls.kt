package app.web

import com.galbelia.app.datos.Api

/**
 * The web code [codigo] that a notification's action reads for the request [idSolic] (from
 * [idOrig] to [idDest]), written from its one call (sendWebLinkNotification): the code goes to the
 * endpoint that reads a computer's code, escanearWeb, and the text is the numbers that request
 * offers to choose from.
 */
suspend fun Api.leerCodigoWeb(idSolic: String?, idOrig: String?, idDest: String?, codigo: String?): String? =
    escanearWeb(mapOf("qr" to codigo, "solicitud" to idSolic, "origen" to idOrig, "destino" to idDest)).opciones?.joinToString(" · ")
