package io.livekit.android.room.datatrack;

import app.datatrack.Encryptor;

import datatrackmanager.LocalParticipantRegistry;
import datatrackmanager.LocalDataTrackManagerApi;

/**
 * Builds the local manager API from a participant registry and an encryptor.
 */
public interface LocalDataTrackManagerFactory {
  public LocalDataTrackManagerApi create(LocalParticipantRegistry pr, Encryptor enc);
}
