/*
 * Builds the app's reusable Compose pieces (tiles, cards, shimmer placeholders, chips, badges,
 * settings rows, empty states and bottom sheets) and adds palette and haptic helpers. Each
 * composable show function takes a composer, a changed mask and usually a defaults mask, and packs
 * a three-bit slot per parameter into a local dirty value. It substitutes defaults for parameters
 * flagged in defaults, then either emits nested layout nodes or calls W when the composer.T test
 * says to skip. Every path ends by handing an object built from the resolved arguments to the d
 * field of whatever composer.u() returns. showSheetRequest feeds showSheetScaffold, which feeds
 * showBottomSheet, while showShimmerBlock and showSkeletonList share the animated brush from
 * createGradientBrush; colours are read from PaletteHolder, imported as Defaults, at each use.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui3

import android.os.Build
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import app.chat.AppHelpers
import app.chat.ui.HapticClickAction
import app.chat.ui.HapticSelectAction
import app.chat.ui.RefreshBoxScope
import app.compose.ComposeUpdates
import app.ui.content.ContentLambdas
import app.ui.screens.ScreenLambdas
import app.ui.sheets.SheetActionsContent
import app.ui.sheets.SheetFormContent
import app.ui.sheets.SheetHeaderContent
import app.ui.sheets.SheetScaffoldContent
import app.ui.sheets.SheetSlotContent
import app.sticker.ba_2
import app.ui3.PaletteHolder as Defaults
import app.sticker.ha_2
import app.sticker.ia_2
import app.sticker.k5_2
import app.sticker.m4_2
import app.support2.c7_2
import app.support2.ea_2
import app.support2.ja
import app.support2.w8

/**
 * Its vals are built once, on first access to the object, so every caller shares the same slot
 * instances; the functions keep no other state of their own between calls.
 */
object UiComponents {

    val contentLambda2 = w2.c_2(-1498293980, ContentLambdas(2), false)
    val screenLambda18 = w2.c_2(-618578432, ScreenLambdas(18), false)
    val screenLambda19 = w2.c_2(-331798545, ScreenLambdas(19), false)

    // Drag handle slot of the bottom sheet.
    val dragHandle = w2.c_2(-1642167545, ScreenLambdas(20), false)
    val contentLambda3 = w2.c_2(-411391943, ContentLambdas(3), false)
    val contentLambda4 = w2.c_2(-1359443909, ContentLambdas(4), false)
    val contentLambda5 = w2.c_2(2054304199, ContentLambdas(5), false)
    val contentLambda6 = w2.c_2(-1209622199, ContentLambdas(6), false)
    /**
     * Passed by showSheetRequest to showSheetScaffold as its leadingSlot argument.
     */
    val screenLambda21 = w2.c_2(-1648229234, ScreenLambdas(21), false)

    /** The confirm button content of DateFormats' date picker ([app.actions2.ScreenLauncher] 1): a check mark. */
    private val checkmarkContent: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Check, contentDescription = null)
    }

    /**
     * Publishes checkmarkContent under key -1648229235; with JvmField inside an object, Java
     * callers read it as a static field instead of through a getter.
     */
    @JvmField
    val checkmarkIcon = w2.c_2(-1648229235, checkmarkContent, false)

    /** The dismiss button content of DateFormats' date picker (ButtonContentLambda 6): "Cancelar". */
    private val cancelContent: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text("Cancelar")
    }

    /**
     * Unlike its neighbours, this wraps its lambda with app.content.ContentSlot, and that lambda
     * takes a RowScope receiver.
     */
    @JvmField
    val iconButtonContent = app.content.ContentSlot(-1648229236, cancelContent, false)

    /** ButtonContentLambda 5's IconButton content: a close icon. */
    private val closeIconContent: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, contentDescription = "Cerrar")
    }

    /**
     * The wrapped icon has a content description, while the check mark in checkmarkIcon passes
     * null.
     */
    @JvmField
    val optionalIconContent = w2.c_2(-1648229237, closeIconContent, false)

    /** ChatScreenLambda's variant 1 button content (a status text sent; enabled while it is not blank): "Publicar". */
    @JvmField
    val statusContent = run {
        // The run block keeps the lambda local, so only the wrapped slot, keyed -1648229238, is
        // exposed.
        val content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text("Publicar") }
        app.content.ContentSlot(-1648229238, content, false)
    }

    /**
     * A rounded card ([radius] dp corners and padding, the surface colour) over [modifier], whose
     * column draws the composable content that [content] gives (a (ColumnScope, Composer, Int)
     * function, as ListItemContent2's month block, MonthLedgerContent). Written from that call.
     */
    @androidx.compose.runtime.Composable
    @Suppress("UNCHECKED_CAST")
    fun showIconButton(modifier: androidx.compose.ui.Modifier, radius: Int, content: () -> Any?) {
        // content is called on every composition, and its result must be a three-argument
        // function; any other result makes this cast throw ClassCastException before anything is
        // drawn.
        val block = content() as Function3<Any?, Any?, Any?, Any?>
        // The same shape feeds both clip and background so the painted corners match the clipped
        // ones; radius also sets the inner padding, so a radius of 12 gives 12 dp corners and 12
        // dp padding on every side.
        val shape = androidx.compose.foundation.shape.RoundedCornerShape(radius.dp)
        androidx.compose.foundation.layout.Column(
            modifier.fillMaxWidth().clip(shape).background(appColors().surface, shape).padding(radius.dp)
        ) {
            // The block gets the column scope wrapped by s1.s_2.of, the current composer wrapped
            // by o2.r_2.wrap, and 0 as its last argument.
            block.invoke(s1.s_2.of(this), o2.r_2.wrap(androidx.compose.runtime.currentComposer), 0)
        }
    }

    /**
     * Draws a clickable tile: a column holding a circle filled from two tint-based colours with
     * the icon inside, and the label below it. Slots in dirty are icon 0xe, label 0x70, color
     * 0x380, size 0xc00 and onClick 0xe000; bit 4 of defaults marks color as omitted.
     */
    @JvmStatic
    fun showActionTile(icon: n3.ImageVector?, label: String?, color: Long, size: Float, onClick: Function0<*>, composer: o2.r_2, changed: Int, defaults: Int) {
        var tint = color
        var tileSize = size
        composer.e0(-657460888)
        // The icon slot is compared on every call and ORed over changed, while label, color and
        // onClick are compared only when the caller left that slot of changed at zero.
        var dirty = (if (composer.f(icon)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // When defaults bit 4 marks color as omitted, composer.e is not asked and the slot
            // takes the low value 128.
            dirty = dirty or (if ((defaults and 4) == 0 && composer.e(tint)) 256 else 128)
        }
        // The size slot is set to 0xc00 without any comparison, so size never makes the test below
        // pass.
        dirty = dirty or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
        }
        // Mask 0x2493 keeps bit 0 plus the lowest bit of each of the five slots, and 9362 is those
        // slot bits with bit 0 clear. The second argument is therefore false only when every slot
        // holds its low value (2, 16, 128, 1024 or 8192) and bit 0 is clear. For example, an icon
        // slot of 4 leaves bit 1 clear, so the argument becomes true.
        if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
            composer.Y()
            // With bit 0 of changed set and composer.C() false, W is called and the passed tint
            // and size are kept; only the colour slot is cleared when colour was omitted.
            if ((changed and 1) != 0 && !composer.C()) {
                composer.W()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
            } else {
                // In this branch an omitted colour becomes the palette's primary, and tileSize
                // becomes 56 whatever size was passed.
                if ((defaults and 4) != 0) {
                    tint = Defaults.current().primary
                    // Clears the colour slot bits so no later read of dirty sees a colour slot for
                    // a tint the function substituted.
                    dirty = dirty and 0x380.inv()
                }
                tileSize = 56f
            }
            composer.r()
            // The view is read from the composer and later given to HapticClickAction; the cached
            // action is also rebuilt when composer.h reports that this view changed.
            val view = composer.j(a4.w0_2.f) as View
            val emptyModifier = a3.n_2.P
            val clipped = c7_2.b(androidx.compose.foundation.layout.c_2.s(emptyModifier, 72f, 0.0f, 2), z1.e_2.a(16f))
            val role = g4.i_2(0)
            // 16384 in the onClick slot comes from composer.h(onClick) above or from the caller's
            // changed. Either that, a changed view, or the o2.l_2.a sentinel from Q creates a new
            // HapticClickAction and stores it with m0; otherwise the stored action is reused.
            val invalid = composer.h(view) or ((dirty and 0xe000) == 16384)
            var clickAction: Any? = composer.Q()
            if (invalid || clickAction === o2.l_2.a) {
                clickAction = HapticClickAction(view, onClick, 2)
                composer.m0(clickAction)
            }
            val tileModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.a_2.f(clipped, false, null, role, clickAction as Function0<*>, 3), 4f, 8f
            )
            // The policy, key hash, local map and modifier are all computed before g0 opens the
            // node, because the D calls that follow write them into it.
            val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.c0, composer, 48)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val columnModifier = a3.a_2.c(tileModifier, composer)
            val nodeFactory = z3.j_2.b
            // Node pattern used throughout this object: g0, then k(nodeFactory) when composer.S is
            // true or p0 otherwise, then D for the measure policy, the local map, the key hash
            // (only on insertion or when Q differs) and the modifier, then the children. Every g0
            // in this file is closed by a later q(true).
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = z3.j_2.f
            o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = z3.j_2.e
            o2.y_2.D(localMap, setLocalMap, composer)
            val setKeyHash = z3.j_2.g
            // The key hash is written only when composer.S is true or the stored value from Q
            // differs from keyHash, so an unchanged hash is not written again.
            if (composer.S || composer.Q() != keyHash) {
                ComposeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = z3.j_2.d
            o2.y_2.D(columnModifier, setModifier, composer)
            // The circle's modifier uses tileSize, and the icon's modifier below uses 0.46 of it,
            // so with the 56 from above the icon gets 25.76.
            val circleModifier = c7_2.b(androidx.compose.foundation.layout.c_2.m(emptyModifier, tileSize), z1.e_2.a)
            // Both colours are derived from tint: the tint itself and the result of h3.q_2.c with
            // 0.72, which is also the value the other functions here pass 0.14, 0.45, 0.5 and 0.6
            // to.
            val gradientColors = arrayOf(h3.q_2(tint), h3.q_2(h3.q_2.c(tint, 0.72f, 0.0f, 0.0f, 0.0f, 14)))
            val colorList = w8.i(*gradientColors)
            // Packs the raw bits of 140f into both the upper and the lower 32 bits. The start
            // argument 0L holds the raw bits of 0f in both halves, so the two points differ by 140
            // in each half.
            val gradientEnd = (140.0f.toRawBits().toLong() shl 32) or (140.0f.toRawBits().toLong() and 0xffffffffL)
            val circleBackground = androidx.compose.foundation.a_2.a(circleModifier, h3.y_2(0L, gradientEnd, colorList))
            val boxPolicy = s1.n_2.e(a3.d_2.T, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocalMap = composer.l()
            val boxModifier = a3.a_2.c(circleBackground, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            o2.y_2.D(boxPolicy, setMeasurePolicy, composer)
            o2.y_2.D(boxLocalMap, setLocalMap, composer)
            if (composer.S || composer.Q() != boxKeyHash) {
                ComposeUpdates.setKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            o2.y_2.D(boxModifier, setModifier, composer)
            val iconTint = h3.q_2.d
            // Only the icon slot (dirty and 0xe) is forwarded, at the lowest slot position where
            // m4_2.b receives the icon, ORed with the constant bits 0xc30.
            m4_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(emptyModifier, 0.46f * tileSize), iconTint, composer, (dirty and 0xe) or 0xc30, 0)
            composer.q(true)
            s1.b_2.a(androidx.compose.foundation.layout.c_2.e(emptyModifier, 6f), composer)
            val labelStyle = (composer.j(ia_2.a) as ha_2).n
            ba_2.b(label, null, Defaults.current().onSurfaceVariant, 0L, null, null, null, 0L, u4.k_2(3), 0L, 2, false, 1, 0, labelStyle, composer,
                (dirty shr 3) and 0xe, 3120, 54778)
            composer.q(true)
        } else {
            composer.W()
        }
        // This runs on both the drawing and the skipped path, so the stored ValueContent carries
        // the resolved tint and tileSize or, after a skip, the values that were passed.
        composer.u()?.let {
            it.d = ValueContent(icon, label, tint, tileSize, onClick, changed, defaults)
        }
    }

    /**
     * Shows the sheet for the current SheetRequests value, or nothing when it is null. Five pieces
     * of state are remembered and reset together whenever the request changes, and the result is
     * passed to showSheetScaffold. The body runs only when changed is non-zero or its bit 0 is
     * set.
     */
    fun showSheetRequest(changed: Int, composer: o2.r_2) {
        composer.e0(-357589337)
        if (composer.T(changed and 1, changed != 0)) {
            // A null request ends the call after storing ScreenLambdas with 22; a drawn or skipped
            // call stores 23 at the end instead.
            val value = o2.y_2.m(SheetRequests.current, composer).value as SheetRequest?
            if (value == null) {
                composer.u()?.let {
                    it.d = ScreenLambdas(changed, 22)
                }
                return
            }
            // Each of the five states below checks composer.f(value) separately, so a new request
            // resets the first and second text to "", the picked value to null, the flag to false
            // and the value state to the request's initialValue. With the same request, the states
            // stored in the composer are reused.
            val textChanged = composer.f(value)
            var textValue: Any? = composer.Q()
            val empty = o2.l_2.a
            if (textChanged || textValue === empty) {
                textValue = o2.y_2.y("")
                composer.m0(textValue)
            }
            val textState = textValue as o2.b1_2<Any?>
            val extraTextChanged = composer.f(value)
            var extraTextValue: Any? = composer.Q()
            if (extraTextChanged || extraTextValue === empty) {
                extraTextValue = o2.y_2.y("")
                composer.m0(extraTextValue)
            }
            val extraTextState = extraTextValue as o2.b1_2<Any?>
            val pickedChanged = composer.f(value)
            var pickedValue: Any? = composer.Q()
            if (pickedChanged || pickedValue === empty) {
                pickedValue = o2.y_2.y(null)
                composer.m0(pickedValue)
            }
            val pickedState = pickedValue as o2.b1_2<Any?>
            val flagChanged = composer.f(value)
            var flagValue: Any? = composer.Q()
            if (flagChanged || flagValue === empty) {
                flagValue = o2.y_2.y(java.lang.Boolean.FALSE)
                composer.m0(flagValue)
            }
            val flagState = flagValue as o2.b1_2<Any?>
            val initialChanged = composer.f(value)
            var initialValue: Any? = composer.Q()
            if (initialChanged || initialValue === empty) {
                initialValue = o2.y_2.y(value.initialValue)
                composer.m0(initialValue)
            }
            val valueState = initialValue as o2.b1_2<Any?>
            // The coroutine scope is not keyed on the request: it is created once, when Q returns
            // the o2.l_2.a sentinel, and kept for later requests.
            var scopeValue: Any? = composer.Q()
            if (scopeValue === empty) {
                scopeValue = o2.y_2.n(composer)
                composer.m0(scopeValue)
            }
            val coroutineScope = scopeValue as ug.w_2
            // The dismiss action is keyed with composer.h rather than composer.f, like the click
            // actions elsewhere, and is rebuilt as SheetRequestAction(value, 0) when the request
            // changes.
            val actionChanged = composer.h(value)
            var actionValue: Any? = composer.Q()
            if (actionChanged || actionValue === empty) {
                actionValue = SheetRequestAction(value, 0)
                composer.m0(actionValue)
            }
            val onDismiss = actionValue as jg.a_2
            // The body, header and actions slots share the same state objects, so text typed in
            // the form is what SheetActionsContent reads.
            val body = w2.i_2.d(584656266, SheetFormContent(flagState, coroutineScope, textState, extraTextState, valueState, pickedState, value), composer)
            val header = w2.i_2.d(1615697164, SheetSlotContent(17, value), composer)
            val actions = w2.i_2.d(-1132708785, SheetActionsContent(textState, extraTextState, valueState, pickedState, 11), composer)
            // changed 1772592 is 0x1B0C30, which fills the content (0x30), header (0xc00), leading
            // (0x30000) and actions (0x180000) slots, so showSheetScaffold compares only
            // onDismiss. defaults 20 sets bits 4 and 0x10, so the subheader is treated as omitted
            // while the header is used.
            showSheetScaffold(onDismiss, body, null, header, null, screenLambda21, actions, composer, 1772592, 20)
        } else {
            composer.W()
        }
        composer.u()?.let {
            it.d = ScreenLambdas(changed, 23)
        }
    }

    @JvmStatic
    fun showShimmerBlock(height: Float, modifier: a3.q_2?, radius: Float, composer: o2.r_2, changed: Int, defaults: Int) {
        var cornerRadius = radius
        composer.e0(146788354)
        var dirty = if ((changed and 0x30) == 0) (if (composer.f(modifier)) 32 else 16) or changed else changed
        val radiusDefault = defaults and 4
        if (radiusDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.c(cornerRadius)) 256 else 128)
        }
        // Mask 0x93 keeps bit 0 and the low bits of the first three slots, and 146 is those low
        // bits without bit 0. Height's low bit can come only from changed, so a zero height slot
        // in changed lets the body run.
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            if (radiusDefault != 0) {
                cornerRadius = 16f
            }
            // The chain is built from modifier, then 1f, then height, then the clip with
            // cornerRadius, then the brush from createGradientBrush; each block creates its own
            // brush.
            s1.n_2.a(
                androidx.compose.foundation.a_2.a(
                    c7_2.b(
                        androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), height),
                        z1.e_2.a(cornerRadius)
                    ),
                    createGradientBrush(composer)
                ),
                composer, 0
            )
        } else {
            composer.W()
        }
        composer.u()?.let {
            // The stored IconCall holds cornerRadius after defaulting, so an omitted radius is
            // stored as 16 once the body has run.
            it.d = IconCall(height, modifier, cornerRadius, changed, defaults)
        }
    }

    @JvmStatic
    fun showSkeletonList(count: Int, showAvatar: Boolean, composer: o2.r_2, changed: Int, defaults: Int) {
        val start = a3.d_2.b0
        composer.e0(1856334107)
        val avatarDefault = defaults and 2
        var avatar = showAvatar
        val dirty = if (avatarDefault != 0) {
            changed or 0x30
        } else if ((changed and 0x30) == 0) {
            (if (composer.g(avatar)) 32 else 16) or changed
        } else {
            changed
        }
        if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
            if (avatarDefault != 0) {
                avatar = true
            }
            // One brush is created per call and shared by every row, so all placeholders in the
            // list animate together.
            val brush = createGradientBrush(composer)
            val emptyModifier = a3.n_2.P
            val fullWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
            val spacing = 8f
            val listModifier = androidx.compose.foundation.layout.a_2.n(fullWidth, 0.0f, spacing, 0.0f, 0.0f, 13)
            val columnPolicy = s1.q_2.a(s1.i_2.c, start, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val columnModifier = a3.a_2.c(listModifier, composer)
            val nodeFactory = z3.j_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            o2.y_2.D(columnPolicy, z3.j_2.f, composer)
            o2.y_2.D(localMap, z3.j_2.e, composer)
            val setKeyHash = z3.j_2.g
            if (composer.S || composer.Q() != keyHash) {
                ComposeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            o2.y_2.D(columnModifier, z3.j_2.d, composer)
            // The c0 group around the loop is closed by the q(false) after it; when count is zero
            // or negative the loop body never runs and only the empty column is emitted.
            composer.c0(-1414405806)
            for (index in 0 until count) {
                val rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), 16f, 10f)
                val rowPolicy = s1.c1_2.a(s1.i_2.a, a3.d_2.Z, composer, 48)
                val rowKeyHash = composer.T.hashCode()
                val rowLocalMap = composer.l()
                val rowMaterialized = a3.a_2.c(rowModifier, composer)
                val rowNodeFactory = z3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(rowNodeFactory)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = z3.j_2.f
                o2.y_2.D(rowPolicy, setMeasurePolicy, composer)
                val setLocalMap = z3.j_2.e
                o2.y_2.D(rowLocalMap, setLocalMap, composer)
                val setRowKeyHash = z3.j_2.g
                if (composer.S || composer.Q() != rowKeyHash) {
                    ComposeUpdates.setKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                val setModifier = z3.j_2.d
                o2.y_2.D(rowMaterialized, setModifier, composer)
                // The avatar and no-avatar branches open groups with different keys, and both are
                // closed by the q(false) just after them.
                if (avatar) {
                    composer.c0(805551190)
                    s1.n_2.a(
                        androidx.compose.foundation.a_2.a(c7_2.b(androidx.compose.foundation.layout.c_2.m(emptyModifier, 48f), z1.e_2.a), brush),
                        composer, 0
                    )
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(emptyModifier, 14f), composer)
                } else {
                    composer.c0(794314217)
                }
                composer.q(false)
                if (!(1.0f > 0.0)) {
                    a7.e_2.d("invalid weight 1.0; must be greater than zero")
                    return
                }
                // The weight of 1.0 lets the bar column take the width left after the avatar and
                // its 14-wide spacer.
                val weight = LayoutWeightElement(1.0f, true)
                val linesPolicy = s1.q_2.a(s1.i_2.c, start, composer, 0)
                val linesKeyHash = composer.T.hashCode()
                val linesLocalMap = composer.l()
                val linesModifier = a3.a_2.c(weight, composer)
                composer.g0()
                if (composer.S) {
                    composer.k(rowNodeFactory)
                } else {
                    composer.p0()
                }
                o2.y_2.D(linesPolicy, setMeasurePolicy, composer)
                o2.y_2.D(linesLocalMap, setLocalMap, composer)
                if (composer.S || composer.Q() != linesKeyHash) {
                    ComposeUpdates.setKeyHash(linesKeyHash, composer, linesKeyHash, setRowKeyHash)
                }
                o2.y_2.D(linesModifier, setModifier, composer)
                // Widths change with the row index, so the list does not look uniform: the first
                // bar uses 0.55 on even rows and 0.4 on odd ones, and the second uses 0.85 when
                // index is a multiple of 3 and 0.7 otherwise. Index 0 gives 0.55 and 0.85, index 1
                // gives 0.4 and 0.7, and index 3 gives 0.4 and 0.85.
                s1.n_2.a(
                    androidx.compose.foundation.a_2.a(
                        c7_2.b(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.c(emptyModifier, if (index % 2 == 0) 0.55f else 0.4f), 14f
                            ),
                            z1.e_2.a(7f)
                        ),
                        brush
                    ),
                    composer, 0
                )
                s1.b_2.a(androidx.compose.foundation.layout.c_2.e(emptyModifier, spacing), composer)
                s1.n_2.a(
                    androidx.compose.foundation.a_2.a(
                        c7_2.b(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.c(emptyModifier, if (index % 3 == 0) 0.85f else 0.7f), 12f
                            ),
                            z1.e_2.a(6f)
                        ),
                        brush
                    ),
                    composer, 0
                )
                // These two q(true) calls close the bar column and then the row, so each loop pass
                // opens and closes its own nodes.
                composer.q(true)
                composer.q(true)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.W()
        }
        composer.u()?.let {
            // The avatar stored here is the resolved value, so an omitted showAvatar is stored as
            // true once the body has run.
            it.d = SkeletonListCall(count, changed, defaults, avatar)
        }
    }

    @JvmStatic
    fun showChipRow(items: List<String>, selectedIndex: Int, modifier: androidx.compose.ui.Modifier?, onSelect: Function1<*, *>, composer: o2.r_2, changed: Int, defaults: Int) {
        composer.e0(177172742)
        var dirty = (if ((changed and 6) == 0) (if (composer.h(items)) 4 else 2) or changed else changed) or
            (if (composer.d(selectedIndex)) 32 else 16)
        val modifierDefault = defaults and 4
        var rowModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(onSelect)) 2048 else 1024)
        }
        if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
            val emptyModifier = a3.n_2.P
            if (modifierDefault != 0) {
                rowModifier = emptyModifier
            }
            val view = composer.j(a4.w0_2.f) as View
            // 1.0 and ja.c(composer) are applied over the caller's modifier, and the outer padding
            // of 16 and 6 comes after.
            val scrolled = ja.b(androidx.compose.foundation.layout.c_2.c(rowModifier, 1.0f), ja.c(composer))
            val horizontalPadding = 16f
            val padded = androidx.compose.foundation.layout.a_2.k(scrolled, horizontalPadding, 6f)
            val spacing = 8f
            // The 8 passed to s1.i_2.g is the gap between chips; the same spacing and the 16
            // padding are reused below as each chip's inner padding.
            val rowPolicy = s1.c1_2.a(s1.i_2.g(spacing), a3.d_2.Y, composer, 6)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = a3.a_2.c(padded, composer)
            val nodeFactory = z3.j_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            o2.y_2.D(rowPolicy, z3.j_2.f, composer)
            o2.y_2.D(localMap, z3.j_2.e, composer)
            val setKeyHash = z3.j_2.g
            if (composer.S || composer.Q() != keyHash) {
                ComposeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            o2.y_2.D(materialized, z3.j_2.d, composer)
            composer.c0(600921439)
            items.forEachIndexed { index, item ->
                val selected = index == selectedIndex
                val style = (composer.j(ia_2.a) as ha_2).m
                // A selected chip's text uses onPrimaryContainer in light themes; in dark themes
                // selectedColor is set to null, so the elvis falls back to accentText. Unselected
                // chips use onSurfaceVariant.
                val textColor = if (selected) {
                    var selectedColor: h3.q_2? = h3.q_2(Defaults.current().onPrimaryContainer)
                    if (Defaults.current().isDark) {
                        selectedColor = null
                    }
                    selectedColor?.a ?: Defaults.current().accentText
                } else {
                    Defaults.current().onSurfaceVariant
                }
                val circle = z1.e_2.a
                val chipBackground = androidx.compose.foundation.a_2.b(
                    c7_2.b(emptyModifier, circle),
                    if (selected) Defaults.current().primaryContainer else Defaults.current().surfaceVariant,
                    h3.h0_2.a
                )
                val borderWidth = 1f
                // A selected chip gets a 1-wide border from primary passed with 0.5, while
                // unselected chips pass h3.q_2.k with the same width.
                val borderColor = if (selected) {
                    h3.q_2.c(Defaults.current().primary, 0.5f, 0.0f, 0.0f, 0.0f, 14)
                } else {
                    h3.q_2.k
                }
                val chipModifier = ea_2.a(chipBackground, borderWidth, borderColor, circle)
                val role = g4.i_2(4)
                // The cached select action is rebuilt when the view changes, when the onSelect
                // slot holds 2048, or when composer.d reports a different index at this position;
                // otherwise the stored HapticSelectAction is reused.
                val invalid = composer.h(view) or ((dirty and 0x1c00) == 2048) or composer.d(index)
                var selectAction: Any? = composer.Q()
                if (invalid || selectAction === o2.l_2.a) {
                    selectAction = HapticSelectAction(view, onSelect, index, 4)
                    composer.m0(selectAction)
                }
                ba_2.b(item,
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(chipModifier, false, null, role, selectAction as Function0<*>, 3), horizontalPadding, spacing
                    ),
                    textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65528)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.W()
        }
        composer.u()?.let {
            it.d = ItemsContent(items, selectedIndex, rowModifier, onSelect, changed, defaults)
        }
    }

    @JvmStatic
    fun showSheetScaffold(onDismiss: Function0<*>, content: w2.c_2?, modifier: androidx.compose.ui.Modifier?, headerSlot: Function2<*, *, *>?, subheaderSlot: Function2<*, *, *>?,
                          leadingSlot: Function2<*, *, *>?, actionsSlot: Function2<*, *, *>?, composer: o2.r_2, changed: Int, defaults: Int) {
        composer.e0(1470645475)
        var dirty = if ((changed and 6) == 0) (if (composer.h(onDismiss)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(content)) 32 else 16)
        }
        dirty = dirty or 0x180
        val headerDefault = defaults and 8
        var header = headerSlot
        if (headerDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(headerSlot)) 2048 else 1024)
        }
        val subheaderDefault = defaults and 0x10
        var subheader = subheaderSlot
        if (subheaderDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(subheaderSlot)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.h(leadingSlot)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.h(actionsSlot)) 1048576 else 524288)
        }
        val scaffoldModifier: androidx.compose.ui.Modifier?
        if (composer.T(dirty and 1, (0x92493 and dirty) != 599186)) {
            if (headerDefault != 0) {
                header = null
            }
            if (subheaderDefault != 0) {
                subheader = null
            }
            // defaults 14 sets bits 2, 4 and 8, so showBottomSheet treats title and subtitle as
            // omitted; changed keeps this function's onDismiss slot and adds 0x6000, which fills
            // the content slot so showBottomSheet does not compare content.
            showBottomSheet(onDismiss, null, null, false,
                w2.i_2.d(1327425030, SheetScaffoldContent(subheader, leadingSlot, actionsSlot, header, content), composer), composer,
                (dirty and 0xe) or 0x6000, 14)
            scaffoldModifier = a3.n_2.P
        } else {
            composer.W()
            scaffoldModifier = modifier
        }
        composer.u()?.let {
            it.d = KindedContent(onDismiss, content, scaffoldModifier, header, subheader, leadingSlot, actionsSlot, changed, defaults)
        }
    }

    @JvmStatic
    fun showBottomSheet(onDismiss: Function0<*>, title: String?, subtitle: String?, expanded: Boolean, content: w2.c_2?, composer: o2.r_2, changed: Int, defaults: Int) {
        composer.e0(-347506364)
        var dirty = if ((changed and 6) == 0) (if (composer.h(onDismiss)) 4 else 2) or changed else changed
        val titleDefault = defaults and 2
        var titleText = title
        if (titleDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(title)) 32 else 16)
        }
        val subtitleDefault = defaults and 4
        var subtitleText = subtitle
        if (subtitleDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(subtitle)) 256 else 128)
        }
        dirty = dirty or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(content)) 16384 else 8192)
        }
        var isExpanded = expanded
        if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
            if (titleDefault != 0) {
                titleText = null
            }
            if (subtitleDefault != 0) {
                subtitleText = null
            }
            // (dirty shr 9) and 0xe moves the expanded slot down; because that slot is always
            // 0xc00, this yields 0xc00 shr 9 = 6 on every call.
            val sheetState = k5_2.f((dirty shr 9) and 0xe, 2, composer)
            val containerColor = Defaults.current().sheetBackground
            val contentColor = Defaults.current().onSurface
            // The scrim passes 0.6 in dark themes and 0.4 in light ones.
            val scrimColor = h3.q_2.c(h3.q_2.b, if (Defaults.current().isDark) 0.6f else 0.4f, 0.0f, 0.0f, 0.0f, 14)
            val cornerRadius = 28f
            val flatRadius = 0f
            // The first two radii are 28 and the last two are 0.
            val shape = z1.d_2(z1.b_2(cornerRadius), z1.b_2(cornerRadius), z1.b_2(flatRadius), z1.b_2(flatRadius))
            // Title, subtitle and the caller's content are combined into one slot under key
            // -1171040185 and handed to k5_2.a together with dragHandle.
            val sheetContent = w2.i_2.d(-1171040185, SheetHeaderContent(titleText, subtitleText, content, 10), composer)
            k5_2.a(onDismiss, null, sheetState, 0.0f, shape, containerColor, contentColor, 0.0f, scrimColor, dragHandle, null, null, sheetContent, composer,
                (dirty and 0xe) or 0x30000000)
            // isExpanded becomes true only on the drawing path, so BottomSheetCall stores true
            // after drawing and the passed expanded value after a skip.
            isExpanded = true
        } else {
            composer.W()
        }
        composer.u()?.let {
            it.d = BottomSheetCall(onDismiss, titleText, subtitleText, isExpanded, content, changed, defaults)
        }
    }

    @JvmStatic
    fun showBadge(count: Int, color: Long, composer: o2.r_2, changed: Int) {
        composer.e0(-1983509036)
        val dirty = changed or (if (composer.d(count)) 4 else 2) or (if (composer.e(color)) 32 else 16)
        if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
            composer.Y()
            if ((changed and 1) != 0 && !composer.C()) {
                composer.W()
            }
            composer.r()
            // An empty badge stores TimerContent with 0 as its third argument and returns before
            // any text is emitted; the normal path stores the same object with 1.
            if (count <= 0) {
                composer.u()?.let {
                    it.d = TimerContent(count, changed, 0, color)
                }
                return
            }
            // Counts above 99 are capped in the text: 100 shows "99+", 99 shows "99", 5 shows "5".
            val text = if (count > 99) "99+" else count.toString()
            val textColor = Defaults.current().onPrimary
            val style = (composer.j(ia_2.a) as ha_2).o
            val weight = n4.k_2.U
            // The text sits in a pill filled with the passed colour and padded 7 by 2. 196608 is
            // 0x30000, which fills the sixth slot, where the font weight n4.k_2.U is passed.
            ba_2.b(text,
                androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(c7_2.b(a3.n_2.P, z1.e_2.a), color, h3.h0_2.a), 7f, 2f
                ),
                textColor, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65496)
        } else {
            composer.W()
        }
        composer.u()?.let {
            it.d = TimerContent(count, changed, 1, color)
        }
    }

    @JvmStatic
    fun showSettingsRow(icon: n3.f_2, title: String, subtitle: String?, color: Long, onClick: Function0<*>, composer: o2.r_2, changed: Int, defaults: Int) {
        composer.e0(887460761)
        var dirty = (if (composer.f(icon)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(title)) 32 else 16)
        }
        val subtitleDefault = defaults and 4
        var subtitleText = subtitle
        if (subtitleDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(subtitle)) 256 else 128)
        }
        var tint = color
        // The colour slot is compared on every call unless defaults bit 8 marks it omitted, in
        // which case it takes 1024 without a comparison.
        dirty = dirty or (if ((defaults and 8) == 0 && composer.e(tint)) 2048 else 1024)
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
        }
        if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
            composer.Y()
            if ((changed and 1) != 0 && !composer.C()) {
                composer.W()
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                // Only the branch that applies defaults turns an omitted subtitle into null; after
                // W the passed subtitle is kept.
                subtitleText = if (subtitleDefault != 0) null else subtitleText
                if ((defaults and 8) != 0) {
                    tint = Defaults.current().onSurface
                    dirty = dirty and 0x1c00.inv()
                }
            }
            composer.r()
            val view = composer.j(a4.w0_2.f) as View
            val emptyModifier = a3.n_2.P
            val fullWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
            val role = g4.i_2(0)
            // HapticClickAction here gets 1 as its third argument, while showActionTile passes 2;
            // the rebuild rule is the same: a changed view, 16384 in the onClick slot, or the
            // empty sentinel.
            val invalid = composer.h(view) or ((dirty and 0xe000) == 16384)
            var clickAction: Any? = composer.Q()
            if (invalid || clickAction === o2.l_2.a) {
                clickAction = HapticClickAction(view, onClick, 1)
                composer.m0(clickAction)
            }
            val rowModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.a_2.f(fullWidth, false, null, role, clickAction as Function0<*>, 3), 24f, 12f
            )
            val rowPolicy = s1.c1_2.a(s1.i_2.a, a3.d_2.Z, composer, 48)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = a3.a_2.c(rowModifier, composer)
            val nodeFactory = z3.j_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = z3.j_2.f
            o2.y_2.D(rowPolicy, setMeasurePolicy, composer)
            val setLocalMap = z3.j_2.e
            o2.y_2.D(localMap, setLocalMap, composer)
            val setKeyHash = z3.j_2.g
            if (composer.S || composer.Q() != keyHash) {
                ComposeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = z3.j_2.d
            o2.y_2.D(materialized, setModifier, composer)
            // The default text color gets the primary color for the icon.
            val iconTint = if (h3.q_2.d(tint, Defaults.current().onSurface)) {
                Defaults.current().primary
            } else {
                tint
            }
            // The 40-wide circle is filled with iconTint passed with 0.14, and the icon modifier
            // below uses 22, so the icon sits inside a lightly tinted disc.
            val iconCircle = androidx.compose.foundation.a_2.b(
                c7_2.b(androidx.compose.foundation.layout.c_2.m(emptyModifier, 40f), z1.e_2.a),
                h3.q_2.c(iconTint, 0.14f, 0.0f, 0.0f, 0.0f, 14),
                h3.h0_2.a
            )
            val boxPolicy = s1.n_2.e(a3.d_2.T, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocalMap = composer.l()
            val boxModifier = a3.a_2.c(iconCircle, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            o2.y_2.D(boxPolicy, setMeasurePolicy, composer)
            o2.y_2.D(boxLocalMap, setLocalMap, composer)
            if (composer.S || composer.Q() != boxKeyHash) {
                ComposeUpdates.setKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            o2.y_2.D(boxModifier, setModifier, composer)
            m4_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(emptyModifier, 22f), iconTint, composer, (dirty and 0xe) or 0x1b0, 0)
            composer.q(true)
            s1.b_2.a(androidx.compose.foundation.layout.c_2.q(emptyModifier, 16f), composer)
            if (!(1.0f > 0.0)) {
                a7.e_2.d("invalid weight 1.0; must be greater than zero")
                return
            }
            val weight = LayoutWeightElement(1.0f, true)
            val textPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
            val textKeyHash = composer.T.hashCode()
            val textLocalMap = composer.l()
            val textModifier = a3.a_2.c(weight, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            o2.y_2.D(textPolicy, setMeasurePolicy, composer)
            o2.y_2.D(textLocalMap, setLocalMap, composer)
            if (composer.S || composer.Q() != textKeyHash) {
                ComposeUpdates.setKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
            }
            o2.y_2.D(textModifier, setModifier, composer)
            val typography = ia_2.a
            // (dirty shr 3) and 0x38e moves the title slot to the first position and keeps other
            // shifted bits; a title slot of 32 becomes 4. The title uses tint, so the default tint
            // gives onSurface text.
            ba_2.b(title, null, tint, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as ha_2).j, composer,
                (dirty shr 3) and 0x38e, 0, 65530)
            // A null subtitle still opens and closes a group, under a different key, so both
            // branches end at the same q(false).
            if (subtitleText != null) {
                composer.c0(-1943179431)
                // (dirty shr 6) and 0xe moves the subtitle slot (0x180) to the first position; 256
                // becomes 4.
                ba_2.b(subtitleText, null, Defaults.current().onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.j(typography) as ha_2).l, composer, (dirty shr 6) and 0xe, 0, 65530)
            } else {
                composer.c0(-116285437)
            }
            composer.q(false)
            composer.q(true)
            composer.q(true)
        } else {
            composer.W()
        }
        composer.u()?.let {
            it.d = DeferredCall(icon, title, subtitleText, tint, onClick, changed, defaults, 1)
        }
    }

    @JvmStatic
    fun showRefreshBox(changed: Int, modifier: a3.q_2?, onRefresh: Function0<*>, composer: o2.r_2, content: w2.c_2?, refreshing: Boolean) {
        composer.e0(1672037987)
        var dirty = if ((changed and 6) == 0) (if (composer.g(refreshing)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onRefresh)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(content)) 2048 else 1024)
        }
        if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
            // The modifier is force-unwrapped, so a null modifier throws NullPointerException when
            // the body runs. The flags keep the refreshing and onRefresh slots (0x7e) and shift
            // the content slot left by 9 (0x1c00 becomes 0x380000), where m2.h_2.a takes content
            // as its seventh argument. The modifier slot is not forwarded, since .f produces a new
            // modifier.
            m2.h_2.a(refreshing, onRefresh, modifier!!.f(androidx.compose.foundation.layout.c_2.b), null, null, null, content, composer,
                (dirty and 0x7e) or ((dirty shl 9) and 0x380000))
        } else {
            composer.W()
        }
        composer.u()?.let {
            it.d = RefreshBoxScope(changed, modifier, onRefresh, content, refreshing)
        }
    }

    /** The decompiled callers' name for [showCard] (same arguments: IdCardSectionLambda, InvitationScreenContent). */
    @JvmStatic
    fun showIconButton(modifier: a3.q_2?, padding: Float, onClick: Function0<*>?, content: w2.c_2?, composer: o2.r_2, changed: Int, defaults: Int) =
        showCard(modifier, padding, onClick, content, composer, changed, defaults)

    @JvmStatic
    fun showCard(modifier: a3.q_2?, padding: Float, onClick: Function0<*>?, content: w2.c_2?, composer: o2.r_2, changed: Int, defaults: Int) {
        composer.e0(1358897714)
        val modifierDefault = defaults and 1
        var cardModifier = modifier
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        val paddingDefault = defaults and 2
        var contentPadding = padding
        if (paddingDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.c(padding)) 32 else 16)
        }
        val clickDefault = defaults and 4
        var clickAction = onClick
        if (clickDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(content)) 2048 else 1024)
        }
        if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
            if (modifierDefault != 0) {
                cardModifier = a3.n_2.P
            }
            if (paddingDefault != 0) {
                contentPadding = 16f
            }
            if (clickDefault != 0) {
                clickAction = null
            }
            val fullWidth = androidx.compose.foundation.layout.c_2.c(cardModifier, 1.0f)
            val cornerRadius = 20f
            // The fill and the 1-wide border share the 20 radius; the border uses outline passed
            // with 0.6 over cardBackground.
            val bordered = ea_2.a(
                androidx.compose.foundation.a_2.b(c7_2.b(fullWidth, z1.e_2.a(cornerRadius)), Defaults.current().cardBackground, h3.h0_2.a),
                1f,
                h3.q_2.c(Defaults.current().outline, 0.6f, 0.0f, 0.0f, 0.0f, 14),
                z1.e_2.a(cornerRadius)
            )
            // Without an action the bordered modifier is used as it is, so a card with no onClick
            // adds no click handling; with one, the last argument is 7 rather than the 3 used
            // elsewhere.
            val padded = androidx.compose.foundation.layout.a_2.j(
                if (clickAction != null) androidx.compose.foundation.a_2.f(bordered, false, null, null, clickAction, 7) else bordered,
                contentPadding
            )
            val contentBits = dirty and 0x1c00
            val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = a3.a_2.c(padded, composer)
            val nodeFactory = z3.j_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            o2.y_2.D(columnPolicy, z3.j_2.f, composer)
            o2.y_2.D(localMap, z3.j_2.e, composer)
            val setKeyHash = z3.j_2.g
            if (composer.S || composer.Q() != keyHash) {
                ComposeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            o2.y_2.D(materialized, z3.j_2.d, composer)
            // content is force-unwrapped, so a null content throws NullPointerException. The
            // content slot moves down to the second position: (contentBits shr 6) and 0x70 turns
            // 2048 into 32, ORed with 6 for the first argument.
            content!!.invoke(s1.s_2.a, composer, ((contentBits shr 6) and 0x70) or 6)
            composer.q(true)
        } else {
            composer.W()
        }
        composer.u()?.let {
            // ImageCall stores the resolved modifier, padding and action, so omitted values are
            // stored as their defaults once the body has run.
            it.d = ImageCall(cardModifier, contentPadding, clickAction, content, changed, defaults)
        }
    }

    @JvmStatic
    fun showEmptyState(icon: n3.ImageVector, title: String, message: String?, actionLabel: String?, modifier: androidx.compose.ui.Modifier?, onAction: Function0<*>?,
                       composer: o2.r_2, changed: Int, defaults: Int) {
        composer.e0(-2053531181)
        var dirty = if ((changed and 6) == 0) (if (composer.f(icon)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(title)) 32 else 16)
        }
        val messageDefault = defaults and 4
        var messageText = message
        if (messageDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(message)) 256 else 128)
        }
        val actionLabelDefault = defaults and 8
        var actionText = actionLabel
        if (actionLabelDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(actionLabel)) 2048 else 1024)
        }
        val modifierDefault = defaults and 0x10
        var stateModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
        }
        val actionDefault = defaults and 0x20
        var action = onAction
        if (actionDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.h(onAction)) 131072 else 65536)
        }
        if (composer.T(dirty and 1, (dirty and 0x12493) != 74898)) {
            if (messageDefault != 0) {
                messageText = null
            }
            if (actionLabelDefault != 0) {
                actionText = null
            }
            val emptyModifier = a3.n_2.P
            if (modifierDefault != 0) {
                stateModifier = emptyModifier
            }
            if (actionDefault != 0) {
                action = null
            }
            val columnModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(stateModifier, 1.0f), 32f, 40f)
            val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.c0, composer, 48)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = a3.a_2.c(columnModifier, composer)
            val nodeFactory = z3.j_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = z3.j_2.f
            o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = z3.j_2.e
            o2.y_2.D(localMap, setLocalMap, composer)
            val setKeyHash = z3.j_2.g
            if (composer.S || composer.Q() != keyHash) {
                ComposeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = z3.j_2.d
            o2.y_2.D(materialized, setModifier, composer)
            // The outer 120 circle uses primaryContainer passed with 0.45 and the inner 84 circle
            // uses primaryContainer itself, so there is a ring around the icon; each circle closes
            // with its own q(true).
            val outerSize = androidx.compose.foundation.layout.c_2.m(emptyModifier, 120f)
            val circle = z1.e_2.a
            val outerClipped = c7_2.b(outerSize, circle)
            val haloColor = h3.q_2.c(Defaults.current().primaryContainer, 0.45f, 0.0f, 0.0f, 0.0f, 14)
            val rectangle = h3.h0_2.a
            val outerBackground = androidx.compose.foundation.a_2.b(outerClipped, haloColor, rectangle)
            val center = a3.d_2.T
            val outerPolicy = s1.n_2.e(center, false)
            val outerKeyHash = composer.T.hashCode()
            val outerLocalMap = composer.l()
            val outerMaterialized = a3.a_2.c(outerBackground, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            o2.y_2.D(outerPolicy, setMeasurePolicy, composer)
            o2.y_2.D(outerLocalMap, setLocalMap, composer)
            if (composer.S || composer.Q() != outerKeyHash) {
                ComposeUpdates.setKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            o2.y_2.D(outerMaterialized, setModifier, composer)
            val innerBackground = androidx.compose.foundation.a_2.b(
                c7_2.b(androidx.compose.foundation.layout.c_2.m(emptyModifier, 84f), circle),
                Defaults.current().primaryContainer,
                rectangle
            )
            val innerPolicy = s1.n_2.e(center, false)
            val innerKeyHash = composer.T.hashCode()
            val innerLocalMap = composer.l()
            val innerMaterialized = a3.a_2.c(innerBackground, composer)
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            o2.y_2.D(innerPolicy, setMeasurePolicy, composer)
            o2.y_2.D(innerLocalMap, setLocalMap, composer)
            if (composer.S || composer.Q() != innerKeyHash) {
                ComposeUpdates.setKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            o2.y_2.D(innerMaterialized, setModifier, composer)
            val iconTint = Defaults.current().primary
            m4_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(emptyModifier, 42f), iconTint, composer, (dirty and 0xe) or 0x1b0, 0)
            composer.q(true)
            composer.q(true)
            s1.b_2.a(androidx.compose.foundation.layout.c_2.e(emptyModifier, 20f), composer)
            val typography = ia_2.a
            val titleStyle = (composer.j(typography) as ha_2).h
            // Passing 0L as colour hands ba_2.b no colour of its own here, while the message and
            // button below pass palette colours; u4.k_2(3) goes to the title and the message
            // alike.
            ba_2.b(title, null, 0L, 0L, null, null, null, 0L, u4.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, (dirty shr 3) and 0xe, 0,
                65022)
            if (messageText != null) {
                composer.c0(-884622036)
                s1.b_2.a(androidx.compose.foundation.layout.c_2.e(emptyModifier, 6f), composer)
                val messageStyle = (composer.j(typography) as ha_2).k
                ba_2.b(messageText, null, Defaults.current().onSurfaceVariant, 0L, null, null, null, 0L, u4.k_2(3), 0L, 0, false, 0, 0,
                    messageStyle, composer, (dirty shr 6) and 0xe, 0, 65018)
                composer.q(false)
            } else {
                composer.c0(-894142043)
                composer.q(false)
            }
            // The button appears only when both actionText and action are non-null; if either is
            // missing the group still opens and closes, under the same key the no-message branch
            // uses.
            if (actionText != null && action != null) {
                composer.c0(-884385134)
                s1.b_2.a(androidx.compose.foundation.layout.c_2.e(emptyModifier, 18f), composer)
                val labelColor = Defaults.current().onPrimary
                val weight = n4.k_2.T
                // (dirty shr 9) and 0xe moves the action label slot to the first position: 2048
                // becomes 4. The label sits on a primary-filled pill padded 22 by 11 and uses
                // onPrimary with weight n4.k_2.T.
                ba_2.b(actionText,
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.a_2.b(c7_2.b(emptyModifier, circle), Defaults.current().primary, rectangle),
                            false, null, g4.i_2(0), action, 3
                        ),
                        22f, 11f
                    ),
                    labelColor, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, ((dirty shr 9) and 0xe) or 0x30000, 0,
                    131032)
            } else {
                composer.c0(-894142043)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.W()
        }
        composer.u()?.let {
            it.d = TitledContent(icon, title, messageText, actionText, stateModifier, action, changed, defaults)
        }
    }

    // Shimmer brush whose highlight sweeps horizontally in a loop.
    fun createGradientBrush(composer: o2.r_2): h3.y_2 {
        // shimmer holds the animated number that moves both ends of the brush; its value is read
        // below each time the brush is built.
        val shimmer = m1.e_2.f(m1.e_2.p(0, composer), 1000.0f, m1.e_2.o(m1.e_2.r(1100, 0, m1.y_2.c, 2), 4), composer, 29112, 0)
        val base = Defaults.current().surfaceVariant
        // Dark themes pass 0.07 for the highlight and light themes 0.7, so the sweep is much
        // fainter on dark surfaces.
        val highlight = if (Defaults.current().isDark) {
            h3.q_2.c(h3.q_2.d, 0.07f, 0.0f, 0.0f, 0.0f, 14)
        } else {
            h3.q_2.c(h3.q_2.d, 0.7f, 0.0f, 0.0f, 0.0f, 14)
        }
        val first = h3.q_2(base)
        // Each channel is mixed by hand as base × (1 − alpha) + highlight × alpha with the result
        // opaque; with alpha 0.7 and channels of 0.9 and 1.0 this gives 0.9 × 0.3 + 0.7 = 0.97.
        val alpha = h3.q_2.e(highlight)
        val highlightRed = h3.q_2.i(highlight) * alpha
        val baseRed = h3.q_2.i(base)
        val inverse = 1 - alpha
        val highlightGreen = h3.q_2.h(highlight) * alpha
        val green = h3.q_2.h(base) * inverse + highlightGreen
        val highlightBlue = h3.q_2.f(highlight) * alpha
        val blended = h3.h0_2.b(baseRed * inverse + highlightRed, green, h3.q_2.f(base) * inverse + highlightBlue, 1.0f, i3.d_2.e)
        // The blended colour sits between two copies of base, so only the middle of the band is
        // lighter.
        val colors = arrayOf(first, h3.q_2(blended), h3.q_2(base))
        val colorList = w8.i(*colors)
        // start puts the raw bits of value − 400 in the upper 32 bits and 0f in the lower 32, and
        // end puts value in the upper and 0f in the lower. The band is therefore 400 wide and
        // moves with the animation; a value of 600 gives 200 and 600.
        val start = (((shimmer.value as Number).toFloat() - 400.0f).toRawBits().toLong() shl 32) or
            (0.0f.toRawBits().toLong() and 0xffffffffL)
        val endX = (shimmer.value as Number).toFloat().toRawBits().toLong()
        val end = (0.0f.toRawBits().toLong() and 0xffffffffL) or (endX shl 32)
        return h3.y_2(start, end, colorList)
    }

    /**
     * Turns a hex colour text into a Background whose two colours are blends of the surface with
     * the parsed colour; unparseable text gives null.
     */
    fun parseColorEntry(text: String?): Background? {
        val parsed = AppHelpers.parseHexColor(text)
        if (parsed != null) {
            val colorValue: Int = parsed
            val surfaceArgb = h3.h0_2.A(Defaults.current().surface)
            // The second colour uses amount / 2.5, so dark themes get 0.2 and 0.08, and light
            // themes 0.16 and 0.064.
            val amount = if (Defaults.current().isDark) 0.2 else 0.16
            // The label is the name of the first accent whose hex equals text ignoring case,
            // otherwise text itself, and "" only when text is null.
            val match = AccentPalette.ACCENTS.firstOrNull { it.hex.equals(text, ignoreCase = true) }
            val name = match?.name
            val label = name ?: text ?: ""
            val color = h3.h0_2.c(AppHelpers.blendColors(surfaceArgb, colorValue, amount))
            val background = h3.h0_2.c(AppHelpers.blendColors(surfaceArgb, colorValue, amount / 2.5))
            return Background(color, label, background)
        }
        return null
    }

    /**
     * Returns one of three fixed lists of five Backgrounds depending on the theme flags.
     */
    fun getColorPalettes(): List<Background> {
        // isPureBlack is tested before isDark, so when both flags are true the pure black list
        // wins; in that list every entry shares the same third colour.
        if (Defaults.current().isPureBlack) {
            return w8.i(
                Background(h3.h0_2.d(4278190080L), "Negro", h3.h0_2.d(4278190080L)),
                Background(h3.h0_2.d(4278587919L), "Bosque", h3.h0_2.d(4278190080L)),
                Background(h3.h0_2.d(4278849052L), "Noche", h3.h0_2.d(4278190080L)),
                Background(h3.h0_2.d(4279372572L), "Uva", h3.h0_2.d(4278190080L)),
                Background(h3.h0_2.d(4279570186L), "Cafe", h3.h0_2.d(4278190080L))
            )
        }
        if (Defaults.current().isDark) {
            return w8.i(
                Background(h3.h0_2.d(4278914573L), "Clasico", h3.h0_2.d(4278914573L)),
                Background(h3.h0_2.d(4278983190L), "Bosque", h3.h0_2.d(4278652941L)),
                Background(h3.h0_2.d(4279244072L), "Noche", h3.h0_2.d(4278717206L)),
                Background(h3.h0_2.d(4279964200L), "Uva", h3.h0_2.d(4279044373L)),
                Background(h3.h0_2.d(4280161808L), "Cafe", h3.h0_2.d(4279175944L))
            )
        }
        // Light themes get their own labels; as in the dark list, the first entry repeats one
        // colour value in both positions.
        return w8.i(
            Background(h3.h0_2.d(4294178549L), "Clasico", h3.h0_2.d(4294178549L)),
            Background(h3.h0_2.d(4293326576L), "Menta", h3.h0_2.d(4294245368L)),
            Background(h3.h0_2.d(4293259003L), "Cielo", h3.h0_2.d(4294310141L)),
            Background(h3.h0_2.d(4293913082L), "Lavanda", h3.h0_2.d(4294505981L)),
            Background(h3.h0_2.d(4294439142L), "Arena", h3.h0_2.d(4294769140L))
        )
    }

    /**
     * Reads onSurfaceVariant from the current palette on each call.
     */
    fun getDefaultBackground(): Long {
        return Defaults.current().onSurfaceVariant
    }

    @JvmStatic
    fun performClickHaptic(view: View) {
        // 16 is passed only on SDK 30 and above; older versions get 0.
        view.performHapticFeedback(if (Build.VERSION.SDK_INT >= 30) 16 else 0)
    }

    @JvmStatic
    fun performTickHaptic(view: View) {
        // Passes 6 on every SDK version, with no version check.
        view.performHapticFeedback(6)
    }
}
