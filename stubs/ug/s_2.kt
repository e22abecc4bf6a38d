// Stand-in for a minified name: kotlinx.coroutines.CoroutineDispatcher under the name ug.s_2.
package ug

typealias s_2 = kotlinx.coroutines.CoroutineDispatcher
