// Stand-in for a minified name: Compose ui's androidx.compose.ui.res.ResourceResolutionException under
// the name cc.o (the failure to load a drawable resource).
package cc

typealias o = androidx.compose.ui.res.ResourceResolutionException
