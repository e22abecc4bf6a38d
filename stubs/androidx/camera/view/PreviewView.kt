// Stand-in for CameraX's androidx.camera.view.PreviewView (not served here): a view that shows the
// stand-in camera image (standin.camera.CameraImage) once a bound Preview asks it for a surface.
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.Preview
import standin.camera.CameraImage

class PreviewView(context: Context) : FrameLayout(context) {
    enum class ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    private val image = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var scaleType: ScaleType = ScaleType.FILL_CENTER
        set(value) {
            field = value
            image.scaleType = when (value) {
                ScaleType.FILL_START, ScaleType.FILL_CENTER, ScaleType.FILL_END -> ImageView.ScaleType.CENTER_CROP
                ScaleType.FIT_START -> ImageView.ScaleType.FIT_START
                ScaleType.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
                ScaleType.FIT_END -> ImageView.ScaleType.FIT_END
            }
        }

    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { post { image.setImageBitmap(CameraImage.current()) } }

    init {
        scaleType = ScaleType.FILL_CENTER
    }
}
