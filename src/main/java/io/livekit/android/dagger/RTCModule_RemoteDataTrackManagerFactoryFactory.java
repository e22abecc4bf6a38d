/*
 * Exposes the remote data track manager factory held by the RTCModule singleton through one
 * shared, stateless factory object. Every get() goes back to RTCModule.INSTANCE and passes the
 * result to m_2.a before returning it.
 */
package io.livekit.android.dagger;

import io.livekit.android.room.datatrack.RemoteDataTrackManagerFactory;

import app.support2.m_2;

import sf.c_2;

public final class RTCModule_RemoteDataTrackManagerFactoryFactory implements c_2 {
  @Override
  public RemoteDataTrackManagerFactory get() {
    return remoteDataTrackManagerFactory();
  }

  public static RTCModule_RemoteDataTrackManagerFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteDataTrackManagerFactory remoteDataTrackManagerFactory() {
    RemoteDataTrackManagerFactory factory = RTCModule.INSTANCE.remoteDataTrackManagerFactory();
    m_2.a(factory);
    return factory;
  }

  /**
   * The JVM builds INSTANCE only when this holder class is first initialized, so every create()
   * call returns the same object.
   */
  public static final class InstanceHolder {
    private static final RTCModule_RemoteDataTrackManagerFactoryFactory INSTANCE = new RTCModule_RemoteDataTrackManagerFactoryFactory();

    private InstanceHolder() {}
  }
}
