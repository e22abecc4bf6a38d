package app.chat

import android.net.ConnectivityManager
import android.net.Network

/** Al volver la red se despierta la cola de envío. */
class NetworkMonitor : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        ArchivosState.process()
    }
}
