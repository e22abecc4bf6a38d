package app.chat.ui

import android.net.Uri

/** Imagen o video con su giro y recorte. */
data class MedioEditado(val uri: Uri, val giro: Int, val recorte: FloatArray?, val video: Boolean)
