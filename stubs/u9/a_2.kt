// Stand-in for a minified name: coil.memory.MemoryCache.Key under the name u9.a_2.
package u9

typealias a_2 = coil.memory.MemoryCache.Key
