@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

// The chat search's section headers (ChatActionHandler's case 1): ChatScreenSlot 0 ("Chats") above
// the matching chats and ChatScreenSlot 1 ("Mensajes") above the second list. Written from that call.
val ComposableSlotD: w2.c_2 = w2.c_2(-1578151831, ChatScreenSlot(0), false)

val ComposableSlotY: w2.c_2 = w2.c_2(-1578151832, ChatScreenSlot(1), false)
