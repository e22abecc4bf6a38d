/*
 * Supplies the audio-prewarm override as an injectable value: each get() asks the wrapped module
 * for its boolean and boxes it. The static helper lets callers read the flag without a factory
 * instance.
 */
package io.livekit.android.dagger;

import sf.c_2;

public final class OverridesModule_DisableAudioPrewarmFactory implements c_2 {
  private final OverridesModule module;

  public OverridesModule_DisableAudioPrewarmFactory(OverridesModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return disableAudioPrewarm(module);
  }

  public static OverridesModule_DisableAudioPrewarmFactory create(OverridesModule module) {
    return new OverridesModule_DisableAudioPrewarmFactory(module);
  }

  public static boolean disableAudioPrewarm(OverridesModule instance) {
    return instance.disableAudioPrewarm();
  }
}
