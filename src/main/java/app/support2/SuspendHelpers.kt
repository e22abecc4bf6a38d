package app.support2

import android.opengl.Matrix
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Lets [api] collect actions into a list, then runs each of them; the first failure is
 * rethrown after all actions ran, with later failures added as suppressed.
 */
suspend fun invokeAllCollectingErrors(list: List<suspend () -> Unit>, api: x5.h_2) {
    // The actions are gathered into a local list through api.a before any of them runs.
    val actions: ArrayList<suspend () -> Unit> = ArrayList<suspend () -> Unit>()
    api.a { actions.addAll(list) }
    var throwable: Throwable? = null

    // A failing action never stops the loop. The first failure is kept, later ones are attached to
    // it as suppressed, and it is rethrown once every action has run.
    for (action in actions) {
        try {
            action.invoke()
        } catch (e: Throwable) {
            if (throwable == null) {
                throwable = e
            } else {
                throwable.addSuppressed(e)
            }
        }
    }
    if (throwable != null) {
        throw throwable
    }
}

fun findSerialClass(descriptor: SerialDescriptor): KClass<*>? {
    // Unwraps nested hh.s0_2 descriptors through their a field. Any other descriptor ends the
    // recursion with null.
    return if (descriptor is hh.s0_2) {
        findSerialClass(descriptor.a)
    } else {
        null
    }
}

/** Rotates a texture matrix by [angle] degrees around the texture centre. */
fun rotateTextureMatrix(matrix: FloatArray, angle: Float) {
    // Matrix.translateM post-multiplies, so points are shifted by -0.5 first, then rotated about
    // z, then shifted back. This makes (0.5, 0.5) the pivot; reordering the calls would rotate
    // about a corner.
    Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
    Matrix.rotateM(matrix, 0, angle, 0.0f, 0.0f, 1.0f)
    Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
}

/** Mirrors a texture matrix vertically around the texture's middle line. */
fun flipTextureMatrix(matrix: FloatArray) {
    // Scaling y by -1 between the two shifts mirrors around v = 0.5, so v 0 maps to 1 and v 1 maps
    // to 0.
    Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
    Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
    Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
}
