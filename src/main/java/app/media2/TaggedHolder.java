/*
 * A single tagged object implements many unrelated callback and adapter interfaces, keeping an int
 * kind and an untyped payload that each constructor sets. Each interface method casts the payload
 * to the type it needs. The methods onFailure, onSuccess and decode switch on kind to choose a
 * behaviour, and the int constructor picks a quirk or state object by kind. The image path goes
 * from decodeAndClose to either encodeYuvToJpeg or readImageBytes, and the source image is closed
 * on every exit. Parcel-backed instances built from a Base64 string are read field by field
 * through readPackedLong and readFloatOrZero.
 */
package app.media2;

import app.actions.SelectionMode;
import app.actions.TrackSlot;

import remote.Holder;
import remote.ListenerBinder;
import remote.ParcelableBinder;
import remote.ParcelableData;

import stream.ByteSource;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.media.Image;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.util.Base64;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import dynamicrange.DynamicRangeProfilesWrapper;
import dynamicrange.EmptyDynamicRanges;

import app.datatrack.Cleanable;

import app.media.LayoutState;
import app.media.MarginLayoutParams;
import app.media.RenderListener;

import app.session.DrmIds;

import app.status.ChatSyncTask;
import app.status.PointerEventScope;
import app.status.SyncSession;

import app.sticker.ObjectConverter;

import app.support2.ColorUtil;
import app.support2.JpegEncoder;
import app.support2.PreconditionChecker;

import app.ui.CueList;

import quirks.QuirkRegistry;

import audio.ErrorEvent;
import audio.EventDispatcher;
import audio.PlayerState;

import reporting.Reporter;

import collect.MediaFlowCollector;

import drm.Cursor;
import drm.Listener;
import drm.Range;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import call.Caller;
import call.ContinuationListener;
import call.Outcome;
import call.ResponseHolder;
import call.ResultConverter;

import capture.CaptureException;
import capture.ClosableResource;
import capture.ImageProxy;

import haptics.EventQueue;
import haptics.PointerEvent;

import textview.TextViewHolder;

import com.google.gson.stream.JsonReader;

import encoding.EncodeRequest;

import exifio.ExifStream;

import graphics.ColorValue;
import graphics.JpegQuirkHolder;

import binder.BaseProxy;
import binder.Marshal;

import exif.ExifData;
import exif.ExifDefaults;

import helpers.BooleanHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.Cleaner;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.functions.Function2;

import json.DocumentException;
import json.JsonAdapter;

import futures.Decoder;

import okhttp3.MediaType;
import net.jalvovia.ResponseBody;
import net.jalvovia.SourceReader;

import state.Updater;

import encoder.EncodeException;

import processing.ImageData;
import processing.Runnable;

import kotlin.text.Charsets;

import completion.Callback;

import textedit.TextFieldValue;

import logging.Assertions;

import continuation.ResultSink;

import v4.Checks;
import v4.Unspecified;

import tasks.FrameConsumer;

import kotlin.Result.Failure;

import flow.CoroutineScopeHolder;

import flowsource.FlowSource;

import camera.CharacteristicsHolder;

import codec.ReporterHolder;

public final class TaggedHolder
      implements FrameConsumer, ObjectConverter, Decoder,
    CoroutineScopeHolder,
    ContinuationListener,
    ResultConverter,
    SyncSession,
    RenderListener,
    Cleanable {
  /**
   * Fixed at construction. It is the selector for the switches in the int constructor, onFailure,
   * onSuccess and decode; kinds that are not listed there fall to the default branch or do
   * nothing.
   */
  public final int kind;

  /**
   * Its runtime type depends on the constructor used. Each method casts it unconditionally, so
   * calling a method meant for another kind throws ClassCastException.
   */
  public Object payload;

  public TaggedHolder(int kind) {
    this.kind = kind;
    // Kind 9 looks up one quirk and kind 25 creates a state holding false. Every other kind,
    // including ones that later mean something unrelated, stores the small-display quirk lookup.
    switch (kind) {
      case 9:
        payload = QuirkRegistry.QUIRKS.findFirstOf(ExtraSupportedSurfaceCombinationsQuirk.class);
        return;
      case 25:
        payload = Updater.createState(Boolean.FALSE);
        return;
      default:
        payload = QuirkRegistry.QUIRKS.findFirstOf(SmallDisplaySizeQuirk.class);
        return;
    }
  }

  private void ignoreError(Throwable error) {
    // Do nothing
  }

  /**
   * Encodes a YUV frame to JPEG bytes already cropped to imageData.crop, then parses Exif back out
   * of those bytes. For a crop of (100,50)-(740,530), the result is 640x480 with crop
   * (0,0,640,480), and the matrix is shifted by (-100,-50). Encoder and Exif failures are both
   * rethrown as CaptureException with the cause attached.
   */
  public static ImageData encodeYuvToJpeg(EncodeRequest encodeRequest) throws CaptureException {
    ImageData imageData = encodeRequest.image;
    ImageProxy imageProxy = (ImageProxy) imageData.data;
    Rect crop = imageData.crop;
    byte[] jpegBytes;
    try {
      jpegBytes = JpegEncoder.encode(imageProxy, crop, encodeRequest.quality, imageData.rotation);
    } catch (EncodeException e) {
      throw new CaptureException(
          "Failed to encode the image to JPEG.", e);
    }
    ExifData exifData;
    try {
      exifData = new ExifData(
          new ExifStream(new ByteArrayInputStream(jpegBytes)));
    } catch (IOException e) {
      throw new CaptureException(
          "Failed to extract Exif from YUV-generated JPEG", e);
    }
    RectF normalizedRect = ExifDefaults.NORMALIZED_RECT;
    // The bytes are already cropped, so the transform is shifted by the crop origin.
    Matrix matrix = new Matrix(imageData.matrix);
    matrix.postTranslate(-crop.left, -crop.top);
    return new ImageData(
        jpegBytes,
        exifData,
        /* format= */ ImageFormat.JPEG,
        /* size= */ new Size(crop.width(),
                             crop.height()),
        /* crop= */ new Rect(/* left= */ 0,
                             /* top= */ 0,
                             crop.width(),
                             crop.height()),
        /* rotation= */ imageData.rotation,
        /* matrix= */ matrix,
        /* metadata= */ imageData.metadata
    );
  }

  /**
   * Returns a kind-1 holder wrapping the profiles only on API 33+ when the characteristic is
   * present. On older devices, or when the value is null, it returns the shared EmptyDynamicRanges
   * instance instead.
   */
  public static TaggedHolder fromCameraCharacteristics(CharacteristicsHolder characteristics) {
    int sdkVersion = Build.VERSION.SDK_INT;
    TaggedHolder fromCameraCharacteristics = null;
    if (sdkVersion >= 33) {
      DynamicRangeProfiles dynamicRangeProfiles;
      dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.
          get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);

      if (dynamicRangeProfiles != null) {
        PreconditionChecker.checkArgument("DynamicRangeProfiles can only be converted to "
            + "DynamicRangesCompat on API 33 or higher.", sdkVersion >= 33);
        fromCameraCharacteristics
            = new TaggedHolder(1, new DynamicRangeProfilesWrapper(dynamicRangeProfiles));
      }
    }
    return fromCameraCharacteristics != null? fromCameraCharacteristics: EmptyDynamicRanges.INSTANCE;
  }

  @Override
  public int getBottomWithMargin(View view) {
    // Adds the view bottom, the bottom of the layout params' bounds, and the bottom margin. For
    // example, 200 + 4 + 8 gives 212.
    ViewGroup.MarginLayoutParams margin = (MarginLayoutParams) view.getLayoutParams();
    return  view.getBottom() + ((MarginLayoutParams) view.getLayoutParams()).bounds.bottom + margin.bottomMargin;
  }

  public UUID getDrmUuid() { return DrmIds.DEFAULT_UUID; }

  public int getTrackType() {
    return 1;
  }

  /**
   * Logs first, then posts an ErrorEvent with code 5 to the dispatcher's handler. With no handler,
   * the error is only logged.
   */
  public void onAudioSinkError(Exception audioSinkError) {
    Assertions.logError("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
    EventDispatcher eventDispatcher = ((PlayerState) payload).eventDispatcher;
    Handler handler = eventDispatcher.handler;
    if (handler != null) {
      handler.post(new ErrorEvent(eventDispatcher, audioSinkError, 5));
    }
  }

  /**
   * Returns the plane-0 bytes as the image data, keeping size, crop, rotation, matrix and metadata
   * unchanged. The Exif from the request must be non-null or requireNonNull throws.
   */
  public ImageData readImageBytes(EncodeRequest encodeRequest, int format) {
    ImageData imageData = encodeRequest.image;
    JpegQuirkHolder jpegQuirk = (JpegQuirkHolder) payload;
    ImageProxy imageProxy = (ImageProxy)imageData.data;

    int jpegStartPosition = 0;
    byte[] jpegBytes;

    // With the quirk, data before the JPEG start marker is stripped from the copied bytes.
    if (jpegQuirk.quirk != null) {
      ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
      int bufferSize = buffer.capacity();
      jpegBytes = new byte[bufferSize];
      buffer.rewind();
      buffer.get(jpegBytes);

      // Both cursors start at 2, past the first two bytes. Each segment length is big-endian and
      // counts its own two length bytes: length bytes 0x00 0x10 give 16, so the cursor advances 18
      // to the next marker.
      int searchPosition = 2;
      int markerPosition = 2;
      while (true) {
        byte markerByte;
        if (markerPosition + 4 <= bufferSize && (markerByte = jpegBytes[markerPosition]) == (byte) 0xFF) {
          // Skip over segments until the start-of-scan marker.
          if (markerByte != (byte) 0xFF || jpegBytes[markerPosition + 1] != (byte) 0xDA) {
            int elementSize = (jpegBytes[markerPosition + 2] & 0xFF) << 8 | (jpegBytes[markerPosition + 3] & 0xFF);
            markerPosition += elementSize + 2;
            continue;
          }
        } else {
          // Look for the start-of-image marker.
          while (true) {
            int next = searchPosition + 1;
            // If no start-of-image pair is found before the end, the loop exits and jpegBytes
            // keeps the whole copied buffer.
            if (next >= bufferSize) {
              jpegStartPosition = -1;
              break;
            }
            if (jpegBytes[searchPosition] == (byte) 0xFF && jpegBytes[next] == (byte) 0xD8) {
              jpegStartPosition = searchPosition;
              break;
            }
            searchPosition = next;
          }
          if (jpegStartPosition == -1) {
            break;
          }
        }
        // Copies from the found start-of-image position up to the buffer limit rather than its
        // capacity.
        jpegBytes = Arrays.copyOfRange(jpegBytes, jpegStartPosition, buffer.limit());
        break;
      }

    } else {
      // Without the quirk, the whole plane buffer is copied from position 0 after rewind.
      ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
      jpegBytes = new byte[buffer.capacity()];
      buffer.rewind();
      buffer.get(jpegBytes);
    }

    ExifData exifData = Objects.requireNonNull(imageData.exif);

    return new ImageData(
        jpegBytes,
        exifData,
        format,
        imageData.size,
        imageData.crop,
        imageData.rotation,
        imageData.matrix,
        imageData.metadata
    );
  }

  public void onDetach(Listener eventListener) {}

  public void setCursorOrSelection(TextFieldValue value, long position, boolean isStartOfSelection, PointerEventScope scope) {
    ChatSyncTask manager = (ChatSyncTask) payload;
    // Applies the selection change, then shows cursor handles when the resulting selection is
    // collapsed and selection handles otherwise.
    manager.setHandleState(BooleanHelper.isCollapsed(
        ChatSyncTask.updateSelection(manager, value, position, isStartOfSelection, false, scope, false))
        ? SelectionMode.Cursor : SelectionMode.Selection);
  }

  /**
   * Routes by image format: 35 goes through encodeYuvToJpeg, 256 and 4101 are copied by
   * readImageBytes, and any other value throws IllegalArgumentException. The image proxy is closed
   * on failure and after success. Every throwable, checked or not, leaves through sneakyThrow
   * without being wrapped.
   */
  public Object decodeAndClose(Object obj) throws Exception {
    try {
      EncodeRequest encodeRequest = (EncodeRequest) obj;
      ImageData imageData = encodeRequest.image;
      int format;
      try {
        format = imageData.format;
      } catch (Throwable error) {
        ((ImageProxy) imageData.data).close();
        throw error;
      }
      // The source is captured before processing so it can still be closed after the result is
      // built.
      Object source = imageData.data;
      ImageData result;
      try {
        if (format != 35) {
          if (format == 256 || format == 4101) {
            result = readImageBytes(encodeRequest, format);
          } else {
            throw new IllegalArgumentException("Unexpected format: " + format);
          }
        } else {
          result = encodeYuvToJpeg(encodeRequest);
        }
      } catch (Throwable error) {
        ((ImageProxy)imageData.data).close();
        throw error;
      }
      ((ImageProxy) source).close();
      return result;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public boolean isYearAtOrBefore(int year) {
    // Inclusive: a year equal to the stored date's year returns true.
    return year <= ((LocalDate) payload).getYear();
  }

  @Override
  public int getTopWithMargin(View view) {
    ViewGroup.MarginLayoutParams margin = (MarginLayoutParams) view.getLayoutParams();
    // Mirror of getBottomWithMargin, subtracting instead. Top 100, bounds top 4 and margin 8 give
    // 88.
    return  view.getTop() - ((MarginLayoutParams) view.getLayoutParams()).bounds.top - margin.topMargin;
  }

  /**
   * Reads one long from the parcel and adjusts only its low six bits. Values below 16 there are
   * returned unchanged; for example 20 becomes 21, while 10 stays 10.
   */
  public long readPackedLong() {
    int ColorMask = ColorValue.MASK;
    long value = ((Parcel) payload).readLong();
    long dim = 64L - 1L;
    long dimValue = value & dim;
    // Low six bits of 16 or more are incremented by one.
    if (dimValue < 16L) return value;
    else return value & (~dim) | (dimValue + 1L);
  }

  public long readFloatOrZero() {
    Parcel parcel = (Parcel) payload;
    byte bits;
    // The leading byte is a tag: 1 selects 1<<32 and 2 selects 2<<32. Any other tag returns
    // UNSPECIFIED without reading a float, so the parcel advances by one byte only.
    bits = parcel.readByte();
    int TextUnitTypeSp = 1;
    int TextUnitTypeEm = 2;
    long dimValue;
    if (bits == TextUnitTypeSp) {
      dimValue = 4294967296L;
    } else if (bits == TextUnitTypeEm) {
      dimValue = 8589934592L;
    } else {
      dimValue = 0L;
    }
    if (Checks.isEqual(dimValue, 0L)) {
      return Unspecified.UNSPECIFIED;
    } else {
      float dimSizeValue = parcel.readFloat();
      return ColorUtil.fromBits(dimValue, dimSizeValue);
    }
  }

  @Override
  public void onStart() {
  }

  public void onAttach(Listener eventListener) {}

  @Override
  public int getBufferCount() {
    return ((LayoutState) payload).getCount();
  }

  public ByteBuffer getBuffer2() {
    return ((Image.Plane)payload).getBuffer();
  }

  @Override
  public void onResult(Caller call, Outcome response) {
    // A successful call resumes with the response value. Otherwise it resumes with a Failure
    // wrapping the whole response in a ResponseHolder.
    if(response.state.isSuccess()) ((ResultSink) payload).resumeWith(response.value);
    else ((ResultSink) payload).resumeWith(new Failure(new ResponseHolder(response)));
  }

  public Range getAudioProfile() {
    return null;
  }

  @Override
  public Object collectFlow(Function2 collector, SuspendLambda continuation) {
    // Wraps the collector with no closeable and a count of 0, then delegates collection to the
    // payload's scope.
    return ((CoroutineScopeHolder) payload).collectFlow(new MediaFlowCollector(collector, /* closeable= */ null, /* count= */ 0), continuation);
  }

  @Override
  public View viewAt(int index) { return ((LayoutState) payload).getChildAt(index); }

  @Override
  public void onError(Caller call, Throwable error) {
    ((ResultSink) payload).resumeWith(new Failure(error));
  }

  @Override
  public int getAvailableBytes() {
    LayoutState layoutState = (LayoutState) payload;
    // Remaining space is the total minus the current offset; for example, total 100 at offset 30
    // leaves 70.
    return layoutState.total - layoutState.getOffset();
  }

  public Cursor getImageBuffer() {
    return (Cursor) payload;
  }

  @Override
  public FlowSource getContext() {
    return ((CoroutineScopeHolder) payload).getContext();
  }

  @Override
  public boolean isBeforeStartOfDay(long timeMillis) {
    // Compares against midnight of the stored date in UTC epoch millis, inclusive of that instant.
    return timeMillis <= ((LocalDate) payload).atStartOfDay().
        toInstant(ZoneOffset.UTC).toEpochMilli();
  }

  @Override
  public void onFailure(Throwable cause) {
    // Kind 10 reports codec exceptions with code 1 and everything else with code 0. Kind 23 closes
    // the held resource, and other kinds ignore the failure.
    switch(kind) {
      case 10: {
        boolean isCodecException = cause instanceof MediaCodec.CodecException;
        Reporter report = (Reporter) ((ReporterHolder) payload).reporter;
        if (isCodecException) {
          Throwable err = (MediaCodec.CodecException)cause;
          report.report(1, err, err.getMessage());
        } else {
          report.report(0, cause, cause.getMessage());
        }
        return;
      }
      case 23: {
        ((ClosableResource) payload).close();
        return;
      }
    }
  }

  public int getPixelStride2() {
    return ((Image.Plane) payload).getPixelStride();
  }

  public int getRowStride2() {
    return ((Image.Plane) payload).getRowStride();
  }

  @Override
  public boolean tryStartCursor(long startTime, PointerEventScope scope) {
    ChatSyncTask manager = (ChatSyncTask) payload;
    // Starting requires a ready manager, non-empty text, and a slot with a track; if any is
    // missing, nothing changes and false is returned.
    if (manager.isReady()) {
      if (manager.getValue().annotatedString.text.length() != 0) {
        TrackSlot slot = manager.slot;
        if (slot != null) {
          if (slot.getTrack() != null) {
            EventQueue queue = manager.queue;
            if (queue != null) {
              queue.offer(new PointerEvent(1, 3));
            }
            // The start time is stored and the anchor reset to -1 before update, so the following
            // setCursorOrSelection call works from this press position as a fresh selection start.
            manager.startTime = startTime;
            manager.anchor = -1;

            manager.update(true);

            setCursorOrSelection(manager.getValue(), manager.startTime, true, scope);
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public void clean() {
    ((Cleaner.Cleanable) payload).clean();
  }

  @Override
  public void accept(Object record, Object contract) {
    ParcelableData pdu = (ParcelableData) payload;
    com.google.android.gms.common.internal.a_2 controller = (Holder) record;
    var callback = (Callback) contract;
    var listenerBinder = new ListenerBinder(callback, 0);
    BaseProxy binder = (ParcelableBinder) controller.q();
    // Writes the interface token, the listener binder and then the payload into a fresh parcel in
    // that order, and transacts with code 1.
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(binder.descriptor);
    int flags = Marshal.FLAGS;
    data.writeStrongBinder(listenerBinder);
    Marshal.write(data, pdu);
    binder.transact(data, 1);
  }

  @Override
  public boolean isReadyAt(long time, PointerEventScope scope) {
    ChatSyncTask manager = (ChatSyncTask) payload;
    // Same checks as tryStartCursor, but it only extends the selection to time with
    // isStartOfSelection false and leaves the start time and anchor alone.
    if (!manager.isReady() || manager.getValue().annotatedString.text.length() == 0 ||
        manager.slot == null || manager.slot.getTrack() == null) {
      return false;
    }
    setCursorOrSelection(manager.getValue(), time, false, scope);
    return true;
  }

  @Override
  public Object decode(Object responseBody) {
    // Kind 15 delegates to the inner converter and wraps its result in Optional, so a null result
    // becomes empty. Other kinds parse the body as one JSON document.
    switch(kind) {
      case 15: {
        ResponseBody body = (ResponseBody) responseBody;
        return Optional.ofNullable(((ResultConverter) payload).decode(body));
      }
      default: {
        ResponseBody response = ((ResponseBody) responseBody);

        SourceReader reader = response.charStream;
        // The char reader is created once and cached on the response. It uses the content type's
        // charset, falling back to UTF-8 when there is no content type or no charset.
        if (reader == null) {
          ByteSource source = response.source();
          MediaType contentType = response.contentType();
          Charset charset;
          if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
            charset = Charsets.UTF_8;
          }
          reader = new SourceReader(source, charset);
          response.charStream = reader;
        }
        JsonReader requestParser = new JsonReader(reader);
        requestParser.setStartState(2);

        Object result;
        try {
          result = ((JsonAdapter) payload).read(requestParser);
          // 10 marks the end of the document.
          if (requestParser.peekToken() != 10) {
            throw new DocumentException("JSON document was not fully consumed.");
          }
        } finally {
          // The response is closed even when parsing or the trailing-content check throws.
          response.close();
        }
        return result;
      }
    }
  }

  @Override
  public void onSuccess(Object result) {
    // Kinds 10 and 23 ignore success; every other kind runs the payload as a Runnable.
    switch (kind) {
      case 10:
        return;
      case 23:
        return;
      default:
        ((Runnable) payload).run();
        return;
    }
  }

  /**
   * The unchecked cast lets a checked throwable be rethrown from a method that does not declare
   * it; the returned type is only there so callers can write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Kind 5 is used by the date comparisons isYearAtOrBefore and isBeforeStartOfDay.
   */
  public TaggedHolder(LocalDate date) {
    this.kind = 5;
    ZoneOffset UTC = ZoneOffset.UTC;
    payload = date;
  }

  public TaggedHolder(TextView view) {
    kind = 26;
    payload = new TextViewHolder(view);
  }

  /**
   * Kind 27 holds the JPEG quirk lookup that readImageBytes checks before stripping leading bytes.
   */
  public TaggedHolder(CueList cues) {
    this.kind = 27;
    JpegQuirkHolder quirkHolder = new JpegQuirkHolder();
    quirkHolder.quirk = (IncorrectJpegMetadataQuirk)cues.findFirstOf(IncorrectJpegMetadataQuirk.class);
    this.payload = quirkHolder;
  }

  /**
   * Kind 0 stores a map filled from the given bindings.
   */
  public TaggedHolder(Set possibleAdapters) {
    this.kind = 0;
    this.payload = new HashMap();
    for(Object possible: possibleAdapters) {
      Binding adapter = (Binding) possible;
      ((HashMap) payload).put(BindingKey.class, adapter.value);
    }
  }

  public TaggedHolder(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  /**
   * The middle argument is ignored.
   */
  public TaggedHolder(int kind, Object unused, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  /**
   * Leaves payload null, so only methods that never touch it are usable.
   */
  public TaggedHolder(int kind, boolean subview) {
    this.kind = kind;
  }

  /**
   * Kind 2 Base64-decodes the input into a fresh Parcel and rewinds it to position 0, so the first
   * readPackedLong or readFloatOrZero reads from the start.
   */
  public TaggedHolder(String input){
    this.kind = 2;
    Parcel parcel = Parcel.obtain();
    this.payload = parcel;
    byte[] decoded = Base64.decode(input, Base64.DEFAULT);
    parcel.unmarshall(decoded, 0, decoded.length);
    parcel.setDataPosition(0);
  }
}
