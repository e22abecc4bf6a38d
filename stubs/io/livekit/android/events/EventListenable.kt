// Stand-in for the LiveKit Android SDK's io.livekit.android.events.EventListenable (not served
// here): a shared flow of events that a collector follows.
package io.livekit.android.events

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

interface EventListenable<out T> {
    val events: SharedFlow<T>

    suspend fun collect(collector: FlowCollector<T>): Nothing = events.collect(collector)
}
