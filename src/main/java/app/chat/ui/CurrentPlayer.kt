/*
 * Top-level slots holding the media player in use and its callback, both starting null.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import android.media.MediaPlayer

var currentPlayer: MediaPlayer? = null
var currentPlayerCallback: (() -> Unit)? = null
