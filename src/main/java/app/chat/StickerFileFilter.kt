package app.chat

import java.io.File
import java.io.FileFilter

/*
 * Written from its call (chat.showEmojiStickerPicker lists the user's own stickers folder with it):
 * the sticker files of a folder. The app writes its stickers as WebP (app.chat.ui.CameraStickerTask).
 */
class StickerFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".webp", ignoreCase = true)
}
