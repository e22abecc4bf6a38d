// Stand-in for a minified name: kotlin.coroutines.CoroutineContext.Element under the name ag.e_2.
package ag

typealias e_2 = kotlin.coroutines.CoroutineContext.Element
