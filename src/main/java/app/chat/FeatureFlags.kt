package app.chat

/** Features the server turns on through its parameters ([RemoteConfig]). */
object FeatureFlags {
    /** Voice states ("app.estados_voz"); off while the server does not publish the flag. */
    fun voiceStatusEnabled(): Boolean = RemoteConfig.isFlagEnabled("app.estados_voz")
}
