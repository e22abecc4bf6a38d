// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (not served here): binds
// use cases to the one stand-in camera (see androidx.camera.core) and unbinds them.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = LinkedHashSet<UseCase>()

    /**
     * The lifecycle owner and selector are ignored here. CameraX also unbinds the use cases when
     * the owner is destroyed, which this stub never does.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
        for (useCase in useCases) {
            if (bound.add(useCase)) {
                useCase.bound = true
                useCase.onBind()
            }
        }
        return object : Camera {}
    }

    fun unbind(vararg useCases: UseCase) {
        for (useCase in useCases) {
            if (bound.remove(useCase)) {
                useCase.bound = false
                useCase.onUnbind()
            }
        }
    }

    fun unbindAll() = unbind(*bound.toTypedArray())

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
