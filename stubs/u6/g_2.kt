// Stand-in for a minified name: androidx.media3.common.util.Consumer (of CuesWithTiming, as its users
// take it) under the name u6.g_2.
package u6

import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming

typealias g_2 = Consumer<CuesWithTiming>
