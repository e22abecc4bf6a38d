// Stand-in for a made-up name: app.drawing.IntWrapper(index), what the library lambda R8 merged into
// app.chat.ui.FieldMapper's last branch makes of an Int: by best reading Compose's lazy-layout key for
// an item given no key (foundation's DefaultLazyKey(index), which the library does not make public),
// a value equal to another of the same index.
package app.drawing

data class IntWrapper(val index: Int)
