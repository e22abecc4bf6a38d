/*
 * Lists the client protocol versions with the integer each one carries: DEFAULT is 0 and
 * DATA_STREAM_RPC is 1.
 */
package io.livekit.android.room;

import dg.a_2;

import app.support2.a7_2;

public enum ClientProtocolVersion {
  DEFAULT(0),
  DATA_STREAM_RPC(1);
  
  /**
   * Built once from values() at class initialization and shared by every getEntries() call.
   */
  private static final a_2 entries = a7_2.b(values());
  
  private final int value;
  
  ClientProtocolVersion(int value) {
    this.value = value;
  }
  
  public static a_2 getEntries() {
    return entries;
  }
  
  public final int getValue() {
    return value;
  }
}
