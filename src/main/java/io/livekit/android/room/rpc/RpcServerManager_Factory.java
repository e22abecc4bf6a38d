/*
 * Builds RpcServerManager instances for injection from an engine provider and an outgoing data
 * stream manager provider. create() only stores the two providers, and nothing is resolved until
 * get() runs.
 */
package io.livekit.android.room.rpc;

import io.livekit.android.room.RTCEngine;
import io.livekit.android.room.datastream.outgoing.OutgoingDataStreamManager;

import sf.c_2;

import vf.a_2;

public final class RpcServerManager_Factory implements c_2 {
  private final a_2 engineProvider;

  private final a_2 outgoingDataStreamManagerProvider;

  public RpcServerManager_Factory(a_2 engineProvider,
      a_2 outgoingDataStreamManagerProvider) {
    this.engineProvider = engineProvider;
    this.outgoingDataStreamManagerProvider = outgoingDataStreamManagerProvider;
  }

  @Override
  public RpcServerManager get() {
    // Each call resolves both providers, casts the results to RTCEngine and
    // OutgoingDataStreamManager, and constructs a new manager, so repeated get() calls return
    // distinct managers.
    return newInstance((RTCEngine) engineProvider.get(),
        (OutgoingDataStreamManager) outgoingDataStreamManagerProvider.get());
  }

  public static RpcServerManager_Factory create(a_2 engineProvider,
      a_2 outgoingDataStreamManagerProvider) {
    return new RpcServerManager_Factory(engineProvider, outgoingDataStreamManagerProvider);
  }

  public static RpcServerManager newInstance(RTCEngine engine,
      OutgoingDataStreamManager outgoingDataStreamManager) {
    return new RpcServerManager(engine, outgoingDataStreamManager);
  }
}
