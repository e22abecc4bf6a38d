@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import com.galbelia.app.datos.Mensaje

/**
 * The Bre-B key card in the composer-passing form its callers use (showMessageBody's "llave_breb",
 * MessageMenuLambda): runs the readable [cf.ShowBreBKey].
 */
fun ShowBreBKey(mensaje: Mensaje, mine: Boolean, actions: ChatActions, composer: o2.r_2, changed: Int) {
    runComposable(composer) { cf.ShowBreBKey(mensaje, mine, actions) }
}

/**
 * One message of the chat drawn as its entry in the list (MessageActionLambda3's restart of kind
 * 3): the message's body, on the side its own esMio names.
 */
fun drawEntry(mensaje: Mensaje, actions: ChatActions, composer: o2.r_2, changed: Int) {
    MessageRenderer.showMessageBody(mensaje, mensaje.esMio == true, actions, composer, changed)
}
