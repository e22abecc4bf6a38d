package app.chat

/** The shared services that AppHelpers reaches: the helper that signs with the device key and the session store. */
object AppModule {
    val signing: AppHelpers get() = AppHelpers.keys

    fun sessionStore(): PreferenceStore = AppState.sesion
}
