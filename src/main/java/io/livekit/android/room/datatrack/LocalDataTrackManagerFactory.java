/*
 * Contract for building a local data track manager API from a HandleSource and an e0_2.
 */
package io.livekit.android.room.datatrack;

import gi.e0_2;

import datatrack.HandleSource;
import datatrack.DataTrackManagerApi;

public interface LocalDataTrackManagerFactory {
  public DataTrackManagerApi create(HandleSource pr, e0_2 enc);
}
