package app.chat

/** The bank app the user picked once for paying keys, kept in the chat preferences. */
object BankPackages {
    private const val KEY_ID = "banco_id"
    private const val KEY_NAME = "banco_nombre"
    private const val KEY_PACKAGE = "banco_paquete"

    /** The saved bank app, or null when none was picked (or it was forgotten). */
    @JvmStatic
    fun savedBank(): SessionInfo? {
        val prefs = ChatSettings.p
        val packageName = prefs.getString(KEY_PACKAGE, null) ?: return null
        return SessionInfo(prefs.getString(KEY_ID, null) ?: packageName, prefs.getString(KEY_NAME, null) ?: packageName, packageName)
    }

    /** Saves [bank] as the one to open next time; null forgets it. */
    @JvmStatic
    fun saveBank(bank: SessionInfo?) {
        val editor = ChatSettings.p.edit()
        if (bank == null) {
            editor.remove(KEY_ID).remove(KEY_NAME).remove(KEY_PACKAGE)
        } else {
            editor.putString(KEY_ID, bank.sessionId).putString(KEY_NAME, bank.name).putString(KEY_PACKAGE, bank.packageName)
        }
        editor.apply()
    }
}
