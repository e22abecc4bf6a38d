/*
 * Contract for choosing the next retry delay, returned as an a_2, from a ReconnectContext.
 */
package io.livekit.android.room.network;

import sg.a_2;

public interface ReconnectPolicy {
  public a_2 getNextRetryDelay_LV8wdWc(ReconnectContext context);
}
