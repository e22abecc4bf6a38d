/*
 * Builds an image loader and runs its requests. The constructor copies the given registry's five
 * lists into a builder and appends built-in entries keyed by data type. It freezes those lists
 * into a new registry and adds one extra interceptor after the registry's own. executeRequest
 * applies this loader's defaults to a request, attaches a lifecycle delegate and shows the
 * placeholder. It then runs the interceptor chain from index 0 on the request's dispatcher and
 * hands the success or error result to the target. A failure other than cancellation becomes an
 * error result, and the delegate is detached in every case.
 */
package app.core.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * Image loader that runs its requests through the registered interceptors.
 */
internal class RealImageLoader(
    val context: Context,
    val imageLoader: w9.c_2,
    val backgroundDispatcher: Lazy<u9.c_2?>,
    val decoderDispatcher: Lazy<*>,
    val components: wf.g_2,
    initialRegistry: l9.b_2,
    val options: aa.g_2,
) {
    val requestService: r.a3_2
    val registry: l9.b_2
    val interceptors: List<Any>

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> })
        // The same systemCallbacks instance is shared by requestService and by the trailing
        // interceptor added below.
        val systemCallbacks = aa.i_2(this)
        requestService = r.a3_2(this, systemCallbacks)

        // Copy the given registry and add the built-in components.
        val registryBuilder = androidx.lifecycle.a1_2()
        // toMutableList makes new lists, so the additions below leave initialRegistry's lists
        // untouched.
        registryBuilder.P = initialRegistry.a.toMutableList()
        registryBuilder.Q = initialRegistry.b.toMutableList()
        registryBuilder.R = initialRegistry.c.toMutableList()
        registryBuilder.S = initialRegistry.d.toMutableList()
        registryBuilder.T = initialRegistry.e.toMutableList()
        registryBuilder.m(t9.a_2(2), mh.s_2::class.java)
        registryBuilder.m(t9.a_2(5), String::class.java)
        registryBuilder.m(t9.a_2(1), Uri::class.java)
        registryBuilder.m(t9.a_2(4), Uri::class.java)
        registryBuilder.m(t9.a_2(3), Int::class.javaObjectType)
        registryBuilder.m(t9.a_2(0), ByteArray::class.java)
        val typedFactories = registryBuilder.R as ArrayList<Any>
        // Entries are added to the R and T lists directly as objects, next to those added through
        // m and l.
        typedFactories.add(s9.c_2() to Uri::class.java)
        typedFactories.add(s9.a_2(options.a) to File::class.java)
        registryBuilder.l(q9.i_2(components, decoderDispatcher, options.c), Uri::class.java)
        registryBuilder.l(q9.a_2(5), File::class.java)
        registryBuilder.l(q9.a_2(0), Uri::class.java)
        registryBuilder.l(q9.a_2(3), Uri::class.java)
        registryBuilder.l(q9.a_2(6), Uri::class.java)
        registryBuilder.l(q9.a_2(4), Drawable::class.java)
        registryBuilder.l(q9.a_2(1), Bitmap::class.java)
        registryBuilder.l(q9.a_2(2), ByteBuffer::class.java)
        val trailingFactories = registryBuilder.T as ArrayList<Any>
        trailingFactories.add(n9.b_2(options.d, options.e))
        // The registry's interceptor list is frozen once and reused for the interceptors field.
        val interceptorList = jd.a_2.b(registryBuilder.P as ArrayList<Any>)
        registry = l9.b_2(
            interceptorList,
            jd.a_2.b(registryBuilder.Q as ArrayList<Any>),
            jd.a_2.b(typedFactories),
            jd.a_2.b(registryBuilder.S as ArrayList<Any>),
            jd.a_2.b(trailingFactories),
        )
        // The r9.g_2 interceptor is kept only here, not in registry, and is the last entry in the
        // chain.
        interceptors = interceptorList + r9.g_2(this, systemCallbacks, requestService)
        AtomicBoolean(false)
    }

    suspend fun executeRequest(request: w9.i_2, type: Int): w9.j_2 {
        // Wrap the request to manage its lifecycle.
        val job = coroutineContext.job
        val lifecycle = request.u
        val requestDelegate = w9.a_2(lifecycle, job)

        // Apply this image loader's default request options.
        val builder = w9.i_2.a(request)
        builder.b = imageLoader
        builder.r = null
        val builtRequest = builder.a()
        val eventListener = l9.c_2.a

        try {
            // Thrown inside the try, so the catch below turns it into an error result like any
            // other failure.
            if (builtRequest.b === w9.k_2.a) throw w9.l_2("The request's data is null.")
            lifecycle.addObserver(requestDelegate)

            // Ensure the lifecycle is at least started.
            if (type == 0) {
                kb.i_2.a(builtRequest.u)
            }

            // Only resolves the lazy value; no placeholder bitmap is reused.
            backgroundDispatcher.value
            // Because this is null, the last argument to InterceptorChain is false here.
            val placeholderBitmap: Bitmap? = null

            // Set the placeholder on the target.
            val placeholder = builtRequest.z.j
            builtRequest.c?.i(placeholder)

            // Resolve the size and run the interceptors on the request's dispatcher.
            val size = builtRequest.v.k()
            // The size is resolved before switching to the request's dispatcher. The chain starts
            // at index 0 with the built request as both the initial and the current request.
            val result = withContext(builtRequest.q) {
                InterceptorChain(builtRequest, interceptors, 0, builtRequest, size, eventListener, placeholderBitmap != null)
                    .proceed(builtRequest)
            }

            // A w9.p_2 result goes to the target as a success and a w9.e_2 result goes to onError.
            // Either result is returned to the caller.
            when (result) {
                is w9.p_2 -> {
                    val target = builtRequest.c
                    val resultRequest = result.b
                    if (target is m9.n_2) {
                        val transition = resultRequest.g.a(target, result)
                        // A z9.d_2 transition is never run: the drawable is set straight away.
                        if (transition !is z9.d_2) {
                            transition.a()
                        } else {
                            target.onSuccess(result.a)
                        }
                    } else {
                        target?.onSuccess(result.a)
                    }
                }
                is w9.e_2 -> onError(result, builtRequest.c, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Rethrowing lets coroutine cancellation propagate instead of reporting it as an error
            // result.
            if (throwable is CancellationException) {
                throw throwable
            } else {
                // The result is passed to onError, so r.a3_2.g yields a w9.e_2 built from the
                // request and the throwable.
                val result = r.a3_2.g(builtRequest, throwable)
                onError(result, builtRequest.c, eventListener)
                return result
            }
        } finally {
            // Runs after success, error and cancellation alike, so the observer is detached
            // whichever way the request ends.
            requestDelegate.P.removeObserver(requestDelegate)
        }
    }

    /**
     * eventListener is accepted but not used. A transition target runs its transition; any other
     * target, or a z9.d_2 transition, gets the error drawable straight away.
     */
    fun onError(result: w9.e_2, target: y9.a_2?, eventListener: l9.c_2) {
        val request = result.b
        if (target is m9.n_2) {
            val transition = request.g.a(target, result)
            if (transition !is z9.d_2) {
                transition.a()
            } else {
                target.onError(result.a)
            }
        } else {
            target?.onError(result.a)
        }
    }


}
