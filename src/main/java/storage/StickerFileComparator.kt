package storage

import java.io.File

/*
 * Written from its call (chat.showEmojiStickerPicker sorts the user's own sticker files with
 * StickerFileComparator(0)): the newest file first, by its last-modified time. The one call passes
 * 0; the number is kept as given.
 */
class StickerFileComparator(@Suppress("unused") private val kind: Int) : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}
