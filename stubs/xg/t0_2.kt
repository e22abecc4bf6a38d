// Stand-in for a minified name: kotlinx.coroutines.flow.MutableStateFlow under the name xg.t0_2.
package xg

typealias t0_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
