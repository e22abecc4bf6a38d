package app.support2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner

/** The wallet's "Escanear" quick action's icon (app.ui.screens.ActionBar reads it as AppScreensKt.getQrCodeScanner). */
val qrCodeScanner: n3.f_2 get() = n3.f_2(Icons.Filled.QrCodeScanner)
