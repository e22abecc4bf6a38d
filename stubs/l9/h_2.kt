// Stand-in for a minified name: coil.ImageLoader under the name l9.h_2.
package l9

typealias h_2 = coil.ImageLoader
