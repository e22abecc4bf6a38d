/*
 * Pairs a Bitmap with string extras; data-class equality compares both.
 */
package app.cache

import android.graphics.Bitmap

internal data class Value(val bitmap: Bitmap, val extras: Map<String, String>)
