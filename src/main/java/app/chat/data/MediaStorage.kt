package app.chat.data

import app.chat.AppState

/** Where a message's media is loaded from, and the app's image loader. */
object MediaStorage {
    /** The server's media file of this uuid, as Coil loads it: its URL ([AppState.mediaUrl]). */
    @JvmStatic
    fun fileFor(uuid: String): Any = AppState.mediaUrl(uuid)

    /** The app's Coil image loader ([AppState.imageLoader]). */
    @JvmStatic
    fun imageLoader(): coil.ImageLoader = AppState.imageLoader()
}
