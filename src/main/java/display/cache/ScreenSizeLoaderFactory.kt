/*
 * Gives coil's SizeResolver a square size whose side is the longer of the display's pixel width
 * and height. Instances built on the same Context are equal.
 */
package display.cache

import android.content.Context
import android.util.DisplayMetrics
import coil.size.Dimension as ScreenSize
import coil.size.Size as ScreenSizeModel
import coil.size.SizeResolver as ModelLoaderFactory
import kotlin.math.max

class ScreenSizeLoaderFactory(val context: Context) : ModelLoaderFactory
{
	override fun equals (other: Any?): Boolean
	{
		if (this === other)        return true
		if (other !is ScreenSizeLoaderFactory)        return false
		if (context != other.context)        return false
		return true
	}

	override fun hashCode(): Int
	{
		return context.hashCode()
	}

	// For example, a 1080 by 2400 display yields Size(2400, 2400), so the result stays the same
	// when the device rotates.
	override suspend fun size():ScreenSizeModel {
		// Load metrics
		val metrics:DisplayMetrics = context.resources.displayMetrics
		// Get max dimension
		val dim = ScreenSize(max(metrics.widthPixels, metrics.heightPixels))
		// Build model
		val model = ScreenSizeModel(dim, dim)
		return model
	}
}
