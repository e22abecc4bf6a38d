package app.chat.ui

import android.net.Uri

/** Foto o video elegido para enviar, con su giro en grados y la proporción de recorte (null = original). */
data class GalleryMedia(val uri: Uri, val rotation: Int, val cropRatio: Float?, val isVideo: Boolean)
