package app.chat.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.chat.ChatSettings

/** The media settings the message bodies read. */
object AppSettings {
    /**
     * Whether others' photos and videos load by themselves: the "descarga_auto" setting
     * ([ChatSettings.mediaAutoDownload]) is "siempre", or "wifi" while the network is not metered;
     * "nunca" never.
     */
    @JvmStatic
    fun isAutoDownloadEnabled(context: Context): Boolean = when (ChatSettings.mediaAutoDownload.value) {
        "siempre" -> true
        "wifi" -> {
            val manager = context.getSystemService(ConnectivityManager::class.java)
            val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) == true
        }
        else -> false
    }
}
