@file:JvmName("KycScreensKt")
@file:JvmMultifileClass

package app.actions3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runs [action] (the camera capture it guards) once the app may use the camera: at once when the
 * permission is already granted; otherwise [action] is kept in [pending]'s first slot, for the
 * permission result to run, and [launcher] (a RequestPermission launcher) asks for it. Written from
 * its calls (ActionLambda2, CameraLaunchAction, LaunchCaptureAction).
 */
@Suppress("UNCHECKED_CAST")
fun requestCameraPermission(context: Context, pending: Array<*>, launcher: h.i_2, action: Function0<*>) {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        action()
    } else {
        (pending as Array<Any?>)[0] = action
        launcher.launch(Manifest.permission.CAMERA)
    }
}
