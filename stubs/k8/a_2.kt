// Stand-in for a minified name: androidx.media3.extractor.text.CuesWithTiming under the name k8.a_2,
// built as (startTimeUs, durationUs, cues); it is a real CuesWithTiming (a = cues, b = startTimeUs,
// d = endTimeUs).
package k8

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CuesWithTiming

class a_2(startTimeUs: Long, durationUs: Long, cues: List<Cue>) : CuesWithTiming(cues, startTimeUs, durationUs) {
    /** cues, as the ImmutableList stand-in. */
    @JvmField val a: ub.l0_2<Cue> = ub.g1_2(this.cues)

    /** startTimeUs */
    @JvmField val b: Long = this.startTimeUs

    /** endTimeUs */
    @JvmField val d: Long = this.endTimeUs
}
