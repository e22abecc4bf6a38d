package app.notifications

import android.content.Context
import android.net.Uri

/** Los tonos de mensaje: cada uno con su canal "mensajes_<valor>" y su sonido en res/raw. */
object NotificacionesUtil {
    /** Valor y etiqueta de cada tono. */
    val tonos: List<Pair<String, String>> = listOf(
        "predeterminado" to "Predeterminado",
        "muuu" to "Muuu",
        "campana" to "Campana",
        "silencio" to "Silencio",
    )

    fun soundUri(context: Context, valor: String): Uri =
        Uri.parse("android.resource://${context.packageName}/raw/tono_$valor")
}
