/*
 * Attaches locale, font-size and foreground-colour spans between start and end of a Spannable,
 * converts a sized value into a pixel float relative to a font size, suspends until a Lifecycle is
 * started, and lazily builds a cached vector icon. All three span setters use the flags value 33,
 * and each leaves the text unchanged when its input is null, of an unmatched type, or the unset
 * colour. The icon getter builds the ImageVector on first read and keeps it in a public field for
 * later reads.
 */
package app.support2

import android.os.LocaleList
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine

fun setLocaleSpan(spannableString: Spannable, localeList: q4.b_2?, start: Int, end: Int) {
    if (localeList != null) {
        // The list starts at the element count when the locale list is a Collection, otherwise at
        // 10; it still grows as needed.
        val arrayList = ArrayList<Locale>(if (localeList is Collection<*>) localeList.size else 10)
        val it = localeList.iterator()
        while (it.hasNext()) {
            // Each element is cast to q4.a_2 and its field a becomes the Locale; an element of any
            // other type throws ClassCastException.
            arrayList.add((it.next() as q4.a_2).a)
        }
        // An empty locale list still sets a span holding an empty LocaleList; only a null list
        // sets none.
        val platformLocales = LocaleList(*arrayList.toTypedArray())
        spannableString.setSpan(LocaleSpan(platformLocales), start, end, 33)
    }
}

fun setFontSizeSpan(spannableString: Spannable, fontSize: Long, density: v4.c_2, start: Int, end: Int) {
    // Only the two type constants checked below produce a span. The first rounds
    // density.s0(fontSize) to an absolute size, and the second uses v4.o.c(fontSize) as a relative
    // multiplier.
    val type = v4.o.b(fontSize)
    if (v4.p_2.a(type, 4294967296L)) {
        spannableString.setSpan(AbsoluteSizeSpan(density.s0(fontSize).roundToInt(), false), start, end, 33)
    } else if (v4.p_2.a(type, 8589934592L)) {
        spannableString.setSpan(RelativeSizeSpan(v4.o.c(fontSize)), start, end, 33)
    }
}

fun setForegroundSpan(spannableString: Spannable, color: Long, start: Int, end: Int) {
    // 16L is the sentinel for an unset colour.
    if (color != 16L) {
        spannableString.setSpan(ForegroundColorSpan(h3.h0_2.A(color)), start, end, 33)
    }
}

fun toPixels(size: Long, fontSize: Float, density: v4.c_2): Float {
    val type = v4.o.b(size)
    if (v4.p_2.a(type, 4294967296L)) {
        // When density.W() is at most 1.05, or NaN because the test is negated, density.s0
        // converts size directly; otherwise size is scaled against fontSize, e.g. values 24 and 16
        // with fontSize 32 give 24 / 16 * 32 = 48.
        return if (!(density.W() > 1.05)) {
            density.s0(size)
        } else {
            v4.o.c(size) / v4.o.c(density.L(fontSize)) * fontSize
        }
    }
    if (v4.p_2.a(type, 8589934592L)) {
        // The value multiplies fontSize, so 1.5 with fontSize 16 gives 24.
        return v4.o.c(size) * fontSize
    }
    // Any other type yields NaN rather than a size.
    return Float.NaN
}

/** Suspends until [lifecycle] has reached at least the started state. */
suspend fun awaitLifecycleStarted(lifecycle: Lifecycle) {
    // A lifecycle that is already started or resumed returns without registering an observer.
    if (lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
        return
    }
    var registered: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_START) {
                        lifecycle.removeObserver(this)
                        // Checking isActive keeps an already cancelled continuation from being
                        // resumed.
                        if (cont.isActive) {
                            cont.resume(Unit)
                        }
                    }
                }
            }
            registered = observer
            lifecycle.addObserver(observer)
        }
    } finally {
        // Runs on resume and on cancellation, so the observer is removed in both cases, not only
        // when ON_START arrives.
        val observer = registered
        if (observer != null) {
            lifecycle.removeObserver(observer)
        }
    }
}

/** Local cache for the lazily defined Icon. */
@JvmField
var permMediaCache: ImageVector? = null

/** Resolves the Icon. */
val permMediaIcon: ImageVector
    get() = run {
        // A cached icon is returned at once, so a new one is built only on the first read or after
        // the field is reset to null.
        permMediaCache?.apply { return@run this }

        val icon = ImageVector.Builder(
            name = "Filled.PermMedia", defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(2f, 6f)
                lineTo(0f, 6f)
                verticalLineToRelative(5f)
                horizontalLineToRelative(.01f)
                lineTo(0f, 20f)
                curveToRelative(0f, 1.1f, .9f, 2f, 2f, 2f)
                horizontalLineToRelative(18f)
                verticalLineToRelative(-2f)
                lineTo(2f, 20f)
                lineTo(2f, 6f)
                close()
                moveTo(22f, 4f)
                horizontalLineToRelative(-8f)
                lineToRelative(-2f, -2f)
                lineTo(6f, 2f)
                curveToRelative(-1.1f, 0f, -1.99f, .9f, -1.99f, 2f)
                lineTo(4f, 16f)
                curveToRelative(0f, 1.1f, .9f, 2f, 2f, 2f)
                horizontalLineToRelative(16f)
                curveToRelative(1.1f, 0f, 2f, -.9f, 2f, -2f)
                lineTo(24f, 6f)
                curveToRelative(0f, -1.1f, -.9f, -2f, -2f, -2f)
                close()
                moveTo(7f, 15f)
                lineToRelative(4.5f, -6f)
                lineToRelative(3.5f, 4.51f)
                lineToRelative(2.5f, -3.01f)
                lineTo(21f, 15f)
                lineTo(7f, 15f)
                close()
            }
        }.build()
        // Stored before returning so later reads reuse this instance.
        permMediaCache = icon
        icon
    }
