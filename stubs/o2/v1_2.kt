// Stand-in for a minified name: o2.v1_2, the Recomposer's runner block type,
// suspend CoroutineScope.(parentFrameClock: MonotonicFrameClock) -> Unit.
package o2

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineScope

typealias v1_2 = suspend CoroutineScope.(MonotonicFrameClock) -> Unit
