/*
 * Exposes the local data track manager factory held by the RTCModule singleton through one shared,
 * stateless factory object. Every get() goes back to RTCModule.INSTANCE and passes the result to
 * m_2.a before returning it.
 */
package io.livekit.android.dagger;

import io.livekit.android.room.datatrack.LocalDataTrackManagerFactory;

import app.support2.m_2;

import sf.c_2;

public final class RTCModule_LocalDataTrackManagerFactoryFactory implements c_2 {
  @Override
  public LocalDataTrackManagerFactory get() {
    return localDataTrackManagerFactory();
  }

  public static RTCModule_LocalDataTrackManagerFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalDataTrackManagerFactory localDataTrackManagerFactory() {
    LocalDataTrackManagerFactory factory = RTCModule.INSTANCE.localDataTrackManagerFactory();
    m_2.a(factory);
    return factory;
  }

  /**
   * The JVM builds INSTANCE only when this holder class is first initialized, so every create()
   * call returns the same object.
   */
  public static final class InstanceHolder {
    private static final RTCModule_LocalDataTrackManagerFactoryFactory INSTANCE = new RTCModule_LocalDataTrackManagerFactoryFactory();

    private InstanceHolder() {}
  }
}
