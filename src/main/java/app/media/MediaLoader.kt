package app.media

import app.chat.AppState

/** The model and the loader that Coil draws an attached media file with. */
object MediaLoader {
    /** The file of this uuid on the server: its URL ([AppState.mediaUrl]). */
    @JvmStatic
    fun modelForFile(uuid: String): Any = AppState.mediaUrl(uuid)

    /** The app's Coil image loader ([AppState.imageLoader]). */
    @JvmStatic
    fun imageLoader(): coil.ImageLoader = AppState.imageLoader()
}
