// Stand-in for a minified name: coil.memory.MemoryCache under the name u9.c_2.
package u9

typealias c_2 = coil.memory.MemoryCache
