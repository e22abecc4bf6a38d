// Stand-in for a minified name: coil.intercept.RealInterceptorChain under the name f0.i1_2 (an internal
// class of Coil: this makes and holds one; d = proceed(request)).
package f0

import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
import standin.compose.Hidden

class i1_2(
    initialRequest: ImageRequest,
    interceptors: List<*>,
    index: Int,
    request: ImageRequest,
    size: coil.size.Size,
    eventListener: coil.EventListener,
    isPlaceholderCached: Boolean,
) {
    @JvmField val real: Interceptor.Chain = Hidden.make(
        "coil.intercept.RealInterceptorChain",
        initialRequest, interceptors, index, request, size, eventListener, isPlaceholderCached,
    ) as Interceptor.Chain

    suspend fun d(request: ImageRequest): ImageResult = real.proceed(request)
}
