// Stand-in for a made-up name: app.chat.ui.ChatSection, the input of the lambda R8 merged into
// app.chat.ui.FieldMapper as kind 7, which reads only its items. Nothing else in the first commit
// names it or makes a FieldMapper(7); the type behind it is not identified.
package app.chat.ui

class ChatSection(@JvmField val items: List<Any?>)
