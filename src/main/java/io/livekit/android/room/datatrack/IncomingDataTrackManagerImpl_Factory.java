/*
 * Builds IncomingDataTrackManagerImpl instances for injection from two providers: one for the
 * engine and one for the remote data track manager factory. create() only stores the providers,
 * and each get() constructs a new manager.
 */
package io.livekit.android.room.datatrack;

import sf.c_2;

import vf.a_2;

public final class IncomingDataTrackManagerImpl_Factory implements c_2 {
  private final a_2 engineProvider;

  private final a_2 remoteDataTrackManagerFactoryProvider;

  public IncomingDataTrackManagerImpl_Factory(a_2 engineProvider,
      a_2 remoteDataTrackManagerFactoryProvider) {
    this.engineProvider = engineProvider;
    this.remoteDataTrackManagerFactoryProvider = remoteDataTrackManagerFactoryProvider;
  }

  @Override
  public IncomingDataTrackManagerImpl get() {
    // The engine provider is passed on as the provider object itself, while the factory provider
    // is resolved with get() and cast on every call.
    return newInstance(engineProvider, (RemoteDataTrackManagerFactory) remoteDataTrackManagerFactoryProvider.get());
  }

  public static IncomingDataTrackManagerImpl_Factory create(a_2 engineProvider,
      a_2 remoteDataTrackManagerFactoryProvider) {
    return new IncomingDataTrackManagerImpl_Factory(engineProvider, remoteDataTrackManagerFactoryProvider);
  }

  public static IncomingDataTrackManagerImpl newInstance(a_2 engine,
      RemoteDataTrackManagerFactory remoteDataTrackManagerFactory) {
    return new IncomingDataTrackManagerImpl(engine, remoteDataTrackManagerFactory);
  }
}
