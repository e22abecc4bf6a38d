/*
 * Opens the camera once the camera provider future completes, and binds a 4:3 preview plus the
 * given use cases to the lifecycle owner. The provider goes into the shared cameraRef before any
 * binding, so the dispose handler built by CameraStartAction can unbind it later. If binding the
 * full set fails and there are fallback use cases, it retries without them. Results are reported
 * through onBound and onRetrySuccess, and failures through onError.
 */
package app.actions3

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.internal.Ref

class CameraOpenTask(
    scope: DisposableEffectScope,
    private val cameraRef: Ref.ObjectRef<ProcessCameraProvider?>,
    private val useFrontCamera: Boolean,
    private val fallbackUseCases: List<UseCase>,
    private val onError: (String) -> Unit,
    private val providerFuture: ListenableFuture<ProcessCameraProvider>,
    private val previewView: PreviewView,
    private val onBound: (Camera) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val useCases: List<UseCase>,
    private val onRetrySuccess: () -> Unit,
) : Runnable {

    override fun run() {
        // get() is expected to return at once here, because the task runs as the future's
        // listener; any exception it throws becomes null.
        val provider = runCatching { providerFuture.get() }.getOrNull()
        if (provider == null) {
            onError("No se pudo abrir la camara")
            return
        }
        // Stored before binding, so a later dispose can still unbind even if binding below throws.
        cameraRef.element = provider
        val preview = Preview.Builder()
            .setResolutionSelector(
                ResolutionSelector.Builder()
                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                    .build()
            )
            .build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val selector = if (useFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        val attempt = runCatching {
            provider.unbindAll()
            // unbindAll clears whatever was bound before, so only this set is active; an exception
            // thrown by onBound also counts as a failed attempt.
            onBound(provider.bindToLifecycle(lifecycleOwner, selector, *(listOf(preview) + useCases + fallbackUseCases).toTypedArray()))
        }
        // Example: with useCases [A] and fallbackUseCases [B], preview+A+B is tried first, then
        // preview+A; only that second success calls onRetrySuccess.
        if (attempt.isFailure && fallbackUseCases.isNotEmpty()) {
            // Binding everything failed: retry with only the preview and the base use cases
            runCatching {
                provider.unbindAll()
                onBound(provider.bindToLifecycle(lifecycleOwner, selector, *(listOf(preview) + useCases).toTypedArray()))
                onRetrySuccess()
            }.onFailure {
                onError("No se pudo abrir la camara de este telefono")
            }
        } else if (attempt.isFailure) {
            // With no fallback use cases there is nothing to drop, so the first failure is final.
            onError("No se pudo abrir la camara de este telefono")
        }
    }
}
