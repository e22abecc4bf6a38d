package io.livekit.android.room.datatrack;

import app.datatrack.BadCiphertextException;
import app.datatrack.BadHeaderException;
import app.datatrack.BadKeyException;
import app.datatrack.BadNonceException;
import app.datatrack.BadTagException;
import app.datatrack.ConnectionLostException;
import app.datatrack.CryptoException;
import app.datatrack.EmptyInputException;
import app.datatrack.InvalidFormatException;
import app.datatrack.KeyTooLongException;
import app.datatrack.KeyTooShortException;
import app.datatrack.ProviderBusyException;
import app.datatrack.ProviderClosedException;
import app.datatrack.ProviderException;
import app.datatrack.TransportError;
import app.datatrack.UnknownTypeException;
import app.datatrack.VersionMismatchException;

import util.Logger;

/**
 * Maps errors from the data-track layer onto the SDK's own exception types. The original error is
 * always kept as the cause.
 */
public final class DataTrackExceptionKt {
  /**
   * The first matching instanceof wins, so if one of these types extends another, the subtype's
   * branch must come first.
   */
  public static final DataTrackPublishException toSdk(CryptoException error) {
    String message;
    if (error instanceof BadCiphertextException) {
      message = error.getMessage();
      // A null message becomes an empty string, so the SDK exception never carries a null message.
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.NotAllowed(message, error);
    } else if (error instanceof KeyTooLongException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.DuplicateName(message, error);
    } else if (error instanceof BadTagException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.InvalidName(message, error);
    } else if (error instanceof BadHeaderException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.Timeout(message, error);
    } else if (error instanceof BadKeyException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.LimitReached(message, error);
    } else if (error instanceof EmptyInputException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.Disconnected(message, error);
    } else if (error instanceof BadNonceException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.InvalidSchema(message, error);
    } else if (error instanceof KeyTooShortException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPublishException.Internal(message, error);
    } else {
      Logger.unreachable();
      return null;
    }
  }

  /**
   * The first matching instanceof wins, so the order of branches matters if these types share a
   * hierarchy.
   */
  public static final DataTrackPushFrameException toSdk(ProviderException error, DataTrackFrame frame) {
    String message;
    if (error instanceof ProviderBusyException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      return new DataTrackPushFrameException.TrackUnpublished(message, error);
    } else if (error instanceof ProviderClosedException) {
      message = error.getMessage();
      if (message == null) {
        message = "";
      }

      // Only this branch passes the frame on, so the caller can get the frame that was not queued.
      return new DataTrackPushFrameException.QueueFull(message, frame, error);
    } else {
      Logger.unreachable();
      return null;
    }
  }

  /**
   * The first matching instanceof wins. A null message becomes an empty string, as in the other
   * overloads.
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
      Logger.unreachable();
      return null;
    }
  }
}
