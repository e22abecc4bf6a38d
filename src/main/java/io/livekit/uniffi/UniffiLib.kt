/*
 * Binds the native library's exported functions as JNA direct-mapped externals of one singleton,
 * registered when the object is first touched. The functions cover buffer allocation and release,
 * polling and completing native futures, releasing and cloning object handles, and the managers'
 * and tracks' own methods, which take a handle plus arguments lowered into RustBuffers. Most of
 * them take a status struct that native code fills in, which callers then check with isSuccess,
 * isError or isPanic. The poll and future-free functions, and the three methods that return a Long
 * without a status, take no such struct.
 */
package io.livekit.uniffi

import app.datatrack2.SdkVersionFactory
import com.sun.jna.Native
import gi.f0_2

/**
 * The livekit_uniffi native library, bound by JNA direct mapping: each external function is one
 * exported symbol. Every call takes a fresh status struct that the native side fills in.
 */
internal object UniffiLib {
    init {
        // Registration binds every external below to the library of that name, so a missing
        // library makes the object's initialization throw and every later call fail.
        Native.register(UniffiLib::class.java, libraryName())
    }

    /** When the system property is set, it replaces the default native library name. */
    private fun libraryName(): String =
        System.getProperty("uniffi.component.livekit_uniffi.libraryOverride") ?: "livekit_uniffi"

    /** The cleaner the bindings' objects register their native handles with, made on first use. */
    @JvmStatic
    val cleaner: f0_2 by lazy(SdkVersionFactory.instance)

    /**
     * A buffer returned here shares its native allocation with any copy made by setValue, so it
     * must go back through rustbuffer_free only once.
     */
    external fun ffi_livekit_uniffi_rustbuffer_alloc(size: Long, uniffiCallStatus: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_livekit_uniffi_rustbuffer_free(buf: RustBuffer.ByValue, uniffiCallStatus: UniffiRustCallStatus)

    /**
     * Each poll passes the callback and callbackData; native code later calls the callback with
     * that data, and a pollResult of 0 means the matching complete call can now read the result.
     */
    external fun ffi_livekit_uniffi_rust_future_poll_void(handle: Long, callback: RustFutureContinuationCallback, callbackData: Long)

    external fun ffi_livekit_uniffi_rust_future_poll_u64(handle: Long, callback: RustFutureContinuationCallback, callbackData: Long)

    external fun ffi_livekit_uniffi_rust_future_poll_rust_buffer(handle: Long, callback: RustFutureContinuationCallback, callbackData: Long)

    /**
     * Complete is called only after the poll reports ready, and the matching future-free call
     * comes last, once the result or error has been taken.
     */
    external fun ffi_livekit_uniffi_rust_future_complete_void(handle: Long, uniffiCallStatus: UniffiRustCallStatus)

    external fun ffi_livekit_uniffi_rust_future_complete_u64(handle: Long, uniffiCallStatus: UniffiRustCallStatus): Long

    external fun ffi_livekit_uniffi_rust_future_complete_rust_buffer(handle: Long, uniffiCallStatus: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_livekit_uniffi_rust_future_free_void(handle: Long)

    external fun ffi_livekit_uniffi_rust_future_free_u64(handle: Long)

    external fun ffi_livekit_uniffi_rust_future_free_rust_buffer(handle: Long)

    /**
     * Each handle obtained from a constructor or a clone call needs its own free call, and no
     * handle is used after it is freed.
     */
    external fun uniffi_livekit_uniffi_fn_free_bytestreamreader(handle: Long, uniffiCallStatus: UniffiRustCallStatus)

    external fun uniffi_livekit_uniffi_fn_free_datatrackstream(handle: Long, uniffiCallStatus: UniffiRustCallStatus)

    external fun uniffi_livekit_uniffi_fn_free_localdatatrack(handle: Long, uniffiCallStatus: UniffiRustCallStatus)

    external fun uniffi_livekit_uniffi_fn_free_localdatatrackmanager(handle: Long, uniffiCallStatus: UniffiRustCallStatus)

    external fun uniffi_livekit_uniffi_fn_free_remotedatatrack(handle: Long, uniffiCallStatus: UniffiRustCallStatus)

    external fun uniffi_livekit_uniffi_fn_free_remotedatatrackmanager(handle: Long, uniffiCallStatus: UniffiRustCallStatus)

    external fun uniffi_livekit_uniffi_fn_free_textstreamreader(handle: Long, uniffiCallStatus: UniffiRustCallStatus)

    /**
     * Returns a second handle to the same native object; RemoteDataTrack's write lowers a track
     * this way, so the buffer carries a fresh handle.
     */
    external fun uniffi_livekit_uniffi_fn_clone_localdatatrack(handle: Long, uniffiCallStatus: UniffiRustCallStatus): Long

    external fun uniffi_livekit_uniffi_fn_clone_localdatatrackmanager(handle: Long, uniffiCallStatus: UniffiRustCallStatus): Long

    external fun uniffi_livekit_uniffi_fn_clone_remotedatatrack(handle: Long, uniffiCallStatus: UniffiRustCallStatus): Long

    external fun uniffi_livekit_uniffi_fn_clone_remotedatatrackmanager(handle: Long, uniffiCallStatus: UniffiRustCallStatus): Long

    external fun uniffi_livekit_uniffi_fn_method_localdatatrack_try_push(handle: Long, frame: RustBuffer.ByValue, uniffiCallStatus: UniffiRustCallStatus)

    /**
     * The delegate argument is a handle that native code later passes back to the delegate vtable
     * callbacks, which look it up in their handle table.
     */
    external fun uniffi_livekit_uniffi_fn_constructor_localdatatrackmanager_new(delegate: Long, encryptionProvider: RustBuffer.ByValue, uniffiCallStatus: UniffiRustCallStatus): Long

    external fun uniffi_livekit_uniffi_fn_method_localdatatrackmanager_handle_sfu_publish_response(handle: Long, response: RustBuffer.ByValue, uniffiCallStatus: UniffiRustCallStatus)

    external fun uniffi_livekit_uniffi_fn_method_localdatatrackmanager_handle_sfu_request_response(handle: Long, response: RustBuffer.ByValue, uniffiCallStatus: UniffiRustCallStatus)

    /**
     * These three methods return a Long and take no status struct, so any failure has to come back
     * some other way.
     */
    external fun uniffi_livekit_uniffi_fn_method_localdatatrackmanager_publish_responses_for_sync_state(handle: Long): Long

    external fun uniffi_livekit_uniffi_fn_method_localdatatrackmanager_publish_track(handle: Long, options: RustBuffer.ByValue): Long

    external fun uniffi_livekit_uniffi_fn_method_localdatatrackmanager_republish_tracks(handle: Long, uniffiCallStatus: UniffiRustCallStatus)

    external fun uniffi_livekit_uniffi_fn_method_remotedatatrack_info(handle: Long, uniffiCallStatus: UniffiRustCallStatus): RustBuffer.ByValue

    external fun uniffi_livekit_uniffi_fn_method_remotedatatrack_subscribe_with_options(handle: Long, options: RustBuffer.ByValue): Long

    external fun uniffi_livekit_uniffi_fn_constructor_remotedatatrackmanager_new(delegate: Long, decryptionProvider: RustBuffer.ByValue, uniffiCallStatus: UniffiRustCallStatus): Long

    /**
     * The packet uses the common bindings' RustBuffer type, so callers build that type, copying
     * capacity, len and data the way SubscribeErrorHandler re-wraps its buffer.
     */
    external fun uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_handle_packet_received(handle: Long, packet: uniffi.livekit_common.RustBuffer.ByValue, uniffiCallStatus: UniffiRustCallStatus)

    external fun uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_handle_sfu_join_response(handle: Long, response: RustBuffer.ByValue, uniffiCallStatus: UniffiRustCallStatus)

    /**
     * Takes two lowered buffers, the update and the sid, in that order.
     */
    external fun uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_handle_sfu_participant_update(handle: Long, update: RustBuffer.ByValue, sid: RustBuffer.ByValue, uniffiCallStatus: UniffiRustCallStatus)

    external fun uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_handle_subscriber_handles(handle: Long, handles: RustBuffer.ByValue, uniffiCallStatus: UniffiRustCallStatus)

    external fun uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_resend_subscription_updates(handle: Long, uniffiCallStatus: UniffiRustCallStatus)
}
