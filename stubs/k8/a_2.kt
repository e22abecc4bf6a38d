// Stand-in for a minified name: androidx.media3.extractor.text.CuesWithTiming under the name k8.a_2,
// built as (startTimeUs, durationUs, cues); it is a real CuesWithTiming.
package k8

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CuesWithTiming

class a_2(startTimeUs: Long, durationUs: Long, cues: List<Cue>) : CuesWithTiming(cues, startTimeUs, durationUs)
