package app.chat.ui

import java.io.File

/**
 * Queues a media message of this chat for upload, in the order the media uploader gives it: its
 * type [tipo], caption [texto], the uuid of the message it answers [respuestaA], its data
 * [datos], the [file] to upload with its [mime] type and [nombre], and a video's length in
 * seconds [duracion]; the queue (ChatViewModel.enqueueMessage) stores and sends it.
 */
fun ChatViewModel.enqueueUpload(
    tipo: String,
    texto: String?,
    respuestaA: String?,
    datos: xc.h_2?,
    file: File,
    mime: String,
    nombre: String,
    duracion: Int? = null,
) = enqueueMessage(tipo, texto, nombre, datos, file, respuestaA = respuestaA, extra = mime, duracion = duracion)
