@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

// ChatListBuilder's trailing slot, added after the chat rows: ChatScreenSlot 2, the 90 dp spacer
// that keeps the last row clear of the floating button. Written from that call.
val ComposableSlotF: w2.c_2 = w2.c_2(-1218391627, ChatScreenSlot(2), false)
