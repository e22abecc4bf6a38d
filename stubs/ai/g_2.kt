// Stand-in for a minified name: okio.Buffer under the name ai.g_2 (used as a sink): a real okio Buffer
// behind it (okio.Buffer is final).
package ai

import okio.Buffer
import okio.Sink

class g_2 @JvmOverloads constructor(@JvmField val buffer: Buffer = Buffer()) : Sink by buffer
