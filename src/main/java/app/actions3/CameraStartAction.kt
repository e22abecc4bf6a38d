/*
 * Body of a disposable effect that asks for the process camera provider and runs CameraOpenTask on
 * the main executor once the provider is ready. The returned dispose handler unbinds the camera. A
 * Ref holder is shared between the task and that handler, so the handler can reach a provider that
 * arrives after the effect starts.
 */
package app.actions3

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class CameraStartAction(
    private val context: Context,
    private val useFrontCamera: Boolean,
    private val fallbackUseCases: List<UseCase>,
    private val onError: (String) -> Unit,
    private val previewView: PreviewView,
    private val onBound: (Camera) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val useCases: List<UseCase>,
    private val onRetrySuccess: () -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val scope = effectScope
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // Stays null until CameraOpenTask stores the provider.
        val cameraRef = Ref.ObjectRef<ProcessCameraProvider?>()
        providerFuture.addListener(
            CameraOpenTask(
                scope,
                cameraRef,
                useFrontCamera,
                fallbackUseCases,
                onError,
                providerFuture,
                previewView,
                onBound,
                lifecycleOwner,
                useCases,
                onRetrySuccess,
            ),
            context.mainExecutor,
        )
        // Release the camera when the effect leaves the composition
        return scope.onDispose {
            // If the task has already stored the provider, all of its use cases are unbound
            // straight away.
            val provider = cameraRef.element
            if (provider != null) {
                provider.unbindAll()
            } else {
                // Covers a dispose that happens before the task has stored a provider: unbinding
                // is deferred to the future's completion, and it does nothing if the ref is still
                // null then.
                providerFuture.addListener({ cameraRef.element?.unbindAll() }, context.mainExecutor)
            }
        }
    }
}
