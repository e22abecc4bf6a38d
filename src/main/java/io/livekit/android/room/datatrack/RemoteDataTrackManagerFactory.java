/*
 * Contract for building a remote data track manager API from a RemoteParticipantRegistry and an
 * a0_2.
 */
package io.livekit.android.room.datatrack;

import gi.a0_2;

import app.datatrack2.RemoteParticipantRegistry;
import app.datatrack2.RemoteDataTrackManagerApi;

public interface RemoteDataTrackManagerFactory {
  public RemoteDataTrackManagerApi create(RemoteParticipantRegistry pr, a0_2 dec);
}
