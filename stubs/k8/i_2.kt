// Stand-in for a minified name: androidx.media3.extractor.text.SubtitleParser.OutputOptions under the
// name k8.i_2 (a = startTimeUs, b = outputAllCues), read from the real options it holds.
package k8

import androidx.media3.extractor.text.SubtitleParser

class i_2(@JvmField val real: SubtitleParser.OutputOptions) {
    @JvmField val a: Long = real.startTimeUs

    @JvmField val b: Boolean = real.outputAllCues
}
