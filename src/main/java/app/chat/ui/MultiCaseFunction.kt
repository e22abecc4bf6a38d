/*
 * Packs many unrelated one-argument callbacks into a single class. Each instance fixes a case
 * number and two captured values. invoke casts the argument and those values to the types that
 * case expects, then runs its body. Most cases turn a position into an Int and pass the element at
 * that position in the captured list to a captured mapper. Other cases build context-menu items,
 * apply a text range, consume a touch, place a layout, write a log line, build a form result or
 * set a drawing transform. A wrong case number or a mismatched captured value only fails, with a
 * ClassCastException, once invoke runs.
 */
package app.chat.ui

import android.content.ClipDescription
import app.actions2.MappingLambda
import app.animation.PaletteSource
import app.contextmenu.ContextMenuScope
import app.contextmenu.MenuState
import app.geometry.ShaderSize
import app.graphics.ColorFactory
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.graphics.ListLayoutState
import app.graphics.ListLayoutState2
import app.layout.TextLayoutResult
import app.layout.TextLayoutScope
import app.material.FormTextResult
import app.sticker.ObjectConverter
import app.material.StickerCanvas
import app.material.StickerMath
import app.actions.ClipboardMenuLambda
import app.platform.AndroidClipboardAccess
import app.pointer.TouchEvent
import app.ranges.IntSpan
import app.semantics.LogSink
import app.semantics.LogWriter
import app.textinput.ChatInputHelper
import app.textinput.ClipboardAction
import app.status.ContactSource
import app.textinput.InputState
import app.textinput.LayoutProxy
import app.textinput.MenuAction
import app.textinput.SelectionController
import app.textinput.SelectionMode
import app.status.SyncSession
import app.textlayout.BooleanHelper
import app.textlayout.ListMapper
import app.textstate.ChatInputState
import app.transform.TextEditable
import app.support2.ListUtils
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * Lambda de un solo parámetro compartida por varios sitios; [caseId] decide
 * qué cuerpo ejecuta [invoke] con [target] y [payload].
 */
class MultiCaseFunction(
    val caseId: Int,
    val target: Any?,
    val payload: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds case 7; helper is not stored, so only state and inputState reach invoke.
     */
    constructor(
        helper: ChatInputHelper?,
        state: ChatInputState,
        inputState: InputState,
    ) : this(7, state, inputState)

    /**
     * The list cases return whatever the mapper or action returns, and the other cases return Unit
     * or the built result; cases 0 to 6, 12 to 23 and 26 throw IndexOutOfBoundsException when the
     * position lies outside the captured list.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            // For example, with payload [a, b, c] and p1 = 2.7, toInt truncates to 2 and the
            // mapper receives c.
            val index = (p1 as Number).toInt()
            (target as MappingLambda).invoke((payload as List<*>)[index])
        }
        1 -> {
            // Unlike the other index cases, the action receives both the position and the element.
            val i = (p1 as Number).toInt()
            (target as ChatMenuAction).invoke(i, (payload as List<*>)[i])
        }
        2 -> {
            val index = (p1 as Number).toInt()
            (target as MappingLambda).invoke((payload as ArrayList<*>)[index])
        }
        3 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as ArrayList<*>)[index])
        }
        4 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as List<*>)[index])
        }
        5 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as List<*>)[index])
        }
        6 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as ArrayList<*>)[index])
        }
        7 -> {
            val proxy = p1 as LayoutProxy
            // The range runs from 0 to the full text length, so it covers the whole current text;
            // for empty text it is 0 to 0.
            ChatInputHelper.applyRange(
                target as ChatInputState,
                payload as InputState,
                proxy,
                0,
                proxy.layout.input.annotated.text.length,
            )
            Unit
        }
        8 -> {
            val event = p1 as TouchEvent
            // The event is consumed only when the session accepts its position under the captured
            // selection mode; otherwise it stays unconsumed.
            if ((target as SyncSession).accepts(event.position, payload as SelectionMode)) event.consume()
            Unit
        }
        9 -> {
            val state = p1 as InputState
            (target as ContactSource).applyState(state)
            (payload as (Any?) -> Any?).invoke(state)
            Unit
        }
        10 -> {
            // Entradas del menú contextual según el estado de la selección.
            val scope = p1 as ContextMenuScope
            val menuState = target as MenuState
            val source = payload as ContactSource
            // The first item is enabled only when the source has a selection; the second is
            // enabled unless everything is already selected.
            val hasText = source.hasSelection()
            ContextMenuScope.addItem(scope, ClipboardMenuLambda(2, 0), hasText, ClipboardAction(menuState, source, 0))
            val selectable = !source.isAllSelected()
            ContextMenuScope.addItem(scope, ClipboardMenuLambda(4, 0), selectable, ClipboardAction(menuState, source, 1))
            ListUtils.toList(arrayOf(Unit, Unit))
            Unit
        }
        11 -> {
            // Entradas del menú contextual del campo de texto; pegar solo con texto en el portapapeles.
            val scope = p1 as ContextMenuScope
            val hasAttachment = target as SelectionController
            // focused holds a Boolean in its value and gates both cut and paste.
            val focused = hasAttachment.editable
            val enabled = hasAttachment.transformation is TextEditable
            val collapsed = BooleanHelper.isCollapsed(hasAttachment.value().selection)
            val menuState = payload as MenuState
            val hasText = false
            // Cut needs a non-collapsed selection, focus and a transformation that is not a
            // TextEditable; copy drops only the focus condition, so a collapsed selection disables
            // both.
            val cutEnabled = (!collapsed && (focused.value as Boolean) && !enabled)
            ContextMenuScope.addItem(scope, ClipboardMenuLambda(1, 0), cutEnabled, MenuAction(menuState, hasAttachment, 0))
            val copyEnabled = (!collapsed && !enabled)
            ContextMenuScope.addItem(scope, ClipboardMenuLambda(2, 0), copyEnabled, MenuAction(menuState, hasAttachment, 1))
            // Paste is enabled only when focused, a clipboard is present, and its primary clip
            // description exists and declares a text MIME type; any missing step yields false.
            val pasteEnabled = if (focused.value as Boolean) {
                val clipboard = hasAttachment.clipboard
                if (clipboard != null) {
                    val primaryClipDescription: ClipDescription? =
                        (clipboard as AndroidClipboardAccess).manager.primaryClipDescription
                    primaryClipDescription?.hasMimeType("text/*") ?: false
                } else {
                    false
                }
            } else {
                false
            }
            ContextMenuScope.addItem(scope, ClipboardMenuLambda(3, 0), pasteEnabled, MenuAction(menuState, hasAttachment, 2))
            // hasText is always false here, so select-all is disabled exactly when the selection
            // length equals the text length. For example, a 3-character selection in 10 characters
            // of text enables it, and empty text with a collapsed selection (0 equals 0) disables
            // it.
            val selectAllEnabled = if (
                BooleanHelper.length(hasAttachment.value().selection) == hasAttachment.value().annotated.text.length
            ) {
                hasText
            } else {
                true
            }
            ContextMenuScope.addItem(scope, ClipboardMenuLambda(4, 0), selectAllEnabled, MenuAction(menuState, hasAttachment, 3))
            Unit
        }
        12 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as List<*>)[index])
        }
        13 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as ArrayList<*>)[index])
        }
        14 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as List<*>)[index])
        }
        15 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as List<*>)[index])
        }
        16 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as List<*>)[index])
        }
        17 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as List<*>)[index])
        }
        18 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as List<*>)[index])
        }
        19 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as List<*>)[index])
        }
        20 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as List<*>)[index])
        }
        21 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as List<*>)[index])
        }
        22 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as ArrayList<*>)[index])
        }
        23 -> {
            val index = (p1 as Number).toInt()
            (target as FieldMapper).invoke((payload as List<*>)[index])
        }
        24 -> {
            // Places the measured text at offset 0,0 with the layer block of the captured list
            // layout state; case 25 does the same with the other state type.
            TextLayoutScope.place(
                p1 as TextLayoutScope,
                target as TextLayoutResult,
                0,
                0,
                (payload as ListLayoutState).layerBlock,
                4,
            )
            Unit
        }
        25 -> {
            TextLayoutScope.place(
                p1 as TextLayoutScope,
                target as TextLayoutResult,
                0,
                0,
                (payload as ListLayoutState2).layerBlock,
                4,
            )
            Unit
        }
        26 -> {
            val index = (p1 as Number).toInt()
            (target as ListMapper).invoke((payload as List<*>)[index])
        }
        27 -> {
            // Joins target and payload with a comma and a space, so "a" and "b" become "a, b".
            LogWriter.write(p1 as LogSink, (target as String) + ", " + (payload as String))
            Unit
        }
        28 -> {
            // Expects at least five entries: two nullable Longs, two Ints forming the span, then
            // an Int mode. A shorter list throws, and so does a null at positions 2 to 4.
            val list = p1 as List<*>
            val id = list[0] as Long?
            val dueDate = list[1] as Long?
            val range = IntSpan(list[2] as Int, list[3] as Int, 1)
            val mode = list[4] as Int
            FormTextResult(id, dueDate, range, mode, target as ObjectConverter, payload as Locale)
        }
        else -> {
            val scope = p1 as DrawScope
            val maxAlpha = (target as StickerCanvas).state.tracker.current()
            val height = ShaderSize.height(scope.size)
            // Nothing is transformed when the tracked value or the height is NaN, or when the
            // height is zero, which also keeps the origin division below from dividing by zero.
            if (!maxAlpha.isNaN() && !height.isNaN() && height != 0.0f) {
                val percent = ((payload as PaletteSource).value() as Number).toFloat()
                scope.applyScaleX(StickerMath.horizontalScale(scope, percent))
                scope.applyScaleY(StickerMath.verticalScale(scope, percent))
                // The origin is centred horizontally and vertically set to (maxAlpha + height) /
                // height; for example, 50 and 100 give 1.5.
                scope.applyOrigin(ColorFactory.origin(0.5f, (maxAlpha + height) / height))
            }
            Unit
        }
    }
}
