/*
 * Wraps route, text and params in an a3.u_2 with the fixed values null and 10, then passes it to
 * ug.y_2.v on scope.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import app.chat.ui.ChatViewModel as ChatSender

fun sendMessageWithParams(
    scope: ug.w_2,
    route: ChatSender,
    text: String,
    params: Map<*, *>
) {
    ug.y_2.v(scope, null, a3.u_2(route, text, params, null, 10), 3)
}
