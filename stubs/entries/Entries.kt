// Stand-ins for made-up names of Compose's text library (androidx.compose.ui.text), read from the
// library lambdas R8 merged into app.chat.ui.FieldMapper (kinds 25 to 28):
//   entries.EntryBase     AnnotatedString.Annotation (kind 25 keeps every annotation but a link)
//   entries.EntryLink     LinkAnnotation
//   entries.EntryPair     AnnotatedString.Range (kind 26 prints its "[start, end)")
//   entries.OptionalValue SpanStyle (restored by the SpanStyle saver, kind 27)
//   entries.OptionalGroup TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle) (kind 27)
//   entries.ListItem      AnnotatedString(annotations, text) (kind 28, the AnnotatedString saver's
//                         restore); that constructor is internal to the library, so ListItem hands on
//                         to the public AnnotatedString(text, annotations), which makes the same value.
package entries

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles

typealias EntryBase = AnnotatedString.Annotation

typealias EntryLink = LinkAnnotation

typealias EntryPair = AnnotatedString.Range<*>

typealias OptionalValue = SpanStyle

typealias OptionalGroup = TextLinkStyles

@Suppress("UNCHECKED_CAST")
fun ListItem(annotations: List<Any?>?, text: String): AnnotatedString =
    AnnotatedString(text, (annotations ?: emptyList()) as List<AnnotatedString.Range<out AnnotatedString.Annotation>>)
