/*
 * Runs one of many small, unrelated jobs as a single Runnable: an integer kind picks the job, and
 * up to three untyped slots carry its inputs, which run() casts to the types that case expects.
 * Constructors only store the kind and slots; all work happens when run() is called, on whatever
 * thread or executor runs the task. Kind 11 also reads a separate callback field, because its
 * three slots are already taken. The jobs cover encoder shutdown, HTTP result delivery, emoji font
 * loading, preview and recording surface requests, camera focus and metering, config store writes,
 * and the export and metrics step of an editing session.
 */
package app.tasks;

import app.actions.CodecAdapter;
import app.actions3.ImageMetrics;
import app.support2.EmojiCallback;
import app.support2.FontProvider;
import app.support2.LogUtils;
import app.support2.MainThreadUtils;
import app.support2.PreconditionChecker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.EditingSession;
import android.media.metrics.MediaItemInfo;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Rational;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import async.ResultFuture;

import auth.AuthProvider;
import auth.Credentials;

import backend.Backend;
import backend.TimestampHolder;

import callbacks.ScheduleCallback;

import camera.MeteringInput;
import camera.SurfaceRequest;
import camera.UseCaseConfig;

import camera2.AfCallback;
import camera2.CameraControl;
import camera2.CompletableJob;
import camera2.FocusMeteringControl;
import camera2.ScreenFlashTask;
import camera2.SensorCrop;
import camera2.StringBuilderStarter;

import com.google.firebase.messaging.FirebaseMessagingService;

import compat.QuirkSettings;

import completion.Completer;
import completion.ResolvableFuture;
import completion.SafeFuture;

import config.ConfigLoader;
import config.EntryKey;
import config.Metadata;

import core.ChatRequestTask;
import core.ContactGroup;
import core.ContactRequest;
import core.ListenerCallback;
import core.StreamInfo;
import core.TaskRunnable;

import dispatch.DispatchTask;

import edit.EditHolder;

import emoji.EmojiConfig;
import emoji.ExecutorFontLoader;
import emoji.FontLoader;
import emoji.FontRequestCallback;
import emoji.FontRequestResult;

import encoder.CallbackTask;
import encoder.EncoderHolder;
import encoder.EncoderImpl;
import encoder.ErrorWrapper;
import encoder.FailureCallback;
import encoder.ListenerManager;
import encoder.SurfaceInput;

import events.EventContext;
import events.EventPayload;

import executor.ScheduledExecutor;
import executor.SequentialExecutor;

import ffi.UniffiInternalError;

import flash.ScreenFlashState;

import futures.ErrorFuture;
import futures.Futures;

import http.ContinuationListener;
import http.HttpCall;
import http.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import livekit.org.webrtc.EglRenderer;
import livekit.org.webrtc.VideoFileRenderer;
import livekit.org.webrtc.VideoFrame;

import app.session.Format;
import app.session.KindDelegate;
import media.MediaEntry;

import metrics.MetricsBuilderHelper;

import playback.EventRecord;
import playback.EventSink;
import playback.EventSource;

import preview.ListenerRegistry;
import preview.ReportTask;
import preview.SurfaceViewImpl;
import preview.SurfaceViewWrapper;

import recording.EncoderSessionTask;
import recording.Recorder;
import recording.RecorderState;
import recording.SurfaceUpdate;
import recording.VideoEncoderConfig;

import reporting.ErrorReporter;

import repository.ShortcutRepository;

import request.RequestBuilder;

import scheduling.EventScheduler;

import session.SessionRunnable;

import settings.ConfigHolder;

import signals.CompletionSignal;

import state.MutableState;

import storage.ConfigSaver;

import textedit.StringFormat;

import transform.EditPlan;
import transform.EditSession;
import transform.ExportTask;
import transform.MetricsCollector;
import transform.MetricsReporter;
import transform.Registry;
import transform.SubmitParams;
import transform.SuggestionType;
import transform.UniffiErrorHandler;

import transport.BackendImpl;

import util.Assertions;
import util.CallbackQueue;

import video.IntHolder;
import video.VideoEncoderSession;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch of run(). Kinds 0 to 28 have their own cases. Any other value, including
     * a negative one, runs the default editing-export branch.
     */
    public final int kind;
    /**
     * First input slot. Its type depends on kind and is checked only by the cast in run(), so a
     * mismatched object fails with ClassCastException when the task runs, not when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /** The kind 11 task's schedule callback; null for every other kind. */
    private ScheduleCallback callback;

    /**
     * Builds the kind 16 task. When it runs, it writes the config into the loader's store and then
     * completes the completer.
     */
    public SwitchRunnable(ConfigLoader configLoader, UseCaseConfig useCaseConfig, Completer completer) {
        this.kind = 16;
        Map map = Collections.EMPTY_MAP;
        this.first = configLoader;
        this.second = useCaseConfig;
        this.third = completer;
    }

    /**
     * Generic constructor for any kind. The caller must pass slot objects in the order and of the
     * types that the chosen case casts to; nothing is validated here.
     */
    public SwitchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Each case reads its slots, does its work and returns. No case falls through to the next.
        switch (this.kind) {
            case 0:
                RequestMonitor requestMonitor = (RequestMonitor) this.first;
                RequestListener requestListener = (RequestListener) this.second;
                ResultFuture future = (ResultFuture) this.third;
                // The message is logged before removal, so it appears even if the future was
                // already gone from the list.
                Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + requestMonitor);
                ((List) requestMonitor.requests).remove(future);
                return;
            // Wraps message and cause only when the task runs, so the ErrorWrapper is built on the
            // thread that executes it.
            case 1:
                FailureCallback failureCallback = (FailureCallback) this.first;
                String message = (String) this.second;
                Throwable cause = (Throwable) this.third;
                failureCallback.fail(new ErrorWrapper(message, cause));
                return;
            case 2:
                EncoderImpl encoderImpl = (EncoderImpl) this.first;
                ArrayList returnedBuffers = (ArrayList) this.second;
                Runnable runnable = (Runnable) this.third;
                // In state 8 the codec is neither flushed nor stopped. The runnable and the state
                // handling below still run.
                if (encoderImpl.state != 8) {
                    if (!returnedBuffers.isEmpty()) {
                        LogUtils.warn(encoderImpl.tag, "encoded data and input buffers are returned");
                    }
                    // Flushing replaces stopping only when input is a SurfaceInput, the encoder is
                    // not released, and the quirk is not registered. The flushed flag set next
                    // makes the later stopCodec call skip.
                    if ((encoderImpl.input instanceof SurfaceInput) && !encoderImpl.released && QuirkSettings.quirks.getQuirk(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        encoderImpl.codec.flush();
                        encoderImpl.flushed = true;
                    } else {
                        encoderImpl.codec.stop();
                    }
                }
                // The runnable runs after the codec step and before the state is read, so any
                // state change it makes decides which path follows.
                runnable.run();
                int stateAfterStop = encoderImpl.state;
                // State 7 finishes the encoder and returns early, so the state is not reset to 1
                // and no end notice is sent.
                if (stateAfterStop == 7) {
                    encoderImpl.finish();
                    return;
                }
                if (!encoderImpl.flushed) {
                    encoderImpl.stopCodec();
                }
                encoderImpl.setState(1);
                // For example, state 6 with a flushed codec skips stopCodec, sets state 1, calls
                // notifyEnd and then releases. State 5 only notifies. Any other state stops after
                // setState(1).
                if (stateAfterStop == 5 || stateAfterStop == 6) {
                    encoderImpl.notifyEnd();
                    if (stateAfterStop == 6) {
                        encoderImpl.release();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ListenerManager listenerManager = (ListenerManager) this.first;
                TaskRunnable taskRunnable = (TaskRunnable) this.second;
                Executor executor = (Executor) this.third;
                // The executor is recorded before the dispatch is posted. Adding the same listener
                // again replaces its executor, as Map.put does.
                listenerManager.executors.put(taskRunnable, executor);
                executor.execute(new DispatchTask(13, taskRunnable, listenerManager.dispatcher));
                return;
            case 4:
                EncoderHolder encoderHolder = (EncoderHolder) this.first;
                Executor executor2 = (Executor) this.second;
                FailureCallback failureCallback2 = (FailureCallback) this.third;
                // The failure callback is posted only when the encoder is not in state 8.
                if (encoderHolder.encoder.state != 8) {
                    try {
                        executor2.execute(new CallbackTask(failureCallback2, 1));
                        return;
                    } catch (RejectedExecutionException exception) {
                        LogUtils.error(encoderHolder.encoder.tag, "Unable to post to the supplied executor.", exception);
                        return;
                    }
                }
                return;
            case 5:
                CodecAdapter codecAdapter = (CodecAdapter) this.first;
                ContinuationListener continuationListener = (ContinuationListener) this.second;
                HttpResponse httpResponse = (HttpResponse) this.third;
                HttpCall httpCall = (HttpCall) codecAdapter.call;
                // Cancellation is checked at delivery time. A call cancelled after the response
                // arrived still reaches the listener as an IOException "Canceled" instead of the
                // response.
                if (httpCall.delegate.isCanceled()) {
                    continuationListener.onError(httpCall, new IOException("Canceled"));
                    return;
                } else {
                    continuationListener.onResponse(httpCall, httpResponse);
                    return;
                }
            case 6:
                CodecAdapter codecAdapter2 = (CodecAdapter) this.first;
                ContinuationListener continuationListener2 = (ContinuationListener) this.second;
                Throwable failure = (Throwable) this.third;
                // The failure is forwarded as is, against the call held by the adapter.
                continuationListener2.onError((HttpCall) codecAdapter2.call, failure);
                return;
            case 7:
                EmojiConfig emojiConfig = (EmojiConfig) this.first;
                EmojiCallback emojiCallback = (EmojiCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontRequestResult fontResult = FontProvider.fetchFont(emojiConfig.context);
                    // A null result is thrown inside the try, so it takes the same path as any
                    // other failure: onError on the callback, then shutdown of the pool.
                    if (fontResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    ExecutorFontLoader executorFontLoader = (ExecutorFontLoader) fontResult.loader;
                    // The loader's executor is replaced under its lock before load is started, so
                    // loading works on the supplied pool.
                    synchronized (executorFontLoader.lock) {
                        executorFontLoader.executor = threadPoolExecutor;
                    }
                    ((FontLoader) fontResult.loader).load(new FontRequestCallback(emojiCallback, threadPoolExecutor));
                    return;
                } catch (Throwable error) {
                    emojiCallback.onError(error);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 8:
                SurfaceViewWrapper surfaceViewWrapper = (SurfaceViewWrapper) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                ReportTask reportTask = (ReportTask) this.third;
                SurfaceViewImpl surfaceViewImpl = surfaceViewWrapper.impl;
                // prepare runs first on every request, including the reset path below.
                surfaceViewImpl.prepare();
                // A pending reset consumes its flag and rejects this request. The request is
                // invalidated and its completer completed with null, and it is never stored as the
                // current request.
                if (surfaceViewImpl.pendingReset) {
                    surfaceViewImpl.pendingReset = false;
                    surfaceRequest.invalidate();
                    surfaceRequest.completer.set(null);
                    return;
                }
                surfaceViewImpl.request = surfaceRequest;
                surfaceViewImpl.callback = reportTask;
                Size resolution = surfaceRequest.resolution;
                surfaceViewImpl.size = resolution;
                // The new request replaces any earlier one and clears ready, so later code has to
                // mark the surface ready again.
                surfaceViewImpl.ready = false;
                // With no usable surface, the holder is given the request's resolution and the
                // request waits for a new surface. When a surface already exists, nothing more
                // happens here.
                if (!surfaceViewImpl.isSurfaceAvailable()) {
                    LogUtils.warn("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceViewImpl.previewView.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                    return;
                }
                return;
            case 9:
                ImageMetrics imageMetrics = (ImageMetrics) this.first;
                MutableState mutableFloatState = (MutableState) this.second;
                MutableState mutableState = (MutableState) this.third;
                // Keeps a decaying peak: the stored value drops 3% per update but never below the
                // new sharpness. For example, a stored 10 with sharpness 5 becomes max(9.7, 5) =
                // 9.7, while sharpness 12 gives 12.
                mutableFloatState.setValue(Math.max(((Number) mutableFloatState.getValue()).doubleValue() * 0.97d, imageMetrics.sharpness));
                // The full metrics object is published after the peak is updated.
                mutableState.setValue(imageMetrics);
                return;
            case 10:
                TimestampHolder timestampHolder = (TimestampHolder) this.first;
                ChatRequestTask chatRequestTask = (ChatRequestTask) this.second;
                ChatRequestTask chatRequestTask2 = (ChatRequestTask) this.third;
                f0_2 mediatorLiveData = (h0_2) timestampHolder.liveData;
                // The first task is skipped when null. The second is always passed.
                if (chatRequestTask != null) {
                    mediatorLiveData.i(chatRequestTask);
                }
                mediatorLiveData.f(chatRequestTask2);
                return;
            case 11:
                EventScheduler eventScheduler = (EventScheduler) this.first;
                EventContext eventContext = (EventContext) this.second;
                String transportName = eventContext.transportName;
                EventPayload eventPayload = (EventPayload) this.third;
                try {
                    // A backend is looked up by the transport name carried in the event context.
                    Backend backend = eventScheduler.backends.get(transportName);
                    // An unregistered transport logs a warning and drops the event; the error
                    // goes to the callback.
                    if (backend == null) {
                        String notRegistered = "Transport backend '" + transportName + "' is not registered";
                        EventScheduler.logger.warning(notRegistered);
                        callback.onSchedule(new IllegalArgumentException(notRegistered));
                    } else {
                        EventPayload encoded = ((BackendImpl) backend).encode(eventPayload);
                        // The encoded payload is posted as a kind 4 ReportTask on the scheduler's
                        // executor.
                        eventScheduler.executor.execute(new ReportTask(eventScheduler, eventContext, encoded, 4));
                        // Success is reported as soon as the task is posted, before the ReportTask
                        // has run.
                        callback.onSchedule(null);
                    }
                    return;
                } catch (Exception exception) {
                    EventScheduler.logger.warning("Error scheduling event " + exception.getMessage());
                    callback.onSchedule(exception);
                    return;
                }
            case 12:
                EventSource eventSource = (EventSource) this.first;
                EventSink eventSink = (EventSink) this.second;
                MediaEntry mediaEntry = (MediaEntry) this.third;
                Format format = eventSource.format;
                // The source's format is read when the task runs, not when it is built, and must
                // be non-null by then.
                Assertions.checkNotNull(format);
                eventSink.accept(new EventRecord(mediaEntry, format));
                return;
            case 13:
                // Kinds 13 to 15 pass their three slots unchanged, in slot order, to static
                // renderer methods. Kinds 13 and 14 carry a CountDownLatch in the second slot.
                EglRenderer.f((EglRenderer) this.first, (CountDownLatch) this.second, (EglRenderer.FrameListener) this.third);
                return;
            case 14:
                EglRenderer.b((EglRenderer) this.first, (CountDownLatch) this.second, (EglRenderer.RenderListener) this.third);
                return;
            case 15:
                VideoFileRenderer.c((VideoFileRenderer) this.first, (VideoFrame.I420Buffer) this.second, (VideoFrame) this.third);
                return;
            case 16:
                ConfigLoader configLoader = (ConfigLoader) this.first;
                UseCaseConfig useCaseConfig = (UseCaseConfig) this.second;
                Map emptyMap = Collections.EMPTY_MAP;
                Completer completer = (Completer) this.third;
                try {
                    // The completer is set to null only after put returns. A RuntimeException from
                    // put completes it exceptionally instead. Other Throwables are not caught here
                    // and leave it unset.
                    configLoader.store.put(useCaseConfig);
                    completer.set(null);
                    return;
                } catch (RuntimeException exception) {
                    completer.setException(exception);
                    return;
                }
            case 17:
                ConfigLoader configLoader2 = (ConfigLoader) this.first;
                Runnable runnable2 = (Runnable) this.second;
                Runnable runnable3 = (Runnable) this.third;
                // The active flag is read when the task runs, and exactly one of the two runnables
                // is executed.
                if (configLoader2.active) {
                    runnable2.run();
                    return;
                } else {
                    runnable3.run();
                    return;
                }
            case 18:
                ((Metadata) this.first).putEntry((EntryKey) this.second, (Map.Entry) this.third);
                return;
            case 19:
                ConfigSaver configSaver = (ConfigSaver) this.first;
                UseCaseConfig useCaseConfig2 = (UseCaseConfig) this.second;
                Map emptyMap2 = Collections.EMPTY_MAP;
                Completer completer2 = (Completer) this.third;
                try {
                    // Same flow as kind 16, but against the saver's store: null on success, the
                    // RuntimeException on failure.
                    configSaver.store.put(useCaseConfig2);
                    completer2.set(null);
                    return;
                } catch (RuntimeException exception) {
                    completer2.setException(exception);
                    return;
                }
            case 20:
                ConfigSaver configSaver2 = (ConfigSaver) this.first;
                Runnable runnable4 = (Runnable) this.second;
                Runnable runnable5 = (Runnable) this.third;
                // The enabled flag is read at run time to choose which runnable runs.
                if (configSaver2.enabled) {
                    runnable4.run();
                    return;
                } else {
                    runnable5.run();
                    return;
                }
            case 21:
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.first;
                Intent intent = (Intent) this.second;
                CompletionSignal completionSignal = (CompletionSignal) this.third;
                try {
                    firebaseMessagingService.b(intent);
                    return;
                } finally {
                    completionSignal.set(null);
                }
            case 22:
                Recorder recorder = (Recorder) this.first;
                SurfaceRequest surfaceRequest2 = (SurfaceRequest) this.second;
                StreamInfo streamInfo = (StreamInfo) this.third;
                SurfaceRequest surfaceRequest3 = recorder.surfaceRequest;
                // An earlier request that was never serviced is invalidated before it is replaced.
                // A serviced one is left as it is.
                if (surfaceRequest3 != null && !surfaceRequest3.isServiced()) {
                    recorder.surfaceRequest.invalidate();
                }
                recorder.surfaceRequest = surfaceRequest2;
                recorder.streamInfo = streamInfo;
                // The new request and stream info are stored before configure runs, so configure
                // sees them as current.
                recorder.configure(surfaceRequest2, streamInfo, true);
                return;
            case 23:
                RecorderState recorderState = (RecorderState) this.first;
                SurfaceRequest surfaceRequest4 = (SurfaceRequest) this.second;
                StreamInfo streamInfo2 = (StreamInfo) this.third;
                Recorder recorder2 = recorderState.recorder;
                // Leaving this block means the request is ignored.
                ignore:
                {
                    // A request that is already serviced skips the block and goes to the ignore
                    // log.
                    if (!surfaceRequest4.isServiced()) {
                        VideoEncoderSession videoEncoderSession = recorder2.encoderSession;
                        SequentialExecutor sequentialExecutor = recorder2.sequentialExecutor;
                        int stateIndex = StringBuilderStarter.ordinal(videoEncoderSession.state);
                        // For state index 1 or 3, the request is ignored only when the current
                        // session already holds this same request. A different request falls
                        // through to building a new session, as indices 0, 2 and 4 do.
                        if (stateIndex == 1 || stateIndex == 3) {
                            if ((SurfaceRequest) videoEncoderSession.surfaceRequest == surfaceRequest4) {
                                break ignore;
                            }
                        } else if (stateIndex != 0 && stateIndex != 2 && stateIndex != 4) {
                            ErrorReporter.report("State ", StringFormat.stateName(videoEncoderSession.state), " is not handled");
                            return;
                        }
                        VideoEncoderSession videoEncoderSession2 = new VideoEncoderSession(recorder2.encoderFactory, sequentialExecutor, recorder2.callbackExecutor);
                        VideoEncoderConfig encoderConfig = (VideoEncoderConfig) Recorder.toEncoderConfig(recorder2.videoSpec);
                        ConfigHolder configHolder = recorder2.config;
                        ResultFuture configureFuture;
                        // Configuring needs the new session's state index to be 0. Otherwise the
                        // configure result is a failed future carrying an IllegalStateException.
                        if (StringBuilderStarter.ordinal(videoEncoderSession2.state) != 0) {
                            String wrongState = "configure() shouldn't be called in ".concat(StringFormat.stateName(videoEncoderSession2.state));
                            IllegalStateException stateException = new IllegalStateException(wrongState);
                            configureFuture = new ErrorFuture(1, stateException);
                        } else {
                            // The state and the request are set before the futures are built, so
                            // the session's debug names already name it in its configured state.
                            videoEncoderSession2.state = 2;
                            videoEncoderSession2.surfaceRequest = surfaceRequest4;
                            LogUtils.warn("VideoEncoderSession", "Create VideoEncoderSession: " + videoEncoderSession2);
                            // Each Completer and its SafeFuture are linked both ways. The debug
                            // name is set first to the class, then replaced with a name that
                            // includes the session. If that step throws, the future fails with the
                            // exception.
                            Completer releasedCompleter = new Completer();
                            releasedCompleter.cancellationFuture = new ResolvableFuture();
                            SafeFuture releasedFuture = new SafeFuture(releasedCompleter);
                            releasedCompleter.future = releasedFuture;
                            releasedCompleter.debugName = StringBuilderStarter.class;
                            try {
                                videoEncoderSession2.releasedCompleter = releasedCompleter;
                                releasedCompleter.debugName = "ReleasedFuture " + videoEncoderSession2;
                            } catch (Exception exception) {
                                releasedFuture.setException(exception);
                            }
                            videoEncoderSession2.releasedFuture = releasedFuture;
                            Completer readyCompleter = new Completer();
                            readyCompleter.cancellationFuture = new ResolvableFuture();
                            SafeFuture readyFuture = new SafeFuture(readyCompleter);
                            readyCompleter.future = readyFuture;
                            readyCompleter.debugName = StringBuilderStarter.class;
                            try {
                                videoEncoderSession2.readyCompleter = readyCompleter;
                                readyCompleter.debugName = "ReadyToReleaseFuture " + videoEncoderSession2;
                            } catch (Exception exception) {
                                readyFuture.setException(exception);
                            }
                            videoEncoderSession2.readyFuture = readyFuture;
                            // The configuration work is wrapped as a future. A kind 13
                            // KindDelegate observes it on the session's callback executor.
                            SafeFuture configuredFuture = ShortcutRepository.create(new EncoderSessionTask(videoEncoderSession2, surfaceRequest4, streamInfo2, configHolder, encoderConfig));
                            Futures.addCallback(configuredFuture, new KindDelegate(13, videoEncoderSession2), (Executor) videoEncoderSession2.callbackExecutor);
                            configureFuture = Futures.toFuture(configuredFuture);
                        }
                        // The recorder switches to the new session right away, before
                        // configuration completes.
                        recorder2.encoderSession = videoEncoderSession2;
                        // A kind 28 SessionRunnable receives the configure result on the
                        // sequential executor, including the failed future from the wrong-state
                        // path.
                        Futures.addCallback(configureFuture, new SessionRunnable(28, recorderState, videoEncoderSession2, false), sequentialExecutor);
                        return;
                    }
                }
                LogUtils.info("Recorder", "Ignore the SurfaceRequest " + surfaceRequest4 + " isServiced: " + surfaceRequest4.isServiced() + " VideoEncoderSession: " + recorder2.encoderSession + " has been configured with a persistent in-progress recording.");
                return;
            case 24:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                ContactGroup contactRequest = (ContactRequest) this.second;
                SurfaceUpdate surfaceUpdate = (SurfaceUpdate) this.third;
                // Cancellation has to run on the main thread, and the check runs before any state
                // changes.
                PreconditionChecker.checkState("Surface update cancellation should only occur on main thread.", MainThreadUtils.isMainThread());
                // The flag is set before the update is removed, so code holding the same
                // AtomicBoolean sees the cancellation even while removal is in progress.
                atomicBoolean.set(true);
                ((ArrayList) contactRequest.callbacks.items).remove(surfaceUpdate);
                contactRequest.pending.remove(surfaceUpdate);
                return;
            case 25:
                CameraControl cameraControl = (CameraControl) this.first;
                Executor executor3 = (Executor) this.second;
                ListenerCallback listenerCallback = (ListenerCallback) this.third;
                ListenerRegistry listenerRegistry = cameraControl.listeners;
                ((HashSet) listenerRegistry.listeners).add(listenerCallback);
                ((ArrayMap) listenerRegistry.executors).put(listenerCallback, executor3);
                return;
            case 26:
                ScreenFlashTask screenFlashTask = (ScreenFlashTask) this.first;
                AtomicReference atomicReference = (AtomicReference) this.second;
                Completer completer3 = (Completer) this.third;
                LogUtils.warn("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                // The UI is given an expiry of 3000 ms after the current wall-clock time, together
                // with the flash state held in the reference at this moment.
                screenFlashTask.screenFlashUi.apply(System.currentTimeMillis() + 3000L, (ScreenFlashState) atomicReference.get());
                // The completer is completed as soon as apply returns.
                completer3.set(null);
                return;
            case 27:
                FocusMeteringControl focusMeteringControl = (FocusMeteringControl) this.first;
                Completer completer4 = (Completer) this.second;
                MeteringInput meteringInput = (MeteringInput) this.third;
                // An inactive control fails the request at once and leaves every existing focus
                // state untouched.
                if (!focusMeteringControl.active) {
                    completer4.setException(new UniffiInternalError("Camera is not active."));
                    return;
                }
                Rect cropRect = ((SensorCrop) focusMeteringControl.cameraControl.cameraInfoHolder.cropProvider).getCropRect();
                Rational rational = focusMeteringControl.aspectRatio;
                // Without a stored aspect ratio, the crop rectangle's own ratio is used. For
                // example, a 4000 by 3000 crop gives 4000/3000.
                if (rational == null) {
                    Rect cropRect2 = ((SensorCrop) focusMeteringControl.cameraControl.cameraInfoHolder.cropProvider).getCropRect();
                    rational = new Rational(cropRect2.width(), cropRect2.height());
                }
                Rational rational2 = rational;
                List afPoints = (List) meteringInput.afPoints;
                // A missing max-regions value is treated as 0 and passed as the region limit. The
                // final argument differs for each metering kind: 1, 2 and 4.
                Integer maxAfRegions = (Integer) focusMeteringControl.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                List rectangles = focusMeteringControl.toRectangles(afPoints, maxAfRegions != null ? maxAfRegions.intValue() : 0, rational2, cropRect, 1);
                List aePoints = (List) meteringInput.aePoints;
                Integer maxAeRegions = (Integer) focusMeteringControl.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                List rectangles2 = focusMeteringControl.toRectangles(aePoints, maxAeRegions != null ? maxAeRegions.intValue() : 0, rational2, cropRect, 2);
                List awbPoints = (List) meteringInput.awbPoints;
                Integer maxAwbRegions = (Integer) focusMeteringControl.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                List rectangles3 = focusMeteringControl.toRectangles(awbPoints, maxAwbRegions != null ? maxAwbRegions.intValue() : 0, rational2, cropRect, 4);
                // When no AF, AE or AWB point maps to a region, the request fails with
                // IllegalArgumentException before any earlier request is disturbed.
                if (rectangles.isEmpty() && rectangles2.isEmpty() && rectangles3.isEmpty()) {
                    completer4.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    return;
                }
                CameraControl cameraControl2 = focusMeteringControl.cameraControl;
                AfCallback afCallback = focusMeteringControl.afCallback;
                ((HashSet) cameraControl2.callbacks.set).remove(afCallback);
                Completer completer5 = focusMeteringControl.focusCompleter;
                // An earlier pending focus request is failed with a cancellation message, so only
                // one completer is ever pending.
                if (completer5 != null) {
                    completer5.setException(new UniffiInternalError("Cancelled by another startFocusAndMetering()"));
                    focusMeteringControl.focusCompleter = null;
                }
                ((HashSet) focusMeteringControl.cameraControl.callbacks.set).remove(null);
                Future future2 = focusMeteringControl.autoCancelFuture;
                if (future2 != null) {
                    future2.cancel(true);
                    focusMeteringControl.autoCancelFuture = null;
                }
                // The new completer is stored only after the earlier one and its auto-cancel timer
                // have been cleared.
                focusMeteringControl.focusCompleter = completer4;
                MeteringRectangle[] emptyRectangles = FocusMeteringControl.EMPTY_RECTANGLES;
                MeteringRectangle[] afRegions = (MeteringRectangle[]) rectangles.toArray(emptyRectangles);
                MeteringRectangle[] aeRegions = (MeteringRectangle[]) rectangles2.toArray(emptyRectangles);
                MeteringRectangle[] awbRegions = (MeteringRectangle[]) rectangles3.toArray(emptyRectangles);
                ScheduledExecutor scheduledExecutor = focusMeteringControl.scheduler;
                CameraControl cameraControl3 = focusMeteringControl.cameraControl;
                AfCallback afCallback2 = focusMeteringControl.afCallback;
                ((HashSet) cameraControl3.callbacks.set).remove(afCallback2);
                Future future3 = focusMeteringControl.autoCancelFuture;
                if (future3 != null) {
                    future3.cancel(true);
                    focusMeteringControl.autoCancelFuture = null;
                }
                // Any pending timeout from the earlier request is cancelled, so only this
                // request's timers remain scheduled.
                Future future4 = focusMeteringControl.timeoutFuture;
                if (future4 != null) {
                    future4.cancel(true);
                    focusMeteringControl.timeoutFuture = null;
                }
                focusMeteringControl.afRegions = afRegions;
                focusMeteringControl.aeRegions = aeRegions;
                focusMeteringControl.awbRegions = awbRegions;
                long sessionUpdateId;
                // With AF regions present, AF is marked active and triggered after the session
                // config update. Otherwise AF is marked skipped and only the config is updated.
                // Both paths keep the update id for the callback.
                if (afRegions.length > 0) {
                    focusMeteringControl.afActive = true;
                    focusMeteringControl.afSkipped = false;
                    sessionUpdateId = cameraControl3.updateSessionConfig();
                    focusMeteringControl.triggerAf(true);
                } else {
                    focusMeteringControl.afActive = false;
                    focusMeteringControl.afSkipped = true;
                    sessionUpdateId = cameraControl3.updateSessionConfig();
                }
                focusMeteringControl.trigger = 0;
                // The callback records whether getStatus(1) returned 1, along with the session
                // update id from above.
                boolean autoFocusSupported = cameraControl3.getStatus(1) == 1;
                AfCallback afCallback3 = new AfCallback(focusMeteringControl, autoFocusSupported, sessionUpdateId);
                focusMeteringControl.afCallback = afCallback3;
                cameraControl3.addCallback(afCallback3);
                // Each request takes the next id, and the timeout and auto-cancel jobs are built
                // with that id.
                long requestId = focusMeteringControl.nextRequestId + 1L;
                focusMeteringControl.nextRequestId = requestId;
                CompletableJob completableJob = new CompletableJob(focusMeteringControl, requestId, 0);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // A fixed 5000 ms timeout job, flag 0, is always scheduled for this request.
                focusMeteringControl.timeoutFuture = scheduledExecutor.schedule(completableJob, 5000L, timeUnit);
                long autoCancelDelay = meteringInput.delay;
                // Auto-cancel, flag 1, is scheduled only for a positive delay. A delay of zero or
                // less leaves autoCancelFuture null.
                if (autoCancelDelay > 0L) {
                    focusMeteringControl.autoCancelFuture = scheduledExecutor.schedule(new CompletableJob(focusMeteringControl, requestId, 1), autoCancelDelay, timeUnit);
                    return;
                }
                return;
            case 28:
                KindDelegate kindDelegate = (KindDelegate) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                Format format2 = (Format) this.third;
                ((UniffiErrorHandler) kindDelegate.source).handle(bitmap, format2);
                return;
            default:
                SuggestionType suggestionType = (SuggestionType) this.first;
                AuthProvider authProvider = (AuthProvider) this.second;
                Registry registry = (Registry) this.third;
                // The credentials are read first, before the error code is checked, even though
                // the retry path below does not use them.
                EditHolder editHolder = suggestionType.holder;
                Credentials credentials = authProvider.getCredentials();
                Metadata metadata = suggestionType.entry;
                String title = (String) metadata.title;
                String description = (String) metadata.description;
                EditSession editSession = (EditSession) editHolder.session;
                RequestBuilder requestBuilder = editSession.builder;
                int errorCode = registry.code;
                // Code 7003 during status 1 to 6 triggers a retry instead of an export. The plan,
                // the pending work and the builder are reset, builder state becomes 6 and status
                // becomes 0.
                if (errorCode == 7003) {
                    int status = editSession.status;
                    if (status == 5 || status == 6 || status == 1 || status == 2 || status == 3 || status == 4) {
                        editSession.plan = null;
                        editSession.pending = null;
                        requestBuilder.reset();
                        requestBuilder.state = 6;
                        editSession.status = 0;
                        // The retry resubmits with a fresh SubmitParams for the same media source,
                        // options and output file. A null media source throws NullPointerException
                        // here.
                        editSession.submit(editSession.loader, new SubmitParams(Objects.requireNonNull(editSession.mediaSource), editSession.options, editSession.outputFile, 0, null, false), editSession.outputFile, 0L);
                        return;
                    }
                }
                ((AuthProvider) requestBuilder.auth).attach(credentials);
                // Title and description replace the builder's values only when non-null. Otherwise
                // earlier values stay.
                if (title != null) {
                    requestBuilder.title = title;
                }
                if (description != null) {
                    requestBuilder.description = description;
                }
                requestBuilder.registry = registry;
                // prepare runs before the plan is built, and the export task is posted with -1 and
                // flushed at once, so it is processed before metrics are gathered.
                editSession.prepare();
                EditPlan plan = requestBuilder.build();
                CallbackQueue callbackQueue = editSession.executor;
                callbackQueue.post(-1, new ExportTask(editSession, plan, registry));
                callbackQueue.flush();
                if (editSession.isActive()) {
                    IntHolder progressHolder = new IntHolder();
                    int progress;
                    // Progress counts only when getProgress returns 2. Any other result records
                    // -1, which leaves the error index unset.
                    if (editSession.getProgress(progressHolder) == 2) {
                        progress = progressHolder.value;
                    } else {
                        progress = -1;
                    }
                    MetricsCollector collector = editSession.metrics;
                    MetricsReporter metricsReporter = collector.reporter;
                    // The event builder starts from createBuilder(3), and the raw error code is
                    // mapped through the collector's error code table with 1 as the second
                    // argument.
                    EditingEndedEvent.Builder builder = collector.createBuilder(3).setErrorCode(MetricsCollector.errorCodes.get(errorCode, 1));
                    if (progress != -1) {
                        MetricsBuilderHelper.setErrorIndex(builder, progress);
                    }
                    ArrayList mediaItems = MetricsCollector.mediaItemsOf(plan.items);
                    // Media items are added in the order the plan lists them.
                    for (int i = 0; i < mediaItems.size(); i++) {
                        MetricsBuilderHelper.addMediaItem(builder, (MediaItemInfo) mediaItems.get(i));
                    }
                    MetricsBuilderHelper.setDuration(builder, MetricsCollector.durationOf(plan));
                    EditingEndedEvent event = builder.build();
                    // The event is sent at most once. With no session attached, nothing is sent
                    // and reported stays false, so a later attempt can still send it.
                    if (!metricsReporter.reported) {
                        EditingSession session = metricsReporter.session;
                        if (session != null) {
                            session.reportEditingEndedEvent(event);
                            metricsReporter.reported = true;
                        }
                    }
                    // A failure while closing the reporter is logged and does not stop the status
                    // reset below.
                    try {
                        StringFormat.closeReporter(metricsReporter);
                    } catch (Exception exception) {
                        Assertions.error("EditingMetricsCollector", "error while closing the metrics reporter", exception);
                    }
                }
                // Status and pending work are cleared on every non-retry path, whether or not the
                // session was active.
                editSession.status = 0;
                editSession.pending = null;
                return;
        }
    }

    /**
     * Builds the kind 11 task; the payload goes in the third slot and the callback in its own field.
     */
    public SwitchRunnable(EventScheduler eventScheduler, EventContext eventContext, ScheduleCallback callback, EventPayload eventPayload) {
        this.kind = 11;
        this.first = eventScheduler;
        this.second = eventContext;
        this.third = eventPayload;
        this.callback = callback;
    }

    /**
     * Builds the kind 1 task. The message goes in the second slot and the cause in the third, to
     * be wrapped only when the task runs.
     */
    public SwitchRunnable(FailureCallback failureCallback, int errorType, String message, Throwable cause) {
        this.kind = 1;
        this.first = failureCallback;
        this.second = message;
        this.third = cause;
    }

    /**
     * Builds the kind 19 task. When it runs, it writes the config into the saver's store and
     * completes the completer, failing it on a RuntimeException.
     */
    public SwitchRunnable(ConfigSaver configSaver, UseCaseConfig useCaseConfig, Completer completer) {
        this.kind = 19;
        Map map = Collections.EMPTY_MAP;
        this.first = configSaver;
        this.second = useCaseConfig;
        this.third = completer;
    }
}
