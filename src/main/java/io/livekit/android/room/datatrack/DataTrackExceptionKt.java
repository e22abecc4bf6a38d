/*
 * Converts internal data track error types into the SDK's public exception classes, with one
 * overload each for publish, frame-push and subscribe failures. Every overload tests the error
 * against a chain of instanceof checks, copies its message and passes the original error along to
 * the new exception. The frame-push overload also carries the rejected frame into its queue-full
 * exception.
 */
package io.livekit.android.room.datatrack;

import gi.g0_2;
import gi.j0_2;
import gi.k0_2;
import gi.m0_2;
import gi.i0;
import app.datatrack.ConnectionLostException;
import gi.o0;
import gi.l0_2;
import app.datatrack.InvalidFormatException;
import gi.h0_2;
import gi.n0_2;
import gi.p0_2;
import gi.q0_2;
import gi.r0_2;
import app.datatrack.TransportError;
import app.datatrack.UnknownTypeException;
import app.datatrack.VersionMismatchException;

import a7.e_2;

public final class DataTrackExceptionKt {
  public static final DataTrackPublishException toSdk(o0 error) {
    // A null message from the source error is replaced by an empty string, so the new exception
    // never gets null; for example, a g0_2 with no message becomes NotAllowed("", error).
    String message;
    if (error instanceof g0_2) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.NotAllowed(message, error);
    } else if (error instanceof h0_2) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.DuplicateName(message, error);
    } else if (error instanceof i0) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.InvalidName(message, error);
    } else if (error instanceof j0_2) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.Timeout(message, error);
    } else if (error instanceof k0_2) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.LimitReached(message, error);
    } else if (error instanceof l0_2) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.Disconnected(message, error);
    } else if (error instanceof m0_2) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.InvalidSchema(message, error);
    } else if (error instanceof n0_2) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.Internal(message, error);
    } else {
      e_2.a();
      return null;
    }
  }

  /**
   * Only the queue-full branch uses frame; the unpublished branch ignores it.
   */
  public static final DataTrackPushFrameException toSdk(r0_2 error, DataTrackFrame frame) {
    String message;
    if (error instanceof p0_2) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPushFrameException.TrackUnpublished(message, error);
    } else if (error instanceof q0_2) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPushFrameException.QueueFull(message, frame, error);
    } else {
      e_2.a();
      return null;
    }
  }

  /**
   * Maps four TransportError subclasses to subscribe exceptions, with the same empty-string
   * default when the message is missing.
   */
  public static final DataTrackSubscribeException toSdk(TransportError error) {
    String message;
    if (error instanceof ConnectionLostException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackSubscribeException.Unpublished(message, error);
    } else if (error instanceof VersionMismatchException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackSubscribeException.Timeout(message, error);
    } else if (error instanceof UnknownTypeException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackSubscribeException.Disconnected(message, error);
    } else if (error instanceof InvalidFormatException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackSubscribeException.Internal(message, error);
    } else {
      e_2.a();
      return null;
    }
  }
}
