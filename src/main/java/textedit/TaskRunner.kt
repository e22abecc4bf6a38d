/*
 * Runs one of many unrelated one-shot actions, picking the action by the integer id and casting
 * the untyped target to the type that id expects. The id/target pairing is fixed at construction
 * and checked only when the cast runs, so a mismatch fails inside run() with a ClassCastException.
 * Branch 0 folds a queue of text-input commands into at most two input restarts and one keyboard
 * show or hide. Branch 13 re-seeds a bandwidth estimator after a network type change, and branches
 * 17 and 19 finish or retry camera opening. The runner keeps no state beyond id and target;
 * branches 10, 13 and 22 lock objects owned by the target before changing them.
 */
package textedit

import android.content.SharedPreferences
import android.hardware.camera2.CameraDevice
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.a1_2
import bandwidth.NetworkTypeCallback
import camera.CameraController
import camera.CameraStates
import camera.CaptureDispatcher
import camera.ReopenTask
import camera.SessionObserver
import camera.SessionOpener
import com.journeyapps.barcodescanner.BarcodeView
import com.sun.jna.win32.a_2
import common.LazyValue
import concurrent.Completer
import effect.CompositeVideoGraph
import effect.EffectTask
import effect.FrameSource
import effect.FrameSourceConfig
import effect.FrameTask
import effect.InputRouter
import errors.Unreachable
import events.EventDispatch
import frames.FrameRequest
import holders.Holder
import io.livekit.android.renderer.TextureViewRenderer
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.CountDownLatch
import keyboard.SoftKeyboardController
import media.GlHelper
import media.NetworkTypeListener
import messaging.ServiceIntentRequest
import overlay.OverlayItem
import playback.GraphCallback
import playback.PlaybackHandler
import recording.VideoOutput
import recording.VideoSetupTask
import refresh.RefreshTrigger
import retry.ScheduledRetry
import scanner.BarcodeViews
import session.SessionController
import session.SessionEntry
import session.SessionHandle
import session.SessionRegistry
import stream.StreamController
import tasks.DeferredTask
import util.Checks
import util.Logs
import util.Strings
import video.PendingQueue

/**
 * Runs one of several small tasks, chosen by [id], on [target].
 */
class TaskRunner(@JvmField val id: Int, @JvmField val target: Any?) : Runnable {

    /**
     * The config argument is ignored, so this always yields id 24 with the source as target, which
     * makes run() flush the source's processor.
     */
    constructor(source: FrameSource, config: FrameSourceConfig) : this(24, source)

    override fun run() {
        // Any id outside 0..28 falls to the last branch, which treats target as an EventDispatch.
        when (id) {
            0 -> {
                val service = target as TextInputService
                val inputMethodController = service.inputMethodController
                // frameRequest is nulled before the focus check, so it is cleared even when the
                // queue is discarded below.
                service.frameRequest = null
                val commands = service.commandQueue
                val view = service.view
                // If another view holding focus is a text editor, the queued commands are dropped
                // unapplied, so this view neither restarts input nor toggles the keyboard under
                // that editor.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                // Folds the queued commands into their combined effect
                val content = commands.content
                // Only the first size slots of content are read, since the backing content may be
                // longer than the live queue.
                val size = commands.size
                // Null means no command touched that setting. Only the net result survives:
                // ordinal 1 followed by ShowKeyboard leaves both false, while ordinal 0 followed
                // by the other 2/3 command ends with startInput true and showKeyboard false.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                for (index in 0 until size) {
                    val command = content[index] as TextInputCommand
                    when (command.ordinal) {
                        0 -> {
                            startInput = true
                            showKeyboard = true
                        }
                        1 -> {
                            startInput = false
                            showKeyboard = false
                        }
                        2, 3 -> {
                            // After a stop (startInput false), later show/hide commands are
                            // ignored, so the keyboard stays hidden.
                            if (startInput != false) {
                                showKeyboard = command == TextInputCommand.ShowKeyboard
                            }
                        }
                        else -> {
                            // An ordinal outside 0..3 reports through Unreachable.fail and returns
                            // before the queue is cleared or any effect is applied.
                            Unreachable.fail()
                            return
                        }
                    }
                }
                // The queue is emptied once it is folded; everything below depends only on the two
                // local flags.
                commands.clear()
                // On start, input restarts before the keyboard is shown; on stop, the keyboard is
                // hidden first and the restart at the end follows it.
                if (startInput == true) {
                    ((inputMethodController.lazyManager as LazyValue<*>).value as InputMethodManager)
                        .restartInput(inputMethodController.view as View)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((inputMethodController.keyboard as Holder).value as SoftKeyboardController).show()
                    } else {
                        ((inputMethodController.keyboard as Holder).value as SoftKeyboardController).hide()
                    }
                }
                if (startInput == false) {
                    ((inputMethodController.lazyManager as LazyValue<*>).value as InputMethodManager)
                        .restartInput(inputMethodController.view as View)
                }
            }
            1 -> {
                val view = target as View
                (view.context.getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(view, 0)
            }
            2 -> (target as SessionHandle).close()
            3 -> {
                val controller = target as SessionController
                controller.released = true
                controller.update()
            }
            4 -> {
                // A null map means there is nothing to release; otherwise every entry in it is
                // released.
                val map = (target as SessionRegistry).sessions as a_2<*, *>?
                if (map != null) {
                    for (entry in map.values) {
                        (entry as SessionEntry).release()
                    }
                }
            }
            5 -> BarcodeViews.restart((target as Holder).value as BarcodeView)
            6 -> {
                val controller = target as StreamController
                controller.released = true
                controller.update()
            }
            7 -> {
                val map = (target as a1_2).S as a_2<*, *>?
                if (map != null) {
                    for (entry in map.values) {
                        (entry as SessionEntry).release()
                    }
                }
            }
            8 -> {
                val view = (target as OverlayItem).view
                val parent = view.parent
                // Only a view whose parent is a ViewGroup is removed; a detached view with a null
                // parent is left as is.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            9 -> {
                val state = (target as RefreshTrigger).state
                // The pending flag is cleared before apply runs, so apply sees no pending refresh.
                state.pending = false
                state.apply()
            }
            10 -> {
                // Stores the queued entries as one separator-terminated string
                val store = target as a1_2
                // The deque is locked for the whole serialization, so entries cannot change
                // midway. Each entry is followed by the separator R, so entries a and b with
                // separator "," give "a,b,". commit writes synchronously.
                synchronized(store.S as ArrayDeque<*>) {
                    val editor = (store.P as SharedPreferences).edit()
                    val key = store.Q as String
                    val builder = StringBuilder()
                    for (entry in store.S as ArrayDeque<*>) {
                        builder.append(entry as String)
                        builder.append(store.R as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            11 -> {
                val request = target as ServiceIntentRequest
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.intent.action + " finishing."
                )
                // After the timeout is logged, the result completes with null, so anyone waiting
                // on it is released.
                request.result.complete(null)
            }
            12 -> TextureViewRenderer.b(target as CountDownLatch)
            13 -> {
                val listener = target as NetworkTypeListener
                val callback = listener.callbackRef.get() as NetworkTypeCallback?
                if (callback != null) {
                    val networkType = listener.observer.networkType()
                    val estimator = callback.estimator
                    synchronized(estimator) {
                        val previousType = estimator.networkType
                        // The estimator acts only if it has no stored type (0) or resets on
                        // change, and also the type differs or no country code is known yet. For
                        // example, stored type 0, new type 0 and a null country code still enter.
                        if ((previousType == 0 || estimator.resetOnNetworkTypeChange) &&
                            (previousType != networkType || estimator.countryCode == null)
                        ) {
                            estimator.networkType = networkType
                            // For types 0, 1 and 8 only the stored type changes; the bitrate and
                            // counters are kept.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country code is resolved once: the network country ISO from
                                // TelephonyManager, upper-cased, or the default locale's country
                                // when the service or ISO is unavailable.
                                if (estimator.countryCode == null) {
                                    val context = estimator.context
                                    val telephonyManager =
                                        context?.getSystemService("phone") as TelephonyManager?
                                    val networkCountryIso = telephonyManager?.networkCountryIso
                                    estimator.countryCode =
                                        if (telephonyManager != null && !TextUtils.isEmpty(networkCountryIso)) {
                                            Strings.upperCaseInvariant(networkCountryIso)
                                        } else {
                                            Strings.upperCaseInvariant(Locale.getDefault().country)
                                        }
                                }
                                // The estimate is re-seeded for the new type, and the unfinished
                                // sample is reported with it before the counters reset.
                                estimator.bitrateEstimate = estimator.initialBitrate(networkType)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // Elapsed time counts only while streams are active. For example,
                                // streamCount 2, sample start 1000 and now 1500 give 500 ms;
                                // streamCount 0 gives 0.
                                val sampleElapsedTimeMs =
                                    if (estimator.streamCount > 0) (elapsedRealtime - estimator.sampleStartTimeMs).toInt()
                                    else 0
                                estimator.notifyBandwidthSample(
                                    estimator.sampleBytesTransferred,
                                    sampleElapsedTimeMs,
                                    estimator.bitrateEstimate
                                )
                                // Counters restart at now, so the next sample measures only
                                // traffic after the change.
                                estimator.sampleStartTimeMs = elapsedRealtime
                                estimator.sampleBytesTransferred = 0L
                                estimator.totalBytesTransferred = 0L
                                estimator.totalElapsedTimeMs = 0L
                                val percentileWindow = estimator.percentileWindow
                                // The percentile window is emptied and its index, weight and sort
                                // order are reset together, so no sample from before the change is
                                // kept.
                                percentileWindow.samples.clear()
                                percentileWindow.sortOrder = -1
                                percentileWindow.nextSampleIndex = 0
                                percentileWindow.totalWeight = 0
                            }
                        }
                    }
                }
            }
            14 -> {
                val task = (target as ScheduledRetry).task as VideoSetupTask
                // A cancelled retry does nothing. Otherwise it logs the attempt number and
                // attaches a DeferredTask to the recorder's setup future, run on the recorder's
                // executor.
                if (!task.cancelled) {
                    Logs.debug("Recorder", "Retry setupVideo #" + task.retryCount)
                    val input = task.input
                    val clock = task.clock
                    val recorder = task.recorder
                    recorder.setupFuture().addListener(DeferredTask(task, input, clock, 23), recorder.executor)
                }
            }
            15 -> (target as VideoOutput).invalidate()
            16 -> ((target as FrameRequest).completer as Completer).set(null)
            17 -> {
                val camera = target as CameraController
                // Both config-and-close flags are cleared before the state is inspected, so every
                // outcome below sees them false.
                camera.openForConfigAndClose = false
                camera.configAndClosePending = false
                camera.debugLog("OpenCameraConfigAndClose is done, state: " + CameraStates.nameOf(camera.state), null)
                val stateIndex = CameraStates.ordinalOf(camera.state)
                // Ordinals 1 and 4 finish closing, which requires that no releases are pending.
                // Ordinal 6 with a nonzero error notifies listeners, and with error 0 it retries
                // tryOpen. Any other ordinal is only logged.
                if (stateIndex != 1 && stateIndex != 4) {
                    if (stateIndex != 6) {
                        camera.debugLog(
                            "OpenCameraConfigAndClose finished while in state: " + CameraStates.nameOf(camera.state),
                            null
                        )
                    } else {
                        val errorCode = camera.errorCode
                        if (errorCode != 0) {
                            camera.debugLog(
                                "OpenCameraConfigAndClose in error: " + CameraController.errorName(errorCode),
                                null
                            )
                            camera.stateNotifier.notifyState()
                        } else {
                            camera.tryOpen(false)
                        }
                    }
                } else {
                    Checks.checkState(null, camera.pendingReleases.isEmpty())
                    camera.finishClose()
                }
            }
            18 -> (target as CameraDevice).close()
            19 -> {
                val reopen = target as ReopenTask
                if (!reopen.cancelled) {
                    // A reopen is valid only while the camera state is 6 or 7. canForceOpen then
                    // chooses between tryForceOpen and tryOpen, both passed true.
                    Checks.checkState(
                        null,
                        reopen.scheduler.camera.state == 7 || reopen.scheduler.camera.state == 6
                    )
                    val forceOpen = reopen.scheduler.canForceOpen()
                    val camera = reopen.scheduler.camera
                    if (forceOpen) {
                        camera.tryForceOpen(true)
                    } else {
                        camera.tryOpen(true)
                    }
                }
            }
            20 -> (target as SessionOpener).listener.notifyClosed()
            21 -> (target as PendingQueue).clear()
            22 -> {
                val dispatcher = target as CaptureDispatcher
                // Pending work is dispatched under the lock and cleared in finally, so a throwing
                // dispatch still empties the list while its exception propagates.
                synchronized(dispatcher.lock) {
                    if (!dispatcher.pending.isEmpty()) {
                        try {
                            dispatcher.dispatch(dispatcher.pending)
                        } finally {
                            dispatcher.pending.clear()
                        }
                    }
                }
            }
            23 -> {
                // Each observer gets onClosed with itself as the argument, in the set's insertion
                // order.
                for (observer in target as LinkedHashSet<*>) {
                    (observer as SessionObserver).onClosed(observer)
                }
            }
            24 -> (target as FrameSource).processor.flush()
            25 -> (target as PlaybackHandler).release()
            26 -> {
                val task = target as FrameTask
                // The follow-up work is handed to the task's executor as an EffectTask rather than
                // run on this thread.
                task.executor.submit(EffectTask(task, 6), true)
            }
            27 -> {
                val graph = target as CompositeVideoGraph
                try {
                    // A failed release is logged and not rethrown, so run() still completes
                    // normally.
                    graph.glObjectsProvider.release(GlHelper.defaultDisplay())
                } catch (e: Exception) {
                    GlHelper.logError("MultiInputVG", "Error releasing GlObjectsProvider", e)
                }
            }
            28 -> {
                val graph = (target as GraphCallback).graph as CompositeVideoGraph
                // The graph's listener is told the graph ended, with the graph's final timestamp.
                graph.listener.onEnded(graph.finalTimestamp)
            }
            else -> {
                // The dispatch's event goes straight to the router's handler.
                val dispatch = target as EventDispatch
                (dispatch.router as InputRouter).handler.accept(dispatch.event)
            }
        }
    }
}
