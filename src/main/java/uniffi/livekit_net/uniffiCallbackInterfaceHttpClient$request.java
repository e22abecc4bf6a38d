/*
 * Serves the native side's HTTP request call on a registered HttpClient. It looks up the client by
 * handle and wraps the call with two completion handlers that share the native future callback and
 * its data. It then starts the task and writes the job's registry handle into the out struct for
 * the native side.
 */
package uniffi.livekit_net;

import b7.UniffiInternalError;
import transport.HttpClient;
import ug.o1_2;

public final class uniffiCallbackInterfaceHttpClient$request implements UniffiCallbackInterfaceHttpClientMethod0 {
    public static final uniffiCallbackInterfaceHttpClient$request INSTANCE = new uniffiCallbackInterfaceHttpClient$request();

    private uniffiCallbackInterfaceHttpClient$request() {
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue method, RustBuffer.ByValue url, RustBuffer.ByValue headerMap, RustBuffer.ByValue body, UniffiForeignFutureCompleteRustBuffer uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutDroppedCallback) throws UniffiInternalError {
        // The handle must come from HttpClientHandles, and any other stored type fails this cast.
        HttpClient client = (HttpClient) HttpClientHandles.handles.get(uniffiHandle);
        ScheduleLambda makeCall = new ScheduleLambda(client, method, url, headerMap, body, null);
        // Both handlers get the same callback and data, so whichever outcome occurs completes the
        // same native future.
        HttpRequestSuccess httpRequestSuccess = new HttpRequestSuccess(uniffiFutureCallback, uniffiCallbackData);
        LazyValue lazyValue = new LazyValue(uniffiFutureCallback, uniffiCallbackData);
        HttpRequestTask task = new HttpRequestTask(makeCall, lazyValue, httpRequestSuccess, null);
        // Run the call in a coroutine and hand its job handle back so it can be cancelled when dropped.
        o1_2 job = ug.y_2.v(ug.u0_2.P, null, task, 3);
        // uniffiForeignFutureDroppedCallbackImpl later removes this key from FutureHandles.jobs.
        long jobHandle = FutureHandles.jobs.insert(job);
        uniffiOutDroppedCallback.uniffiSetValue$livekit_uniffi_android_release(new UniffiForeignFutureDroppedCallbackStruct(jobHandle, uniffiForeignFutureDroppedCallbackImpl.INSTANCE));
    }
}
