// Stand-in for a minified name: kotlin.coroutines.CoroutineContext.Key under the name ag.f_2.
package ag

typealias f_2 = kotlin.coroutines.CoroutineContext.Key<*>
