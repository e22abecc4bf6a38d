package app.apps

/**
 * An app installed on the phone, as the bank-app picker (ScreenContent.kt's renderAppPicker) lists
 * it: its label [nombre], which the picker shows and filters by, and its [paquete] to open it.
 * Written from that call.
 */
data class AppInstalada(val paquete: String, val nombre: String)
