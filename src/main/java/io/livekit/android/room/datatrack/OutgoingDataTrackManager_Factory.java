/*
 * Builds OutgoingDataTrackManager instances for injection from two providers: one for the engine
 * and one for the local data track manager factory. create() only stores the providers, and each
 * get() constructs a new manager.
 */
package io.livekit.android.room.datatrack;

import sf.c_2;

import vf.a_2;

public final class OutgoingDataTrackManager_Factory implements c_2 {
  private final a_2 engineProvider;

  private final a_2 localDataTrackManagerFactoryProvider;

  public OutgoingDataTrackManager_Factory(a_2 engineProvider,
      a_2 localDataTrackManagerFactoryProvider) {
    this.engineProvider = engineProvider;
    this.localDataTrackManagerFactoryProvider = localDataTrackManagerFactoryProvider;
  }

  @Override
  public OutgoingDataTrackManager get() {
    // The engine provider is passed on as the provider object itself, while the factory provider
    // is resolved with get() and cast on every call.
    return newInstance(engineProvider, (LocalDataTrackManagerFactory) localDataTrackManagerFactoryProvider.get());
  }

  public static OutgoingDataTrackManager_Factory create(a_2 engineProvider,
      a_2 localDataTrackManagerFactoryProvider) {
    return new OutgoingDataTrackManager_Factory(engineProvider, localDataTrackManagerFactoryProvider);
  }

  public static OutgoingDataTrackManager newInstance(a_2 engine,
      LocalDataTrackManagerFactory localDataTrackManagerFactory) {
    return new OutgoingDataTrackManager(engine, localDataTrackManagerFactory);
  }
}
