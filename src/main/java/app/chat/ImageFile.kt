package app.chat

import java.io.File

/** A photo prepared for sending: the JPEG [file] written to the cache and its size in pixels. */
class ImageFile(val file: File, val width: Int, val height: Int)
