// Stand-in for a minified name: coil.size.Size under the name x9.g_2.
package x9

typealias g_2 = coil.size.Size
