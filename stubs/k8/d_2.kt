// Stand-in for a minified name: androidx.media3.extractor.text.Subtitle under the name k8.d_2 (i =
// getEventTime, s = getCues, v = getEventTimeCount, c = getNextEventTimeIndex). A real Subtitle, every
// call handed on to it.
package k8

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle

class d_2(@JvmField val real: Subtitle) : Subtitle by real {
    fun i(index: Int): Long = real.getEventTime(index)

    fun s(timeUs: Long): List<Cue> = real.getCues(timeUs)

    fun v(): Int = real.eventTimeCount

    fun c(timeUs: Long): Int = real.getNextEventTimeIndex(timeUs)
}
