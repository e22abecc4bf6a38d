/*
 * Holds one sticker's id and emoji, with optional text and dibujo values.
 */
package app.chat.ui

data class Sticker(val id: String, val emoji: String, val texto: String?, val dibujo: Int?)
