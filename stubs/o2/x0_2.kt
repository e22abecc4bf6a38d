// Stand-in for a minified name: androidx.compose.runtime.MonotonicFrameClock under the name o2.x0_2.
package o2

typealias x0_2 = androidx.compose.runtime.MonotonicFrameClock
