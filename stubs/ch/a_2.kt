// Stand-in for a minified name: kotlinx.coroutines.sync.Mutex under the name ch.a_2.
package ch

typealias a_2 = kotlinx.coroutines.sync.Mutex
